// Stand-in for com.squareup.moshi.Moshi under its obfuscated name. Moshi is final, so this holds
// the real one in `moshi`.
package d.l.a;

import com.squareup.moshi.Moshi;

public final class g0 {
    public final Moshi moshi;

    public g0(Moshi moshi) {
        this.moshi = moshi;
    }
}
