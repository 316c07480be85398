/*
 * Routes incoming intents to the upload methods by action string and builds those intents.
 * onHandleIntent checks the URL action first and the file action second, and IntentBuilder_ sets
 * the action together with its extra, so each builder call produces a matching pair.
 */
package com.bratevan.net.services;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bratevan.net.mvp.models.facebook.photos.Photo;

import org.androidannotations.api.builder.ServiceIntentBuilder;
import org.parceler.Parcels;

@SuppressLint("Registered")
public final class UploadPhotoService_ extends UploadPhotoService {
  private static final String ACTION_UPLOAD_PHOTO = "uploadPhoto";

  private static final String ACTION_UPLOAD_URL_PHOTO = "uploadUrlPhoto";

  @Override
  public void onHandleIntent(Intent intent) {
    super.onHandleIntent(intent);
    if (intent == null) {
      return;
    }
    String action = intent.getAction();
    // With the URL action but no extras, control falls through to the file-action check, which
    // fails, so the intent is ignored.
    if (ACTION_UPLOAD_URL_PHOTO.equals(action)) {
      final Bundle extras_ = intent.getExtras();
      if (extras_ != null) {
        // The "photo" extra is wrapped with Parceler by photoUrl and unwrapped here into the same
        // type.
        com.bratevan.net.mvp.models.facebook.photos.Photo photo = (com.bratevan.net.mvp.models.facebook.photos.Photo) Parcels.unwrap(extras_.getParcelable("photo"));
        uploadUrlPhoto(photo);
        return;
      }
    }
    if (ACTION_UPLOAD_PHOTO.equals(action)) {
      final Bundle extras_ = intent.getExtras();
      if (extras_ != null) {
        // A missing "pathUri" key yields null, which uploadPhoto reports as an ERROR event.
        String pathUri = extras_.getString("pathUri");
        uploadPhoto(pathUri);
      }
    }
  }

  public static UploadPhotoService_.IntentBuilder_ createIntentBuilder(Context context) {
    return new UploadPhotoService_.IntentBuilder_(context);
  }

  public static class IntentBuilder_
      extends ServiceIntentBuilder<UploadPhotoService_.IntentBuilder_> {
    public IntentBuilder_(Context context) {
      super(context, UploadPhotoService_.class);
    }

    /**
     * Calling both this and photoUrl on one builder keeps both extras but only the last action.
     */
    public UploadPhotoService_.IntentBuilder_ pathUri(String pathUri) {
      action(ACTION_UPLOAD_PHOTO);
      super.extra("pathUri", pathUri);
      return this;
    }

    public UploadPhotoService_.IntentBuilder_ photoUrl(Photo photo) {
      action(ACTION_UPLOAD_URL_PHOTO);
      super.extra("photo", Parcels.wrap(photo));
      return this;
    }
  }
}
