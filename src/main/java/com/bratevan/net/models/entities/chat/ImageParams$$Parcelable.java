/*
 * Writes an ImageParams into an Android Parcel and reads it back through Parceler, which is also
 * how MessageEntity$$Parcelable carries a message's image size. write and read must keep the same
 * order: an identity int, then width, height, thumbWidth, thumbHeight, ratio and the caching flag.
 * The IdentityCollection passed through both lets an object already written in the same parcel go
 * out as a key only, and come back as the same instance.
 */
package com.bratevan.net.models.entities.chat;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wrapper that writes and reads ImageParams for Android Parcels, field by field in a fixed order.
 */
public class ImageParams$$Parcelable
    implements Parcelable, ParcelWrapper<ImageParams>
{

    private ImageParams imageParams$$0;
    public static final Parcelable.Creator<ImageParams$$Parcelable> CREATOR = new Parcelable.Creator<ImageParams$$Parcelable>() {


        public ImageParams$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each top-level read starts a fresh IdentityCollection, so identity keys only match
            // within one parcel.
            return new ImageParams$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public ImageParams$$Parcelable[] newArray(int size)
        {
            return new ImageParams$$Parcelable[size];
        }

    }
;

    public ImageParams$$Parcelable(ImageParams imageParams)
    {
        imageParams$$0 = imageParams;
    }

    public int describeContents()
    {
        // Nothing here writes a file descriptor, so the contents flag is 0.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(imageParams$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ImageParams imageParams, Parcel parcel, int flags, IdentityCollection identityCollection)
    {
        // getKey returns -1 for an object not yet written. Any other key means it went into this
        // parcel earlier, so only the key is written and read hands back that same instance.
        int key = identityCollection.getKey(imageParams);
        if(key != -1)
        {
            parcel.writeInt(key);
            return;
        } else
        {
            int identity = identityCollection.put(imageParams);
            parcel.writeInt(identity);
            // The order must match read exactly: four ints, a float, then the flag. Swapping two
            // ints here would silently swap them on the other side.
            parcel.writeInt(imageParams.width);
            parcel.writeInt(imageParams.height);
            parcel.writeInt(imageParams.thumbWidth);
            parcel.writeInt(imageParams.thumbHeight);
            parcel.writeFloat(imageParams.ratio);
            // caching goes as 1 or 0. read treats only 1 as true, so any other int would read as
            // false.
            parcel.writeInt(imageParams.caching ? 1 : 0);
            return;
        }
    }

    public ImageParams getParcel()
    {
        return imageParams$$0;
    }

    public static ImageParams read(Parcel parcel, IdentityCollection identityCollection)
    {
        int identity = parcel.readInt();
        // A known identity is either complete, and its instance is returned, or only reserved,
        // which means its own read is still running. A reserved identity can only come back
        // through a loop, so that case throws.
        if(identityCollection.containsKey(identity))
        {
            if(identityCollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (ImageParams)identityCollection.get(identity);
        } else
        {
            // The object is registered under a reservation before any field is read, so a
            // reference to it met mid-read is seen as a loop.
            int reservation = identityCollection.reserve();
            ImageParams imageParams = new ImageParams();
            identityCollection.put(reservation, imageParams);
            imageParams.width = parcel.readInt();
            imageParams.height = parcel.readInt();
            imageParams.thumbWidth = parcel.readInt();
            imageParams.thumbHeight = parcel.readInt();
            imageParams.ratio = parcel.readFloat();
            imageParams.caching = parcel.readInt() == 1;
            // Registered under the identity read at the start, so a later key for it in the same
            // parcel returns this instance.
            identityCollection.put(identity, imageParams);
            return imageParams;
        }
    }
}
