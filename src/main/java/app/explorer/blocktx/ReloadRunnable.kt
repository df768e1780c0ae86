package app.explorer.blocktx

/**
 * Retry kept by EthBlockTransactionsDataSource after a failed load other than a 404. It holds no
 * params, so it invalidates the source: the paging library then builds a new one from its factory
 * and loads the page again.
 */
class ReloadRunnable(private val source: EthBlockTransactionsDataSource) : p1.a.p.e.a {
  override fun run() {
    source.invalidate()
  }
}
