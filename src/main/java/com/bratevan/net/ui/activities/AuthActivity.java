/*
 * Runs the sign-in screen: plain login and registration buttons, plus Google, Facebook, VK and
 * Odnoklassniki sign-in, with the outcomes forwarded to AuthPresenter or SignUpPresenter. The
 * presenters answer through the view callbacks, which show progress or errors, or open the login,
 * registration or main screens. Each social SDK is prepared by a check method once views are
 * bound, and its login is started from a click handler. The SDK result comes back through
 * onActivityResult or an SDK listener before it reaches the presenter. The logout, firstResume and
 * okTrigger flags carry state between lifecycle calls and these callbacks.
 */
package com.bratevan.net.ui.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.api.client.googleapis.auth.oauth2.GoogleClientSecrets;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.bratevan.net.R;
import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.mvp.common.MvpAppCompatActivity;
import com.bratevan.net.mvp.presenters.AuthPresenter;
import com.bratevan.net.mvp.presenters.SignUpPresenter;
import com.bratevan.net.mvp.views.AuthActivityView;
import com.bratevan.net.mvp.views.SignUpView;
import com.bratevan.net.ui.fragments.login.LoginWithSocialNetworkDialogFragment;
import com.bratevan.net.ui.fragments.login.LoginWithSocialNetworkDialogFragment_;
import com.bratevan.net.utils.ConstantManager;
import com.bratevan.net.utils.SendEventUtils;
import com.bratevan.net.utils.helpers.DeviceInfoHelper;
import com.bratevan.net.utils.helpers.DialogHelper;
import com.bratevan.net.utils.helpers.TextHelper;
import com.bratevan.net.utils.prefs.UserPreferences_;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKCallback;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKError;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.json.JSONObject;

import ru.ok.android.sdk.Odnoklassniki;
import ru.ok.android.sdk.OkListener;
import ru.ok.android.sdk.util.OkAuthType;

public class AuthActivity extends MvpAppCompatActivity implements AuthActivityView, SignUpView, DialogInterface.OnCancelListener {

    private static final String LOG_TAG = AuthActivity.class.getSimpleName();
    private CallbackManager callbackManager;
    /**
     * Shared by loginGoogleClicked, which launches the sign-in intent, and onActivityResult, which
     * uses it to recognise the Google result.
     */
    private static final int GOOGLE_AUTH_REQUEST_CODE = 15621;

    // Filled from the "logout" intent extra by AuthActivity_
    boolean logout;

    @InjectPresenter
    AuthPresenter authPresenter;

    @InjectPresenter
    SignUpPresenter signUpPresenter;

    UserPreferences_ prefs;

    DialogHelper dialogHelper;

    ImageView logoView;

    TextView textLegalInformation;

