package com.bratevan.net.mvp.models;

import org.parceler.Parcel;

/**
 * The envelope of every G1 answer (alert_code, alert_title, alert_message, error_level,
 * next_page). It is the core envelope; MessageServerModel$$Parcelable writes its fields. The G2
 * services answer with these models too (ResponseNetwork reads them), so it is a G2 NetworkBase.
 */
@Parcel
public class MessageServerModel extends com.bratevan.net.models.network.NetworkBase {
}
