package com.bratevan.net.data.deviceinfo

import belrevia.core.utils.rest.NetworkBase
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Each call posts its fields form-urlencoded to "./", which resolves against the Retrofit base
 * URL. All fields are required strings except timeZone, which is an integer offset. The reply is
 * parsed as NetworkBase and delivered as a single Rx value.
 */
interface DeviceInfoApiService {

  /**
   * Отправление информации об устройстве
   * @param service Системная переменная сервиса
   * @param task Системная переменная, задание
   * @param deviceId Идентификатор устройства
   * @param cellOperator Системное имня оператора
   * @param deviceManufacturer Производитель устройства
   * @param deviceModelId Модель устройства
   * @param deviceType Тип устройства
   * @param connectionType Тип подключения
   * @param advertisingId Идентификатор в Гугле
   * @param bssid Идентификатор WiFi точки доступа
   * @param timeZone Смещение часового пояса
   * @return [NetworkBase]
   */
  @FormUrlEncoded
  @POST("./")
  fun sendDeviceInfo(@Field("service") service: String,
                     @Field("task") task: String,
                     @Field("device_id") deviceId: String,
                     @Field("cell_operator") cellOperator: String,
                     @Field("device_manufacturer") deviceManufacturer: String,
                     @Field("device_model_id") deviceModelId: String,
                     @Field("device_type") deviceType: String,
                     @Field("connection_type") connectionType: String,
                     @Field("advertising_id") advertisingId: String,
                     @Field("bssid") bssid: String,
                     @Field("time_zone") timeZone: Int): Single<NetworkBase>
}
