/*
 * Asks ApiClient's service for the gift card image and returns ApiSuccess, or ErrorResult carrying
 * the HTTP code or message.
 */
package unnamed

import retrofit2.HttpException

class GiftCardImageFetcher {
    suspend fun invoke(): Any {
        return try {
            val response = ApiClient.service().getGiftCardImg()
            ApiSuccess(response)
        } catch (e: HttpException) {
            ErrorResult("Error: ${e.code()}")
        } catch (e: Throwable) {
            ErrorResult("Error: ${e.localizedMessage}")
        }
    }
}
