// Stand-in for com.tinder.scarlet.ws.Send under its obfuscated name. An annotation cannot extend the
// library's, so the Scarlet set up by the app has to read this one as it reads @Send.
package d.m.c.u;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface b {
}
