/*
 * Sets up the change-avatar screen: it inflates activity_change_avatar, looks up the view fields,
 * runs initViews, and builds launch intents from a Fragment. onCreate installs this instance's
 * notifier, registers the activity as a listener, runs the base onCreate, restores the previous
 * notifier, then sets the layout; setContentView notifies the listener, whose onViewChanged fills
 * the fields and calls initViews.
 */
package com.bratevan.net.ui.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bratevan.net.ui.views.LoadingRecyclerView;

import il.co.dateland.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("Registered")
public final class ChangeAvatarActivity_ extends ChangeAvatarActivity implements HasViews, OnViewChangedListener {

  /**
   * Holds the listeners registered while this activity's onCreate has it installed.
   */
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  private void initInjections(Bundle bundle) {
    // Registers with whichever notifier is current, so it must run between the two replaceNotifier
    // calls in onCreate.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  public static ChangeAvatarActivity_.IntentBuilder_ createIntentBuilder(Fragment fragment) {
    return new ChangeAvatarActivity_.IntentBuilder_(fragment);
  }

  @Override
  public View internalFindViewById(int id) {
    return findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The previous notifier is restored right after the base onCreate, so later registrations
    // elsewhere go to it, not here.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
    initInjections(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Called after the base onCreate, so initViews, which reads the presenter, runs only once base
    // creation is done.
    setContentView(R.layout.activity_change_avatar);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Each setContentView overload notifies, so the fields are refreshed whichever overload is
    // used.
    notifier.notifyViewChanged(this);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // findViewById gives null for an ID absent from the layout, and initViews would then fail on
    // that field.
    toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
    swipeRefreshLayout = (SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_refresh_layout);
    recyclerView = (LoadingRecyclerView) hasViews.internalFindViewById(R.id.recycler_view);
    progressBar = (ProgressBar) hasViews.internalFindViewById(R.id.progress_bar);
    errorText = (TextView) hasViews.internalFindViewById(R.id.error_text);
    initViews();
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    notifier.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    notifier.notifyViewChanged(this);
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<ChangeAvatarActivity_.IntentBuilder_> {
    private Fragment fragment;

    public IntentBuilder_(Fragment fragment) {
      // requireActivity throws if the fragment is not attached; the fragment is kept so the result
      // goes back to it.
      super(fragment.requireActivity(), ChangeAvatarActivity_.class);
      this.fragment = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // With this constructor the fragment is set, so the result reaches the fragment; the other
      // branches handle a bare context, and plain startActivity there returns no result.
      if (fragment != null) {
        fragment.startActivityForResult(intent, requestCode, lastOptions);
      } else if (context instanceof Activity) {
        ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
      } else {
        context.startActivity(intent);
      }
      return new PostActivityStarter(context);
    }
  }
}
