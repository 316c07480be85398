/*
 * Converts a paged chat-message response from the network layer into a PortionMessagesEntity. The
 * alert code, title, message and user-error flag are copied across, the chat status string becomes
 * a ChatRestrictions value, and each message is converted through the injected MessageMapper. A
 * null response, or a ParseException while converting messages, does not throw: it yields an
 * entity with status 106 and a "System error" title. When the status allows only a suggested
 * message, the restrictions mapping also builds a ReadyPhrase from the response.
 */
package com.bratevan.net.models.mappers.chat;

import android.util.Log;

import com.bratevan.net.models.entities.chat.ChatRestrictionsEntity;
import com.bratevan.net.models.entities.chat.MessageEntity;
import com.bratevan.net.models.entities.chat.PortionMessagesEntity;
import com.bratevan.net.models.entities.chat.readyphrases.ReadyPhrase;
import com.bratevan.net.models.network.chat.MessageNetwork;
import com.bratevan.net.models.network.chat.PortionMessagesNetwork;
import com.bratevan.net.models.network.chat.readyphrases.SuggestedMessageNetwork;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import static com.bratevan.net.models.entities.chat.ChatRestrictionsEntity.ChatRestrictions.*;

@Singleton
public class PortionMessagesMapper {

    private static final String LOG_TAG = PortionMessagesMapper.class.getSimpleName();
    /**
     * Converts each MessageNetwork; a ParseException thrown from it is what sends transform into
     * its date-format error branch.
     */
    private final MessageMapper messageMapper;

    @Inject
    public PortionMessagesMapper(MessageMapper messageMapper) {
        this.messageMapper = messageMapper;
    }

    /**
     * Always returns a non-null entity; failures are reported through its status and alert fields
     * rather than as exceptions.
     */
    public PortionMessagesEntity transform(PortionMessagesNetwork portionMessagesNetwork) {
        PortionMessagesEntity portionMessages = new PortionMessagesEntity();

        if (portionMessagesNetwork != null) {
            // The entity translates the raw alert code into its own status value, so the status is
            // not copied verbatim.
            portionMessages.setStatus(portionMessages.getSuitableStatus(portionMessagesNetwork.getAlertCode()));
            portionMessages.setAlertTitle(portionMessagesNetwork.getAlertTitle());
            portionMessages.setAlertMessage(portionMessagesNetwork.getAlertMessage());
            portionMessages.setUserError(portionMessagesNetwork.errorLevelIsUser());

            // Restrictions and the next-page flag are set before the messages are converted, so
            // they stay on the entity even when message parsing fails below.
            ChatRestrictionsEntity chatRestrictions = transformChatRestrictions(portionMessagesNetwork);
            portionMessages.setChatRestrictions(chatRestrictions);
            portionMessages.setNextPage(portionMessagesNetwork.isNextPage());

            List<MessageNetwork> messageNetworkList = portionMessagesNetwork.getMessages();
            try {
                // The list is fully built before it is set, so one unparseable message leaves no
                // messages at all: with three messages where the second has a bad date,
                // setMessages is never called.
                List<MessageEntity> messageList = transform(messageNetworkList);
                portionMessages.setMessages(messageList);
            } catch (ParseException e) {
                e.printStackTrace();
                // These assignments overwrite the status, title and message already copied from
                // the server, so the server's own alert is replaced by the date-format error.
                portionMessages.setStatus(106);
                portionMessages.setAlertTitle("System error");
                portionMessages.setAlertMessage("Invalid message date format");
            }

        } else {
            portionMessages.setStatus(106);
            portionMessages.setAlertTitle("System error");
            portionMessages.setAlertMessage("PortionMessagesNetwork object is null");
        }

        return portionMessages;
    }


    /**
     * Returns a new list in input order, empty for null or empty input; the first message that
     * fails to convert aborts the whole list with ParseException.
     */
    public List<MessageEntity> transform(List<MessageNetwork> messageNetworkList) throws ParseException {

        List<MessageEntity> messageList = new ArrayList<>();

        if (messageNetworkList != null && !messageNetworkList.isEmpty()) {
            for (MessageNetwork message : messageNetworkList) {
                MessageEntity messageEntity = messageMapper.transform(message);
                messageList.add(messageEntity);
            }
        }

        return messageList;
    }


