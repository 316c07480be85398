// Part of the stand-in for the app's backend (which can't be had): the auth screens' photo task.
package stubs.backend.handlers;

import com.google.gson.JsonObject;

import stubs.backend.Answers;
import stubs.backend.BackendHandler;
import stubs.backend.BackendRequest;
import stubs.backend.BackendState;
import stubs.backend.Member;
import stubs.backend.TaskRegistry;

/**
 * MemberPhotos/AddUrlPhoto, which the auth screens (AuthPresenter, SignUpPresenter) call after a
 * social sign-in or registration to take the social network avatar: the photo at upload_url becomes
 * the signed-in member's photo, and the avatar when upload_id is "avatar" or the member has none.
 * The answer is the app's AddPhotoModel. The stand-in keeps the url itself, as it reaches no other
 * host.
 */
public final class AuthHandler implements BackendHandler {

    private BackendState state;

    @Override
    public void register(TaskRegistry tasks, BackendState state) {
        this.state = state;
        tasks.on("MemberPhotos", "AddUrlPhoto", this::addUrlPhoto);
    }

    private JsonObject addUrlPhoto(BackendRequest r) {
        Member m = state.memberByToken(r.token());
        if (m == null) {
            return Answers.notSignedIn();
        }
        String url = r.text("upload_url");
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return Answers.userError("invalid_upload_url", "The photo could not be loaded");
        }
        Member.Photo photo = new Member.Photo(nextPhotoId(), url);
        m.photos.add(photo);
        if (m.mainPhoto == null || "avatar".equals(r.text("upload_id"))) {
            m.mainPhoto = photo;
        }
        JsonObject answer = Answers.success();
        answer.addProperty("photo_id", photo.id);
        answer.addProperty("photo", photo.url);
        answer.addProperty("thumb_250x250", photo.url);
        answer.addProperty("thumb_120x180", photo.url);
        return answer;
    }

    /** Photo ids are unique over all members. */
    private int nextPhotoId() {
        int max = 0;
        for (Member member : state.members()) {
            for (Member.Photo p : member.photos) {
                max = Math.max(max, p.id);
            }
        }
        return max + 1;
    }
}
