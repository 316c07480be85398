/*
 * Shows a content view inside a dialog as a speech bubble whose arrow points at a screen
 * coordinate or an anchor view. The constructor inflates the bubble layout into a Dialog and
 * applies defaults through the same fluent setters a caller uses. The caller then supplies content
 * with setContentView2 and a target with setLocation or setAnchorView before calling show. show
 * places the content, opens the dialog and starts any show animations, and each later global
 * layout pass re-runs layoutBubble to position the content and redraw the arrow background from
 * its measured size. A touch on the outside area plays the dismiss animations before closing the
 * dialog; the Context must be an Activity, as it is cast to one.
 */
package com.bratevan.net.ui.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bratevan.net.ui.drawables.GiftTipsDrawable;

import il.co.dateland.R;

import java.util.ArrayList;
import java.util.List;

public class RdBubbleTips
{
    /**
     * 0 puts the content above the target and 1 below it; 2 and 3 are accepted and change how an
     * anchor is converted, but layoutBubble only positions content for 0 and 1.
     */
    private int arrowDirection;
    private Dialog dialog;
    private Context context;

    /**
     * Screen pixel coordinates of the arrow tip, x then y.
     */
    private int[] location;

    private boolean touchToDismiss;
    private RelativeLayout outsideBackground;
    private LinearLayout contentLayout;

    private AnimatorSet showAnimatorSet;
    private AnimatorSet dismissAnimatorSet;

    /**
     * Filled by addAlphaAnimation; each list is played together by its AnimatorSet.
     */
    private List<Animator> showAnimations;
    private List<Animator> dismissAnimations;
    private OnEasyDialogShow showListener;
    private OnEasyDialogDismissed dismissListener;

    private int tipColor;
    private View contentView;

    public RdBubbleTips(Context context)
    {
        init(context);
    }

    private int getScreenWidth()
    {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Looks up the platform's status_bar_height dimension and returns 0 when it is not found.
     */
    private int getStatusBarHeight()
    {
        int statusBarHeight = 0;
        int resourceId = context.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0)
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        return statusBarHeight;
    }

    /**
     * Sets the arrow below the target, dismiss on outside touch, a transparent outside area, a
     * blue bubble, full width and 24 px side margins, with the tip at 0,0 until a location is
     * given.
     */
    private void applyDefaults()
    {
        setLocation(new int[]{0, 0})
                .setArrowDirection(1)
                .setTouchToDismiss(true)
                .setOutsideBackgroundColor(Color.TRANSPARENT)
                .setTipColor(Color.BLUE)
                .setFullWidth(true)
                .setMargins(24, 24);
    }

    /**
     * Order matters: outsideBackground must be found before setTouchToDismiss attaches its
     * listener, and contentLayout before applyDefaults edits its layout params. The touch listener
     * field is already assigned, because field initializers run before the constructor body.
     */
    private void init(final Context context)
    {
        this.context = context;
        View dialogView = ((Activity) context).getLayoutInflater().inflate(R.layout.dialog_cloud_content, null);
        // The content's size is only known after layout, so positioning is redone on each global
        // layout pass.
        dialogView.getViewTreeObserver()
                .addOnGlobalLayoutListener(this::onGlobalLayout);
        outsideBackground = dialogView.findViewById(R.id.rlOutsideBackground);
        setTouchToDismiss(true);
        contentLayout = dialogView.findViewById(R.id.llContent);

        dialog = new Dialog(context, R.style.RbBubbleTips_Dialog);
        dialog.setContentView(dialogView);
        dialog.setOnDismissListener(this::onDialogDismiss);
        dialog.setOnShowListener(this::onDialogShow);

        showAnimatorSet = new AnimatorSet();
        dismissAnimatorSet = new AnimatorSet();
        showAnimations = new ArrayList<>();
        dismissAnimations = new ArrayList<>();
        applyDefaults();
    }

    private void onGlobalLayout() {
       layoutBubble(location);
    }

    private void onDialogDismiss(DialogInterface dialogInterface) {
        if (dismissListener != null) dismissListener.onDismissed();
    }

    private void onDialogShow(DialogInterface dialogInterface) {
        if (showListener != null) showListener.onShow();
    }

