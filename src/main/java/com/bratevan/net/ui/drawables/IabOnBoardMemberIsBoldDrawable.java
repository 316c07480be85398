/*
 * Draws a gender-based default frame or, when a photo URI is given, a photo frame laid over the
 * user's photo cropped into a square inset. The constructor picks the starting frame and, for a
 * URI, starts an asynchronous Fresco fetch. The subscriber wraps the decoded bitmap in a
 * focus-cropping ScaleTypeDrawable stored in avatarBitmap, then calls invalidateSelf. On each
 * draw, the code checks whether avatarBitmap still holds a live bitmap, points drawable at the
 * photo or default frame to match, and paints the avatar first and the frame on top, inside one
 * saved layer. Both drawable and avatarBitmap are shared between the fetch callback and draw().
 */
package com.bratevan.net.ui.drawables;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScaleTypeDrawable;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.bratevan.net.R;
import com.bratevan.net.utils.helpers.ViewHelper;

public class IabOnBoardMemberIsBoldDrawable extends Drawable {

    private static final String LOG_TAG = IabOnBoardMemberIsBoldDrawable.class.getSimpleName();

    private Drawable drawable;
    private Drawable defaultDrawable;
    private Drawable photoDrawable;

    private ScaleTypeDrawable avatarBitmap;

    private final Context context;
    /**
     * x and y are the inset's top-left offset and size is its side length; all three pass through
     * ViewHelper.pxFromDp when used.
     */
    private final float x = 12;
    private final float y = 12;
    private final int size = 75;

    public IabOnBoardMemberIsBoldDrawable(final Context context, final String uri, boolean isMale) {

        this.context = context;

        // The default frame is kept for the life of the drawable, because draw() falls back to it
        // whenever no usable bitmap is there.
        defaultDrawable = ContextCompat.getDrawable(context, isMale ? R.mipmap.pic_selection_man : R.mipmap.pic_selection_woman);
        drawable = defaultDrawable;

        if (uri != null && !uri.isEmpty()) {

            // With a photo URI, the photo frame is shown first. draw() shows the default frame
            // while no valid bitmap is there, and the photo frame again once one is.
            photoDrawable = ContextCompat.getDrawable(context, R.mipmap.pic_selection_photo);
            drawable = photoDrawable;

            // The decode is resized to a square of the same size the inset is drawn at, so the
            // pipeline does not decode a larger bitmap than the inset shows.
            final ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(uri))
                    .setResizeOptions(ResizeOptions.forSquareSize((int) (ViewHelper.pxFromDp(context, size))))
                    .build();

            DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, this);

            BaseBitmapDataSubscriber dataSubscriber = new BaseBitmapDataSubscriber() {

                @Override
                public void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    // getResult() can be null, and only a CloseableBitmap with a non-recycled
                    // bitmap replaces avatarBitmap; any other result leaves the previous value in
                    // place.
                    CloseableReference<CloseableImage> result = dataSource.getResult();

                    if (result != null) {
                        CloseableImage image = result.get();

                        if (image instanceof CloseableBitmap) {
                            final Bitmap bitmap = ((CloseableBitmap) image).getUnderlyingBitmap();

                            if (bitmap != null && !bitmap.isRecycled()) {
                                BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
                                // FOCUS_CROP scales the photo to cover the whole inset and cuts
                                // away what overflows, keeping the focus point in view.
                                avatarBitmap = new ScaleTypeDrawable(bitmapDrawable, ScalingUtils.ScaleType.FOCUS_CROP);
                                // crop around the top center of the photo
                                avatarBitmap.setFocusPoint(new PointF(0.5f, 0.f));
                                invalidateSelf();
                            }
                        }

                        // The reference is closed once the bitmap is wrapped; draw() checks
                        // isRecycled before each use and falls back to the default frame.
                        CloseableReference.closeSafely(result);
                    }

                    // The base class's handling still runs; its Bitmap callback below is empty, so
                    // all the work happens in this method.
                    super.onNewResultImpl(dataSource);
                }

                @Override
                public void onNewResultImpl(Bitmap bitmap) { }

                @Override
                public void onFailureImpl(DataSource dataSource) {
                    // On failure, only the data source is closed, so draw() keeps showing the
                    // default frame.
                    if (dataSource != null) {
                        dataSource.close();
                    }
                }
            };

            // The callbacks run on the main thread, so avatarBitmap is assigned and the drawable
            // redrawn there.
            dataSource.subscribe(dataSubscriber, UiThreadImmediateExecutorService.getInstance());
        }

    }

    @Override
    public void draw(Canvas canvas) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // The layer is bounded by the current frame's intrinsic size, and restore() at the end
            // composites the avatar and frame together.
            canvas.saveLayer(0, 0, getIntrinsicWidth(), getIntrinsicHeight(), null);

        } else {

            //noinspection deprecation
            canvas.saveLayer(0, 0, getIntrinsicWidth(), getIntrinsicHeight(), null, Canvas.ALL_SAVE_FLAG);

        }

        // The photo frame is shown only when avatarBitmap wraps a non-null, non-recycled bitmap;
        // in every other case drawable is reset to the default frame and no avatar is painted.
        if (avatarBitmap != null) {
            BitmapDrawable drawable = (BitmapDrawable) avatarBitmap.getDrawable();

            if (drawable != null && drawable.getBitmap() != null && !drawable.getBitmap().isRecycled()) {
                this.drawable = photoDrawable;
                drawAvatar(canvas);
            } else {
                this.drawable = defaultDrawable;
            }

        } else {
            this.drawable = defaultDrawable;
        }

        drawMainLayer(canvas);
        canvas.restore();
    }

    private void drawMainLayer(Canvas canvas) {
        // The frame always sits at the origin at its own intrinsic size, ignoring any bounds set
        // on this drawable.
        drawable.setBounds(new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));
        drawable.draw(canvas);
    }

    private void drawAvatar(Canvas canvas) {
        // With x = 12 and size = 75, the inset runs from pxFromDp(12) to pxFromDp(12) +
        // pxFromDp(75) on each axis, inside the frame.
        int l = (int)ViewHelper.pxFromDp(context, x);
        int t = (int)ViewHelper.pxFromDp(context, y);
        int r = l + (int)ViewHelper.pxFromDp(context, size);
        int b = t + (int)ViewHelper.pxFromDp(context, size);

        avatarBitmap.setBounds(l, t, r, b);
        avatarBitmap.draw(canvas);
    }

    /**
     * Alpha and color filters are ignored, so callers cannot fade or tint this drawable.
     */
    @Override
    public void setAlpha(int alpha) { }

    @Override
    public void setColorFilter(ColorFilter colorFilter) { }

    @Override
    public int getOpacity() {
        // TRANSPARENT tells the framework nothing behind this drawable is hidden by it.
        return PixelFormat.TRANSPARENT;
    }

    /**
     * This value follows the current frame, so it can change as draw() switches between the photo
     * and the default frame.
     */
    @Override
    public int getIntrinsicWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }
}
