package com.bratevan.net.repositories.pushnotifications;

import com.bratevan.net.data.pushnotifications.PushNotificationsApiService;
import com.bratevan.net.models.mappers.OnlyStatusResultMapper;
import com.bratevan.net.models.mappers.pushnotifications.SendPushNotificationsTokenMapper;

import com.bratevan.net.models.entities.OnlyStatusResultEntity;
import com.bratevan.net.models.entities.pushnotifications.SendPushNotificationsTokenEntity;
import io.reactivex.Single;

/**
 * Sends the push device hash to the server; members and guests use different request identifiers.
 */
public class PushNotificationsRepository {

    private PushNotificationsApiService apiService;
    private OnlyStatusResultMapper statusMapper;
    private SendPushNotificationsTokenMapper tokenMapper;

    public PushNotificationsRepository(PushNotificationsApiService apiService, OnlyStatusResultMapper statusMapper, SendPushNotificationsTokenMapper tokenMapper) {
        this.apiService = apiService;
        this.statusMapper = statusMapper;
        this.tokenMapper = tokenMapper;
    }

    /**
     * For a signed-in member; the reply is mapped with tokenMapper.
     */
    public Single<SendPushNotificationsTokenEntity> saveDeviceHash(String token, String hash) {
        return apiService.sendDeviceHash("MemberProfile", "SaveDeviceHash", token, hash).map(tokenMapper::toEntity);
    }

    /**
     * Guest variant: same arguments and mapper, different request identifiers.
     */
    public Single<SendPushNotificationsTokenEntity> saveGuestDeviceHash(String token, String hash) {
        return apiService.sendGuestDeviceHash("Member", "SaveGuestDeviceHash", token, hash).map(tokenMapper::toEntity);
    }

    /**
     * Tells the server the member opened the push; the reply is mapped with statusMapper.
     */
    public Single<OnlyStatusResultEntity> sendPushNotificationId(int pushId) {
        return apiService.savePushClick("MemberProfile", "SavePushClick", pushId).map(statusMapper::transform);
    }
}
