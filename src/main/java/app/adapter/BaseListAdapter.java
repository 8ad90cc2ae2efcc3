/*
 * Base adapter for list rows of type T. getView either reuses a recycled row and the ViewHolder
 * kept in its tag, or builds a row with createItemView and tags it with a new holder. It then
 * calls bindView with the holder, the list and the position.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    public final Context context;
    public final List<T> items;

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    @Override public int getCount() {
        // A null list reports zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override public Object getItem(int position) {
        return items.get(position);
    }

    @Override public long getItemId(int position) {
        return position;
    }

    public abstract View createItemView();

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        View itemView;
        ViewHolder holder;
        if (convertView != null) {
            itemView = convertView;
            // A recycled row is expected to carry the holder that the else branch attached to it.
            holder = (ViewHolder) itemView.getTag();
        } else {
            itemView = createItemView();
            holder = new ViewHolder(itemView);
            itemView.setTag(holder);
        }
        bindView(holder, items, position);

        return itemView;
    }

    public abstract void bindView(ViewHolder holder, List<T> items, int position);
}
