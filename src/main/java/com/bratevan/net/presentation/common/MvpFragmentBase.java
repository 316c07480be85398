package com.bratevan.net.presentation.common;

import belrevia.core.utils.presentation.common.moxybase.MvpAppCompatFragment;

/**
 * Base of the G2 fragments: a Moxy fragment (its presenters follow the fragment's life).
 */
public abstract class MvpFragmentBase extends MvpAppCompatFragment {
}
