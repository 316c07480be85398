/*
 * Shows the complaint form about one member and turns its clicks and typing into UIEvents sent
 * through dispatchEvent; each ViewModel that comes back is applied to the views by modelWatcher.
 * The member complained about arrives as a Serializable InitialData in the arguments, and onCreate
 * uses it to build the injection component for this screen. The public methods open the reason
 * picker, the phone verification screen, the e-mail settings and the result dialog, and each
 * answers back with further events. The component is released by userId only when the fragment
 * goes for good, not when it is recreated.
 */
package com.bratevan.net.presentation.main.common.complaint

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import coil.load
import com.badoo.mvicore.ModelWatcher
import com.bratevan.net.databinding.FragmentUserComplaintBinding
import com.bratevan.net.di.main.complain.UserComplainUIInjector
import com.bratevan.net.presentation.common.SelectableListDialogFragment
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.presentation.common.CustomToolbarView
import belrevia.core.utils.presentation.common.ObservableSourceFragment
import belrevia.core.utils.presentation.common.dismissKeyboard
import belrevia.core.utils.presentation.common.isDestroyedPermanently
import il.co.dateland.R
import java.io.Serializable

/**
 * The complaint about a member: the reason from the server's list, the member's phone and e-mail
 * to answer to, and what happened. UserComplaintFeature keeps the form and sends it.
 */
class UserComplaintFragment : ObservableSourceFragment<UIEvent, ViewModel>() {

    /**
     * The member complained about, as the screen that opens the complaint knows it.
     */
    data class InitialData(
        val userId: Int,
        val name: String,
        val age: Int,
        val photoUrl: String?,
        val location: String,
        val gender: Gender
    ) : Serializable

    /**
     * Nothing in this class assigns it; reading it before it is filled throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bindingsFactory: BindingsFactory

    /**
     * Held only between onCreateView and onDestroyView; every view update reads it with binding?.,
     * so a model that arrives without a view is dropped instead of throwing.
     */
    private var binding: FragmentUserComplaintBinding? = null

    /**
     * Registered in onCreate because registerForActivityResult must run before the fragment is
     * started; showPhoneVerification launches it later.
     */
    private lateinit var phoneStartForResult: ActivityResultLauncher<Intent>

    /**
     * Read from the arguments on every access; newInstance stores it under ARG_INITIAL_DATA, and a
     * fragment created without those arguments throws here.
     */
    private val initialData: InitialData
        get() = requireArguments().getSerializable(ARG_INITIAL_DATA) as InitialData

