/*
 * Wraps an ImageParams so Android can pass it in a Parcel, following the Parceler library's
 * scheme. write puts an identity key first and then the six fields. read takes the key back and
 * either returns the instance already built for it, or creates a new one and fills it in the same
 * order. The IdentityCollection handed through both sides lets an instance met twice in one parcel
 * be written once and read back as the same object.
 */
package com.bratevan.net.models.network.chat;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Flattens a ImageParams into a Parcel; its fields are private, so they are read and set through
 * InjectionUtil. write and read keep the same field order.
 */
public class ImageParams$$Parcelable
    implements Parcelable, ParcelWrapper<ImageParams>
{

    private ImageParams imageParams$$0;
    public static final android.os.Parcelable.Creator<ImageParams$$Parcelable> CREATOR = new android.os.Parcelable.Creator<ImageParams$$Parcelable>() {

        public ImageParams$$Parcelable createFromParcel(Parcel parcel) {
            // Each unparcel starts with an empty IdentityCollection, so shared instances are
            // matched only within one parcel.
            return new ImageParams$$Parcelable(ImageParams$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ImageParams$$Parcelable[] newArray(int size) {
            return new ImageParams$$Parcelable[size] ;
        }

    }
    ;

    public ImageParams$$Parcelable(ImageParams imageParams) {
        imageParams$$0 = imageParams;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        ImageParams$$Parcelable.write(imageParams$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ImageParams imageParams, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection .getKey(imageParams);
        // getKey gives -1 for an instance not yet written, and a known one is written as its key
        // alone.
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            // put registers the instance and returns its new key, which is written ahead of the
            // fields.
            parcel .writeInt((identityCollection .put(imageParams)));
            // The order width, height, thumbWidth, thumbHeight, useCache, receivingStatus must
            // match read exactly, since a swapped pair of the five ints would land in the wrong
            // fields without any error.
            parcel.writeInt(InjectionUtil.getField(int.class, ImageParams.class, imageParams, "width"));
            parcel.writeInt(InjectionUtil.getField(int.class, ImageParams.class, imageParams, "height"));
            parcel.writeInt(InjectionUtil.getField(int.class, ImageParams.class, imageParams, "thumbWidth"));
            parcel.writeInt(InjectionUtil.getField(int.class, ImageParams.class, imageParams, "thumbHeight"));
            parcel.writeInt(InjectionUtil.getField(int.class, ImageParams.class, imageParams, "useCache"));
            parcel.writeString(InjectionUtil.getField(String.class, ImageParams.class, imageParams, "receivingStatus"));
        }
    }

    public int describeContents() {
        return 0;
    }

    public ImageParams getParcel() {
        return imageParams$$0;
    }

    public static ImageParams read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel .readInt();
        if (identityCollection .containsKey(identity)) {
            // A reserved key means that instance is still being built, so a reference back to it
            // cannot be resolved and reading stops.
            if (identityCollection .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ImageParams) identityCollection .get(identity));
        } else {
            // The key is reserved before any field is read, marking this instance as under
            // construction.
            int reservedIdentity = identityCollection .reserve();
            ImageParams imageParams = new ImageParams();
            identityCollection .put(reservedIdentity, imageParams);
            InjectionUtil.setField(ImageParams.class, imageParams, "width", parcel.readInt());
            InjectionUtil.setField(ImageParams.class, imageParams, "height", parcel.readInt());
            InjectionUtil.setField(ImageParams.class, imageParams, "thumbWidth", parcel.readInt());
            InjectionUtil.setField(ImageParams.class, imageParams, "thumbHeight", parcel.readInt());
            InjectionUtil.setField(ImageParams.class, imageParams, "useCache", parcel.readInt());
            InjectionUtil.setField(ImageParams.class, imageParams, "receivingStatus", parcel.readString());
            // The instance is also stored under the key taken from the parcel, so later references
            // to that key return this same object.
            identityCollection .put(identity, imageParams);
            return imageParams;
        }
    }
}
