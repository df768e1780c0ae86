// Stand-in for org.joda.time.DateTime under its obfuscated name. DateTime is final, so this is a
// date-time of the same base type, with the millis and chronology the callers read.
package v1.d.a;

public class b extends org.joda.time.base.BaseDateTime {
    public b(long instant) {
        super(instant);
    }
}
