/*
 * Wires SplashActivity's dependencies, intent extras and views before the base class runs, using
 * AndroidAnnotations helpers. onCreate installs this activity's view-change notifier and fills the
 * preferences, the deep-linking helper and the extras. It then lets the base onCreate run and
 * restores the previous notifier. Setting the content view then triggers onViewChanged, which
 * looks up the progress bar and calls ready. auth is moved onto a background task and
 * onSetAuthorized back onto the UI thread, while IntentBuilder_ writes the same three extras that
 * injectExtras_ reads, wrapping model objects with Parceler.
 */
package com.bratevan.net.presentation.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.bratevan.net.R;
import com.bratevan.net.mvp.models.DeepLinkingDataModel;
import com.bratevan.net.mvp.models.gcm.NotificationDataModel;
import com.bratevan.net.utils.helpers.DeepLinkingHelper_;
import com.bratevan.net.utils.prefs.PersistentDataPreferences_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class SplashActivity_
  extends SplashActivity
  implements HasViews, OnViewChangedListener
{

  /**
   * The same key strings are written as literals in injectExtras_ and IntentBuilder_, so all three
   * places must stay equal.
   */
  public static final String CHECK_TOKEN_EXTRA = "checkToken";
  public static final String DEEP_LINKING_DATA_MODEL_EXTRA = "deepLinkingDataModel";
  public static final String NOTIFICATION_DATA_MODEL_EXTRA = "notificationDataModel";
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier is swapped globally so that the registration made inside init_ attaches this
    // activity to its own notifier, and restoring the previous one afterwards keeps other
    // registrations apart.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Runs after super.onCreate, so the base class already sees the injected fields; this call
    // fires onViewChanged, which runs ready once the progress bar is bound.
    setContentView(R.layout.activity_splash);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  /**
   * Called before super.onCreate, so the preferences, helper and extras are set when the base
   * onCreate executes.
   */
  private void init_(Bundle savedInstanceState) {
    persistentDataPreferences = new PersistentDataPreferences_(this);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    deepLinkingHelper = DeepLinkingHelper_.getInstance_(this);
    injectExtras_();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Every setContentView variant notifies listeners, so onViewChanged, and with it ready, runs
    // again on each content change.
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

  public static SplashActivity_.IntentBuilder_ intent(Context context) {
    return new SplashActivity_.IntentBuilder_(context);
  }

  public static SplashActivity_.IntentBuilder_ intent(Fragment supportFragment) {
    return new SplashActivity_.IntentBuilder_(supportFragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // The cast expects the view with this id to be a DotProgressBar; if the layout lacks the id,
    // findViewById returns null and the field stays null.
    dotProgressBar = ((DotProgressBar) hasViews.internalFindViewById(R.id.dot_progress_bar));
    ready();
  }

  private void injectExtras_() {
    Bundle extras_ = getIntent().getExtras();
    // With no extras, the fields keep their current values, and each key is read only when
    // present, so a partial intent leaves the other fields unchanged.
    if (extras_!= null) {
      if (extras_.containsKey("notificationDataModel")) {
        notificationDataModel = ((NotificationDataModel) Parcels.unwrap(extras_.getParcelable("notificationDataModel")));
      }
      if (extras_.containsKey("deepLinkingDataModel")) {
        deepLinkingDataModel = ((DeepLinkingDataModel) Parcels.unwrap(extras_.getParcelable("deepLinkingDataModel")));
      }
      if (extras_.containsKey("checkToken")) {
        checkToken = extras_.getBoolean("checkToken");
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Re-reading the extras lets a replacement intent update the fields, while keys missing from
    // the new intent keep their old values.
    injectExtras_();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 0 gets extra handling here; every other code reaches only the base
    // implementation.
    switch (requestCode) {
      case 0:
        onPlayServicesResult();
        break;
    }
  }

  @Override
  public void onSetAuthorized(
      final boolean isAuthorized, final boolean alreadyAuthorized) {
    // Posts the base handler to the UI thread with no delay, so it can touch views even when auth
    // reports from a background thread.
    UiThreadExecutor.runTask("", new Runnable() {


      @Override
      public void run() {
        SplashActivity_.super.onSetAuthorized(isAuthorized, alreadyAuthorized);
      }

    }, 0);
  }

  @Override
  void auth() {
    // Runs the base auth as a BackgroundExecutor task with id "SplashActivity", delay 0 and an
    // empty serial; any throwable is passed to the default uncaught exception handler instead of
    // being lost inside the executor.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("SplashActivity", 0, "") {


      @Override
      public void execute() {
        try {
          SplashActivity_.super.auth();
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }

    });
  }

  /**
   * Builds intents for this activity, storing the extras that injectExtras_ reads back on arrival.
   */
  public static class IntentBuilder_
      extends ActivityIntentBuilder<SplashActivity_.IntentBuilder_> {

    private Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, SplashActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), SplashActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // An intent built from a fragment starts through the fragment so the result returns there; a
      // context that is not an Activity cannot receive results, so it falls back to startActivity
      // and the request code is dropped.
      if (fragmentSupport_!= null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (context instanceof Activity) {
          Activity activity = ((Activity) context);
          ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
        } else {
          context.startActivity(intent);
        }
      }
      return new PostActivityStarter(context);
    }

    public SplashActivity_.IntentBuilder_ notificationDataModel(NotificationDataModel notificationDataModel) {
      return super.extra("notificationDataModel", Parcels.wrap(notificationDataModel));
    }

    public SplashActivity_.IntentBuilder_ deepLinkingDataModel(DeepLinkingDataModel deepLinkingDataModel) {
      return super.extra("deepLinkingDataModel", Parcels.wrap(deepLinkingDataModel));
    }

    public SplashActivity_.IntentBuilder_ checkToken(boolean checkToken) {
      return super.extra("checkToken", checkToken);
    }

  }

}
