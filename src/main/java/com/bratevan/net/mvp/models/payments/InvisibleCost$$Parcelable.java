/*
 * Lets an InvisibleCost travel inside an Android Parcel by writing and reading four nullable
 * Integer fields, durationDays, coins, serviceId and order. writeToParcel and the CREATOR each
 * start a new IdentityCollection and pass it into the static write or read. In that collection an
 * object already written becomes a bare key. Every field is written as a presence marker plus an
 * optional value, and read consumes the ints in exactly that order.
 */
package com.bratevan.net.mvp.models.payments;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InvisibleCost$$Parcelable
    implements Parcelable, ParcelWrapper<InvisibleCost>
{

    private InvisibleCost invisibleCost;
    /**
     * Each rebuild uses a new IdentityCollection, so keys are only matched within one parcel.
     */
    public final static Parcelable.Creator<InvisibleCost$$Parcelable> CREATOR = new Parcelable.Creator<InvisibleCost$$Parcelable>() {


        public InvisibleCost$$Parcelable createFromParcel(Parcel parcel) {
            return new InvisibleCost$$Parcelable(InvisibleCost$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public InvisibleCost$$Parcelable[] newArray(int size) {
            return new InvisibleCost$$Parcelable[size] ;
        }

    }
    ;

    public InvisibleCost$$Parcelable(InvisibleCost invisibleCost$$1) {
        invisibleCost = invisibleCost$$1;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(invisibleCost, parcel, flags, new IdentityCollection());
    }

    /**
     * The key comes first; when getKey finds the object (anything but -1), that key is the whole
     * record and no fields follow.
     */
    public static void write(InvisibleCost invisibleCost, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int key = identityCollection.getKey(invisibleCost);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            key = identityCollection.put(invisibleCost);
            parcel.writeInt(key);
            // null writes only -1; a present value writes 1 and then the value, so durationDays =
            // 7 becomes 1, 7.
            if (invisibleCost.durationDays == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(invisibleCost.durationDays);
            }
            if (invisibleCost.coins == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(invisibleCost.coins);
            }
            if (invisibleCost.serviceId == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(invisibleCost.serviceId);
            }
            if (invisibleCost.order == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(invisibleCost.order);
            }
        }
    }

    public InvisibleCost getParcel() {
        return invisibleCost;
    }

    /**
     * A key already in the collection returns the stored instance, unless it is still reserved,
     * which marks an object under construction and throws ParcelerRuntimeException.
     */
    public static InvisibleCost read(Parcel parcel, IdentityCollection identityCollection) {
        InvisibleCost invisibleCost$$1;
        int nextId = parcel.readInt();
        if (identityCollection.containsKey(nextId)) {
            if (identityCollection.isReserved(nextId)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (InvisibleCost) identityCollection.get(nextId);
        }
        // The new, still empty object is stored under a freshly reserved id before any field is
        // read.
        int nextId$$1 = identityCollection.reserve();
        invisibleCost$$1 = new InvisibleCost();
        identityCollection.put(nextId$$1, invisibleCost$$1);
        // Reading the marker happens before the value; for the bytes 1, 7 the marker 1 is not
        // negative, so the next readInt yields 7, while -1 yields null and reads nothing more.
        invisibleCost$$1.durationDays = ((parcel.readInt() < 0)?null:Integer.valueOf(parcel.readInt()));
        invisibleCost$$1.coins = ((parcel.readInt() < 0)?null:Integer.valueOf(parcel.readInt()));
        invisibleCost$$1.serviceId = ((parcel.readInt() < 0)?null:Integer.valueOf(parcel.readInt()));
        invisibleCost$$1.order = ((parcel.readInt() < 0)?null:Integer.valueOf(parcel.readInt()));
        // Once every field is read, the object goes under the parcel's key so later references to
        // that key return this instance.
        identityCollection.put(nextId, invisibleCost$$1);
        return invisibleCost$$1;
    }
}
