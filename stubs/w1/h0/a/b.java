// Stand-in for retrofit2.converter.gson.GsonRequestBodyConverter under its obfuscated name:
// ctor(gson, adapter). The library's constructor is package-private, so this builds the real
// converter reflectively and hands each conversion on to it.
package w1.h0.a;

import java.io.IOException;
import java.lang.reflect.Constructor;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import okhttp3.RequestBody;
import retrofit2.Converter;

public final class b<T> implements w1.h<T, t1.i0_2> {
    private final Converter<T, RequestBody> converter;

    public b(d.g.e.k gson, d.g.e.a0<T> adapter) {
        try {
            Constructor<?> constructor = Class.forName("retrofit2.converter.gson.GsonRequestBodyConverter")
                    .getDeclaredConstructor(Gson.class, TypeAdapter.class);
            constructor.setAccessible(true);
            this.converter = (Converter<T, RequestBody>) constructor.newInstance(gson.gson, adapter.adapter);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public t1.i0_2 a(T value) throws IOException {
        return t1.i0_2.of(converter.convert(value));
    }
}
