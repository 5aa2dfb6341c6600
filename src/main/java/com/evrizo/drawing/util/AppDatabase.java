/*
 * Declares the Room database that holds RegionInfo rows at schema version 1. getInstance hands out
 * one shared instance, built lazily on the app context.
 */
package com.evrizo.drawing.util;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.evrizo.drawing.App;
import com.evrizo.drawing.entity.RegionInfo;
import com.evrizo.drawing.util.dao.RegionInfoDao;

@Database(entities = {RegionInfo.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {

    // volatile makes a fully built instance visible to threads that skip the lock after the first
    // null check.
    private static volatile AppDatabase instance;

    public abstract RegionInfoDao regionDao();

    // 迁移对象未注册到构建器
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            String sql = "ALTER TABLE region_info  ADD COLUMN name TEXT";
            database.execSQL(sql);
        }
    };

    private static AppDatabase buildDatabase() {

        // allowMainThreadQueries lets DAO calls run on the UI thread.
        // fallbackToDestructiveMigration makes Room drop and recreate the tables, losing their
        // rows, when it finds no migration path.
        return Room.databaseBuilder(App.getContext(), AppDatabase.class, "colorpaint.db")
                .allowMainThreadQueries().fallbackToDestructiveMigration()
                .build();
    }

    public static AppDatabase getInstance() {
        if (null == instance) {
            synchronized (AppDatabase.class) {
                // The second check stops two threads that both saw null from building two
                // databases.
                if (null == instance) {
                    instance = buildDatabase();
                }
            }
        }
        return instance;
    }

}
