// Stand-in for two members of org.bitcoinj.core.Peer that PeerListFragment reads under their
// obfuscated names (P = lastPingTimesLock, Q = lastPingTimes; see PeerMembers.kt): the library
// keeps them private, so they are read from the peer itself by reflection.
package app.ui.peer;

import java.lang.reflect.Field;
import java.util.concurrent.locks.ReentrantLock;

import org.bitcoinj.core.Peer;

final class PeerFields {
    private PeerFields() {
    }

    static ReentrantLock lastPingTimesLock(Peer peer) {
        return (ReentrantLock) read(peer, "lastPingTimesLock");
    }

    /** The last ping times, null before the first ping was answered. */
    static long[] lastPingTimes(Peer peer) {
        return (long[]) read(peer, "lastPingTimes");
    }

    private static Object read(Peer peer, String name) {
        try {
            Field field = Peer.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(peer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
