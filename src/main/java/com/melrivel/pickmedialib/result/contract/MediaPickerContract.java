/*
 * Bridges the Activity Result API and MediaPickerActivity: createIntent stores the parameter under
 * EXTRA_PARAMETER, which the activity reads in onCreate, and parseResult reads the selection the
 * activity stored under EXTRA_MEDIA. Both keys are shared with the activity, so a rename must
 * reach both sides.
 */
package com.melrivel.pickmedialib.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.melrivel.pickmedialib.MediaPickerActivity;
import com.melrivel.pickmedialib.data.MediaPickerResult;
import com.melrivel.pickmedialib.model.MediaModel;
import com.melrivel.pickmedialib.model.MediaPickerParameter;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens MediaPickerActivity with the parameter as a Parcelable extra and reads back its
 * selection.
 */
public final class MediaPickerContract extends ActivityResultContract<MediaPickerParameter, MediaPickerResult> {
   public static final String EXTRA_PARAMETER = "parameter";
   public static final String EXTRA_MEDIA = "media";

   @Override
   public Intent createIntent(Context context, MediaPickerParameter input) {
      return new Intent(context, MediaPickerActivity.class).putExtra(EXTRA_PARAMETER, input);
   }

   /**
    * RESULT_OK with a selection is a success (code 0); any other answer is code -1 with an empty
    * list.
    */
   @Override
   public MediaPickerResult parseResult(int resultCode, Intent intent) {
      // The intent is null when the activity finishes without setResult, as on back or a denied
      // permission.
      List<MediaModel> media = intent == null ? null : intent.getParcelableArrayListExtra(EXTRA_MEDIA);
      if (resultCode == Activity.RESULT_OK && media != null) {
         return new MediaPickerResult(0, media);
      }
      // A fresh empty list rather than null, so callers can iterate the result without checking.
      return new MediaPickerResult(-1, new ArrayList<>());
   }
}
