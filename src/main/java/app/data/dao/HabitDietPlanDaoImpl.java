/*
 * Maps rows of the table_dp_habit SQLite table to HabitDietPlanTable objects and back through
 * Room, on the RoomDatabase passed to the constructor. The constructor builds an insert adapter,
 * an update adapter and two shared delete statements once; each write method then runs its
 * statement inside a database transaction. Each blocking read binds its arguments into a pooled
 * query, walks the cursor and copies the twelve columns into new objects by column name. Reads
 * filter either by habitId or by the integer type column. getLiveDataListByType instead hands its
 * query to Room's invalidation tracker, so the list is recomputed after writes to the table; every
 * other method first checks that it is not called inside a suspending transaction.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralredex.dietplan.repository.room.dao.HabitDietPlanDao;
import com.ralredex.dietplan.repository.room.entity.HabitDietPlanTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements HabitDietPlanDao for one RoomDatabase; its only state is the database reference and
 * the statement helpers built in the constructor, so one instance serves any number of calls.
 */
@SuppressWarnings("unchecked")
public final class HabitDietPlanDaoImpl implements HabitDietPlanDao {
    /**
     * Database that every statement, transaction and query in this class runs against; the
     * adapters and shared statements below are created on it as well.
     */
    public final RoomDatabase __db;

    /**
     * Writes a whole HabitDietPlanTable with INSERT OR REPLACE, so an insert that clashes with an
     * existing row on a unique or primary key deletes that row and stores the new one instead of
     * failing.
     */
    public final EntityInsertionAdapter<HabitDietPlanTable> __insertionAdapterOfHabitDietPlanTable;

    /**
     * Rewrites all twelve columns of the row whose habitId equals the entity's habitId;
     * updateHabit is its only user.
     */
    public final EntityDeletionOrUpdateAdapter<HabitDietPlanTable> __updateAdapterOfHabitDietPlanTable;

