package app.outline;

import androidx.lifecycle.MutableLiveData;

import app.paging.NetworkState;

/** Small helpers shared by the paging sources: disposal bookkeeping and error states. */
public final class Outlines {
    private Outlines() {}

    /**
     * Adds the subscription to the composite, so that it is disposed along with it. The names
     * are those of the two values, for the null checks.
     */
    public static void addTo(p1.a.p.c.b subscription, String subscriptionName, p1.a.p.c.a composite,
            String compositeName, p1.a.p.c.b added) {
        i0.y.c.k.e(subscription, subscriptionName);
        i0.y.c.k.e(composite, compositeName);
        composite.b(added);
    }

    public static void addDisposable(p1.a.p.c.b subscription, String subscriptionName, p1.a.p.c.a composite,
            String compositeName, p1.a.p.c.b added) {
        addTo(subscription, subscriptionName, composite, compositeName, added);
    }

    /** Starts a toString text with the class name and first field. */
    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder stringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    /** Appends the last field and the closing text, giving the whole toString text. */
    public static String appendAndClose(StringBuilder builder, Object last, String close) {
        return builder.append(last).append(close).toString();
    }

    /** Posts a failed state carrying the error's message. */
    public static void postError(Throwable error, NetworkState.Companion companion, MutableLiveData<NetworkState> state) {
        state.postValue(companion.failed(error.getMessage()));
    }

    /** postError under the name the block detail source calls it by. */
    public static void postFailedState(Throwable error, NetworkState.Companion companion, MutableLiveData<NetworkState> state) {
        postError(error, companion, state);
    }
}
