package d.c.b.a;

import androidx.lifecycle.MutableLiveData;

import app.outline.Outlines;
import app.paging.NetworkState;

/** The shared outlined helpers under the names the compiled callers use. */
public final class a {
    private a() {}

    public static StringBuilder Q(String start) {
        return Outlines.newStringBuilder(start);
    }

    /** start followed by end: an outlined string concatenation. */
    public static String z(String start, String end) {
        return start + end;
    }

    public static void j0(p1.a.p.c.b subscription, String subscriptionName, p1.a.p.c.a composite,
            String compositeName, p1.a.p.c.b added) {
        Outlines.addTo(subscription, subscriptionName, composite, compositeName, added);
    }

    public static void q0(Throwable error, NetworkState.Companion companion, MutableLiveData<NetworkState> state) {
        Outlines.postError(error, companion, state);
    }
}