    /**
     * Compiled statement reused across calls; acquire hands it out and release must give it back
     * after each use, which deleteAll does in its finally block.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Same acquire and release contract as above, used by deleteHabit with one bound id.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteHabit;

    public HabitDietPlanDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHabitDietPlanTable = new EntityInsertionAdapter<HabitDietPlanTable>(__db) {
            @Override
            public String createQuery() {
                // The order of this column list fixes bind positions 1 to 12 in bind below, so a
                // new column must be added to both in the same place.
                return "INSERT OR REPLACE INTO `table_dp_habit`(`habitId`,`time`,`desc`,`tag`,`habitName`,`habitRes`,`canDelete`,`habitResType`,`day`,`dayTime`,`type`,`priority`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HabitDietPlanTable value) {
                // Numeric fields are bound directly, while the five string fields are checked
                // first and bound as SQL NULL when null, because bindString does not accept null;
                // for example, a habit with no desc stores NULL at position 3.
                stmt.bindLong(1, value.getHabitId());
                stmt.bindLong(2, value.getTime());
                if (value.getDesc() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDesc());
                }
                if (value.getTag() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTag());
                }
                if (value.getHabitName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getHabitName());
                }
                stmt.bindLong(6, value.getHabitRes());
                stmt.bindLong(7, value.getCanDelete());
                stmt.bindLong(8, value.getHabitResType());
                if (value.getDay() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getDay());
                }
                if (value.getDayTime() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDayTime());
                }
                stmt.bindLong(11, value.getType());
                stmt.bindLong(12, value.getPriority());
            }
        };
        this.__updateAdapterOfHabitDietPlanTable = new EntityDeletionOrUpdateAdapter<HabitDietPlanTable>(__db) {
            @Override
            public String createQuery() {
                // The WHERE value is bound again from the same entity, so habitId is set to its
                // current value and cannot be changed through this path; an entity whose id is not
                // in the table updates nothing.
                return "UPDATE OR ABORT `table_dp_habit` SET `habitId` = ?,`time` = ?,`desc` = ?,`tag` = ?,`habitName` = ?,`habitRes` = ?,`canDelete` = ?,`habitResType` = ?,`day` = ?,`dayTime` = ?,`type` = ?,`priority` = ? WHERE `habitId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HabitDietPlanTable value) {
                stmt.bindLong(1, value.getHabitId());
                stmt.bindLong(2, value.getTime());
                if (value.getDesc() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDesc());
                }
                if (value.getTag() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTag());
                }
                if (value.getHabitName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getHabitName());
                }
                stmt.bindLong(6, value.getHabitRes());
                stmt.bindLong(7, value.getCanDelete());
                stmt.bindLong(8, value.getHabitResType());
                if (value.getDay() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getDay());
                }
                if (value.getDayTime() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDayTime());
                }
                stmt.bindLong(11, value.getType());
                stmt.bindLong(12, value.getPriority());
                // Thirteenth argument fills the WHERE clause; it must come from the same getter as
                // argument 1 so the row is found by its own id.
                stmt.bindLong(13, value.getHabitId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so rows of every type are removed.
                final String _query = "DELETE FROM table_dp_habit ";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteHabit = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The single placeholder is bound with the id by deleteHabit before each
                // execution.
                final String _query = "DELETE FROM table_dp_habit where habitId=?";
                return _query;
            }
        };
    }

    @Override
    public void addHabit(final HabitDietPlanTable habit) {
        // Throws if called from inside a suspending transaction, since this method blocks the
        // calling thread.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction in
            // finally rolls the write back.
            __insertionAdapterOfHabitDietPlanTable.insert(habit);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released only after endTransaction in finally, so
        // the shared statement is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // The count of deleted rows is dropped; an already empty table is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void deleteHabit(final long habitId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHabit.acquire();
        int _argIndex = 1;
        // Bound before the transaction starts; an id with no matching row deletes nothing and
        // raises nothing.
        _stmt.bindLong(_argIndex, habitId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteHabit.release(_stmt);
        }
    }

    @Override
    public HabitDietPlanTable getHabitById(final long habitId) {
        final String _sql = "select * from table_dp_habit where habitId=?";
        // Pooled query with one argument slot; it goes back to the pool in finally, so nothing may
        // touch it after this method returns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, habitId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Columns are located by name, so their order in select * does not matter; a missing
            // column throws IllegalArgumentException here before any row is read.
            final int _cursorIndexOfHabitId = CursorUtil.getColumnIndexOrThrow(_cursor, "habitId");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfHabitName = CursorUtil.getColumnIndexOrThrow(_cursor, "habitName");
            final int _cursorIndexOfHabitRes = CursorUtil.getColumnIndexOrThrow(_cursor, "habitRes");
            final int _cursorIndexOfCanDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "canDelete");
            final int _cursorIndexOfHabitResType = CursorUtil.getColumnIndexOrThrow(_cursor, "habitResType");
            final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
            final int _cursorIndexOfDayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dayTime");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final HabitDietPlanTable _result;
            // moveToFirst is false on an empty result, which is how the null case is chosen.
            if (_cursor.moveToFirst()) {
                _result = new HabitDietPlanTable();
                _result.setHabitId(_cursor.getLong(_cursorIndexOfHabitId));
                _result.setTime(_cursor.getLong(_cursorIndexOfTime));
                _result.setDesc(_cursor.getString(_cursorIndexOfDesc));
                _result.setTag(_cursor.getString(_cursorIndexOfTag));
                _result.setHabitName(_cursor.getString(_cursorIndexOfHabitName));
                // Int fields are read with getInt and habitId, time and priority with getLong; a
                // NULL in a numeric column comes back as 0 from these getters, while getString
                // returns null.
                _result.setHabitRes(_cursor.getInt(_cursorIndexOfHabitRes));
                _result.setCanDelete(_cursor.getInt(_cursorIndexOfCanDelete));
                _result.setHabitResType(_cursor.getInt(_cursorIndexOfHabitResType));
                _result.setDay(_cursor.getString(_cursorIndexOfDay));
                _result.setDayTime(_cursor.getString(_cursorIndexOfDayTime));
                _result.setType(_cursor.getInt(_cursorIndexOfType));
                _result.setPriority(_cursor.getLong(_cursorIndexOfPriority));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released to the pool, on both the normal
            // and the exception path.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public HabitDietPlanTable getLastHabit() {
        final String _sql = "select * from table_dp_habit where type=0 order by priority desc limit 1";
        // Zero argument slots, because the filter and limit are written into the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfHabitId = CursorUtil.getColumnIndexOrThrow(_cursor, "habitId");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfHabitName = CursorUtil.getColumnIndexOrThrow(_cursor, "habitName");
            final int _cursorIndexOfHabitRes = CursorUtil.getColumnIndexOrThrow(_cursor, "habitRes");
            final int _cursorIndexOfCanDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "canDelete");
            final int _cursorIndexOfHabitResType = CursorUtil.getColumnIndexOrThrow(_cursor, "habitResType");
            final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
            final int _cursorIndexOfDayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dayTime");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final HabitDietPlanTable _result;
            if (_cursor.moveToFirst()) {
                _result = new HabitDietPlanTable();
                _result.setHabitId(_cursor.getLong(_cursorIndexOfHabitId));
                _result.setTime(_cursor.getLong(_cursorIndexOfTime));
                _result.setDesc(_cursor.getString(_cursorIndexOfDesc));
                _result.setTag(_cursor.getString(_cursorIndexOfTag));
                _result.setHabitName(_cursor.getString(_cursorIndexOfHabitName));
                _result.setHabitRes(_cursor.getInt(_cursorIndexOfHabitRes));
                _result.setCanDelete(_cursor.getInt(_cursorIndexOfCanDelete));
                _result.setHabitResType(_cursor.getInt(_cursorIndexOfHabitResType));
                _result.setDay(_cursor.getString(_cursorIndexOfDay));
                _result.setDayTime(_cursor.getString(_cursorIndexOfDayTime));
                _result.setType(_cursor.getInt(_cursorIndexOfType));
                _result.setPriority(_cursor.getLong(_cursorIndexOfPriority));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<HabitDietPlanTable> getList() {
        final String _sql = "select * from table_dp_habit where type=1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfHabitId = CursorUtil.getColumnIndexOrThrow(_cursor, "habitId");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfHabitName = CursorUtil.getColumnIndexOrThrow(_cursor, "habitName");
            final int _cursorIndexOfHabitRes = CursorUtil.getColumnIndexOrThrow(_cursor, "habitRes");
            final int _cursorIndexOfCanDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "canDelete");
            final int _cursorIndexOfHabitResType = CursorUtil.getColumnIndexOrThrow(_cursor, "habitResType");
            final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
            final int _cursorIndexOfDayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dayTime");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            // getCount sizes the list to the row count up front, and moveToNext from the initial
            // position visits each row exactly once.
            final List<HabitDietPlanTable> _result = new ArrayList<HabitDietPlanTable>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final HabitDietPlanTable _item;
                _item = new HabitDietPlanTable();
                _item.setHabitId(_cursor.getLong(_cursorIndexOfHabitId));
                _item.setTime(_cursor.getLong(_cursorIndexOfTime));
                _item.setDesc(_cursor.getString(_cursorIndexOfDesc));
                _item.setTag(_cursor.getString(_cursorIndexOfTag));
                _item.setHabitName(_cursor.getString(_cursorIndexOfHabitName));
                _item.setHabitRes(_cursor.getInt(_cursorIndexOfHabitRes));
                _item.setCanDelete(_cursor.getInt(_cursorIndexOfCanDelete));
                _item.setHabitResType(_cursor.getInt(_cursorIndexOfHabitResType));
                _item.setDay(_cursor.getString(_cursorIndexOfDay));
                _item.setDayTime(_cursor.getString(_cursorIndexOfDayTime));
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                _item.setPriority(_cursor.getLong(_cursorIndexOfPriority));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<HabitDietPlanTable> getListByType(final int type) {
        final String _sql = "select * from table_dp_habit where type=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfHabitId = CursorUtil.getColumnIndexOrThrow(_cursor, "habitId");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfHabitName = CursorUtil.getColumnIndexOrThrow(_cursor, "habitName");
            final int _cursorIndexOfHabitRes = CursorUtil.getColumnIndexOrThrow(_cursor, "habitRes");
            final int _cursorIndexOfCanDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "canDelete");
            final int _cursorIndexOfHabitResType = CursorUtil.getColumnIndexOrThrow(_cursor, "habitResType");
            final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
            final int _cursorIndexOfDayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dayTime");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final List<HabitDietPlanTable> _result = new ArrayList<HabitDietPlanTable>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final HabitDietPlanTable _item;
                _item = new HabitDietPlanTable();
                _item.setHabitId(_cursor.getLong(_cursorIndexOfHabitId));
                _item.setTime(_cursor.getLong(_cursorIndexOfTime));
                _item.setDesc(_cursor.getString(_cursorIndexOfDesc));
                _item.setTag(_cursor.getString(_cursorIndexOfTag));
                _item.setHabitName(_cursor.getString(_cursorIndexOfHabitName));
                _item.setHabitRes(_cursor.getInt(_cursorIndexOfHabitRes));
                _item.setCanDelete(_cursor.getInt(_cursorIndexOfCanDelete));
                _item.setHabitResType(_cursor.getInt(_cursorIndexOfHabitResType));
                _item.setDay(_cursor.getString(_cursorIndexOfDay));
                _item.setDayTime(_cursor.getString(_cursorIndexOfDayTime));
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                _item.setPriority(_cursor.getLong(_cursorIndexOfPriority));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<HabitDietPlanTable>> getLiveDataListByType(final int type) {
        final String _sql = "select * from table_dp_habit where type=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        // Room watches table_dp_habit and reruns the callable whenever a write through this
        // database invalidates that table while the LiveData is observed; the type is bound once
        // above, so every rerun uses it, and false means each query runs outside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"table_dp_habit"}, false, new Callable<List<HabitDietPlanTable>>() {
            @Override
            public List<HabitDietPlanTable> call() throws Exception {
                // Runs on every recompute; only the cursor is closed here, since the same bound
                // query must survive for the next run.
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfHabitId = CursorUtil.getColumnIndexOrThrow(_cursor, "habitId");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
                    final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
                    final int _cursorIndexOfHabitName = CursorUtil.getColumnIndexOrThrow(_cursor, "habitName");
                    final int _cursorIndexOfHabitRes = CursorUtil.getColumnIndexOrThrow(_cursor, "habitRes");
                    final int _cursorIndexOfCanDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "canDelete");
                    final int _cursorIndexOfHabitResType = CursorUtil.getColumnIndexOrThrow(_cursor, "habitResType");
                    final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
                    final int _cursorIndexOfDayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dayTime");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                    final List<HabitDietPlanTable> _result = new ArrayList<HabitDietPlanTable>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final HabitDietPlanTable _item;
                        _item = new HabitDietPlanTable();
                        _item.setHabitId(_cursor.getLong(_cursorIndexOfHabitId));
                        _item.setTime(_cursor.getLong(_cursorIndexOfTime));
                        _item.setDesc(_cursor.getString(_cursorIndexOfDesc));
                        _item.setTag(_cursor.getString(_cursorIndexOfTag));
                        _item.setHabitName(_cursor.getString(_cursorIndexOfHabitName));
                        _item.setHabitRes(_cursor.getInt(_cursorIndexOfHabitRes));
                        _item.setCanDelete(_cursor.getInt(_cursorIndexOfCanDelete));
                        _item.setHabitResType(_cursor.getInt(_cursorIndexOfHabitResType));
                        _item.setDay(_cursor.getString(_cursorIndexOfDay));
                        _item.setDayTime(_cursor.getString(_cursorIndexOfDayTime));
                        _item.setType(_cursor.getInt(_cursorIndexOfType));
                        _item.setPriority(_cursor.getLong(_cursorIndexOfPriority));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query is reused by every LiveData refresh, so it is released only when the callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void updateHabit(final HabitDietPlanTable habit) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // An error here, such as a constraint failure under OR ABORT, skips
            // setTransactionSuccessful so endTransaction rolls the update back.
            __updateAdapterOfHabitDietPlanTable.handle(habit);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
