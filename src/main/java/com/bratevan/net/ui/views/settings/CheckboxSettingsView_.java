/*
 * Checkbox settings row that inflates view_settings_checkbox into itself, binds the title text,
 * root layout and check image into inherited fields, and then calls afterCreate. The constructor
 * registers the view with a per-instance notifier. That notifier fires only from the first
 * onFinishInflate, so the fields stay null until then.
 */
package com.bratevan.net.ui.views.settings;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import il.co.dateland.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CheckboxSettingsView_ extends CheckboxSettingsView
    implements HasViews, OnViewChangedListener {

  private boolean inflated = false;

  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  public CheckboxSettingsView_(Context context) {
    super(context);
    init_();
  }

  /**
   * Runs onFinishInflate itself since a view built in code never gets that callback; without it
   * the row would stay empty.
   */
  public static CheckboxSettingsView create(Context context) {
    CheckboxSettingsView_ instance = new CheckboxSettingsView_(context);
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
    this.rootLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.root_layout);
    // findViewById returns null when the layout has no view with this id, so checkImage can be
    // null.
    this.checkImage = (ImageView) hasViews.internalFindViewById(R.id.check_image);
    afterCreate();
  }

  @Override
  public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      View.inflate(getContext(), R.layout.view_settings_checkbox, this);
      viewChangedNotifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public View internalFindViewById(int id) {
    return findViewById(id);
  }

}
