/*
 * Recycler adapter for the member carousel. It makes a new card view for each holder and fills it
 * with the user at that position. setMembers swaps the whole list through the base class's
 * replaceAll.
 */
package com.bratevan.net.adapters;

import android.view.ViewGroup;

import com.bratevan.net.ui.views.CarouselMemberItemView;
import com.bratevan.net.ui.views.CarouselMemberItemView_;
import com.bratevan.net.ui.views.ListViewHolderWrapper;

import belrevia.core.utils.domain.models.my_profile.User;

import java.util.List;

import org.androidannotations.annotations.EBean;

/**
 * Members in a horizontal carousel, one rounded card each.
 */
@EBean
public class MembersCarouselAdapter extends RecyclerViewAdapterAdvancedBase<User, CarouselMemberItemView> {

    /**
     * Each card is built by the generated builder with the parent's context.
     */
    @Override
    protected CarouselMemberItemView onCreateItemView(ViewGroup parent, int viewType) {
        return CarouselMemberItemView_.build(parent.getContext());
    }

    /**
     * getItem reads the base class's list at this position.
     */
    @Override
    public void onBindViewHolder(ListViewHolderWrapper holder, int position) {
        ((CarouselMemberItemView) holder.getView()).bindUser(getItem(position));
    }

    /**
     * The carousel shows these members instead of the ones before.
     */
    public void setMembers(List<User> members) {
        // The base class swaps the list, so the cards follow the new list.
        replaceAll(members);
    }
}
