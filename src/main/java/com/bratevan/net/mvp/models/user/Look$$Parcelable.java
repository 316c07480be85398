/*
 * Converts a Look to and from an Android Parcel and wraps it for Parcelable APIs. write first
 * emits an identity int. Only for an instance not yet written, it then emits the four nullable
 * Integers as a marker plus value, followed by the three strings. read consumes the same sequence
 * in the same order. A shared IdentityCollection lets an instance met twice in one pass be written
 * once and restored as one object.
 */
package com.bratevan.net.mvp.models.user;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Flattens a Look into a Parcel; write and read keep the same field order.
 */
public class Look$$Parcelable
    implements Parcelable, ParcelWrapper<Look>
{

    private Look look$$0;
    /**
     * Android uses this to rebuild the wrapper; each call starts a fresh IdentityCollection, so
     * identities resolve only within one parcel read.
     */
    public static final android.os.Parcelable.Creator<Look$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Look$$Parcelable>() {

        public Look$$Parcelable createFromParcel(Parcel parcel) {
            return new Look$$Parcelable(Look$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Look$$Parcelable[] newArray(int size) {
            return new Look$$Parcelable[size] ;
        }

    }
    ;

    public Look$$Parcelable(Look look) {
        look$$0 = look;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Look$$Parcelable.write(look$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Takes the collection as an argument so other writes in the same pass can share it; getKey
     * gives -1 for an instance not yet written.
     */
    public static void write(Look look, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection .getKey(look);
        if (identity != -1) {
            // Already written in this pass, so only the back-reference id goes out and no fields
            // follow.
            parcel .writeInt(identity);
        } else {
            parcel .writeInt((identityCollection .put(look)));
            // Marker scheme: -1 for null, or 1 followed by the value. For gender 2 and ageFrom
            // null the stream continues 1, 2, -1.
            if (look .gender == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(look .gender);
            }
            if (look .ageFrom == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(look .ageFrom);
            }
            if (look .ageTo == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(look .ageTo);
            }
            if (look .regionId == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(look .regionId);
            }
            // Strings need no marker because writeString carries null itself.
            parcel .writeString(look .regionName);
            parcel .writeString(look .target);
            parcel .writeString(look .gayTarget);
        }
    }

    public int describeContents() {
        return 0;
    }

    public Look getParcel() {
        return look$$0;
    }

    /**
     * Must consume ints and strings in exactly the order write produced them; reordering either
     * side shifts every later field.
     */
    public static Look read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel .readInt();
        if (identityCollection .containsKey(identity)) {
            if (identityCollection .isReserved(identity)) {
                // A reserved but unfilled identity means the object is referenced while still
                // being built.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Look) identityCollection .get(identity));
        } else {
            // The new instance is registered under a reserved slot before its fields are read, and
            // under the parcel's identity only once complete.
            int reservedIdentity = identityCollection .reserve();
            Look look = new Look();
            identityCollection .put(reservedIdentity, look);
            // The marker is read first, and the value only when the marker is not negative. For
            // the stream 1, 2, -1, gender becomes 2 and ageFrom becomes null after one int.
            look.gender = ((parcel .readInt() < 0) ? null : parcel .readInt());
            look.ageFrom = ((parcel .readInt() < 0) ? null : parcel .readInt());
            look.ageTo = ((parcel .readInt() < 0) ? null : parcel .readInt());
            look.regionId = ((parcel .readInt() < 0) ? null : parcel .readInt());
            look.regionName = parcel .readString();
            look.target = parcel .readString();
            look.gayTarget = parcel .readString();
            identityCollection .put(identity, look);
            return look;
        }
    }
}
