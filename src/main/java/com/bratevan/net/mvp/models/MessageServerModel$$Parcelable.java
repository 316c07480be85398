/*
 * Writes a MessageServerModel into a Parcel and builds it again on the reading side. The alert
 * message, alert code, next-page flag, alert title and error level are written in that order, and
 * read must take them in the same order. A fresh IdentityCollection per top-level call lets an
 * instance met twice in one pass travel as an identity number and come back as the same object.
 */
package com.bratevan.net.mvp.models;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked")
public class MessageServerModel$$Parcelable implements Parcelable, ParcelWrapper<MessageServerModel> {

	@SuppressWarnings("UnusedDeclaration")
	public static final Parcelable.Creator<MessageServerModel$$Parcelable> CREATOR = new Parcelable.Creator<MessageServerModel$$Parcelable>() {
		@Override
		public MessageServerModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
			return new MessageServerModel$$Parcelable( read(parcel, new org.parceler.IdentityCollection()));
		}

		@Override
		public MessageServerModel$$Parcelable[] newArray(int size) {
			return new MessageServerModel$$Parcelable[size];
		}
	};

	private MessageServerModel messageServerModel$$0;

	public MessageServerModel$$Parcelable(MessageServerModel messageServerModel$$2) {
		this.messageServerModel$$0 = messageServerModel$$2;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel, int flags) {
		// Each top-level write gets a new identity map, so numbering starts over for every parcel.
		write(messageServerModel$$0, parcel, flags, new org.parceler.IdentityCollection());
	}

	public static void write(MessageServerModel messageServerModel$$2, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
		int identity = identityMap.getKey(messageServerModel$$2);
		// An instance already written in this pass is sent as its identity number only, with no
		// fields after it.
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(messageServerModel$$2));
			parcel.writeString(messageServerModel$$2.alertMessage == null ? null : messageServerModel$$2.alertMessage);
			parcel.writeString(messageServerModel$$2.alertCode == null ? null : messageServerModel$$2.alertCode);
			// The boolean is written as an int, 1 for true and 0 for false.
			parcel.writeInt(messageServerModel$$2.nextPage ? 1 : 0);
			parcel.writeString(messageServerModel$$2.alertTitle == null ? null : messageServerModel$$2.alertTitle);
			parcel.writeString(messageServerModel$$2.errorLevel == null ? null : messageServerModel$$2.errorLevel);
		}
	}

	@Override
	public MessageServerModel getParcel() {
		return messageServerModel$$0;
	}

	public static MessageServerModel read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
		int identity = parcel.readInt();
		// A known identity returns the existing instance; a reserved but empty slot means the
		// graph looped during construction, and reading throws.
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return (MessageServerModel) identityMap.get(identity);
			}
		}
		int key = identityMap.reserve();
		MessageServerModel messageServerModel$$1 = new MessageServerModel();
		// Registered before its fields are read, so any back-reference to it in this pass
		// resolves.
		identityMap.put(key, messageServerModel$$1);
		messageServerModel$$1.alertMessage = parcel.readString();
		messageServerModel$$1.alertCode = parcel.readString();
		// Only 1 reads back as true; any other int gives false.
		messageServerModel$$1.nextPage = parcel.readInt() == 1;
		messageServerModel$$1.alertTitle = parcel.readString();
		messageServerModel$$1.errorLevel = parcel.readString();
		// The identity number read from the parcel is mapped as well, so later references to it
		// return this instance.
		identityMap.put(identity, messageServerModel$$1);
		return messageServerModel$$1;
	}

	@Override
	public int describeContents() {
		// 0 signals that the written form holds no file descriptors.
		return 0;
	}
}
