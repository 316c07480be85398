/*
 * Converts a ProfileTemplate to and from an Android Parcel. Because the type has no fields, write
 * emits just one identity int and read rebuilds an empty instance. The IdentityCollection still
 * makes two references to one template in a pass come back as one object.
 */
package com.bratevan.net.mvp.models.user;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Flattens a ProfileTemplate into a Parcel; write and read keep the same field order.
 */
public class ProfileTemplate$$Parcelable
    implements Parcelable, ParcelWrapper<ProfileTemplate>
{

    private ProfileTemplate profileTemplate$$0;
    /**
     * Each rebuild starts a fresh IdentityCollection, so ids are meaningful only within one
     * parcel.
     */
    public static final android.os.Parcelable.Creator<ProfileTemplate$$Parcelable> CREATOR = new android.os.Parcelable.Creator<ProfileTemplate$$Parcelable>() {

        public ProfileTemplate$$Parcelable createFromParcel(Parcel parcel) {
            return new ProfileTemplate$$Parcelable(ProfileTemplate$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ProfileTemplate$$Parcelable[] newArray(int size) {
            return new ProfileTemplate$$Parcelable[size] ;
        }

    }
    ;

    public ProfileTemplate$$Parcelable(ProfileTemplate profileTemplate) {
        profileTemplate$$0 = profileTemplate;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        ProfileTemplate$$Parcelable.write(profileTemplate$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * getKey gives -1 for an instance not yet written in this pass. Then put assigns and returns a
     * new id, and that id is all that is written.
     */
    public static void write(ProfileTemplate profileTemplate, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection .getKey(profileTemplate);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt((identityCollection .put(profileTemplate)));
            
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public ProfileTemplate getParcel() {
        return profileTemplate$$0;
    }

    /**
     * Reads exactly one int. A field added to ProfileTemplate needs matching write and read calls
     * here in the same order, or later data in a shared parcel would be misread.
     */
    public static ProfileTemplate read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel .readInt();
        if (identityCollection .containsKey(identity)) {
            // An id still reserved means the instance is requested while it is being built, which
            // cannot be resolved.
            if (identityCollection .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ProfileTemplate) identityCollection .get(identity));
        } else {
            // Registers the instance under a reserved slot first, then under the parcel's id so
            // later back-references resolve to it.
            int reservedIdentity = identityCollection .reserve();
            ProfileTemplate profileTemplate = new ProfileTemplate();
            identityCollection .put(reservedIdentity, profileTemplate);
            
            identityCollection .put(identity, profileTemplate);
            return profileTemplate;
        }
    }
}
