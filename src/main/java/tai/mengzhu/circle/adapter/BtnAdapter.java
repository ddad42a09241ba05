/*
 * Binds BtnModel entries, each an icon and a label, to item_btn rows; the list is supplied at
 * construction.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.giasnh.niiaip.imxj.R;

import java.util.List;

import tai.mengzhu.circle.entity.BtnModel;

public class BtnAdapter extends BaseQuickAdapter<BtnModel, BaseViewHolder> {

    public BtnAdapter(List<BtnModel> list) {
        super(R.layout.item_btn, list);

    }

    @Override
    protected void convert(BaseViewHolder holder, BtnModel model) {

        // Reads the public fields directly; Glide shows the empty-state image until the icon
        // loads.
        Glide.with(getContext()).load(model.img).placeholder(R.mipmap.ic_empty).into((ImageView) holder.getView(R.id.img));
        holder.setText(R.id.title, model.title);

    }
}
