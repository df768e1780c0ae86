/*
 * Copies a block header's hash to the clipboard when tapped and shows a short "Copied" toast. It
 * keeps the holder and the response that were bound together.
 */
package app.block.detail.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.Toast
import com.blockchain.android.model.blockchain.btc.BtcBlocksResponse
import app.util.copyToClipboard

class CopyHashClickListener constructor(
    private val holder: BlockDetailAdapter.BlockHeadViewHolder,
    private val response: BtcBlocksResponse
) : View.OnClickListener {
    @SuppressLint("ShowToast")
    override fun onClick(view: View) {
        // A null hash copies nothing and shows no toast.
        val hash = response.hash ?: return
        hash.copyToClipboard(view.context)
        // The toast uses the application context taken from the holder's container view, not the
        // clicked view.
        Toast.makeText(
            holder.containerView.context.applicationContext, "Copied",
            Toast.LENGTH_SHORT
        ).show()
    }
}
