/*
 * Wraps a ChatCommonRestrictionsUi for passing through a Parcel, writing its restriction enum as a
 * name string followed by five resource ids and one message string. CREATOR and writeToParcel each
 * start a fresh IdentityCollection and hand it to the static read and write methods, which nested
 * wrappers can also call with a shared collection. The field order in write must match read
 * exactly: restriction name, statusLogoDrawableResId, closeButtonTitleResId,
 * actionButtonIconResId, mainTitleResId, mainMessageText, actionButtonTitleResId. Any mismatch
 * shifts every later read onto the wrong value.
 */
package com.bratevan.net.models.ui.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.bratevan.net.models.entities.chat.ChatRestrictionsEntity;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ChatCommonRestrictionsUi$$Parcelable
    implements Parcelable, ParcelWrapper<ChatCommonRestrictionsUi>
{

    private ChatCommonRestrictionsUi chatCommonRestrictionsUi$$0;
    public static final Parcelable.Creator<ChatCommonRestrictionsUi$$Parcelable> CREATOR = new Parcelable.Creator<ChatCommonRestrictionsUi$$Parcelable>() {


        public ChatCommonRestrictionsUi$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ChatCommonRestrictionsUi$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public ChatCommonRestrictionsUi$$Parcelable[] newArray(int size)
        {
            return new ChatCommonRestrictionsUi$$Parcelable[size];
        }

    }
;

    public ChatCommonRestrictionsUi$$Parcelable(ChatCommonRestrictionsUi restrictionsUi)
    {
        chatCommonRestrictionsUi$$0 = restrictionsUi;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(chatCommonRestrictionsUi$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ChatCommonRestrictionsUi restrictionsUi, Parcel parcel, int flags, IdentityCollection identityCollection)
    {
        // If this instance was already written in the same pass, only its key goes into the parcel
        // and read returns the earlier object for it.
        int key = identityCollection.getKey(restrictionsUi);
        if(key != -1)
        {
            parcel.writeInt(key);
            return;
        } else
        {
            int identity = identityCollection.put(restrictionsUi);
            parcel.writeInt(identity);
            String restrictionName;
            // A null restriction is written as a null string, which read turns back into null
            // rather than passing it to Enum.valueOf.
            if(restrictionsUi.chatRestriction == null)
            {
                restrictionName = null;
            } else
            {
                // The enum goes in by its constant name, not its ordinal, so reordering
                // ChatRestrictions constants does not change what read yields.
                restrictionName = restrictionsUi.chatRestriction.name();
            }
            parcel.writeString(restrictionName);
            // Five of the six non-enum values are ints written with writeInt; mainMessageText is
            // the only string among them, so read must use readString at that same position.
            parcel.writeInt(restrictionsUi.statusLogoDrawableResId);
            parcel.writeInt(restrictionsUi.closeButtonTitleResId);
            parcel.writeInt(restrictionsUi.actionButtonIconResId);
            parcel.writeInt(restrictionsUi.mainTitleResId);
            parcel.writeString(restrictionsUi.mainMessageText);
            parcel.writeInt(restrictionsUi.actionButtonTitleResId);
            return;
        }
    }

    public ChatCommonRestrictionsUi getParcel()
    {
        return chatCommonRestrictionsUi$$0;
    }

    public static ChatCommonRestrictionsUi read(Parcel parcel, IdentityCollection identityCollection)
    {
        int identity = parcel.readInt();
        // A reserved identity means the object is still being built, which this method reports as
        // an instance loop; an unreserved one returns the already built object.
        if(identityCollection.containsKey(identity))
        {
            if(identityCollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (ChatCommonRestrictionsUi)identityCollection.get(identity);
        } else
        {
            // Registering the empty object under a reservation first lets the identity mapping be
            // filled in only once every field is read.
            int reservation = identityCollection.reserve();
            ChatCommonRestrictionsUi restrictionsUi = new ChatCommonRestrictionsUi();
            identityCollection.put(reservation, restrictionsUi);
            String restrictionName = parcel.readString();
            ChatRestrictionsEntity.ChatRestrictions chatRestriction;
            if(restrictionName == null)
                chatRestriction = null;
            else
                chatRestriction = Enum.valueOf(ChatRestrictionsEntity.ChatRestrictions.class, restrictionName);
            restrictionsUi.chatRestriction = chatRestriction;
            restrictionsUi.statusLogoDrawableResId = parcel.readInt();
            restrictionsUi.closeButtonTitleResId = parcel.readInt();
            restrictionsUi.actionButtonIconResId = parcel.readInt();
            restrictionsUi.mainTitleResId = parcel.readInt();
            restrictionsUi.mainMessageText = parcel.readString();
            restrictionsUi.actionButtonTitleResId = parcel.readInt();
            // Only now does the written identity map to this object, so a later key for it returns
            // the same instance.
            identityCollection.put(identity, restrictionsUi);
            return restrictionsUi;
        }
    }
}
