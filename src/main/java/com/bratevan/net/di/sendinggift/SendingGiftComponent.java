/*
 * Dagger subcomponent in SendingGiftScope whose single entry point fills a
 * SendGiftDialogFragment's injected fields.
 */
package com.bratevan.net.di.sendinggift;

import com.bratevan.net.ui.fragments.main.SendGiftDialogFragment;

import dagger.Subcomponent;

@SendingGiftScope
@Subcomponent
public interface SendingGiftComponent {

    void inject(SendGiftDialogFragment fragment);
}
