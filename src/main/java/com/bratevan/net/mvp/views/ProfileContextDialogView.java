package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

/**
 * Every method here uses AddToEndStrategy. The ViewState queues each call and replays the whole
 * history, duplicates included, in call order to each view that attaches.
 */
public interface ProfileContextDialogView extends ParentMvpView
{
    @StateStrategyType (value = AddToEndStrategy.class)
    void onShowContextMenu (boolean withItemShowImageMessages);
    
    @StateStrategyType(value = AddToEndStrategy.class)
    void onShowComplaintContextMenu(ArrayList<String> mComplaints);
    
    /**
     * memberId is stored in the queued command, so a replay passes the value from the original
     * call.
     */
    @StateStrategyType(value = AddToEndStrategy.class)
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
    
    @StateStrategyType(value = AddToEndStrategy.class)
    void onSendFriend();
    
    @StateStrategyType(value = AddToEndStrategy.class)
    void onSendGift();
    
    @StateStrategyType(value = AddToEndStrategy.class)
    void onCopyMemberId();
    
    @StateStrategyType(value = AddToEndStrategy.class)
    void onShowMessageFilter();
}
