/*
 * Records each ProfileView call as a command object, hands it to the command queue inherited from
 * MvpViewState, and forwards it to every attached view, so a view that attaches later can be
 * brought up to date by replaying that queue. Each interface method builds its matching inner
 * command and calls beforeApply. It then returns early when no view is attached, or else loops
 * over mViews and calls afterApply. The strategy class given to each command's constructor decides
 * what the queue keeps: one-shot entries, an append-only history, or only the latest of a kind.
 * For methods ProfileView declares, that strategy matches its StateStrategyType annotation where
 * one is given and is AddToEndStrategy otherwise.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.bratevan.net.models.entities.advertising.AdWrapper;
import com.bratevan.net.mvp.models.gifts.Gift;
import com.bratevan.net.mvp.models.memberpolls.MembersPoll;
import com.bratevan.net.mvp.models.user.User;

import java.util.List;

/**
 * Implements ProfileView itself, so callers can use it in place of a real view. mViews (the
 * attached views) and mViewCommands (the recorded queue) are the inherited state every method here
 * reads or changes.
 */
public class ProfileView$$State extends MvpViewState<ProfileView> implements ProfileView {
  @Override
  public void onShowProgress() {
    // The command is built and passed to beforeApply before any view check, so the call is
    // recorded even when nothing is attached; moving the check above this step would lose calls
    // made while detached.
    OnShowProgressCommand onShowProgressCommand = new OnShowProgressCommand();
    mViewCommands.beforeApply(onShowProgressCommand);

    // With no attached view the method returns before afterApply, so this
    // OneExecutionStateStrategy command stays queued and runs on the next view that attaches
    // instead of being dropped.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ProfileView view : mViews) {
      view.onShowProgress();
    }

