/*
 * Switch settings row that inflates view_settings_switch into itself, binds the title text and
 * SwitchCompat into inherited fields, and routes clicks on the root layout to onRootClick before
 * calling afterCreate. The constructor registers the view with its own notifier. The first
 * onFinishInflate inflates the layout and fires that notifier, which runs onViewChanged.
 */
package com.bratevan.net.ui.views.settings;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import il.co.dateland.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SwitchSettingsView_ extends SwitchSettingsView
    implements HasViews, OnViewChangedListener {

  /**
   * Stays true after the first inflation so later onFinishInflate calls only reach the superclass.
   */
  private boolean inflated = false;

  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  public SwitchSettingsView_(Context context) {
    super(context);
    init_();
  }

  public static SwitchSettingsView create(Context context) {
    SwitchSettingsView_ instance = new SwitchSettingsView_(context);
    instance.onFinishInflate();
    return instance;
  }

  private void init_() {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
        .replaceNotifier(viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    this.titleText = (TextView) hasViews.internalFindViewById(R.id.title_text);
    this.switchCompat = (SwitchCompat) hasViews
        .internalFindViewById(R.id.switch_compat_settings_view);
    {
      View view = hasViews.internalFindViewById(R.id.root_layout);
      // If the layout lacks root_layout, no listener is attached and clicks on the row do nothing
      // here.
      if (view!= null) {
        view.setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(View view) {
            // Forwards the clicked view to the superclass handler.
            SwitchSettingsView_.this.onRootClick(view);
          }
        });
      }
    }
    afterCreate();
  }

  @Override
  public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      View.inflate(getContext(), R.layout.view_settings_switch, this);
      viewChangedNotifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public View internalFindViewById(int id) {
    return findViewById(id);
  }

}
