/*
 * Turns the chat feature's State into the ViewModel that the chat screen draws, and resolves each
 * user-facing string through the fragment. invoke picks one ChatState for the current restriction.
 * From the same State it also builds the top bar, message bar, context menu and dialog data, and
 * it passes the footer and reply data through unchanged. The open and read-only message lists go
 * through two helpers: formatMessageDate gives each message a day label, and toMessageType gives
 * it a UI model for its direction and kind. The messages are then grouped by that label. Apart
 * from the fragment the class holds no state, so the output depends on the State passed in, the
 * current clock and the device locale.
 */
package com.bratevan.net.presentation.main.chat

import il.co.dateland.R
import com.bratevan.net.features.main.chat.State
import com.bratevan.net.features.main.chat.attached.ContextMenuItem
import com.bratevan.net.models.entities.main.profiles.memberprofile.Profile
import com.bratevan.net.presentation.main.chat.composables.ChatContextMenuItem
import com.bratevan.net.presentation.main.chat.composables.ChatState
import com.bratevan.net.presentation.main.chat.composables.ChatTopBarData
import com.bratevan.net.presentation.main.chat.composables.CommonInterestsData
import com.bratevan.net.presentation.main.chat.composables.ConfirmDialogData
import com.bratevan.net.presentation.main.chat.composables.MessageBarMode
import com.bratevan.net.presentation.main.chat.composables.MessagesData
import com.bratevan.net.presentation.main.chat.composables.MessagesFilterDialogItem
import com.bratevan.net.presentation.main.chat.composables.MessagesFilterDialogState
import com.bratevan.net.presentation.main.chat.composables.NeedAbonementOrCoinsUiData
import com.bratevan.net.presentation.main.chat.composables.OkDialogData
import com.bratevan.net.presentation.main.chat.composables.messages.ImageMessageData
import com.bratevan.net.presentation.main.chat.composables.messages.MessageStatus
import com.bratevan.net.presentation.main.chat.composables.messages.MessageType
import com.bratevan.net.presentation.main.chat.composables.messages.TextMessageData
import belrevia.core.profile.api.domain.models.SubscriptionButtonOption
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.domain.models.LikeStatus
import belrevia.core.utils.domain.models.profile.OnlineStatus
import belrevia.core.utils.presentation.common.composables.AbonementButtonType
import belrevia.feature.app_settings.api.domain.models.SettingsBlock
import belrevia.feature.chat.api.domain.models.Message
import belrevia.feature.like_or_not.impl.presentation.MatchLikesDialogUsersData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Implements the function type (State) -> ViewModel, so an instance can be passed wherever a
 * State-to-ViewModel mapping function is expected. The fragment is used only to resolve string
 * resources, including formatted ones, while the ViewModel is built.
 */
