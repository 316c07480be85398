/*
 * A picture reaches the upload in three steps. The presenter asks the view to open the gallery or
 * the camera. onActivityResult, routed by the AddAvatarActivity_ subclass, hands the result to
 * onPicture, which copies it into a cache file and keeps that file's uri in avatarUri. loadAvatar
 * then previews the picture and passes the uri to the presenter. The presenter answers through the
 * AddAvatarView methods, and every exit from the screen goes through finishWith.
 */
package com.bratevan.net.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.mvp.presenters.AddAvatarPresenter;
import com.bratevan.net.mvp.views.AddAvatarView;

import belrevia.core.utils.presentation.common.MvpAppCompatActivity;
import belrevia.feature.app_events.api.news.NeedUpdateMyProfileDataNews;

import il.co.dateland.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The first photo of a new member: the member picks a picture from the gallery or takes one, it is
 * uploaded as a photo of the member (the server makes the first one the main photo, the avatar),
 * and the screen closes with RESULT_OK. "Later" closes it with RESULT_CANCELED.
 */
@EActivity(resName = "activity_add_avatar")
public class AddAvatarActivity extends MvpAppCompatActivity implements AddAvatarView {

    /**
     * Request codes for startActivityForResult; the subclass's onActivityResult switches on them,
     * so they must stay distinct.
     */
    static final int REQUEST_CHOOSE_IMAGE = 1;
    static final int REQUEST_IMAGE_CAPTURE = 2;

    @InjectPresenter
    AddAvatarPresenter presenter;

    @ViewById
    ImageView avatarImage;

    @ViewById
    TextView errorText;

    @ViewById
    ProgressBar progressBar;

    @ViewById
    Button chooseGalleryButton;

    @ViewById
    Button takePhotoButton;

    @ViewById
    Button retryButton;

    @ViewById
    Button laterButton;

    /**
     * The picture the member chose, as the file:// uri the presenter uploads; kept for a retry.
     */
    private String avatarUri;

    @AfterViews
    void setupViews() {
        avatarImage.setImageResource(BrateVanApplication.getUserCommand().isMale()
                ? R.mipmap.ava_man_small : R.mipmap.ava_woman_small);
        avatarImage.setOnClickListener(v -> presenter.onDeleteAvatar());
        chooseGalleryButton.setOnClickListener(v -> presenter.onChooseGallery());
        takePhotoButton.setOnClickListener(v -> presenter.onChooseCamera());
        retryButton.setOnClickListener(v -> presenter.onRetryUpload());
        // Tells the presenter before leaving without a photo; onBackPressed does the same.
        laterButton.setOnClickListener(v -> {
            presenter.onUploadCancelled();
            finishWith(RESULT_CANCELED);
        });
    }

