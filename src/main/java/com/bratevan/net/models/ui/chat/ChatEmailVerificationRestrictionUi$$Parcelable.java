/*
 * Wraps a ChatEmailVerificationRestrictionUi for passing through a Parcel, writing two resource
 * ids and four message strings in one fixed order. CREATOR and writeToParcel each create a fresh
 * IdentityCollection and pass it to the static read and write methods, which track every instance
 * by an int identity written ahead of its fields. The order in write must match read:
 * statusLogoDrawableResId, middleMessageText, mainTitleText, topMessageText, mainTitleResId,
 * bottomMessageText. Both mainTitleText and mainTitleResId travel, so either form of the title
 * survives the round trip.
 */
package com.bratevan.net.models.ui.chat;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ChatEmailVerificationRestrictionUi$$Parcelable
    implements Parcelable, ParcelWrapper<ChatEmailVerificationRestrictionUi>
{

    /**
     * The wrapped instance, serialized by writeToParcel and returned unchanged by getParcel.
     */
    private ChatEmailVerificationRestrictionUi chatEmailVerificationRestrictionUi$$0;
    public static final Parcelable.Creator<ChatEmailVerificationRestrictionUi$$Parcelable> CREATOR = new Parcelable.Creator<ChatEmailVerificationRestrictionUi$$Parcelable>() {


        public ChatEmailVerificationRestrictionUi$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ChatEmailVerificationRestrictionUi$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public ChatEmailVerificationRestrictionUi$$Parcelable[] newArray(int size)
        {
            return new ChatEmailVerificationRestrictionUi$$Parcelable[size];
        }

    }
;

    public ChatEmailVerificationRestrictionUi$$Parcelable(ChatEmailVerificationRestrictionUi verificationUi)
    {
        chatEmailVerificationRestrictionUi$$0 = verificationUi;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(chatEmailVerificationRestrictionUi$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ChatEmailVerificationRestrictionUi verificationUi, Parcel parcel, int flags, IdentityCollection identityCollection)
    {
        // -1 marks an instance not yet written in this pass; otherwise only its existing key is
        // written and its fields are skipped.
        int key = identityCollection.getKey(verificationUi);
        if(key != -1)
        {
            parcel.writeInt(key);
            return;
        } else
        {
            int identity = identityCollection.put(verificationUi);
            parcel.writeInt(identity);
            // Ints and strings are interleaved here, so read must call readInt and readString at
            // exactly these positions or every later value is misread.
            parcel.writeInt(verificationUi.statusLogoDrawableResId);
            parcel.writeString(verificationUi.middleMessageText);
            parcel.writeString(verificationUi.mainTitleText);
            parcel.writeString(verificationUi.topMessageText);
            parcel.writeInt(verificationUi.mainTitleResId);
            parcel.writeString(verificationUi.bottomMessageText);
            return;
        }
    }

    public ChatEmailVerificationRestrictionUi getParcel()
    {
        return chatEmailVerificationRestrictionUi$$0;
    }

    public static ChatEmailVerificationRestrictionUi read(Parcel parcel, IdentityCollection identityCollection)
    {
        int identity = parcel.readInt();
        // An identity still reserved belongs to an object whose read has not finished, which is
        // reported as a loop; a completed one is returned as the same shared object.
        if(identityCollection.containsKey(identity))
        {
            if(identityCollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (ChatEmailVerificationRestrictionUi)identityCollection.get(identity);
        } else
        {
            // The object is stored under a reservation before its fields are filled, and under its
            // written identity only after the last field at the end.
            int reservation = identityCollection.reserve();
            ChatEmailVerificationRestrictionUi verificationUi = new ChatEmailVerificationRestrictionUi();
            identityCollection.put(reservation, verificationUi);
            verificationUi.statusLogoDrawableResId = parcel.readInt();
            verificationUi.middleMessageText = parcel.readString();
            verificationUi.mainTitleText = parcel.readString();
            verificationUi.topMessageText = parcel.readString();
            verificationUi.mainTitleResId = parcel.readInt();
            verificationUi.bottomMessageText = parcel.readString();
            // From here on, any later key equal to this identity in the same pass returns this
            // object instead of building a new one.
            identityCollection.put(identity, verificationUi);
            return verificationUi;
        }
    }
}
