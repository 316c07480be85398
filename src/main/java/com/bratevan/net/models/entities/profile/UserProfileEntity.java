/*
 * Carries the User of a profile answer next to whatever status the base entity holds; user stays
 * null until setUser runs.
 */
package com.bratevan.net.models.entities.profile;

import com.bratevan.net.models.entities.EntityBase;
import com.bratevan.net.mvp.models.user.User;

/**
 * The answer to User/GetProfile: the member's profile.
 */
public class UserProfileEntity extends EntityBase {

    private User user;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
