package app.wallet.ui.settings

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import com.blockchain.explorer.wallet.R

/**
 * The wallet's settings, kept in the default shared preferences where the wallet screens read
 * them: the precision of BTC amounts, the name put into payment requests and the block explorer
 * that transactions open in.
 */
class WalletSettingsFragment : PreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preference_wallet, rootKey)
    }
}