    // For OneExecutionStateStrategy, afterApply takes the command back out of the queue, so once
    // views have run it live it is not replayed on a later reattach.
    mViewCommands.afterApply(onShowProgressCommand);
  }

  @Override
  public void onHideProgress() {
    // Paired with onShowProgress and also one-shot; if both are called while detached, a newly
    // attached view receives show and then hide in call order.
    OnHideProgressCommand onHideProgressCommand = new OnHideProgressCommand();
    mViewCommands.beforeApply(onHideProgressCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ProfileView view : mViews) {
      view.onHideProgress();
    }

    mViewCommands.afterApply(onHideProgressCommand);
  }

  @Override
  public void onLoadingProfile(boolean userAlreadyExists) {
    // userAlreadyExists is captured in the command, so a queued replay passes the same flag the
    // caller gave rather than any later value.
    OnLoadingProfileCommand onLoadingProfileCommand = new OnLoadingProfileCommand(userAlreadyExists);
    mViewCommands.beforeApply(onLoadingProfileCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ProfileView view : mViews) {
      view.onLoadingProfile(userAlreadyExists);
    }

    mViewCommands.afterApply(onLoadingProfileCommand);
  }

  @Override
  public void onLoadProfile(User user, boolean update) {
    // AddToEndSingleStrategy removes any earlier onLoadProfile command from the queue before
    // adding this one; three profile loads while detached leave a single entry, and a new view
    // receives only the last user and update flag.
    OnLoadProfileCommand onLoadProfileCommand = new OnLoadProfileCommand(user, update);
    mViewCommands.beforeApply(onLoadProfileCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ProfileView view : mViews) {
      view.onLoadProfile(user, update);
    }

    // afterApply leaves AddToEndSingleStrategy entries in place, so the latest profile stays
    // queued even after a live dispatch and is applied again to any view that attaches later, such
    // as a recreated one.
    mViewCommands.afterApply(onLoadProfileCommand);
  }

  @Override
  public void onStartLoadPolls() {
    OnStartLoadPollsCommand onStartLoadPollsCommand = new OnStartLoadPollsCommand();
    mViewCommands.beforeApply(onStartLoadPollsCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ProfileView view : mViews) {
      view.onStartLoadPolls();
    }

    mViewCommands.afterApply(onStartLoadPollsCommand);
  }

  @Override
  public void onStopLoadPolls() {
    // Start and stop of poll loading are separate one-shot markers; if both arrive while detached,
    // they are replayed in the order they were called.
    OnStopLoadPollsCommand onStopLoadPollsCommand = new OnStopLoadPollsCommand();
    mViewCommands.beforeApply(onStopLoadPollsCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ProfileView view : mViews) {
      view.onStopLoadPolls();
    }

    mViewCommands.afterApply(onStopLoadPollsCommand);
  }

  @Override
  public void onLoadPolls(List<MembersPoll> membersPolls, boolean next) {
    // The list reference is stored as passed, with no copy in this constructor, so a queued replay
    // hands the later view that same list object.
    OnLoadPollsCommand onLoadPollsCommand = new OnLoadPollsCommand(membersPolls, next);
    mViewCommands.beforeApply(onLoadPollsCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    // next is forwarded untouched; this class never interprets it, so whatever it controls lives
    // in the view's own handling.
    for(ProfileView view : mViews) {
      view.onLoadPolls(membersPolls, next);
    }

    mViewCommands.afterApply(onLoadPollsCommand);
  }

  @Override
  public void onLoadSimilarMembers(List<User> similarMembers) {
    // One-shot like the poll commands, so similar members already delivered to a live view are not
    // sent again after it detaches and reattaches.
    OnLoadSimilarMembersCommand onLoadSimilarMembersCommand = new OnLoadSimilarMembersCommand(similarMembers);
    mViewCommands.beforeApply(onLoadSimilarMembersCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ProfileView view : mViews) {
      view.onLoadSimilarMembers(similarMembers);
    }

    mViewCommands.afterApply(onLoadSimilarMembersCommand);
  }

  @Override
  public void onUserIsIgnoring(String title, String message) {
    // AddToEndStrategy appends without removing anything, so each call adds another entry; calling
    // this twice while detached makes a new view receive both title and message pairs, oldest
    // first.
    OnUserIsIgnoringCommand onUserIsIgnoringCommand = new OnUserIsIgnoringCommand(title, message);
    mViewCommands.beforeApply(onUserIsIgnoringCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ProfileView view : mViews) {
      view.onUserIsIgnoring(title, message);
    }

    // afterApply does nothing for AddToEndStrategy, so this entry survives a live dispatch as well
    // and is applied again to every view that attaches afterwards.
    mViewCommands.afterApply(onUserIsIgnoringCommand);
  }

  @Override
  public void onBlockContact() {
    // Block and unblock both append to the same history; after block, unblock, block, a newly
    // attached view replays all three calls in that order.
    OnBlockContactCommand onBlockContactCommand = new OnBlockContactCommand();
    mViewCommands.beforeApply(onBlockContactCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ProfileView view : mViews) {
      view.onBlockContact();
    }

    mViewCommands.afterApply(onBlockContactCommand);
  }

  @Override
  public void onUnblockContact() {
    OnUnblockContactCommand onUnblockContactCommand = new OnUnblockContactCommand();
    mViewCommands.beforeApply(onUnblockContactCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ProfileView view : mViews) {
      view.onUnblockContact();
    }

    mViewCommands.afterApply(onUnblockContactCommand);
  }

  @Override
  public void onYouHaveBeenIgnored(String title, String message) {
    // Both strings are held in the command's final fields and passed back unchanged on every
    // replay, just as for onUserIsIgnoring.
    OnYouHaveBeenIgnoredCommand onYouHaveBeenIgnoredCommand = new OnYouHaveBeenIgnoredCommand(title, message);
    mViewCommands.beforeApply(onYouHaveBeenIgnoredCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ProfileView view : mViews) {
      view.onYouHaveBeenIgnored(title, message);
    }

    mViewCommands.afterApply(onYouHaveBeenIgnoredCommand);
  }

  @Override
  public void onUserIsInactive(String title, String message) {
    // Recorded in the append-only history, so the inactive notice is shown again to each view that
    // attaches after the call.
    OnUserIsInactiveCommand onUserIsInactiveCommand = new OnUserIsInactiveCommand(title, message);
    mViewCommands.beforeApply(onUserIsInactiveCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ProfileView view : mViews) {
      view.onUserIsInactive(title, message);
    }

    mViewCommands.afterApply(onUserIsInactiveCommand);
  }

  @Override
  public void onLike(boolean likeStatus, boolean handle) {
    // Both booleans are kept per entry; since the history only grows, toggling like on, off, on
    // leaves three OnLikeCommand entries that a new view replays in that order.
    OnLikeCommand onLikeCommand = new OnLikeCommand(likeStatus, handle);
    mViewCommands.beforeApply(onLikeCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ProfileView view : mViews) {
      view.onLike(likeStatus, handle);
    }

    mViewCommands.afterApply(onLikeCommand);
  }

  @Override
  public void onFavorites(boolean favoriteStatus) {
    // favoriteStatus follows the same append-only history as onLike, so every earlier favorite
    // change is replayed, not only the last.
    OnFavoritesCommand onFavoritesCommand = new OnFavoritesCommand(favoriteStatus);
    mViewCommands.beforeApply(onFavoritesCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ProfileView view : mViews) {
      view.onFavorites(favoriteStatus);
    }

    mViewCommands.afterApply(onFavoritesCommand);
  }

  @Override
  public void onChooseGift() {
    // onChooseGift is appended to history while onSendGift below is one-shot, so a reattached view
    // replays the gift choice but not a send that already reached a view.
    OnChooseGiftCommand onChooseGiftCommand = new OnChooseGiftCommand();
    mViewCommands.beforeApply(onChooseGiftCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ProfileView view : mViews) {
      view.onChooseGift();
    }

    mViewCommands.afterApply(onChooseGiftCommand);
  }

  @Override
  public void onSendGift(Gift gift) {
    OnSendGiftCommand onSendGiftCommand = new OnSendGiftCommand(gift);
    mViewCommands.beforeApply(onSendGiftCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ProfileView view : mViews) {
      view.onSendGift(gift);
    }

    mViewCommands.afterApply(onSendGiftCommand);
  }

  @Override
  public void onPhotoSelected(int position) {
    // position is an int passed through as given; nothing in this class checks it against any
    // range.
    OnPhotoSelectedCommand onPhotoSelectedCommand = new OnPhotoSelectedCommand(position);
    mViewCommands.beforeApply(onPhotoSelectedCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ProfileView view : mViews) {
      view.onPhotoSelected(position);
    }

    mViewCommands.afterApply(onPhotoSelectedCommand);
  }

  @Override
  public void onShowContextMenu() {
    // The context menu call is kept in history, so it is issued again to each view that attaches
    // after it was recorded.
    OnShowContextMenuCommand onShowContextMenuCommand = new OnShowContextMenuCommand();
    mViewCommands.beforeApply(onShowContextMenuCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ProfileView view : mViews) {
      view.onShowContextMenu();
    }

    mViewCommands.afterApply(onShowContextMenuCommand);
  }

  @Override
  public void onShowFullLocation() {
    OnShowFullLocationCommand onShowFullLocationCommand = new OnShowFullLocationCommand();
    mViewCommands.beforeApply(onShowFullLocationCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ProfileView view : mViews) {
      view.onShowFullLocation();
    }

    mViewCommands.afterApply(onShowFullLocationCommand);
  }

  @Override
  public void onFinish() {
    // onFinish is appended to history rather than being one-shot, so a view that attaches after it
    // was recorded also receives onFinish.
    OnFinishCommand onFinishCommand = new OnFinishCommand();
    mViewCommands.beforeApply(onFinishCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ProfileView view : mViews) {
      view.onFinish();
    }

    mViewCommands.afterApply(onFinishCommand);
  }

  @Override
  public void onRefreshAds() {
    // One-shot, so an ads refresh requested while detached runs on the next attached view and is
    // then removed.
    OnRefreshAdsCommand onRefreshAdsCommand = new OnRefreshAdsCommand();
    mViewCommands.beforeApply(onRefreshAdsCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ProfileView view : mViews) {
      view.onRefreshAds();
    }

    mViewCommands.afterApply(onRefreshAdsCommand);
  }

  @Override
  public void onGetCountUnreadMessages(int count) {
    // The count is stored in the command field named value and passed on unchanged; for example, a
    // count of 5 queued while detached reaches the next view as onGetCountUnreadMessages(5), and
    // afterApply then drops the entry.
    OnGetCountUnreadMessagesCommand onGetCountUnreadMessagesCommand = new OnGetCountUnreadMessagesCommand(count);
    mViewCommands.beforeApply(onGetCountUnreadMessagesCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ProfileView view : mViews) {
      view.onGetCountUnreadMessages(count);
    }

    mViewCommands.afterApply(onGetCountUnreadMessagesCommand);
  }

  @Override
  public void onGotoPolls() {
    OnGotoPollsCommand onGotoPollsCommand = new OnGotoPollsCommand();
    mViewCommands.beforeApply(onGotoPollsCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ProfileView view : mViews) {
      view.onGotoPolls();
    }

    mViewCommands.afterApply(onGotoPollsCommand);
  }

  @Override
  public void onShowAdvertisingTop(AdWrapper ad) {
    // The AdWrapper is held by reference; top and bottom ads are separate one-shot commands, so
    // queuing both while detached delivers both.
    OnShowAdvertisingTopCommand onShowAdvertisingTopCommand = new OnShowAdvertisingTopCommand(ad);
    mViewCommands.beforeApply(onShowAdvertisingTopCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ProfileView view : mViews) {
      view.onShowAdvertisingTop(ad);
    }

    mViewCommands.afterApply(onShowAdvertisingTopCommand);
  }

  @Override
  public void onShowAdvertisingBottom(AdWrapper ad) {
    OnShowAdvertisingBottomCommand onShowAdvertisingBottomCommand = new OnShowAdvertisingBottomCommand(ad);
    mViewCommands.beforeApply(onShowAdvertisingBottomCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ProfileView view : mViews) {
      view.onShowAdvertisingBottom(ad);
    }

    mViewCommands.afterApply(onShowAdvertisingBottomCommand);
  }

  @Override
  public void onOwnBannerActionUrl(String url) {
    // The banner url and phone actions are one-shot, so each such action reaches a view only until
    // a view has run it.
    OnOwnBannerActionUrlCommand onOwnBannerActionUrlCommand = new OnOwnBannerActionUrlCommand(url);
    mViewCommands.beforeApply(onOwnBannerActionUrlCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ProfileView view : mViews) {
      view.onOwnBannerActionUrl(url);
    }

    mViewCommands.afterApply(onOwnBannerActionUrlCommand);
  }

  @Override
  public void onOwnBannerActionPhone(String phone) {
    OnOwnBannerActionPhoneCommand onOwnBannerActionPhoneCommand = new OnOwnBannerActionPhoneCommand(phone);
    mViewCommands.beforeApply(onOwnBannerActionPhoneCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ProfileView view : mViews) {
      view.onOwnBannerActionPhone(phone);
    }

    mViewCommands.afterApply(onOwnBannerActionPhoneCommand);
  }

  @Override
  public void onBuyAbonement() {
    // One-shot like the banner actions above.
    OnBuyAbonementCommand onBuyAbonementCommand = new OnBuyAbonementCommand();
    mViewCommands.beforeApply(onBuyAbonementCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ProfileView view : mViews) {
      view.onBuyAbonement();
    }

    mViewCommands.afterApply(onBuyAbonementCommand);
  }

  @Override
  public void onShowError(String message) {
    // onShowError and onHideError both append to history, so a view that attaches after a show and
    // then a hide replays both, with the hide applied last.
    OnShowErrorCommand onShowErrorCommand = new OnShowErrorCommand(message);
    mViewCommands.beforeApply(onShowErrorCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ProfileView view : mViews) {
      view.onShowError(message);
    }

    mViewCommands.afterApply(onShowErrorCommand);
  }

  @Override
  public void onHideError() {
    OnHideErrorCommand onHideErrorCommand = new OnHideErrorCommand();
    mViewCommands.beforeApply(onHideErrorCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ProfileView view : mViews) {
      view.onHideError();
    }

    mViewCommands.afterApply(onHideErrorCommand);
  }

  @Override
  public void onTimeout() {
    // onTimeout is appended as well, so every recorded timeout is replayed to each later view.
    OnTimeoutCommand onTimeoutCommand = new OnTimeoutCommand();
    mViewCommands.beforeApply(onTimeoutCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ProfileView view : mViews) {
      view.onTimeout();
    }

    mViewCommands.afterApply(onTimeoutCommand);
  }

  /**
   * Each command stores the call's arguments in public final fields, and apply repeats the call on
   * the one view it is given. The constructors are package-private and, since these are non-static
   * inner classes, need an enclosing state instance.
   */
  public class OnShowProgressCommand extends ViewCommand<ProfileView> {
    OnShowProgressCommand() {
      // The first argument is the tag ViewCommand keeps for this command; the second names the
      // strategy that governs the command in the queue.
      super("onShowProgress", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.onShowProgress();
    }
  }

  public class OnHideProgressCommand extends ViewCommand<ProfileView> {
    OnHideProgressCommand() {
      super("onHideProgress", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.onHideProgress();
    }
  }

  public class OnLoadingProfileCommand extends ViewCommand<ProfileView> {
    public final boolean userAlreadyExists;

    OnLoadingProfileCommand(boolean userAlreadyExists) {
      super("onLoadingProfile", OneExecutionStateStrategy.class);
      this.userAlreadyExists = userAlreadyExists;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.onLoadingProfile(userAlreadyExists);
    }
  }

  public class OnLoadProfileCommand extends ViewCommand<ProfileView> {
    public final User user;

    public final boolean update;

    OnLoadProfileCommand(User user, boolean update) {
      // This is the only command built with AddToEndSingleStrategy, which is what lets a new
      // onLoadProfile replace the previous entry.
      super("onLoadProfile", AddToEndSingleStrategy.class);
      this.user = user;
      this.update = update;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.onLoadProfile(user, update);
    }
  }

  public class OnStartLoadPollsCommand extends ViewCommand<ProfileView> {
    OnStartLoadPollsCommand() {
      super("onStartLoadPolls", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.onStartLoadPolls();
    }
  }

  public class OnStopLoadPollsCommand extends ViewCommand<ProfileView> {
    OnStopLoadPollsCommand() {
      super("onStopLoadPolls", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.onStopLoadPolls();
    }
  }

  public class OnLoadPollsCommand extends ViewCommand<ProfileView> {
    /**
     * Holds the caller's list object itself, as assigned in the constructor below.
     */
    public final List<MembersPoll> membersPolls;

    public final boolean next;

    OnLoadPollsCommand(List<MembersPoll> membersPolls, boolean next) {
      super("onLoadPolls", OneExecutionStateStrategy.class);
      this.membersPolls = membersPolls;
      this.next = next;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.onLoadPolls(membersPolls, next);
    }
  }

  public class OnLoadSimilarMembersCommand extends ViewCommand<ProfileView> {
    public final List<User> similarMembers;

    OnLoadSimilarMembersCommand(List<User> similarMembers) {
      super("onLoadSimilarMembers", OneExecutionStateStrategy.class);
      this.similarMembers = similarMembers;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.onLoadSimilarMembers(similarMembers);
    }
  }

  public class OnUserIsIgnoringCommand extends ViewCommand<ProfileView> {
    public final String title;

    public final String message;

    OnUserIsIgnoringCommand(String title, String message) {
      // This command and the ones that follow, up to OnFinishCommand, use AddToEndStrategy unless
      // they name another strategy; onSendGift is one-shot.
      super("onUserIsIgnoring", AddToEndStrategy.class);
      this.title = title;
      this.message = message;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.onUserIsIgnoring(title, message);
    }
  }

  public class OnBlockContactCommand extends ViewCommand<ProfileView> {
    OnBlockContactCommand() {
      super("onBlockContact", AddToEndStrategy.class);
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.onBlockContact();
    }
  }

  public class OnUnblockContactCommand extends ViewCommand<ProfileView> {
    OnUnblockContactCommand() {
      super("onUnblockContact", AddToEndStrategy.class);
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.onUnblockContact();
    }
  }

  public class OnYouHaveBeenIgnoredCommand extends ViewCommand<ProfileView> {
    public final String title;

    public final String message;

    OnYouHaveBeenIgnoredCommand(String title, String message) {
      super("onYouHaveBeenIgnored", AddToEndStrategy.class);
      this.title = title;
      this.message = message;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.onYouHaveBeenIgnored(title, message);
    }
  }

  public class OnUserIsInactiveCommand extends ViewCommand<ProfileView> {
    public final String title;

    public final String message;

    OnUserIsInactiveCommand(String title, String message) {
      super("onUserIsInactive", AddToEndStrategy.class);
      this.title = title;
      this.message = message;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.onUserIsInactive(title, message);
    }
  }

  public class OnLikeCommand extends ViewCommand<ProfileView> {
    public final boolean likeStatus;

    public final boolean handle;

    OnLikeCommand(boolean likeStatus, boolean handle) {
      super("onLike", AddToEndStrategy.class);
      this.likeStatus = likeStatus;
      this.handle = handle;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.onLike(likeStatus, handle);
    }
  }

  public class OnFavoritesCommand extends ViewCommand<ProfileView> {
    public final boolean favoriteStatus;

    OnFavoritesCommand(boolean favoriteStatus) {
      super("onFavorites", AddToEndStrategy.class);
      this.favoriteStatus = favoriteStatus;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.onFavorites(favoriteStatus);
    }
  }

  public class OnChooseGiftCommand extends ViewCommand<ProfileView> {
    OnChooseGiftCommand() {
      super("onChooseGift", AddToEndStrategy.class);
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.onChooseGift();
    }
  }

  public class OnSendGiftCommand extends ViewCommand<ProfileView> {
    public final Gift gift;

    OnSendGiftCommand(Gift gift) {
      // One-shot, unlike OnChooseGiftCommand above, so the gift is not re-sent to a reattached
      // view.
      super("onSendGift", OneExecutionStateStrategy.class);
      this.gift = gift;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.onSendGift(gift);
    }
  }

  public class OnPhotoSelectedCommand extends ViewCommand<ProfileView> {
    public final int position;

    OnPhotoSelectedCommand(int position) {
      super("onPhotoSelected", AddToEndStrategy.class);
      this.position = position;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.onPhotoSelected(position);
    }
  }

  public class OnShowContextMenuCommand extends ViewCommand<ProfileView> {
    OnShowContextMenuCommand() {
      super("onShowContextMenu", AddToEndStrategy.class);
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.onShowContextMenu();
    }
  }

  public class OnShowFullLocationCommand extends ViewCommand<ProfileView> {
    OnShowFullLocationCommand() {
      super("onShowFullLocation", AddToEndStrategy.class);
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.onShowFullLocation();
    }
  }

  public class OnFinishCommand extends ViewCommand<ProfileView> {
    OnFinishCommand() {
      super("onFinish", AddToEndStrategy.class);
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.onFinish();
    }
  }

  public class OnRefreshAdsCommand extends ViewCommand<ProfileView> {
    OnRefreshAdsCommand() {
      super("onRefreshAds", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.onRefreshAds();
    }
  }

  public class OnGetCountUnreadMessagesCommand extends ViewCommand<ProfileView> {
    /**
     * Named value rather than count, but it holds the count given to onGetCountUnreadMessages.
     */
    public final int value;

    OnGetCountUnreadMessagesCommand(int value) {
      super("onGetCountUnreadMessages", OneExecutionStateStrategy.class);
      this.value = value;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.onGetCountUnreadMessages(value);
    }
  }

  public class OnGotoPollsCommand extends ViewCommand<ProfileView> {
    OnGotoPollsCommand() {
      super("onGotoPolls", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.onGotoPolls();
    }
  }

  public class OnShowAdvertisingTopCommand extends ViewCommand<ProfileView> {
    /**
     * The same AdWrapper object that was passed to onShowAdvertisingTop.
     */
    public final AdWrapper adWrapper;

    OnShowAdvertisingTopCommand(AdWrapper adWrapper) {
      super("onShowAdvertisingTop", OneExecutionStateStrategy.class);
      this.adWrapper = adWrapper;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.onShowAdvertisingTop(adWrapper);
    }
  }

  public class OnShowAdvertisingBottomCommand extends ViewCommand<ProfileView> {
    public final AdWrapper adWrapper;

    OnShowAdvertisingBottomCommand(AdWrapper adWrapper) {
      super("onShowAdvertisingBottom", OneExecutionStateStrategy.class);
      this.adWrapper = adWrapper;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.onShowAdvertisingBottom(adWrapper);
    }
  }

  public class OnOwnBannerActionUrlCommand extends ViewCommand<ProfileView> {
    public final String url;

    OnOwnBannerActionUrlCommand(String url) {
      super("onOwnBannerActionUrl", OneExecutionStateStrategy.class);
      this.url = url;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.onOwnBannerActionUrl(url);
    }
  }

  public class OnOwnBannerActionPhoneCommand extends ViewCommand<ProfileView> {
    public final String phone;

    OnOwnBannerActionPhoneCommand(String phone) {
      super("onOwnBannerActionPhone", OneExecutionStateStrategy.class);
      this.phone = phone;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.onOwnBannerActionPhone(phone);
    }
  }

  public class OnBuyAbonementCommand extends ViewCommand<ProfileView> {
    OnBuyAbonementCommand() {
      super("onBuyAbonement", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.onBuyAbonement();
    }
  }

  /**
   * This command, OnHideErrorCommand and OnTimeoutCommand serve methods that ProfileView inherits
   * rather than declares, and all three use AddToEndStrategy.
   */
  public class OnShowErrorCommand extends ViewCommand<ProfileView> {
    public final String message;

    OnShowErrorCommand(String message) {
      super("onShowError", AddToEndStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.onShowError(message);
    }
  }

  public class OnHideErrorCommand extends ViewCommand<ProfileView> {
    OnHideErrorCommand() {
      super("onHideError", AddToEndStrategy.class);
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.onHideError();
    }
  }

  public class OnTimeoutCommand extends ViewCommand<ProfileView> {
    OnTimeoutCommand() {
      // Like the other append-only commands, apply here is run again for each view that attaches
      // after the timeout was recorded.
      super("onTimeout", AddToEndStrategy.class);
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.onTimeout();
    }
  }
}
