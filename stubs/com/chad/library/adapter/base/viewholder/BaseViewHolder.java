// Stand-in (see BaseQuickAdapter): a view holder that finds views in its item by id.
package com.chad.library.adapter.base.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View view) {
        super(view);
    }

    /** The view with this id, or null. */
    public <T extends View> T findView(int viewId) {
        return itemView.findViewById(viewId);
    }

    /** The view with this id; throws when the item has none. */
    public <T extends View> T getView(int viewId) {
        T view = findView(viewId);
        if (view == null) {
            throw new IllegalStateException("No view found with id " + viewId);
        }
        return view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }
}
