/*
 * Supplies inline images for Html text by matching the file name at the end of the image source's
 * URI path. Only "whatsapp.png" maps to a bundled icon. Every other name, and any source that
 * fails to parse as a URI, yields null. A matched icon is sized as a square one text line high.
 */
package com.bratevan.net.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;

import androidx.core.content.ContextCompat;

import com.bratevan.net.R;

import java.net.URI;
import java.net.URISyntaxException;

public class HtmlImageGetter implements Html.ImageGetter {
    private static final String LOG_TAG = HtmlImageGetter.class.getSimpleName();
    private Context context;
    private int lineHeight;

    public HtmlImageGetter(Context context, int lineHeight) {
        this.context = context;
        this.lineHeight = lineHeight;
    }
    @Override
    public Drawable getDrawable(String source) {
        Drawable drawable = null;
        URI uri;
        try {
            uri = new URI(source);
            // Takes everything after the last slash. Example: a source of "img/whatsapp.png" gives
            // "whatsapp.png". A path with no slash is used whole.
            String imageName = uri.getPath().substring(uri.getPath().lastIndexOf('/') + 1);
            switch (imageName) {
                case "whatsapp.png":
                    drawable = ContextCompat.getDrawable(context, R.mipmap.ic_whatsapp_18dp);
                    break;
                default:
                    break;
            }
        } catch (URISyntaxException e) {
            // A malformed source is only logged, and the method still returns null.
            e.printStackTrace();
        }
        if (drawable != null) {
            // Square bounds of lineHeight pixels make the icon match the height of the surrounding
            // text line.
            drawable.setBounds(0, 0, lineHeight, lineHeight);
        }
        return drawable;
    }
}
