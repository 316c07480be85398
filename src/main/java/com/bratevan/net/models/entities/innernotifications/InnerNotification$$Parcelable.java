/*
 * Moves an InnerNotification, whose properties are read-only, into and out of an Android Parcel:
 * write takes its values through the getters, and read collects every value first and only then
 * calls the constructor. The static write and read share a Parceler IdentityCollection so a
 * repeated instance travels as its key; writeToParcel and CREATOR each start a new collection.
 */
package com.bratevan.net.models.entities.innernotifications;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Writes and reads an InnerNotification one field at a time, through its constructor. The order in
 * read must match write exactly.
 */
@SuppressWarnings("unchecked")
public class InnerNotification$$Parcelable implements Parcelable, ParcelWrapper<InnerNotification> {

	@SuppressWarnings("UnusedDeclaration")
	public static final Parcelable.Creator<InnerNotification$$Parcelable> CREATOR = new Parcelable.Creator<InnerNotification$$Parcelable>() {
		@Override
		public InnerNotification$$Parcelable createFromParcel(android.os.Parcel parcel) {
			return new InnerNotification$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
		}

		@Override
		public InnerNotification$$Parcelable[] newArray(int size) {
			return new InnerNotification$$Parcelable[size];
		}
	};

	/**
	 * The wrapped notification, set once by the constructor and returned by getParcel.
	 */
	private InnerNotification innerNotification$$0;

	public InnerNotification$$Parcelable(InnerNotification innerNotification$$2) {
		this.innerNotification$$0 = innerNotification$$2;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel, int flags) {
		write(innerNotification$$0, parcel, flags, new org.parceler.IdentityCollection());
	}

	public static void write(InnerNotification innerNotification$$2, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
		// -1 means not yet written with this collection; otherwise only the earlier key goes out.
		int identity = identityMap.getKey(innerNotification$$2);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(innerNotification$$2));
			InnerNotificationType type = innerNotification$$2.getType();
			// The enum goes by its name, or null when there is no type; read turns it back with
			// valueOf, which throws for a name the enum does not have.
			parcel.writeString(type == null ? null : type.name());
			// A missing member id travels as -1 alone, a present one as 1 followed by the id.
			if (innerNotification$$2.getMemberId() == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeInt(innerNotification$$2.getMemberId());
			}
			parcel.writeString(innerNotification$$2.getUsername());
			parcel.writeString(innerNotification$$2.getText());
			parcel.writeString(innerNotification$$2.getPictureUrl());
			// genderType is a plain int that is never null, so it is written with no presence
			// flag.
			parcel.writeInt(innerNotification$$2.getGenderType());
		}
	}

	@Override
	public InnerNotification getParcel() {
		return innerNotification$$0;
	}

	public static InnerNotification read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return (InnerNotification) identityMap.get(identity);
			}
		}
		// Reserving the key marks this instance as being built until the constructor has run and
		// the reservation is replaced.
		int key = identityMap.reserve();
		String typeName = parcel.readString();
		InnerNotificationType type = typeName == null ? null : InnerNotificationType.valueOf(typeName);
		// Reads the flag, then the id only when the flag is not negative: -1 gives null and uses
		// one int, while 1 followed by 42 gives 42. Java evaluates the flag read before the second
		// readInt, so the order matches write.
		Integer memberId = parcel.readInt() < 0 ? null : parcel.readInt();
		String username = parcel.readString();
		String text = parcel.readString();
		String pictureUrl = parcel.readString();
		int genderType = parcel.readInt();
		// All six values are read in write's order before construction: type, member id, username,
		// text, picture URL, gender.
		InnerNotification innerNotification$$1 = new InnerNotification(type, memberId, username, text, pictureUrl, genderType);
		// The finished instance replaces the reservation and is also stored under the written key,
		// so later references in this parcel resolve to it.
		identityMap.put(key, innerNotification$$1);
		identityMap.put(identity, innerNotification$$1);
		return innerNotification$$1;
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
