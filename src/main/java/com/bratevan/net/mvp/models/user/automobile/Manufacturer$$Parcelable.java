/*
 * Flattens a Manufacturer and its list of Model objects into an Android Parcel and rebuilds it as
 * a Parceler wrapper. writeToParcel and CREATOR each start a fresh IdentityCollection, which the
 * static write and read then share with Model$$Parcelable. Because of that, an object already seen
 * in the same parcel travels as just its identity number. The write order is identity, model
 * count, each model, highlight, id, title, and read must follow it exactly, or every later field
 * comes from the wrong bytes.
 */
package com.bratevan.net.mvp.models.user.automobile;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Manufacturer$$Parcelable
    implements Parcelable, ParcelWrapper<Manufacturer>
{

    private Manufacturer manufacturer$$0;
    public static final android.os.Parcelable.Creator<Manufacturer$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Manufacturer$$Parcelable>() {


        public Manufacturer$$Parcelable createFromParcel(Parcel parcel) {
            // Each parcel is decoded with its own empty IdentityCollection, so identities never
            // carry over between parcels.
            return new Manufacturer$$Parcelable(Manufacturer$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Manufacturer$$Parcelable[] newArray(int size) {
            return new Manufacturer$$Parcelable[size] ;
        }

    }
    ;

    public Manufacturer$$Parcelable(Manufacturer manufacturer) {
        manufacturer$$0 = manufacturer;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Manufacturer$$Parcelable.write(manufacturer$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Manufacturer manufacturer, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey returns -1 for an object not yet in this collection; any other value means it was
        // already written in this parcel, so only that int is emitted.
        int identity = identityCollection .getKey(manufacturer);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt((identityCollection .put(manufacturer)));
            // A null list is written as count -1 so the reader can tell it from an empty list
            // (count 0). For example, two models write 2 followed by two Model records.
            if (manufacturer .models == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(manufacturer .models.size());
                Iterator iterator = manufacturer .models.iterator();
                while (iterator .hasNext()) {
                    Model item = ((Model) iterator .next());
                    // Sharing identityCollection means a Model repeated in the list is written in
                    // full once and as its identity afterwards.
                    Model$$Parcelable.write(item, parcel, flags, identityCollection);
                }
            }
            parcel .writeInt(manufacturer .highlight);
            parcel .writeInt(manufacturer .id);
            parcel .writeString(manufacturer .title);
        }
    }

    public int describeContents() {
        return 0;
    }

    public Manufacturer getParcel() {
        return manufacturer$$0;
    }

    public static Manufacturer read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel .readInt();
        if (identityCollection .containsKey(identity)) {
            if (identityCollection .isReserved(identity)) {
                // A reserved identity belongs to an object whose read has started but not
                // finished, so meeting it again means the data refers back into itself.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Manufacturer) identityCollection .get(identity));
        } else {
            int reservedIdentity = identityCollection .reserve();
            // The instance takes a reserved slot before its models are read, which lets the loop
            // check above notice it.
            Manufacturer manufacturer = new Manufacturer();
            identityCollection .put(reservedIdentity, manufacturer);
            int size = parcel .readInt();
            ArrayList<Model> list;
            // A negative count, as written for a null list, restores null, while zero gives an
            // empty list.
            if (size < 0) {
                list = null;
            } else {
                list = new ArrayList<>(size);
                for (int count = 0; count < size; count++) {
                    Model model = Model$$Parcelable.read(parcel, identityCollection);
                    list .add(model);
                }
            }
            manufacturer .models = list;
            manufacturer .highlight = parcel .readInt();
            manufacturer .id = parcel .readInt();
            manufacturer .title = parcel .readString();
            // Storing the finished instance under the parcel's identity makes later
            // back-references return this object.
            identityCollection .put(identity, manufacturer);
            return manufacturer;
        }
    }
}
