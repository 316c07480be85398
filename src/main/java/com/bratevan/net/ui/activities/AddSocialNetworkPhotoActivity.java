package com.bratevan.net.ui.activities;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.mvp.models.facebook.photos.Photo;
import com.bratevan.net.mvp.presenters.AddSocialNetworkPhotoPresenter;
import com.bratevan.net.mvp.views.AddSocialNetworkPhotoView;
import com.bratevan.net.ui.fragments.addsocialnetworkphoto.AlbumsFragment_;
import com.bratevan.net.ui.fragments.addsocialnetworkphoto.PhotosFragment_;

import belrevia.core.utils.ConstantManager;
import belrevia.core.utils.helpers.DialogHelper;
import belrevia.core.utils.presentation.common.MvpAppCompatActivity;

import il.co.dateland.R;

import java.util.Arrays;
import java.util.List;

import org.androidannotations.annotations.EActivity;

/**
 * Lets the user pick Facebook photos: it makes sure there is a Facebook login with the read
 * permissions, then shows albums and then the photos of one album.
 */
@SuppressLint("Registered")
@EActivity
public class AddSocialNetworkPhotoActivity extends MvpAppCompatActivity implements AddSocialNetworkPhotoView {

    private static final String TAG = "AddSocialNetworkPhotoActivity";

    AddSocialNetworkPhotoPresenter addSocialNetworkPhotoPresenter;

    Toolbar toolbar;

    FrameLayout mainContainer;

    AppCompatButton loadButton;

    private CallbackManager callbackManager;

    /**
     * Called after views are bound; the load button stays disabled until the presenter holds at
     * least one selected photo.
     */
    void updateUi() {
        checkFacebookPermissions();
        setupToolbar();

        loadButton.setEnabled(addSocialNetworkPhotoPresenter.getSelectedPhotos().size() > 0);
    }

    public void showHomeButton(int res) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(res);
        }
    }

    public AddSocialNetworkPhotoPresenter getPresenter() {
        return addSocialNetworkPhotoPresenter;
    }

    public void setToolbarTitle(String value) {
        toolbar.setTitle(value);
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
    }

    /**
     * Three cases: no usable token, a token that lacks some read permissions, or ready. The first
     * two start a new login; only the last shows albums at once.
     */
    void checkFacebookPermissions() {
        //Если в кеше нет акка.. нет доступа для чтения или истек .. запускаем авторизацию
        if (AccessToken.getCurrentAccessToken() == null || AccessToken.getCurrentAccessToken().isExpired()) {
            initFacebookLogin();
            AccessToken.setCurrentAccessToken(null);
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList(ConstantManager.FACEBOOK_READ_PERMISSIONS));
        } else if (!AccessToken.getCurrentAccessToken().getPermissions().containsAll(Arrays.asList(ConstantManager.FACEBOOK_READ_PERMISSIONS))) {
            initFacebookLogin();
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList(ConstantManager.FACEBOOK_READ_PERMISSIONS));
        } else {
            addSocialNetworkPhotoPresenter.setFacebookAccessToken(AccessToken.getCurrentAccessToken().getToken());
            showAlbums();
        }
    }

    void onBackClicked() {
        onBackPressed();
    }

    @SuppressWarnings({"MissingPermission"})
    void initFacebookLogin() {
        // A new callback manager is made for each login attempt; onActivityResult forwards to it,
        // so it must exist before the login result comes back.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The presenter is updated before the albums are shown.
                addSocialNetworkPhotoPresenter.setFacebookAccessToken(loginResult.getAccessToken().getToken());
                showAlbums();
            }

            @Override
            public void onCancel() {
                // Cancelling the login closes the screen, since no albums can be shown without
                // access.
                finish();
            }

            @Override
            public void onError(FacebookException e) {
                Log.e(TAG, "error.getClass() " + e.getClass());
                // Only the positive button closes the screen; the negative one leaves it open with
                // no albums.
                DialogHelper.createAlertDialog(AddSocialNetworkPhotoActivity.this, null, e.getLocalizedMessage(), new DialogHelper.CallbackAlertDialog() {
                    @Override
                    public void onPositiveClick(DialogInterface dialog) {
                        finish();
                    }

                    @Override
                    public void onNegativeClick(DialogInterface dialog) {
                    }
                }).show();
            }
        });
    }

    void showAlbums() {
        if (getSupportFragmentManager().getFragments().size() == 0) {//проверка что бы с возвратом не было двух фрагментов
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_container, AlbumsFragment_.builder().build(), null)
                    .commit();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideError() {
    }

    @Override
    public void onTimeout() {
        showError(getString(R.string.service_temporarily_unavailable));
    }

    @Override
    public void logout() {
        finish();
        BrateVanApplication.logout();
    }

    @Override
    public void setSelectedCount(int count) {
        // Example: count 3 uses the "selected" text with 3 filled in; 0 uses the "not selected"
        // text and disables the button.
        String buttonText = count > 0
                ? getString(R.string.social_network_button_load_selected, count)
                : getString(R.string.social_network_button_load_not_selected);

        loadButton.setEnabled(count > 0);
        loadButton.setText(buttonText);
    }

    @Override
    public void onPhotosChosen(List<Photo> photos) {
        for (Photo photo : photos) {
        }

        finish();
    }

    /**
     * Selected photos are handed to the photos fragment so earlier choices stay marked.
     */
    public void openPhotos(String id, String albumName) {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.main_container, PhotosFragment_
                                .builder()
                                .albumId(id)
                                .albumName(albumName)
                                .selectedPhotos(addSocialNetworkPhotoPresenter.getSelectedPhotos())
                                .build(),
                        null)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * The enabled check stops clicks from uploading while nothing is selected.
     */
    void onLoadClicked(AppCompatButton button) {
        if (button.isEnabled()) {
            addSocialNetworkPhotoPresenter.uploadSelectedPhotos();
        }
    }

    /**
     * Facebook login results arrive here and must be passed to callbackManager.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * With more than one fragment (photos over albums), back returns to the albums; with one, it
     * leaves the activity.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getFragments().size() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }
}
