/*
 * Reads palette and bzmodel rows from a prebuilt SQLite file shipped in the assets as data.db. On
 * first use, openDatabase copies that asset into the app's databases folder, and every call opens
 * the copy. Each static query opens its own handle, reads every row of its cursor into new model
 * objects, then closes the cursor and the handle. Once the copy exists it is kept, so a changed
 * asset does not replace the file of an existing install.
 */
package com.evrizo.drawing.util;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evrizo.drawing.App;
import com.evrizo.drawing.entity.DataModel;
import com.evrizo.drawing.entity.PaletteModel;
import com.evrizo.drawing.entity.Tab3Model;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 数据库操作
 */
public class DataDatabase {

    /**
     * 读取指定paletteId调色板
     */
    public static ArrayList<PaletteModel> queryPalettes(int paletteId) {

        ArrayList<PaletteModel> ps = new ArrayList<>();

        DataDatabase dbh = new DataDatabase();
        SQLiteDatabase db = dbh.openDatabase();

        // The id is bound as text, e.g. 5 becomes "5". Each column name read below must exist in
        // the palette table, since getColumnIndex returns -1 for an unknown name.
        Cursor cursor = db.rawQuery("select * from palette where paletteId=?", new String[]{"" + paletteId});
        if (cursor.moveToFirst()) {
            do {
                PaletteModel model = new PaletteModel();
                model.setPaletteId(cursor.getInt(cursor.getColumnIndex("paletteId")));
                model.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                model.setColors(cursor.getString(cursor.getColumnIndex("colors")));
                model.setIsFavorite(cursor.getInt(cursor.getColumnIndex("isFavorite")));
                model.setKeywords(cursor.getString(cursor.getColumnIndex("keywords")));
                model.setGroupIndex(cursor.getInt(cursor.getColumnIndex("groupIndex")));
                model.setKeywordsPinyin(cursor.getString(cursor.getColumnIndex("keywordsPinyin")));
                model.setKeywordsEn(cursor.getString(cursor.getColumnIndex("keywordsEn")));
                ps.add(model);

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return ps;
    }

    /**
     * 读取Tab3模型
     */
    public static ArrayList<Tab3Model> queryTab3Models() {

        ArrayList<Tab3Model> dms = new ArrayList<>();

        DataDatabase dbh = new DataDatabase();
        SQLiteDatabase db = dbh.openDatabase();

        // LIMIT 60,40 skips the first 60 rows and returns at most the next 40. With no ORDER BY,
        // which rows those are follows SQLite's scan order.
        Cursor cursor = db.rawQuery("select * from bzmodel limit 60,40", null);
        if (cursor.moveToFirst()) {
            do {
                Tab3Model model = new Tab3Model();
                model.img = cursor.getString(cursor.getColumnIndex("img"));
                model.tags = cursor.getString(cursor.getColumnIndex("tags"));
                model.type = cursor.getString(cursor.getColumnIndex("type"));
                dms.add(model);

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return dms;
    }

    /**
     * 读取指定type的数据模型
     */
    public static ArrayList<DataModel> queryDataModels(String type) {

        ArrayList<DataModel> dms = new ArrayList<>();

        DataDatabase dbh = new DataDatabase();
        SQLiteDatabase db = dbh.openDatabase();

        // The type is bound as a parameter, and at most 60 matching rows come back; the type
        // column is not copied into DataModel.
        Cursor cursor = db.rawQuery("select * from bzmodel where type = ? limit 60", new String[]{type});
        if (cursor.moveToFirst()) {
            do {
                DataModel model = new DataModel();
                model.img = cursor.getString(cursor.getColumnIndex("img"));
                model.tags = cursor.getString(cursor.getColumnIndex("tags"));
                dms.add(model);

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return dms;
    }

    @SuppressLint("SdCardPath")
    public SQLiteDatabase openDatabase() {
        // The app's databases folder (/data/data/<package>/databases on a device), taken from the
        // context so that it is right wherever the app runs.
        String path = App.getContext().getDatabasePath("data.db").getParent();
        String filename = path + "/data.db";

        // 检查数据库文件
        File file = new File(filename);
        // After the first successful copy, every call takes this branch.
        if (file.exists()) {
            return SQLiteDatabase.openOrCreateDatabase(file, null);
        }

        File dir = new File(path);
        // If the folder cannot be made, opening the copy's output stream fails and the method
        // returns null.
        dir.mkdir();
        // The copy goes to a file of this thread's own and takes the database's name only once it
        // is whole, so a copy cut short (or one still being written) is never opened.
        File copy = new File(filename + "." + Thread.currentThread().getId());
        // 读取assets文件夹下的data.db文件，并将其保存到/data/data/应用包名/databases文件夹下
        try (InputStream is = App.getContext().getAssets().open("data.db");
             FileOutputStream fs = new FileOutputStream(copy)) {
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, which ends the loop; each chunk of up to 1024
            // bytes is written with its actual length.
            while ((length = is.read(buffer)) > 0) {
                fs.write(buffer, 0, length);
            }
            fs.flush();
        } catch (Exception e) {
            e.printStackTrace();
            copy.delete();
            return null;
        }
        // renameTo reports failure by returning false rather than throwing, so its result is
        // checked here.
        if (!copy.renameTo(file)) {
            return null;
        }
        // The recursive call now finds data.db and returns through the exists branch, so it goes
        // only one level deep.
        return openDatabase();
    }

}
