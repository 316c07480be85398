/*
 * Base response object for the JSON API: it holds a status, a code, alert texts and error,
 * user-error and next-page flags. All of these are public so the Parcel wrapper reads and writes
 * them directly. isSuccess and isLogout compare status with constants of EntityStatusManager, and
 * getSuitableStatus maps a server code string through that class's map.
 * setSuitableStatusByThrowable fills the error fields from a failed call.
 */
package com.bratevan.net.models.entities;

import java.net.ConnectException;
import java.net.UnknownHostException;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * Все JSON API обекты должны наследоваться от это класса
 * За исключением некоторых случаев, возможно
 */

@Parcel
public class EntityBase {

    /**
     * STATUS_NETWORK_ERROR and STATUS_SERVICE_UNAVAILABLE_ERROR are the two of these set by
     * setSuitableStatusByThrowable below.
     */
    public static final int STATUS_NETWORK_ERROR = 665;
    public static final int STATUS_SERVICE_UNAVAILABLE_ERROR = 666;
    public static final int STATUS_SUCCESS = 667;
    public static final int STATUS_PLAY_MARKET_ERROR = 668;

    public int status;

    public int code;

    public String alertTitle;

    public boolean userError;

    public String alertMessage;

    public boolean error;

    public boolean nextPage;

    /**
     * No-argument constructor used by EntityBase$$Parcelable.read, which then assigns every field
     * itself.
     */
    @ParcelConstructor
    public EntityBase() {
    }

    public EntityBase(int status, int code) {
        this.status = status;
        this.code = code;
    }

    public EntityBase(int status) {
        this.status = status;
    }

    /**
     * Проверяет успешность ответа сервера в виде JSON
     */
    public boolean isSuccess() {
        return status == EntityStatusManager.STATUS_OK;
    }

    /**
     * Проверяет не разлогинились ли мы вдруг
     */
    public boolean isLogout() {
        return status == EntityStatusManager.STATUS_UNDEFINED_MEMBER;
    }

    /**
     * Высчитывает статус по коду, полученному от сервера
     * Если статус неизвестен, то будет установлен минимально допустипый
     *
     * @param codeString полученный код ошибки
     */
    public int getSuitableStatus(String codeString) {
        // Only reads the map and returns a value; status itself is left unchanged, so storing the
        // result is up to the caller. A code string absent from the map yields 106.
        if (EntityStatusManager.STATUS_CODE_MAP.containsKey(codeString)) {
            return EntityStatusManager.STATUS_CODE_MAP.get(codeString);
        }
        return 106;
    }

    /**
     * Always marks the entity as an error with code 106 before choosing the status.
     */
    public void setSuitableStatusByThrowable(Throwable throwable) {
        setError(true);
        setCode(106);

        // instanceof also matches subclasses of these two exceptions; any other throwable, or
        // null, falls through to STATUS_SERVICE_UNAVAILABLE_ERROR. For example, a
        // SocketTimeoutException gives 666.
        if (throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
            setStatus(STATUS_NETWORK_ERROR);

        } else {
            setStatus(STATUS_SERVICE_UNAVAILABLE_ERROR);
        }
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getAlertTitle() {
        return alertTitle;
    }

    public void setAlertTitle(String alertTitle) {
        this.alertTitle = alertTitle;
    }

    public String getAlertMessage() {
        return alertMessage;
    }

    public void setAlertMessage(String alertMessage) {
        this.alertMessage = alertMessage;
    }

    public boolean isUserError() {
        return userError;
    }

    public void setUserError(boolean userError) {
        this.userError = userError;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public boolean isNextPage() {
        return nextPage;
    }

    public void setNextPage(boolean nextPage) {
        this.nextPage = nextPage;
    }
}
