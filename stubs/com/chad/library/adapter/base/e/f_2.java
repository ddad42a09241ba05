// Stand-in (see BaseQuickAdapter): the item long-click listener; true consumes the press.
package com.chad.library.adapter.base.e;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface f_2 {
    boolean a(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
