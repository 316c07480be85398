/*
 * Converts a SaveSettingsNetwork answer into SaveSettings, looking the alert code up in
 * EntityStatusManager.STATUS_CODE_MAP for the status and copying the alert title and message.
 */
package com.bratevan.net.models.mappers.settings;

import com.bratevan.net.models.entities.settings.SaveSettings;
import com.bratevan.net.models.network.settings.SaveSettingsNetwork;

import com.bratevan.net.models.entities.EntityStatusManager;

import javax.inject.Singleton;

@Singleton
public class SaveSettingsMapper {

    public SaveSettingsMapper() {
    }

    public SaveSettings toSaveSettings(SaveSettingsNetwork model) {
        SaveSettings result = new SaveSettings();
        // A null model returns a SaveSettings with none of its fields set.
        if (model != null)
        {
            result.setStatus(EntityStatusManager.STATUS_CODE_MAP.get(model.getAlertCode()));
            result.setAlertTitle(model.getAlertTitle());
            result.setAlertMessage(model.getAlertMessage());
        }
        return result;
    }
}
