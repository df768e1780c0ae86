// Stand-in for com.google.android.play.core.ktx.AppUpdateResult (Play Core ktx) under its
// obfuscated name: a = Available (b = updateInfo), b = Downloaded (a = the manager whose a(),
// completeUpdate, installs it), c_2 = InProgress (a = installState), d_2 = NotAvailable (a = the
// instance, for the Java code).
package d.g.b.e.a.f

import com.google.android.play.core.install.InstallState
import d.g.b.e.a.a.a as AppUpdateInfo
import d.g.b.e.a.a.b as AppUpdateManager

sealed class c {
    class a(@JvmField val b: AppUpdateInfo) : c()

    class b(@JvmField val a: AppUpdateManager) : c()

    class c_2(@JvmField val a: InstallState) : c()

    object d_2 : c() {
        @JvmField
        val a: d_2 = this
    }
}
