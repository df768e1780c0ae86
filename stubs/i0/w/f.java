// Stand-in for kotlin.coroutines.CoroutineContext under its obfuscated name; f.a = Element,
// f.a.a_2 = Element.DefaultImpls with d = plus.
package i0.w;

import kotlin.coroutines.CoroutineContext;

public interface f extends CoroutineContext {
    interface a extends CoroutineContext.Element {
        final class a_2 {
            private a_2() {}

            public static CoroutineContext d(CoroutineContext.Element element, CoroutineContext context) {
                return CoroutineContext.Element.DefaultImpls.plus(element, context);
            }
        }
    }
}
