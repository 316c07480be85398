/*
 * Stands in for a SignUpView by wrapping each interface call in a command object and passing it to
 * the shared mViewCommands queue through beforeApply. The call is then repeated on every attached
 * view, and afterApply follows. When no view is attached the method returns right after
 * beforeApply. In that case the call reaches a view only if its strategy stored the command, which
 * MvpViewState applies once a view attaches. Success and field-error calls use SkipStrategy and
 * are lost while detached. Alerts, progress and timeout calls keep their latest instance, and the
 * clear-errors and show-error calls wait to run once.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

import org.json.JSONObject;

/**
 * Автогенерация для SignUpView
 */

public class SignUpView$$State extends MvpViewState<com.bratevan.net.mvp.views.SignUpView> implements com.bratevan.net.mvp.views.SignUpView {

  /**
   * The command is built and passed to beforeApply before any view check. SkipStrategy does not
   * store it, so a success reported while no view is attached is dropped, not replayed.
   */
  @Override
  public void onSuccessSignUp(boolean skipAvatar, JSONObject data) {
    OnSuccessSignUpCommand command = new OnSuccessSignUpCommand(skipAvatar, data);
    mViewCommands.beforeApply(command);
    // Returning here also skips afterApply. A command whose strategy removes it only after it runs
    // therefore stays queued until a view attaches and receives it.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    // Each attached view gets the same arguments, and afterApply runs once, after the whole loop.
    for(com.bratevan.net.mvp.views.SignUpView view : mViews) {
      view.onSuccessSignUp(skipAvatar, data);
    }
    mViewCommands.afterApply(command);
  }

  /**
   * AddToEndSingleStrategy keeps only the latest command of this kind. A view that attaches after
   * three such alerts sees just the third email and message.
   */
  @Override
  public void onShowAlertExistEmail(String email, String message) {
    OnShowAlertExistEmailCommand command = new OnShowAlertExistEmailCommand(email, message);
    mViewCommands.beforeApply(command);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(com.bratevan.net.mvp.views.SignUpView view : mViews) {
      view.onShowAlertExistEmail(email, message);
    }
    mViewCommands.afterApply(command);
  }

  /**
   * Queued the same way as the alert, so a view that attaches later gets this action with the most
   * recent email only.
   */
  @Override
  public void onActionRecoveryPassword(String email) {
    OnActionRecoveryPasswordCommand command = new OnActionRecoveryPasswordCommand(email);
    mViewCommands.beforeApply(command);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(com.bratevan.net.mvp.views.SignUpView view : mViews) {
      view.onActionRecoveryPassword(email);
    }
    mViewCommands.afterApply(command);
  }

  /**
   * The failure payload is queued under AddToEndSingleStrategy. A newer failure replaces an older
   * one in the queue.
   */
  @Override
  public void onFailedSocialNetworkRegistration(JSONObject data) {
    OnFailedSocialNetworkRegistrationCommand command = new OnFailedSocialNetworkRegistrationCommand(data);
    mViewCommands.beforeApply(command);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(com.bratevan.net.mvp.views.SignUpView view : mViews) {
      view.onFailedSocialNetworkRegistration(data);
    }
    mViewCommands.afterApply(command);
  }

  /**
   * This call and the field-error calls for password, name, gender and birth date below use
   * SkipStrategy. Errors sent while no view is attached are never shown, and a view that attaches
   * later starts without them.
   */
  @Override
  public void onErrorEmail(String error) {
    OnErrorEmailCommand command = new OnErrorEmailCommand(error);
    mViewCommands.beforeApply(command);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(com.bratevan.net.mvp.views.SignUpView view : mViews) {
      view.onErrorEmail(error);
    }
    mViewCommands.afterApply(command);
  }

  @Override
  public void onErrorPassword(String error) {
    OnErrorPasswordCommand command = new OnErrorPasswordCommand(error);
    mViewCommands.beforeApply(command);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(com.bratevan.net.mvp.views.SignUpView view : mViews) {
      view.onErrorPassword(error);
    }
    mViewCommands.afterApply(command);
  }

  @Override
  public void onErrorName(String error) {
    OnErrorNameCommand command = new OnErrorNameCommand(error);
    mViewCommands.beforeApply(command);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(com.bratevan.net.mvp.views.SignUpView view : mViews) {
      view.onErrorName(error);
    }
    mViewCommands.afterApply(command);
  }

  @Override
  public void onErrorGender(String error) {
    OnErrorGenderCommand command = new OnErrorGenderCommand(error);
    mViewCommands.beforeApply(command);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(com.bratevan.net.mvp.views.SignUpView view : mViews) {
      view.onErrorGender(error);
    }
    mViewCommands.afterApply(command);
  }

