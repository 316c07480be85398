package com.bratevan.net.mvp.models.user;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper around Gender. write and read must handle the same fields in the same order.
 */
public class Gender$$Parcelable implements Parcelable, ParcelWrapper<Gender> {

  public static final Parcelable.Creator<Gender$$Parcelable> CREATOR = new Parcelable.Creator<Gender$$Parcelable>() {
    @Override
    public Gender$$Parcelable createFromParcel(Parcel parcel) {
      return new Gender$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Gender$$Parcelable[] newArray(int size) {
      return new Gender$$Parcelable[size];
    }
  };

  private Gender gender$$0;

  public Gender$$Parcelable(Gender gender$$2) {
    gender$$0 = gender$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(gender$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(Gender gender$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    int identity$$1 = identityCollection$$0.getKey(gender$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      parcel$$1.writeInt(identityCollection$$0.put(gender$$1));
      if (gender$$1.id == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(gender$$1.id);
      }
      parcel$$1.writeString(gender$$1.title);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Gender getParcel() {
    return gender$$0;
  }

  public static Gender read(Parcel parcel$$3, IdentityCollection identityMap$$0) {
    int identity$$0 = parcel$$3.readInt();
    if (identityMap$$0.containsKey(identity$$0)) {
      if (identityMap$$0.isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Gender) identityMap$$0.get(identity$$0);
    } else {
      Gender gender$$4;
      int reservation$$0 = identityMap$$0.reserve();
      gender$$4 = new Gender();
      identityMap$$0.put(reservation$$0, gender$$4);
      gender$$4.id = ((parcel$$3.readInt() < 0)
          ? null : parcel$$3.readInt());
      gender$$4.title = parcel$$3.readString();
      Gender gender$$3 = gender$$4;
      identityMap$$0.put(identity$$0, gender$$3);
      return gender$$3;
    }
  }
}
