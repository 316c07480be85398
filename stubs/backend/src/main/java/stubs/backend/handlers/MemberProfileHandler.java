// Part of the stand-in for the app's backend (which can't be had): the "MemberProfile" service (my profile).
package stubs.backend.handlers;

import com.google.gson.JsonObject;

import stubs.backend.Answers;
import stubs.backend.BackendHandler;
import stubs.backend.BackendRequest;
import stubs.backend.BackendState;
import stubs.backend.Member;
import stubs.backend.MemberJson;
import stubs.backend.TaskRegistry;

/**
 * MemberProfile/GetMyProfile, called by G1 RestService.taskGetMyProfile (UserModel) and by belrevia
 * MyProfileApiService.taskGetMyProfile (GetMyProfileResultNetwork): the signed-in member's profile under
 * "user", from the token.
 */
public final class MemberProfileHandler implements BackendHandler {

    private BackendState state;

    @Override
    public void register(TaskRegistry tasks, BackendState state) {
        this.state = state;
        tasks.on("MemberProfile", "GetMyProfile", this::getMyProfile);
    }

    private JsonObject getMyProfile(BackendRequest r) {
        Member m = state.memberByToken(r.token());
        if (m == null) {
            return Answers.notSignedIn();
        }
        JsonObject answer = Answers.success();
        answer.add("user", MemberJson.user(m));
        return answer;
    }
}
