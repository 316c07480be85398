/*
 * Turns one fetched portion of chat messages, plus its chat restriction, into the screen model
 * GetPortionMessageUi. transform maps the messages through MessageUiMapper and copies the paging
 * and image-access flags. It then switches on the restriction kind to pick a UI type and builds at
 * most one matching sub-model with one of the private helpers. The helpers read texts from
 * ChatRestrictionsEntity and take title, button and logo resource ids from
 * ChatRestrictionsResourcesProvider. The instance holds no mutable state of its own, so calls do
 * not depend on each other.
 */
package com.bratevan.net.models.mappers.chat;

import android.util.Log;

import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.data.chat.ChatRestrictionsResourcesProvider;
import com.bratevan.net.models.entities.chat.ChatRestrictionsEntity;
import com.bratevan.net.models.entities.chat.PortionMessagesEntity;
import com.bratevan.net.models.entities.chat.images.ImageMessagesAccessStatusEntity;
import com.bratevan.net.models.ui.chat.ChatCommonRestrictionsUi;
import com.bratevan.net.models.ui.chat.ChatEmailVerificationRestrictionUi;
import com.bratevan.net.models.ui.chat.ChatOnlyReadRestrictionUi;
import com.bratevan.net.models.ui.chat.ChatReadyPhraseRestrictionUi;
import com.bratevan.net.models.ui.chat.GetPortionMessageUi;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Scoped as a singleton for injection; both collaborators are set once in the constructor and only
 * read afterwards.
 */
@Singleton
public class ChatRestrictionsUiMapper {

    private static final String LOG_TAG = ChatRestrictionsUiMapper.class.getSimpleName();

    private final MessageUiMapper messageUiMapper;
    private final ChatRestrictionsResourcesProvider resourcesProvider;

    @Inject
    public ChatRestrictionsUiMapper(MessageUiMapper messageUiMapper,
                                    ChatRestrictionsResourcesProvider resourcesProvider) {
        this.messageUiMapper = messageUiMapper;
        this.resourcesProvider = resourcesProvider;
    }

