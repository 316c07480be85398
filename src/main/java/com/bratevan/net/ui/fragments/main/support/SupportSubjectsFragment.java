/*
 * Shows a list of support subjects in a vertical RecyclerView through an injected adapter, and
 * lets the host change the list and the click listener at any point in the lifecycle. Both setters
 * keep the value in the fragment and also push it to the adapter once the adapter exists. A
 * listener set before injection is applied later by prepare(), and a list set before the view
 * exists is applied later by ready(). The list field keeps its identity because
 * setSupportSubjectList refills it in place.
 */
package com.bratevan.net.ui.fragments.main.support;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.R;
import com.bratevan.net.adapters.SupportSubjectsAdapter;
import com.bratevan.net.mvp.common.MvpAppCompatFragment;
import com.bratevan.net.mvp.models.support.SupportSubject;
import com.bratevan.net.ui.views.ViewHolderWrapperBase;
import com.bratevan.net.utils.recyclerview.EasyLineItemDecoration;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@EFragment(R.layout.fragment_support_subjects)
public class SupportSubjectsFragment extends MvpAppCompatFragment {
    private static final String LOG_TAG = SupportSubjectsFragment.class.getSimpleName();

    @ViewById(R.id.recycler_view)
    RecyclerView recyclerView;

    @FragmentArg
    List<SupportSubject> supportSubjectList;

    @Bean
    SupportSubjectsAdapter supportSubjectsAdapter;

    private ViewHolderWrapperBase.ClickListener clickListener;

    /**
     * Starts with an empty list so setSupportSubjectList can clear and fill it even when no
     * argument replaced the field.
     */
    public SupportSubjectsFragment() {
        this.supportSubjectList = new ArrayList<>();
    }

    /**
     * Runs once the adapter bean is injected and hands it any listener stored earlier, when
     * setClickListener could not reach a null adapter.
     */
    @AfterInject
    void prepare() {
        supportSubjectsAdapter.setClickListener(clickListener);
    }

    /**
     * Runs after the view is bound: it sets a linear layout manager and a divider decoration, and
     * gives the adapter the current list before attaching it, so the first layout already has
     * items.
     */
    @AfterViews
    void ready() {
        Log.e(LOG_TAG, "ready() " + supportSubjectList.size() + " " + toString());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new EasyLineItemDecoration(getContext(), R.dimen.view_vertical_margin_middle, 0, R.color.color_divider));
        supportSubjectsAdapter.setItems(supportSubjectList);
        recyclerView.setAdapter(supportSubjectsAdapter);
    }

    /**
     * Stores the listener for prepare() and forwards it at once when the adapter already exists,
     * so the call order against injection does not matter.
     */
    public void setClickListener(ViewHolderWrapperBase.ClickListener clickListener) {
        this.clickListener = clickListener;
        if (supportSubjectsAdapter != null) {
            supportSubjectsAdapter.setClickListener(clickListener);
        }
    }

    /**
     * Copies the items into the existing list instead of replacing the field, and a null argument
     * throws at size(). Before the adapter exists only the field changes. For example, with 3
     * items held and 5 given, the first log shows "3 5" and the second shows "5 5".
     */
    public void setSupportSubjectList(List<SupportSubject> supportSubjectList) {
        Log.e(LOG_TAG, "setSupportSubjectList() " + this.supportSubjectList.size() + " " + supportSubjectList.size() + " " + toString());
        this.supportSubjectList.clear();
        this.supportSubjectList.addAll(supportSubjectList);
        if (supportSubjectsAdapter != null) {
            supportSubjectsAdapter.setItems(this.supportSubjectList);
        }
        Log.e(LOG_TAG, "setSupportSubjectList() " + this.supportSubjectList.size() + " " + supportSubjectList.size() + " " + toString());
    }

    public SupportSubjectsAdapter getSupportSubjectsAdapter() {
        return supportSubjectsAdapter;
    }
}
