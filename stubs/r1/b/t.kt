// Stand-in for kotlinx.coroutines.CompletableJob under its obfuscated name; `of` presents the
// library's job as this type, handing every member on to it.
package r1.b

import kotlinx.coroutines.CompletableJob

interface t : m1_2, CompletableJob {
    class Of(val job: CompletableJob) : t, CompletableJob by job

    companion object {
        @JvmStatic
        fun of(job: CompletableJob): t = job as? t ?: Of(job)
    }
}
