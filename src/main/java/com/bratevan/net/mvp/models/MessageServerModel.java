package com.bratevan.net.mvp.models;

import org.parceler.Parcel;

/**
 * Base of the G1 answer models (RestService calls): the server's envelope, alert_code "success" or an
 * error code with its title, message and level. MessageServerModel$$Parcelable writes its fields.
 */
@Parcel
public class MessageServerModel extends belrevia.core.utils.rest.MessageServerModel {
}
