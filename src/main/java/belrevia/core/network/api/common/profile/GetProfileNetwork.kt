package belrevia.core.network.api.common.profile

import belrevia.core.utils.rest.models.StatusResponseNetwork
import com.google.gson.annotations.SerializedName

/**
 * User/GetProfile: the member under "user" on success; on a refusal (user_is_ignoring,
 * you_have_been_ignored, user_is_inactive) only the envelope, whose title and message say why.
 */
class GetProfileNetwork : StatusResponseNetwork() {

    @SerializedName("user")
    var user: ProfileNetwork? = null
}
