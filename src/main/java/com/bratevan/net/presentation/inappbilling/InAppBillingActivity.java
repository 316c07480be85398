/*
 * Shows the purchase screen for subscriptions or coins as the Moxy view of InAppBillingPresenter.
 * After the views are injected, ready builds the view groups, the dialogs, the toolbar and the tab
 * and list listeners. The presenter then pushes payment methods, which become tabs, and selecting
 * a tab asks the presenter for prices. Each price or error callback first calls changeMode, which
 * empties the bank adapter and hides every view group before showing the one for the new mode, so
 * lists must be filled after that call. Purchases start from a tap on a Play Market item or from
 * the continue button for a selected bank item, and the success callbacks show a snackbar on the
 * previous activity and finish this one.
 */
package com.bratevan.net.presentation.inappbilling;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.bratevan.net.ActivityLifecycleProcessing_;
import com.bratevan.net.R;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.business.inappbilling.InAppBillingInteractor;
import com.bratevan.net.data.inappbilling.InAppBillingResourceProviderImpl;
import com.bratevan.net.models.entities.inappbilling.InAppBillingItem;
import com.bratevan.net.models.entities.inappbilling.PaymentMethod;
import com.bratevan.net.mvp.models.iab.IabOnBoardModel;
import com.bratevan.net.presentation.common.MvpActivityBase;
import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.presentation.common.views.iabonboard.IabOnBoardingCompactAdapter;
import com.bratevan.net.presentation.common.views.iabonboard.IabOnBoardingView;
import com.bratevan.net.repositories.inappbilling.playmarket.InAppBillingService;
import com.bratevan.net.services.ConfirmTransactionService;
import com.bratevan.net.ui.fragments.inappbilling.BankDetailsDialogFragment_;
import com.bratevan.net.ui.views.ViewHolderWrapperBase;
import com.bratevan.net.utils.ConstantManager;
import com.bratevan.net.utils.command.UserCommand;
import com.bratevan.net.utils.helpers.DialogHelper;
import com.bratevan.net.utils.helpers.TextHelper;
import com.bratevan.net.utils.recyclerview.StartEndFullDividerItemDecoration;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

@EActivity(R.layout.activity_inapp_billing)
public class InAppBillingActivity extends MvpActivityBase implements InAppBillingView {

    private static final String LOG_TAG = InAppBillingActivity.class.getSimpleName();

    /**
     * Request code that onPlayMarketBuyResult passes, together with resultCode and data, to the
     * registered InAppHandleResult.
     */
    public static final int REQUEST_CODE_PLAY_MARKET_BUY = 10001;

    /**
     * Screen states handled by changeMode. MODE_CLEAR matches no case there, so it only hides
     * every group. MODE_CASH and MODE_MIX_BANK_CASH are handled the same way as MODE_BANK.
     */
    private static final int MODE_CLEAR = 0;
    private static final int MODE_PLAY_MARKET_SUBSCRIPTIONS = 1;
    private static final int MODE_PLAY_MARKET_INAPP = 2;
    private static final int MODE_BANK = 3;
    private static final int MODE_CASH = 4;
    private static final int MODE_MIX_BANK_CASH = 5;
    private static final int MODE_OTHER = 6;
    private static final int MODE_ERROR = 7;

    @InjectPresenter
    InAppBillingPresenter inAppBillingPresenter;

    /**
     * Filled by the in-app billing component in provideInAppBillingPresenter and read only there,
     * to build the presenter.
     */
    @Inject
    InAppBillingInteractor inAppBillingInteractor;
    @Inject
    SchedulersProvider schedulersProvider;

    /**
     * Tag of the last selected payment tab, set by the tab listener. onGetAvailablePaymentMethods
     * reselects the tab with this tag, and while it is null the first tab is chosen instead.
     */
    String selectedTabTag;
    /**
     * Defaults to SUBS. It picks the toolbar title, is passed to the presenter and gates the
     * on-board jump in onShowIabOnBoard.
     */
    InAppBillingPresenter.Mode mode = InAppBillingPresenter.Mode.SUBS;
    IabOnBoardingCompactAdapter iabOnBoardAdapter = new IabOnBoardingCompactAdapter();
    @ViewById(R.id.activityToolbar)
    Toolbar toolbar;
    @ViewById
    AppCompatButton continueButton;
    @ViewById
    ProgressBar progressBar;
    @ViewById
    TextView errorText;
    @ViewById(R.id.iabOnBoardView)
    IabOnBoardingView onBoardView;
    @ViewById
    TabLayout tabLayout;
    @ViewById
    RecyclerView recyclerView;

