/*
 * Shows the user's photos in a three-column grid and acts as the MyPhotosView for
 * MyPhotosPresenter. User actions go to the presenter: the photo-source dialog, delete, cancel,
 * retry after a report, the edit toggle and drag reordering. The presenter calls back into the
 * view methods to change the adapter's list in place. To add a photo, a dialog choice leads
 * through a permission check to presenter.takePhoto or chooseFromGallery. The capture and picker
 * results arrive as file paths through onPhotoAdded or addPhotoUrls. If a permission was already
 * permanently denied, the router opens a permissions screen, and its Boolean result returns
 * through listeners keyed by fixed strings. Request codes in use: 0 camera permission, 1 storage
 * permission, 2 capture, 4 gallery, 5 avatar.
 */
package com.bratevan.net.ui.fragments.main;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.LongSparseArray;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.adapters.MyPhotosAdapter;
import com.bratevan.net.mvp.models.photo.Photo;
import com.bratevan.net.mvp.presenters.MyPhotosPresenter;
import com.bratevan.net.mvp.views.MyPhotosView;
import com.bratevan.net.presentation.main.MainActivityFragmentBase;
import com.bratevan.net.presentation.main.Screens;
import com.bratevan.net.services.UploadPhotoService;
import com.bratevan.net.services.UploadPhotoService_;
import com.bratevan.net.ui.activities.AddSocialNetworkPhotoActivity_;
import com.bratevan.net.ui.activities.ChangeAvatarActivity_;
import com.bratevan.net.ui.activities.FullScreenImageGalleryActivity_;
import com.bratevan.net.ui.activities.PermissionsFragment;
import com.bratevan.net.ui.views.MyPhotoItemView;
import com.bratevan.net.utils.helpers.FileHelper;
import com.bratevan.net.utils.helpers.ImageHelper;
import com.bratevan.net.utils.helpers.PermissionHelper;
import com.bratevan.net.utils.models.MyPhotoItemModel;

import belrevia.core.utils.SchedulersProvider;
import belrevia.core.utils.helpers.DialogHelper;
import com.bratevan.net.ui.views.ViewHolderWrapperBase;
import belrevia.core.utils.presentation.common.CustomToolbarView;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;

import il.co.dateland.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EFragment;

@EFragment
public class MyPhotosFragment extends MainActivityFragmentBase implements MyPhotosView, MyPhotoItemView.OnEventsPhotoItem {

    //region variables
    private boolean editMode;
    /**
     * Absolute path of the temp file from the latest captureImage; handleCaptureResult reads it,
     * so it must outlive the camera round trip.
     */
    private String photoPath;
    /**
     * Set just before a permission request to whether the system would not show a rationale.
     * Example: on first ask the rationale is not shown, so this is true; a plain denial then makes
     * the rationale showable, so no redirect happens. An already permanently denied permission
     * stays non-showable, so onRequestPermissionsResult redirects. If the rationale was showable
     * before the ask, this is false and no redirect happens.
     */
    private boolean permissionRationalePending;
    /**
     * Created once by setupDragAndDrop and reused across later list reloads.
     */
    private ItemTouchHelper itemTouchHelper;
    //endregion

    MyPhotosAdapter adapter;

    ImageHelper imageHelper;

    CustomToolbarView toolbar;

    RecyclerView recyclerView;

    ProgressBar progressBar;

    FloatingActionButton fab;

    /**
     * Stays null until setupPhotosScreen finds a first toolbar menu item, so setEditMode checks
     * it.
     */
    MenuItem doneMenuItem;

    /**
     * Assigned by the presenters binder from createPresenter.
     */
    MyPhotosPresenter presenter;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * The entries are keyed by fixed ids rather than list positions, and the avatar entry (id 3)
     * appears only when the main photo is an avatar. Example: without it, "close" sits at position
     * 3 but keeps id 4, so onPhotoSourceSelected still treats it as close.
     */
    void showPhotoSourceDialog() {
        LongSparseArray<String> items = new LongSparseArray<String>() {{
            put(0L, getString(R.string.my_photo_buttons_take_photo));
            put(1L, getString(R.string.my_photo_buttons_choose_from_gallery));
            put(2L, getString(R.string.my_photo_buttons_choose_from_facebook));
            if(getUserCommand().getMainPhoto() != null && getUserCommand().getMainPhoto().isAvatar()) {
                put(3L, getString(R.string.my_photo_buttons_choose_from_avatars_gallery));
            }
            put(4L, getString(R.string.my_photo_buttons_close_choose_photo_dialog));
        }};
        ListMenuDialogFragment menuDialogFragment = ListMenuDialogFragment_.builder().build();
        menuDialogFragment.show(getChildFragmentManager(), "LIST_MENU_DIALOG");
        menuDialogFragment.setTitleText(getString(getUserCommand().isMale()
                ? R.string.my_photo_dialogs_upload_select_titles_additional_info_male
                : R.string.my_photo_dialogs_upload_select_titles_additional_info_female));
        menuDialogFragment.setItems(items);
        // The dialog itself is passed on so the handler can dismiss it after acting.
        menuDialogFragment.setOnItemClickListener((parent, view, position, id) ->
                onPhotoSourceSelected(menuDialogFragment, parent, view, position, id));
    }

