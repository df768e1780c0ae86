// Stand-in for retrofit2.converter.gson.GsonResponseBodyConverter under its obfuscated name:
// ctor(gson, adapter). The library's constructor is package-private, so this builds the real
// converter reflectively and hands each conversion on to it.
package w1.h0.a;

import java.io.IOException;
import java.lang.reflect.Constructor;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class c<T> implements w1.h<t1.k0, T> {
    private final Converter<ResponseBody, T> converter;

    public c(d.g.e.k gson, d.g.e.a0<T> adapter) {
        try {
            Constructor<?> constructor = Class.forName("retrofit2.converter.gson.GsonResponseBodyConverter")
                    .getDeclaredConstructor(Gson.class, TypeAdapter.class);
            constructor.setAccessible(true);
            this.converter = (Converter<ResponseBody, T>) constructor.newInstance(gson.gson, adapter.adapter);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public T a(t1.k0 value) throws IOException {
        return converter.convert(value);
    }
}
