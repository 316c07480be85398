/*
 * Lets the user pick a support subject and, where one exists, a sub-subject, then returns the
 * choice to the caller as an activity result. Page 0 of the pager lists supportSubjectList.
 * Picking a subject that has sub-subjects moves to page 1 and loads them into the adapter; picking
 * one without them finishes at once. toolbar, disabledViewPager and supportSubjectList must be
 * assigned from outside before ready builds the toolbar and pager. back steps one page left, or
 * finishes when already on page 0.
 */
package com.bratevan.net.ui.activities;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.bratevan.net.R;
import com.bratevan.net.adapters.SupportSubjectsFragmentAdapter;
import com.bratevan.net.mvp.common.MvpAppCompatActivity;
import com.bratevan.net.mvp.models.support.SupportSubject;
import com.bratevan.net.ui.views.DisabledViewPager;

import java.util.List;

public class SupportSubjectsActivity extends MvpAppCompatActivity {

    /**
     * Keys under which finishWithResult puts the choice into the result Intent for the caller to
     * read.
     */
    public static final String EXTRA_SUBJECT_ID = "subjectId";
    public static final String EXTRA_SUB_SUBJECT_ID = "subSubjectId";
    public static final String EXTRA_SUBJECT_TITLE = "subjectTitle";
    public static final String EXTRA_SUB_SUBJECT_TITLE = "subSubjectTitle";

    Toolbar toolbar;

    DisabledViewPager disabledViewPager;

    List<SupportSubject> supportSubjectList;

    SupportSubjectsFragmentAdapter supportSubjectsFragmentAdapter;

    /**
     * Selection state written by the click callbacks. It stays null until chosen, and the
     * sub-subject pair stays null when the chosen subject had no sub-subjects.
     */
    private Integer subjectId;
    private String subjectTitle;
    private Integer subSubjectId;
    private String subSubjectTitle;

    /**
     * Requires toolbar, disabledViewPager and supportSubjectList to be set already, since
     * setupViewPager hands the list straight to the adapter.
     */
    void ready() {
        setupToolbar();
        setupViewPager();
    }

    /**
     * For example, on page 1 the position 1 becomes 0 and the pager moves left. On page 0 the
     * activity finishes without calling setResult, so the caller gets Android's default cancelled
     * result.
     */
    void back() {
        int position = disabledViewPager.getCurrentItem();
        if( position > 0){
            disabledViewPager.setCurrentItem(--position);
        }else{
            finish();
        }

    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.support_subjects_toolbar_title));
    }

    void setupViewPager() {
        supportSubjectsFragmentAdapter = new SupportSubjectsFragmentAdapter(
                getSupportFragmentManager(),
                supportSubjectList,
                new SupportSubjectsFragmentAdapter.OnClickItem() {
                    @Override
                    public void onSubjectClickItem(SupportSubject supportSubject) {
                        subjectId = supportSubject.getId();
                        subjectTitle = supportSubject.getTitle();
                        // A null list and an empty list are both treated as no sub-subjects. The
                        // pager switches to page 1 before the adapter receives the new list.
                        if(supportSubject.getSubSubject()!=null&&!supportSubject.getSubSubject().isEmpty()){
                            disabledViewPager.setCurrentItem(1, true);
                            supportSubjectsFragmentAdapter.setSubSubjects(supportSubject.getSubSubject());
                        }else{
                            finishWithResult();
                        }
                    }

                    @Override
                    public void onSubSubjectClickItem(SupportSubject subSubject) {
                        // subjectId and subjectTitle were set by the earlier subject click, so all
                        // four extras are filled on this path.
                        subSubjectId = subSubject.getId();
                        subSubjectTitle = subSubject.getTitle();
                        finishWithResult();
                    }
                }
        );

        disabledViewPager.setAdapter(supportSubjectsFragmentAdapter);
        disabledViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 or 1 leaves the title unchanged.
                switch (position){
                    case 0:
                        setTitle(getString(R.string.support_subjects_toolbar_title));
                        break;
                    case 1:
                        setTitle(subjectTitle);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    void finishWithResult() {
        Intent result = new Intent();
        // The Integer fields match putExtra's Serializable overload, so a null id is stored as
        // null and does not trigger an unboxing error.
        result.putExtra(EXTRA_SUBJECT_ID, subjectId);
        result.putExtra(EXTRA_SUBJECT_TITLE, subjectTitle);
        result.putExtra(EXTRA_SUB_SUBJECT_ID, subSubjectId);
        result.putExtra(EXTRA_SUB_SUBJECT_TITLE, subSubjectTitle);
        setResult(RESULT_OK, result);
        finish();
    }
}
