package com.alrozo.wallet.ui.network.peer

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.data.livedata.ServiceLiveData
import app.di.BaseApplication
import com.google.common.net.HostAndPort
import org.bitcoinj.core.Peer
import org.bitcoinj.core.PeerGroup
import org.bitcoinj.core.listeners.PeerConnectedEventListener
import org.bitcoinj.core.listeners.PeerDisconnectedEventListener
import org.bitcoinj.utils.Threading
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap

/**
 * The peers that the blockchain service's PeerGroup is connected to, updated as peers come and go;
 * the host names resolved so far for their addresses, and the peer the user picked.
 */
class PeerViewModel(application: Application) : m1.r.t0() {
    private val blockchainApp = application as BaseApplication
    private val service = ServiceLiveData(application)
    private var peerGroup: PeerGroup? = null

    private val peerListener = object : PeerConnectedEventListener, PeerDisconnectedEventListener {
        override fun onPeerConnected(peer: Peer, peerCount: Int) = update()
        override fun onPeerDisconnected(peer: Peer, peerCount: Int) = update()
    }

    /**
     * The service sets its PeerGroup up on the application's executor (when created, and again after
     * a reset): the group is looked up there, after that work.
     */
    val peers = MediatorLiveData<List<Peer>>().apply {
        addSource(service) { blockchainApp.executor.execute { watch() } }
        addSource(blockchainApp.syncState) { blockchainApp.executor.execute { watch() } }
    }

    val hostNames = MutableLiveData<Map<InetAddress, String>>(ConcurrentHashMap())

    val selectedPeer = MutableLiveData<HostAndPort>()

    private fun watch() {
        val group = service.value?.peerGroup
        if (group !== peerGroup) {
            unwatch()
            group?.addConnectedEventListener(Threading.SAME_THREAD, peerListener)
            group?.addDisconnectedEventListener(Threading.SAME_THREAD, peerListener)
            peerGroup = group
        }
        update()
    }

    private fun unwatch() {
        peerGroup?.removeConnectedEventListener(peerListener)
        peerGroup?.removeDisconnectedEventListener(peerListener)
    }

    private fun update() {
        peers.postValue(peerGroup?.connectedPeers)
    }

    override fun onCleared() {
        blockchainApp.executor.execute { unwatch() }
        super.onCleared()
    }
}
