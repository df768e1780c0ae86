package app.util

/**
 * Outcome of a safeApiCall: the body, an HTTP or other failure with its code and message, or an
 * IO failure that carries nothing. Both failures are an Error, whose error is the message (null
 * for an IO failure).
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val value: T) : ApiResult<T>() {
        /** The body, as the view models read it. */
        val data: T get() = value
    }

    sealed class Error : ApiResult<Nothing>() {
        abstract val error: String?
    }

    data class ApiError(val code: Int? = null, override val error: String? = null) : Error()

    object IoError : Error() {
        override val error: String? get() = null
    }
}
