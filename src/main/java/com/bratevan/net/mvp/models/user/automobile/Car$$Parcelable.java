/*
 * Wraps a Car so Android can carry it in a Parcel. writeToParcel and CREATOR each start a fresh
 * IdentityCollection, and the static write and read pass that collection down through the
 * Manufacturer and Model helpers. An object is written in full only the first time it is met. A
 * repeat is written as the integer key it got then, and read maps that key back to the instance it
 * already built.
 */
package com.bratevan.net.mvp.models.user.automobile;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Flattens a Car into a Parcel; write and read keep the same field order.
 */
public class Car$$Parcelable
    implements Parcelable, ParcelWrapper<Car>
{

    private Car car$$0;
    public static final android.os.Parcelable.Creator<Car$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Car$$Parcelable>() {

        public Car$$Parcelable createFromParcel(Parcel parcel) {
            return new Car$$Parcelable(Car$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Car$$Parcelable[] newArray(int size) {
            return new Car$$Parcelable[size] ;
        }

    }
    ;

    public Car$$Parcelable(Car car) {
        car$$0 = car;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Car$$Parcelable.write(car$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Car car, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey gives -1 for an object not yet seen in this parcel. Any other value is the key
        // written on its first visit.
        int identity = identityCollection .getKey(car);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt((identityCollection .put(car)));
            // Manufacturer before model: read must consume them in exactly this order or each
            // field gets the other's bytes.
            Manufacturer$$Parcelable.write(car .manufacturer, parcel, flags, identityCollection);
            Model$$Parcelable.write(car .model, parcel, flags, identityCollection);
        }
    }

    public int describeContents() {
        return 0;
    }

    public Car getParcel() {
        return car$$0;
    }

    public static Car read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel .readInt();
        // A known key is either a finished instance, which is shared, or one still reserved. A
        // reserved one is being built higher up the call stack, so reading it again would never
        // end.
        if (identityCollection .containsKey(identity)) {
            if (identityCollection .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Car) identityCollection .get(identity));
        } else {
            int reservedIdentity = identityCollection .reserve();
            Car car = new Car();
            // The empty car is registered before its fields are read, so a nested reference back
            // to it resolves to this instance instead of recursing.
            identityCollection .put(reservedIdentity, car);
            car.manufacturer = Manufacturer$$Parcelable.read(parcel, identityCollection);
            car.model = Model$$Parcelable.read(parcel, identityCollection);
            identityCollection .put(identity, car);
            return car;
        }
    }
}
