// Stand-in for timber.log.Timber under its obfuscated name. d_5 (the Forest as the Java code
// names it) and d (as the Kotlin code names it): a = d (debug), c = e(message), d = e(throwable),
// h = w (warn).
package x1.a;

import timber.log.Timber;

public final class a {
    private a() {}

    public static final class d {
        private d() {}

        public static void a(String message, Object... args) {
            Timber.d(message, args);
        }
    }

    public static final class d_5 {
        private d_5() {}

        public static void a(String message, Object... args) {
            Timber.d(message, args);
        }

        public static void c(String message, Object... args) {
            Timber.e(message, args);
        }

        public static void d(Throwable throwable) {
            Timber.e(throwable);
        }

        public static void h(String message, Object... args) {
            Timber.w(message, args);
        }
    }
}
