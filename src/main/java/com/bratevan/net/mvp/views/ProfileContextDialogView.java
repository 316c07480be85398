package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

/**
 * Most methods here use AddToEndStrategy. The ViewState queues each such call and replays the whole
 * history, duplicates included, in call order to each view that attaches. One-shot actions use
 * SkipStrategy and are not replayed.
 */
public interface ProfileContextDialogView extends ParentMvpView
{
    @StateStrategyType (value = AddToEndStrategy.class)
    void onShowContextMenu (boolean withItemShowImageMessages);
    
    @StateStrategyType(value = AddToEndStrategy.class)
    void onShowComplaintContextMenu(ArrayList<String> mComplaints);
    
    /**
     * memberId is passed straight to the attached view; the call is not queued or replayed.
     */
    @StateStrategyType(value = SkipStrategy.class)
    void onViewProfile(int memberId);
    
    @StateStrategyType(value = AddToEndStrategy.class)
    void onFavorites(boolean status);
    
    @StateStrategyType(value = AddToEndStrategy.class)
    void onLike(boolean handle);
    
    @StateStrategyType(value = AddToEndStrategy.class)
    void onSendComplain();
    
    @StateStrategyType(value = AddToEndStrategy.class)
    void onConfirmComplain(String complain, int complainId);
    
    @StateStrategyType(value = AddToEndStrategy.class)
    void onBlockContact();
    
    @StateStrategyType(value = AddToEndStrategy.class)
    void onConfirmBlockContact();
    
    @StateStrategyType(value = SkipStrategy.class)
    void onSendFriend();
    
    @StateStrategyType(value = SkipStrategy.class)
    void onSendGift();
    
    @StateStrategyType(value = SkipStrategy.class)
    void onCopyMemberId();
    
    @StateStrategyType(value = AddToEndStrategy.class)
    void onShowMessageFilter();
}
