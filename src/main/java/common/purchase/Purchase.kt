package common.purchase

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import com.blockchain.android.data.billing.LocalBillingDatabase
import com.blockchain.explorer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * Whether the pro purchase is stored as entitled in the local billing database. Room does not
 * query on the main thread, so the read runs on the io dispatcher.
 */
fun Fragment.checkPurchased(): Boolean {
    val database = LocalBillingDatabase.getInstance(requireContext().applicationContext)
    return runBlocking(Dispatchers.IO) {
        database.purchaseDao().getBlockchainPro()?.entitled == true
    }
}

/**
 * The free detail views left today, as kept in the app's preferences under "restricted_count";
 * -1 when no count is kept.
 */
fun Fragment.getRestrictedCount(): Int =
    PreferenceManager.getDefaultSharedPreferences(requireContext()).getInt("restricted_count", -1)

/** Opens the upgrade screen, where the pro products are offered for sale. */
fun Fragment.launchPurchaseFlow() {
    findNavController().navigate(R.id.nav_upgrade_pro)
}
