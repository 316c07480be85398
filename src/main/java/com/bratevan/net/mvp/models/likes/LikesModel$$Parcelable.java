/*
 * Converts a LikesModel to and from an Android Parcel. The static write emits an identity key and
 * then every field in a fixed order, and the static read consumes the values in that same order to
 * build a new instance. Both methods pass one IdentityCollection down into each nested User, so an
 * object already met in the same pass is written as its key alone and read back as the same
 * instance. The wrapper object only holds a model for writeToParcel and getParcel.
 */
package com.bratevan.net.mvp.models.likes;

import android.os.Parcel;
import android.os.Parcelable;

import com.bratevan.net.mvp.models.user.User;
import com.bratevan.net.mvp.models.user.User$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("all")
public class LikesModel$$Parcelable
    implements Parcelable, ParcelWrapper<LikesModel>
{

    /**
     * Android looks this static field up by name to rebuild the wrapper; each unparcel starts a
     * fresh identity map, so keys never carry over from one parcel to another.
     */
    public final static Parcelable.Creator<LikesModel$$Parcelable> CREATOR = new Parcelable.Creator<LikesModel$$Parcelable>() {


        public LikesModel$$Parcelable createFromParcel(Parcel parcel) {
            return new LikesModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public LikesModel$$Parcelable[] newArray(int size) {
            return new LikesModel$$Parcelable[size] ;
        }

    }
    ;
    private LikesModel likesModel$$0;

    public LikesModel$$Parcelable(LikesModel likesModel$$2) {
        likesModel$$0 = likesModel$$2;
    }

    /**
     * A new IdentityCollection per call scopes identity keys to this one parcel, matching the
     * fresh map CREATOR gives to read.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        write(likesModel$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * A repeated object costs one int: when getKey finds it (any result but -1), only that key is
     * written and every field is skipped.
     */
    public static void write(LikesModel likesModel$$2, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = (identityMap$$0 .getKey(likesModel$$2));
        if ((identity$$0 != -1)) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt((identityMap$$0 .put(likesModel$$2)));
            // Arrays are written as a length and then each element, and -1 marks null so read can
            // tell null from empty; for example {"a","b"} writes 2,"a","b", {} writes 0, and null
            // writes only -1.
            if ((likesModel$$2 .photosArray == null)) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(((String[]) likesModel$$2 .photosArray).length);
                for (String s$0 : ((String[]) likesModel$$2 .photosArray)) {
                    parcel$$1 .writeString(s$0);
                }
            }
            if ((likesModel$$2 .likesList == null)) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt((likesModel$$2 .likesList.size()));
                // Each user gets the same identity map and flags, so every object in the tree is
                // tracked in one map.
                for (User user$$0 : likesModel$$2 .likesList) {
                    User$$Parcelable.write (user$$0, parcel$$1 , flags$$0, identityMap$$0);
                }
            }
            parcel$$1 .writeString(likesModel$$2 .alertMessage);
            parcel$$1 .writeString(likesModel$$2 .alertCode);
            // The boolean is stored as 1 or 0; read maps only 1 back to true.
            parcel$$1 .writeInt(((likesModel$$2 .nextPage)?1 :0));
            parcel$$1 .writeString(likesModel$$2 .alertTitle);
            parcel$$1 .writeString(likesModel$$2 .errorLevel);
        }
    }

    public LikesModel getParcel() {
        return likesModel$$0;
    }

    public int describeContents() {
        return  0;
    }

    /**
     * Values must be consumed in exactly the order write emits them; adding, removing or moving a
     * field on one side shifts every later read onto the wrong value.
     */
    public static LikesModel read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
        int identity$$2 = parcel$$2 .readInt();
        // A known identity means this object was already rebuilt earlier in this parcel, so the
        // same instance is returned and shared references stay shared; a still-reserved entry
        // means it is mid-build, which is reported as a loop instead of handing back a half-filled
        // object.
        if (identityMap$$2 .containsKey(identity$$2)) {
            if ((identityMap$$2 .isReserved(identity$$2))) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((LikesModel) identityMap$$2 .get(identity$$2));
        } else {
            // The empty model is registered under a reserved key before any field is read, and is
            // stored under the parcel's identity only once it is filled.
            int key$$0 = (identityMap$$2 .reserve());
            LikesModel likesModel$$3 = new LikesModel();
            identityMap$$2 .put(key$$0, likesModel$$3);
            int count$$0 = parcel$$2 .readInt();
            String[] photosArray$$0;
            // Any negative count, not only -1, gives null; a count of 0 gives an empty array.
            if ((count$$0 < 0)) {
                photosArray$$0 = null;
            } else {
                photosArray$$0 = new String[count$$0] ;
                for (int i$$1 = 0; (i$$1 < count$$0); i$$1 ++) {
                    photosArray$$0 [i$$1] = parcel$$2 .readString();
                }
            }
            likesModel$$3 .photosArray = photosArray$$0;
            int count$$1 = parcel$$2 .readInt();
            ArrayList<User> likesList$$0;
            if ((count$$1 < 0)) {
                likesList$$0 = null;
            } else {
                likesList$$0 = new ArrayList<User>(count$$1);
                for (int i$$2 = 0; (i$$2 < count$$1); i$$2 ++) {
                    // Users are read with the same identity map, so a key written earlier in the
                    // parcel resolves to the instance already built.
                    User user$$1 = User$$Parcelable.read(parcel$$2, identityMap$$2);
                    likesList$$0 .add(user$$1);
                }
            }
            likesModel$$3 .likesList = likesList$$0;
            likesModel$$3 .alertMessage = parcel$$2 .readString();
            likesModel$$3 .alertCode = parcel$$2 .readString();
            likesModel$$3 .nextPage = (((parcel$$2 .readInt() == 1)?true :false));
            likesModel$$3 .alertTitle = parcel$$2 .readString();
            likesModel$$3 .errorLevel = parcel$$2 .readString();
            // Storing the finished model under the identity from the parcel lets later
            // back-references to that key return this instance.
            identityMap$$2 .put(identity$$2, likesModel$$3);
            return likesModel$$3;
        }
    }

}
