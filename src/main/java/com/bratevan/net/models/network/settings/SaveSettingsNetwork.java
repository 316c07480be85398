package com.bratevan.net.models.network.settings;

import com.bratevan.net.models.network.NetworkBase;

/**
 * The answer of MemberProfile/SaveSettings: the server's envelope only.
 */
public class SaveSettingsNetwork extends NetworkBase {
}
