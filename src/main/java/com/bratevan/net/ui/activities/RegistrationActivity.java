/*
 * Collects the sign-up fields and hands them to SignUpPresenter. The presenter answers through the
 * SignUpView callbacks, which put field errors on the matching TextInputLayout, show dialogs or
 * open the next screen. setOneExtra parses the social data before ready() copies its e-mail, first
 * name, gender, birthday and any error message into the form. Gender and birthday are kept in
 * fields rather than read back from their boxes, because those boxes show localized labels. The
 * birthday is held in server format and shown in a long local format.
 */
package com.bratevan.net.ui.activities;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bratevan.net.R;
import com.bratevan.net.mvp.common.MvpAppCompatActivity;
import com.bratevan.net.mvp.presenters.SignUpPresenter;
import com.bratevan.net.mvp.views.SignUpView;
import com.bratevan.net.utils.CustomFocusChangeListener;
import com.bratevan.net.utils.SendEventUtils;
import com.bratevan.net.utils.helpers.DialogHelper;
import com.bratevan.net.utils.helpers.ImageHelper;
import com.bratevan.net.utils.prefs.PersistentDataPreferences_;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registration form: e-mail, password, name, gender and date of birth. Opened empty from the auth
 * screen, or with the social network data of a sign-in that could not register by itself (the
 * "data" extra), which fills the form and goes with the registration.
 */
public class RegistrationActivity extends MvpAppCompatActivity implements SignUpView {

    /**
     * Date form sent to the server and expected in the social data, for example 1990-03-07.
     */
    private static final String FORMAT_SERVER = "yyyy-MM-dd";
    /**
     * Display form in the device locale; in English, 1990-03-07 shows as 7 March 1990.
     */
    private static final String FORMAT_CLIENT = "d MMMM yyyy";
    /** The date picker opens this many years back when no date is chosen yet. */
    private static final int DEFAULT_AGE = 25;

    /**
     * Set by RegistrationActivity$$PresentersBinder, which writes this field directly with a new
     * SignUpPresenter for each view.
     */
    @InjectPresenter
    SignUpPresenter signUpPresenter;

    View rootLayout;
    ImageView navBackImage;
    TextInputLayout emailTextInputLayout;
    TextInputEditText emailText;
    TextInputLayout passwordTextInputLayout;
    TextInputEditText passwordText;
    TextInputLayout nameTextInputLayout;
    TextInputEditText nameText;
    TextInputLayout genderTextInputLayout;
    TextInputEditText genderText;
    TextInputLayout dobTextInputLayout;
    TextInputEditText dateText;
    AppCompatButton registrationButton;
    FrameLayout frameLayout;
    Guideline guideline;

    PersistentDataPreferences_ persistentDataPreferences;
    ImageHelper imageHelper;
    CustomFocusChangeListener customFocusChangeListener;
    DialogHelper dialogHelper;

    /** The social network data from the "data" extra; empty for a plain registration. */
    JSONObject socialData = new JSONObject();
    /** 1 male, 2 female; null until chosen. */
    Integer gender;
    /** yyyy-MM-dd; null until chosen. */
    String birthday;

    private ProgressDialog mProgressDialog;

