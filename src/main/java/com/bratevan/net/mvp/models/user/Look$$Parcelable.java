package com.bratevan.net.mvp.models.user;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper around Look. write and read must handle the same fields in the same order.
 */
public class Look$$Parcelable implements Parcelable, ParcelWrapper<Look> {

  public static final Parcelable.Creator<Look$$Parcelable> CREATOR = new Parcelable.Creator<Look$$Parcelable>() {
    @Override
    public Look$$Parcelable createFromParcel(Parcel parcel) {
      return new Look$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Look$$Parcelable[] newArray(int size) {
      return new Look$$Parcelable[size];
    }
  };

  private Look look$$0;

  public Look$$Parcelable(Look look$$2) {
    look$$0 = look$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(look$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(Look look$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    int identity$$1 = identityCollection$$0.getKey(look$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      parcel$$1.writeInt(identityCollection$$0.put(look$$1));
      if (look$$1.gender == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(look$$1.gender);
      }
      if (look$$1.ageFrom == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(look$$1.ageFrom);
      }
      if (look$$1.ageTo == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(look$$1.ageTo);
      }
      if (look$$1.regionId == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(look$$1.regionId);
      }
      parcel$$1.writeString(look$$1.regionName);
      parcel$$1.writeString(look$$1.target);
      parcel$$1.writeString(look$$1.gayTarget);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Look getParcel() {
    return look$$0;
  }

  public static Look read(Parcel parcel$$3, IdentityCollection identityMap$$0) {
    int identity$$0 = parcel$$3.readInt();
    if (identityMap$$0.containsKey(identity$$0)) {
      if (identityMap$$0.isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Look) identityMap$$0.get(identity$$0);
    } else {
      Look look$$4;
      int reservation$$0 = identityMap$$0.reserve();
      look$$4 = new Look();
      identityMap$$0.put(reservation$$0, look$$4);
      look$$4.gender = ((parcel$$3.readInt() < 0)
          ? null : parcel$$3.readInt());
      look$$4.ageFrom = ((parcel$$3.readInt() < 0)
          ? null : parcel$$3.readInt());
      look$$4.ageTo = ((parcel$$3.readInt() < 0)
          ? null : parcel$$3.readInt());
      look$$4.regionId = ((parcel$$3.readInt() < 0)
          ? null : parcel$$3.readInt());
      look$$4.regionName = parcel$$3.readString();
      look$$4.target = parcel$$3.readString();
      look$$4.gayTarget = parcel$$3.readString();
      Look look$$3 = look$$4;
      identityMap$$0.put(identity$$0, look$$3);
      return look$$3;
    }
  }
}
