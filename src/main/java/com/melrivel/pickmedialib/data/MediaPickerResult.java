/*
 * Immutable holder built by MediaPickerContract.parseResult; isSuccess depends only on the code,
 * so callers check it rather than testing the list for emptiness.
 */
package com.melrivel.pickmedialib.data;

import com.melrivel.pickmedialib.model.MediaModel;

import java.util.List;

/**
 * What the picker returns: code 0 and the picked media on success, otherwise -1 and an empty
 * list.
 */
public final class MediaPickerResult {
   private final int code;
   private final List<MediaModel> mediaList;

   public MediaPickerResult(int code, List<MediaModel> mediaList) {
      this.code = code;
      this.mediaList = mediaList;
   }

   public final boolean isSuccess() {
      // Only 0 counts as success; parseResult produces 0 or -1.
      return this.code == 0;
   }

   public final int getCode() {
      return this.code;
   }

   public final List<MediaModel> getMediaList() {
      return this.mediaList;
   }
}
