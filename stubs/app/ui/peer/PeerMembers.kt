// Stand-in for the bitcoinj members that PeerListFragment calls under their obfuscated names, on the
// real classes: Peer (g_3 = getAddress, v = getBestHeight, S = getPeerVersionMessage,
// P = lastPingTimesLock, Q = lastPingTimes, A = isDownloadData), PeerAddress (j = getAddr,
// k = getPort), VersionMessage (n = subVer, i = clientVersion, j = localServices) and
// NetworkParameters (e_3 = getPort). Each hands on to the library's member.
package app.ui.peer

import org.bitcoinj.core.NetworkParameters
import org.bitcoinj.core.Peer
import org.bitcoinj.core.PeerAddress
import org.bitcoinj.core.VersionMessage

val Peer.g_3: PeerAddress get() = address
fun Peer.v(): Long = bestHeight
val Peer.S: VersionMessage get() = peerVersionMessage
val Peer.P get() = PeerFields.lastPingTimesLock(this)
val Peer.Q get() = PeerFields.lastPingTimes(this)
val Peer.A: Boolean get() = isDownloadData

val PeerAddress.j get() = addr
val PeerAddress.k: Int get() = port

val VersionMessage.n: String get() = subVer
val VersionMessage.i: Int get() = clientVersion
val VersionMessage.j: Long get() = localServices

val NetworkParameters.e_3: Int get() = port
