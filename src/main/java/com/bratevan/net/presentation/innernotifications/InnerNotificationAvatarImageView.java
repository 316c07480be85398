/*
 * Shows a user's avatar picture with a small type icon in its bottom corner, set inside a
 * transparent ring cut out of the picture. setAvatar loads the picture into the inner image view
 * and stores the type. draw paints the children, clears a circle in the bottom corner and paints
 * the type's icon inside it. The corner is bottom-right in left-to-right layouts and bottom-left
 * in right-to-left ones. onSizeChanged sets the icon size that draw reads. avatarImage must be
 * bound and enableDrawing called after inflation, or setAvatar cannot reach the image and the icon
 * is never drawn.
 */
package com.bratevan.net.presentation.innernotifications;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import belrevia.core.utils.presentation.common.ImageViewExtKt;

import il.co.dateland.R;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup
public class InnerNotificationAvatarImageView extends RelativeLayout {

    /**
     * Bound from the inflated layout by the subclass's onViewChanged and null until then.
     */
    AppCompatImageView avatarImage;

    /**
     * Icon width and height in pixels as [0] and [1], set in onSizeChanged.
     */
    private int[] avatarSize = new int[2];
    private Type type;
    /**
     * With the CLEAR transfer mode, anything drawn with this paint erases pixels to transparent
     * instead of adding colour.
     */
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public InnerNotificationAvatarImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // The hardware layer gives this view its own offscreen buffer. The CLEAR circle then
        // leaves a transparent hole that shows what lies behind the view, rather than erasing into
        // the shared window surface.
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    private void setType(Type type) {
        this.type = type;
        // Redraw so the icon for the new type appears.
        invalidate();
    }

    /**
     * ViewGroups skip draw() by default, and clearing the flag makes the draw override below run.
     * Called only once avatarImage has been bound.
     */
    void enableDrawing() {
        setWillNotDraw(false);
        avatarImage.setWillNotDraw(false);
    }

    public void setAvatar(String url, Type type, boolean isMale) {
        // The placeholder follows the gender flag: true picks the man placeholder and false the
        // woman one.
        int placeholderResId = isMale ? R.drawable.avatar_placeholder_man : R.drawable.avatar_placeholder_woman;

        ImageViewExtKt.loadImage(avatarImage, url, placeholderResId);
        setType(type);
    }

    @Override
    public void draw(Canvas canvas) {
        // Children are drawn first so the cleared circle and the icon land on top of the avatar
        // picture.
        super.draw(canvas);
        Drawable drawable = null;

        // A null type leaves drawable null, and then nothing is cleared or added over the picture.
        if (type != null) {
            switch (type) {
                case GIFT:
                    drawable = getResources().getDrawable(R.drawable.ic_inner_notification_gift);
                    break;

                case LIKE:
                    drawable = getResources().getDrawable(R.drawable.ic_inner_notification_like);
                    break;

                case MESSAGE:
                    drawable = getResources().getDrawable(R.drawable.ic_inner_notification_message);
                    break;

                case VISIT:
                    drawable = getResources().getDrawable(R.drawable.ic_inner_notification_visit);
                    break;

                case PHOTO_ACCEPTED:
                    drawable = getResources().getDrawable(R.drawable.ic_inner_notification_photos);
                    break;

                case PHOTO_DECLINED:
                    drawable = getResources().getDrawable(R.drawable.ic_inner_notification_photos_declined);
                    break;
            }
        }

        if (drawable != null) {
            // Left-to-right puts the icon in the bottom-right corner. For a 330x330 view with a
            // 100-pixel icon, the bounds are (230, 230, 330, 330).
            if (getLayoutDirection() == LAYOUT_DIRECTION_LTR) {
                drawable.setBounds(
                        getWidth() - avatarSize[0],
                        getHeight() - avatarSize[1],
                        getWidth(),
                        getHeight());
                // The circle is centred on the icon: for the same view, at (280, 280) with radius
                // 50 + 13 = 63, leaving a 13-pixel transparent ring. avatarSize[0] / 2 is integer
                // division, so an odd size of 31 puts the centre 15 pixels in.
                canvas.drawCircle(getWidth() - avatarSize[0] / 2,
                        getHeight() - avatarSize[1] / 2,
                        avatarSize[0] / 2f + 13,
                        paint);
            } else {
                // Right-to-left mirrors the icon to the bottom-left corner, for example bounds (0,
                // 230, 100, 330) in the 330-pixel view.
                drawable.setBounds(0,
                        getHeight() - avatarSize[1],
                        avatarSize[0],
                        getHeight());
                canvas.drawCircle(avatarSize[0] / 2,
                        getHeight() - avatarSize[1] / 2,
                        avatarSize[0] / 2f + 13,
                        paint);
            }
            // The icon is drawn after the clear so it sits inside the hole instead of being
            // erased.
            drawable.draw(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The (int) cast truncates: a 330-pixel side gives 100, and a 200-pixel side gives 60
        // (from 60.6).
        avatarSize[0] = (int) (w / 3.3f);
        avatarSize[1] = (int) (h / 3.3f);
    }

    /**
     * Selects the icon drawn in the corner; each constant maps to one drawable in draw.
     */
    public enum Type {
        LIKE,
        GIFT,
        MESSAGE,
        VISIT,
        PHOTO_ACCEPTED,
        PHOTO_DECLINED
    }
}
