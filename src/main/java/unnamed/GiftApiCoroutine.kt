/*
 * Wraps two gift calls on the shared API service, turning a response into ApiSuccess and any
 * failure into ErrorResult instead of throwing.
 */
package unnamed

import retrofit2.HttpException

object GiftApiCoroutine {

    suspend fun cancelGift(giftId: String): Any {
        return try {
            val response = ApiClient.service().cancelGift(giftId)
            ApiSuccess(response)
        } catch (e: HttpException) {
            ErrorResult("Error: ${e.code()}")
        } catch (e: Throwable) {
            ErrorResult("Error: ${e.localizedMessage}")
        }
    }

    suspend fun getGiftUrl(giftId: String): Any {
        return try {
            val response = ApiClient.service().getGiftUrl(giftId)
            ApiSuccess(response)
        } catch (e: HttpException) {
            ErrorResult("Error: ${e.code()}")
        } catch (e: Throwable) {
            ErrorResult("Error: ${e.localizedMessage}")
        }
    }
}
