/*
 * Shows the members whose answer to a poll matches. It has the poll title, a clickable answer
 * title ending in an arrow icon, and a horizontal members carousel. The three view fields are
 * bound by PollAnswerMatchesView_, which also routes clicks on text_view_3 to setText_view_3. That
 * method forwards them to an OnMultiClickListener when one is set. Adapter, scroll and count calls
 * are passed through to the carousel.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bratevan.net.adapters.MembersCarouselAdapter;

import il.co.dateland.R;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup
public class PollAnswerMatchesView extends RelativeLayout
{

    public PollAnswerMatchesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    TextView text_view_3;

    TextView send_message_title_text_view;

    HorizontalMembersCarouselView horizontal_members_carousel_view;

    private OnMultiClickListener onMultiClickListener;

    /**
     * Click handler for text_view_3; with no listener set, clicks do nothing.
     */
    void setText_view_3() {
        if (onMultiClickListener != null) {
            onMultiClickListener.onClick();
        }
    }

    public void refreshCarousel() {
        horizontal_members_carousel_view.scrollToStart();
    }

    public int getCountChildVisible() {
        // Reports twice the carousel's visible child count, so 3 visible gives 6.
        return horizontal_members_carousel_view.getCountChildVisible() * 2;
    }

    public void setAdapter(MembersCarouselAdapter membersCarouselAdapter) {
        horizontal_members_carousel_view.setMembersCarouselAdapter(membersCarouselAdapter);
    }

    public void setAnswerTitle(String title) {
        // Two spaces are appended: the last becomes the arrow icon and the first keeps it apart
        // from the text. A formatted title of length 10 gives a string of length 12, and the span
        // covers index 11 to 12.
        String stringTitle = getContext().getString(R.string.polls_details_matches_your_answer, title).concat("  ");
        SpannableString spannableStringTitle = new SpannableString(stringTitle);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_profile_details_arrow_right);
        // An ImageSpan draws the drawable within its bounds, so the bounds are set to its
        // intrinsic size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        spannableStringTitle.setSpan(span, spannableStringTitle.length() - 1, spannableStringTitle.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        text_view_3.setText(spannableStringTitle);
    }

    public void setCurrent(boolean value) {
        // true hides both texts; false shows them.
        send_message_title_text_view.setVisibility(value ? GONE : VISIBLE);
        text_view_3.setVisibility(value ? GONE : VISIBLE);
    }

    public void setOnMultiClickListener(OnMultiClickListener onMultiClickListener) {
        this.onMultiClickListener = onMultiClickListener;
    }

    public void setPollTitle(String title) {
        send_message_title_text_view.setText(getContext().getString(R.string.wrap_quote, title));
    }

    public interface OnMultiClickListener
    {

        void onClick();
    }

}
