/*
 * Builds a NewEventsCounterEntity from the counters response in two steps: the first transform
 * copies the alert fields, then passes the entity and the nested Counters to the second, which
 * fills the six counters. Each step sets status 106 with a "System error" title and a message
 * naming the missing object when its input is null.
 */
package com.bratevan.net.models.mappers.neweventscounter;

import com.bratevan.net.models.entities.neweventscounter.NewEventsCounterEntity;
import com.bratevan.net.models.network.neweventscounter.Counters;
import com.bratevan.net.models.network.neweventscounter.NewEventsCounterNetwork;

import javax.inject.Singleton;

@Singleton
public class NewEventsCounterMapper {
    public NewEventsCounterEntity transform(NewEventsCounterNetwork networkModel) {
        NewEventsCounterEntity data = new NewEventsCounterEntity();

        if (networkModel != null) {
            data.setStatus(data.getSuitableStatus(networkModel.getAlertCode()));
            data.setAlertTitle(networkModel.getAlertTitle());
            data.setAlertMessage(networkModel.getAlertMessage());
            data.setUserError(networkModel.errorLevelIsUser());

            return transform(data, networkModel.getCounters());
        } else {
            data.setStatus(106);
            data.setAlertTitle("System error");
            data.setAlertMessage("NewEventsCounterNetwork object is null");

            return data;
        }
    }

    /**
     * A null entity is replaced by a new one, so callers must use the returned entity.
     */
    public NewEventsCounterEntity transform(NewEventsCounterEntity entity, Counters counters) {
        if (entity == null) {
            entity = new NewEventsCounterEntity();
        }

        if (counters != null) {
            // Messages and likes use the server's total fields, and likes are also stored split
            // into single and match counts next to the total.
            entity.setNumberNewMessages(counters.getNewMessagesTotal());
            entity.setNumberNewGifts(counters.getNewGifts());
            entity.setNumberNewVisits(counters.getNewVisits());
            entity.setNumberNewLikesSingle(counters.getNewLikes());
            entity.setNumberNewLikesMatch(counters.getNewLikesMatch());
            entity.setNumberNewLikes(counters.getNewLikesTotal());
        } else {
            // Status 106 here overwrites any status the first transform set from the alert code.
            entity.setStatus(106);
            entity.setAlertTitle("System error");
            entity.setAlertMessage("Counters object is null");
        }

        return entity;
    }
}
