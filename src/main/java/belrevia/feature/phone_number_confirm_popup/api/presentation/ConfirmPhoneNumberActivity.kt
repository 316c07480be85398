/*
 * Hosts a PhoneNumberConfirmPopupFragment in the content view. Once onCreate has set the field,
 * back presses go to that fragment instead of the default handling.
 */
package belrevia.feature.phone_number_confirm_popup.api.presentation

import android.os.Bundle
import belrevia.core.utils.presentation.common.BelreviaActivityBase
import com.bratevan.net.presentation.main.popups.PopupView

class ConfirmPhoneNumberActivity : BelreviaActivityBase(), PopupView {

    private var phoneNumberConfirmFragment: PhoneNumberConfirmPopupFragment? = null

    override fun onBackPressed() {
        val fragment = phoneNumberConfirmFragment
        if (fragment != null) {
            fragment.onBackPressed()
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager has already restored the fragment, so it is reused
        // and kept in the field; only a first start adds a new one.
        phoneNumberConfirmFragment = supportFragmentManager.findFragmentById(android.R.id.content) as? PhoneNumberConfirmPopupFragment
        if (phoneNumberConfirmFragment == null) {
            phoneNumberConfirmFragment = PhoneNumberConfirmPopupFragment.newInstance()
            supportFragmentManager.beginTransaction().replace(android.R.id.content, phoneNumberConfirmFragment!!).commit()
        }
    }

}
