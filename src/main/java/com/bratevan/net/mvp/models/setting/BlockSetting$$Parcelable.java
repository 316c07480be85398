/*
 * Moves a BlockSetting in and out of an Android Parcel and wraps it as a Parcelable. writeToParcel
 * and the CREATOR each start a new IdentityCollection and pass it to the static write and read.
 * These two methods must emit and consume the fields in exactly the same order. Every record
 * starts with an int identity, so an object already handled in the same pass is written as that
 * key alone and read back as the same instance. The nullable Integer order is stored as -1, or as
 * 1 followed by its value.
 */
package com.bratevan.net.mvp.models.setting;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BlockSetting$$Parcelable
    implements Parcelable, ParcelWrapper<BlockSetting>
{

    /**
     * The wrapped instance, handed back unchanged by getParcel and written by writeToParcel.
     */
    private BlockSetting blockSetting;
    public static final android.os.Parcelable.Creator<BlockSetting$$Parcelable> CREATOR = new Creator<BlockSetting$$Parcelable>() {

        @Override
        public BlockSetting$$Parcelable createFromParcel(Parcel parcel)
        {
            // A fresh collection per call means identity sharing only spans objects inside this
            // one parcel.
            return new BlockSetting$$Parcelable(BlockSetting$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public BlockSetting$$Parcelable[] newArray(int i)
        {
            return new BlockSetting$$Parcelable[i];
        }

    }
;

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(blockSetting, parcel, flags, new IdentityCollection());
    }


    public BlockSetting$$Parcelable(BlockSetting blocksetting)
    {
        blockSetting = blocksetting;
    }

    public BlockSetting getParcel()
    {
        return blockSetting;
    }

    public static BlockSetting read(Parcel parcel, IdentityCollection identityCollection)
    {
        int identity = parcel.readInt();
        // An already-read instance is referenced by its identity key
        if(identityCollection.containsKey(identity))
        {
            if(identityCollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (BlockSetting)identityCollection.get(identity);
        }
        // Reserving a key marks the object as under construction, so a reference to it that
        // arrives before it is finished hits the loop exception above.
        int reservedIdentity = identityCollection.reserve();
        BlockSetting blocksetting = new BlockSetting();
        // Registered before any field is read, so the instance exists in the collection while its
        // fields are filled.
        identityCollection.put(reservedIdentity, blocksetting);
        blocksetting.valueResId = parcel.readInt();
        blocksetting.name = parcel.readString();
        // Only a stored 1 becomes true, matching the 1 or 0 that write emits.
        blocksetting.processing = parcel.readInt() == 1;
        blocksetting.checked = parcel.readInt() == 1;
        blocksetting.title = parcel.readString();
        blocksetting.type = parcel.readString();
        blocksetting.value = parcel.readString();
        blocksetting.titleResId = parcel.readInt();
        // The first int is a null marker and the second, read only when the marker is not
        // negative, is the value; the ints 1 then 5 give order 5, while -1 gives null with no
        // second read.
        blocksetting.order = parcel.readInt() >= 0 ? Integer.valueOf(parcel.readInt()) : null;
        // Also stored under the key taken from the parcel, so later references to that key return
        // this same object.
        identityCollection.put(identity, blocksetting);
        return blocksetting;
    }

    public static void write(BlockSetting blocksetting, Parcel parcel, int flags, IdentityCollection identityCollection)
    {
        // getKey gives -1 when this object has not yet been written in the current pass.
        int identity = identityCollection.getKey(blocksetting);
        if(identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            // put registers the object and returns its new key, which goes first so read can
            // register it under the same key.
            parcel.writeInt(identityCollection.put(blocksetting));
            parcel.writeInt(blocksetting.valueResId);
            parcel.writeString(blocksetting.name);
            parcel.writeInt(blocksetting.processing ? 1 : 0);
            parcel.writeInt(blocksetting.checked ? 1 : 0);
            parcel.writeString(blocksetting.title);
            parcel.writeString(blocksetting.type);
            parcel.writeString(blocksetting.value);
            parcel.writeInt(blocksetting.titleResId);
            if(blocksetting.order == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(blocksetting.order.intValue());
            }
        }
    }
}
