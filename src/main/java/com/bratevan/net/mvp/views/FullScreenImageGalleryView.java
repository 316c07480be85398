/*
 * Declares a view whose only callback is exit, extending MvpView directly.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.MvpView;

public interface FullScreenImageGalleryView extends MvpView {
    void exit();
}