    @OnActivityResult(REQUEST_CHOOSE_IMAGE)
    void onChooseImageResult(int resultCode, Intent data) {
        // A cancelled picker, or one that returns no data, is ignored and the screen stays as it
        // was.
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            onPicture(data.getData());
        }
    }

    @OnActivityResult(REQUEST_IMAGE_CAPTURE)
    void onImageCaptureResult(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            onPicture(Uri.fromFile(captureFile()));
        }
    }

    private void onPicture(Uri picture) {
        try {
            // Both sources end in the same cache file, so a new picture replaces the previous one
            // and avatarUri points at the latest.
            avatarUri = Uri.fromFile(copyToCache(picture)).toString();
        } catch (IOException e) {
            // avatarUri is assigned only after a successful copy, so on a read failure it keeps
            // its earlier value and retry uploads the earlier picture, if there is one.
            showLoadAvatarError(getString(R.string.add_avatar_error_read));
            return;
        }
        loadAvatar();
    }

    /**
     * The upload reads a file, so a gallery picture (a content uri) is copied into the cache first.
     */
    private File copyToCache(Uri picture) throws IOException {
        File file = new File(getCacheDir(), "avatar_upload.jpg");
        try (InputStream in = getContentResolver().openInputStream(picture);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream can return null; that case is turned into an IOException so
            // onPicture shows the read error.
            if (in == null) {
                throw new IOException("No picture at " + picture);
            }
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns no more bytes; try-with-resources closes
            // both streams even when a step throws.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
        return file;
    }

    private File captureFile() {
        // getUriForFile in actionImageCapture needs the provider named by
        // capture_image_file_provider to cover this folder, or it throws.
        return new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "avatar_capture.jpg");
    }

    private void finishWith(int resultCode) {
        setResult(resultCode);
        finish();
    }

    @Override
    public void onBackPressed() {
        presenter.onUploadCancelled();
        finishWith(RESULT_CANCELED);
    }

    // ---- AddAvatarView ----

    @Override
    public void onSuccess(String avatarUri) {
        hideProgress();
        // The profile screens load the member again to show the new main photo.
        BrateVanApplication.getInstance().getGlobalNewsDataSource().publish(new NeedUpdateMyProfileDataNews());
        // The caller sees RESULT_OK only here; every other exit gives RESULT_CANCELED.
        finishWith(RESULT_OK);
    }

    @Override
    public void actionSelectDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.add_avatar_title)
                .setItems(new CharSequence[]{getString(R.string.add_avatar_gallery), getString(R.string.add_avatar_camera)},
                        (dialog, which) -> {
                            // Index 0 is the gallery entry, following the order of the items
                            // array; any other index means the camera.
                            if (which == 0) {
                                presenter.onChooseGallery();
                            } else {
                                presenter.onChooseCamera();
                            }
                        })
                .show();
    }

    @Override
    public void actionImageCapture() {
        File file = captureFile();
        // The camera app gets a content uri with write permission rather than the file path
        // itself.
        Uri output = FileProvider.getUriForFile(this, getString(R.string.capture_image_file_provider), file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The photo comes back in onImageCaptureResult; the intent's data is not read, because the
        // picture is already in captureFile.
        startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
    }

    @Override
    public void actionChooseImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        startActivityForResult(Intent.createChooser(intent, getString(R.string.add_avatar_gallery)), REQUEST_CHOOSE_IMAGE);
    }

    /**
     * Uploads the chosen picture (again, after an error).
     */
    @Override
    public void loadAvatar() {
        if (avatarUri == null) {
            return;
        }
        hideError();
        // The preview decodes the cached file from the uri's path. If decoding fails, the old
        // image stays but the upload still goes ahead.
        Bitmap picture = decodeSampled(Uri.parse(avatarUri).getPath());
        if (picture != null) {
            avatarImage.setImageBitmap(picture);
        }
        presenter.uploadAvatar(avatarUri);
    }

    @Override
    public void showLoadAvatarError(String errorMessage) {
        hideProgress();
        errorText.setText(errorMessage);
        errorText.setVisibility(View.VISIBLE);
        // Retry is offered only when a picture is kept to upload again.
        retryButton.setVisibility(avatarUri != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        setButtonsEnabled(false);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
        setButtonsEnabled(true);
    }

    /**
     * The upload was refused (the server's message) or did not get through.
     */
    @Override
    public void showError(String message) {
        // A null or empty message falls back to the generic upload error.
        showLoadAvatarError(message != null && !message.isEmpty() ? message : getString(R.string.add_avatar_error_upload));
    }

    @Override
    public void hideError() {
        errorText.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
    }

    @Override
    public void onTimeout() {
        // A timeout shows the general service-unavailable text; retry stays available if a picture
        // is kept.
        showLoadAvatarError(getString(R.string.service_temporarily_unavailable));
    }

    /**
     * The session ended: the app goes back to its start.
     */
    @Override
    public void logout() {
        BrateVanApplication.logout();
        finishWith(RESULT_CANCELED);
    }

    /**
     * Decodes the picture scaled down to about the size it is shown at.
     */
    private Bitmap decodeSampled(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image's size into outWidth and outHeight, without
        // allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The target is the view's larger side. Before layout the view measures 0, so the screen
        // width is used instead.
        int target = Math.max(avatarImage.getWidth(), avatarImage.getHeight());
        if (target <= 0) {
            target = getResources().getDisplayMetrics().widthPixels;
        }
        int sample = 1;
        // Doubles the sample while both halved sides still reach the target. For a 4000x3000 photo
        // and a 1080 target, 2000 and 1500 pass, so sample becomes 2; 1000 fails, so the photo
        // decodes at 2000x1500.
        while (options.outWidth / (sample * 2) >= target && options.outHeight / (sample * 2) >= target) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private void setButtonsEnabled(boolean enabled) {
        chooseGalleryButton.setEnabled(enabled);
        takePhotoButton.setEnabled(enabled);
        retryButton.setEnabled(enabled);
        laterButton.setEnabled(enabled);
    }
}
