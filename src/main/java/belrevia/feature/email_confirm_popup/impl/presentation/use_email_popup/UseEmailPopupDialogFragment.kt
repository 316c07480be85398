/*
 * Builds an alert with three buttons around the member's current e-mail address. Send sends the
 * verification letter, change opens the e-mail settings screen, and close only dismisses. The
 * address comes from the application's user object, and a missing address shows as an empty string
 * in the message.
 */
package belrevia.feature.email_confirm_popup.impl.presentation.use_email_popup

import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import belrevia.core.utils.ConstantManager
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.mvp.models.setting.SettingCategoryModel
import com.bratevan.net.repositories.myprofile.MyProfileRepository
import com.bratevan.net.ui.activities.settings.SettingsChangeEmailActivity_
import il.co.dateland.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The server's "confirm your e-mail" popup (PopupStarter shows it for Popup.Type.ConfirmEmail):
 * sends the confirmation letter to the member's address, as the profile's confirm row does, or
 * opens the e-mail change.
 */
class UseEmailPopupDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val email = BrateVanApplication.getUserCommand().email.orEmpty()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.messages_email_verified_title)
            .setMessage(getString(R.string.use_email_popup_message, email))
            .setPositiveButton(R.string.use_email_popup_send) { _, _ -> sendLetter() }
            .setNeutralButton(R.string.chat_email_verified_change) { _, _ -> openEmailChange() }
            .setNegativeButton(R.string.close, null)
            .create()
    }

    private fun sendLetter() {
        // The application context outlives this dialog, which may be gone by the time the request
        // ends, so the toasts still have a context to use.
        val context = requireContext().applicationContext
        // The request runs on the io scheduler and its result comes back on the main thread, where
        // toasts must be shown.
        BrateVanApplication.getAppComponent().myProfileRepository()
            .sendVerificationEmail(MyProfileRepository.VerificationEmailType.CURRENT)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ entity ->
                val message = entity.alertMessage
                // A success or failure that carries no message shows nothing.
                if (!message.isNullOrEmpty()) Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            }, { error ->
                val message = error.localizedMessage
                if (!message.isNullOrEmpty()) Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            })
    }

    private fun openEmailChange() {
        // The category model pairs the change-email title with the id the constants map holds for
        // that title.
        val model = SettingCategoryModel(
            R.string.setting_category_email_change,
            ConstantManager.SETTING_CATEGORY_IDS[R.string.setting_category_email_change]
        )
        SettingsChangeEmailActivity_.intent(requireContext()).settingCategoryModel(model).singleScreen(true).start()
    }
}
