/*
 * Carries a Price through an Android Parcel, reading and writing its private fields by name
 * through InjectionUtil in one fixed order. write and read share an IdentityCollection that maps
 * integer keys to instances. The first time an instance is seen, its new key is written and then
 * its fields. A repeat writes only the key, and read returns the object it already built for that
 * key. writeToParcel and CREATOR.createFromParcel each start with a fresh collection, so shared
 * identities reach only across one top-level write or read. The parcel holds no field names, so
 * the field order in write must match read exactly.
 */
package com.bratevan.net.mvp.models.payments;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Price$$Parcelable
    implements Parcelable,
               ParcelWrapper<com.bratevan.net.mvp.models.payments.Price>
{

    /**
     * The wrapped instance: getParcel returns it unchanged and writeToParcel serializes it.
     */
    private com.bratevan.net.mvp.models.payments.Price price;

    public Price$$Parcelable(com.bratevan.net.mvp.models.payments.Price price) {
        this.price = price;
    }

    @Override
    public int describeContents() {
        // Declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection on each call means identity keys start over for every top-level
        // write.
        write(price, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes either a back-reference key or the key followed by every field. Nested writes must
     * pass the same identityMap so that repeated instances shrink to a key.
     */
    public static void write(com.bratevan.net.mvp.models.payments.Price price, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 when this instance has not yet been written with this identityMap.
        int identity = identityMap.getKey(price);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the instance and returns the key that read will see first, before the
            // fields.
            parcel.writeInt(identityMap.put(price));
            // Each nullable Integer is written as a marker followed by the value only when
            // present. For example, months = 12 writes 1 then 12, while months = null writes just
            // -1.
            if (InjectionUtil.getField(java.lang.Integer.class, com.bratevan.net.mvp.models.payments.Price.class, price, "months") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(java.lang.Integer.class, com.bratevan.net.mvp.models.payments.Price.class, price, "months").intValue());
            }
            // trialDays and mostPopular are primitive ints, fetched with Integer.TYPE, so they are
            // written bare with no null marker.
            parcel.writeInt(InjectionUtil.getField(java.lang.Integer.TYPE, com.bratevan.net.mvp.models.payments.Price.class, price, "trialDays").intValue());
            if (InjectionUtil.getField(java.lang.Integer.class, com.bratevan.net.mvp.models.payments.Price.class, price, "coins") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(java.lang.Integer.class, com.bratevan.net.mvp.models.payments.Price.class, price, "coins").intValue());
            }
            // Parcel.writeString accepts null, so String fields need no marker.
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.bratevan.net.mvp.models.payments.Price.class, price, "title"));
            parcel.writeInt(InjectionUtil.getField(java.lang.Integer.TYPE, com.bratevan.net.mvp.models.payments.Price.class, price, "mostPopular").intValue());
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.bratevan.net.mvp.models.payments.Price.class, price, "textPrice"));
            if (InjectionUtil.getField(java.lang.Integer.class, com.bratevan.net.mvp.models.payments.Price.class, price, "coinsBonus") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(java.lang.Integer.class, com.bratevan.net.mvp.models.payments.Price.class, price, "coinsBonus").intValue());
            }
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.bratevan.net.mvp.models.payments.Price.class, price, "textPricePerMonth"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.bratevan.net.mvp.models.payments.Price.class, price, "titleBonus"));
            if (InjectionUtil.getField(java.lang.Integer.class, com.bratevan.net.mvp.models.payments.Price.class, price, "planId") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(java.lang.Integer.class, com.bratevan.net.mvp.models.payments.Price.class, price, "planId").intValue());
            }
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.bratevan.net.mvp.models.payments.Price.class, price, "textDescription"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.bratevan.net.mvp.models.payments.Price.class, price, "androidId"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.bratevan.net.mvp.models.payments.Price.class, price, "textBasePricePerMonth"));
            // order is the last field written, and read must consume it last as well.
            if (InjectionUtil.getField(java.lang.Integer.class, com.bratevan.net.mvp.models.payments.Price.class, price, "order") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(java.lang.Integer.class, com.bratevan.net.mvp.models.payments.Price.class, price, "order").intValue());
            }
        }
    }

    @Override
    public com.bratevan.net.mvp.models.payments.Price getParcel() {
        return price;
    }

    /**
     * Android looks up this static field by name to rebuild the wrapper. createFromParcel mirrors
     * writeToParcel by reading with a fresh IdentityCollection.
     */
    public static final Parcelable.Creator<Price$$Parcelable> CREATOR = new Parcelable.Creator<Price$$Parcelable>() {


        @Override
        public com.bratevan.net.mvp.models.payments.Price$$Parcelable createFromParcel(Parcel parcel) {
            return new com.bratevan.net.mvp.models.payments.Price$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.bratevan.net.mvp.models.payments.Price$$Parcelable[] newArray(int size) {
            return new com.bratevan.net.mvp.models.payments.Price$$Parcelable[size];
        }
    };

    /**
     * Reads an identity key and then either returns the instance already built for it or builds a
     * new Price field by field. Nested reads must share identityMap.
     */
    public static com.bratevan.net.mvp.models.payments.Price read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known key means this parcel already introduced that object earlier.
        if (identityMap.containsKey(identity)) {
            // A key that is only reserved points at an object still being built. Reading it again
            // means a cycle that cannot be resolved, so reading stops with an exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.bratevan.net.mvp.models.payments.Price) identityMap.get(identity);
        } else {
            // The slot is reserved and filled with a no-arg Price before any field is read, so the
            // instance is in the map while its fields are read.
            int reservation = identityMap.reserve();
            com.bratevan.net.mvp.models.payments.Price price;
            price = new com.bratevan.net.mvp.models.payments.Price();
            identityMap.put(reservation, price);
            Integer _months;
            // A negative marker (write uses -1) means null, and no value int follows. Any other
            // marker means the next int is the value. For example, 1, 12 gives months = 12.
            if (parcel.readInt() < 0) {
                _months = null;
            } else {
                _months = Integer.valueOf(parcel.readInt());
            }
            InjectionUtil.setField(com.bratevan.net.mvp.models.payments.Price.class, price, "months", _months);
            // Primitive fields are read with no marker, matching write.
            int _trialDays = parcel.readInt();
            InjectionUtil.setField(com.bratevan.net.mvp.models.payments.Price.class, price, "trialDays", _trialDays);
            Integer _coins;
            if (parcel.readInt() < 0) {
                _coins = null;
            } else {
                _coins = Integer.valueOf(parcel.readInt());
            }
            InjectionUtil.setField(com.bratevan.net.mvp.models.payments.Price.class, price, "coins", _coins);
            String _title = parcel.readString();
            InjectionUtil.setField(com.bratevan.net.mvp.models.payments.Price.class, price, "title", _title);
            int _mostPopular = parcel.readInt();
            InjectionUtil.setField(com.bratevan.net.mvp.models.payments.Price.class, price, "mostPopular", _mostPopular);
            String _textPrice = parcel.readString();
            InjectionUtil.setField(com.bratevan.net.mvp.models.payments.Price.class, price, "textPrice", _textPrice);
            Integer _coinsBonus;
            if (parcel.readInt() < 0) {
                _coinsBonus = null;
            } else {
                _coinsBonus = Integer.valueOf(parcel.readInt());
            }
            InjectionUtil.setField(com.bratevan.net.mvp.models.payments.Price.class, price, "coinsBonus", _coinsBonus);
            String _textPricePerMonth = parcel.readString();
            InjectionUtil.setField(com.bratevan.net.mvp.models.payments.Price.class, price, "textPricePerMonth", _textPricePerMonth);
            String _titleBonus = parcel.readString();
            InjectionUtil.setField(com.bratevan.net.mvp.models.payments.Price.class, price, "titleBonus", _titleBonus);
            Integer _planId;
            if (parcel.readInt() < 0) {
                _planId = null;
            } else {
                _planId = Integer.valueOf(parcel.readInt());
            }
            InjectionUtil.setField(com.bratevan.net.mvp.models.payments.Price.class, price, "planId", _planId);
            String _textDescription = parcel.readString();
            InjectionUtil.setField(com.bratevan.net.mvp.models.payments.Price.class, price, "textDescription", _textDescription);
            String _androidId = parcel.readString();
            InjectionUtil.setField(com.bratevan.net.mvp.models.payments.Price.class, price, "androidId", _androidId);
            String _textBasePricePerMonth = parcel.readString();
            InjectionUtil.setField(com.bratevan.net.mvp.models.payments.Price.class, price, "textBasePricePerMonth", _textBasePricePerMonth);
            Integer _order;
            if (parcel.readInt() < 0) {
                _order = null;
            } else {
                _order = Integer.valueOf(parcel.readInt());
            }
            InjectionUtil.setField(com.bratevan.net.mvp.models.payments.Price.class, price, "order", _order);
            // The finished object is stored under the key read from the parcel, so later
            // references with that key return this same instance.
            identityMap.put(identity, price);
            return price;
        }
    }

}
