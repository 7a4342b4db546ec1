/*
 * Stores and reads body-state records in table_dp_body_state_record through Room. The constructor
 * builds three statement adapters over one shared RoomDatabase: a replacing insert for single
 * records, an aborting insert for lists, and a delete keyed by createTime. Each write method wraps
 * its adapter call in a transaction. The two queries map every cursor row back to an entity. List
 * columns are written with GsonUtils.toJson and decoded on read with StringListConverter.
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

import com.ralredex.dietplan.repository.room.dao.BodyStateRecordDietPlanDao;
import com.ralredex.dietplan.repository.room.entity.BodyStateRecordDietPlanTable;

import java.util.ArrayList;
import java.util.List;

import util.kit.GsonUtils;

@SuppressWarnings("unchecked")
public final class BodyStateRecordDietPlanDaoImpl implements BodyStateRecordDietPlanDao {
  /**
   * Database that every adapter and query runs against; it also supplies the transaction calls.
   */
  public final RoomDatabase __db;

  /**
   * Used by the single-record insert; on a constraint conflict the existing row is replaced.
   */
  public final EntityInsertionAdapter __insertionAdapterOfBodyStateRecordDietPlanTable;

  /**
   * Used by the list insert; on a constraint conflict the statement throws instead of replacing.
   */
  public final EntityInsertionAdapter __insertionAdapterOfBodyStateRecordDietPlanTable_1;

  /**
   * Matches on createTime only, so every row sharing that value is removed, not just one equal in
   * all fields.
   */
  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfBodyStateRecordDietPlanTable;

  public BodyStateRecordDietPlanDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBodyStateRecordDietPlanTable = new EntityInsertionAdapter<BodyStateRecordDietPlanTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `table_dp_body_state_record`(`bodyState`,`createDate`,`createTime`,`feelState`,`otherBodyState`,`photos`) VALUES (?,?,?,?,?,?)";
      }

      // Binds the six columns in the order of the INSERT column list, from bodyState at 1 to
      // photos at 6; nullable values go through bindNull so those columns hold SQL NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, BodyStateRecordDietPlanTable value) {
        String _tmp;
        // The bodyState list is saved as JSON text; a NULL column written here reads back as an
        // empty list, not null.
        _tmp = GsonUtils.toJson(value.getBodyState());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreateDate());
        }
        // createTime and feelState are primitives, so they are bound with no null check; feelState
        // widens from int to long.
        stmt.bindLong(3, value.getCreateTime());
        stmt.bindLong(4, value.getFeelState());
        if (value.getOtherBodyState() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOtherBodyState());
        }
        String _tmp_1;
        _tmp_1 = GsonUtils.toJson(value.getPhotos());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
      }
    };
    // Binds the same way as the adapter above; only the conflict clause in the SQL differs.
    this.__insertionAdapterOfBodyStateRecordDietPlanTable_1 = new EntityInsertionAdapter<BodyStateRecordDietPlanTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `table_dp_body_state_record`(`bodyState`,`createDate`,`createTime`,`feelState`,`otherBodyState`,`photos`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BodyStateRecordDietPlanTable value) {
        String _tmp;
        _tmp = GsonUtils.toJson(value.getBodyState());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreateDate());
        }
        stmt.bindLong(3, value.getCreateTime());
        stmt.bindLong(4, value.getFeelState());
        if (value.getOtherBodyState() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOtherBodyState());
        }
        String _tmp_1;
        _tmp_1 = GsonUtils.toJson(value.getPhotos());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfBodyStateRecordDietPlanTable = new EntityDeletionOrUpdateAdapter<BodyStateRecordDietPlanTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `table_dp_body_state_record` WHERE `createTime` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BodyStateRecordDietPlanTable value) {
        stmt.bindLong(1, value.getCreateTime());
      }
    };
  }

  /**
   * setTransactionSuccessful is reached only after the insert succeeds, so an exception skips it
   * and endTransaction in finally rolls the write back.
   */
  @Override
  public void insert(BodyStateRecordDietPlanTable bodyStateRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBodyStateRecordDietPlanTable.insert(bodyStateRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All records go in one transaction with INSERT OR ABORT. If any row breaks a constraint, the
   * exception skips the commit flag and the whole batch is rolled back, so either every record is
   * written or none. An empty list writes nothing.
   */
  @Override
  public void insert(ArrayList<BodyStateRecordDietPlanTable> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBodyStateRecordDietPlanTable_1.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes rows whose createTime equals the argument's createTime; the record's other fields are
   * ignored.
   */
  @Override
  public void delete(BodyStateRecordDietPlanTable bodyStateRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBodyStateRecordDietPlanTable.handle(bodyStateRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the records whose createDate equals date, oldest createTime first, or an empty list
   * when none match.
   */
  @Override
  public List<BodyStateRecordDietPlanTable> findDay(String date) {
    final String _sql = "SELECT * FROM table_dp_body_state_record where createDate = ? order by createTime asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date binds NULL, and createDate = NULL is never true in SQL, so the result is then
    // empty rather than the rows with no date.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws here.
      final int _cursorIndexOfBodyState = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyState");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfFeelState = CursorUtil.getColumnIndexOrThrow(_cursor, "feelState");
      final int _cursorIndexOfOtherBodyState = CursorUtil.getColumnIndexOrThrow(_cursor, "otherBodyState");
      final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
      final List<BodyStateRecordDietPlanTable> _result = new ArrayList<BodyStateRecordDietPlanTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BodyStateRecordDietPlanTable _item;
        _item = new BodyStateRecordDietPlanTable();
        final ArrayList<String> _tmpBodyState;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfBodyState);
        // NULL, empty or "null" text becomes an empty list, and a value that makes parsing throw
        // is printed and also becomes empty.
        _tmpBodyState = StringListConverter.toStringList(_tmp);
        _item.setBodyState(_tmpBodyState);
        final String _tmpCreateDate;
        _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        _item.setCreateDate(_tmpCreateDate);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final int _tmpFeelState;
        _tmpFeelState = _cursor.getInt(_cursorIndexOfFeelState);
        _item.setFeelState(_tmpFeelState);
        final String _tmpOtherBodyState;
        _tmpOtherBodyState = _cursor.getString(_cursorIndexOfOtherBodyState);
        _item.setOtherBodyState(_tmpOtherBodyState);
        final ArrayList<String> _tmpPhotos;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPhotos);
        _tmpPhotos = StringListConverter.toStringList(_tmp_1);
        _item.setPhotos(_tmpPhotos);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping a row throws, so the cursor is closed and the pooled query is
      // released either way.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one row per distinct createDate, ordered by createTime ascending, so it lists recorded
   * days rather than all records.
   */
  @Override
  public List<BodyStateRecordDietPlanTable> findAll() {
    // With GROUP BY and no aggregate, SQLite fills the other columns of each group from one of its
    // rows, so which record stands for a day is not fixed here.
    final String _sql = "SELECT * FROM table_dp_body_state_record group by createDate order by createTime asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfBodyState = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyState");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfFeelState = CursorUtil.getColumnIndexOrThrow(_cursor, "feelState");
      final int _cursorIndexOfOtherBodyState = CursorUtil.getColumnIndexOrThrow(_cursor, "otherBodyState");
      final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
      final List<BodyStateRecordDietPlanTable> _result = new ArrayList<BodyStateRecordDietPlanTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BodyStateRecordDietPlanTable _item;
        _item = new BodyStateRecordDietPlanTable();
        final ArrayList<String> _tmpBodyState;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfBodyState);
        _tmpBodyState = StringListConverter.toStringList(_tmp);
        _item.setBodyState(_tmpBodyState);
        final String _tmpCreateDate;
        _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        _item.setCreateDate(_tmpCreateDate);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final int _tmpFeelState;
        _tmpFeelState = _cursor.getInt(_cursorIndexOfFeelState);
        _item.setFeelState(_tmpFeelState);
        final String _tmpOtherBodyState;
        _tmpOtherBodyState = _cursor.getString(_cursorIndexOfOtherBodyState);
        _item.setOtherBodyState(_tmpOtherBodyState);
        final ArrayList<String> _tmpPhotos;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPhotos);
        _tmpPhotos = StringListConverter.toStringList(_tmp_1);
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