    /**
     * Returns at once while the dismiss animation runs, so the many touch events of one gesture
     * start it only once. With dismiss animations, the dialog closes when they end and only if the
     * Activity is not destroyed; with none, it closes at once.
     */
    private void dismissBubble()
    {
        if (dismissAnimatorSet.isRunning()) return;
        if (dismissAnimatorSet != null && dismissAnimations != null && dismissAnimations.size() > 0)
        {
            dismissAnimatorSet.playTogether(dismissAnimations);
            dismissAnimatorSet.start();
            dismissAnimatorSet.addListener(new Animator.AnimatorListener()
            {
                @Override
                public void onAnimationStart(Animator animator)
                {

                }

                @Override
                public void onAnimationEnd(Animator animator)
                {
                    if (context != null
                            && context instanceof Activity
                            && !((Activity) context).isDestroyed())
                        dialog.dismiss();
                }

                @Override
                public void onAnimationCancel(Animator animator)
                {

                }

                @Override
                public void onAnimationRepeat(Animator animator)
                {

                }
            });
        }
        else
        {
            dialog.dismiss();
        }
    }

    private void startShowAnimations()
    {
        if (showAnimatorSet != null && showAnimations != null && showAnimations.size() > 0)
        {
            showAnimatorSet.playTogether(showAnimations);
            showAnimatorSet.start();
        }
    }

