/*
 * Moves a ReadyPhrase into and out of an Android Parcel using Parceler's IdentityCollection, so an
 * instance already written in the same pass goes out as its key only and comes back as the same
 * object. writeToParcel and CREATOR each start a fresh collection and hand off to the static write
 * and read, which must put and take values in one order: identity key, then id, then text.
 */
package com.bratevan.net.models.entities.chat.readyphrases;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wrapper that writes and reads ReadyPhrase for Android Parcels (fragment arguments).
 */
public class ReadyPhrase$$Parcelable
    implements Parcelable, ParcelWrapper<ReadyPhrase>
{

    private ReadyPhrase readyPhrase$$0;
    /**
     * Android calls createFromParcel to rebuild the wrapper; read does the work and the wrapper
     * only holds its result.
     */
    public static final Parcelable.Creator<ReadyPhrase$$Parcelable> CREATOR = new Parcelable.Creator<ReadyPhrase$$Parcelable>() {


        public ReadyPhrase$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ReadyPhrase$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public ReadyPhrase$$Parcelable[] newArray(int size)
        {
            return new ReadyPhrase$$Parcelable[size];
        }

    }
;

    public ReadyPhrase$$Parcelable(ReadyPhrase readyPhrase)
    {
        readyPhrase$$0 = readyPhrase;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(readyPhrase$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ReadyPhrase readyPhrase, Parcel parcel, int flags, IdentityCollection identityCollection)
    {
        // getKey gives -1 for an instance not yet written with this collection; any other value
        // means it went out earlier, so only that key is written and no fields follow.
        int key = identityCollection.getKey(readyPhrase);
        if(key != -1)
        {
            parcel.writeInt(key);
            return;
        } else
        {
            // put assigns the next key, which is written before the fields so read can tell a new
            // instance from a repeat before reading anything else.
            int identity = identityCollection.put(readyPhrase);
            parcel.writeInt(identity);
            parcel.writeString(readyPhrase.id);
            parcel.writeString(readyPhrase.text);
            return;
        }
    }

    public ReadyPhrase getParcel()
    {
        return readyPhrase$$0;
    }

    public static ReadyPhrase read(Parcel parcel, IdentityCollection identityCollection)
    {
        // For a known key, a finished instance is returned as is, while a key still reserved means
        // the instance is being built and refers back to itself, which read can't resolve.
        int identity = parcel.readInt();
        if(identityCollection.containsKey(identity))
        {
            if(identityCollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (ReadyPhrase)identityCollection.get(identity);
        } else
        {
            // The empty object is registered under a reservation before its fields are read, then
            // under the written key, so later references in the same parcel get this same
            // instance.
            int reservation = identityCollection.reserve();
            ReadyPhrase readyPhrase = new ReadyPhrase();
            identityCollection.put(reservation, readyPhrase);
            // id then text, the order write used; if only one side were changed, the text would
            // land in id.
            readyPhrase.id = parcel.readString();
            readyPhrase.text = parcel.readString();
            identityCollection.put(identity, readyPhrase);
            return readyPhrase;
        }
    }
}
