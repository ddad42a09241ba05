/*
 * Renders VideoModel entries, given at construction, as a cover image plus a title in item_video
 * rows.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.giasnh.niiaip.imxj.R;

import java.util.List;

import tai.mengzhu.circle.entity.VideoModel;

public class VideoAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {
    public VideoAdapter(List<VideoModel> list) {
        super(R.layout.item_video, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoModel item) {

        // Reads the model's public img and title fields; the empty-state image shows until the
        // cover loads.
        Glide.with(getContext()).load(item.img).placeholder(R.mipmap.ic_empty).into((ImageView) holder.findView(R.id.img));
        holder.setText(R.id.title, item.title);
    }
}
