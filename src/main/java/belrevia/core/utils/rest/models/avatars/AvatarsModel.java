/*
 * Gson response model that adds one field to MessageServerModel: the JSON array under "avatars",
 * parsed into Photo objects and returned by getAvatars.
 */
package belrevia.core.utils.rest.models.avatars;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.bratevan.net.mvp.models.photo.Photo;
import belrevia.core.utils.rest.MessageServerModel;

import java.util.List;

public class AvatarsModel extends MessageServerModel {

  @Expose
  @SerializedName("avatars") private List<Photo> avatars;

  public List getAvatars() {
    return avatars;
  }
}
