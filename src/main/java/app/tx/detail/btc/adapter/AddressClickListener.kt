/*
 * Routes a tap on an address view to the adapter's clickAddress callback, passing the
 * transaction's from or to address as picked by kind; a kind outside 0 to 3 does nothing.
 */
package app.tx.detail.btc.adapter

import android.view.View
import com.blockchain.android.model.blockchain.eth.TransactionsItem

class AddressClickListener(
    private val kind: Int,
    private val position: Int,
    private val item: TransactionsItem,
    private val adapter: TransactionDetailAdapter
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Kinds 0 and 2 open the sender address, 1 and 3 the receiver address
        when (kind) {
            0 -> adapter.clickAddress(item.from)
            1 -> adapter.clickAddress(item.to)
            2 -> adapter.clickAddress(item.from)
            3 -> adapter.clickAddress(item.to)
        }
    }
}
