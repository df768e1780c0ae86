package app.block.detail.adapter

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.blockchain.android.model.blockchain.eth.TransactionsItem
import com.blockchain.android.model.blockchain.tx.TransactionsResponse
import com.blockchain.explorer.R

/**
 * type selects what a tap reports: 0 is the sender, 1 is the recipient and 2 is the transaction
 * hash. Any other value does nothing.
 *
 * Built from a BTC/BCH transaction (the block detail adapter's rows, TransactionClickListener.2.kt),
 * a tap opens the transaction detail screen for it instead.
 */
class TransactionClickListener(
    val type: Int,
    val position: Int,
    val item: TransactionsItem?,
    val adapter: ExplorerAdapter?,
) : View.OnClickListener {
    private var response: TransactionsResponse? = null

    constructor(response: TransactionsResponse) : this(-1, -1, null, null) {
        this.response = response
    }

    override fun onClick(v: View?) {
        response?.let { response ->
            val hash = response.txid
            val type = response.type
            // The keys "hash" and "type" must match the argument names the destination reads.
            val bundle = bundleOf("hash" to hash, "type" to type)
            v?.findNavController()?.navigate(R.id.nav_transaction_detail, bundle)
            return
        }
        when (type) {
            0 -> {
                adapter?.clickAddress?.invoke(item?.from)
            }
            1 -> {
                adapter?.clickAddress?.invoke(item?.to)
            }
            2 -> {
                adapter?.clickTx?.invoke(item?.hash)
            }
        }
    }
}
