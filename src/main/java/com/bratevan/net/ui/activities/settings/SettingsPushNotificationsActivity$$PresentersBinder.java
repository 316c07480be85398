/*
 * Tells the Moxy presenter machinery which presenters SettingsPushNotificationsActivity holds and
 * how to fill them. Each PresenterField names a tag and presenter type, creates the presenter and
 * writes it into the activity's field. getPresenterFields hands both fields over in one list.
 */
package com.bratevan.net.ui.activities.settings;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.SettingsNotificationPresenter;
import com.bratevan.net.mvp.presenters.SettingsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Класс для байндинга получения презентеров в указанный класс
 * для MVP на базе moxy
 */
public class SettingsPushNotificationsActivity$$PresentersBinder extends PresenterBinder<SettingsPushNotificationsActivity> {
    
	public class settingsPresenterBinder extends PresenterField<SettingsPushNotificationsActivity>
	{
		public settingsPresenterBinder()
		{
			// WEAK type with a fixed tag; the instance comes from the activity's createPresenter,
			// which takes its dependencies from the application.
			super("SettingsFragment",PresenterType.WEAK,"SettingsFragment", SettingsPresenter.class );
		}
		
		@Override
		public void bind( SettingsPushNotificationsActivity target, MvpPresenter presenter ) {
			// Casts the supplied presenter into the activity's presenter field, which the click
			// handling later uses for generic setting updates.
			target.presenter = ( SettingsPresenter ) presenter;
		}

		@Override
		public MvpPresenter providePresenter(SettingsPushNotificationsActivity delegate) {
		
			return delegate.createPresenter();
		}
	}
    public class settingsNotificationPresenterBinder extends PresenterField<SettingsPushNotificationsActivity> {

        public settingsNotificationPresenterBinder() {
            // LOCAL type with no tag: the presenter is built with its no-argument constructor.
            super("settingsNotificationPresenter", PresenterType.LOCAL, null, SettingsNotificationPresenter.class);
        }

        @Override
        public void bind (SettingsPushNotificationsActivity target, MvpPresenter presenter) {
            target.notificationPresenter = (SettingsNotificationPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(SettingsPushNotificationsActivity target) {
            return new SettingsNotificationPresenter();
        }
    }



    @Override
    public List getPresenterFields() {
        List list = new ArrayList();

        list.add ( new settingsPresenterBinder() );
        list.add(new settingsNotificationPresenterBinder());
        return list;
    }
}
