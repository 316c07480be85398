/*
 * Turns one dialogs feature state snapshot into the screen's ViewModel. Each call derives the
 * filter tab indexes, the loading mode, the empty or error placeholder, one row per dialog, the ad
 * maps, the pending confirmation dialog and the push-notification banner, then packs them into a
 * new ViewModel. The only field is Resources, used to resolve localized strings, so the same state
 * can give different text under a different locale. Nothing is stored between calls, so calls can
 * come in any order.
 */
package com.bratevan.net.presentation.main.dialogs

import android.content.res.Resources

import com.bratevan.net.features.main.dialogs.DialogsFeature
import com.bratevan.net.presentation.main.chat.composables.ConfirmDialogData

import belrevia.core.profile.api.domain.models.MessageType
import belrevia.core.profile.api.domain.models.Role
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.presentation.common.ContactAvatarData
import belrevia.core.utils.presentation.common.ContactItemData
import belrevia.core.utils.presentation.common.NotSuccessPlaceholderData
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.advertising.api.domain.models.Placement
import belrevia.feature.advertising.impl.presentation.AdvertisingUIData
import belrevia.feature.chat_list.api.models.DialogItemEntity
import belrevia.feature.chat_list.api.models.MessagesFilter
import belrevia.feature.chat_list.api.models.UsersFilter

import il.co.dateland.R

/**
 * Implementing the function type lets this class be passed wherever a (DialogsFeature.State) ->
 * ViewModel mapper is expected and be called as transformer(state).
 */
