/*
 * Shows the form for sending a new help inquiry. Taps, text edits and results from other screens
 * become UIEvent values through dispatchEvent, and ViewModel updates redraw the widgets through a
 * ModelWatcher. The phone-verification launcher is registered in onCreate. Widgets are looked up
 * in onViewCreated before listeners are attached. The chosen subject comes back as a
 * child-fragment result and the verified phone as an activity result, and both are turned into
 * UIEvents.
 */
package com.bratevan.net.presentation.main.help.inquiry

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.ScrollView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.helper.widget.Layer

import com.badoo.mvicore.ModelWatcher
import com.bratevan.net.di.featuresscope.help.newinquiry.NewInquiryScopedComponent
import com.bratevan.net.di.main.help.newinquiry.NewInquiryUIInjector
import com.bratevan.net.presentation.common.SelectableListDialogFragment
import com.bratevan.net.presentation.common.setLinkText
import com.bratevan.net.ui.activities.PhoneVerifyActivity_
import com.bratevan.net.ui.activities.settings.SettingsChangeEmailActivity_

import belrevia.core.utils.ConstantManager
import belrevia.core.utils.presentation.common.CustomToolbarView
import belrevia.core.utils.presentation.common.FragmentBackButtonListener
import belrevia.core.utils.presentation.common.ObservableSourceFragment
import belrevia.core.utils.presentation.common.dismissKeyboard
import belrevia.core.utils.presentation.common.doOnApplyWindowInsets
import belrevia.core.utils.presentation.common.isFinishing
import belrevia.core.utils.presentation.common.onClick
import com.bratevan.net.mvp.models.setting.SettingCategoryModel

import il.co.dateland.R

class NewInquiryFragment : ObservableSourceFragment<UIEvent, ViewModel>(), FragmentBackButtonListener {

    /**
     * Visibilities and the send button use the watcher's default comparison of the selected value.
     * The other four select the whole ViewModel and decide for themselves whether to redraw.
     */
    private val modelWatcher = ModelWatcher.Builder<ViewModel>().apply {
        this.watch({ getVisibilities(it)})
            { applyVisibilities(it) }

        this.watch({ getSendButtonStatus(it)})
            { applySendButtonStatus(it) }

        this.watch({ subjectSelector(it)}, { viewModel, viewModel1 -> subjectChanged(viewModel, viewModel1) },
            { applySubject(it) })

        // The phone and message checks compare the new model with the widget's current text rather
        // than with the old model. If the user types "Hi", the model echoes "Hi" back, the texts
        // match, and setText is not called again, so the cursor stays put and the text watcher
        // does not fire a second time.
        this.watch({ phoneNumberSelector(it)}, { viewModel, viewModel1 -> phoneNumberChanged(viewModel, viewModel1) },
            { applyPhoneNumber(it) })

        this.watch({ emailSelector(it)}, { viewModel, viewModel1 -> emailChanged(viewModel, viewModel1) },
            { applyEmail(it) })

        this.watch({ messageSelector(it)}, { viewModel, viewModel1 -> messageChanged(viewModel, viewModel1) },
            { applyMessage(it) })


    }.build()

    /**
     * Every view field is filled in onViewCreated and must not be touched before it runs.
     */
    lateinit var rootLayout: ViewGroup

    lateinit var actionBarOverlay: View

    lateinit var customToolbarView: CustomToolbarView

    lateinit var scrollView: ScrollView

    lateinit var subjectTitleTextView: AppCompatTextView

    lateinit var phoneNumberTextView: AppCompatTextView

    lateinit var phoneNumberArrowIcon: AppCompatImageView

    lateinit var emailEditText: AppCompatEditText

    lateinit var changeWrongEmailLayer: Layer

    lateinit var changeWrongEmailTextView: AppCompatTextView

    lateinit var messageEditTextView: AppCompatEditText

    lateinit var sendInquiryButton: AppCompatButton

    lateinit var blockLayer: View

    lateinit var bindingsFactory: BindingsFactory

    lateinit var phoneStartForResult: ActivityResultLauncher<Intent>



