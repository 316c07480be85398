// SHARED (popups, issue 15): the answer of MemberPayments/CreateTransaction; payments (issue 14) owns and extends it.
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
