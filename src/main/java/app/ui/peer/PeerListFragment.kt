/*
 * Shows the connected peers of a PeerViewModel in a RecyclerView and keeps the rows, the resolved
 * host names and the selected row in step with the view model's live data. The view model's
 * factory is built in onAttach, before onViewCreated first touches viewModel. Each peers emission
 * switches the ViewAnimator between its empty and list children, rebuilds the rows through
 * submitPeers, and starts a background host-name lookup for each address not yet in hostNames.
 * Each hostNames emission rebuilds the rows again, so resolved names replace numeric addresses.
 * Row clicks write selectedPeer, whose observer repaints only the old and new selected rows and
 * scrolls to the selection.
 */
package app.ui.peer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.AppConstants
import com.blockchain.explorer.wallet.R.id as ViewIds
import app.data.livedata.resolveHostName
import app.network.api.ApplicationProvider
import m1.o.a.a as SavedStateFactory
import com.alrozo.wallet.ui.FragmentInjector as FragmentViewModelComponent
import app.util.applyItemAnimations
import com.alrozo.wallet.ui.network.peer.PeerViewModel
import com.blockchain.explorer.R
import com.blockchain.explorer.wallet.R as WalletR
import com.google.common.net.HostAndPort
import dagger.hilt.android.EntryPointAccessors
import java.net.InetAddress
import java.util.EnumSet
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import v1.b.a.e2

/**
 * A fragment to display a list of peers in response to a view model emitting a new list of
 * peers or otherwise updating its live data.
 */
class PeerListFragment : Fragment(), PeerAdapter.PeerClickListener {

    companion object {
        /**
         * Compared against adapter.positionOf results to decide whether the selected peer has a
         * row to scroll to.
         */
        const val NO_SELECTION = android.view.View.NO_ID
    }

    /**
     * Set in onAttach and read by the viewModels factory lambda on the first access of viewModel,
     * so viewModel must not be used before onAttach has run.
     */
    lateinit var savedStateViewModelFactory: SavedStateFactory

    /**
     * The fragment itself is the owner, so the view model is scoped to this fragment rather than
     * to the activity.
     */
    private val viewModel: PeerViewModel by viewModels({ this }, { savedStateViewModelFactory })

    /**
     * Created on first use in onViewCreated, when requireContext can succeed; this fragment is the
     * click listener, so row clicks reach onPeerSelected.
     */
    private val adapter: PeerAdapter by lazy { PeerAdapter(requireContext(), this) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fetches the application's Hilt entry point, from which the fragment component and then
        // the factory are built.
        val applicationProvider = EntryPointAccessors.fromApplication(
                context.applicationContext,
                ApplicationProvider::class.java
        )
        val component = FragmentViewModelComponent(applicationProvider, this, null)
        savedStateViewModelFactory = component.createViewModelProvider()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.recyclerView)

        recyclerView.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        recyclerView.setHasFixedSize(true)
        recyclerView.applyItemAnimations()

        recyclerView.adapter = adapter

