/*
 * Adds AndroidAnnotations wiring to SettingsInnerNotificationsActivity. It injects the adapter and
 * the intent extras, binds views once a layout is set, handles the toolbar home button and offers
 * a builder for starting the screen from a fragment. onCreate installs this activity's view-change
 * notifier around init_ and the parent onCreate, then restores the previous notifier. Only after
 * that does it set the layout, whose setContentView call fires onViewChanged to fill the view
 * fields and set up the list.
 */
package com.bratevan.net.ui.activities.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.adapters.SettingsDefaultAdapter_;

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
public final class SettingsInnerNotificationsActivity_ extends SettingsInnerNotificationsActivity
    implements HasViews, OnViewChangedListener {

  /**
   * Notifier owned by this activity; every setContentView overload fires it, so onViewChanged
   * rebinds the view fields after any layout change.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public static IntentBuilder_ intentBuilder(Fragment fragment) {
    return new IntentBuilder_(fragment);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier swap must enclose init_ so that listeners registered there attach to this
    // activity's notifier and not to another one; the old notifier is restored right after.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set last, after the parent onCreate, so onViewChanged runs only once the
    // adapter and extras are in place.
    setContentView(R.layout.activity_settings_inner_notification);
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
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    adapter = SettingsDefaultAdapter_.getInstance_(this);
    // Extras are read before the parent onCreate, so categoryModel and setting already hold their
    // values when it runs.
    loadExtras();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
    titleTextView = (TextView) hasViews.internalFindViewById(R.id.title_text_view);
    recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recycler_view);
    progressBar = (ProgressBar) hasViews.internalFindViewById(R.id.progress_bar);
    // List setup runs only after the recycler view field is bound; calling it earlier would see a
    // null view.
    setupRecyclerView();
  }

  @Override
  public void setIntent(Intent newIntent) {
    // Re-reading extras on a new intent overwrites categoryModel and setting only for keys the new
    // intent carries; absent keys keep their old values.
    super.setIntent(newIntent);
    loadExtras();
  }

  private void loadExtras() {
    Bundle extras_ = getIntent().getExtras();
    // With no extras bundle at all, neither field is touched.
    if (extras_ != null) {
      if (extras_.containsKey("settingCategoryModel")) {
        // Values travel wrapped by Parceler, so unwrap restores the model object; the keys match
        // those written by IntentBuilder_.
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
      // The toolbar up arrow goes back and returning true marks the click handled; other items
      // fall through to the default handling.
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

  /**
   * Builds the launch intent for this activity from a fragment, attaching the category model and
   * setting as Parceler-wrapped extras under the keys loadExtras reads.
   */
  public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

    private Fragment fragment;

    public IntentBuilder_(Fragment fragment) {
      // The fragment must be non-null here, since its activity becomes the intent's context.
      super(fragment.getActivity(), SettingsInnerNotificationsActivity_.class);
      this.fragment = fragment;
    }

    /**
     * Prefers the fragment so the result returns to its onActivityResult; a context that is not an
     * activity cannot receive results, so the intent is then started without one.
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

    public IntentBuilder_ withSetting(Setting setting) {
      return ((IntentBuilder_) super.extra("setting", Parcels.wrap(setting)));
    }

    public IntentBuilder_ withSettingCategoryModel(SettingCategoryModel settingCategoryModel) {
      return ((IntentBuilder_) super.extra("settingCategoryModel", Parcels.wrap(settingCategoryModel)));
    }
  }
}
