/*
 * Settings row view that inflates view_settings_button into itself once, binds the title text,
 * root layout, right arrow image and dot progress bar into inherited fields, and then calls
 * afterCreate. The constructors register the view with its own notifier. The first onFinishInflate
 * inflates the layout and fires that notifier, which runs onViewChanged to do the binding. A view
 * built in code must go through create, because the framework calls onFinishInflate only for views
 * inflated from a layout.
 */
package com.bratevan.net.ui.views.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;

import il.co.dateland.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ButtonSettingsView_ extends ButtonSettingsView
    implements HasViews, OnViewChangedListener {

  /**
   * Set before inflating so a repeated onFinishInflate call cannot add the layout's children a
   * second time.
   */
  private boolean inflated = false;

  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  public ButtonSettingsView_(Context context) {
    super(context);
    init_();
  }

  public ButtonSettingsView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public static ButtonSettingsView create(Context context) {
    ButtonSettingsView_ instance = new ButtonSettingsView_(context);
    instance.onFinishInflate();
    return instance;
  }

  private void init_() {
    // Makes this view's notifier the shared current one only while registering, then restores the
    // previous one so outer views keep theirs.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
        .replaceNotifier(viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    this.titleText = (TextView) hasViews.internalFindViewById(R.id.title_text);
    this.rootLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.root_layout);
    this.rightArrowImage = (ImageView) hasViews
        .internalFindViewById(R.id.right_arrow_image);
    this.dotProgressBar = (DotProgressBar) hasViews
        .internalFindViewById(R.id.dot_progress_bar);
    afterCreate();
  }

  @Override
  public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      View.inflate(getContext(), R.layout.view_settings_button, this);
      viewChangedNotifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public View internalFindViewById(int id) {
    return findViewById(id);
  }

}
