// Stand-in for the quick adapter's view holder (the code's shortened name p): cached view look-ups.
package c.c.a.a.a;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class p extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public p(View itemView) {
        super(itemView);
    }

    /** The child view with this id. */
    public View c(int id) {
        View v = views.get(id);
        if (v == null) {
            v = itemView.findViewById(id);
            views.put(id, v);
        }
        return v;
    }

    /** Shows the child view with this id, or hides it (GONE). */
    public p b(int id, boolean visible) {
        c(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
