package com.bratevan.net.models.entities.settings;

import com.bratevan.net.models.entities.EntityBase;

/**
 * The outcome of saving settings (MemberProfile/SaveSettings): a status with the server's title
 * and message.
 */
public class SaveSettings extends EntityBase {
}
