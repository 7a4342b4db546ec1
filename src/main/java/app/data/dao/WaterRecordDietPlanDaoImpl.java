/*
 * Stores and reads water-intake records in the SQLite table table_dp_record_water through Room,
 * implementing WaterRecordDietPlanDao. The constructor builds three reusable helpers: an
 * insert-or-replace adapter, a delete-by-waterId adapter and a shared delete-by-day statement. The
 * write methods use them and wrap each change in a transaction. Reads either run at once on the
 * calling thread, or are wrapped as RxJava Observable, Single or Completable, or as LiveData, and
 * then run their SQL only when subscribed or observed. Each read maps the cursor columns dataTime,
 * waterId, waterml and yearDay onto fresh WaterRecordDietPlanTable objects, and several reads add
 * rows up per day, week or month.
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

import com.ralredex.dietplan.repository.room.dao.WaterRecordDietPlanDao;
import com.ralredex.dietplan.repository.room.entity.WaterRecordDietPlanTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.internal.operators.single.SingleFromCallable;

/**
 * The unchecked warnings are silenced for the whole class, so new code added here will not show
 * raw-type warnings either.
 */
@SuppressWarnings("unchecked")
public final class WaterRecordDietPlanDaoImpl implements WaterRecordDietPlanDao {
    /**
     * Database shared by every method and helper below; each query, transaction and invalidation
     * watch goes through this one instance.
     */
    public final RoomDatabase __db;

    /**
     * Insert helper used only by addWeight; it binds all four columns of one record into the
     * prepared INSERT.
     */
    public final EntityInsertionAdapter<WaterRecordDietPlanTable> __insertionAdapterOfWaterRecord;

    /**
     * Delete helper shared by both deleteDrinkingItem overloads; it matches rows on waterId alone,
     * so the other fields of the passed record are ignored.
     */
    public final EntityDeletionOrUpdateAdapter<WaterRecordDietPlanTable> __deletionAdapterOfWaterRecord;

