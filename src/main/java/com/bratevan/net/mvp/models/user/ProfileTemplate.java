package com.bratevan.net.mvp.models.user;

import org.parceler.Parcel;

/**
 * The server's "profile_template" of a member; the app keeps it with the member (User$$Parcelable)
 * but reads nothing of it.
 */
@Parcel
public class ProfileTemplate {
}
