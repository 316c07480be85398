// START-SHARED: added by the features helper for AuthDataSource (Member/Auth by secure_auth_hash).
package belrevia.core.network.api.member

import belrevia.core.utils.rest.NetworkBase
import com.google.gson.annotations.SerializedName

/**
 * The answer of Member/Auth: the signed-in member's token.
 */
class AuthResultNetwork : NetworkBase() {
    @SerializedName("token")
    val token: String? = null
}
