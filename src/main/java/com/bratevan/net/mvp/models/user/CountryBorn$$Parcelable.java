/*
 * Parcels a CountryBorn together with the fields it reaches through PropertyList, and parcels its
 * nested Car through Car$$Parcelable. writeToParcel and the CREATOR each start a new
 * IdentityCollection, while the static write and read pass that same collection down to the Car,
 * so an object shared between them is stored once. read must consume values in exactly the order
 * write emits them: flagUrl, highlight, hidden, id, title, value, the PropertyList flagUrl,
 * selected, then extraObject.
 */
package com.bratevan.net.mvp.models.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.bratevan.net.mvp.models.user.automobile.Car$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CountryBorn$$Parcelable
    implements Parcelable, ParcelWrapper<CountryBorn>
{

    private CountryBorn countryBorn$$0;
    public final static Creator<CountryBorn$$Parcelable> CREATOR = new Creator<CountryBorn$$Parcelable>() {


        public CountryBorn$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new CountryBorn$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public CountryBorn$$Parcelable[] newArray(int size) {
            return new CountryBorn$$Parcelable[size] ;
        }

    }
    ;

    public CountryBorn$$Parcelable(CountryBorn countryBorn$$2) {
        countryBorn$$0 = countryBorn$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(countryBorn$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(CountryBorn countryBorn$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
        int identity = identityCollection$$0 .getKey(countryBorn$$1);
        if (identity!= -1) {
            parcel$$1 .writeInt(identity);
        } else {
            parcel$$1 .writeInt(identityCollection$$0 .put(countryBorn$$1));
            parcel$$1 .writeString(countryBorn$$1 .flagUrl);
            parcel$$1 .writeInt(countryBorn$$1 .highlight);
            // Booleans travel as ints, 1 for true and 0 for false, and read treats only 1 as true.
            parcel$$1 .writeInt(countryBorn$$1 .hidden? 1 : 0);
            // A nullable Integer is written as -1 alone when null, or as 1 followed by the value,
            // so read can tell null from any stored number, including -1 itself.
            if (countryBorn$$1 .id == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(countryBorn$$1 .id);
            }
            parcel$$1 .writeString(countryBorn$$1 .title);
            parcel$$1 .writeString(countryBorn$$1 .value);
            // Field access follows the static type, so this cast writes the flagUrl as seen
            // through PropertyList; read assigns it through a PropertyList reference at the same
            // position.
            parcel$$1 .writeString(((PropertyList) countryBorn$$1).flagUrl);
            if (countryBorn$$1 .selected == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(countryBorn$$1 .selected);
            }
            // The Car is written with the same collection and flags, so its identity keys share
            // this pass's numbering.
            Car$$Parcelable.write(countryBorn$$1 .extraObject, parcel$$1, flags, identityCollection$$0);
        }
    }

    @Override
    public CountryBorn getParcel() {
        return countryBorn$$0;
    }

    public static CountryBorn read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
        int identity$$0 = parcel$$3 .readInt();
        if (identityCollection$$1 .containsKey(identity$$0)) {
            if (identityCollection$$1 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((CountryBorn) identityCollection$$1 .get(identity$$0));
        }
        int key$$0 = identityCollection$$1 .reserve();
        CountryBorn countryBorn$$3 = new CountryBorn();
        identityCollection$$1 .put(key$$0, countryBorn$$3);
        countryBorn$$3 .flagUrl = parcel$$3 .readString();
        countryBorn$$3 .highlight = parcel$$3 .readInt();
        countryBorn$$3 .hidden = (parcel$$3 .readInt() == 1);
        // The first readInt consumes the null marker, and only when that marker is not negative
        // does the second read the value; a marker of 1 followed by 5 yields id 5.
        countryBorn$$3 .id = ((parcel$$3 .readInt() < 0)?null :parcel$$3 .readInt());
        countryBorn$$3 .title = parcel$$3 .readString();
        countryBorn$$3 .value = parcel$$3 .readString();
        PropertyList propertyList$$0 = countryBorn$$3;
        propertyList$$0 .flagUrl = parcel$$3 .readString();
        countryBorn$$3 .selected = ((parcel$$3 .readInt() < 0)?null :parcel$$3 .readInt());
        countryBorn$$3 .extraObject = Car$$Parcelable.read(parcel$$3, identityCollection$$1);
        identityCollection$$1 .put(identity$$0, countryBorn$$3);
        return countryBorn$$3;
    }

    public int describeContents() {
        return  0;
    }

}
