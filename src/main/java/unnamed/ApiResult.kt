package unnamed

/**
 * The outcome of an API call: ApiSuccess with the answer's body, or ErrorResult with a message.
 */
abstract class ApiResult<out T>

data class ApiSuccess<out T>(@JvmField val body: T) : ApiResult<T>()
