/*
 * After waiting 250 ms, gets the fragment's address view model and passes the nullable address to
 * selectedAddress through p.
 */
package app.ui.address.edit

import com.alrozo.wallet.ui.address.AddressWalletViewModel
import com.alrozo.wallet.ui.address.edit.EditAddressFragment
import kotlinx.coroutines.delay
import v1.b.a.b

class MaybeSelectAddressJob(
        private val fragment: EditAddressFragment,
        private val address: b?
    ) {
    suspend operator fun invoke() {

        // If the coroutine is cancelled during this wait, no address is set.
        delay(250)

        val addressWalletViewModel: AddressWalletViewModel by fragment.addressWalletViewModelLazy
        addressWalletViewModel.selectedAddress.p(address)
    }
}
