/*
 * Opens the transaction detail destination when tapped. It passes the txid under "hash" and the
 * type under "type", using the nav controller found from the clicked view.
 */
package app.block.detail.adapter

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.blockchain.android.model.blockchain.tx.TransactionsResponse
import com.blockchain.explorer.R

class TransactionClickListener constructor(
    private val response: TransactionsResponse
) : View.OnClickListener {
    override fun onClick(view: View) {
        val hash = response.txid
        val type = response.type
        val bundle = bundleOf("hash" to hash, "type" to type)
        view.findNavController().navigate(R.id.nav_transaction_detail, bundle)
    }
}
