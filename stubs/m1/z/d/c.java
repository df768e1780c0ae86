// Stand-in for androidx.recyclerview.widget.AsyncDifferConfig under its obfuscated name. The library
// config is final and built only by its Builder, so this holds the built one; c.a = Builder with
// field c = the background-thread executor and a() = build.
package m1.z.d;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;

import java.util.concurrent.Executor;

public final class c<T> {
    public final AsyncDifferConfig<T> config;

    public c(AsyncDifferConfig<T> config) {
        this.config = config;
    }

    public static final class a<T> {
        private final DiffUtil.ItemCallback<T> diffCallback;
        /** Background-thread executor; the library's default when left null. */
        public Executor c;

        public a(DiffUtil.ItemCallback<T> diffCallback) {
            this.diffCallback = diffCallback;
        }

        public c<T> a() {
            AsyncDifferConfig.Builder<T> builder = new AsyncDifferConfig.Builder<>(diffCallback);
            if (c != null) {
                builder.setBackgroundThreadExecutor(c);
            }
            return new c<>(builder.build());
        }
    }
}
