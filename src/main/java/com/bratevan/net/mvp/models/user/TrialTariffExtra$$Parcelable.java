/*
 * Parcels a TrialTariffExtra, which has no fields, so the parcel holds only its identity key.
 * Otherwise write and read follow the same identity scheme as the other wrappers: a repeated
 * instance is written as its existing key, and read returns the already-restored object for a
 * known key.
 */
package com.bratevan.net.mvp.models.user;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TrialTariffExtra$$Parcelable
    implements Parcelable, ParcelWrapper<TrialTariffExtra>
{

    private TrialTariffExtra trialTariffExtra$$0;
    public final static TrialTariffExtra$$Parcelable.Creator<TrialTariffExtra$$Parcelable> CREATOR = new Creator<TrialTariffExtra$$Parcelable>() {


        @Override
        public TrialTariffExtra$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new TrialTariffExtra$$Parcelable(TrialTariffExtra$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public TrialTariffExtra$$Parcelable[] newArray(int size) {
            return new TrialTariffExtra$$Parcelable[size] ;
        }

    }
    ;

    public TrialTariffExtra$$Parcelable(TrialTariffExtra trialTariffExtra$$2) {
        trialTariffExtra$$0 = trialTariffExtra$$2 ;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(trialTariffExtra$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(TrialTariffExtra trialTariffExtra$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
        int identity$$1 = identityCollection$$0 .getKey(trialTariffExtra$$1);
        if (identity$$1 != -1) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            // Nothing follows the key because the class has no state to store, and read consumes
            // just this one int.
            parcel$$1 .writeInt(identityCollection$$0 .put(trialTariffExtra$$1));
        }
    }

    @Override
    public TrialTariffExtra getParcel() {
        return trialTariffExtra$$0;
    }

    public static TrialTariffExtra read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
        int identity$$2 = parcel$$2 .readInt();
        if (identityCollection$$1 .containsKey(identity$$2)) {
            // A key that is reserved without an object means the instance is still being built, so
            // reading stops with an exception.
            if (identityCollection$$1 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((TrialTariffExtra) identityCollection$$1 .get(identity$$2));
        } else {
            // The reserve-then-put step matches the other wrappers even though there are no fields
            // to read between the two steps.
            int key$$0 = identityCollection$$1 .reserve();
            TrialTariffExtra TrialTariffExtra0= new TrialTariffExtra();
            identityCollection$$1 .put(key$$0, TrialTariffExtra0);
            // Registering under the parcel's key makes later back-references in the same parcel
            // return this instance.
            identityCollection$$1 .put(identity$$2, TrialTariffExtra0);
            return TrialTariffExtra0;
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

}
