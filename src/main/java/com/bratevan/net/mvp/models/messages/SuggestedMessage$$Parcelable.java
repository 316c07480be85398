/*
 * Lets a SuggestedMessage travel in an Android Parcel as an int key followed, on its first
 * occurrence, by its id and text strings. writeToParcel and CREATOR each start a new
 * IdentityCollection and delegate to the static write and read. The static methods take the
 * collection as an argument, so one key space can cover a whole object graph. read consumes the
 * parcel in the same order write fills it.
 */
package com.bratevan.net.mvp.models.messages;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wrapper that writes and reads SuggestedMessage for Android Parcels (fragment arguments, MessagePermissionModel).
 */
public class SuggestedMessage$$Parcelable
    implements Parcelable, ParcelWrapper<SuggestedMessage>
{

    private SuggestedMessage suggestedMessage$$0;
    /**
     * Android looks up this field by the name CREATOR to rebuild the wrapper from a Parcel.
     */
    public static final Parcelable.Creator<SuggestedMessage$$Parcelable> CREATOR = new Parcelable.Creator<SuggestedMessage$$Parcelable>() {


        public SuggestedMessage$$Parcelable createFromParcel(Parcel parcel)
        {
            return new SuggestedMessage$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public SuggestedMessage$$Parcelable[] newArray(int size)
        {
            return new SuggestedMessage$$Parcelable[size];
        }

    }
;

    public SuggestedMessage$$Parcelable(SuggestedMessage suggestedMessage)
    {
        suggestedMessage$$0 = suggestedMessage;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(suggestedMessage$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(SuggestedMessage suggestedMessage, Parcel parcel, int flags, IdentityCollection identityCollection)
    {
        // getKey returns -1 for an object not yet written in this pass; any other key alone marks
        // a repeat.
        int key = identityCollection.getKey(suggestedMessage);
        if(key != -1)
        {
            parcel.writeInt(key);
            return;
        } else
        {
            // put assigns the next key and remembers the object, so a second write of the same
            // instance writes only this key.
            int identity = identityCollection.put(suggestedMessage);
            parcel.writeInt(identity);
            // Parcel.writeString accepts null, so a null id or text is written and reads back as
            // null.
            parcel.writeString(suggestedMessage.id);
            parcel.writeString(suggestedMessage.text);
            return;
        }
    }

    public SuggestedMessage getParcel()
    {
        return suggestedMessage$$0;
    }

    public static SuggestedMessage read(Parcel parcel, IdentityCollection identityCollection)
    {
        int identity = parcel.readInt();
        if(identityCollection.containsKey(identity))
        {
            // A reserved key means the instance is still being built, so read throws rather than
            // return a half-filled object.
            if(identityCollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (SuggestedMessage)identityCollection.get(identity);
        } else
        {
            // Reserve a slot, store the empty object, fill id then text, and store it again under
            // the parcel key, so later repeats get this same instance.
            int reservation = identityCollection.reserve();
            SuggestedMessage suggestedMessage = new SuggestedMessage();
            identityCollection.put(reservation, suggestedMessage);
            suggestedMessage.id = parcel.readString();
            suggestedMessage.text = parcel.readString();
            identityCollection.put(identity, suggestedMessage);
            return suggestedMessage;
        }
    }
}
