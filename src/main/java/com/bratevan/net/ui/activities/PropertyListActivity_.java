/*
 * Launches the property list screen and loads its settings. Static builders create an
 * IntentBuilder_, whose with* and set* methods put typed extras under fixed keys, and the activity
 * reads the same keys back into its inherited fields. In onCreate the activity makes its own
 * OnViewChangedNotifier current, registers itself and loads extras, then runs the parent's
 * onCreate and restores the previous notifier. Setting the content view fires the notifier, which
 * calls onViewChanged to look up the toolbar, fragment container and title view and then call
 * init(). A later setIntent reads the extras again.
 */
package com.bratevan.net.ui.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.bratevan.net.mvp.models.user.ExtParam;

import java.util.List;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

@SuppressLint({"Registered"})
public final class PropertyListActivity_ extends PropertyListActivity implements HasViews, OnViewChangedListener {
    // Notifier owned by this activity. It is made current during onCreate so that the listener
    // registered there attaches to it, and each setContentView override fires it.
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    // The builder starts from the caller's context, so startForResult launches from that context.
    public static IntentBuilder_ buildIntent(Context context) {
        return new IntentBuilder_(context);
    }

    // The builder starts from the fragment, so startForResult calls the fragment's
    // startActivityForResult and the result goes back to that fragment.
    public static IntentBuilder_ buildIntent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    // Gives the same builder as buildIntent; both names reach the same constructor.
    public static IntentBuilder_ intent(Context context) {
        return buildIntent(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return buildIntent(fragment);
    }

    // Runs after each setContentView. It binds the three views by id from the current layout, and
    // only then calls init(), so those fields are already set when init() runs.
    @Override
    public void onViewChanged(HasViews hasViews) {
        this.toolbar = (Toolbar) hasViews.internalFindViewById(il.co.dateland.R.id.toolbar);
        this.fragmentContainer = (FrameLayout) hasViews.internalFindViewById(il.co.dateland.R.id.container_fragment);
        this.titleView = (TextView) hasViews.internalFindViewById(il.co.dateland.R.id.title_toolbar);
        init();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The swap wraps both initAnnotations and super.onCreate. The registration in
        // initAnnotations goes to whichever notifier is current, so this listener attaches to this
        // activity's own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        // Extras are loaded before super.onCreate, so the fields hold the launching intent's
        // values before the parent's onCreate runs.
        initAnnotations(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout goes through the overridden setContentView, which triggers
        // onViewChanged.
        setContentView(il.co.dateland.R.layout.activity_property_list);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    @Override // android.app.Activity
    public void setIntent(Intent intent) {
        // Reading the extras after the base call makes getIntent() return the new intent. Keys
        // that are missing from it leave the fields at their earlier values.
        super.setIntent(intent);
        loadExtras();
    }

    // Copies each extra that is present into a field. A missing key, or a null extras bundle,
    // leaves the field untouched. Several keys go into fields with other names: for example,
    // saveRequest sets isMultiSelect, withoutSaveRequest sets isRequired and propertyId sets
    // paramId.
    private void loadExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("saveRequest")) {
                this.isMultiSelect = extras.getBoolean("saveRequest");
            }
            if (extras.containsKey("withoutSaveRequest")) {
                this.isRequired = extras.getBoolean("withoutSaveRequest");
            }
            if (extras.containsKey("manufacturers")) {
                this.isSelectCarManufacturer = extras.getBoolean("manufacturers");
            }
            if (extras.containsKey("manufacturerId")) {
                // Read with getSerializable and cast back to Integer, matching the boxed Integer
                // that withManufacturerId stores.
                this.manufacturerId = (Integer) extras.getSerializable("manufacturerId");
            }
            if (extras.containsKey("title")) {
                this.title = extras.getCharSequence("title");
            }
            if (extras.containsKey("extParam")) {
                // Parcels.unwrap reverses the Parcels.wrap in withExtParam, so both sides must use
                // the same key and the same wrapping.
                this.extParam = (ExtParam) Parcels.unwrap(extras.getParcelable("extParam"));
            }
            if (extras.containsKey("propertyId")) {
                this.paramId = extras.getString("propertyId");
            }
            if (extras.containsKey("selectType")) {
                // selectType fills searchText, and the next two keys fill filterTag and
                // filterType.
                this.searchText = extras.getString("selectType");
            }
            if (extras.containsKey("editTextHint")) {
                this.filterTag = extras.getString("editTextHint");
            }
            if (extras.containsKey("editTextValue")) {
                this.filterType = extras.getString("editTextValue");
            }
            if (extras.containsKey("selectedIds")) {
                // Comes back as the raw List that withSelectedIds wrapped, holding the String ids
                // that were passed to it.
                this.selectedValues = (List) Parcels.unwrap(extras.getParcelable("selectedIds"));
            }
            if (extras.containsKey("withNotSelectedVariant")) {
                // The withNotSelectedVariant key is stored in isGayProfile.
                this.isGayProfile = extras.getBoolean("withNotSelectedVariant");
            }
        }
    }

