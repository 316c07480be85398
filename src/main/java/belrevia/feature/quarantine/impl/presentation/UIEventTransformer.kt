/*
 * Turns each view event into one phone confirmation wish, with field edits keeping their text. The
 * when over the sealed UIEvent must cover every event, so a new event needs a wish here.
 */
package belrevia.feature.quarantine.impl.presentation

import belrevia.feature.phone_number.api.domain.business.confirm.PhoneNumberConfirmFeature.Wish

/**
 * Maps each view event to exactly one phone confirmation wish.
 */
internal class UIEventTransformer : (UIEvent) -> Wish {
    override fun invoke(event: UIEvent): Wish = when (event) {
        is UIEvent.PhoneChanged -> Wish.ChangePhone(event.countryCode, event.phoneNumber)
        UIEvent.SendPhoneClicked -> Wish.SendPhone
        is UIEvent.CodeChanged -> Wish.ChangeCode(event.code)
        UIEvent.SendCodeClicked -> Wish.SendCode
        UIEvent.ChangeNumberClicked -> Wish.ChangeNumber
    }
}
