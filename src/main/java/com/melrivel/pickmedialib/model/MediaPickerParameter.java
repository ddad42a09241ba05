/*
 * Holds the settings for a media picker (theme, resource ids and colors, grid layout, selection
 * limits, media type and a flags word) and carries them between components as a Parcelable. The
 * no-argument constructor fills in defaults. The fluent setters return this so calls can be
 * chained, while setSpanCount and setSubtitle return nothing. writeToParcel and the Parcel
 * constructor move the fields in one fixed order. selectedPaths and selectedMedia are never
 * written, so a rebuilt instance always has the empty lists made by this(). CREATOR is the entry
 * point Android uses to rebuild an instance.
 */
package com.melrivel.pickmedialib.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.melrivel.pickmedialib.R;

import java.util.ArrayList;

public final class MediaPickerParameter implements Parcelable {
   /**
    * Android's Parcelable machinery looks up a public static field named exactly CREATOR.
    * ParcelCreator's constructor is private, so this is the only instance created.
    */
   public static final MediaPickerParameter.ParcelCreator CREATOR = new MediaPickerParameter.ParcelCreator();
   private String theme;
   private int backIcon;
   private String title;
   private int titleColor;
   private String actionText;
   private int actionTextColor;
   private int actionBackground;
   private String subtitle;
   private int subtitleColor;
   private int textColor;
   private int pageBackground;
   private int contentBackground;
   private int itemSpacing;
   private int hintTextColor;
   private int maskColor;
   private int selectedMaskColor;
   private int checkedMaskColor;
   private int iconSize;
   private int spanCount;
   private boolean showCamera;
   private boolean showGif;
   private boolean showOriginal;
   private int selectedColor;
   private int selectedTextColor;
   private int minSelectCount;
   private int maxSelectCount;
   private int maxSize;
   private int maxDuration;
   private String path;
   private int mediaType;
   private ArrayList<String> selectedPaths;
   private ArrayList<MediaModel> selectedMedia;
   private int flags;

   /**
    * Most color fields start as R.color resource ids, but hintTextColor holds an ARGB value from
    * Color.parseColor, so a reader of these getters must know which form each field uses.
    * actionBackground, pageBackground, itemSpacing, showCamera and showGif keep Java's 0/false
    * defaults.
    */
   public MediaPickerParameter() {
      this.theme = "Light";
      this.backIcon = R.mipmap.pick_media_back;
      this.title = "";
      this.titleColor = R.color.black1f1f1f;
      this.actionText = "";
      this.actionTextColor = R.color.blue1882ff;
      this.subtitle = "";
      // The copies of titleColor, maskColor and selectedColor are taken once, at construction, so
      // later changes to the source field do not carry over.
      this.subtitleColor = this.titleColor;
      this.textColor = R.color.grey4d4d4d;
      this.contentBackground = -1;
      this.hintTextColor = Color.parseColor("#666666");
      this.maskColor = R.color.white_trans_50_color;
      this.selectedMaskColor = this.maskColor;
      this.checkedMaskColor = this.selectedMaskColor;
      this.iconSize = 24;
      this.spanCount = 3;
      this.showOriginal = true;
      this.selectedColor = R.color.blue_alpha_50_tran;
      this.selectedTextColor = this.selectedColor;
      this.minSelectCount = 1;
      this.maxSelectCount = 1;
      this.maxSize = 1024;
      this.maxDuration = -1;
      this.path = "";
      this.mediaType = 1;
      this.selectedPaths = new ArrayList<>();
      this.selectedMedia = new ArrayList<>();
      this.flags = 4097;
   }

