// Stand-in for retrofit2.converter.gson.GsonConverterFactory under its obfuscated name:
// ctor(gson), a = gson.
package w1.h0.a;

public final class a {
    public final d.g.e.k a;

    public a(d.g.e.k gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        this.a = gson;
    }
}
