// Stand-in (see BaseQuickAdapter): the item click listener.
package com.chad.library.adapter.base.e;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface d_2 {
    void a(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
