/*
 * Wraps an AboutYourself so Android can put it in a Parcel and rebuild it. writeToParcel and the
 * CREATOR each start a fresh IdentityCollection and hand off to the static write and read, which
 * other wrappers can also call with a shared collection. write emits an identity key followed by
 * currentText and moderateText, and read must consume them in that same order. An instance already
 * seen in the collection is written as its key alone and read back as the same object.
 */
package com.bratevan.net.mvp.models.user;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AboutYourself$$Parcelable
    implements Parcelable, ParcelWrapper<AboutYourself>
{

    private AboutYourself aboutYourself$$0;
    public final static Creator<AboutYourself$$Parcelable> CREATOR = new Creator<AboutYourself$$Parcelable>() {


        public AboutYourself$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new AboutYourself$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public AboutYourself$$Parcelable[] newArray(int size) {
            return new AboutYourself$$Parcelable[size] ;
        }

    }
    ;

    public AboutYourself$$Parcelable(AboutYourself aboutYourself$$2) {
        aboutYourself$$0 = aboutYourself$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(aboutYourself$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(AboutYourself aboutYourself$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
        // getKey returns -1 for an instance not yet recorded; any other value means it was already
        // written in this pass, so only its key is emitted.
        int identity = identityCollection$$0 .getKey(aboutYourself$$1);
        if (identity!= -1) {
            parcel$$1 .writeInt(identity);
        } else {
            parcel$$1 .writeInt(identityCollection$$0 .put(aboutYourself$$1));
            parcel$$1 .writeString(aboutYourself$$1 .currentText);
            parcel$$1 .writeString(aboutYourself$$1 .moderateText);
        }
    }

    @Override
    public AboutYourself getParcel() {
        return aboutYourself$$0;
    }

    public static AboutYourself read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
        int identity$$0 = parcel$$3 .readInt();
        if (identityCollection$$1 .containsKey(identity$$0)) {
            if (identityCollection$$1 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((AboutYourself) identityCollection$$1 .get(identity$$0));
        }
        // A slot is reserved and filled before the fields are read, and the instance is recorded
        // under the parcel's own identity only after all its fields are in place.
        int key$$0 = identityCollection$$1 .reserve();
        AboutYourself aboutYourself$$3 = new AboutYourself();
        identityCollection$$1 .put(key$$0, aboutYourself$$3);
        aboutYourself$$3 .currentText = parcel$$3 .readString();
        aboutYourself$$3 .moderateText = parcel$$3 .readString();
        identityCollection$$1 .put(identity$$0, aboutYourself$$3);
        return aboutYourself$$3;
    }

    public int describeContents() {
        return  0;
    }

}
