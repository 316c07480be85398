/*
 * Gives FullScreenImageGalleryPresenter its view state: each getViewState() call returns a new
 * FullScreenImageGalleryView$$State, through which the presenter's view commands pass.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.FullScreenImageGalleryView$$State;

public class FullScreenImageGalleryPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override // com.arellomobile.mvp.ViewStateProvider
    public MvpViewState getViewState() {
        return new FullScreenImageGalleryView$$State();
    }
}
