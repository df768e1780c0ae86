/*
 * Builds a PendingIntent that opens MainActivity at the nav_bitcoin_wallet destination of the
 * mobile_navigation graph, through a navigation deep-link builder (m1.v.h) and the task stack it
 * produces. The graph is inflated and set before the destination, and the request code mixes
 * argument hashes with the destination id so different deep links get distinct PendingIntents.
 */
package app.di;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blockchain.explorer.R;

import java.util.ArrayList;

public final class NavDeepLinkIntents {
    public static final PendingIntent createNavigationPendingIntent(Context context) {
        int i;
        i0.y.c.k.e(context, "context");
        ComponentName createRelative = ComponentName.createRelative(context, "com.blockchain.android.MainActivity");
        i0.y.c.k.d(createRelative, "ComponentName.createRela…in.android.MainActivity\")");
        m1.v.h builder = new m1.v.h(context);
        builder.b.setComponent(createRelative);
        int graphId = R.xml.mobile_navigation;
        builder.c = new m1.v.n(context, new m1.v.h.a()).c(graphId);
        int destinationId = R.id.nav_bitcoin_wallet;
        // A previously set destination triggers b() before the new id replaces it; on a fresh
        // builder d_5 is 0 and this is skipped.
        if (builder.d_5 != 0) {
            builder.b();
        }
        builder.d_5 = destinationId;
        // b() runs again once both graph and destination are set.
        if (builder.c != null) {
            builder.b();
        }
        // Request code is derived from the arguments and the destination
        Bundle bundle = builder.e;
        if (bundle != null) {
            i = 0;
            for (String str : bundle.keySet()) {
                Object obj = builder.e.get(str);
                // Each argument folds in as i*31 plus its value hash; with no bundle i stays 0, so
                // the request code below is 0*31 + destinationId, the destination id itself.
                i = (i * 31) + (obj != null ? obj.hashCode() : 0);
            }
        } else {
            i = 0;
        }
        int requestCode = (i * 31) + builder.d_5;
        m1.j.c.q stackBuilder = builder.a();
        // An empty stack would leave getActivities nothing to launch, so it fails early.
        if (stackBuilder.a_5.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
        }
        ArrayList<Intent> arrayList = stackBuilder.a_5;
        Intent[] intentArr = (Intent[]) arrayList.toArray(new Intent[arrayList.size()]);
        // 268484608 is 0x1000C000, FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK |
        // FLAG_ACTIVITY_TASK_ON_HOME, set on a copy of the root intent only.
        intentArr[0] = new Intent(intentArr[0]).addFlags(268484608);
        // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT, so an existing PendingIntent with this
        // request code has its extras replaced.
        PendingIntent pendingIntent = PendingIntent.getActivities(stackBuilder.b, requestCode, intentArr, 134217728, null);
        i0.y.c.k.d(pendingIntent, "NavDeepLinkBuilder(conte…   .createPendingIntent()");
        return pendingIntent;
    }
}
