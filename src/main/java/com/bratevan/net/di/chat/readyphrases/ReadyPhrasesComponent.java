package com.bratevan.net.di.chat.readyphrases;

import com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesDialogFragment;

import dagger.Subcomponent;

@Subcomponent(modules = {ReadyPhrasesModule.class})
@ReadyPhrasesScope
public interface ReadyPhrasesComponent {
    // Fills the dialog's interactor and schedulers before its presenter is built.
    void inject(ReadyPhrasesDialogFragment readyPhrasesDialogFragment);
}
