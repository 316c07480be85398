package com.bratevan.net.ui.fragments.main;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.business.sendinggift.SendingGiftInteractor;
import com.bratevan.net.di.appscope.component.AppComponent;
import com.bratevan.net.mvp.events.SendGiftEvent;
import com.bratevan.net.mvp.presenters.SendGiftPresenter;
import com.bratevan.net.mvp.views.SendGiftView;
import com.bratevan.net.presentation.main.Screens;
import com.bratevan.net.ui.views.DisabledViewPager;
import com.bratevan.net.ui.views.sendgiftdialog.ChooseGiftView;
import com.bratevan.net.ui.views.sendgiftdialog.ChooseGiftView_;
import com.bratevan.net.ui.views.sendgiftdialog.SendGiftConfirmView;
import com.bratevan.net.ui.views.sendgiftdialog.SendGiftConfirmView_;

import belrevia.core.utils.SchedulersProvider;
import belrevia.core.utils.domain.models.Photo;
import belrevia.core.utils.domain.models.my_profile.User;
import belrevia.core.utils.domain.models.my_profile.gifts.GiftSend;
import belrevia.core.utils.helpers.DialogHelper;
import belrevia.core.utils.presentation.adapters.ViewHolderWrapperBase;
import belrevia.core.utils.presentation.adapters.ViewPagerAdapter;
import belrevia.core.utils.presentation.common.HeaderDialogView;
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

/**
 * Two-page gift dialog: page 0 chooses a gift, page 1 confirms it. data must be set before views
 * are set up, either from the "data" argument or built from "user" in l4, because the setup
 * methods read it.
 */
@EFragment
public class SendGiftDialogFragment extends MvpAppCompatDialogFragment implements SendGiftView {

    SendingGiftInteractor sendingGiftInteractor;
    GlobalNewsDataSource globalNewsDataSource;
    Data data;
    SchedulersProvider schedulersProvider;

    User user;

    DisabledViewPager viewPager;
    HeaderDialogView headerView;
    private ChooseGiftView chooseGiftView;
    private SendGiftConfirmView sendGiftConfirmView;
    SendGiftPresenter sendGiftPresenter;

    @Override
    public void B4() {
        // Paired with G4, which stops the interactor.
        super.B4();
        sendGiftPresenter.startInteractor();
    }

    @Override
    public void G4() {
        super.G4();
        sendGiftPresenter.stopInteractor();
        // Full screen width, 90% of the screen height
        V5().getWindow().setLayout(ViewHelper.getScreenWidth(e3()),
                (int) (ViewHelper.getScreenHeight(e3()) * 0.9f));
    }

