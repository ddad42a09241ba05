/*
 * Renders each wallpaper path string as a single image tile in MoreActivity's grid, with Glide
 * loading the path.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.giasnh.niiaip.imxj.R;

import java.util.List;

public class MoreAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The list may be null; MoreActivity passes its first category list here and later replaces
     * it.
     */
    public MoreAdapter(@Nullable List<String> data) {
        super(R.layout.item_more_adapter, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        Glide.with(getContext()).load(item).into((ImageView) helper.findView(R.id.img));
    }
}
