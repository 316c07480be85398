/*
 * Wraps a ChatStatusModel so it can be passed through an Android Parcel, writing its fields in a
 * fixed order and building a new instance from them on the reading side. writeToParcel and the
 * CREATOR each start a fresh IdentityCollection and pass it to the static write or read. Those
 * methods pass the same collection to the nested MessagePermissionModel wrapper, so an instance
 * reached twice in one pass is written once and read back as one object. The order of writes in
 * write must match the order of reads in read field for field, or every later value lands in the
 * wrong field.
 */
package com.bratevan.net.mvp.models;

import android.os.Parcelable;

import com.bratevan.net.mvp.models.messages.MessagePermissionModel$$Parcelable;

import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked")
public class ChatStatusModel$$Parcelable implements Parcelable, ParcelWrapper<ChatStatusModel> {

	@SuppressWarnings("UnusedDeclaration")
	public static final Parcelable.Creator<ChatStatusModel$$Parcelable> CREATOR = new Parcelable.Creator<ChatStatusModel$$Parcelable>() {
		@Override
		public ChatStatusModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
			// Each top-level read gets its own identity map, so identities never carry over
			// between separate parcels.
			return new ChatStatusModel$$Parcelable( read(parcel, new org.parceler.IdentityCollection()));
		}

		@Override
		public ChatStatusModel$$Parcelable[] newArray(int size) {
			return new ChatStatusModel$$Parcelable[size];
		}
	};

	private ChatStatusModel chatStatusModel$$0;

	public ChatStatusModel$$Parcelable(ChatStatusModel chatStatusModel$$2) {
		this.chatStatusModel$$0 = chatStatusModel$$2;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel, int flags) {
		write(chatStatusModel$$0, parcel, flags, new org.parceler.IdentityCollection());
	}

	public static void write(ChatStatusModel chatStatusModel$$2, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
		// getKey gives -1 for an instance not yet written in this pass; an instance already
		// written is sent as its identity number alone, and the reader resolves that number from
		// its own map.
		int identity = identityMap.getKey(chatStatusModel$$2);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			// put both registers the instance and returns the identity number that read later uses
			// to find it.
			parcel.writeInt(identityMap.put(chatStatusModel$$2));
			parcel.writeString(chatStatusModel$$2.funcButtonLabel == null ? null : chatStatusModel$$2.funcButtonLabel);
			parcel.writeString(chatStatusModel$$2.someData == null ? null : chatStatusModel$$2.someData);
			parcel.writeString(chatStatusModel$$2.closeButtonLabel == null ? null : chatStatusModel$$2.closeButtonLabel);
			parcel.writeInt(chatStatusModel$$2.funcButtonDrawableId);
			parcel.writeInt(chatStatusModel$$2.statusLogoDrawableId);
			parcel.writeString(chatStatusModel$$2.title == null ? null : chatStatusModel$$2.title);
			// The shared identityMap goes down to the nested wrapper, so a permission model
			// reached from several places is written only once.
			MessagePermissionModel$$Parcelable.write(chatStatusModel$$2.messagePermissionModel, parcel, flags, identityMap);
		}
	}

	@Override
	public ChatStatusModel getParcel() {
		return chatStatusModel$$0;
	}

	public static ChatStatusModel read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
		int identity = parcel.readInt();
		// A known identity returns the instance already built; a slot that is reserved but not yet
		// filled means construction looped back on itself, and reading stops with an exception.
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return (ChatStatusModel) identityMap.get(identity);
			}
		}
		int key = identityMap.reserve();
		ChatStatusModel chatStatusModel$$1 = new ChatStatusModel();
		// The new instance is registered before its fields are read, so a nested read that points
		// back at it finds an object instead of recursing.
		identityMap.put(key, chatStatusModel$$1);
		chatStatusModel$$1.funcButtonLabel = parcel.readString();
		chatStatusModel$$1.someData = parcel.readString();
		chatStatusModel$$1.closeButtonLabel = parcel.readString();
		chatStatusModel$$1.funcButtonDrawableId = parcel.readInt();
		chatStatusModel$$1.statusLogoDrawableId = parcel.readInt();
		chatStatusModel$$1.title = parcel.readString();
		chatStatusModel$$1.messagePermissionModel = MessagePermissionModel$$Parcelable.read(parcel, identityMap);
		// Also maps the identity number read from the parcel, so later back-references in this
		// pass resolve to this instance.
		identityMap.put(identity, chatStatusModel$$1);
		return chatStatusModel$$1;
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