  @Override
  public void onErrorDateBirth(String error) {
    OnErrorDateBirthCommand command = new OnErrorDateBirthCommand(error);
    mViewCommands.beforeApply(command);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(com.bratevan.net.mvp.views.SignUpView view : mViews) {
      view.onErrorDateBirth(error);
    }
    mViewCommands.afterApply(command);
  }

  /**
   * OneExecutionStateStrategy keeps this command queued until it has been applied, and afterApply
   * then removes it. A clear sent while detached runs once on the next attach, not on every later
   * attach.
   */
  @Override
  public void onClearAllError() {
    OnClearAllErrorCommand command = new OnClearAllErrorCommand();
    mViewCommands.beforeApply(command);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(com.bratevan.net.mvp.views.SignUpView view : mViews) {
      view.onClearAllError();
    }
    mViewCommands.afterApply(command);
  }

  /**
   * Uses the same one-time rule as onClearAllError. An error sent with no view waits for the next
   * view and is then dropped.
   */
  @Override
  public void onShowError(String message) {
    OnShowErrorCommand command = new OnShowErrorCommand(message);
    mViewCommands.beforeApply(command);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(com.bratevan.net.mvp.views.SignUpView view : mViews) {
      view.onShowError(message);
    }
    mViewCommands.afterApply(command);
  }

  /**
   * The progress, hide-error and timeout calls below use AddToEndSingleStrategy. Each keeps only
   * its own most recent command queued for a view that attaches later.
   */
  @Override
  public void onShowProgress() {
    OnShowProgressCommand command = new OnShowProgressCommand();
    mViewCommands.beforeApply(command);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(com.bratevan.net.mvp.views.SignUpView view : mViews) {
      view.onShowProgress();
    }
    mViewCommands.afterApply(command);
  }

