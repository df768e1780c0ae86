// Stand-in for the Play Core ktx Task extension (runTask: wait for a Play Core Task and give its
// result) under the obfuscated name the code imports, b2. The stand-in tasks are complete when
// made, so the result is read at once.
@file:JvmName("TaskKtx")

package d.g.b.d.g0

import com.google.android.play.core.tasks.Task

suspend fun <T> Task<T>.b2(): T = result
