/*
 * Shows Tab2Model entries in item_album cells as images only; no text is bound.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.giasnh.niiaip.imxj.R;

import tai.mengzhu.circle.entity.Tab2Model;

public class Tab2AlbumAdapter extends BaseQuickAdapter<Tab2Model, BaseViewHolder> {
    public Tab2AlbumAdapter() {
        super(R.layout.item_album);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Tab2Model model) {
        // Uses the launcher icon as the placeholder, unlike the other adapters here, which use the
        // empty-state image.
        Glide.with(getContext()).load(model.img).placeholder(R.mipmap.ic_launcher).into((ImageView) holder.findView(R.id.img));

    }
}
