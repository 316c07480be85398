/*
 * Holds Moxy's lookup tables for the app: view-state providers keyed by presenter class, presenter
 * binders keyed by activity and fragment classes, and view-state strategies keyed by their own
 * class. All three maps are filled in the static initializer, so the first use of the class
 * creates every provider, binder and strategy listed, and the static methods afterwards only read
 * the maps. Lookups match the exact Class given, so a class that is not listed, including a
 * subclass of a listed one, gets null.
 */
package com.arellomobile.mvp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Only static members; the JVM runs the initializer below once, before the first of these methods
 * runs.
 */
public final class MoxyReflector {
	/**
	 * Values are typed Object; getViewState casts them to ViewStateProvider when read.
	 */
	private static Map<Class<?>, Object> sViewStateProviders;
	/**
	 * Each value is the list of binders for one class; each list built here has one element.
	 */
	private static Map<Class<?>, List<Object>> sPresenterBinders;
	/**
	 * One instance per strategy class, handed to every caller that asks for it.
	 */
	private static Map<Class<?>, Object> sStrategies;

	static {
		// The maps are assigned and filled only inside this initializer, and no method here writes
		// to them afterwards.
		sViewStateProviders = new HashMap<>();
		// Each put creates its provider at once, so initializing this class also loads every
		// presenter and provider class named in this block. A constructor that throws here fails
		// the whole class initialization: Java reports ExceptionInInitializerError on the first
		// use and NoClassDefFoundError on later uses, and none of the three maps can be read.
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.AddAvatarPresenter.class, new com.bratevan.net.mvp.presenters.AddAvatarPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.AddSocialNetworkPhotoPresenter.class, new com.bratevan.net.mvp.presenters.AddSocialNetworkPhotoPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.AuthPresenter.class, new com.bratevan.net.mvp.presenters.AuthPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.BoldMemberDialogPresenter.class, new com.bratevan.net.mvp.presenters.BoldMemberDialogPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.ChangeAvatarPresenter.class, new com.bratevan.net.mvp.presenters.ChangeAvatarPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.ClientVersionOutdatedPresenter.class, new com.bratevan.net.mvp.presenters.ClientVersionOutdatedPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.CouponActivatePresenter.class, new com.bratevan.net.mvp.presenters.CouponActivatePresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.EmailVerifiedPresenter.class, new com.bratevan.net.mvp.presenters.EmailVerifiedPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.FilterSearchMemberPresenter.class, new com.bratevan.net.mvp.presenters.FilterSearchMemberPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.FullScreenImageGalleryPresenter.class, new com.bratevan.net.mvp.presenters.FullScreenImageGalleryPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.GameOfSympathyMatchPresenter.class, new com.bratevan.net.mvp.presenters.GameOfSympathyMatchPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.GameOfSympathyPresenter.class, new com.bratevan.net.mvp.presenters.GameOfSympathyPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.GiftsPresenter.class, new com.bratevan.net.mvp.presenters.GiftsPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.HelpPresenter.class, new com.bratevan.net.mvp.presenters.HelpPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.InvisibleMemberDialogPresenter.class, new com.bratevan.net.mvp.presenters.InvisibleMemberDialogPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.MemberListPresenter.class, new com.bratevan.net.mvp.presenters.MemberListPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.MessageToSupportPresenter.class, new com.bratevan.net.mvp.presenters.MessageToSupportPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.MyGuestsPresenter.class, new com.bratevan.net.mvp.presenters.MyGuestsPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.MyPhotosPresenter.class, new com.bratevan.net.mvp.presenters.MyPhotosPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.MyProfilePresenter.class, new com.bratevan.net.mvp.presenters.MyProfilePresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.PermissionsPresenter.class, new com.bratevan.net.mvp.presenters.PermissionsPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.ProfileContextDialogPresenter.class, new com.bratevan.net.mvp.presenters.ProfileContextDialogPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.ProfilePresenter.class, new com.bratevan.net.mvp.presenters.ProfilePresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.PropertiesPresenter.class, new com.bratevan.net.mvp.presenters.PropertiesPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.PropertyListPresenter.class, new com.bratevan.net.mvp.presenters.PropertyListPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.RatingsPresenter.class, new com.bratevan.net.mvp.presenters.RatingsPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.RecoveryPasswordPresenter.class, new com.bratevan.net.mvp.presenters.RecoveryPasswordPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.ResultCouponActivatePresenter.class, new com.bratevan.net.mvp.presenters.ResultCouponActivatePresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.ReturnToProfilePresenter.class, new com.bratevan.net.mvp.presenters.ReturnToProfilePresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.ReviewsDialogPresenter.class, new com.bratevan.net.mvp.presenters.ReviewsDialogPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.SendGiftPresenter.class, new com.bratevan.net.mvp.presenters.SendGiftPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.ServiceUnavailablePresenter.class, new com.bratevan.net.mvp.presenters.ServiceUnavailablePresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.SettingsAboutMemberPresenter.class, new com.bratevan.net.mvp.presenters.SettingsAboutMemberPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.SettingsChangeEmailPresenter.class, new com.bratevan.net.mvp.presenters.SettingsChangeEmailPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.SettingsChangePasswordPresenter.class, new com.bratevan.net.mvp.presenters.SettingsChangePasswordPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.SettingsDeveloperPresenter.class, new com.bratevan.net.mvp.presenters.SettingsDeveloperPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.SettingsLogoutPresenter.class, new com.bratevan.net.mvp.presenters.SettingsLogoutPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.SettingsNotificationPresenter.class, new com.bratevan.net.mvp.presenters.SettingsNotificationPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.SettingsPresenter.class, new com.bratevan.net.mvp.presenters.SettingsPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.SignInPresenter.class, new com.bratevan.net.mvp.presenters.SignInPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.SignUpPresenter.class, new com.bratevan.net.mvp.presenters.SignUpPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.SuggestSendPresenter.class, new com.bratevan.net.mvp.presenters.SuggestSendPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.SympathyPresenter.class, new com.bratevan.net.mvp.presenters.SympathyPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.TopMemberPresenter.class, new com.bratevan.net.mvp.presenters.TopMemberPresenter$$ViewStateProvider());
		// The key is the full class, not its simple name, so classes from subpackages sit in the
		// same map without any clash.
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.phoneverify.CountryPhoneCodeListPresenter.class, new com.bratevan.net.mvp.presenters.phoneverify.CountryPhoneCodeListPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.phoneverify.EnterPhoneNumberPresenter.class, new com.bratevan.net.mvp.presenters.phoneverify.EnterPhoneNumberPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.phoneverify.EnterVerifyCodePresenter.class, new com.bratevan.net.mvp.presenters.phoneverify.EnterVerifyCodePresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.polls.AnsweredPollsPresenter.class, new com.bratevan.net.mvp.presenters.polls.AnsweredPollsPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.polls.NewPollsPresenter.class, new com.bratevan.net.mvp.presenters.polls.NewPollsPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.polls.PollDetailsPresenter.class, new com.bratevan.net.mvp.presenters.polls.PollDetailsPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.polls.PollsPresenter.class, new com.bratevan.net.mvp.presenters.polls.PollsPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.presentation.chat.ChatPresenter.class, new com.bratevan.net.presentation.chat.ChatPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.presentation.chat.chatrestrictions.SuggestedMessagePresenter.class, new com.bratevan.net.presentation.chat.chatrestrictions.SuggestedMessagePresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesPresenter.class, new com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.presentation.inappbilling.InAppBillingPresenter.class, new com.bratevan.net.presentation.inappbilling.InAppBillingPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.presentation.likematch.LikeMatchPresenter.class, new com.bratevan.net.presentation.likematch.LikeMatchPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.presentation.main.MainPresenter.class, new com.bratevan.net.presentation.main.MainPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.presentation.myprofile.confirmsocialnetwork.ConfirmSocialNetworkPresenter.class, new com.bratevan.net.presentation.myprofile.confirmsocialnetwork.ConfirmSocialNetworkPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.presentation.myprofile.searchcriteria.SearchCriteriaPresenter.class, new com.bratevan.net.presentation.myprofile.searchcriteria.SearchCriteriaPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.presentation.settings.about.AboutAppPresenter.class, new com.bratevan.net.presentation.settings.about.AboutAppPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.presentation.settings.changeapplocale.ChangeAppLocalePresenter.class, new com.bratevan.net.presentation.settings.changeapplocale.ChangeAppLocalePresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.presentation.splash.SplashPresenter.class, new com.bratevan.net.presentation.splash.SplashPresenter$$ViewStateProvider());
		// A presenter class left out of this block gets null from getViewState.
		sViewStateProviders.put(com.bratevan.net.presentation.updateapp.UpdateAppPresenter.class, new com.bratevan.net.presentation.updateapp.UpdateAppPresenter$$ViewStateProvider());

		// The order of the three blocks does not affect lookups, since the whole initializer
		// finishes before any method can run.
		sPresenterBinders = new HashMap<>();
		// The explicit Object type argument makes each list a List<Object>, the map's value type.
		// Lists from Arrays.asList are fixed-size, so a caller that adds to or removes from a
		// returned list gets UnsupportedOperationException.
		sPresenterBinders.put(com.bratevan.net.presentation.chat.ChatActivity.class, Arrays.<Object>asList(new com.bratevan.net.presentation.chat.ChatActivity$$PresentersBinder()));
		// This EmailVerifiedFragment and the one in ui.fragments.messages further down are two
		// different keys, each with its own binder.
		sPresenterBinders.put(com.bratevan.net.presentation.chat.chatrestrictions.EmailVerifiedFragment.class, Arrays.<Object>asList(new com.bratevan.net.presentation.chat.chatrestrictions.EmailVerifiedFragment$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.presentation.chat.chatrestrictions.SendSuggestMessageFragment.class, Arrays.<Object>asList(new com.bratevan.net.presentation.chat.chatrestrictions.SendSuggestMessageFragment$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesDialogFragment.class, Arrays.<Object>asList(new com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesDialogFragment$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.presentation.inappbilling.InAppBillingActivity.class, Arrays.<Object>asList(new com.bratevan.net.presentation.inappbilling.InAppBillingActivity$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.presentation.likematch.LikeMatchDialogFragment.class, Arrays.<Object>asList(new com.bratevan.net.presentation.likematch.LikeMatchDialogFragment$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.presentation.main.MainActivity.class, Arrays.<Object>asList(new com.bratevan.net.presentation.main.MainActivity$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.presentation.main.polls.AnsweredPollsFragment.class, Arrays.<Object>asList(new com.bratevan.net.presentation.main.polls.AnsweredPollsFragment$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.presentation.main.polls.NewPollsFragment.class, Arrays.<Object>asList(new com.bratevan.net.presentation.main.polls.NewPollsFragment$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.presentation.main.polls.PollDetailsFragment.class, Arrays.<Object>asList(new com.bratevan.net.presentation.main.polls.PollDetailsFragment$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.presentation.main.polls.PollsFragment.class, Arrays.<Object>asList(new com.bratevan.net.presentation.main.polls.PollsFragment$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.presentation.myprofile.confirmsocialnetwork.ConfirmSocialNetworkDialogFragment.class, Arrays.<Object>asList(new com.bratevan.net.presentation.myprofile.confirmsocialnetwork.ConfirmSocialNetworkDialogFragment$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.presentation.myprofile.searchcriteria.SearchCriteriaActivity.class, Arrays.<Object>asList(new com.bratevan.net.presentation.myprofile.searchcriteria.SearchCriteriaActivity$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.presentation.settings.about.AboutAppActivity.class, Arrays.<Object>asList(new com.bratevan.net.presentation.settings.about.AboutAppActivity$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.presentation.settings.changeapplocale.ChangeAppLocaleActivity.class, Arrays.<Object>asList(new com.bratevan.net.presentation.settings.changeapplocale.ChangeAppLocaleActivity$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.presentation.updateapp.UpdateAppActivity.class, Arrays.<Object>asList(new com.bratevan.net.presentation.updateapp.UpdateAppActivity$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.activities.AddAvatarActivity.class, Arrays.<Object>asList(new com.bratevan.net.ui.activities.AddAvatarActivity$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.activities.AddSocialNetworkPhotoActivity.class, Arrays.<Object>asList(new com.bratevan.net.ui.activities.AddSocialNetworkPhotoActivity$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.activities.AuthActivity.class, Arrays.<Object>asList(new com.bratevan.net.ui.activities.AuthActivity$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.activities.ChangeAvatarActivity.class, Arrays.<Object>asList(new com.bratevan.net.ui.activities.ChangeAvatarActivity$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.activities.ClientVersionOutdatedActivity.class, Arrays.<Object>asList(new com.bratevan.net.ui.activities.ClientVersionOutdatedActivity$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.activities.FilterSearchMemberActivity.class, Arrays.<Object>asList(new com.bratevan.net.ui.activities.FilterSearchMemberActivity$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.activities.FilterSearchMemberFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.activities.FilterSearchMemberFragment$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.activities.FullScreenImageGalleryActivity.class, Arrays.<Object>asList(new com.bratevan.net.ui.activities.FullScreenImageGalleryActivity$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.activities.LoginActivity.class, Arrays.<Object>asList(new com.bratevan.net.ui.activities.LoginActivity$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.activities.MessageToSupportActivity.class, Arrays.<Object>asList(new com.bratevan.net.ui.activities.MessageToSupportActivity$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.activities.PermissionsActivity.class, Arrays.<Object>asList(new com.bratevan.net.ui.activities.PermissionsActivity$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.activities.ProfileActivity.class, Arrays.<Object>asList(new com.bratevan.net.ui.activities.ProfileActivity$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.activities.PropertiesActivity.class, Arrays.<Object>asList(new com.bratevan.net.ui.activities.PropertiesActivity$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.activities.PropertyListActivity.class, Arrays.<Object>asList(new com.bratevan.net.ui.activities.PropertyListActivity$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.activities.RegistrationActivity.class, Arrays.<Object>asList(new com.bratevan.net.ui.activities.RegistrationActivity$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.activities.ReturnToProfileActivity.class, Arrays.<Object>asList(new com.bratevan.net.ui.activities.ReturnToProfileActivity$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.activities.ServiceTemporarilyUnavailableActivity.class, Arrays.<Object>asList(new com.bratevan.net.ui.activities.ServiceTemporarilyUnavailableActivity$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.activities.SplashActivity.class, Arrays.<Object>asList(new com.bratevan.net.ui.activities.SplashActivity$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.activities.settings.CouponActivateActivity.class, Arrays.<Object>asList(new com.bratevan.net.ui.activities.settings.CouponActivateActivity$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.activities.settings.SettingsAboutMemberActivity.class, Arrays.<Object>asList(new com.bratevan.net.ui.activities.settings.SettingsAboutMemberActivity$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.activities.settings.SettingsChangeEmailActivity.class, Arrays.<Object>asList(new com.bratevan.net.ui.activities.settings.SettingsChangeEmailActivity$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.activities.settings.SettingsChangePasswordActivity.class, Arrays.<Object>asList(new com.bratevan.net.ui.activities.settings.SettingsChangePasswordActivity$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.activities.settings.SettingsCheckboxActivity.class, Arrays.<Object>asList(new com.bratevan.net.ui.activities.settings.SettingsCheckboxActivity$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.activities.settings.SettingsDefaultActivity.class, Arrays.<Object>asList(new com.bratevan.net.ui.activities.settings.SettingsDefaultActivity$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.activities.settings.SettingsDeveloperActivity.class, Arrays.<Object>asList(new com.bratevan.net.ui.activities.settings.SettingsDeveloperActivity$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.activities.settings.SettingsInnerNotificationsActivity.class, Arrays.<Object>asList(new com.bratevan.net.ui.activities.settings.SettingsInnerNotificationsActivity$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.activities.settings.SettingsLogoutActivity.class, Arrays.<Object>asList(new com.bratevan.net.ui.activities.settings.SettingsLogoutActivity$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.activities.settings.SettingsPushNotificationsActivity.class, Arrays.<Object>asList(new com.bratevan.net.ui.activities.settings.SettingsPushNotificationsActivity$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.fragments.GameOfSympathyMatchDialogFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.GameOfSympathyMatchDialogFragment$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.fragments.login.RecoveryPasswordFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.login.RecoveryPasswordFragment$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.fragments.main.ContactsFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.main.ContactsFragment$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.fragments.main.GameOfSympathyFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.main.GameOfSympathyFragment$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.fragments.main.GiftsFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.main.GiftsFragment$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.fragments.main.HelpFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.main.HelpFragment$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.fragments.main.MembersListFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.main.MembersListFragment$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.fragments.main.MyGuestsFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.main.MyGuestsFragment$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.fragments.main.MyPhotosFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.main.MyPhotosFragment$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.fragments.main.MyProfileFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.main.MyProfileFragment$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.fragments.main.ProfileContextDialogFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.main.ProfileContextDialogFragment$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.fragments.main.SendGiftDialogFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.main.SendGiftDialogFragment$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.fragments.main.SettingsFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.main.SettingsFragment$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.fragments.main.SympathyFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.main.SympathyFragment$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.fragments.main.TopMemberDialogFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.main.TopMemberDialogFragment$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.fragments.main.boldmemberdialog.BoldMemberConfirmFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.main.boldmemberdialog.BoldMemberConfirmFragment$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.fragments.main.boldmemberdialog.BoldMemberDialogFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.main.boldmemberdialog.BoldMemberDialogFragment$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.fragments.main.boldmemberdialog.BoldMemberInfoFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.main.boldmemberdialog.BoldMemberInfoFragment$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.fragments.main.invisiblememberdialog.InvisibleMemberConfirmFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.main.invisiblememberdialog.InvisibleMemberConfirmFragment$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.fragments.main.invisiblememberdialog.InvisibleMemberDialogFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.main.invisiblememberdialog.InvisibleMemberDialogFragment$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.fragments.main.invisiblememberdialog.InvisibleMemberInfoFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.main.invisiblememberdialog.InvisibleMemberInfoFragment$$PresentersBinder()));
		// Which of the two EmailVerifiedFragment entries a lookup finds depends only on which
		// class the caller passes.
		sPresenterBinders.put(com.bratevan.net.ui.fragments.messages.EmailVerifiedFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.messages.EmailVerifiedFragment$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.fragments.messages.SuggestSendFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.messages.SuggestSendFragment$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.fragments.phoneverify.CountryPhoneCodeListFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.phoneverify.CountryPhoneCodeListFragment$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.fragments.phoneverify.EnterVerifyCodeFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.phoneverify.EnterVerifyCodeFragment$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.fragments.phoneverify.PhoneVerifyFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.phoneverify.PhoneVerifyFragment$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.fragments.settings.ChangeEmailDialogFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.settings.ChangeEmailDialogFragment$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.fragments.settings.RatingsDialogFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.settings.RatingsDialogFragment$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.fragments.settings.ResultCouponActivateDialogFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.settings.ResultCouponActivateDialogFragment$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.fragments.settings.ReviewsDialogFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.settings.ReviewsDialogFragment$$PresentersBinder()));
		// A view class left out of this block gets null from getPresenterBinders, not an empty
		// list.
		sPresenterBinders.put(com.bratevan.net.ui.fragments.settings.SettingsDefaultDialogFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.settings.SettingsDefaultDialogFragment$$PresentersBinder()));

		// Five strategies, each created once here.
		sStrategies = new HashMap<>();
		// getStrategy returns this same object every time, so any state it keeps is shared by all
		// view states that use AddToEndSingleStrategy.
		sStrategies.put(com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class, new com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy());
		sStrategies.put(com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class, new com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy());
		sStrategies.put(com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class, new com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy());
		sStrategies.put(com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy.class, new com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy());
		sStrategies.put(com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class, new com.arellomobile.mvp.viewstate.strategy.SkipStrategy());
	}

	/**
	 * Example: SignInPresenter.class returns whatever its provider's getViewState gives, while a
	 * subclass of SignInPresenter returns null, because HashMap matches Class keys by equality and
	 * Class equality is identity.
	 */
	public static Object getViewState(Class<?> presenterClass) {
		// The map is read without a lock; it is written only during class initialization.
		ViewStateProvider viewStateProvider = (ViewStateProvider) sViewStateProviders.get(presenterClass);
		if (viewStateProvider == null) {
			return null;
		}

		return viewStateProvider.getViewState();
	}

	/**
	 * Returns the stored list itself, not a copy; for example MainActivity.class gives a
	 * one-element list and Object.class gives null.
	 */
	public static List<Object> getPresenterBinders(Class<?> delegated) {
		return sPresenterBinders.get(delegated);
	}

	/**
	 * Returns the shared instance for the exact strategy class, or null for any class outside the
	 * five listed.
	 */
	public static Object getStrategy(Class<?> strategyClass) {
		return sStrategies.get(strategyClass);
	}
}
