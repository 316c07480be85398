/*
 * Watches layout passes of the login screen to detect the soft keyboard. When the keyboard would
 * cover the fragment container, it reclaims that height by shrinking paddings, the logo margin and
 * the logo itself, or by hiding the logo. init must run first: it takes the views from the
 * LoginActivity context and records the default sizes that setDefaultState and setStateResize
 * read. onGlobalLayout measures the keyboard, reports show or hide and calls resizeLogo, which
 * either restores defaults or resizes.
 */
package com.bratevan.net.utils.helpers;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bratevan.net.ui.activities.LoginActivity;

public class LoginActivityHelper
    implements ViewTreeObserver.OnGlobalLayoutListener
{
    private final static String LOG_TAG = LoginActivityHelper.class.getSimpleName();

    /**
     * Stored in currentState so that resizeLogo restores defaults only once after the keyboard
     * closes.
     */
    public final static int STATE_DEFAULT = 0;
    public final static int STATE_RESIZED = 1;

    LoginActivity activity;

    ViewHelper viewHelper;

    Context context;

    private final static int LOGO_IMAGE_MARGIN_TOP_DP = 4;
    /**
     * Minimum sizes in pixels, converted from the dp constants in init; the matching default
     * fields keep the layout's original values.
     */
    public int logoImageMarginTop;

    private final static int CONTAINER_FRAGMENT_PADDING_TOP_DP = 8;
    public int containerFragmentPaddingTop;

    private final static int CONTAINER_FRAGMENT_PADDING_BOTTOM_DP = 16;
    public int containerFragmentPaddingBottom;

    public int logoImageMarginTopDefault;
    public int logoImageMarginBottomDefault;
    public int logoImageHeightDefault;
    public int containerFragmentPaddingTopDefault;
    public int containerFragmentPaddingBottomDefault;

    ImageView logoImage;
    FrameLayout containerFragment;
    RelativeLayout.LayoutParams logoImageParams;
    RelativeLayout.LayoutParams containerFragmentParams;

    public interface OnStateSoftKeyboard {
        void onShow();
        void onHide();
    }

    /**
     * resizeLogo sets this to false so that the relayout caused by its own view changes is skipped
     * instead of measured again.
     */
    boolean change;
    OnStateSoftKeyboard onStateSoftKeyboard;

    public void init(OnStateSoftKeyboard onStateSoftKeyboard) {

        // Requires context to be a LoginActivity and viewHelper to be set; LoginActivityHelper_
        // assigns both when it is created.
        activity = (LoginActivity)context;

        this.onStateSoftKeyboard = onStateSoftKeyboard;

        logoImage = activity.logoImage;
        logoImageParams = (RelativeLayout.LayoutParams) logoImage.getLayoutParams();

        containerFragment = activity.containerFragment;
        containerFragmentParams = (RelativeLayout.LayoutParams) containerFragment.getLayoutParams();

        logoImageMarginTopDefault = logoImageParams.topMargin;
        logoImageMarginBottomDefault = logoImageParams.bottomMargin;
        logoImageMarginTop = Math.round(viewHelper.pxFromDp(LOGO_IMAGE_MARGIN_TOP_DP)); // Minimal logo margin top
        logoImageHeightDefault = logoImageParams.height;

        containerFragmentPaddingTopDefault = containerFragment.getPaddingTop();
        containerFragmentPaddingTop = Math.round(viewHelper.pxFromDp(CONTAINER_FRAGMENT_PADDING_TOP_DP)); // Minimal container fragment padding top

        containerFragmentPaddingBottomDefault = containerFragment.getPaddingBottom();
        containerFragmentPaddingBottom = Math.round(viewHelper.pxFromDp(CONTAINER_FRAGMENT_PADDING_BOTTOM_DP)); // Minimal container fragment padding bottom

        // Total height the paddings and logo margin can give up while the logo stays visible. For
        // example, top padding 40 to 8, bottom padding 48 to 16 and logo margin 24 to 4 give 32 +
        // 32 + 20 = 84 px.
        sumExcessHeightWithLogo = (containerFragmentPaddingTopDefault - containerFragmentPaddingTop)
                + (logoImageMarginTopDefault - logoImageMarginTop)
                + (containerFragmentPaddingBottomDefault - containerFragmentPaddingBottom);
    }

    public void setDefaultState() {
        logoImage.setVisibility (View.VISIBLE);
        containerFragment.setPadding(containerFragment.getPaddingLeft(), containerFragmentPaddingTopDefault,
                containerFragment.getPaddingRight(), containerFragmentPaddingBottomDefault);
        logoImageParams.topMargin = logoImageMarginTopDefault;
        logoImageParams.bottomMargin = logoImageMarginBottomDefault;
        logoImageParams.height = logoImageHeightDefault;
        currentState = STATE_DEFAULT;
        logoImage.requestLayout();
    }

    /**
     * Takes deltaPx first from the container's top padding, then its bottom padding, then the
     * logo's top margin and finally the logo height, stopping at the first step that absorbs what
     * is left. Paddings are derived from the recorded defaults, not the current values. With the
     * numbers above, logo height 200 and deltaPx 100: top padding goes to 8 (68 left), bottom
     * padding to 16 (36 left), margin to 4 (16 left), and the logo height to 184.
     */
    public void setStateResize(int deltaPx) {

        Log.e(LOG_TAG, "setStateResize(" + deltaPx + ")");

        currentState = STATE_RESIZED;

        Log.e(LOG_TAG, "logoImageHeightDefault = " + logoImageHeightDefault);
        // A non-positive layout height (wrap or match parent) is replaced by the measured height
        // so that the shrink step has a real value.
        if (logoImageHeightDefault <= 0)
            logoImageHeightDefault = logoImage.getHeight();

        // This is the logo height that would remain after the other spaces are used up. Below 50
        // px the logo is hidden, and its height plus both margins are credited against deltaPx.
        int logoImageHeightDelta = logoImageHeightDefault - (deltaPx - sumExcessHeightWithLogo);
        if(logoImageHeightDelta < 50) {
            Log.e(LOG_TAG, "logoImage.setVisibility(View.GONE);");
            logoImage.setVisibility(View.GONE);
            deltaPx -= logoImageHeightDefault + logoImageMarginTopDefault + logoImageMarginBottomDefault;
        } else {
            logoImage.setVisibility(View.VISIBLE);
        }

        int tmp;
        if ((tmp = deltaPx - containerFragmentPaddingTopDefault + containerFragmentPaddingTop) <= 0) {
            containerFragment.setPadding(containerFragment.getPaddingLeft(), containerFragmentPaddingTopDefault
                            - deltaPx, containerFragment.getPaddingRight(),
                    containerFragment.getPaddingBottom());
            return;
        } else {
            containerFragment.setPadding(containerFragment.getPaddingLeft(), containerFragmentPaddingTop,
                    containerFragment.getPaddingRight(), containerFragment.getPaddingBottom());
        }

        deltaPx = tmp;
        if ((tmp -= containerFragmentPaddingBottomDefault - containerFragmentPaddingBottom) <= 0) {
            containerFragment.setPadding(containerFragment.getPaddingLeft(), containerFragment.getPaddingTop(),
                    containerFragment.getPaddingRight(), containerFragmentPaddingBottomDefault - deltaPx);
            return;
        } else {
            containerFragment.setPadding(containerFragment.getPaddingLeft(), containerFragment.getPaddingTop(),
                    containerFragment.getPaddingRight(), containerFragmentPaddingBottom);
        }

        deltaPx = tmp;
        if ((tmp -= logoImageMarginTopDefault - logoImageMarginTop) <= 0) {
            logoImageParams.topMargin = logoImageMarginTopDefault - deltaPx;
        } else {
            logoImageParams.topMargin = logoImageMarginTop;

            if (logoImage.getVisibility() == View.VISIBLE)
                logoImageParams.height = logoImageHeightDefault - tmp;
        }

    }

    void resizeLogo(int deltaPx) {
        // A non-positive delta means nothing overlaps, and defaults are restored only if the state
        // is currently resized.
        if (deltaPx <= 0) {
            if (currentState != STATE_DEFAULT) {
                setDefaultState();
                change = false;
            }
        } else {
            setStateResize(deltaPx);
            change = false;
            logoImage.requestLayout();
        }

    }

    int currentState;
    int screenHeight = 0;
    int sumExcessHeightWithLogo;

    @Override
    public void onGlobalLayout() {

        Rect rect = new Rect();

        if(screenHeight == 0) {
            // Read once, on the first pass, and reused as the full screen height for later
            // keyboard measurements.
            screenHeight = activity.rootView.getRootView().getHeight();
        }

        // Skip the layout pass right after the flag was reset
        if(!change) {
            change = true;
        } else {
            activity.rootView.getWindowVisibleDisplayFrame(rect); // rect receives the visible area of the window
            // The gap between the screen bottom and the bottom of the visible frame; more than 100
            // px counts as an open keyboard.
            final int keypadHeight = screenHeight - rect.bottom;

            if (keypadHeight > 100) {
                if (onStateSoftKeyboard != null) {
                    onStateSoftKeyboard.onShow();
                }

                // Free space below the container; only the part of the keyboard taller than this
                // needs reclaiming, so a 600 px keyboard with 450 px free gives resizeLogo(150).
                int excessDeltaPx = screenHeight - containerFragment.getTop() - containerFragment.getHeight();

                Log.e(LOG_TAG, "freeHeight = " + excessDeltaPx);

                if(keypadHeight > excessDeltaPx) {
                    resizeLogo(keypadHeight - excessDeltaPx);
                }
            } else {
                if (onStateSoftKeyboard != null) {
                    onStateSoftKeyboard.onHide();
                }
                resizeLogo(0);
            }
        }
    }
}