class ViewModelTransformer(
    private val fragment: ChatFragment
) : (State) -> ViewModel {

    /**
     * Builds the header label that messages are grouped under in invoke. "today" is produced only
     * when the message falls in the current year and month, and "yesterday" for the calendar day
     * before the current one. Other dates in the current year use "d MMM", and dates from other
     * years use "d MMM yyyy". Month names follow the default locale, so labels change with the
     * device language.
     */
    private fun formatMessageDate(timestamp: Long): String {

        // The message time is read in the default time zone. A message near midnight can therefore
        // fall on a different day label on devices in different zones.
        val cal = Calendar.getInstance().also { it.timeInMillis = timestamp }

        val msgYear: Int = cal[Calendar.YEAR]
        val msgMonth = cal[Calendar.MONTH]
        // Days are compared by DAY_OF_YEAR. "yesterday" is checked against the calendar day before
        // now, so it also matches across month and year boundaries.
        val msgDay = cal[Calendar.DAY_OF_YEAR]

        // The clock is read again on every call. Two calls for the same timestamp made on either
        // side of midnight can therefore return "today" and then "yesterday".
        val curCal: Calendar = Calendar.getInstance().also { it.time = Date() }

        val curYear: Int = curCal.get(Calendar.YEAR)
        val curMonth = curCal.get(Calendar.MONTH)
        val curDay = curCal.get(Calendar.DAY_OF_YEAR)
        // The yesterday calendar is cloned from curCal. This keeps curCal unchanged, which matters
        // because curYear, curMonth and curDay were read from it before this step.
        val yesterdayCal = (curCal.clone() as Calendar).also { it.add(Calendar.DAY_OF_YEAR, -1) }

        // The yesterday test runs before the year and month tests because those tests cannot catch
        // a year change. On the first day of a year, a message from the last day of the previous
        // year has a different msgYear from curYear. It still matches yesterdayCal on both YEAR
        // and DAY_OF_YEAR, so it gets "yesterday" instead of a "d MMM yyyy" label.
        return if (msgYear == yesterdayCal[Calendar.YEAR] && msgDay == yesterdayCal[Calendar.DAY_OF_YEAR]) {
            fragment.getString(R.string.yesterday)
        } else if (msgYear == curYear) {
            // DAY_OF_YEAR already fixes the month within a year, so this month check only narrows
            // the case before the day comparison. Both the match and mismatch paths produce the
            // same "d MMM" text for every day except today.
            if (msgMonth == curMonth) {
                when (msgDay) {
                    // A message whose DAY_OF_YEAR matches today's, inside the same year and month,
                    // is labelled with the localized "today" string.
                    curDay -> fragment.getString(R.string.today)
                    else -> SimpleDateFormat("d MMM", Locale.getDefault()).format(Date(timestamp))
                }
            } else {
                // This covers earlier months of the current year. A new SimpleDateFormat is
                // created on each call, so no formatter instance is shared between calls.
                SimpleDateFormat("d MMM", Locale.getDefault()).format(Date(timestamp))
            }
        } else {
            // Any message from a different year that is not from yesterday includes the year.
            // Timestamps in the future fall here or into the current-year branches in the same way
            // as past ones.
            SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(Date(timestamp))
        }
    }

    /**
     * Maps the outbox delivery status one-to-one onto the UI status. The when has no else, so
     * adding a new Status subtype will stop this from compiling until it is mapped. Any data
     * carried by Error is dropped, and the UI only learns that sending failed.
     */
    private fun toMessageStatus(status: Message.Direction.Outbox.Status): MessageStatus =
        when (status) {
            Message.Direction.Outbox.Status.Sending -> MessageStatus.Sending
            Message.Direction.Outbox.Status.Sent -> MessageStatus.Sent
            Message.Direction.Outbox.Status.Read -> MessageStatus.Read
            is Message.Direction.Outbox.Status.Error -> MessageStatus.Error
        }

    /**
     * Builds the UI message model in two steps: first by direction, then by content type. Inbox
     * messages never carry a status. For outbox messages, each type except Deleted gets its status
     * through toMessageStatus.
     */
    private fun toMessageType(message: Message): MessageType {

        val direction = message.direction
        val type = message.type

        // Direction is checked with explicit is-tests rather than an exhaustive when. Any other
        // Direction subtype therefore reaches the throw at the end instead of a compile error.
        return if (direction is Message.Direction.Inbox) {
            // This when over the message type has no else, so every Message.Type subtype must have
            // a branch here and in the outbox when below.
            when (type) {
                is Message.Type.Text -> MessageType.TextMessageIn(
                    id = message.id,
                    device = message.device,
                    date = message.date,
                    message = TextMessageData(text = type.text, isEmoji = type.isEmoji)
                )
                is Message.Type.Photo -> MessageType.ImageMessageIn(
                    id = message.id,
                    device = message.device,
                    date = message.date,
                    message = ImageMessageData(
                        photoUrl = if (type.photo.isBlurred) type.photo.blurredUrl else type.photo.url,
                        isBlur = type.photo.isBlurred,
                        size = Pair(type.photo.width, type.photo.height)
                    )
                )
                is Message.Type.Voice -> MessageType.VoiceMessageIn(
                    id = message.id,
                    device = message.device,
                    date = message.date
                )
                // Deleted is matched as an object, not with is. The UI model keeps only id, device
                // and date, so the text or photo of a deleted message is not passed on.
                Message.Type.Deleted -> MessageType.DeletedMessageIn(
                    id = message.id,
                    device = message.device,
                    date = message.date
                )
            }
        } else if (direction is Message.Direction.Outbox) {
            // Outbound text, photo and voice messages take their delivery status from the
            // direction. For a photo, photo.url is used whatever the isBlurred value is, while
            // isBlur is still passed through. An inbound photo instead switches to blurredUrl when
            // it is blurred.
            when (type) {
                is Message.Type.Text -> MessageType.TextMessageOut(
                    id = message.id,
                    device = message.device,
                    date = message.date,
                    status = toMessageStatus(direction.status),
                    message = TextMessageData(text = type.text, isEmoji = type.isEmoji)
                )
                is Message.Type.Photo -> MessageType.ImageMessageOut(
                    id = message.id,
                    device = message.device,
                    date = message.date,
                    status = toMessageStatus(direction.status),
                    message = ImageMessageData(
                        photoUrl = type.photo.url,
                        isBlur = type.photo.isBlurred,
                        size = Pair(type.photo.width, type.photo.height)
                    )
                )
                is Message.Type.Voice -> MessageType.VoiceMessageOut(
                    id = message.id,
                    device = message.device,
                    date = message.date,
                    status = toMessageStatus(direction.status)
                )
                // Unlike the other outbound types, the deleted outbound model takes no status, so
                // delivery state is not shown once a message is deleted.
                Message.Type.Deleted -> MessageType.DeletedMessageOut(
                    id = message.id,
                    device = message.device,
                    date = message.date
                )
            }
        } else {
            // This is reached only by a Direction that is neither Inbox nor Outbox. The exception
            // propagates out of invoke while the message list is being built.
            throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Builds the whole ViewModel in one expression. When userInfo is missing, gender falls back to
     * Female. For the FullAccess, ReadOnly and ReadOnlyRequiredSubscription states, the message
     * history is copied, reversed, labelled and grouped with groupBy. groupBy keeps keys in order
     * of first appearance, and mapValues keeps that order. For example, if the reversed list has
     * two messages from today and then one from yesterday, the result is today with two messages,
     * followed by yesterday with one.
     */
    override fun invoke(state: State): ViewModel = ViewModel(
        gender = state.userInfo?.gender ?: Gender.Female,
        chatState = when (state.restriction) {
            // While the restriction is still loading, no message data is built at all, so
            // formatMessageDate and toMessageType are not called.
            State.Restriction.Loading -> ChatState.Initialization
            // Both unrestricted states give the same full-access screen. The voice restriction
            // shows up only later, in messageBarData. Only this state gets commonInterestsData.
            // Its visible flag is true just when commonInterests is non-null, and city and article
            // fall back to empty strings.
            State.Restriction.WithNoRestriction, State.Restriction.WithoutRecordVoice -> ChatState.FullAccess(
                commonDialogId = state.chatHistory.dialogId,
                messagesData = MessagesData(
                    messages = ArrayList(state.chatHistory.messages).reversed().map { message ->
                        Pair(first = formatMessageDate(message.date), second = toMessageType(message))
                    }.groupBy { it.first }.mapValues { entry -> entry.value.map { it.second } },
                    commonInterestsData = CommonInterestsData(
                        visible = state.commonInterests != null,
                        city = state.commonInterests?.city ?: "",
                        article = state.commonInterests?.article ?: ""
                    ),
                    isLoading = state.chatHistory.isLoading,
                )
            )
            is State.Restriction.ReadOnly -> ChatState.ReadOnly(
                commonDialogId = state.chatHistory.dialogId,
                messagesData = MessagesData(
                    messages = ArrayList(state.chatHistory.messages).reversed().map { message ->
                        Pair(
                            first = formatMessageDate(message.date),
                            second = toMessageType(message)
                        )
                    }.groupBy { it.first }.mapValues { entry -> entry.value.map { it.second } },
                    isLoading = state.chatHistory.isLoading,
                ),
                message = state.restriction.message
            )
            is State.Restriction.ReadOnlyRequiredSubscription -> ChatState.ReadOnlyWithBuySubscription(
                commonDialogId = state.chatHistory.dialogId,
                messagesData = MessagesData(
                    messages = ArrayList(state.chatHistory.messages).reversed().map { message ->
                        Pair(
                            first = formatMessageDate(message.date),
                            second = toMessageType(message)
                        )
                    }.groupBy { it.first }.mapValues { entry -> entry.value.map { it.second } },
                    isLoading = state.chatHistory.isLoading,
                ),
                canSendMessagesWithAbonement = true,
                clickBuySubscription = UIEvent.ClickBuySubscriptionButton
            )
            is State.Restriction.ChatForCoins -> ChatState.ClosedRequiredSubscriptionOrCoins(
                data = NeedAbonementOrCoinsUiData(
                    message = state.restriction.message,
                    abonementButtonType = when (state.subscriptionButtonOption) {
                        // The subscription button option is mapped one-to-one. canSpendCoins below
                        // uses >=, so a balance exactly equal to the price is enough: a balance of
                        // 10 against a price of 10 gives true, and 9 gives false.
                        SubscriptionButtonOption.Free -> AbonementButtonType.Free
                        // This when has no else, so adding a SubscriptionButtonOption value will
                        // stop this from compiling until it is mapped here.
                        SubscriptionButtonOption.Paid -> AbonementButtonType.Paid
                    },
                    coinsPrice = state.restriction.coinsPrice,
                    memberCoinBalance = state.coinBalance,
                    canSpendCoins = state.coinBalance >= state.restriction.coinsPrice
                )
            )
            is State.Restriction.ClosedAvailalbeOnlySuggestSend -> ChatState.ClosedAvailableOnlySuggestSend(
                data = ChatState.OnlySuggestSendDetailsData(
                    message = state.restriction.message,
                    pickupLines = state.pickupLines
                )
            )
            is State.Restriction.ClosedBlocked -> ChatState.ClosedDefault(
                data = ChatState.ClosedChatDetailsData(
                    iconId = 2131231484,
                    restrictionTitle = R.string.messages_blocked_by_contact_member,
                    recommendationText = state.restriction.message,
                    actionButtonTitle = R.string.block,
                    action = UIEvent.ClickBlockUserButton
                )
            )
            is State.Restriction.ClosedFilter -> ChatState.ClosedDefault(
                data = ChatState.ClosedChatDetailsData(
                    iconId = 2131231484,
                    restrictionTitle = R.string.messages_filter_title,
                    recommendationText = state.restriction.message,
                    actionButtonTitle = R.string.close,
                    action = UIEvent.ClickExitButton
                )
            )
            is State.Restriction.ClosedFilterWithAddPhoto -> ChatState.ClosedDefault(
                data = ChatState.ClosedChatDetailsData(
                    iconId = 2131231484,
                    restrictionTitle = R.string.messages_filter_title,
                    recommendationText = state.restriction.message,
                    actionButtonTitle = R.string.messages_filter_photo_func_button_title,
                    action = UIEvent.ClickAddPhotoButton
                )
            )
            is State.Restriction.ClosedIgnoring -> ChatState.ClosedDefault(
                data = ChatState.ClosedChatDetailsData(
                    iconId = 2131231484,
                    restrictionTitle = R.string.service_temporarily_unavailable_title,
                    recommendationText = state.restriction.message,
                    actionButtonTitle = R.string.close,
                    action = UIEvent.ClickExitButton
                )
            )
            is State.Restriction.ClosedLimitReached -> ChatState.ClosedDefault(
                data = ChatState.ClosedChatDetailsData(
                    iconId = 2131231485,
                    restrictionTitle = R.string.messages_limit,
                    recommendationText = state.restriction.message,
                    actionButtonTitle = R.string.close,
                    action = UIEvent.ClickExitButton
                )
            )
            is State.Restriction.ClosedRequiredEmailVerification -> ChatState.ClosedDefault(
                data = ChatState.ClosedChatDetailsData(
                    hasUnreadMessages = state.hasUnreadMessages,
                    iconId = 2131231483,
                    restrictionTitle = R.string.messages_email_verified_title,
                    recommendationText = state.restriction.message,
                    actionButtonTitle = R.string.messages_email_verified_title,
                    action = UIEvent.ClickConfirmEmailButton
                )
            )
            is State.Restriction.ClosedRequiredSubscription -> ChatState.ClosedRequiredSubscription(
                message = state.restriction.message
            )
            is State.Restriction.ClosedWithAbilitySendGift -> if (state.userInfo == null) {
                // This is the fallback when userInfo is null. The gift restriction then shows the
                // generic closed screen with a send-gift button, because the dedicated gift screen
                // needs the other member's nickname, gender and avatar.
                ChatState.ClosedDefault(
                    data = ChatState.ClosedChatDetailsData(
                        iconId = 2131231485,
                        restrictionTitle = R.string.messages_filter_title,
                        recommendationText = state.restriction.message,
                        actionButtonTitle = R.string.messages_send_gift_button_title,
                        action = UIEvent.ClickContextSendGiftButton
                    )
                )
            } else {
                // The dedicated gift screen is built only after the null check on userInfo, which
                // is what the non-null assertions below rely on. The gift price comes from State,
                // not from the restriction.
                ChatState.ClosedFilterAbilitySendGift(
                    message = state.restriction.message,
                    giftPrice = state.giftPrice,
                    nickName = state.userInfo!!.nickName,
                    memberGender = state.userInfo!!.gender,
                    avatarUrl = state.userInfo!!.avatarUrl,
                )
            }
            // NetworkError is matched as an object and carries no message. The explanation
            // therefore comes from a fixed string resource, and it is the only closed state whose
            // button triggers a screen refresh instead of exit or another action.
            State.Restriction.NetworkError -> ChatState.ClosedDefault(
                data = ChatState.ClosedChatDetailsData(
                    iconId = 2131231484,
                    restrictionTitle = R.string.service_temporarily_unavailable_title,
                    recommendationText = fragment.getString(R.string.service_temporarily_error_network),
                    actionButtonTitle = R.string.retry,
                    action = UIEvent.ClickRefreshScreenButton
                )
            )
            is State.Restriction.UserError -> ChatState.ClosedDefault(
                data = ChatState.ClosedChatDetailsData(
                    iconId = 2131231484,
                    restrictionTitle = R.string.service_temporarily_unavailable_title,
                    recommendationText = state.restriction.message,
                    actionButtonTitle = R.string.close,
                    action = UIEvent.ClickExitButton
                )
            )
            is State.Restriction.Other -> ChatState.ClosedDefault(
                data = ChatState.ClosedChatDetailsData(
                    iconId = 2131231484,
                    restrictionTitle = R.string.service_temporarily_unavailable_title,
                    recommendationText = state.restriction.message,
                    actionButtonTitle = R.string.close,
                    action = UIEvent.ClickExitButton
                )
            )
        },
        uiDetails = ViewModel.UiDetails(
            topBar = ChatTopBarData(
                title = state.userInfo?.let { if (it.role == Profile.Role.User) fragment.getString(R.string.join_string_integer_string_comma, it.nickName, it.age, it.city) else it.nickName } ?: "",
                onlineText = state.userInfo?.onlineStatus?.text ?: "",
                hasActiveStatus = state.userInfo?.onlineStatus?.let { onlineStatus -> onlineStatus.status == OnlineStatus.Status.Online && !state.isBlocked } ?: false,
                hasBlockedStatus = state.isBlocked,
                hasVip = state.userInfo?.isVip ?: false,
                avatarUrl = state.userInfo?.avatarUrl ?: "",
                gender = when (state.userInfo?.gender) {
                    is Gender.Female -> ChatTopBarData.Gender.Female
                    is Gender.Male -> ChatTopBarData.Gender.Male
                    else -> ChatTopBarData.Gender.Female
                }
            ),
            footer = state.footer,
            needTwinkle = state.primaryStatus == State.PrimaryStatus.Initilize,
            messageInputValue = when (state.messageInputType) {
                // In Default mode the input shows the draft messageText. In Edit mode it shows the
                // text carried by the Edit input type, so switching modes swaps which text the
                // field displays.
                State.MessageInputType.Default -> state.messageText
                is State.MessageInputType.Edit -> state.messageInputType.text
            },
            messageBarData = ViewModel.UiDetails.MessageBarData(
                canWriteMessages = state.restriction == State.Restriction.WithNoRestriction || state.restriction == State.Restriction.WithoutRecordVoice,
                mode = when (state.messageInputType) {
                    // Edit mode takes priority over the voice restriction: when editing, the bar
                    // is always Edit, whatever the restriction is. Outside Edit,
                    // WithoutRecordVoice hides voice, and every other restriction gets the default
                    // bar with the configured maximum voice duration. canWriteMessages just above
                    // is true only for the two full-access restrictions.
                    State.MessageInputType.Default -> when {
                        // This is the only place where WithoutRecordVoice differs from
                        // WithNoRestriction. The chat state built above is FullAccess for both.
                        state.restriction == State.Restriction.WithoutRecordVoice -> MessageBarMode.WithoutVoice
                        else -> MessageBarMode.Default(maxVoiceDuration = state.maxVoiceDuration)
                    }
                    is State.MessageInputType.Edit -> MessageBarMode.Edit(messagePlaceholder = state.messageInputType.messagePlaceholder)
                }
            ),
            hasAttachedFile = state.hasAttachedFile,
            contextMenuData = ViewModel.UiDetails.ContextMenuDialogData(
                visible = state.dialog == State.Dialog.ContextMenu,
                availableContextMenuItems = (state.contextMenuItems ?: emptyList()).map { contextItem ->
                    when (contextItem) {
                        // The context menu keeps the order of state.contextMenuItems. A null list
                        // gives an empty menu. The visible flag depends only on the dialog being
                        // ContextMenu, so items can be built even while the menu is hidden.
                        ContextMenuItem.AddToFavorite -> ChatContextMenuItem.Default(
                            text = fragment.getString(R.string.context_item_add_to_favorites),
                            action = UIEvent.ClickContextAddToFavoriteButton
                        )
                        // The block item is mapped only to an event. The confirmation text for
                        // blocking is built separately, in needConfirmBlockUserDialogData, when
                        // the dialog becomes PreventBlockUser.
                        ContextMenuItem.Block -> ChatContextMenuItem.Default(
                            text = fragment.getString(R.string.context_item_block),
                            action = UIEvent.ClickContextBlockButton
                        )
                        // The cancel item sends the dismiss event, so closing the menu is handled
                        // the same way as any other menu action.
                        ContextMenuItem.Cancel -> ChatContextMenuItem.Default(
                            text = fragment.getString(R.string.common_cancel),
                            action = UIEvent.ClickContextMenuDismissButton
                        )
                        // The complain item gets a plain text-and-event entry. Only Like and
                        // SendGift produce richer item types.
                        ContextMenuItem.Complain -> ChatContextMenuItem.Default(
                            text = fragment.getString(R.string.context_item_complain),
                            action = UIEvent.ClickContextComplainButton
                        )
                        is ContextMenuItem.CopyUserId -> ChatContextMenuItem.Default(
                            text = fragment.getString(R.string.member_id_text, contextItem.userId),
                            action = UIEvent.ClickContextCopyUserIdButton
                        )
                        is ContextMenuItem.Like -> ChatContextMenuItem.Like(
                            contextItem.age,
                            contextItem.nickName,
                            contextItem.gender,
                            contextItem.imageUrl,
                            when (contextItem.likeStatus) {
                                // Like status is converted from the domain enum to the
                                // presentation enum with the same three values. The fully
                                // qualified name is needed because both types are called
                                // LikeStatus.
                                LikeStatus.Like -> belrevia.core.utils.presentation.models.LikeStatus.Like
                                // MatchLike maps to the presentation MatchLike value.
                                LikeStatus.MatchLike -> belrevia.core.utils.presentation.models.LikeStatus.MatchLike
                                // None maps to the presentation None value. With no else branch,
                                // adding a domain value will stop this from compiling.
                                LikeStatus.None -> belrevia.core.utils.presentation.models.LikeStatus.None
                            }
                        )
                        // Choosing the message filter item only sends an event. The filter dialog
                        // content comes from State.Dialog.MessagesFilter in
                        // messagesFilterDialogState.
                        ContextMenuItem.MessageFilter -> ChatContextMenuItem.Default(
                            text = fragment.getString(R.string.context_item_message_filter),
                            action = UIEvent.ClickContextChangeFilterButton
                        )
                        // Add and remove favorites are separate items. Which one appears is
                        // decided by the contents of state.contextMenuItems.
                        ContextMenuItem.RemoveFromFavorite -> ChatContextMenuItem.Default(
                            text = fragment.getString(R.string.context_item_remove_from_favorites),
                            action = UIEvent.ClickContextRemoveFromFavoriteButton
                        )
                        is ContextMenuItem.SendGift -> ChatContextMenuItem.Gift(
                            contextItem.price,
                            contextItem.nickName,
                            contextItem.gender,
                            contextItem.imageUrl
                        )
                        // This item only sends an event. Showing images is confirmed later through
                        // the AllowPhotos dialog, which has its own allow and disallow actions.
                        ContextMenuItem.ShowImageMessages -> ChatContextMenuItem.Default(
                            text = fragment.getString(R.string.context_item_show_image_messages),
                            action = UIEvent.ClickContextShowImageMessagesButton
                        )
                        // The view-profile item is mapped to an event. As with the other Default
                        // items, its text is resolved now through the fragment.
                        ContextMenuItem.ViewProfile -> ChatContextMenuItem.Default(
                            text = fragment.getString(R.string.context_item_view_profile),
                            action = UIEvent.ClickContextViewProfileButton
                        )
                    }
                },
            ),
            pickupLinesData = ViewModel.UiDetails.PickupLinesDialogData(
                visible = state.dialog is State.Dialog.PickupLines,
                text = if (state.dialog is State.Dialog.PickupLines) state.dialog.text else ""
            ),
            needShowAttachAvatarMenu = state.dialog == State.Dialog.AttachPhotoMenu,
            needConfirmBlockUserDialogData = when {
                // The when branches are tested in order on the single dialog value, so at most one
                // of these confirmations is built. The block warning has a female and a male
                // wording, each filled with the nickname. If the other member's gender is unknown,
                // the title is empty. The non-null assertion is reached only after
                // userInfo?.gender has matched a gender subtype.
                state.dialog == State.Dialog.PreventBlockUser -> ConfirmDialogData(
                    needShow = true,
                    title = when (state.userInfo?.gender) {
                        is Gender.Female -> fragment.getString(R.string.confirm_block_contact_warning_female, state.userInfo!!.nickName)
                        is Gender.Male -> fragment.getString(R.string.confirm_block_contact_warning_male, state.userInfo!!.nickName)
                        else -> ""
                    },
                    close = UIEvent.ClickCloseDialogButton,
                    positiveAction = UIEvent.ClickConfirmBlockUserButton
                )
                // Unlike the other confirmations, the delete-message question is worded by the
                // user's own gender. The when covers Female and Male with no else.
                state.dialog is State.Dialog.PreventRemovingMessage -> ConfirmDialogData(
                    needShow = true,
                    title = when (state.ownGender) {
                        is Gender.Female -> fragment.getString(R.string.messages_dialog_confirm_remove_question_f)
                        is Gender.Male -> fragment.getString(R.string.messages_dialog_confirm_remove_question_m)
                    },
                    close = UIEvent.ClickCloseDialogButton,
                    positiveAction = UIEvent.ClickConfirmDeleteMessageButton
                )
                // The image-permission question is worded by the other member's gender. It is the
                // only confirmation here with a negative action, the disallow event, alongside the
                // allow event. Its title is empty when that gender is unknown.
                state.dialog == State.Dialog.AllowPhotos -> ConfirmDialogData(
                    needShow = true,
                    title = when (state.userInfo?.gender) {
                        is Gender.Female -> fragment.getString(R.string.context_titles_confirm_show_image_messages_f)
                        is Gender.Male -> fragment.getString(R.string.context_titles_confirm_show_image_messages_m)
                        else -> ""
                    },
                    positiveButton = fragment.getString(R.string.no),
                    close = UIEvent.ClickCloseDialogButton,
                    negativeAction = UIEvent.ClickDisallowImageButton,
                    positiveAction = UIEvent.ClickAllowImageButton,
                )
                // An empty error message falls back to a generic service error string, so the
                // dialog never shows an empty title. Its positive action retries sending the
                // message.
                state.dialog is State.Dialog.ErrorUploadWithRetry -> ConfirmDialogData(
                    needShow = true,
                    title = state.dialog.message.ifEmpty { fragment.getString(R.string.popups_trial_tariff_titles_service_error_message) },
                    negativeButton = fragment.getString(R.string.retry),
                    positiveButton = fragment.getString(R.string.ok),
                    close = UIEvent.ClickCloseDialogButton,
                    positiveAction = UIEvent.ClickRetrySendMessageButton
                )
                else -> ConfirmDialogData()
            },
            needShowErrorDialog = when {
                // Whether the dialog is shown or hidden, the OK dialog always carries the close
                // event. Only an ErrorUpload dialog sets needShow and passes its message through
                // unchanged.
                state.dialog is State.Dialog.ErrorUpload -> OkDialogData(
                    needShow = true,
                    text = state.dialog.message,
                    action = UIEvent.ClickCloseDialogButton
                )
                else -> OkDialogData(action = UIEvent.ClickCloseDialogButton)
            },
            messagesFilterDialogState = when (val dialog = state.dialog) {
                is State.Dialog.MessagesFilter -> when (dialog.state) {
                    is State.Dialog.MessagesFilter.State.Error -> MessagesFilterDialogState.Error(
                        message = dialog.state.message
                    )
                    // The filter dialog follows the loading, error and success states of the
                    // MessagesFilter dialog. Any other dialog maps to Idle.
                    State.Dialog.MessagesFilter.State.Loading -> MessagesFilterDialogState.Loading
                    is State.Dialog.MessagesFilter.State.Success -> MessagesFilterDialogState.Success(
                        title = dialog.state.settingsBlock.title,
                        items = dialog.state.settingsBlock.settings.mapNotNull { setting ->
                            when (setting.type) {
                                is SettingsBlock.Setting.Type.Switch -> MessagesFilterDialogItem(
                                    typeId = setting.key,
                                    name = setting.title,
                                    isChecked = setting.type.value
                                )
                                else -> null
                            }
                        }
                    )
                }
                else -> MessagesFilterDialogState.Idle
            },
            turnOnPushNotificationsData = ViewModel.UiDetails.TurnOnPushNotificationsData(
                visible = state.pushNotificationsDialog.isVisible,
                message = when (state.ownGender) {
                    // The push prompt has four wordings, chosen by the user's own gender and then
                    // by the other member's gender. An unknown member gender gives an empty
                    // message. The visible flag comes only from pushNotificationsDialog.
                    Gender.Female -> when (state.userInfo?.gender) {
                        is Gender.Female -> fragment.getString(R.string.chat_titles_turn_on_push_notifications_female_f)
                        is Gender.Male -> fragment.getString(R.string.chat_titles_turn_on_push_notifications_female_m)
                        else -> ""
                    }
                    // The male branch mirrors the female one. The outer when has only Female and
                    // Male and no else.
                    Gender.Male -> when (state.userInfo?.gender) {
                        is Gender.Female -> fragment.getString(R.string.chat_titles_turn_on_push_notifications_male_f)
                        is Gender.Male -> fragment.getString(R.string.chat_titles_turn_on_push_notifications_male_m)
                        else -> ""
                    }
                },
                cancelButtonTitle = fragment.getString(
                    when (state.ownGender) {
                        // The cancel title is chosen by the user's own gender only.
                        Gender.Female -> R.string.turn_on_push_notifications_titles_turn_on_female
                        // The male cancel title comes from a separate resource from the male
                        // confirm title below.
                        Gender.Male -> R.string.turn_on_push_notifications_titles_turn_on_male
                    }
                ),
                confirmButtonTitle = fragment.getString(
                    when (state.ownGender) {
                        // The confirm title is also chosen by the user's own gender, from the
                        // buttons resources, not the titles resources.
                        Gender.Female -> R.string.turn_on_push_notifications_buttons_turn_on_female
                        // With no else branch, the three own-gender whens here must be extended
                        // together if Gender gains a value.
                        Gender.Male -> R.string.turn_on_push_notifications_buttons_turn_on_male
                    }
                )
            ),
            needMatchLikesDialog = if (state.needShowMatchLikesDialog) {
                // isMemberMale and memberPhotoUrl describe the other member, while isUserMale and
                // userPhotoUrl describe the current user. A null userInfo gives false and an empty
                // URL instead of skipping the dialog.
                MatchLikesDialogUsersData(
                    isMemberMale = state.userInfo?.gender is Gender.Male,
                    memberPhotoUrl = state.userInfo?.avatarUrl.orEmpty(),
                    isUserMale = state.ownGender is Gender.Male,
                    userPhotoUrl = state.ownAvatarUrl,
                )
            } else {
                // When needShowMatchLikesDialog is false, the match dialog data is null, not a
                // hidden instance as with the other dialogs.
                null
            }
        ),
        replyMessageData = state.replyMessageData
    )
}
