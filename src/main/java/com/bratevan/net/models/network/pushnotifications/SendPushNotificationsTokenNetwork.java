/*
 * Response for sending a push token. It adds no members, so the isSuccess and errorLevelIsUser
 * calls its mapper makes come from NetworkBase.
 */
package com.bratevan.net.models.network.pushnotifications;

import belrevia.core.utils.rest.NetworkBase;

public class SendPushNotificationsTokenNetwork extends NetworkBase {
}
