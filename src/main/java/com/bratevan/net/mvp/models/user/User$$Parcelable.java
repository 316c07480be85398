/*
 * Flattens a User object into an Android Parcel and rebuilds it, field by field in one fixed
 * order, through the org.parceler ParcelWrapper and IdentityCollection types. writeToParcel starts
 * a fresh IdentityCollection and calls the static write. The CREATOR does the same on the
 * receiving side through the static read. Both pass the collection down to the nested writers and
 * readers for lists and sub-objects, so one collection tracks every object seen during a single
 * top-level call. Because the stream carries no field names, read must consume values in exactly
 * the order write emits them.
 */
package com.bratevan.net.mvp.models.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.bratevan.net.mvp.models.gifts.Gift;
import com.bratevan.net.mvp.models.gifts.Gift$$Parcelable;
import com.bratevan.net.mvp.models.payments.Price;
import com.bratevan.net.mvp.models.payments.Price$$Parcelable;
import com.bratevan.net.mvp.models.photo.Photo;
import com.bratevan.net.mvp.models.photo.Photo$$Parcelable;
import com.bratevan.net.mvp.models.user.automobile.Car$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * The unchecked suppression covers the raw casts of objects fetched back from the
 * IdentityCollection, which stores them untyped.
 */
@SuppressWarnings("unchecked")
public class User$$Parcelable implements Parcelable, ParcelWrapper<com.bratevan.net.mvp.models.user.User> {

  /**
   * The wrapped User as passed to the constructor or produced by read. It is never reassigned
   * after construction.
   */
  private com.bratevan.net.mvp.models.user.User user$$3;

  /**
   * Keeps the given reference as is, so later changes to that User before writeToParcel runs are
   * what get written.
   */
  public User$$Parcelable(com.bratevan.net.mvp.models.user.User user$$2) {
    user$$3 = user$$2;
  }

