/*
 * Launched by MediaPickerContract with a MediaPickerParameter extra, onCreate builds the top bar
 * and a grid adapter over the media list. It then asks for the read permission that fits the API
 * level and media type, and only once that is granted does load fill the list from the media
 * store. Taps go through toggle, which edits selected and redraws, and confirm hands selected back
 * under EXTRA_MEDIA. The adapter's convert reads selected, so every change to selected is followed
 * by a full notifyDataSetChanged and a title refresh.
 */
package com.melrivel.pickmedialib;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melrivel.pickmedialib.model.MediaModel;
import com.melrivel.pickmedialib.model.MediaPickerParameter;
import com.melrivel.pickmedialib.result.contract.MediaPickerContract;
import com.melrivel.pickmedialib.util.permission.PermissionUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's images or videos, newest first, in a grid. A tap selects or unselects one, up to
 * the maximum; the action returns the selection once the minimum is reached. Back returns
 * RESULT_CANCELED.
 */
public class MediaPickerActivity extends AppCompatActivity {
   /**
    * Read once from the intent and dereferenced without a null check, so the activity must be
    * started with EXTRA_PARAMETER set, as MediaPickerContract.createIntent does.
    */
   private MediaPickerParameter parameter;
   /**
    * Backing list handed to the adapter; load appends to it in place, so positions in the adapter
    * and indices here always agree.
    */
   private final List<MediaModel> media = new ArrayList<>();
   /**
    * Kept in tap order and typed as ArrayList because putParcelableArrayListExtra takes one;
    * contains and remove match by identity, since MediaModel does not override equals.
    */
   private final ArrayList<MediaModel> selected = new ArrayList<>();
   private QMUITopBarLayout topbar;
   private BaseQuickAdapter<MediaModel, BaseViewHolder> adapter;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_media_picker);
      parameter = getIntent().getParcelableExtra(MediaPickerContract.EXTRA_PARAMETER);
      topbar = findViewById(R.id.topbar);
      topbar.addLeftImageButton(parameter.getBackIcon(), R.id.topbar_left_btn).setOnClickListener(v -> finish());
      // An empty action text falls back to the built-in label.
      String action = parameter.getActionText().isEmpty() ? "确定" : parameter.getActionText();
      topbar.addRightTextButton(action, R.id.topbar_right_btn).setOnClickListener(v -> confirm());
      // getSelectedColor is a color resource id, resolved once here and captured by convert for
      // every row.
      int selectedColor = ContextCompat.getColor(this, parameter.getSelectedColor());
      adapter = new BaseQuickAdapter<MediaModel, BaseViewHolder>(R.layout.item_media_picker, media) {
         @Override
         protected void convert(BaseViewHolder holder, MediaModel item) {
            ImageView img = holder.getView(R.id.img);
            Glide.with(img).load(item.getPath()).into(img);
            // Setting null for unselected rows clears a tint a recycled view may still carry from
            // an earlier item.
            img.setForeground(selected.contains(item) ? new ColorDrawable(selectedColor) : null);
         }
      };
      // position indexes media directly because the adapter was built over that same list.
      adapter.setOnItemClickListener((adapter1, view, position) -> toggle(media.get(position)));
      RecyclerView list = findViewById(R.id.list);
      list.setLayoutManager(new GridLayoutManager(this, parameter.getSpanCount()));
      list.setAdapter(adapter);
      // Shows 0/max before any media is loaded.
      showCount();
      // Media type 2 queries videos; any other value queries images.
      boolean video = parameter.getMediaType() == 2;
      // Below API 33 one storage permission covers both kinds; from 33 on, the per-type media
      // permission is needed.
      String permission = Build.VERSION.SDK_INT < 33 ? Manifest.permission.READ_EXTERNAL_STORAGE
            : video ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_MEDIA_IMAGES;
      // When the permission is already held, onGranted runs synchronously here, so load completes
      // inside onCreate.
      PermissionUtils.requestPermissions(this, "需要读取相册权限，用于选择文件", new PermissionUtils.PermissionCallback() {
         @Override
         public void onDenied() {
            // Finishing without setResult gives the caller RESULT_CANCELED, which parseResult
            // turns into code -1.
            finish();
         }

         @Override
         public void onGranted() {
            load(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
         }
      }, permission);
   }

   /**
    * Columns are read by index, so 0 and 1 must stay DATA then DISPLAY_NAME as listed; DATE_ADDED
    * desc puts the newest first, and a null cursor leaves the list empty, since try-with-resources
    * skips closing a null resource.
    */
   private void load(Uri uri) {
      String[] columns = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME};
      try (Cursor cursor = getContentResolver().query(uri, columns, null, null, MediaStore.MediaColumns.DATE_ADDED + " desc")) {
         while (cursor != null && cursor.moveToNext()) {
            media.add(new MediaModel(cursor.getString(0), cursor.getString(1)));
         }
      }
      // One notify after all rows are appended, not one per row.
      adapter.notifyDataSetChanged();
   }

   /**
    * remove returning true means the item was selected and is now unselected; otherwise it is
    * added only under the maximum, e.g. with a maximum of 3 and 3 selected, a fourth tap shows the
    * toast and changes nothing.
    */
   private void toggle(MediaModel item) {
      if (!selected.remove(item)) {
         if (selected.size() >= parameter.getMaxSelectCount()) {
            Toast.makeText(this, "最多只能选择" + parameter.getMaxSelectCount() + "个", Toast.LENGTH_SHORT).show();
            return;
         }
         selected.add(item);
      }
      adapter.notifyDataSetChanged();
      showCount();
   }

   private void showCount() {
      // For example 2 of 9 selected shows "已选 2/9".
      topbar.setTitle("已选 " + selected.size() + "/" + parameter.getMaxSelectCount());
   }

   private void confirm() {
      // For example with a minimum of 1 and nothing selected, the toast shows and the picker stays
      // open.
      if (selected.size() < parameter.getMinSelectCount()) {
         Toast.makeText(this, "至少选择" + parameter.getMinSelectCount() + "个", Toast.LENGTH_SHORT).show();
         return;
      }
      // The returned list keeps tap order.
      setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(MediaPickerContract.EXTRA_MEDIA, selected));
      finish();
   }
}
