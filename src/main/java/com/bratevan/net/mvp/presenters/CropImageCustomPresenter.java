/*
 * Presenter for an image crop screen that passes user actions straight to its view state.
 * getOutputUri creates an empty temp file named with the "cropped" prefix in imageDir, with a .jpg
 * suffix for JPEG and .png for every other format, and hands its file Uri to the view or reports
 * the IOException message.
 */
package com.bratevan.net.mvp.presenters;

import android.graphics.Bitmap;
import android.net.Uri;

import com.arellomobile.mvp.MvpPresenter;
import com.bratevan.net.mvp.views.CropImageCustomView;

import java.io.File;
import java.io.IOException;

public class CropImageCustomPresenter extends MvpPresenter<CropImageCustomView> {

    public void getOutputUri(Bitmap.CompressFormat compressFormat, File imageDir){
        try {
            File outFile = File.createTempFile("cropped", compressFormat == Bitmap.CompressFormat.JPEG ? ".jpg" : ".png", imageDir);
            Uri outputUri = Uri.fromFile(outFile);
            getViewState().onSaveCroppedImage(outputUri);
        } catch (IOException e) {
            getViewState().onError(e.getMessage(), e);
        }
    }

    public void rotateImage(){
        getViewState().onRotateImage();
    }

    public void backPressed(){
        getViewState().onBackPressed();
    }
}
