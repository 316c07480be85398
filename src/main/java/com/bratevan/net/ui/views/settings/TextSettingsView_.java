/*
 * Text settings row that inflates view_settings_text into itself, binds the title text, value
 * text, ConstraintLayout root and Guideline into inherited fields, and then calls afterCreate.
 * Both constructors register the view with a per-instance notifier. When the view is inflated from
 * XML the framework calls onFinishInflate; code must use create to trigger it. Either way, the
 * first onFinishInflate does the inflation and binding.
 */
package com.bratevan.net.ui.views.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import il.co.dateland.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TextSettingsView_ extends TextSettingsView
    implements HasViews, OnViewChangedListener {

  private boolean inflated = false;

  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  public TextSettingsView_(Context context) {
    super(context);
    init_();
  }

  /**
   * Layout inflation calls this two-argument constructor for a view declared in XML.
   */
  public TextSettingsView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public static TextSettingsView create(Context context) {
    TextSettingsView_ instance = new TextSettingsView_(context);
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
    this.rootLayout = (ConstraintLayout) hasViews.internalFindViewById(R.id.root_layout);
    this.valueText = (TextView) hasViews.internalFindViewById(R.id.value_text);
    this.guideline = (Guideline) hasViews.internalFindViewById(R.id.guideline);
    afterCreate();
  }

  @Override
  public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      View.inflate(getContext(), R.layout.view_settings_text, this);
      // Binding runs before super.onFinishInflate, so the fields are already set when the
      // superclass's version executes.
      viewChangedNotifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public View internalFindViewById(int id) {
    return findViewById(id);
  }

}
