/*
 * Creates the poll answers adapter for a context. getInstance_ gives a new adapter on each call,
 * and init_ has nothing to inject.
 */
package com.bratevan.net.adapters;

import android.content.Context;

public final class PollAnswersAdapter_
    extends PollAnswersAdapter
{

    private Context context_;

    private PollAnswersAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static PollAnswersAdapter_ getInstance_(Context context) {
        return new PollAnswersAdapter_(context);
    }

    /**
     * No fields to inject; rebind only swaps the stored context.
     */
    private void init_() {
    }

    /**
     * Only swaps the stored context, since init_ is empty.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
