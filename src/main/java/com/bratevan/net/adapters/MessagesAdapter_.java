/*
 * Creates MessagesAdapter instances only through getInstance_ and keeps the given Context in
 * context_; rebind swaps that Context and reruns init_, which has no steps.
 */
package com.bratevan.net.adapters;

import android.content.Context;

public final class MessagesAdapter_
    extends MessagesAdapter
{

    private Context context_;

    private MessagesAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static MessagesAdapter_ getInstance_(Context context) {
        return new MessagesAdapter_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