    protected fun setupListeners() {
        // Applies the window insets to the root padding and the action bar overlay height
        rootLayout.doOnApplyWindowInsets { _, insets, _, _ ->
            rootLayout.setPadding(0, 0, 0, insets.systemWindowInsetBottom)
            val layoutParams = actionBarOverlay.layoutParams as RelativeLayout.LayoutParams
            layoutParams.height = insets.systemWindowInsetTop
            insets
        }

        customToolbarView.setNavigationOnClickListener {
            dispatchEvent(UIEvent.ClickBackButton)
        }

        subjectTitleTextView.setOnClickListener {
            dispatchEvent(UIEvent.ClickChangeSubjectButton)
        }

        phoneNumberTextView.setOnClickListener {
            dispatchEvent(UIEvent.ClickChangePhoneButton)
        }

        // Sends the full text on every change, which includes changes made by applyMessage's
        // setText.
        messageEditTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                dispatchEvent(UIEvent.ChangeDescriptionText(s.toString()))
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        sendInquiryButton.setOnClickListener {
            // The keyboard is hidden before the send event goes out.
            dismissKeyboard(this)
            dispatchEvent(UIEvent.ClickSendButton)
        }

        changeWrongEmailTextView.setLinkText(getString(R.string.help_titles_move_to_change_email))
        changeWrongEmailTextView.onClick {
            dispatchEvent(UIEvent.ClickGoToEmailSettingsButton)
        }
    }

    fun showMessage(message: String) {
        AlertDialog.Builder(ContextThemeWrapper(requireContext(), R.style.AlertDialog)).apply {
            // The dialog can't be cancelled, so pressing OK is the only way to close it, and doing
            // so always dispatches ClickSendingContinueButton.
            this.setMessage(message).setCancelable(false)
                .setPositiveButton(R.string.ok) { _, _ ->
                    dispatchEvent(UIEvent.ClickSendingContinueButton)
                }.create().show()
        }
    }

    fun openPhoneVerification(phone : String) {
        // The result is handled by the callback that onCreate registers on phoneStartForResult.
        phoneStartForResult.launch(PhoneVerifyActivity_.createIntentFromFragment(this)
            .phoneNumber(phone).mode(1).get())
    }

    fun showSubjectPicker(items: List<SelectableListDialogFragment.InitialData.Item>) {
        // The same key is given to the listener and to the dialog's InitialData, which is how the
        // chosen item gets back to onSubjectSelected. Registering again with the same key replaces
        // the earlier listener.
        childFragmentManager.setFragmentResultListener(
            "test_key", this
        ) { _, result -> onSubjectSelected(result) }

        SelectableListDialogFragment
            .newInstance(SelectableListDialogFragment.InitialData(
                getString(R.string.complain_titles_report_reason_field),
                items, "test_key"))
            .show(childFragmentManager, "SelectableListDialogFragment")

    }

    fun goBack() {
        requireActivity().onBackPressed()
    }

    fun openEmailChange() {
        // The category id is looked up in SETTING_CATEGORY_IDS by the string resource that also
        // serves as the category's title.
        val category =
            SettingCategoryModel(
                R.string.setting_category_email_change,
                ConstantManager.SETTING_CATEGORY_IDS[R.string.setting_category_email_change])
        SettingsChangeEmailActivity_
            .intent(this)
            .settingCategoryModel(category).singleScreen(true).start()
    }

    protected override fun getToolbarView(): CustomToolbarView {
        return customToolbarView
    }