    /**
     * Maps the server's chat status string to one ChatRestrictions value; any status not listed
     * falls to UNDEFINED.
     */
    private ChatRestrictionsEntity transformChatRestrictions(PortionMessagesNetwork portionMessagesNetwork) {
        ChatRestrictionsEntity chatRestrictions = new ChatRestrictionsEntity();
        Log.e(LOG_TAG, "transformChatRestrictions " + portionMessagesNetwork.getChatStatus());

        switch (portionMessagesNetwork.getChatStatus()){
            case "msg_chat_full_access": chatRestrictions.setChatRestrictions(NO_RESTRICTIONS); break;
            case "msg_chat_buy_abonement": chatRestrictions.setChatRestrictions(REQUIRED_SUBSCRIPTION); break;
            case "msg_chat_email_verified": chatRestrictions.setChatRestrictions(REQUIRED_CONFIRMED_EMAIL); break;
            case "msg_chat_only_read": chatRestrictions.setChatRestrictions(ONLY_READ); break;
            case "msg_chat_only_read_buy": chatRestrictions.setChatRestrictions(ONLY_READ_NEED_SUBSCRIPTION); break;
            case "msg_chat_limit_error": chatRestrictions.setChatRestrictions(MESSAGE_LIMIT_REACHED); break;
            // Only this status attaches a ReadyPhrase; if the response carries no suggested
            // message, an empty ReadyPhrase with no id or text is still attached.
            case "msg_chat_suggest_send":
                chatRestrictions.setChatRestrictions(ONLY_SUGGESTED_MESSAGE);
                SuggestedMessageNetwork suggestedMessageNetwork = portionMessagesNetwork.getSuggestedMessageNetwork();
                ReadyPhrase readyPhrase = transform(suggestedMessageNetwork);
                chatRestrictions.setReadyPhrase(readyPhrase);
                break;
            case "msg_member_blocked_by_contact_member": chatRestrictions.setChatRestrictions(BLOCKED_USER); break;
            // The filter type is read in a nested switch, and each outer status accepts only its
            // own filter types: "photo" and "gender" here, "geo" and "dob" under the gift status.
            // For example "geo" arriving with this status ends up as UNDEFINED.
            case "msg_chat_filter":
                switch (portionMessagesNetwork.getFilterType()){
                    case "photo" : chatRestrictions.setChatRestrictions(NOT_SUITABLE_FOR_PHOTO_FILTER); break;
                    case "gender" : chatRestrictions.setChatRestrictions(NOT_SUITABLE_FOR_GENDER_FILTER); break;
                    default: chatRestrictions.setChatRestrictions(UNDEFINED);
                } break;
            case "msg_chat_filter_gift":
                switch (portionMessagesNetwork.getFilterType()){
                    case "geo" : chatRestrictions.setChatRestrictions(NOT_SUITABLE_FOR_GEO_FILTER); break;
                    case "dob" : chatRestrictions.setChatRestrictions(NOT_SUITABLE_FOR_DATE_OF_BIRTHDAY_FILTER); break;
                    default: chatRestrictions.setChatRestrictions(UNDEFINED);
                } break;
            default: chatRestrictions.setChatRestrictions(UNDEFINED);
        }
        // The description parts are copied for every status, including UNDEFINED.
        chatRestrictions.setChatStatusDescription(portionMessagesNetwork.getChatStatusDescription());
        chatRestrictions.setChatStatusDescriptionPart1(portionMessagesNetwork.getChatStatusDescriptionPart1());
        chatRestrictions.setChatStatusDescriptionPart2(portionMessagesNetwork.getChatStatusDescriptionPart2());
        chatRestrictions.setChatStatusDescriptionPart3(portionMessagesNetwork.getChatStatusDescriptionPart3());
        return chatRestrictions;
    }

    /**
     * A null suggested message gives a ReadyPhrase with no id or text set rather than null.
     */
    private ReadyPhrase transform(SuggestedMessageNetwork suggestedMessageNetwork) {
        ReadyPhrase readyPhrase = new ReadyPhrase();
        if(suggestedMessageNetwork != null){
            readyPhrase.setId(suggestedMessageNetwork.getId());
            readyPhrase.setText(suggestedMessageNetwork.getText());
        }
        return readyPhrase;
    }

}