  /**
   * The hide command is a different command class from the show command, so queueing it does not
   * by itself remove a queued show-progress command.
   */
  @Override
  public void onHideProgress() {
    OnHideProgressCommand command = new OnHideProgressCommand();
    mViewCommands.beforeApply(command);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(com.bratevan.net.mvp.views.SignUpView view : mViews) {
      view.onHideProgress();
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
    for(com.bratevan.net.mvp.views.SignUpView view : mViews) {
      view.onHideError();
    }
    mViewCommands.afterApply(command);
  }

  /**
   * A timeout stays queued under AddToEndSingleStrategy. A recreated view is told about it again
   * unless the strategy later removes it.
   */
  @Override
  public void onTimeout() {
    OnTimeoutCommand command = new OnTimeoutCommand();
    mViewCommands.beforeApply(command);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(com.bratevan.net.mvp.views.SignUpView view : mViews) {
      view.onTimeout();
    }
    mViewCommands.afterApply(command);
  }

  /**
   * Holds the arguments of one onSuccessSignUp call. The string given to super names the command,
   * and the strategy class decides whether mViewCommands keeps it.
   */
  public class OnSuccessSignUpCommand extends ViewCommand<com.bratevan.net.mvp.views.SignUpView> {
    /**
     * The fields are final, so apply always repeats the call with the values captured when the
     * command was created.
     */
    public final boolean skipAvatar;

    public final JSONObject data;

    OnSuccessSignUpCommand(boolean skipAvatar, JSONObject data) {
      super("onSuccessSignUp", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
      this.skipAvatar = skipAvatar;
      this.data = data;
    }

    @Override
    public void apply(com.bratevan.net.mvp.views.SignUpView mvpView) {
      mvpView.onSuccessSignUp(skipAvatar, data);
    }
  }

  /**
   * Carries both the email and the message so that a replay shows the same alert text that was
   * first sent.
   */
  public class OnShowAlertExistEmailCommand extends ViewCommand<com.bratevan.net.mvp.views.SignUpView> {
    public final String email;

    public final String message;

    OnShowAlertExistEmailCommand(String email, String message) {
      super("onShowAlertExistEmail", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
      this.email = email;
      this.message = message;
    }

    @Override
    public void apply(com.bratevan.net.mvp.views.SignUpView mvpView) {
      mvpView.onShowAlertExistEmail(email, message);
    }
  }

  /**
   * The email is captured once, so a replayed action uses the address from its own call, not a
   * later one.
   */
  public class OnActionRecoveryPasswordCommand extends ViewCommand<com.bratevan.net.mvp.views.SignUpView> {
    public final String email;

    OnActionRecoveryPasswordCommand(String email) {
      super("onActionRecoveryPassword", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
      this.email = email;
    }

    @Override
    public void apply(com.bratevan.net.mvp.views.SignUpView mvpView) {
      mvpView.onActionRecoveryPassword(email);
    }
  }

  /**
   * Keeps a reference to the JSONObject passed in. apply hands that same object to the view.
   */
  public class OnFailedSocialNetworkRegistrationCommand extends ViewCommand<com.bratevan.net.mvp.views.SignUpView> {
    public final JSONObject data;

    OnFailedSocialNetworkRegistrationCommand(JSONObject data) {
      super("onFailedSocialNetworkRegistration", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
      this.data = data;
    }

    @Override
    public void apply(com.bratevan.net.mvp.views.SignUpView mvpView) {
      mvpView.onFailedSocialNetworkRegistration(data);
    }
  }

  /**
   * The field-error commands share this shape: one error string and SkipStrategy. Only the
   * interface method they call differs.
   */
  public class OnErrorEmailCommand extends ViewCommand<com.bratevan.net.mvp.views.SignUpView> {
    public final String error;

    OnErrorEmailCommand(String error) {
      super("onErrorEmail", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(com.bratevan.net.mvp.views.SignUpView mvpView) {
      mvpView.onErrorEmail(error);
    }
  }

  public class OnErrorPasswordCommand extends ViewCommand<com.bratevan.net.mvp.views.SignUpView> {
    public final String error;

    OnErrorPasswordCommand(String error) {
      super("onErrorPassword", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(com.bratevan.net.mvp.views.SignUpView mvpView) {
      mvpView.onErrorPassword(error);
    }
  }

  public class OnErrorNameCommand extends ViewCommand<com.bratevan.net.mvp.views.SignUpView> {
    public final String error;

    OnErrorNameCommand(String error) {
      super("onErrorName", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(com.bratevan.net.mvp.views.SignUpView mvpView) {
      mvpView.onErrorName(error);
    }
  }

  public class OnErrorGenderCommand extends ViewCommand<com.bratevan.net.mvp.views.SignUpView> {
    public final String error;

    OnErrorGenderCommand(String error) {
      super("onErrorGender", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(com.bratevan.net.mvp.views.SignUpView mvpView) {
      mvpView.onErrorGender(error);
    }
  }

  public class OnErrorDateBirthCommand extends ViewCommand<com.bratevan.net.mvp.views.SignUpView> {
    public final String error;

    OnErrorDateBirthCommand(String error) {
      super("onErrorDateBirth", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(com.bratevan.net.mvp.views.SignUpView mvpView) {
      mvpView.onErrorDateBirth(error);
    }
  }

  /**
   * Has no fields because onClearAllError takes no arguments. Its one-time strategy is set in the
   * constructor.
   */
  public class OnClearAllErrorCommand extends ViewCommand<com.bratevan.net.mvp.views.SignUpView> {
    OnClearAllErrorCommand() {
      super("onClearAllError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(com.bratevan.net.mvp.views.SignUpView mvpView) {
      mvpView.onClearAllError();
    }
  }

  /**
   * Pairs an error message with OneExecutionStateStrategy, so once applied it is not shown again
   * to a later view.
   */
  public class OnShowErrorCommand extends ViewCommand<com.bratevan.net.mvp.views.SignUpView> {
    public final String message;

    OnShowErrorCommand(String message) {
      super("onShowError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(com.bratevan.net.mvp.views.SignUpView mvpView) {
      mvpView.onShowError(message);
    }
  }

  /**
   * Progress commands carry no data. What a later view sees depends only on which of them remain
   * queued.
   */
  public class OnShowProgressCommand extends ViewCommand<com.bratevan.net.mvp.views.SignUpView> {
    OnShowProgressCommand() {
      super("onShowProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(com.bratevan.net.mvp.views.SignUpView mvpView) {
      mvpView.onShowProgress();
    }
  }

  public class OnHideProgressCommand extends ViewCommand<com.bratevan.net.mvp.views.SignUpView> {
    OnHideProgressCommand() {
      super("onHideProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(com.bratevan.net.mvp.views.SignUpView mvpView) {
      mvpView.onHideProgress();
    }
  }

  /**
   * Hide-error has no matching show command in this queue with the same strategy. onShowError is
   * queued with the one-time strategy instead.
   */
  public class OnHideErrorCommand extends ViewCommand<com.bratevan.net.mvp.views.SignUpView> {
    OnHideErrorCommand() {
      super("onHideError", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(com.bratevan.net.mvp.views.SignUpView mvpView) {
      mvpView.onHideError();
    }
  }

  /**
   * No arguments are stored. apply just signals the timeout to the view.
   */
  public class OnTimeoutCommand extends ViewCommand<com.bratevan.net.mvp.views.SignUpView> {
    OnTimeoutCommand() {
      super("onTimeout", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(com.bratevan.net.mvp.views.SignUpView mvpView) {
      mvpView.onTimeout();
    }
  }
}
