/*
 * Holds a video's title and image, with a static parser that builds a list of them from a JSON
 * array string.
 */
package tai.mengzhu.circle.entity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class VideoModel {
    public String title;
    public String img;

    /**
     * Parses a JSON array of {"title", "img"} objects. Text that is not such an array gives the
     * entries read before the fault.
     */
    public static List<VideoModel> arrayJson(String json) {
        List<VideoModel> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                // A non-object entry throws here and ends the loop, keeping the entries already
                // added.
                JSONObject object = array.getJSONObject(i);
                VideoModel model = new VideoModel();
                // optString gives an empty string for a missing key instead of throwing, so
                // incomplete entries are still added.
                model.title = object.optString("title");
                model.img = object.optString("img");
                list.add(model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
