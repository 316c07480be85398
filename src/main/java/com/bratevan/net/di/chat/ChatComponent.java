package com.bratevan.net.di.chat;

import com.bratevan.net.presentation.chat.ChatActivity;

import dagger.Subcomponent;

@Subcomponent(modules = {ChatModule.class})
@ChatScope
public interface ChatComponent {
    // Fills the chat's injected fields (interactor, mappers, resources, schedulers) before its
    // presenter is built.
    void inject(ChatActivity chatActivity);
}
