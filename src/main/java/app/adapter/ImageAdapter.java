/*
 * Feeds a grid of image URL strings. Each gv_item_image cell holds a SimpleDraweeView, cached in
 * an ImageViewHolder as the view's tag. The cell is given its URL on every getView call, so a
 * recycled cell switches to its new picture. Fresco must be initialized first, which AppContext
 * does at start.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evbedor.XueZhiBao.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Grid of remote images (a notice's pictures), each loaded by Fresco from its URL.
 */
public class ImageAdapter extends BaseAdapter {
    /**
     * The caller's list of URL strings, read live by getCount and getView.
     */
    private List<String> items;
    private Context context;

    public ImageAdapter(List<String> items, Context context) {
        this.items = items;
        this.context = context;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder viewHolder;
        View v;
        if (convertView == null) {
            viewHolder = new ImageViewHolder();
            v = LayoutInflater.from(context).inflate(R.layout.gv_item_image, null);
            viewHolder.image = v.findViewById(R.id.iv_image);
            v.setTag(viewHolder);
        } else {
            v = convertView;
            viewHolder = (ImageViewHolder) convertView.getTag();
        }
        // The string is parsed as a URI, and Fresco loads the picture in the background, replacing
        // the request the recycled cell held before.
        viewHolder.image.setImageURI(items.get(position));
        return v;
    }

    public class ImageViewHolder {
        private SimpleDraweeView image;
    }
}
