// Stand-in for the RecyclerView adapter library that no registry serves: a small adapter over a
// list kept by reference, with the short member names the app calls.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.e.d_2;
import com.chad.library.adapter.base.e.f_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private static final int EMPTY_VIEW = -1;
    private final int layoutResId;
    private List<T> data;
    private int emptyLayoutResId;
    private d_2 onItemClickListener;
    private f_2 onItemLongClickListener;
    private Context context;

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    protected abstract void convert(@NonNull VH holder, T item);

    /** Sets the list, kept by reference. */
    public void U(List<T> list) {
        data = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    /** The list the adapter shows. */
    public List<T> p() {
        return data;
    }

    /** The layout shown in place of the items while the list is empty. */
    public void R(int layoutResId) {
        emptyLayoutResId = layoutResId;
        notifyDataSetChanged();
    }

    public void Y(d_2 listener) {
        onItemClickListener = listener;
    }

    public void a0(f_2 listener) {
        onItemLongClickListener = listener;
    }

    public Context o() {
        return context;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    private boolean showsEmptyView() {
        return data.isEmpty() && emptyLayoutResId != 0;
    }

    @Override
    public int getItemCount() {
        return showsEmptyView() ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmptyView() ? EMPTY_VIEW : 0;
    }

    /** In a grid, the empty view spans the whole row. */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return showsEmptyView() ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(viewType == EMPTY_VIEW ? emptyLayoutResId : layoutResId, parent, false);
        VH holder = (VH) new BaseViewHolder(view);
        if (viewType != EMPTY_VIEW) {
            view.setOnClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.a(this, v, position);
                }
            });
            view.setOnLongClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                return onItemLongClickListener != null && position != RecyclerView.NO_POSITION
                        && onItemLongClickListener.a(this, v, position);
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (!showsEmptyView()) {
            convert(holder, data.get(position));
        }
    }
}
