// Stand-in for com.tinder.scarlet.Scarlet.Builder under its obfuscated name. The builder is final,
// so this holds the real one in `builder`.
package d.m.c.f;

import com.tinder.scarlet.Scarlet;

public final class a {
    public final Scarlet.Builder builder;

    public a(Scarlet.Builder builder) {
        this.builder = builder;
    }
}
