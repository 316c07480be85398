/*
 * Carries a result as a State, an optional payload and an optional alert message. Callers either
 * set the state directly or derive it. setSuitableEntitiesWrapperByCode sets it from an EntityBase
 * response to logout, user error, or otherwise system error. getErrorStateByThrowable maps an
 * exception to network, timeout or service error. The is* methods test the state, and isError
 * groups the five ERROR_ values.
 */
package com.bratevan.net.models;

import com.bratevan.net.models.entities.EntityBase;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class EntitiesWrapper<T> {

    /**
     * Null until a constructor or setter assigns it, and while null every is* method returns
     * false.
     */
    private State state;
    private T data;
    private String alertMessage;

    public enum State {
        LOADING,
        SUCCESS,
        EMPTY,
        NEED_UPDATE_APPLICATION,
        IS_LOGOUT,
        ERROR_USER,
        ERROR_SYSTEM,
        ERROR_SERVICE,
        ERROR_NETWORK,
        ERROR_TIMEOUT
    }

    /**
     * Leaves state, data and alertMessage null.
     */
    public EntitiesWrapper() {
    }

    public EntitiesWrapper(State state) {
        this.state = state;
    }

    public EntitiesWrapper(State state, T data) {
        this.state = state;
        this.data = data;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isLoading() {
        return state == State.LOADING;
    }

    public boolean isSuccess() {
        return state == State.SUCCESS;
    }

    public boolean isEmpty() {
        return state == State.EMPTY;
    }

    public boolean isLogout() {
        return state == State.IS_LOGOUT;
    }

    public boolean isUserError() {
        return state == State.ERROR_USER;
    }

    public boolean isSystemError() {
        return state == State.ERROR_SYSTEM;
    }

    public boolean isServiceError() {
        return state == State.ERROR_SERVICE;
    }

    public boolean isNetworkError() {
        return state == State.ERROR_NETWORK;
    }

    public boolean isTimeoutError() {
        return state == State.ERROR_TIMEOUT;
    }

    /**
     * LOADING, SUCCESS, EMPTY, NEED_UPDATE_APPLICATION and IS_LOGOUT are not counted as errors.
     */
    public boolean isError() {
        return isUserError() || isSystemError() || isServiceError() || isNetworkError() || isTimeoutError();
    }

    /**
     * body must be non-null. data is never touched. On logout the alert message is not set, so any
     * earlier message stays.
     */
    public void setSuitableEntitiesWrapperByCode(EntityBase body) {
        if (body.isLogout()) {
            setState(State.IS_LOGOUT);
        } else if (body.isUserError()) {
            setState(State.ERROR_USER);
            setAlertMessage(body.getAlertMessage());
        } else {
            setState(State.ERROR_SYSTEM);
            setAlertMessage(body.getAlertMessage());
        }
    }

    /**
     * instanceof also matches subclasses. For example, an UnknownHostException gives ERROR_NETWORK
     * and a SocketTimeoutException gives ERROR_TIMEOUT. An IllegalStateException, or a null error
     * (instanceof is false for null), falls through to ERROR_SERVICE. The method is static and
     * changes no wrapper.
     */
    public static State getErrorStateByThrowable(Throwable error) {
        State errorState;
        if (error instanceof UnknownHostException || error instanceof ConnectException) {
            errorState = State.ERROR_NETWORK;
        } else if (error instanceof SocketTimeoutException) {
            errorState = State.ERROR_TIMEOUT;
        } else {
            errorState = State.ERROR_SERVICE;
        }
        return errorState;
    }

    public String getAlertMessage() {
        return alertMessage;
    }

    public void setAlertMessage(String alertMessage) {
        this.alertMessage = alertMessage;
    }
}
