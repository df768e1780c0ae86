// Stand-in for kotlin.Lazy under its obfuscated name.
package i0;

public interface g<T> extends kotlin.Lazy<T> {
}
