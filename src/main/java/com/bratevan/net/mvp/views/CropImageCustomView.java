/*
 * Declares the image-crop screen's commands; all use AddToEndStrategy, so each call stays queued
 * and is replayed, in call order, on every view that attaches.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.arellomobile.mvp.MvpView;
import android.net.Uri;
import java.io.IOException;

/**
 * The commands of CropImageCustomView, as its view state forwards them.
 */
public interface CropImageCustomView extends MvpView {

    @StateStrategyType(AddToEndStrategy.class)
    void onSaveCroppedImage(Uri uri);

    @StateStrategyType(AddToEndStrategy.class)
    void onRotateImage();

    @StateStrategyType(AddToEndStrategy.class)
    void onBackPressed();

    /**
     * The IOException travels with the message, so the view can read the cause.
     */
    @StateStrategyType(AddToEndStrategy.class)
    void onError(String message, IOException e);
}