    @Override
    public void setEditMode(boolean value) {
        // editMode is stored as the inverse of value. Example: setEditMode(false) sets editMode
        // true, hides the fab, puts the adapter in edit mode and titles the menu item "done".
        if((editMode = !value)) {
            fab.hide();
        } else {
            fab.show();
        }
        adapter.setEditMode(editMode);
        if(doneMenuItem != null) {
            doneMenuItem.setTitle(editMode ? R.string.done : R.string.change);
        }
    }

    @Override
    public void alertEditMode() {
        Toast.makeText(requireContext()
                , getUserCommand().isMale() ? R.string.my_photo_edit_info_message_m : R.string.my_photo_edit_info_message_f, Toast.LENGTH_LONG).show();
    }

    @Override
    public void loadPhotos(List<Photo> photos) {
        adapter.clearItems();
        adapter.addItems(photos);
        adapter.addItems(new ArrayList<>(UploadPhotoService.getPhotosByTag().values()));
        if(editMode) {
            // When the grid was in edit mode, the presenter is told again after the list is
            // replaced.
            presenter.switchEditMode(true);
        }
        setupDragAndDrop();
    }

    public void onPhotosLoadedEmpty() {

    }

    @Override
    public void showLoading() {
        // The progress bar is shown only when the grid already holds items; an empty grid gets no
        // bar here.
        if(adapter.getItems() != null && adapter.getItems().size() > 0) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    public void showMessage(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void addPhoto(String photoPath) {
        // Starts the upload service with the application context rather than the fragment, passing
        // the photo path.
        UploadPhotoService_.createIntentBuilder(requireActivity().getApplication()).pathUri(photoPath).start();
    }

    @Override
    public void updateProgress(Photo photo, int progress) {
        // A photo not in the adapter yields a negative index and is ignored; the progress value is
        // not read here, and the row just redraws from the Photo.
        int position = adapter.indexOfPhoto(photo);
        if (position >= 0) {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void removeUploadPhoto(Photo photo) {
        final int position = adapter.positionOf(photo);
        adapter.removeItem(position);
    }

    public void onUploadFinished() {

    }

    @Override
    public void uploadPhoto(Photo photo) {
        final int position = adapter.indexOfPhoto(photo);
        if (position >= 0) {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void addModelToEnd(Photo photo) {
        adapter.addItem(photo);
    }

    public void refreshPhoto(Photo photo) {
        adapter.refreshItem(photo);
    }

    @Override
    public void showError(Photo photo, String error) {
        if (adapter.indexOfPhoto(photo) >= 0) {
            adapter.notifyItemChanged(adapter.indexOfPhoto(photo));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume and cleared on the first tap, so fast repeated taps open the gallery
        // only once; returning from the gallery resumes the fragment and restores the listener.
        adapter.setClickListener(new ViewHolderWrapperBase.ClickListener() {
            @Override
            public void onItemClicked(int pos, View v) {
                if (!editMode) {
                    adapter.setClickListener(null);
                    FullScreenImageGalleryActivity_.intent(MyPhotosFragment.this)
                            .dataPhotos(adapter.getItems())
                            .withStatus(true)
                            .currentPosition(recyclerView.getChildAdapterPosition(v))
                            .title(getString(R.string.my_photo_fullscreen_preview_title))
                            .start();
                }
            }

            @Override
            public boolean ontItemLongClicked(int pos, View v) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    @Override
    public void onReportClick(MyPhotoItemView item, String text) {
        // On the positive button the photo's path goes back to the presenter as a new addition,
        // and the reported row is removed.
        DialogHelper.createConfirmDialog(requireContext(), text,
                R.string.ok, R.string.retry, true, new DialogHelper.CallbackAlertDialog() {
                    @Override
                    public void onNegativeClick(DialogInterface dialog) {

                    }

                    @Override
                    public void onPositiveClick(DialogInterface dialog) {
                        // The index is read from the clicked view before the row is removed, so
                        // both lines use the same position.
                        int index = recyclerView.getChildAdapterPosition(item);
                        Photo photo = adapter.getItem(index);
                        presenter.onPhotoAdded(photo.getPhoto());
                        adapter.removeItem(index);
                    }
                }).show();
    }

    @Override
    public void onDeleteClick(final MyPhotoItemView item) {
        final int itemIndex = recyclerView.getChildAdapterPosition(item);
        final Photo photoModel = adapter.getItem(itemIndex);
        // Rows in the error state are deleted at once, without confirmation.
        if (photoModel.getViewType() == MyPhotoItemModel.MyPhotoItemType.VIEW_TYPE_ERROR) {
            presenter.deletePhoto(photoModel);
        } else {
            DialogHelper.createConfirmDialog(requireContext(), getString(getUserCommand().isMale()
                            ? R.string.my_photo_confirm_delete_photo_m
                            : R.string.my_photo_confirm_delete_photo_f)
                    , R.string.no, R.string.yes, true, new DialogHelper.CallbackAlertDialog() {
                                @Override
                                public void onPositiveClick(DialogInterface dialog) {
                                    // After confirmation the row changes to the dot state and
                                    // loses its delete button while the request runs; the row
                                    // leaves the list only when photoDeleted comes back.
                                    photoModel.setViewType(MyPhotoItemModel.MyPhotoItemType.VIEW_TYPE_DOT);
                                    item.setDeleteVisible(false);
                                    presenter.deletePhoto(photoModel);
                                }

                                @Override
                                public void onNegativeClick(DialogInterface dialog) {

                                }
                            }).show();
        }
    }

    @Override
    public void onCancelUploadClick(MyPhotoItemView item) {
        int index = recyclerView.getChildAdapterPosition(item);
        Photo photo = adapter.getItem(index);
        presenter.cancelUpload(photo);
    }

    public void onPhotoUploadCancelled() {

    }

    @Override
    public void photoDeleted(Photo photo) {
        // A photo already gone from the adapter is ignored.
        int position = adapter.indexOfPhoto(photo);
        if (position >= 0) {
            adapter.removeItem(position);
        }
    }

    @Override
    public void onShowProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onShowError(String message) {
        showMessage(message);
    }

    @Override
    public void onHideError() {
    }

    @Override
    public void onLogout() {
        BrateVanApplication.logout();
    }

    @Override
    public void showErrorUri() {
        Toast.makeText(requireContext(), R.string.error_photo_uri_null, Toast.LENGTH_SHORT).show();
    }

    void handleMultiPickResult(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            // The ClipData is null when only one image was picked, and that image comes through
            // getData instead; each content Uri is turned into a file path before it reaches the
            // presenter.
            ClipData clip = intent.getClipData();
            if (clip == null) {
                Uri uri = intent.getData();
                presenter.onPhotoAdded(FileHelper.getPath(requireContext(), uri));
            } else {
                List<String> list = new ArrayList<String>();
                for (int i = 0; i < clip.getItemCount(); i++) {
                    ClipData.Item item = clip.getItemAt(i);
                    list.add(FileHelper.getPath(requireContext(), item.getUri()));
                }
                // A multi-selection goes to the presenter as one batch.
                presenter.addPhotoUrls(list);
            }
        }
    }

    @Override
    public void chooseImage() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        // ACTION_OPEN_DOCUMENT with EXTRA_ALLOW_MULTIPLE, launched under request code 4; the
        // result can carry either getData or ClipData.
        startActivityForResult(Intent.createChooser(intent, requireContext().getString(R.string.choose_from_gallery)), 4);
    }

    void handleSinglePickResult(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = intent.getData();
            presenter.onPhotoAdded(FileHelper.getPath(requireContext(), uri));
        }
    }

    void handleCaptureResult(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            // The camera writes to the file passed as EXTRA_OUTPUT, so the saved photoPath is used
            // and the result intent is not read.
            presenter.onPhotoAdded(photoPath);
        }
    }

    @Override
    public void captureImage() {
        File photoFile = null;
        // If the file cannot be created, photoFile stays null, no camera is launched, and
        // photoPath keeps any earlier value.
        try {
            photoFile = createImageFile();
            photoPath = photoFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (photoFile != null) {
            Uri photoURI = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(requireContext(), getString(R.string.capture_image_file_provider), photoFile)
                    : Uri.fromFile(photoFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(intent, 2);
        }
    }

    private void onCameraPermissionResult(Object value) {
        // Only a Boolean true from the permissions screen acts; false or anything else is ignored.
        if(value != null && value instanceof Boolean) {
            if((Boolean) value) {
                presenter.takePhoto();
            }
        }
    }

    void requestStoragePermission() {
        // If the permission is already granted, the gallery flow starts without a request.
        if (PermissionHelper.checkReadStoragePermission(requireContext())) {
            presenter.chooseFromGallery();
        } else {
            String permission;
            // Android 13 (TIRAMISU) and later use the per-media image permission in place of
            // READ_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permission = Manifest.permission.READ_MEDIA_IMAGES;
            } else {
                permission = Manifest.permission.READ_EXTERNAL_STORAGE;
            }
            permissionRationalePending = !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(),
                    permission);
            // Request code 1 is matched in onRequestPermissionsResult to resume the gallery flow.
            requestPermissions(new String[]{permission}, 1);
        }
    }

    private void onStoragePermissionResult(Object value) {
        if(value != null && value instanceof Boolean) {
            if((Boolean) value) {
                presenter.chooseFromGallery();
            }
        }
    }

    void requestCameraPermission() {
        if (PermissionHelper.checkCameraPermission(requireContext())) {
            presenter.takePhoto();
        } else {
            permissionRationalePending = !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CAMERA);
            // Request code 0 is matched in onRequestPermissionsResult to resume the camera flow.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each request asks for one permission, so only the first result is checked; empty
        // results, as when the request is interrupted, fall through to the denial path.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 0:
                    presenter.takePhoto();
                    break;
                case 1:
                    presenter.chooseFromGallery();
                    break;
            }
            return;
        }
        for (String permission : permissions) {
            // True only for a permission that now shows no rationale and also showed none before
            // the request, which means it was permanently denied. The flag is cleared so the
            // redirect happens once per request.
            if ((!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)) && permissionRationalePending) {
                permissionRationalePending = false;
                // With no router the flag is still cleared, but no screen opens.
                if(getRouter() != null) {
                    switch (requestCode) {
                        case 0:
                            // The listener is registered before navigating, under the same key
                            // passed as the screen's last argument, so the screen's result reaches
                            // onCameraPermissionResult.
                            getRouter().setResultListener("my_photos_fragment_camera"
                                    , (value) -> onCameraPermissionResult(value));
                            getRouter().navigateTo(Screens.INSTANCE.permissionsScreen(
                                    PermissionsFragment.TypePermission.type_other
                                    , Manifest.permission.CAMERA
                                    , R.string.permission_camera_title
                                    , R.string.permission_camera_description
                                    , "my_photos_fragment_camera"));
                            break;
                        case 1:
                            String permissionStorage;
                            // Repeats the version choice in requestStoragePermission so the screen
                            // asks for the same permission that was denied.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                permissionStorage = Manifest.permission.READ_MEDIA_IMAGES;
                            } else {
                                permissionStorage = Manifest.permission.READ_EXTERNAL_STORAGE;
                            }
                            getRouter().setResultListener("my_photos_fragment_storage"
                                    , (value) -> onStoragePermissionResult(value));
                            getRouter().navigateTo(Screens.INSTANCE.permissionsScreen(
                                    PermissionsFragment.TypePermission.type_other
                                    , permissionStorage
                                    , R.string.permission_read_storage_title
                                    , R.string.permission_read_storage_description
                                    , "my_photos_fragment_storage"));
                    }

                }
                // Stops after the first permission that triggers the redirect.
                break;
            }
        }
    }

    @Override
    public CustomToolbarView getToolbarView() {
        return toolbar;
    }

    // region Presenter Creation

    MyPhotosPresenter createPresenter() {
        // Both dependencies come from the application singleton; the presenters binder calls this
        // to build the presenter.
        final GlobalNewsDataSource globalNewsDataSource = BrateVanApplication.getInstance().getGlobalNewsDataSource();
        final SchedulersProvider schedulersProvider = BrateVanApplication.getInstance().getComponentsHolder().getComponent().getSchedulersProvider();
        return new MyPhotosPresenter(globalNewsDataSource, schedulersProvider);
    }

    // endregion

    // region Helpers
    void setupPhotosScreen() {
        // Needs the bound views; the toolbar is set up before its menu is inflated and its first
        // item taken as the edit toggle.
        setupToolbar();
        toolbar.inflateMenu(R.menu.main_my_photo_menu);
        if(toolbar.getMenu() != null && toolbar.getMenu().getItem(0) != null) {
            doneMenuItem = toolbar.getMenu().getItem(0);
            doneMenuItem.setOnMenuItemClickListener(item -> onEditMenuItemClick(item));
        }
        int spanCount;
        spanCount = 3;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), spanCount);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        // The adapter goes onto a grid with a fixed span count of 3.
        recyclerView.setAdapter(adapter);
        // Per-item events (delete, cancel, report) come back to this fragment through
        // OnEventsPhotoItem.
        adapter.setOnEventsListener(this);
    }

