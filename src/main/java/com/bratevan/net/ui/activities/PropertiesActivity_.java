/*
 * Concrete subclass started in place of PropertiesActivity. During onCreate it creates the
 * preferences and adapter, reads the "key" and "title" extras and registers for view binding;
 * setting the layout then finds the toolbar, title and list views and runs initView. It dispatches
 * activity results by request code, 0 to onParamResult and 1 to onListResult, each with the
 * ExtParam unwrapped from the "extra_ext_param_list" extra. The toolbar's up arrow saves and
 * finishes just like Back.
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
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.bratevan.net.adapters.PropertyEditAdapter_;
import com.bratevan.net.utils.prefs.UserPreferences_;

import com.bratevan.net.mvp.models.user.ExtParam;

import il.co.dateland.R;

import java.io.Serializable;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

@SuppressLint("Registered")
public final class PropertiesActivity_ extends PropertiesActivity implements HasViews, OnViewChangedListener {
   private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

   private void initFromBundle(Bundle savedInstanceState) {
      // These are set before super.onCreate and before the layout, so initView finds the adapter
      // and preferences ready.
      this.userPreferences = new UserPreferences_(this);
      OnViewChangedNotifier.registerOnViewChangedListener(this);
      this.adapter = PropertyEditAdapter_.getInstance_(this);
      this.loadExtras();
   }

   private void loadExtras() {
      Intent intent_ = this.getIntent();
      Bundle extras_ = intent_.getExtras();
      if(extras_!= null) {
         // Each key is read only when present, so an absent key keeps the field's earlier value.
         if(extras_.containsKey("key")) {
            this.propertyKey = extras_.getString("key");
         }

         if(extras_.containsKey("title")) {
            this.title = extras_.getCharSequence("title");
         }
      }

   }

   /**
    * Only a fragment-based builder is offered, so results go back to that fragment.
    */
   public static PropertiesActivity_.IntentBuilder_ createIntentFromFragment(Fragment fragment) {
      return new PropertiesActivity_.IntentBuilder_(fragment);
   }

   @Override
   public void onViewChanged(HasViews hasViews) {
      this.toolbar = (Toolbar)hasViews.internalFindViewById(R.id.toolbar);
      this.titleView = (TextView)hasViews.internalFindViewById(R.id.title_toolbar);
      this.listView = (ListView)hasViews.internalFindViewById(R.id.list_view);
      // initView runs after all three views are assigned.
      this.initView();
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Calling super first lets FragmentActivity hand results to any fragment that started a
      // request.
      super.onActivityResult(requestCode, resultCode, data);
      switch(requestCode) {
      case 0:
         Bundle extParamExtra;
         // A cancelled or empty result can have null data; an empty Bundle makes the lookup yield
         // null instead of throwing, and the handler then ignores it.
         if(data!= null && data.getExtras()!= null) {
            extParamExtra = data.getExtras();
         } else {
            extParamExtra = new Bundle();
         }

         // Request code 0 comes from openPropertyList and both car pickers.
         this.onParamResult(resultCode, (ExtParam)Parcels.unwrap(extParamExtra.getParcelable("extra_ext_param_list")));
         break;
      case 1:
         Bundle extParamExtra1;
         if(data!= null && data.getExtras()!= null) {
            extParamExtra1 = data.getExtras();
         } else {
            extParamExtra1 = new Bundle();
         }

         // Request code 1 comes from the region picker.
         this.onListResult(resultCode, (ExtParam)Parcels.unwrap(extParamExtra1.getParcelable("extra_ext_param_list")));
         break;
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Same order as in PhoneVerifyActivity_: swap notifier, init fields, parent onCreate,
      // restore, then layout.
      OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
      this.initFromBundle(savedInstanceState);
      super.onCreate(savedInstanceState);
      OnViewChangedNotifier.replaceNotifier(previousNotifier_);
      this.setContentView(R.layout.activity_properties);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      if(item.getItemId() == android.R.id.home) {
         // Up returns the param list as RESULT_OK, matching onBackPressed.
         this.saveAndFinish();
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
      // Keeps propertyKey and title in step with a replacement intent.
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

   public static class IntentBuilder_ extends ActivityIntentBuilder<PropertiesActivity_.IntentBuilder_> {
      private Fragment fragment;

      public IntentBuilder_(Fragment fragment) {
         super(fragment.getActivity(), PropertiesActivity_.class);
         this.fragment = fragment;
      }

      @Override
      public PostActivityStarter startForResult(int requestCode) {
         // Fragment first, then activity, else a plain start with no result.
         if(this.fragment!= null) {
            this.fragment.startActivityForResult(this.intent, requestCode);
         } else if(this.context instanceof Activity) {
            ((Activity)this.context).startActivityForResult(this.intent, requestCode);
         } else {
            this.context.startActivity(this.intent);
         }

         return new PostActivityStarter(this.context);
      }

      public PropertiesActivity_.IntentBuilder_ setKey(String key) {
         // The key chooses which param group the screen loads.
         return (PropertiesActivity_.IntentBuilder_)super.extra("key", key);
      }

      public PropertiesActivity_.IntentBuilder_ setTitle(CharSequence title) {
         // title is stored as a CharSequence, so styled text is accepted as well as a String.
         this.intent.putExtra("title", title);
         return this;
      }
   }
}
