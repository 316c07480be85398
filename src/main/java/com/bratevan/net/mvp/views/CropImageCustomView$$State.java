/*
 * Records each call on the crop-image view as a command object and forwards it to every attached
 * view. Each interface method builds its command and hands it to mViewCommands.beforeApply, which
 * puts it in the replay queue. The method then returns early when no view is attached; otherwise
 * it calls the same method on each view in mViews and then passes the command to afterApply. Every
 * command here uses AddToEndStrategy, so each call stays queued and is replayed in call order,
 * through the command's apply method, to views that attach later.
 */
package com.bratevan.net.mvp.views;

import android.net.Uri;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.io.IOException;

public class CropImageCustomView$$State extends MvpViewState<com.bratevan.net.mvp.views.CropImageCustomView> implements com.bratevan.net.mvp.views.CropImageCustomView
{
    @Override
    public void onSaveCroppedImage(Uri uri)
    {
        com.bratevan.net.mvp.views.CropImageCustomView$$State.OnSaveCroppedImageCommand onSaveCroppedImageCommand = new com.bratevan.net.mvp.views.CropImageCustomView$$State.OnSaveCroppedImageCommand(uri);
        // beforeApply runs before the null/empty check, so the call is queued even when no view is
        // attached; the early return then skips only the live dispatch and afterApply.
        mViewCommands.beforeApply(onSaveCroppedImageCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(com.bratevan.net.mvp.views.CropImageCustomView view : mViews)
        {
            view.onSaveCroppedImage(uri);
        }

        // Reached only after a live dispatch; under the AddToEndStrategy chosen in the command's
        // constructor the entry stays queued.
        mViewCommands.afterApply(onSaveCroppedImageCommand);
    }

    @Override
    public void onRotateImage()
    {

        com.bratevan.net.mvp.views.CropImageCustomView$$State.OnRotateImageCommand onRotateImageCommand = new com.bratevan.net.mvp.views.CropImageCustomView$$State.OnRotateImageCommand();
        mViewCommands.beforeApply(onRotateImageCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(com.bratevan.net.mvp.views.CropImageCustomView view : mViews)
        {
            view.onRotateImage();
        }

        mViewCommands.afterApply(onRotateImageCommand);
    }

    @Override
    public void onBackPressed()
    {

        com.bratevan.net.mvp.views.CropImageCustomView$$State.OnBackPressedCommand onBackPressedCommand = new com.bratevan.net.mvp.views.CropImageCustomView$$State.OnBackPressedCommand();
        mViewCommands.beforeApply(onBackPressedCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(com.bratevan.net.mvp.views.CropImageCustomView view : mViews)
        {
            view.onBackPressed();
        }

        mViewCommands.afterApply(onBackPressedCommand);
    }

    @Override
    public void onError(String message, IOException e)
    {
        // Both the message and the IOException are captured in the command, so a view that
        // attaches later receives the same exception object on replay.
        com.bratevan.net.mvp.views.CropImageCustomView$$State.OnErrorCommand onErrorCommand = new com.bratevan.net.mvp.views.CropImageCustomView$$State.OnErrorCommand(message, e);
        mViewCommands.beforeApply(onErrorCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(com.bratevan.net.mvp.views.CropImageCustomView view : mViews)
        {
            view.onError(message, e);
        }

        mViewCommands.afterApply(onErrorCommand);
    }

    public class OnSaveCroppedImageCommand extends ViewCommand<com.bratevan.net.mvp.views.CropImageCustomView>
    {
        /**
         * Kept so that apply can repeat the call with the same Uri when the queue is replayed.
         */
        public final Uri uri;

        OnSaveCroppedImageCommand(Uri uri)
        {
            // The first argument is the command's tag, here the method name; the second picks the
            // queueing strategy that beforeApply and afterApply act on for this command.
            super("onSaveCroppedImage", AddToEndStrategy.class);
            this.uri = uri;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.CropImageCustomView view)
        {
            view.onSaveCroppedImage(uri);
        }
    }

    public class OnRotateImageCommand extends ViewCommand<com.bratevan.net.mvp.views.CropImageCustomView>
    {
        OnRotateImageCommand()
        {
            super("onRotateImage", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.CropImageCustomView view)
        {
            view.onRotateImage();
        }
    }

    public class OnBackPressedCommand extends ViewCommand<com.bratevan.net.mvp.views.CropImageCustomView>
    {
        OnBackPressedCommand()
        {
            // Takes no arguments, so every back-press entry is identical, and under
            // AddToEndStrategy repeated calls each add another entry.
            super("onBackPressed", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.CropImageCustomView view)
        {
            view.onBackPressed();
        }
    }

    public class OnErrorCommand extends ViewCommand<com.bratevan.net.mvp.views.CropImageCustomView>
    {
        public final String message;
        public final IOException e;

        OnErrorCommand(String message, IOException e)
        {
            super("onError", AddToEndStrategy.class);
            this.message = message;
            this.e = e;
        }

        @Override
        public void apply(com.bratevan.net.mvp.views.CropImageCustomView view)
        {
            view.onError(message, e);
        }
    }
}
