/*
 * Stores, updates and reads weight records in the Room table table_dp_record_weight, and adds
 * three read-only summaries of table_dp_diet_lan_record. The constructor builds, once and against
 * the single RoomDatabase in __db, an insert adapter, a delete adapter, an update adapter and a
 * shared delete-all statement. Each write wraps its adapter call in begin, mark-successful and
 * end, so a throw rolls the change back. Reads come in two kinds. Blocking methods run the query
 * on the calling thread and release the pooled RoomSQLiteQuery in finally. Reactive methods
 * (RxJava Observable or Single, or LiveData) keep that query object, re-run the same
 * cursor-to-object mapping on each evaluation, and release it only when their Callable is
 * finalized.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ui.anim.progress.LabelHolder;

import com.ralredex.dietplan.repository.data.WeekWeightData;
import com.ralredex.dietplan.repository.room.dao.WeightRecordDietPlanDao;
import com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.internal.operators.single.SingleFromCallable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All fields are final and assigned once in the constructor, and no method stores per-call state
 * in them, so one instance serves every caller; each method reaches SQLite only through __db.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WeightRecordDietPlanDaoImpl implements WeightRecordDietPlanDao {
  // The database that every adapter, shared statement and query here runs against; it also
  // provides the transaction calls and the invalidation tracker behind the LiveData methods.
  public final RoomDatabase __db;

  // Used by both addWeight and addWeight1; one entity is bound per insert call, with columns in
  // the fixed order given by createQuery below.
  public final EntityInsertionAdapter<WeightRecordDietPlanTable> __insertionAdapterOfWeightRecordDietPlanTable;

  // Used only by deleteWeight; it matches on weightId alone, so every other field of the entity
  // passed in is ignored.
  public final EntityDeletionOrUpdateAdapter<WeightRecordDietPlanTable> __deletionAdapterOfWeightRecordDietPlanTable;

  // Used only by updateWeight; it overwrites all ten columns of the row whose weightId equals the
  // entity's.
  public final EntityDeletionOrUpdateAdapter<WeightRecordDietPlanTable> __updateAdapterOfWeightRecordDietPlanTable;

  // Reusable no-argument DELETE for deleteAll; each acquire must be paired with a release, which
  // deleteAll does in its finally block.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only stores the database and builds the four write helpers as anonymous subclasses; the
  // constructor itself runs no SQL.
  public WeightRecordDietPlanDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWeightRecordDietPlanTable = new EntityInsertionAdapter<WeightRecordDietPlanTable>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a new row that clashes with an existing one on a unique or
        // primary-key constraint replaces it instead of failing, so re-adding an entity with an
        // existing weightId overwrites that record. The last placeholder is wrapped in nullif, so
        // a weightId of 0 reaches SQLite as NULL, while any other id is written as given.
        return "INSERT OR REPLACE INTO `table_dp_record_weight`(`dataTime`,`day`,`day_of_time`,`data_day`,`diffWeight`,`moveAgv`,`synData`,`time`,`weight`,`weightId`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WeightRecordDietPlanTable value) {
        stmt.bindLong(1, value.getDataTime());
        // Each nullable field gets a null branch because the bind calls for strings and doubles
        // take actual values; a null field is written as SQL NULL instead.
        if (value.getDay() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDay());
        }
        if (value.getDay_of_time() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDay_of_time());
        }
        if (value.getData_day() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getData_day());
        }
        if (value.getDiffWeight() == null) {
          stmt.bindNull(5);
        } else {
          // diffWeight is bound as a double, but the readers below fetch it with getFloat, so
          // stored values come back at float precision.
          stmt.bindDouble(5, value.getDiffWeight());
        }
        if (value.getMoveAgv() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getMoveAgv());
        }
        // synData is a three-state Boolean stored as an integer: true becomes 1, false becomes 0
        // and null stays NULL, which the readers below decode in reverse.
        final Integer _tmp;
        if (value.getSynData() == null) {
          _tmp = null;
        } else {
          _tmp = value.getSynData() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          // The boxed Integer is unboxed here only after the null check above, so a null synData
          // never reaches bindLong.
          stmt.bindLong(7, _tmp);
        }
        if (value.getTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTime());
        }
        // weight and weightId take no null branch, matching the primitive float and int that the
        // readers pass back to setWeight and setWeightId.
        stmt.bindDouble(9, value.getWeight());
        // This value goes through nullif in the SQL, so 0 is the one id that is not stored as
        // written; every non-zero id is kept as given.
        stmt.bindLong(10, value.getWeightId());
      }
    };
    this.__deletionAdapterOfWeightRecordDietPlanTable = new EntityDeletionOrUpdateAdapter<WeightRecordDietPlanTable>(__db) {
      @Override
      public String createQuery() {
        // Removes the rows whose weightId equals the bound id; when none match, nothing changes
        // and no error is raised.
        return "DELETE FROM `table_dp_record_weight` WHERE `weightId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WeightRecordDietPlanTable value) {
        // Only the id is bound, so an entity that carries just the right weightId is enough to
        // delete a row.
        stmt.bindLong(1, value.getWeightId());
      }
    };
    this.__updateAdapterOfWeightRecordDietPlanTable = new EntityDeletionOrUpdateAdapter<WeightRecordDietPlanTable>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation abort this statement with an exception;
        // updateWeight then ends its transaction without marking it successful, so nothing is
        // kept. The key appears twice, once in SET and once in WHERE.
        return "UPDATE OR ABORT `table_dp_record_weight` SET `dataTime` = ?,`day` = ?,`day_of_time` = ?,`data_day` = ?,`diffWeight` = ?,`moveAgv` = ?,`synData` = ?,`time` = ?,`weight` = ?,`weightId` = ? WHERE `weightId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WeightRecordDietPlanTable value) {
        // Positions 1 to 10 follow the same column order as the insert binder, so both binders
        // must change together if a column is added or moved.
        stmt.bindLong(1, value.getDataTime());
        if (value.getDay() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDay());
        }
        if (value.getDay_of_time() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDay_of_time());
        }
        if (value.getData_day() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getData_day());
        }
        if (value.getDiffWeight() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getDiffWeight());
        }
        if (value.getMoveAgv() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getMoveAgv());
        }
        final Integer _tmp;
        if (value.getSynData() == null) {
          _tmp = null;
        } else {
          // Same three-state encoding as the insert path: true is 1, false is 0 and null is NULL.
          _tmp = value.getSynData() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTime());
        }
        stmt.bindDouble(9, value.getWeight());
        // Positions 10 and 11 both take the entity's own weightId, so SET writes back the same key
        // while WHERE finds the row. With id 7, the row whose weightId is 7 is rewritten and keeps
        // id 7.
        stmt.bindLong(10, value.getWeightId());
        stmt.bindLong(11, value.getWeightId());
      }
    };
    // A shared statement emptying table_dp_record_weight; it takes no arguments, so one compiled
    // instance can be reused across calls.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every weight record is removed; table_dp_diet_lan_record, which the
        // last three methods read, is not touched.
        final String _query = "DELETE FROM table_dp_record_weight ";
        return _query;
      }
    };
  }

  // Returns a cold Completable: nothing is written until it is subscribed, and the insert runs on
  // whatever thread the subscriber's scheduler provides.
  @Override
  public Completable addWeight(final WeightRecordDietPlanTable table) {
    // Each subscription runs call() again, so subscribing twice inserts twice; with weightId 0
    // that gives two rows, and with a set id the second insert replaces the first.
    return new CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped, endTransaction in finally rolls
        // the insert back, and the exception reaches the subscriber through onError.
        __db.beginTransaction();
        try {
          __insertionAdapterOfWeightRecordDietPlanTable.insert(table);
          __db.setTransactionSuccessful();
          // A Callable<Void> has to return something; returning null lets the Completable finish
          // with onComplete.
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking form of addWeight: the insert runs at once on the calling thread, and any exception
  // is thrown straight to the caller after the rollback.
  @Override
  public void addWeight1(final WeightRecordDietPlanTable table) {
    // Room's check against calling this blocking write from inside a suspending transaction; it
    // runs before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWeightRecordDietPlanTable.insert(table);
      // Marking success before endTransaction is what makes the insert permanent; if this line is
      // not reached, the work is discarded when the transaction ends.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Cold Completable that deletes by weightId when subscribed; like addWeight, every subscription
  // repeats the delete.
  @Override
  public Completable deleteWeight(final WeightRecordDietPlanTable table) {
    return new CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows deleted, which is not used, so deleting an id that
          // is absent completes normally instead of signalling an error.
          __deletionAdapterOfWeightRecordDietPlanTable.handle(table);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // endTransaction sits in finally so the transaction is closed on every path, committing
          // only if the success mark above was set.
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking update on the calling thread; exceptions from the statement propagate to the caller
  // after the transaction is rolled back.
  @Override
  public void updateWeight(final WeightRecordDietPlanTable table) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A weightId that matches no row updates nothing and raises nothing; unlike the insert
      // adapter, this path never creates a row.
      __updateAdapterOfWeightRecordDietPlanTable.handle(table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking delete of every weight record, run as one transaction on the calling thread.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released after it ends, so an
    // exception from the delete still returns it to the shared pool.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed; the count is ignored, so calling
      // this on an empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and also in finally, so even a failing delete returns
      // the statement for the next call to reuse.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Emits the record with the smallest dataTime, and emits again each time table_dp_record_weight
  // changes while subscribed.
  @Override
  public Observable<WeightRecordDietPlanTable> getFirstWeight() {
    // Ascending order with limit 1 picks the oldest record by dataTime; records sharing the same
    // dataTime have no defined order among them.
    final String _sql = "select * from table_dp_record_weight order by dataTime asc limit 1";
    // The pooled query is acquired once per call to getFirstWeight and reused by every re-run of
    // call(); the 0 is its argument count.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag runs each query outside a transaction; the table array names what Room
    // watches, and each change to that table runs call() again.
    return  RxRoom.createObservable(__db, false, new String[]{"table_dp_record_weight"}, new Callable<WeightRecordDietPlanTable>() {
      @Override
      public WeightRecordDietPlanTable call() throws Exception {
        // The cursor is opened fresh on every run and closed in finally, whether the mapping below
        // succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are looked up by name once per run, so the mapping does not depend on the
          // column order produced by select *; a missing column throws instead of reading the
          // wrong field.
          final int _cursorIndexOfDataTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dataTime");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfDayOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "day_of_time");
          final int _cursorIndexOfDataDay = CursorUtil.getColumnIndexOrThrow(_cursor, "data_day");
          final int _cursorIndexOfDiffWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "diffWeight");
          final int _cursorIndexOfMoveAgv = CursorUtil.getColumnIndexOrThrow(_cursor, "moveAgv");
          final int _cursorIndexOfSynData = CursorUtil.getColumnIndexOrThrow(_cursor, "synData");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfWeightId = CursorUtil.getColumnIndexOrThrow(_cursor, "weightId");
          final WeightRecordDietPlanTable _result;
          // On an empty table moveToFirst is false and the result is null; RxRoom's observable
          // drops a null result rather than emitting it, so subscribers see nothing until a record
          // exists.
          if(_cursor.moveToFirst()) {
            _result = new WeightRecordDietPlanTable();
            final long _tmpDataTime;
            _tmpDataTime = _cursor.getLong(_cursorIndexOfDataTime);
            _result.setDataTime(_tmpDataTime);
            final String _tmpDay;
            _tmpDay = _cursor.getString(_cursorIndexOfDay);
            _result.setDay(_tmpDay);
            final String _tmpDay_of_time;
            _tmpDay_of_time = _cursor.getString(_cursorIndexOfDayOfTime);
            _result.setDay_of_time(_tmpDay_of_time);
            final String _tmpData_day;
            _tmpData_day = _cursor.getString(_cursorIndexOfDataDay);
            _result.setData_day(_tmpData_day);
            final Float _tmpDiffWeight;
            // isNull is checked before getFloat because getFloat cannot return null; without it a
            // NULL diffWeight would come back as a number instead of null.
            if (_cursor.isNull(_cursorIndexOfDiffWeight)) {
              _tmpDiffWeight = null;
            } else {
              _tmpDiffWeight = _cursor.getFloat(_cursorIndexOfDiffWeight);
            }
            _result.setDiffWeight(_tmpDiffWeight);
            final Float _tmpMoveAgv;
            if (_cursor.isNull(_cursorIndexOfMoveAgv)) {
              _tmpMoveAgv = null;
            } else {
              _tmpMoveAgv = _cursor.getFloat(_cursorIndexOfMoveAgv);
            }
            _result.setMoveAgv(_tmpMoveAgv);
            final Boolean _tmpSynData;
            final Integer _tmp;
            // synData is decoded in two steps: NULL stays null, and any non-zero integer becomes
            // true, so a stored 2 would also read as true.
            if (_cursor.isNull(_cursorIndexOfSynData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSynData);
            }
            if (_tmp == null) {
              _tmpSynData = null;
            } else {
              _tmpSynData = _tmp != 0;
            }
            _result.setSynData(_tmpSynData);
            final String _tmpTime;
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
            _result.setTime(_tmpTime);
            final float _tmpWeight;
            _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
            _result.setWeight(_tmpWeight);
            final int _tmpWeightId;
            // weight and weightId are read with primitive getters and no null check, matching the
            // way the binders always write them.
            _tmpWeightId = _cursor.getInt(_cursorIndexOfWeightId);
            _result.setWeightId(_tmpWeightId);
          } else {
            _result = null;
          }
          // The Callable returns one fully filled entity or null; it keeps no reference to the
          // cursor once it returns.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Runs when the Callable is garbage-collected; because every re-run of call() reuses
      // _statement, the pooled query can only be returned once the observable itself is gone.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking form of getFirstWeight: one query on the calling thread, returning the oldest record
  // by dataTime, or null on an empty table.
  @Override
  public WeightRecordDietPlanTable getFirstWeight1() {
    final String _sql = "select * from table_dp_record_weight order by dataTime asc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's guard against running this blocking read from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The query runs at once on the caller's thread; nothing here observes later changes to the
    // table.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfDataTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dataTime");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfDayOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "day_of_time");
      final int _cursorIndexOfDataDay = CursorUtil.getColumnIndexOrThrow(_cursor, "data_day");
      final int _cursorIndexOfDiffWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "diffWeight");
      final int _cursorIndexOfMoveAgv = CursorUtil.getColumnIndexOrThrow(_cursor, "moveAgv");
      final int _cursorIndexOfSynData = CursorUtil.getColumnIndexOrThrow(_cursor, "synData");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfWeightId = CursorUtil.getColumnIndexOrThrow(_cursor, "weightId");
      final WeightRecordDietPlanTable _result;
      if(_cursor.moveToFirst()) {
        _result = new WeightRecordDietPlanTable();
        final long _tmpDataTime;
        _tmpDataTime = _cursor.getLong(_cursorIndexOfDataTime);
        _result.setDataTime(_tmpDataTime);
        final String _tmpDay;
        _tmpDay = _cursor.getString(_cursorIndexOfDay);
        _result.setDay(_tmpDay);
        final String _tmpDay_of_time;
        _tmpDay_of_time = _cursor.getString(_cursorIndexOfDayOfTime);
        _result.setDay_of_time(_tmpDay_of_time);
        final String _tmpData_day;
        _tmpData_day = _cursor.getString(_cursorIndexOfDataDay);
        _result.setData_day(_tmpData_day);
        final Float _tmpDiffWeight;
        if (_cursor.isNull(_cursorIndexOfDiffWeight)) {
          _tmpDiffWeight = null;
        } else {
          _tmpDiffWeight = _cursor.getFloat(_cursorIndexOfDiffWeight);
        }
        _result.setDiffWeight(_tmpDiffWeight);
        final Float _tmpMoveAgv;
        if (_cursor.isNull(_cursorIndexOfMoveAgv)) {
          _tmpMoveAgv = null;
        } else {
          _tmpMoveAgv = _cursor.getFloat(_cursorIndexOfMoveAgv);
        }
        _result.setMoveAgv(_tmpMoveAgv);
        final Boolean _tmpSynData;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSynData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSynData);
        }
        if (_tmp == null) {
          _tmpSynData = null;
        } else {
          _tmpSynData = _tmp != 0;
        }
        _result.setSynData(_tmpSynData);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _result.setTime(_tmpTime);
        final float _tmpWeight;
        _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
        _result.setWeight(_tmpWeight);
        final int _tmpWeightId;
        _tmpWeightId = _cursor.getInt(_cursorIndexOfWeightId);
        _result.setWeightId(_tmpWeightId);
      } else {
        // An empty table gives null rather than an exception, so callers have to check for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the pooled query are released here since, unlike the reactive
      // versions, nothing runs this query again.
      _statement.release();
    }
  }

  // Emits the newest record by dataTime and emits again after each change to the weight table.
  @Override
  public Observable<WeightRecordDietPlanTable> getCurrentWeight() {
    // Descending order with limit 1 mirrors getFirstWeight: of records at dataTime 100, 200 and
    // 300, the one at 300 is emitted.
    final String _sql = "select * from table_dp_record_weight order by dataTime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return  RxRoom.createObservable(__db, false, new String[]{"table_dp_record_weight"}, new Callable<WeightRecordDietPlanTable>() {
      @Override
      public WeightRecordDietPlanTable call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfDataTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dataTime");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfDayOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "day_of_time");
          final int _cursorIndexOfDataDay = CursorUtil.getColumnIndexOrThrow(_cursor, "data_day");
          final int _cursorIndexOfDiffWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "diffWeight");
          final int _cursorIndexOfMoveAgv = CursorUtil.getColumnIndexOrThrow(_cursor, "moveAgv");
          final int _cursorIndexOfSynData = CursorUtil.getColumnIndexOrThrow(_cursor, "synData");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfWeightId = CursorUtil.getColumnIndexOrThrow(_cursor, "weightId");
          final WeightRecordDietPlanTable _result;
          // Same column-by-column decoding as getFirstWeight: diffWeight, moveAgv and synData keep
          // null, strings are copied as read, and dataTime, weight and weightId are read as
          // primitives.
          if(_cursor.moveToFirst()) {
            _result = new WeightRecordDietPlanTable();
            final long _tmpDataTime;
            _tmpDataTime = _cursor.getLong(_cursorIndexOfDataTime);
            _result.setDataTime(_tmpDataTime);
            final String _tmpDay;
            _tmpDay = _cursor.getString(_cursorIndexOfDay);
            _result.setDay(_tmpDay);
            final String _tmpDay_of_time;
            _tmpDay_of_time = _cursor.getString(_cursorIndexOfDayOfTime);
            _result.setDay_of_time(_tmpDay_of_time);
            final String _tmpData_day;
            _tmpData_day = _cursor.getString(_cursorIndexOfDataDay);
            _result.setData_day(_tmpData_day);
            final Float _tmpDiffWeight;
            if (_cursor.isNull(_cursorIndexOfDiffWeight)) {
              _tmpDiffWeight = null;
            } else {
              _tmpDiffWeight = _cursor.getFloat(_cursorIndexOfDiffWeight);
            }
            _result.setDiffWeight(_tmpDiffWeight);
            final Float _tmpMoveAgv;
            if (_cursor.isNull(_cursorIndexOfMoveAgv)) {
              _tmpMoveAgv = null;
            } else {
              _tmpMoveAgv = _cursor.getFloat(_cursorIndexOfMoveAgv);
            }
            _result.setMoveAgv(_tmpMoveAgv);
            final Boolean _tmpSynData;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSynData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSynData);
            }
            if (_tmp == null) {
              _tmpSynData = null;
            } else {
              _tmpSynData = _tmp != 0;
            }
            _result.setSynData(_tmpSynData);
            final String _tmpTime;
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
            _result.setTime(_tmpTime);
            final float _tmpWeight;
            _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
            _result.setWeight(_tmpWeight);
            final int _tmpWeightId;
            _tmpWeightId = _cursor.getInt(_cursorIndexOfWeightId);
            _result.setWeightId(_tmpWeightId);
          } else {
            // No record yet means null here, which the observable does not pass on, so the first
            // emission comes only after a first record is stored.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query once this Callable is collected, and not before, because later
      // table changes re-run call() with the same _statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Same SQL as getCurrentWeight, run once on the calling thread, returning the newest record or
  // null when there are none.
  @Override
  public WeightRecordDietPlanTable getCurrentWeight1() {
    final String _sql = "select * from table_dp_record_weight order by dataTime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's guard against this blocking read being made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfDataTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dataTime");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfDayOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "day_of_time");
      final int _cursorIndexOfDataDay = CursorUtil.getColumnIndexOrThrow(_cursor, "data_day");
      final int _cursorIndexOfDiffWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "diffWeight");
      final int _cursorIndexOfMoveAgv = CursorUtil.getColumnIndexOrThrow(_cursor, "moveAgv");
      final int _cursorIndexOfSynData = CursorUtil.getColumnIndexOrThrow(_cursor, "synData");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfWeightId = CursorUtil.getColumnIndexOrThrow(_cursor, "weightId");
      final WeightRecordDietPlanTable _result;
      if(_cursor.moveToFirst()) {
        _result = new WeightRecordDietPlanTable();
        final long _tmpDataTime;
        _tmpDataTime = _cursor.getLong(_cursorIndexOfDataTime);
        _result.setDataTime(_tmpDataTime);
        final String _tmpDay;
        _tmpDay = _cursor.getString(_cursorIndexOfDay);
        _result.setDay(_tmpDay);
        final String _tmpDay_of_time;
        _tmpDay_of_time = _cursor.getString(_cursorIndexOfDayOfTime);
        _result.setDay_of_time(_tmpDay_of_time);
        final String _tmpData_day;
        _tmpData_day = _cursor.getString(_cursorIndexOfDataDay);
        _result.setData_day(_tmpData_day);
        final Float _tmpDiffWeight;
        if (_cursor.isNull(_cursorIndexOfDiffWeight)) {
          _tmpDiffWeight = null;
        } else {
          _tmpDiffWeight = _cursor.getFloat(_cursorIndexOfDiffWeight);
        }
        _result.setDiffWeight(_tmpDiffWeight);
        final Float _tmpMoveAgv;
        if (_cursor.isNull(_cursorIndexOfMoveAgv)) {
          _tmpMoveAgv = null;
        } else {
          _tmpMoveAgv = _cursor.getFloat(_cursorIndexOfMoveAgv);
        }
        _result.setMoveAgv(_tmpMoveAgv);
        final Boolean _tmpSynData;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSynData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSynData);
        }
        if (_tmp == null) {
          _tmpSynData = null;
        } else {
          _tmpSynData = _tmp != 0;
        }
        _result.setSynData(_tmpSynData);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _result.setTime(_tmpTime);
        final float _tmpWeight;
        _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
        _result.setWeight(_tmpWeight);
        final int _tmpWeightId;
        _tmpWeightId = _cursor.getInt(_cursorIndexOfWeightId);
        _result.setWeightId(_tmpWeightId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally together with the cursor, so the pooled query returns even if a column
      // lookup throws.
      _statement.release();
    }
  }

  // LiveData form of the newest-record query: while the LiveData has active observers, Room's
  // invalidation tracker re-runs call() after each change to the weight table and posts the
  // result, null included when the table is empty.
  @Override
  public LiveData<WeightRecordDietPlanTable> getCurrentWeightObs() {
    final String _sql = "select * from table_dp_record_weight order by dataTime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag means each run is not wrapped in a transaction; only table_dp_record_weight
    // is watched.
    return  __db.getInvalidationTracker().createLiveData(new String[]{"table_dp_record_weight"}, false, new Callable<WeightRecordDietPlanTable>() {
      @Override
      public WeightRecordDietPlanTable call() throws Exception {
        // This query runs on a background executor chosen by Room, not on the thread that observes
        // the LiveData.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfDataTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dataTime");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfDayOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "day_of_time");
          final int _cursorIndexOfDataDay = CursorUtil.getColumnIndexOrThrow(_cursor, "data_day");
          final int _cursorIndexOfDiffWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "diffWeight");
          final int _cursorIndexOfMoveAgv = CursorUtil.getColumnIndexOrThrow(_cursor, "moveAgv");
          final int _cursorIndexOfSynData = CursorUtil.getColumnIndexOrThrow(_cursor, "synData");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfWeightId = CursorUtil.getColumnIndexOrThrow(_cursor, "weightId");
          final WeightRecordDietPlanTable _result;
          if(_cursor.moveToFirst()) {
            _result = new WeightRecordDietPlanTable();
            final long _tmpDataTime;
            _tmpDataTime = _cursor.getLong(_cursorIndexOfDataTime);
            _result.setDataTime(_tmpDataTime);
            final String _tmpDay;
            _tmpDay = _cursor.getString(_cursorIndexOfDay);
            _result.setDay(_tmpDay);
            final String _tmpDay_of_time;
            _tmpDay_of_time = _cursor.getString(_cursorIndexOfDayOfTime);
            _result.setDay_of_time(_tmpDay_of_time);
            final String _tmpData_day;
            _tmpData_day = _cursor.getString(_cursorIndexOfDataDay);
            _result.setData_day(_tmpData_day);
            final Float _tmpDiffWeight;
            if (_cursor.isNull(_cursorIndexOfDiffWeight)) {
              _tmpDiffWeight = null;
            } else {
              _tmpDiffWeight = _cursor.getFloat(_cursorIndexOfDiffWeight);
            }
            _result.setDiffWeight(_tmpDiffWeight);
            final Float _tmpMoveAgv;
            if (_cursor.isNull(_cursorIndexOfMoveAgv)) {
              _tmpMoveAgv = null;
            } else {
              _tmpMoveAgv = _cursor.getFloat(_cursorIndexOfMoveAgv);
            }
            _result.setMoveAgv(_tmpMoveAgv);
            final Boolean _tmpSynData;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSynData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSynData);
            }
            if (_tmp == null) {
              _tmpSynData = null;
            } else {
              _tmpSynData = _tmp != 0;
            }
            _result.setSynData(_tmpSynData);
            final String _tmpTime;
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
            _result.setTime(_tmpTime);
            final float _tmpWeight;
            _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
            _result.setWeight(_tmpWeight);
            final int _tmpWeightId;
            _tmpWeightId = _cursor.getInt(_cursorIndexOfWeightId);
            _result.setWeightId(_tmpWeightId);
          } else {
            // Unlike the Observable versions, a null here is posted to observers, so they receive
            // null when the table has no records.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The same pooled query serves every re-run for the lifetime of the LiveData's Callable
        // and is released only at finalization.
        _statement.release();
      }
    });
  }

  // Emits the heaviest record and emits again after each change to the weight table.
  @Override
  public Observable<WeightRecordDietPlanTable> getMaxWeight() {
    // Sorting by weight descending and keeping one row selects the maximum: of weights 68.2, 70.5
    // and 69.0, the 70.5 record is emitted. Records with equal weight have no defined order among
    // them.
    final String _sql = "select * from table_dp_record_weight Order by weight desc  limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return  RxRoom.createObservable(__db, false, new String[]{"table_dp_record_weight"}, new Callable<WeightRecordDietPlanTable>() {
      @Override
      public WeightRecordDietPlanTable call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfDataTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dataTime");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfDayOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "day_of_time");
          final int _cursorIndexOfDataDay = CursorUtil.getColumnIndexOrThrow(_cursor, "data_day");
          final int _cursorIndexOfDiffWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "diffWeight");
          final int _cursorIndexOfMoveAgv = CursorUtil.getColumnIndexOrThrow(_cursor, "moveAgv");
          final int _cursorIndexOfSynData = CursorUtil.getColumnIndexOrThrow(_cursor, "synData");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfWeightId = CursorUtil.getColumnIndexOrThrow(_cursor, "weightId");
          final WeightRecordDietPlanTable _result;
          if(_cursor.moveToFirst()) {
            _result = new WeightRecordDietPlanTable();
            final long _tmpDataTime;
            _tmpDataTime = _cursor.getLong(_cursorIndexOfDataTime);
            _result.setDataTime(_tmpDataTime);
            final String _tmpDay;
            _tmpDay = _cursor.getString(_cursorIndexOfDay);
            _result.setDay(_tmpDay);
            final String _tmpDay_of_time;
            _tmpDay_of_time = _cursor.getString(_cursorIndexOfDayOfTime);
            _result.setDay_of_time(_tmpDay_of_time);
            final String _tmpData_day;
            _tmpData_day = _cursor.getString(_cursorIndexOfDataDay);
            _result.setData_day(_tmpData_day);
            final Float _tmpDiffWeight;
            if (_cursor.isNull(_cursorIndexOfDiffWeight)) {
              _tmpDiffWeight = null;
            } else {
              _tmpDiffWeight = _cursor.getFloat(_cursorIndexOfDiffWeight);
            }
            _result.setDiffWeight(_tmpDiffWeight);
            final Float _tmpMoveAgv;
            if (_cursor.isNull(_cursorIndexOfMoveAgv)) {
              _tmpMoveAgv = null;
            } else {
              _tmpMoveAgv = _cursor.getFloat(_cursorIndexOfMoveAgv);
            }
            _result.setMoveAgv(_tmpMoveAgv);
            final Boolean _tmpSynData;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSynData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSynData);
            }
            if (_tmp == null) {
              _tmpSynData = null;
            } else {
              _tmpSynData = _tmp != 0;
            }
            _result.setSynData(_tmpSynData);
            final String _tmpTime;
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
            _result.setTime(_tmpTime);
            final float _tmpWeight;
            // weight is read with getFloat, so a value stored as a double comes back rounded to
            // float, the same precision the rest of this class works in.
            _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
            _result.setWeight(_tmpWeight);
            final int _tmpWeightId;
            _tmpWeightId = _cursor.getInt(_cursorIndexOfWeightId);
            _result.setWeightId(_tmpWeightId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the lightest record and emits again after each change to the weight table.
  @Override
  public Observable<WeightRecordDietPlanTable> getMinWeight() {
    // ORDER BY with no direction is ascending, so limit 1 keeps the lowest weight: with weights
    // 68.2, 70.5 and 69.0, the 68.2 record is emitted.
    final String _sql = "select * from table_dp_record_weight Order by weight limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return  RxRoom.createObservable(__db, false, new String[]{"table_dp_record_weight"}, new Callable<WeightRecordDietPlanTable>() {
      @Override
      public WeightRecordDietPlanTable call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfDataTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dataTime");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfDayOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "day_of_time");
          final int _cursorIndexOfDataDay = CursorUtil.getColumnIndexOrThrow(_cursor, "data_day");
          final int _cursorIndexOfDiffWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "diffWeight");
          final int _cursorIndexOfMoveAgv = CursorUtil.getColumnIndexOrThrow(_cursor, "moveAgv");
          final int _cursorIndexOfSynData = CursorUtil.getColumnIndexOrThrow(_cursor, "synData");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfWeightId = CursorUtil.getColumnIndexOrThrow(_cursor, "weightId");
          final WeightRecordDietPlanTable _result;
          if(_cursor.moveToFirst()) {
            _result = new WeightRecordDietPlanTable();
            final long _tmpDataTime;
            _tmpDataTime = _cursor.getLong(_cursorIndexOfDataTime);
            _result.setDataTime(_tmpDataTime);
            final String _tmpDay;
            _tmpDay = _cursor.getString(_cursorIndexOfDay);
            _result.setDay(_tmpDay);
            final String _tmpDay_of_time;
            _tmpDay_of_time = _cursor.getString(_cursorIndexOfDayOfTime);
            _result.setDay_of_time(_tmpDay_of_time);
            final String _tmpData_day;
            _tmpData_day = _cursor.getString(_cursorIndexOfDataDay);
            _result.setData_day(_tmpData_day);
            final Float _tmpDiffWeight;
            if (_cursor.isNull(_cursorIndexOfDiffWeight)) {
              _tmpDiffWeight = null;
            } else {
              _tmpDiffWeight = _cursor.getFloat(_cursorIndexOfDiffWeight);
            }
            _result.setDiffWeight(_tmpDiffWeight);
            final Float _tmpMoveAgv;
            if (_cursor.isNull(_cursorIndexOfMoveAgv)) {
              _tmpMoveAgv = null;
            } else {
              _tmpMoveAgv = _cursor.getFloat(_cursorIndexOfMoveAgv);
            }
            _result.setMoveAgv(_tmpMoveAgv);
            final Boolean _tmpSynData;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSynData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSynData);
            }
            if (_tmp == null) {
              _tmpSynData = null;
            } else {
              _tmpSynData = _tmp != 0;
            }
            _result.setSynData(_tmpSynData);
            final String _tmpTime;
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
            _result.setTime(_tmpTime);
            final float _tmpWeight;
            _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
            _result.setWeight(_tmpWeight);
            final int _tmpWeightId;
            _tmpWeightId = _cursor.getInt(_cursorIndexOfWeightId);
            _result.setWeightId(_tmpWeightId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits every stored record, oldest first, with no grouping or averaging, and re-emits the full
  // list after each change to the weight table.
  @Override
  public Observable<List<WeightRecordDietPlanTable>> getAllDataByDayNotAvg() {
    // No direction on the ORDER BY means ascending dataTime, so index 0 of the list is the oldest
    // record.
    final String _sql = "select * from table_dp_record_weight order by dataTime ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return  RxRoom.createObservable(__db, false, new String[]{"table_dp_record_weight"}, new Callable<List<WeightRecordDietPlanTable>>() {
      @Override
      public List<WeightRecordDietPlanTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfDataTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dataTime");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfDayOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "day_of_time");
          final int _cursorIndexOfDataDay = CursorUtil.getColumnIndexOrThrow(_cursor, "data_day");
          final int _cursorIndexOfDiffWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "diffWeight");
          final int _cursorIndexOfMoveAgv = CursorUtil.getColumnIndexOrThrow(_cursor, "moveAgv");
          final int _cursorIndexOfSynData = CursorUtil.getColumnIndexOrThrow(_cursor, "synData");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfWeightId = CursorUtil.getColumnIndexOrThrow(_cursor, "weightId");
          // The list is presized to the cursor's row count; an empty table gives an empty list,
          // not null, so unlike the single-row queries a value is always emitted.
          final List<WeightRecordDietPlanTable> _result = new ArrayList<WeightRecordDietPlanTable>(_cursor.getCount());
          // The cursor starts before the first row, so the first moveToNext lands on row 0 and the
          // loop stops after the last row.
          while(_cursor.moveToNext()) {
            final WeightRecordDietPlanTable _item;
            _item = new WeightRecordDietPlanTable();
            final long _tmpDataTime;
            _tmpDataTime = _cursor.getLong(_cursorIndexOfDataTime);
            _item.setDataTime(_tmpDataTime);
            final String _tmpDay;
            _tmpDay = _cursor.getString(_cursorIndexOfDay);
            _item.setDay(_tmpDay);
            final String _tmpDay_of_time;
            _tmpDay_of_time = _cursor.getString(_cursorIndexOfDayOfTime);
            _item.setDay_of_time(_tmpDay_of_time);
            final String _tmpData_day;
            _tmpData_day = _cursor.getString(_cursorIndexOfDataDay);
            _item.setData_day(_tmpData_day);
            final Float _tmpDiffWeight;
            if (_cursor.isNull(_cursorIndexOfDiffWeight)) {
              _tmpDiffWeight = null;
            } else {
              _tmpDiffWeight = _cursor.getFloat(_cursorIndexOfDiffWeight);
            }
            _item.setDiffWeight(_tmpDiffWeight);
            final Float _tmpMoveAgv;
            if (_cursor.isNull(_cursorIndexOfMoveAgv)) {
              _tmpMoveAgv = null;
            } else {
              _tmpMoveAgv = _cursor.getFloat(_cursorIndexOfMoveAgv);
            }
            _item.setMoveAgv(_tmpMoveAgv);
            final Boolean _tmpSynData;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSynData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSynData);
            }
            if (_tmp == null) {
              _tmpSynData = null;
            } else {
              _tmpSynData = _tmp != 0;
            }
            _item.setSynData(_tmpSynData);
            final String _tmpTime;
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final float _tmpWeight;
            _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
            _item.setWeight(_tmpWeight);
            final int _tmpWeightId;
            _tmpWeightId = _cursor.getInt(_cursorIndexOfWeightId);
            _item.setWeightId(_tmpWeightId);
            // Each row becomes its own entity, added in cursor order, so the list keeps the SQL's
            // ascending dataTime order.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits one entity per distinct data_day, with weight averaged over that day's records,
  // re-emitting after each change to the weight table.
  @Override
  public Observable<List<WeightRecordDietPlanTable>> getAllDataByDay() {
    // Each min() is taken separately per group, so weightId, data_day, day_of_time and dataTime
    // can come from different records of the same day; only weight is an average. Two records on
    // one day weighing 70.0 and 71.0 give weight 70.5. There is no ORDER BY, so the order of the
    // days is not fixed by the SQL.
    final String _sql = "select  min(weightId) as weightId, avg(weight)  as weight, min(data_day) as data_day ,min(day_of_time) as day_of_time,min(dataTime) as dataTime  ,'true' as synData from table_dp_record_weight group by data_day ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return  RxRoom.createObservable(__db, false, new String[]{"table_dp_record_weight"}, new Callable<List<WeightRecordDietPlanTable>>() {
      @Override
      public List<WeightRecordDietPlanTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Only the six selected columns are looked up; fields such as day, time, diffWeight and
          // moveAgv keep whatever a new WeightRecordDietPlanTable holds.
          final int _cursorIndexOfWeightId = CursorUtil.getColumnIndexOrThrow(_cursor, "weightId");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfDataDay = CursorUtil.getColumnIndexOrThrow(_cursor, "data_day");
          final int _cursorIndexOfDayOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "day_of_time");
          final int _cursorIndexOfDataTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dataTime");
          final int _cursorIndexOfSynData = CursorUtil.getColumnIndexOrThrow(_cursor, "synData");
          // One list entry per group, so the list's length equals the number of distinct data_day
          // values, and it is empty when the table is.
          final List<WeightRecordDietPlanTable> _result = new ArrayList<WeightRecordDietPlanTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WeightRecordDietPlanTable _item;
            _item = new WeightRecordDietPlanTable();
            final int _tmpWeightId;
            _tmpWeightId = _cursor.getInt(_cursorIndexOfWeightId);
            _item.setWeightId(_tmpWeightId);
            final float _tmpWeight;
            // The average is read back with getFloat, so a day averaging 70.25 is returned as the
            // nearest float to that value.
            _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
            _item.setWeight(_tmpWeight);
            final String _tmpData_day;
            _tmpData_day = _cursor.getString(_cursorIndexOfDataDay);
            _item.setData_day(_tmpData_day);
            final String _tmpDay_of_time;
            _tmpDay_of_time = _cursor.getString(_cursorIndexOfDayOfTime);
            _item.setDay_of_time(_tmpDay_of_time);
            final long _tmpDataTime;
            _tmpDataTime = _cursor.getLong(_cursorIndexOfDataTime);
            _item.setDataTime(_tmpDataTime);
            final Boolean _tmpSynData;
            final Integer _tmp;
            // synData here comes from a constant text column that is never NULL, so this branch is
            // not taken for these rows and the value always goes through getInt.
            if (_cursor.isNull(_cursorIndexOfSynData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSynData);
            }
            if (_tmp == null) {
              _tmpSynData = null;
            } else {
              _tmpSynData = _tmp != 0;
            }
            _item.setSynData(_tmpSynData);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Same per-day averaging as getAllDataByDay, limited to a dataTime range and delivered once as a
  // Single instead of being observed.
  @Override
  public Single<List<WeightRecordDietPlanTable>> getAllDataByDay(final long start,
      final long end) {
    // Both bounds are inclusive: with start 1000 and end 2000, records at dataTime 1000 and 2000
    // both count. Groups are sorted by each day's earliest dataTime, because the alias dataTime
    // refers to min(dataTime).
    final String _sql = "select  min(weightId) as weightId, avg(weight)  as weight, min(data_day) as data_day ,min(day_of_time) as day_of_time,min(dataTime) as dataTime  ,'true' as synData from table_dp_record_weight where dataTime>=? and dataTime<=? group by data_day order by dataTime";
    // Two placeholders, so the pooled query is sized for two arguments; both are bound here, once,
    // before anything subscribes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // start fills the lower bound and end the upper; if start is greater than end, no row passes
    // the filter and the list is empty.
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    // The Single runs the query on each subscription and emits the list once; later changes to the
    // table are not seen.
    return new SingleFromCallable<>(new Callable<List<WeightRecordDietPlanTable>>() {
      @Override
      public List<WeightRecordDietPlanTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfWeightId = CursorUtil.getColumnIndexOrThrow(_cursor, "weightId");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfDataDay = CursorUtil.getColumnIndexOrThrow(_cursor, "data_day");
          final int _cursorIndexOfDayOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "day_of_time");
          final int _cursorIndexOfDataTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dataTime");
          final int _cursorIndexOfSynData = CursorUtil.getColumnIndexOrThrow(_cursor, "synData");
          final List<WeightRecordDietPlanTable> _result = new ArrayList<WeightRecordDietPlanTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WeightRecordDietPlanTable _item;
            _item = new WeightRecordDietPlanTable();
            final int _tmpWeightId;
            _tmpWeightId = _cursor.getInt(_cursorIndexOfWeightId);
            _item.setWeightId(_tmpWeightId);
            final float _tmpWeight;
            _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
            _item.setWeight(_tmpWeight);
            final String _tmpData_day;
            _tmpData_day = _cursor.getString(_cursorIndexOfDataDay);
            _item.setData_day(_tmpData_day);
            final String _tmpDay_of_time;
            _tmpDay_of_time = _cursor.getString(_cursorIndexOfDayOfTime);
            _item.setDay_of_time(_tmpDay_of_time);
            final long _tmpDataTime;
            _tmpDataTime = _cursor.getLong(_cursorIndexOfDataTime);
            _item.setDataTime(_tmpDataTime);
            final Boolean _tmpSynData;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSynData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSynData);
            }
            if (_tmp == null) {
              _tmpSynData = null;
            } else {
              _tmpSynData = _tmp != 0;
            }
            _item.setSynData(_tmpSynData);
            _result.add(_item);
          }
          // An empty list, never null, is returned when no record falls in the range, so the
          // Single always succeeds unless the query throws.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query only when this Callable is collected, so the bound start and end remain
      // in place for any resubscription until then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the newest record for each distinct day value (the day column, not data_day),
  // re-emitting after each change to the weight table.
  @Override
  public Observable<List<WeightRecordDietPlanTable>> getAllDataByDay1() {
    // max(dataTime) is the only aggregate, and in SQLite the bare columns weightId, weight, day,
    // time, data_day and day_of_time then come from the row holding that maximum, so each group
    // reports its newest record. Records on one day at dataTime 100 weighing 70.0 and at 300
    // weighing 69.5 yield weight 69.5 with dataTime 300.
    final String _sql = "select  weightId, weight, day,time,data_day ,day_of_time, max(dataTime) as dataTime  ,'true' as synData from table_dp_record_weight group by day";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return  RxRoom.createObservable(__db, false, new String[]{"table_dp_record_weight"}, new Callable<List<WeightRecordDietPlanTable>>() {
      @Override
      public List<WeightRecordDietPlanTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfWeightId = CursorUtil.getColumnIndexOrThrow(_cursor, "weightId");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfDataDay = CursorUtil.getColumnIndexOrThrow(_cursor, "data_day");
          final int _cursorIndexOfDayOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "day_of_time");
          final int _cursorIndexOfDataTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dataTime");
          final int _cursorIndexOfSynData = CursorUtil.getColumnIndexOrThrow(_cursor, "synData");
          // One entry per distinct day value; there is no ORDER BY, so the order of the days is
          // not fixed by the SQL.
          final List<WeightRecordDietPlanTable> _result = new ArrayList<WeightRecordDietPlanTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WeightRecordDietPlanTable _item;
            _item = new WeightRecordDietPlanTable();
            final int _tmpWeightId;
            _tmpWeightId = _cursor.getInt(_cursorIndexOfWeightId);
            _item.setWeightId(_tmpWeightId);
            final float _tmpWeight;
            _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
            _item.setWeight(_tmpWeight);
            final String _tmpDay;
            // day and time are filled here, unlike the other grouped queries, because this one
            // selects them directly.
            _tmpDay = _cursor.getString(_cursorIndexOfDay);
            _item.setDay(_tmpDay);
            final String _tmpTime;
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final String _tmpData_day;
            _tmpData_day = _cursor.getString(_cursorIndexOfDataDay);
            _item.setData_day(_tmpData_day);
            final String _tmpDay_of_time;
            _tmpDay_of_time = _cursor.getString(_cursorIndexOfDayOfTime);
            _item.setDay_of_time(_tmpDay_of_time);
            final long _tmpDataTime;
            _tmpDataTime = _cursor.getLong(_cursorIndexOfDataTime);
            _item.setDataTime(_tmpDataTime);
            final Boolean _tmpSynData;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSynData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSynData);
            }
            if (_tmp == null) {
              _tmpSynData = null;
            } else {
              _tmpSynData = _tmp != 0;
            }
            _item.setSynData(_tmpSynData);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the three most recent records, newest first, re-emitting after each change to the weight
  // table.
  @Override
  public Observable<List<WeightRecordDietPlanTable>> getAllDataByDayNotAvgLimit() {
    // Descending dataTime with limit 3 keeps the latest three; with only two records stored, the
    // list has two entries.
    final String _sql = "select * from table_dp_record_weight order by dataTime desc limit 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return  RxRoom.createObservable(__db, false, new String[]{"table_dp_record_weight"}, new Callable<List<WeightRecordDietPlanTable>>() {
      @Override
      public List<WeightRecordDietPlanTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfDataTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dataTime");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfDayOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "day_of_time");
          final int _cursorIndexOfDataDay = CursorUtil.getColumnIndexOrThrow(_cursor, "data_day");
          final int _cursorIndexOfDiffWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "diffWeight");
          final int _cursorIndexOfMoveAgv = CursorUtil.getColumnIndexOrThrow(_cursor, "moveAgv");
          final int _cursorIndexOfSynData = CursorUtil.getColumnIndexOrThrow(_cursor, "synData");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfWeightId = CursorUtil.getColumnIndexOrThrow(_cursor, "weightId");
          // Presizing uses the row count, which here is at most three because of the LIMIT.
          final List<WeightRecordDietPlanTable> _result = new ArrayList<WeightRecordDietPlanTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WeightRecordDietPlanTable _item;
            _item = new WeightRecordDietPlanTable();
            final long _tmpDataTime;
            _tmpDataTime = _cursor.getLong(_cursorIndexOfDataTime);
            _item.setDataTime(_tmpDataTime);
            final String _tmpDay;
            _tmpDay = _cursor.getString(_cursorIndexOfDay);
            _item.setDay(_tmpDay);
            final String _tmpDay_of_time;
            _tmpDay_of_time = _cursor.getString(_cursorIndexOfDayOfTime);
            _item.setDay_of_time(_tmpDay_of_time);
            final String _tmpData_day;
            _tmpData_day = _cursor.getString(_cursorIndexOfDataDay);
            _item.setData_day(_tmpData_day);
            final Float _tmpDiffWeight;
            if (_cursor.isNull(_cursorIndexOfDiffWeight)) {
              _tmpDiffWeight = null;
            } else {
              _tmpDiffWeight = _cursor.getFloat(_cursorIndexOfDiffWeight);
            }
            _item.setDiffWeight(_tmpDiffWeight);
            final Float _tmpMoveAgv;
            if (_cursor.isNull(_cursorIndexOfMoveAgv)) {
              _tmpMoveAgv = null;
            } else {
              _tmpMoveAgv = _cursor.getFloat(_cursorIndexOfMoveAgv);
            }
            _item.setMoveAgv(_tmpMoveAgv);
            final Boolean _tmpSynData;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSynData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSynData);
            }
            if (_tmp == null) {
              _tmpSynData = null;
            } else {
              _tmpSynData = _tmp != 0;
            }
            _item.setSynData(_tmpSynData);
            final String _tmpTime;
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final float _tmpWeight;
            _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
            _item.setWeight(_tmpWeight);
            final int _tmpWeightId;
            _tmpWeightId = _cursor.getInt(_cursorIndexOfWeightId);
            _item.setWeightId(_tmpWeightId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits one entity per calendar week, with weight averaged over the week's records, re-emitting
  // after each change to the weight table.
  @Override
  public Observable<List<WeightRecordDietPlanTable>> getAllDataByWake() {
    // Groups by strftime('%Y-%W', data_day), the year plus a week number from 00 to 53 with weeks
    // starting on Monday. data_day must be in a form SQLite's date functions accept; values they
    // reject give NULL, and all such records fall into a single group. weight is the weekly
    // average, the other columns are separate per-week minimums, and weeks are ordered by their
    // earliest dataTime.
    final String _sql = "select strftime('%Y-%W',data_day) as weekY,avg(weight) as weight,min(dataTime) as dataTime,min(data_day) as data_day ,min(weightId) as weightId,min(day_of_time) as day_of_time, 'true'  as synData from table_dp_record_weight  group by weekY order by dataTime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return  RxRoom.createObservable(__db, false, new String[]{"table_dp_record_weight"}, new Callable<List<WeightRecordDietPlanTable>>() {
      @Override
      public List<WeightRecordDietPlanTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Only six columns are mapped, so day, time, diffWeight and moveAgv keep the values a
          // new entity holds. Records of 70.0, 69.0 and 68.0 in one week become one entity with
          // weight 69.0.
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfDataTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dataTime");
          final int _cursorIndexOfDataDay = CursorUtil.getColumnIndexOrThrow(_cursor, "data_day");
          final int _cursorIndexOfWeightId = CursorUtil.getColumnIndexOrThrow(_cursor, "weightId");
          final int _cursorIndexOfDayOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "day_of_time");
          final int _cursorIndexOfSynData = CursorUtil.getColumnIndexOrThrow(_cursor, "synData");
          // One entry per week key; a table with records in four different weeks gives a list of
          // four.
          final List<WeightRecordDietPlanTable> _result = new ArrayList<WeightRecordDietPlanTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WeightRecordDietPlanTable _item;
            _item = new WeightRecordDietPlanTable();
            final float _tmpWeight;
            _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
            _item.setWeight(_tmpWeight);
            final long _tmpDataTime;
            _tmpDataTime = _cursor.getLong(_cursorIndexOfDataTime);
            _item.setDataTime(_tmpDataTime);
            final String _tmpData_day;
            _tmpData_day = _cursor.getString(_cursorIndexOfDataDay);
            _item.setData_day(_tmpData_day);
            final int _tmpWeightId;
            _tmpWeightId = _cursor.getInt(_cursorIndexOfWeightId);
            _item.setWeightId(_tmpWeightId);
            final String _tmpDay_of_time;
            _tmpDay_of_time = _cursor.getString(_cursorIndexOfDayOfTime);
            _item.setDay_of_time(_tmpDay_of_time);
            final Boolean _tmpSynData;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSynData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSynData);
            }
            if (_tmp == null) {
              _tmpSynData = null;
            } else {
              _tmpSynData = _tmp != 0;
            }
            _item.setSynData(_tmpSynData);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits one entity per calendar month with weight averaged over that month, re-emitting after
  // each change to the weight table.
  @Override
  public Observable<List<WeightRecordDietPlanTable>> getAllDataByMonth() {
    // Same scheme as getAllDataByWake but keyed by strftime('%Y-%m', data_day), the four-digit
    // year and two-digit month, so all records of one month form one group and months are ordered
    // by their earliest dataTime.
    final String _sql = "select strftime('%Y-%m',data_day) as monthDay,avg(weight) as weight,min(dataTime) as dataTime,min(data_day) as data_day ,min(weightId) as weightId,min(day_of_time) as day_of_time, 'true'  as synData from table_dp_record_weight  group by monthDay order by dataTime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return  RxRoom.createObservable(__db, false, new String[]{"table_dp_record_weight"}, new Callable<List<WeightRecordDietPlanTable>>() {
      @Override
      public List<WeightRecordDietPlanTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfDataTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dataTime");
          final int _cursorIndexOfDataDay = CursorUtil.getColumnIndexOrThrow(_cursor, "data_day");
          final int _cursorIndexOfWeightId = CursorUtil.getColumnIndexOrThrow(_cursor, "weightId");
          final int _cursorIndexOfDayOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "day_of_time");
          final int _cursorIndexOfSynData = CursorUtil.getColumnIndexOrThrow(_cursor, "synData");
          // One entry per month key; records spread over three months give a list of three.
          final List<WeightRecordDietPlanTable> _result = new ArrayList<WeightRecordDietPlanTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WeightRecordDietPlanTable _item;
            _item = new WeightRecordDietPlanTable();
            final float _tmpWeight;
            _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
            _item.setWeight(_tmpWeight);
            final long _tmpDataTime;
            _tmpDataTime = _cursor.getLong(_cursorIndexOfDataTime);
            _item.setDataTime(_tmpDataTime);
            final String _tmpData_day;
            _tmpData_day = _cursor.getString(_cursorIndexOfDataDay);
            _item.setData_day(_tmpData_day);
            final int _tmpWeightId;
            _tmpWeightId = _cursor.getInt(_cursorIndexOfWeightId);
            _item.setWeightId(_tmpWeightId);
            final String _tmpDay_of_time;
            _tmpDay_of_time = _cursor.getString(_cursorIndexOfDayOfTime);
            _item.setDay_of_time(_tmpDay_of_time);
            final Boolean _tmpSynData;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSynData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSynData);
            }
            if (_tmp == null) {
              _tmpSynData = null;
            } else {
              _tmpSynData = _tmp != 0;
            }
            _item.setSynData(_tmpSynData);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // LiveData of the current week's daily weights, re-queried after each change to the weight table
  // while it has active observers.
  @Override
  public LiveData<List<WeekWeightData>> queryWeightByWeek() {
    // 'now' is evaluated in UTC each time the query runs, so the filter moves on by itself once a
    // new %Y-%W week starts. Grouping by data_day with max(dataTime) makes each day's weight come
    // from its latest record. week is %w, the weekday from 0 for Sunday to 6 for Saturday, while
    // %W weeks start on Monday, so a Sunday reads as 0 but belongs at the end of its week.
    final String _sql = "select data_day,weight,strftime('%w',data_day) as week,max(dataTime) from table_dp_record_weight where strftime('%Y-%W',data_day) = strftime('%Y-%W','now') group by data_day";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"table_dp_record_weight"}, false, new Callable<List<WeekWeightData>>() {
      @Override
      public List<WeekWeightData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfDataDay = CursorUtil.getColumnIndexOrThrow(_cursor, "data_day");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
          // Days of the current week with no records produce no entry, so the list can have gaps
          // and is empty at the start of a week before anything is stored.
          final List<WeekWeightData> _result = new ArrayList<WeekWeightData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WeekWeightData _item;
            _item = new WeekWeightData();
            final String _tmpData_day;
            _tmpData_day = _cursor.getString(_cursorIndexOfDataDay);
            _item.setData_day(_tmpData_day);
            final float _tmpWeight;
            _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
            _item.setWeight(_tmpWeight);
            final int _tmpWeek;
            // The %w result is text, and getInt converts it, so the weekday arrives as a number
            // from 0 to 6.
            _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
            _item.setWeek(_tmpWeek);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking form of queryWeightByWeek: the same SQL and mapping, run once on the calling thread,
  // returning an empty list when the current week has no records.
  @Override
  public List<WeekWeightData> queryWeightByWeek1() {
    final String _sql = "select data_day,weight,strftime('%w',data_day) as week,max(dataTime) from table_dp_record_weight where strftime('%Y-%W',data_day) = strftime('%Y-%W','now') group by data_day";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's guard against making this blocking read inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfDataDay = CursorUtil.getColumnIndexOrThrow(_cursor, "data_day");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
      final List<WeekWeightData> _result = new ArrayList<WeekWeightData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WeekWeightData _item;
        _item = new WeekWeightData();
        final String _tmpData_day;
        _tmpData_day = _cursor.getString(_cursorIndexOfDataDay);
        _item.setData_day(_tmpData_day);
        final float _tmpWeight;
        _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
        _item.setWeight(_tmpWeight);
        final int _tmpWeek;
        _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
        _item.setWeek(_tmpWeek);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released together with the cursor, since nothing runs this query
      // again.
      _statement.release();
    }
  }

  // Observes one record for a given data_day value, re-emitting after each change to the weight
  // table.
  @Override
  public Observable<WeightRecordDietPlanTable> getTodayData(final String day) {
    final String _sql = "select * from table_dp_record_weight where data_day = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null day is bound as SQL NULL, and data_day = NULL is never true, so no row matches and
    // the observable emits nothing.
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    return  RxRoom.createObservable(__db, false, new String[]{"table_dp_record_weight"}, new Callable<WeightRecordDietPlanTable>() {
      @Override
      public WeightRecordDietPlanTable call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfDataTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dataTime");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfDayOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "day_of_time");
          final int _cursorIndexOfDataDay = CursorUtil.getColumnIndexOrThrow(_cursor, "data_day");
          final int _cursorIndexOfDiffWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "diffWeight");
          final int _cursorIndexOfMoveAgv = CursorUtil.getColumnIndexOrThrow(_cursor, "moveAgv");
          final int _cursorIndexOfSynData = CursorUtil.getColumnIndexOrThrow(_cursor, "synData");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfWeightId = CursorUtil.getColumnIndexOrThrow(_cursor, "weightId");
          final WeightRecordDietPlanTable _result;
          // There is no ORDER BY or LIMIT, so when a day has several records moveToFirst takes
          // whichever row SQLite returns first; getDayData instead picks that day's newest by
          // dataTime.
          if(_cursor.moveToFirst()) {
            _result = new WeightRecordDietPlanTable();
            final long _tmpDataTime;
            _tmpDataTime = _cursor.getLong(_cursorIndexOfDataTime);
            _result.setDataTime(_tmpDataTime);
            final String _tmpDay;
            _tmpDay = _cursor.getString(_cursorIndexOfDay);
            _result.setDay(_tmpDay);
            final String _tmpDay_of_time;
            _tmpDay_of_time = _cursor.getString(_cursorIndexOfDayOfTime);
            _result.setDay_of_time(_tmpDay_of_time);
            final String _tmpData_day;
            _tmpData_day = _cursor.getString(_cursorIndexOfDataDay);
            _result.setData_day(_tmpData_day);
            final Float _tmpDiffWeight;
            if (_cursor.isNull(_cursorIndexOfDiffWeight)) {
              _tmpDiffWeight = null;
            } else {
              _tmpDiffWeight = _cursor.getFloat(_cursorIndexOfDiffWeight);
            }
            _result.setDiffWeight(_tmpDiffWeight);
            final Float _tmpMoveAgv;
            if (_cursor.isNull(_cursorIndexOfMoveAgv)) {
              _tmpMoveAgv = null;
            } else {
              _tmpMoveAgv = _cursor.getFloat(_cursorIndexOfMoveAgv);
            }
            _result.setMoveAgv(_tmpMoveAgv);
            final Boolean _tmpSynData;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSynData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSynData);
            }
            if (_tmp == null) {
              _tmpSynData = null;
            } else {
              _tmpSynData = _tmp != 0;
            }
            _result.setSynData(_tmpSynData);
            final String _tmpTime;
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
            _result.setTime(_tmpTime);
            final float _tmpWeight;
            _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
            _result.setWeight(_tmpWeight);
            final int _tmpWeightId;
            _tmpWeightId = _cursor.getInt(_cursorIndexOfWeightId);
            _result.setWeightId(_tmpWeightId);
          } else {
            // A day with no record gives null, which RxRoom's observable does not emit, so
            // subscribers wait until a record for that day is stored.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking read of the newest record, with the same SQL and mapping as getCurrentWeight1; it
  // returns null when the table is empty.
  @Override
  public WeightRecordDietPlanTable getCurrentWeightNew() {
    final String _sql = "select * from table_dp_record_weight order by dataTime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's guard against this blocking read running inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfDataTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dataTime");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfDayOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "day_of_time");
      final int _cursorIndexOfDataDay = CursorUtil.getColumnIndexOrThrow(_cursor, "data_day");
      final int _cursorIndexOfDiffWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "diffWeight");
      final int _cursorIndexOfMoveAgv = CursorUtil.getColumnIndexOrThrow(_cursor, "moveAgv");
      final int _cursorIndexOfSynData = CursorUtil.getColumnIndexOrThrow(_cursor, "synData");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfWeightId = CursorUtil.getColumnIndexOrThrow(_cursor, "weightId");
      final WeightRecordDietPlanTable _result;
      if(_cursor.moveToFirst()) {
        _result = new WeightRecordDietPlanTable();
        final long _tmpDataTime;
        _tmpDataTime = _cursor.getLong(_cursorIndexOfDataTime);
        _result.setDataTime(_tmpDataTime);
        final String _tmpDay;
        _tmpDay = _cursor.getString(_cursorIndexOfDay);
        _result.setDay(_tmpDay);
        final String _tmpDay_of_time;
        _tmpDay_of_time = _cursor.getString(_cursorIndexOfDayOfTime);
        _result.setDay_of_time(_tmpDay_of_time);
        final String _tmpData_day;
        _tmpData_day = _cursor.getString(_cursorIndexOfDataDay);
        _result.setData_day(_tmpData_day);
        final Float _tmpDiffWeight;
        if (_cursor.isNull(_cursorIndexOfDiffWeight)) {
          _tmpDiffWeight = null;
        } else {
          _tmpDiffWeight = _cursor.getFloat(_cursorIndexOfDiffWeight);
        }
        _result.setDiffWeight(_tmpDiffWeight);
        final Float _tmpMoveAgv;
        if (_cursor.isNull(_cursorIndexOfMoveAgv)) {
          _tmpMoveAgv = null;
        } else {
          _tmpMoveAgv = _cursor.getFloat(_cursorIndexOfMoveAgv);
        }
        _result.setMoveAgv(_tmpMoveAgv);
        final Boolean _tmpSynData;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSynData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSynData);
        }
        if (_tmp == null) {
          _tmpSynData = null;
        } else {
          _tmpSynData = _tmp != 0;
        }
        _result.setSynData(_tmpSynData);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _result.setTime(_tmpTime);
        final float _tmpWeight;
        _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
        _result.setWeight(_tmpWeight);
        final int _tmpWeightId;
        _tmpWeightId = _cursor.getInt(_cursorIndexOfWeightId);
        _result.setWeightId(_tmpWeightId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking read of the newest record for one data_day value, or null when that day has none.
  @Override
  public WeightRecordDietPlanTable getDayData(final String day) {
    // Descending dataTime with limit 1 makes the newest record of the day win: of records at 100
    // and 300 on the same data_day, the one at 300 is returned.
    final String _sql = "select * from table_dp_record_weight where data_day = ? order by dataTime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null day binds NULL, which matches nothing, so the method then returns null just as it
    // does for a day without records.
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    // The assertion runs after the argument is bound and before the cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfDataTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dataTime");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfDayOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "day_of_time");
      final int _cursorIndexOfDataDay = CursorUtil.getColumnIndexOrThrow(_cursor, "data_day");
      final int _cursorIndexOfDiffWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "diffWeight");
      final int _cursorIndexOfMoveAgv = CursorUtil.getColumnIndexOrThrow(_cursor, "moveAgv");
      final int _cursorIndexOfSynData = CursorUtil.getColumnIndexOrThrow(_cursor, "synData");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfWeightId = CursorUtil.getColumnIndexOrThrow(_cursor, "weightId");
      final WeightRecordDietPlanTable _result;
      if(_cursor.moveToFirst()) {
        _result = new WeightRecordDietPlanTable();
        final long _tmpDataTime;
        _tmpDataTime = _cursor.getLong(_cursorIndexOfDataTime);
        _result.setDataTime(_tmpDataTime);
        final String _tmpDay;
        _tmpDay = _cursor.getString(_cursorIndexOfDay);
        _result.setDay(_tmpDay);
        final String _tmpDay_of_time;
        _tmpDay_of_time = _cursor.getString(_cursorIndexOfDayOfTime);
        _result.setDay_of_time(_tmpDay_of_time);
        final String _tmpData_day;
        _tmpData_day = _cursor.getString(_cursorIndexOfDataDay);
        _result.setData_day(_tmpData_day);
        final Float _tmpDiffWeight;
        if (_cursor.isNull(_cursorIndexOfDiffWeight)) {
          _tmpDiffWeight = null;
        } else {
          _tmpDiffWeight = _cursor.getFloat(_cursorIndexOfDiffWeight);
        }
        _result.setDiffWeight(_tmpDiffWeight);
        final Float _tmpMoveAgv;
        if (_cursor.isNull(_cursorIndexOfMoveAgv)) {
          _tmpMoveAgv = null;
        } else {
          _tmpMoveAgv = _cursor.getFloat(_cursorIndexOfMoveAgv);
        }
        _result.setMoveAgv(_tmpMoveAgv);
        final Boolean _tmpSynData;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSynData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSynData);
        }
        if (_tmp == null) {
          _tmpSynData = null;
        } else {
          _tmpSynData = _tmp != 0;
        }
        _result.setSynData(_tmpSynData);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _result.setTime(_tmpTime);
        final float _tmpWeight;
        _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
        _result.setWeight(_tmpWeight);
        final int _tmpWeightId;
        _tmpWeightId = _cursor.getInt(_cursorIndexOfWeightId);
        _result.setWeightId(_tmpWeightId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Emits the five most recent records by dataTime, newest first, re-emitting after each change to
  // the weight table.
  @Override
  public Observable<List<WeightRecordDietPlanTable>> getTop5Weight() {
    // The order is by dataTime, not weight, so this is a recency list; with only three records
    // stored, all three are returned.
    final String _sql = "select * from table_dp_record_weight order by dataTime desc limit 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return  RxRoom.createObservable(__db, false, new String[]{"table_dp_record_weight"}, new Callable<List<WeightRecordDietPlanTable>>() {
      @Override
      public List<WeightRecordDietPlanTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfDataTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dataTime");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfDayOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "day_of_time");
          final int _cursorIndexOfDataDay = CursorUtil.getColumnIndexOrThrow(_cursor, "data_day");
          final int _cursorIndexOfDiffWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "diffWeight");
          final int _cursorIndexOfMoveAgv = CursorUtil.getColumnIndexOrThrow(_cursor, "moveAgv");
          final int _cursorIndexOfSynData = CursorUtil.getColumnIndexOrThrow(_cursor, "synData");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfWeightId = CursorUtil.getColumnIndexOrThrow(_cursor, "weightId");
          // The row count here is at most five because of the LIMIT.
          final List<WeightRecordDietPlanTable> _result = new ArrayList<WeightRecordDietPlanTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WeightRecordDietPlanTable _item;
            _item = new WeightRecordDietPlanTable();
            final long _tmpDataTime;
            _tmpDataTime = _cursor.getLong(_cursorIndexOfDataTime);
            _item.setDataTime(_tmpDataTime);
            final String _tmpDay;
            _tmpDay = _cursor.getString(_cursorIndexOfDay);
            _item.setDay(_tmpDay);
            final String _tmpDay_of_time;
            _tmpDay_of_time = _cursor.getString(_cursorIndexOfDayOfTime);
            _item.setDay_of_time(_tmpDay_of_time);
            final String _tmpData_day;
            _tmpData_day = _cursor.getString(_cursorIndexOfDataDay);
            _item.setData_day(_tmpData_day);
            final Float _tmpDiffWeight;
            if (_cursor.isNull(_cursorIndexOfDiffWeight)) {
              _tmpDiffWeight = null;
            } else {
              _tmpDiffWeight = _cursor.getFloat(_cursorIndexOfDiffWeight);
            }
            _item.setDiffWeight(_tmpDiffWeight);
            final Float _tmpMoveAgv;
            if (_cursor.isNull(_cursorIndexOfMoveAgv)) {
              _tmpMoveAgv = null;
            } else {
              _tmpMoveAgv = _cursor.getFloat(_cursorIndexOfMoveAgv);
            }
            _item.setMoveAgv(_tmpMoveAgv);
            final Boolean _tmpSynData;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSynData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSynData);
            }
            if (_tmp == null) {
              _tmpSynData = null;
            } else {
              _tmpSynData = _tmp != 0;
            }
            _item.setSynData(_tmpSynData);
            final String _tmpTime;
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final float _tmpWeight;
            _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
            _item.setWeight(_tmpWeight);
            final int _tmpWeightId;
            _tmpWeightId = _cursor.getInt(_cursorIndexOfWeightId);
            _item.setWeightId(_tmpWeightId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Reads table_dp_diet_lan_record, not the weight table, and emits one LabelHolder per UTC
  // calendar day of startEatTime, re-emitting when that table changes.
  @Override
  public Observable<List<LabelHolder>> queryAllDietPlanTimeByDay() {
    // Every division here is integer division, so each row's span is cut to whole hours before the
    // sum. A 90-minute span is 5,400,000 ms, and 5,400,000/1000/60/60 = 1. A span under one hour
    // adds 0. Days are keyed by the UTC calendar date of startEatTime, because datetime with
    // 'unixepoch' yields UTC. The filter here checks that neither endEatTime nor startEatTime is -1.
    final String _sql = "select startEatTime as dateTime ,strftime('%Y-%m-%d',datetime(startEatTime/1000,'unixepoch')) as dietPlanKeyStr ,sum((endEatTime-startEatTime)/1000/60/60) as dietPlanHour from table_dp_diet_lan_record where endEatTime!=-1  and startEatTime!=-1 group by dietPlanKeyStr";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only table_dp_diet_lan_record is watched, so writes to the weight table do not re-run this
    // query.
    return  RxRoom.createObservable(__db, false, new String[]{"table_dp_diet_lan_record"}, new Callable<List<LabelHolder>>() {
      @Override
      public List<LabelHolder> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // dateTime is startEatTime taken as a bare column next to sum(), so with no min or max
          // SQLite may take it from any row of the group.
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final int _cursorIndexOfDietPlanKeyStr = CursorUtil.getColumnIndexOrThrow(_cursor, "dietPlanKeyStr");
          final int _cursorIndexOfDietPlanHour = CursorUtil.getColumnIndexOrThrow(_cursor, "dietPlanHour");
          // One entry per distinct day key; the SQL has no ORDER BY, so the order of the days is
          // not fixed by the SQL.
          final List<LabelHolder> _result = new ArrayList<LabelHolder>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LabelHolder _item;
            _item = new LabelHolder();
            final long _tmpDateTime;
            _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfDietPlanKeyStr);
            // The holder's text is set to the grouping key, a year-month-day string in UTC.
            _item.text = _tmpText;
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfDietPlanHour);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits one LabelHolder per UTC week of startEatTime from table_dp_diet_lan_record, re-emitting
  // when that table changes.
  @Override
  public Observable<List<LabelHolder>> queryAllDietPlanTimeByWeek() {
    // %W counts weeks from Monday and is combined with the year. Each span is truncated to whole
    // hours before the sum, so spans of 3.5 hours and 2 hours in one week add 3 and 2, giving 5
    // rather than 5.5. Rows with -1 in either time column are left out.
    final String _sql = "select startEatTime as dateTime ,strftime('%Y-%W',datetime(startEatTime/1000,'unixepoch')) as dietPlanKeyStr ,sum((endEatTime-startEatTime)/1000/60/60) as dietPlanHour from table_dp_diet_lan_record where endEatTime!=-1  and startEatTime!=-1 group by dietPlanKeyStr";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return  RxRoom.createObservable(__db, false, new String[]{"table_dp_diet_lan_record"}, new Callable<List<LabelHolder>>() {
      @Override
      public List<LabelHolder> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final int _cursorIndexOfDietPlanKeyStr = CursorUtil.getColumnIndexOrThrow(_cursor, "dietPlanKeyStr");
          final int _cursorIndexOfDietPlanHour = CursorUtil.getColumnIndexOrThrow(_cursor, "dietPlanHour");
          // One entry per week key; like the daily version, the order of the groups is not fixed
          // by the SQL.
          final List<LabelHolder> _result = new ArrayList<LabelHolder>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LabelHolder _item;
            _item = new LabelHolder();
            final long _tmpDateTime;
            _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfDietPlanKeyStr);
            // text gets the year-week key; days before the year's first Monday fall in week 00 of
            // that year.
            _item.text = _tmpText;
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfDietPlanHour);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits one LabelHolder per UTC month of startEatTime from table_dp_diet_lan_record, re-emitting
  // when that table changes.
  @Override
  public Observable<List<LabelHolder>> queryAllDietPlanTimeByMonth() {
    // Same filter and truncated hour sum, grouped by year and month of startEatTime in UTC. A span
    // is keyed only by its start, so one that begins late on a month's last UTC day counts
    // entirely toward that month even if it ends in the next.
    final String _sql = "select startEatTime as dateTime ,strftime('%Y-%m',datetime(startEatTime/1000,'unixepoch')) as dietPlanKeyStr ,sum((endEatTime-startEatTime)/1000/60/60) as dietPlanHour from table_dp_diet_lan_record where endEatTime!=-1  and startEatTime!=-1 group by dietPlanKeyStr";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return  RxRoom.createObservable(__db, false, new String[]{"table_dp_diet_lan_record"}, new Callable<List<LabelHolder>>() {
      @Override
      public List<LabelHolder> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final int _cursorIndexOfDietPlanKeyStr = CursorUtil.getColumnIndexOrThrow(_cursor, "dietPlanKeyStr");
          final int _cursorIndexOfDietPlanHour = CursorUtil.getColumnIndexOrThrow(_cursor, "dietPlanHour");
          // One entry per month key, with no ORDER BY, so callers cannot rely on month order from
          // this list.
          final List<LabelHolder> _result = new ArrayList<LabelHolder>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LabelHolder _item;
            _item = new LabelHolder();
            final long _tmpDateTime;
            _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfDietPlanKeyStr);
            // text gets the year-month key of the group, formatted as four-digit year, a dash and
            // two-digit month.
            _item.text = _tmpText;
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfDietPlanHour);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releases the pooled query once the Callable is collected; until then each change to
        // table_dp_diet_lan_record re-runs it.
        _statement.release();
      }
    });
  }
}
