package belrevia.feature.quarantine.impl.presentation

import android.content.Context
import belrevia.feature.phone_number.api.domain.business.confirm.PhoneNumberConfirmFeature.State
import il.co.dateland.R

/**
 * The number is asked first, then the code sent to it; once confirmed, neither is shown.
 */
internal class ViewModelTransformer(private val context: Context) : (State) -> ViewModel {
    override fun invoke(state: State): ViewModel = ViewModel(
        phoneVisible = state.step == State.Step.EnterPhone,
        codeVisible = state.step == State.Step.EnterCode,
        codeSentText = context.getString(R.string.quarantine_code_sent, state.countryCode + state.phoneNumber),
        sendPhoneEnabled = state.canSendPhone,
        sendCodeEnabled = state.canSendCode,
        progressVisible = state.isLoading,
    )
}