    @ViewById
    ImageView logoImage;
    @ViewById
    TextView otherMethodsGeneralInfoTextView;
    @ViewById
    TextView otherMethodsGotoWebsiteButton;


    @ViewById
    TextView additionalInfoText;
    @ViewById
    AppCompatTextView trialTariffInformationText;
    @Extra
    boolean onBoardWithAdBlockSlide;
    @Extra
    UserCommand userCommand1;
    @Bean
    InAppBillingAdapter inAppBillingAdapter;
    @Bean
    InAppBillingGoogleAdapter inAppBillingGoogleAdapter;
    private AlertDialog alertDialog;
    private ProgressDialog progressDialog;
    /**
     * Set from outside through setInAppHandleResult; while it is null, onPlayMarketBuyResult does
     * nothing.
     */
    private InAppBillingService.InAppHandleResult inAppHandleResult;
    /**
     * View groups built in ready and switched together by changeMode; recyclerView sits in both
     * the main group and the subscriptions group.
     */
    private List<View> viewGroupMainMethods;
    private List<View> viewGroupError;
    private List<View> viewGroupPlaymarketSubscriptionsMethods;
    private List<View> viewGroupOtherMethods;

    @Override
    public void onHideError() {

    }

    /**
     * Injection must run before the constructor call, because it fills inAppBillingInteractor and
     * schedulersProvider, which are passed in; the binder reaches this method through
     * providePresenter.
     */
    @ProvidePresenter
    InAppBillingPresenter provideInAppBillingPresenter() {
        Log.e(LOG_TAG, "provideInAppBillingPresenter");
        BrateVanApplication.getComponentsManager().getInAppBillingComponent(userCommand).inject(this);
        return new InAppBillingPresenter(userCommand, inAppBillingInteractor, schedulersProvider, mode, new InAppBillingResourceProviderImpl(getResources()));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the component only when the activity is really finishing, so a recreation keeps
        // the same component.
        if (isFinishing()) {
            BrateVanApplication.getComponentsManager().clearInAppBillingComponent();
        }
    }

    @AfterViews
    void ready() {

        // The groups are built here because the @ViewById fields are set only once the views have
        // been injected, and before that they are null.
        viewGroupMainMethods = new ArrayList<>(Collections.singletonList(recyclerView));
        viewGroupError = new ArrayList<>(Collections.singletonList(errorText));
        viewGroupPlaymarketSubscriptionsMethods = new ArrayList<>(Arrays.asList(recyclerView, additionalInfoText));
        viewGroupOtherMethods = new ArrayList<>(Arrays.asList(logoImage, otherMethodsGeneralInfoTextView, otherMethodsGotoWebsiteButton));

        progressDialog = DialogHelper.getProgressDialog(this, R.string.processing);
        // The positive button hands dismissal to the presenter through hideErrorDialog instead of
        // closing the dialog locally.
        alertDialog = DialogHelper.getAlertDialogOk(this, null, null, new DialogHelper.CallbackAlertDialog() {
            @Override
            public void alertDialogPositive(DialogInterface dialog) {
                inAppBillingPresenter.hideErrorDialog();
            }

            @Override
            public void alertDialogNegative(DialogInterface dialog) {

            }
        });
        setupToolbar();
        setupTabLayout();
        setupRecyclerView();
        setupAdditionalInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Inner notifications are turned off while this screen is in the foreground and turned
        // back on in onPause.
        inAppBillingPresenter.disabledInnerNotification();
    }

    @Override
    protected void onPause() {
        super.onPause();
        inAppBillingPresenter.enabledInnerNotification();
    }

    @Click({R.id.backImage})
    void back() {
        finish();
    }

