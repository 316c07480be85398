/*
 * Turns a social-network Photo into an Android Parcel and back for Parceler. The write method
 * records each instance once under an identity number from IdentityCollection, and on a repeat it
 * writes only that number. The read method mirrors this: it rebuilds a Photo through its
 * four-string constructor, or it returns the instance already read for that number. CREATOR is
 * what Android calls to rebuild the wrapper from a Parcel.
 */
package com.bratevan.net.mvp.models.facebook.photos;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Photo$$Parcelable implements Parcelable, ParcelWrapper<Photo> {

    private Photo photo$$0;

    public static final Creator<Photo$$Parcelable> CREATOR = new Creator<Photo$$Parcelable>() {
        @Override
        public Photo$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new Photo$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public Photo$$Parcelable[] newArray(int size) {
            return new Photo$$Parcelable[size];
        }
    };

    public Photo$$Parcelable(Photo photo$$2) {
        photo$$0 = photo$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(photo$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Photo photo$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // A key of -1 means this Photo has not yet been written in this pass.
        int identity$$0 = identityMap$$0.getKey(photo$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(photo$$1));
            // The strings go out in the same order as the constructor's arguments, which is the
            // order read takes them back.
            parcel$$1.writeString(photo$$1.id);
            parcel$$1.writeString(photo$$1.url);
            parcel$$1.writeString(photo$$1.socialNetworkName);
            parcel$$1.writeString(photo$$1.socialNetworkId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Photo getParcel() {
        return photo$$0;
    }

    public static Photo read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            // An identity that is reserved but still unfilled means a read came back to itself
            // before the object was built.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap$$1.get(identity$$1);
        } else {
            int reservation$$0 = identityMap$$1.reserve();
            // Java evaluates arguments from left to right, so the strings arrive as id, url,
            // socialNetworkName, socialNetworkId.
            Photo photo$$4 = new Photo(parcel$$3.readString(), parcel$$3.readString(), parcel$$3.readString(), parcel$$3.readString());
            // The Photo is stored under both the reservation and the written identity, so a later
            // repeat of either number resolves to it.
            identityMap$$1.put(reservation$$0, photo$$4);
            identityMap$$1.put(identity$$1, photo$$4);
            return photo$$4;
        }
    }
}
