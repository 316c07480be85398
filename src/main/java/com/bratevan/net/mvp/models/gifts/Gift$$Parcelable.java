/*
 * Converts a Gift to and from an Android Parcel. The field order, which both sides must keep in
 * step, is: localIcon, giftIcon, giftDate, giftVisibility, giftTitle, recipientMemberId, user,
 * giftOrder, addGiftMode, senderMemberId. An IdentityCollection is shared with the nested User
 * conversion, so within one parcel a repeated object is written once and referenced by key, and on
 * reading it resolves to the same instance.
 */
package com.bratevan.net.mvp.models.gifts;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Gift$$Parcelable implements Parcelable, ParcelWrapper<com.bratevan.net.mvp.models.gifts.Gift> {

    /**
     * The wrapped Gift exactly as given to the constructor, returned unchanged by getParcel.
     */
    private com.bratevan.net.mvp.models.gifts.Gift gift$$0;
    /**
     * Android calls this to rebuild the wrapper, with a new IdentityCollection for each parcel.
     */
    public static final Creator<Gift$$Parcelable> CREATOR = new Creator<Gift$$Parcelable>() {


        public Gift$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new Gift$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public Gift$$Parcelable[] newArray(int size) {
            return new Gift$$Parcelable[size];
        }

    };

    public Gift$$Parcelable(com.bratevan.net.mvp.models.gifts.Gift gift$$2) {
        gift$$0 = gift$$2;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(gift$$0, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * Here the -1 (unseen) branch comes first. A new gift gets a key from put and writes it before
     * all its fields; a gift seen before writes only its existing key.
     */
    public static void write(com.bratevan.net.mvp.models.gifts.Gift gift$$3, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        int key$$0 = identityMap$$0.getKey(gift$$3);
        if (key$$0 == -1) {
            parcel$$2.writeInt(identityMap$$0.put(gift$$3));
            parcel$$2.writeInt(gift$$3.localIcon);
            parcel$$2.writeString(gift$$3.giftIcon);
            parcel$$2.writeString(gift$$3.giftDate);
            parcel$$2.writeString(gift$$3.giftVisibility);
            parcel$$2.writeString(gift$$3.giftTitle);
            // A nullable Integer is a flag int: -1 alone for null, or 1 then the value. For
            // example, recipientMemberId 9 writes 1, 9.
            if (gift$$3.recipientMemberId == null) {
                parcel$$2.writeInt(-1);
            } else {
                parcel$$2.writeInt(1);
                parcel$$2.writeInt(gift$$3.recipientMemberId);
            }
            // Shares the identity map so a User already written in this parcel is emitted as its
            // key only.
            com.bratevan.net.mvp.models.user.User$$Parcelable.write(gift$$3.user, parcel$$2, flags, identityMap$$0);
            if (gift$$3.giftOrder == null) {
                parcel$$2.writeInt(-1);
            } else {
                parcel$$2.writeInt(1);
                parcel$$2.writeInt(gift$$3.giftOrder);
            }
            // The boolean is written as 1 or 0, and read accepts only 1 as true.
            parcel$$2.writeInt(gift$$3.addGiftMode ? 1 : 0);
            if (gift$$3.senderMemberId == null) {
                parcel$$2.writeInt(-1);
            } else {
                parcel$$2.writeInt(1);
                parcel$$2.writeInt(gift$$3.senderMemberId);
            }

        } else {
            parcel$$2.writeInt(key$$0);
        }
    }

    public com.bratevan.net.mvp.models.gifts.Gift getParcel() {
        return gift$$0;
    }

    /**
     * Mirrors write. An existing key returns the stored instance, except that a still-reserved key
     * signals a construction loop and throws.
     */
    public static com.bratevan.net.mvp.models.gifts.Gift read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int id$$1 = parcel$$3.readInt();
        int key$$1 = id$$1;
        if (identityMap$$1.containsKey(key$$1)) {
            if (identityMap$$1.isReserved(key$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.bratevan.net.mvp.models.gifts.Gift) identityMap$$1.get(key$$1);
        } else {
            // Registers the empty Gift under a reserved key before reading the nested User.
            int key$$0 = identityMap$$1.reserve();
            com.bratevan.net.mvp.models.gifts.Gift gift$$1 = new com.bratevan.net.mvp.models.gifts.Gift();
            identityMap$$1.put(key$$0, gift$$1);
            gift$$1.localIcon = parcel$$3.readInt();
            gift$$1.giftIcon = parcel$$3.readString();
            gift$$1.giftDate = parcel$$3.readString();
            gift$$1.giftVisibility = parcel$$3.readString();
            gift$$1.giftTitle = parcel$$3.readString();
            // The value int is read only when the flag is not negative. For example, -1 gives
            // null, and 1 then 9 gives 9.
            gift$$1.recipientMemberId = ((parcel$$3.readInt() < 0) ? null : parcel$$3.readInt());
            gift$$1.user = com.bratevan.net.mvp.models.user.User$$Parcelable.read(parcel$$3, identityMap$$1);
            gift$$1.giftOrder = ((parcel$$3.readInt() < 0) ? null : parcel$$3.readInt());
            gift$$1.addGiftMode = parcel$$3.readInt() == 1;
            gift$$1.senderMemberId = ((parcel$$3.readInt() < 0) ? null : parcel$$3.readInt());
            // Stores the finished gift under the key read from the parcel so later references to
            // it resolve here.
            identityMap$$1.put(id$$1, gift$$1);
            return gift$$1;

        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }
}
