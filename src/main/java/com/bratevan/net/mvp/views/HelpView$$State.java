/*
 * Passes help-screen calls to every attached view as one-shot commands. Each call is queued,
 * delivered to each attached view at once and then removed. A call made with no view attached
 * stays queued until a view attaches.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

public class HelpView$$State extends MvpViewState<HelpView> implements HelpView {
  public void onGoToWebsite() {
    OnGoToWebsiteCommand onGoToWebsiteCommand = new OnGoToWebsiteCommand();
    mViewCommands.beforeApply(onGoToWebsiteCommand);

    // Returning here skips afterApply, which keeps the website request pending for the next view
    // that attaches.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (HelpView view : mViews) {
      view.onGoToWebsite();
    }

    mViewCommands.afterApply(onGoToWebsiteCommand);
  }

  public void onSendMessage() {
    OnSendMessageCommand onSendMessageCommand = new OnSendMessageCommand();
    mViewCommands.beforeApply(onSendMessageCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (HelpView view : mViews) {
      view.onSendMessage();
    }

    mViewCommands.afterApply(onSendMessageCommand);
  }

  public class OnGoToWebsiteCommand extends ViewCommand<HelpView> {
    OnGoToWebsiteCommand() {
      super("onGoToWebsite", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(HelpView mvpView) {
      mvpView.onGoToWebsite();
    }
  }

  /**
   * apply is called by the queue to deliver a missed onSendMessage call to a view that attaches
   * later.
   */
  public class OnSendMessageCommand extends ViewCommand<HelpView> {
    OnSendMessageCommand() {
      super("onSendMessage", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(HelpView mvpView) {
      mvpView.onSendMessage();
    }
  }
}
