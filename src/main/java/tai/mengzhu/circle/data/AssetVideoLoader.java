/*
 * Reads a whole asset file into memory, decodes it as UTF-8 and parses it with
 * VideoModel.arrayJson. An IOException from opening or reading is printed and turned into an empty
 * list, so callers always get a list.
 */
package tai.mengzhu.circle.data;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.entity.VideoModel;

public class AssetVideoLoader {
    public static List<VideoModel> loadVideoList(Context context, String assetFileName) {
        try {
            // 读取 assets 里的 JSON 文件
            InputStream inputStream = context.getAssets().open(assetFileName);
            // The buffer is sized from available(), and one read call is relied on to fill it.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();

            // 把字节流变成字符串
            String jsonStr = new String(buffer, Charset.forName("UTF-8"));

            // 用 VideoModel.arrayJson 解析
            return VideoModel.arrayJson(jsonStr);

        } catch (IOException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