        viewModel.peers.observe(viewLifecycleOwner, Observer { peers ->
            val viewAnimator = requireView().findViewById<ViewAnimator>(ViewIds.viewGroup)
            // Child 1 is shown for a null or empty list and child 2 otherwise; this observer never
            // selects child 0.
            viewAnimator.displayedChild = when {
                peers.isNullOrEmpty() -> 1
                else -> 2
            }

            // Rebuilds the rows from viewModel.peers.value, which holds the list this observer has
            // just received.
            submitPeers()

            peers?.let {
                peers.forEach {
                    val peerAddress = it.g_3
                    val address = peerAddress.j
                    val hostNames = viewModel.hostNames
                    // The same map instance is handed to resolveHostName together with the live
                    // data it belongs to.
                    val lastValue = hostNames.value as MutableMap<InetAddress, String>

                    // look up host names that have not been resolved yet
                    if (!lastValue.containsKey(address)) {
                        // Each unresolved address gets its own IO coroutine so the lookup runs off
                        // the main thread; results arrive through hostNames and its observer
                        // below.
                        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                            resolveHostName(hostNames, address, lastValue)
                        }
                    }
                }
            }
        })

        viewModel.hostNames.observe(viewLifecycleOwner, Observer {
            // Rebuilds every row so that any newly resolved name replaces the numeric address in
            // its label.
            submitPeers()
        })

        viewModel.selectedPeer.observe(viewLifecycleOwner, Observer { selectedPeer ->
            if (selectedPeer != adapter.selectedPeer) {
                // Rows are notified only when the selection actually changes: the old row and the
                // new row each get a SELECTION payload, so the adapter can rebind just the
                // selection state instead of the whole row.
                val oldSelectedPeer = adapter.selectedPeer
                if (oldSelectedPeer != null) {
                    val oldSelectedIndex = adapter.positionOf(oldSelectedPeer)
                    adapter.notifyItemChanged(oldSelectedIndex, EnumSet.of(PeerAdapter.PeerPayload.SELECTION))
                }
                if (selectedPeer != null) {
                    val newSelectedIndex = adapter.positionOf(selectedPeer)
                    adapter.notifyItemChanged(newSelectedIndex, EnumSet.of(PeerAdapter.PeerPayload.SELECTION))
                }
                // Stored after both notifications; the rebinds happen on a later layout pass, when
                // they read this new value.
                adapter.selectedPeer = selectedPeer
            }
            // Scrolling happens on every emission, including ones that leave the selection
            // unchanged.
            val selectedPosition = adapter.positionOf(selectedPeer)
            if (selectedPosition != NO_SELECTION)
                requireView().findViewById<RecyclerView>(ViewIds.recyclerView).scrollToPosition(selectedPosition)
        })

        // The empty-state message is set once here; the ViewAnimator above decides whether it is
        // visible.
        requireView().findViewById<TextView>(ViewIds.tvMessage).text = getString(R.string.peer_list_fragment_empty)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ) = inflater.inflate(WalletR.layout.fragment_list, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPeerSelected(view: android.view.View?, peerHostAndPort: HostAndPort) {
        // Only writes the live data; the selectedPeer observer in onViewCreated does the
        // repainting and scrolling.
        viewModel.selectedPeer.value = peerHostAndPort
    }

    private fun submitPeers() {
        // Reads the current view model values rather than an observer argument, so both the peers
        // and the hostNames observers can call it; a null list leaves the adapter unchanged.
        val peers = viewModel.peers.value
        if (peers != null) {
            // The capacity matches the peer count because one item is added per peer.
            val peerItems = ArrayList<PeerAdapter.PeerItem>(peers.size).apply {
                val context = this@PeerListFragment.context
                val loadedHostNames = viewModel.hostNames.value

                peers.forEach { peer ->
                    val peerAddress = peer.g_3
                    val address = peerAddress.j
                    val addressString = address.hostAddress
                    val addressPort = peerAddress.k
                    // Always the numeric address with its port, whatever the name lookup has
                    // found.
                    val addressLabel = HostAndPort.fromParts(addressString, addressPort)
                    // Addresses that are not yet resolved map to null and fall back to the numeric
                    // address string; hostNames must already hold a map here.
                    val resolvedHostName = loadedHostNames!![address]
                    val hostName = resolvedHostName ?: addressString
                    // the port is left out when it is the network's default port
                    val resolvedAddressLabel = if (addressPort != AppConstants.NETWORK_PARAMETERS.e_3) {
                        // Example: a resolved name on a non-default port becomes name:port, while
                        // the same host on the default port is labelled by its name alone.
                        HostAndPort.fromParts(hostName, addressPort)
                    } else {
                        HostAndPort.fromString(hostName).also {
                            // fromString reads a trailing port inside the name, so this throws
                            // IllegalArgumentException if the name itself parses with a port.
                            require(!it.hasPort()) { "Host has a port: $hostName" }
                        }
                    }
                    val connectionTime = peer.v()
                    val versionMessage = peer.S
                    val subVersion = versionMessage.n
                    val protocolVersion = "protocol: ${versionMessage.i}"
                    // Locale.US keeps the lowercasing independent of the device language.
                    val services = e2.w(versionMessage.j).toLowerCase(Locale.US)

                    // average of the recorded ping times, Long.MAX_VALUE when none were recorded
                    peer.P.lock()
                    // The lock is held while peer.Q is read and summed, and it is released in
                    // finally even if reading throws. Example: times 40, 60 and 80 sum to 180, and
                    // dividing by 3 gives 60.
                    val pingTime = try {
                        val pingTimes = peer.Q
                        if (pingTimes == null) {
                            Long.MAX_VALUE
                        } else {
                            var sum = 0L
                            for (time in pingTimes) {
                                sum += time
                            }
                            (sum.toDouble() / peer.Q.size).toLong()
                        }
                    } finally {
                        peer.P.unlock()
                    }
                    // Peers without recorded times get no ping label.
                    val pingLabel = if (pingTime < Long.MAX_VALUE)
                        context!!.getString(R.string.peer_list_row_ping_time, pingTime)
                    else
                        null

                    val isDownloading = peer.A
                    // Only peers with peer.A set get a sync icon, tinted with the significant
                    // foreground colour.
                    val downloadingIcon = if (isDownloading) {
                        context!!.getDrawable(WalletR.drawable.ic_sync_white_24dp)!!.apply {
                            setTint(context.getColor(R.color.fg_significant))
                        }
                    } else {
                        null
                    }

                    val peerItem = PeerAdapter.PeerItem(
                            addressLabel,
                            resolvedAddressLabel,
                            connectionTime,
                            subVersion,
                            protocolVersion,
                            services,
                            pingLabel,
                            downloadingIcon
                    )
                    add(peerItem)
                }
            }
            // The whole list is handed over on each call; PeerAdapter decides how the rows are
            // updated.
            adapter.submitList(peerItems)
        }
    }
}
