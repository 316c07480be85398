/*
 * Hosts the chat with one member. onCreate builds the chat feature from the component dependencies
 * and from an initial state read out of the arguments. BindingsFactory then sends the feature's
 * states to model, the screen's events to the feature, and its news to NewsListener. The Compose
 * content reads model and sends each UIEvent back through dispatchEvent, so nothing is drawn until
 * the first view model arrives. The arguments are written by newInstance and read by initialState
 * and getPartnerId, so the keys in the companion must stay shared by both sides.
 */
package com.bratevan.net.presentation.main.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.badoo.mvicore.ModelWatcher
import com.bratevan.net.data.main.chat.ChatImageUploadWorker
import com.bratevan.net.di.featuresscope.chat.ChatModule
import com.bratevan.net.di.main.chat.ChatDependencies
import com.bratevan.net.features.main.chat.ChatFeature
import com.bratevan.net.features.main.chat.State
import com.bratevan.net.models.entities.main.profiles.memberprofile.Profile
import com.bratevan.net.presentation.main.chat.composables.ChatScreen
import com.bratevan.net.utils.helpers.FileHelper
import belrevia.core.utils.di.general.findComponentDependencies
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.domain.models.profile.OnlineStatus
import belrevia.core.utils.presentation.common.BelreviaTheme
import belrevia.core.utils.presentation.common.ObservableSourceFragment

/**
 * The G3 chat with one member (the main host's RouteScreen.Chat). What the screen knows of the
 * member when it opens ([InitialData]) shows until the server's profile comes.
 */
class ChatFragment : ObservableSourceFragment<UIEvent, ViewModel>() {

    /**
     * The member the chat is with, as the screen that opens it knows them.
     */
    data class InitialData(
        val id: Int,
        val clientId: Int?,
        val name: String,
        val age: Int,
        val city: String,
        val gender: Gender,
        val photoUrl: String?,
        val onlineStatus: Profile.OnlineStatus,
        val photoForEffects: Profile.PhotosData? = null
    ) {
        /**
         * As the profile screen names what it knows of the member.
         */
        constructor(
            userId: Int,
            name: String,
            age: Int,
            location: String,
            gender: Gender,
            photoUrl: String?,
            onlineStatus: Profile.OnlineStatus,
            photoForEffects: Profile.PhotosData
        ) : this(userId, null, name, age, location, gender, photoUrl, onlineStatus, photoForEffects)
    }

    /**
     * Set in onCreate before the bindings are made, and disposed in onDestroy; reading it before
     * onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var feature: ChatFeature

    /**
     * Building it binds at once, because its inner Bindings runs setup while the factory is
     * constructed; this field keeps that factory referenced for the fragment's life.
     */
    private lateinit var bindingsFactory: BindingsFactory

    /**
     * Compose state that setContent reads, so each write recomposes the screen; it stays null
     * until the first view model comes, and the screen is blank until then.
     */
    private val model = mutableStateOf<ViewModel?>(null)

    /**
     * Watches the whole ViewModel as one value, so any change in any part replaces model.value in
     * one step rather than field by field.
     */
    private val modelWatcher = ModelWatcher.Builder<ViewModel>().apply {
        watch({ it }) { model.value = it }
    }.build()

    /**
     * False on the first onResume of this instance; a recreated fragment is a new instance and
     * starts false again.
     */
    private var shownBefore = false

