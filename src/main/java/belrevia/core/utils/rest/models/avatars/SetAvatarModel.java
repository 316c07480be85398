/*
 * Gson response model that adds one Photo, parsed from the JSON key "main_photo", to the fields of
 * MessageServerModel and returns it from getMainPhoto as parsed.
 */
package belrevia.core.utils.rest.models.avatars;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.bratevan.net.mvp.models.photo.Photo;
import belrevia.core.utils.rest.MessageServerModel;

public class SetAvatarModel extends MessageServerModel {
  @Expose
  @SerializedName("main_photo") private Photo mainPhoto;

  public Photo getMainPhoto() {
    return mainPhoto;
  }
}
