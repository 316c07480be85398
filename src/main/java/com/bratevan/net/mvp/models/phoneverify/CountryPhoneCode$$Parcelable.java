/*
 * Carries a CountryPhoneCode through an Android Parcel. writeToParcel and the CREATOR each start a
 * fresh IdentityCollection, and write and read then pass it along, so one object appearing twice
 * in a pass is sent once and comes back as one shared instance. The Javadoc's field order must
 * hold on both sides, because the Parcel keeps no field names.
 */
package com.bratevan.net.mvp.models.phoneverify;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for CountryPhoneCode. write order is itemId, name, phoneCode, flagUrl,
 * selected, and read must follow it exactly.
 */
public class CountryPhoneCode$$Parcelable
    implements Parcelable, ParcelWrapper<CountryPhoneCode>
{

    private CountryPhoneCode countryPhoneCode$$0;
    /**
     * Android calls createFromParcel to rebuild the wrapper, and newArray when it needs an array
     * of them.
     */
    public final static CountryPhoneCode$$Parcelable.Creator<CountryPhoneCode$$Parcelable> CREATOR = new Creator<CountryPhoneCode$$Parcelable>() {


        @Override
        public CountryPhoneCode$$Parcelable createFromParcel(Parcel parcel$$1) {
            // A new IdentityCollection per parcel means that keys from an earlier parcel never
            // resolve here.
            return new CountryPhoneCode$$Parcelable(CountryPhoneCode$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public CountryPhoneCode$$Parcelable[] newArray(int size) {
            return new CountryPhoneCode$$Parcelable[size] ;
        }

    }
    ;

    public CountryPhoneCode$$Parcelable(CountryPhoneCode countryPhoneCode$$2) {
        countryPhoneCode$$0 = countryPhoneCode$$2 ;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A fresh collection per call means that repeat detection covers only this one write.
        write(countryPhoneCode$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(CountryPhoneCode countryPhoneCode$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
        // A repeat instance is written as its earlier key alone, with no fields after it.
        int identity$$1 = identityCollection$$0 .getKey(countryPhoneCode$$1);
        if (identity$$1 != -1) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            // put records the instance and returns its new key. That key is written first, so read
            // can register the rebuilt object under the same number.
            parcel$$1 .writeInt(identityCollection$$0 .put(countryPhoneCode$$1));
            parcel$$1 .writeInt(countryPhoneCode$$1 .itemId);
            parcel$$1 .writeString(countryPhoneCode$$1 .name);
            parcel$$1 .writeString(countryPhoneCode$$1 .phoneCode);
            parcel$$1 .writeString(countryPhoneCode$$1 .flagUrl);
            // selected goes out as the raw int and not the isSelected result, so a value such as 2
            // survives the round trip.
            parcel$$1 .writeInt(countryPhoneCode$$1 .selected);
        }
    }

    @Override
    public CountryPhoneCode getParcel() {
        return countryPhoneCode$$0;
    }

    /**
     * Example: if the same code was written twice, the parcel holds its key and five fields, then
     * the key alone. The first read builds the object, and the second finds that key and returns
     * the same instance.
     */
    public static CountryPhoneCode read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
        int identity$$2 = parcel$$2 .readInt();
        if (identityCollection$$1 .containsKey(identity$$2)) {
            // A key that is still reserved belongs to an object that is still being read, so
            // returning it would hand out a half-filled instance.
            if (identityCollection$$1 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((CountryPhoneCode) identityCollection$$1 .get(identity$$2));
        } else {
            // The object is reserved and stored before its fields are read, so a nested read of a
            // key that points back to it hits the reserved check above.
            int key$$0 = identityCollection$$1 .reserve();
            CountryPhoneCode countryPhoneCode0 = new CountryPhoneCode();
            identityCollection$$1 .put(key$$0, countryPhoneCode0);
            countryPhoneCode0 .itemId = parcel$$2 .readInt();
            countryPhoneCode0 .name = parcel$$2 .readString();
            countryPhoneCode0 .phoneCode = parcel$$2 .readString();
            countryPhoneCode0 .flagUrl = parcel$$2 .readString();
            countryPhoneCode0 .selected = parcel$$2 .readInt();
            // Registers the object under the sender's key, which later back-references in this
            // parcel will carry.
            identityCollection$$1 .put(identity$$2, countryPhoneCode0);
            return countryPhoneCode0;
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

}
