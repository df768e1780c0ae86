/*
 * Runs setPinRun with both PIN entries on the IO dispatcher, suspending the caller until it
 * finishes.
 */
package app.ui.pin

import com.alrozo.wallet.ui.pin.SetPinViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SetPinViewModel.setPinCrypto(pin: String, confirmPin: String) {
    withContext(Dispatchers.IO) {
            setPinRun(pin, confirmPin)
    }
}
