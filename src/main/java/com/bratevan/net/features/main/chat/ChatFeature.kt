/*
 * Drives the one-to-one chat screen as an MVICore feature: every wish is wrapped in
 * Action.Execute, ActorImpl turns each action into a stream of effects, ReducerImpl folds those
 * effects into State, and only Effect.Publish leaves as News. On start the bootstrapper emits
 * ProfileChanged and a Refresh, then keeps feeding app-wide news in as GlobalNews actions. Network
 * calls run on the io scheduler, and their effects come back on the Android main thread. Messages
 * the app is still sending carry negative local ids until a MessageReplaced swaps in the server's
 * copy.
 */
package com.bratevan.net.features.main.chat

import com.badoo.mvicore.feature.BaseFeature
import com.bratevan.net.data.common.globalnews.ReceivedMessageNews
import com.bratevan.net.data.common.globalnews.SentMessageNews
import com.bratevan.net.data.common.globalnews.UploadMediaMessageNews
import com.bratevan.net.features.main.chat.attached.ContextMenuItem
import com.bratevan.net.models.entities.main.chat.ChatStatus
import com.bratevan.net.models.entities.main.profiles.memberprofile.Profile
import com.bratevan.net.repositories.main.chat.ChatRepository
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.utils.domain.models.promo.PromoTarget
import belrevia.core.utils.domain.models.profile.OnlineStatus
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.UserReadMessagesNews
import belrevia.feature.chat.api.domain.models.Message
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.bratevan.net.models.entities.main.chat.Message as ChatMessage

/**
 * The G3 chat with one member: loads the contact and the history with the chat's status (what the
 * server lets the member do here), sends and deletes messages, and carries out the contact's menu.
 * Messages another screen sends to this contact (SentMessageNews, UploadMediaMessageNews) and those
 * the long poll brings (ReceivedMessageNews) join the history; UserReadMessagesNews marks the sent ones read.
 */
