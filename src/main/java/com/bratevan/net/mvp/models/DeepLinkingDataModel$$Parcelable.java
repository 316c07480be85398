/*
 * Writes a DeepLinkingDataModel into a Parcel and builds it again on the reading side. Each
 * nullable Integer field is written with a presence flag, and each string is written directly.
 * write and read walk the fields in the same interleaved order, so a new field must go into both
 * at the same position. Each top-level write or CREATOR read starts a fresh IdentityCollection,
 * and an instance met again in the same pass is sent as its identity number only.
 */
package com.bratevan.net.mvp.models;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked")
public class DeepLinkingDataModel$$Parcelable implements Parcelable, ParcelWrapper<DeepLinkingDataModel> {

	@SuppressWarnings("UnusedDeclaration")
	public static final Parcelable.Creator<DeepLinkingDataModel$$Parcelable> CREATOR = new Parcelable.Creator<DeepLinkingDataModel$$Parcelable>() {
		@Override
		public DeepLinkingDataModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
			// A new identity map per top-level read keeps identities from one parcel out of
			// another.
			return new DeepLinkingDataModel$$Parcelable( read(parcel, new org.parceler.IdentityCollection()));
		}

		@Override
		public DeepLinkingDataModel$$Parcelable[] newArray(int size) {
			return new DeepLinkingDataModel$$Parcelable[size];
		}
	};

	private DeepLinkingDataModel deepLinkingDataModel$$0;

	public DeepLinkingDataModel$$Parcelable(DeepLinkingDataModel deepLinkingDataModel$$2) {
		this.deepLinkingDataModel$$0 = deepLinkingDataModel$$2;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel, int flags) {
		write(deepLinkingDataModel$$0, parcel, flags, new org.parceler.IdentityCollection());
	}

	public static void write(DeepLinkingDataModel deepLinkingDataModel$$2, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
		int identity = identityMap.getKey(deepLinkingDataModel$$2);
		// A known instance is written as a bare identity number, and none of its fields follow.
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(deepLinkingDataModel$$2));
			// A nullable Integer takes one or two ints: null writes only -1, while a value such as
			// 25 writes 1 and then 25.
			if (deepLinkingDataModel$$2.age_from == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeInt(deepLinkingDataModel$$2.age_from);
			}
			if (deepLinkingDataModel$$2.geo_select == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeInt(deepLinkingDataModel$$2.geo_select);
			}
			// writeString carries null itself, so strings need no presence flag.
			parcel.writeString(deepLinkingDataModel$$2.a_h == null ? null : deepLinkingDataModel$$2.a_h);
			if (deepLinkingDataModel$$2.age_to == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeInt(deepLinkingDataModel$$2.age_to);
			}
			parcel.writeString(deepLinkingDataModel$$2.type == null ? null : deepLinkingDataModel$$2.type);
			parcel.writeString(deepLinkingDataModel$$2.a_hash == null ? null : deepLinkingDataModel$$2.a_hash);
			parcel.writeString(deepLinkingDataModel$$2.a_m == null ? null : deepLinkingDataModel$$2.a_m);
			if (deepLinkingDataModel$$2.look_photo == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeInt(deepLinkingDataModel$$2.look_photo);
			}
			parcel.writeString(deepLinkingDataModel$$2.username == null ? null : deepLinkingDataModel$$2.username);
			// memberId defaults to -1 in the model but is still written as a nullable Integer: a
			// value of -1 writes 1 then -1 and reads back as -1, not as null.
			if (deepLinkingDataModel$$2.memberId == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeInt(deepLinkingDataModel$$2.memberId);
			}
		}
	}

	@Override
	public DeepLinkingDataModel getParcel() {
		return deepLinkingDataModel$$0;
	}

	public static DeepLinkingDataModel read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
		int identity = parcel.readInt();
		// A known identity returns the existing instance; a reserved but unfilled slot means the
		// graph looped during construction, and reading throws.
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return (DeepLinkingDataModel) identityMap.get(identity);
			}
		}
		int key = identityMap.reserve();
		DeepLinkingDataModel deepLinkingDataModel$$1 = new DeepLinkingDataModel();
		// The instance is registered before its fields are read, so a reference back to this
		// identity resolves to it.
		identityMap.put(key, deepLinkingDataModel$$1);
		// The flag decides whether a second int follows: a negative flag means null and nothing
		// more is read, so a stored value of -1 is never mistaken for null.
		int int1 = parcel.readInt();
		deepLinkingDataModel$$1.age_from = int1 < 0 ? null : parcel.readInt();
		int int2 = parcel.readInt();
		deepLinkingDataModel$$1.geo_select = int2 < 0 ? null : parcel.readInt();
		deepLinkingDataModel$$1.a_h = parcel.readString();
		int int3 = parcel.readInt();
		deepLinkingDataModel$$1.age_to = int3 < 0 ? null : parcel.readInt();
		deepLinkingDataModel$$1.type = parcel.readString();
		deepLinkingDataModel$$1.a_hash = parcel.readString();
		deepLinkingDataModel$$1.a_m = parcel.readString();
		int int4 = parcel.readInt();
		deepLinkingDataModel$$1.look_photo = int4 < 0 ? null : parcel.readInt();
		deepLinkingDataModel$$1.username = parcel.readString();
		int int5 = parcel.readInt();
		deepLinkingDataModel$$1.memberId = int5 < 0 ? null : parcel.readInt();
		// Mapping the written identity as well lets later back-references in this pass return this
		// instance.
		identityMap.put(identity, deepLinkingDataModel$$1);
		return deepLinkingDataModel$$1;
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
