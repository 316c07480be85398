/*
 * Keeps a RecyclerView list of ordinary rows with ad views woven in, starting at a fixed slot and
 * repeating at a fixed stride taken from the ads settings. Rows enter only through addAllWithAd,
 * which places the new rows and then the ads, because the plain add, addAll and replaceAll
 * overloads throw. refreshAds either swaps each shown ad for a fresh one or, when the settings
 * changed, strips and reinserts every ad. removeItem and upItem move ads so their slots hold after
 * a row leaves or jumps to the top, and created ads are tracked in their own list so they can be
 * destroyed.
 */
package com.bratevan.net.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bratevan.net.mvp.models.ads.AdsList;
import com.bratevan.net.presentation.advertising.OwnAdView;
import com.bratevan.net.presentation.common.AdWrapperView;
import com.bratevan.net.utils.command.AdsCommand;
import com.bratevan.net.utils.command.UserCommand;
import com.bratevan.net.utils.command.UserCommand_;
import com.bratevan.net.utils.helpers.AdsHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class RecyclerViewAdsDefaultListAdapterBase<V extends View> extends RecyclerViewAdapterAdvancedBase<Object, V> {
    public static final int VIEW_TYPE_ITEM = 0;
    static final int VIEW_TYPE_AD = 2;

    // ---------------------------------------------------- Ads -----------------------------------------------------
    AdsHelper adsHelper;

    AdsCommand adsCommand;

    OwnAdView.OnOwnAdActions onOwnAdActions;

    Context context;

    private UserCommand userCommand;

    /**
     * Zero-based index of the first ad slot: the settings' start position minus one, raised to 0
     * when below.
     */
    private int mAdsOffset;
    /**
     * Ordinary rows between two neighbouring ads: the settings' display type value minus one, so
     * insertAds steps by this plus one.
     */
    private int mAdsPortion;
    /**
     * Index of the most recently placed ad, or -1 when none is placed; addAllWithAd continues the
     * stride from it.
     */
    private int adsLastPosition = -1;
    /**
     * Lock held by refreshAds and addAllWithAd so the two never run at once on different threads.
     */
    private final Object sObject = new Object();
    /**
     * Ad views this adapter created and still tracks, kept apart from the rows so removeAllAds and
     * removeAll can destroy them.
     */
    private final List<Object> adsList = new ArrayList<>();
    private AdWrapperView.OnClickCloseButton adOnClickCloseButton;

    /**
     * Must run after context is set and before getAdContainer, since it builds userCommand from
     * context and getAdContainer reads it. Example: start position 3 and display type value 4 give
     * offset 2 and portion 3; with no ads list both stay 0.
     */
    void afterInject() {
        userCommand = UserCommand_.getInstance_(context);

        AdsList adsList = getAdsList();
        if (adsList != null) {
            mAdsOffset = adsList.getAdsSettings().getDisplayStartPosition() - 1;
            mAdsPortion = adsList.getAdsSettings().getDisplayTypeValue() - 1;
            if (mAdsOffset < 0)
                mAdsOffset = 0;
        }
    }

    abstract AdsList getAdsList();

    abstract boolean adsIsAvailable();


    @Override
    public int getItemViewType(int position) {
        if (AdsHelper.isAds(items.get(position)))
            return VIEW_TYPE_AD;
        return VIEW_TYPE_ITEM;
    }

    private void addAdView(int position) {
        ViewGroup adsView = adsHelper.createAdView(getAdsList());
        if (adsView != null) {
            adsList.add(adsView);
            super.add(position, adsView);
        }
    }

    /**
     * Swaps one shown ad for a freshly built one at the same index and destroys the old one; if no
     * new view comes back, the row is dropped instead.
     */
    private void replaceAds(Object obj) {
        int position = items.indexOf(obj);
        ViewGroup adsView = adsHelper.createAdView(getAdsList());

        AdsHelper.destroyAds(obj);
        adsList.remove(obj);

        if (adsView != null) {
            adsList.add(adsView);
            setItem(position, adsView);
        } else
            justRemoveItem(position);
    }

    /**
     * Destroys every tracked ad and takes it out of the rows, then resets the last ad position so
     * later inserts restart from the first slot.
     */
    private void removeAllAds() {
        for (Iterator<Object> iterator = adsList.iterator(); iterator.hasNext(); ) {
            Object obj = iterator.next();
            if (AdsHelper.isAds(obj)) {
                AdsHelper.destroyAds(obj);
                justRemoveItem(obj);
                iterator.remove();
            }
        }
        adsLastPosition = -1;
    }

    /**
     * Destroys each object in the given list and then empties that list; removeAll passes a copy
     * and clears the field itself.
     */
    void destroyAllAds(List<Object> objects) {
        for (Object obj : objects)
            AdsHelper.destroyAds(obj);
        objects.clear();
    }

    /**
     * Each insert grows the count, so the stride counts the ad itself, and the loop bound lets an
     * ad land after the last row. Example: offset 2, portion 3 and ten rows give ads at 2, 6 and
     * 10, with three rows between neighbouring ads.
     */
    private void insertAds() {
        if (mAdsOffset < 0) mAdsOffset = 0;
        if ((mAdsOffset >= 0) && (getItemCount() > mAdsOffset)) {
            addAdView(mAdsOffset);
            adsLastPosition = mAdsOffset;
        }

        for (int i = mAdsOffset + mAdsPortion + 1; i <= getItemCount(); i += mAdsPortion + 1) {
            addAdView(i);
            adsLastPosition = i;
        }
    }

    /**
     * With no ads list every ad is removed; unchanged settings keep the slots and only swap ad
     * content, while changed settings store the new offset and portion and rebuild all ads.
     */
    public void refreshAds() {
        AdsList adsList = getAdsList();
        synchronized (sObject) {
            if (adsList == null) {
                removeAllAds();
            } else {
                //Instead of removing all advertising and add again let's replace them by new one - one by one
                int newAdsOffset = adsList.getAdsSettings().getDisplayStartPosition() - 1;
                int newAdsPortion = adsList.getAdsSettings().getDisplayTypeValue() - 1;
                if ((newAdsOffset == mAdsOffset) && (newAdsPortion == mAdsPortion)) {
                    // fast implementation to replace data in already shown places
                    for (int i = 0; i < getItemCount(); i++) {
                        Object o = getItem(i);
                        if (AdsHelper.isAds(o)) {
                            replaceAds(o);
                        }
                    }
                } else {
                    mAdsOffset = newAdsOffset;
                    mAdsPortion = newAdsPortion;
                    removeAllAds();
                    insertAds();
                }
            }
        }
    }

    /**
     * Taking obj out and putting it on top shifts each row above its old index down by one, so
     * with ads on and the old index at or past the start position, each ad in that range goes back
     * one index. Example: an ad at 3 and obj taken from 5 leave the ad at 4, and the loop returns
     * it to 3. A position of 0 or less changes nothing.
     */
    public void upItem(Object obj) {
        int position = getItemPosition(obj);

        if (position > 0) {
            justRemoveItem(position);
            super.add(0, obj);

            if (adsIsAvailable() && position >= getAdsList().getAdsSettings().getDisplayStartPosition())
                for (int index = 0; index <= position; index++) {
                    Object item = items.get(index);
                    int nextIndex = index - 1;
                    if (AdsHelper.isAds(item)) {
                        justRemoveItem(index);
                        super.add(nextIndex, item);
                    }
                }
        }
    }

    /**
     * The first slot is the start position minus one, or the display type value minus one when
     * that is negative, and ads then repeat every display type value indices. Example: empty list,
     * start 3, value 4, ten rows: the rows are appended, then ads go at 2, 6 and 10.
     */
    public void addAllWithAd(List<Object> rawObjects) {
        synchronized (sObject) {
            if (adsIsAvailable()) {
                AdsList adsList = getAdsList();
                int nextValueWithAds = adsList.getAdsSettings().getDisplayStartPosition() - 1;
                if (nextValueWithAds < 0)
                    nextValueWithAds = adsList.getAdsSettings().getDisplayTypeValue() - 1;

                int portion = adsList.getAdsSettings().getDisplayTypeValue() - 1 + 1;

                // A last ad index beyond the current rows is stale, so the stride restarts from
                // the first slot.
                if (adsLastPosition > getItemCount() - 1)
                    adsLastPosition = -1;

                // Rows still owed ahead of the last ad to complete its gap. Example: last ad 9,
                // first slot 2, portion 4 give 4 - (7 % 4) = 1, so one new row goes in at index 9
                // ahead of that ad.
                int countToDisplay = adsLastPosition == -1
                        ? 0
                        : portion - ((adsLastPosition - nextValueWithAds) % portion);

                // No row is owed when the last ad already sits on the stride or is at index 0 or
                // the first slot.
                if ((countToDisplay < 0) || (countToDisplay >= portion) || (adsLastPosition == 0) || (adsLastPosition == nextValueWithAds))
                    countToDisplay = 0;

                if (countToDisplay > 0) {
                    if (countToDisplay > rawObjects.size()) countToDisplay = rawObjects.size();
                    super.addAll(adsLastPosition, rawObjects.subList(0, countToDisplay));
                    adsLastPosition += countToDisplay;
                }

                if (countToDisplay < rawObjects.size()) {
                    super.addAll(rawObjects.subList(countToDisplay, rawObjects.size()));
                }

                // Places the first ad once enough rows exist to reach its slot, unless that row is
                // already an ad.
                if ((adsLastPosition < nextValueWithAds) && (nextValueWithAds >= 0) && (nextValueWithAds < getItemCount()) && (!AdsHelper.isAds(getItem(nextValueWithAds)))) {
                    adsLastPosition = nextValueWithAds;
                    addAdView(nextValueWithAds);
                }

                // The bound follows the growing count, and because next must stay below it, this
                // loop never appends an ad after the last row.
                for (int next = adsLastPosition + portion; next < getItemCount(); next += portion) {
                    adsLastPosition = next;
                    addAdView(next);
                }
            } else
                super.addAll(rawObjects);
        }
    }

    /**
     * Every plain insert and replace overload refuses, so rows enter only through addAllWithAd,
     * which keeps the ad spacing.
     */
    @Override
    public int add(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int add(int position, Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void addAll(List<Object> items) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void addAll(int startPosition, List<Object> items) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void replaceAll(List<Object> items) {
        throw new UnsupportedOperationException();
    }

    private void justRemoveItem(Object item) {
        justRemoveItem(items.indexOf(item));
    }

    /**
     * Removal through the base class with none of the ad shifting that removeItem does; upItem,
     * replaceAds and removeAllAds rely on that.
     */
    private void justRemoveItem(int position) {
        super.removeItem(position);
    }

    /**
     * A missing object gives index -1, which removeItem ignores.
     */
    public void removeItem(Object object) {
        removeItem(items.indexOf(object));
    }

    /**
     * Drops the row, then, with ads on, scans from that index and moves each later ad one index
     * forward so it returns to the index it had before the removal. An ad in one of the last two
     * rows is dropped instead, and the estimate below is saved as the last ad position.
     */
    @Override
    public void removeItem(int position) {
        if (position < 0 || items.size() <= position)
            return;

        justRemoveItem(position);

        if (adsIsAvailable()) {
            int adsPortion = getAdsList().getAdsSettings().getDisplayTypeValue();
            // -1 when the index falls within the first display type value rows. Example: index 7
            // and value 4 give 7 - (8 % 5) = 4.
            int lastAdsPosition =
                    position <= adsPortion ? -1 : position - ((position + 1) % (adsPortion + 1));

            for (int index = position; index < items.size(); index++) {
                Object item = items.get(index);
                int nextIndex = index + 1;
                if (AdsHelper.isAds(item)) {
                    if (nextIndex < items.size() - 1) {
                        lastAdsPosition = nextIndex;
                        justRemoveItem(index);
                        super.add(lastAdsPosition, item);
                        // Skips the index the ad now occupies so it is not handled twice.
                        index++;
                    } else {
                        adsLastPosition = lastAdsPosition;
                        justRemoveItem(index);
                    }
                }
            }
        }
    }

    @Override
    public void removeAll() {
        // Clears the rows first, then destroys every tracked ad through a copy and empties the
        // tracking list.
        super.removeAll();
        destroyAllAds(new ArrayList<>(adsList));
        adsList.clear();
    }

    /**
     * Builds a full-width, wrap-height wrapper for an ad, wired to the callback from
     * setAdOnClickCloseButton; whether its close button shows follows
     * userCommand.abonementIsClosed(), so afterInject must already have run.
     */
    protected AdWrapperView getAdContainer(Context context) {
        AdWrapperView mContainer = new AdWrapperView(context);
        mContainer.setOnClickCloseButton(adOnClickCloseButton);
        mContainer.showCloseButton(userCommand.abonementIsClosed());
        mContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return mContainer;
    }

    public void setAdOnClickCloseButton(AdWrapperView.OnClickCloseButton adOnClickCloseButton) {
        this.adOnClickCloseButton = adOnClickCloseButton;
    }

    public void setOnOwnAdActions(OwnAdView.OnOwnAdActions onOwnAdActions) {
        this.onOwnAdActions = onOwnAdActions;
    }

}
