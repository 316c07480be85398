/*
 * Presentation-side choice between buying coins and earning them free; Serializable.
 */
package belrevia.feature.inapp_billing.impl.presentation.coins

import java.io.Serializable

sealed class GetCoinsVariant : Serializable {
    data object Buy : GetCoinsVariant()
    data object Free : GetCoinsVariant()
}
