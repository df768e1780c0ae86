package app.tools

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import app.di.Event
import app.di.ViewIds
import com.blockchain.android.ui.tools.ToolsFragment

/**
 * The unit picker's rows are in unit-index order (whole coin, milli, bits), so the clicked position
 * is the unit index the converter divides by; the coin label shows the picked unit's symbol, the
 * first word of its row.
 */
class CoinPickerItemClickListener(
    private val popup: ListPopupWindow,
    private val fragment: ToolsFragment,
    anchor: View,
    private val selectedIndex: Int,
    private val units: List<String>
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position != selectedIndex) {
            fragment.requireView().findViewById<TextView>(ViewIds.tvCoin).text = units[position].substringBefore(' ')
            fragment.viewModel.unitSelection.value = Event(position)
        }
        popup.dismiss()
    }
}
