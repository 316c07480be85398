/*
 * Converts chat messages into display entities. toEntity parses the server date string and derives
 * a clock-time label, a start-of-day timestamp and a day title: today, yesterday, or a formatted
 * date. It then copies ids, text and flags and derives status, direction and type. Direction
 * compares the recipient with the current user's id, and image messages also get size parameters.
 * insertDateInformationInTemplateMessage runs the same date steps with the current time, and all
 * date work uses the device's default time zone and locale.
 */
package com.bratevan.net.models.mappers.chat;

import com.bratevan.net.data.chat.ChatStringResourcesProvider;
import com.bratevan.net.models.entities.chat.ImageParams;
import com.bratevan.net.models.entities.chat.MessageEntity;
import com.bratevan.net.mvp.models.messages.Message;

import com.bratevan.net.data.myprofile.AboutMyProfileData;
import com.bratevan.net.models.network.chat.MessageNetwork;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Singleton;

@Singleton
public class MessageMapper {

    private final ChatStringResourcesProvider resourcesProvider;
    private final AboutMyProfileData myProfileDataSource;

    public MessageMapper(ChatStringResourcesProvider resourcesProvider, AboutMyProfileData myProfileDataSource) {
        this.resourcesProvider = resourcesProvider;
        this.myProfileDataSource = myProfileDataSource;
    }

    /**
     * Truncates to local midnight, so a time of 14:35:20.123 becomes 00:00:00.000 of the same day.
     * All messages from one day share this value.
     */
    private long toDayStartMillis(Date data) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(data);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private Date parseDate(String data) throws ParseException {
        // The trailing z takes a time-zone text after the seconds. A string that does not match
        // throws ParseException, which toEntity passes on to its caller.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz", Locale.getDefault());
        return dateFormat.parse(data);
    }

    private String formatTime(Date date) {
        // A 24-hour clock with no leading zero on the hour, giving 9:05 or 21:05.
        DateFormat dateFormat = new SimpleDateFormat("H:mm", Locale.getDefault());
        return dateFormat.format(date);
    }

    private MessageEntity.MessageStatus getMessageStatus(Message data) {
        // Deletion is checked before editing, so a message that is both deleted and edited gets
        // STATUS_DELETE.
        if (data.isDelete()) {
            return MessageEntity.MessageStatus.STATUS_DELETE;
        } else if (data.isEdited()) {
            return MessageEntity.MessageStatus.STATUS_EDIT;
        } else {
            return MessageEntity.MessageStatus.DEFAULT;
        }
    }

    private MessageEntity.MessageDirection getMessageDirection(Message data) {
        boolean toMe = false;
        // Only the recipient is compared. Any message not addressed to the current user, whoever
        // sent it, counts as OUTGOING.
        if (data.getRecipientId() == myProfileDataSource.getMyUserId()) {
            toMe = true;
        }
        return toMe ? MessageEntity.MessageDirection.INCOMING : MessageEntity.MessageDirection.OUTGOING;
    }

    private MessageEntity.MessageType getMessageType(Message data) {
        if(data.isImage()){
            return MessageEntity.MessageType.IMAGE;
        }else return MessageEntity.MessageType.DEFAULT;
    }

    private void applyShortDateTitle(MessageEntity messageEntity) {

        Calendar now = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        // Calendar.add also moves the year, so on the first day of a year this is the last day of
        // the previous year; that is why both YEAR and DAY_OF_YEAR are compared.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        Calendar entityCalendar = Calendar.getInstance();

        entityCalendar.setTime(messageEntity.getPostDate());

        // Today and yesterday set a string resource id and return; every other day sets formatted
        // text instead. Exactly one of the two setters runs per call.
        if (entityCalendar.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && entityCalendar.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
            messageEntity.setShortDateTitleResId(resourcesProvider.getToday());
            return;
        }

        if (entityCalendar.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
                && entityCalendar.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
            messageEntity.setShortDateTitleResId(resourcesProvider.getYesterday());
            return;
        }

        // The day has no leading zero, the month name is abbreviated in the default locale, and
        // the year has four digits.
        SimpleDateFormat sdf = new SimpleDateFormat("d MMM yyyy", Locale.getDefault());
        String shortDate = sdf.format(messageEntity.getPostDate());

        messageEntity.setShortDateTitle(shortDate);
    }

    private ImageParams mapImageParams(com.bratevan.net.models.network.chat.ImageParams data) {
        ImageParams imageParams = new ImageParams();
        // A null network object leaves an ImageParams with its default values rather than null.
        if (data != null) {
            imageParams.setWidth(data.getWidth());
            imageParams.setHeight(data.getHeight());
            imageParams.setThumbWidth(data.getThumbWidth());
            imageParams.setThumbHeight(data.getThumbHeight());
            // The cast makes this float division, so a 300 by 200 thumbnail gives 1.5 rather than
            // 1. A zero height yields Infinity or NaN, not an exception.
            imageParams.setRatio((float) data.getThumbWidth() / data.getThumbHeight());
            imageParams.setCaching(data.isUseCache());
        }
        return imageParams;
    }

    public MessageEntity toEntity(Message data) throws ParseException {
        MessageEntity messageEntity = new MessageEntity();

        // A null message yields an empty entity rather than null.
        if (data != null) {

            // Parsing runs first, so a bad date aborts the conversion before any field is set.
            Date messageTime = parseDate(data.getDate());
            messageEntity.setPostDate(messageTime);
            messageEntity.setPostDateText(formatTime(messageTime));
            // Derived from the post date set just above, so both fields describe the same moment.
            messageEntity.setDayTimestamp(toDayStartMillis(messageEntity.getPostDate()));

            applyShortDateTitle(messageEntity);

            messageEntity.setMessageId(data.getMsgId());
            messageEntity.setRecipientUserId(data.getRecipientId());
            messageEntity.setSenderUserId(data.getSenderId());
            messageEntity.setViewed(data.isViewed());
            messageEntity.setMessageText((data.getText()));
            messageEntity.setEditTimeout(data.getEditTimeout());
            messageEntity.setMessageStatus(getMessageStatus(data));
            messageEntity.setMessageDirection(getMessageDirection(data));
            MessageEntity.MessageType type = getMessageType(data);
            messageEntity.setMessageType(type);
            // Image parameters are set only for image messages; other types keep whatever the
            // entity holds by default.
            if(type == MessageEntity.MessageType.IMAGE){
                ImageParams params = mapImageParams(data.getImageParams());
                messageEntity.setImageParams(params);
            }

        }
        return messageEntity;
    }

    public MessageEntity transform(MessageNetwork data) throws ParseException {
        // MessageNetwork is accepted by toEntity as a Message, so network data goes through the
        // same mapping.
        return toEntity(data);
    }

    /**
     * A template is dated now, as a server message would be.
     */
    public void insertDateInformationInTemplateMessage(MessageEntity messageEntity) {
        // One Date value feeds every field, so the time label, day timestamp and title all agree.
        Date now = new Date();
        messageEntity.setPostDate(now);
        messageEntity.setPostDateText(formatTime(now));
        messageEntity.setDayTimestamp(toDayStartMillis(now));
        applyShortDateTitle(messageEntity);
    }
}
