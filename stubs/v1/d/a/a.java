// Stand-in for org.joda.time.Chronology under its obfuscated name: N = withUTC. Holds the real
// chronology in `chronology`.
package v1.d.a;

import org.joda.time.Chronology;

public final class a {
    public final Chronology chronology;

    public a(Chronology chronology) {
        this.chronology = chronology;
    }

    public a N() {
        return new a(chronology.withUTC());
    }
}
