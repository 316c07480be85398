/*
 * Adapter for a list of members in which each User row gets a member view from the subclass and
 * each null entry gets a progress view with nothing bound. Binding hands the view the row's User,
 * its position, a shared row height and positionType; the height comes from defineHeightView on
 * the first member bind that finds it still 0. addAll, removeAll and initClickListener forward to
 * the base class.
 */
package com.bratevan.net.adapters;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

import com.bratevan.net.mvp.models.user.User;
import com.bratevan.net.ui.views.ProgressMemberView_;
import com.bratevan.net.ui.views.ViewHolderWrapper;
import com.bratevan.net.ui.views.ViewHolderWrapperBase;
import com.bratevan.net.ui.views.searchmemberitem.SearchMemberItemViewBase;

public abstract class SearchMembersAdapterBase extends RecyclerViewAdapterBase<Object, ViewGroup> {

    private static final String LOG_TAG = SearchMembersAdapterBase.class.getSimpleName();

    Context context;

    int numColumn = 3;
    protected int positionType = 0;

    /**
     * Shared row height; 0 means not yet measured, so a defineHeightView that leaves it at 0 runs
     * again on every bind.
     */
    int heightView = 0;

    public static final int VIEW_TYPE_PROFILE = 0;
    public static final int VIEW_TYPE_PROGRESS = 1;


    public void setNumColumn(int numColumn) {
        this.numColumn = numColumn;
    }

    public int getNumColumn() {
        return numColumn;
    }

    public void addAll(List<Object> newItems) {
        addItems(newItems);
    }

    public void removeAll() {
        clearItems();
    }

    public void initClickListener(ViewHolderWrapperBase.ClickListener clickListener) {
        setClickListener(clickListener);
    }

    /**
     * Takes the member's row out of the list (a blocked member); a member not listed changes
     * nothing.
     */
    public void removeItem(User user) {
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            // Matches by member id rather than by object, so a different User instance for the
            // same member is found; only the first match is removed.
            if (item instanceof User && ((User) item).getMemberId().equals(user.getMemberId())) {
                removeItem(i);
                return;
            }
        }
    }



    @Override
    protected ViewGroup onCreateItemView(ViewGroup parent, int viewType) {
        // Any view type other than the profile type gets a progress view.
        if (viewType != VIEW_TYPE_PROFILE)
            return ProgressMemberView_.build(parent.getContext());
        else
            return getMemberItemView(parent.getContext());

    }

    @Override
    public void onBindViewHolder(final ViewHolderWrapper<ViewGroup> holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_PROFILE) {
            SearchMemberItemViewBase view = (SearchMemberItemViewBase) holder.getView();
            User user = (User) items.get(position);
            if (heightView == 0)
                defineHeightView();
            view.bind(user, position, heightView, positionType);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) == null)
            return VIEW_TYPE_PROGRESS;
        else
            return VIEW_TYPE_PROFILE;
    }

    public int getPositionType() {
        return positionType;
    }

    public void setPositionType(int positionType) {
        this.positionType = positionType;
    }

    abstract SearchMemberItemViewBase getMemberItemView(Context context);

    abstract void defineHeightView();
}
