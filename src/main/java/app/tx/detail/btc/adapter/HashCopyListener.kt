/*
 * Tap handler for a transaction hash view: it copies the item's blockHash to the clipboard when
 * that is non-null, then shows a short Copied toast.
 */
package app.tx.detail.btc.adapter

import android.view.View
import android.widget.Toast
import app.util.copyToClipboard
import com.blockchain.android.model.blockchain.eth.TransactionsItem

class HashCopyListener(private val item: TransactionsItem) : View.OnClickListener {
    override fun onClick(view: View) {
        item.blockHash?.let {
            it.copyToClipboard(view.context)
        }
        Toast.makeText(view.context, "Copied", Toast.LENGTH_SHORT).show()
    }
}
