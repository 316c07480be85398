package com.bratevan.net.models.network.splashscreen;

import com.google.gson.annotations.SerializedName;

import belrevia.core.utils.rest.NetworkBase;

/**
 * The answer of Member/CheckForUpdateAlert: whether to show the update screen, and whether the
 * member may skip the update.
 */
public class CheckForUpdateNetwork extends NetworkBase {

    @SerializedName("show_need_update_screen")
    public boolean showNeedUpdateScreen;

    @SerializedName("show_skip_button")
    public boolean showSkipButton;
}
