/*
 * Records each call made to a gifts screen as a command object and forwards it to every attached
 * view, so that a view which attaches later can receive what it missed. Each public method builds
 * its command, gives it to the command queue's beforeApply, calls the same method on each attached
 * view, and then calls afterApply. The strategy named in each command's constructor decides what
 * stays queued. The empty-result command replaces the whole queue, and a success-load command
 * replaces earlier success-load commands. Every other command stays queued only until it has
 * reached a view once.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;
import com.bratevan.net.mvp.models.gifts.Gift;
import com.bratevan.net.mvp.models.user.User;

import java.util.List;

public class GiftsView$$State extends MvpViewState<GiftsView> implements GiftsView {
  /**
   * The command is queued before the view check so it survives when no view is attached. Because
   * its strategy is SingleStateStrategy, beforeApply clears every command already queued. For
   * example, a pending onShowProgress and onGetItems are discarded, and a later view is given only
   * this empty state.
   */
  public void onEmptyResult(String title, String message) {
    OnEmptyResultCommand onEmptyResultCommand = new OnEmptyResultCommand(title, message);
    mViewCommands.beforeApply(onEmptyResultCommand);

    // With no attached view the method returns before afterApply, so the command stays in the
    // queue and is applied when a view attaches.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (GiftsView view : mViews) {
      view.onEmptyResult(title, message);
    }

    // SingleStateStrategy does nothing in afterApply, so this command stays queued after delivery
    // and is applied again to any view that attaches later.
    mViewCommands.afterApply(onEmptyResultCommand);
  }

  /**
   * AddToEndSingleStrategy removes queued commands of the same class before adding this one at the
   * end. Calling onSuccessLoad(true) and then onSuccessLoad(false) leaves only the false command
   * queued, and it is still replayed after delivery.
   */
  public void onSuccessLoad(boolean nextPage) {
    OnSuccessLoadCommand onSuccessLoadCommand = new OnSuccessLoadCommand(nextPage);
    mViewCommands.beforeApply(onSuccessLoadCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (GiftsView view : mViews) {
      view.onSuccessLoad(nextPage);
    }

    mViewCommands.afterApply(onSuccessLoadCommand);
  }

  /**
   * The command holds the caller's list object itself. If that list is changed after this call, a
   * view that attaches later is given the changed contents.
   */
  public void onGetItems(List<Gift> giftList) {
    OnGetItemsCommand onGetItemsCommand = new OnGetItemsCommand(giftList);
    mViewCommands.beforeApply(onGetItemsCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    // Every attached view is given the same list instance.
    for (GiftsView view : mViews) {
      view.onGetItems(giftList);
    }

    // OneExecutionStateStrategy removes the command here, so items that reached at least one view
    // are never replayed. Only calls made while no view was attached are still queued.
    mViewCommands.afterApply(onGetItemsCommand);
  }

  public void onClear() {
    OnClearCommand onClearCommand = new OnClearCommand();
    mViewCommands.beforeApply(onClearCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (GiftsView view : mViews) {
      view.onClear();
    }

    mViewCommands.afterApply(onClearCommand);
  }

  /**
   * If no view is attached, the profile request waits for the first view that attaches. Once
   * delivered, it is removed, so a view that attaches afterwards does not open the profile again.
   */
  public void onStartProfileActivity(User user) {
    OnStartProfileActivityCommand onStartProfileActivityCommand = new OnStartProfileActivityCommand(user);
    mViewCommands.beforeApply(onStartProfileActivityCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (GiftsView view : mViews) {
      view.onStartProfileActivity(user);
    }

    mViewCommands.afterApply(onStartProfileActivityCommand);
  }

  public void onUpdateCounter() {
    OnUpdateCounterCommand onUpdateCounterCommand = new OnUpdateCounterCommand();
    mViewCommands.beforeApply(onUpdateCounterCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (GiftsView view : mViews) {
      view.onUpdateCounter();
    }

    mViewCommands.afterApply(onUpdateCounterCommand);
  }

  /**
   * The int id is stored in the command, so a delayed delivery passes exactly the id given here.
   */
  public void onRemove(int memberId) {
    OnRemoveCommand onRemoveCommand = new OnRemoveCommand(memberId);
    mViewCommands.beforeApply(onRemoveCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (GiftsView view : mViews) {
      view.onRemove(memberId);
    }

    mViewCommands.afterApply(onRemoveCommand);
  }

  public void onRefresh() {
    OnRefreshCommand onRefreshCommand = new OnRefreshCommand();
    mViewCommands.beforeApply(onRefreshCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (GiftsView view : mViews) {
      view.onRefresh();
    }

    mViewCommands.afterApply(onRefreshCommand);
  }

  /**
   * Show and hide progress are separate one-shot commands. If both are called while no view is
   * attached, both are replayed in call order, show then hide, so the view ends with progress
   * hidden.
   */
  public void onShowProgress() {
    OnShowProgressCommand onShowProgressCommand = new OnShowProgressCommand();
    mViewCommands.beforeApply(onShowProgressCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (GiftsView view : mViews) {
      view.onShowProgress();
    }

    mViewCommands.afterApply(onShowProgressCommand);
  }

  public void onHideProgress() {
    OnHideProgressCommand onHideProgressCommand = new OnHideProgressCommand();
    mViewCommands.beforeApply(onHideProgressCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (GiftsView view : mViews) {
      view.onHideProgress();
    }

    mViewCommands.afterApply(onHideProgressCommand);
  }

  /**
   * The message is stored and passed on unchanged, including null, because this class does no
   * checking of its own.
   */
  public void onShowError(String message) {
    OnShowErrorCommand onShowErrorCommand = new OnShowErrorCommand(message);
    mViewCommands.beforeApply(onShowErrorCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (GiftsView view : mViews) {
      view.onShowError(message);
    }

    mViewCommands.afterApply(onShowErrorCommand);
  }

  public void onHideError() {
    OnHideErrorCommand onHideErrorCommand = new OnHideErrorCommand();
    mViewCommands.beforeApply(onHideErrorCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (GiftsView view : mViews) {
      view.onHideError();
    }

    mViewCommands.afterApply(onHideErrorCommand);
  }

  public void onTimeout() {
    OnTimeoutCommand onTimeoutCommand = new OnTimeoutCommand();
    mViewCommands.beforeApply(onTimeoutCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (GiftsView view : mViews) {
      view.onTimeout();
    }

    mViewCommands.afterApply(onTimeoutCommand);
  }

  /**
   * The fields are public and final so that a queued command carries the exact arguments of the
   * original call for replay.
   */
  public class OnEmptyResultCommand extends ViewCommand<GiftsView> {
    public final String title;

    public final String message;

    OnEmptyResultCommand(String title, String message) {
      // The first argument is the command's tag and the second selects the strategy that
      // beforeApply and afterApply use for this command.
      super("onEmptyResult", SingleStateStrategy.class);
      this.title = title;
      this.message = message;
    }

    @Override
    public void apply(GiftsView mvpView) {
      // The queue calls apply when replaying to a newly attached view, and it repeats the original
      // call with the stored arguments.
      mvpView.onEmptyResult(title, message);
    }
  }

  public class OnSuccessLoadCommand extends ViewCommand<GiftsView> {
    public final boolean nextPage;

    OnSuccessLoadCommand(boolean nextPage) {
      super("onSuccessLoad", AddToEndSingleStrategy.class);
      this.nextPage = nextPage;
    }

    @Override
    public void apply(GiftsView mvpView) {
      mvpView.onSuccessLoad(nextPage);
    }
  }

  /**
   * This command keeps the list only until it has been applied to a view once.
   */
  public class OnGetItemsCommand extends ViewCommand<GiftsView> {
    public final List<Gift> giftList;

    OnGetItemsCommand(List<Gift> giftList) {
      super("onGetItems", OneExecutionStateStrategy.class);
      this.giftList = giftList;
    }

    @Override
    public void apply(GiftsView mvpView) {
      mvpView.onGetItems(giftList);
    }
  }

  public class OnClearCommand extends ViewCommand<GiftsView> {
    OnClearCommand() {
      super("onClear", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(GiftsView mvpView) {
      mvpView.onClear();
    }
  }

  /**
   * The stored User is the same object passed to onStartProfileActivity, so the view is given that
   * instance on delivery.
   */
  public class OnStartProfileActivityCommand extends ViewCommand<GiftsView> {
    public final User user;

    OnStartProfileActivityCommand(User user) {
      super("onStartProfileActivity", OneExecutionStateStrategy.class);
      this.user = user;
    }

    @Override
    public void apply(GiftsView mvpView) {
      mvpView.onStartProfileActivity(user);
    }
  }

  public class OnUpdateCounterCommand extends ViewCommand<GiftsView> {
    OnUpdateCounterCommand() {
      super("onUpdateCounter", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(GiftsView mvpView) {
      mvpView.onUpdateCounter();
    }
  }

  /**
   * Its only field is the member id, which apply passes to onRemove unchanged.
   */
  public class OnRemoveCommand extends ViewCommand<GiftsView> {
    public final int memberId;

    OnRemoveCommand(int memberId) {
      super("onRemove", OneExecutionStateStrategy.class);
      this.memberId = memberId;
    }

    @Override
    public void apply(GiftsView mvpView) {
      mvpView.onRemove(memberId);
    }
  }

  public class OnRefreshCommand extends ViewCommand<GiftsView> {
    OnRefreshCommand() {
      super("onRefresh", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(GiftsView mvpView) {
      mvpView.onRefresh();
    }
  }

  public class OnShowProgressCommand extends ViewCommand<GiftsView> {
    OnShowProgressCommand() {
      super("onShowProgress", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(GiftsView mvpView) {
      mvpView.onShowProgress();
    }
  }

  public class OnHideProgressCommand extends ViewCommand<GiftsView> {
    OnHideProgressCommand() {
      super("onHideProgress", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(GiftsView mvpView) {
      mvpView.onHideProgress();
    }
  }

  public class OnShowErrorCommand extends ViewCommand<GiftsView> {
    public final String message;

    OnShowErrorCommand(String message) {
      super("onShowError", OneExecutionStateStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(GiftsView mvpView) {
      mvpView.onShowError(message);
    }
  }

  public class OnHideErrorCommand extends ViewCommand<GiftsView> {
    OnHideErrorCommand() {
      super("onHideError", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(GiftsView mvpView) {
      mvpView.onHideError();
    }
  }

  /**
   * This is the last one-shot command here; its apply forwards onTimeout to the view given by the
   * queue, with no arguments.
   */
  public class OnTimeoutCommand extends ViewCommand<GiftsView> {
    OnTimeoutCommand() {
      super("onTimeout", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(GiftsView mvpView) {
      mvpView.onTimeout();
    }
  }
}