    /**
     * The gallery's photo goes to the member as an image message, uploaded in the background: the
     * worker's news show it being sent, then as the server's message.
     */
    private val photoPicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        val path = uri?.let { FileHelper.getPath(requireContext(), it) } ?: return@registerForActivityResult
        // The worker gets the negated System.nanoTime() as unique_id, the partner's id, the
        // resolved file path and the content uri's text. Nothing makes the request unique, so
        // picking two photos enqueues two uploads.
        WorkManager.getInstance(requireContext()).enqueue(OneTimeWorkRequestBuilder<ChatImageUploadWorker>()
            .setInputData(workDataOf("unique_id" to -System.nanoTime(), "user_id" to getPartnerId(), "absolute_path" to path, "path" to uri.toString()))
            .build())
    }

    /**
     * Hands the base class the watcher that copies each view model into model.
     */
    override fun getModelWatcher(): ModelWatcher<ViewModel> = modelWatcher

    /**
     * The member this chat is with (read by the notifications, which stay quiet for the open chat).
     */
    fun getPartnerId(): Int = requireArguments().getInt(ARG_ID)

    /**
     * Returns the same value as getPartnerId, read from the arguments.
     */
    fun partnerId(): Int = getPartnerId()

    fun pickPhoto() = photoPicker.launch("image/*")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dependencies = findComponentDependencies<ChatDependencies>()
        val module = ChatModule(initialState())
        // The mapper feeds the repository, and the repository feeds the feature. initialState()
        // reads the arguments here, so a fragment not made by newInstance fails in
        // requireArguments.
        feature = module.provideChatFeature(dependencies, module.provideChatRepository(dependencies, module.providePortionMessagesMapper(dependencies)))
        // The feature must exist before this line, because the bindings subscribe to it as soon as
        // they are built.
        bindingsFactory = BindingsFactory(
            this,
            feature,
            ViewModelTransformer(this),
            NewsListener(this, dependencies.globalRouting, dependencies.promoRouter)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the lifecycle of the view tree is destroyed, not
            // when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BelreviaTheme {
                    // A null model draws nothing. Each event goes through dispatchEvent to the
                    // bindings, where UIEventTransformer turns it into a wish.
                    model.value?.let { ChatScreen(it) { event -> dispatchEvent(event) } }
                }
            }
        }

    override fun onResume() {
        super.onResume()
        // Back from another screen the history loads again: messages may have come meanwhile.
        if (shownBefore) dispatchEvent(UIEvent.ClickRefreshScreenButton)
        // Set after the check, so the first resume, which comes with the feature's own initial
        // load, sends no refresh.
        shownBefore = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy; the feature stays alive as long as the fragment does, not
        // just its view.
        feature.dispose()
    }

    private fun initialState(): State {
        // Example: id 42, name "Dana" and age 0 give State(partnerId = 42, userInfo = null), so
        // the screen waits for the profile.
        val args = requireArguments()
        val id = args.getInt(ARG_ID)
        // A missing name becomes "", which also leaves userInfo null.
        val name = args.getString(ARG_NAME).orEmpty()
        return State(
            partnerId = id,
            // A route that knows only the name (age 0) waits for the server's profile.
            userInfo = name.takeIf { it.isNotEmpty() && args.getInt(ARG_AGE) > 0 }?.let {
                // Gender comes from the stored is_male flag, so every gender other than Male reads
                // back as Female. The role is always User and isVip is always false here. A null
                // photo URL becomes "".
                State.UserInfo(
                    nickName = it,
                    age = args.getInt(ARG_AGE),
                    city = args.getString(ARG_CITY).orEmpty(),
                    gender = if (args.getBoolean(ARG_MALE)) Gender.Male else Gender.Female,
                    role = Profile.Role.User,
                    onlineStatus = OnlineStatus(
                        if (args.getBoolean(ARG_ONLINE)) OnlineStatus.Status.Online else OnlineStatus.Status.Offline,
                        args.getString(ARG_ONLINE_TEXT).orEmpty()
                    ),
                    avatarUrl = args.getString(ARG_PHOTO).orEmpty(),
                    isVip = false
                )
            }
        )
    }

    companion object {
        private const val ARG_ID = "partner_id"
        private const val ARG_NAME = "name"
        private const val ARG_AGE = "age"
        private const val ARG_CITY = "city"
        private const val ARG_MALE = "is_male"
        private const val ARG_PHOTO = "photo_url"
        private const val ARG_ONLINE = "is_online"
        private const val ARG_ONLINE_TEXT = "online_text"

        /**
         * Only id, name, age, city, male flag, photo URL, online flag and online title go into the
         * arguments; clientId and photoForEffects are not stored. Online is true only for
         * Status.Online.
         */
        fun newInstance(data: InitialData): ChatFragment = ChatFragment().apply {
            arguments = bundleOf(
                ARG_ID to data.id,
                ARG_NAME to data.name,
                ARG_AGE to data.age,
                ARG_CITY to data.city,
                ARG_MALE to (data.gender == Gender.Male),
                ARG_PHOTO to data.photoUrl,
                ARG_ONLINE to (data.onlineStatus.status == Profile.OnlineStatus.Status.Online),
                ARG_ONLINE_TEXT to data.onlineStatus.title
            )
        }
    }
}
