/*
 * Binds local media items to square grid cells that show a thumbnail, a delete control and a
 * player overlay. The caller must call setItemSize before binding, because each cell's side is
 * worked out from itemWidth and layoutMode. Cell and delete clicks are sent through
 * MediaClickListener and RemoveClickListener to the MediaActionListener set here, which receives
 * add, delete and item events.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.evbedor.XueZhiBao.R;

public class MediaGridAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    /**
     * This is public so the click listener classes can read it. While it is null, clicks are
     * silently ignored.
     */
    public MediaActionListener actionListener;
    private int itemWidth;
    /**
     * Mode 0 subtracts 104dp of spacing from the width and any other value subtracts 129dp. The
     * rest is then split across 3 columns.
     */
    private int layoutMode;

    public MediaGridAdapter() {
        super(R.layout.gv_filter_image);
    }

    public void setItemSize(int itemWidth, int layoutMode) {
        this.itemWidth = itemWidth;
        this.layoutMode = layoutMode;
    }

    @Override
    protected void convert(BaseViewHolder holder, LocalMedia item) {
        ImageView fiv = holder.getView(R.id.fiv);
        ImageView iv_player = holder.getView(R.id.iv_player);
        String path = "";
        // A cut path is used only for items that are cut but not compressed, and any compressed
        // item uses its compressed path. Everything else falls back to the original path.
        if (item.isCut() && !item.isCompressed()) {
            path = item.getCutPath();
        } else if (item.isCompressed() || (item.isCut() && item.isCompressed())) {
            path = item.getCompressPath();
        } else {
            path = item.getPath();
        }
        if (layoutMode == 0) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fiv.getLayoutParams();
            // Example: itemWidth 1080 at density 3 gives 104dp as 312px, so each side is (1080 −
            // 312) / 3 = 256px. The same params object is also given to the player icon, so both
            // share one size.
            params.height = (itemWidth - dpToPx(mContext, 104)) / 3;
            params.width = (itemWidth - dpToPx(mContext, 104)) / 3;
            fiv.setLayoutParams(params);
            iv_player.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fiv.getLayoutParams();
            params.height = (itemWidth - dpToPx(mContext, 129)) / 3;
            params.width = (itemWidth - dpToPx(mContext, 129)) / 3;
            fiv.setLayoutParams(params);
            iv_player.setLayoutParams(params);
        }

        // An empty path marks the placeholder cell: the delete control is hidden and the add image
        // is loaded. Otherwise the delete control is shown and the file at the path is loaded.
        if (TextUtils.isEmpty(path)) {
            holder.setGone(R.id.ll_del, false);
            Glide.with(mContext).load(R.mipmap.add_img)
                    .into(fiv);
        } else {
            holder.setGone(R.id.ll_del, true);
            Glide.with(mContext).load(path)
                    .into(fiv);
        }
//动态判断类型
        int mimeType = com.luck.picture.lib.config.PictureMimeType.isPictureType(item.getPictureType());
        // The player overlay appears only when the type code returned is 2. All other codes hide
        // it, which resets recycled cells.
        if (mimeType == 2) {
            iv_player.setVisibility(View.VISIBLE);
        } else {
            iv_player.setVisibility(View.GONE);
        }
        // New listeners are attached on every bind. They read the holder's layout position when
        // clicked rather than a position captured now.
        holder.getView(R.id.ll_del).setOnClickListener(new RemoveClickListener(this, holder));
        holder.itemView.setOnClickListener(new MediaClickListener(this, holder));
    }

    public interface MediaActionListener {
        void onAddClick();

        void onDeleteClick(int position);

        void onItemClick(int position, View v);
    }

    public void setActionListener(MediaActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public static int dpToPx(Context context, float dp) {
        // This rounds to the nearest pixel. For example, 104dp at density 2.75 gives 286.0 + 0.5,
        // which is cast to 286.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

}
