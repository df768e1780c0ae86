// Stand-in for androidx.core.app.TaskStackBuilder under its obfuscated name. The code reads its
// fields: a_5 = the intents (the library's own Intent objects, in order), b = the source context.
package m1.j.c;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

import java.util.ArrayList;

public final class q {
    public final ArrayList<Intent> a_5 = new ArrayList<>();
    public final Context b;

    public q(Context sourceContext, TaskStackBuilder builder) {
        this.b = sourceContext;
        for (int i = 0; i < builder.getIntentCount(); i++) {
            a_5.add(builder.editIntentAt(i));
        }
    }
}