    @Click({R.id.continueButton})
    void continueButtonClick() {

        // Only bank-style items, shown by inAppBillingAdapter, go through this button; a negative
        // position is skipped, so no purchase starts without a selection.
        int position = inAppBillingAdapter.getSelectedItemPosition();

        if (position >= 0) {
            InAppBillingItem inAppBillingItem = inAppBillingAdapter.getItem(position);
            inAppBillingPresenter.buy(inAppBillingItem);
        }
    }

    private void setupToolbar() {

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_primary);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Modes other than SUBS and INAPP leave the title null.
        String title = null;
        switch (mode) {
            case SUBS:
                title = getString(R.string.buy_subscription_title);
                break;
            case INAPP:
                title = getString(R.string.buy_coins_title);
                break;
        }

        setTitle(title);
    }

    @UiThread
    void onPlayMarketBuyResult(int resultCode, Intent data) {
        Log.e(LOG_TAG, "onPlayMarketBuyResult " + hashCode());
        if (inAppHandleResult != null) {
            Log.e(LOG_TAG, "onHandleResult");
            inAppHandleResult.onHandleResult(REQUEST_CODE_PLAY_MARKET_BUY, resultCode, data);
        }
    }

    @Override
    public void onShowProgress() {
        Log.e(LOG_TAG, "onShowProgress");
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideProgress() {
        Log.e(LOG_TAG, "onHideProgress");
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onShowError(String text) {

        String errorText;
        // Null or empty text falls back to the generic service-unavailable string;
        // onShowErrorDialog applies the same rule.
        if (text == null || text.isEmpty()) {
            errorText = getString(R.string.service_temporarily_unavailable);
        } else {
            errorText = text;
        }

        // changeMode hides the lists and shows only errorText, and the text is set afterwards.
        changeMode(MODE_ERROR);
        this.errorText.setText(errorText);
    }

    @Override
    public void onShowNetworkError() {
        changeMode(MODE_ERROR);
        this.errorText.setText(R.string.service_temporarily_error_network);
    }

    @Override
    public void onShowServiceUnavailableError() {
        changeMode(MODE_ERROR);
        this.errorText.setText(R.string.service_temporarily_unavailable);
    }

    @Override
    public void onShowProgressDialog() {
        progressDialog.show();
    }

    @Override
    public void onHideProgressDialog() {
        progressDialog.dismiss();
    }

    @Override
    public void onShowErrorDialog(String text) {

        String errorText;
        if (text == null || text.isEmpty()) {
            errorText = getString(R.string.service_temporarily_unavailable);
        } else {
            errorText = text;
        }

        // The single alert dialog built in ready is reused for every error message, and only its
        // text changes before show.
        alertDialog.setMessage(errorText);
        alertDialog.show();

    }

    @Override
    public void onHideErrorDialog() {
        alertDialog.dismiss();
    }

    @Override
    public void onShowConfirmTransactionErrorDialog() {
        alertDialog.setMessage(getString(R.string.buy_error));
        alertDialog.show();
    }

    @Override
    public void onShowNetworkErrorDialog() {
        alertDialog.setMessage(getString(R.string.service_temporarily_error_network));
        alertDialog.show();
    }

    @Override
    public void onShowServiceUnavailableErrorDialog() {
        alertDialog.setMessage(getString(R.string.service_temporarily_unavailable));
        alertDialog.show();
    }

    @Override
    public void onShowIabOnBoard(List<IabOnBoardModel> iabOnBoardModelList) {

        iabOnBoardAdapter.setIabOnBoardModelList(iabOnBoardModelList);
        onBoardView.setAdapter(iabOnBoardAdapter);
        // With the ad-block extra set in SUBS mode, the pager jumps to the slide at index 3
        // through setCurrentItemWithStop; otherwise it stays where the adapter starts.
        if (onBoardWithAdBlockSlide && mode == InAppBillingPresenter.Mode.SUBS) {
            onBoardView.setCurrentItemWithStop(3);
        }
    }

    @Override
    public void onGetAvailablePaymentMethods(List<PaymentMethod> paymentMethodList) {

        for (PaymentMethod paymentMethod : paymentMethodList) {
            TabLayout.Tab tab = tabLayout.newTab().
                    setText(paymentMethod.getTitle()).
                    setTag(paymentMethod.getPaymentMethod()).
                    setIcon(ConstantManager.PAYMENT_METHOD_MIPMAP.get(paymentMethod.getPaymentMethod()));

            // addTab with true selects the tab, which fires onTabSelected and so a price request.
            // A null selectedTabTag never matches, since equals returns false for null.
            tabLayout.addTab(tab, paymentMethod.getPaymentMethod().equals(selectedTabTag));
        }

        // Without a remembered tag, addTab selects none of the tabs, so the first one is selected
        // here, which also triggers the first getPrices.
        if (selectedTabTag == null && tabLayout.getTabCount() > 0) {
            tabLayout.getTabAt(0).select();
        }

        tabLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShowAndroidSubscriptionsPrice(List<InAppBillingItem> items, String trialTariffInformation) {


        changeMode(MODE_PLAY_MARKET_SUBSCRIPTIONS);

        // trialTariffInformationText belongs to no view group, so only this method changes its
        // visibility and other modes leave it as it was.
        if (!(trialTariffInformation == null || trialTariffInformation.isEmpty())) {
            trialTariffInformationText.setText(trialTariffInformation);
            trialTariffInformationText.setVisibility(View.VISIBLE);
        } else {
            trialTariffInformationText.setVisibility(View.GONE);
        }

        // Play Market lists use inAppBillingGoogleAdapter, where a tap buys at once; the continue
        // button stays hidden in these modes.
        inAppBillingGoogleAdapter.setItems(items);
        recyclerView.setAdapter(inAppBillingGoogleAdapter);
    }

    @Override
    public void onShowAndroidItemsPrice(List<InAppBillingItem> items) {
        changeMode(MODE_PLAY_MARKET_INAPP);
        inAppBillingGoogleAdapter.setItems(items);
        recyclerView.setAdapter(inAppBillingGoogleAdapter);
    }

    @Override
    public void onShowPrice(List<InAppBillingItem> items) {
        // changeMode must run first because it empties inAppBillingAdapter, so setting items
        // before it would wipe them. Example: three bank items make changeMode(MODE_BANK) clear
        // the adapter and show recyclerView and a disabled continue button, and then all three
        // items are set.
        changeMode(MODE_BANK);
        inAppBillingAdapter.setItems(items);
        recyclerView.setAdapter(inAppBillingAdapter);
    }

    @Override
    public void onShowDetailsDialog(String title, String bankDetailsHtmlText) {
        // Shown through the support fragment manager with no tag.
        BankDetailsDialogFragment_.builder()
                .title(title)
                .bankDetailsHtmlText(bankDetailsHtmlText)
                .build()
                .show(getSupportFragmentManager(), null);
    }

    @Override
    public void onShowOtherMethods(String url) {
        changeMode(MODE_OTHER);
        // The listener is replaced on every call and captures this url; with a null or empty url,
        // a tap does nothing.
        otherMethodsGotoWebsiteButton.setOnClickListener(v -> {
            if (!(url == null || url.isEmpty())) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
    }

    @Override
    public void onSuccessBuyAbonement() {

        // The snackbar is attached to the previous activity's content view because this activity
        // finishes right after; it lasts 4000 ms and its OK action dismisses it. When there is no
        // previous activity, nothing is shown, but the screen still finishes.
        Activity activity = ActivityLifecycleProcessing_.getPreviousActivity();
        if (activity != null) {
            String message = getString(R.string.buy_subscription_success);
            progressDialog.dismiss();
            Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, 4000);
            snackbar.setAction(R.string.ok, v -> snackbar.dismiss());
            snackbar.show();
        }

        finish();
    }

    @Override
    public void onSuccessBuyBalance() {
        // Same flow as onSuccessBuyAbonement, with the coins message.
        Activity activity = ActivityLifecycleProcessing_.getPreviousActivity();
        if (activity != null) {
            String message = getString(R.string.buy_coins_success);
            progressDialog.dismiss();
            Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, 4000);
            snackbar.setAction(R.string.ok, v -> snackbar.dismiss());
            snackbar.show();
        }

        finish();
    }

    @Override
    public void onStartRecoveryPurchases() {
        ConfirmTransactionService.scheduleRepeat(getApplicationContext());
    }

    @Override
    public void onClear() {
        changeMode(MODE_CLEAR);
    }

    private void changeMode(int mode) {

        // Every mode change drops the bank selection and items and disables the continue button;
        // only an item tap in inAppBillingAdapter enables the button again.
        inAppBillingAdapter.clearSelection();
        inAppBillingAdapter.removeAll();

        // drop
        continueButton.setVisibility(View.GONE);
        continueButton.setEnabled(false);

        // close all visible
        visibleGroup(viewGroupMainMethods, false);
        visibleGroup(viewGroupPlaymarketSubscriptionsMethods, false);
        visibleGroup(viewGroupOtherMethods, false);
        visibleGroup(viewGroupError, false);

        // open selected
        switch (mode) {
            // All groups were hidden above before one is shown, which matters because recyclerView
            // belongs to two groups. Example: MODE_PLAY_MARKET_SUBSCRIPTIONS ends with
            // recyclerView and additionalInfoText visible and every other grouped view gone.
            case MODE_PLAY_MARKET_SUBSCRIPTIONS: {
                visibleGroup(viewGroupPlaymarketSubscriptionsMethods, true);
                break;
            }
            case MODE_PLAY_MARKET_INAPP: {
                visibleGroup(viewGroupMainMethods, true);
                break;
            }
            case MODE_MIX_BANK_CASH:
            case MODE_CASH:
            case MODE_BANK: {
                continueButton.setVisibility(View.VISIBLE);
                visibleGroup(viewGroupMainMethods, true);
                break;
            }
            case MODE_OTHER: {
                visibleGroup(viewGroupOtherMethods, true);
                break;
            }
            case MODE_ERROR: {
                visibleGroup(viewGroupError, true);
                break;
            }
        }
    }

    private void visibleGroup(List<View> views, boolean visibility) {
        for (View view : views) {
            view.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    private void setupTabLayout() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e(LOG_TAG, "onTabSelected");
                // The tag is the payment method string set in onGetAvailablePaymentMethods. It is
                // stored so that a later rebuild of the tabs can reselect it, and both the tab
                // text and the tag go to the presenter.
                String type = (String) tab.getTag();
                selectedTabTag = (String) tab.getTag();
                inAppBillingPresenter.getPrices(tab.getText().toString(), type);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setupRecyclerView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new StartEndFullDividerItemDecoration(this, false));

        // Google items buy on a single tap, using the item at the tapped position.
        inAppBillingGoogleAdapter.setClickListener(new ViewHolderWrapperBase.ClickListener() {
            @Override
            public void onItemClicked(int position, View v) {
                inAppBillingPresenter.buy(inAppBillingGoogleAdapter.getItem(position));
            }

            @Override
            public boolean ontItemLongClicked(int position, View v) {
                return false;
            }
        });

        inAppBillingAdapter.setClickListener(new ViewHolderWrapperBase.ClickListener() {
            @Override
            public void onItemClicked(int position, View v) {
                // Bank items only toggle their selection, and the purchase waits for the continue
                // button, which is enabled here.
                inAppBillingAdapter.toggleSelection(position);
                continueButton.setEnabled(true);
            }

            @Override
            public boolean ontItemLongClicked(int position, View v) {
                return false;
            }
        });
    }

    private void setupAdditionalInfo() {

        // The agreement URL is formatted into the string, the result is turned into HTML, and
        // LinkMovementMethod makes its links tappable.
        String text = getString(R.string.buy_subscription_additional_info, getString(R.string.url_agreement));
        additionalInfoText.setText(TextHelper.toHtml(text));
        additionalInfoText.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * The handler kept here receives Play Market results from onPlayMarketBuyResult.
     */
    public void setInAppHandleResult(InAppBillingService.InAppHandleResult inAppHandleResult) {
        this.inAppHandleResult = inAppHandleResult;
    }
}
