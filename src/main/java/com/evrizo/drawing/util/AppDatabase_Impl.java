/*
 * Implements AppDatabase on Room's runtime. It supplies the open helper that creates, opens and
 * checks the region_info table, the invalidation tracker for that table, a full table wipe and the
 * RegionInfoDao. Room calls createOpenHelper and createInvalidationTracker during setup, and the
 * delegate's callbacks run as the file is created or opened. The CREATE statement in
 * createAllTables and the expected columns in validateMigration describe the same five columns, so
 * they must change together with the identity hash.
 */
package com.evrizo.drawing.util;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.evrizo.drawing.util.dao.RegionInfoDao;
import com.evrizo.drawing.util.dao.RegionInfoDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile RegionInfoDao _regionInfoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 must match AppDatabase's declared version. The first hash string is the
    // identity hash that createAllTables stores in room_master_table and that Room compares on
    // open; the second is the legacy hash.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `region_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imageId` TEXT, `regionId` TEXT, `color` TEXT, `number` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"3c64b0825112498cc8d56fdbfb0392e8\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `region_info`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker prepared before the registered callbacks
        // run, so those callbacks can already use the database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsRegionInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsRegionInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsRegionInfo.put("imageId", new TableInfo.Column("imageId", "TEXT", false, 0));
        _columnsRegionInfo.put("regionId", new TableInfo.Column("regionId", "TEXT", false, 0));
        _columnsRegionInfo.put("color", new TableInfo.Column("color", "TEXT", false, 0));
        _columnsRegionInfo.put("number", new TableInfo.Column("number", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRegionInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRegionInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRegionInfo = new TableInfo("region_info", _columnsRegionInfo, _foreignKeysRegionInfo, _indicesRegionInfo);
        final TableInfo _existingRegionInfo = TableInfo.read(_db, "region_info");
        // Any difference in column names, types, nullability or primary-key position between the
        // expected table and the one read from the file aborts, and the exception message shows
        // both descriptions.
        if (! _infoRegionInfo.equals(_existingRegionInfo)) {
          throw new IllegalStateException("Migration didn't properly handle region_info(com.evrizo.drawing.entity.RegionInfo).\n"
                  + " Expected:\n" + _infoRegionInfo + "\n"
                  + " Found:\n" + _existingRegionInfo);
        }
      }
    }, "3c64b0825112498cc8d56fdbfb0392e8", "ff99c7a3f9c30d6a6512a6e84cda50de");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only region_info is tracked, so observers hear only of changes to that table.
    return new InvalidationTracker(this, "region_info");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `region_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete commits, the checkpoint moves a write-ahead log's contents into the main
      // file, and VACUUM then shrinks the file. VACUUM is skipped while an outer transaction is
      // still open, because SQLite refuses VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public RegionInfoDao regionDao() {
    if (_regionInfoDao != null) {
      return _regionInfoDao;
    } else {
      // Locking on this and re-checking the volatile field ensures at most one RegionInfoDaoImpl
      // is made per database object.
      synchronized(this) {
        if(_regionInfoDao == null) {
          _regionInfoDao = new RegionInfoDaoImpl(this);
        }
        return _regionInfoDao;
      }
    }
  }
}
