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

    /** Posts a failed state carrying the error's message. */
    public static void postError(Throwable error, NetworkState.Companion companion, MutableLiveData<NetworkState> state) {
        state.postValue(companion.failed(error.getMessage()));
    }
}
