/*
 * Owns the application's Dagger graph, built once when the manager is constructed, and hands out
 * subcomponents of it with three kinds of lifetime. Cached ones sit in nullable fields that a
 * getter fills on first use and that a reset or clear method sets back to null, so the next getter
 * call builds a fresh graph; those without such a method live as long as the manager. Per-call
 * ones are built anew on every get, so callers must keep the instance they receive.
 * popupsComponent is built once on first read and never replaced, and the search-filter graph is a
 * separate Dagger component outside appComponent.
 */
package com.bratevan.net.di

import com.bratevan.net.ContextHolder
import com.bratevan.net.di.application.AppComponent
import com.bratevan.net.di.application.AppModule
import com.bratevan.net.di.application.DaggerAppComponent
import com.bratevan.net.di.application.retrofit.RetrofitModule
import com.bratevan.net.di.innernotification.InnerNotificationsComponent
import com.bratevan.net.di.innernotification.InnerNotificationsModule
import com.bratevan.net.di.invitefriends.InviteFriendsComponent
import com.bratevan.net.di.invitefriends.InviteFriendsModule
import com.bratevan.net.di.main.welcome.MainWelcomeComponent
import com.bratevan.net.di.main.welcome.MainWelcomeModule
import com.bratevan.net.di.myprofile.confirmsocialnetwork.ConfirmSocialNetworkComponent
import com.bratevan.net.di.myprofile.confirmsocialnetwork.ConfirmSocialNetworkModule
import com.bratevan.net.di.myprofile.highlightedmember.HighlightedMemberComponent
import com.bratevan.net.di.myprofile.highlightedmember.HighlightedMemberModule
import com.bratevan.net.di.myprofile.invisiblemember.InvisibleMemberComponent
import com.bratevan.net.di.myprofile.invisiblemember.InvisibleMemberModule
import com.bratevan.net.di.pushnotifications.PushNotificationsComponent
import com.bratevan.net.di.pushnotifications.PushNotificationsModule
import com.bratevan.net.di.settings.about.AboutAppComponent
import com.bratevan.net.di.settings.about.AboutAppModule
import com.bratevan.net.di.settings.changeapplocale.ChangeAppLocaleComponent
import com.bratevan.net.di.settings.changeapplocale.ChangeAppLocaleModule
import com.bratevan.net.di.chat.ChatComponent
import com.bratevan.net.di.chat.ChatModule
import com.bratevan.net.di.chat.readyphrases.ReadyPhrasesComponent
import com.bratevan.net.di.chat.readyphrases.ReadyPhrasesModule
import com.bratevan.net.di.chat.uploadimage.ChatUploadImageServiceComponent
import com.bratevan.net.di.chat.uploadimage.ChatUploadImageServiceModule
import com.bratevan.net.di.gameofsympathy.GameOfSympathyComponent
import com.bratevan.net.di.gameofsympathy.GameOfSympathyModule
import com.bratevan.net.di.likematch.LikeMatchComponent
import com.bratevan.net.di.likematch.LikeMatchModule
import com.bratevan.net.di.myprofile.topmember.TopMemberComponent
import com.bratevan.net.di.myprofile.topmember.TopMemberModule
import com.bratevan.net.di.profile.ProfileComponent
import com.bratevan.net.di.profile.ProfileModule
import com.bratevan.net.di.main.MainComponent
import com.bratevan.net.di.main.MainModule
import com.bratevan.net.di.main.popups.PopupsComponent
import com.bratevan.net.di.main.popups.PopupsModule
import com.bratevan.net.di.main.popups.trialtariff.TrialTariffPopupComponent
import com.bratevan.net.di.main.popups.trialtariff.TrialTariffPopupModule
import com.bratevan.net.di.splashscreen.SplashComponent
import com.bratevan.net.di.splashscreen.SplashModule
import com.bratevan.net.utils.command.UserCommand

