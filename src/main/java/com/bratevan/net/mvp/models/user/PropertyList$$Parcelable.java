/*
 * Parcels a PropertyList through Parceler's identity scheme: writeToParcel and CREATOR each start
 * a fresh IdentityCollection and call the static write and read. The field order is highlight,
 * hidden, id, title, value, flagUrl, selected, then extraObject, and read must consume the fields
 * in exactly that order. The nested Car goes through Car$$Parcelable with the same
 * IdentityCollection, so a Car reached twice within one parcel is written once and restored as one
 * shared object.
 */
package com.bratevan.net.mvp.models.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.bratevan.net.mvp.models.user.automobile.Car$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PropertyList$$Parcelable
    implements Parcelable, ParcelWrapper<PropertyList>
{

    private PropertyList propertyList$$0;
    public final static PropertyList$$Parcelable.Creator<PropertyList$$Parcelable> CREATOR = new Creator<PropertyList$$Parcelable>() {


        @Override
        public PropertyList$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new PropertyList$$Parcelable(PropertyList$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public PropertyList$$Parcelable[] newArray(int size) {
            return new PropertyList$$Parcelable[size] ;
        }

    }
    ;

    public PropertyList$$Parcelable(PropertyList propertyList$$2) {
        propertyList$$0 = propertyList$$2 ;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(propertyList$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(PropertyList propertyList$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
        int identity$$1 = identityCollection$$0 .getKey(propertyList$$1);
        // A PropertyList already written in this parcel is stored as its key alone.
        if (identity$$1 != -1) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            parcel$$1 .writeInt(identityCollection$$0 .put(propertyList$$1));
            parcel$$1 .writeInt(propertyList$$1 .highlight);
            // The boolean becomes 1 or 0, and read treats only 1 as true.
            parcel$$1 .writeInt(((propertyList$$1 .hidden)?1 : 0));
            // A nullable Integer is preceded by a marker: -1 for null, otherwise 1 followed by the
            // value, so id 7 is written as 1, 7 and a null id as -1.
            if (propertyList$$1 .id == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(propertyList$$1 .id);
            }
            parcel$$1 .writeString(propertyList$$1 .title);
            parcel$$1 .writeString(propertyList$$1 .value);
            parcel$$1 .writeString(propertyList$$1 .flagUrl);
            if (propertyList$$1 .selected == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(propertyList$$1 .selected);
            }
            // Passing the shared identity table keeps key numbering consistent between this object
            // and its Car.
            Car$$Parcelable.write(propertyList$$1 .extraObject, parcel$$1 , flags$$0, identityCollection$$0);
        }
    }

    @Override
    public PropertyList getParcel() {
        return propertyList$$0;
    }

    public static PropertyList read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
        int identity$$2 = parcel$$2 .readInt();
        if (identityCollection$$1 .containsKey(identity$$2)) {
            // A reserved but unfilled key means the object refers back to itself during
            // construction, so reading stops with an exception.
            if (identityCollection$$1 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((PropertyList) identityCollection$$1 .get(identity$$2));
        } else {
            // The new instance is stored under a reserved key before any field is read, including
            // the nested Car.
            int key$$0 = identityCollection$$1 .reserve();
            PropertyList PropertyList0= new PropertyList();
            identityCollection$$1 .put(key$$0, PropertyList0);
            PropertyList0 .highlight= parcel$$2 .readInt();
            PropertyList0 .hidden= (parcel$$2 .readInt() == 1);
            int int$$0 = parcel$$2 .readInt();
            java.lang.Integer integer$$0;
            // Any negative marker restores null; otherwise the next int is the value.
            if (int$$0 < 0) {
                integer$$0 = null;
            } else {
                integer$$0 = parcel$$2 .readInt();
            }
            PropertyList0 .id= integer$$0;
            PropertyList0 .title= parcel$$2 .readString();
            PropertyList0 .value= parcel$$2 .readString();
            PropertyList0 .flagUrl= parcel$$2 .readString();
            int int$$1 = parcel$$2 .readInt();
            java.lang.Integer integer$$1;
            if (int$$1 < 0) {
                integer$$1 = null;
            } else {
                integer$$1 = parcel$$2 .readInt();
            }
            PropertyList0 .selected= integer$$1;
            // This is read last to match write, which emits the Car after all the plain fields.
            PropertyList0 .extraObject= Car$$Parcelable.read(parcel$$2 , identityCollection$$1);
            // Registering under the parcel's key lets later back-references return this instance.
            identityCollection$$1 .put(identity$$2, PropertyList0);
            return PropertyList0;
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

}