    @Override
    public void getGiftPrices(List<GiftSend> items) {
        // A preselected gift opens the confirmation page directly
        if (data.giftId != null) {
            // There is no break, so every matching item is applied. Switching without animation
            // opens the dialog already on the confirm page.
            for (int i = 0; i < items.size(); i++) {
                if (Objects.equals(items.get(i).getId(), data.giftId)) {
                    headerView.setTitle(R.string.send_gift_title);
                    sendGiftConfirmView.setGiftSend(items.get(i));
                    headerView.setVisibleBackButton(true);
                            viewPager.setCurrentItem(1,false);
                }
            }
        }
        // The chooser always gets the full list, so going back from a preselected gift shows a
        // filled list.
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

    @Override
    public void sendGift(SendGiftModel model) {
        Toast.makeText(e3(),
                R.string.success_send_gift,
                Toast.LENGTH_SHORT).show();
        // The event carries the recipient's memberId and the gift returned by the server.
        EventBus.getDefault().j(new SendGiftEvent(data.memberId, model.getGift()));
        S5();
    }

    @Override
    public void showErrorDialog(String error) {
        // Only the positive button calls S5. The negative button leaves this fragment as it is.
        DialogHelper.createAlertDialog(e3(), null, error, new DialogHelper.CallbackAlertDialog() {
            @Override
            public void onPositiveClick(DialogInterface dialog) {
                S5();
            }

            @Override
            public void onNegativeClick(DialogInterface dialog) {

            }
        }).show();
    }

    @Override
    public void l4(Bundle savedInstanceState) {
        super.l4(savedInstanceState);
        // Without data arguments, build the dialog data from the user argument
        if (data == null) {
            if (user != null) {
                List<String> photoList = new ArrayList<>();
                // Bold users contribute every photo thumbnail, others only the main one. With no
                // main photo the list stays empty.
                if (user.isBold() && user.getPhotos() != null) {
                    for (Photo item : user.getPhotos()) {
                        photoList.add(item.getThumbUrl());
                    }
                } else {
                    if (user.getMainPhoto() != null) {
                        photoList.add(user.getMainPhoto().getThumbUrl());
                    }
                }
                // giftId is null here, so the dialog starts on the chooser page.
                data = new Data(user.getMemberId(),
                        user.getName(), user.isMale(), photoList, null);
            }
        }
    }

    SendGiftPresenter createSendGiftPresenter() {
        // Injection must come first: the constructor below reads the three injected fields.
        BrateVanApplication.getAppComponent().sendingGiftComponent().inject(this);
        return new SendGiftPresenter(sendingGiftInteractor, globalNewsDataSource, schedulersProvider);
    }

    void setupHeader() {
        // The title matches the page the dialog starts on.
        if (data.giftId == null)
            headerView.setTitle(R.string.choose_gift_title);
        else
            headerView.setTitle(R.string.send_gift_title);
        headerView.setOnClickButtons(new HeaderDialogView.OnClickButtons() {
            @Override
            public void onBackClick() {
                // Back always returns to page 0 with animation and restores the chooser title.
                headerView.setVisibleBackButton(false);
                viewPager.setCurrentItem(0,true);
                headerView.setTitle(R.string.choose_gift_title);
            }

            @Override
            public void onCloseClick() {
                S5();
            }
        });
    }

    void setupViewPager() {
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter();
        sendGiftConfirmView = SendGiftConfirmView_.build(e3());
        chooseGiftView = ChooseGiftView_.build(e3());
        // The adding order fixes the indexes: chooser 0, confirm 1. setCurrentItem(1) elsewhere
        // relies on this.
        viewPagerAdapter.addView(chooseGiftView);
        viewPagerAdapter.addView(sendGiftConfirmView);
        viewPager.setAdapter(viewPagerAdapter);

        sendGiftConfirmView.bind(new SendGiftConfirmView.Data(
                data.name, data.male, data.photoUrls),
                new SendGiftConfirmView.OnSendGift() {
                    @Override
                    public void onSend(int priceId, int isPrivate) {
                        sendGiftPresenter.sendGift(data.memberId, priceId, isPrivate);
                        // The fragment stays alive while the request runs, so the presenter's
                        // result still reaches sendGift or showErrorDialog.
                        V5().hide();
                    }

                    @Override
                    public void onTopUp() {
                        T5();
                        ((AppComponent) BrateVanApplication.getInstance().getComponentsHolder().getComponent())
                                .getRouter().g(Screens.INSTANCE.privilegeCarouselScreen(PrivilegeCarouselItem.CoinsGifts));
                    }
                });
    }

    void setupGiftChooser() {
        chooseGiftView.setClickListener(new ViewHolderWrapperBase.ClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                headerView.setTitle(R.string.send_gift_title);
                // Takes the gift at the clicked position and moves to the confirm page with
                // animation.
                sendGiftConfirmView.setGiftSend(chooseGiftView.getGift(position));
                headerView.setVisibleBackButton(true);
                viewPager.setCurrentItem(1,true);
            }

            @Override
            public boolean onItemLongClick(int position, View view) {
                return false;
            }
        });
        // Loading starts last, after both pages exist, because the results are written into
        // chooseGiftView and sendGiftConfirmView.
        sendGiftPresenter.loadGifts();
    }

    /**
     * Serializable so it can travel in the fragment arguments. A null giftId means no preselected
     * gift, and the four-argument constructor leaves it null.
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
