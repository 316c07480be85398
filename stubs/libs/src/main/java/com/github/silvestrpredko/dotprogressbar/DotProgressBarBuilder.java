// Stand-in for dot-progress-bar (com.github.silvestrpredko.dotprogressbar): builds a DotProgressBar in code.
package com.github.silvestrpredko.dotprogressbar;

import android.content.Context;

public class DotProgressBarBuilder {
    private final DotProgressBar dotProgressBar;

    public DotProgressBarBuilder(Context context) {
        dotProgressBar = new DotProgressBar(context);
    }

    public DotProgressBarBuilder setDotAmount(int amount) {
        dotProgressBar.setDotAmount(amount);
        return this;
    }

    public DotProgressBarBuilder setStartColor(int color) {
        dotProgressBar.setStartColor(color);
        return this;
    }

    public DotProgressBarBuilder setEndColor(int color) {
        dotProgressBar.setEndColor(color);
        return this;
    }

    public DotProgressBar build() {
        return dotProgressBar;
    }
}
