/*
 * Writes a MessageEntity into an Android Parcel and reads it back through Parceler, field by field
 * in one fixed order that both sides must share. An identity int comes first, so an object already
 * written in the same parcel is sent as that key alone. The nested ImageParams is written in line
 * through ImageParams$$Parcelable with the same IdentityCollection, so the message and its image
 * size share one identity table. Enums travel as their names, and postDate travels as a
 * Java-serialized value.
 */
package com.bratevan.net.models.entities.chat;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wrapper that writes and reads MessageEntity for Android Parcels: ChatActivity hands a template
 * image message to ChatUploadImageService with it.
 */
public class MessageEntity$$Parcelable
    implements Parcelable, ParcelWrapper<MessageEntity>
{

    private MessageEntity messageEntity$$0;
    public static final Parcelable.Creator<MessageEntity$$Parcelable> CREATOR = new Parcelable.Creator<MessageEntity$$Parcelable>() {


        // Each parcel gets a new IdentityCollection here, which read fills as it builds the
        // message and its nested image params.
        public MessageEntity$$Parcelable createFromParcel(Parcel parcel)
        {
            return new MessageEntity$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public MessageEntity$$Parcelable[] newArray(int size)
        {
            return new MessageEntity$$Parcelable[size];
        }

    }
;

    public MessageEntity$$Parcelable(MessageEntity messageEntity)
    {
        messageEntity$$0 = messageEntity;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // The write side also starts its own IdentityCollection per parcel. Keys written here
        // therefore only mean something to a read of this same parcel.
        write(messageEntity$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes either a back-reference key or the identity followed by all 25 fields. Any field
     * added to MessageEntity must be added here and in read at the same position, or every later
     * field would be read from the wrong place.
     */
    public static void write(MessageEntity messageEntity, Parcel parcel, int flags, IdentityCollection identityCollection)
    {
        int key = identityCollection.getKey(messageEntity);
        if(key != -1)
        {
            parcel.writeInt(key);
            return;
        } else
        {
            int identity = identityCollection.put(messageEntity);
            // The identity goes first so read can tell a new object from a back-reference before
            // reading anything else.
            parcel.writeInt(identity);
            parcel.writeLong(messageEntity.id);
            parcel.writeInt(messageEntity.messageId);
            parcel.writeInt(messageEntity.senderUserId);
            parcel.writeInt(messageEntity.recipientUserId);
            parcel.writeString(messageEntity.messageText);
            // Each enum goes as its name() and a null enum as a null string. read maps the name
            // back with Enum.valueOf, so renaming a constant breaks reading a parcel written with
            // the old name.
            parcel.writeString(messageEntity.messageType == null ? null : messageEntity.messageType.name());
            parcel.writeString(messageEntity.messageDirection == null ? null : messageEntity.messageDirection.name());
            parcel.writeString(messageEntity.messageStatus == null ? null : messageEntity.messageStatus.name());
            // Booleans go as 1 or 0, and read counts only 1 as true.
            parcel.writeInt(messageEntity.viewed ? 1 : 0);
            parcel.writeInt(messageEntity.editTimeout);
            // postDate goes through Java serialization, which also carries null; read casts the
            // result back to java.util.Date.
            parcel.writeSerializable(messageEntity.postDate);
            parcel.writeString(messageEntity.postDateText);
            parcel.writeLong(messageEntity.dayTimestamp);
            parcel.writeInt(messageEntity.shortDateTitleResId);
            parcel.writeString(messageEntity.shortDateTitle);
            // The image params are written at this exact point with the shared IdentityCollection,
            // so read must call ImageParams$$Parcelable.read at the same place.
            ImageParams$$Parcelable.write(messageEntity.imageParams, parcel, flags, identityCollection);
            parcel.writeString(messageEntity.thumbImageUrl);
            parcel.writeString(messageEntity.fullImageUrl);
            parcel.writeString(messageEntity.blurThumbImageUrl);
            parcel.writeInt(messageEntity.template ? 1 : 0);
            parcel.writeString(messageEntity.templateStatus == null ? null : messageEntity.templateStatus.name());
            parcel.writeString(messageEntity.templateImageAbsolutePath);
            parcel.writeString(messageEntity.errorMessage);
            parcel.writeInt(messageEntity.suggested ? 1 : 0);
            // The last field written. read stops after the matching readInt, so nothing may follow
            // here without a matching read.
            parcel.writeInt(messageEntity.suggestedMessageId);
            return;
        }
    }

    public MessageEntity getParcel()
    {
        return messageEntity$$0;
    }

    public static MessageEntity read(Parcel parcel, IdentityCollection identityCollection)
    {
        int identity = parcel.readInt();
        // An identity already in the collection was read earlier in this parcel, or is still being
        // read. Only a completed one is returned; a reserved one throws.
        if(identityCollection.containsKey(identity))
        {
            if(identityCollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (MessageEntity)identityCollection.get(identity);
        } else
        {
            // The empty message is reserved before its fields are read, so the nested ImageParams
            // read below sees this message as in progress.
            int reservation = identityCollection.reserve();
            MessageEntity messageEntity = new MessageEntity();
            identityCollection.put(reservation, messageEntity);
            messageEntity.id = parcel.readLong();
            messageEntity.messageId = parcel.readInt();
            messageEntity.senderUserId = parcel.readInt();
            messageEntity.recipientUserId = parcel.readInt();
            messageEntity.messageText = parcel.readString();
            String messageTypeName = parcel.readString();
            // A name with no matching MessageType constant makes Enum.valueOf throw
            // IllegalArgumentException, and reading stops there.
            messageEntity.messageType = messageTypeName == null ? null : Enum.valueOf(MessageEntity.MessageType.class, messageTypeName);
            String messageDirectionName = parcel.readString();
            messageEntity.messageDirection = messageDirectionName == null ? null : Enum.valueOf(MessageEntity.MessageDirection.class, messageDirectionName);
            String messageStatusName = parcel.readString();
            messageEntity.messageStatus = messageStatusName == null ? null : Enum.valueOf(MessageEntity.MessageStatus.class, messageStatusName);
            messageEntity.viewed = parcel.readInt() == 1;
            messageEntity.editTimeout = parcel.readInt();
            // readSerializable returns whatever was written at this point; a null postDate comes
            // back as null.
            messageEntity.postDate = (java.util.Date) parcel.readSerializable();
            messageEntity.postDateText = parcel.readString();
            messageEntity.dayTimestamp = parcel.readLong();
            messageEntity.shortDateTitleResId = parcel.readInt();
            messageEntity.shortDateTitle = parcel.readString();
            // Reads the nested ImageParams from the same IdentityCollection, so a key written for
            // it resolves to the instance read earlier in this parcel.
            messageEntity.imageParams = ImageParams$$Parcelable.read(parcel, identityCollection);
            messageEntity.thumbImageUrl = parcel.readString();
            messageEntity.fullImageUrl = parcel.readString();
            messageEntity.blurThumbImageUrl = parcel.readString();
            messageEntity.template = parcel.readInt() == 1;
            String templateStatusName = parcel.readString();
            messageEntity.templateStatus = templateStatusName == null ? null : Enum.valueOf(MessageEntity.TemplateStatus.class, templateStatusName);
            messageEntity.templateImageAbsolutePath = parcel.readString();
            messageEntity.errorMessage = parcel.readString();
            messageEntity.suggested = parcel.readInt() == 1;
            messageEntity.suggestedMessageId = parcel.readInt();
            // Registered under its written identity only after every field is set, so any later
            // reference in this parcel returns this complete message.
            identityCollection.put(identity, messageEntity);
            return messageEntity;
        }
    }
}
