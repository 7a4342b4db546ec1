/*
 * Stores, removes and reads diet plan records in table_dp_diet_lan_record through a RoomDatabase,
 * and maps each row to and from DietPlanRecordDietPlanTable. Writes go through one insertion
 * adapter, one deletion adapter and five shared delete statements, all built once in the
 * constructor, and each write runs inside its own transaction. Reads either run once on the
 * calling thread or sit in a Callable that RxRoom or the invalidation tracker runs again whenever
 * a watched table changes, and the result is delivered as an Observable or a LiveData. The queries
 * that return records decode the list-valued columns through StringListConverter or
 * DietPlanWeekConverters and treat any nonzero isSync as true. One query also joins
 * table_dp_record_water to add a per-day water sum to each record.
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

import com.ralredex.dietplan.repository.room.dao.DietPlanRecordDietPlanDao;
import com.ralredex.dietplan.repository.room.entity.DietPlanRecordDietPlanTable;
import com.ralredex.dietplan.repository.room.entity.DietPlanRecordWaterBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.converter.DietPlanWeekConverters;
import app.data.converter.StringListConverter;
import io.reactivex.Observable;
import util.kit.GsonUtils;

/**
 * The only state is the database handle and the statement holders created in the constructor, so
 * every method reaches rows only through those objects and none of them keeps rows between calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DietPlanRecordDaoImpl implements DietPlanRecordDietPlanDao {
    // Every method runs its checks, transactions and queries on this database, and the adapters
    // and shared statements below are bound to it when they are created.
    public final RoomDatabase __db;

    // Holds the compiled INSERT OR REPLACE statement for a whole record; its bind method writes
    // the sixteen column values in the same order as the column list in its query.
    public final EntityInsertionAdapter<DietPlanRecordDietPlanTable> __insertionAdapterOfDietPlanRecordDietPlanTable;

    // Deletes one record per entity passed in, matching on recordId alone; every other field of
    // the entity is ignored.
    public final EntityDeletionOrUpdateAdapter<DietPlanRecordDietPlanTable> __deletionAdapterOfDietPlanRecordDietPlanTable;

    // Each shared statement below lends out its compiled statement through acquire and takes it
    // back through release. The methods that use one always release it in a finally block, after
    // the transaction has ended.
    public final SharedSQLiteStatement __preparedStmtOfDeleteById;

    // Backs deleteContainTimeAll, whose six placeholders take the two bounds in a fixed order.
    public final SharedSQLiteStatement __preparedStmtOfDeleteContainTimeStatement;

    // Backs deleteStartTimeAfterAll, which has a single placeholder.
    public final SharedSQLiteStatement __preparedStmtOfDeleteStartAfterStatement;

    // Backs deleteTimeAfterAll, which binds the same value to both placeholders.
    public final SharedSQLiteStatement __preparedStmtOfDeleteTimeAfterStatement;

    // Backs deleteUndoneOrContain, which also binds one value twice, but unlike the others it has
    // no guard on endEatTime.
    public final SharedSQLiteStatement __preparedStmtOfDeleteUndoneStatement;

    // Builds all seven statement holders up front. Each createQuery only returns its SQL text, so
    // the statements are compiled against __db when they are first used.
    public DietPlanRecordDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDietPlanRecordDietPlanTable = new EntityInsertionAdapter<DietPlanRecordDietPlanTable>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means an insert that collides with a uniqueness constraint replaces
                // the old row instead of failing. The order of the column list fixes the 1-based
                // index used by each bind call below, from recordId at 1 to weekTimeList at 16, so
                // any column added or moved must be added or moved in both places.
                return "INSERT OR REPLACE INTO `table_dp_diet_lan_record`(`recordId`,`bodyState`,`diet`,`eatState`,`endEatTime`,`feelState`,`isSync`,`otherBodyState`,`photos`,`recordStr`,`snack`,`startEatTime`,`type`,`waterMl`,`weekList`,`weekTimeList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DietPlanRecordDietPlanTable value) {
                // A null id is written as SQL NULL instead of being passed to bindString.
                if (value.getRecordId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getRecordId());
                }
                final String _tmp;
                // bodyState is a list and is stored as JSON text made by GsonUtils.toJson. If the
                // serializer returns null, the column is set to NULL.
                _tmp = GsonUtils.toJson(value.getBodyState());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                // Primitive values have no null case and are bound as longs directly, at indexes 3
                // to 6.
                stmt.bindLong(3, value.getDiet());
                stmt.bindLong(4, value.getEatState());
                stmt.bindLong(5, value.getEndEatTime());
                stmt.bindLong(6, value.getFeelState());
                final int _tmp_1;
                // The boolean is stored as 1 or 0. Every read below turns any nonzero value back
                // into true.
                _tmp_1 = value.isSync() ? 1 : 0;
                stmt.bindLong(7, _tmp_1);
                // otherBodyState is a plain string, so only a null value needs the NULL branch.
                if (value.getOtherBodyState() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getOtherBodyState());
                }
                final String _tmp_2;
                // photos is serialized to JSON the same way as bodyState, at index 9.
                _tmp_2 = GsonUtils.toJson(value.getPhotos());
                if (_tmp_2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_2);
                }
                // recordStr is a plain string at index 10, and null is written as SQL NULL.
                if (value.getRecordStr() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getRecordStr());
                }
                // Indexes 11 to 14 are numeric fields bound directly. startEatTime and endEatTime
                // are the columns that every delete-by-time statement and every ordering compares
                // against.
                stmt.bindLong(11, value.getSnack());
                stmt.bindLong(12, value.getStartEatTime());
                stmt.bindLong(13, value.getType());
                stmt.bindLong(14, value.getWaterMl());
                final String _tmp_3;
                // The two week lists are also stored as JSON text, at indexes 15 and 16. They are
                // read back through DietPlanWeekConverters.
                _tmp_3 = GsonUtils.toJson(value.getWeekList());
                if (_tmp_3 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp_3);
                }
                final String _tmp_4;
                _tmp_4 = GsonUtils.toJson(value.getWeekTimeList());
                if (_tmp_4 == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, _tmp_4);
                }
            }
        };
        this.__deletionAdapterOfDietPlanRecordDietPlanTable = new EntityDeletionOrUpdateAdapter<DietPlanRecordDietPlanTable>(__db) {
            @Override
            public String createQuery() {
                // Only the key is bound. If the entity has a null recordId it binds NULL, and in
                // SQL `recordId` = NULL is never true, so such an entity deletes nothing.
                return "DELETE FROM `table_dp_diet_lan_record` WHERE `recordId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DietPlanRecordDietPlanTable value) {
                // The entity's id fills the single placeholder; no other field of the entity is
                // read here.
                if (value.getRecordId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getRecordId());
                }
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Has the same effect as the deletion adapter, but takes a bare id string, so
                // callers do not need a whole entity to remove a row.
                final String _query = "DELETE FROM table_dp_diet_lan_record WHERE recordId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteContainTimeStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The six placeholders are bound in the order startTime, startTime, endTime,
                // endTime, startTime, endTime (see deleteContainTimeAll). All comparisons are
                // strict. A row is removed when the given start or end lies strictly inside its
                // span, or when it lies strictly inside the given span and has endEatTime > 0.
                // Example with a row of 100..200: the calls (150, 180), (50, 250), (150, 250) and
                // (50, 150) delete it; the equal bounds (100, 200) leave it in place.
                final String _query = "DELETE FROM table_dp_diet_lan_record where (? > startEatTime and ? < endEatTime) or (? > startEatTime and ? < endEatTime) or (? < startEatTime and ? > endEatTime and endEatTime > 0)";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteStartAfterStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes only rows that have both times set above zero and that start strictly
                // after the given moment. With 500: a row 600..700 is deleted, while a row
                // 500..700 (equal start), a row 600..0 (end unset) and a row 0..700 are all kept.
                final String _query = "DELETE FROM table_dp_diet_lan_record where endEatTime > 0 and startEatTime > 0 and ? < startEatTime";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteTimeAfterStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Needs endEatTime > 0, and then either time strictly after the given moment. With
                // 500: a row 400..600 is deleted because its end is later, a row 300..450 is kept,
                // and a row 600..0 is kept because its end is zero.
                final String _query = "DELETE FROM table_dp_diet_lan_record where endEatTime > 0 and (? < endEatTime or ? < startEatTime)";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteUndoneStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Has no guard on endEatTime, so rows whose end is still zero can match through
                // their start. With 500: a row 600..0 is deleted (500 < 600), a row 400..0 is kept
                // (500 is not below 0 or 400), and a row 400..600 is deleted.
                final String _query = "DELETE FROM table_dp_diet_lan_record WHERE ? < endEatTime or ? < startEatTime";
                return _query;
            }
        };
    }

    @Override
    public void insert(final DietPlanRecordDietPlanTable addRecord) {
        // Fails fast if called from inside a suspending transaction, because this blocking call
        // cannot join one.
        __db.assertNotSuspendingTransaction();
        // setTransactionSuccessful is reached only if the insert returns. If it throws,
        // endTransaction in the finally block rolls the change back instead of committing it.
        __db.beginTransaction();
        try {
            __insertionAdapterOfDietPlanRecordDietPlanTable.insert(addRecord);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final List<DietPlanRecordDietPlanTable> addRecord) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfDietPlanRecordDietPlanTable.insert(addRecord);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final DietPlanRecordDietPlanTable record) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle runs the delete once for this entity. The number of rows it removed is
            // dropped, so a record that is not present is a silent no-op.
            __deletionAdapterOfDietPlanRecordDietPlanTable.handle(record);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final List<DietPlanRecordDietPlanTable> record) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the delete once per element inside the single transaction. A
            // failure on any element rolls back the deletions made before it.
            __deletionAdapterOfDietPlanRecordDietPlanTable.handleMultiple(record);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final String recordId) {
        __db.assertNotSuspendingTransaction();
        // acquire lends out the compiled statement, and it must be handed back through release,
        // which the finally block does.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        if (recordId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, recordId);
        }
        __db.beginTransaction();
        try {
            // The affected-row count is discarded, so an unknown or null id ends without error and
            // changes nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release comes after endTransaction, so the statement is back with its holder only
            // once the delete has been committed or rolled back.
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public void deleteContainTimeAll(final long startTime, final long endTime) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContainTimeStatement.acquire();
        int _argIndex = 1;
        // The argument order must match the placeholders of the query built in the constructor:
        // the start in the first group, the end in the second, then start and end in the third.
        _stmt.bindLong(_argIndex, startTime);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, startTime);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, endTime);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, endTime);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, startTime);
        _argIndex = 6;
        _stmt.bindLong(_argIndex, endTime);
        // The transaction starts only after all six values are bound, so a binding error leaves no
        // open transaction.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteContainTimeStatement.release(_stmt);
        }
    }

    @Override
    public void deleteStartTimeAfterAll(final long startTime) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStartAfterStatement.acquire();
        int _argIndex = 1;
        // This statement has one placeholder, so the value is bound once.
        _stmt.bindLong(_argIndex, startTime);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteStartAfterStatement.release(_stmt);
        }
    }

    @Override
    public void deleteTimeAfterAll(final long startTime) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTimeAfterStatement.acquire();
        int _argIndex = 1;
        // Both placeholders receive the same value: the first is compared with endEatTime, the
        // second with startEatTime.
        _stmt.bindLong(_argIndex, startTime);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, startTime);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteTimeAfterStatement.release(_stmt);
        }
    }

    @Override
    public void deleteUndoneOrContain(final long startTime) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUndoneStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, startTime);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, startTime);
        __db.beginTransaction();
        try {
            // Executes against both bound copies of startTime; as in the other deletes, the number
            // of removed rows is not reported to the caller.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteUndoneStatement.release(_stmt);
        }
    }

    @Override
    public DietPlanRecordDietPlanTable findById(final String recordId) {
        final String _sql = "SELECT * FROM table_dp_diet_lan_record WHERE recordId = ?";
        // Takes a pooled query with room for one argument. It is returned to the pool in the
        // finally block once the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (recordId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, recordId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Column positions are looked up by name once, before reading. The call throws if the
            // result lacks any of the sixteen columns.
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
            final int _cursorIndexOfBodyState = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyState");
            final int _cursorIndexOfDiet = CursorUtil.getColumnIndexOrThrow(_cursor, "diet");
            final int _cursorIndexOfEatState = CursorUtil.getColumnIndexOrThrow(_cursor, "eatState");
            final int _cursorIndexOfEndEatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endEatTime");
            final int _cursorIndexOfFeelState = CursorUtil.getColumnIndexOrThrow(_cursor, "feelState");
            final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
            final int _cursorIndexOfOtherBodyState = CursorUtil.getColumnIndexOrThrow(_cursor, "otherBodyState");
            final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
            final int _cursorIndexOfRecordStr = CursorUtil.getColumnIndexOrThrow(_cursor, "recordStr");
            final int _cursorIndexOfSnack = CursorUtil.getColumnIndexOrThrow(_cursor, "snack");
            final int _cursorIndexOfStartEatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startEatTime");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfWaterMl = CursorUtil.getColumnIndexOrThrow(_cursor, "waterMl");
            final int _cursorIndexOfWeekList = CursorUtil.getColumnIndexOrThrow(_cursor, "weekList");
            final int _cursorIndexOfWeekTimeList = CursorUtil.getColumnIndexOrThrow(_cursor, "weekTimeList");
            final DietPlanRecordDietPlanTable _result;
            // Only the first row is read. Any further rows with the same recordId are ignored, and
            // an empty result gives null.
            if(_cursor.moveToFirst()) {
                _result = new DietPlanRecordDietPlanTable();
                _result.setRecordId(_cursor.getString(_cursorIndexOfRecordId));
                // The JSON text written on insert is turned back into a list by
                // StringListConverter.toStringList.
                _result.setBodyState(StringListConverter.toStringList(_cursor.getString(_cursorIndexOfBodyState)));
                _result.setDiet(_cursor.getInt(_cursorIndexOfDiet));
                _result.setEatState(_cursor.getInt(_cursorIndexOfEatState));
                _result.setEndEatTime(_cursor.getLong(_cursorIndexOfEndEatTime));
                _result.setFeelState(_cursor.getInt(_cursorIndexOfFeelState));
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSync);
                // Any nonzero stored value reads as true; for example, 1 gives true and 0 gives
                // false.
                _result.setSync(_tmp != 0);
                _result.setOtherBodyState(_cursor.getString(_cursorIndexOfOtherBodyState));
                _result.setPhotos(StringListConverter.toStringList(_cursor.getString(_cursorIndexOfPhotos)));
                _result.setRecordStr(_cursor.getString(_cursorIndexOfRecordStr));
                _result.setSnack(_cursor.getInt(_cursorIndexOfSnack));
                _result.setStartEatTime(_cursor.getLong(_cursorIndexOfStartEatTime));
                _result.setType(_cursor.getInt(_cursorIndexOfType));
                _result.setWaterMl(_cursor.getInt(_cursorIndexOfWaterMl));
                // Both week columns are decoded by DietPlanWeekConverters into their list types.
                _result.setWeekList(DietPlanWeekConverters.toDietPlanWeekRecordList(_cursor.getString(_cursorIndexOfWeekList)));
                _result.setWeekTimeList(DietPlanWeekConverters.toWeekPlanUsingTimeList(_cursor.getString(_cursorIndexOfWeekTimeList)));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query goes back to the pool, and both happen even
            // when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Observable<DietPlanRecordDietPlanTable> findByIdObserver(final String recordId) {
        final String _sql = "SELECT * FROM table_dp_diet_lan_record WHERE recordId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (recordId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, recordId);
        }
        // The false flag means the query is not wrapped in a transaction. The string array names
        // the table whose invalidation triggers a new run.
        return RxRoom.createObservable(__db, false, new String[]{"table_dp_diet_lan_record"}, new Callable<DietPlanRecordDietPlanTable>() {
            @Override
            public DietPlanRecordDietPlanTable call() throws Exception {
                // Each run opens and closes its own cursor but reuses the one bound query, which
                // is why that query is not released here.
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
                    final int _cursorIndexOfBodyState = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyState");
                    final int _cursorIndexOfDiet = CursorUtil.getColumnIndexOrThrow(_cursor, "diet");
                    final int _cursorIndexOfEatState = CursorUtil.getColumnIndexOrThrow(_cursor, "eatState");
                    final int _cursorIndexOfEndEatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endEatTime");
                    final int _cursorIndexOfFeelState = CursorUtil.getColumnIndexOrThrow(_cursor, "feelState");
                    final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
                    final int _cursorIndexOfOtherBodyState = CursorUtil.getColumnIndexOrThrow(_cursor, "otherBodyState");
                    final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
                    final int _cursorIndexOfRecordStr = CursorUtil.getColumnIndexOrThrow(_cursor, "recordStr");
                    final int _cursorIndexOfSnack = CursorUtil.getColumnIndexOrThrow(_cursor, "snack");
                    final int _cursorIndexOfStartEatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startEatTime");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfWaterMl = CursorUtil.getColumnIndexOrThrow(_cursor, "waterMl");
                    final int _cursorIndexOfWeekList = CursorUtil.getColumnIndexOrThrow(_cursor, "weekList");
                    final int _cursorIndexOfWeekTimeList = CursorUtil.getColumnIndexOrThrow(_cursor, "weekTimeList");
                    final DietPlanRecordDietPlanTable _result;
                    // As in findById, a missing row maps to null and only the first matching row
                    // is used.
                    if(_cursor.moveToFirst()) {
                        _result = new DietPlanRecordDietPlanTable();
                        _result.setRecordId(_cursor.getString(_cursorIndexOfRecordId));
                        _result.setBodyState(StringListConverter.toStringList(_cursor.getString(_cursorIndexOfBodyState)));
                        _result.setDiet(_cursor.getInt(_cursorIndexOfDiet));
                        _result.setEatState(_cursor.getInt(_cursorIndexOfEatState));
                        _result.setEndEatTime(_cursor.getLong(_cursorIndexOfEndEatTime));
                        _result.setFeelState(_cursor.getInt(_cursorIndexOfFeelState));
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSync);
                        _result.setSync(_tmp != 0);
                        _result.setOtherBodyState(_cursor.getString(_cursorIndexOfOtherBodyState));
                        _result.setPhotos(StringListConverter.toStringList(_cursor.getString(_cursorIndexOfPhotos)));
                        _result.setRecordStr(_cursor.getString(_cursorIndexOfRecordStr));
                        _result.setSnack(_cursor.getInt(_cursorIndexOfSnack));
                        _result.setStartEatTime(_cursor.getLong(_cursorIndexOfStartEatTime));
                        _result.setType(_cursor.getInt(_cursorIndexOfType));
                        _result.setWaterMl(_cursor.getInt(_cursorIndexOfWaterMl));
                        _result.setWeekList(DietPlanWeekConverters.toDietPlanWeekRecordList(_cursor.getString(_cursorIndexOfWeekList)));
                        _result.setWeekTimeList(DietPlanWeekConverters.toWeekPlanUsingTimeList(_cursor.getString(_cursorIndexOfWeekTimeList)));
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query has to outlive every run of the Callable, so it goes back to the
            // pool only when the Callable itself is finalized.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Observable<List<DietPlanRecordDietPlanTable>> findAllObserver() {
        final String _sql = "SELECT * FROM table_dp_diet_lan_record order by startEatTime asc";
        // The query has no arguments, so it is acquired with zero slots and nothing is bound
        // before it runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createObservable(__db, false, new String[]{"table_dp_diet_lan_record"}, new Callable<List<DietPlanRecordDietPlanTable>>() {
            @Override
            public List<DietPlanRecordDietPlanTable> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
                    final int _cursorIndexOfBodyState = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyState");
                    final int _cursorIndexOfDiet = CursorUtil.getColumnIndexOrThrow(_cursor, "diet");
                    final int _cursorIndexOfEatState = CursorUtil.getColumnIndexOrThrow(_cursor, "eatState");
                    final int _cursorIndexOfEndEatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endEatTime");
                    final int _cursorIndexOfFeelState = CursorUtil.getColumnIndexOrThrow(_cursor, "feelState");
                    final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
                    final int _cursorIndexOfOtherBodyState = CursorUtil.getColumnIndexOrThrow(_cursor, "otherBodyState");
                    final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
                    final int _cursorIndexOfRecordStr = CursorUtil.getColumnIndexOrThrow(_cursor, "recordStr");
                    final int _cursorIndexOfSnack = CursorUtil.getColumnIndexOrThrow(_cursor, "snack");
                    final int _cursorIndexOfStartEatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startEatTime");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfWaterMl = CursorUtil.getColumnIndexOrThrow(_cursor, "waterMl");
                    final int _cursorIndexOfWeekList = CursorUtil.getColumnIndexOrThrow(_cursor, "weekList");
                    final int _cursorIndexOfWeekTimeList = CursorUtil.getColumnIndexOrThrow(_cursor, "weekTimeList");
                    // The list is sized from the row count up front. An empty table gives an empty
                    // list, never null.
                    final List<DietPlanRecordDietPlanTable> _result = new ArrayList<DietPlanRecordDietPlanTable>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row
                    // exactly once and stops after the last one.
                    while(_cursor.moveToNext()) {
                        final DietPlanRecordDietPlanTable _item;
                        _item = new DietPlanRecordDietPlanTable();
                        _item.setRecordId(_cursor.getString(_cursorIndexOfRecordId));
                        _item.setBodyState(StringListConverter.toStringList(_cursor.getString(_cursorIndexOfBodyState)));
                        _item.setDiet(_cursor.getInt(_cursorIndexOfDiet));
                        _item.setEatState(_cursor.getInt(_cursorIndexOfEatState));
                        _item.setEndEatTime(_cursor.getLong(_cursorIndexOfEndEatTime));
                        _item.setFeelState(_cursor.getInt(_cursorIndexOfFeelState));
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSync);
                        _item.setSync(_tmp != 0);
                        _item.setOtherBodyState(_cursor.getString(_cursorIndexOfOtherBodyState));
                        _item.setPhotos(StringListConverter.toStringList(_cursor.getString(_cursorIndexOfPhotos)));
                        _item.setRecordStr(_cursor.getString(_cursorIndexOfRecordStr));
                        _item.setSnack(_cursor.getInt(_cursorIndexOfSnack));
                        _item.setStartEatTime(_cursor.getLong(_cursorIndexOfStartEatTime));
                        _item.setType(_cursor.getInt(_cursorIndexOfType));
                        _item.setWaterMl(_cursor.getInt(_cursorIndexOfWaterMl));
                        _item.setWeekList(DietPlanWeekConverters.toDietPlanWeekRecordList(_cursor.getString(_cursorIndexOfWeekList)));
                        _item.setWeekTimeList(DietPlanWeekConverters.toWeekPlanUsingTimeList(_cursor.getString(_cursorIndexOfWeekTimeList)));
                        // Each row becomes a fresh entity. Mapping shares no objects between rows
                        // or between runs.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the shared no-argument query when the Callable is collected, as in
            // findByIdObserver.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<DietPlanRecordDietPlanTable>> findAllObs() {
        final String _sql = "SELECT * FROM table_dp_diet_lan_record order by startEatTime desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The false argument means the query runs without a transaction. The tracker watches only
        // the record table.
        return __db.getInvalidationTracker().createLiveData(new String[]{"table_dp_diet_lan_record"}, false, new Callable<List<DietPlanRecordDietPlanTable>>() {
            @Override
            public List<DietPlanRecordDietPlanTable> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
                    final int _cursorIndexOfBodyState = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyState");
                    final int _cursorIndexOfDiet = CursorUtil.getColumnIndexOrThrow(_cursor, "diet");
                    final int _cursorIndexOfEatState = CursorUtil.getColumnIndexOrThrow(_cursor, "eatState");
                    final int _cursorIndexOfEndEatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endEatTime");
                    final int _cursorIndexOfFeelState = CursorUtil.getColumnIndexOrThrow(_cursor, "feelState");
                    final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
                    final int _cursorIndexOfOtherBodyState = CursorUtil.getColumnIndexOrThrow(_cursor, "otherBodyState");
                    final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
                    final int _cursorIndexOfRecordStr = CursorUtil.getColumnIndexOrThrow(_cursor, "recordStr");
                    final int _cursorIndexOfSnack = CursorUtil.getColumnIndexOrThrow(_cursor, "snack");
                    final int _cursorIndexOfStartEatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startEatTime");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfWaterMl = CursorUtil.getColumnIndexOrThrow(_cursor, "waterMl");
                    final int _cursorIndexOfWeekList = CursorUtil.getColumnIndexOrThrow(_cursor, "weekList");
                    final int _cursorIndexOfWeekTimeList = CursorUtil.getColumnIndexOrThrow(_cursor, "weekTimeList");
                    final List<DietPlanRecordDietPlanTable> _result = new ArrayList<DietPlanRecordDietPlanTable>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final DietPlanRecordDietPlanTable _item;
                        _item = new DietPlanRecordDietPlanTable();
                        _item.setRecordId(_cursor.getString(_cursorIndexOfRecordId));
                        _item.setBodyState(StringListConverter.toStringList(_cursor.getString(_cursorIndexOfBodyState)));
                        _item.setDiet(_cursor.getInt(_cursorIndexOfDiet));
                        _item.setEatState(_cursor.getInt(_cursorIndexOfEatState));
                        _item.setEndEatTime(_cursor.getLong(_cursorIndexOfEndEatTime));
                        _item.setFeelState(_cursor.getInt(_cursorIndexOfFeelState));
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSync);
                        _item.setSync(_tmp != 0);
                        _item.setOtherBodyState(_cursor.getString(_cursorIndexOfOtherBodyState));
                        _item.setPhotos(StringListConverter.toStringList(_cursor.getString(_cursorIndexOfPhotos)));
                        _item.setRecordStr(_cursor.getString(_cursorIndexOfRecordStr));
                        _item.setSnack(_cursor.getInt(_cursorIndexOfSnack));
                        _item.setStartEatTime(_cursor.getLong(_cursorIndexOfStartEatTime));
                        _item.setType(_cursor.getInt(_cursorIndexOfType));
                        _item.setWaterMl(_cursor.getInt(_cursorIndexOfWaterMl));
                        _item.setWeekList(DietPlanWeekConverters.toDietPlanWeekRecordList(_cursor.getString(_cursorIndexOfWeekList)));
                        _item.setWeekTimeList(DietPlanWeekConverters.toWeekPlanUsingTimeList(_cursor.getString(_cursorIndexOfWeekTimeList)));
                        _result.add(_item);
                    }
                    // Returns the list built from the rows; when the table is empty this is an
                    // empty list, as in findAllObserver.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled query stays in use for as long as the LiveData may run it again, and
                // it is released only when the Callable is finalized.
                _statement.release();
            }
        });
    }

    @Override
    public int findFastingCount() {
        final String _sql = "SELECT COUNT(startEatTime) FROM table_dp_diet_lan_record where endEatTime > 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _result;
            // An aggregate without GROUP BY always yields one row, so the zero branch only covers
            // a cursor that unexpectedly returns no row.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public DietPlanRecordDietPlanTable findFirst() {
        final String _sql = "SELECT * FROM table_dp_diet_lan_record order by startEatTime asc limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
            final int _cursorIndexOfBodyState = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyState");
            final int _cursorIndexOfDiet = CursorUtil.getColumnIndexOrThrow(_cursor, "diet");
            final int _cursorIndexOfEatState = CursorUtil.getColumnIndexOrThrow(_cursor, "eatState");
            final int _cursorIndexOfEndEatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endEatTime");
            final int _cursorIndexOfFeelState = CursorUtil.getColumnIndexOrThrow(_cursor, "feelState");
            final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
            final int _cursorIndexOfOtherBodyState = CursorUtil.getColumnIndexOrThrow(_cursor, "otherBodyState");
            final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
            final int _cursorIndexOfRecordStr = CursorUtil.getColumnIndexOrThrow(_cursor, "recordStr");
            final int _cursorIndexOfSnack = CursorUtil.getColumnIndexOrThrow(_cursor, "snack");
            final int _cursorIndexOfStartEatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startEatTime");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfWaterMl = CursorUtil.getColumnIndexOrThrow(_cursor, "waterMl");
            final int _cursorIndexOfWeekList = CursorUtil.getColumnIndexOrThrow(_cursor, "weekList");
            final int _cursorIndexOfWeekTimeList = CursorUtil.getColumnIndexOrThrow(_cursor, "weekTimeList");
            final DietPlanRecordDietPlanTable _result;
            // With limit 1, moveToFirst either finds that single row or reports an empty table.
            if(_cursor.moveToFirst()) {
                _result = new DietPlanRecordDietPlanTable();
                _result.setRecordId(_cursor.getString(_cursorIndexOfRecordId));
                _result.setBodyState(StringListConverter.toStringList(_cursor.getString(_cursorIndexOfBodyState)));
                _result.setDiet(_cursor.getInt(_cursorIndexOfDiet));
                _result.setEatState(_cursor.getInt(_cursorIndexOfEatState));
                _result.setEndEatTime(_cursor.getLong(_cursorIndexOfEndEatTime));
                _result.setFeelState(_cursor.getInt(_cursorIndexOfFeelState));
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSync);
                _result.setSync(_tmp != 0);
                _result.setOtherBodyState(_cursor.getString(_cursorIndexOfOtherBodyState));
                _result.setPhotos(StringListConverter.toStringList(_cursor.getString(_cursorIndexOfPhotos)));
                _result.setRecordStr(_cursor.getString(_cursorIndexOfRecordStr));
                _result.setSnack(_cursor.getInt(_cursorIndexOfSnack));
                _result.setStartEatTime(_cursor.getLong(_cursorIndexOfStartEatTime));
                _result.setType(_cursor.getInt(_cursorIndexOfType));
                _result.setWaterMl(_cursor.getInt(_cursorIndexOfWaterMl));
                _result.setWeekList(DietPlanWeekConverters.toDietPlanWeekRecordList(_cursor.getString(_cursorIndexOfWeekList)));
                _result.setWeekTimeList(DietPlanWeekConverters.toWeekPlanUsingTimeList(_cursor.getString(_cursorIndexOfWeekTimeList)));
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
    public int findCount() {
        final String _sql = "SELECT COUNT(*) FROM table_dp_diet_lan_record";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
                // Column 0 is the count itself, because the query selects nothing else.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<DietPlanRecordDietPlanTable> findAll() {
        final String _sql = "SELECT * FROM table_dp_diet_lan_record order by startEatTime asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
            final int _cursorIndexOfBodyState = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyState");
            final int _cursorIndexOfDiet = CursorUtil.getColumnIndexOrThrow(_cursor, "diet");
            final int _cursorIndexOfEatState = CursorUtil.getColumnIndexOrThrow(_cursor, "eatState");
            final int _cursorIndexOfEndEatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endEatTime");
            final int _cursorIndexOfFeelState = CursorUtil.getColumnIndexOrThrow(_cursor, "feelState");
            final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
            final int _cursorIndexOfOtherBodyState = CursorUtil.getColumnIndexOrThrow(_cursor, "otherBodyState");
            final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
            final int _cursorIndexOfRecordStr = CursorUtil.getColumnIndexOrThrow(_cursor, "recordStr");
            final int _cursorIndexOfSnack = CursorUtil.getColumnIndexOrThrow(_cursor, "snack");
            final int _cursorIndexOfStartEatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startEatTime");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfWaterMl = CursorUtil.getColumnIndexOrThrow(_cursor, "waterMl");
            final int _cursorIndexOfWeekList = CursorUtil.getColumnIndexOrThrow(_cursor, "weekList");
            final int _cursorIndexOfWeekTimeList = CursorUtil.getColumnIndexOrThrow(_cursor, "weekTimeList");
            // Capacity comes from getCount, which matches the number of loop iterations below.
            final List<DietPlanRecordDietPlanTable> _result = new ArrayList<DietPlanRecordDietPlanTable>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DietPlanRecordDietPlanTable _item;
                _item = new DietPlanRecordDietPlanTable();
                _item.setRecordId(_cursor.getString(_cursorIndexOfRecordId));
                _item.setBodyState(StringListConverter.toStringList(_cursor.getString(_cursorIndexOfBodyState)));
                _item.setDiet(_cursor.getInt(_cursorIndexOfDiet));
                _item.setEatState(_cursor.getInt(_cursorIndexOfEatState));
                _item.setEndEatTime(_cursor.getLong(_cursorIndexOfEndEatTime));
                _item.setFeelState(_cursor.getInt(_cursorIndexOfFeelState));
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSync);
                _item.setSync(_tmp != 0);
                _item.setOtherBodyState(_cursor.getString(_cursorIndexOfOtherBodyState));
                _item.setPhotos(StringListConverter.toStringList(_cursor.getString(_cursorIndexOfPhotos)));
                _item.setRecordStr(_cursor.getString(_cursorIndexOfRecordStr));
                _item.setSnack(_cursor.getInt(_cursorIndexOfSnack));
                _item.setStartEatTime(_cursor.getLong(_cursorIndexOfStartEatTime));
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                _item.setWaterMl(_cursor.getInt(_cursorIndexOfWaterMl));
                _item.setWeekList(DietPlanWeekConverters.toDietPlanWeekRecordList(_cursor.getString(_cursorIndexOfWeekList)));
                _item.setWeekTimeList(DietPlanWeekConverters.toWeekPlanUsingTimeList(_cursor.getString(_cursorIndexOfWeekTimeList)));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<DietPlanRecordDietPlanTable> findAllDesc() {
        final String _sql = "SELECT * FROM table_dp_diet_lan_record order by startEatTime desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
            final int _cursorIndexOfBodyState = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyState");
            final int _cursorIndexOfDiet = CursorUtil.getColumnIndexOrThrow(_cursor, "diet");
            final int _cursorIndexOfEatState = CursorUtil.getColumnIndexOrThrow(_cursor, "eatState");
            final int _cursorIndexOfEndEatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endEatTime");
            final int _cursorIndexOfFeelState = CursorUtil.getColumnIndexOrThrow(_cursor, "feelState");
            final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
            final int _cursorIndexOfOtherBodyState = CursorUtil.getColumnIndexOrThrow(_cursor, "otherBodyState");
            final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
            final int _cursorIndexOfRecordStr = CursorUtil.getColumnIndexOrThrow(_cursor, "recordStr");
            final int _cursorIndexOfSnack = CursorUtil.getColumnIndexOrThrow(_cursor, "snack");
            final int _cursorIndexOfStartEatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startEatTime");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfWaterMl = CursorUtil.getColumnIndexOrThrow(_cursor, "waterMl");
            final int _cursorIndexOfWeekList = CursorUtil.getColumnIndexOrThrow(_cursor, "weekList");
            final int _cursorIndexOfWeekTimeList = CursorUtil.getColumnIndexOrThrow(_cursor, "weekTimeList");
            // As in findAll, rows are mapped in cursor order, so the list keeps the descending
            // order of the query.
            final List<DietPlanRecordDietPlanTable> _result = new ArrayList<DietPlanRecordDietPlanTable>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DietPlanRecordDietPlanTable _item;
                _item = new DietPlanRecordDietPlanTable();
                _item.setRecordId(_cursor.getString(_cursorIndexOfRecordId));
                _item.setBodyState(StringListConverter.toStringList(_cursor.getString(_cursorIndexOfBodyState)));
                _item.setDiet(_cursor.getInt(_cursorIndexOfDiet));
                _item.setEatState(_cursor.getInt(_cursorIndexOfEatState));
                _item.setEndEatTime(_cursor.getLong(_cursorIndexOfEndEatTime));
                _item.setFeelState(_cursor.getInt(_cursorIndexOfFeelState));
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSync);
                _item.setSync(_tmp != 0);
                _item.setOtherBodyState(_cursor.getString(_cursorIndexOfOtherBodyState));
                _item.setPhotos(StringListConverter.toStringList(_cursor.getString(_cursorIndexOfPhotos)));
                _item.setRecordStr(_cursor.getString(_cursorIndexOfRecordStr));
                _item.setSnack(_cursor.getInt(_cursorIndexOfSnack));
                _item.setStartEatTime(_cursor.getLong(_cursorIndexOfStartEatTime));
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                _item.setWaterMl(_cursor.getInt(_cursorIndexOfWaterMl));
                _item.setWeekList(DietPlanWeekConverters.toDietPlanWeekRecordList(_cursor.getString(_cursorIndexOfWeekList)));
                _item.setWeekTimeList(DietPlanWeekConverters.toWeekPlanUsingTimeList(_cursor.getString(_cursorIndexOfWeekTimeList)));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public DietPlanRecordDietPlanTable findByTimeNew() {
        final String _sql = "SELECT * FROM table_dp_diet_lan_record order by startEatTime desc limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
            final int _cursorIndexOfBodyState = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyState");
            final int _cursorIndexOfDiet = CursorUtil.getColumnIndexOrThrow(_cursor, "diet");
            final int _cursorIndexOfEatState = CursorUtil.getColumnIndexOrThrow(_cursor, "eatState");
            final int _cursorIndexOfEndEatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endEatTime");
            final int _cursorIndexOfFeelState = CursorUtil.getColumnIndexOrThrow(_cursor, "feelState");
            final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
            final int _cursorIndexOfOtherBodyState = CursorUtil.getColumnIndexOrThrow(_cursor, "otherBodyState");
            final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
            final int _cursorIndexOfRecordStr = CursorUtil.getColumnIndexOrThrow(_cursor, "recordStr");
            final int _cursorIndexOfSnack = CursorUtil.getColumnIndexOrThrow(_cursor, "snack");
            final int _cursorIndexOfStartEatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startEatTime");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfWaterMl = CursorUtil.getColumnIndexOrThrow(_cursor, "waterMl");
            final int _cursorIndexOfWeekList = CursorUtil.getColumnIndexOrThrow(_cursor, "weekList");
            final int _cursorIndexOfWeekTimeList = CursorUtil.getColumnIndexOrThrow(_cursor, "weekTimeList");
            final DietPlanRecordDietPlanTable _result;
            // Only one row can come back because of limit 1, and it is mapped with the same column
            // rules as findById.
            if(_cursor.moveToFirst()) {
                _result = new DietPlanRecordDietPlanTable();
                _result.setRecordId(_cursor.getString(_cursorIndexOfRecordId));
                _result.setBodyState(StringListConverter.toStringList(_cursor.getString(_cursorIndexOfBodyState)));
                _result.setDiet(_cursor.getInt(_cursorIndexOfDiet));
                _result.setEatState(_cursor.getInt(_cursorIndexOfEatState));
                _result.setEndEatTime(_cursor.getLong(_cursorIndexOfEndEatTime));
                _result.setFeelState(_cursor.getInt(_cursorIndexOfFeelState));
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSync);
                _result.setSync(_tmp != 0);
                _result.setOtherBodyState(_cursor.getString(_cursorIndexOfOtherBodyState));
                _result.setPhotos(StringListConverter.toStringList(_cursor.getString(_cursorIndexOfPhotos)));
                _result.setRecordStr(_cursor.getString(_cursorIndexOfRecordStr));
                _result.setSnack(_cursor.getInt(_cursorIndexOfSnack));
                _result.setStartEatTime(_cursor.getLong(_cursorIndexOfStartEatTime));
                _result.setType(_cursor.getInt(_cursorIndexOfType));
                _result.setWaterMl(_cursor.getInt(_cursorIndexOfWaterMl));
                _result.setWeekList(DietPlanWeekConverters.toDietPlanWeekRecordList(_cursor.getString(_cursorIndexOfWeekList)));
                _result.setWeekTimeList(DietPlanWeekConverters.toWeekPlanUsingTimeList(_cursor.getString(_cursorIndexOfWeekTimeList)));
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
    public LiveData<DietPlanRecordDietPlanTable> findByTimeNewObs() {
        final String _sql = "SELECT * FROM table_dp_diet_lan_record order by startEatTime desc limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Watches only the record table, so changes elsewhere do not cause this query to run
        // again.
        return __db.getInvalidationTracker().createLiveData(new String[]{"table_dp_diet_lan_record"}, false, new Callable<DietPlanRecordDietPlanTable>() {
            @Override
            public DietPlanRecordDietPlanTable call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
                    final int _cursorIndexOfBodyState = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyState");
                    final int _cursorIndexOfDiet = CursorUtil.getColumnIndexOrThrow(_cursor, "diet");
                    final int _cursorIndexOfEatState = CursorUtil.getColumnIndexOrThrow(_cursor, "eatState");
                    final int _cursorIndexOfEndEatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endEatTime");
                    final int _cursorIndexOfFeelState = CursorUtil.getColumnIndexOrThrow(_cursor, "feelState");
                    final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
                    final int _cursorIndexOfOtherBodyState = CursorUtil.getColumnIndexOrThrow(_cursor, "otherBodyState");
                    final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
                    final int _cursorIndexOfRecordStr = CursorUtil.getColumnIndexOrThrow(_cursor, "recordStr");
                    final int _cursorIndexOfSnack = CursorUtil.getColumnIndexOrThrow(_cursor, "snack");
                    final int _cursorIndexOfStartEatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startEatTime");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfWaterMl = CursorUtil.getColumnIndexOrThrow(_cursor, "waterMl");
                    final int _cursorIndexOfWeekList = CursorUtil.getColumnIndexOrThrow(_cursor, "weekList");
                    final int _cursorIndexOfWeekTimeList = CursorUtil.getColumnIndexOrThrow(_cursor, "weekTimeList");
                    final DietPlanRecordDietPlanTable _result;
                    // A null result is handed to observers as is, for example after the last
                    // record has been deleted.
                    if(_cursor.moveToFirst()) {
                        _result = new DietPlanRecordDietPlanTable();
                        _result.setRecordId(_cursor.getString(_cursorIndexOfRecordId));
                        _result.setBodyState(StringListConverter.toStringList(_cursor.getString(_cursorIndexOfBodyState)));
                        _result.setDiet(_cursor.getInt(_cursorIndexOfDiet));
                        _result.setEatState(_cursor.getInt(_cursorIndexOfEatState));
                        _result.setEndEatTime(_cursor.getLong(_cursorIndexOfEndEatTime));
                        _result.setFeelState(_cursor.getInt(_cursorIndexOfFeelState));
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSync);
                        _result.setSync(_tmp != 0);
                        _result.setOtherBodyState(_cursor.getString(_cursorIndexOfOtherBodyState));
                        _result.setPhotos(StringListConverter.toStringList(_cursor.getString(_cursorIndexOfPhotos)));
                        _result.setRecordStr(_cursor.getString(_cursorIndexOfRecordStr));
                        _result.setSnack(_cursor.getInt(_cursorIndexOfSnack));
                        _result.setStartEatTime(_cursor.getLong(_cursorIndexOfStartEatTime));
                        _result.setType(_cursor.getInt(_cursorIndexOfType));
                        _result.setWaterMl(_cursor.getInt(_cursorIndexOfWaterMl));
                        _result.setWeekList(DietPlanWeekConverters.toDietPlanWeekRecordList(_cursor.getString(_cursorIndexOfWeekList)));
                        _result.setWeekTimeList(DietPlanWeekConverters.toWeekPlanUsingTimeList(_cursor.getString(_cursorIndexOfWeekTimeList)));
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
                // Returns the no-argument pooled query when the Callable is finalized, so it can
                // be reused for every refresh until then.
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<DietPlanRecordWaterBean>> findAllWithWaterObs() {
        // startEatTime is in milliseconds and is divided by 1000 to get seconds, read as a UTC
        // Unix time, and formatted as YYYY-MM-DD to match b.yearDay; 86400000, for example,
        // becomes 1970-01-02. The left join keeps records that have no water rows, for which sum
        // gives NULL. GROUP BY recordId merges the join rows, so entries of 200 and 300 on that
        // day give 500, and two records on the same day each get the full 500. isSync is always
        // selected as 1.
        final String _sql = "SELECT a.recordId as recordId, a.startEatTime as startEatTime ,a.endEatTime as endEatTime,a.feelState as feelState, a.bodyState as bodyState,a.otherBodyState as otherBodyState,a.eatState as eatState,a.snack as snack,a.recordStr as recordStr,a.photos as photos,1 as isSync,sum(b.waterml) as waterMl, a.diet as diet, a.type as type,a.weekList as weekList, a.weekTimeList as weekTimeList  FROM table_dp_diet_lan_record as a  left join table_dp_record_water as b on  strftime('%Y-%m-%d',datetime(a.startEatTime/1000,'unixepoch') )=b.yearDay group by a.recordId order by startEatTime desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Both tables are listed, so adding or removing water entries also makes the query run
        // again and refreshes the sums.
        return __db.getInvalidationTracker().createLiveData(new String[]{"table_dp_diet_lan_record","table_dp_record_water"}, false, new Callable<List<DietPlanRecordWaterBean>>() {
            @Override
            public List<DietPlanRecordWaterBean> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    // Column names come from the aliases in the SELECT list, so every alias there
                    // must keep these exact names or this lookup throws.
                    final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
                    final int _cursorIndexOfStartEatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startEatTime");
                    final int _cursorIndexOfEndEatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endEatTime");
                    final int _cursorIndexOfFeelState = CursorUtil.getColumnIndexOrThrow(_cursor, "feelState");
                    final int _cursorIndexOfBodyState = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyState");
                    final int _cursorIndexOfOtherBodyState = CursorUtil.getColumnIndexOrThrow(_cursor, "otherBodyState");
                    final int _cursorIndexOfEatState = CursorUtil.getColumnIndexOrThrow(_cursor, "eatState");
                    final int _cursorIndexOfSnack = CursorUtil.getColumnIndexOrThrow(_cursor, "snack");
                    final int _cursorIndexOfRecordStr = CursorUtil.getColumnIndexOrThrow(_cursor, "recordStr");
                    final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
                    final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
                    // waterMl here holds the aggregated sum from the water table, not the waterMl
                    // stored on the record row.
                    final int _cursorIndexOfWaterMl = CursorUtil.getColumnIndexOrThrow(_cursor, "waterMl");
                    final int _cursorIndexOfDiet = CursorUtil.getColumnIndexOrThrow(_cursor, "diet");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfWeekList = CursorUtil.getColumnIndexOrThrow(_cursor, "weekList");
                    final int _cursorIndexOfWeekTimeList = CursorUtil.getColumnIndexOrThrow(_cursor, "weekTimeList");
                    final List<DietPlanRecordWaterBean> _result = new ArrayList<DietPlanRecordWaterBean>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final DietPlanRecordWaterBean _item;
                        _item = new DietPlanRecordWaterBean();
                        _item.setRecordId(_cursor.getString(_cursorIndexOfRecordId));
                        _item.setStartEatTime(_cursor.getLong(_cursorIndexOfStartEatTime));
                        _item.setEndEatTime(_cursor.getLong(_cursorIndexOfEndEatTime));
                        _item.setFeelState(_cursor.getInt(_cursorIndexOfFeelState));
                        _item.setBodyState(StringListConverter.toStringList(_cursor.getString(_cursorIndexOfBodyState)));
                        _item.setOtherBodyState(_cursor.getString(_cursorIndexOfOtherBodyState));
                        _item.setEatState(_cursor.getInt(_cursorIndexOfEatState));
                        _item.setSnack(_cursor.getInt(_cursorIndexOfSnack));
                        _item.setRecordStr(_cursor.getString(_cursorIndexOfRecordStr));
                        _item.setPhotos(StringListConverter.toStringList(_cursor.getString(_cursorIndexOfPhotos)));
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSync);
                        // This flag comes from the constant 1 in the query, so it is true for
                        // every entry regardless of the stored isSync value.
                        _item.setSync(_tmp != 0);
                        // When a record has no water entries, the SQL value in this column is NULL
                        // rather than a number.
                        _item.setWaterMl(_cursor.getInt(_cursorIndexOfWaterMl));
                        _item.setDiet(_cursor.getInt(_cursorIndexOfDiet));
                        _item.setType(_cursor.getInt(_cursorIndexOfType));
                        // Week lists are decoded exactly as in the other record reads, taken from
                        // the record side of the join.
                        _item.setWeekList(DietPlanWeekConverters.toDietPlanWeekRecordList(_cursor.getString(_cursorIndexOfWeekList)));
                        _item.setWeekTimeList(DietPlanWeekConverters.toWeekPlanUsingTimeList(_cursor.getString(_cursorIndexOfWeekTimeList)));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The query is held for as long as the LiveData may refresh it, and it is released
                // only when the Callable is finalized.
                _statement.release();
            }
        });
    }
}
