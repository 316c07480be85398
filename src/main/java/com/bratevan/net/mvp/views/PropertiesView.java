package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import belrevia.core.utils.presentation.common.ParentMvpView;

/**
 * The list of a group of the member's properties, each opening its editor.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface PropertiesView extends ParentMvpView {

    /** The property at position was tapped: its editor opens. */
    void onParamSelected(int position);

    /** The rows show their params again. */
    void onInvalidate();

    /** The rows are loaded again and the changes forgotten. */
    void resetParams();
}
