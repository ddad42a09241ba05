/*
 * File helpers for local paths: a streaming copy that reports failure as false instead of
 * throwing, and a string-only function that extracts a file extension.
 */
package tai.mengzhu.circle.data;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileDownloader {

    /**
     * Copies the file at from to to, replacing it. Returns false when either cannot be opened or
     * the copy fails.
     */
    public static boolean copyFile(String from, String to) {
        // If from cannot be opened, the output is never opened and to is untouched; once opened,
        // FileOutputStream creates or truncates to.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            // Copies 8 KB at a time, so large videos are never held in memory whole.
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The text after the file name's last dot, without the dot; "" when the name has none.
     */
    public static String getExtension(String path) {
        // With no slash, lastIndexOf gives -1 and +1 gives 0, so the whole path is taken as the
        // name.
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        // For example "/a/b.tar.gz" gives "gz", "/a.b/c" gives "" because only the name part is
        // searched, and ".nomedia" gives "nomedia".
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
