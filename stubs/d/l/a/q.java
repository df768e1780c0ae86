// Stand-in for com.squareup.moshi.Json under its obfuscated name. An annotation cannot extend the
// library's, so the Moshi set up by the app reads this one as it reads @Json.
package d.l.a;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface q {
    String name();
}
