// Stand-in for org.joda.time.LocalTime under its obfuscated name: ctor(millisOfDay, chronology),
// toString(formatter); a_5 = TIME_DURATION_TYPES (the library's field is private: the same five
// types, millis to halfdays). LocalTime is final, so this holds the real one in `time`.
package v1.d.a;

import org.joda.time.Chronology;
import org.joda.time.DurationFieldType;
import org.joda.time.LocalTime;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class m {
    public static final Set<i> a_5 = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            new i(DurationFieldType.millis()), new i(DurationFieldType.seconds()),
            new i(DurationFieldType.minutes()), new i(DurationFieldType.hours()),
            new i(DurationFieldType.halfdays()))));

    public final LocalTime time;

    public m(long instant, Chronology chronology) {
        this.time = new LocalTime(instant, chronology);
    }

    public m(long instant, a chronology) {
        this(instant, chronology.chronology);
    }

    public String toString(v1.d.a.u.b formatter) {
        return time.toString(formatter.formatter);
    }

    @Override
    public String toString() {
        return time.toString();
    }
}
