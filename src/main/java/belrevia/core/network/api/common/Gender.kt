/*
 * Gender value that Moshi or Gson can parse from JSON; both fields are optional.
 */
package belrevia.core.network.api.common

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Gender(
    @Json(name = "id") @SerializedName("id") val id: Int? = null,
    @Json(name = "title") @SerializedName("title") val title: String? = null,
) {
    /**
     * Both flags are false when id is null or any value other than 1 or 2.
     */
    val isFemale: Boolean
        get() = id == 2

    val isMale: Boolean
        get() = id == 1
}
