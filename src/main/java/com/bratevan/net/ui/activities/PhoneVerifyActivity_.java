/*
 * Concrete subclass of PhoneVerifyActivity that the app starts in its place. It copies the "mode",
 * "phoneCodeList" and "phoneNumber" intent extras into the parent's fields, binds six views by id
 * once a layout is set, and builds intents that carry those extras. During onCreate it swaps in
 * its own OnViewChangedNotifier so that registering this activity as a listener attaches to that
 * notifier, then restores the previous one. Every setContentView overload then fires the notifier,
 * which calls onViewChanged; that assigns the view fields and only then calls initScreen.
 */
package com.bratevan.net.ui.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.ContentFrameLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import il.co.dateland.R;

import java.util.ArrayList;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("Registered")
public final class PhoneVerifyActivity_ extends PhoneVerifyActivity implements HasViews, OnViewChangedListener {
   /**
    * One notifier per instance; onViewChanged fires only for listeners registered while this
    * notifier was current inside onCreate.
    */
   private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

   private void initFromBundle(Bundle savedInstanceState) {
      // Registers with whichever notifier is current, which is this instance's own because
      // onCreate swapped it in just before.
      OnViewChangedNotifier.registerOnViewChangedListener(this);
      this.loadExtras();
   }

   private void loadExtras() {
      Intent intent_ = this.getIntent();
      Bundle extras_ = intent_.getExtras();
      // getExtras returns null when the intent carries no extras, and each key is checked on its
      // own, so a missing key leaves its field unchanged rather than reset.
      if(extras_!= null) {
         if(extras_.containsKey("mode")) {
            this.screenType = (int)extras_.getInt("mode");
         }

         if(extras_.containsKey("phoneCodeList")) {
            // Unchecked cast of whatever the sender serialized under this key; IntentBuilder_
            // below adds no named setter for it.
            this.countryCodes = (ArrayList)extras_.getSerializable("phoneCodeList");
         }

         if(extras_.containsKey("phoneNumber")) {
            this.phoneNumber = extras_.getString("phoneNumber");
         }
      }

   }

   /**
    * intent and createIntent return the same kind of builder for a plain context.
    */
   public static PhoneVerifyActivity_.IntentBuilder_ intent(Context context) {
      return new PhoneVerifyActivity_.IntentBuilder_(context);
   }

   public static PhoneVerifyActivity_.IntentBuilder_ createIntent(Context context) {
      return new PhoneVerifyActivity_.IntentBuilder_(context);
   }

   /**
    * The fragment's activity becomes the builder's context, so the fragment needs to be attached;
    * startForResult then delivers the result to the fragment.
    */
   public static PhoneVerifyActivity_.IntentBuilder_ createIntentFromFragment(Fragment fragment) {
      return new PhoneVerifyActivity_.IntentBuilder_(fragment);
   }

   @Override
   public void onViewChanged(HasViews hasViews) {
      this.rootLayout = (ConstraintLayout)hasViews.internalFindViewById(R.id.root_view);
      this.toolbar = (Toolbar)hasViews.internalFindViewById(R.id.toolbar);
      this.contentFrame = (ContentFrameLayout)hasViews.internalFindViewById(R.id.container);
      this.progressBar = (ProgressBar)hasViews.internalFindViewById(R.id.progress_bar);
      this.alertView = (TextView)hasViews.internalFindViewById(R.id.slide_alert_text_view);
      this.statusView = (TextView)hasViews.internalFindViewById(R.id.error_text);
      // Runs last so initScreen can use all six view fields.
      this.initScreen();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Order matters: swap notifier, register, run the parent onCreate, restore the old notifier,
      // then set the layout; setContentView still reaches onViewChanged because it notifies this
      // instance's own field directly.
      OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
      this.initFromBundle(savedInstanceState);
      super.onCreate(savedInstanceState);
      OnViewChangedNotifier.replaceNotifier(previousNotifier_);
      this.setContentView(R.layout.activity_phone_verify);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // The toolbar's up item goes through goBack and the event is consumed.
      if(item.getItemId() == android.R.id.home) {
         this.goBack();
         return true;
      }
      return super.onOptionsItemSelected(item);
   }

   @Override
   public void setContentView(int layoutResID) {
      super.setContentView(layoutResID);
      this.viewChangedNotifier.notifyViewChanged(this);
   }

   @Override
   public void setIntent(Intent newIntent) {
      super.setIntent(newIntent);
      // Re-reads extras so fields follow a replacement intent; keys absent from the new intent
      // keep their old values.
      this.loadExtras();
   }

   @Override
   public View internalFindViewById(int id) {
      return this.findViewById(id);
   }

   @Override
   public void setContentView(View view, ViewGroup.LayoutParams params) {
      super.setContentView(view, params);
      this.viewChangedNotifier.notifyViewChanged(this);
   }

   @Override
   public void setContentView(View view) {
      super.setContentView(view);
      this.viewChangedNotifier.notifyViewChanged(this);
   }

   public static class IntentBuilder_ extends ActivityIntentBuilder<PhoneVerifyActivity_.IntentBuilder_> {
      private Fragment fragment;

      public IntentBuilder_(Context context) {
         super(context, PhoneVerifyActivity_.class);
      }

      public IntentBuilder_(Fragment fragment) {
         super(fragment.getActivity(), PhoneVerifyActivity_.class);
         this.fragment = fragment;
      }

      @Override
      public PostActivityStarter startForResult(int requestCode) {
         // The fragment is tried first so the result reaches its onActivityResult; with a
         // non-activity context the start is plain, requestCode is ignored and no result comes
         // back.
         if(this.fragment!= null) {
            this.fragment.startActivityForResult(this.intent, requestCode);
         } else if(this.context instanceof Activity) {
            ((Activity)this.context).startActivityForResult(this.intent, requestCode);
         } else {
            this.context.startActivity(this.intent);
         }

         return new PostActivityStarter(this.context);
      }

      public PhoneVerifyActivity_.IntentBuilder_ mode(int mode) {
         return (PhoneVerifyActivity_.IntentBuilder_)super.extra("mode", mode);
      }

      public PhoneVerifyActivity_.IntentBuilder_ phoneNumber(String phoneNumber) {
         return (PhoneVerifyActivity_.IntentBuilder_)super.extra("phoneNumber", phoneNumber);
      }
   }
}
