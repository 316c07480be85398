/*
 * Flattens an InAppBillingItem into an Android Parcel and rebuilds it. Parceler's
 * IdentityCollection makes an item met twice in one pass get written once and then referred to by
 * its number. writeToParcel and CREATOR.createFromParcel each start a fresh map and call the
 * static write and read, which copy the item's protected fields directly in one fixed order.
 * Nullable Integer fields carry a marker int before their value, and the enum travels as its
 * constant name. Reading must consume exactly what writing produced, or every later field shifts.
 */
package com.bratevan.net.models.entities.inappbilling;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InAppBillingItem$$Parcelable
    implements Parcelable, ParcelWrapper<com.bratevan.net.models.entities.inappbilling.InAppBillingItem>
{

  private com.bratevan.net.models.entities.inappbilling.InAppBillingItem inAppBillingItem$$0;
  public static final Parcelable.Creator<InAppBillingItem$$Parcelable> CREATOR = new Parcelable.Creator<InAppBillingItem$$Parcelable>() {
    @Override
    public com.bratevan.net.models.entities.inappbilling.InAppBillingItem$$Parcelable createFromParcel(Parcel parcel$$6) {
      return new InAppBillingItem$$Parcelable(read(parcel$$6, new IdentityCollection()));
    }

    @Override
    public com.bratevan.net.models.entities.inappbilling.InAppBillingItem$$Parcelable[] newArray(int size) {
      return new InAppBillingItem$$Parcelable[size];
    }

  };

  public InAppBillingItem$$Parcelable(com.bratevan.net.models.entities.inappbilling.InAppBillingItem inAppBillingItem$$2) {
    inAppBillingItem$$0 = inAppBillingItem$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(inAppBillingItem$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.bratevan.net.models.entities.inappbilling.InAppBillingItem inAppBillingItem$$2, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // -1 means the item is not yet in the map; any other number means it was written earlier in
    // this pass, so only that number is sent.
    int identity$$0 = identityMap$$0 .getKey(inAppBillingItem$$2);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      parcel$$1 .writeInt(identityMap$$0 .put(inAppBillingItem$$2));
      // Nullable Integer encoding: null writes -1 alone, and a value writes 1 then the value. For
      // example, amount 12 writes 1, 12, while amount null writes just -1.
      if (inAppBillingItem$$2 .amount == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeInt(((int) inAppBillingItem$$2 .amount));
      }
      if (inAppBillingItem$$2 .months == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeInt(((int) inAppBillingItem$$2 .months));
      }
      // trialDays and order are plain ints and are written with no marker.
      parcel$$1 .writeInt(((int) inAppBillingItem$$2 .trialDays));
      parcel$$1 .writeString(inAppBillingItem$$2 .pricePerMonth);
      if (inAppBillingItem$$2 .coins == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeInt(((int) inAppBillingItem$$2 .coins));
      }
      parcel$$1 .writeInt(((boolean) inAppBillingItem$$2 .king)?1:0);
      // Writes name(), such as "ABONEMENT", not the lowercase text from Type.getString; a null
      // type stays null.
      parcel$$1 .writeString(inAppBillingItem$$2 .type == null?null:inAppBillingItem$$2 .type.name());
      parcel$$1 .writeString(inAppBillingItem$$2 .title);
      parcel$$1 .writeInt(((boolean) inAppBillingItem$$2 .mostPopular)?1:0);
      parcel$$1 .writeString(inAppBillingItem$$2 .basePricePerMonth);
      if (inAppBillingItem$$2 .coinsBonus == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeInt(((int) inAppBillingItem$$2 .coinsBonus));
      }
      parcel$$1 .writeString(inAppBillingItem$$2 .priceOriginal);
      parcel$$1 .writeString(inAppBillingItem$$2 .titleBonus);
      parcel$$1 .writeString(inAppBillingItem$$2 .price);
      if (inAppBillingItem$$2 .planId == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeInt(((int) inAppBillingItem$$2 .planId));
      }
      parcel$$1 .writeString(inAppBillingItem$$2 .currency);
      parcel$$1 .writeString(inAppBillingItem$$2 .textDescription);
      parcel$$1 .writeDouble(inAppBillingItem$$2 .priceAsDouble);
      parcel$$1 .writeString(inAppBillingItem$$2 .androidId);
      parcel$$1 .writeInt(((int) inAppBillingItem$$2 .order));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.bratevan.net.models.entities.inappbilling.InAppBillingItem getParcel() {
    return inAppBillingItem$$0;
  }

  public static com.bratevan.net.models.entities.inappbilling.InAppBillingItem read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    // The first int is the item's number from the writer. A number already in the map returns the
    // existing instance, unless it is still reserved, which means the item is still being built
    // and the reference loops back to it.
    int identity$$1 = parcel$$3 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.bratevan.net.models.entities.inappbilling.InAppBillingItem) identityMap$$1 .get(identity$$1));
    }
    // Reserving a key and storing the new item before reading its fields keeps the map's numbering
    // aligned with the writer's.
    int key$$0 = identityMap$$1 .reserve();
    com.bratevan.net.models.entities.inappbilling.InAppBillingItem inAppBillingItem$$1 = new com.bratevan.net.models.entities.inappbilling.InAppBillingItem();
    identityMap$$1 .put(key$$0, inAppBillingItem$$1);
    // The marker read decides whether a second int is read: -1 gives null and consumes one int,
    // while 1 reads the next int as the value, mirroring the write side.
    inAppBillingItem$$1 .amount = ((parcel$$3 .readInt()<0)?null:parcel$$3 .readInt());
    inAppBillingItem$$1 .months = ((parcel$$3 .readInt()<0)?null:parcel$$3 .readInt());
    inAppBillingItem$$1 .trialDays = parcel$$3 .readInt();
    inAppBillingItem$$1 .pricePerMonth = parcel$$3 .readString();
    inAppBillingItem$$1 .coins = ((parcel$$3 .readInt()<0)?null:parcel$$3 .readInt());
    inAppBillingItem$$1 .king = ((parcel$$3 .readInt()==1)?true:false);
    String string$$0 = parcel$$3 .readString();
    // valueOf throws IllegalArgumentException if the stored name matches no Type constant, so
    // renaming a constant breaks reading parcels written with the old name.
    inAppBillingItem$$1 .type = ((string$$0 == null)?null:(com.bratevan.net.models.entities.inappbilling.InAppBillingItem.Type.valueOf(string$$0)));
    inAppBillingItem$$1 .title = parcel$$3 .readString();
    inAppBillingItem$$1 .mostPopular = ((parcel$$3 .readInt()==1)?true:false);
    inAppBillingItem$$1 .basePricePerMonth = parcel$$3 .readString();
    inAppBillingItem$$1 .coinsBonus = ((parcel$$3 .readInt()<0)?null:parcel$$3 .readInt());
    inAppBillingItem$$1 .priceOriginal = parcel$$3 .readString();
    inAppBillingItem$$1 .titleBonus = parcel$$3 .readString();
    inAppBillingItem$$1 .price = parcel$$3 .readString();
    inAppBillingItem$$1 .planId = ((parcel$$3 .readInt()<0)?null:parcel$$3 .readInt());
    inAppBillingItem$$1 .currency = parcel$$3 .readString();
    // Written with writeString, so a null written there reads back as null, replacing the ""
    // default set in InAppBillingItem.
    inAppBillingItem$$1 .textDescription = parcel$$3 .readString();
    inAppBillingItem$$1 .priceAsDouble = parcel$$3 .readDouble();
    inAppBillingItem$$1 .androidId = parcel$$3 .readString();
    inAppBillingItem$$1 .order = parcel$$3 .readInt();
    // Also files the item under the writer's number, so later references to it in the same pass
    // resolve here.
    identityMap$$1 .put(identity$$1, inAppBillingItem$$1);
    return inAppBillingItem$$1;
  }

}
