package com.bratevan.net.models.entities.myprofile;

import com.bratevan.net.models.entities.EntityBase;

/**
 * The answer to MemberProfile/SendVerificationEmail: the address the letter went to.
 */
public class VerificationEmailEntity extends EntityBase {

    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
