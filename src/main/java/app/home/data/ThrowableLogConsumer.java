/*
 * Singleton consumer that passes each Throwable to x1.a.a.d_5.d, behaving the same as
 * SubscriptionErrorConsumer.
 */
package app.home.data;

import x1.a.a;

public final class ThrowableLogConsumer<T> implements p1.a.m.d_2<Throwable> {
    public static final ThrowableLogConsumer INSTANCE = new ThrowableLogConsumer();

    @Override
    public final void accept(Throwable it) {
        a.d_5.d(it);
    }
}
