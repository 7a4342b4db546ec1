/*
 * Maps diet-record rows between SQLite and LocalDorvoNorDietPlanTable objects through Room. The
 * constructor builds three statement adapters that carry every write: a replacing insert used for
 * single records, an aborting insert used for lists, and a delete keyed on the date value. Each
 * write method wraps its adapter call in a transaction on the shared RoomDatabase. Reads come in
 * two kinds: blocking methods that run a query once and release its statement, and LiveData
 * methods that hand a query to the invalidation tracker, which reruns it whenever the table
 * changes.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.converter.DorvoNorConverters;
import util.kit.GsonUtils;

import com.ralredex.dietplan.repository.room.dao.LocalDorvoNorDietPlanDao;
import com.ralredex.dietplan.repository.room.entity.LocalDorvoNorDietPlanTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for table_dp_local_diet_record. Foods and motions are stored as JSON text and
 * rebuilt into lists by DorvoNorConverters on every read. Delete matches rows on the date column
 * alone.
 */
public final class LocalDorvoNorDietPlanDaoImpl implements LocalDorvoNorDietPlanDao {
    /**
     * Shared database handle; every adapter is bound to it and every query and transaction runs
     * through it.
     */
    public final RoomDatabase __db;

    /**
     * Used only by insert(record): its INSERT OR REPLACE means a row that hits a uniqueness
     * conflict is overwritten rather than rejected.
     */
    public final EntityInsertionAdapter<LocalDorvoNorDietPlanTable> __insertionAdapterOfDPLocalDorvoNorTable;

    /**
     * Used only by insert(list): its INSERT OR ABORT makes a conflicting row throw, so the list
     * insert fails instead of overwriting.
     */
    public final EntityInsertionAdapter<LocalDorvoNorDietPlanTable> __insertionAdapterOfDPLocalDorvoNorTable_1;

    /**
     * Used by both delete overloads; it binds only the entity's date, so the other fields of the
     * passed record play no part in which row goes.
     */
    public final EntityDeletionOrUpdateAdapter<LocalDorvoNorDietPlanTable> __deletionAdapterOfDPLocalDorvoNorTable;

