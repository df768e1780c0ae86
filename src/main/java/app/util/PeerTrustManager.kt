package app.util

import app.di.AppConstants
import d.g.c.f.a
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.UnknownHostException

/**
 * Resolves a trusted peer's host and tells which way it went: the wallet settings show the outcome,
 * the blockchain service connects to each peer that resolves. A peer given without a port is on the
 * network's default port.
 */
abstract class PeerTrustManager {

    abstract fun onResolved(hostAndPort: a, address: InetSocketAddress)

    open fun onUnknownHost(hostAndPort: a) {
    }

    /** Looks the host up on this thread. */
    fun resolve(hostAndPort: a) {
        try {
            val host = InetAddress.getByName(hostAndPort.hostAndPort.host)
            onResolved(hostAndPort, InetSocketAddress(host, hostAndPort.hostAndPort.getPortOrDefault(AppConstants.NETWORK_PARAMETERS.port)))
        } catch (x: UnknownHostException) {
            onUnknownHost(hostAndPort)
        }
    }

    suspend fun trustPeer(hostAndPort: a) = withContext(Dispatchers.IO) { resolve(hostAndPort) }
}
