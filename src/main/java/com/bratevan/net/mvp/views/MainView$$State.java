/*
 * Sits between the main screen's calls and its views. Each call becomes a command that is queued,
 * applied at once to each attached view and then removed from the queue. Every command here uses
 * the one-execution strategy, so a call is kept only while no view is attached. The first view to
 * attach receives every missed call in the order made, and none is replayed after that. Only two
 * calls carry data, a permission request code and an error message.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

public class MainView$$State extends MvpViewState<MainView> implements MainView {
  /**
   * Like every method below, the command is queued before the view check. If this is called twice
   * while no view is attached, both copies are queued and the next view receives the update twice.
   */
  public void onUpdateUserAfterStart() {
    OnUpdateUserAfterStartCommand onUpdateUserAfterStartCommand = new OnUpdateUserAfterStartCommand();
    mViewCommands.beforeApply(onUpdateUserAfterStartCommand);

    // With no views the method returns early, so the queued command waits for the next view.
    // afterApply runs only after a real delivery.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MainView view : mViews) {
      view.onUpdateUserAfterStart();
    }

    // afterApply removes the command from the queue, so a view that attaches later does not repeat
    // the update.
    mViewCommands.afterApply(onUpdateUserAfterStartCommand);
  }

  public void onUpdateUser() {
    OnUpdateUserCommand onUpdateUserCommand = new OnUpdateUserCommand();
    mViewCommands.beforeApply(onUpdateUserCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MainView view : mViews) {
      view.onUpdateUser();
    }

    mViewCommands.afterApply(onUpdateUserCommand);
  }

  /**
   * Drawer updates follow the same queue-then-deliver order, so a view that attaches later
   * receives the latest missed call.
   */
  public void onUpdateDrawer() {
    OnUpdateDrawerCommand onUpdateDrawerCommand = new OnUpdateDrawerCommand();
    mViewCommands.beforeApply(onUpdateDrawerCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MainView view : mViews) {
      view.onUpdateDrawer();
    }

    mViewCommands.afterApply(onUpdateDrawerCommand);
  }

  public void onGoToMyPhotos() {
    OnGoToMyPhotosCommand onGoToMyPhotosCommand = new OnGoToMyPhotosCommand();
    mViewCommands.beforeApply(onGoToMyPhotosCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MainView view : mViews) {
      view.onGoToMyPhotos();
    }

    mViewCommands.afterApply(onGoToMyPhotosCommand);
  }

  public void onGoToHelp() {
    OnGoToHelpCommand onGoToHelpCommand = new OnGoToHelpCommand();
    mViewCommands.beforeApply(onGoToHelpCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MainView view : mViews) {
      view.onGoToHelp();
    }

    mViewCommands.afterApply(onGoToHelpCommand);
  }

  /**
   * The request code is stored in the command. For example, a call with 7 made while no view is
   * attached reaches the next view as onLocationRequestPermission(7).
   */
  public void onLocationRequestPermission(int requestCode) {
    OnLocationRequestPermissionCommand onLocationRequestPermissionCommand = new OnLocationRequestPermissionCommand(requestCode);
    mViewCommands.beforeApply(onLocationRequestPermissionCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MainView view : mViews) {
      view.onLocationRequestPermission(requestCode);
    }

    // Once the permission request has reached a view it leaves the queue, so the view that
    // attaches next does not ask again.
    mViewCommands.afterApply(onLocationRequestPermissionCommand);
  }

  public void onUpdateCounters() {
    OnUpdateCountersCommand onUpdateCountersCommand = new OnUpdateCountersCommand();
    mViewCommands.beforeApply(onUpdateCountersCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MainView view : mViews) {
      view.onUpdateCounters();
    }

    mViewCommands.afterApply(onUpdateCountersCommand);
  }

  /**
   * The purchase command is one-shot. After delivery it is removed, so a view that attaches later
   * does not start the purchase a second time.
   */
  public void onBuyCoins() {
    OnBuyCoinsCommand onBuyCoinsCommand = new OnBuyCoinsCommand();
    mViewCommands.beforeApply(onBuyCoinsCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MainView view : mViews) {
      view.onBuyCoins();
    }

    mViewCommands.afterApply(onBuyCoinsCommand);
  }

  /**
   * The coin update is queued and delivered separately from onBuyCoins, so a view that missed both
   * receives them in the order they were called.
   */
  public void onUpdateCoins() {
    OnUpdateCoinsCommand onUpdateCoinsCommand = new OnUpdateCoinsCommand();
    mViewCommands.beforeApply(onUpdateCoinsCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MainView view : mViews) {
      view.onUpdateCoins();
    }

    mViewCommands.afterApply(onUpdateCoinsCommand);
  }

  /**
   * Like onBuyCoins, the purchase is removed after delivery and is not repeated for a view that
   * attaches later.
   */
  public void onBuyAbonement() {
    OnBuyAbonementCommand onBuyAbonementCommand = new OnBuyAbonementCommand();
    mViewCommands.beforeApply(onBuyAbonementCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MainView view : mViews) {
      view.onBuyAbonement();
    }

    mViewCommands.afterApply(onBuyAbonementCommand);
  }

  public void onUpdateAbonement() {
    OnUpdateAbonementCommand onUpdateAbonementCommand = new OnUpdateAbonementCommand();
    mViewCommands.beforeApply(onUpdateAbonementCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MainView view : mViews) {
      view.onUpdateAbonement();
    }

    mViewCommands.afterApply(onUpdateAbonementCommand);
  }

  /**
   * Navigation calls are queued one per call. If both root and polls navigation happen while no
   * view is attached, the next view performs both in call order.
   */
  public void onGoToRootFragment() {
    OnGoToRootFragmentCommand onGoToRootFragmentCommand = new OnGoToRootFragmentCommand();
    mViewCommands.beforeApply(onGoToRootFragmentCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MainView view : mViews) {
      view.onGoToRootFragment();
    }

    mViewCommands.afterApply(onGoToRootFragmentCommand);
  }

  public void onGoToPollsFragment() {
    OnGoToPollsFragmentCommand onGoToPollsFragmentCommand = new OnGoToPollsFragmentCommand();
    mViewCommands.beforeApply(onGoToPollsFragmentCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MainView view : mViews) {
      view.onGoToPollsFragment();
    }

    mViewCommands.afterApply(onGoToPollsFragmentCommand);
  }

  /**
   * The command carries no data, so every queued copy triggers the same call on the view.
   */
  public void onMakeBoldMember() {
    OnMakeBoldMemberCommand onMakeBoldMemberCommand = new OnMakeBoldMemberCommand();
    mViewCommands.beforeApply(onMakeBoldMemberCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MainView view : mViews) {
      view.onMakeBoldMember();
    }

    mViewCommands.afterApply(onMakeBoldMemberCommand);
  }

  public void onInviteFriends() {
    OnInviteFriendsCommand onInviteFriendsCommand = new OnInviteFriendsCommand();
    mViewCommands.beforeApply(onInviteFriendsCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MainView view : mViews) {
      view.onInviteFriends();
    }

    mViewCommands.afterApply(onInviteFriendsCommand);
  }

  /**
   * Show and hide progress are separate commands. If both happen while no view is attached, the
   * next view receives show and then hide and ends with progress hidden.
   */
  public void onShowProgress() {
    OnShowProgressCommand onShowProgressCommand = new OnShowProgressCommand();
    mViewCommands.beforeApply(onShowProgressCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MainView view : mViews) {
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

    for (MainView view : mViews) {
      view.onHideProgress();
    }

    mViewCommands.afterApply(onHideProgressCommand);
  }

  /**
   * The message is stored in the command so a delayed delivery shows the same text, including
   * null, which is not checked here.
   */
  public void onShowError(String message) {
    OnShowErrorCommand onShowErrorCommand = new OnShowErrorCommand(message);
    mViewCommands.beforeApply(onShowErrorCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MainView view : mViews) {
      view.onShowError(message);
    }

    mViewCommands.afterApply(onShowErrorCommand);
  }

  /**
   * Hide error is queued separately from show error. A show then a hide made while no view is
   * attached both reach the next view, in that order.
   */
  public void onHideError() {
    OnHideErrorCommand onHideErrorCommand = new OnHideErrorCommand();
    mViewCommands.beforeApply(onHideErrorCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MainView view : mViews) {
      view.onHideError();
    }

    mViewCommands.afterApply(onHideErrorCommand);
  }

  /**
   * The timeout is delivered once. Afterwards afterApply removes it, so a view that attaches later
   * receives no replay.
   */
  public void onTimeout() {
    OnTimeoutCommand onTimeoutCommand = new OnTimeoutCommand();
    mViewCommands.beforeApply(onTimeoutCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MainView view : mViews) {
      view.onTimeout();
    }

    mViewCommands.afterApply(onTimeoutCommand);
  }

  /**
   * Each inner command passes its method name as the tag and OneExecutionStateStrategy as its
   * strategy. Its apply repeats the call on the view that the queue passes in.
   */
  public class OnUpdateUserAfterStartCommand extends ViewCommand<MainView> {
    OnUpdateUserAfterStartCommand() {
      super("onUpdateUserAfterStart", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MainView mvpView) {
      mvpView.onUpdateUserAfterStart();
    }
  }

  public class OnUpdateUserCommand extends ViewCommand<MainView> {
    OnUpdateUserCommand() {
      super("onUpdateUser", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MainView mvpView) {
      mvpView.onUpdateUser();
    }
  }

  public class OnUpdateDrawerCommand extends ViewCommand<MainView> {
    OnUpdateDrawerCommand() {
      super("onUpdateDrawer", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MainView mvpView) {
      mvpView.onUpdateDrawer();
    }
  }

  public class OnGoToMyPhotosCommand extends ViewCommand<MainView> {
    OnGoToMyPhotosCommand() {
      super("onGoToMyPhotos", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MainView mvpView) {
      mvpView.onGoToMyPhotos();
    }
  }

  public class OnGoToHelpCommand extends ViewCommand<MainView> {
    OnGoToHelpCommand() {
      super("onGoToHelp", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MainView mvpView) {
      mvpView.onGoToHelp();
    }
  }

  /**
   * requestCode is public and final so the queued command keeps the exact value given to
   * onLocationRequestPermission until it is delivered.
   */
  public class OnLocationRequestPermissionCommand extends ViewCommand<MainView> {
    public final int requestCode;

    OnLocationRequestPermissionCommand(int requestCode) {
      super("onLocationRequestPermission", OneExecutionStateStrategy.class);
      this.requestCode = requestCode;
    }

    @Override
    public void apply(MainView mvpView) {
      // The queue calls this on replay, forwarding the stored code unchanged.
      mvpView.onLocationRequestPermission(requestCode);
    }
  }

  public class OnUpdateCountersCommand extends ViewCommand<MainView> {
    OnUpdateCountersCommand() {
      super("onUpdateCounters", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MainView mvpView) {
      mvpView.onUpdateCounters();
    }
  }

  public class OnBuyCoinsCommand extends ViewCommand<MainView> {
    OnBuyCoinsCommand() {
      super("onBuyCoins", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MainView mvpView) {
      mvpView.onBuyCoins();
    }
  }

  public class OnUpdateCoinsCommand extends ViewCommand<MainView> {
    OnUpdateCoinsCommand() {
      super("onUpdateCoins", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MainView mvpView) {
      mvpView.onUpdateCoins();
    }
  }

  public class OnBuyAbonementCommand extends ViewCommand<MainView> {
    OnBuyAbonementCommand() {
      super("onBuyAbonement", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MainView mvpView) {
      mvpView.onBuyAbonement();
    }
  }

  public class OnUpdateAbonementCommand extends ViewCommand<MainView> {
    OnUpdateAbonementCommand() {
      super("onUpdateAbonement", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MainView mvpView) {
      mvpView.onUpdateAbonement();
    }
  }

  /**
   * The root navigation command carries no data, so replaying it only repeats the navigation call.
   */
  public class OnGoToRootFragmentCommand extends ViewCommand<MainView> {
    OnGoToRootFragmentCommand() {
      super("onGoToRootFragment", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MainView mvpView) {
      mvpView.onGoToRootFragment();
    }
  }

  public class OnGoToPollsFragmentCommand extends ViewCommand<MainView> {
    OnGoToPollsFragmentCommand() {
      super("onGoToPollsFragment", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MainView mvpView) {
      mvpView.onGoToPollsFragment();
    }
  }

  public class OnMakeBoldMemberCommand extends ViewCommand<MainView> {
    OnMakeBoldMemberCommand() {
      super("onMakeBoldMember", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MainView mvpView) {
      mvpView.onMakeBoldMember();
    }
  }

  public class OnInviteFriendsCommand extends ViewCommand<MainView> {
    OnInviteFriendsCommand() {
      super("onInviteFriends", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MainView mvpView) {
      mvpView.onInviteFriends();
    }
  }

  public class OnShowProgressCommand extends ViewCommand<MainView> {
    OnShowProgressCommand() {
      super("onShowProgress", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MainView mvpView) {
      mvpView.onShowProgress();
    }
  }

  public class OnHideProgressCommand extends ViewCommand<MainView> {
    OnHideProgressCommand() {
      super("onHideProgress", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MainView mvpView) {
      mvpView.onHideProgress();
    }
  }

  /**
   * message is the only field. apply hands it to the view exactly as it was passed to onShowError.
   */
  public class OnShowErrorCommand extends ViewCommand<MainView> {
    public final String message;

    OnShowErrorCommand(String message) {
      super("onShowError", OneExecutionStateStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(MainView mvpView) {
      mvpView.onShowError(message);
    }
  }

  public class OnHideErrorCommand extends ViewCommand<MainView> {
    OnHideErrorCommand() {
      super("onHideError", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MainView mvpView) {
      mvpView.onHideError();
    }
  }

  /**
   * This is the final one-shot command here; apply forwards onTimeout with no arguments to the
   * view that the queue passes in.
   */
  public class OnTimeoutCommand extends ViewCommand<MainView> {
    OnTimeoutCommand() {
      super("onTimeout", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MainView mvpView) {
      mvpView.onTimeout();
    }
  }
}
