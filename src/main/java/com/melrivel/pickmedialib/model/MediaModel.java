/*
 * Parcelable value carried between the picker and its caller inside an ArrayList extra.
 * writeToParcel writes path then name, and CREATOR reads them back in that same order through the
 * constructor, so the two must change together. Without an equals override, two models with the
 * same path are still different items.
 */
package com.melrivel.pickmedialib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picked image or video: its file path and display name.
 */
public final class MediaModel implements Parcelable {
   public static final Creator<MediaModel> CREATOR = new Creator<MediaModel>() {
      @Override
      public MediaModel createFromParcel(Parcel source) {
         // Read order must match writeToParcel: path first, then name.
         return new MediaModel(source.readString(), source.readString());
      }

      @Override
      public MediaModel[] newArray(int size) {
         return new MediaModel[size];
      }
   };
   private final String path;
   private final String name;

   public MediaModel(String path, String name) {
      this.path = path;
      this.name = name;
   }

   public final String getPath() {
      return this.path;
   }

   public final String getName() {
      return this.name;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.path);
      parcel.writeString(this.name);
   }
}