    /**
     * Adapters are built once here and reused; each compiles its SQL lazily and binds a fresh
     * entity per call.
     */
    public LocalDorvoNorDietPlanDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDPLocalDorvoNorTable = new EntityInsertionAdapter<LocalDorvoNorDietPlanTable>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `table_dp_local_diet_record`(`date`,`foods`,`motions`,`recommendKa`) VALUES (?,?,?,?)";
            }

            // Binds the four columns in the order of the column list in createQuery; the
            // placeholder positions 1 to 4 must stay in step with that list.
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final LocalDorvoNorDietPlanTable entity) {
                final String _tmpDate = entity.getDate();
                if (_tmpDate == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, _tmpDate);
                }
                // Foods are serialised to JSON before binding; a null JSON result is stored as SQL
                // NULL rather than as text.
                final String _tmp = GsonUtils.toJson(entity.getFoods());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                final String _tmp_1 = GsonUtils.toJson(entity.getMotions());
                if (_tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp_1);
                }
                // The recommendKa int is widened to long for binding, so it is never null and
                // always occupies the fourth slot.
                statement.bindLong(4, entity.getRecommendKa());
            }
        };
        this.__insertionAdapterOfDPLocalDorvoNorTable_1 = new EntityInsertionAdapter<LocalDorvoNorDietPlanTable>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `table_dp_local_diet_record`(`date`,`foods`,`motions`,`recommendKa`) VALUES (?,?,?,?)";
            }

            // Same binding as the replacing adapter; only the conflict clause in its SQL differs.
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final LocalDorvoNorDietPlanTable entity) {
                final String _tmpDate = entity.getDate();
                if (_tmpDate == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, _tmpDate);
                }
                final String _tmp = GsonUtils.toJson(entity.getFoods());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                final String _tmp_1 = GsonUtils.toJson(entity.getMotions());
                if (_tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp_1);
                }
                statement.bindLong(4, entity.getRecommendKa());
            }
        };
        this.__deletionAdapterOfDPLocalDorvoNorTable = new EntityDeletionOrUpdateAdapter<LocalDorvoNorDietPlanTable>(__db) {
            @Override
            public String createQuery() {
                // Matching on date alone means any row whose date equals the record's date is
                // removed, whatever its foods or motions hold.
                return "DELETE FROM `table_dp_local_diet_record` WHERE `date` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final LocalDorvoNorDietPlanTable entity) {
                // A null date binds NULL, and since "date = NULL" is never true in SQL, such a
                // record deletes nothing.
                final String _tmpDate = entity.getDate();
                if (_tmpDate == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, _tmpDate);
                }
            }
        };
    }

    @Override
    public void delete(final LocalDorvoNorDietPlanTable record) {
        // Room's guard against calling this blocking method from inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The affected-row count returned by handle is discarded, so a record with no matching
            // row deletes silently.
            this.__deletionAdapterOfDPLocalDorvoNorTable.handle(record);
            // Marking success before endTransaction commits; if handle throws, this is skipped and
            // endTransaction rolls the work back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<LocalDorvoNorDietPlanTable> findAll() {
        final String _sql = "SELECT * FROM table_dp_local_diet_record";
        // The zero is the number of bind arguments; the acquired statement must be released, which
        // the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        // The false flag tells Room not to copy the cursor into memory, so rows are read straight
        // from the live cursor.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            // Column positions are looked up once before the loop and throw if a column is missing
            // from the result.
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfFoods = CursorUtil.getColumnIndexOrThrow(_cursor, "foods");
            final int _cursorIndexOfMotions = CursorUtil.getColumnIndexOrThrow(_cursor, "motions");
            final int _cursorIndexOfRecommendKa = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendKa");
            // Capacity is sized from the row count; an empty table yields an empty list, never
            // null.
            final List<LocalDorvoNorDietPlanTable> _result = new ArrayList<LocalDorvoNorDietPlanTable>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LocalDorvoNorDietPlanTable _item;
                _item = new LocalDorvoNorDietPlanTable();
                final String _tmpDate;
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                _item.setDate(_tmpDate);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfFoods);
                // The stored JSON text is turned back into a food list; a NULL column passes null
                // to the converter.
                _item.setFoods(DorvoNorConverters.toDorvoNorList(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfMotions);
                _item.setMotions(DorvoNorConverters.toSportList(_tmp_1));
                final int _tmpRecommendKa;
                _tmpRecommendKa = _cursor.getInt(_cursorIndexOfRecommendKa);
                _item.setRecommendKa(_tmpRecommendKa);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement in finally frees both even when
            // mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<LocalDorvoNorDietPlanTable>> findAllObs() {
        final String _sql = "SELECT * FROM table_dp_local_diet_record";
        // The statement is acquired once here and reused on every rerun of the callable, so it
        // cannot be released after a single query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The tracker reruns the callable on Room's background executor each time the named table
        // is invalidated, so the LiveData gets a new list after every write to it.
        return this.__db.getInvalidationTracker().createLiveData(new String[] {"table_dp_local_diet_record"}, false, new Callable<List<LocalDorvoNorDietPlanTable>>() {
            @Override
            public List<LocalDorvoNorDietPlanTable> call() throws Exception {
                // No transaction-suspension guard is needed here because this runs on Room's
                // executor, not on the caller's thread.
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfFoods = CursorUtil.getColumnIndexOrThrow(_cursor, "foods");
                    final int _cursorIndexOfMotions = CursorUtil.getColumnIndexOrThrow(_cursor, "motions");
                    final int _cursorIndexOfRecommendKa = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendKa");
                    final List<LocalDorvoNorDietPlanTable> _result = new ArrayList<LocalDorvoNorDietPlanTable>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final LocalDorvoNorDietPlanTable _item;
                        _item = new LocalDorvoNorDietPlanTable();
                        final String _tmpDate;
                        _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        _item.setDate(_tmpDate);
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfFoods);
                        _item.setFoods(DorvoNorConverters.toDorvoNorList(_tmp));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfMotions);
                        _item.setMotions(DorvoNorConverters.toSportList(_tmp_1));
                        final int _tmpRecommendKa;
                        _tmpRecommendKa = _cursor.getInt(_cursorIndexOfRecommendKa);
                        _item.setRecommendKa(_tmpRecommendKa);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run; the statement must outlive each query for
                    // the next rerun.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The shared statement is released only when the callable itself is finalized,
                // ending its reuse.
                _statement.release();
            }
        });
    }

    @Override
    public LocalDorvoNorDietPlanTable findByDay(final String day) {
        // limit 1 returns at most one row even if several rows share the same date.
        final String _sql = "SELECT * FROM table_dp_local_diet_record where date = ? limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null day binds NULL; "date = NULL" never matches, so the method then returns null.
        if (day == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, day);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfFoods = CursorUtil.getColumnIndexOrThrow(_cursor, "foods");
            final int _cursorIndexOfMotions = CursorUtil.getColumnIndexOrThrow(_cursor, "motions");
            final int _cursorIndexOfRecommendKa = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendKa");
            final LocalDorvoNorDietPlanTable _result;
            // moveToFirst is false on an empty result, which turns a missing day into a null
            // return instead of an exception.
            if(_cursor.moveToFirst()) {
                _result = new LocalDorvoNorDietPlanTable();
                final String _tmpDate;
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                _result.setDate(_tmpDate);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfFoods);
                _result.setFoods(DorvoNorConverters.toDorvoNorList(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfMotions);
                _result.setMotions(DorvoNorConverters.toSportList(_tmp_1));
                final int _tmpRecommendKa;
                _tmpRecommendKa = _cursor.getInt(_cursorIndexOfRecommendKa);
                _result.setRecommendKa(_tmpRecommendKa);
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
    public LiveData<LocalDorvoNorDietPlanTable> findByDayObs(final String day) {
        // Built like findAllObs, but the day argument is bound once up front and reused on every
        // rerun.
        final String _sql = "SELECT * FROM table_dp_local_diet_record where date = ? limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, day);
        // The LiveData emits null whenever no row matches the bound day, and a fresh object after
        // each table change.
        return this.__db.getInvalidationTracker().createLiveData(new String[] {"table_dp_local_diet_record"}, false, new Callable<LocalDorvoNorDietPlanTable>() {
            @Override
            public LocalDorvoNorDietPlanTable call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfFoods = CursorUtil.getColumnIndexOrThrow(_cursor, "foods");
                    final int _cursorIndexOfMotions = CursorUtil.getColumnIndexOrThrow(_cursor, "motions");
                    final int _cursorIndexOfRecommendKa = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendKa");
                    final LocalDorvoNorDietPlanTable _result;
                    if(_cursor.moveToFirst()) {
                        _result = new LocalDorvoNorDietPlanTable();
                        final String _tmpDate;
                        _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        _result.setDate(_tmpDate);
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfFoods);
                        _result.setFoods(DorvoNorConverters.toDorvoNorList(_tmp));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfMotions);
                        _result.setMotions(DorvoNorConverters.toSportList(_tmp_1));
                        final int _tmpRecommendKa;
                        _tmpRecommendKa = _cursor.getInt(_cursorIndexOfRecommendKa);
                        _result.setRecommendKa(_tmpRecommendKa);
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

    @Override
    public LocalDorvoNorDietPlanTable getFirstDorvoNor() {
        // date is bound as text, so "first" is the smallest string in character order; for example
        // "10" sorts before "9". It returns null on an empty table.
        final String _sql = "select * from table_dp_local_diet_record order by date asc limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfFoods = CursorUtil.getColumnIndexOrThrow(_cursor, "foods");
            final int _cursorIndexOfMotions = CursorUtil.getColumnIndexOrThrow(_cursor, "motions");
            final int _cursorIndexOfRecommendKa = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendKa");
            final LocalDorvoNorDietPlanTable _result;
            if(_cursor.moveToFirst()) {
                _result = new LocalDorvoNorDietPlanTable();
                final String _tmpDate;
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                _result.setDate(_tmpDate);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfFoods);
                _result.setFoods(DorvoNorConverters.toDorvoNorList(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfMotions);
                _result.setMotions(DorvoNorConverters.toSportList(_tmp_1));
                final int _tmpRecommendKa;
                _tmpRecommendKa = _cursor.getInt(_cursorIndexOfRecommendKa);
                _result.setRecommendKa(_tmpRecommendKa);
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
    public void insert(final LocalDorvoNorDietPlanTable record) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Goes through the replacing adapter, so saving a record for an existing key updates
            // it in place.
            this.__insertionAdapterOfDPLocalDorvoNorTable.insert(record);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(final List<LocalDorvoNorDietPlanTable> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handleMultiple runs one delete per list element inside this single transaction, so a
            // failure partway rolls back all the deletes.
            this.__deletionAdapterOfDPLocalDorvoNorTable.handleMultiple(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insert(final List<LocalDorvoNorDietPlanTable> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Goes through the aborting adapter: if any element conflicts, the exception skips
            // setTransactionSuccessful and every row inserted from this list is rolled back.
            this.__insertionAdapterOfDPLocalDorvoNorTable_1.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
