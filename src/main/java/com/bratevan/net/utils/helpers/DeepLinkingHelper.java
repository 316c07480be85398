/*
 * Turns incoming deep-link intents into a DeepLinkingDataModel and later reports the link to the
 * server. getModel has to run first, because it stores the parsed model in a field that
 * sendEventRequest reads. sendEventRequest then picks an email-confirmation call or a generic
 * click record by the model's type. Both server calls run asynchronously with retries. A
 * successful confirmation queues an action through ActivityLifecycleProcessing_ that posts an
 * UPDATE_USER event and shows the server's alert message.
 */
package com.bratevan.net.utils.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.UrlQuerySanitizer;

import com.bratevan.net.ActivityLifecycleProcessing_;
import com.bratevan.net.R;
import com.bratevan.net.mvp.common.RxUtils;
import com.bratevan.net.mvp.events.MainActivityEvent;
import com.bratevan.net.mvp.models.DeepLinkingDataModel;
import com.bratevan.net.rest.RestService;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.greenrobot.eventbus.EventBus;

@EBean
public class DeepLinkingHelper {

    @RootContext
    Context context;

    /**
     * Holds the last model built by getModel; it stays null until a matching link is parsed, and a
     * later non-matching intent leaves the previous value in place.
     */
    private DeepLinkingDataModel deepLinkingDataModel = null;

    /**
     * Does nothing until getModel has stored a model. A null type is mapped to an empty string so
     * the switch does not throw, and every type other than email_confirm, null included, records a
     * deep click.
     */
    public void sendEventRequest() {
        if (deepLinkingDataModel == null) {
            return;
        }
        String type = deepLinkingDataModel.getType();
        switch (type == null ? "" : type) {
            case "email_confirm":
                saveVerificationEmail(deepLinkingDataModel.getA_h(), deepLinkingDataModel.getA_m());
                break;
            default:
                saveDeepClick(deepLinkingDataModel.getA_m());
        }
    }

    public DeepLinkingDataModel getModel(Intent intent) {
        Uri data = intent.getData();
        // Only links whose host equals the deep_links_host string resource are handled; any other
        // host, or an intent without data, yields null.
        if(data == null || data.getHost() == null || !data.getHost().equals(context.getString(R.string.deep_links_host))) {
            return null;
        }

        UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(data.toString());

        String a_target = sanitizer.getValue("a_target");

        String a_hash = sanitizer.getValue("a_hash");
        String a_m = sanitizer.getValue("a_m");
        String a_h = sanitizer.getValue("a_h");

        // Without a_target the model carries only the hash and a_m; the String cast on null picks
        // the three-argument constructor among the overloads.
        if(a_target == null) {
            deepLinkingDataModel = new DeepLinkingDataModel((String)null, a_hash, a_m);
            return deepLinkingDataModel;
        }

        switch (a_target) {
            case "search":
                // Search links also carry an age range, a geo selection and a photo filter, each
                // parsed by MathHelper.parseInt into an Integer.
                Integer a_age_from = MathHelper.parseInt(sanitizer.getValue("a_age_from"));
                Integer a_age_to = MathHelper.parseInt(sanitizer.getValue("a_age_to"));
                Integer a_geo_select = MathHelper.parseInt(sanitizer.getValue("a_geo_select"));
                Integer a_look_photo = MathHelper.parseInt(sanitizer.getValue("a_look_photo"));
                deepLinkingDataModel = new DeepLinkingDataModel(a_target, a_age_from, a_age_to, a_geo_select, a_look_photo, a_hash, a_m);
                break;
            case "user_profile":
                String a_username = sanitizer.getValue("a_username");
                deepLinkingDataModel = new DeepLinkingDataModel(a_target, a_username, a_hash, a_m);
                break;
            case "email_confirm":
                // Email confirmation is the only target whose model keeps a_h, which
                // saveVerificationEmail later sends with a_m.
                deepLinkingDataModel = DeepLinkingDataModel.getDeepLinkModelForConfirmEmail(a_target, a_hash, a_h, a_m);
                break;
            default:
                deepLinkingDataModel = new DeepLinkingDataModel(a_target, a_hash, a_m);
        }
        return deepLinkingDataModel;
    }

    /**
     * Skips the request when a_m is null or empty; the response is ignored, and an error that
     * outlasts the retries is only printed.
     */
    private void saveDeepClick(String a_m) {
        if(a_m == null || a_m.isEmpty()) {
            return;
        }
        RxUtils.wrapAsync(RxUtils.wrapRetrofitCallHide(RestService.getInstance().taskSaveDeepClick(a_m)))
                .retry(5)
                .subscribe(model -> {

                }, Throwable::printStackTrace);
    }

    /**
     * retry(5) resubscribes up to five more times on error, so the request can be sent up to six
     * times before printStackTrace runs.
     */
    private void saveVerificationEmail(String a_h, String a_m) {
        RxUtils.wrapAsync(RxUtils.wrapRetrofitCallHide(RestService.getInstance().taskSaveVerificationEmail(a_h, a_m)))
                .retry(5)
                .subscribe(model -> {
                    // The dialog uses the context the lifecycle helper passes in, which shadows
                    // this bean's context field.
                    ActivityLifecycleProcessing_.addActionWithLogin(context -> {
                        EventBus.getDefault().post(new MainActivityEvent(MainActivityEvent.EventMain.UPDATE_USER));
                        DialogHelper.getAlertDialogOk(context, "", model.getAlertMessage(), null).show();
                    });

                }, Throwable::printStackTrace);
    }
}
