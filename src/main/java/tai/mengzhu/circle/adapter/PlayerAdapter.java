/*
 * Shows picked media items, each as a thumbnail loaded from its path with its name below; data is
 * set after construction.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.giasnh.niiaip.imxj.R;
import com.melrivel.pickmedialib.model.MediaModel;

public class PlayerAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {
    public PlayerAdapter() {
        super(R.layout.item_player);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MediaModel item) {
        // Glide loads the thumbnail from the media file path, showing the empty-state image until
        // it is ready.
        Glide.with(getContext()).load(item.getPath()).placeholder(R.mipmap.ic_empty).into((ImageView) holder.findView(R.id.img));
        holder.setText(R.id.title, item.getName());
    }
}
