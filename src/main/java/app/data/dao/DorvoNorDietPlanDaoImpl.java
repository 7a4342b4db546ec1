/*
 * Persists diet records in table_dp_record_diet through Room; each record has text content, a
 * createDate, a createTime and a photo list. Three adapters built in the constructor share one
 * RoomDatabase. Single inserts replace on conflict, list inserts abort on conflict, and deletes
 * match createTime. Each write runs in its own transaction. Queries rebuild entities from cursor
 * rows, turning the photos JSON back into a list with StringListConverter.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.converter.StringListConverter;

import com.ralredex.dietplan.repository.room.dao.DorvoNorDietPlanDao;
import com.ralredex.dietplan.repository.room.entity.DorvoNorTable;

import java.util.ArrayList;
import java.util.List;

import util.kit.GsonUtils;

@SuppressWarnings("unchecked")
public final class DorvoNorDietPlanDaoImpl implements DorvoNorDietPlanDao {
  /**
   * Shared by all adapters and queries; its beginTransaction and endTransaction calls bracket each
   * write.
   */
  public final RoomDatabase __db;

  /**
   * Single-record insert; a row that collides with an existing one overwrites it.
   */
  public final EntityInsertionAdapter __insertionAdapterOfDorvoNorTable;

  /**
   * List insert; a collision throws, and inside the transaction that insert(list) opens this
   * cancels the whole batch.
   */
  public final EntityInsertionAdapter __insertionAdapterOfDorvoNorTable_1;

  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfDorvoNorTable;

  public DorvoNorDietPlanDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDorvoNorTable = new EntityInsertionAdapter<DorvoNorTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `table_dp_record_diet`(`content`,`createDate`,`createTime`,`photos`) VALUES (?,?,?,?)";
      }

      // Positions 1 to 4 follow the SQL column list. Content and createDate go in as text or NULL,
      // and createTime as a long. Photos go in as JSON from GsonUtils.toJson, or NULL when that
      // returns null.
      @Override
      public void bind(SupportSQLiteStatement stmt, DorvoNorTable value) {
        if (value.getContent() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContent());
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreateDate());
        }
        stmt.bindLong(3, value.getCreateTime());
        final String _tmp;
        _tmp = GsonUtils.toJson(value.getPhotos());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    // Binds exactly like the replacing adapter; keep the two bind bodies in step if a column is
    // added.
    this.__insertionAdapterOfDorvoNorTable_1 = new EntityInsertionAdapter<DorvoNorTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `table_dp_record_diet`(`content`,`createDate`,`createTime`,`photos`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DorvoNorTable value) {
        if (value.getContent() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContent());
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreateDate());
        }
        stmt.bindLong(3, value.getCreateTime());
        final String _tmp;
        _tmp = GsonUtils.toJson(value.getPhotos());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__deletionAdapterOfDorvoNorTable = new EntityDeletionOrUpdateAdapter<DorvoNorTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `table_dp_record_diet` WHERE `createTime` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DorvoNorTable value) {
        // Only createTime is bound because it is the sole condition in the DELETE.
        stmt.bindLong(1, value.getCreateTime());
      }
    };
  }

  /**
   * The commit flag is set after the insert, so a thrown exception leaves it unset and
   * endTransaction discards the change.
   */
  @Override
  public void insert(DorvoNorTable dorvoNor) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDorvoNorTable.insert(dorvoNor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the aborting adapter. With two records where the second conflicts, the first is rolled
   * back too and nothing is saved.
   */
  @Override
  public void insert(ArrayList<DorvoNorTable> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDorvoNorTable_1.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Every row carrying this record's createTime is deleted; the argument's content, date and
   * photos play no part.
   */
  @Override
  public void delete(DorvoNorTable dorvoNor) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDorvoNorTable.handle(dorvoNor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the rows for one day in createTime order. A date matching nothing gives an empty list,
   * and so does a null date, since comparing with NULL is never true.
   */
  @Override
  public List<DorvoNorTable> findDay(String date) {
    final String _sql = "SELECT * FROM table_dp_record_diet where createDate = ? order by createTime asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Indices are fetched once by column name; getColumnIndexOrThrow fails fast if the table
      // lacks a column.
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
      final List<DorvoNorTable> _result = new ArrayList<DorvoNorTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DorvoNorTable _item;
        _item = new DorvoNorTable();
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final String _tmpCreateDate;
        _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        _item.setCreateDate(_tmpCreateDate);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final ArrayList<String> _tmpPhotos;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfPhotos);
        // NULL, empty text or the text "null" here gives an empty photo list; null comes back only
        // if the parser itself returns null.
        _tmpPhotos = StringListConverter.toStringList(_tmp);
        _item.setPhotos(_tmpPhotos);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup sits in finally, so the cursor closes and the query returns to Room's pool on
      // success and on failure.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Groups by createDate, giving one entry per recorded day sorted by createTime. SQLite chooses
   * which row of each day supplies the other columns, and it is not necessarily the earliest.
   */
  @Override
  public List<DorvoNorTable> findAll() {
    final String _sql = "SELECT * FROM table_dp_record_diet group by createDate order by createTime asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
      final List<DorvoNorTable> _result = new ArrayList<DorvoNorTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DorvoNorTable _item;
        _item = new DorvoNorTable();
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final String _tmpCreateDate;
        _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        _item.setCreateDate(_tmpCreateDate);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final ArrayList<String> _tmpPhotos;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfPhotos);
        _tmpPhotos = StringListConverter.toStringList(_tmp);
        _item.setPhotos(_tmpPhotos);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
