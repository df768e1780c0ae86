package app.tools

/**
 * Suspends for the repository's conversion rates between the two currencies.
 */
suspend fun convertCoin(
    repository: ToolsDependencies,
    fromCurrency: String,
    toCurrency: String
) = repository.api.getConvertorRates(fromCurrency, toCurrency)
