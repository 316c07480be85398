package belrevia.feature.phone_number_confirm_popup.api.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bratevan.net.ui.activities.PhoneVerifyActivity_
import il.co.dateland.R

/**
 * The server's confirm-phone popup: Confirm opens the phone verification (enter the number, then
 * the code sent to it) in its update mode; closing just leaves.
 */
class PhoneNumberConfirmPopupFragment : Fragment(R.layout.fragment_phone_number_confirm_popup) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.phone_number_confirm_button).setOnClickListener {
            PhoneVerifyActivity_.intent(requireContext()).mode(MODE_UPDATE_PHONE).start()
            requireActivity().finish()
        }
        view.findViewById<View>(R.id.phone_number_confirm_close_button).setOnClickListener { onBackPressed() }
    }

    /**
     * The popup has nothing to step back through: back closes it.
     */
    fun onBackPressed() {
        requireActivity().finish()
    }

    companion object {
        /** PhoneVerifyFragment's mode 1: the number is sent as the member's new phone. */
        private const val MODE_UPDATE_PHONE = 1

        fun newInstance() = PhoneNumberConfirmPopupFragment()
    }
}
