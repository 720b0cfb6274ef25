/*
 * Shows one swipeable row per student record, with the student's name, one or two parent phone
 * numbers and a home address. The constructor casts the application context to AppContext and
 * stores its current user, whose token DeleteClickListener later reads. For each row, fillValues
 * finds the child views, fills them from the item at that position and closes any open swipe rows.
 * It then attaches a row click listener and a delete listener, and each listener keeps the adapter
 * and the row position.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.app.AppContext;
import com.evbedor.XueZhiBao.bean.GetList;
import com.evbedor.XueZhiBao.bean.User;

import java.util.List;

public class AttentionAdapter extends BaseSwipeAdapter {
    Context context;
    public AppContext appContext;
    public User user;
    List<GetList.DataBean> items;

    public AttentionAdapter(List<GetList.DataBean> items, Context context) {
        this.items = items;
        this.context = context;
        // The cast throws ClassCastException unless the application object is an AppContext.
        appContext = (AppContext) context.getApplicationContext();
        // The user is read once, at construction, so a login change made later is not seen by this
        // adapter's delete requests.
        user = appContext.getAppUser();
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
        // The id is just the position, so ids are not stable when the list is reordered or items
        // are removed.
        return position;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same swipe layout id, so the position argument has no effect here.
        return R.id.swipe;
    }

    @Override
    public View generateView(final int position, ViewGroup parent) {
        // The row is inflated with no parent; BaseSwipeAdapter then fills it through fillValues.
        return View.inflate(context, R.layout.mine_list_attention, null);
    }

    @Override
    public void fillValues(final int position, View convertView) {

        // A new holder is built on every bind and never stored as a tag, so all findViewById
        // lookups run again each time a row is filled.
        final AttentionViewHolder viewHolder = new AttentionViewHolder();
        viewHolder.swipeLayout = convertView.findViewById(getSwipeLayoutResourceId(position));
        viewHolder.deleteButton = convertView.findViewById(R.id.delete);

        viewHolder.nameText = convertView.findViewById(R.id.tv_name);
        viewHolder.phone1Text = convertView.findViewById(R.id.tv_phone1);
        viewHolder.phone2Text = convertView.findViewById(R.id.tv_phone2);
        viewHolder.addressText = convertView.findViewById(R.id.tv_address);
        viewHolder.listLayout = convertView.findViewById(R.id.lin_list);

        viewHolder.nameText.setText("学生姓名:" + items.get(position).getStudent_name());
        viewHolder.phone1Text.setText("家长电话:" + items.get(position).getParent_tel());
        // The second phone appears only when it is non-empty. It is set to GONE otherwise so that
        // a reused row does not keep the previous student's number.
        if (!TextUtils.isEmpty(items.get(position).getParent_tel1())) {
            viewHolder.phone2Text.setVisibility(View.VISIBLE);
            viewHolder.phone2Text.setText("家长电话:" + items.get(position).getParent_tel1());
        } else {
            viewHolder.phone2Text.setVisibility(View.GONE);
        }
        viewHolder.addressText.setText("家庭住址:" + items.get(position).getAddress());


        // Every bind closes all open swipe rows, so scrolling a row into view also closes one that
        // was swiped open.
        closeAllItems();
        // The position is fixed when the row is bound. If the list changes without a rebind, the
        // click refers to whatever item is now at that index.
        viewHolder.listLayout.setOnClickListener(new AttentionItemClickListener(this, position));
        viewHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));


    }


    public class AttentionViewHolder {
        SwipeLayout swipeLayout;
        RelativeLayout deleteButton;

        TextView nameText;
        TextView phone1Text;
        TextView phone2Text;
        TextView addressText;
        LinearLayout listLayout;
    }
}
