package com.bratevan.net.di.chat.uploadimage;

import com.bratevan.net.presentation.chat.ChatUploadImageService;

import dagger.Subcomponent;

@Subcomponent(modules = {ChatUploadImageServiceModule.class})
@ChatUploadImageServiceScope
public interface ChatUploadImageServiceComponent {
    // Fills the upload service's interactor and schedulers when it is created.
    void inject(ChatUploadImageService chatUploadImageService);
}
