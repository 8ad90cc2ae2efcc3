/*
 * Caches a row's child views by id, so later binds of the same row skip findViewById.
 */
package app.adapter;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {
    public final View itemView;
    public SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public View findView(int viewId) {
        View view = views.get(viewId);
        // A null lookup result is stored, but get still returns null for it, so that id is
        // searched again on the next call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }


}
