/*
 * Measures and places two children, a main text view and a secondary view. The secondary view
 * tucks into the free space after the text's last line when it fits, and drops below the text when
 * it does not. Child ids come from two styleable attributes or from setViewPartMain, and are
 * resolved to views on attach. onMeasure lets RelativeLayout measure first, then picks a size from
 * the text's line count and last-line width. It stores the secondary view's margin-inclusive size
 * in fields that onLayout reads to pin that view to the bottom corner opposite the text.
 */
package com.bratevan.net.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratevan.net.R;
import com.bratevan.net.utils.helpers.ViewHelper;

/**
 * используется для гибкого обтекания сообщений и даты
 */
public class ImFlexBoxLayout extends RelativeLayout {

    private static final String LOG_TAG = ImFlexBoxLayout.class.getSimpleName();
    private TextView viewPartMain;
    private View viewPartSlave;
    /**
     * Secondary view size including margins. onMeasure writes it only when its custom branch runs,
     * and onLayout reads it; both stay 0 until then.
     */
    private int viewPartSlaveHeight;
    private int viewPartSlaveWidth;
    /**
     * Child ids, -1 when the attribute is absent.
     */
    private int viewPartMainResId;
    private int viewPartSlaveResId;


    /**
     * Reads no attributes, so both child ids stay 0 unless setViewPartMain sets the main one.
     */
    public ImFlexBoxLayout(Context context) {
        super(context);
    }


