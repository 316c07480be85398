/*
 * Runs the sympathy game screen. It binds the card's views and a Compose overlay, turns each tap
 * into a UIEvent through dispatchEvent, and draws each ViewModel through a ModelWatcher that
 * reacts to a field only when it changed. The error, game-over and ad-break states open as child
 * fragments on the game's own Cicerone router, whose navigator is attached only between onResume
 * and onPause. The overlay reads Compose MutableStates that the watcher writes. The public open*
 * methods leave the game through the global router, other activities or dialogs, and injection in
 * onAttach must come before any of this runs.
 */
package com.bratevan.net.presentation.main.gameofsympathy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.view.isVisible
import com.badoo.mvicore.ModelWatcher
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.bratevan.net.databinding.FragmentGameOfSympathyNewBinding
import com.bratevan.net.di.featuresscope.gameofsympathy.GameOfSympathyScopedComponent
import com.bratevan.net.di.main.gameofsympathy.ui.GameOfSympathyUIInjector
import com.bratevan.net.impl.di.MainDependencies
import com.bratevan.net.presentation.inappbilling.InAppBillingActivity_
import com.bratevan.net.presentation.inappbilling.InAppBillingPresenter
import com.bratevan.net.presentation.main.chat.ChatFragment
import com.bratevan.net.presentation.routing.LocalCiceroneHolder
import com.bratevan.net.ui.activities.FullscreenPhotoActivity
import belrevia.core.routing.api.domain.RouteScreen
import belrevia.core.utils.di.general.findComponentDependencies
import belrevia.core.utils.domain.models.promo.PromoTarget
import belrevia.core.utils.presentation.common.BelreviaTheme
import belrevia.core.utils.presentation.common.ObservableSourceFragment
import belrevia.core.utils.presentation.common.profile.ProfileInitialData
import belrevia.feature.like_or_not.impl.presentation.UnlockGoBackUiData
import belrevia.feature.unlock_likes.impl.presentation.UnlockLikesDialogFragment
import il.co.dateland.R
import kotlinx.coroutines.delay

/**
 * The sympathy game (G3): the member on offer with like and skip, the way back to the member voted
 * on last, and, over the member, the ad break, the error and the game-over screens as child
 * screens of the game's own Cicerone. The feature's state reaches the screen as ViewModels through
 * BindingsFactory; what the player does goes back as UIEvents; the feature's news opens the other
 * screens through NewsListener.
 */
class GameOfSympathyContainerFragment : ObservableSourceFragment<UIEvent, ViewModel>() {

    /**
     * Set by the injector in onAttach; as a lateinit field, reading it before then throws.
     */
    lateinit var bindingsFactory: BindingsFactory

    /**
     * Gives the game's child Cicerone under CHILD_NAVIGATION; set by the injector in onAttach.
     */
    lateinit var localCiceroneHolder: LocalCiceroneHolder

    /**
     * Non-null only between onCreateView and onDestroyView; showState, showUser and the
     * back-button watcher skip their work when it is null, so a model that arrives without a view
     * is not drawn.
     */
    private var binding: FragmentGameOfSympathyNewBinding? = null
    /**
     * State of the overlay's error banner: a non-null text set through errorMessageState shows for
     * ERROR_SHOWN_MILLIS and is then reset to null by ErrorMessage.
     */
    private val errorMessage = mutableStateOf<String?>(null)
    /**
     * Mirrors ViewModel.dialog so that Dialogs recomposes whenever the watcher writes a new value.
     */
    private val dialog = mutableStateOf<ViewModel.Dialogs>(ViewModel.Dialogs.None)
    /**
     * Starts from the defaults, where isPushNotificationsEnabled is true, so no warning shows
     * until a model says otherwise.
     */
    private val pushNotifications = mutableStateOf(UIData.TurnOnPushNotificationsData())
    /**
     * Made in onCreateView and handed to the child Cicerone only while resumed; Cicerone holds
     * commands issued while no navigator is set and runs them when one is attached.
     */
    private var navigator: Navigator? = null
    /**
     * The UIState whose child screen is open, or null while the card or the progress shows; states
     * are compared with ==, so an equal state does not open a second screen.
     */
    private var shownChild: ViewModel.UIState? = null

    /**
     * Looked up on each use, so it always reaches the holder's current Cicerone for
     * CHILD_NAVIGATION.
     */
    private val childRouter: Router
        get() = localCiceroneHolder.getCicerone(CHILD_NAVIGATION).router

