/*
 * Connects the annotated default fragment to the Android lifecycle and provides a builder for
 * creating it. builder() collects arguments into a Bundle; onCreate reads them back into fields
 * and obtains the list adapter before the base class runs. onViewCreated fires a notification that
 * binds each view by id, attaches the save and remove click handlers and calls setupViews.
 * onDestroyView clears every view reference, the home menu item goes to handleBack, and
 * saveAndClose is deferred by 200 ms on the UI thread.
 */
package com.bratevan.net.ui.fragments.extparams;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.bratevan.net.adapters.PropertyListEditAdapter_;

import com.bratevan.net.mvp.models.user.ExtParam;

import il.co.dateland.R;

import in.dofam.materialspinner.NumberPicker;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class PropertyListDefaultFragment_ extends PropertyListDefaultFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is made current while init_ registers the listener, so the
        // registration lands here; the earlier notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        // Runs before super.onCreate so the arguments and adapter are in place before the base
        // class starts.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to the fixed layout when the base class supplies no view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_property_list_default, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds the views and runs setup; this is where setupViews
        // first sees real views.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the references keeps destroyed views from being held; they are bound again when
        // a new view is created.
        rootView = null;
        tabLayout = null;
        recyclerView = null;
        numberPicker = null;
        datePicker = null;
        multilineEditTextLayout = null;
        removeButton = null;
        saveButton = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        editAdapter = PropertyListEditAdapter_.getInstance_(getActivity());
        // Without this the fragment receives no options menu callbacks, so the home item would
        // never reach handleBack.
        setHasOptionsMenu(true);
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Only keys present in the bundle overwrite a field; absent ones leave null or false.
        if (args_!= null) {
            if (args_.containsKey("extParam")) {
                // ExtParam is stored wrapped by Parceler in the builder, so it is unwrapped here.
                extParam = ((ExtParam ) Parcels.unwrap(args_.getParcelable("extParam")));
            }
            if (args_.containsKey("selectType")) {
                selectType = args_.getString("selectType");
            }
            if (args_.containsKey("editTextHint")) {
                editTextHint = args_.getString("editTextHint");
            }
            if (args_.containsKey("editTextValue")) {
                editTextValue = args_.getString("editTextValue");
            }
            if (args_.containsKey("saveRequest")) {
                saveRequest = args_.getBoolean("saveRequest");
            }
            if (args_.containsKey("withoutSaveRequest")) {
                withoutSaveRequest = args_.getBoolean("withoutSaveRequest");
            }
        }
    }

    @Override
    public View internalFindViewById(int id) {
        // Returns null while no view exists.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tabLayout = ((TabLayout) hasViews.internalFindViewById(R.id.tab_layout));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
        numberPicker = ((NumberPicker) hasViews.internalFindViewById(R.id.number_picker));
        datePicker = ((DatePicker) hasViews.internalFindViewById(R.id.date_picker));
        multilineEditTextLayout = ((TextInputLayout) hasViews.internalFindViewById(R.id.multiline_edit_text_layout));
        removeButton = ((AppCompatButton) hasViews.internalFindViewById(R.id.remove_button));
        saveButton = ((AppCompatButton) hasViews.internalFindViewById(R.id.save_button));
        // A button gets its listener only if the layout contains it.
        if (saveButton!= null) {
            saveButton.setOnClickListener(new View.OnClickListener() {


                    @Override
                public void onClick(View view) {
                        onSaveClicked();
                    }

            }
            );
        }
        if (removeButton!= null) {
            removeButton.setOnClickListener(new View.OnClickListener() {


                    @Override
                public void onClick(View view) {
                        clearValue();
                    }

            }
            );
        }
        // Called after every view is bound, since setup uses them directly.
        setupViews();
    }

    /**
     * Each setter stores one argument under its field name and returns the builder, so calls chain
     * before build().
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, PropertyListDefaultFragment>
    {


        public PropertyListDefaultFragment build() {
            // Builds this subclass so that the lifecycle steps above run for the new fragment.
            PropertyListDefaultFragment_ fragment_ = new PropertyListDefaultFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ selectType(String selectType) {
            args.putString("selectType", selectType);
            return this;
        }

        public FragmentBuilder_ extParam(ExtParam extParam) {
            args.putParcelable("extParam", Parcels.wrap(extParam));
            return this;
        }

        public FragmentBuilder_ editTextHint(String editTextHint) {
            args.putString("editTextHint", editTextHint);
            return this;
        }

        public FragmentBuilder_ editTextValue(String editTextValue) {
            args.putString("editTextValue", editTextValue);
            return this;
        }

        public FragmentBuilder_ saveRequest(boolean saveRequest) {
            args.putBoolean("saveRequest", saveRequest);
            return this;
        }

        public FragmentBuilder_ withoutSaveRequest(boolean withoutSaveRequest) {
            args.putBoolean("withoutSaveRequest", withoutSaveRequest);
            return this;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home item is consumed here and not passed to the base class.
            case android.R.id.home:
                handleBack();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // setupMenu runs before the base class handles the menu.
        setupMenu(menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    void saveAndClose() {
        // Queues the base saveAndClose on the main thread to run after 200 ms.
        UiThreadExecutor.runTask("", new Runnable() {


                public void run() {
                    PropertyListDefaultFragment_.super.saveAndClose();
                }

            }
            , 200L);
    }

}
