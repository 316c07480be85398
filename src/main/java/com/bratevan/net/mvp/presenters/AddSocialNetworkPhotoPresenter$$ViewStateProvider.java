package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.AddSocialNetworkPhotoView$$State;

/**
 * Returns a new AddSocialNetworkPhotoView$$State on every call and reuses none.
 */
public class AddSocialNetworkPhotoPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        return new AddSocialNetworkPhotoView$$State();
    }
}
