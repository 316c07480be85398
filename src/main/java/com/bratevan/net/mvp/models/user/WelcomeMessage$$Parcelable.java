/*
 * Converts a WelcomeMessage to and from an Android Parcel and wraps it for Parcelable APIs. write
 * emits an identity int and, only for an instance new to the pass, its text. read takes the same
 * two items back in order. The IdentityCollection shared through a pass restores repeated
 * references as one object.
 */
package com.bratevan.net.mvp.models.user;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Flattens a WelcomeMessage into a Parcel; write and read keep the same field order.
 */
public class WelcomeMessage$$Parcelable
    implements Parcelable, ParcelWrapper<WelcomeMessage>
{

    private WelcomeMessage welcomeMessage$$0;
    /**
     * Each rebuild starts a fresh IdentityCollection, so ids are resolved only within one parcel
     * read.
     */
    public static final android.os.Parcelable.Creator<WelcomeMessage$$Parcelable> CREATOR = new android.os.Parcelable.Creator<WelcomeMessage$$Parcelable>() {

        public WelcomeMessage$$Parcelable createFromParcel(Parcel parcel) {
            return new WelcomeMessage$$Parcelable(WelcomeMessage$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public WelcomeMessage$$Parcelable[] newArray(int size) {
            return new WelcomeMessage$$Parcelable[size] ;
        }

    }
    ;

    public WelcomeMessage$$Parcelable(WelcomeMessage welcomeMessage) {
        welcomeMessage$$0 = welcomeMessage;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        WelcomeMessage$$Parcelable.write(welcomeMessage$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * getKey gives -1 for an instance not yet written; then put assigns a new id, which is written
     * before the text.
     */
    public static void write(WelcomeMessage welcomeMessage, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection .getKey(welcomeMessage);
        if (identity != -1) {
            // Already written in this pass, so only the back-reference id goes out and the text is
            // not repeated.
            parcel .writeInt(identity);
        } else {
            parcel .writeInt((identityCollection .put(welcomeMessage)));
            // writeString carries null, so a missing text round-trips as null.
            parcel .writeString(welcomeMessage .text);
        }
    }

    public int describeContents() {
        return 0;
    }

    public WelcomeMessage getParcel() {
        return welcomeMessage$$0;
    }

    /**
     * Reads one int and then, for a new instance, one string; any change to write needs the same
     * change here.
     */
    public static WelcomeMessage read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel .readInt();
        if (identityCollection .containsKey(identity)) {
            // A reserved but unfilled id means the instance is referenced while still being built.
            if (identityCollection .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((WelcomeMessage) identityCollection .get(identity));
        } else {
            // Registered under a reserved slot before the text is read, then under the parcel's id
            // so later back-references find it.
            int reservedIdentity = identityCollection .reserve();
            WelcomeMessage welcomeMessage = new WelcomeMessage();
            identityCollection .put(reservedIdentity, welcomeMessage);
            welcomeMessage.text = parcel .readString();
            identityCollection .put(identity, welcomeMessage);
            return welcomeMessage;
        }
    }
}
