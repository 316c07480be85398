/*
 * Uploads photos from a background intent service, either as a local file sent with progress
 * reporting or as a remote URL sent with its social-network identifiers, and posts
 * UploadPhotoEvent notices over EventBus for the start, progress, failure and removal of each one.
 * Each upload gets a random tag, and its Photo and Rx Subscription are stored under that tag in
 * two static maps, so the UI can read pending photos through getPhotosByTag and abort one through
 * cancelUpload. The result and error callbacks remove the tag from both maps and then call
 * stopIfIdle, which stops the service once no photo is pending. restService is assigned in
 * onCreate, and both upload methods need it to be set.
 */
package com.bratevan.net.services;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.mvp.events.UploadPhotoEvent;

import com.bratevan.net.mvp.models.photo.AddPhotoModel;
import com.bratevan.net.mvp.models.photo.Photo;
import com.bratevan.net.rest.RestService;
import com.bratevan.net.utils.ProgressRequestBody;
import com.bratevan.net.utils.models.MyPhotoItemModel;

import belrevia.core.utils.helpers.RxUtils;
import belrevia.core.utils.helpers.TextHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.EIntentService;
import org.androidannotations.api.support.app.AbstractIntentService;
import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

@SuppressLint("Registered")
@EIntentService
public class UploadPhotoService extends AbstractIntentService {
    private static final String TAG = "UploadPhotoService";
    /**
     * Pending photos keyed by upload tag; being static, the map is shared by every instance and by
     * the static helpers, and its size is what stopIfIdle checks.
     */
    private static Map<String, Photo> photosByTag = new HashMap<>();
    /**
     * Running request for each tag, kept so cancelUpload can unsubscribe it; filled only after
     * subscribe returns.
     */
    private static Map<String, Subscription> subscriptionsByTag = new HashMap<>();

    RestService restService;

    public UploadPhotoService() {
        super(TAG);
    }

    public static Map<String, Photo> getPhotosByTag() {
        return photosByTag;
    }

    /**
     * Works with an unknown tag too: get returns null and both removes do nothing, but the REMOVE
     * event is still posted. It does not stop the service itself; the error callbacks call
     * stopIfIdle right after it.
     */
    public static void cancelUpload(final Photo photo) {
        Subscription subscription = subscriptionsByTag.get(photo.getTag());
        if (subscription != null) subscription.unsubscribe();
        subscriptionsByTag.remove(photo.getTag());
        photosByTag.remove(photo.getTag());
        EventBus.getDefault().post(new UploadPhotoEvent(photo, UploadPhotoEvent.TypeEvent.REMOVE));
    }

    /**
     * Progress arrives as a percentage and is stored as a fraction, so 50 becomes 0.5F; at 99 or
     * 100 the photo switches to the dot view type instead of the progress bar.
     */
    private static void onUploadProgress(Photo[] photo, String fileName, int progress) {
        photo[0].setProgress(progress / 100F);
        if (progress > 98) {
            photo[0].setViewType(MyPhotoItemModel.MyPhotoItemType.VIEW_TYPE_DOT);
        } else {
            photo[0].setViewType(MyPhotoItemModel.MyPhotoItemType.VIEW_TYPE_PHOTO_PROGRESS);
        }
        EventBus.getDefault().post(new UploadPhotoEvent(photo[0], progress));
    }

    public void uploadPhoto(String fileUri) {

        Log.e(TAG, "uri " + fileUri);
        // A missing or empty URI posts a bare ERROR event and registers nothing, so the maps and
        // the service's idle check are unaffected.
        if (fileUri == null || fileUri.isEmpty()) {
            EventBus.getDefault().post(new UploadPhotoEvent(UploadPhotoEvent.TypeEvent.ERROR));
            return;
        }
        Uri uri = Uri.parse(fileUri);
        // The one-element array is the shared holder that the progress, result and error lambdas
        // all read.
        final Photo[] photo = new Photo[]{new Photo(uri, fileUri)};
        // The tag is stored on the photo and entered in the map before the request starts, so
        // cancelUpload and stopIfIdle see this upload at once.
        String tag = TextHelper.generateToken(36, "UPLOAD_PHOTO_");
        photo[0].setTag(tag);
        photosByTag.put(tag, photo[0]);

        // Only the path part of the URI is used, so the string must name a local file.
        File file = new File(uri.getPath());
        EventBus.getDefault().post(new UploadPhotoEvent(photo[0]));
        // The body reports the bytes it sends through the callback, which drives onUploadProgress.
        ProgressRequestBody requestFile =
                new ProgressRequestBody(file, file.getPath(), (fileName, progress) -> {
                    onUploadProgress(photo, fileName, progress);
                });

        Subscription subscription = RxUtils
                .applySchedulers(RxUtils.prepareRequest(BrateVanApplication.getAppContext(), restService.taskAddPhoto(requestFile)))
                .subscribe(r -> {
                    onUploadResult(photo, r);
                }, e -> {
                    onUploadError(photo, e);
                });

        subscriptionsByTag.put(tag, subscription);
    }

