/*
 * Runs when a sent transaction's future completes. If the send_coins_autoclose preference is set,
 * which it is by default, it waits one second on the fragment's lifecycle scope and then navigates
 * up.
 */
package com.alrozo.wallet.ui.send

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AutoCloseRunnable(private val callback: PaymentCallback) : Runnable {
    override fun run() {
        if (callback.fragment.viewModel.config.prefs.getBoolean("send_coins_autoclose", true)) {
            // close the screen after a short delay, if it is still shown
            callback.fragment.lifecycleScope.launch {
                delay(1000L)
                // The activity and view are checked again after the delay, because the fragment
                // may have been torn down during that second.
                if (callback.fragment.activity != null && callback.fragment.view != null) {
                    if (!callback.fragment.isDetached) {
                        NavHostFragment.findNavController(callback.fragment).navigateUp()
                    }
                }
            }
        }
    }
}
