package com.bratevan.net.presentation.chat.chatrestrictions;

import com.arellomobile.mvp.MvpView;

/**
 * The panel of a closed chat. It shows what ChatRestrictionsFragment is given and reports its two
 * buttons to the chat, so it takes no commands of its own.
 */
public interface ChatRestrictionsView extends MvpView {
}
