/*
 * Records each call on the developer settings screen as a command in mViewCommands and then passes
 * it to every attached view, so a screen that attaches later is replayed what it missed. Every
 * public method runs the same steps in the same order: build the command, let beforeApply store it
 * under its strategy, stop if no view is attached, call the method on each view, then afterApply.
 * The item list uses AddToEndSingleStrategy, so only its latest copy stays and is replayed on
 * every attach. Every other command uses OneExecutionStateStrategy and is dropped once it has been
 * delivered.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.bratevan.net.mvp.models.setting.BlockSetting;

import java.util.List;

/**
 * The interface's default onShowProgress, onHideProgress, onShowError and onTimeout are not
 * overridden here, so calling them on this state becomes a ShowProgressCommand,
 * HideProgressCommand, ShowMessageCommand or ShowErrorCommand. onHideError records nothing.
 */
public class SettingsDeveloperView$$State extends MvpViewState<SettingsDeveloperView> implements SettingsDeveloperView {
  public void showDeveloperItems(List<BlockSetting> items) {
    ShowDeveloperItemsCommand showDeveloperItemsCommand = new ShowDeveloperItemsCommand(items);
    // beforeApply runs before the empty-view check, so the command is stored even when no view is
    // attached. For this AddToEndSingle command it first drops any earlier
    // ShowDeveloperItemsCommand, so showDeveloperItems(a) then showDeveloperItems(b) while
    // detached leaves only b to replay.
    mViewCommands.beforeApply(showDeveloperItemsCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (SettingsDeveloperView view : mViews) {
      view.showDeveloperItems(items);
    }

    // afterApply leaves an AddToEndSingle command in place, so every later attach shows the latest
    // list again.
    mViewCommands.afterApply(showDeveloperItemsCommand);
  }

  public void showPermissionsRemoved() {
    ShowPermissionsRemovedCommand showPermissionsRemovedCommand = new ShowPermissionsRemovedCommand();
    mViewCommands.beforeApply(showPermissionsRemovedCommand);

    // Returning before afterApply leaves this OneExecution command queued: it is applied on the
    // next attach and only then removed, so a detached screen still gets the snackbar once.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (SettingsDeveloperView view : mViews) {
      view.showPermissionsRemoved();
    }

    // afterApply removes the delivered command, so reattaching does not show the snackbar a second
    // time.
    mViewCommands.afterApply(showPermissionsRemovedCommand);
  }

