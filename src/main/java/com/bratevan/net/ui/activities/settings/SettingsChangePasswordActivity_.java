/*
 * Adds to SettingsChangePasswordActivity the view binding, click and text handling, extra reading
 * and launch builder it relies on. onCreate makes this activity's notifier current while init_
 * registers the activity and reads the category extra, then sets the password layout. That
 * setContentView fires the notifier, so onViewChanged finds the toolbar, input layout, text field
 * and button. It then hooks the button to submitPassword and text edits to clearPasswordError, and
 * ends with setupViews. Launching goes through a fragment-based builder.
 */
package com.bratevan.net.ui.activities.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.bratevan.net.mvp.models.setting.SettingCategoryModel;

import il.co.dateland.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

@SuppressLint("Registered")
public final class SettingsChangePasswordActivity_ extends SettingsChangePasswordActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; it reaches only listeners registered while it was current.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Must run before super.onCreate so categoryModel is already set when setupViews reads it.
     */
    private void init_(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    private void injectExtras_()
    {
        Bundle bundle = getIntent().getExtras();
        // A missing bundle or key leaves categoryModel as it was.
        if(bundle != null && bundle.containsKey("settingCategoryModel"))
            categoryModel = (SettingCategoryModel)Parcels.unwrap(bundle.getParcelable("settingCategoryModel"));
    }

    public static IntentBuilder_ intent(Fragment fragment)
    {
        return new IntentBuilder_(fragment);
    }

    /**
     * Each layout change binds all views again and attaches fresh listeners to the views it finds.
     */
    @Override
    public void onViewChanged(HasViews hasviews)
    {
        toolbar = (Toolbar)hasviews.internalFindViewById(R.id.toolbar);
        passwordLayout = (TextInputLayout)hasviews.internalFindViewById(R.id.password_text_input_layout);
        passwordText = (TextInputEditText)hasviews.internalFindViewById(R.id.password_text);
        // Held in a local so the null check guards the listener; a layout without this id leaves
        // changeButton null and adds no click handling.
        CircularProgressButton button = (CircularProgressButton)hasviews.internalFindViewById(R.id.change_password_button);
        changeButton = button;
        if(button != null)
            button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    SettingsChangePasswordActivity_.this.submitPassword();
                }
            }
);
        // The same id as passwordText is looked up again as a TextView, so any edit to the
        // password field clears an earlier error.
        final TextView textview = (TextView)hasviews.internalFindViewById(R.id.password_text);
        if(textview != null)
            textview.addTextChangedListener(new TextWatcher() {

                @Override
                public void afterTextChanged(Editable editable)
                {
                    SettingsChangePasswordActivity_.this.clearPasswordError(textview);
                }

                @Override
                public void beforeTextChanged(CharSequence charsequence, int start, int count, int after)
                {
                }

                @Override
                public void onTextChanged(CharSequence charsequence, int start, int before, int count)
                {
                }
            }
);
        setupViews();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // Swaps in this instance's notifier so registration in init_ targets it, then restores the
        // previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires the notifier and so runs onViewChanged.
        setContentView(R.layout.activity_settings_change_password);
    }

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent intent)
    {
        // A replacing intent can swap in a new category.
        super.setIntent(intent);
        injectExtras_();
    }

    @Override
    public View internalFindViewById(int id)
    {
        return findViewById(id);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_>
    {
        private Fragment fragment;

        /**
         * The fragment's host activity becomes the context, so the fragment must be attached.
         */
        public IntentBuilder_(Fragment fragment)
        {
            super(fragment.getActivity(), SettingsChangePasswordActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode)
        {
            Fragment fragment = this.fragment;
            if(fragment != null)
            {
                fragment.startActivityForResult(intent, requestCode);
            } else
            {
                Context context = this.context;
                if(context instanceof Activity)
                    ((Activity)context).startActivityForResult(intent, requestCode);
                else
                    context.startActivity(intent);
            }
            return new PostActivityStarter(this.context);
        }

        public IntentBuilder_ settingCategoryModel(SettingCategoryModel model)
        {
            // Wrapped with Parcels under the key injectExtras_ reads back.
            return super.extra("settingCategoryModel", Parcels.wrap(model));
        }
    }
}
