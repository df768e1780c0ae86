// Stand-in for kotlin.sequences.Sequence under its obfuscated name.
package i0.c0;

public interface h<T> extends kotlin.sequences.Sequence<T> {
}
