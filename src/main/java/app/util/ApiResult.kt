package app.util

/**
 * Outcome of a safeApiCall: the body, an HTTP or other failure with its code and message, or an
 * IO failure that carries nothing.
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val value: T) : ApiResult<T>()
    data class ApiError(val code: Int? = null, val error: String? = null) : ApiResult<Nothing>()
    object IoError : ApiResult<Nothing>()
}
