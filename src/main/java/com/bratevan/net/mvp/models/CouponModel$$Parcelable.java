/*
 * Writes a CouponModel into a Parcel and builds it again on the reading side. The nested user goes
 * through User$$Parcelable with the same IdentityCollection, so a user reached twice comes back as
 * one object. write and read must visit the fields in the same order, with the user between the
 * coupon type and the alert message.
 */
package com.bratevan.net.mvp.models;

import android.os.Parcelable;

import com.bratevan.net.mvp.models.user.User$$Parcelable;

import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked")
public class CouponModel$$Parcelable implements Parcelable, ParcelWrapper<CouponModel> {

	@SuppressWarnings("UnusedDeclaration")
	public static final Parcelable.Creator<CouponModel$$Parcelable> CREATOR = new Parcelable.Creator<CouponModel$$Parcelable>() {
		@Override
		public CouponModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
			// Each top-level read starts a fresh identity map, so back-references resolve only
			// within this one parcel.
			return new CouponModel$$Parcelable( read(parcel, new org.parceler.IdentityCollection()));
		}

		@Override
		public CouponModel$$Parcelable[] newArray(int size) {
			return new CouponModel$$Parcelable[size];
		}
	};

	private CouponModel couponModel$$0;

	public CouponModel$$Parcelable(CouponModel couponModel$$2) {
		this.couponModel$$0 = couponModel$$2;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel, int flags) {
		write(couponModel$$0, parcel, flags, new org.parceler.IdentityCollection());
	}

	public static void write(CouponModel couponModel$$2, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
		// -1 means this coupon has not been written in the current pass; otherwise only its
		// identity number is written and the reader looks it up.
		int identity = identityMap.getKey(couponModel$$2);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(couponModel$$2));
			parcel.writeString(couponModel$$2.couponType == null ? null : couponModel$$2.couponType);
			// The user is written between string fields, so read must call User$$Parcelable.read
			// at the same position or the alert strings that follow shift.
			User$$Parcelable.write(couponModel$$2.user, parcel, flags, identityMap);
			parcel.writeString(couponModel$$2.alertMessage == null ? null : couponModel$$2.alertMessage);
			parcel.writeString(couponModel$$2.alertCode == null ? null : couponModel$$2.alertCode);
			// nextPage travels as an int: true writes 1 and false writes 0.
			parcel.writeInt(couponModel$$2.nextPage ? 1 : 0);
			parcel.writeString(couponModel$$2.alertTitle == null ? null : couponModel$$2.alertTitle);
			parcel.writeString(couponModel$$2.errorLevel == null ? null : couponModel$$2.errorLevel);
		}
	}

	@Override
	public CouponModel getParcel() {
		return couponModel$$0;
	}

	public static CouponModel read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
		int identity = parcel.readInt();
		// An identity already in the map is a back-reference; if its slot is reserved but still
		// empty, the object graph looped during construction and reading throws.
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return (CouponModel) identityMap.get(identity);
			}
		}
		int key = identityMap.reserve();
		CouponModel couponModel$$1 = new CouponModel();
		// Registering the coupon before reading the user lets a user that refers back to this
		// coupon resolve to it.
		identityMap.put(key, couponModel$$1);
		couponModel$$1.couponType = parcel.readString();
		couponModel$$1.user = User$$Parcelable.read(parcel, identityMap);
		couponModel$$1.alertMessage = parcel.readString();
		couponModel$$1.alertCode = parcel.readString();
		// Only the value 1 reads back as true; 0 or any other int gives false.
		couponModel$$1.nextPage = parcel.readInt() == 1;
		couponModel$$1.alertTitle = parcel.readString();
		couponModel$$1.errorLevel = parcel.readString();
		// The written identity is mapped too, so later references to it in this pass return this
		// same coupon.
		identityMap.put(identity, couponModel$$1);
		return couponModel$$1;
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
