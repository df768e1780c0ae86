// Stand-in for the annotation kotlin.coroutines.jvm.internal.DebugMetadata under its obfuscated
// name (c = className, f = sourceFile, l = lineNumbers, m = methodName).
package i0.w.j.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface e {
    String c() default "";

    String f() default "";

    int[] l() default {};

    String m() default "";
}
