// Stand-in for com.google.common.net.HostAndPort under its obfuscated name. HostAndPort is final,
// so this holds the real one in `hostAndPort`; toString, equals and hashCode hand on to it.
package d.g.c.f;

import com.google.common.net.HostAndPort;

public final class a {
    public final HostAndPort hostAndPort;

    public a(HostAndPort hostAndPort) {
        this.hostAndPort = hostAndPort;
    }

    @Override
    public String toString() {
        return hostAndPort.toString();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof a && hostAndPort.equals(((a) other).hostAndPort);
    }

    @Override
    public int hashCode() {
        return hostAndPort.hashCode();
    }
}
