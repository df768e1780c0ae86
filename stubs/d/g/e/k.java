// Stand-in for com.google.gson.Gson under its obfuscated name: b = fromJson(String, Class),
// f = toJson, c = getAdapter(TypeToken). Gson is final, so this holds the real one in `gson`.
package d.g.e;

public final class k {
    public final com.google.gson.Gson gson;

    public k() {
        this(new com.google.gson.Gson());
    }

    public k(com.google.gson.Gson gson) {
        this.gson = gson;
    }

    public <T> T b(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public String f(Object src) {
        return gson.toJson(src);
    }

    public <T> a0<T> c(d.g.e.e0.a<T> type) {
        return new a0<>(gson.getAdapter(type.token));
    }
}
