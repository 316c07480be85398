/*
 * Typed access to the app's persistent settings, kept in the private SharedPreferences file
 * "PersistentDataPreferences". Each accessor builds a field bound to one fixed key and to a
 * default, which reads return while the key is unset. The accessors and the editor from edit() all
 * work on that one file. The editor declares only the four last-login keys, so the last signed-in
 * member's name, id, photo and gender can be written in one chained batch; other keys are changed
 * through their own fields.
 */
package com.bratevan.net.utils.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.BooleanPrefEditorField;
import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.LongPrefEditorField;
import org.androidannotations.api.sharedpreferences.LongPrefField;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;

public final class PersistentDataPreferences_
    extends SharedPreferencesHelper
{

    public PersistentDataPreferences_(Context context) {
        // Mode 0 is Context.MODE_PRIVATE. The file name is the store's identity, so a different
        // name would start from an empty store and leave the saved values behind.
        super(context.getSharedPreferences("PersistentDataPreferences", 0));
    }

    /**
     * Returns a new editor on each call, over the same SharedPreferences; its puts reach the file
     * only once the chain is applied.
     */
    public PersistentDataPreferences_.PersistentDataPreferencesEditor_ edit() {
        return new PersistentDataPreferences_.PersistentDataPreferencesEditor_(getSharedPreferences());
    }

    public IntPrefField appTheme() {
        // The key strings are what is on disk, so renaming one makes existing installs read the
        // default again. Here a fresh install reads 0.
        return intField("appTheme", 0);
    }

    public BooleanPrefField applovinDebugMode() {
        return booleanField("applovinDebugMode", false);
    }

    public StringPrefField appsFlyerConversionData() {
        return stringField("appsFlyerConversionData", "");
    }

    public IntPrefField finishRegistationPushId() {
        return intField("finishRegistationPushId", 0);
    }

    public BooleanPrefField firstLaunch() {
        // The only default here that is true, so a fresh install reads true until something stores
        // false.
        return booleanField("firstLaunch", true);
    }

    public BooleanPrefField lastLoginIsMale() {
        return booleanField("lastLoginIsMale", false);
    }

    public StringPrefField lastLoginMainPhotoUrl() {
        return stringField("lastLoginMainPhotoUrl", "");
    }

    public LongPrefField lastLoginMemberId() {
        // Reads 0L until the editor below stores an id.
        return longField("lastLoginMemberId", 0L);
    }

    public StringPrefField lastLoginName() {
        return stringField("lastLoginName", "");
    }

    public LongPrefField lastTimeUpdateLocation() {
        return longField("lastTimeUpdateLocation", 0L);
    }

    public StringPrefField lastVersionSaveDeviceHash() {
        return stringField("lastVersionSaveDeviceHash", "");
    }

    public IntPrefField lookWithPhoto() {
        return intField("lookWithPhoto", 0);
    }

    public BooleanPrefField priorityEnabled() {
        return booleanField("priorityEnabled", false);
    }

    public StringPrefField referrerAuthHash() {
        return stringField("referrerAuthHash", "");
    }

    public IntPrefField searchOnlineFilterValue() {
        return intField("searchOnlineFilterValue", 0);
    }

    public BooleanPrefField soundEnabled() {
        return booleanField("soundEnabled", false);
    }

    public StringPrefField testRndString() {
        return stringField("testRndString", "");
    }

    public BooleanPrefField vibrateEnabled() {
        return booleanField("vibrateEnabled", false);
    }

    /**
     * Each field method returns a field whose put hands back this editor, so several puts chain
     * before one apply.
     */
    public static final class PersistentDataPreferencesEditor_
        extends EditorHelper<PersistentDataPreferences_.PersistentDataPreferencesEditor_>
    {

        PersistentDataPreferencesEditor_(SharedPreferences sharedPreferences) {
            super(sharedPreferences);
        }

        /**
         * These key names must match the reader methods above exactly, or a value would be written
         * where no reader looks.
         */
        public BooleanPrefEditorField<PersistentDataPreferences_.PersistentDataPreferencesEditor_> lastLoginIsMale() {
            return booleanField("lastLoginIsMale");
        }

        public StringPrefEditorField<PersistentDataPreferences_.PersistentDataPreferencesEditor_> lastLoginMainPhotoUrl() {
            return stringField("lastLoginMainPhotoUrl");
        }

        public LongPrefEditorField<PersistentDataPreferences_.PersistentDataPreferencesEditor_> lastLoginMemberId() {
            return longField("lastLoginMemberId");
        }

        public StringPrefEditorField<PersistentDataPreferences_.PersistentDataPreferencesEditor_> lastLoginName() {
            return stringField("lastLoginName");
        }

    }

}
