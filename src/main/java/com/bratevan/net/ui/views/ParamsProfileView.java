package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.androidannotations.annotations.EViewGroup;

import java.util.ArrayList;
import java.util.List;

import il.co.dateland.R;

/**
 * One block of a profile: a title, the block's rows (a property and its value) and, on the
 * member's own profile, an edit button. The subclass inflates view_params_profile and binds the
 * views.
 */
@EViewGroup
public class ParamsProfileView extends LinearLayout {

    TextView titleText;
    ImageView editImage;
    ExpandableHeightListView listView;

    private OnActionParamsProfileView onActionParamsProfileView;

    public ParamsProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * The edit button shows only while someone listens to it.
     */
    void setupViews() {
        editImage.setVisibility(onActionParamsProfileView != null ? VISIBLE : GONE);
    }

    void onEditClick() {
        if (onActionParamsProfileView != null) {
            onActionParamsProfileView.onAction();
        }
    }

    public void setTitle(CharSequence title) {
        titleText.setText(title);
    }

    /**
     * The rows, each a property's title and its value as text.
     */
    public void setItems(List<Row> rows) {
        listView.setAdapter(new RowsAdapter(rows));
    }

    public ListAdapter getAdapter() {
        return listView.getAdapter();
    }

    public void setOnActionParamsProfileView(OnActionParamsProfileView onActionParamsProfileView) {
        this.onActionParamsProfileView = onActionParamsProfileView;
        editImage.setVisibility(onActionParamsProfileView != null ? VISIBLE : GONE);
    }

    /**
     * The block's edit button was tapped.
     */
    public interface OnActionParamsProfileView {
        void onAction();
    }

    /**
     * A property of the block and its value.
     */
    public static class Row {
        public final String title;
        public final String value;

        public Row(String title, String value) {
            this.title = title;
            this.value = value;
        }
    }

    private static class RowsAdapter extends BaseAdapter {

        private final List<Row> rows;

        RowsAdapter(List<Row> rows) {
            this.rows = rows == null ? new ArrayList<>() : rows;
        }

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Row getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.view_params_profile_item, parent, false);
            Row row = rows.get(position);
            ((TextView) view.findViewById(R.id.title_text)).setText(row.title);
            ((TextView) view.findViewById(R.id.value_text)).setText(row.value);
            return view;
        }
    }
}
