/*
 * Loads the list of selectable avatars from the server and sets the one the user picks. The
 * avatars list is owned here and exposed to the view by getAvatars(). Each successful load
 * replaces its contents and then calls notifyDataSetChanged, so the view redraws from that same
 * list. Setting an avatar stores the returned main photo on the application's user command before
 * telling the view. Loading starts in the constructor, so the first request is already running
 * once the presenter exists.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.InjectViewState;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.mvp.views.ChangeAvatarView;

import com.bratevan.net.rest.RestService;

import belrevia.core.utils.helpers.RxUtils;
import belrevia.core.utils.presentation.common.ParentMvpPresenter;
import belrevia.core.utils.rest.models.avatars.AvatarsModel;
import belrevia.core.utils.rest.models.avatars.SetAvatarModel;

import java.util.ArrayList;
import java.util.List;

@InjectViewState
public class ChangeAvatarPresenter extends ParentMvpPresenter<ChangeAvatarView>
{
    private final RestService restService = RestService.getInstance();

    /**
     * Raw list shared with the view through getAvatars(); it is cleared and refilled in place and
     * never reassigned.
     */
    private List avatars = new ArrayList();

    public ChangeAvatarPresenter()
    {
        loadAvatars();
    }

    private void showAvatarsLoading()
    {
        getViewState().showProcessing();
    }

    private void showAvatarsLoadError()
    {
        getViewState().hideProcessing();
    }

    private void handleSetAvatarResponse(SetAvatarModel response)
    {
        switch (response.getAlertCode())
        {
            case "success":
            {
                BrateVanApplication.getUserCommand().setMainPhoto(response.getMainPhoto());
                getViewState().setAvatar();
                break;
            }
            default:
            {
                // For any other code a dialog appears only when the response marks a user-level
                // error; other failures show nothing.
                if (response.errorLevelIsUser())
                    getViewState().showErrorDialog(response.getAlertMessage());
            }
        }
    }

    private void onAvatarsLoadStarted()
    {
        getViewState().hideError();
        getViewState().showProgress();
    }

    private void onAvatarsLoadFailed()
    {
        getViewState().hideProgress();
    }

    private void handleAvatarsResponse(AvatarsModel response)
    {
        switch (response.getAlertCode())
        {
            case "success":
            {
                avatars.clear();
                avatars.addAll(response.getAvatars());
                getViewState().notifyDataSetChanged();
                break;
            }
            default:
            {
                if (response.errorLevelIsUser())
                    getViewState().showError(response.getAlertMessage());
            }
        }
    }

    public void refreshAvatars()
    {
        // Clearing and notifying before the reload empties the view at once, instead of keeping
        // the old avatars until the answer arrives.
        avatars.clear();
        getViewState().notifyDataSetChanged();

        loadAvatars();
    }

    public void setAvatar(int avatarId)
    {
        // The processing indicator is shown on subscribe and hidden by doOnTerminate after success
        // or error; failures are only printed.
        RxUtils.applySchedulers(RxUtils.prepareRequest(BrateVanApplication.getAppContext(), restService.taskSetAvatar(avatarId)))
                .doOnSubscribe(() -> showAvatarsLoading())
                .doOnTerminate(() -> showAvatarsLoadError())
                .subscribe(response -> handleSetAvatarResponse(response),
                        throwable -> throwable.printStackTrace());
    }

    public List getAvatars()
    {
        return avatars;
    }

    public void loadAvatars()
    {
        RxUtils.applySchedulers(RxUtils.prepareRequest(BrateVanApplication.getAppContext(), restService.taskGetListAvatars()))
                .doOnSubscribe(() -> onAvatarsLoadStarted())
                .doOnTerminate(() -> onAvatarsLoadFailed())
                .subscribe(response -> handleAvatarsResponse(response),
                        throwable -> throwable.printStackTrace());
    }
}
