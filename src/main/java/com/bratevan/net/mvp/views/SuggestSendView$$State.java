/*
 * Stands in for a SuggestSendView. Each call becomes a command that is passed to mViewCommands and
 * then forwarded to the views attached at that moment. Every command here uses SkipStrategy, so
 * nothing is kept for views that attach later. A call made while no view is attached is dropped
 * after beforeApply.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

/**
 * Автогенерация для SuggestSendView
 */

public class SuggestSendView$$State extends MvpViewState<com.bratevan.net.mvp.views.SuggestSendView> implements com.bratevan.net.mvp.views.SuggestSendView {

  /**
   * The suggested message reaches only views attached when this runs. A view that attaches
   * afterwards never receives it.
   */
  @Override
  public void onGenerateSuggestedMessage(String message) {
    OnGenerateSuggestedMessageCommand command = new OnGenerateSuggestedMessageCommand(message);
    mViewCommands.beforeApply(command);
    // With SkipStrategy nothing was queued by beforeApply, so returning here means the call is not
    // delivered to any view.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(com.bratevan.net.mvp.views.SuggestSendView view : mViews) {
      view.onGenerateSuggestedMessage(message);
    }
    mViewCommands.afterApply(command);
  }

  /**
   * The buy action is not remembered. A view that attaches later is not sent this call again.
   */
  @Override
  public void onBuyAbonement() {
    OnBuyAbonementCommand command = new OnBuyAbonementCommand();
    mViewCommands.beforeApply(command);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(com.bratevan.net.mvp.views.SuggestSendView view : mViews) {
      view.onBuyAbonement();
    }
    mViewCommands.afterApply(command);
  }

  /**
   * Progress state is not stored either. A view that attaches during a long operation does not
   * learn that progress is showing.
   */
  @Override
  public void onShowProgress() {
    OnShowProgressCommand command = new OnShowProgressCommand();
    mViewCommands.beforeApply(command);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(com.bratevan.net.mvp.views.SuggestSendView view : mViews) {
      view.onShowProgress();
    }
    mViewCommands.afterApply(command);
  }

  @Override
  public void onHideProgress() {
    OnHideProgressCommand command = new OnHideProgressCommand();
    mViewCommands.beforeApply(command);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(com.bratevan.net.mvp.views.SuggestSendView view : mViews) {
      view.onHideProgress();
    }
    mViewCommands.afterApply(command);
  }

  /**
   * An error sent with no view attached is lost, because SkipStrategy keeps nothing for replay.
   */
  @Override
  public void onShowError(String message) {
    OnShowErrorCommand command = new OnShowErrorCommand(message);
    mViewCommands.beforeApply(command);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(com.bratevan.net.mvp.views.SuggestSendView view : mViews) {
      view.onShowError(message);
    }
    mViewCommands.afterApply(command);
  }

  @Override
  public void onHideError() {
    OnHideErrorCommand command = new OnHideErrorCommand();
    mViewCommands.beforeApply(command);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(com.bratevan.net.mvp.views.SuggestSendView view : mViews) {
      view.onHideError();
    }
    mViewCommands.afterApply(command);
  }

  @Override
  public void onTimeout() {
    OnTimeoutCommand command = new OnTimeoutCommand();
    mViewCommands.beforeApply(command);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(com.bratevan.net.mvp.views.SuggestSendView view : mViews) {
      view.onTimeout();
    }
    mViewCommands.afterApply(command);
  }

  /**
   * Holds the message from one onGenerateSuggestedMessage call. apply repeats that call on one
   * view.
   */
  public class OnGenerateSuggestedMessageCommand extends ViewCommand<com.bratevan.net.mvp.views.SuggestSendView> {
    public final String message;

    OnGenerateSuggestedMessageCommand(String message) {
      // SkipStrategy keeps this command out of the stored queue, so it is used only for the live
      // forwarding done in the method above.
      super("onGenerateSuggestedMessage", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(com.bratevan.net.mvp.views.SuggestSendView mvpView) {
      mvpView.onGenerateSuggestedMessage(message);
    }
  }

  /**
   * Has no fields because onBuyAbonement takes no arguments.
   */
  public class OnBuyAbonementCommand extends ViewCommand<com.bratevan.net.mvp.views.SuggestSendView> {
    OnBuyAbonementCommand() {
      super("onBuyAbonement", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
    }

    @Override
    public void apply(com.bratevan.net.mvp.views.SuggestSendView mvpView) {
      mvpView.onBuyAbonement();
    }
  }

  public class OnShowProgressCommand extends ViewCommand<com.bratevan.net.mvp.views.SuggestSendView> {
    OnShowProgressCommand() {
      super("onShowProgress", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
    }

    @Override
    public void apply(com.bratevan.net.mvp.views.SuggestSendView mvpView) {
      mvpView.onShowProgress();
    }
  }

  public class OnHideProgressCommand extends ViewCommand<com.bratevan.net.mvp.views.SuggestSendView> {
    OnHideProgressCommand() {
      super("onHideProgress", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
    }

    @Override
    public void apply(com.bratevan.net.mvp.views.SuggestSendView mvpView) {
      mvpView.onHideProgress();
    }
  }

  /**
   * Carries the error message. Like the other commands in this class, it is not retained once
   * forwarded.
   */
  public class OnShowErrorCommand extends ViewCommand<com.bratevan.net.mvp.views.SuggestSendView> {
    public final String message;

    OnShowErrorCommand(String message) {
      super("onShowError", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(com.bratevan.net.mvp.views.SuggestSendView mvpView) {
      mvpView.onShowError(message);
    }
  }

  public class OnHideErrorCommand extends ViewCommand<com.bratevan.net.mvp.views.SuggestSendView> {
    OnHideErrorCommand() {
      super("onHideError", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
    }

    @Override
    public void apply(com.bratevan.net.mvp.views.SuggestSendView mvpView) {
      mvpView.onHideError();
    }
  }

  /**
   * Carries no data. It exists so that onTimeout passes through mViewCommands like the other
   * calls.
   */
  public class OnTimeoutCommand extends ViewCommand<com.bratevan.net.mvp.views.SuggestSendView> {
    OnTimeoutCommand() {
      super("onTimeout", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
    }

    @Override
    public void apply(com.bratevan.net.mvp.views.SuggestSendView mvpView) {
      mvpView.onTimeout();
    }
  }
}
