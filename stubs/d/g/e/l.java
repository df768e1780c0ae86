// Stand-in for com.google.gson.GsonBuilder under its obfuscated name: a = create; the flag fields
// n = prettyPrinting and p = lenient are applied to the real builder on create. GsonBuilder is
// final, so this holds the real one.
package d.g.e;

import com.google.gson.GsonBuilder;

public final class l {
    public final GsonBuilder builder;
    public boolean n;
    public boolean p;

    public l() {
        this.builder = new GsonBuilder();
    }

    /** GsonBuilder(Gson), reached through Gson.newBuilder. */
    public l(k gson) {
        this.builder = gson.gson.newBuilder();
    }

    public k a() {
        if (n) {
            builder.setPrettyPrinting();
        }
        if (p) {
            builder.setLenient();
        }
        return new k(builder.create());
    }
}