class ViewModelTransformer(
    private val resources: Resources,
) : (DialogsFeature.State) -> ViewModel
{
    @Suppress("ComplexMethod", "LongMethod")
    override fun invoke(state: DialogsFeature.State): ViewModel
    {
        // When ads are disabled, or the enabled config has a null adGroups map, the result is
        // null. Otherwise entries whose group is null are dropped. Each kept entry keeps its own
        // placement key, but its AdvertisingUIData is always built with Placement.Contacts.
        // Example: {A to g1, B to null} becomes {A to AdvertisingUIData(g1, Contacts)}.
        val adsMap = when (val adConfig = state.adConfig)
        {
            is DialogsFeature.State.AdConfig.Disabled ->
            {
                null
            }
            is DialogsFeature.State.AdConfig.Enabled ->
            {
                adConfig.adGroups?.entries?.mapNotNull { (placement, data) ->
                    data?.let {
                        placement to AdvertisingUIData(
                            adGroupItem = it,
                            placement = Placement.Contacts
                        )
                    }
                }?.toMap()
            }
        }

        // The state's isOnline flag is passed unchanged into isOnlineFilterPremiumOnly.
        val onlineIsPremiumOnly = state.isOnline

        // Maps the message filter to its tab position, All to 0 and NewOnly to 1. The when is
        // exhaustive, so a new filter value will not compile until it gets an index here.
        val messagesIndex = when (state.messagesFilter)
        {
            MessagesFilter.All ->
            {
                0
            }
            MessagesFilter.NewOnly ->
            {
                1
            }
        }

        // The user filter positions run 0 to 3 in this order. For example, OnlineOnly gives 3, and
        // FavoritesOnly gives 2.
        val usersIndex = when (state.usersFilter)
        {
            UsersFilter.All ->
            {
                0
            }
            UsersFilter.ActiveOnly ->
            {
                1
            }
            UsersFilter.FavoritesOnly ->
            {
                2
            }
            UsersFilter.OnlineOnly ->
            {
                3
            }
        }

        // The empty check must come first. Loading with no rows gives the centered indicator,
        // while loading with existing rows (say 5 dialogs) gives Bottom, so the list stays on
        // screen.
        val type = when
        {
            state.isLoading && state.dialogs.isEmpty() -> ViewModel.Loading.Centered
            state.isLoading -> ViewModel.Loading.Bottom
            else -> ViewModel.Loading.None
        }

        // Empty uses the title and subtitle carried in the state. Network and Service share one
        // localized title and differ only in their description. User shows its message with an
        // empty title. A null errorType means no placeholder at all.
        val notSuccess = when (state.errorType)
        {
            is DialogsFeature.State.ErrorType.Empty ->
            {
                // This local type shadows the outer loading type only inside this branch, and the
                // ViewModel still gets the loading type.
                val type = NotSuccessPlaceholderData.Type.Empty(icon = R.drawable.common_bage_logo)
                val title = state.errorType.title
                val description = state.errorType.subtitle
                NotSuccessPlaceholderData(type, title, description)
            }
            DialogsFeature.State.ErrorType.Network ->
            {
                val type = NotSuccessPlaceholderData.Type.Error
                val title = resources.getString(R.string.service_temporarily_unavailable_title)
                val description = resources.getString(R.string.service_temporarily_error_network)
                NotSuccessPlaceholderData(type, title, description)
            }
            DialogsFeature.State.ErrorType.Service ->
            {
                val type = NotSuccessPlaceholderData.Type.Error
                val title = resources.getString(R.string.service_temporarily_unavailable_title)
                val description = resources.getString(R.string.service_temporarily_unavailable)
                NotSuccessPlaceholderData(type, title, description)
            }
            is DialogsFeature.State.ErrorType.User ->
            {
                val type = NotSuccessPlaceholderData.Type.Error
                val description = state.errorType.message
                NotSuccessPlaceholderData(type, "", description)
            }
            null ->
            {
                null
            }
        }

        // Builds one ContactItemData per dialog, in the same order as state.dialogs.
        val contactsData = state.dialogs.map {
            val userId = it.contact.id
            val gender = when (it.contact.gender)
            {
                Gender.Female -> ContactAvatarData.PlaceholderGender.Female
                Gender.Male -> ContactAvatarData.PlaceholderGender.Male
            }
            // A null photo list stays null instead of becoming an empty list.
            val photosUrls = it.contact.photos?.map { it.url }
            val isOnline = it.contact.isOnline
            val isVerified = it.contact.isVerified
            // The avatar takes the contact id as a Long, while the row itself keeps the original
            // id value.
            val avatar = ContactAvatarData(
                id = userId.toLong(),
                placeholderGender = gender,
                urls = photosUrls,
                isVerified = isVerified,
                isOnline = isOnline,
                iconsSize = when (it.contact.role)
                {
                    Role.Support -> ContactAvatarData.IconsSize.Big
                    Role.User -> ContactAvatarData.IconsSize.Small
                }
            )
            // Support contacts show only their name. Regular users show name and city joined by a
            // comma, so name "Ana" with city "Haifa" gives "Ana, Haifa".
            val namesAndAges = when (it.contact.role)
            {
                Role.Support -> it.contact.name
                Role.User -> it.contact.name + ", " + it.contact.city
            }
            val isMember = it.contact.isFavorite
            // A new count takes precedence over the other count. With newCount 3 and justCount 7
            // the counter is New(3), and with both at zero it is None.
            val messageCounter = when
            {
                it.newCount > 0 -> ContactItemData.CounterType.New(it.newCount)
                it.justCount > 0 -> ContactItemData.CounterType.Just(it.justCount)
                else -> ContactItemData.CounterType.None
            }
            // A Deleted status beats the message type. For text messages the outbox status picks
            // an open letter, a closed letter or a sending icon, and any other outbox status shows
            // no icon. Having no last message also shows no icon.
            val iconType = when
            {
                it.message != null ->
                {
                    when (it.message!!.status)
                    {
                        DialogItemEntity.Message.Status.Deleted -> ContactItemData.IconType.Deleted
                        else -> when (it.message!!.type)
                        {
                            MessageType.Delete -> ContactItemData.IconType.Deleted
                            MessageType.Image -> ContactItemData.IconType.Image
                            MessageType.Text -> when (it.message!!.outboxStatus)
                            {
                                DialogItemEntity.Message.OutboxStatus.Read -> ContactItemData.IconType.LetterOpen
                                DialogItemEntity.Message.OutboxStatus.Sending -> ContactItemData.IconType.Sending
                                DialogItemEntity.Message.OutboxStatus.Sent -> ContactItemData.IconType.LetterClose
                                else -> ContactItemData.IconType.None
                            }
                            MessageType.Voice -> ContactItemData.IconType.Voice
                        }
                    }
                }
                else -> ContactItemData.IconType.None
            }
            // The row snippet shows the removed-message text for a Deleted status or a Delete
            // type, and a localized placeholder for images and voice. Text messages show their own
            // text. When the dialog has no last message, the dialog's title is used instead.
            val message =
                it.message?.let { message ->
                    when (message.status)
                    {
                        DialogItemEntity.Message.Status.Deleted ->
                        {
                            resources.getString(R.string.messages_removed_item_title)
                        }
                        DialogItemEntity.Message.Status.Edited,
                        DialogItemEntity.Message.Status.None ->
                        {
                            when (message.type)
                            {
                                MessageType.Delete ->
                                {
                                    resources.getString(R.string.messages_removed_item_title)
                                }
                                MessageType.Image ->
                                {
                                    resources.getString(R.string.messages_titles_image_message_snippet)
                                }
                                MessageType.Text -> message.text
                                MessageType.Voice -> resources.getString(R.string.messages_titles_voice_message_snippet)
                            }
                        }
                    }
                } ?: it.title

            val isInBold = it.contact.isBold

            // The paywall text is shown only for a bold contact when the viewer is not premium. A
            // bold contact seen by a premium viewer stays bold, with boldPageText null.
            val paywallText = if (it.contact.isBold && state.isPremium.not())
            {
                resources.getString(R.string.common_titles_member_is_bold)
            }
            else
            {
                null
            }

            // The typing label appears only when the contact's id is in typingUserIds, and its
            // wording follows the contact's gender.
            val typingString = if (state.typingUserIds.contains(it.contact.id))
            {
                when (it.contact.gender)
                {
                    Gender.Female ->
                    {
                        resources.getString(R.string.messages_is_typing_f)
                    }
                    Gender.Male ->
                    {
                        resources.getString(R.string.messages_is_typing_m)
                    }
                }
            }
            else
            {
                null
            }

            ContactItemData(
                id = userId,
                messageCounter = messageCounter,
                avatarData = avatar,
                title = namesAndAges,
                isFavorite = isMember,
                iconType = iconType,
                message = message,
                isInBold = isInBold,
                boldPageText = paywallText,
                typingString = typingString,
                showMenu = it.contact.role == Role.User
            )
        }

        // Keeps only ad groups whose type is Regular, and an entry with a null group type is
        // dropped. The unfiltered adsMap is still passed to the ViewModel alongside this filtered
        // one.
        val filteredAdsMap =
            adsMap?.filter { (_, value) -> value.adGroupItem?.type is AdGroupEntity.Type.Regular }

        val isDialogsListVisible = state.isDialogsVisible

        // Turns the pending high-priority action into a modal. The delete confirmation inserts the
        // contact's name into a gendered sentence. Both confirm dialogs pass true as the first
        // ConfirmDialogData argument, and None yields no modal.
        val highPriorityActions = when (val hpa = state.highPriorityActions)
        {
            is DialogsFeature.State.HighPriorityActions.DeleteDialog ->
            {
                val string = when (hpa.gender)
                {
                    Gender.Female -> resources.getString(R.string.contact_delete_confirm_f, hpa.name)
                    Gender.Male -> resources.getString(R.string.contact_delete_confirm_m, hpa.name)
                }

                val yesString = resources.getString(R.string.yes)
                val cancelString = resources.getString(R.string.common_cancel)

                ViewModel.ModalDialog.DeleteDialog(
                    data = ConfirmDialogData(
                        true, string, yesString, cancelString
                    )
                )
            }
            DialogsFeature.State.HighPriorityActions.MarkAllMessagesAsRead ->
            {
                val string = resources.getString(R.string.contacts_mark_all_messages_as_read_question)

                val yesString = resources.getString(R.string.yes)
                // This dialog uses R.string.cancel, while the delete dialog uses
                // R.string.common_cancel.
                val cancelString = resources.getString(R.string.cancel)

                ViewModel.ModalDialog.MarkAllMessagesAsRead(
                    data = ConfirmDialogData(
                        true, string, yesString, cancelString
                    )
                )
            }
            DialogsFeature.State.HighPriorityActions.None ->
            {
                ViewModel.ModalDialog.None
            }
        }

        // The banner visibility is the pushSettings.isEnabled flag, passed unchanged.
        val pushNotificationsVisible = state.pushSettings.isEnabled

        // All three banner texts are chosen by the viewer's own gender from state.gender, not by
        // any contact's gender.
        val turnOnPushNotificationsData = ViewModel.TurnOnPushNotificationsData(
            isVisible = pushNotificationsVisible,
            message1 = when (state.gender)
            {
                Gender.Female ->
                {
                    resources.getString(R.string.dialogs_titles_turn_on_push_notifications_female)
                }
                Gender.Male ->
                {
                    resources.getString(R.string.dialogs_titles_turn_on_push_notifications_male)
                }
            },
            message2 = when (state.gender)
            {
                Gender.Female ->
                {
                    resources.getString(R.string.turn_on_push_notifications_titles_turn_on_female)
                }
                Gender.Male ->
                {
                    resources.getString(R.string.turn_on_push_notifications_titles_turn_on_male)
                }
            },
            buttonText = when (state.gender)
            {
                Gender.Female ->
                {
                    resources.getString(R.string.turn_on_push_notifications_buttons_turn_on_female)
                }
                Gender.Male ->
                {
                    resources.getString(R.string.turn_on_push_notifications_buttons_turn_on_male)
                }
            },
        )

        // The ads field turns the filtered map into a list of placement-to-data pairs in the map's
        // iteration order. It is null when ads are disabled or the config has no groups.
        return ViewModel(
            usersFilterIndex = usersIndex,
            messageFilterIndex = messagesIndex,
            dialogs = contactsData,
            adsMap = adsMap,
            ads = filteredAdsMap?.toList(),
            loadingType = type,
            isDialogsListVisible = isDialogsListVisible,
            notSuccess = notSuccess,
            isOnlineFilterPremiumOnly = onlineIsPremiumOnly,
            turnOnPush = turnOnPushNotificationsData,
            modalDialog = highPriorityActions,
            gender = state.gender,
        )
    }
}
