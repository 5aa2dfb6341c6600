/*
 * Stores and reads RegionInfo rows in the region_info table through a RoomDatabase. The
 * constructor builds three statement adapters (insert, delete by id, update by id), and each batch
 * write runs inside its own transaction. The two lookups bind their parameters into a pooled
 * RoomSQLiteQuery and copy each cursor row into a new RegionInfo, matching columns by name. Each
 * lookup closes its cursor and releases its query in a finally block, so this happens on both
 * success and failure.
 */
package com.evrizo.drawing.util.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evrizo.drawing.entity.RegionInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class RegionInfoDaoImpl implements RegionInfoDao {
  /**
   * Shared by the three adapters and both lookups; all writes and reads go through this one
   * database.
   */
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  private final EntityDeletionOrUpdateAdapter deletionAdapter;

  private final EntityDeletionOrUpdateAdapter updateAdapter;

  public RegionInfoDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter =
        new EntityInsertionAdapter<RegionInfo>(database) {
          @Override
          public String createQuery() {
            // nullif(?, 0) sends an id of 0 as NULL, so a new RegionInfo left with id 0 reaches
            // SQLite with no key of its own. OR ABORT makes a constraint conflict fail the
            // statement with an exception.
            return "INSERT OR ABORT INTO `region_info`(`id`,`imageId`,`regionId`,`color`,`number`) VALUES (nullif(?, 0),?,?,?,?)";
          }

          @Override
          public void bind(SupportSQLiteStatement stmt, RegionInfo value) {
            // Bind positions 1 to 5 follow the column list above. A null imageId, regionId or
            // color is bound as SQL NULL, while id and number are always bound as integers.
            stmt.bindLong(1, value.getId());
            if (value.imageId == null) {
              stmt.bindNull(2);
            } else {
              stmt.bindString(2, value.imageId);
            }
            if (value.regionId == null) {
              stmt.bindNull(3);
            } else {
              stmt.bindString(3, value.regionId);
            }
            if (value.color == null) {
              stmt.bindNull(4);
            } else {
              stmt.bindString(4, value.color);
            }
            stmt.bindLong(5, value.number);
          }
        };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<RegionInfo>(database) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone, so only getId() of each object matters here.
        return "DELETE FROM `region_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RegionInfo value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<RegionInfo>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if the new values clash with a uniqueness rule on another row,
        // that row is removed and this update goes ahead instead of failing.
        return "UPDATE OR REPLACE `region_info` SET `id` = ?,`imageId` = ?,`regionId` = ?,`color` = ?,`number` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RegionInfo value) {
        stmt.bindLong(1, value.getId());
        if (value.imageId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.imageId);
        }
        if (value.regionId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.regionId);
        }
        if (value.color == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.color);
        }
        stmt.bindLong(5, value.number);
        // The id is bound twice: at 1 as the value to set, and at 6 to pick the row. An update
        // therefore never moves a row to a new key.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public void insert(RegionInfo... arg0) {
    // If any element of the batch throws, setTransactionSuccessful is skipped and endTransaction
    // rolls back all earlier rows, so the batch is all or nothing.
    database.beginTransaction();
    try {
      insertionAdapter.insert(arg0);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(RegionInfo... arg0) {
    database.beginTransaction();
    try {
      // handleMultiple runs the delete once per element. An element whose id matches no row is
      // passed over without error.
      deletionAdapter.handleMultiple(arg0);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int update(RegionInfo... arg0) {
    int _total = 0;
    database.beginTransaction();
    try {
      // The count is the number of rows changed, summed over the elements. For example, three
      // objects where one id is absent give 2.
      _total += updateAdapter.handleMultiple(arg0);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<RegionInfo> findByImageId(String imageId) {
    final String _sql = "SELECT * FROM region_info where imageId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null imageId is bound as NULL. Under SQL rules "imageId = NULL" is never true, so the
    // result is an empty list, not all rows.
    if (imageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, imageId);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      // Columns are located by name, so column order in the table does not matter. A missing
      // column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfImageId = _cursor.getColumnIndexOrThrow("imageId");
      final int _cursorIndexOfRegionId = _cursor.getColumnIndexOrThrow("regionId");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("number");
      // Sized from the row count. With no ORDER BY, rows come back in whatever order SQLite gives
      // them.
      final List<RegionInfo> _result = new ArrayList<RegionInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RegionInfo _item;
        _item = new RegionInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpImageId;
        _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        _item.imageId = _tmpImageId;
        final String _tmpRegionId;
        _tmpRegionId = _cursor.getString(_cursorIndexOfRegionId);
        _item.regionId = _tmpRegionId;
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _item.color = _tmpColor;
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        _item.number = _tmpNumber;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the pooled query object for reuse; it must not be touched after this.
      _statement.release();
    }
  }

  @Override
  public RegionInfo findByImageAndNumber(String imageId, int number) {
    final String _sql = "SELECT * FROM region_info where imageId=? and number=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (imageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, imageId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, number);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfImageId = _cursor.getColumnIndexOrThrow("imageId");
      final int _cursorIndexOfRegionId = _cursor.getColumnIndexOrThrow("regionId");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("number");
      final RegionInfo _result;
      // Only the first matching row is read. If several rows share the same imageId and number,
      // which one is returned is not fixed.
      if(_cursor.moveToFirst()) {
        _result = new RegionInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpImageId;
        _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        _result.imageId = _tmpImageId;
        final String _tmpRegionId;
        _tmpRegionId = _cursor.getString(_cursorIndexOfRegionId);
        _result.regionId = _tmpRegionId;
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _result.color = _tmpColor;
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        _result.number = _tmpNumber;
      } else {
        // No match gives null rather than an exception, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
