/*
 * Shows connected peers in a list adapter that diffs rows by peer address, so a refreshed list
 * moves or updates existing rows instead of rebuilding them. The selection lives in selectedPeer
 * and is applied on every bind. A rebind that carries any payload touches only the activated
 * state, while a full bind sets every field and the click listener. positionOf lets callers find
 * the rows to rebind after the selection changes.
 */
package app.ui.peer

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.blockchain.explorer.wallet.R
import com.google.common.net.HostAndPort

/**
 * The rows of the peer list, one per connected peer: its host (the resolved name where known), best
 * height, version, protocol, services, ping and whether it is the download peer. A tapped row is
 * handed to [listener]; the row of [selectedPeer] shows as activated.
 */
class PeerAdapter(context: Context, private val listener: PeerClickListener) :
    ListAdapter<PeerAdapter.PeerItem, PeerAdapter.ViewHolder>(DIFF) {

    interface PeerClickListener {
        fun onPeerSelected(view: View?, peerHostAndPort: HostAndPort)
    }

    /** A change that rebinds a row in part: its selection only. */
    enum class PeerPayload { SELECTION }

    /**
     * hostAndPort is the row's identity and is what clicks and selection compare; hostname is only
     * displayed.
     */
    data class PeerItem(
        val hostAndPort: HostAndPort,
        val hostname: HostAndPort,
        val height: Long,
        val version: String,
        val protocol: String,
        val services: String,
        val ping: String?,
        val icon: Drawable?
    )

    private val inflater = LayoutInflater.from(context)

    /**
     * Assigning this redraws nothing by itself; callers rebind the old and new rows, for example
     * with notifyItemChanged(positionOf(peer), PeerPayload.SELECTION), to update their activated
     * state.
     */
    var selectedPeer: HostAndPort? = null

    /** The position of [peer]'s row, View.NO_ID when it has none. */
    fun positionOf(peer: HostAndPort?): Int {
        if (peer != null) {
            // A linear scan that returns the first match; a null peer or no match gives -1.
            currentList.forEachIndexed { position, item -> if (item.hostAndPort == peer) return position }
        }
        return View.NO_ID
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(inflater.inflate(R.layout.peer_list_row, parent, false))

    /**
     * An empty payload list makes this a full bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        onBindViewHolder(holder, position, mutableListOf())

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = getItem(position)
        // Set before the payload check so that a selection-only rebind still updates it.
        holder.itemView.isActivated = item.hostAndPort == selectedPeer
        // Any payload at all is taken as selection-only, and the text fields keep their last bound
        // values.
        if (payloads.isNotEmpty()) return
        holder.host.text = item.hostname.toString()
        holder.height.text = "${item.height} blocks"
        holder.version.text = item.version
        holder.protocol.text = item.protocol
        holder.services.text = item.services
        holder.ping.text = item.ping
        holder.icon.setImageDrawable(item.icon)
        // Set again on each full bind so that a click reports this position's current peer, not
        // one left over from a recycled row.
        holder.itemView.setOnClickListener { listener.onPeerSelected(it, item.hostAndPort) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val host: TextView = view.findViewById(R.id.peer_list_row_host)
        val height: TextView = view.findViewById(R.id.peer_list_row_height)
        val version: TextView = view.findViewById(R.id.peer_list_row_version)
        val protocol: TextView = view.findViewById(R.id.peer_list_row_protocol)
        val services: TextView = view.findViewById(R.id.peer_list_row_services)
        val ping: TextView = view.findViewById(R.id.peer_list_row_ping)
        val icon: ImageView = view.findViewById(R.id.peer_list_row_icon)
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<PeerItem>() {
            override fun areItemsTheSame(oldItem: PeerItem, newItem: PeerItem) = oldItem.hostAndPort == newItem.hostAndPort
            // Uses data-class equality, so a change in any field, such as ping, triggers a full
            // rebind of that row.
            override fun areContentsTheSame(oldItem: PeerItem, newItem: PeerItem) = oldItem == newItem
        }
    }
}
