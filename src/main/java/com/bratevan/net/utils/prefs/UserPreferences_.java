/*
 * Typed access to the signed-in member's data, kept in the private SharedPreferences file
 * "UserPreferences". It holds the auth and push tokens, cached JSON for the member, counters and
 * ads, the search filter values and two header values. Each accessor builds a field bound to one
 * key; string and int fields default to "" and 0.
 */
package com.bratevan.net.utils.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.StringPrefField;
import org.androidannotations.api.sharedpreferences.StringSetPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;

public final class UserPreferences_
    extends SharedPreferencesHelper
{

    public UserPreferences_(Context context) {
        super(context.getSharedPreferences("UserPreferences", 0));
    }

    /**
     * This editor declares no field methods of its own, so writes go through the fields or the raw
     * SharedPreferences.
     */
    public UserPreferences_.UserPreferencesEditor_ edit() {
        return new UserPreferences_.UserPreferencesEditor_(getSharedPreferences());
    }

    public StringPrefField adsJson() {
        return stringField("adsJson", "");
    }

    public StringPrefField authToken() {
        // UserPreferencesHelper writes the token under this field's key() with a raw commit, so
        // that write always follows this key string. Renaming it would make existing installs read
        // "".
        return stringField("authToken", "");
    }

    public StringPrefField countersJson() {
        return stringField("countersJson", "");
    }

    public StringSetPrefField gayPartnersRoleIds() {
        // The default is null, not an empty set, so a read before any write gives null and callers
        // must allow for it.
        return stringSetField("gayPartnersRoleIds", null);
    }

    public StringPrefField gayPartnersRoleValue() {
        return stringField("gayPartnersRoleValue", "");
    }

    /**
     * Both ends of the age filter read 0 until they are stored.
     */
    public IntPrefField lookAgeFrom() {
        return intField("lookAgeFrom", 0);
    }

    public IntPrefField lookAgeTo() {
        return intField("lookAgeTo", 0);
    }

    public IntPrefField lookDistance() {
        return intField("lookDistance", 0);
    }

    public IntPrefField lookEducation() {
        return intField("lookEducation", 0);
    }

    public IntPrefField lookGeoId() {
        return intField("lookGeoId", 0);
    }

    public StringPrefField lookGeoLocation() {
        return stringField("lookGeoLocation", "");
    }

    public StringPrefField lookGeoLocationShort() {
        return stringField("lookGeoLocationShort", "");
    }

    public IntPrefField lookNoChildren() {
        return intField("lookNoChildren", 0);
    }

    public StringPrefField lpHeaderETag() {
        return stringField("lpHeaderETag", "");
    }

    public StringPrefField lpHeaderLastModified() {
        return stringField("lpHeaderLastModified", "");
    }

    /**
     * The signed-in member as UserCommand keeps it, in JSON; "" for a guest.
     */
    public StringPrefField userJson() {
        return stringField("userJson", "");
    }

    public StringPrefField pushToken() {
        return stringField("pushToken", "");
    }

    /**
     * Carries only EditorHelper's batching; a key becomes writable through edit() only once a
     * field method is added here.
     */
    public static final class UserPreferencesEditor_
        extends EditorHelper<UserPreferences_.UserPreferencesEditor_>
    {

        UserPreferencesEditor_(SharedPreferences sharedPreferences) {
            super(sharedPreferences);
        }

    }

}
