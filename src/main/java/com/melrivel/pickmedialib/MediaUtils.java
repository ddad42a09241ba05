/*
 * Formats media lengths and byte counts as short display strings; Locale.US keeps the digits and
 * the decimal point independent of the device locale.
 */
package com.melrivel.pickmedialib;

import java.util.Locale;

public final class MediaUtils {

   /**
    * A length in milliseconds as m:ss, or h:mm:ss from an hour on.
    */
   public static String formatDuration(long ms) {
      // Integer division drops the remainder: 59,999 ms gives 59 s and "0:59".
      long seconds = ms / 1000;
      long hours = seconds / 3600;
      if (hours > 0) {
         // For example 3,725,000 ms is 3725 s, giving 1 hour, 2 minutes, 5 seconds: "1:02:05".
         return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
      }
      return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
   }

   /**
    * A byte count as B below 1 KB, else KB, MB or GB with two decimals (1 KB = 1024 B).
    */
   public static String formatSize(long bytes) {
      if (bytes < 1024) {
         return bytes + " B";
      }
      String[] units = {"KB", "MB", "GB"};
      // For example 1536 bytes gives 1.5 and "1.50 KB".
      double size = bytes / 1024.0;
      int unit = 0;
      // The unit cap keeps GB for anything larger, so 2 TB prints as "2048.00 GB".
      while (size >= 1024 && unit < units.length - 1) {
         size /= 1024;
         unit++;
      }
      return String.format(Locale.US, "%.2f %s", size, units[unit]);
   }
}
