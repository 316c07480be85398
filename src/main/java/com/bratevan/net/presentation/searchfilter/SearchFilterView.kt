package com.bratevan.net.presentation.searchfilter

import com.arellomobile.mvp.MvpView

/**
 * The search filter screen as its presenter sees it; the screen takes no commands yet.
 */
interface SearchFilterView : MvpView
