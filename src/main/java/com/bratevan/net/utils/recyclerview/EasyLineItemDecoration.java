/*
 * Draws a solid horizontal line of fixed thickness under every visible RecyclerView child, inset
 * by optional start and end paddings. Both constructors take resource ids, turn dimensions into
 * pixels through ViewHelper and resolve the color once into a fill Paint that onDrawOver reuses
 * for every row.
 */
package com.bratevan.net.utils.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.R;
import com.bratevan.net.utils.helpers.ViewHelper;

public class EasyLineItemDecoration extends RecyclerView.ItemDecoration {
	private Context context;
	private Paint paint;
	private int heightLine;
	private int paddingStart = 0;
	private int paddingEnd = 0;
	private int color;

	public EasyLineItemDecoration(Context context, int heightLine, int color) {
		this.context = context;
		this.heightLine = ViewHelper.getPixelSizeById(context, heightLine);
		// A positive value is treated as a color resource id; zero or a negative value falls back
		// to R.color.color_divider.
		this.color = color > 0 ? ContextCompat.getColor(context, color) : ContextCompat.getColor(context, R.color.color_divider);
		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(this.color);
	}

	public EasyLineItemDecoration(Context context, int paddingStart, int paddingEnd, int color) {
		this.context = context;
		heightLine = ViewHelper.getPixelSizeById(context, R.dimen.view_height_divider);
		this.paddingStart = ViewHelper.getPixelSizeById(context, paddingStart);
		this.paddingEnd = ViewHelper.getPixelSizeById(context, paddingEnd);
		this.color = color > 0 ? ContextCompat.getColor(context, color) : ContextCompat.getColor(context, R.color.color_divider);
		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(this.color);
	}

	@Override
	public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
		final int childCount = parent.getChildCount();
		boolean isRTL = parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
		for (int i = 0; i < childCount; i++) {
			View child = parent.getChildAt(i);
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
					.getLayoutParams();
			// The line starts just below the child's bottom margin, so the last row gets one too.
			int top = child.getBottom() + params.bottomMargin;
			int bottom = top + heightLine;
			// Start and end paddings swap sides in RTL: with width 1080, paddingStart 48 and
			// paddingEnd 0, the line spans 48..1080 in LTR and 0..1032 in RTL.
			int left = isRTL? paddingEnd : paddingStart;
			int right = parent.getWidth() - (isRTL? paddingStart : paddingEnd);
			c.drawRect(left, top, right, bottom, paint);
		}
	}
}
