// Stand-in for com.google.android.play.core.appupdate.AppUpdateOptions under its obfuscated name:
// c = defaultOptions(appUpdateType).
package d.g.b.e.a.a;

public final class c {
    public final int appUpdateType;

    private c(int appUpdateType) {
        this.appUpdateType = appUpdateType;
    }

    public static c c(int appUpdateType) {
        return new c(appUpdateType);
    }
}
