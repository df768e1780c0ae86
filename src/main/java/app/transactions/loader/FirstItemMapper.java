/*
 * Turns a list into a one-value result holding its first element and ignores the rest; an empty
 * list instead yields an error result wrapping a Throwable with the message "Search is empty".
 */
package app.transactions.loader;

import java.util.List;
import java.util.Objects;

public final class FirstItemMapper<T, R> implements p1.a.p.e.g {
    public static final FirstItemMapper INSTANCE = new FirstItemMapper<>();

    @Override
    public Object a(Object object) {
        return this.apply((List)object);
    }

    public final p1.a.p.b.h apply(List<? extends Object> list) {
        p1.a.p.b.h result;
        i0.y.c.k.d(list, "it");
        if (!list.isEmpty()) {
            Object item = list.get(0);
            // A null first element throws a NullPointerException here instead of becoming an error
            // result.
            Objects.requireNonNull(item, "item is null");
            result = new p1.a.p.f.e.c.j<>(item);
        } else {
            Throwable throwable = new Throwable("Search is empty");
            p1.a.p.f.b.a.h error = new p1.a.p.f.b.a.h<>(throwable);
            result = new p1.a.p.f.e.c.f<>(error);
        }
        return result;
    }
}
