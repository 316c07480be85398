/*
 * Closes the full-screen gallery: onCloseGallery only asks the view to exit, and the presenter
 * keeps no state.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.bratevan.net.mvp.views.FullScreenImageGalleryView;

@InjectViewState
public class FullScreenImageGalleryPresenter extends MvpPresenter<FullScreenImageGalleryView>
{
    public void onCloseGallery()
    {
        getViewState().exit();
    }
}