   /**
    * this() runs first so every field, including the two lists that are never parceled, starts
    * from its default before the reads overwrite it. The reads must stay in exactly the order
    * writeToParcel writes; a field added to one method has to be added at the same position in the
    * other.
    */
   public MediaPickerParameter(Parcel parcel) {
      this();
      String value = parcel.readString();
      // writeString(null) reads back as null, so each string falls back to its default. theme,
      // title, actionText, subtitle and path are therefore non-null after unparceling even if a
      // null was set through setSubtitle.
      if (value == null) {
         value = "Light";
      }

      this.theme = value;
      this.backIcon = parcel.readInt();
      value = parcel.readString();
      if (value == null) {
         value = "";
      }

      this.title = value;
      this.titleColor = parcel.readInt();
      value = parcel.readString();
      if (value == null) {
         value = "";
      }

      this.actionText = value;
      this.actionTextColor = parcel.readInt();
      this.actionBackground = parcel.readInt();
      value = parcel.readString();
      if (value == null) {
         value = "";
      }

      this.subtitle = value;
      this.subtitleColor = parcel.readInt();
      this.textColor = parcel.readInt();
      this.pageBackground = parcel.readInt();
      this.contentBackground = parcel.readInt();
      this.itemSpacing = parcel.readInt();
      this.hintTextColor = parcel.readInt();
      this.maskColor = parcel.readInt();
      this.selectedMaskColor = parcel.readInt();
      this.checkedMaskColor = parcel.readInt();
      this.iconSize = parcel.readInt();
      this.spanCount = parcel.readInt();
      // Any nonzero byte reads as true.
      this.showCamera = parcel.readByte() != 0;
      this.showGif = parcel.readByte() != 0;
      this.showOriginal = parcel.readByte() != 0;
      this.selectedColor = parcel.readInt();
      this.selectedTextColor = parcel.readInt();
      this.minSelectCount = parcel.readInt();
      this.maxSelectCount = parcel.readInt();
      this.maxSize = parcel.readInt();
      this.maxDuration = parcel.readInt();
      value = parcel.readString();
      if (value == null) {
         value = "";
      }

      this.path = value;
      this.mediaType = parcel.readInt();
      this.flags = parcel.readInt();
   }

   public final int getHintTextColor() {
      return this.hintTextColor;
   }

   public final String getActionText() {
      return this.actionText;
   }

   public final int getActionTextColor() {
      return this.actionTextColor;
   }

   public final int getTextColor() {
      return this.textColor;
   }

   public final int getPageBackground() {
      return this.pageBackground;
   }

   public final int getMediaType() {
      return this.mediaType;
   }

   /**
    * mediaType 1 is also the constructor default, so this only matters after pickVideo has set it
    * to 2.
    */
   public final MediaPickerParameter pickImage() {
      this.mediaType = 1;
      return this;
   }

   public final boolean isShowCamera() {
      return this.showCamera;
   }

   /**
    * The min and max counts are stored as given, with no check that min does not exceed max.
    */
   public final MediaPickerParameter setMaxSelectCount(int maxSelectCount) {
      this.maxSelectCount = maxSelectCount;
      return this;
   }

   public final MediaPickerParameter setMinSelectCount(int minSelectCount) {
      this.minSelectCount = minSelectCount;
      return this;
   }

   /**
    * Replaces the whole flags word, including the default of 4097, rather than adding bits to it.
    */
   public final MediaPickerParameter setFlags(int flags) {
      this.flags = flags;
      return this;
   }

   /**
    * setSpanCount and setSubtitle return void, so they cannot sit inside a chain of the fluent
    * setters.
    */
   public final void setSpanCount(int spanCount) {
      this.spanCount = spanCount;
   }

   public final void setSubtitle(String subtitle) {
      this.subtitle = subtitle;
   }

   public final MediaPickerParameter pickVideo() {
      this.mediaType = 2;
      return this;
   }

   public final int getSelectedTextColor() {
      return this.selectedTextColor;
   }

   public final int getBackIcon() {
      return this.backIcon;
   }

   public final String getTitle() {
      return this.title;
   }

   public final int getTitleColor() {
      return this.titleColor;
   }

   /**
    * Returning 0 declares that the parcel holds no file descriptors.
    */
   @Override
   public int describeContents() {
      return 0;
   }

   public final String getPath() {
      return this.path;
   }

