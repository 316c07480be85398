package com.bratevan.net.models.mappers.profile;

import javax.inject.Singleton;

@Singleton
public class UserProfileMapper {
    public UserProfileMapper() {
    }
}
