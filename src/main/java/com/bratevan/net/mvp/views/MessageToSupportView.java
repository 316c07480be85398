/*
 * Declares the support form's commands; the interface-level AddToEndStrategy keeps every call
 * queued, so a recreated form replays them all in call order, errors and progress included.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.bratevan.net.mvp.models.support.SupportSubject;

import java.util.List;

/**
 * The message-to-support form: its subject, phone and send button, the server's answer.
 */
@StateStrategyType(AddToEndStrategy.class)
public interface MessageToSupportView extends ParentMvpView {

    void onSendMessage();

    void onShowError(String title, String error);

    void onShowEnterPhoneScreen();

    void onShowSupportThemesScreen(List<SupportSubject> prepareSupportSubjectList);

    /**
     * After a replay, the last call made decides whether send is enabled.
     */
    void onEnabledSendButton(boolean enabled);

    void onShowPrepareProcessing();

    void onHidePrepareProcessing();

    void onFillSubject(String subject);

    void onFillPhoneNumber(String phoneNumber);
}
