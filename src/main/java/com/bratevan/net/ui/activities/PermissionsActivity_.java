/*
 * Extends PermissionsActivity with the wiring it needs at startup. onCreate installs a private
 * OnViewChangedNotifier, creates the preferences helper, registers this activity as a view-change
 * listener and copies intent extras into the parent's fields, all before super.onCreate runs. The
 * previous notifier is then restored. The following setContentView fires onViewChanged, which
 * looks up the layout's views and calls ready(), so ready() sees bound views and injected extras.
 * IntentBuilder_ writes extras under the same keys that injectExtras_ reads, and the menu and
 * result overrides route to exit() and refreshScreen().
 */
package com.bratevan.net.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.bratevan.net.R;
import com.bratevan.net.ui.views.PermissionWarningItemView;
import com.bratevan.net.utils.prefs.PermissionDataPreferences;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PermissionsActivity_
        extends PermissionsActivity
        implements HasViews, OnViewChangedListener
{

    /**
     * Extra keys shared by IntentBuilder_, which writes them, and injectExtras_, which reads them;
     * changing a key on one side only breaks the hand-off.
     */
    public final static String PERMISSION_EXTRA = "permission";
    public final static String TYPE_PERMISSION_EXTRA = "typePermission";
    /**
     * Holds the listener registered in init_. It is the current notifier only for the span of
     * onCreate, so the registration lands here and not on another component's notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public final static String ID_DESCRIPTION_EXTRA = "idDescription";
    public final static String ID_TITLE_EXTRA = "idTitle";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must come before init_ because registerOnViewChangedListener attaches to
        // whichever notifier is current. Restoring the previous one afterwards keeps other
        // registrations apart from this activity's.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate calls notifyViewChanged, which runs
        // onViewChanged and therefore ready().
        setContentView(R.layout.activity_permissions);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // Each setContentView overload notifies, so views are looked up again and ready() runs
        // again whenever the content view is replaced.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view,
                               ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T
            extends View> T internalFindViewById(int id) {
        // Unchecked cast: asking for the wrong view type fails with ClassCastException where the
        // result is assigned.
        return ((T) findViewById(id));
    }

    public static PermissionsActivity_.IntentBuilder_ intent(Context context) {
        return new PermissionsActivity_.IntentBuilder_(context);
    }

    public static PermissionsActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new PermissionsActivity_.IntentBuilder_(fragment);
    }


    private void init_(Bundle savedInstanceState) {
        permissionDataPreferences = new PermissionDataPreferences(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * Each extra is copied only when its key is present, so absent keys leave the fields
     * unchanged, and a null extras bundle changes nothing.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(TYPE_PERMISSION_EXTRA)) {
                typePermission = ((PermissionsActivity.TypePermission) extras_.getSerializable(TYPE_PERMISSION_EXTRA));
            }
            if (extras_.containsKey(PERMISSION_EXTRA)) {
                permission = extras_.getString(PERMISSION_EXTRA);
            }
            if (extras_.containsKey(ID_TITLE_EXTRA)) {
                idTitle = extras_.getInt(ID_TITLE_EXTRA);
            }
            if (extras_.containsKey(ID_DESCRIPTION_EXTRA)) {
                idDescription = extras_.getInt(ID_DESCRIPTION_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading the extras keeps the injected fields in step with the replacement intent.
        injectExtras_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        rootLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.root_layout));
        toolbar = ((Toolbar) hasViews.internalFindViewById(il.co.dateland.R.id.toolbar));
        permissionWarningGeo = ((PermissionWarningItemView) hasViews.internalFindViewById(R.id.permission_warning_geo));
        permissionWarningNotify = ((PermissionWarningItemView) hasViews.internalFindViewById(R.id.permission_warning_notify));
        permissionWarningOther = ((PermissionWarningItemView) hasViews.internalFindViewById(R.id.permission_warning_other));
        ready();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow is handled by exit(), and the event is reported as consumed.
        if (item.getItemId() == android.R.id.home) {
            exit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 leads to refreshScreen; other codes get only the parent's handling.
        switch (requestCode) {
            case 1:
                refreshScreen();
                break;
        }
    }


    public static class IntentBuilder_
            extends ActivityIntentBuilder<PermissionsActivity_.IntentBuilder_> {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PermissionsActivity_.class);
        }

        /**
         * Uses the fragment's host activity as the context but keeps the fragment, so a
         * result-bearing start goes through the fragment and the result returns to it.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), PermissionsActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // A fragment takes priority, then an Activity context with the saved launch options.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    Activity activity_ = ((Activity) context);
                    ActivityCompat.startActivityForResult(activity_, intent, requestCode,(lastOptions));
                } else {
                    // A plain Context cannot receive results, so the activity is started normally
                    // and requestCode is dropped.
                    context.startActivity(intent);
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

        /**
         * Typed setters that store each value under the key injectExtras_ looks for.
         */
        public PermissionsActivity_.IntentBuilder_ typePermission(PermissionsActivity.TypePermission typePermission) {
            return super.extra(TYPE_PERMISSION_EXTRA, typePermission);
        }

        public PermissionsActivity_.IntentBuilder_ permission(String permission) {
            return super.extra(PERMISSION_EXTRA, permission);
        }

        public PermissionsActivity_.IntentBuilder_ idTitle(int idTitle) {
            return super.extra(ID_TITLE_EXTRA, idTitle);
        }

        public PermissionsActivity_.IntentBuilder_ idDescription(int idDescription) {
            return super.extra(ID_DESCRIPTION_EXTRA, idDescription);
        }

    }

}