class ChatFeature(
    initialState: State,
    repository: ChatRepository,
    myProfileDataSource: MyProfileDataSource,
    globalNewsDataSource: GlobalNewsDataSource
) : BaseFeature<ChatFeature.Wish, ChatFeature.Action, ChatFeature.Effect, State, ChatFeature.News>(
    initialState = initialState,
    bootstrapper = {
        Observable.merge(
            Observable.just<Action>(Action.ProfileChanged, Action.Execute(Wish.Refresh)),
            globalNewsDataSource.observeNews()
                .map<Action> { Action.GlobalNews(it) }
                .observeOn(AndroidSchedulers.mainThread())
        )
    },
    wishToAction = { Action.Execute(it) },
    actor = ActorImpl(repository, myProfileDataSource),
    reducer = ReducerImpl(),
    newsPublisher = { _, effect, _ -> (effect as? Effect.Publish)?.news }
) {

    // Screen intents; the Ask* wishes only open a confirmation dialog, and DeleteMessage then
    // reads the message id from that dialog.
    sealed class Wish {
        data object Refresh : Wish()
        data object LoadPrevious : Wish()
        data class ChangeText(val text: String) : Wish()
        data object Send : Wish()
        /**
         * Unlike Send, which sends the draft, this sends the given text and clears the draft only
         * when the two are equal.
         */
        data class SendText(val text: String) : Wish()
        data object RetrySend : Wish()
        /**
         * The dialog opens only for own messages with a server id that are not already deleted;
         * any other id is ignored.
         */
        data class AskDeleteMessage(val messageId: Long) : Wish()
        data object DeleteMessage : Wish()
        data object ShowContextMenu : Wish()
        data object AskBlock : Wish()
        data object Block : Wish()
        data class SetFavorite(val favorite: Boolean) : Wish()
        data object AskShowImages : Wish()
        data class SetImagesAllowed(val allowed: Boolean) : Wish()
        data object CloseDialog : Wish()
        data object ConfirmEmail : Wish()
        data object BuySubscription : Wish()
        data object AddPhoto : Wish()
        data object AttachPhoto : Wish()
        data object CopyUserId : Wish()
        data object ViewProfile : Wish()
        data object OpenSettings : Wish()
        data object Exit : Wish()
    }

    // ProfileChanged and GlobalNews come only from the bootstrapper; everything the screen asks
    // for arrives as Execute.
    sealed class Action {
        data class Execute(val wish: Wish) : Action()
        data object ProfileChanged : Action()
        data class GlobalNews(val news: GlobalNewsDataSource.GlobalNews) : Action()
    }

    sealed class Effect {
        data class OwnProfile(val gender: belrevia.core.utils.domain.models.Gender, val avatarUrl: String, val coins: Int, val option: belrevia.core.profile.api.domain.models.SubscriptionButtonOption) : Effect()
        data class ContactLoaded(val userInfo: State.UserInfo, val isFavorite: Boolean) : Effect()
        data class ContactUnavailable(val restriction: State.Restriction) : Effect()
        data object HistoryLoading : Effect()
        /**
         * previous is true for an older page, which the reducer prepends instead of replacing the
         * list.
         */
        data class HistoryLoaded(val messages: List<Message>, val restriction: State.Restriction, val hasPrevious: Boolean, val previous: Boolean) : Effect()
        data class HistoryFailed(val restriction: State.Restriction) : Effect()
        data class TextChanged(val text: String) : Effect()
        data class MessageAdded(val message: Message) : Effect()
        /**
         * Both localId and message.id are matched against the list; a null restriction leaves the
         * current one.
         */
        data class MessageReplaced(val localId: Long, val message: Message, val restriction: State.Restriction?) : Effect()
        /**
         * A null menu keeps the context menu items already in the state.
         */
        data class DialogChanged(val dialog: State.Dialog, val menu: List<ContextMenuItem>? = null) : Effect()
        data class FavoriteChanged(val isFavorite: Boolean) : Effect()
        data object Blocked : Effect()
        /**
         * The reducer ignores it; the newsPublisher turns its news into the feature's News.
         */
        data class Publish(val news: News) : Effect()
    }

    // One-off events for the screen; they never change State.
    sealed class News {
        data object Exit : News()
        data class OpenPromo(val target: PromoTarget) : News()
        data class CopyUserId(val userId: Int) : News()
        data class ViewProfile(val userId: Int, val name: String) : News()
        data object AddPhoto : News()
        data object PickPhoto : News()
        data object OpenSettings : News()
        data class ShowMessage(val text: String) : News()
    }

    // Maps an action and the state at that moment to effects; state is read only when the action
    // arrives, so effects emitted later carry values captured then.
    class ActorImpl(
        private val repository: ChatRepository,
        private val myProfileDataSource: MyProfileDataSource
    ) : (State, Action) -> Observable<out Effect> {

        override fun invoke(state: State, action: Action): Observable<out Effect> = when (action) {
            // Reads the own profile synchronously; a null avatar becomes an empty string.
            Action.ProfileChanged -> myProfileDataSource.getMyProfile().let {
                Observable.just(Effect.OwnProfile(it.gender, it.avatarUrl.orEmpty(), it.coins, it.subscriptionButtonOption))
            }
            is Action.GlobalNews -> globalNews(state, action.news)
            is Action.Execute -> execute(state, action.wish)
        }

        private fun execute(state: State, wish: Wish): Observable<out Effect> = when (wish) {
            // The contact and the newest page load in parallel; merge emits their effects in
            // whatever order they arrive.
            Wish.Refresh -> Observable.merge(loadContact(state.partnerId), loadHistory(state.partnerId, null))
            // The anchor is the first message in the list, which holds the oldest first, that has
            // a server id and is not an outbox message still sending. Nothing happens without
            // earlier pages or while a page is loading. Example: [12 inbox, 13 sent, -987 sending]
            // asks for the page before 12.
            Wish.LoadPrevious -> state.chatHistory.messages.firstOrNull { it.id > 0 && it.direction.let { d -> d !is Message.Direction.Outbox || d.status !is Message.Direction.Outbox.Status.Sending } }
                ?.takeIf { state.chatHistory.hasPreviousMessages && !state.chatHistory.isLoading }
                ?.let { loadHistory(state.partnerId, it.id.toInt()) } ?: Observable.empty()
            is Wish.ChangeText -> Observable.just(Effect.TextChanged(wish.text))
            // Sends the draft; if it goes out, send() also clears it.
            Wish.Send -> send(state, state.messageText)
            is Wish.SendText -> send(state, wish.text)
            // Only while the retry dialog is open: the failed message is looked up by the dialog's
            // id and, if it is text, the dialog closes before the text is sent again under that
            // same id. A non-text or missing message only closes the dialog. The resend appends a
            // second entry with that id, which the next MessageReplaced folds into one.
            Wish.RetrySend -> (state.dialog as? State.Dialog.ErrorUploadWithRetry)?.let { dialog ->
                val failed = state.chatHistory.messages.find { it.id == dialog.messageId }
                val text = (failed?.type as? Message.Type.Text)?.text
                if (text == null) Observable.just(Effect.DialogChanged(State.Dialog.None))
                else Observable.concat<Effect>(Observable.just(Effect.DialogChanged(State.Dialog.None)), send(state, text, dialog.messageId))
            } ?: Observable.empty()
            is Wish.AskDeleteMessage -> state.chatHistory.messages.find { it.id == wish.messageId }
                ?.takeIf { it.direction is Message.Direction.Outbox && it.type != Message.Type.Deleted && it.id > 0 }
                ?.let { Observable.just(Effect.DialogChanged(State.Dialog.PreventRemovingMessage(it.id))) } ?: Observable.empty()
            // Works on the message id held by the open PreventRemovingMessage dialog; the dialog
            // closes first, and on success the message stays in place with its type set to
            // Deleted. If it has left the list meanwhile, success emits nothing.
            Wish.DeleteMessage -> (state.dialog as? State.Dialog.PreventRemovingMessage)?.let { dialog ->
                request(repository.deleteMessage(dialog.messageId.toInt())) {
                    val message = state.chatHistory.messages.find { it.id == dialog.messageId }
                    message?.let { Effect.MessageReplaced(it.id, it.copy(type = Message.Type.Deleted), null) }
                }.startWith(Effect.DialogChanged(State.Dialog.None))
            } ?: Observable.empty()
            // The menu is built from the state now, so it shows the current favorite and blocked
            // flags.
            Wish.ShowContextMenu -> Observable.just(Effect.DialogChanged(State.Dialog.ContextMenu, contextMenu(state)))
            Wish.AskBlock -> Observable.just(Effect.DialogChanged(State.Dialog.PreventBlockUser))
            // The confirmation dialog closes first; a failed block publishes the server's error
            // text instead of Blocked.
            Wish.Block -> request(repository.block(state.partnerId)) { Effect.Blocked }.startWith(Effect.DialogChanged(State.Dialog.None))
            is Wish.SetFavorite -> request(repository.setFavorite(state.partnerId, wish.favorite)) { Effect.FavoriteChanged(wish.favorite) }
                .startWith(Effect.DialogChanged(State.Dialog.None))
            // Opens the AllowPhotos dialog; the answer comes back as SetImagesAllowed, which
            // closes it, sends the choice and then reloads the newest page whatever result the
            // server returns.
            Wish.AskShowImages -> Observable.just(Effect.DialogChanged(State.Dialog.AllowPhotos))
            is Wish.SetImagesAllowed -> request(repository.setImagesAllowed(state.partnerId, wish.allowed)) { null }
                .startWith(Effect.DialogChanged(State.Dialog.None))
                .concatWith(loadHistory(state.partnerId, null))
            Wish.CloseDialog -> Observable.just(Effect.DialogChanged(State.Dialog.None))
            // The server's text is shown when present, else its error text, which is empty for
            // states other than user and service errors.
            Wish.ConfirmEmail -> repository.sendVerificationEmail().toObservable()
                .subscribeOn(Schedulers.io())
                .map<Effect> { Effect.Publish(News.ShowMessage(it.data ?: it.errorText())) }
                .observeOn(AndroidSchedulers.mainThread())
            // This and the next two only publish news for the screen to act on.
            Wish.BuySubscription -> Observable.just(Effect.Publish(News.OpenPromo(PromoTarget.Abonement)))
            Wish.AddPhoto -> Observable.just(Effect.Publish(News.AddPhoto))
            Wish.AttachPhoto -> Observable.just(Effect.Publish(News.PickPhoto))
            // The menu closes before the news goes out, since just() emits the two effects in
            // order.
            Wish.CopyUserId -> Observable.just(Effect.DialogChanged(State.Dialog.None), Effect.Publish(News.CopyUserId(state.partnerId)))
            // The name is empty when the contact has not loaded.
            Wish.ViewProfile -> Observable.just(Effect.DialogChanged(State.Dialog.None), Effect.Publish(News.ViewProfile(state.partnerId, state.userInfo?.nickName.orEmpty())))
            Wish.OpenSettings -> Observable.just(Effect.DialogChanged(State.Dialog.None), Effect.Publish(News.OpenSettings))
            Wish.Exit -> Observable.just(Effect.Publish(News.Exit))
        }

        /**
         * A message of this chat sent elsewhere in the app or received joins the history (once: by its
         * id; a received one is marked read); the contact reading turns the sent messages to read.
         */
        private fun globalNews(state: State, news: GlobalNewsDataSource.GlobalNews): Observable<out Effect> = when {
            // Matched by partner id only. A sent message replaces the entry with its local id and
            // updates the restriction from the chat status; news without a message emits nothing.
            news is SentMessageNews && news.userId == state.partnerId -> news.sentMessageData.message
                ?.let { Observable.just(Effect.MessageReplaced(it.localId, it.toChatMessage(), news.sentMessageData.chatStatus.toRestriction())) }
                ?: Observable.empty()
            // The news's local id is passed on, so an upload not yet on the server keeps the id of
            // its placeholder.
            news is UploadMediaMessageNews && news.userId == state.partnerId ->
                Observable.just(Effect.MessageReplaced(news.localId, news.message.toChatMessage(news.localId), null))
            // Already in the screen's form; replacing by its own id appends it when new and
            // overwrites it when already listed. Only an incoming message triggers a mark-as-read
            // call, whose result and errors are dropped.
            news is ReceivedMessageNews && news.userId == state.partnerId -> Observable.just<Effect>(Effect.MessageReplaced(news.message.id, news.message, null))
                .doOnNext { if (news.message.direction is Message.Direction.Inbox) repository.markMessagesAsRead(state.partnerId).subscribeOn(Schedulers.io()).subscribe({}, {}) }
            // One replacement per Sent outbox message; sending, failed and already read ones are
            // left alone. Example: [10 sent, 9 read, -3 sending] yields one effect, for 10.
            news is UserReadMessagesNews && news.userId == state.partnerId -> Observable.fromIterable(state.chatHistory.messages.mapNotNull { m ->
                (m.direction as? Message.Direction.Outbox)?.takeIf { it.status == Message.Direction.Outbox.Status.Sent }
                    ?.let { Effect.MessageReplaced(m.id, m.copy(direction = it.copy(status = Message.Direction.Outbox.Status.Read)), null) }
            })
            else -> Observable.empty()
        }

        /**
         * listOfNotNull drops Block once the contact is blocked; the favorite item flips with
         * isFavorite, and CopyUserId carries the partner id.
         */
        private fun contextMenu(state: State): List<ContextMenuItem> = listOfNotNull(
            ContextMenuItem.ViewProfile,
            if (state.isFavorite) ContextMenuItem.RemoveFromFavorite else ContextMenuItem.AddToFavorite,
            ContextMenuItem.ShowImageMessages,
            ContextMenuItem.MessageFilter,
            ContextMenuItem.Block.takeIf { !state.isBlocked },
            ContextMenuItem.CopyUserId(state.partnerId),
            ContextMenuItem.Cancel
        )

        /**
         * The text goes out at once as a message being sent ([localId] reuses a failed one), and is
         * replaced by the server's message, or marked failed.
         */
        private fun send(state: State, text: String, localId: Long = -System.nanoTime()): Observable<out Effect> {
            // Only these two restrictions allow sending; every other one, including read-only,
            // closed and network error, makes send emit nothing.
            val canWrite = state.restriction == State.Restriction.WithNoRestriction || state.restriction == State.Restriction.WithoutRecordVoice
            // Blank text or a closed chat emits nothing and leaves the draft as it is.
            if (text.isBlank() || !canWrite) return Observable.empty()
            // The placeholder takes the trimmed text and the given id; the default id is
            // System.nanoTime() negated, a fresh value per call, and the reducer keeps negative
            // ids across a refresh of the newest page.
            val sending = Message(
                id = localId,
                date = System.currentTimeMillis(),
                direction = Message.Direction.Outbox(state.partnerId, Message.Direction.Outbox.Status.Sending),
                type = Message.Type.Text(text.trim(), isEmoji(text.trim()))
            )
            // Before the server answers, the placeholder is appended and the draft cleared, the
            // latter only when the sent text is the draft itself; a SendText of other text keeps
            // what the member is typing.
            return repository.sendMessage(state.partnerId, text.trim()).toObservable()
                .subscribeOn(Schedulers.io())
                .flatMap<Effect> { result ->
                    val sent = result.data?.message
                    when {
                        // Success with a message replaces the placeholder by its local id; the
                        // restriction follows the returned chat status, or stays if none came.
                        result.state == EntityWrapper.State.Success && sent != null ->
                            Observable.just(Effect.MessageReplaced(localId, sent.toChatMessage(), result.data?.chatStatus?.toRestriction()))
                        // A network error marks the message failed with no text and opens the
                        // retry dialog holding the local id, which RetrySend reads.
                        result.state is EntityWrapper.State.NetworkError -> failed(sending, Message.Direction.Outbox.Status.Error.Type.Network, "") {
                            State.Dialog.ErrorUploadWithRetry("", localId)
                        }
                        else -> failed(sending, Message.Direction.Outbox.Status.Error.Type.User, result.errorText()) {
                            // Every other outcome, including a success without a message, marks it
                            // a user error and shows the error text, empty for a success, in a
                            // plain dialog.
                            State.Dialog.ErrorUpload(it)
                        }
                    }
                }
                .startWith(listOfNotNull(Effect.MessageAdded(sending), Effect.TextChanged("").takeIf { text == state.messageText }))
                .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * Replaces the message with a copy in error status for the same opponent, then opens the
         * dialog built from the text; the restriction stays.
         */
        private fun failed(sending: Message, type: Message.Direction.Outbox.Status.Error.Type, text: String, dialog: (String) -> State.Dialog): Observable<Effect> {
            val status = Message.Direction.Outbox.Status.Error(type, text)
            return Observable.just(
                Effect.MessageReplaced(sending.id, sending.copy(direction = Message.Direction.Outbox(sending.direction.opponentId, status)), null),
                Effect.DialogChanged(dialog(text))
            )
        }

        /**
         * A returned profile counts even when the state is not success; without one, a network
         * error gives NetworkError and anything else ClosedIgnoring with the error text, which a
         * later loaded page does not override.
         */
        private fun loadContact(partnerId: Int): Observable<out Effect> = repository.getContact(partnerId).toObservable()
            .subscribeOn(Schedulers.io())
            .map { result ->
                val profile = result.data
                when {
                    profile != null -> Effect.ContactLoaded(profile.toUserInfo(), profile.isInFavorites)
                    result.state is EntityWrapper.State.NetworkError -> Effect.ContactUnavailable(State.Restriction.NetworkError)
                    else -> Effect.ContactUnavailable(State.Restriction.ClosedIgnoring(result.errorText()))
                }
            }
            .observeOn(AndroidSchedulers.mainThread())

        /**
         * The newest page (then the unread ones are marked read), or the page before [beforeId].
         */
        private fun loadHistory(partnerId: Int, beforeId: Int?): Observable<out Effect> = repository.getMessages(partnerId, beforeId).toObservable()
            .subscribeOn(Schedulers.io())
            .map { result ->
                val portion = result.data
                // Success and NoResult both load; missing data gives an empty page with no
                // restriction and no earlier pages, e.g. NoResult without data gives
                // HistoryLoaded([], WithNoRestriction, false). A user error keeps its own message,
                // falling back to errorText.
                when (val resultState = result.state) {
                    // A loaded newest page, with beforeId null, also fires a mark-as-read call
                    // whose result and errors are dropped.
                    EntityWrapper.State.Success, EntityWrapper.State.NoResult -> Effect.HistoryLoaded(
                        portion?.portionData?.portion.orEmpty().map { it.toChatMessage() },
                        portion?.portionData?.chatStatus?.toRestriction() ?: State.Restriction.WithNoRestriction,
                        portion?.availableNextPortion ?: false,
                        previous = beforeId != null
                    )
                    is EntityWrapper.State.NetworkError -> Effect.HistoryFailed(State.Restriction.NetworkError)
                    else -> Effect.HistoryFailed(State.Restriction.UserError((resultState as? EntityWrapper.State.UserError)?.message ?: result.errorText()))
                }
            }
            .doOnNext { if (it is Effect.HistoryLoaded && beforeId == null) repository.markMessagesAsRead(partnerId).subscribe({}, {}) }
            .startWith(Effect.HistoryLoading)
            .observeOn(AndroidSchedulers.mainThread())

        /**
         * Success and NoResult both count as success, and onSuccess may return null to emit
         * nothing. Any other state publishes the error text as a message, empty for a network
         * error.
         */
        private fun <T> request(call: Single<EntityWrapper<T>>, onSuccess: () -> Effect?): Observable<Effect> = call.toObservable()
            .subscribeOn(Schedulers.io())
            .flatMap { result ->
                if (result.state == EntityWrapper.State.Success || result.state == EntityWrapper.State.NoResult) {
                    onSuccess()?.let { Observable.just(it) } ?: Observable.empty()
                } else {
                    Observable.just<Effect>(Effect.Publish(News.ShowMessage(result.errorText())))
                }
            }
            .observeOn(AndroidSchedulers.mainThread())

        /**
         * Only user and service errors carry text; a null message and every other state give an
         * empty string.
         */
        private fun EntityWrapper<*>.errorText(): String = when (val s = state) {
            is EntityWrapper.State.UserError -> s.message.orEmpty()
            is EntityWrapper.State.ServiceError -> s.message.orEmpty()
            else -> ""
        }
    }

    // A pure function of state and effect; it never calls the repository.
    class ReducerImpl : (State, Effect) -> State {

        /**
         * HistoryFailed keeps the messages and only stops loading, MessageAdded appends at the
         * end, and TextChanged only replaces the draft.
         */
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.OwnProfile -> state.copy(ownGender = effect.gender, ownAvatarUrl = effect.avatarUrl, coinBalance = effect.coins, subscriptionButtonOption = effect.option)
            is Effect.ContactLoaded -> state.copy(userInfo = effect.userInfo, isFavorite = effect.isFavorite)
            is Effect.ContactUnavailable -> state.copy(restriction = effect.restriction, primaryStatus = State.PrimaryStatus.Ready)
            // isLoading stays true until HistoryLoaded or HistoryFailed, and while it is set
            // LoadPrevious does nothing.
            Effect.HistoryLoading -> state.copy(chatHistory = state.chatHistory.copy(isLoading = true))
            is Effect.HistoryLoaded -> {
                // An older page goes in front unchanged, e.g. state [20, 21] with page [18, 19]
                // gives [18, 19, 20, 21]. The newest page replaces the list, keeping only local
                // ids not in it, e.g. state [18, 19, 20, -7] with page [19, 20, 21] gives [19, 20,
                // 21, -7].
                val messages = if (effect.previous) {
                    effect.messages + state.chatHistory.messages
                } else {
                    // Messages still being sent stay after the loaded page.
                    effect.messages + state.chatHistory.messages.filter { it.id < 0 && effect.messages.none { m -> m.id == it.id } }
                }
                // hasUnreadMessages looks only at this page: any incoming message in it sets the
                // flag, even on an older page.
                state.copy(
                    primaryStatus = State.PrimaryStatus.Ready,
                    // A contact who can't be seen keeps the chat closed.
                    restriction = if (state.restriction is State.Restriction.ClosedIgnoring) state.restriction else effect.restriction,
                    hasUnreadMessages = effect.messages.any { it.direction is Message.Direction.Inbox },
                    chatHistory = state.chatHistory.copy(
                        messages = messages,
                        isLoading = false,
                        hasPreviousMessages = effect.hasPrevious
                    )
                )
            }
            is Effect.HistoryFailed -> state.copy(
                primaryStatus = State.PrimaryStatus.Ready,
                restriction = effect.restriction,
                chatHistory = state.chatHistory.copy(isLoading = false)
            )
            is Effect.TextChanged -> state.copy(messageText = effect.text)
            is Effect.MessageAdded -> state.copy(chatHistory = state.chatHistory.copy(messages = state.chatHistory.messages + effect.message))
            is Effect.MessageReplaced -> {
                val messages = state.chatHistory.messages
                // Every entry whose id is the local or the server id becomes the new message, and
                // distinct folds the now equal copies: state [10, 11, -7] with -7 replaced by
                // server message 11 gives [10, 11].
                val replaced = if (messages.any { it.id == effect.localId || it.id == effect.message.id }) {
                    messages.map { if (it.id == effect.localId || it.id == effect.message.id) effect.message else it }.distinct()
                } else {
                    // No match, such as a newly received message, appends it at the end.
                    messages + effect.message
                }
                state.copy(
                    restriction = effect.restriction ?: state.restriction,
                    chatHistory = state.chatHistory.copy(messages = replaced)
                )
            }
            is Effect.DialogChanged -> state.copy(dialog = effect.dialog, contextMenuItems = effect.menu ?: state.contextMenuItems)
            is Effect.FavoriteChanged -> state.copy(isFavorite = effect.isFavorite)
            // Only the flag changes; the context menu reads it to leave out Block.
            Effect.Blocked -> state.copy(isBlocked = true)
            is Effect.Publish -> state
        }
    }
}

