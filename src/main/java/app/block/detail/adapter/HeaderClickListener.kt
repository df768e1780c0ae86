/*
 * Copies header text when tapped: type 0 copies the block hash and type 1 the miner address to the
 * clipboard, each followed by a short "Copied" toast; any other type does nothing.
 */
package app.block.detail.adapter

import android.view.View
import android.widget.Toast
import com.blockchain.android.model.blockchain.eth.Header
import app.util.copyToClipboard

class HeaderClickListener(
    val type: Int,
    val holder: ExplorerAdapter.BlockHeaderViewHolder,
    val adapter: ExplorerAdapter,
    val header: Header
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // A null hash copies nothing and shows no toast.
                val hash = header.hash ?: return
                hash.copyToClipboard(v.context)
                Toast.makeText(holder.itemView.context, "Copied", Toast.LENGTH_SHORT).show()
            }
            1 -> {
                // A null miner copies nothing, yet the toast still shows.
                header.miner?.let { it.copyToClipboard(v.context) }
                Toast.makeText(holder.itemView.context, "Copied", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
