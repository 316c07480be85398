/*
 * Creates the carousel adapter for a context. getInstance_ gives a new adapter on each call, and
 * init_ has nothing to inject.
 */
package com.bratevan.net.adapters;

import android.content.Context;

public final class MembersCarouselAdapter_
    extends MembersCarouselAdapter
{

    private Context context_;

    private MembersCarouselAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static MembersCarouselAdapter_ getInstance_(Context context) {
        return new MembersCarouselAdapter_(context);
    }

    /**
     * No fields to inject; rebind only swaps the stored context.
     */
    private void init_() {
    }

    /**
     * Swaps the stored context and runs init_ again.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