    /**
     * Statement reused across calls to deleteDayAllData; it must be acquired before binding and
     * released after running so the next caller can take it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteDay;

    /**
     * Builds the helpers once, so each call to a write method reuses the same SQL text instead of
     * creating its own.
     */
    public WaterRecordDietPlanDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The column order in the VALUES list below must match the bind indexes 1 to 4 in bind(),
        // or values land in the wrong columns.
        this.__insertionAdapterOfWaterRecord = new EntityInsertionAdapter<WaterRecordDietPlanTable>(__db) {
            @Override
            public String createQuery() {
                // nullif turns a waterId of 0 into NULL, so a new record with no id is sent
                // without one. OR REPLACE means a record whose key clashes with an existing row
                // overwrites that row instead of failing.
                return "INSERT OR REPLACE INTO `table_dp_record_water`(`dataTime`,`waterId`,`waterml`,`yearDay`) VALUES (?,nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WaterRecordDietPlanTable value) {
                stmt.bindLong(1, value.getDataTime());
                // A waterId of 0 bound here becomes NULL through the nullif in the query above.
                stmt.bindLong(2, value.getWaterId());
                stmt.bindLong(3, value.getWaterml());
                // A null yearDay is stored as SQL NULL. Such a row is never matched by the yearDay
                // = ? filters used elsewhere, because NULL = NULL is not true in SQL.
                if (value.getYearDay() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getYearDay());
                }
            }
        };
        this.__deletionAdapterOfWaterRecord = new EntityDeletionOrUpdateAdapter<WaterRecordDietPlanTable>(__db) {
            @Override
            public String createQuery() {
                // Deletes by waterId only; a record whose waterId matches no row deletes nothing
                // and raises no error.
                return "DELETE FROM `table_dp_record_water` WHERE `waterId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WaterRecordDietPlanTable value) {
                // Only the key is bound, so callers may pass a record with just waterId set.
                stmt.bindLong(1, value.getWaterId());
            }
        };
        this.__preparedStmtOfDeleteDay = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every record of one day in a single statement, whatever its waterId.
                final String _query = "DELETE FROM table_dp_record_water WHERE yearDay = ?";
                return _query;
            }
        };
    }

    /**
     * Returns a deferred Completable: nothing is written until it is subscribed, and the insert
     * then runs on whichever thread the subscriber uses.
     */
    @Override
    public Completable addWeight(final WaterRecordDietPlanTable water) {
        Callable<Void> _call = new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The transaction makes the insert all-or-nothing. If insert throws,
                // setTransactionSuccessful is skipped and endTransaction rolls the change back,
                // and the error reaches the Completable's subscriber.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfWaterRecord.insert(water);
                    // Must come after the insert and before endTransaction; without it
                    // endTransaction would discard the write.
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
                return null;
            }
        };
        return new CompletableFromCallable(_call);
    }

    /**
     * Runs at once on the calling thread, unlike the Completable writers, so the caller must
     * already be off the main thread if Room enforces that.
     */
    @Override
    public void deleteDayAllData(String yearDay) {
        // Room check that this blocking call is not made inside a suspending (coroutine)
        // transaction.
        __db.assertNotSuspendingTransaction();
        // Takes the shared statement; release in the finally block below returns it even when the
        // delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDay.acquire();
        int _argIndex = 1;
        // A null yearDay binds NULL, and yearDay = NULL matches no rows, so nothing is deleted.
        if (yearDay == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, yearDay);
        }
        // The delete is committed only if executeUpdateDelete returns normally; an exception rolls
        // it back.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction so the statement is never handed to another caller
            // while this transaction still uses it.
            __preparedStmtOfDeleteDay.release(_stmt);
        }
    }

    /**
     * Same deferred pattern as addWeight: the delete by waterId runs only once the Completable is
     * subscribed, inside its own transaction.
     */
    @Override
    public Completable deleteDrinkingItem(final WaterRecordDietPlanTable water) {
        Callable<Void> _call = new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle runs the DELETE bound with this record's waterId; its count of
                    // deleted rows is not used.
                    __deletionAdapterOfWaterRecord.handle(water);
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
                return null;
            }
        };
        return new CompletableFromCallable(_call);
    }

    /**
     * Emits one summary row per yearDay and emits again each time the table changes. There is no
     * ORDER BY, so callers must not rely on the list order.
     */
    @Override
    public Observable<List<WaterRecordDietPlanTable>> getAllDataByDay() {
        // Per day it sums waterml, takes the smallest waterId and the earliest dataTime, and keeps
        // the day itself through max(yearDay). For example, records of 250 and 300 ml on one day
        // give a single row with waterml 550.
        final String _sql = "select  min(waterId) as waterId, sum(waterml)  as waterml, max(yearDay) as yearDay " +",min(dataTime) as dataTime " +" from table_dp_record_water group by yearDay";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The false means the query is not run inside a transaction. The table name array tells
        // Room which table's changes should make the query run again and emit a new list.
        return RxRoom.createObservable(__db, false, new String[]{"table_dp_record_water"}, new Callable<List<WaterRecordDietPlanTable>>() {
            @Override
            public List<WaterRecordDietPlanTable> call() throws Exception {
                // Each run opens a fresh cursor on the same bound statement; the finally block
                // closes it even if mapping throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfWaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "waterId");
                    final int _cursorIndexOfWaterml = CursorUtil.getColumnIndexOrThrow(_cursor, "waterml");
                    final int _cursorIndexOfYearDay = CursorUtil.getColumnIndexOrThrow(_cursor, "yearDay");
                    final int _cursorIndexOfDataTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dataTime");
                    // The list is presized to the row count; an empty table gives an empty list,
                    // not null.
                    final List<WaterRecordDietPlanTable> _result = new ArrayList<WaterRecordDietPlanTable>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final WaterRecordDietPlanTable _item;
                        _item = new WaterRecordDietPlanTable();
                        final int _tmpWaterId;
                        // getInt, getString and getLong read SQL NULL as 0 or null, so a day with
                        // only NULL values maps to 0 ml.
                        _tmpWaterId = _cursor.getInt(_cursorIndexOfWaterId);
                        _item.setWaterId(_tmpWaterId);
                        final int _tmpWaterml;
                        _tmpWaterml = _cursor.getInt(_cursorIndexOfWaterml);
                        _item.setWaterml(_tmpWaterml);
                        final String _tmpYearDay;
                        _tmpYearDay = _cursor.getString(_cursorIndexOfYearDay);
                        _item.setYearDay(_tmpYearDay);
                        final long _tmpDataTime;
                        _tmpDataTime = _cursor.getLong(_cursorIndexOfDataTime);
                        _item.setDataTime(_tmpDataTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the pooled query statement when the callable object is garbage collected,
            // since the Observable may run the query many times.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits one row per calendar month with the average intake per day, recomputed whenever the
     * table changes.
     */
    @Override
    public Observable<List<WaterRecordDietPlanTable>> getAllDataByMonth() {
        // Groups on strftime('%Y-%m'), that is year-month. waterml is the month's total divided by
        // the whole-day span from the group's first to its last recorded day, plus one. For
        // example, days four days apart give 4*86400/86400+1 = 5, and 10000 ml becomes 2000. Days
        // inside the span with no records still count. yearDay must be a date string that strftime
        // can parse; otherwise the math yields NULL, which reads back as 0.
        final String _sql = "select strftime('%Y-%m',yearDay) as week, max(waterId) as waterId "
                +",sum(waterml)/( (max(strftime('%s',yearDay)) - min(strftime('%s',yearDay)))/(24*3600)+1) as waterml "+",max(yearDay) as yearDay ,max(dataTime) as dataTime from table_dp_record_water "
                +" group by week";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The extra week column made by the query is never read; only the four mapped columns
        // reach the result objects.
        return RxRoom.createObservable(__db, false, new String[]{"table_dp_record_water"}, new Callable<List<WaterRecordDietPlanTable>>() {
            @Override
            public List<WaterRecordDietPlanTable> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfWaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "waterId");
                    final int _cursorIndexOfWaterml = CursorUtil.getColumnIndexOrThrow(_cursor, "waterml");
                    final int _cursorIndexOfYearDay = CursorUtil.getColumnIndexOrThrow(_cursor, "yearDay");
                    final int _cursorIndexOfDataTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dataTime");
                    final List<WaterRecordDietPlanTable> _result = new ArrayList<WaterRecordDietPlanTable>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final WaterRecordDietPlanTable _item;
                        _item = new WaterRecordDietPlanTable();
                        final int _tmpWaterId;
                        // waterId here is the largest id in the group, not the smallest as in the
                        // per-day query.
                        _tmpWaterId = _cursor.getInt(_cursorIndexOfWaterId);
                        _item.setWaterId(_tmpWaterId);
                        final int _tmpWaterml;
                        // The average from the query is cut to an int by getInt; SQLite integer
                        // division has already dropped any fraction.
                        _tmpWaterml = _cursor.getInt(_cursorIndexOfWaterml);
                        _item.setWaterml(_tmpWaterml);
                        final String _tmpYearDay;
                        _tmpYearDay = _cursor.getString(_cursorIndexOfYearDay);
                        _item.setYearDay(_tmpYearDay);
                        final long _tmpDataTime;
                        _tmpDataTime = _cursor.getLong(_cursorIndexOfDataTime);
                        _item.setDataTime(_tmpDataTime);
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

    /**
     * Same per-day average as the month query, but each group is one week of the year.
     */
    @Override
    public Observable<List<WaterRecordDietPlanTable>> getAllDataByWake() {
        // strftime('%Y-%W') numbers weeks 00 to 53 with weeks starting on Monday. Days before the
        // year's first Monday fall in week 00, and the last days of a year form a separate group
        // from the first days of the next. max(yearDay) and max(dataTime) give the latest recorded
        // day and time in each week.
        final String _sql = "select strftime('%Y-%W',yearDay) as week, max(waterId) as waterId "+",sum(waterml)/( (max(strftime('%s',yearDay)) - min(strftime('%s',yearDay)))/(24*3600)+1) as waterml "+",max(yearDay) as yearDay ,max(dataTime) as dataTime from table_dp_record_water "
                +" group by week";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createObservable(__db, false, new String[]{"table_dp_record_water"}, new Callable<List<WaterRecordDietPlanTable>>() {
            @Override
            public List<WaterRecordDietPlanTable> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfWaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "waterId");
                    final int _cursorIndexOfWaterml = CursorUtil.getColumnIndexOrThrow(_cursor, "waterml");
                    final int _cursorIndexOfYearDay = CursorUtil.getColumnIndexOrThrow(_cursor, "yearDay");
                    final int _cursorIndexOfDataTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dataTime");
                    final List<WaterRecordDietPlanTable> _result = new ArrayList<WaterRecordDietPlanTable>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final WaterRecordDietPlanTable _item;
                        _item = new WaterRecordDietPlanTable();
                        final int _tmpWaterId;
                        _tmpWaterId = _cursor.getInt(_cursorIndexOfWaterId);
                        _item.setWaterId(_tmpWaterId);
                        final int _tmpWaterml;
                        _tmpWaterml = _cursor.getInt(_cursorIndexOfWaterml);
                        _item.setWaterml(_tmpWaterml);
                        final String _tmpYearDay;
                        _tmpYearDay = _cursor.getString(_cursorIndexOfYearDay);
                        _item.setYearDay(_tmpYearDay);
                        final long _tmpDataTime;
                        _tmpDataTime = _cursor.getLong(_cursorIndexOfDataTime);
                        _item.setDataTime(_tmpDataTime);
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

    /**
     * Returns every raw record of one day as LiveData. Room re-runs the query while the LiveData
     * is observed and the table changes.
     */
    @Override
    public LiveData<List<WaterRecordDietPlanTable>> getCurrentDayWater(String yearDay) {
        // Has no ORDER BY, unlike queryDataByDay, so the row order is whatever SQLite returns.
        final String _sql = "select * from table_dp_record_water where yearDay=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (yearDay == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, yearDay);
        }
        // createLiveData registers on the invalidation tracker for this table; the false again
        // means no wrapping transaction around each run.
        return __db.getInvalidationTracker().createLiveData(new String[]{"table_dp_record_water"}, false, new Callable<List<WaterRecordDietPlanTable>>() {
            @Override
            public List<WaterRecordDietPlanTable> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfDataTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dataTime");
                    final int _cursorIndexOfWaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "waterId");
                    final int _cursorIndexOfWaterml = CursorUtil.getColumnIndexOrThrow(_cursor, "waterml");
                    final int _cursorIndexOfYearDay = CursorUtil.getColumnIndexOrThrow(_cursor, "yearDay");
                    // A day with no records, or a null yearDay, yields an empty list.
                    final List<WaterRecordDietPlanTable> _result = new ArrayList<WaterRecordDietPlanTable>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final WaterRecordDietPlanTable _item;
                        _item = new WaterRecordDietPlanTable();
                        final long _tmpDataTime;
                        _tmpDataTime = _cursor.getLong(_cursorIndexOfDataTime);
                        _item.setDataTime(_tmpDataTime);
                        final int _tmpWaterId;
                        _tmpWaterId = _cursor.getInt(_cursorIndexOfWaterId);
                        _item.setWaterId(_tmpWaterId);
                        final int _tmpWaterml;
                        _tmpWaterml = _cursor.getInt(_cursorIndexOfWaterml);
                        _item.setWaterml(_tmpWaterml);
                        final String _tmpYearDay;
                        _tmpYearDay = _cursor.getString(_cursorIndexOfYearDay);
                        _item.setYearDay(_tmpYearDay);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the pooled statement once the LiveData's callable is garbage collected,
            // because the bound statement is reused on each refresh.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns one summary of a day synchronously: the total ml, the smallest waterId and the
     * earliest dataTime.
     */
    @Override
    public WaterRecordDietPlanTable getDayData(String yearDay) {
        // An aggregate without GROUP BY always yields exactly one row, so ORDER BY and LIMIT 1 do
        // not change the result. For a day with no records that row is all NULL, and the method
        // returns an object with 0 id, 0 ml, null yearDay and 0 dataTime rather than null.
        final String _sql = "select  min(waterId) as waterId, sum(waterml)  as waterml, max(yearDay) as yearDay "+",min(dataTime) as dataTime "+"from table_dp_record_water where yearDay = ? order by dataTime limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (yearDay == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, yearDay);
        }
        // Blocking read; Room asserts it is not inside a suspending transaction before querying.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfWaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "waterId");
            final int _cursorIndexOfWaterml = CursorUtil.getColumnIndexOrThrow(_cursor, "waterml");
            final int _cursorIndexOfYearDay = CursorUtil.getColumnIndexOrThrow(_cursor, "yearDay");
            final int _cursorIndexOfDataTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dataTime");
            final WaterRecordDietPlanTable _result;
            // Reads only the first row, so an empty cursor returns null. Because of the aggregate
            // noted above, an existing day or an empty one both produce a row here.
            if(_cursor.moveToFirst()) {
                _result = new WaterRecordDietPlanTable();
                final int _tmpWaterId;
                _tmpWaterId = _cursor.getInt(_cursorIndexOfWaterId);
                _result.setWaterId(_tmpWaterId);
                final int _tmpWaterml;
                _tmpWaterml = _cursor.getInt(_cursorIndexOfWaterml);
                _result.setWaterml(_tmpWaterml);
                final String _tmpYearDay;
                _tmpYearDay = _cursor.getString(_cursorIndexOfYearDay);
                _result.setYearDay(_tmpYearDay);
                final long _tmpDataTime;
                _tmpDataTime = _cursor.getLong(_cursorIndexOfDataTime);
                _result.setDataTime(_tmpDataTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Blocking version of getCurrentDayWater: same SQL and mapping, but it returns a plain list at
     * once and releases the statement in the finally block.
     */
    @Override
    public List<WaterRecordDietPlanTable> getDayWater(String yearDay) {
        // No ORDER BY, so the record order within the day is not fixed.
        final String _sql = "select * from table_dp_record_water where yearDay=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (yearDay == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, yearDay);
        }
        // Must be called off any suspending transaction; Room asserts this before running the
        // query.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfDataTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dataTime");
            final int _cursorIndexOfWaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "waterId");
            final int _cursorIndexOfWaterml = CursorUtil.getColumnIndexOrThrow(_cursor, "waterml");
            final int _cursorIndexOfYearDay = CursorUtil.getColumnIndexOrThrow(_cursor, "yearDay");
            final List<WaterRecordDietPlanTable> _result = new ArrayList<WaterRecordDietPlanTable>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final WaterRecordDietPlanTable _item;
                _item = new WaterRecordDietPlanTable();
                final long _tmpDataTime;
                _tmpDataTime = _cursor.getLong(_cursorIndexOfDataTime);
                _item.setDataTime(_tmpDataTime);
                final int _tmpWaterId;
                _tmpWaterId = _cursor.getInt(_cursorIndexOfWaterId);
                _item.setWaterId(_tmpWaterId);
                final int _tmpWaterml;
                _tmpWaterml = _cursor.getInt(_cursorIndexOfWaterml);
                _item.setWaterml(_tmpWaterml);
                final String _tmpYearDay;
                _tmpYearDay = _cursor.getString(_cursorIndexOfYearDay);
                _item.setYearDay(_tmpYearDay);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the earliest record by dataTime across all days, or null when the table is empty.
     */
    @Override
    public WaterRecordDietPlanTable getFirstDrinking() {
        // If several rows share the smallest dataTime, LIMIT 1 keeps one of them and which one is
        // not fixed.
        final String _sql = "select * from table_dp_record_water order by dataTime asc limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfDataTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dataTime");
            final int _cursorIndexOfWaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "waterId");
            final int _cursorIndexOfWaterml = CursorUtil.getColumnIndexOrThrow(_cursor, "waterml");
            final int _cursorIndexOfYearDay = CursorUtil.getColumnIndexOrThrow(_cursor, "yearDay");
            final WaterRecordDietPlanTable _result;
            // With an empty table moveToFirst fails and the method returns null; callers must
            // handle that.
            if(_cursor.moveToFirst()) {
                _result = new WaterRecordDietPlanTable();
                final long _tmpDataTime;
                _tmpDataTime = _cursor.getLong(_cursorIndexOfDataTime);
                _result.setDataTime(_tmpDataTime);
                final int _tmpWaterId;
                _tmpWaterId = _cursor.getInt(_cursorIndexOfWaterId);
                _result.setWaterId(_tmpWaterId);
                final int _tmpWaterml;
                _tmpWaterml = _cursor.getInt(_cursorIndexOfWaterml);
                _result.setWaterml(_tmpWaterml);
                final String _tmpYearDay;
                _tmpYearDay = _cursor.getString(_cursorIndexOfYearDay);
                _result.setYearDay(_tmpYearDay);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Day total as LiveData. Like the Observable variant below, coalesce turns a missing day into
     * yearDay '' instead of null.
     */
    @Override
    public LiveData<WaterRecordDietPlanTable> queryCurrentDayLiveSumWater(String yearDay) {
        // Without GROUP BY the aggregate always returns one row. With no matching records, sum and
        // max give NULL, which reads as 0 ml and 0 dataTime, and coalesce makes yearDay ''.
        // dataTime is the latest time of the day, unlike getDayData, which takes the earliest.
        final String _sql = "select min(waterId) as waterId "+", sum(waterml) as waterml, coalesce(max(yearDay),'') as yearDay "+",max(dataTime) as dataTime from table_dp_record_water where yearDay=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (yearDay == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, yearDay);
        }
        // Re-runs whenever the table changes while observed, so the total follows each add or
        // delete.
        return __db.getInvalidationTracker().createLiveData(new String[]{"table_dp_record_water"}, false, new Callable<WaterRecordDietPlanTable>() {
            @Override
            public WaterRecordDietPlanTable call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfWaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "waterId");
                    final int _cursorIndexOfWaterml = CursorUtil.getColumnIndexOrThrow(_cursor, "waterml");
                    final int _cursorIndexOfYearDay = CursorUtil.getColumnIndexOrThrow(_cursor, "yearDay");
                    final int _cursorIndexOfDataTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dataTime");
                    final WaterRecordDietPlanTable _result;
                    // The single aggregate row always exists, so in practice this builds an object
                    // even for a day with no records.
                    if(_cursor.moveToFirst()) {
                        _result = new WaterRecordDietPlanTable();
                        final int _tmpWaterId;
                        _tmpWaterId = _cursor.getInt(_cursorIndexOfWaterId);
                        _result.setWaterId(_tmpWaterId);
                        final int _tmpWaterml;
                        _tmpWaterml = _cursor.getInt(_cursorIndexOfWaterml);
                        _result.setWaterml(_tmpWaterml);
                        final String _tmpYearDay;
                        _tmpYearDay = _cursor.getString(_cursorIndexOfYearDay);
                        _result.setYearDay(_tmpYearDay);
                        final long _tmpDataTime;
                        _tmpDataTime = _cursor.getLong(_cursorIndexOfDataTime);
                        _result.setDataTime(_tmpDataTime);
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

    /**
     * Observable version of queryCurrentDayLiveSumWater, with the same SQL. It emits the day total
     * again after each change to the table.
     */
    @Override
    public Observable<WaterRecordDietPlanTable> queryCurrentDaySumWater(String yearDay) {
        // coalesce keeps yearDay non-null: a day with no records gives '' along with 0 ml.
        final String _sql = "select min(waterId) as waterId "+", sum(waterml) as waterml, coalesce(max(yearDay),'') as yearDay "+",max(dataTime) as dataTime from table_dp_record_water where yearDay=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (yearDay == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, yearDay);
        }
        // RxRoom emits once on subscribe and again on each invalidation of the listed table; the
        // statement is bound once and reused for every run.
        return RxRoom.createObservable(__db, false, new String[]{"table_dp_record_water"}, new Callable<WaterRecordDietPlanTable>() {
            @Override
            public WaterRecordDietPlanTable call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfWaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "waterId");
                    final int _cursorIndexOfWaterml = CursorUtil.getColumnIndexOrThrow(_cursor, "waterml");
                    final int _cursorIndexOfYearDay = CursorUtil.getColumnIndexOrThrow(_cursor, "yearDay");
                    final int _cursorIndexOfDataTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dataTime");
                    final WaterRecordDietPlanTable _result;
                    if(_cursor.moveToFirst()) {
                        _result = new WaterRecordDietPlanTable();
                        final int _tmpWaterId;
                        _tmpWaterId = _cursor.getInt(_cursorIndexOfWaterId);
                        _result.setWaterId(_tmpWaterId);
                        final int _tmpWaterml;
                        _tmpWaterml = _cursor.getInt(_cursorIndexOfWaterml);
                        _result.setWaterml(_tmpWaterml);
                        final String _tmpYearDay;
                        _tmpYearDay = _cursor.getString(_cursorIndexOfYearDay);
                        _result.setYearDay(_tmpYearDay);
                        final long _tmpDataTime;
                        _tmpDataTime = _cursor.getLong(_cursorIndexOfDataTime);
                        _result.setDataTime(_tmpDataTime);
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

    /**
     * Blocking day total. Unlike the coalesce variants, a day with no records gives yearDay null
     * together with 0 ml and 0 dataTime.
     */
    @Override
    public WaterRecordDietPlanTable queryCurrentDaySumWater1(String yearDay) {
        // min(waterId) and max(dataTime) pick the first id and the latest time among the day's
        // records; sum(waterml) is the day's total.
        final String _sql = "select min(waterId) as waterId "+", sum(waterml) as waterml,max(yearDay) as yearDay "+",max(dataTime) as dataTime from table_dp_record_water where yearDay=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (yearDay == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, yearDay);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfWaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "waterId");
            final int _cursorIndexOfWaterml = CursorUtil.getColumnIndexOrThrow(_cursor, "waterml");
            final int _cursorIndexOfYearDay = CursorUtil.getColumnIndexOrThrow(_cursor, "yearDay");
            final int _cursorIndexOfDataTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dataTime");
            final WaterRecordDietPlanTable _result;
            // The aggregate always yields one row, so the result is an object rather than null
            // even when nothing matches.
            if(_cursor.moveToFirst()) {
                _result = new WaterRecordDietPlanTable();
                final int _tmpWaterId;
                _tmpWaterId = _cursor.getInt(_cursorIndexOfWaterId);
                _result.setWaterId(_tmpWaterId);
                final int _tmpWaterml;
                _tmpWaterml = _cursor.getInt(_cursorIndexOfWaterml);
                _result.setWaterml(_tmpWaterml);
                final String _tmpYearDay;
                _tmpYearDay = _cursor.getString(_cursorIndexOfYearDay);
                _result.setYearDay(_tmpYearDay);
                final long _tmpDataTime;
                _tmpDataTime = _cursor.getLong(_cursorIndexOfDataTime);
                _result.setDataTime(_tmpDataTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * LiveData counterpart of queryCurrentDaySumWater1: same SQL without coalesce, so an empty day
     * gives null yearDay. It refreshes while observed whenever the table changes.
     */
    @Override
    public LiveData<WaterRecordDietPlanTable> queryCurrentDaySumWaterObs(String yearDay) {
        // Example: records of 200 ml and 350 ml on the bound day give waterml 550, the smaller of
        // the two ids and the later of the two dataTime values.
        final String _sql = "select min(waterId) as waterId "+", sum(waterml) as waterml,max(yearDay) as yearDay "+",max(dataTime) as dataTime from table_dp_record_water where yearDay=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (yearDay == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, yearDay);
        }
        // The bound yearDay is fixed for the life of this LiveData; to follow another day, call
        // the method again.
        return __db.getInvalidationTracker().createLiveData(new String[]{"table_dp_record_water"}, false, new Callable<WaterRecordDietPlanTable>() {
            @Override
            public WaterRecordDietPlanTable call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfWaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "waterId");
                    final int _cursorIndexOfWaterml = CursorUtil.getColumnIndexOrThrow(_cursor, "waterml");
                    final int _cursorIndexOfYearDay = CursorUtil.getColumnIndexOrThrow(_cursor, "yearDay");
                    final int _cursorIndexOfDataTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dataTime");
                    final WaterRecordDietPlanTable _result;
                    if(_cursor.moveToFirst()) {
                        _result = new WaterRecordDietPlanTable();
                        final int _tmpWaterId;
                        _tmpWaterId = _cursor.getInt(_cursorIndexOfWaterId);
                        _result.setWaterId(_tmpWaterId);
                        final int _tmpWaterml;
                        _tmpWaterml = _cursor.getInt(_cursorIndexOfWaterml);
                        _result.setWaterml(_tmpWaterml);
                        final String _tmpYearDay;
                        _tmpYearDay = _cursor.getString(_cursorIndexOfYearDay);
                        _result.setYearDay(_tmpYearDay);
                        final long _tmpDataTime;
                        _tmpDataTime = _cursor.getLong(_cursorIndexOfDataTime);
                        _result.setDataTime(_tmpDataTime);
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

    /**
     * Emits a day's raw records sorted newest first by dataTime, again after each change to the
     * table.
     */
    @Override
    public Observable<List<WaterRecordDietPlanTable>> queryDataByDay(String yearDay) {
        // desc puts the latest drink first; rows with equal dataTime keep an order that is not
        // fixed.
        final String _sql = "select * from table_dp_record_water where yearDay=? order by dataTime desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (yearDay == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, yearDay);
        }
        // The statement is bound once above and reused by every re-run of the query, so the day
        // cannot change after the call.
        return RxRoom.createObservable(__db, false, new String[]{"table_dp_record_water"}, new Callable<List<WaterRecordDietPlanTable>>() {
            @Override
            public List<WaterRecordDietPlanTable> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfDataTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dataTime");
                    final int _cursorIndexOfWaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "waterId");
                    final int _cursorIndexOfWaterml = CursorUtil.getColumnIndexOrThrow(_cursor, "waterml");
                    final int _cursorIndexOfYearDay = CursorUtil.getColumnIndexOrThrow(_cursor, "yearDay");
                    final List<WaterRecordDietPlanTable> _result = new ArrayList<WaterRecordDietPlanTable>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final WaterRecordDietPlanTable _item;
                        _item = new WaterRecordDietPlanTable();
                        final long _tmpDataTime;
                        _tmpDataTime = _cursor.getLong(_cursorIndexOfDataTime);
                        _item.setDataTime(_tmpDataTime);
                        final int _tmpWaterId;
                        _tmpWaterId = _cursor.getInt(_cursorIndexOfWaterId);
                        _item.setWaterId(_tmpWaterId);
                        final int _tmpWaterml;
                        _tmpWaterml = _cursor.getInt(_cursorIndexOfWaterml);
                        _item.setWaterml(_tmpWaterml);
                        final String _tmpYearDay;
                        _tmpYearDay = _cursor.getString(_cursorIndexOfYearDay);
                        _item.setYearDay(_tmpYearDay);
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

    /**
     * Deletes many records by their waterId in one transaction: either all the deletes are
     * committed, or, if one throws, none are.
     */
    @Override
    public Completable deleteDrinkingItem(final List<WaterRecordDietPlanTable> water) {
        Callable<Void> _call = new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // handleMultiple binds and runs the DELETE once per list element. An empty
                    // list deletes nothing, and an id that matches no row is skipped without
                    // error.
                    __deletionAdapterOfWaterRecord.handleMultiple(water);
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
                return null;
            }
        };
        return new CompletableFromCallable(_call);
    }

    /**
     * One-shot per-day summaries limited to records whose dataTime lies in the range from
     * startTime to endTime, both ends inclusive. Unlike the Observable getAllDataByDay, it does
     * not re-emit when the table changes.
     */
    @Override
    public Single<List<WaterRecordDietPlanTable>> getAllDataByDay(long startTime, long endTime) {
        // Filtering happens before grouping, so a day that is cut by the range only sums the
        // records inside it. For example, with a range ending mid-day, only that day's earlier
        // drinks count. There is no ORDER BY, so the order of days is not fixed.
        final String _sql = "select  min(waterId) as waterId, sum(waterml)  as waterml, max(yearDay) as yearDay "+",min(dataTime) as dataTime "+" from table_dp_record_water where dataTime>=? and dataTime<=?  "+"group by yearDay";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // startTime and endTime must use the same units as the stored dataTime values, since they
        // are compared directly.
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endTime);
        // SingleFromCallable runs the query anew on each subscription, on the subscribing thread,
        // and emits the list once. An empty range gives an empty list.
        return new SingleFromCallable<>(new Callable<List<WaterRecordDietPlanTable>>() {
            @Override
            public List<WaterRecordDietPlanTable> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfWaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "waterId");
                    final int _cursorIndexOfWaterml = CursorUtil.getColumnIndexOrThrow(_cursor, "waterml");
                    final int _cursorIndexOfYearDay = CursorUtil.getColumnIndexOrThrow(_cursor, "yearDay");
                    final int _cursorIndexOfDataTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dataTime");
                    final List<WaterRecordDietPlanTable> _result = new ArrayList<WaterRecordDietPlanTable>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final WaterRecordDietPlanTable _item;
                        _item = new WaterRecordDietPlanTable();
                        final int _tmpWaterId;
                        _tmpWaterId = _cursor.getInt(_cursorIndexOfWaterId);
                        _item.setWaterId(_tmpWaterId);
                        final int _tmpWaterml;
                        _tmpWaterml = _cursor.getInt(_cursorIndexOfWaterml);
                        _item.setWaterml(_tmpWaterml);
                        final String _tmpYearDay;
                        _tmpYearDay = _cursor.getString(_cursorIndexOfYearDay);
                        _item.setYearDay(_tmpYearDay);
                        final long _tmpDataTime;
                        _tmpDataTime = _cursor.getLong(_cursorIndexOfDataTime);
                        _item.setDataTime(_tmpDataTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Returns the statement to Room's pool once this callable is garbage collected,
            // because each subscription reuses the same bound statement.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
