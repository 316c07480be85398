/*
 * Two-page pager of support subject lists: page 0 shows the top-level subjects given to the
 * constructor, page 1 the sub-subjects set later through setSubSubjects. Each page's fragment is
 * built on first request and cached in a field. A tap on a row looks the tapped position up in
 * that fragment's adapter and reports the subject to the OnClickItem callback, through
 * onSubjectClickItem for page 0 and onSubSubjectClickItem for page 1.
 */
package com.bratevan.net.adapters;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bratevan.net.mvp.models.support.SupportSubject;
import com.bratevan.net.ui.fragments.main.support.SupportSubjectsFragment;
import com.bratevan.net.ui.fragments.main.support.SupportSubjectsFragment_;
import com.bratevan.net.ui.views.ViewHolderWrapperBase;

import java.util.ArrayList;
import java.util.List;

public class SupportSubjectsFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Fixed page count; getItem answers only positions 0 and 1 and returns null for any other.
     */
    private static final int COUNT_FRAGMENTS = 2;

    private List<SupportSubject> prepareSupportSubjectList;
    private List<SupportSubject> supportSubSubjectList;

    private SupportSubjectsFragment subjectsFragment;
    private SupportSubjectsFragment subSubjectsFragment;
    private OnClickItem onClickItem;

    /**
     * Copies the given subjects into its own list, so later changes to the caller's list do not
     * reach page 0; the sub-subject list starts empty.
     */
    public SupportSubjectsFragmentAdapter(FragmentManager fm, List<SupportSubject> supportSubjectList, OnClickItem onClickItem) {
        super(fm);
        this.onClickItem = onClickItem;
        this.prepareSupportSubjectList = new ArrayList<>();
        this.supportSubSubjectList = new ArrayList<>();
        this.prepareSupportSubjectList.addAll(supportSubjectList);
    }

    @Override
    public int getCount() {
        return COUNT_FRAGMENTS;
    }

    @Override
    public SupportSubjectsFragment getItem(int position) {
        switch (position) {
            case 0:
                if (subjectsFragment == null) {
                    subjectsFragment = SupportSubjectsFragment_.builder().supportSubjectList(prepareSupportSubjectList).build();
                    subjectsFragment.setClickListener(new ViewHolderWrapperBase.ClickListener() {
                        @Override
                        public void onItemClicked(int item, View view) {
                            // Reads the onClickItem field at tap time, so a callback set later
                            // through setOnClickItem is the one called.
                            onClickItem.onSubjectClickItem(subjectsFragment.getSupportSubjectsAdapter().getItem(item));
                        }

                        @Override
                        public boolean ontItemLongClicked(int item, View view) {
                            // Returns false for every long press and does nothing else.
                            return false;
                        }
                    });
                }
                return subjectsFragment;
            case 1:
                if (subSubjectsFragment == null) {
                    subSubjectsFragment = SupportSubjectsFragment_.builder().supportSubjectList(supportSubSubjectList).build();
                    subSubjectsFragment.setClickListener(new ViewHolderWrapperBase.ClickListener() {
                        @Override
                        public void onItemClicked(int item, View view) {
                            onClickItem.onSubSubjectClickItem(subSubjectsFragment.getSupportSubjectsAdapter().getItem(item));
                        }

                        @Override
                        public boolean ontItemLongClicked(int item, View view) {
                            return false;
                        }
                    });
                }
                return subSubjectsFragment;
        }
        return null;
    }

    /**
     * Refills the internal sub-subject list, which a page-1 fragment built later starts from, and
     * when that fragment already exists hands it the caller's list directly.
     */
    public void setSubSubjects(List<SupportSubject> supportSubjectList) {
        this.supportSubSubjectList.clear();
        this.supportSubSubjectList.addAll(supportSubjectList);
        if (subSubjectsFragment != null) {
            subSubjectsFragment.setSupportSubjectList(supportSubjectList);
        }
    }

    public void setOnClickItem(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    public interface OnClickItem {
        void onSubjectClickItem(SupportSubject supportSubject);
        void onSubSubjectClickItem(SupportSubject supportSubject);
    }
}
