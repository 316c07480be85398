/*
 * Subclass of AboutAppActivity that inflates the layout, binds its views into the parent's fields
 * and wires their clicks. onCreate swaps in this activity's own notifier and registers itself as
 * its listener. It then runs the parent onCreate, restores the previous notifier and sets the
 * content view. Every setContentView overload fires the notifier, which calls onViewChanged to
 * look up each view by id, attach click listeners and finally call updateFooter. IntentBuilder_
 * starts this subclass from a fragment.
 */
package com.bratevan.net.presentation.settings.about;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.bratevan.net.ui.views.settings.ButtonSettingsView;
import com.bratevan.net.ui.views.settings.TextSettingsView;

import il.co.dateland.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("Registered")
public final class AboutAppActivity_
    extends AboutAppActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    /**
     * Registers on whichever notifier is current. This is only the activity's own notifier while
     * onCreate has it swapped in, so the call must stay between the two replaceNotifier calls.
     */
    private void initInjections(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier works on a static, shared notifier slot and returns the one it
        // displaced. Putting that one back after super.onCreate leaves the slot as it was for
        // other classes.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate, so the view fields are still null during
        // the parent's onCreate. This call fires onViewChanged, which binds them.
        setContentView(R.layout.activity_about_app);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification comes after the layout is attached so that lookups by id can find the
        // new views. The other two overloads follow the same order.
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(this);
    }

    public static AboutAppActivity_.IntentBuilder_ createIntentBuilder(Fragment fragment) {
        return new AboutAppActivity_.IntentBuilder_(fragment);
    }

    @Override
    public View internalFindViewById(int id) {
        // findViewById returns null for an id that is missing from the layout, which is why each
        // click wiring below checks for null.
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each result is cast to the field's type, so a layout view of a different class throws
        // ClassCastException here.
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        versionText = ((TextView) hasViews.internalFindViewById(R.id.version_text));
        footerTextView = ((TextView) hasViews.internalFindViewById(R.id.footer_text_view));
        metricSettings = ((TextSettingsView) hasViews.internalFindViewById(R.id.settings_metric));
        reviewsSettings = ((ButtonSettingsView) hasViews.internalFindViewById(R.id.settings_reviews));
        agreementSettings = ((ButtonSettingsView) hasViews.internalFindViewById(R.id.settings_agreement));
        privacySettings = ((ButtonSettingsView) hasViews.internalFindViewById(R.id.settings_privacy));
        startScreenSettings = ((TextSettingsView) hasViews.internalFindViewById(R.id.settings_start_screen));
        languageSettings = ((TextSettingsView) hasViews.internalFindViewById(R.id.settings_interface_language));
        appThemeSettings = ((TextSettingsView) hasViews.internalFindViewById(R.id.settings_app_theme));
        developerSettings = ((ButtonSettingsView) hasViews.internalFindViewById(R.id.settings_developer));
        dividerDeveloper = hasViews.internalFindViewById(R.id.divider_developer);
        {
            // A view that the layout lacks gets no listener. The same pattern repeats for each
            // clickable row.
            View view = metricSettings;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onMetricClicked();
                    }

                }
                );
            }
        }
        {
            View view = reviewsSettings;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onReviewsClicked();
                    }

                }
                );
            }
        }
        {
            View view = agreementSettings;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onAgreementClicked();
                    }

                }
                );
            }
        }
        {
            View view = privacySettings;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onPrivacyClicked();
                    }

                }
                );
            }
        }
        {
            View view = startScreenSettings;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onStartScreenClicked();
                    }

                }
                );
            }
        }
        {
            View view = languageSettings;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onLanguageClicked();
                    }

                }
                );
            }
        }
        {
            View view = appThemeSettings;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onAppThemeClicked();
                    }

                }
                );
            }
        }
        {
            View view = developerSettings;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onDeveloperClicked();
                    }

                }
                );
            }
        }
        // Runs last because it uses the toolbar, the footer and the row views bound above.
        updateFooter();
    }

    /**
     * Intent builder aimed at this subclass, so that the screen opens with view binding in place.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<AboutAppActivity_.IntentBuilder_>
    {

        private Fragment fragment;

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity serves as the intent's context.
            super(fragment.getActivity(), AboutAppActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Going through the fragment sends the result to the fragment. Otherwise an Activity
            // context starts for a result, and any other context starts plainly with no result
            // delivery.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    activity.startActivityForResult(intent, requestCode);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
