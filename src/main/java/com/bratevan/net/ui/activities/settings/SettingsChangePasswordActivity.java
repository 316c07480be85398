/*
 * Screen for entering a new password and passing it to SettingsChangePasswordPresenter, then
 * reacting to the presenter's callbacks: a button spinner while the request runs, an error under
 * the input, a dialog for messages, and on success a toast and closing. Its views, category extra
 * and presenter are filled in by its subclass and the presenter binder before setupViews runs.
 */
package com.bratevan.net.ui.activities.settings;

import android.annotation.SuppressLint;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bratevan.net.mvp.presenters.SettingsChangePasswordPresenter;
import com.bratevan.net.mvp.views.SettingsChangePasswordView;

import belrevia.core.utils.helpers.DialogHelper;
import belrevia.core.utils.presentation.common.MvpAppCompatActivity;
import com.bratevan.net.mvp.models.setting.SettingCategoryModel;

import org.androidannotations.annotations.EActivity;
import com.bratevan.net.R;

@SuppressLint("Registered")
@EActivity
public class SettingsChangePasswordActivity extends MvpAppCompatActivity implements SettingsChangePasswordView {

    /**
     * Null unless the launching intent carried the category extra; setupToolbar checks for that.
     */
    SettingCategoryModel categoryModel;

    Toolbar toolbar;

    TextInputLayout passwordLayout;

    TextInputEditText passwordText;

    CircularProgressButton changeButton;

    SettingsChangePasswordPresenter presenter;

    @Override
    public void onLoadStarted() {

    }

    @Override
    public void showProgress() {
        changeButton.startAnimation();
    }

    /**
     * Called after every edit of the password field, so an error set by showPasswordError
     * disappears once the user starts typing again.
     */
    void clearPasswordError(TextView password){
        passwordLayout.setErrorEnabled(false);
        passwordLayout.setError(null);
    }

    void submitPassword() {
        // No check is made here; empty text is passed on as well.
        presenter.changePassword(passwordText.getText().toString());
    }

    void setupViews(){
        setupToolbar();
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Without a category the title stays at its default.
        if (categoryModel != null) {
            setTitle(categoryModel.getCategoryId());
        }
    }

    @Override
    public void showMessageDialog(String text) {
        DialogHelper.createMessageDialog(this, null,text,null).show();
    }

    /**
     * Clears the typed password from the field before the screen closes.
     */
    @Override
    public void onPasswordChanged(String response) {
        Toast.makeText(this,response, Toast.LENGTH_LONG).show();
        passwordText.getText().clear();
        this.finish();
    }

    @Override
    public void hideProgress() {
        // Pairs with showProgress, returning the button from its spinner to normal.
        changeButton.revertAnimation();
    }

    @Override
    public void showPasswordError(String header) {
        passwordLayout.setErrorEnabled(true);
        passwordLayout.setError(header);
    }

}
