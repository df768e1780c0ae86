// Stand-in for okhttp3.Call under its obfuscated name (the calls made here are t1.q0.g.e).
package t1;

public interface f extends okhttp3.Call {
}
