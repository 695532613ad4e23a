/*
 * Supplies grid cells from a list of GridItem entries. Each call to getView inflates the
 * content_grid layout and fills its text view with the item's title and its image view with the
 * item's icon resource. The count, the item and the id all come from the list index.
 */
package com.zenvodor.land_calculator;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class ContentGridAdapter extends BaseAdapter {

    private Context context;
    private final List<GridItem> items;

    public ContentGridAdapter(Context context, List<GridItem> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an entry's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        Log.e("position", position + items.get(position).getTitle());

        final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Log.e("position2", position + items.get(position).getTitle());
        // This inflates with a null parent, so the cell gets no layout params from the grid at
        // inflate time.
        view = layoutInflater.inflate(R.layout.content_grid, null);

        final TextView textView = view.findViewById(R.id.tv_content_grid);
        textView.setText(items.get(position).getTitle());

        final ImageView imageView = view.findViewById(R.id.iv_content_grid);
        imageView.setImageResource(items.get(position).getIconResId());
        return view;
    }
}