  /**
   * Each outer parcel write gets its own IdentityCollection, so identity keys only have meaning
   * within this one parcel.
   */
  @Override public void writeToParcel(Parcel parcel$$0, int flags) {
    write(user$$3, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Static so that other wrappers holding a User can write it inline while sharing their own
   * IdentityCollection. Adding, removing or reordering any statement here requires the same change
   * in read, or every later field will be read from the wrong position.
   */
  public static void write(com.bratevan.net.mvp.models.user.User user$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identity$$0) {
    // getKey returns -1 for an object not yet written in this parcel. A User reached a second
    // time, for example through a back-reference, is then encoded only as its earlier key.
    int identity = identity$$0.getKey(user$$1);
    if (identity != -1) {
      parcel$$1.writeInt(identity);
    } else {
      // put registers the User and returns its new key. That key is written first, so the reader
      // can match it before any fields follow.
      parcel$$1.writeInt(identity$$0.put(user$$1));
          // Primitive int fields are written directly with no presence marker, because they cannot
          // be null.
          parcel$$1.writeInt(user$$1.invisible);
      // Lists use a length prefix where -1 means null. An empty list writes 0 and reads back as an
      // empty ArrayList, not as null. A list of three items writes 3, then three element records.
      if (user$$1.countryBorn == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(user$$1.countryBorn.size());
        for (PropertyList propertyList : user$$1.countryBorn) {
          PropertyList$$Parcelable.write(propertyList, parcel$$1, flags$$0, identity$$0);
        }
      }
      if (user$$1.giftsFrom == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(user$$1.giftsFrom.size());
        for (Gift gift : user$$1.giftsFrom) {
          Gift$$Parcelable.write(gift, parcel$$1, flags$$0, identity$$0);
        }
      }
          // writeString takes null itself, so String fields need no separate marker here.
          parcel$$1.writeString(user$$1.invisibleTillTimestamp);
          parcel$$1.writeInt(user$$1.appDefaultSearchCols);
          parcel$$1.writeInt(user$$1.profileVerified);
          parcel$$1.writeString(user$$1.searchPositionTitle);
      if (user$$1.photos == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(user$$1.photos.size());
        for (Photo photo : user$$1.photos) {
          Photo$$Parcelable.write(photo, parcel$$1, flags$$0, identity$$0);
        }
      }
      // Single nested objects hand off to their own wrapper's write, which receives the same
      // IdentityCollection and so handles its own null and repeat cases.
      AboutYourself$$Parcelable.write(user$$1.aboutYourself, parcel$$1, flags$$0, identity$$0);
          parcel$$1.writeInt(user$$1.boldForHours);
          parcel$$1.writeString(user$$1.password);
      if (user$$1.genderCanChange == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(user$$1.genderCanChange.size());
        for (PropertyList propertyList$$1 : user$$1.genderCanChange) {
          PropertyList$$Parcelable.write(propertyList$$1, parcel$$1, flags$$0, identity$$0);
        }
      }
          // Nullable Integer fields use two slots. Null writes just -1, while a value writes 1 and
          // then the value. For example, a balance of 250 writes 1, 250, and a null balance writes
          // only -1. The 1 keeps a real value of -1 from being mistaken for null.
          if (user$$1.canSendGift == null) {
            parcel$$1.writeInt(-1);
          } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeInt(user$$1.canSendGift);
          }
      if (user$$1.abonementPrices == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(user$$1.abonementPrices.size());
        for (Price price : user$$1.abonementPrices) {
          Price$$Parcelable.write(price, parcel$$1, flags$$0, identity$$0);
        }
      }
          if (user$$1.balance == null) {
            parcel$$1.writeInt(-1);
          } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeInt(user$$1.balance);
          }
          parcel$$1.writeString(user$$1.searchPositionCountryTitle);
      ProfileVerifiedDetails$$Parcelable.write(user$$1.profileVerifiedDetails, parcel$$1, flags$$0, identity$$0);
          if (user$$1.memberId == null) {
            parcel$$1.writeInt(-1);
          } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeInt(user$$1.memberId);
          }
          if (user$$1.height == null) {
            parcel$$1.writeInt(-1);
          } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeInt(user$$1.height);
          }
          parcel$$1.writeString(user$$1.abonementStatus);
          parcel$$1.writeString(user$$1.userOwnerContact);
          parcel$$1.writeInt(user$$1.dobCanChange);
          if (user$$1.profileProgress == null) {
            parcel$$1.writeInt(-1);
          } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeInt(user$$1.profileProgress);
          }
          if (user$$1.weight == null) {
            parcel$$1.writeInt(-1);
          } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeInt(user$$1.weight);
          }
          parcel$$1.writeString(user$$1.invisibleTitle);
          parcel$$1.writeInt(user$$1.bold);
      Look$$Parcelable.write(user$$1.look, parcel$$1, flags$$0, identity$$0);
          parcel$$1.writeString(user$$1.dob);
          parcel$$1.writeString(user$$1.name);
          parcel$$1.writeString(user$$1.boldTitle);
          if (user$$1.totalPhotos == null) {
            parcel$$1.writeInt(-1);
          } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeInt(user$$1.totalPhotos);
          }
          if (user$$1.status == null) {
            parcel$$1.writeInt(-1);
          } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeInt(user$$1.status);
          }
          // The boolean is stored as 1 or 0. On reading, only exactly 1 gives true.
          parcel$$1.writeInt(user$$1.boldInPast ? 1 : 0);
          parcel$$1.writeString(user$$1.role);
      Gender$$Parcelable.write(user$$1.gender, parcel$$1, flags$$0, identity$$0);
          parcel$$1.writeString(user$$1.distance);
      // mainPhoto goes through the same Photo writer and shared collection as the photos list
      // above, so an instance already written there can be encoded through the collection rather
      // than as an unrelated copy.
      Photo$$Parcelable.write(user$$1.mainPhoto, parcel$$1, flags$$0, identity$$0);
          if (user$$1.emailChange == null) {
            parcel$$1.writeInt(-1);
          } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeInt(user$$1.emailChange);
          }
          if (user$$1.favoriteStatus == null) {
            parcel$$1.writeInt(-1);
          } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeInt(user$$1.favoriteStatus);
          }
          parcel$$1.writeString(user$$1.units);
          parcel$$1.writeString(user$$1.onlineAgo);
      if (user$$1.boldPhotos == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(user$$1.boldPhotos.size());
        for (Photo photo2 : user$$1.boldPhotos) {
          Photo$$Parcelable.write(photo2, parcel$$1, flags$$0, identity$$0);
        }
      }
      // Car is the only nested type imported from the automobile subpackage; the other
      // User-package wrappers are referenced without imports.
      Car$$Parcelable.write(user$$1.car, parcel$$1, flags$$0, identity$$0);
          parcel$$1.writeString(user$$1.likeStatus);
          parcel$$1.writeString(user$$1.boldTillTimestamp);
          parcel$$1.writeInt(user$$1.invisibleForHours);
          parcel$$1.writeString(user$$1.memberOwnerContact);
          parcel$$1.writeString(user$$1.email);
          parcel$$1.writeString(user$$1.distanceShort);
      WelcomeMessage$$Parcelable.write(user$$1.welcomeMessage, parcel$$1, flags$$0, identity$$0);
      TrialTariff$$Parcelable.write(user$$1.trialTariff, parcel$$1, flags$$0, identity$$0);
      if (user$$1.extParams == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(user$$1.extParams.size());
        for (ExtParam extParam : user$$1.extParams) {
          ExtParam$$Parcelable.write(extParam, parcel$$1, flags$$0, identity$$0);
        }
      }
          parcel$$1.writeString(user$$1.receivedLikeStatus);
          if (user$$1.searchPosition == null) {
            parcel$$1.writeInt(-1);
          } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeInt(user$$1.searchPosition);
          }
          parcel$$1.writeString(user$$1.appDefaultScreen);
          parcel$$1.writeString(user$$1.messagesImages);
          parcel$$1.writeString(user$$1.abonementPaidTill);
          parcel$$1.writeInt(user$$1.defaultSearchWithPhoto);
          parcel$$1.writeInt(user$$1.online);
      Location$$Parcelable.write(user$$1.location, parcel$$1, flags$$0, identity$$0);
      ProfileTemplate$$Parcelable.write(user$$1.profileTemplate, parcel$$1, flags$$0, identity$$0);
      ShareToFriend$$Parcelable.write(user$$1.shareToFriend, parcel$$1, flags$$0, identity$$0);
          if (user$$1.age == null) {
            parcel$$1.writeInt(-1);
          } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeInt(user$$1.age);
          }
          // username is the last value written; read ends by consuming the same string.
          parcel$$1.writeString(user$$1.username);
    }
  }

  /**
   * Returns 0 because nothing written here is a file descriptor needing special parcel handling.
   */
  @Override public int describeContents() {
    return 0;
  }

  /**
   * Hands back the wrapped User, which on the receiving side is the instance that read rebuilt.
   */
  @Override public com.bratevan.net.mvp.models.user.User getParcel() {
    return user$$3;
  }

  /**
   * Android finds this field by reflection to recreate the wrapper from a Parcel, so it must stay
   * public, static and named CREATOR.
   */
  public static final Parcelable.Creator<com.bratevan.net.mvp.models.user.User$$Parcelable> CREATOR = new Parcelable.Creator<com.bratevan.net.mvp.models.user.User$$Parcelable>() {
    @Override public com.bratevan.net.mvp.models.user.User$$Parcelable createFromParcel(Parcel parcel$$2) {
      // As with writeToParcel, a fresh IdentityCollection is used, so keys read here match the
      // ones that one writeToParcel call produced.
      return new com.bratevan.net.mvp.models.user.User$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    // Used by the platform when unparceling arrays; it returns empty slots, not wrapped Users.
    @Override public com.bratevan.net.mvp.models.user.User$$Parcelable[] newArray(int size) {
      return new com.bratevan.net.mvp.models.user.User$$Parcelable[size];
    }
  };

  /**
   * Consumes exactly what write produced, starting with the identity key. It either resolves a
   * back-reference or builds a new User and fills every field in write's order.
   */
  public static com.bratevan.net.mvp.models.user.User read(Parcel parcel$$3, IdentityCollection identity$$1) {
    int identity$$2 = parcel$$3.readInt();
    // A key already in the collection means this User was, or is being, built earlier in this
    // parcel, so no field data follows it in the stream.
    if (identity$$1.containsKey(identity$$2)) {
      // A key still marked reserved belongs to an instance whose construction has not finished.
      // Returning it would hand out an unusable object, so the read stops with a
      // ParcelerRuntimeException.
      if (identity$$1.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      // Returns the very instance rebuilt earlier, so two references to one User in the sender
      // come back as one shared object.
      return (com.bratevan.net.mvp.models.user.User) identity$$1.get(identity$$2);
    } else {
      // Reserving a slot before any field is read gives this instance a place in the collection
      // while its nested objects are being read.
      int key$$0 = identity$$1.reserve();
      com.bratevan.net.mvp.models.user.User user$$4 = new com.bratevan.net.mvp.models.user.User();
      // The empty User is registered before its fields are filled. A nested object that refers
      // back to this User then finds it in the collection instead of recursing into another copy.
      identity$$1.put(key$$0, user$$4);
          user$$4.invisible = parcel$$3.readInt();
      // Mirrors the length prefix: a negative size yields null, and zero yields an empty list.
      int size$$0 = parcel$$3.readInt();
      ArrayList<PropertyList> arrayList$$0;
      if (size$$0 < 0) {
        arrayList$$0 = null;
      } else {
        // The list is presized to the count read. Each element is then read by its own wrapper in
        // the same order write emitted them.
        arrayList$$0 = new ArrayList<PropertyList>(size$$0);
        for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
          arrayList$$0.add(PropertyList$$Parcelable.read(parcel$$3, identity$$1));
        }
      }
      user$$4.countryBorn = arrayList$$0;
      int size$$1 = parcel$$3.readInt();
      ArrayList<Gift> arrayList$$1;
      if (size$$1 < 0) {
        arrayList$$1 = null;
      } else {
        arrayList$$1 = new ArrayList<Gift>(size$$1);
        for (int i$$1 = 0; i$$1 < size$$1; i$$1++) {
          arrayList$$1.add(Gift$$Parcelable.read(parcel$$3, identity$$1));
        }
      }
      user$$4.giftsFrom = arrayList$$1;
          user$$4.invisibleTillTimestamp = parcel$$3.readString();
          user$$4.appDefaultSearchCols = parcel$$3.readInt();
          user$$4.profileVerified = parcel$$3.readInt();
          user$$4.searchPositionTitle = parcel$$3.readString();
      int size$$2 = parcel$$3.readInt();
      ArrayList<Photo> arrayList$$2;
      if (size$$2 < 0) {
        arrayList$$2 = null;
      } else {
        arrayList$$2 = new ArrayList<Photo>(size$$2);
        for (int i$$2 = 0; i$$2 < size$$2; i$$2++) {
          arrayList$$2.add(Photo$$Parcelable.read(parcel$$3, identity$$1));
        }
      }
      user$$4.photos = arrayList$$2;
      user$$4.aboutYourself = AboutYourself$$Parcelable.read(parcel$$3, identity$$1);
          user$$4.boldForHours = parcel$$3.readInt();
          user$$4.password = parcel$$3.readString();
      int size$$3 = parcel$$3.readInt();
      ArrayList<PropertyList> arrayList$$3;
      if (size$$3 < 0) {
        arrayList$$3 = null;
      } else {
        arrayList$$3 = new ArrayList<PropertyList>(size$$3);
        for (int i$$3 = 0; i$$3 < size$$3; i$$3++) {
          arrayList$$3.add(PropertyList$$Parcelable.read(parcel$$3, identity$$1));
        }
      }
      user$$4.genderCanChange = arrayList$$3;
      // Reads the presence marker first. The second readInt runs only when the marker is not
      // negative, so for a null field exactly one int is consumed and the next field's data is
      // left in place.
      user$$4.canSendGift = ((parcel$$3.readInt() < 0)
          ? null : parcel$$3.readInt());
      int size$$4 = parcel$$3.readInt();
      ArrayList<Price> arrayList$$4;
      if (size$$4 < 0) {
        arrayList$$4 = null;
      } else {
        arrayList$$4 = new ArrayList<Price>(size$$4);
        for (int i$$4 = 0; i$$4 < size$$4; i$$4++) {
          arrayList$$4.add(Price$$Parcelable.read(parcel$$3, identity$$1));
        }
      }
      user$$4.abonementPrices = arrayList$$4;
      user$$4.balance = ((parcel$$3.readInt() < 0)
          ? null : parcel$$3.readInt());
          user$$4.searchPositionCountryTitle = parcel$$3.readString();
      user$$4.profileVerifiedDetails = ProfileVerifiedDetails$$Parcelable.read(parcel$$3, identity$$1);
      user$$4.memberId = ((parcel$$3.readInt() < 0)
          ? null : parcel$$3.readInt());
      user$$4.height = ((parcel$$3.readInt() < 0)
          ? null : parcel$$3.readInt());
          user$$4.abonementStatus = parcel$$3.readString();
          user$$4.userOwnerContact = parcel$$3.readString();
          user$$4.dobCanChange = parcel$$3.readInt();
      user$$4.profileProgress = ((parcel$$3.readInt() < 0)
          ? null : parcel$$3.readInt());
      user$$4.weight = ((parcel$$3.readInt() < 0)
          ? null : parcel$$3.readInt());
          user$$4.invisibleTitle = parcel$$3.readString();
          user$$4.bold = parcel$$3.readInt();
      user$$4.look = Look$$Parcelable.read(parcel$$3, identity$$1);
          user$$4.dob = parcel$$3.readString();
          user$$4.name = parcel$$3.readString();
          user$$4.boldTitle = parcel$$3.readString();
      user$$4.totalPhotos = ((parcel$$3.readInt() < 0)
          ? null : parcel$$3.readInt());
      user$$4.status = ((parcel$$3.readInt() < 0)
          ? null : parcel$$3.readInt());
          // Any stored value other than 1 becomes false, matching the 1/0 encoding in write.
          user$$4.boldInPast = parcel$$3.readInt() == 1;
          user$$4.role = parcel$$3.readString();
      user$$4.gender = Gender$$Parcelable.read(parcel$$3, identity$$1);
          user$$4.distance = parcel$$3.readString();
      // mainPhoto is read through the same collection as the photos list, so a Photo written
      // earlier as part of that list can resolve to the instance already rebuilt.
      user$$4.mainPhoto = Photo$$Parcelable.read(parcel$$3, identity$$1);
      user$$4.emailChange = ((parcel$$3.readInt() < 0)
          ? null : parcel$$3.readInt());
      user$$4.favoriteStatus = ((parcel$$3.readInt() < 0)
          ? null : parcel$$3.readInt());
          user$$4.units = parcel$$3.readString();
          user$$4.onlineAgo = parcel$$3.readString();
      int size$$5 = parcel$$3.readInt();
      ArrayList<Photo> arrayList$$5;
      if (size$$5 < 0) {
        arrayList$$5 = null;
      } else {
        arrayList$$5 = new ArrayList<Photo>(size$$5);
        for (int i$$5 = 0; i$$5 < size$$5; i$$5++) {
          arrayList$$5.add(Photo$$Parcelable.read(parcel$$3, identity$$1));
        }
      }
      user$$4.boldPhotos = arrayList$$5;
      user$$4.car = Car$$Parcelable.read(parcel$$3, identity$$1);
          user$$4.likeStatus = parcel$$3.readString();
          user$$4.boldTillTimestamp = parcel$$3.readString();
          user$$4.invisibleForHours = parcel$$3.readInt();
          user$$4.memberOwnerContact = parcel$$3.readString();
          user$$4.email = parcel$$3.readString();
          user$$4.distanceShort = parcel$$3.readString();
      user$$4.welcomeMessage = WelcomeMessage$$Parcelable.read(parcel$$3, identity$$1);
      user$$4.trialTariff = TrialTariff$$Parcelable.read(parcel$$3, identity$$1);
      int size$$6 = parcel$$3.readInt();
      ArrayList<ExtParam> arrayList$$6;
      if (size$$6 < 0) {
        arrayList$$6 = null;
      } else {
        arrayList$$6 = new ArrayList<ExtParam>(size$$6);
        for (int i$$6 = 0; i$$6 < size$$6; i$$6++) {
          arrayList$$6.add(ExtParam$$Parcelable.read(parcel$$3, identity$$1));
        }
      }
      user$$4.extParams = arrayList$$6;
          user$$4.receivedLikeStatus = parcel$$3.readString();
      user$$4.searchPosition = ((parcel$$3.readInt() < 0)
          ? null : parcel$$3.readInt());
          user$$4.appDefaultScreen = parcel$$3.readString();
          user$$4.messagesImages = parcel$$3.readString();
          user$$4.abonementPaidTill = parcel$$3.readString();
          user$$4.defaultSearchWithPhoto = parcel$$3.readInt();
          user$$4.online = parcel$$3.readInt();
      user$$4.location = Location$$Parcelable.read(parcel$$3, identity$$1);
      user$$4.profileTemplate = ProfileTemplate$$Parcelable.read(parcel$$3, identity$$1);
      user$$4.shareToFriend = ShareToFriend$$Parcelable.read(parcel$$3, identity$$1);
      user$$4.age = ((parcel$$3.readInt() < 0)
          ? null : parcel$$3.readInt());
          user$$4.username = parcel$$3.readString();
      // Also records the User under the key read from the stream, so later back-references
      // carrying that key in this parcel resolve to this instance.
      identity$$1.put(identity$$2, user$$4);
      // The returned User is fully populated; only back-references resolved during its own read
      // could have seen it half-filled.
      return user$$4;
    }
  }
}
