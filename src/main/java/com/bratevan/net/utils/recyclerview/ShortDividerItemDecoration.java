/*
 * Draws the line_divider drawable at the bottom of each visible row, inset past the avatar area on
 * the start side and by a small margin on the end side, and skips rows that host an ad. One
 * Drawable instance is shared across rows, so its bounds are set again before each draw.
 */
package com.bratevan.net.utils.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.R;
import com.bratevan.net.utils.helpers.AdsHelper;
import com.bratevan.net.utils.helpers.ViewHelper;

public class ShortDividerItemDecoration extends RecyclerView.ItemDecoration {

	private Context context;
	private Drawable mDividerSurface;

	public ShortDividerItemDecoration(Context context) {
		this.context = context;
		this.mDividerSurface = ContextCompat.getDrawable(context, R.drawable.line_divider);
	}

	@Override
	public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
		int dividerLeft;
		int dividerRight;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
				&& parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
			dividerLeft = ViewHelper.getPixelSizeById(context, R.dimen.view_margin_small);
			// In RTL the wide avatar inset moves to the right and the small margin to the left.
			dividerRight = parent.getWidth() - ViewHelper.getPixelSizeById(context, R.dimen.view_margin_small, R.dimen.circle_avatar_radius, R.dimen.view_margin_small);
		} else {
			dividerLeft = ViewHelper.getPixelSizeById(context, R.dimen.view_margin_small, R.dimen.circle_avatar_radius, R.dimen.view_margin_small);
			dividerRight = parent.getWidth() - ViewHelper.getPixelSizeById(context, R.dimen.view_margin_small);
		}

		final int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			// Горизонтальная линия
			View child = parent.getChildAt(i);
			if (child instanceof ViewGroup) {
				ViewGroup layout = (ViewGroup) child;
				// A row counts as an ad when its root is a ViewGroup whose first child
				// AdsHelper.isAds accepts; such rows get no line.
				if (layout.getChildCount() > 0 && AdsHelper.isAds(layout.getChildAt(0))) {
					continue;
				}
			}
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
					.getLayoutParams();
			// Subtracting the intrinsic height makes the line end at the bottom of the child's
			// margin rather than start there, so it overlaps the row area instead of the next row.
			int top = child.getBottom() + params.bottomMargin - mDividerSurface.getIntrinsicHeight();
			int bottom = top + mDividerSurface.getIntrinsicHeight();

			mDividerSurface.setBounds(dividerLeft, top, dividerRight, bottom);
			mDividerSurface.draw(c);
		}
	}
}
