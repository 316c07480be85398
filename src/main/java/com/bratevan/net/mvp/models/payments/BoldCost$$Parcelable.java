/*
 * Lets a BoldCost travel inside an Android Parcel by writing and reading its four nullable Integer
 * fields, durationDays, coins, serviceId and order, in a fixed order. The CREATOR rebuilds a
 * wrapper through read, and writeToParcel hands the wrapped object to write. Each pass starts with
 * a fresh IdentityCollection, so an object met twice in one pass is written the second time as its
 * key alone. write and read must walk the fields in the same order with the same marker ints,
 * because the parcel stores no field names.
 */
package com.bratevan.net.mvp.models.payments;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BoldCost$$Parcelable
    implements Parcelable, ParcelWrapper<BoldCost>
{

    private BoldCost boldCost;
    /**
     * Android calls this to rebuild wrappers; each createFromParcel gets its own
     * IdentityCollection, so keys from other parcels can never match.
     */
    public final static Parcelable.Creator<BoldCost$$Parcelable> CREATOR = new Parcelable.Creator<BoldCost$$Parcelable>() {


        public BoldCost$$Parcelable createFromParcel(Parcel parcel) {
            return new BoldCost$$Parcelable(BoldCost$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public BoldCost$$Parcelable[] newArray(int size) {
            return new BoldCost$$Parcelable[size] ;
        }

    }
    ;

    public BoldCost$$Parcelable(BoldCost boldCost$$1) {
        boldCost = boldCost$$1;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(boldCost, parcel, flags, new IdentityCollection());
    }

    /**
     * The identity key always comes first; if this object is already in the collection, only that
     * key is written and the fields are skipped, which keeps shared references shared and stops
     * cycles.
     */
    public static void write(BoldCost boldCost, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int key = identityCollection.getKey(boldCost);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            key = identityCollection.put(boldCost);
            parcel.writeInt(key);
            // Each nullable Integer is a marker int, -1 for null and 1 for present, followed by
            // the value only when present: coins = 50 writes 1, 50, while null writes just -1.
            if (boldCost.durationDays == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(boldCost.durationDays);
            }
            if (boldCost.coins == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(boldCost.coins);
            }
            if (boldCost.serviceId == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(boldCost.serviceId);
            }
            if (boldCost.order == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(boldCost.order);
            }
        }
    }

    public BoldCost getParcel() {
        return boldCost;
    }

    /**
     * A key already in the collection returns the existing instance; a key that is only reserved
     * means that object is still being built, so the loop cannot be resolved and an exception is
     * thrown.
     */
    public static BoldCost read(Parcel parcel, IdentityCollection identityCollection) {
        BoldCost boldCost$$1;
        int nextId = parcel.readInt();
        if (identityCollection.containsKey(nextId)) {
            if (identityCollection.isReserved(nextId)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (BoldCost) identityCollection.get(nextId);
        }
        // The empty instance is put under a freshly reserved id before any field is read, and is
        // only stored under the parcel's key nextId once all fields are filled.
        int nextId$$1 = identityCollection.reserve();
        boldCost$$1 = new BoldCost();
        identityCollection.put(nextId$$1, boldCost$$1);
        // The condition reads the marker first; a negative marker means null and no value follows,
        // otherwise the second readInt takes the value, so the 1, 50 written for coins = 50 reads
        // back as 50.
        boldCost$$1.durationDays = ((parcel.readInt() < 0)?null:Integer.valueOf(parcel.readInt()));
        boldCost$$1.coins = ((parcel.readInt() < 0)?null:Integer.valueOf(parcel.readInt()));
        boldCost$$1.serviceId = ((parcel.readInt() < 0)?null:Integer.valueOf(parcel.readInt()));
        boldCost$$1.order = ((parcel.readInt() < 0)?null:Integer.valueOf(parcel.readInt()));
        // Storing under the parcel key makes later back-references to nextId return this same
        // object.
        identityCollection.put(nextId, boldCost$$1);
        return boldCost$$1;
    }
}