/**
 * The chat's restriction for the server's chat status.
 */
fun ChatStatus.toRestriction(): State.Restriction = when (this) {
    // Both open statuses allow writing, and both closing catch-alls become Other with the server's
    // message; each other status maps to a restriction of its own.
    ChatStatus.FullAccess, is ChatStatus.RewardedOpen -> State.Restriction.WithNoRestriction
    is ChatStatus.NeedConfirmEmail -> State.Restriction.ClosedRequiredEmailVerification(message)
    is ChatStatus.OnlyRead -> State.Restriction.ReadOnly(message)
    // The only read-only status that carries no message.
    ChatStatus.OnlyReadWithBuy -> State.Restriction.ReadOnlyRequiredSubscription
    is ChatStatus.RequiredSubscription -> State.Restriction.ClosedRequiredSubscription(message)
    is ChatStatus.ChatForCoins -> State.Restriction.ChatForCoins(message, priceCoins)
    is ChatStatus.LimitReached -> State.Restriction.ClosedLimitReached(message)
    is ChatStatus.SuggestSend -> State.Restriction.ClosedAvailalbeOnlySuggestSend(message)
    is ChatStatus.YouAreBlocked -> State.Restriction.ClosedBlocked(message)
    is ChatStatus.OutsideSearchPhotoFilter -> State.Restriction.ClosedFilterWithAddPhoto(message)
    is ChatStatus.OutsideSearchGenderFilter -> State.Restriction.ClosedFilter(message)
    is ChatStatus.OutsideSearchFilterWithSendGift -> State.Restriction.ClosedWithAbilitySendGift(message)
    is ChatStatus.RewardedClose, is ChatStatus.Other -> State.Restriction.Other(message)
}

