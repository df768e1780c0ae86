// Stand-in for org.joda.time.DurationFieldType under its obfuscated name. Holds the real type in
// `type`.
package v1.d.a;

import org.joda.time.DurationFieldType;

public final class i {
    public final DurationFieldType type;

    public i(DurationFieldType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return type.toString();
    }
}