    /**
     * Sends only the URL and its identifiers; no request body is built, so no progress events are
     * posted for this path.
     */
    void uploadUrlPhoto(com.bratevan.net.mvp.models.facebook.photos.Photo url) {
        Log.e(TAG, "url " + url.getUrl());
        if (url.getUrl() == null || url.getUrl().isEmpty()) {
            EventBus.getDefault().post(new UploadPhotoEvent(UploadPhotoEvent.TypeEvent.ERROR));
            return;
        }
        Uri uri = Uri.parse(url.getUrl());
        final Photo[] photo = new Photo[]{new Photo(uri, url.getUrl())};
        String tag = TextHelper.generateToken(36, "UPLOAD_PHOTO_");
        photo[0].setTag(tag);
        photosByTag.put(tag, photo[0]);
        EventBus.getDefault().post(new UploadPhotoEvent(photo[0]));
        // Set after the start event is posted; listeners that read the same Photo object later see
        // the dot type.
        photo[0].setViewType(MyPhotoItemModel.MyPhotoItemType.VIEW_TYPE_DOT);
        Subscription subscription = RxUtils
                .applySchedulers(RxUtils.prepareRequest(BrateVanApplication.getAppContext(), restService.taskAddUrlPhoto(url.getUrl(),
                        url.getId(), url.getSocialNetworkName(), url.getSocialNetworkId())))
                .subscribe(r -> {
                    onUrlUploadResult(photo, r);
                }, e -> {
                    onUrlUploadError(photo, e);
                });

        subscriptionsByTag.put(tag, subscription);
    }

    /**
     * The alert code "success" stores the server's id and thumbnails on the photo and adds it to
     * the user; any other code keeps the server's message and marks the photo as an error. Both
     * branches then clear the tag and check for idle.
     */
    private void onUploadResult(final Photo[] photo, AddPhotoModel photoModel) {
        switch (photoModel.getAlertCode()) {
            case "success":
                photo[0].setData(photoModel.getPhotoId(), photoModel.getThumb120x180(), photoModel.getThumb250x250(), photoModel.getPhoto());
                BrateVanApplication.getUserCommand().addPhoto(photo[0]);
                break;
            default:
                photo[0].setMessage(photoModel.getAlertMessage());
                photo[0].setViewType(MyPhotoItemModel.MyPhotoItemType.VIEW_TYPE_ERROR);
                EventBus.getDefault().post(new UploadPhotoEvent(photo[0], true));
        }
        // Removed before stopIfIdle so the count it checks no longer includes this upload.
        subscriptionsByTag.remove(photo[0].getTag());
        photosByTag.remove(photo[0].getTag());
        stopIfIdle();
    }

    private void onUrlUploadResult(final Photo[] photo, AddPhotoModel photoModel) {
        switch (photoModel.getAlertCode()) {
            case "success":
                photo[0].setData(photoModel.getPhotoId(), photoModel.getThumb120x180(), photoModel.getThumb250x250(), photoModel.getPhoto());
                BrateVanApplication.getUserCommand().addPhoto(photo[0]);
                break;
            default:
                photo[0].setMessage(photoModel.getAlertMessage());
                photo[0].setViewType(MyPhotoItemModel.MyPhotoItemType.VIEW_TYPE_ERROR);
                EventBus.getDefault().post(new UploadPhotoEvent(photo[0], true));
        }
        subscriptionsByTag.remove(photo[0].getTag());
        photosByTag.remove(photo[0].getTag());
        stopIfIdle();
    }

    /**
     * Failures are not shown as an error item; the photo is dropped through cancelUpload, which
     * posts REMOVE, and the throwable is not inspected.
     */
    private void onUrlUploadError(final Photo[] photo, Throwable throwable) {
        cancelUpload(photo[0]);
        stopIfIdle();
    }

    private void onUploadError(final Photo[] photo, Throwable throwable) {
        cancelUpload(photo[0]);
        stopIfIdle();
    }

    /**
     * Counts pending photos, not subscriptions; because the map is static, any pending upload
     * keeps the service alive.
     */
    private void stopIfIdle() {
        if (photosByTag.size() == 0) stopSelf();
    }

    /**
     * Binding is not supported; the service is driven only by started intents.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come after super.onCreate and before any intent is handled, since both upload
        // methods call restService.
        restService = RestService.getInstance();
    }
}
