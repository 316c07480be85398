/*
 * Lets an InAppItem travel inside an Android Parcel. The fields are written and read in one fixed
 * sequence that mixes strings, floats, a boolean, an enum and nullable Integers. The CREATOR and
 * writeToParcel each start a fresh IdentityCollection and call the static read or write. write
 * emits an identity key before the fields, so an item repeated within one pass becomes a key
 * alone. Adding or moving a field means changing write and read in the same place, or every later
 * value is read from the wrong position.
 */
package com.bratevan.net.mvp.models.payments;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InAppItem$$Parcelable
    implements Parcelable, ParcelWrapper<InAppItem>
{

    private InAppItem inAppItem;
    public final static Parcelable.Creator<InAppItem$$Parcelable> CREATOR = new Parcelable.Creator<InAppItem$$Parcelable>() {


        public InAppItem$$Parcelable createFromParcel(Parcel parcel) {
            return new InAppItem$$Parcelable(InAppItem$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public InAppItem$$Parcelable[] newArray(int size) {
            return new InAppItem$$Parcelable[size] ;
        }

    }
    ;

    public InAppItem$$Parcelable(InAppItem inAppItem$$1) {
        inAppItem = inAppItem$$1;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(inAppItem, parcel, flags, new IdentityCollection());
    }

    public static void write(InAppItem inAppItem, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A key of -1 means this item has not been written in this pass; otherwise only the
        // earlier key is written.
        int key = identityCollection.getKey(inAppItem);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            key = identityCollection.put(inAppItem);
            parcel.writeInt(key);
            // Parcel.writeString accepts null and readString returns it, so String fields need no
            // marker.
            parcel.writeString(inAppItem.template);
            // Nullable Integers use a marker of -1 or 1 with the value after it: amount null and
            // months 12 write -1, 1, 12.
            if (inAppItem.amount == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(inAppItem.amount);
            }
            if (inAppItem.months == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(inAppItem.months);
            }
            if (inAppItem.trialDays == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(inAppItem.trialDays);
            }
            if (inAppItem.coins == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(inAppItem.coins);
            }
            // The boolean king is stored as the int 1 or 0, and read treats only 1 as true.
            parcel.writeInt(((inAppItem.king)?1:0));
            parcel.writeString(inAppItem.amountPerMonth);
            parcel.writeFloat(inAppItem.normalizePrice);
            // The enum is stored by constant name, with null kept as a null string.
            parcel.writeString(((inAppItem.type == null)?null:inAppItem.type.name()));
            parcel.writeString(inAppItem.title);
            if (inAppItem.mostPopular == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(inAppItem.mostPopular);
            }
            parcel.writeFloat(inAppItem.simplePrice);
            if (inAppItem.coinsBonus == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(inAppItem.coinsBonus);
            }
            parcel.writeString(inAppItem.titleBonus);
            parcel.writeString(inAppItem.price);
            if (inAppItem.planId == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(inAppItem.planId);
            }
            parcel.writeString(inAppItem.currency);
            parcel.writeString(inAppItem.androidId);
            // order is a primitive int, so it is written without a marker, unlike the Integer
            // fields.
            parcel.writeInt(inAppItem.order);
            parcel.writeString(inAppItem.basePrice);
        }
    }

    public InAppItem getParcel() {
        return inAppItem;
    }

    public static InAppItem read(Parcel parcel, IdentityCollection identityCollection) {
        InAppItem inAppItem$$1;
        // A known key returns the cached item, or throws if that key is still reserved for an item
        // under construction.
        int nextId = parcel.readInt();
        if (identityCollection.containsKey(nextId)) {
            if (identityCollection.isReserved(nextId)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (InAppItem) identityCollection.get(nextId);
        }
        // The new item is put under a reserved id before its fields are read, and is put under
        // nextId only after the last field.
        int nextId$$1 = identityCollection.reserve();
        inAppItem$$1 = new InAppItem();
        identityCollection.put(nextId$$1, inAppItem$$1);
        inAppItem$$1.template = parcel.readString();
        // The marker is read first; if it is negative the value read is skipped and the field
        // becomes null.
        inAppItem$$1.amount = ((parcel.readInt() < 0)?null:Integer.valueOf(parcel.readInt()));
        inAppItem$$1.months = ((parcel.readInt() < 0)?null:Integer.valueOf(parcel.readInt()));
        inAppItem$$1.trialDays = ((parcel.readInt() < 0)?null:Integer.valueOf(parcel.readInt()));
        inAppItem$$1.coins = ((parcel.readInt() < 0)?null:Integer.valueOf(parcel.readInt()));
        inAppItem$$1.king = (parcel.readInt() == 1);
        inAppItem$$1.amountPerMonth = parcel.readString();
        inAppItem$$1.normalizePrice = parcel.readFloat();
        String typeName = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException if the stored name is no longer a constant
        // of InAppItem.Type.
        inAppItem$$1.type = ((typeName == null)?null:Enum.valueOf(InAppItem.Type.class, typeName));
        inAppItem$$1.title = parcel.readString();
        inAppItem$$1.mostPopular = ((parcel.readInt() < 0)?null:Integer.valueOf(parcel.readInt()));
        inAppItem$$1.simplePrice = parcel.readFloat();
        inAppItem$$1.coinsBonus = ((parcel.readInt() < 0)?null:Integer.valueOf(parcel.readInt()));
        inAppItem$$1.titleBonus = parcel.readString();
        inAppItem$$1.price = parcel.readString();
        inAppItem$$1.planId = ((parcel.readInt() < 0)?null:Integer.valueOf(parcel.readInt()));
        inAppItem$$1.currency = parcel.readString();
        inAppItem$$1.androidId = parcel.readString();
        inAppItem$$1.order = parcel.readInt();
        inAppItem$$1.basePrice = parcel.readString();
        // Registering under nextId lets later back-references to this key return this instance.
        identityCollection.put(nextId, inAppItem$$1);
        return inAppItem$$1;
    }
}
