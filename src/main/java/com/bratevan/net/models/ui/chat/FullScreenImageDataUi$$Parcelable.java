/*
 * Carries one FullScreenImageDataUi across an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel each open a new IdentityCollection and hand off to the static write and
 * read, which move the five fields in one fixed order. Every object is prefixed by an int
 * identity, so an instance seen again within the same collection is written as that identity alone
 * and read back as the same object.
 */
package com.bratevan.net.models.ui.chat;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wrapper that writes and reads FullScreenImageDataUi for Android Parcels (FullScreenImageActivity_ extra).
 */
public class FullScreenImageDataUi$$Parcelable
    implements Parcelable, ParcelWrapper<FullScreenImageDataUi>
{

    private FullScreenImageDataUi fullScreenImageDataUi$$0;
    public static final Parcelable.Creator<FullScreenImageDataUi$$Parcelable> CREATOR = new Parcelable.Creator<FullScreenImageDataUi$$Parcelable>() {


        public FullScreenImageDataUi$$Parcelable createFromParcel(Parcel parcel)
        {
            // A fresh IdentityCollection for each parcel means identities never carry over from
            // one parcel to another.
            return new FullScreenImageDataUi$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public FullScreenImageDataUi$$Parcelable[] newArray(int size)
        {
            return new FullScreenImageDataUi$$Parcelable[size];
        }

    }
;

    public FullScreenImageDataUi$$Parcelable(FullScreenImageDataUi fullScreenImageDataUi)
    {
        fullScreenImageDataUi$$0 = fullScreenImageDataUi;
    }

    public int describeContents()
    {
        // 0: nothing written here is a file descriptor or other special object.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(fullScreenImageDataUi$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(FullScreenImageDataUi fullScreenImageDataUi, Parcel parcel, int flags, IdentityCollection identityCollection)
    {
        // getKey gives -1 for an instance not yet written in this collection; any other key means
        // it was written before, so only the key goes out.
        int key = identityCollection.getKey(fullScreenImageDataUi);
        if(key != -1)
        {
            parcel.writeInt(key);
            return;
        } else
        {
            int identity = identityCollection.put(fullScreenImageDataUi);
            parcel.writeInt(identity);
            // Parcels carry no field names: read must take url, transitionName, width, height and
            // ratio in exactly this order, or values shift between fields.
            parcel.writeString(fullScreenImageDataUi.url);
            parcel.writeString(fullScreenImageDataUi.transitionName);
            parcel.writeInt(fullScreenImageDataUi.width);
            parcel.writeInt(fullScreenImageDataUi.height);
            parcel.writeFloat(fullScreenImageDataUi.ratio);
            return;
        }
    }

    public FullScreenImageDataUi getParcel()
    {
        return fullScreenImageDataUi$$0;
    }

    public static FullScreenImageDataUi read(Parcel parcel, IdentityCollection identityCollection)
    {
        int identity = parcel.readInt();
        if(identityCollection.containsKey(identity))
        {
            // A reserved identity belongs to an object still being built, so returning it would
            // hand out an unfinished instance; read stops with an exception instead.
            if(identityCollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (FullScreenImageDataUi)identityCollection.get(identity);
        } else
        {
            // Reserving the slot and filling it before the fields are read lets a nested reference
            // to this object resolve to it instead of looping.
            int reservation = identityCollection.reserve();
            FullScreenImageDataUi fullScreenImageDataUi = new FullScreenImageDataUi();
            identityCollection.put(reservation, fullScreenImageDataUi);
            fullScreenImageDataUi.url = parcel.readString();
            fullScreenImageDataUi.transitionName = parcel.readString();
            fullScreenImageDataUi.width = parcel.readInt();
            fullScreenImageDataUi.height = parcel.readInt();
            fullScreenImageDataUi.ratio = parcel.readFloat();
            // Registering under the identity from the stream lets later occurrences of that
            // identity return this instance.
            identityCollection.put(identity, fullScreenImageDataUi);
            return fullScreenImageDataUi;
        }
    }
}
