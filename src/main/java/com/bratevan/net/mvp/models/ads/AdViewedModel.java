package com.bratevan.net.mvp.models.ads;

import com.bratevan.net.mvp.models.MessageServerModel;

/**
 * User/ApplicationAdViewed: the server counted the ad as viewed; its callers read the envelope.
 */
public class AdViewedModel extends MessageServerModel {
}
