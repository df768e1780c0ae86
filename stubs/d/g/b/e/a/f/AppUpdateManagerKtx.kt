// Stand-in for requestUpdateFlow of com.google.android.play.core.ktx (Play Core ktx, which no
// registry serves), in the obfuscated package the code imports it from: the update state as a
// flow of c (AppUpdateResult). The stand-in manager answers at once and installs nothing, so the
// flow gives the one result that its update info makes and ends (l = updateAvailability;
// UPDATE_AVAILABLE = 2).
package d.g.b.e.a.f

import d.g.b.e.a.a.b
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun b.requestUpdateFlow(): Flow<c> = flow {
    val updateInfo = b().result
    emit(if (updateInfo.l() == 2) c.a(updateInfo) else c.d_2)
}