    // Must run while this activity's notifier is current (see onCreate) so that the registration
    // attaches to it. The bundle argument is not read here.
    private void initAnnotations(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    // Lets the notifier's listeners look up ids in this activity's view tree.
    @Override
    public View internalFindViewById(int id) {
        return findViewById(id);
    }

    // Every setContentView overload fires the notifier, so the views are rebound whichever
    // overload is used.
    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    // Fluent builder for an intent that targets PropertyListActivity_. Each with* and set* method
    // adds one extra and returns this builder for chaining.
    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {
        private Fragment fragment;

        public IntentBuilder_(Context context) {
            super(context, PropertyListActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int i) {
            Fragment fragment = this.fragment;
            if (fragment != null) {
                fragment.startActivityForResult(this.intent, i);
            } else {
                Context context = this.context;
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(this.intent, i);
                } else {
                    context.startActivity(this.intent);
                }
            }
            return new PostActivityStarter(this.context);
        }

        public IntentBuilder_(Fragment fragment) {
            // The context is the fragment's host activity, so the fragment must be attached when
            // the builder is created.
            super(fragment.getActivity(), PropertyListActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_ withEditTextHint(String str) {
            return (IntentBuilder_) super.extra("editTextHint", str);
        }

        public IntentBuilder_ withEditTextValue(String str) {
            return (IntentBuilder_) super.extra("editTextValue", str);
        }

        public IntentBuilder_ withExtParam(ExtParam extParam) {
            return (IntentBuilder_) super.extra("extParam", Parcels.wrap(extParam));
        }

        public IntentBuilder_ withManufacturerId(Integer num) {
            return (IntentBuilder_) super.extra("manufacturerId", num);
        }

        public IntentBuilder_ withManufacturers(boolean value) {
            return (IntentBuilder_) super.extra("manufacturers", value);
        }

        public IntentBuilder_ withPropertyId(String str) {
            return (IntentBuilder_) super.extra("propertyId", str);
        }

        public IntentBuilder_ withSaveRequest(boolean value) {
            return (IntentBuilder_) super.extra("saveRequest", value);
        }

        /**
         * The values shown selected when the list opens; read back from "selectedIds".
         */
        public IntentBuilder_ withSelectedIds(List<String> ids) {
            return (IntentBuilder_) super.extra("selectedIds", Parcels.wrap(ids));
        }

        public IntentBuilder_ withSelectType(String str) {
            return (IntentBuilder_) super.extra("selectType", str);
        }

        public IntentBuilder_ withTitle(CharSequence charSequence) {
            return (IntentBuilder_) super.extra("title", charSequence);
        }

        public IntentBuilder_ withNotSelectedVariant(boolean value) {
            return (IntentBuilder_) super.extra("withNotSelectedVariant", value);
        }

        public IntentBuilder_ withoutSaveRequest(boolean value) {
            return (IntentBuilder_) super.extra("withoutSaveRequest", value);
        }
        // The names the property screens call the extras by (the same keys as the with* methods).
        public IntentBuilder_ setType(String selectType) {
            return withSelectType(selectType);
        }

        public IntentBuilder_ setExtParam(ExtParam extParam) {
            return withExtParam(extParam);
        }

        public IntentBuilder_ setTitle(CharSequence title) {
            return withTitle(title);
        }

        public IntentBuilder_ setHint(String hint) {
            return withEditTextHint(hint);
        }

        public IntentBuilder_ setValue(String value) {
            return withEditTextValue(value);
        }

        /**
         * Writes the withoutSaveRequest key, which the activity reads into isRequired.
         */
        public IntentBuilder_ setWithoutSaveRequest(boolean withoutSaveRequest) {
            return withoutSaveRequest(withoutSaveRequest);
        }

        /**
         * Writes the manufacturers key, which the activity reads into isSelectCarManufacturer.
         */
        public IntentBuilder_ setSelectCarManufacturer(boolean manufacturers) {
            return withManufacturers(manufacturers);
        }

        public IntentBuilder_ setManufacturerId(Integer manufacturerId) {
            return withManufacturerId(manufacturerId);
        }
    }
}