class ComponentsManager(
    private val contextHolder: ContextHolder,
    private val userCommand: UserCommand
) {

    /**
     * Built eagerly, so the context and UserCommand given to the constructor are fixed for every
     * subcomponent derived from it.
     */
    private val appComponent: AppComponent = DaggerAppComponent.builder()
            .appModule(AppModule(contextHolder))
            .retrofitModule(RetrofitModule(userCommand))
            .build()
    private var aboutAppComponent: AboutAppComponent? = null
    /**
     * The next getAboutAppComponent call builds a new component; holders of the old one keep using
     * it.
     */
    fun resetAboutAppComponent() {
        aboutAppComponent = null
    }

    /**
     * These cached components have no reset method here, so each is built at most once per
     * manager.
     */
    private var confirmSocialNetworkComponent: ConfirmSocialNetworkComponent? = null
    private var inviteFriendsComponent: InviteFriendsComponent? = null
    private var innerNotificationsComponent: InnerNotificationsComponent? = null
    private var pushNotificationsComponent: PushNotificationsComponent? = null
    /**
     * After this, getPushNotificationsComponent builds a new graph, so state held in the previous
     * one is not shared with later callers.
     */
    fun resetPushNotificationsComponent() {
        pushNotificationsComponent = null
    }

    private var highlightedMemberComponent: HighlightedMemberComponent? = null
    private var invisibleMemberComponent: InvisibleMemberComponent? = null
    private var changeAppLocaleComponent: ChangeAppLocaleComponent? = null
    private var mainWelcomeComponent: MainWelcomeComponent? = null
    // The gay-block editor, gay-data capture and install-referrer receiver have no screens in the
    // tree, and the developer's request-log screens build their stores themselves, so their
    // components are not part of this graph.

    fun getAboutAppComponent(): AboutAppComponent {
        if (aboutAppComponent == null) {
            // A fresh AboutAppModule is passed each time a component is built; a cached component
            // keeps the one it was built with.
            aboutAppComponent = appComponent.aboutAppComponent(AboutAppModule())
        }
        // The cast is needed because a mutable property cannot be smart-cast after the null check;
        // the field was just assigned, so it is not null here.
        return aboutAppComponent as AboutAppComponent
    }

    /**
     * Returns the single root graph built in the constructor; every call gives the same instance.
     */
    fun getAppComponent(): AppComponent {
        return appComponent
    }

    fun getChangeAppLocaleComponent(): ChangeAppLocaleComponent {
        if (changeAppLocaleComponent == null) {
            changeAppLocaleComponent =
                    appComponent.changeAppLocaleComponent(ChangeAppLocaleModule())
        }
        return changeAppLocaleComponent as ChangeAppLocaleComponent
    }

    fun getConfirmSocialNetworkComponent(): ConfirmSocialNetworkComponent {
        if (confirmSocialNetworkComponent == null) {
            confirmSocialNetworkComponent =
                    appComponent.confirmSocialNetworkComponent(ConfirmSocialNetworkModule())
        }
        return confirmSocialNetworkComponent as ConfirmSocialNetworkComponent
    }

    fun getHighlightedMemberComponent(): HighlightedMemberComponent {
        if (highlightedMemberComponent == null) {
            highlightedMemberComponent =
                    appComponent.highlightedMemberComponent(HighlightedMemberModule())
        }
        return highlightedMemberComponent as HighlightedMemberComponent
    }

    fun getInnerNotificationsComponent(): InnerNotificationsComponent {
        if (innerNotificationsComponent == null) {
            innerNotificationsComponent =
                    appComponent.innerNotificationsComponent(InnerNotificationsModule())
        }
        return innerNotificationsComponent as InnerNotificationsComponent
    }

    fun getInvisibleMemberComponent(): InvisibleMemberComponent {
        if (invisibleMemberComponent == null) {
            invisibleMemberComponent =
                    appComponent.invisibleMemberComponent(InvisibleMemberModule())
        }
        return invisibleMemberComponent as InvisibleMemberComponent
    }

    fun getInviteFriendsComponent(): InviteFriendsComponent {
        if (inviteFriendsComponent == null) {
            inviteFriendsComponent =
                    appComponent.inviteFriendsComponent(InviteFriendsModule())
        }
        return inviteFriendsComponent as InviteFriendsComponent
    }

    fun getMainWelcomeComponent(): MainWelcomeComponent {
        if (mainWelcomeComponent == null) {
            mainWelcomeComponent =
                    appComponent.mainWelcomeComponent(MainWelcomeModule())
        }
        return mainWelcomeComponent as MainWelcomeComponent
    }

    fun getPushNotificationsComponent(): PushNotificationsComponent {
        // Built from a new PushNotificationsModule on the first call after construction or after
        // resetPushNotificationsComponent.
        if (pushNotificationsComponent == null) {
            pushNotificationsComponent =
                    appComponent.pushNotificationsComponent(PushNotificationsModule())
        }
        return pushNotificationsComponent as PushNotificationsComponent
    }

    /**
     * A new graph for each chat screen, so one chat's lists and restrictions never reach another.
     */
    fun getChatComponent(): ChatComponent {
        // Each call returns a distinct instance; calling it twice for one screen gives two
        // unrelated graphs.
        return appComponent.chatComponent(ChatModule())
    }

    /**
     * A new graph for each ready-phrase dialog.
     */
    fun getReadyPhrasesComponent(): ReadyPhrasesComponent {
        return appComponent.readyPhrasesComponent(ReadyPhrasesModule())
    }

    /**
     * Built when the upload service starts and kept until it stops
     * (clearChatUploadImageServiceComponent), so all uploads of that run share it.
     */
    var chatUploadImageServiceComponent: ChatUploadImageServiceComponent? = null
        get() {
            // The getter builds a component whenever the field is null, so reads never yield null
            // despite the nullable type; after clearChatUploadImageServiceComponent the next read
            // starts a new one.
            if (field == null) {
                field = appComponent.chatUploadImageServiceComponent(ChatUploadImageServiceModule())
            }
            return field
        }
        /**
         * The private setter means only the clear method below can drop it.
         */
        private set

    fun clearChatUploadImageServiceComponent() {
        // Sets the backing field through the private setter; the component is rebuilt on the next
        // read of the property, not here.
        chatUploadImageServiceComponent = null
    }

    /**
     * A new graph for each splash screen, so every start checks for an update afresh.
     */
    private var searchFilterComponent: com.bratevan.net.di.searchfilter.SearchFilterComponent? = null

    fun getSearchFilterComponent(): com.bratevan.net.di.searchfilter.SearchFilterComponent {
        if (searchFilterComponent == null) {
            // Built with its own builder instead of from appComponent, with the context, a
            // UserRepository constructed here from userCommand and a new AppSchedulersProvider; it
            // is cached and no method here clears it.
            searchFilterComponent = com.bratevan.net.di.searchfilter.DaggerSearchFilterComponent.builder()
                    .context(contextHolder.context)
                    .userRepository(com.bratevan.net.repositories.user.UserRepository(userCommand))
                    .schedulersProvider(com.bratevan.net.presentation.common.AppSchedulersProvider())
                    .build()
        }
        return searchFilterComponent as com.bratevan.net.di.searchfilter.SearchFilterComponent
    }

    fun getSplashComponent(): SplashComponent {
        // Returns a new graph on every call, unlike searchFilterComponent above, which is kept
        // once built.
        return appComponent.splashComponent(SplashModule())
    }

    /**
     * A new graph for each main host; its interactor lives as long as the activity.
     */
    fun getMainComponent(): MainComponent {
        return appComponent.mainComponent(MainModule())
    }

    /**
     * A new graph for each sympathy game screen; its interactor lives as long as the screen.
     */
    fun getGameOfSympathyComponent(): GameOfSympathyComponent {
        return appComponent.gameOfSympathyComponent(GameOfSympathyModule())
    }

    /**
     * A new graph for each match dialog.
     */
    fun getLikeMatchComponent(): LikeMatchComponent {
        return appComponent.likeMatchComponent(LikeMatchModule())
    }

    /**
     * A new graph for each old profile screen (ProfileActivity).
     */
    fun getProfileComponent(): ProfileComponent {
        return appComponent.profileComponent(ProfileModule())
    }

    /**
     * A new graph for each top-member dialog.
     */
    fun getTopMemberComponent(): TopMemberComponent {
        return appComponent.topMemberComponent(TopMemberModule())
    }

    /**
     * One graph for the popups service while it runs; its interactor keeps the polling state.
     */
    val popupsComponent: PopupsComponent by lazy { appComponent.popupsComponent(PopupsModule()) }

    /**
     * One graph for the trial-tariff popup while it is shown (its dialog and activities share the
     * billing data); cleared when the popup closes.
     */
    private var trialTariffPopupComponentCache: TrialTariffPopupComponent? = null

    /**
     * The elvis operator returns the cached graph, or builds one and stores it through also; after
     * clearTrialTariffPopupComponent the next read builds a new one, so the dialog and activities
     * share data only between two clears.
     */
    val trialTariffPopupComponent: TrialTariffPopupComponent
        get() = trialTariffPopupComponentCache
                ?: appComponent.trialTariffPopupComponent(TrialTariffPopupModule()).also { trialTariffPopupComponentCache = it }

    /**
     * Without this call, the next trial-tariff popup would reuse the previous popup's component
     * and whatever state it holds.
     */
    fun clearTrialTariffPopupComponent() {
        trialTariffPopupComponentCache = null
    }

    /**
     * One graph for the purchase screen while it is open (kept across its re-creation), built for
     * the member it sells to; cleared when the screen closes.
     */
    private var inAppBillingComponent: com.bratevan.net.di.inappbilling.InAppBillingComponent? = null

    /**
     * The userCommand parameter shadows the constructor property and is used only when the cache
     * is empty: if a first call passes command A and a second passes B before
     * clearInAppBillingComponent, the second still gets the component built with A.
     */
    fun getInAppBillingComponent(userCommand: UserCommand): com.bratevan.net.di.inappbilling.InAppBillingComponent {
        if (inAppBillingComponent == null) {
            inAppBillingComponent = appComponent.inAppBillingComponent(com.bratevan.net.di.inappbilling.InAppBillingModule(userCommand))
        }
        return inAppBillingComponent as com.bratevan.net.di.inappbilling.InAppBillingComponent
    }

    fun clearInAppBillingComponent() {
        // After this, the next getInAppBillingComponent call builds with the UserCommand it
        // receives.
        inAppBillingComponent = null
    }
}
