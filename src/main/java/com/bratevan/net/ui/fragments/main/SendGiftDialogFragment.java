/*
 * A dialog where a member picks a gift and confirms sending it to another member, acting as the
 * SendGiftView of SendGiftPresenter. The recipient is described by a Data object, taken from the
 * arguments or built from a User in onCreate. setupHeader, setupViewPager and setupGiftChooser
 * build a two-page pager: page 0 chooses a gift and page 1 confirms it. The last of these asks the
 * presenter for gifts. Presenter callbacks then fill the chooser, toggle progress, report errors,
 * or on success post a SendGiftEvent and dismiss.
 */
package com.bratevan.net.ui.fragments.main;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.business.sendinggift.SendingGiftInteractor;
import com.bratevan.net.mvp.events.SendGiftEvent;
import com.bratevan.net.mvp.models.photo.Photo;
import com.bratevan.net.mvp.models.user.User;
import com.bratevan.net.mvp.presenters.SendGiftPresenter;
import com.bratevan.net.mvp.views.SendGiftView;
import com.bratevan.net.presentation.main.PaidScreens;
import com.bratevan.net.presentation.main.Screens;
import com.bratevan.net.ui.views.DisabledViewPager;
import com.bratevan.net.ui.views.HeaderDialogView;
import com.bratevan.net.ui.views.sendgiftdialog.ChooseGiftView;
import com.bratevan.net.ui.views.sendgiftdialog.ChooseGiftView_;
import com.bratevan.net.ui.views.sendgiftdialog.SendGiftConfirmView;
import com.bratevan.net.ui.views.sendgiftdialog.SendGiftConfirmView_;

import belrevia.core.utils.SchedulersProvider;
import belrevia.core.utils.domain.models.my_profile.gifts.GiftSend;
import belrevia.core.utils.helpers.DialogHelper;
import belrevia.core.utils.presentation.adapters.ViewHolderWrapperBase;
import belrevia.core.utils.presentation.adapters.ViewPagerAdapter;
import belrevia.core.utils.presentation.common.MvpAppCompatDialogFragment;
import belrevia.core.utils.presentation.common.ViewHelper;
import belrevia.core.utils.presentation.common.privilege_carousel.PrivilegeCarouselItem;
import belrevia.core.utils.rest.models.my_profile.SendGiftModel;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;

import il.co.dateland.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.androidannotations.annotations.EFragment;
import org.greenrobot.eventbus.EventBus;

@EFragment
public class SendGiftDialogFragment extends MvpAppCompatDialogFragment implements SendGiftView {

    /**
     * These three are filled by the inject call in createSendGiftPresenter and passed straight
     * into the presenter constructor.
     */
    SendingGiftInteractor sendingGiftInteractor;
    GlobalNewsDataSource globalNewsDataSource;
    /**
     * setupHeader, setupViewPager and getGiftPrices read data without a null check, so a "data" or
     * "user" argument is required.
     */
    Data data;
    SchedulersProvider schedulersProvider;

    User user;

    DisabledViewPager viewPager;
    HeaderDialogView headerView;
    private ChooseGiftView chooseGiftView;
    private SendGiftConfirmView sendGiftConfirmView;
    SendGiftPresenter sendGiftPresenter;

    @Override
    public void onStop() {
        // Paired with onStart, which stops the interactor.
        super.onStop();
        sendGiftPresenter.startInteractor();
    }

    @Override
    public void onStart() {
        super.onStart();
        sendGiftPresenter.stopInteractor();
        // Full screen width, 90% of the screen height
        requireDialog().getWindow().setLayout(ViewHelper.getScreenWidth(requireContext()),
                (int) (ViewHelper.getScreenHeight(requireContext()) * 0.9f));
    }

    @Override
    public void getGiftPrices(List<GiftSend> items) {
        // A preselected gift opens the confirmation page directly
        if (data.giftId != null) {
            // Example: with giftId 7 and item ids 3, 7 and 9, item 7 goes to the confirm page and
            // the pager jumps to page 1 without animation. The loop never breaks, so with several
            // matches the last one stays. Objects.equals compares boxed ids by value.
            for (int i = 0; i < items.size(); i++) {
                if (Objects.equals(items.get(i).getId(), data.giftId)) {
                    headerView.setTitle(R.string.send_gift_title);
                    sendGiftConfirmView.setGiftSend(items.get(i));
                    headerView.setVisibleBackButton(true);
                            viewPager.setCurrentItem(1,false);
                }
            }
        }
        chooseGiftView.setItems(items);
    }

    @Override
    public void onGiftsEmpty() {

    }

    @Override
    public void updateCoins() {
        sendGiftConfirmView.refresh();
    }

    @Override
    public void hideProgress() {
        chooseGiftView.setProgressBarVisibility(false);
    }

    @Override
    public void showProgress() {
        chooseGiftView.setProgressBarVisibility(true);
    }

