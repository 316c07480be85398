/*
 * Moves a MessagePermissionModel through an Android Parcel. write emits an identity key, hands
 * suggestedMessage to its own write with the shared IdentityCollection, then writes a run of
 * strings, a boolean as an int, and more strings. read consumes exactly that sequence to fill a
 * new instance. Because the map is shared with the nested call, an object met twice in one pass is
 * written once and restored as one instance.
 */
package com.bratevan.net.mvp.models.messages;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("all")
public class MessagePermissionModel$$Parcelable
    implements Parcelable, ParcelWrapper<MessagePermissionModel>
{

    /**
     * Each unparcel begins with an empty identity map, so keys apply only within one parcel.
     */
    public final static Parcelable.Creator<MessagePermissionModel$$Parcelable> CREATOR = new Parcelable.Creator<MessagePermissionModel$$Parcelable>() {


        public MessagePermissionModel$$Parcelable createFromParcel(Parcel parcel) {
            return new MessagePermissionModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public MessagePermissionModel$$Parcelable[] newArray(int size) {
            return new MessagePermissionModel$$Parcelable[size] ;
        }

    }
    ;
    private MessagePermissionModel messagePermissionModel$$0;

    public MessagePermissionModel$$Parcelable(MessagePermissionModel messagePermissionModel$$2) {
        messagePermissionModel$$0 = messagePermissionModel$$2;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(messagePermissionModel$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * When getKey finds the instance (any result but -1), only its key is written and the fields
     * are skipped.
     */
    public static void write(MessagePermissionModel messagePermissionModel$$2, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = (identityMap$$0 .getKey(messagePermissionModel$$2));
        if ((identity$$0 != -1)) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt((identityMap$$0 .put(messagePermissionModel$$2)));
            // suggestedMessage is written first, and read consumes it at the same point with the
            // same map.
            SuggestedMessage$$Parcelable.write (messagePermissionModel$$2 .suggestedMessage, parcel$$1 , flags$$0, identityMap$$0);
            parcel$$1 .writeString(messagePermissionModel$$2 .chatStatus);
            // The order here (Part3, Part1, Part2) must match read exactly; every value is a
            // string, so a mismatch would not fail but would silently put text in the wrong
            // fields.
            parcel$$1 .writeString(messagePermissionModel$$2 .chatStatusDescriptionPart3);
            parcel$$1 .writeString(messagePermissionModel$$2 .chatStatusDescriptionPart1);
            parcel$$1 .writeString(messagePermissionModel$$2 .chatStatusDescriptionPart2);
            parcel$$1 .writeString(messagePermissionModel$$2 .changeEmailUrl);
            parcel$$1 .writeString(messagePermissionModel$$2 .filterType);
            parcel$$1 .writeString(messagePermissionModel$$2 .chatStatusDescription);
            parcel$$1 .writeString(messagePermissionModel$$2 .alertMessage);
            parcel$$1 .writeString(messagePermissionModel$$2 .alertCode);
            // Stored as 1 or 0.
            parcel$$1 .writeInt(((messagePermissionModel$$2 .nextPage)?1 :0));
            parcel$$1 .writeString(messagePermissionModel$$2 .alertTitle);
            parcel$$1 .writeString(messagePermissionModel$$2 .errorLevel);
        }
    }

    public MessagePermissionModel getParcel() {
        return messagePermissionModel$$0;
    }

    public int describeContents() {
        return  0;
    }

    /**
     * Must mirror write's sequence value for value; adding or moving a field on one side only
     * shifts every later read.
     */
    public static MessagePermissionModel read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
        int identity$$2 = parcel$$2 .readInt();
        // A known identity returns the instance already rebuilt in this parcel; a reserved entry
        // is still being built, which is reported as a loop.
        if (identityMap$$2 .containsKey(identity$$2)) {
            if ((identityMap$$2 .isReserved(identity$$2))) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((MessagePermissionModel) identityMap$$2 .get(identity$$2));
        } else {
            // The empty model is registered under a reserved key before any nested read runs, and
            // is stored under the parcel's identity only once all fields are set.
            int key$$0 = (identityMap$$2 .reserve());
            MessagePermissionModel messagePermissionModel$$3 = new MessagePermissionModel();
            identityMap$$2 .put(key$$0, messagePermissionModel$$3);
            // The nested read shares this map, so keys written during the nested write resolve to
            // the same instances here.
            messagePermissionModel$$3 .suggestedMessage = SuggestedMessage$$Parcelable.read(parcel$$2, identityMap$$2);
            messagePermissionModel$$3 .chatStatus = parcel$$2 .readString();
            messagePermissionModel$$3 .chatStatusDescriptionPart3 = parcel$$2 .readString();
            messagePermissionModel$$3 .chatStatusDescriptionPart1 = parcel$$2 .readString();
            messagePermissionModel$$3 .chatStatusDescriptionPart2 = parcel$$2 .readString();
            messagePermissionModel$$3 .changeEmailUrl = parcel$$2 .readString();
            messagePermissionModel$$3 .filterType = parcel$$2 .readString();
            messagePermissionModel$$3 .chatStatusDescription = parcel$$2 .readString();
            messagePermissionModel$$3 .alertMessage = parcel$$2 .readString();
            messagePermissionModel$$3 .alertCode = parcel$$2 .readString();
            // Only 1 reads back as true; any other int gives false.
            messagePermissionModel$$3 .nextPage = (((parcel$$2 .readInt() == 1)?true :false));
            messagePermissionModel$$3 .alertTitle = parcel$$2 .readString();
            messagePermissionModel$$3 .errorLevel = parcel$$2 .readString();
            // Lets later references to this identity in the same parcel return this instance.
            identityMap$$2 .put(identity$$2, messagePermissionModel$$3);
            return messagePermissionModel$$3;
        }
    }

}
