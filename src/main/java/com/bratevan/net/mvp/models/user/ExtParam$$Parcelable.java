/*
 * Parcels an ExtParam, including its list of PropertyList items, into a flat sequence of values
 * and rebuilds it. The static write and read carry one IdentityCollection through the item
 * wrappers, so an item written earlier in the same pass comes back as a key and resolves to the
 * same instance. writeToParcel and the CREATOR each start a new collection. The read side has to
 * take fields in the write side's exact order, from dateTime through hashTag.
 */
package com.bratevan.net.mvp.models.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ExtParam$$Parcelable
    implements Parcelable, ParcelWrapper<ExtParam>
{

    private ExtParam extParam$$0;
    public final static Creator<ExtParam$$Parcelable> CREATOR = new Creator<ExtParam$$Parcelable>() {


        public ExtParam$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new ExtParam$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public ExtParam$$Parcelable[] newArray(int size) {
            return new ExtParam$$Parcelable[size] ;
        }

    }
    ;

    public ExtParam$$Parcelable(ExtParam extParam$$2) {
        extParam$$0 = extParam$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(extParam$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ExtParam extParam$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
        // An ExtParam already in the collection is written as its key only, which keeps shared
        // references shared after reading.
        int identity = identityCollection$$0 .getKey(extParam$$1);
        if (identity!= -1) {
            parcel$$1 .writeInt(identity);
        } else {
            parcel$$1 .writeInt(identityCollection$$0 .put(extParam$$1));
            parcel$$1 .writeLong(extParam$$1 .dateTime);
            parcel$$1 .writeLong(extParam$$1 .maxDateTime);
            parcel$$1 .writeInt(extParam$$1 .hidden? 1 : 0);
            // The list is written as -1 when null, otherwise as its size followed by each item, so
            // an empty list and a missing one stay distinct; three items give 3 and then three
            // item records.
            if (extParam$$1 .propertyList == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(extParam$$1 .propertyList.size());
                Iterator<PropertyList> iterator$$1 = extParam$$1 .propertyList.iterator();
                while (iterator$$1 .hasNext()) {
                    PropertyList$$Parcelable.write(iterator$$1 .next(), parcel$$1, flags, identityCollection$$0);
                }
            }
            parcel$$1 .writeInt(extParam$$1 .singleProperty? 1 : 0);
            // Nullable icon and highlight use a marker int: -1 for null, or 1 followed by the
            // value.
            if (extParam$$1 .icon == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(extParam$$1 .icon);
            }
            parcel$$1 .writeInt(extParam$$1 .handle? 1 : 0);
            parcel$$1 .writeString(extParam$$1 .title);
            parcel$$1 .writeString(extParam$$1 .type);
            parcel$$1 .writeString(extParam$$1 .valueToServer);
            if (extParam$$1 .highlight == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(extParam$$1 .highlight);
            }
            parcel$$1 .writeInt(extParam$$1 .maxSelected);
            parcel$$1 .writeString(extParam$$1 .propertyId);
            parcel$$1 .writeString(extParam$$1 .value);
            parcel$$1 .writeInt(extParam$$1 .hashTag? 1 : 0);
        }
    }

    @Override
    public ExtParam getParcel() {
        return extParam$$0;
    }

    public static ExtParam read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
        int identity$$0 = parcel$$3 .readInt();
        // A known key is a back-reference to an instance read earlier; if that key is still only
        // reserved, read throws rather than returning it.
        if (identityCollection$$1 .containsKey(identity$$0)) {
            if (identityCollection$$1 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ExtParam) identityCollection$$1 .get(identity$$0));
        }
        // The new instance is stored under a reserved slot before its fields and items are read,
        // and under the parcel's identity only once it is complete.
        int key$$0 = identityCollection$$1 .reserve();
        ExtParam extParam$$3 = new ExtParam();
        identityCollection$$1 .put(key$$0, extParam$$3);
        extParam$$3 .dateTime = parcel$$3 .readLong();
        extParam$$3 .maxDateTime = parcel$$3 .readLong();
        extParam$$3 .hidden = (parcel$$3 .readInt() == 1);
        int size$$0 = parcel$$3 .readInt();
        ArrayList<PropertyList> list$$0;
        // A negative size restores null; otherwise a list of that exact capacity is filled by
        // reading one PropertyList record per index.
        if (size$$0 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new ArrayList<PropertyList>(size$$0);
            for (int index$$0 = 0; (index$$0 < size$$0); index$$0++) {
                list$$0 .add(PropertyList$$Parcelable.read(parcel$$3, identityCollection$$1));
            }
        }
        extParam$$3 .propertyList = list$$0;
        extParam$$3 .singleProperty = (parcel$$3 .readInt() == 1);
        // The first readInt is the null marker; the second, read only when the marker is not
        // negative, is the icon value.
        extParam$$3 .icon = ((parcel$$3 .readInt() < 0)?null :parcel$$3 .readInt());
        extParam$$3 .handle = (parcel$$3 .readInt() == 1);
        extParam$$3 .title = parcel$$3 .readString();
        extParam$$3 .type = parcel$$3 .readString();
        extParam$$3 .valueToServer = parcel$$3 .readString();
        extParam$$3 .highlight = ((parcel$$3 .readInt() < 0)?null :parcel$$3 .readInt());
        extParam$$3 .maxSelected = parcel$$3 .readInt();
        extParam$$3 .propertyId = parcel$$3 .readString();
        extParam$$3 .value = parcel$$3 .readString();
        extParam$$3 .hashTag = (parcel$$3 .readInt() == 1);
        identityCollection$$1 .put(identity$$0, extParam$$3);
        return extParam$$3;
    }

    public int describeContents() {
        return  0;
    }

}
