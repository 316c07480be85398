/*
 * Manages the user's own photo list: it shows the photos held by the user command, reorders and
 * deletes them on the server, and mirrors upload progress. The constructor opens two
 * subscriptions. The global news stream reloads photos on profile updates, and the default
 * EventBus delivers UploadPhotoEvent updates; onDestroy closes both before the parent's teardown.
 * Server answers change the stored photos only on a "success" code, and the view is told after
 * that. Delete and reorder answers hide progress whatever their code.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.InjectViewState;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.mvp.events.UploadPhotoEvent;
import com.bratevan.net.mvp.views.MyPhotosView;
import com.bratevan.net.services.UploadPhotoService;

import belrevia.core.utils.SchedulersProvider;
import com.bratevan.net.mvp.models.MessageServerModel;
import com.bratevan.net.mvp.models.photo.DeletePhotoModel;
import com.bratevan.net.mvp.models.photo.Photo;
import com.bratevan.net.utils.helpers.RestHelper;
import com.bratevan.net.utils.models.MyPhotoItemModel;

import belrevia.core.utils.helpers.RxUtils;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.app_events.api.news.UpdatedMyProfileDataNews;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@InjectViewState
public class MyPhotosPresenter extends ParentMvpPresenter<MyPhotosView> {

    private Disposable newsSubscription;

    public MyPhotosPresenter(GlobalNewsDataSource newsDataSource,
                             SchedulersProvider schedulersProvider) {

        // Delivery happens on the ui scheduler, so onGlobalNews may touch the view directly.
        newsSubscription = newsDataSource.observeNews()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe(this::onGlobalNews);

        loadPhotos();
        // From here on, every UploadPhotoEvent posted to the default bus reaches
        // handleUploadingPhoto until onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    private void handleDeleteResponse(final Photo photo, DeletePhotoModel response) {
        getViewState().onHideProgress();
        switch (response.getAlertCode()) {
            case "success":
                // The stored photo is removed, together with the response's user, before the view
                // drops the item.
                BrateVanApplication.getUserCommand().removePhoto(photo, response.getUser());
                getViewState().photoDeleted(photo);
                break;
            default:
        }
    }

    private static void logDeleteError(Throwable throwable) {
        throwable.printStackTrace();
    }

    private void onGlobalNews(GlobalNewsDataSource.GlobalNews globalNews) {
        if (globalNews instanceof UpdatedMyProfileDataNews) {
            loadPhotos();
        }
    }

    private void handleReorderResponse(final ArrayList<Photo> photos, MessageServerModel response) {
        getViewState().onHideProgress();
        // Only "success" stores the new order; that case falls into an empty default, so other
        // codes change nothing.
        switch (response.getAlertCode()) {
            case "success":
                BrateVanApplication.getUserCommand().setPhotos(photos);
            default:
        }
    }

    /**
     * Reorder failures are swallowed, leaving the stored order as it was.
     */
    private static void ignoreReorderError(Throwable throwable) {
    }

    public void switchEditMode(boolean isRefreshing) {
        // The alert shows only when the flag is false, but setEditMode always receives the flag.
        if (!isRefreshing) {
            getViewState().alertEditMode();
        }
        getViewState().setEditMode(isRefreshing);
    }

    public void loadPhotos() {
        getViewState().loadPhotos(userCommand.getPhotos());
    }

    public void cancelUpload(Photo photo) {
        UploadPhotoService.cancelUpload(photo);
    }

    public void reorderPhotos(List<Photo> photosForReorder) {
        List<String> photoIDs = new ArrayList<>();
        ArrayList<Photo> resultPhotos = new ArrayList<>();

        // Entries that are null or have an id of zero or less are skipped. For example, photos
        // with ids 12, 0 and 7 plus a null give photoIDs "12" and "7" and a resultPhotos list of
        // those two photos. Only that filtered list is stored on success.
        for (Photo photo : photosForReorder) {
            // если все ок - добавляем в список фото
            if ((photo != null) && (photo.getPhotoId() > 0)) {
                photoIDs.add(String.valueOf(photo.getPhotoId()));
                resultPhotos.add(photo);
            }
        }

        RxUtils.applySchedulers(RxUtils.prepareRequest(BrateVanApplication.getAppContext(), restService.taskUpdateOrder(RestHelper.arrayToMapInteger("photo_order", photoIDs))))
                .subscribe(response -> handleReorderResponse(resultPhotos, response),
                        throwable -> ignoreReorderError(throwable));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUploadingPhoto(UploadPhotoEvent event) {
        switch (event.getState()) {
            // ADD has no break, so a new photo is appended and then also gets its progress set by
            // the UPDATE branch.
            case ADD:
                getViewState().addModelToEnd(event.getPhoto());
            case UPDATE:
                getViewState().updateProgress(event.getPhoto(), event.getProgress());
                break;
            case DONE:
                getViewState().uploadPhoto(event.getPhoto());
                break;
            case REMOVE:
                getViewState().removeUploadPhoto(event.getPhoto());
                break;
            case ERROR:
                getViewState().showErrorUri();
                break;
            default:
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        newsSubscription.dispose();
        super.onDestroy();
    }

    public void chooseFromGallery() {
        getViewState().chooseImage();
    }

    public void takePhoto() {
        getViewState().captureImage();
    }

    public void addPhotoUrl(String photoUrl) {
        getViewState().addPhoto(photoUrl);
    }

    public void onPhotoAdded(String photoUrl) {
        addPhotoUrl(photoUrl);
    }

    /**
     * photoUrls must not be null; each url goes to the view in list order through addPhotoUrl.
     */
    public void addPhotoUrls(List<String> photoUrls) {
        for (String url :
                photoUrls) {
            addPhotoUrl(url);
        }
    }

    public void deletePhoto(final Photo photo) {
        // Items of the error view type are removed only from the view, with no server request.
        if (photo.getViewType() == MyPhotoItemModel.MyPhotoItemType.VIEW_TYPE_ERROR) {
            getViewState().photoDeleted(photo);
        } else {
            RxUtils.applySchedulers(RxUtils.prepareRequest(BrateVanApplication.getAppContext(), restService.taskDeletePhoto(photo.getPhotoId())))
                    .subscribe(response -> handleDeleteResponse(photo, response),
                            throwable -> {
                                getViewState().onHideProgress();
                                getViewState().onShowError(throwable.getMessage());
                                logDeleteError(throwable);
                            });
        }
    }
}
