/*
 * Lets an Answer travel in an Android Parcel. The wrapper holds one Answer: writeToParcel hands it
 * to the static write, and CREATOR rebuilds it through the static read. Both static methods use an
 * IdentityCollection that maps each instance to an int key, so an instance met again is written
 * only as its key. read must consume the ints and string in exactly the order write produced them.
 */
package com.bratevan.net.mvp.models.memberpolls;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Writes and reads one Answer in a fixed field order: answerId, answerTitle, checked.
 */
@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public class Answer$$Parcelable
    implements Parcelable, ParcelWrapper<Answer>
{

    private Answer answer$$0;
    // Android finds this field by its name CREATOR when it unmarshals an Answer$$Parcelable.
    public final static Parcelable.Creator<Answer$$Parcelable> CREATOR = new Parcelable.Creator<Answer$$Parcelable>() {

        @Override
        public Answer$$Parcelable createFromParcel(Parcel parcel) {
            return new Answer$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Answer$$Parcelable[] newArray(int size) {
            return new Answer$$Parcelable[size] ;
        }

    }
    ;

    public Answer$$Parcelable(Answer answer$$2) {
        answer$$0 = answer$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(answer$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Answer answer$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // -1 means this Answer is new to this write; any other value is its earlier key, and only
        // that key goes out.
        int identity$$0 = identityMap$$0 .getKey(answer$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // put records the Answer and returns a new key, written before the fields so read can
            // tell a first occurrence from a repeat.
            parcel$$1 .writeInt(identityMap$$0 .put(answer$$1));
            parcel$$1 .writeInt(answer$$1 .answerId);
            parcel$$1 .writeString(answer$$1 .answerTitle);
            parcel$$1 .writeInt(answer$$1 .checked);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public Answer getParcel() {
        return answer$$0;
    }

    public static Answer read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A key that is still reserved refers to an object whose build has not finished, so
            // read throws instead of returning it.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Answer) identityMap$$1 .get(identity$$1));
        } else {
            // The new Answer is put under a reserved slot before its fields are read, then stored
            // under the key from the parcel, so later repeats of that key return this same
            // instance.
            int reservation$$0 = identityMap$$1 .reserve();
            Answer answer$$3 = new Answer();
            identityMap$$1 .put(reservation$$0, answer$$3);
            answer$$3 .answerId = parcel$$2 .readInt();
            answer$$3 .answerTitle = parcel$$2 .readString();
            answer$$3 .checked = parcel$$2 .readInt();
            identityMap$$1 .put(identity$$1, answer$$3);
            return answer$$3;
        }
    }

}
