// Stand-in for com.google.android.play.core.appupdate.AppUpdateInfo under its obfuscated name:
// l = updateAvailability, e = clientVersionStalenessDays, p = updatePriority, j = the pending
// intent for an AppUpdateOptions (null when that update type is not allowed; isUpdateTypeAllowed
// reads it).
package d.g.b.e.a.a;

import android.app.PendingIntent;

public final class a {
    private final int updateAvailability;
    private final Integer clientVersionStalenessDays;
    private final int updatePriority;

    public a(int updateAvailability, Integer clientVersionStalenessDays, int updatePriority) {
        this.updateAvailability = updateAvailability;
        this.clientVersionStalenessDays = clientVersionStalenessDays;
        this.updatePriority = updatePriority;
    }

    public int l() {
        return updateAvailability;
    }

    public Integer e() {
        return clientVersionStalenessDays;
    }

    public int p() {
        return updatePriority;
    }

    /** No update flow can be started here, so no update type has a pending intent. */
    public PendingIntent j(c options) {
        return null;
    }
}
