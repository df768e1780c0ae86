package app.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * safeApiCall run on the given dispatcher, as the repositories call it.
 */
suspend fun <T : Any> safeApiCall(dispatcher: CoroutineDispatcher, apiCall: suspend () -> T): ApiResult<T> =
    withContext(dispatcher) { safeApiCall(apiCall) }
