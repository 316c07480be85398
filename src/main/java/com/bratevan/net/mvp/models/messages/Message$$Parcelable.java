/*
 * Lets a Message travel in an Android Parcel. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and call the static write and read. Those pass the same collection on to
 * ImageParams$$Parcelable, so the nested image shares one key space with the message. Each Message
 * goes out as an int key, followed by its fields the first time it is seen. read takes them back
 * in exactly that order, so a field added, removed or moved must change in both methods together.
 */
package com.bratevan.net.mvp.models.messages;

import android.os.Parcel;
import android.os.Parcelable;
import com.bratevan.net.models.network.chat.ImageParams;
import com.bratevan.net.models.network.chat.ImageParams$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Flattens a Message into a Parcel; its fields are private, so they are read and set through
 * InjectionUtil. write and read keep the same field order.
 */
public class Message$$Parcelable
    implements Parcelable, ParcelWrapper<Message>
{

    private Message message$$0;
    /**
     * Android looks up this field by the name CREATOR when it unmarshals a Message$$Parcelable.
     */
    public static final android.os.Parcelable.Creator<Message$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Message$$Parcelable>() {

        public Message$$Parcelable createFromParcel(Parcel parcel) {
            return new Message$$Parcelable(Message$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Message$$Parcelable[] newArray(int size) {
            return new Message$$Parcelable[size] ;
        }

    }
    ;

    public Message$$Parcelable(Message message) {
        message$$0 = message;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Message$$Parcelable.write(message$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Message message, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // -1 means this Message is new to this write; otherwise only its earlier key goes out and
        // the fields are not repeated.
        int identity = identityCollection .getKey(message);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt((identityCollection .put(message)));
            // Field names are passed as strings, so renaming a field in Message without changing
            // it here fails only at run time.
            parcel.writeInt(InjectionUtil.getField(int.class, Message.class, message, "msgId"));
            parcel.writeInt(InjectionUtil.getField(int.class, Message.class, message, "senderId"));
            parcel.writeInt(InjectionUtil.getField(int.class, Message.class, message, "recipientId"));
            parcel.writeString(InjectionUtil.getField(String.class, Message.class, message, "msgType"));
            parcel.writeString(InjectionUtil.getField(String.class, Message.class, message, "msgStatus"));
            parcel.writeString(InjectionUtil.getField(String.class, Message.class, message, "text"));
            // The nested ImageParams is written by its own wrapper with the same
            // IdentityCollection, so a repeated instance becomes a key instead of a second copy.
            ImageParams$$Parcelable.write(InjectionUtil.getField(ImageParams.class, Message.class, message, "imageParams"), parcel, flags, identityCollection);
            // date comes after the image block, so read must read the image block before it reads
            // date.
            parcel.writeString(InjectionUtil.getField(String.class, Message.class, message, "date"));
            parcel.writeInt(InjectionUtil.getField(int.class, Message.class, message, "viewed"));
            parcel.writeInt(InjectionUtil.getField(int.class, Message.class, message, "editTimeout"));
        }
    }

    public int describeContents() {
        return 0;
    }

    public Message getParcel() {
        return message$$0;
    }

    public static Message read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel .readInt();
        // A key already seen returns the same Message instance, so references that were shared
        // before writing stay shared after reading.
        if (identityCollection .containsKey(identity)) {
            // A reserved key marks a slot whose object is not yet built; reaching one means the
            // data loops back into it, so read throws.
            if (identityCollection .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Message) identityCollection .get(identity));
        } else {
            // The empty Message is put under a reserved slot before any field is read, so a nested
            // read that meets its key sees it in the collection.
            int reservedIdentity = identityCollection .reserve();
            Message message = new Message();
            identityCollection .put(reservedIdentity, message);
            InjectionUtil.setField(Message.class, message, "msgId", parcel.readInt());
            InjectionUtil.setField(Message.class, message, "senderId", parcel.readInt());
            InjectionUtil.setField(Message.class, message, "recipientId", parcel.readInt());
            InjectionUtil.setField(Message.class, message, "msgType", parcel.readString());
            InjectionUtil.setField(Message.class, message, "msgStatus", parcel.readString());
            InjectionUtil.setField(Message.class, message, "text", parcel.readString());
            // ImageParams$$Parcelable.read consumes exactly what its write produced, so the next
            // readString returns the date.
            InjectionUtil.setField(Message.class, message, "imageParams", ImageParams$$Parcelable.read(parcel, identityCollection));
            InjectionUtil.setField(Message.class, message, "date", parcel.readString());
            InjectionUtil.setField(Message.class, message, "viewed", parcel.readInt());
            InjectionUtil.setField(Message.class, message, "editTimeout", parcel.readInt());
            // Stores the finished Message under the key taken from the parcel, so later repeats of
            // that key resolve to this instance.
            identityCollection .put(identity, message);
            return message;
        }
    }
}
