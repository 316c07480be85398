/*
 * Runs the quarantine screen on two sources: the quarantine store, whose state picks the message
 * shown, and the phone confirmation feature, which is fed by this fragment's view events and shown
 * through viewModelsConsumer and newsConsumer. onCreate takes the feature and the store factory
 * from the component holder. onViewCreated binds the inputs, creates the store and passes the
 * feature, transformers and listeners to BindingsFactory. The store lives as long as the view, and
 * the feature as long as the fragment. The phone and code parts are shown only while the
 * quarantine type is Phone, whatever the feature's model says.
 */
package belrevia.feature.quarantine.impl.presentation

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import belrevia.feature.phone_number.api.domain.business.confirm.PhoneNumberConfirmFeature
import belrevia.feature.quarantine.api.QuarantineFeatureApi
import belrevia.feature.quarantine.api.domain.QuarantineNavigator
import belrevia.feature.quarantine.api.domain.QuarantineStore
import belrevia.feature.quarantine.api.domain.QuarantineStoreFactory
import belrevia.feature.quarantine.impl.di.QuarantineFeatureComponentHolder
import belrevia.feature.quarantine.impl.di.QuarantinePopupFeatureDependencies
import belrevia.core.utils.di.general.findComponentDependencies
import com.arkivanov.mvikotlin.extensions.coroutines.states
import il.co.dateland.R
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The quarantine screen: it says what the server asks of the member (a confirmed phone number, or
 * a selfie under review) and, for the phone, takes the member through its confirmation. The
 * quarantine store leads the member out once the server lifts the quarantine.
 */
class QuarantinePopupFragment : Fragment(), ObservableSource<UIEvent>, QuarantineNavigator {

    /**
     * Each view event goes to the observers registered through subscribe. A PublishSubject replays
     * nothing, so an observer sees only the events sent after it subscribed.
     */
    private val uiEvents = PublishSubject.create<UIEvent>()

    private lateinit var api: QuarantineFeatureApi
    private lateinit var storeFactory: QuarantineStoreFactory
    /**
     * Created in onViewCreated and disposed in onDestroyView, so a new store is made for each new
     * view. render reads it, so it has to be set before any ViewModel arrives.
     */
    private lateinit var store: QuarantineStore
    /**
     * Taken in onCreate and disposed only in onDestroy, so its state outlives a recreated view.
     */
    private lateinit var feature: PhoneNumberConfirmFeature

    private var messageText: TextView? = null
    private var errorText: TextView? = null
    private var phoneLayout: View? = null
    private var codeLayout: View? = null
    private var codeSentText: TextView? = null
    private var sendPhoneButton: Button? = null
    private var sendCodeButton: Button? = null
    private var progress: View? = null

    val viewModelsConsumer = Consumer<ViewModel> { render(it) }

    /**
     * Only CodeSent is acted on here, by moving focus to the code field; other news is ignored by
     * this consumer.
     */
    val newsConsumer = Consumer<PhoneNumberConfirmFeature.News> { news ->
        if (news == PhoneNumberConfirmFeature.News.CodeSent) {
            view?.findViewById<EditText>(R.id.quarantine_code_edit)?.requestFocus()
        }
    }