    /**
     * Null or invalid JSON leaves socialData empty, so the form starts blank, as for a plain
     * registration.
     */
    void setOneExtra(String data) {
        socialData = new JSONObject();
        if (data != null) {
            try {
                socialData = new JSONObject(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Needs setOneExtra and the views to be set first. optString returns an empty string for
     * absent keys, so missing social fields stay blank. optInt returns 0, which is neither gender
     * and is skipped.
     */
    void ready() {
        mProgressDialog = dialogHelper.getProgressDialog(R.string.processing);
        emailText.setOnFocusChangeListener(customFocusChangeListener);
        passwordText.setOnFocusChangeListener(customFocusChangeListener);
        nameText.setOnFocusChangeListener(customFocusChangeListener);

        emailText.setText(socialData.optString("email"));
        nameText.setText(socialData.optString("first_name"));
        int socialGender = socialData.optInt("gender");
        if (socialGender == 1 || socialGender == 2) {
            setGender(socialGender);
        }
        // A birthday that is not in yyyy-MM-dd form parses to null and is ignored.
        Calendar socialBirthday = parse(socialData.optString("birthday"));
        if (socialBirthday != null) {
            setBirthday(socialBirthday);
        }
        // An error carried in the social data is shown at once as a dialog.
        String errorMessage = socialData.optString("error_message");
        if (!errorMessage.isEmpty()) {
            onShowError(errorMessage);
        }
    }

    /**
     * Opens on the chosen birthday. With none chosen, it opens on today's day and month,
     * DEFAULT_AGE years back.
     */
    void showDatePickerDialog() {
        Calendar calendar = parse(birthday);
        if (calendar == null) {
            calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, -DEFAULT_AGE);
        }
        DatePickerDialog dialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            Calendar chosen = Calendar.getInstance();
            // The picker's month is zero-based, as Calendar's is, so it passes through unchanged.
            // The current time of day stays in the calendar but is dropped by the yyyy-MM-dd
            // format.
            chosen.set(year, month, dayOfMonth);
            setBirthday(chosen);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Dates after today cannot be picked.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    void selectGender() {
        String[] genders = {getString(R.string.registration_gender_male), getString(R.string.registration_gender_female)};
        // Gender 1 or 2 maps to list index 0 or 1, and -1 checks no item. which + 1 maps back, so
        // picking the second item stores 2.
        int checked = gender == null ? -1 : gender - 1;
        new AlertDialog.Builder(this)
                .setTitle(R.string.registration_gender)
                .setSingleChoiceItems(genders, checked, (dialog, which) -> {
                    setGender(which + 1);
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * socialData is copied through its string form, so removing error_message does not change the
     * stored data. A copy that fails to parse is replaced by an empty object.
     */
    void actionRegistration() {
        hideKeyboard();
        JSONObject data;
        try {
            data = new JSONObject(socialData.toString());
            data.remove("error_message");
        } catch (JSONException e) {
            data = new JSONObject();
        }
        // E-mail and name are trimmed, while the password is sent as typed. Birthday and gender
        // are passed even when still null.
        signUpPresenter.signUp(
                emailText.getText().toString().trim(),
                nameText.getText().toString().trim(),
                passwordText.getText().toString(),
                birthday,
                gender,
                null,
                data,
                true);
    }

    void back() {
        onBackPressed();
    }

    /**
     * Any edit clears the error shown on that field's TextInputLayout, the edit text's grandparent.
     */
    void actionTextChange(TextView textView) {
        // Only a text whose grandparent is a TextInputLayout is touched; any other view is
        // ignored.
        if (textView.getParent() != null && textView.getParent().getParent() instanceof TextInputLayout) {
            TextInputLayout textInputLayout = (TextInputLayout) textView.getParent().getParent();
            textInputLayout.setError(null);
            textInputLayout.setErrorEnabled(false);
        }
    }

    void firstUpperCase(Editable editable) {
        // Capitalises the first character only when it is lower case, so empty or already
        // capitalised text is left as it is. Running it again on its own result changes nothing.
        if (editable.length() > 0 && Character.isLowerCase(editable.charAt(0))) {
            editable.replace(0, 1, String.valueOf(Character.toUpperCase(editable.charAt(0))));
        }
    }

    private void setGender(int gender) {
        this.gender = gender;
        // Any value other than 1 shows the female label.
        genderText.setText(gender == 1 ? R.string.registration_gender_male : R.string.registration_gender_female);
    }

    private void setBirthday(Calendar calendar) {
        // The server form uses Locale.US so the digits are ASCII whatever the device locale is.
        birthday = new SimpleDateFormat(FORMAT_SERVER, Locale.US).format(calendar.getTime());
        dateText.setText(new SimpleDateFormat(FORMAT_CLIENT, Locale.getDefault()).format(calendar.getTime()));
    }

    /**
     * Null or empty input gives null. Parsing is not lenient, so an impossible date such as
     * 1990-02-30 gives null rather than rolling over into March.
     */
    private static Calendar parse(String date) {
        if (date == null || date.isEmpty()) {
            return null;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(FORMAT_SERVER, Locale.US);
            format.setLenient(false);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(date));
            return calendar;
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    private void showFieldError(TextInputLayout textInputLayout, String error) {
        // Enables the error before setting its text, then moves focus to the field.
        textInputLayout.setErrorEnabled(true);
        textInputLayout.setError(error);
        textInputLayout.requestFocus();
    }

    @Override
    public void onSuccessSignUp(boolean skipAvatar, JSONObject data) {
        // The presenter's data is passed on to the registration event before the main screen
        // opens.
        SendEventUtils.sendEventRegistration(this, data);
        // A new member goes on to the welcome steps; the back stack is dropped.
        MainActivity_.intent(this)
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .afterRegister(true)
                .login(true)
                .start();
    }

    /**
     * The e-mail is taken: "yes" offers to recover the password of that profile.
     */
    @Override
    public void onShowAlertExistEmail(String email, String message) {
        // "No" does nothing beyond closing the dialog.
        dialogHelper.getAlertDialog(message, R.string.no, R.string.yes, true, new DialogHelper.CallbackAlertDialog() {
            @Override
            public void alertDialogPositive(DialogInterface dialog) {
                signUpPresenter.recoveryPassword(email);
            }

            @Override
            public void alertDialogNegative(DialogInterface dialog) {
            }
        }).show();
    }

    @Override
    public void onActionRecoveryPassword(String email) {
        // Opens login with the e-mail filled in; this screen is not finished and stays beneath it.
        LoginActivity_.intent(this).email(email).start();
    }

    @Override
    public void onFailedSocialNetworkRegistration(JSONObject data) {
        // If the data holds no error_message, optString gives an empty string and the dialog shows
        // no text.
        onShowError(data.optString("error_message"));
    }

    @Override
    public void onErrorEmail(String error) {
        showFieldError(emailTextInputLayout, error);
    }

    @Override
    public void onErrorPassword(String error) {
        showFieldError(passwordTextInputLayout, error);
    }

    @Override
    public void onErrorName(String error) {
        showFieldError(nameTextInputLayout, error);
    }

    @Override
    public void onErrorGender(String error) {
        showFieldError(genderTextInputLayout, error);
    }

    @Override
    public void onErrorDateBirth(String error) {
        showFieldError(dobTextInputLayout, error);
    }

    @Override
    public void onClearAllError() {
        // Clears the errors of all five fields in the same way actionTextChange clears one.
        for (TextInputLayout layout : new TextInputLayout[]{emailTextInputLayout, passwordTextInputLayout,
                nameTextInputLayout, genderTextInputLayout, dobTextInputLayout}) {
            layout.setError(null);
            layout.setErrorEnabled(false);
        }
    }

    @Override
    public void onShowError(String message) {
        DialogHelper.getAlertDialogOk(this, null, message, null).show();
    }

    @Override
    public void onHideError() {
    }

    @Override
    public void onShowProgress() {
        // Created in ready(), so progress callbacks must come after it.
        mProgressDialog.show();
    }

    @Override
    public void onHideProgress() {
        mProgressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog that is still showing before the activity goes.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        super.onDestroy();
    }
}