    /**
     * Builds the UI model for one page of messages; loadingImagesAccessibility is passed on to
     * MessageUiMapper as its isAvailableImages argument, and isSubscribedUser matters only for the
     * REQUIRED_SUBSCRIPTION action button title. Example: an ONLY_READ entity with an empty
     * message list and no next page gives type ONLY_READY_RESTRICTION, missingMessages true,
     * moreMessages false and a ChatOnlyReadRestrictionUi carrying the status description.
     */
    public GetPortionMessageUi transform(PortionMessagesEntity portionMessagesEntity,
                                         boolean loadingImagesAccessibility,
                                         boolean isSubscribedUser) {

        // The image-message permission comes from a static accessor on BrateVanApplication_, not
        // from the arguments, so the result also depends on that shared state.
        boolean isAllowImageMessages = BrateVanApplication_.getUserCommand().isAllowImageMessages();

        ChatRestrictionsEntity restrictionsEntity = portionMessagesEntity.getChatRestrictions();

        GetPortionMessageUi getPortionMessageUi = new GetPortionMessageUi();
        getPortionMessageUi.setMessageUiList(messageUiMapper.transform(
                portionMessagesEntity.getMessages(),
                isAllowImageMessages,
                loadingImagesAccessibility));

        // missingMessages is true when the entity's message list is null or empty, and false when
        // it holds at least one message.
        getPortionMessageUi.setMissingMessages(portionMessagesEntity.getMessages() == null ||
                portionMessagesEntity.getMessages().isEmpty());
        getPortionMessageUi.setMoreMessages(portionMessagesEntity.isNextPage());

        // The image permission flag is written only when the entity carries an access status;
        // otherwise the value GetPortionMessageUi already holds stays. Only Access.ALLOWED maps to
        // true, and every other access value maps to false.
        if(portionMessagesEntity.getImageMessagesAccessStatus() != null) {
            ImageMessagesAccessStatusEntity imageMessagesAccessStatusEntity =
                    portionMessagesEntity.getImageMessagesAccessStatus();
            Log.e(LOG_TAG, imageMessagesAccessStatusEntity.getAccess().toString());
            getPortionMessageUi.setImageMessagesAllowed(
                    imageMessagesAccessStatusEntity.getAccess() ==
                            ImageMessagesAccessStatusEntity.Access.ALLOWED);
        }

        // Each restriction kind sets the UI type and fills only the sub-model that type needs; the
        // other sub-model fields are not touched, and NO_RESTRICTIONS fills none.
        switch (restrictionsEntity.getChatRestrictions()) {
            case NO_RESTRICTIONS:
                getPortionMessageUi.setType(GetPortionMessageUi.Type.NO_RESTRICTION);
                break;

            case ONLY_READ:
                getPortionMessageUi.setType(GetPortionMessageUi.Type.ONLY_READY_RESTRICTION);
                getPortionMessageUi.setChatOnlyReadRestrictionUi(
                        onlyReadRestrictionTransform(restrictionsEntity));
                break;

            // Uses the same read-only sub-model as ONLY_READ; only the type value tells the two
            // cases apart.
            case ONLY_READ_NEED_SUBSCRIPTION:
                getPortionMessageUi.setType(GetPortionMessageUi
                        .Type.ONLY_READY_REQUIRED_SUBSCRIPTION_RESTRICTION);
                getPortionMessageUi.setChatOnlyReadRestrictionUi(
                        onlyReadRestrictionTransform(restrictionsEntity));
                break;

            // These seven kinds share the COMMON_RESTRICTION type; restrictionTransform picks
            // their per-kind title, button and logo resources.
            case NOT_SUITABLE_FOR_GEO_FILTER:
            case NOT_SUITABLE_FOR_DATE_OF_BIRTHDAY_FILTER:
            case NOT_SUITABLE_FOR_GENDER_FILTER:
            case NOT_SUITABLE_FOR_PHOTO_FILTER:
            case BLOCKED_USER:
            case REQUIRED_SUBSCRIPTION:
            case MESSAGE_LIMIT_REACHED:
                getPortionMessageUi.setType(GetPortionMessageUi.Type.COMMON_RESTRICTION);
                getPortionMessageUi.setChatRestrictionsUi(
                        restrictionTransform(restrictionsEntity, isSubscribedUser));
                break;

            // This kind carries a three-part description instead of a single text, so it gets its
            // own sub-model.
            case REQUIRED_CONFIRMED_EMAIL:
                getPortionMessageUi.setType(GetPortionMessageUi
                        .Type.REQUIRED_EMAIL_VERIFICATION_RESTRICTION);
                getPortionMessageUi.setEmailVerificationUi(emailVerificationTransform(restrictionsEntity));
                break;

            case ONLY_SUGGESTED_MESSAGE:
                getPortionMessageUi.setType(GetPortionMessageUi.Type.READY_PHRASE_RESTRICTION);
                getPortionMessageUi.setChatReadyPhraseRestrictionUi(
                        chatReadyPhraseRestrictionTransform(restrictionsEntity));
                break;
        }

        return getPortionMessageUi;
    }