    override fun subscribe(observer: Observer<in UIEvent>) {
        uiEvents.subscribe(observer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The app graph may have built the feature already; otherwise its dependencies come from
        // the nearest holder (the application).
        if (!QuarantineFeatureComponentHolder.isInitialized) {
            QuarantineFeatureComponentHolder.init(findComponentDependencies<QuarantinePopupFeatureDependencies>())
        }
        api = QuarantineFeatureComponentHolder.get()
        feature = api.phoneNumberConfirmFeature()
        storeFactory = api.quarantineStoreFactory(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_quarantine_popup, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        messageText = view.findViewById(R.id.quarantine_message_text)
        errorText = view.findViewById(R.id.quarantine_error_text)
        phoneLayout = view.findViewById(R.id.quarantine_phone_layout)
        codeLayout = view.findViewById(R.id.quarantine_code_layout)
        codeSentText = view.findViewById(R.id.quarantine_code_sent_text)
        sendPhoneButton = view.findViewById(R.id.quarantine_send_phone_button)
        sendCodeButton = view.findViewById(R.id.quarantine_send_code_button)
        progress = view.findViewById(R.id.quarantine_progress)

        val countryCodeEdit = view.requireViewById<EditText>(R.id.quarantine_country_code_edit)
        val phoneEdit = view.requireViewById<EditText>(R.id.quarantine_phone_edit)
        // One watcher serves both fields, and an edit in either one sends the current text of
        // both, so the feature always gets the full country code and number pair.
        val phoneWatcher = afterTextChanged {
            uiEvents.onNext(UIEvent.PhoneChanged(countryCodeEdit.text.toString(), phoneEdit.text.toString()))
        }
        countryCodeEdit.addTextChangedListener(phoneWatcher)
        phoneEdit.addTextChangedListener(phoneWatcher)
        view.requireViewById<EditText>(R.id.quarantine_code_edit)
            .addTextChangedListener(afterTextChanged { uiEvents.onNext(UIEvent.CodeChanged(it)) })
        sendPhoneButton?.setOnClickListener { uiEvents.onNext(UIEvent.SendPhoneClicked) }
        sendCodeButton?.setOnClickListener { uiEvents.onNext(UIEvent.SendCodeClicked) }
        view.requireViewById<View>(R.id.quarantine_change_number_button)
            .setOnClickListener { uiEvents.onNext(UIEvent.ChangeNumberClicked) }

        // The store opens the part the server asks for as soon as it starts.
        store = storeFactory.create()
        // States are collected in the view's lifecycle scope, so collection stops with the view.
        // Only the quarantine type is taken from them.
        viewLifecycleOwner.lifecycleScope.launch {
            store.states.collect { renderQuarantine(it.quarantineType) }
        }

        // Built only after store is set: render, behind viewModelsConsumer, reads store.state and
        // would throw on an unset lateinit store.
        BindingsFactory(
            view = this,
            feature = feature,
            viewModelTransformer = ViewModelTransformer(requireContext()),
            newsListener = NewsListener(this),
            routeListener = RouteListener(api.quarantineRepository),
        )
    }

    override fun onDestroyView() {
        // Disposes the store made for this view and cancels any selfie review polling before the
        // view goes away.
        store.dispose()
        storeFactory.quarantineJob?.cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Matches onCreate, where the feature is taken, so a view recreated in between keeps the
        // same feature.
        feature.dispose()
        super.onDestroy()
    }

    /**
     * A null or empty message hides the error line. NewsListener passes null on CodeSent to clear
     * it.
     */
    fun showError(message: String?) {
        errorText?.apply {
            text = message
            visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun openPhone() {
        // Only shows the phone part; the next ViewModel can still hide it in render.
        phoneLayout?.visibility = View.VISIBLE
    }

    /**
     * A selfie is reviewed by the service: the screen asks the server again from time to time
     * until it lifts the quarantine.
     */
    override fun openSelfie() {
        phoneLayout?.visibility = View.GONE
        codeLayout?.visibility = View.GONE
        // Any earlier polling job is cancelled first, so repeated calls leave a single loop. The
        // job is kept on the store factory, where onDestroyView can cancel it.
        storeFactory.quarantineJob?.cancel()
        storeFactory.quarantineJob = viewLifecycleOwner.lifecycleScope.launch {
            while (isActive) {
                // The first check comes one full interval (30 s) after the call, not at once.
                delay(REVIEW_CHECK_INTERVAL_MS)
                api.quarantineRepository.refresh()
            }
        }
    }

    override fun openSearch() = backToApp()

    override fun openGameSympathies() = backToApp()

    /**
     * The main screen opens on the member's default screen itself.
     */
    private fun backToApp() {
        // NEW_TASK with CLEAR_TASK starts the main activity in a fresh task and drops the current
        // task's activities, so back cannot return here. finish also ends this activity.
        startActivity(
            Intent(requireContext(), api.mainActivityClass)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        requireActivity().finish()
    }

    private fun renderQuarantine(type: QuarantineStore.State.QuarantineType) {
        messageText?.setText(
            when (type) {
                QuarantineStore.State.QuarantineType.Phone -> R.string.quarantine_phone_message
                QuarantineStore.State.QuarantineType.Selfie -> R.string.quarantine_selfie_message
                QuarantineStore.State.QuarantineType.None -> R.string.quarantine_none_message
            }
        )
    }

    private fun render(model: ViewModel) {
        // Example: with the type Selfie and a model that asks for the phone part, both the phone
        // and code parts stay GONE.
        val phoneStep = store.state.quarantineType == QuarantineStore.State.QuarantineType.Phone
        phoneLayout?.visibility = if (phoneStep && model.phoneVisible) View.VISIBLE else View.GONE
        codeLayout?.visibility = if (phoneStep && model.codeVisible) View.VISIBLE else View.GONE
        codeSentText?.text = model.codeSentText
        sendPhoneButton?.isEnabled = model.sendPhoneEnabled
        sendCodeButton?.isEnabled = model.sendCodeEnabled
        progress?.visibility = if (model.progressVisible) View.VISIBLE else View.GONE
    }

    /**
     * Wraps a lambda as a TextWatcher that reacts only once the change is done. A null Editable is
     * passed on as an empty string.
     */
    private fun afterTextChanged(onChanged: (String) -> Unit) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) = onChanged(s?.toString().orEmpty())
    }

    private companion object {
        /**
         * 30 seconds between selfie review checks.
         */
        const val REVIEW_CHECK_INTERVAL_MS = 30_000L
    }
}
