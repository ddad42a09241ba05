/*
 * Binds each LocalVideoInfo to one album row, filling its name, a time text, a formatted size and
 * a cover image that Glide loads from the item's url.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.giasnh.niiaip.imxj.R;
import com.melrivel.pickmedialib.MediaUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import tai.mengzhu.circle.entity.LocalVideoInfo;

public class AlbumAdapter extends BaseQuickAdapter<LocalVideoInfo, BaseViewHolder> {

    public AlbumAdapter(List<LocalVideoInfo> videos) {
        super(R.layout.item_ablum, videos);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalVideoInfo item) {
        helper.setText(R.id.title, item.getName());
        // The duration field is read in two ways. When isShowCreateTime is set it is treated as
        // epoch milliseconds and printed as a date-time in the default time zone; otherwise
        // MediaUtils formats it as a length.
        helper.setText(R.id.duration, item.isShowCreateTime() ?
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(item.getDuration())) :
                MediaUtils.formatDuration(item.getDuration()));
        helper.setText(R.id.size, MediaUtils.formatSize(item.getSize()));
        Glide.with(getContext()).load(item.getUrl()).into((ImageView) helper.getView(R.id.cover));
    }
}