    /**
     * Each watch applies only the part of the model it selects, and only when its comparison
     * reports a difference, so an update to one field does not reset the other views.
     */
    private val modelWatcher = ModelWatcher.Builder<ViewModel>().apply {
        watch({ it.userInfo }) { applyUserInfo(it) }
        watch({ it }, { old, new -> old.complaintTitle != new.complaintTitle || old.complaintTitleColor != new.complaintTitleColor }) {
            binding?.complaintValueTextView?.apply {
                text = it.complaintTitle
                setTextColor(it.complaintTitleColor)
            }
        }
        watch({ it }, { old, new -> old.phoneTitle != new.phoneTitle || old.phoneTitleColor != new.phoneTitleColor }) {
            binding?.phoneNumberTextView?.apply {
                text = it.phoneTitle
                setTextColor(it.phoneTitleColor)
            }
        }
        // The e-mail field is rewritten only when its title or editability changes; a change in
        // emailTitleColor alone is applied only together with one of those.
        watch({ it }, { old, new -> old.emailTitle != new.emailTitle || old.emailEditable != new.emailEditable }) {
            binding?.emailEditText?.apply {
                setText(it.emailTitle)
                setTextColor(it.emailTitleColor)
                isEnabled = it.emailEditable
            }
        }
        // Compared with the field's own text, so the member's typing is not written back into it.
        watch({ it.description }, { _, new -> binding?.messageEditText?.text?.toString() != new }) {
            // setText fires the TextWatcher, which dispatches ChangeDescriptionText with this same
            // text; the field then matches the model, so the next update does not write it back
            // again.
            binding?.messageEditText?.setText(it)
        }
        watch({ it.sendButtonStatus }) {
            binding?.sendButton?.apply {
                isEnabled = it.sendButtonActive
                text = it.sendButtonTitle
            }
        }
        // The three values go straight to View.visibility, so they must be View.VISIBLE, INVISIBLE
        // or GONE.
        watch({ it.visibilities }) {
            binding?.apply {
                phoneNumberArrowIcon.visibility = it.phoneArrowIconVisibility
                changeWrongEmailTextView.visibility = it.changeEmailLinkVisibility
                blockLayer.visibility = it.statusLayerVisibility
            }
        }
    }.build()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The phone verification screen answers with the code and number the member confirmed.
        phoneStartForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val data = it.data
            if (it.resultCode == Activity.RESULT_OK && data != null) {
                dispatchEvent(
                    UIEvent.ChangedPhone(
                        data.getStringExtra("phone_code") ?: "",
                        data.getStringExtra("phone_number") ?: ""
                    )
                )
            }
        }
        super.onCreate(savedInstanceState)
        with(initialData) {
            // The component is created for this userId, and onDestroy releases it with the same
            // id.
            UserComplainUIInjector.createComponent(this@UserComplaintFragment, userId, name, location, age, photoUrl, gender)
                .inject(this@UserComplaintFragment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentUserComplaintBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.toolbar.setNavigationOnClickListener { dispatchEvent(UIEvent.ClickBackButton) }
        binding.complaintValueTextView.setOnClickListener { dispatchEvent(UIEvent.ClickChangeComplaintButton) }
        binding.phoneNumberTextView.setOnClickListener { dispatchEvent(UIEvent.ClickChangePhoneButton) }
        binding.changeWrongEmailTextView.setOnClickListener { dispatchEvent(UIEvent.ClickGoToEmailSettingsButton) }
        binding.messageEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            // Every change dispatches the whole current text, including changes made by setText in
            // the description watcher.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                dispatchEvent(UIEvent.ChangeDescriptionText(s.toString()))
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
        binding.sendButton.setOnClickListener {
            dismissKeyboard(this)
            dispatchEvent(UIEvent.ClickSendButton)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view; watchers that fire after this
        // point do nothing.
        binding = null
    }

    override fun onDestroy() {
        // The complaint's scope goes with the screen, not with a rotation.
        if (isDestroyedPermanently()) {
            // Released with the userId that createComponent received in onCreate.
            UserComplainUIInjector.release(initialData.userId)
        }
        super.onDestroy()
    }

    override fun getModelWatcher(): ModelWatcher<ViewModel> = modelWatcher

    override fun getToolbarView(): CustomToolbarView? = binding?.toolbar

    /**
     * Shows the name and location, and loads the photo through Coil with the gender's placeholder
     * while it loads and on error. A null or empty URL shows the placeholder without any request.
     * Any gender other than Male gets the woman's placeholder.
     */
    private fun applyUserInfo(userInfo: ViewModel.UserInfo) {
        val binding = binding ?: return
        binding.userNameTextView.text = userInfo.nameTitle
        binding.userLocationTextView.text = userInfo.locationTitle
        val placeholder = if (userInfo.gender == Gender.Male) R.drawable.avatar_placeholder_man else R.drawable.avatar_placeholder_woman
        if (userInfo.photoUrl.isNullOrEmpty()) {
            binding.userPhotoImageView.setImageResource(placeholder)
        } else {
            binding.userPhotoImageView.load(userInfo.photoUrl) {
                placeholder(placeholder)
                error(placeholder)
            }
        }
    }

    /**
     * The listener is set on childFragmentManager under SUBJECT_REQUEST_KEY, which is also the key
     * the dialog receives in its InitialData, and each call replaces the previous listener. An
     * item id of "3" dispatches ChangedSubject(3); an id that is not a number, such as "abc", is
     * ignored.
     */
    fun showSubjectPicker(items: List<SelectableListDialogFragment.InitialData.Item>) {
        childFragmentManager.setFragmentResultListener(SUBJECT_REQUEST_KEY, this) { _, result ->
            (result.getSerializable(SelectableListDialogFragment.RESULT_KEY) as? SelectableListDialogFragment.InitialData.Item)
                ?.id?.toIntOrNull()
                ?.let { dispatchEvent(UIEvent.ChangedSubject(it)) }
        }
        SelectableListDialogFragment
            .newInstance(
                SelectableListDialogFragment.InitialData(
                    getString(R.string.complain_titles_report_reason_field),
                    items,
                    SUBJECT_REQUEST_KEY
                )
            )
            .show(childFragmentManager, "SelectableListDialogFragment")
    }

    /**
     * The phone verification screen belongs to the phone part of the app; it is started by name.
     */
    fun showPhoneVerification(phone: String) {
        // The answer goes to the launcher registered in onCreate, which dispatches ChangedPhone
        // only on RESULT_OK with data; a cancel sends nothing.
        phoneStartForResult.launch(
            Intent().setClassName(requireContext(), "com.bratevan.net.ui.activities.PhoneVerifyActivity_")
                .putExtra("phoneNumber", phone)
                .putExtra("mode", 1)
        )
    }

    /**
     * The e-mail settings belong to the settings part of the app; they are started by name.
     */
    fun openChangeEmailSettings() {
        startActivity(
            Intent().setClassName(requireContext(), "com.bratevan.net.ui.activities.settings.SettingsChangeEmailActivity_")
        )
    }

    /**
     * The result of sending, or why it failed; OK goes on (back after a sent complaint).
     */
    fun showErrorDialog(message: String) {
        // Because the dialog cannot be cancelled, OK is the only way out, and it always dispatches
        // ClickSendingContinueButton.
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { _, _ -> dispatchEvent(UIEvent.ClickSendingContinueButton) }
            .show()
    }

    fun navigateBack() {
        // Goes through the back dispatcher, so any registered back callbacks run just as they
        // would on a system back.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    companion object {
        private const val ARG_INITIAL_DATA = "initial_data"
        /**
         * The request key that showSubjectPicker gives to both the picker dialog and its result
         * listener.
         */
        private const val SUBJECT_REQUEST_KEY = "UserComplaintFragment.subject"

        fun newInstance(initialData: InitialData): UserComplaintFragment =
            UserComplaintFragment().apply { arguments = bundleOf(ARG_INITIAL_DATA to initialData) }
    }
}