   public final int getMaxSelectCount() {
      return this.maxSelectCount;
   }

   public final int getMaxDuration() {
      return this.maxDuration;
   }

   /**
    * This returns the field itself, so a caller's additions change this instance directly. They
    * are still lost when the object goes through a Parcel.
    */
   public final ArrayList<String> getSelectedPaths() {
      return this.selectedPaths;
   }

   public final int getMinSelectCount() {
      return this.minSelectCount;
   }

   public final int getMaxSize() {
      return this.maxSize;
   }

   public final boolean isShowOriginal() {
      return this.showOriginal;
   }

   public final int getSelectedColor() {
      return this.selectedColor;
   }

   public final int getContentBackground() {
      return this.contentBackground;
   }

   public final int getItemSpacing() {
      return this.itemSpacing;
   }

   public final int getIconSize() {
      return this.iconSize;
   }

   public final int getCheckedMaskColor() {
      return this.checkedMaskColor;
   }

   public final int getSelectedMaskColor() {
      return this.selectedMaskColor;
   }

   public final ArrayList<MediaModel> getSelectedMedia() {
      return this.selectedMedia;
   }

   public final int getMaskColor() {
      return this.maskColor;
   }

   public final int getFlags() {
      return this.flags;
   }

   public final boolean isShowGif() {
      return this.showGif;
   }

   public final int getSpanCount() {
      return this.spanCount;
   }

   public final String getTheme() {
      return this.theme;
   }

   /**
    * The flags argument is ignored. Each field goes out in the same sequence the Parcel
    * constructor reads it.
    */
   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.theme);
      parcel.writeInt(this.backIcon);
      parcel.writeString(this.title);
      parcel.writeInt(this.titleColor);
      parcel.writeString(this.actionText);
      parcel.writeInt(this.actionTextColor);
      parcel.writeInt(this.actionBackground);
      parcel.writeString(this.subtitle);
      parcel.writeInt(this.subtitleColor);
      parcel.writeInt(this.textColor);
      parcel.writeInt(this.pageBackground);
      parcel.writeInt(this.contentBackground);
      parcel.writeInt(this.itemSpacing);
      parcel.writeInt(this.hintTextColor);
      parcel.writeInt(this.maskColor);
      parcel.writeInt(this.selectedMaskColor);
      parcel.writeInt(this.checkedMaskColor);
      parcel.writeInt(this.iconSize);
      parcel.writeInt(this.spanCount);
      // Booleans travel as single bytes, 1 for true and 0 for false, matching the readByte checks
      // on the reading side.
      parcel.writeByte((byte) (this.showCamera ? 1 : 0));
      parcel.writeByte((byte) (this.showGif ? 1 : 0));
      parcel.writeByte((byte) (this.showOriginal ? 1 : 0));
      parcel.writeInt(this.selectedColor);
      parcel.writeInt(this.selectedTextColor);
      parcel.writeInt(this.minSelectCount);
      parcel.writeInt(this.maxSelectCount);
      parcel.writeInt(this.maxSize);
      parcel.writeInt(this.maxDuration);
      parcel.writeString(this.path);
      parcel.writeInt(this.mediaType);
      parcel.writeInt(this.flags);
   }

   public final int getActionBackground() {
      return this.actionBackground;
   }

   public final String getSubtitle() {
      return this.subtitle;
   }

   public final int getSubtitleColor() {
      return this.subtitleColor;
   }

   /**
    * Rebuilds instances through the Parcel constructor and makes typed arrays for the Parcelable
    * machinery.
    */
   public static final class ParcelCreator implements Parcelable.Creator<MediaPickerParameter> {
      private ParcelCreator() {
      }

      @Override
      public MediaPickerParameter createFromParcel(Parcel source) {
         return new MediaPickerParameter(source);
      }

      @Override
      public MediaPickerParameter[] newArray(int size) {
         // The array holds only nulls; the framework fills its slots.
         return new MediaPickerParameter[size];
      }
   }
}
