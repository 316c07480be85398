package com.bratevan.net.mvp.models;

import org.parceler.Parcel;

/**
 * The envelope of every G1 answer (alert_code, alert_title, alert_message, error_level,
 * next_page). It is the core envelope; MessageServerModel$$Parcelable writes its fields.
 */
@Parcel
public class MessageServerModel extends belrevia.core.utils.rest.MessageServerModel {
}
