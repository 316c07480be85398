/*
 * Carries a Gender through an Android Parcel, using its key, then a null flag with the optional
 * id, then the title. write and read share an IdentityCollection so that one Gender repeated
 * within a pass is sent once and read back as one instance.
 */
package com.bratevan.net.mvp.models.user;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Flattens a Gender into a Parcel; write and read keep the same field order.
 */
public class Gender$$Parcelable
    implements Parcelable, ParcelWrapper<Gender>
{

    private Gender gender$$0;
    /**
     * createFromParcel begins a new IdentityCollection for each incoming parcel.
     */
    public static final android.os.Parcelable.Creator<Gender$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Gender$$Parcelable>() {

        public Gender$$Parcelable createFromParcel(Parcel parcel) {
            return new Gender$$Parcelable(Gender$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Gender$$Parcelable[] newArray(int size) {
            return new Gender$$Parcelable[size] ;
        }

    }
    ;

    public Gender$$Parcelable(Gender gender) {
        gender$$0 = gender;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Gender$$Parcelable.write(gender$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Gender gender, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection .getKey(gender);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt((identityCollection .put(gender)));
            // Example: a Gender with id 2 writes key, 1, 2, title, while a null id writes key, -1,
            // title. Gender.FEMALE is therefore 2 in the parcel, not a flag.
            if (gender .id == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(gender .id);
            }
            parcel .writeString(gender .title);
        }
    }

    public int describeContents() {
        return 0;
    }

    public Gender getParcel() {
        return gender$$0;
    }

    /**
     * The first int is always an identity key. Which branch runs depends on whether this pass has
     * already seen that key.
     */
    public static Gender read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel .readInt();
        if (identityCollection .containsKey(identity)) {
            // A reserved key means this Gender is still being built, and read refuses to return a
            // half-filled object.
            if (identityCollection .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Gender) identityCollection .get(identity));
        } else {
            // Reserving and storing before the fields are read matches the other wrappers. Gender
            // holds no nested objects, so here it only keeps the pattern uniform.
            int reservedIdentity = identityCollection .reserve();
            Gender gender = new Gender();
            identityCollection .put(reservedIdentity, gender);
            // The flag is read first, and the id is read only when the flag is not negative.
            // Otherwise title would take the id's place.
            gender.id = ((parcel .readInt() < 0) ? null : parcel .readInt());
            gender.title = parcel .readString();
            // Registering under the sender's key lets a later repeat of this key in the same
            // parcel return this instance.
            identityCollection .put(identity, gender);
            return gender;
        }
    }
}
