/*
 * Adds view and argument wiring to SettingsDefaultDialogFragment. onCreate registers this fragment
 * with its own notifier and runs init_, which reads the settingCategoryModel argument and obtains
 * the adapter. onCreateView keeps or inflates fragment_dialog_settings_default, and onViewCreated
 * triggers onViewChanged, which binds the header, title, list and progress bar and then calls
 * ready(). FragmentBuilder_ packs the category model into the argument Bundle with Parceler, and
 * build() returns this subclass so that fragments made through builder() get this wiring.
 */
package com.bratevan.net.ui.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.R;
import com.bratevan.net.adapters.SettingsDefaultAdapter_;
import com.bratevan.net.mvp.models.setting.SettingCategoryModel;
import com.bratevan.net.ui.views.HeaderDialogView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class SettingsDefaultDialogFragment_
        extends SettingsDefaultDialogFragment
        implements HasViews, OnViewChangedListener {

    /**
     * The Bundle key for the category model; the builder writes the same literal string, so the
     * two must change together.
     */
    public final static String SETTING_CATEGORY_MODEL_ARG = "settingCategoryModel";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Puts this notifier in place for the registration in init_, then restores the previous
        // one after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups return null until onCreateView has stored a root view and again after
        // onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the parent class takes precedence; otherwise the layout is inflated without
        // attaching it to container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_dialog_settings_default, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Only view references are cleared; the adapter and the category model stay, and the next
        // onViewChanged binds the views again.
        super.onDestroyView();
        contentView_ = null;
        headerDialogView = null;
        titleTextView = null;
        recyclerView = null;
        progressBar = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read in onCreate, before any view exists, so settingCategoryModel is
        // already set when ready() uses it.
        injectFragmentArguments_();
        // Obtained with the activity as context; onLoadSettings relies on this adapter being
        // non-null.
        settingsDefaultAdapter = SettingsDefaultAdapter_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SettingsDefaultDialogFragment_.FragmentBuilder_ builder() {
        return new SettingsDefaultDialogFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        headerDialogView = ((HeaderDialogView) hasViews.internalFindViewById(il.co.dateland.R.id.toolbar));
        titleTextView = ((TextView) hasViews.internalFindViewById(R.id.title_text_view));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progress_bar));
        // ready() dereferences headerDialogView and recyclerView without checks, so the layout
        // must contain both ids.
        ready();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // With no arguments or no matching key, settingCategoryModel stays null.
        if (args != null) {
            if (args.containsKey(SETTING_CATEGORY_MODEL_ARG)) {
                // Parcels.unwrap undoes the Parcels.wrap done in the builder, giving back a
                // SettingCategoryModel.
                settingCategoryModel = ((SettingCategoryModel) Parcels.unwrap(args.getParcelable(SETTING_CATEGORY_MODEL_ARG)));
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<SettingsDefaultDialogFragment_.FragmentBuilder_, SettingsDefaultDialogFragment> {


        public SettingsDefaultDialogFragment_.FragmentBuilder_ settingCategoryModel(SettingCategoryModel settingCategoryModel) {
            // Wrapped with Parceler so the model can travel in the Bundle as a Parcelable.
            args.putParcelable("settingCategoryModel", Parcels.wrap(settingCategoryModel));
            return this;
        }

        @Override
        public SettingsDefaultDialogFragment build() {
            // The arguments are attached before the fragment is added, and onCreate reads them
            // from there.
            SettingsDefaultDialogFragment_ fragment_ = new SettingsDefaultDialogFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
