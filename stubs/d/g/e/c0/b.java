// Stand-in for com.google.gson.annotations.SerializedName under its obfuscated name. An annotation
// cannot extend the library's, so a Gson set up by the app has to read this one as it reads
// @SerializedName.
package d.g.e.c0;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface b {
    String value();
}