    private void onPhotoSourceSelected(ListMenuDialogFragment sender, AdapterView parent, View v, int selectedItem, long selectedItemId) {
        // Switches on the entry id, not the position; id 4 (close) and any other id only dismiss
        // the dialog.
        switch ((int)selectedItemId) {
            case 0:
                requestCameraPermission();
                break;
            case 1:
                requestStoragePermission();
                break;
            case 2:
                AddSocialNetworkPhotoActivity_.createIntentBuilder(this).start();
                break;
            case 3:
                // Request code 5 marks the avatar-change result.
                ChangeAvatarActivity_.createIntentBuilder(this).startForResult(5);
                break;
        }
        sender.dismiss();
    }

    private static void dismissSnackbar(Snackbar snackbar, View view) {
        snackbar.dismiss();
    }

    private boolean onEditMenuItemClick(MenuItem menuItem) {
        // Passes the current flag and lets the presenter decide the new state; returning false
        // leaves the click unconsumed.
        presenter.switchEditMode(editMode);
        return false;
    }

    private File createImageFile() throws IOException {
        File storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        String imageFileName = "image_capture";
        // createTempFile adds a unique suffix, so each capture gets a new file in the app's
        // external pictures directory; if that directory is null, Java falls back to the default
        // temp directory.
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    void showAvatarChangedSnackbar(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            final Snackbar snackbar = Snackbar.make(
                    fab, R.string.my_photo_alert_avatar_changed_success, 4000);
            snackbar.setAction(R.string.ok, view -> {
                dismissSnackbar(snackbar, view);
            });
            snackbar.show();
        }
    }

