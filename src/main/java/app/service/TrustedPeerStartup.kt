/*
 * When invoked, hands each peer in the injected set to the trust manager's trustPeer, one at a
 * time.
 */
package app.service

import app.util.PeerTrustManager
import d.g.c.f.a

class TrustedPeerStartup(
    private val trustedPeers: Set<a>,
    private val peerManager: PeerTrustManager
) {
    suspend operator fun invoke() {
        for (peer in trustedPeers) {
            peerManager.trustPeer(peer)
        }
    }
}
