package app.block.detail.adapter

import android.view.View
import com.blockchain.android.model.blockchain.eth.TransactionsItem

/**
 * type selects what a tap reports: 0 is the sender, 1 is the recipient and 2 is the transaction
 * hash. Any other value does nothing.
 */
class TransactionClickListener(
    val type: Int,
    val position: Int,
    val item: TransactionsItem,
    val adapter: ExplorerAdapter,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                adapter.clickAddress(item.from)
            }
            1 -> {
                adapter.clickAddress(item.to)
            }
            2 -> {
                adapter.clickTx(item.hash)
            }
        }
    }
}