    /**
     * The success path. The event carries the recipient's memberId and the sent gift for any
     * EventBus subscriber, and then the dialog closes.
     */
    @Override
    public void sendGift(SendGiftModel model) {
        Toast.makeText(requireContext(),
                R.string.success_send_gift,
                Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post(new SendGiftEvent(data.memberId, model.getGift()));
        dismiss();
    }

    @Override
    public void showError(String message) {
        showErrorDialog(message);
    }

    /**
     * Errors show as dialogs, which the member closes; nothing stays to hide.
     */
    @Override
    public void hideError() {
    }

    @Override
    public void onTimeout() {
        // dismissAllowingStateLoss does not throw when the fragment state is already saved, for
        // instance if the timeout arrives while the app is in the background.
        Toast.makeText(requireContext(), R.string.guests_service_unavailable, Toast.LENGTH_SHORT).show();
        dismissAllowingStateLoss();
    }

    @Override
    public void logout() {
        dismissAllowingStateLoss();
    }

    @Override
    public void showErrorDialog(String error) {
        // Confirming the alert closes the whole gift dialog, while the negative button leaves it
        // open.
        DialogHelper.createAlertDialog(requireContext(), null, error, new DialogHelper.CallbackAlertDialog() {
            @Override
            public void onPositiveClick(DialogInterface dialog) {
                dismiss();
            }

            @Override
            public void onNegativeClick(DialogInterface dialog) {

            }
        }).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without data arguments, build the dialog data from the user argument
        if (data == null) {
            if (user != null) {
                // Example: a bold user with three photos gives three 250x250 thumbnail URLs. A
                // bold user whose photo list is null, or any non-bold user, gives only the main
                // photo thumbnail, or an empty list without one. giftId stays null, so the chooser
                // page opens first.
                List<String> photoList = new ArrayList<>();
                if (user.isBold() && user.getPhotos() != null) {
                    for (Photo item : user.getPhotos()) {
                        photoList.add(item.getThumb250x250());
                    }
                } else {
                    if (user.getMainPhoto() != null) {
                        photoList.add(user.getMainPhoto().getThumb250x250());
                    }
                }
                data = new Data(user.getMemberId(),
                        user.getName(), user.isMale(), photoList, null);
            }
        }
    }

    /**
     * Called through the presenter binder. Injection must come before the constructor, which reads
     * the three injected fields.
     */
    SendGiftPresenter createSendGiftPresenter() {
        BrateVanApplication.getAppComponent().sendingGiftComponent().inject(this);
        return new SendGiftPresenter(sendingGiftInteractor, globalNewsDataSource, schedulersProvider);
    }

    /**
     * The back button returns to page 0 with animation and restores the chooser title.
     */
    void setupHeader() {
        if (data.giftId == null)
            headerView.setTitle(R.string.choose_gift_title);
        else
            headerView.setTitle(R.string.send_gift_title);
        headerView.setOnClickButtons(new HeaderDialogView.OnClickButtons() {
            @Override
            public void onClickBack() {
                headerView.setVisibleBackButton(false);
                viewPager.setCurrentItem(0,true);
                headerView.setTitle(R.string.choose_gift_title);
            }

            @Override
            public void onClickClose() {
                dismiss();
            }
        });
    }

    /**
     * The order of addView fixes the page indices: 0 for the chooser, 1 for confirmation. The
     * setCurrentItem calls throughout rely on this. Both views must exist before setupGiftChooser
     * runs.
     */
    void setupViewPager() {
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter();
        sendGiftConfirmView = SendGiftConfirmView_.build(requireContext());
        chooseGiftView = ChooseGiftView_.build(requireContext());
        viewPagerAdapter.addView(chooseGiftView);
        viewPagerAdapter.addView(sendGiftConfirmView);
        viewPager.setAdapter(viewPagerAdapter);

        sendGiftConfirmView.bind(new SendGiftConfirmView.Data(
                data.name, data.male, data.photoUrls),
                new SendGiftConfirmView.OnSendGift() {
                    @Override
                    public void onSend(int priceId, int isPrivate) {
                        sendGiftPresenter.sendGift(data.memberId, priceId, isPrivate);
                        // The dialog window is hidden rather than dismissed, so the fragment stays
                        // attached for the sendGift or showError callback, which then closes it.
                        requireDialog().hide();
                    }

                    @Override
                    public void onTopUp() {
                        // The dialog closes before the router opens the coins privilege carousel.
                        dismissAllowingStateLoss();
                        BrateVanApplication.getInstance().getComponentsHolder().getComponent()
                                .getRouter().navigateTo(PaidScreens.privilegeCarouselScreen(Screens.INSTANCE, PrivilegeCarouselItem.CoinsGifts));
                    }
                });
    }

    /**
     * loadGifts comes last, after both pages and the click listener exist, because getGiftPrices
     * and the progress callbacks use them.
     */
    void setupGiftChooser() {
        chooseGiftView.setClickListener(new ViewHolderWrapperBase.ClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                headerView.setTitle(R.string.send_gift_title);
                sendGiftConfirmView.setGiftSend(chooseGiftView.getGift(position));
                headerView.setVisibleBackButton(true);
                viewPager.setCurrentItem(1,true);
            }

            @Override
            public boolean onItemLongClick(int position, View view) {
                return false;
            }
        });
        sendGiftPresenter.loadGifts();
    }

    /**
     * The recipient shown by the dialog. It is Serializable so it can travel in the "data"
     * argument, and photoUrls must then hold a serializable list. The four-argument constructor
     * leaves giftId null, which starts on the chooser page.
     */
    public static class Data implements Serializable {
        int memberId;
        String name;
        Boolean male;
        List<String> photoUrls;
        Integer giftId;

        public Data(int memberId, String name, Boolean male, List<String> photoUrls, Integer giftId) {
            this.memberId = memberId;
            this.name = name;
            this.male = male;
            this.photoUrls = photoUrls;
            this.giftId = giftId;
        }

        public Data(int memberId, String name, Boolean male, List<String> photoUrls) {
            this.memberId = memberId;
            this.name = name;
            this.male = male;
            this.photoUrls = photoUrls;
        }
    }
}
