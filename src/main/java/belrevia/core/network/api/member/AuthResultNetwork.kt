// The answer of Member/Auth by secure_auth_hash, for AuthDataSource.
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