/**
 * The app's message as the chat screen shows it; [localId] keeps the id of a message being sent.
 */
fun ChatMessage.toChatMessage(localId: Long? = null): Message = Message(
    id = if (id > 0) id.toLong() else localId ?: this.localId,
    date = date,
    direction = when (val d = direction) {
        is ChatMessage.Direction.Inbox -> Message.Direction.Inbox(d.companionUserId)
        is ChatMessage.Direction.Outbox -> Message.Direction.Outbox(
            d.companionUserId,
            when (val s = d.status) {
                // The id is the server's when positive, else the given localId, else the message's
                // own localId; e.g. id 0 with localId -55 gives -55. Statuses map one to one; an
                // error keeps its text, and any error type but User becomes Network.
                ChatMessage.Direction.Outbox.Status.Sending -> Message.Direction.Outbox.Status.Sending
                ChatMessage.Direction.Outbox.Status.Sent -> Message.Direction.Outbox.Status.Sent
                ChatMessage.Direction.Outbox.Status.Read -> Message.Direction.Outbox.Status.Read
                is ChatMessage.Direction.Outbox.Status.Error -> Message.Direction.Outbox.Status.Error(
                    if (s.type == ChatMessage.Direction.Outbox.Status.Error.Type.User) Message.Direction.Outbox.Status.Error.Type.User
                    else Message.Direction.Outbox.Status.Error.Type.Network,
                    s.message
                )
            },
            d.editableEndDate
        )
    },
    type = when (val t = type) {
        is ChatMessage.Type.Text -> Message.Type.Text(t.text, isEmoji(t.text), t.isEdited)
        is ChatMessage.Type.Photo -> Message.Type.Photo(
            Message.PhotoParams(t.photoParams.isBlur, t.photoParams.url, t.photoParams.thumbUrlBlur, t.photoParams.width, t.photoParams.height),
            t.uploadingProgress
        )
        is ChatMessage.Type.Voice -> Message.Type.Voice(t.url, t.uploadingProgress)
        ChatMessage.Type.Deleted -> Message.Type.Deleted
    }
)

/**
 * A text of emoji only (shown big): every code point is a pictograph, a joiner or a modifier.
 */
fun isEmoji(text: String): Boolean = text.isNotBlank() && text.codePoints().allMatch { cp ->
    cp >= 0x1F000 || cp in 0x2600..0x27BF || cp == 0x200D || cp in 0xFE00..0xFE0F || Character.isWhitespace(cp)
}

/**
 * Role is always User whatever the profile says; only an Online status stays online and any other
 * becomes offline; no main photo gives an empty avatar, and isVip follows isHighlighted.
 */
private fun Profile.toUserInfo() = State.UserInfo(
    nickName = name,
    age = age,
    city = location.name,
    gender = gender,
    role = Profile.Role.User,
    onlineStatus = OnlineStatus(
        if (onlineStatus.status == Profile.OnlineStatus.Status.Online) OnlineStatus.Status.Online else OnlineStatus.Status.Offline,
        onlineStatus.title
    ),
    avatarUrl = photosData.mainPhoto?.previewUrl.orEmpty(),
    isVip = isHighlighted
)
