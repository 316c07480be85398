/*
 * Turns a failed Retrofit response into a Throwable whose message is the server's JSON "message"
 * text, and keeps the response for its HTTP code.
 */
package com.bratevan.net.rest;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class BrateVanError extends Throwable {

    private Response response;

    public BrateVanError(Response response) {
        super(getMessage(response.errorBody()));
        this.response = response;
    }

    private static String getMessage(ResponseBody errorBody) {
        try {
            // Reading the error body consumes it. A body that is not a JSON object gives "Unknown
            // exception", and a missing key gives an empty string.
            JSONObject entry = new JSONObject(errorBody.string());
            return entry.optString("message");
        } catch (JSONException | IOException e) {
            return "Unknown exception";
        }
    }

    public int getCode() {
        return response.code();
    }
}
