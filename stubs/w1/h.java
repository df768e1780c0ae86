// Stand-in for retrofit2.Converter under its obfuscated name: a = convert. h.a = Converter.Factory
// with a = requestBodyConverter and b = responseBodyConverter; the factory hands the library's
// bodies and Retrofit to them as the obfuscated types.
package w1;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The library's convert and factory methods call a and b, wrapping Retrofit as b0 and response
 * bodies through t1.k0.of; a null from them gives null.
 */
public interface h<F, T> extends Converter<F, T> {
    T a(F value) throws IOException;

    @Override
    default T convert(F value) throws IOException {
        return a(value);
    }

    abstract class a extends Converter.Factory {
        public h<?, t1.i0_2> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
                b0 retrofit) {
            return null;
        }

        public h<t1.k0, ?> b(Type type, Annotation[] annotations, b0 retrofit) {
            return null;
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                Annotation[] methodAnnotations, Retrofit retrofit) {
            h<Object, t1.i0_2> converter = (h<Object, t1.i0_2>) a(type, parameterAnnotations, methodAnnotations,
                    new b0(retrofit));
            return converter == null ? null : converter::a;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                Retrofit retrofit) {
            h<t1.k0, ?> converter = b(type, annotations, new b0(retrofit));
            return converter == null ? null : body -> converter.a(t1.k0.of(body));
        }
    }
}