    void setupDragAndDrop() {
        // Built only once; later loadPhotos calls reuse the attached helper.
        if(itemTouchHelper == null) {
            ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {

                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                    Photo photo = adapter.getItem(target.getAdapterPosition());
                    // Only a real photo can be the drop target, so upload and error rows are never
                    // displaced.
                    if(photo.getViewType() != MyPhotoItemModel.MyPhotoItemType.VIEW_TYPE_PHOTO) {
                        return false;
                    }
                    int from = recyclerView.getChildAdapterPosition(viewHolder.itemView);
                    int to = recyclerView.getChildAdapterPosition(target.itemView);
                    // Moves the item in the adapter's backing list before notifying, then
                    // renumbers the visible rows between the two ends with 1-based numbers.
                    // Example: from 4 to 1 renumbers positions 1 through 4 as 2 through 5.
                    Photo movePhoto = adapter.getItems().remove(from);
                    adapter.getItems().add(to, movePhoto);
                    adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                    for (int i = Math.min(from, to); i <= Math.max(from, to); i++) {
                        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
                        MyPhotoItemView myPhotoItemView = holder != null ? (MyPhotoItemView) holder.itemView : null;
                        if(myPhotoItemView != null) {
                            myPhotoItemView.setNumberPhoto(i + 1);
                        }
                    }

                    return true;
                }

                @Override
                public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                    super.onSelectedChanged(viewHolder, actionState);
                    // The new order goes to the presenter once, when the drag ends, not on every
                    // step.
                    if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                        presenter.reorderPhotos(adapter.getItems());
                    }
                }

                @Override
                public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    int draggedItemPosition = viewHolder.getAdapterPosition();
                    // Read as (in range and not a photo) or not in edit mode: outside edit mode
                    // nothing can be dragged, and in edit mode non-photo rows cannot be dragged.
                    if (draggedItemPosition >= 0 && draggedItemPosition < adapter.getItemCount()
                            && adapter.getItem(draggedItemPosition).getViewType() != MyPhotoItemModel.MyPhotoItemType.VIEW_TYPE_PHOTO
                            || !editMode) {
                        return ItemTouchHelper.Callback.makeFlag(0, 0);
                    }
                    // drag state, all four directions
                    return ItemTouchHelper.Callback.makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END);
                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                }
            };
            itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(recyclerView);
        }
    }
    // endregion
}
