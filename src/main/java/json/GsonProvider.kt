package json

import com.google.gson.Gson

/** The one Gson that the API client and the database converters share. */
class GsonProvider {
    companion object {
        val gson: Gson = Gson()
    }
}
