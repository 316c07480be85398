package com.bratevan.net.mvp.models.ads;

import com.bratevan.net.mvp.models.MessageServerModel;

/**
 * User/ApplicationAdClicked: the server counted the ad as clicked; its callers read the envelope.
 */
public class AdClickedModel extends MessageServerModel {
}