  public void onSettingClicked(BlockSetting blockSetting) {
    OnSettingClickedCommand onSettingClickedCommand = new OnSettingClickedCommand(blockSetting);
    // The click is queued like the other commands, so a click relayed while the screen is detached
    // is applied when the screen attaches.
    mViewCommands.beforeApply(onSettingClickedCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (SettingsDeveloperView view : mViews) {
      view.onSettingClicked(blockSetting);
    }

    mViewCommands.afterApply(onSettingClickedCommand);
  }

  public void onStartProcessing(long blockSettingId) {
    OnStartProcessingCommand onStartProcessingCommand = new OnStartProcessingCommand(blockSettingId);
    // Start and stop are separate commands kept in call order: onStartProcessing(7) then
    // onStopProcessing(7) while detached replay the start before the stop on attach.
    mViewCommands.beforeApply(onStartProcessingCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (SettingsDeveloperView view : mViews) {
      view.onStartProcessing(blockSettingId);
    }

    mViewCommands.afterApply(onStartProcessingCommand);
  }

  public void onStopProcessing(long blockSettingId) {
    OnStopProcessingCommand onStopProcessingCommand = new OnStopProcessingCommand(blockSettingId);
    mViewCommands.beforeApply(onStopProcessingCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (SettingsDeveloperView view : mViews) {
      view.onStopProcessing(blockSettingId);
    }

    mViewCommands.afterApply(onStopProcessingCommand);
  }

  public void showProgress() {
    ShowProgressCommand showProgressCommand = new ShowProgressCommand();
    // Each call is queued on its own: with no view attached, showProgress then hideProgress are
    // both replayed on attach, with hide last.
    mViewCommands.beforeApply(showProgressCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (SettingsDeveloperView view : mViews) {
      view.showProgress();
    }

    mViewCommands.afterApply(showProgressCommand);
  }

  public void hideProgress() {
    HideProgressCommand hideProgressCommand = new HideProgressCommand();
    mViewCommands.beforeApply(hideProgressCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (SettingsDeveloperView view : mViews) {
      view.hideProgress();
    }

    mViewCommands.afterApply(hideProgressCommand);
  }

  /**
   * This method is also reached through the interface's onShowError default, which passes that
   * method's message.
   */
  public void showMessage(String errorText) {
    ShowMessageCommand showMessageCommand = new ShowMessageCommand(errorText);
    mViewCommands.beforeApply(showMessageCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (SettingsDeveloperView view : mViews) {
      view.showMessage(errorText);
    }

    mViewCommands.afterApply(showMessageCommand);
  }

  /**
   * It takes no text; the interface's onTimeout default calls it.
   */
  public void showError() {
    ShowErrorCommand showErrorCommand = new ShowErrorCommand();
    mViewCommands.beforeApply(showErrorCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (SettingsDeveloperView view : mViews) {
      view.showError();
    }

    mViewCommands.afterApply(showErrorCommand);
  }

  /**
   * The command stores the list reference, not a copy, so a replay passes the same list object as
   * the original call.
   */
  public class ShowDeveloperItemsCommand extends ViewCommand<SettingsDeveloperView> {
    public final List<BlockSetting> items;

    ShowDeveloperItemsCommand(List<BlockSetting> items) {
      super("showDeveloperItems", AddToEndSingleStrategy.class);

      this.items = items;
    }

    @Override
    public void apply(SettingsDeveloperView mvpView) {
      mvpView.showDeveloperItems(items);
    }
  }

  /**
   * It carries no data, so every queued instance is the same; each one is replayed and removed
   * separately.
   */
  public class ShowPermissionsRemovedCommand extends ViewCommand<SettingsDeveloperView> {
    ShowPermissionsRemovedCommand() {
      super("showPermissionsRemoved", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(SettingsDeveloperView mvpView) {
      mvpView.showPermissionsRemoved();
    }
  }

  public class OnSettingClickedCommand extends ViewCommand<SettingsDeveloperView> {
    public final BlockSetting blockSetting;

    OnSettingClickedCommand(BlockSetting blockSetting) {
      super("onSettingClicked", OneExecutionStateStrategy.class);

      this.blockSetting = blockSetting;
    }

    @Override
    public void apply(SettingsDeveloperView mvpView) {
      mvpView.onSettingClicked(blockSetting);
    }
  }

  /**
   * The id is kept as a primitive long, so the replay passes the value given at the time of the
   * call.
   */
  public class OnStartProcessingCommand extends ViewCommand<SettingsDeveloperView> {
    public final long blockSettingId;

    OnStartProcessingCommand(long blockSettingId) {
      super("onStartProcessing", OneExecutionStateStrategy.class);

      this.blockSettingId = blockSettingId;
    }

    @Override
    public void apply(SettingsDeveloperView mvpView) {
      mvpView.onStartProcessing(blockSettingId);
    }
  }

  public class OnStopProcessingCommand extends ViewCommand<SettingsDeveloperView> {
    public final long blockSettingId;

    OnStopProcessingCommand(long blockSettingId) {
      super("onStopProcessing", OneExecutionStateStrategy.class);

      this.blockSettingId = blockSettingId;
    }

    @Override
    public void apply(SettingsDeveloperView mvpView) {
      mvpView.onStopProcessing(blockSettingId);
    }
  }

  public class ShowProgressCommand extends ViewCommand<SettingsDeveloperView> {
    ShowProgressCommand() {
      super("showProgress", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(SettingsDeveloperView mvpView) {
      mvpView.showProgress();
    }
  }

  public class HideProgressCommand extends ViewCommand<SettingsDeveloperView> {
    HideProgressCommand() {
      super("hideProgress", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(SettingsDeveloperView mvpView) {
      mvpView.hideProgress();
    }
  }

  /**
   * The field keeps the text given to showMessage and passes it on unchanged in a replay.
   */
  public class ShowMessageCommand extends ViewCommand<SettingsDeveloperView> {
    public final String errorText;

    ShowMessageCommand(String errorText) {
      super("showMessage", OneExecutionStateStrategy.class);

      this.errorText = errorText;
    }

    @Override
    public void apply(SettingsDeveloperView mvpView) {
      mvpView.showMessage(errorText);
    }
  }

  public class ShowErrorCommand extends ViewCommand<SettingsDeveloperView> {
    ShowErrorCommand() {
      super("showError", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(SettingsDeveloperView mvpView) {
      mvpView.showError();
    }
  }
}
