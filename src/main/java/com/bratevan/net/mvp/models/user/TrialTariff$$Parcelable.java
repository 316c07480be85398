/*
 * Parcels a TrialTariff through Parceler's identity scheme: writeToParcel and CREATOR each start a
 * fresh IdentityCollection and call the static write and read. Fields go in the order productId,
 * extra, designId, id, type, modal, trialDays, and read must follow that order exactly. The nested
 * TrialTariffExtra is handed to TrialTariffExtra$$Parcelable with the same IdentityCollection, so
 * its key is numbered in the same table as the tariff's.
 */
package com.bratevan.net.mvp.models.user;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TrialTariff$$Parcelable
    implements Parcelable, ParcelWrapper<TrialTariff>
{

    private TrialTariff trialTariff$$0;
    public final static TrialTariff$$Parcelable.Creator<TrialTariff$$Parcelable> CREATOR = new Creator<TrialTariff$$Parcelable>() {


        @Override
        public TrialTariff$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new TrialTariff$$Parcelable(TrialTariff$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public TrialTariff$$Parcelable[] newArray(int size) {
            return new TrialTariff$$Parcelable[size] ;
        }

    }
    ;

    public TrialTariff$$Parcelable(TrialTariff trialTariff$$2) {
        trialTariff$$0 = trialTariff$$2 ;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(trialTariff$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(TrialTariff trialTariff$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
        int identity$$1 = identityCollection$$0 .getKey(trialTariff$$1);
        // A tariff already written in this parcel is emitted as its key only.
        if (identity$$1 != -1) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            parcel$$1 .writeInt(identityCollection$$0 .put(trialTariff$$1));
            parcel$$1 .writeString(trialTariff$$1 .productId);
            // The extra goes between productId and designId; moving it here requires the same move
            // in read.
            TrialTariffExtra$$Parcelable.write(trialTariff$$1 .extra, parcel$$1 , flags$$0, identityCollection$$0);
            parcel$$1 .writeInt(trialTariff$$1 .designId);
            parcel$$1 .writeInt(trialTariff$$1 .id);
            parcel$$1 .writeString(trialTariff$$1 .type);
            parcel$$1 .writeInt(trialTariff$$1 .modal);
            parcel$$1 .writeInt(trialTariff$$1 .trialDays);
        }
    }

    @Override
    public TrialTariff getParcel() {
        return trialTariff$$0;
    }

    public static TrialTariff read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
        int identity$$2 = parcel$$2 .readInt();
        if (identityCollection$$1 .containsKey(identity$$2)) {
            // A reserved key that is not yet filled means the object is needed during its own
            // construction, so reading cannot continue.
            if (identityCollection$$1 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((TrialTariff) identityCollection$$1 .get(identity$$2));
        } else {
            // The fresh tariff is stored under a reserved key before any field is read, including
            // the nested extra.
            int key$$0 = identityCollection$$1 .reserve();
            TrialTariff TrialTariff0= new TrialTariff();
            identityCollection$$1 .put(key$$0, TrialTariff0);
            TrialTariff0 .productId= parcel$$2 .readString();
            // Reads the extra at the same position where write put it; a mismatch would shift
            // every later int and string.
            TrialTariff0 .extra= TrialTariffExtra$$Parcelable.read(parcel$$2 , identityCollection$$1);
            TrialTariff0 .designId= parcel$$2 .readInt();
            TrialTariff0 .id= parcel$$2 .readInt();
            TrialTariff0 .type= parcel$$2 .readString();
            TrialTariff0 .modal= parcel$$2 .readInt();
            TrialTariff0 .trialDays= parcel$$2 .readInt();
            // Registering under the parcel's key lets later back-references return this same
            // instance.
            identityCollection$$1 .put(identity$$2, TrialTariff0);
            return TrialTariff0;
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

}
