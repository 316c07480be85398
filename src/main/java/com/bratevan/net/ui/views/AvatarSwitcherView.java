/*
 * Shows a round avatar image and overlays optional online and favorite badges. The constructors
 * that take attributes read the favorite, online and border stroke settings and make the shared
 * rounding params circular. setAsvOnline and setAsvFavorite change the flags and redraw.
 * onSizeChanged derives the badge sizes that draw uses. Each badge is drawn after the avatar on
 * top of a circle erased with a CLEAR-mode paint. A hardware layer is used for that erasing.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.DraweeHolder;
import com.bratevan.net.R;

public class AvatarSwitcherView extends ImageSwitcherView {
    /**
     * The badge icon is a quarter-ish of the view: width and height divided by this ratio.
     */
    private static final float ICON_DEFAULT_RATIO = 3.5f;
    /**
     * A smaller divisor gives the larger cleared circle behind each badge.
     */
    private static final float ICON_SUPPORT_RATIO = 3f;

    private TypedArray styledAttributes;

    /**
     * Holds icon width, icon height, and then the cleared-circle width and height, all recomputed
     * on each size change.
     */
    private int[] iconSize = new int[4];
    private boolean online;
    private boolean favorite;
    /**
     * Created before any constructor body runs; its CLEAR xfermode erases pixels wherever it
     * draws.
     */
    private Paint clearPaint;

    {
        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * This constructor skips init, so no circular rounding, border or initial badges are set, only
     * the erasing paint and layer.
     */
    public AvatarSwitcherView(Context context) {
        super(context);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // With its own layer, the CLEAR circles erase only this view's pixels rather than whatever
        // lies beneath it.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    public AvatarSwitcherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public AvatarSwitcherView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // The attribute array is read by index: 0 is favorite, 1 is online and 2 is the border
        // stroke width, and recycle must follow every read.
        styledAttributes = getContext().obtainStyledAttributes(attrs,
                R.styleable.AvatarSwitcherView, defStyle, 0);

        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        roundingParams.setRoundAsCircle(true);

        setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Without this flag a view may skip drawing, and the badges in draw would never appear.
        setWillNotDraw(false);

        float strokeWidth = styledAttributes.getDimension(2, 0);
        favorite = styledAttributes.getBoolean(0, false);
        online = styledAttributes.getBoolean(1, false);
        styledAttributes.recycle();

        // A border is added only for a positive stroke width, coloured white.
        if (strokeWidth > 0) {
            roundingParams.setBorder(ContextCompat.getColor(getContext(), R.color.white), strokeWidth);
        }
    }

    @Override
    public void init(String lowPhoto, boolean isMale) {
        // Builds a holder with a 300 ms fade and a gendered placeholder as the failure image
        // before handing the photo to the superclass.
        mDraweeHolder = new DraweeHolder<>(GenericDraweeHierarchyBuilder.newInstance(getResources())
                .setRoundingParams(roundingParams)
                .setFadeDuration(300)
                .setBackground(ContextCompat.getDrawable(getContext(),
                        R.drawable.circle_avatar_background))
                .setFailureImage(isMale ? R.drawable.avatar_placeholder_man : R.drawable.avatar_placeholder_woman, ScalingUtils.ScaleType.CENTER_INSIDE)
                .build());
        super.init(lowPhoto, isMale);
    }

    public void setAsvOnline(boolean online) {
        this.online = online;
        invalidate();
    }

    public void setAsvFavorite(boolean favorite) {
        this.favorite = favorite;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // A 70x70 view gives icons of 20x20 and cleared circles of radius 23 / 2 = 11, leaving a 1
        // px erased ring around each badge.
        iconSize[0] = (int) (w / ICON_DEFAULT_RATIO);
        iconSize[1] = (int) (h / ICON_DEFAULT_RATIO);
        iconSize[2] = (int) (w / ICON_SUPPORT_RATIO);
        iconSize[3] = (int) (h / ICON_SUPPORT_RATIO);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    GenericDraweeHierarchy createDraweeHierarchy() {
        // Unlike init, this hierarchy has no fade or failure image, only the circular rounding and
        // background.
        return GenericDraweeHierarchyBuilder.newInstance(getResources())
                .setRoundingParams(roundingParams)
                .setBackground(ContextCompat.getDrawable(getContext(), R.drawable.circle_avatar_background))
                .build();
    }

    @Override
    public void draw(Canvas canvas) {
        // Badges are drawn after the avatar so they overlay it; online sits bottom-right and
        // favorite bottom-left, each on a cleared circle of radius iconSize[2] / 2.
        super.draw(canvas);

        if (online) {
            Drawable drawableIcon = getResources().getDrawable(R.mipmap.ic_online_16dp);
            drawableIcon.setBounds(getWidth() - iconSize[0], getHeight() - iconSize[1], getWidth(), getHeight());
            // The circle is centred on the icon's bounds, so the erased ring frames the badge at
            // the bottom-right corner.
            canvas.drawCircle(getWidth() - (iconSize[0] / 2), getHeight() - (iconSize[1] / 2), iconSize[2] / 2, clearPaint);
            drawableIcon.draw(canvas);
        }

        if (favorite) {
            Drawable drawableIcon = getResources().getDrawable(R.mipmap.ic_chat_favorite_no_bg);
            // Same as the online badge, but anchored at the left edge.
            drawableIcon.setBounds(0, getHeight() - iconSize[1], iconSize[0], getHeight());
            canvas.drawCircle(iconSize[0] / 2, getHeight() - (iconSize[1] / 2), iconSize[2] / 2, clearPaint);
            drawableIcon.draw(canvas);
        }
    }
}
