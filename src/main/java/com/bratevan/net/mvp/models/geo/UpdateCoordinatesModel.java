package com.bratevan.net.mvp.models.geo;

import com.bratevan.net.mvp.models.MessageServerModel;

/**
 * Geo/UpdateCoordinates: the server took the member's position; its callers read the envelope.
 */
public class UpdateCoordinatesModel extends MessageServerModel {
}
