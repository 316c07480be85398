package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that asks for the next page when the list is scrolled to within
 * countOffscreenToLoading rows of its last row. After asking it stops until the owner calls
 * setStopLoading(false) (more pages) or keeps it stopped (no more).
 */
public class LoadingRecyclerView extends RecyclerView {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener onLoadMoreListener;
    private boolean stopLoading;
    private int countOffscreenToLoading = 1;

    public LoadingRecyclerView(@NonNull Context context) {
        super(context);
        init();
    }

    public LoadingRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                loadMoreIfNeeded();
            }
        });
    }

    private void loadMoreIfNeeded() {
        if (stopLoading || onLoadMoreListener == null || getAdapter() == null) {
            return;
        }
        if (!(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        int itemCount = getAdapter().getItemCount();
        if (lastVisible != NO_POSITION && lastVisible >= itemCount - 1 - countOffscreenToLoading) {
            stopLoading = true;
            onLoadMoreListener.onLoadMore();
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public boolean isStopLoading() {
        return stopLoading;
    }

    public void setStopLoading(boolean stopLoading) {
        this.stopLoading = stopLoading;
    }

    /**
     * How many rows before the end the next page is asked for.
     */
    public void setCountOffscreenToLoading(int countOffscreenToLoading) {
        this.countOffscreenToLoading = countOffscreenToLoading;
    }
}