    protected override fun getModelWatcher(): ModelWatcher<ViewModel> {
        return modelWatcher
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate so the launcher exists before the fragment starts, as
        // the Activity Result API requires. Missing extras become empty strings. A cancelled
        // result, or one with no data, dispatches nothing.
        phoneStartForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val data = it.data
                if (data != null) {
                    val phoneCode = data.getStringExtra("phone_code") ?: ""
                    val phoneNumber = data.getStringExtra("phone_number") ?: ""

                    dispatchEvent(UIEvent.ChangedPhone(phoneCode, phoneNumber))
                }
            }
        }
        super.onCreate(savedInstanceState)
        // Injection runs on every creation, so the fragment's dependencies are in place before
        // onViewCreated.
        NewInquiryUIInjector.component(this).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_new_inquiry, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // All views are looked up before super.onViewCreated and setupListeners, because
        // setupListeners uses them directly.
        rootLayout = view.findViewById(R.id.root_layout)
        actionBarOverlay = view.findViewById(R.id.action_bar_overlay)
        customToolbarView = view.findViewById(R.id.toolbar)
        scrollView = view.findViewById(R.id.scroll_container)
        subjectTitleTextView = view.findViewById(R.id.complaint_value_text_view)
        phoneNumberTextView = view.findViewById(R.id.phone_number_text_view)
        phoneNumberArrowIcon = view.findViewById(R.id.phone_number_arrow_icon)
        emailEditText = view.findViewById(R.id.email_edit_text)
        changeWrongEmailLayer = view.findViewById(R.id.change_wrong_email_layer)
        changeWrongEmailTextView = view.findViewById(R.id.change_wrong_email_text_view)
        messageEditTextView = view.findViewById(R.id.message_edit_text)
        sendInquiryButton = view.findViewById(R.id.send_button)
        blockLayer = view.findViewById(R.id.block_layer)
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    override fun onDestroy() {
        // The scoped component is released only when isFinishing reports true for this fragment.
        // Otherwise it stays alive across the destroy.
        if (isFinishing(this)) {
            NewInquiryScopedComponent.release()
        }
        super.onDestroy()
    }

    override fun onBackPressed(): Boolean {
        dismissKeyboard(this)
        return false
    }

    /**
     * A missing result or a non-numeric item id dispatches nothing. An id of "3" dispatches
     * ChangedSubject(3), while "abc" is dropped.
     */
    private fun onSubjectSelected(result: Bundle){
        result.get("SelectableListDialogFragment_result")?.let {
            (it as SelectableListDialogFragment.InitialData.Item).id.toIntOrNull()?.apply {
                dispatchEvent(UIEvent.ChangedSubject(this))
            }
        }
    }

    private fun getVisibilities(viewModel: ViewModel) = viewModel.visibilities
    /**
     * The ViewModel supplies ready visibility values, and each is passed straight to
     * setVisibility.
     */
    private fun applyVisibilities(visibilities: ViewModel.Visibilities) {
        phoneNumberArrowIcon.setVisibility(visibilities.phoneNumberArrowVisibility)
        changeWrongEmailLayer.setVisibility(visibilities.changeWrongEmailVisibility)
        blockLayer.setVisibility(visibilities.blockLayerVisibility)
    }

    private fun getSendButtonStatus(viewModel: ViewModel) = viewModel.sendButtonStatus
    /**
     * Enabled state and label are applied together whenever sendButtonStatus differs from its last
     * value.
     */
    private fun applySendButtonStatus(statusData: ViewModel.SendButtonStatus) {
        sendInquiryButton.setEnabled(statusData.enabled)
        sendInquiryButton.text= statusData.text
    }

    private fun subjectSelector(viewModel: ViewModel) = viewModel
    /**
     * Only the title is compared, so a change to subjectTitleColor alone does not repaint the
     * text.
     */
    private fun subjectChanged(old: ViewModel, new: ViewModel) = old.subjectTitle != new.subjectTitle
    private fun applySubject(subject: ViewModel) {
        subjectTitleTextView.text = subject.subjectTitle
        subjectTitleTextView.setTextColor(subject.subjectTitleColor)
    }

    private fun phoneNumberSelector(viewModel: ViewModel) = viewModel
    /**
     * The old model is ignored here; the comparison is against what the text view shows now.
     */
    private fun phoneNumberChanged(old: ViewModel, new: ViewModel) =  phoneNumberTextView.text.toString() != new.phoneNumber
    private fun applyPhoneNumber(phoneNumber: ViewModel) {
        phoneNumberTextView.text = phoneNumber.phoneNumber
        phoneNumberTextView.setTextColor(phoneNumber.phoneNumberColor)
    }

    private fun emailSelector(viewModel: ViewModel) = viewModel
    /**
     * Only the email string is compared, so a change to just its hint, enabled flag or colour is
     * not applied until the email itself changes.
     */
    private fun emailChanged(old: ViewModel, new: ViewModel) =          old.email != new.email
    private fun applyEmail(email: ViewModel) {
        emailEditText.setHint(email.emailHint)
        // The email field has no text watcher, so this setText sends nothing back to the feature.
        emailEditText.setText(email.email)
        emailEditText.setEnabled(email.emailEnabled)
        emailEditText.setTextColor(email.emailColor)
    }

    private fun messageSelector(viewModel: ViewModel) = viewModel
    /**
     * Skips setText while the edit text already holds the model's message.
     */
    private fun messageChanged(old: ViewModel, new: ViewModel)          =
        messageEditTextView.text.toString() != new.message
    private fun applyMessage(message: ViewModel) {
        // This setText triggers the TextWatcher from setupListeners, which dispatches
        // ChangeDescriptionText with the same text. The next comparison in messageChanged then
        // finds the texts equal and stops.
        messageEditTextView.setText(message.message)
    }
}
