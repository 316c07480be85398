/*
 * Watches scrolling and calls onLoadMore once the last visible position comes within
 * visibleThreshold items of the end of the list. The loading flag and previousTotalItemCount
 * together allow one request per page: a request sets loading, which is cleared only after the
 * item count grows. Subclasses implement onLoadMore. resetState restarts paging, for example when
 * the list is replaced.
 */
package com.bratevan.net.utils.recyclerview;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Абстрактный класс для реализации бесконечной ленты
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
	// сколько элементов до конца списка заранее подгрузить
	private int visibleThreshold = 5;
	// текущая страница
	private int currentPage = 0;
	// общее количество элементов
	private int previousTotalItemCount = 0;
	/**
	 * Held as the base type; onScrolled checks the concrete class to find the last visible
	 * position.
	 */
	RecyclerView.LayoutManager mLayoutManager;
	// следим за загрузкой списка
	private boolean loading = true;
	private int startingPageIndex = 0;

	public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManger) {
		this.mLayoutManager = layoutManger;
	}

	public EndlessRecyclerViewScrollListener(GridLayoutManager layoutManger) {
		this.mLayoutManager = layoutManger;
		// The threshold counts rows, so it is scaled by span count: five rows of a 3-span grid is
		// 15 items.
		visibleThreshold = visibleThreshold * layoutManger.getSpanCount();
	}

	public EndlessRecyclerViewScrollListener(StaggeredGridLayoutManager layoutManger) {
		this.mLayoutManager = layoutManger;
		visibleThreshold = visibleThreshold * layoutManger.getSpanCount();
	}

	/**
	 * Returns the largest position from the per-span array that StaggeredGridLayoutManager
	 * reports, or 0 when the array is empty.
	 */
	public int getLastVisibleItem(int[] lastVisibleItemPositions) {
		int maxSize = 0;
		for (int i = 0; i < lastVisibleItemPositions.length; i++) {
			if (i == 0) {
				maxSize = lastVisibleItemPositions[i];
			} else if (lastVisibleItemPositions[i] > maxSize) {
				maxSize = lastVisibleItemPositions[i];
			}
		}
		return maxSize;
	}

	// проверяет, не пора ли подгрузить следующую страницу
	@Override
	public void onScrolled(RecyclerView rv, int dx, int dy) {
		int lastVisibleItemPosition = 0;
		int totalItemCount = mLayoutManager.getItemCount();

		if (mLayoutManager instanceof StaggeredGridLayoutManager) {
			int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) mLayoutManager).findLastVisibleItemPositions(null);
			// получить самую дальнюю позицию
			lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions);
		} else if (mLayoutManager instanceof GridLayoutManager) {
			lastVisibleItemPosition = ((GridLayoutManager) mLayoutManager).findLastVisibleItemPosition();
		} else if (mLayoutManager instanceof LinearLayoutManager) {
			lastVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
		}

		// были элементы и, наверное, удаление
		if (totalItemCount < previousTotalItemCount) {
			// After a shrink, paging restarts from startingPageIndex; only an empty list sets
			// loading, so the next growth in count is taken as a finished load.
			this.currentPage = this.startingPageIndex;
			this.previousTotalItemCount = totalItemCount;
			if (totalItemCount == 0) {
				this.loading = true;
			}
		}
		// если еще играет загрузка списка и раньше элементов было меньше
		if (loading && (totalItemCount > previousTotalItemCount)) {
			loading = false;
			previousTotalItemCount = totalItemCount;
		}

		// если не было загрузки, следим за скроллом и загружаем список
		if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
			// Example: 20 items in a 3-span grid with position 6 last visible gives 6 + 15 = 21 >
			// 20, so page 1 is requested and nothing more until the count rises above 20.
			currentPage++;
			onLoadMore(currentPage, totalItemCount, rv);
			loading = true;
		}
	}

	// сбросить данные
	public void resetState() {
		this.currentPage = this.startingPageIndex;
		this.previousTotalItemCount = 0;
		this.loading = true;
	}

	public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
