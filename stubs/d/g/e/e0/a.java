// Stand-in for com.google.gson.reflect.TypeToken under its obfuscated name: ctor(Type). The
// library's TypeToken(Type) is package-private, so this holds TypeToken.get(type) in `token`.
package d.g.e.e0;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public final class a<T> {
    public final TypeToken<T> token;

    @SuppressWarnings("unchecked")
    public a(Type type) {
        this.token = (TypeToken<T>) TypeToken.get(type);
    }
}
