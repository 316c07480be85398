package com.arellomobile.mvp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MoxyReflector {
	private static Map<Class<?>, Object> sViewStateProviders;
	private static Map<Class<?>, List<Object>> sPresenterBinders;
	private static Map<Class<?>, Object> sStrategies;

	static {
		sViewStateProviders = new HashMap<>();
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.AddAvatarPresenter.class, new com.bratevan.net.mvp.presenters.AddAvatarPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.CouponActivatePresenter.class, new com.bratevan.net.mvp.presenters.CouponActivatePresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.FullScreenImageGalleryPresenter.class, new com.bratevan.net.mvp.presenters.FullScreenImageGalleryPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.PermissionsPresenter.class, new com.bratevan.net.mvp.presenters.PermissionsPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.ResultCouponActivatePresenter.class, new com.bratevan.net.mvp.presenters.ResultCouponActivatePresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.SettingsChangeEmailPresenter.class, new com.bratevan.net.mvp.presenters.SettingsChangeEmailPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.SettingsChangePasswordPresenter.class, new com.bratevan.net.mvp.presenters.SettingsChangePasswordPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.SettingsLogoutPresenter.class, new com.bratevan.net.mvp.presenters.SettingsLogoutPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.SettingsNotificationPresenter.class, new com.bratevan.net.mvp.presenters.SettingsNotificationPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.SettingsPresenter.class, new com.bratevan.net.mvp.presenters.SettingsPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.polls.AnsweredPollsPresenter.class, new com.bratevan.net.mvp.presenters.polls.AnsweredPollsPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.polls.NewPollsPresenter.class, new com.bratevan.net.mvp.presenters.polls.NewPollsPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.polls.PollDetailsPresenter.class, new com.bratevan.net.mvp.presenters.polls.PollDetailsPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.polls.PollsPresenter.class, new com.bratevan.net.mvp.presenters.polls.PollsPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesPresenter.class, new com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.presentation.inappbilling.InAppBillingPresenter.class, new com.bratevan.net.presentation.inappbilling.InAppBillingPresenter$$ViewStateProvider());

		sPresenterBinders = new HashMap<>();
		sPresenterBinders.put(com.bratevan.net.ui.activities.AddAvatarActivity.class, Arrays.<Object>asList(new com.bratevan.net.ui.activities.AddAvatarActivity$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.activities.FullScreenImageGalleryActivity.class, Arrays.<Object>asList(new com.bratevan.net.ui.activities.FullScreenImageGalleryActivity$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.activities.settings.SettingsChangeEmailActivity.class, Arrays.<Object>asList(new com.bratevan.net.ui.activities.settings.SettingsChangeEmailActivity$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.activities.settings.SettingsChangePasswordActivity.class, Arrays.<Object>asList(new com.bratevan.net.ui.activities.settings.SettingsChangePasswordActivity$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.activities.settings.SettingsCheckboxActivity.class, Arrays.<Object>asList(new com.bratevan.net.ui.activities.settings.SettingsCheckboxActivity$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.activities.settings.SettingsDefaultActivity.class, Arrays.<Object>asList(new com.bratevan.net.ui.activities.settings.SettingsDefaultActivity$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.activities.settings.SettingsInnerNotificationsActivity.class, Arrays.<Object>asList(new com.bratevan.net.ui.activities.settings.SettingsInnerNotificationsActivity$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.activities.settings.SettingsPushNotificationsActivity.class, Arrays.<Object>asList(new com.bratevan.net.ui.activities.settings.SettingsPushNotificationsActivity$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.fragments.settings.ChangeEmailDialogFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.settings.ChangeEmailDialogFragment$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.fragments.settings.SettingsDefaultDialogFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.settings.SettingsDefaultDialogFragment$$PresentersBinder()));

		sStrategies = new HashMap<>();
		sStrategies.put(com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class, new com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy());
		sStrategies.put(com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class, new com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy());
		sStrategies.put(com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class, new com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy());
		sStrategies.put(com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy.class, new com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy());
		sStrategies.put(com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class, new com.arellomobile.mvp.viewstate.strategy.SkipStrategy());
	}

	// The paid services' dialogs (bold, incognito, raise to the top): their presenters' view states
	// and the presenter binders of their pages.
	static {
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.BoldMemberDialogPresenter.class, new com.bratevan.net.mvp.presenters.BoldMemberDialogPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.InvisibleMemberDialogPresenter.class, new com.bratevan.net.mvp.presenters.InvisibleMemberDialogPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.bratevan.net.mvp.presenters.TopMemberPresenter.class, new com.bratevan.net.mvp.presenters.TopMemberPresenter$$ViewStateProvider());
		sPresenterBinders.put(com.bratevan.net.ui.fragments.main.boldmemberdialog.BoldMemberDialogFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.main.boldmemberdialog.BoldMemberDialogFragment$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.fragments.main.boldmemberdialog.BoldMemberInfoFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.main.boldmemberdialog.BoldMemberInfoFragment$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.fragments.main.boldmemberdialog.BoldMemberConfirmFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.main.boldmemberdialog.BoldMemberConfirmFragment$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.fragments.main.invisiblememberdialog.InvisibleMemberDialogFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.main.invisiblememberdialog.InvisibleMemberDialogFragment$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.fragments.main.invisiblememberdialog.InvisibleMemberInfoFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.main.invisiblememberdialog.InvisibleMemberInfoFragment$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.fragments.main.invisiblememberdialog.InvisibleMemberConfirmFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.main.invisiblememberdialog.InvisibleMemberConfirmFragment$$PresentersBinder()));
		sPresenterBinders.put(com.bratevan.net.ui.fragments.main.TopMemberDialogFragment.class, Arrays.<Object>asList(new com.bratevan.net.ui.fragments.main.TopMemberDialogFragment$$PresentersBinder()));
	}

	public static Object getViewState(Class<?> presenterClass) {
		ViewStateProvider viewStateProvider = (ViewStateProvider) sViewStateProviders.get(presenterClass);
		if (viewStateProvider == null) {
			return null;
		}

		return viewStateProvider.getViewState();
	}

	public static List<Object> getPresenterBinders(Class<?> delegated) {
		return sPresenterBinders.get(delegated);
	}

	public static Object getStrategy(Class<?> strategyClass) {
		return sStrategies.get(strategyClass);
	}
}
