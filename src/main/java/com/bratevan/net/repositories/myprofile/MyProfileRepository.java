/*
 * Wraps two MemberProfile service tasks behind Single results. The verification-email request goes
 * through VerificationEmailMapper and sends the email kind as the enum's lower-case text. The
 * profile request returns the service's UserModel as it is, without a mapper.
 */
package com.bratevan.net.repositories.myprofile;

import com.bratevan.net.data.myprofile.MyProfileApiService;
import com.bratevan.net.models.entities.myprofile.VerificationEmailEntity;
import com.bratevan.net.models.mappers.myprofile.VerificationEmailMapper;
import com.bratevan.net.mvp.models.user.UserModel;

import io.reactivex.Single;

/**
 * Profile calls to the "MemberProfile" service: the member's own profile and the verification
 * email.
 */
public class MyProfileRepository {

    /**
     * These names are instance fields rather than static constants, but every instance holds the
     * same fixed values.
     */
    private final String SERVICE_MEMBER_PROFILE = "MemberProfile";
    private final String TASK_SEND_VERIFICATION_EMAIL = "SendVerificationEmail";
    private final String TASK_GET_MY_PROFILE = "GetMyProfile";

    private final MyProfileApiService myProfileApiService;
    private final VerificationEmailMapper verificationEmailMapper;

    public MyProfileRepository(
            MyProfileApiService myProfileApiService,
            VerificationEmailMapper verificationEmailMapper) {
        this.myProfileApiService = myProfileApiService;
        this.verificationEmailMapper = verificationEmailMapper;
    }

    /**
     * type.toString() yields "current" or "new" from the enum below, not the constant name. A null
     * type throws NullPointerException before any request is made.
     */
    public Single<VerificationEmailEntity> sendVerificationEmail(VerificationEmailType type) {
        return myProfileApiService.taskSendVerificationEmail(SERVICE_MEMBER_PROFILE,
                TASK_SEND_VERIFICATION_EMAIL, type.toString())
                .map(verificationEmailMapper::transform);
    }

    /**
     * The member's own profile as the server holds it now.
     */
    public Single<UserModel> getMyProfile() {
        return myProfileApiService.taskGetMyProfile(SERVICE_MEMBER_PROFILE, TASK_GET_MY_PROFILE);
    }

    /**
     * Overriding toString gives each constant its own wire value, so renaming a constant does not
     * change what is sent, while changing the string does.
     */
    public enum VerificationEmailType {
        CURRENT("current"), NEW("new");
        private final String type;
        VerificationEmailType(String type) {
            this.type = type;
        }
        @Override
        public String toString() {
            return type;
        }
    }
}
