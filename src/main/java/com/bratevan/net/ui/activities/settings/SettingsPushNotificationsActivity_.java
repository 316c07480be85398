/*
 * Adds AndroidAnnotations wiring to SettingsPushNotificationsActivity. It creates the preferences
 * and adapter, reads the category model and setting from the intent extras, binds the views and
 * the permission button whenever a layout is set, and turns the settings-screen result into a
 * permission check. onCreate installs this activity's view-change notifier around init_ and the
 * parent onCreate, restores the old notifier, then sets the layout. That setContentView call fires
 * onViewChanged, which binds the view fields and ends with setupViews.
 */
package com.bratevan.net.ui.activities.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.adapters.SettingsDefaultAdapter_;
import com.bratevan.net.utils.prefs.PersistentDataPreferences_;

import com.bratevan.net.mvp.models.setting.Setting;
import com.bratevan.net.mvp.models.setting.SettingCategoryModel;

import il.co.dateland.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

@SuppressLint("Registered")
public final class SettingsPushNotificationsActivity_ extends SettingsPushNotificationsActivity
    implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public static IntentBuilder_ intentBuilder(Fragment fragment) {
    return new IntentBuilder_(fragment);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The swap must enclose init_ so that the listener registrations made there attach to this
    // activity's notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout last ensures preferences, adapter and extras exist before onViewChanged
    // and setupViews run.
    setContentView(R.layout.activity_settings_push_notification);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  private void init_(Bundle savedInstanceState) {
    // Preferences are created before the parent onCreate, so the sound, vibration and priority
    // callbacks find them in place.
    preferences = new PersistentDataPreferences_(this);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    adapter = SettingsDefaultAdapter_.getInstance_(this);
    // Extras are read before the views are set up, so setupToolbar can already see categoryModel.
    loadExtras();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
    titleTextView = (TextView) hasViews.internalFindViewById(R.id.title_text_view);
    messageText = (TextView) hasViews.internalFindViewById(R.id.message_text);
    permissionWarningLayout = (LinearLayout) hasViews.internalFindViewById(R.id.permission_warning_notify);
    settingsLayout = (LinearLayout) hasViews.internalFindViewById(R.id.settings_layout);
    recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recycler_view);
    progressBar = (ProgressBar) hasViews.internalFindViewById(R.id.progress_bar);
    View view_requestEnableNotificationSetting = hasViews.internalFindViewById(R.id.func_button);
    // The button is looked up with a null check; if the layout lacks it, no permission request
    // handler is attached.
    if (view_requestEnableNotificationSetting != null) {
      view_requestEnableNotificationSetting.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          requestNotificationPermission();
        }
      });
    }
    // setupViews runs last because it uses the toolbar, message text and recycler view bound just
    // above, and it creates the repository that the warning check needs.
    setupViews();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Code 1 is the request code openAppNotificationSettings uses; on return the warning state is
    // refreshed whatever the resultCode is.
    switch (requestCode) {
      case 1:
        refreshPermissionState();
        break;
      default:
        break;
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    // A new intent re-reads the extras; only keys it carries overwrite the current fields.
    super.setIntent(newIntent);
    loadExtras();
  }

  private void loadExtras() {
    Bundle extras_ = getIntent().getExtras();
    if (extras_ != null) {
      if (extras_.containsKey("settingCategoryModel")) {
        categoryModel = Parcels.unwrap(extras_.getParcelable("settingCategoryModel"));
      }
      if (extras_.containsKey("setting")) {
        setting = Parcels.unwrap(extras_.getParcelable("setting"));
      }
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The toolbar home arrow goes back and consumes the event; other items use the default
      // handling.
      case android.R.id.home:
        this.navigateBack();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public View internalFindViewById(int id) {
    return findViewById(id);
  }

  public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

    private Fragment fragment;

    /**
     * The fragment's activity serves as the context, so the fragment must be non-null and
     * attached.
     */
    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), SettingsPushNotificationsActivity_.class);
      this.fragment = fragment;
    }

    /**
     * Sends the result to the fragment when there is one; a context that is not an activity cannot
     * receive results, so the intent is then started plainly.
     */
    @Override
    public PostActivityStarter startForResult(int requestCode) {
      if (fragment != null) {
        fragment.startActivityForResult(intent, requestCode);
      } else {
        if (context instanceof Activity) {
          ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
          context.startActivity(intent);
        }
      }
      return new PostActivityStarter(context);
    }

    /**
     * The key matches the one loadExtras reads; Parcels.wrap makes the model parcelable.
     */
    public IntentBuilder_ withSetting(Setting setting) {
      return ((IntentBuilder_) super.extra("setting", Parcels.wrap(setting)));
    }

    public IntentBuilder_ withSettingCategoryModel(SettingCategoryModel settingCategoryModel) {
      return ((IntentBuilder_) super.extra("settingCategoryModel", Parcels.wrap(settingCategoryModel)));
    }
  }
}
