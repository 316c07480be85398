package com.bratevan.net.mvp.models.user.automobile;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper around Car. write and read must handle the same fields in the same order.
 */
public class Car$$Parcelable implements Parcelable, ParcelWrapper<Car> {

  public static final Parcelable.Creator<Car$$Parcelable> CREATOR = new Parcelable.Creator<Car$$Parcelable>() {
    @Override
    public Car$$Parcelable createFromParcel(Parcel parcel) {
      return new Car$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Car$$Parcelable[] newArray(int size) {
      return new Car$$Parcelable[size];
    }
  };

  private Car car$$0;

  public Car$$Parcelable(Car car$$2) {
    car$$0 = car$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(car$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(Car car$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    int identity$$1 = identityCollection$$0.getKey(car$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      parcel$$1.writeInt(identityCollection$$0.put(car$$1));
      Manufacturer$$Parcelable.write(car$$1.manufacturer, parcel$$1, flags$$0, identityCollection$$0);
      Model$$Parcelable.write(car$$1.model, parcel$$1, flags$$0, identityCollection$$0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Car getParcel() {
    return car$$0;
  }

  public static Car read(Parcel parcel$$3, IdentityCollection identityMap$$0) {
    int identity$$0 = parcel$$3.readInt();
    if (identityMap$$0.containsKey(identity$$0)) {
      if (identityMap$$0.isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Car) identityMap$$0.get(identity$$0);
    } else {
      Car car$$4;
      int reservation$$0 = identityMap$$0.reserve();
      car$$4 = new Car();
      identityMap$$0.put(reservation$$0, car$$4);
      car$$4.manufacturer = Manufacturer$$Parcelable.read(parcel$$3, identityMap$$0);
      car$$4.model = Model$$Parcelable.read(parcel$$3, identityMap$$0);
      Car car$$3 = car$$4;
      identityMap$$0.put(identity$$0, car$$3);
      return car$$3;
    }
  }
}
