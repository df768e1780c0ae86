/*
 * Extension on RequestCoinViewModel that, within withContext(o0.c), reads the
 * request_coins_qr_size dimension in pixels and stores the bitmap createBitmap builds at that size
 * on the request.
 */
package app.request

import com.alrozo.wallet.ui.request.RequestCoinViewModel
import com.blockchain.explorer.R
import kotlinx.coroutines.withContext
import r1.b.o0

suspend fun RequestCoinViewModel.maybeGenerateQrCode(

    request: v1.b.a.b

) = withContext(o0.c) {

    val size = resources.getDimensionPixelSize(R.dimen.request_coins_qr_size)

    request.bitmap = createBitmap(request, size = size)

}
