/*
 * Answers lookups against a prebuilt SQLite file, data.db, which ships in the app assets and is
 * copied into the app's database directory the first time it is needed. Each static query opens
 * the database through openDatabase, copies the matching column values row by row into a new list,
 * then closes the cursor and the database, so no connection is kept between calls.
 */
package tai.mengzhu.circle.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.entity.DataModel;

public class LocalDatabase {
    /**
     * 根据类型模糊查询影视内容
     */
    public static List<DataModel> queryVideosByType(String type) {
        SQLiteDatabase db = new LocalDatabase().openDatabase(App.getContext());
        //根据制定的字段找到对应的数据
        Cursor cursor = db.rawQuery("select * from yingshimodel where type like ?", new String[]{"%" + type + "%"});
        List<DataModel> simpleList = new ArrayList<>();
        // moveToFirst returns false when there are no rows, so an empty result gives an empty list
        // rather than an error.
        if (cursor.moveToFirst()) {
            do {
                DataModel simpleModel = new DataModel();
                simpleModel.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                simpleModel.setImg(cursor.getString(cursor.getColumnIndex("image")));
                simpleModel.setContent(cursor.getString(cursor.getColumnIndex("content")));
                simpleModel.setMiaoshu(cursor.getString(cursor.getColumnIndex("miaoshu")));
                simpleModel.setType(cursor.getString(cursor.getColumnIndex("type")));
                simpleList.add(simpleModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return simpleList;
    }

    /**
     * 根据类型查询静态内容
     */
    public static List<String> queryBigPictures(String type) {
        SQLiteDatabase db = new LocalDatabase().openDatabase(App.getContext());
        //根据制定的字段找到对应的数据
        Cursor cursor = db.rawQuery("select * from staticmodel where type2=?", new String[]{type});
        List<String> simpleList = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                simpleList.add(cursor.getString(cursor.getColumnIndex("bigpicture")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return simpleList;
    }

    /**
     * 查询动态图的地址
     */
    public static List<String> queryGifUrls() {
        SQLiteDatabase db = new LocalDatabase().openDatabase(App.getContext());
        // No filter: every row's gifUrl is returned, in the table's own order.
        Cursor cursor = db.rawQuery("select * from dongtaibizhi", null);
        List<String> simpleList = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                simpleList.add(cursor.getString(cursor.getColumnIndex("gifUrl")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return simpleList;
    }

    /**
     * Finds the database directory through getDatabasePath("data.db") and opens the file if it is
     * already there. Otherwise it copies the asset into place and calls itself again. On that
     * second call the file exists, so the recursion stops after one level. It returns null only if
     * the asset copy throws an IOException.
     */
    public SQLiteDatabase openDatabase(Context context) {
        String path = context.getDatabasePath("data.db").getParent();
        String dbPath = path + "/data.db";
        File dbFile = new File(dbPath);
        if (dbFile.exists()) {
            Log.i("test", "存在数据库");
            return SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        } else {
            File pathStr = new File(path);
            Log.i("test", "pathStr=" + pathStr);
            // mkdir creates only one level and returns false if the directory already exists. The
            // result is just logged, and the copy is attempted either way.
            boolean created = pathStr.mkdir();
            if (created) {
                Log.i("test", "创建成功");
            } else {
                Log.i("test", "创建失败");
            }
            try {
                InputStream is = context.getAssets().open("data.db");
                Log.i("test", is + "");
                FileOutputStream fos = new FileOutputStream(dbFile);
                byte[] buffer = new byte[1024];
                int count = 0;
                // read returns -1 at the end of the stream, which ends the loop. Only the count
                // actually read is written from the 1024-byte buffer.
                while ((count = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                }
                fos.flush();
                fos.close();
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            // 复制完成后重新打开
            return openDatabase(context);
        }
    }
}