    private val mainDependencies: MainDependencies
        get() = findComponentDependencies()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run here, before onCreateView and onResume use localCiceroneHolder.
        GameOfSympathyUIInjector.createComponent(this).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentGameOfSympathyNewBinding.inflate(inflater, container, false)
        this.binding = binding
        // The child navigator works in childFragmentManager and game_of_sympathy_child_container,
        // so the child screens stack over the card inside this fragment, not in the activity's
        // container.
        navigator = AppNavigator(requireActivity(), R.id.game_of_sympathy_child_container, childFragmentManager)
        binding.likeButton.setOnClickListener { dispatchEvent(UIEvent.ClickLikeButton) }
        binding.dislikeButton.setOnClickListener { dispatchEvent(UIEvent.ClickDislikeButton) }
        binding.backButton.setOnClickListener { dispatchEvent(UIEvent.ClickPreviousButton) }
        binding.viewProfileButton.setOnClickListener { dispatchEvent(UIEvent.ClickOpenProfileButton) }
        // The event carries the index of the tapped photo.
        binding.photoPagerView.onPhotoClick = { dispatchEvent(UIEvent.ClickPhoto(it)) }
        // Dialogs sit outside the Column because they draw in their own window or draw nothing, so
        // they take no place in the banners' layout.
        binding.composeView.setContent {
            BelreviaTheme {
                Column {
                    PushNotificationsWarning()
                    ErrorMessage()
                }
                Dialogs()
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Attaching here runs any child commands held while paused. The status event asks the
        // feature to refresh the warning, which matters on return from the settings opened by
        // openPushNotifySettings.
        navigator?.let { localCiceroneHolder.getCicerone(CHILD_NAVIGATION).getNavigatorHolder().setNavigator(it) }
        dispatchEvent(UIEvent.UpdatePushNotifyWarningStatus)
    }

    override fun onPause() {
        // Detached before super.onPause so that child navigation stops while paused; new commands
        // wait for the next onResume.
        localCiceroneHolder.getCicerone(CHILD_NAVIGATION).getNavigatorHolder().removeNavigator()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // With no child remembered, the next Error, GameOver or CommercialBreak state opens its
        // screen again instead of being skipped as already shown.
        shownChild = null
    }

    override fun onDestroy() {
        // Leaving the game for good ends it; a recreated screen finds the same game again.
        if (isRemoving && !requireActivity().isChangingConfigurations) {
            GameOfSympathyScopedComponent.clear()
        }
        super.onDestroy()
    }

    override fun getModelWatcher(): ModelWatcher<ViewModel> = modelWatcher

    /**
     * Each watch fires only when its selected field differs from the last model. For example, a
     * new userInfo with an unchanged uiState rebinds the profile but leaves child navigation
     * alone.
     */
    private val modelWatcher: ModelWatcher<ViewModel> = ModelWatcher.Builder<ViewModel>().apply {
        watch({ it.uiState }) { showState(it) }
        watch({ it.userInfo }) { showUser(it) }
        watch({ it.showBackButton }) { binding?.backButton?.isVisible = it }
        watch({ it.dialog }) { dialog.value = it }
        watch({ it.turnOnPushNotificationsData }) { pushNotifications.value = it }
    }.build()

    /**
     * Shows the progress only while waiting and the card only while showing a profile. WaitingData
     * and ShowingProfile close any child screen; the other three states open theirs once. Example:
     * Error then ShowingProfile gives navigateTo(error screen), then backTo(null), and the card is
     * visible again.
     */
    private fun showState(state: ViewModel.UIState) {
        val binding = binding ?: return
        binding.root.findViewById<View>(R.id.game_of_sympathy_progress).isVisible = state is ViewModel.UIState.WaitingData
        binding.root.findViewById<View>(R.id.game_of_sympathy_card).isVisible = state is ViewModel.UIState.ShowingProfile
        when (state) {
            ViewModel.UIState.WaitingData, ViewModel.UIState.ShowingProfile -> {
                // backTo(null) takes the child router back to its root, which closes the error, ad
                // or game-over screen. It is skipped when no child is open.
                if (shownChild != null) childRouter.backTo(null)
                shownChild = null
                // Sent each time uiState changes to ShowingProfile, since the watcher fires only
                // on change.
                if (state is ViewModel.UIState.ShowingProfile) dispatchEvent(UIEvent.ViewedProfile)
            }
            // The error screen's retry sends Refresh back to the feature.
            ViewModel.UIState.Error -> showChild(state) {
                GameOfSympathyErrorFragment.newInstance { dispatchEvent(UIEvent.Refresh) }
            }
            is ViewModel.UIState.GameOver -> showChild(state) {
                GameOfSympathyOverFragment.newInstance(state.message, state.isMale)
            }
            is ViewModel.UIState.CommercialBreak -> showChild(state) {
                // The ad screen gets the ad item, its info title and two callbacks: continue the
                // game, or stop the ads.
                GameOfSympathyAdFragment.newInstance(
                    state.adItem,
                    R.string.game_of_sympathy_title_ad_info,
                    { dispatchEvent(UIEvent.ClickCommercialBreakContinueButton) },
                    { dispatchEvent(UIEvent.ClickStopAdvertisingButton) }
                )
            }
        }
    }

    /**
     * Opens the child for a state at most once. An equal state is ignored, the first child is
     * pushed with navigateTo, and a later one replaces it with replaceScreen, so the child stack
     * stays one screen deep. Example: Error then GameOver gives navigateTo(error) then
     * replaceScreen(game over).
     */
    private fun showChild(state: ViewModel.UIState, create: () -> FragmentNavigationBase) {
        if (shownChild == state) return
        // The key is the state's class name, so screens of the same kind share a key.
        val screen = FragmentScreen(key = state.javaClass.simpleName) { create() }
        if (shownChild == null) childRouter.navigateTo(screen) else childRouter.replaceScreen(screen)
        shownChild = state
    }

    private fun showUser(user: ViewModel.UserInfo) {
        val binding = binding ?: return
        binding.nameText.text = user.name
        binding.nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, 0, if (user.isOnline) R.drawable.likes_online_dot else 0, 0
        )
        binding.locationText.text = user.location
        binding.distanceText.text = user.distance
        binding.distanceText.isVisible = user.distanceVisible
        binding.heightText.text = user.height
        binding.heightText.isVisible = user.heightVisible
        binding.gayPartnerRoleText.text = user.gayPartnerRole
        binding.gayPartnerRoleText.isVisible = user.gayPartnerRoleVisible
        binding.photoPagerView.setPhotos(user.photoUrls)
    }