    private void layoutBubble(int[] location)
    {
        // The status bar height is taken off the screen y unless isFullScreen is true, in which
        // case it counts as 0.
        float statusBarHeight = isFullScreen() ? 0 : getStatusBarHeight();
        // keep the arrow away from the screen edges
        int arrowPos = location[0];
        // Clamps x to between 36 and the screen width minus 28; on a 1080 px screen, 1070 becomes
        // 1052 and 10 becomes 36.
        if (arrowPos < 36) {
            arrowPos = 36;
        } else if (arrowPos >= getScreenWidth() - 28) {
            arrowPos = getScreenWidth() - 28;
        }

        switch (arrowDirection)
        {
            case 0://content above the point
                // The arrow offset is measured from the content's left edge as it stands before
                // this pass sets a new x at the end of the method; the content's bottom edge lands
                // 1 px above the point.
                contentLayout.setBackground(GiftTipsDrawable.create(context, Gravity.TOP, (int) (arrowPos - contentLayout.getX()), tipColor));
                contentLayout.setY(location[1] - statusBarHeight - contentLayout.getHeight() - 1);
                break;
            case 1://content below the point
                contentLayout.setBackground(GiftTipsDrawable.create(context, Gravity.BOTTOM, (int) (arrowPos - contentLayout.getX()), tipColor));
                contentLayout.setY(location[1] - statusBarHeight + 1);
                break;
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();

        // Directions 2 and 3 stop here and leave the horizontal position as it was.
        if(arrowDirection != 0 && arrowDirection != 1){
            return;
        }

        // Centres the content on the arrow when half its width fits the room on each side between
        // arrow and margin; otherwise it sticks the content to the right margin when the left has
        // more room, else to the left margin. On a 1080 px screen with 24 px margins, arrow 100
        // and width 600 give left room 76 and right room 956; 300 exceeds 76, so x becomes 24.
        int contentWidth = contentLayout.getWidth();
        int rightMaxWidth = getScreenWidth() - arrowPos - params.rightMargin;
        // Works out to arrowPos minus the left margin.
        int leftMaxWidth = getScreenWidth() - (getScreenWidth() - arrowPos) - params.leftMargin;

        int pos = arrowPos - contentWidth / 2;
        if (contentWidth / 2 > leftMaxWidth || contentWidth / 2 > rightMaxWidth)
        {//如果位置不合适则放到左边贴边或者右边贴边
            if (leftMaxWidth > rightMaxWidth)
            {
                pos = getScreenWidth() - (contentWidth + params.rightMargin);
            }
            else
            {
                pos = params.leftMargin;
            }
        }
        contentLayout.setX(pos);
    }

    /**
     * Animates the alpha of rlParentForAnimate through the given keyframes, so duration 300 with
     * values 0f, 1f fades it in over 300 ms. Each call adds one more animator to the show or
     * dismiss list, and none are ever removed.
     */
    private RdBubbleTips addAlphaAnimation(boolean isShow, int durationTime,
                                           float... value)
    {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(
                outsideBackground.findViewById(R.id.rlParentForAnimate), "alpha", value)
                .setDuration(durationTime);
        if (isShow)
        {
            showAnimations.add(objectAnimator);
        }
        else
        {
            dismissAnimations.add(objectAnimator);
        }
        return this;
    }

    /**
     * Values are pixels and set only the side margins; layoutBubble reads them back to keep the
     * bubble on screen.
     */
    public RdBubbleTips setMargins(int left, int right) {
        final ViewGroup.MarginLayoutParams layoutParams = (RelativeLayout.LayoutParams) contentLayout
                .getLayoutParams();
        layoutParams.setMargins(left, 0, right, 0);
        contentLayout
                .setLayoutParams(layoutParams);
        return this;
    }

    public RdBubbleTips setFullWidth(boolean fullWidth) {
        final ViewGroup.LayoutParams layoutParams = contentLayout
                .getLayoutParams();
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
        layoutParams.width = fullWidth ? -1 : -2;
        contentLayout
                .setLayoutParams(layoutParams);
        return this;
    }

    public RdBubbleTips setOutsideBackgroundColor(int outsideColor) {
        outsideBackground.setBackgroundColor(outsideColor);
        return this;
    }

    public RdBubbleTips setTouchToDismiss(boolean touchToDismiss) {
        this.touchToDismiss = touchToDismiss;
        if(touchToDismiss){
            outsideBackground.setOnTouchListener(outsideTouchListener);
        }else{
            outsideBackground.setOnTouchListener(null);
        }
        return this;
    }

    /**
     * Throws a RuntimeException when no content view has been set, and removes any earlier child
     * so repeated shows hold the content once.
     */
    public RdBubbleTips show() {
        if (dialog != null) {
            if (contentView == null) {
                throw new RuntimeException("您是否未调用setLayout()或者setLayoutResourceId()方法来设置要显示的内容呢？");
            }
            if (contentLayout.getChildCount() > 0) {
                contentLayout.removeAllViews();
            }
            contentLayout.addView(contentView);
            dialog.show();
            startShowAnimations();
        }
        return this;
    }

    /**
     * True when the window has FLAG_FULLSCREEN or FLAG_TRANSLUCENT_STATUS set; layoutBubble then
     * applies no status bar offset.
     */
    public boolean isFullScreen() {
        int fl = ((Activity) context).getWindow().getAttributes().flags;
        return (fl & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN ||
                (fl & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) == WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
    }

    public RdBubbleTips addDismissAlphaAnimation(
            int durationTime, float... value) {
        return addAlphaAnimation(false, durationTime, value);
    }

    public RdBubbleTips addShowAlphaAnimation(
            int durationTime, float... value) {
        return addAlphaAnimation(true, durationTime, value);
    }

    public RdBubbleTips setTipColor(int color) {
        tipColor = color;
        return this;
    }

    /**
     * Any value outside 0 to 3 becomes 1. An anchor set earlier is converted again for the new
     * direction, so this and setAnchorView can be called in either order.
     */
    public RdBubbleTips setArrowDirection(int arrowDirection) {
        if (arrowDirection != 1 && arrowDirection != 0 && arrowDirection != 2 && arrowDirection != 3) {
            arrowDirection = 1;
        }
        this.arrowDirection = arrowDirection;
        if(anchorView != null) setAnchorView(anchorView);
        setTipColor(tipColor);
        return this;
    }

    /**
     * A null view is ignored and the previous content is kept.
     */
    public RdBubbleTips setContentView2(View view){
        if(view != null) contentView = view;
        return this;
    }

    public RdBubbleTips setLocation(int[] location) {
        this.location = location;
        return this;
    }

    private View anchorView = null;
    /**
     * Reads the anchor's screen position once at call time, so later movement of the anchor is not
     * followed. The offset for the current direction is added to its top-left corner; an 80 x 40
     * anchor at 100,200 with direction 1 gives 140,240.
     */
    public RdBubbleTips setAnchorView(View anchorView) {
        if(anchorView != null) {
            this.anchorView = anchorView;
            int[] position = new int[2];
            anchorView.getLocationOnScreen(position);
            switch (arrowDirection)
            {
                case 0://top centre of the anchor
                    position[0] += anchorView.getWidth() / 2;
                    break;
                case 1://bottom centre of the anchor
                    position[0] += anchorView.getWidth() / 2;
                    position[1] += anchorView.getHeight();
                    break;
                case 2://left middle of the anchor
                    position[1] += anchorView.getHeight() / 2;
                    break;
                case 3://right middle of the anchor
                    position[0] += anchorView.getWidth();
                    position[1] += anchorView.getHeight() / 2;
                    break;
            }
            setLocation(position);
        }
        return this;
    }

    public interface OnEasyDialogDismissed {
        void onDismissed();
    }

    public interface OnEasyDialogShow {
        void onShow();
    }

    /**
     * Returns false so the touch is not consumed.
     */
    final View.OnTouchListener outsideTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if(touchToDismiss && dialog != null) {
                dismissBubble();
            }
            return false;
        }
    };

}
