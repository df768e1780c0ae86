// Stand-in for com.google.gson.TypeAdapter under its obfuscated name: holds the adapter that the
// real Gson returned, in `adapter`, for the converters that hand it on to the library.
package d.g.e;

public final class a0<T> {
    public final com.google.gson.TypeAdapter<T> adapter;

    public a0(com.google.gson.TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }
}