    @Composable
    private fun PushNotificationsWarning() {
        val data = pushNotifications.value
        // Hidden while notifications are on, which includes the default data before any model
        // arrives.
        if (data.isPushNotificationsEnabled) return
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xF0FFFFFF))
                .padding(12.dp)
        ) {
            Text(text = data.textTitleTurnOnPushStatus)
            Text(text = data.titleSwitchToOff)
            Row {
                TextButton(onClick = { dispatchEvent(UIEvent.ClickGoToSettingsPushNotifyButton) }) {
                    Text(text = data.buttonTurnOn)
                }
                TextButton(onClick = { dispatchEvent(UIEvent.ClickClosePushNotifyWarningButton) }) {
                    Text(text = stringResource(R.string.likes_later))
                }
            }
        }
    }

    @Composable
    private fun ErrorMessage() {
        val message = errorMessage.value ?: return
        Text(
            text = message,
            color = Color.White,
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xCC000000))
                .padding(12.dp)
        )
        // Keyed by the text, so a new message restarts the 3-second timer but a recomposition with
        // the same text does not. When the timer ends the state is cleared and the banner goes
        // away.
        LaunchedEffect(message) {
            delay(ERROR_SHOWN_MILLIS)
            errorMessage.value = null
        }
    }

    @Composable
    private fun Dialogs() {
        // MatchLikes starts the match dialog fragment once for each distinct MatchLikes value.
        // UnlockGoBack draws a Compose dialog for as long as the state holds it.
        when (val shown = dialog.value) {
            ViewModel.Dialogs.None -> Unit
            is ViewModel.Dialogs.MatchLikes -> LaunchedEffect(shown) { showMatch(shown) }
            is ViewModel.Dialogs.UnlockGoBack -> UnlockGoBackDialog(shown.unlockGoBackUiData)
        }
    }

    /**
     * The offer to see the member voted on last again: pay its coins, take the subscription it
     * needs, or stay.
     */
    @Composable
    private fun UnlockGoBackDialog(data: UnlockGoBackUiData) {
        val type = data.type
        // The buttons and dismissal outside the dialog only send events; the dialog stays until
        // the model's dialog changes.
        AlertDialog(
            onDismissRequest = { dispatchEvent(UIEvent.ClickCloseGoBackDialogButton) },
            title = { Text(text = stringResource(R.string.likes_go_back_title)) },
            text = {
                Text(
                    text = stringResource(
                        if (type.isEnoughPoints) R.string.likes_go_back_price else R.string.likes_go_back_not_enough,
                        type.cost,
                        type.currentPoints
                    )
                )
            },
            confirmButton = {
                if (type is UnlockGoBackUiData.Type.NeedAbonement) {
                    // The subscription button appears only for the NeedAbonement type.
                    TextButton(onClick = { dispatchEvent(UIEvent.ClickGetAbonementButton) }) {
                        Text(text = stringResource(R.string.likes_get_abonement))
                    }
                }
                TextButton(onClick = { dispatchEvent(UIEvent.ClickPayGoBackButton) }) {
                    // With enough points the label offers to pay the cost; otherwise it offers
                    // coins, yet both send ClickPayGoBackButton.
                    Text(
                        text = stringResource(
                            if (type.isEnoughPoints) R.string.likes_go_back_pay else R.string.likes_get_coins,
                            type.cost
                        )
                    )
                }
            },
            dismissButton = {
                TextButton(onClick = { dispatchEvent(UIEvent.ClickCloseGoBackDialogButton) }) {
                    Text(text = stringResource(R.string.likes_close))
                }
            }
        )
    }

    private fun showMatch(match: ViewModel.Dialogs.MatchLikes) {
        // A dialog still held under MATCH_DIALOG, for example one restored with the fragment,
        // stops a second one from opening.
        if (childFragmentManager.findFragmentByTag(MATCH_DIALOG) != null) return
        val users = match.matchLikesDialogUsersData
        SympathyMatchDialogFragment().apply {
            matchData = SympathyMatchDialogFragment.Data(
                users.userPhotoUrl, users.memberPhotoUrl, users.isUserMale, users.isMemberMale
            )
            listener = object : SympathyMatchDialogFragment.ActionListener {
                override fun onClose() {
                    // Closing dismisses the dialog, then sends two events in this order: open the
                    // chat, then continue the game.
                    dismiss()
                    dispatchEvent(UIEvent.ClickOpenChatButton)
                    dispatchEvent(UIEvent.ClickMatchSympathyContinueButton)
                }

                override fun onContinue() {
                    // Only the continue event is sent here; this listener does not call dismiss.
                    dispatchEvent(UIEvent.ClickMatchSympathyContinueButton)
                }
            }
        }.show(childFragmentManager, MATCH_DIALOG)
    }

    /**
     * Hands out the banner's state for writing; a text set here shows for ERROR_SHOWN_MILLIS.
     */
    fun errorMessageState(): MutableState<String?> = errorMessage

    fun openChat(data: ChatFragment.InitialData) {
        // Opens the chat through the app's global routing, using the id and name from the initial
        // data.
        mainDependencies.globalRouting().navigateTo(RouteScreen.Chat(data.id, data.name))
    }

    fun openFilter() {
        mainDependencies.globalRouting().navigateTo(RouteScreen.SearchCriteria)
    }

    fun openProfile(data: ProfileInitialData) {
        // Uses displayTitle when the member has no userName.
        mainDependencies.globalRouting().navigateTo(RouteScreen.Profile(data.userName ?: data.displayTitle, data.id))
    }

    fun openUnlockLikes() {
        // Opens the dialog only if none is already held under UNLOCK_LIKES_DIALOG, so repeated
        // calls show one dialog.
        if (childFragmentManager.findFragmentByTag(UNLOCK_LIKES_DIALOG) == null) {
            UnlockLikesDialogFragment().show(childFragmentManager, UNLOCK_LIKES_DIALOG)
        }
    }

    fun openFullSizePhoto(title: String, urls: List<String>, position: Int) {
        // The extras hold the title, the starting index and the URL list as an ArrayList.
        startActivity(
            Intent(requireContext(), FullscreenPhotoActivity::class.java)
                .putExtra("title", title)
                .putExtra("start_position", position)
                .putStringArrayListExtra("list_urls", ArrayList(urls))
        )
    }

    fun openPushNotifySettings() {
        // Opens the system's notification settings for this app's package; on return, onResume
        // refreshes the warning.
        startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
        )
    }

    /**
     * The paywall: the server's paywall popup when it offered one, else the subscriptions.
     */
    fun openGetAbonement() {
        val dependencies = mainDependencies
        dependencies.popupStarter().show { dependencies.promoRouter().routeTo(PromoTarget.Abonement) }
    }

    /**
     * No ads come with the subscription, so this is the paywall too.
     */
    fun openStopAdvertising() = openGetAbonement()

    fun openGetCoins() {
        // Opens the billing activity in its in-app purchase mode to buy coins.
        InAppBillingActivity_.intent(this).mode(InAppBillingPresenter.Mode.INAPP).start()
    }

    /**
     * What the screen shows that the feature's state alone does not give.
     */
    class UIData {
        /**
         * The warning shown while like notifications can't reach the player, in the player's
         * words.
         */
        data class TurnOnPushNotificationsData(
            val isPushNotificationsEnabled: Boolean = true,
            val textTitleTurnOnPushStatus: String = "",
            val titleSwitchToOff: String = "",
            val buttonTurnOn: String = "",
        )
    }

    companion object {
        /**
         * Key of the game's child Cicerone in LocalCiceroneHolder; it is public so other classes
         * can name it.
         */
        const val CHILD_NAVIGATION = "GameOfSympathyContainerFragment"
        private const val MATCH_DIALOG = "SympathyMatchDialogFragment"
        private const val UNLOCK_LIKES_DIALOG = "UnlockLikesDialogFragment"
        /**
         * How long the error banner stays up: 3000 ms, that is 3 seconds.
         */
        private const val ERROR_SHOWN_MILLIS = 3000L
    }
}
