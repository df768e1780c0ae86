package app.explorer.blocktx

/**
 * Success of EthBlockTransactionsDataSource's second load: marks the page loaded, drops any kept
 * retry and hands the rows to the paging callback.
 */
class PageLoadCallback5(
    private val source: EthBlockTransactionsDataSource,
    private val callback: m1.w.j.b<Any>
) : (List<Any>) -> Unit {
  override fun invoke(list: List<Any>) {
    source.setSuccessState()
    source.completionAction = null
    callback.a(list)
  }
}
