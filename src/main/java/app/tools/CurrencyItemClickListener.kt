package app.tools

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.ListPopupWindow
import app.data.livedata.WalletState
import com.blockchain.android.ui.tools.ToolsFragment

/**
 * The fiat picker's rows follow WalletState.values(), so the clicked position is the currency's
 * ordinal; picking another currency than the one shown selects it, then the popup closes.
 */
class CurrencyItemClickListener(
    private val popup: ListPopupWindow,
    private val fragment: ToolsFragment,
    anchor: View,
    private val selectedIndex: Int
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position != selectedIndex) {
            fragment.viewModel.selectedCoinType.value = WalletState.values()[position]
        }
        popup.dismiss()
    }
}
