/*
 * Renders article entries as a cover image with a title below, for lists such as the three-column
 * grid in MoreArticleActivity.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.giasnh.niiaip.imxj.R;

import tai.mengzhu.circle.entity.DataModel;

public class ArticleAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public ArticleAdapter() {
        // Starts with no data; items arrive later through setNewInstance.
        super(R.layout.item_article);

    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel model) {

        // The empty-state image shows while the cover loads.
        Glide.with(getContext()).load(model.getImg()).placeholder(R.mipmap.ic_empty).into((ImageView) holder.getView(R.id.img));
        holder.setText(R.id.title, model.getTitle());

    }
}
