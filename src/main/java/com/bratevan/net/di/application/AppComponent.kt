/*
 * Declares the Dagger singleton graph fed by AppModule and RetrofitModule. Most members are
 * subcomponent factory methods: each call takes a screen module instance and returns a new
 * subcomponent that sees every binding of this graph plus its own module's. The remaining members
 * are provision methods that hand singletons to code outside injection. Because the component is
 * @Singleton, @Singleton providers in the two modules are built once per AppComponent instance and
 * shared by all subcomponents.
 */
package com.bratevan.net.di.application

import com.bratevan.net.data.settings.about.AboutAppDataStore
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

import com.bratevan.net.repositories.application.PrivateApplicationSettingsRepository
import com.bratevan.net.repositories.myprofile.MyProfileRepository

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
import com.bratevan.net.di.sendinggift.SendingGiftComponent
import com.bratevan.net.di.profile.ProfileComponent
import com.bratevan.net.di.profile.ProfileModule
import com.bratevan.net.di.main.MainComponent
import com.bratevan.net.di.main.popups.PopupsComponent
import com.bratevan.net.di.main.popups.PopupsModule
import com.bratevan.net.di.main.popups.trialtariff.TrialTariffPopupComponent
import com.bratevan.net.di.main.popups.trialtariff.TrialTariffPopupModule
import com.bratevan.net.di.main.MainModule
import com.bratevan.net.di.splashscreen.SplashComponent
import com.bratevan.net.di.splashscreen.SplashModule
import dagger.Component

import javax.inject.Singleton

/**
 * The graph of the older (G2) screens. ComponentsManager builds it once and keeps one subcomponent
 * per screen family; the app-wide objects come from the application's own graph through AppModule.
 */
@Singleton
@Component(modules = [AppModule::class, RetrofitModule::class])
interface AppComponent {
    /**
     * The module instance passed in is how per-screen arguments reach the subcomponent's graph.
     */
    fun pushNotificationsComponent(pushNotificationsModule: PushNotificationsModule): PushNotificationsComponent
    fun innerNotificationsComponent(innerNotificationsModule: InnerNotificationsModule): InnerNotificationsComponent
    /**
     * AboutAppComponent can reach the same AboutAppDataStore singleton that aboutAppDataStore()
     * returns.
     */
    fun aboutAppComponent(aboutAppModule: AboutAppModule): AboutAppComponent
    fun highlightedMemberComponent(highlightedMemberModule: HighlightedMemberModule): HighlightedMemberComponent
    fun inviteFriendsComponent(inviteFriendsModule: InviteFriendsModule): InviteFriendsComponent
    fun invisibleMemberComponent(invisibleMemberModule: InvisibleMemberModule): InvisibleMemberComponent
    fun mainWelcomeComponent(mainWelcomeModule: MainWelcomeModule): MainWelcomeComponent
    fun changeAppLocaleComponent(changeAppLocaleModule: ChangeAppLocaleModule): ChangeAppLocaleComponent
    fun confirmSocialNetworkComponent(confirmSocialNetworkModule: ConfirmSocialNetworkModule): ConfirmSocialNetworkComponent

    /**
     * Provision method: returns AppModule's singleton, built from SystemSettingsDataStore and a
     * schedulers provider.
     */
    fun privateApplicationSettingsRepository(): PrivateApplicationSettingsRepository
    /**
     * Returns the AboutAppDataStoreFactory instance AppModule builds once, with its locale state
     * and string provider.
     */
    fun aboutAppDataStore(): AboutAppDataStore

    // The member's own profile screen.
    fun myProfileRepository(): MyProfileRepository

    // The chat's screens (ComponentsManager hands them out).
    fun chatComponent(chatModule: ChatModule): ChatComponent
    /**
     * Its own module and scope, separate from chatComponent's; nothing here nests one inside the
     * other.
     */
    fun readyPhrasesComponent(readyPhrasesModule: ReadyPhrasesModule): ReadyPhrasesComponent
    fun chatUploadImageServiceComponent(chatUploadImageServiceModule: ChatUploadImageServiceModule): ChatUploadImageServiceComponent

    // The old generation's splash and main host (ComponentsManager hands them out).
    fun splashComponent(splashModule: SplashModule): SplashComponent
    /**
     * Like splashComponent, a new subcomponent per call; keeping one is up to the caller.
     */
    fun mainComponent(mainModule: MainModule): MainComponent

    // The server's popups (PopupsService) and the trial-tariff popup screens (ComponentsManager hands them out).
    fun popupsComponent(popupsModule: PopupsModule): PopupsComponent
    /**
     * Sits beside popupsComponent as its own factory, not nested under it.
     */
    fun trialTariffPopupComponent(trialTariffPopupModule: TrialTariffPopupModule): TrialTariffPopupComponent

    // The old screens' smaller scopes: the sympathy game, the match dialog, the top-member dialog and
    // sending a gift.
    fun gameOfSympathyComponent(gameOfSympathyModule: GameOfSympathyModule): GameOfSympathyComponent
    /**
     * Each call returns a fresh subcomponent, so repeated dialogs get fresh screen-scoped objects
     * unless the caller keeps one.
     */
    fun likeMatchComponent(likeMatchModule: LikeMatchModule): LikeMatchComponent
    fun topMemberComponent(topMemberModule: TopMemberModule): TopMemberComponent
    /**
     * No module instance is passed, so its modules, if any, need no constructor arguments.
     */
    fun sendingGiftComponent(): SendingGiftComponent
    /**
     * Through this graph the profile subcomponent can reach any AppModule singleton, such as the
     * shared Router.
     */
    fun profileComponent(profileModule: ProfileModule): ProfileComponent

    // The purchase screen (ComponentsManager hands it out).
    fun inAppBillingComponent(inAppBillingModule: com.bratevan.net.di.inappbilling.InAppBillingModule): com.bratevan.net.di.inappbilling.InAppBillingComponent
}
