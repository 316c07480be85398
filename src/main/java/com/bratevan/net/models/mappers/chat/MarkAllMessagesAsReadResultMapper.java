/*
 * Converts a NewEventsCounterNetwork response into a MarkAllMessagesAsReadResultEntity and returns
 * a non-null entity on every path.
 */
package com.bratevan.net.models.mappers.chat;

import com.bratevan.net.models.entities.chat.MarkAllMessagesAsReadResultEntity;
import com.bratevan.net.models.network.neweventscounter.Counters;
import com.bratevan.net.models.network.neweventscounter.NewEventsCounterNetwork;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MarkAllMessagesAsReadResultMapper {

    @Inject
    public MarkAllMessagesAsReadResultMapper() {
    }

    /**
     * For a present response, the status comes from the alert code through the entity's own
     * getSuitableStatus, along with the alert texts and the user-error flag, and the new-message
     * total comes from Counters.
     */
    public MarkAllMessagesAsReadResultEntity transform(NewEventsCounterNetwork newEvents) {
        MarkAllMessagesAsReadResultEntity entity = new MarkAllMessagesAsReadResultEntity();

        if (newEvents != null) {
            entity.setStatus(entity.getSuitableStatus(newEvents.getAlertCode()));
            entity.setAlertTitle(newEvents.getAlertTitle());
            entity.setAlertMessage(newEvents.getAlertMessage());
            entity.setUserError(newEvents.errorLevelIsUser());

            Counters counters = newEvents.getCounters();
            if (counters != null) {
                entity.setNumberNewMessages(counters.getNewMessagesTotal());
            } else {
                // A missing Counters block overwrites the status and alert texts already copied
                // from the response with status 106 and a fixed system-error text; the user-error
                // flag copied above stays.
                entity.setStatus(106);
                entity.setAlertTitle("System error");
                entity.setAlertMessage("Counters object is null");
            }

        } else {
            // A null response gets the same status 106 with a message naming the null object, and
            // no counter is set.
            entity.setStatus(106);
            entity.setAlertTitle("System error");
            entity.setAlertMessage("NewEventsCounterNetwork object is null");
        }

        return entity;
    }
}
