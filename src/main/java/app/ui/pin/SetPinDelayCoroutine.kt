/*
 * After two seconds, navigates onward if still attached and not yet navigated.
 */
package app.ui.pin

import com.alrozo.wallet.ui.pin.SetPinWalletFragment
import kotlinx.coroutines.delay

suspend fun SetPinWalletFragment.setPinDelay() {
    delay(2000)
    context?.let { if (!navigated) navigateNext() }
}