    private ProgressDialog mProgressDialog;
    /**
     * Stays true until the first onResume finishes. AuthActivity_ saves and restores it, so a
     * recreated activity keeps its value.
     */
    boolean firstResume = true;
    private VKCallback<VKAccessToken> vkCallback;
    private Odnoklassniki odnoklassniki;
    private OkListener okListener;
    /**
     * Set only by loginOkClicked and cleared by the first okListener callback that follows. A
     * token check the button did not start is therefore ignored.
     */
    private boolean okTrigger;
    private GoogleSignInClient mGoogleSignInClient;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes getIntent return the new one. In AuthActivity_
        // setIntent also re-reads the logout extra before the next onResume.
        setIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The options ask for a server auth code, email, profile and one extra read scope. The
        // client built here is what loginGoogleClicked launches, so onCreate must have run before
        // any Google click.
        Scope scope = new Scope("https://www.googleapis.com/auth/user.birthday.read");
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN).requestServerAuthCode("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail().requestProfile().requestScopes(scope)
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // save data only once after creating or after update
        if (!logout && firstResume || BrateVanApplication_.isAfterUpdate()) {
            // The condition groups as (!logout && firstResume) || isAfterUpdate(). With logout
            // true, nothing is sent unless the app was just updated. With logout false, only the
            // first resume sends.
            authPresenter.saveGuestDeviceHash();
            saveGuestMobileClientInfo();
        }
        // Cleared after the check on every resume, so later resumes send guest data only when the
        // update flag is set.
        firstResume = false;
    }

    /**
     * Fills the bound views: two URLs are formatted into the legal text, which is rendered as HTML
     * and given LinkMovementMethod so its links respond to taps. It also creates the progress
     * dialog used by onShowProgress and onHideProgress, so those must not run before this.
     */
    @SuppressWarnings("all")
    void ready() {
        String textUrls = getString(R.string.auth_text_agreements_with_link,
                getString(R.string.url_agreement), getString(R.string.url_privacy_policy));
        refreshLogo(null);
        textLegalInformation.setText(TextHelper.toHtml(textUrls));
        textLegalInformation.setMovementMethod(LinkMovementMethod.getInstance());
        mProgressDialog = dialogHelper.getProgressDialog(R.string.processing);
    }

    void setDebugMode() {
    }

    /**
     * Creates the callback manager that onActivityResult feeds with results. A successful Facebook
     * login makes the presenter fetch Facebook data, a cancel does nothing, and an error is only
     * logged.
     */
    void checkFaceBook() {

        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        authPresenter.requestFbData(false);
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException error) {
                        Log.e(LOG_TAG, "error.getClass() " + error.getClass());
                    }
                });

    }

    void checkVK() {
        // onActivityResult hands this callback to VKSdk; a token result starts VK sign-in in the
        // presenter, and an error is only logged.
        vkCallback = new VKCallback<VKAccessToken>() {
            @Override
            public void onResult(VKAccessToken res) {
                authPresenter.signInVk(false);
                Log.e(LOG_TAG, "onResult(VKAccessToken res) email = " + res.email + " id = " + res.userId);
            }

            @Override
            public void onError(VKError error) {
                Log.e(LOG_TAG, "onError(VKError error) " + error.errorMessage);
            }
        };
    }

    /**
     * Creates the Odnoklassniki client and the listener for the token check started by
     * loginOkClicked. Valid tokens lead to signInOk. On a check error it falls back to a full
     * authorization request with the listed access options, whose result returns through
     * onActivityResult.
     */
    void checkOK() {
        Log.e(LOG_TAG, "checkOK");
        odnoklassniki = Odnoklassniki.createInstance(this, "YOUR_OK_APP_ID", "YOUR_OK_APP_KEY");
        okListener = new OkListener() {
            @Override
            public void onSuccess(JSONObject json) {
                if (okTrigger) {
                    okTrigger = false;
                    signInOk();
                }
            }

            @Override
            public void onError(String error) {
                if (okTrigger) {
                    okTrigger = false;
                    odnoklassniki.requestAuthorization(AuthActivity.this, "https://dating-app.example/handler_forms.php", OkAuthType.ANY, "VALUABLE_ACCESS", "LONG_ACCESS_TOKEN", "GET_EMAIL");
                }
            }
        };
    }

    void signInAsSocialNetwork() {
        authPresenter.signInAsSocialNetwork();
    }


    /**
     * Null means the application's production flag decides. Production shows the colour logo; any
     * other mode shows the debug logo.
     */
    private void refreshLogo(Boolean productionMode) {
        if (productionMode == null) {
            productionMode = BrateVanApplication_.isProductionMode();
        }
        logoView.setImageResource(
                productionMode ? R.mipmap.logo_color : R.mipmap.logo_debug);
    }


    // AuthActivity_ runs this on a background thread
    void saveGuestMobileClientInfo() {
        // All six values are read first, then passed together in one presenter call in the order
        // the presenter's parameters expect.
        String deviceId = DeviceInfoHelper.getDeviceId(this);
        String cellOperator = DeviceInfoHelper.getCellOperator(this);
        String deviceType = DeviceInfoHelper.getDeviceType(this);
        String connectionType = DeviceInfoHelper.getConnectionType(this);
        String advertisingId = DeviceInfoHelper.getAdvertisingId(this);
        String currentBssid = DeviceInfoHelper.getCurrentBssid(this);
        authPresenter.saveGuestMobileClientInfo(deviceId, cellOperator, deviceType, connectionType, advertisingId, currentBssid);
    }


    void signInOk() {
        authPresenter.signInOk(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Facebook's callback manager and VKSdk receive every result whatever the request code.
        // The Odnoklassniki and Google branches below check the code first.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        VKSdk.onActivityResult(requestCode, resultCode, data, vkCallback);
        if (Odnoklassniki.getInstance().isActivityRequestOAuth(requestCode)) {
            // A successful OAuth result signs in through the presenter; errors are ignored here.
            Odnoklassniki.getInstance().onAuthActivityResult(requestCode, resultCode, data, new OkListener() {
                @Override
                public void onSuccess(JSONObject json) {
                    Log.e(LOG_TAG, "json " + json.toString());
                    signInOk();
                }

                @Override
                public void onError(String error) {

                }
            });
        }
        if (requestCode == GOOGLE_AUTH_REQUEST_CODE) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }

    }

    /**
     * Loads the web client secrets from a classpath resource, then unwraps the account. getResult
     * throws ApiException when sign-in failed; then only a warning is logged and the presenter is
     * not called. An IOException while reading the secrets also stops before the presenter call.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {

        try {
            GoogleClientSecrets clientSecrets = GoogleClientSecrets.load(
                    JacksonFactory.getDefaultInstance(),
                    new InputStreamReader(AuthActivity.class.getResourceAsStream("/web_client_secret.json")));
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            authPresenter.requestGoogleData(account, clientSecrets, false);
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            Log.w(LOG_TAG, "signInResult:failed code=" + e.getMessage());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * The result returns to onActivityResult under GOOGLE_AUTH_REQUEST_CODE and is handled by
     * handleSignInResult.
     */
    void loginGoogleClicked() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, GOOGLE_AUTH_REQUEST_CODE);
    }

    void loginFacebookClicked() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // A token counts only if it exists, is unexpired and holds every permission in
        // FB_PERMISSIONS_FOR_SIGN_UP. For example, an unexpired token lacking one of those
        // permissions fails this test, so it is cleared and a new login asks for the full list.
        boolean isLoggedIn = accessToken != null
                && !accessToken.isExpired()
                && accessToken.getPermissions()
                .containsAll(Arrays.asList(ConstantManager.FB_PERMISSIONS_FOR_SIGN_UP));
        if (isLoggedIn) {
            authPresenter.requestFbData(false);
        } else {
            AccessToken.setCurrentAccessToken(null);
            LoginManager.getInstance().logInWithReadPermissions(
                    AuthActivity.this, Arrays.asList(ConstantManager.FB_PERMISSIONS_FOR_SIGN_UP));
        }
    }

    void loginVkClicked() {
        // With a stored VK session, sign-in goes straight to the presenter. Otherwise VKSdk.login
        // asks for the email scope, and the answer reaches vkCallback through onActivityResult.
        if (VKSdk.isLoggedIn()) {
            authPresenter.signInVk(false);
        } else {
            VKSdk.login(this, "email");
        }
    }

    void loginOkClicked() {
        // The flag must be set before the check starts so that okListener acts on the answer.
        okTrigger = true;
        odnoklassniki.checkValidTokens(okListener);
    }

    void login() {
        authPresenter.startLogin();
    }

    void registration() {
        authPresenter.startRegistration();
    }


    @Override
    public void onShowProgress() {
        mProgressDialog.show();
    }

    @Override
    public void onHideProgress() {
        mProgressDialog.hide();

    }

    @Override
    public void onShowError(String errorText) {
        // Builds and shows a new OK dialog for each message; the field-specific sign-up error
        // callbacks below all end up here.
        DialogHelper.getAlertDialogOk(this, null, errorText, null).show();
    }

    @Override
    protected void onDestroy() {
        // dismiss progress dialog, when destroying Activity
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        super.onDestroy();
    }


    @Override
    public void onFailedSocialNetworkRegistration(JSONObject data) {
        // reset direct registration flag
        data.remove("direct_sn_reg");
        // The rest of the social data is passed to the registration screen as a single JSON string
        // extra.
        RegistrationActivity_.intent(this)
                .setOneExtra(data.toString())
                .start();
    }

    @Override
    public void onErrorEmail(String message) {
        onShowError(message);
    }

    @Override
    public void onErrorPassword(String message) {
        onShowError(message);
    }


    @Override
    public void onErrorName(String message) {
        onShowError(message);
    }

    @Override
    public void onErrorGender(String message) {
        onShowError(message);
    }

    @Override
    public void onErrorDateBirth(String message) {
        onShowError(message);
    }



    @Override
    public void onSocialNetworkRegistration(JSONObject data) {
        signUpPresenter.signUp(data, false);
    }


    @Override
    public void onSuccessSignIn(String username, String loginType, String eventSubType) {
        // Records the login event with its type and subtype before the base class handles the
        // successful sign-in.
        SendEventUtils.sendEventLogin(this, username, loginType, eventSubType);
        super.onSuccessSignIn();
    }


    @Override
    public void onMemberIsOff(String message) {
        // Only the positive answer retries social sign-in, passing true to the presenter; the
        // negative answer does nothing.
        dialogHelper.getAlertDialog(message, R.string.no, R.string.yes,
                true,
                new DialogHelper.CallbackAlertDialog() {

                    @Override
                    public void alertDialogPositive(DialogInterface dialog) {
                        authPresenter.signInSocialNetwork(true);

                    }

                    @Override
                    public void alertDialogNegative(DialogInterface dialog) {

                    }
                }).show();

    }


    @Override
    public void onStartLoginActivity() {
        LoginActivity_.intent(this).start();
    }

    @Override
    public void onStartRegistrationActivity() {
        RegistrationActivity_.intent(this).start();
    }

    @Override
    public void onSignInAsSocialNetwork() {
        // The dialog's four buttons call the same handlers as the on-screen social buttons, so
        // both entry points follow the same flow.
        LoginWithSocialNetworkDialogFragment loginWithSocialNetworkDialogFragment =
                LoginWithSocialNetworkDialogFragment_.builder().build();
        loginWithSocialNetworkDialogFragment.setOnClickButtons(new LoginWithSocialNetworkDialogFragment.OnClickButtons() {
            @Override
            public void onClickGoogle() {
                loginGoogleClicked();
            }

            @Override
            public void onClickFacebook() {
                loginFacebookClicked();
            }

            @Override
            public void onClickVK() {
                loginVkClicked();
            }

            @Override
            public void onClickOK() {
                loginOkClicked();
            }
        });
        loginWithSocialNetworkDialogFragment.show(getSupportFragmentManager(), "LoginWithSocialNetworkDialogFragment");
    }

    @Override
    public void onActionRecoveryPassword(String text) {

    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }

    @Override
    public void onSuccessSignUp(boolean afterRegistration, JSONObject data) {
        SendEventUtils.sendEventRegistration(this, data);

        // Any non-empty social_network_name sets afterRegister to true; a missing or empty one
        // sets it to false. NEW_TASK together with CLEAR_TASK starts the main screen in a fresh
        // task without this screen behind it.
        String social = data.optString("social_network_name", "");
        MainActivity_.intent(this)
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .afterRegister(!social.isEmpty())
                .login(true)
                .start();
    }




    @Override
    public void onHideError() {

    }

    @Override
    public void onClearAllError() {

    }

    @Override
    public void onShowAlertExistEmail(String message, String email) {

    }

    @Override
    public void onSocialNetworkUserNotFound() {

    }
}
