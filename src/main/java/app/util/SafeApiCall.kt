package app.util

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

suspend fun <T : Any> safeApiCall(apiCall: suspend () -> T): ApiResult<T> {

    return try {
        ApiResult.Success(apiCall.invoke())
    } catch (throwable: Throwable) {
        // IO failures carry no detail; HTTP errors keep status code and body; cancellation is
        // rethrown; anything else keeps only its message.
        when (throwable) {
            is CancellationException -> throw throwable
            is IOException -> ApiResult.IoError
            is HttpException -> {
                val code = throwable.code()
                // Reading the error body can itself throw; the body is then reported as null.
                val errorResponse = try {
                    throwable.response()?.errorBody()?.string()
                } catch (exception: Exception) {
                    null
                }
                ApiResult.ApiError(code, errorResponse)
            }
            else -> ApiResult.ApiError(null, throwable.message)
        }
    }
}
