/*
 * Buffers every call made on the photos screen's view, so that views attached now get it at once
 * and views attached later can have it replayed. Each public method wraps its arguments in a
 * command object and hands it to the inherited command queue through beforeApply. It then calls
 * the same method on each attached view and finally calls afterApply. Each inner command class
 * pairs one view call with a tag and a strategy. The two single-state commands clear the queue and
 * keep only themselves; the one-execution commands leave the queue once they have reached a view.
 * The queue and view set come from MvpViewState, and every method shares them.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;

import com.bratevan.net.mvp.models.photo.Photo;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Calls made on this object land here before any real view sees them. The inherited mViews holds
 * the views attached right now, and mViewCommands holds the commands replayed into a view when it
 * attaches.
 */
public class MyPhotosView$$State extends MvpViewState<MyPhotosView> implements MyPhotosView {

    /**
     * The first of the forwarding methods, which all follow the same steps: queue the command,
     * forward the call, then confirm it with afterApply.
     */
    @Override
    public void onHideProgress() {
        OnHideProgressCommand command = new OnHideProgressCommand();
        // beforeApply runs before the view check, so the command is queued even when no view is
        // attached and can reach one later.
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        // A null or empty set means no view is attached. The method then ends without afterApply,
        // and the command stays queued until a view attaches and takes it.
        if(views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();
            while(iterator.hasNext()) {
                MyPhotosView view = (MyPhotosView)iterator.next();
                view.onHideProgress();
            }
            // afterApply is reached only once every attached view got the call. For this
            // one-execution command it takes the command out of the queue, so a view that attaches
            // afterwards does not hide the progress again.
            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void addPhoto(String photoPath) {
        // The path string is captured in the command, so a delayed delivery passes exactly what
        // the caller gave.
        OnAddPhotoCommand command = new OnAddPhotoCommand(photoPath);
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if(views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();
            while(iterator.hasNext()) {
                MyPhotosView view = (MyPhotosView)iterator.next();
                view.addPhoto(photoPath);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void hideLoading() {
        OnHideLoadingCommand command = new OnHideLoadingCommand();
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if(views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();
            while(iterator.hasNext()) {
                MyPhotosView view = (MyPhotosView)iterator.next();
                view.hideLoading();
            }
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * The photo reference is stored in the command, so a view that attaches later receives the
     * same object appended to the end.
     */
    @Override
    public void addModelToEnd(Photo photo) {
        OnAddModelToEndCommand command = new OnAddModelToEndCommand(photo);
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if(views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();
            while(iterator.hasNext()) {
                MyPhotosView view = (MyPhotosView)iterator.next();
                view.addModelToEnd(photo);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void photoDeleted(Photo photo) {
        // With no view attached, the deletion stays queued and is delivered once to the next view
        // that attaches, then dropped.
        OnDeletedPhotoCommand command = new OnDeletedPhotoCommand(photo);
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if(views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();
            while(iterator.hasNext()) {
                MyPhotosView view = (MyPhotosView)iterator.next();
                view.photoDeleted(photo);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void onShowError(String message) {
        // This single-argument error is wrapped in OnShowError1Command. Its tag "onShowError"
        // equals the tag of the two-argument showError command, but its apply calls
        // onShowError(message).
        OnShowError1Command command = new OnShowError1Command(message);
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if(views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();
            while(iterator.hasNext()) {
                MyPhotosView view = (MyPhotosView)iterator.next();
                view.onShowError(message);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void alertEditMode() {
        OnAlertEditModeCommand command = new OnAlertEditModeCommand();
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if(views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();
            while(iterator.hasNext()) {
                MyPhotosView view = (MyPhotosView)iterator.next();
                view.alertEditMode();
            }

            this.mViewCommands.afterApply(command);
        }

    }

    @Override
    public void loadPhotos(List photos) {
        // loadPhotos uses a single-state command, so queueing it discards every command recorded
        // before it. Example: with no view attached, setEditMode(true) followed by
        // loadPhotos(list) leaves only the load command, and a view attaching later gets the list
        // but not edit mode.
        MyPhotosView$$State.OnLoadPhotoCommand command = new MyPhotosView$$State.OnLoadPhotoCommand(photos);
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if(views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                MyPhotosView view = (MyPhotosView)iterator.next();
                // The list is forwarded as the same object the caller passed, and the command
                // keeps that object too. Changes made to it before a later attach therefore show
                // up when it is replayed.
                view.loadPhotos(photos);
            }

            this.mViewCommands.afterApply(command);
        }

    }

    @Override
    public void showErrorUri() {
        OnErrorUriCommand command = new OnErrorUriCommand();
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if(views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();
            while(iterator.hasNext()) {
                MyPhotosView view = (MyPhotosView)iterator.next();
                view.showErrorUri();
            }
            this.mViewCommands.afterApply(command);
        }

    }

    @Override
    public void onShowProgress() {
        // Example: with no view attached, onShowProgress then onHideProgress are both queued. On
        // attach they are applied in that order, and each is removed after it has been applied.
        OnShowProgressCommand command = new OnShowProgressCommand();
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if(views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();
            while(iterator.hasNext()) {
                MyPhotosView view = (MyPhotosView)iterator.next();
                view.onShowProgress();
            }
            this.mViewCommands.afterApply(command);
        }

    }

    @Override
    public void chooseImage() {
        // Picking an image is a one-shot action. If no view is attached, it waits in the queue and
        // fires on the next view that attaches, exactly once.
        OnActionChooseImageCommand command = new OnActionChooseImageCommand();
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if(views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();
            while(iterator.hasNext()) {
                MyPhotosView view = (MyPhotosView)iterator.next();
                view.chooseImage();
            }
            this.mViewCommands.afterApply(command);
        }

    }

    @Override
    public void showLoading() {
        OnShowLoadingCommand command = new OnShowLoadingCommand();
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if(views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();
            while(iterator.hasNext()) {
                MyPhotosView view = (MyPhotosView)iterator.next();
                view.showLoading();
            }
            this.mViewCommands.afterApply(command);
        }

    }

    @Override
    public void setEditMode(boolean editMode) {
        // Like loadPhotos, this command is single-state and empties the queue when recorded. Of
        // the two single-state commands, only whichever was queued last is still there for a view
        // that attaches later.
        OnEditModeCommand command = new OnEditModeCommand(editMode);
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if(views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();
            while(iterator.hasNext()) {
                MyPhotosView view = (MyPhotosView)iterator.next();
                view.setEditMode(editMode);
            }
            this.mViewCommands.afterApply(command);
        }

    }

    @Override
    public void removeUploadPhoto(Photo photo) {
        OnRemoveUploadPhotoCommand command = new OnRemoveUploadPhotoCommand(photo);
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if(views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();
            while(iterator.hasNext()) {
                MyPhotosView view = (MyPhotosView)iterator.next();
                view.removeUploadPhoto(photo);
            }
            this.mViewCommands.afterApply(command);
        }

    }

    @Override
    public void uploadPhoto(Photo photo) {
        OnUploadPhotoCommand command = new OnUploadPhotoCommand(photo);
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if(views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();
            while(iterator.hasNext()) {
                MyPhotosView view = (MyPhotosView)iterator.next();
                view.uploadPhoto(photo);
            }
            this.mViewCommands.afterApply(command);
        }

    }

    @Override
    public void captureImage() {
        // The capture action is delivered once; a view that reattaches after it ran does not start
        // a second capture from the queue.
        OnActionImageCaptureCommand command = new OnActionImageCaptureCommand();
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if(views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();
            while(iterator.hasNext()) {
                MyPhotosView view = (MyPhotosView)iterator.next();
                view.captureImage();
            }
            this.mViewCommands.afterApply(command);
        }

    }

    @Override
    public void updateProgress(Photo photo, int progress) {
        // Each progress call is its own one-execution command. Example: updates of 10, 50 and 90
        // made while no view is attached are replayed on attach as three calls in that order, not
        // as a single call with 90.
        OnProgressUpdateCommand command = new OnProgressUpdateCommand(photo, progress);
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if(views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();
            while(iterator.hasNext()) {
                MyPhotosView view = (MyPhotosView)iterator.next();
                view.updateProgress(photo, progress);
            }
            this.mViewCommands.afterApply(command);
        }

    }

    @Override
    public void onTimeout() {
        OnTimeoutCommand command = new OnTimeoutCommand();
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if(views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();
            while(iterator.hasNext()) {
                MyPhotosView view = (MyPhotosView)iterator.next();
                view.onTimeout();
            }
            this.mViewCommands.afterApply(command);
        }

    }

    @Override
    public void showError(Photo photo, String message) {
        // The photo and message travel together, so a view that attaches later sees the error tied
        // to the same photo.
        OnShowErrorCommand command = new OnShowErrorCommand(photo, message);
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if(views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();
            while(iterator.hasNext()) {
                MyPhotosView view = (MyPhotosView)iterator.next();
                view.showError(photo, message);
            }
            this.mViewCommands.afterApply(command);
        }

    }


    @Override
    public void onHideError() {
        OnHideErrorCommand command = new OnHideErrorCommand();
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if(views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();
            while(iterator.hasNext()) {
                MyPhotosView view = (MyPhotosView)iterator.next();
                view.onHideError();
            }
            this.mViewCommands.afterApply(command);
        }

    }

    @Override
    public void onLogout() {
        // Logout is queued like the other one-shot calls. A view that attaches after it was issued
        // still receives onLogout once.
        OnLogoutCommand command = new OnLogoutCommand();
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if(views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();
            while(iterator.hasNext()) {
                MyPhotosView view = (MyPhotosView)iterator.next();
                view.onLogout();
            }
            this.mViewCommands.afterApply(command);
        }
    }


    /**
     * Command for loadPhotos with tag "onLoadPhoto" and SingleStateStrategy, the strategy that
     * resets the queue to just this command.
     */
    public class OnLoadPhotoCommand extends ViewCommand<MyPhotosView> {

        /**
         * Final, so the list delivered at replay is always the reference captured when the call
         * was made.
         */
        public final List photos;

        OnLoadPhotoCommand(List photos) {
            super("onLoadPhoto", SingleStateStrategy.class);
            this.photos = photos;
        }


        @Override
        public void apply(MyPhotosView view) {
            view.loadPhotos(photos);
        }
    }

    /**
     * Stores the edit-mode flag under tag "onEditMode" with SingleStateStrategy. This clears the
     * queue in the same way as the load command does.
     */
    public class OnEditModeCommand extends ViewCommand<MyPhotosView> {

        public final boolean editMode;

        OnEditModeCommand(boolean editMode) {
            super("onEditMode", SingleStateStrategy.class);
            this.editMode = editMode;
        }


        @Override
        public void apply(MyPhotosView view) {
            view.setEditMode(editMode);
        }
    }

    /**
     * Carries no data; one-execution means the edit-mode alert is shown to one attach at most.
     */
    public class OnAlertEditModeCommand extends ViewCommand<MyPhotosView> {

        OnAlertEditModeCommand() {
            super("onAlertEditMode", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MyPhotosView view) {
            view.alertEditMode();
        }
    }

    /**
     * Holds the photo to upload; the one-execution strategy removes it after the first delivery,
     * so replay does not start the same upload twice.
     */
    public class OnUploadPhotoCommand extends ViewCommand<MyPhotosView> {

        public final Photo photo;

        OnUploadPhotoCommand(Photo photo) {
            super("onUploadPhoto", OneExecutionStateStrategy.class);
            this.photo = photo;
        }


        @Override
        public void apply(MyPhotosView view) {
            view.uploadPhoto(photo);
        }
    }

    public class OnDeletedPhotoCommand extends ViewCommand<MyPhotosView> {

        public final Photo photo;

        OnDeletedPhotoCommand(Photo photo) {
            super("onDeletedPhoto", OneExecutionStateStrategy.class);
            this.photo = photo;
        }


        @Override
        public void apply(MyPhotosView view) {
            view.photoDeleted(photo);
        }
    }

    public class OnActionImageCaptureCommand extends ViewCommand<MyPhotosView> {

        OnActionImageCaptureCommand() {
            super("onActionImageCapture", OneExecutionStateStrategy.class);
        }


        @Override
        public void apply(MyPhotosView view) {
            view.captureImage();
        }
    }

    public class OnActionChooseImageCommand extends ViewCommand<MyPhotosView> {

        OnActionChooseImageCommand() {
            super("onActionChooseImage", OneExecutionStateStrategy.class);
        }


        @Override
        public void apply(MyPhotosView view) {
            view.chooseImage();
        }
    }

    public class OnAddPhotoCommand extends ViewCommand<MyPhotosView> {

        public final String photoPath;

        OnAddPhotoCommand(String photoPath) {
            super("onAddPhoto", OneExecutionStateStrategy.class);
            this.photoPath = photoPath;
        }


        @Override
        public void apply(MyPhotosView view) {
            view.addPhoto(photoPath);
        }
    }

    /**
     * Removing an upload entry is delivered once and then dropped from the queue, like the upload
     * command it follows.
     */
    public class OnRemoveUploadPhotoCommand extends ViewCommand<MyPhotosView> {

        public final Photo photo;

        OnRemoveUploadPhotoCommand(Photo photo) {
            super("onRemoveUploadPhoto", OneExecutionStateStrategy.class);
            this.photo = photo;
        }


        @Override
        public void apply(MyPhotosView view) {
            view.removeUploadPhoto(photo);
        }
    }

    public class OnAddModelToEndCommand extends ViewCommand<MyPhotosView> {

        public final Photo photo;

        OnAddModelToEndCommand(Photo photo) {
            super("onAddModelToEnd", OneExecutionStateStrategy.class);
            this.photo = photo;
        }


        @Override
        public void apply(MyPhotosView view) {
            view.addModelToEnd(photo);
        }
    }

    /**
     * Command for showError(photo, message). Its tag "onShowError" is shared with
     * OnShowError1Command, and each apply calls its own view method.
     */
    public class OnShowErrorCommand extends ViewCommand<MyPhotosView> {

        public final Photo photo;
        public final String message;

        OnShowErrorCommand(Photo photo, String message) {
            super("onShowError", OneExecutionStateStrategy.class);
            this.photo = photo;
            this.message = message;
        }


        @Override
        public void apply(MyPhotosView view) {
            view.showError(photo, message);
        }
    }

    public class OnShowLoadingCommand extends ViewCommand<MyPhotosView> {

        OnShowLoadingCommand() {
            super("onShowLoading", OneExecutionStateStrategy.class);
        }


        @Override
        public void apply(MyPhotosView view) {
            view.showLoading();
        }
    }

    public class OnHideLoadingCommand extends ViewCommand<MyPhotosView> {

        OnHideLoadingCommand() {
            super("onHideLoading", OneExecutionStateStrategy.class);
        }


        @Override
        public void apply(MyPhotosView view) {
            view.hideLoading();
        }
    }

    public class OnErrorUriCommand extends ViewCommand<MyPhotosView> {

        OnErrorUriCommand() {
            super("onErrorUri", OneExecutionStateStrategy.class);
        }


        @Override
        public void apply(MyPhotosView view) {
            view.showErrorUri();
        }
    }

    /**
     * Stores the progress value exactly as given; nothing here checks its range before it is
     * passed to updateProgress.
     */
    public class OnProgressUpdateCommand extends ViewCommand<MyPhotosView> {

        public final Photo photo;
        public final int progress;

        OnProgressUpdateCommand(Photo photo, int progress) {
            super("onProgressUpdate", OneExecutionStateStrategy.class);
            this.photo = photo;
            this.progress = progress;
        }


        @Override
        public void apply(MyPhotosView view) {
            view.updateProgress(photo, progress);
        }
    }

    public class OnShowProgressCommand extends ViewCommand<MyPhotosView> {

        OnShowProgressCommand() {
            super("onShowProgress", OneExecutionStateStrategy.class);
        }


        @Override
        public void apply(MyPhotosView view) {
            view.onShowProgress();
        }
    }

    public class OnHideProgressCommand extends ViewCommand<MyPhotosView> {

        OnHideProgressCommand() {
            super("onHideProgress", OneExecutionStateStrategy.class);
        }


        @Override
        public void apply(MyPhotosView view) {
            view.onHideProgress();
        }
    }

    /**
     * Wraps only the message and calls onShowError(message). The shared tag does not change which
     * view method runs.
     */
    public class OnShowError1Command extends ViewCommand<MyPhotosView> {

        public final String message;

        OnShowError1Command(String message) {
            super("onShowError", OneExecutionStateStrategy.class);
            this.message = message;
        }


        @Override
        public void apply(MyPhotosView view) {
            view.onShowError(message);
        }
    }

    public class OnHideErrorCommand extends ViewCommand<MyPhotosView> {

        OnHideErrorCommand() {
            super("onHideError", OneExecutionStateStrategy.class);
        }


        @Override
        public void apply(MyPhotosView view) {
            view.onHideError();
        }
    }

    public class OnTimeoutCommand extends ViewCommand<MyPhotosView> {

        OnTimeoutCommand() {
            super("onTimeout", OneExecutionStateStrategy.class);
        }


        @Override
        public void apply(MyPhotosView view) {
            view.onTimeout();
        }
    }

    /**
     * Last command class; like most commands here, it carries no data and uses the one-execution
     * strategy.
     */
    public class OnLogoutCommand extends ViewCommand<MyPhotosView> {

        OnLogoutCommand() {
            super("onLogout", OneExecutionStateStrategy.class);
        }


        @Override
        public void apply(MyPhotosView view) {
            view.onLogout();
        }
    }
}