    /**
     * Builds the shared card for the seven COMMON_RESTRICTION kinds. The restriction value and
     * status description are copied for every kind, then resource ids are added per kind. Fields a
     * case does not set keep whatever ChatCommonRestrictionsUi starts with: the gender and
     * message-limit cases set no action button title, and only REQUIRED_SUBSCRIPTION sets a button
     * icon.
     */
    private ChatCommonRestrictionsUi restrictionTransform(ChatRestrictionsEntity chatRestrictionsEntity,
                                                          boolean isSubscribedUser) {

        ChatCommonRestrictionsUi chatRestrictionsUi = new ChatCommonRestrictionsUi();
        chatRestrictionsUi.setChatRestriction(chatRestrictionsEntity.getChatRestrictions());
        chatRestrictionsUi.setMainMessageText(chatRestrictionsEntity.getChatStatusDescription());

        switch (chatRestrictionsEntity.getChatRestrictions()) {
            // Date-of-birth and geo filters share one set of title, button and logo resources.
            case NOT_SUITABLE_FOR_DATE_OF_BIRTHDAY_FILTER:
            case NOT_SUITABLE_FOR_GEO_FILTER:
                chatRestrictionsUi.setMainTitleResId(resourcesProvider
                        .getNotSuitableForGeoAndDobFilterMainTitleResId());
                chatRestrictionsUi.setActionButtonTitleResId(resourcesProvider
                        .getNotSuitableForGeoAndDobFilterActionButtonTitleResId());
                chatRestrictionsUi.setStatusLogoDrawableResId(resourcesProvider
                        .getNotSuitableForGeoAndDobFilterLogoDrawableResId());
                break;

            case NOT_SUITABLE_FOR_GENDER_FILTER:
                chatRestrictionsUi.setMainTitleResId(resourcesProvider
                        .getNotSuitableForGenderFilterMainTitleResId());
                chatRestrictionsUi.setStatusLogoDrawableResId(resourcesProvider
                        .getNotSuitableForGenderFilterLogoDrawableResId());
                break;

            case NOT_SUITABLE_FOR_PHOTO_FILTER:
                chatRestrictionsUi.setMainTitleResId(resourcesProvider
                        .getNotSuitableForPhotoFilterMainTitleResId());
                chatRestrictionsUi.setActionButtonTitleResId(resourcesProvider
                        .getNotSuitableForPhotoFilterActionButtonTitleResId());
                chatRestrictionsUi.setStatusLogoDrawableResId(resourcesProvider
                        .getNotSuitableForPhotoFilterLogoDrawableResId());
                break;

            case BLOCKED_USER:
                chatRestrictionsUi.setMainTitleResId(resourcesProvider
                        .getBlockedUserMainTitleResId());
                chatRestrictionsUi.setActionButtonTitleResId(resourcesProvider
                        .getBlockedUserActionButtonTitleResId());
                chatRestrictionsUi.setStatusLogoDrawableResId(resourcesProvider
                        .getBlockedUserLogoDrawableResId());
                break;

            case REQUIRED_SUBSCRIPTION:
                chatRestrictionsUi.setMainTitleResId(resourcesProvider
                        .getRequiredSubscriptionMainTitleResId());
                // This button title is the only place isSubscribedUser is used; the provider picks
                // the title id from it.
                chatRestrictionsUi.setActionButtonTitleResId(resourcesProvider
                        .getRequiredSubscriptionActionButtonTitleResId(isSubscribedUser));
                chatRestrictionsUi.setActionButtonIconResId(resourcesProvider
                        .geRequiredSubscriptionActionButtonIconResId());
                chatRestrictionsUi.setStatusLogoDrawableResId(resourcesProvider
                        .getRequiredSubscriptionLogoDrawableResId());
                break;

            case MESSAGE_LIMIT_REACHED:
                chatRestrictionsUi.setMainTitleResId(resourcesProvider
                        .getMessageLimitReachedMainTitleResId());
                chatRestrictionsUi.setStatusLogoDrawableResId(resourcesProvider
                        .getMessageLimitReachedLogoDrawableResId());
                break;

            default:
        }

        return chatRestrictionsUi;
    }

    /**
     * The three description parts go to the top, middle and bottom texts in that order; the title
     * and logo ids come from the provider and do not depend on the entity.
     */
    private ChatEmailVerificationRestrictionUi emailVerificationTransform(ChatRestrictionsEntity restrictionsEntity) {
        ChatEmailVerificationRestrictionUi emailVerificationRestrictionUi = new ChatEmailVerificationRestrictionUi();
        emailVerificationRestrictionUi.setMainTitleResId(resourcesProvider
                .getRequiredConfirmedEmailMainTitleResId());
        emailVerificationRestrictionUi.setStatusLogoDrawableResId(resourcesProvider
                .getRequiredConfirmedEmailLogoDrawableResId());
        emailVerificationRestrictionUi.setTopMessageText(restrictionsEntity.getChatStatusDescriptionPart1());
        emailVerificationRestrictionUi.setMiddleMessageText(restrictionsEntity.getChatStatusDescriptionPart2());
        emailVerificationRestrictionUi.setBottomMessageText(restrictionsEntity.getChatStatusDescriptionPart3());
        return emailVerificationRestrictionUi;
    }

    /**
     * Only the status description is carried; both ONLY_READ and ONLY_READ_NEED_SUBSCRIPTION use
     * this.
     */
    private ChatOnlyReadRestrictionUi onlyReadRestrictionTransform(ChatRestrictionsEntity chatRestrictionsEntity) {
        ChatOnlyReadRestrictionUi chatOnlyReadRestrictionUi = new ChatOnlyReadRestrictionUi();
        chatOnlyReadRestrictionUi.setMainMessageText(chatRestrictionsEntity.getChatStatusDescription());
        return chatOnlyReadRestrictionUi;
    }

    /**
     * The status description becomes the alert message, and the entity's ready phrase is copied as
     * is.
     */
    private ChatReadyPhraseRestrictionUi chatReadyPhraseRestrictionTransform(
            ChatRestrictionsEntity chatRestrictionsEntity) {

        ChatReadyPhraseRestrictionUi chatReadyPhraseRestriction = new ChatReadyPhraseRestrictionUi();

        chatReadyPhraseRestriction.setAlertMessage(chatRestrictionsEntity.getChatStatusDescription());
        chatReadyPhraseRestriction.setReadyPhrase(chatRestrictionsEntity.getReadyPhrase());
        return chatReadyPhraseRestriction;
    }

}
