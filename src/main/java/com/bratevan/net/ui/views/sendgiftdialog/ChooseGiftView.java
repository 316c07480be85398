/*
 * Shows a three-column grid of gifts the user can send, with a progress bar beside it. Callers
 * pass in a list, a click listener and a progress flag, and can read a gift back by its grid
 * position. The view fields start empty and are filled by the subclass after the layout is
 * inflated, which then calls setupRecyclerView, so every method here depends on that step having
 * run.
 */
package com.bratevan.net.ui.views.sendgiftdialog;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.bratevan.net.adapters.SendGiftsAdapter;
import com.bratevan.net.ui.views.FadingEdgeRecyclerView;

import belrevia.core.utils.domain.models.my_profile.gifts.GiftSend;
import belrevia.core.utils.presentation.adapters.ViewHolderWrapperBase;
import belrevia.core.utils.presentation.common.recyclerview.ExtraGridLayoutManager;

import java.util.List;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;

@EViewGroup
public class ChooseGiftView extends RelativeLayout {

    FadingEdgeRecyclerView recyclerView;

    ProgressBar progressBar;

    SendGiftsAdapter adapter;

    public ChooseGiftView(Context context) {
        super(context);
    }

    public GiftSend getGift(int position) {
        // Relies on the adapter's item at this position being a GiftSend; the cast throws if it is
        // anything else.
        return (GiftSend) adapter.getItem(position);
    }

    /**
     * Call this only after both recyclerView and adapter are assigned, or it throws a
     * NullPointerException.
     */
    void setupRecyclerView() {
        ExtraGridLayoutManager exGridLayoutManager = new ExtraGridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(exGridLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void setClickListener(ViewHolderWrapperBase.ClickListener clickListener) {
        adapter.setClickListener(clickListener);
    }

    public void setItems(List<GiftSend> items) {
        adapter.setItems(items);
    }

    @UiThread
    public void setProgressBarVisibility(boolean visible) {
        // INVISIBLE rather than GONE keeps the bar's space in the layout, so hiding it does not
        // shift the views next to it.
        progressBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