    public ImFlexBoxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs, 0, 0);
    }


    public ImFlexBoxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs, defStyleAttr, 0);
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ImFlexBoxLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttrs(attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Reads the main id from styleable index 0 and the secondary id from index 1, defaulting each
     * to -1. The second int goes to obtainStyledAttributes as the default style resource. With
     * null attrs the ids keep their previous values, and the TypedArray is recycled because it is
     * pooled.
     */
    void initAttrs(AttributeSet attrs, int defStyle, int defStyleAttr) {

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ImFlexBoxLayout, defStyle, defStyleAttr);

            viewPartMainResId = typedArray.getResourceId(0, -1);
            viewPartSlaveResId = typedArray.getResourceId(1, -1);

            typedArray.recycle();
        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Lookup runs on attach, after inflation has added the children. A view that is not found
        // leaves its field null, which turns off the custom measure and layout below.
        viewPartMain = findViewById(viewPartMainResId);
        viewPartSlave = findViewById(viewPartSlaveResId);
    }


    /**
     * Replaces the main view by id at runtime. invalidate only schedules a redraw, so the new view
     * takes part from the next measure and layout pass.
     */
    public void setViewPartMain(int id) {
        this.viewPartMainResId = id;
        viewPartMain = findViewById(viewPartMainResId);
        this.invalidate();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Normal RelativeLayout measure runs first, so both children have measured sizes and the
        // text view has a layout and line count to read below. If the condition below fails, this
        // result stands.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Assumes the parent gives MarginLayoutParams; any other params type throws
        // ClassCastException here.
        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) getLayoutParams();
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);

        if (viewPartMain != null && viewPartSlave != null && viewPartSlave.getVisibility() == VISIBLE && w > 0) {

            // The width budget is the display width less this layout's padding and margins, not
            // the incoming width spec; w only gates the branch.
            int availableWidth = ViewHelper.getWidthDisplay(getContext()) - getPaddingLeft() - getPaddingRight() - marginLayoutParams.leftMargin - marginLayoutParams.rightMargin;
            int availableHeight = 0 - getPaddingTop() - getPaddingBottom();

            // Children of a RelativeLayout carry RelativeLayout.LayoutParams, whose margins are
            // added into each child's size here.
            LayoutParams textLayoutParams = (LayoutParams) viewPartMain.getLayoutParams();
            int viewPartMainWidth = viewPartMain.getMeasuredWidth() + textLayoutParams.leftMargin + textLayoutParams.rightMargin;
            int viewPartMainHeight = viewPartMain.getMeasuredHeight() + textLayoutParams.topMargin + textLayoutParams.bottomMargin;

            LayoutParams slaveViewParams = (LayoutParams) viewPartSlave.getLayoutParams();
            viewPartSlaveWidth = viewPartSlave.getMeasuredWidth() + slaveViewParams.leftMargin + slaveViewParams.rightMargin;
            viewPartSlaveHeight = viewPartSlave.getMeasuredHeight() + slaveViewParams.topMargin + slaveViewParams.bottomMargin;

            int lineCount = viewPartMain.getLineCount();//количество строк
            float totalTextWidth = 0;

            if (lineCount > 0) {
                // Width of the last rendered line, the space the secondary view would share when
                // it sits beside it.
                totalTextWidth = viewPartMain.getLayout().getLineWidth(lineCount - 1);
            }

            int computedWidth = getPaddingLeft() + getPaddingRight();//паддинги самого лейаута
            int computedHeight = getPaddingTop() + getPaddingBottom();

            // Example with availableWidth 1000, text measured 600 wide, secondary 150 wide, and no
            // margins or padding. Two lines with a last line of 400 give 550 < 600, so the size is
            // 600 by the text height and the secondary view overlaps the empty tail of the last
            // line. A last line of 500 gives 650, neither under 600 nor at least 1000, so the
            // final branch widens to 750. A single line gives 750 < 1000 and sits in one row.
            if (lineCount > 1 && totalTextWidth + viewPartSlaveWidth < viewPartMain.getMeasuredWidth()) {
                //если количество строк больше 1 , то
                //если вмещаем внизу с отрывом
                computedWidth += viewPartMainWidth;//увеличиваем ширину до ширины текста ...это понятно
                computedHeight += viewPartMainHeight;//и ...увеличиваем высоту
            } else if (lineCount > 1 && (totalTextWidth + viewPartSlaveWidth >= availableWidth)) {
                //если количество строк больше и все равно не вмещаем
                computedWidth += viewPartMainWidth;// то просто
                computedHeight += viewPartMainHeight + viewPartSlaveHeight;//ставим ниже
            } else if (lineCount == 1 && (viewPartMainWidth + viewPartSlaveWidth < availableWidth)) {
                //если количество строк 1 и вмещается
                computedWidth += viewPartMainWidth + viewPartSlaveWidth;//ставим в один ряд
                computedHeight += viewPartMainHeight;
            } else if (lineCount == 1) {
                //одна строка, но не вмещается - ставим ниже
                computedWidth += viewPartMainWidth;
                computedHeight += viewPartMainHeight + viewPartSlaveHeight;
            } else {
                computedWidth += viewPartMainWidth + viewPartSlaveWidth;
                computedHeight += viewPartMainHeight;
            }

            // The size is set directly, then the parent measure re-runs with EXACTLY specs of the
            // same size so children are measured against the chosen box.
            setMeasuredDimension(computedWidth, computedHeight);
            super.onMeasure(MeasureSpec.makeMeasureSpec(computedWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(computedHeight, MeasureSpec.EXACTLY));
        }
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Parent layout runs first; the two children are then moved over its result, and any other
        // children keep their RelativeLayout positions.
        super.onLayout(changed, l, t, r, b);

        boolean rtl = false;

        // Layout direction exists from API 17; earlier devices are always treated as
        // left-to-right.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        }

        Log.e(LOG_TAG, "rtl " + rtl);

        if (viewPartMain != null && viewPartSlave != null && viewPartSlave.getVisibility() == VISIBLE) {

            //главная вью сверху, вспомогательная снизу у противоположного края; для RTL зеркально

            int slaveP1, slaveP2, textP1, textP2;

            if (rtl) {
                // In RTL the text sits flush with the right padding edge, in LTR with the left
                // padding edge, keeping its measured width.
                textP1 = getWidth() - getPaddingRight() - viewPartMain.getWidth();
                textP2 = getWidth() - getPaddingRight();
            } else {
                textP1 = getPaddingLeft();
                textP2 = viewPartMain.getWidth() + getPaddingLeft();
            }

            if (rtl) {
                slaveP1 = getPaddingLeft();
                slaveP2 = getPaddingLeft() + viewPartSlaveWidth;

            } else {
                // r - l is this layout's width. The secondary view ends at the right padding edge
                // in LTR and starts at the left padding edge in RTL, using the width stored by
                // onMeasure.
                slaveP1 = r - l - viewPartSlaveWidth - getPaddingRight();
                slaveP2 = r - l - getPaddingRight();
            }

            viewPartMain.layout(
                    textP1,
                    getPaddingTop(),
                    textP2,
                    viewPartMain.getHeight() + getPaddingTop());

            // Bottom-aligned on the bottom padding edge, so with a two-row height it lands under
            // the text and with a one-row height it shares the text's row.
            viewPartSlave.layout(
                    slaveP1,
                    (b - t) - getPaddingBottom() - viewPartSlaveHeight,
                    slaveP2,
                    (b - t) - getPaddingBottom());
        }
    }


}
