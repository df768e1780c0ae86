package app.explorer.blocktx

/**
 * Failure of EthBlockTransactionsDataSource's second load (the one started after a 404): marks the
 * page failed with the message and keeps a retry that repeats the initial load with the same params
 * and callback.
 */
class ErrorHandler(
    private val source: EthBlockTransactionsDataSource,
    private val params: m1.w.j.c<Int>,
    private val callback: m1.w.j.b<Any>
) : (Throwable) -> Unit {
  override fun invoke(throwable: Throwable) {
    source.setFailedState(throwable.message)
    source.completionAction = p1.a.p.e.a { source.h(params, callback) }
  }
}
