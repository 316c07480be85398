/*
 * Reads new-event counters either from the MemberProfile "GetCounters" task or from a local data
 * store, and writes counters back to that store. The remote path maps the response with
 * NewEventsCounterMapper. The local path builds the same NewEventsCounterEntity field by field.
 * Every local read or write asks the factory for a fresh data store, so the repository keeps no
 * counter state of its own and relies on whatever storage the created stores share.
 */
package com.bratevan.net.repositories.neweventscounter;

import com.bratevan.net.data.neweventscounter.NewEventsCounterApiService;
import com.bratevan.net.data.neweventscounter.NewEventsCounterDataStore;
import com.bratevan.net.data.neweventscounter.NewEventsCounterDataStoreFactory;
import com.bratevan.net.models.entities.neweventscounter.NewEventsCounterEntity;
import com.bratevan.net.models.mappers.neweventscounter.NewEventsCounterMapper;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;

import javax.inject.Inject;

public class NewEventsCounterRepository {
    private static final String SERVICE = "MemberProfile";
    private static final String TASK = "GetCounters";

    private NewEventsCounterDataStoreFactory newEventsCounterDataStoreFactory;
    private NewEventsCounterMapper newEventsCounterMapper;
    private NewEventsCounterApiService newEventsCounterApiService;

    @Inject
    public NewEventsCounterRepository(NewEventsCounterDataStoreFactory newEventsCounterDataStoreFactory,
    									NewEventsCounterApiService newEventsCounterApiService,
                                        NewEventsCounterMapper newEventsCounterMapper) {
        this.newEventsCounterDataStoreFactory = newEventsCounterDataStoreFactory;
        this.newEventsCounterMapper = newEventsCounterMapper;
        this.newEventsCounterApiService = newEventsCounterApiService;
    }

    /**
     * Remote path: the raw counters response is mapped to a NewEventsCounterEntity, and service
     * errors reach the subscriber unchanged.
     */
    public Single<NewEventsCounterEntity> getNewEventsCounter() {
        return newEventsCounterApiService.taskGetCounters(SERVICE, TASK)
                .map(newEventsCounterMapper::transform);
    }

    /**
     * The data store is created when this method is called, but its values are read only when the
     * Single is subscribed, so a later subscription sees the counts stored by then. Exactly one
     * item is emitted and then completion, which singleOrError turns into a success. The buffer
     * strategy only ever holds that one item.
     */
    public Single<NewEventsCounterEntity> getNewEventsCounterCash() {
        NewEventsCounterDataStore newEventsCounterDataStore = newEventsCounterDataStoreFactory.create();
        return Flowable.<NewEventsCounterEntity>create(emitter -> {
            NewEventsCounterEntity newEventsCounterEntity = new NewEventsCounterEntity();
            newEventsCounterEntity.setNumberNewMessages(newEventsCounterDataStore.getTotalNumberOfNewMessage());
            newEventsCounterEntity.setNumberNewGifts(newEventsCounterDataStore.getTotalNumberOfNewGifts());
            newEventsCounterEntity.setNumberNewVisits(newEventsCounterDataStore.getTotalNumberOfNewVisits());
            // Likes are kept in three parts: single likes, match likes and a total. Each is read
            // by its own getter, and the total comes from the store rather than being summed here.
            newEventsCounterEntity.setNumberNewLikesSingle(newEventsCounterDataStore.getNumberOfNewLikes());
            newEventsCounterEntity.setNumberNewLikesMatch(newEventsCounterDataStore.getNumberOfNewLikesMatch());
            newEventsCounterEntity.setNumberNewLikes(newEventsCounterDataStore.getTotalNumberOfNewLikes());
            emitter.onNext(newEventsCounterEntity);
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER).singleOrError();
    }

    /**
     * Each save creates its own store through the factory and writes one counter, leaving every
     * other counter untouched.
     */
    public void saveNumberOfNewMessagesToCash(final int number) {
        NewEventsCounterDataStore newEventsCounterDataStore = newEventsCounterDataStoreFactory.create();
        newEventsCounterDataStore.setNumberOfNewMessages(number);
    }

    public void saveNumberOfNewGiftsToCash(final int number) {
        NewEventsCounterDataStore newEventsCounterDataStore = newEventsCounterDataStoreFactory.create();
        newEventsCounterDataStore.setNumberOfNewGifts(number);
    }

    public void saveNumberOfNewVisitsToCash(final int number) {
        NewEventsCounterDataStore newEventsCounterDataStore = newEventsCounterDataStoreFactory.create();
        newEventsCounterDataStore.setNumberOfNewVisits(number);
    }

    /**
     * All three like counts are written in one call, matching the three getters read back in
     * getNewEventsCounterCash. How they relate, for example whether numberLikes equals the sum of
     * the other two, is left to the store.
     */
    public void saveNumberOfNewLikesToCash(final int numberLikesSingle, int numberLikesMatch, int numberLikes) {
        NewEventsCounterDataStore newEventsCounterDataStore = newEventsCounterDataStoreFactory.create();
        newEventsCounterDataStore.setNumberOfNewLikes(numberLikesSingle, numberLikesMatch, numberLikes);
    }
}
