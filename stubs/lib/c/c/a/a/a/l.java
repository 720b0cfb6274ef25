// Stand-in for a quick RecyclerView adapter base (the code's shortened name l): one item layout,
// the subclass binds each item in a(holder, item); K is the adapter's own list (kept, not copied).
package c.c.a.a.a;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class l<T, K extends p> extends RecyclerView.Adapter<K> {
    private final int layoutResId;
    protected Context H;
    public List<T> K = new ArrayList<>();

    public l(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    protected abstract void a(K holder, T item);

    /** Shows this list itself: later changes to it show after a notify. */
    public void setItems(List<T> items) {
        K = items == null ? new ArrayList<T>() : items;
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        K.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, K.size() - position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        H = parent.getContext();
        return (K) new p(LayoutInflater.from(H).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        a(holder, K.get(position));
    }

    @Override
    public int getItemCount() {
        return K.size();
    }
}
