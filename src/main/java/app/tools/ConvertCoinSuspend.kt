/*
 * Fetches conversion rates between two currencies, with the API call wrapped by safeApiCall.
 */
package app.tools

import app.util.safeApiCall

suspend fun convertCoin(
    repository: ToolsDependencies,
    fromCurrency: String,
    toCurrency: String
) = safeApiCall { repository.api.getConvertorRates(fromCurrency, toCurrency) }
