// The answer of MemberPayments/CreateTransaction.
package belrevia.core.utils.rest.models.inapp_billing

import belrevia.core.utils.rest.NetworkBase
import com.google.gson.annotations.SerializedName

/**
 * The server's id for a purchase about to be made; Google Play carries it as the developer payload.
 */
class TransactionNetwork : NetworkBase() {
    @SerializedName("prepare_id")
    val prepareId: String? = null
}
