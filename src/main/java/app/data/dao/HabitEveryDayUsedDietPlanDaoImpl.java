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

import com.ralredex.dietplan.repository.room.dao.HabitEveryDayUsedDietPlanDao;
import com.ralredex.dietplan.repository.room.entity.HabitEveryDayUsedDietPlanTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.internal.operators.completable.CompletableFromCallable;

/**
 * Room DAO for table_dp_habit_every_day_used, one row per habit check-in. Each blocking write
 * runs in its own transaction and ends it in finally, so an exception rolls that write back.
 * Every value in a statement is bound as a parameter.
 */
public final class HabitEveryDayUsedDietPlanDaoImpl implements HabitEveryDayUsedDietPlanDao {
	public final RoomDatabase __db;

	public final EntityInsertionAdapter<HabitEveryDayUsedDietPlanTable> __insertionAdapterOfHabitEveryDayUsedDietPlanTable;

	public final EntityDeletionOrUpdateAdapter<HabitEveryDayUsedDietPlanTable> __deletionAdapterOfHabitEveryDayUsedDietPlanTable;

	public final EntityDeletionOrUpdateAdapter<HabitEveryDayUsedDietPlanTable> __updateAdapterOfHabitEveryDayUsedDietPlanTable;

	public final SharedSQLiteStatement __preparedStmtOfDeleteDayRecord;

	public final SharedSQLiteStatement __preparedStmtOfDelete;

	public final SharedSQLiteStatement __preparedStmtOfDeleteUsedHabitRecord;

	public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

	/**
	 * Each adapter and shared statement is built once here and reused by every call on this
	 * database.
	 */
	public HabitEveryDayUsedDietPlanDaoImpl(RoomDatabase __db) {
		this.__db = __db;
		this.__insertionAdapterOfHabitEveryDayUsedDietPlanTable = new EntityInsertionAdapter<HabitEveryDayUsedDietPlanTable>(__db) {
			@Override
			public String createQuery() {
				// nullif(?, 0) stores an id of 0 as NULL, so SQLite assigns the next id; any other id
				// is kept, and OR REPLACE then overwrites the row that has it.
				return "INSERT OR REPLACE INTO `table_dp_habit_every_day_used`(`id`,`day`,`habitName`,`habitId`,`time`,`dayTime`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, HabitEveryDayUsedDietPlanTable value) {
				// Bind indexes 1 to 7 follow the column list in createQuery; null text is stored as
				// SQL NULL.
				stmt.bindLong(1, value.getId());
				if (value.getDay() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.getDay());
				}
				if (value.getHabitName() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.getHabitName());
				}
				stmt.bindLong(4, value.getHabitId());
				stmt.bindLong(5, value.getTime());
				if (value.getDayTime() == null) {
					stmt.bindNull(6);
				} else {
					stmt.bindString(6, value.getDayTime());
				}
				stmt.bindLong(7, value.getType());
			}
		};
		this.__deletionAdapterOfHabitEveryDayUsedDietPlanTable = new EntityDeletionOrUpdateAdapter<HabitEveryDayUsedDietPlanTable>(__db) {
			@Override
			public String createQuery() {
				return "DELETE FROM `table_dp_habit_every_day_used` WHERE `id` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, HabitEveryDayUsedDietPlanTable value) {
				// Only id picks the row; the entity's other fields play no part.
				stmt.bindLong(1, value.getId());
			}
		};
		this.__updateAdapterOfHabitEveryDayUsedDietPlanTable = new EntityDeletionOrUpdateAdapter<HabitEveryDayUsedDietPlanTable>(__db) {
			@Override
			public String createQuery() {
				// @Update's default strategy: a constraint clash throws and the transaction rolls
				// back.
				return "UPDATE OR ABORT `table_dp_habit_every_day_used` SET `id` = ?,`day` = ?,`habitName` = ?,`habitId` = ?,`time` = ?,`dayTime` = ?,`type` = ? WHERE `id` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, HabitEveryDayUsedDietPlanTable value) {
				stmt.bindLong(1, value.getId());
				if (value.getDay() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.getDay());
				}
				if (value.getHabitName() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.getHabitName());
				}
				stmt.bindLong(4, value.getHabitId());
				stmt.bindLong(5, value.getTime());
				if (value.getDayTime() == null) {
					stmt.bindNull(6);
				} else {
					stmt.bindString(6, value.getDayTime());
				}
				stmt.bindLong(7, value.getType());
				// The WHERE key is the entity's own id, so an entity whose id matches no row changes
				// nothing.
				stmt.bindLong(8, value.getId());
			}
		};
		this.__preparedStmtOfDeleteDayRecord = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				final String _query = "DELETE FROM table_dp_habit_every_day_used where habitId = ? and day=?";
				return _query;
			}
		};
		this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				final String _query = "DELETE FROM table_dp_habit_every_day_used where habitId = ?";
				return _query;
			}
		};
		this.__preparedStmtOfDeleteUsedHabitRecord = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				final String _query = "delete from table_dp_habit_every_day_used where habitId=?";
				return _query;
			}
		};
		this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				final String _query = "DELETE FROM table_dp_habit_every_day_used ";
				return _query;
			}
		};
	}

	@Override
	public void addUsedHabit(final HabitEveryDayUsedDietPlanTable table) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__insertionAdapterOfHabitEveryDayUsedDietPlanTable.insert(table);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void updateEveryDayUsedHabit(final HabitEveryDayUsedDietPlanTable table) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__updateAdapterOfHabitEveryDayUsedDietPlanTable.handle(table);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public Completable deleteEveryDayUsedHabit(final HabitEveryDayUsedDietPlanTable table) {
		// Nothing is deleted when this returns: the delete runs, in its own transaction, each time
		// the Completable is subscribed.
		return new CompletableFromCallable(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				__db.beginTransaction();
				try {
					__deletionAdapterOfHabitEveryDayUsedDietPlanTable.handle(table);
					__db.setTransactionSuccessful();
				} finally {
					__db.endTransaction();
				}
				return null;
			}
		});
	}

	@Override
	public LiveData<List<HabitEveryDayUsedDietPlanTable>> getEveryDayUsedHabitByDay(final String day) {
		final String _sql = "select * from table_dp_habit_every_day_used where day=? order by time desc ";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		if (day == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, day);
		}
		// The statement is kept for the LiveData's life: the query runs again each time the
		// table changes while it is observed, and the statement is released in finalize.
		return __db.getInvalidationTracker().createLiveData(new String[]{"table_dp_habit_every_day_used"}, false, new Callable<List<HabitEveryDayUsedDietPlanTable>>() {
			@Override
			public List<HabitEveryDayUsedDietPlanTable> call() throws Exception {
				final Cursor _cursor = DBUtil.query(__db, _statement, false);
				try {
					final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
					final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
					final int _cursorIndexOfHabitName = CursorUtil.getColumnIndexOrThrow(_cursor, "habitName");
					final int _cursorIndexOfHabitId = CursorUtil.getColumnIndexOrThrow(_cursor, "habitId");
					final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
					final int _cursorIndexOfDayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dayTime");
					final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
					final List<HabitEveryDayUsedDietPlanTable> _result = new ArrayList<HabitEveryDayUsedDietPlanTable>(_cursor.getCount());
					while(_cursor.moveToNext()) {
						final HabitEveryDayUsedDietPlanTable _item;
						_item = new HabitEveryDayUsedDietPlanTable();
						final long _tmpId;
						_tmpId = _cursor.getLong(_cursorIndexOfId);
						_item.setId(_tmpId);
						final String _tmpDay;
						_tmpDay = _cursor.getString(_cursorIndexOfDay);
						_item.setDay(_tmpDay);
						final String _tmpHabitName;
						_tmpHabitName = _cursor.getString(_cursorIndexOfHabitName);
						_item.setHabitName(_tmpHabitName);
						final long _tmpHabitId;
						_tmpHabitId = _cursor.getLong(_cursorIndexOfHabitId);
						_item.setHabitId(_tmpHabitId);
						final long _tmpTime;
						_tmpTime = _cursor.getLong(_cursorIndexOfTime);
						_item.setTime(_tmpTime);
						final String _tmpDayTime;
						_tmpDayTime = _cursor.getString(_cursorIndexOfDayTime);
						_item.setDayTime(_tmpDayTime);
						final int _tmpType;
						_tmpType = _cursor.getInt(_cursorIndexOfType);
						_item.setType(_tmpType);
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

	@Override
	public List<HabitEveryDayUsedDietPlanTable> getEveryDayUsedHabitByDay_id(final String day, final long habit) {
		final String _sql = "select * from table_dp_habit_every_day_used where day=? and habitId=? order by time desc ";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
		int _argIndex = 1;
		if (day == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, day);
		}
		_argIndex = 2;
		_statement.bindLong(_argIndex, habit);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false);
		try {
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
			final int _cursorIndexOfHabitName = CursorUtil.getColumnIndexOrThrow(_cursor, "habitName");
			final int _cursorIndexOfHabitId = CursorUtil.getColumnIndexOrThrow(_cursor, "habitId");
			final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
			final int _cursorIndexOfDayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dayTime");
			final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
			final List<HabitEveryDayUsedDietPlanTable> _result = new ArrayList<HabitEveryDayUsedDietPlanTable>(_cursor.getCount());
			while(_cursor.moveToNext()) {
				final HabitEveryDayUsedDietPlanTable _item;
				_item = new HabitEveryDayUsedDietPlanTable();
				final long _tmpId;
				_tmpId = _cursor.getLong(_cursorIndexOfId);
				_item.setId(_tmpId);
				final String _tmpDay;
				_tmpDay = _cursor.getString(_cursorIndexOfDay);
				_item.setDay(_tmpDay);
				final String _tmpHabitName;
				_tmpHabitName = _cursor.getString(_cursorIndexOfHabitName);
				_item.setHabitName(_tmpHabitName);
				final long _tmpHabitId;
				_tmpHabitId = _cursor.getLong(_cursorIndexOfHabitId);
				_item.setHabitId(_tmpHabitId);
				final long _tmpTime;
				_tmpTime = _cursor.getLong(_cursorIndexOfTime);
				_item.setTime(_tmpTime);
				final String _tmpDayTime;
				_tmpDayTime = _cursor.getString(_cursorIndexOfDayTime);
				_item.setDayTime(_tmpDayTime);
				final int _tmpType;
				_tmpType = _cursor.getInt(_cursorIndexOfType);
				_item.setType(_tmpType);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public List<HabitEveryDayUsedDietPlanTable> getEveryDayUsedByHabitId(final long habitId) {
		final String _sql = "select * from table_dp_habit_every_day_used where habitId=? order by time desc";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, habitId);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false);
		try {
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
			final int _cursorIndexOfHabitName = CursorUtil.getColumnIndexOrThrow(_cursor, "habitName");
			final int _cursorIndexOfHabitId = CursorUtil.getColumnIndexOrThrow(_cursor, "habitId");
			final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
			final int _cursorIndexOfDayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dayTime");
			final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
			final List<HabitEveryDayUsedDietPlanTable> _result = new ArrayList<HabitEveryDayUsedDietPlanTable>(_cursor.getCount());
			while(_cursor.moveToNext()) {
				final HabitEveryDayUsedDietPlanTable _item;
				_item = new HabitEveryDayUsedDietPlanTable();
				final long _tmpId;
				_tmpId = _cursor.getLong(_cursorIndexOfId);
				_item.setId(_tmpId);
				final String _tmpDay;
				_tmpDay = _cursor.getString(_cursorIndexOfDay);
				_item.setDay(_tmpDay);
				final String _tmpHabitName;
				_tmpHabitName = _cursor.getString(_cursorIndexOfHabitName);
				_item.setHabitName(_tmpHabitName);
				final long _tmpHabitId;
				_tmpHabitId = _cursor.getLong(_cursorIndexOfHabitId);
				_item.setHabitId(_tmpHabitId);
				final long _tmpTime;
				_tmpTime = _cursor.getLong(_cursorIndexOfTime);
				_item.setTime(_tmpTime);
				final String _tmpDayTime;
				_tmpDayTime = _cursor.getString(_cursorIndexOfDayTime);
				_item.setDayTime(_tmpDayTime);
				final int _tmpType;
				_tmpType = _cursor.getInt(_cursorIndexOfType);
				_item.setType(_tmpType);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public List<HabitEveryDayUsedDietPlanTable> getEveryDayUsed() {
		final String _sql = "select * from table_dp_habit_every_day_used ";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false);
		try {
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
			final int _cursorIndexOfHabitName = CursorUtil.getColumnIndexOrThrow(_cursor, "habitName");
			final int _cursorIndexOfHabitId = CursorUtil.getColumnIndexOrThrow(_cursor, "habitId");
			final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
			final int _cursorIndexOfDayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dayTime");
			final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
			final List<HabitEveryDayUsedDietPlanTable> _result = new ArrayList<HabitEveryDayUsedDietPlanTable>(_cursor.getCount());
			while(_cursor.moveToNext()) {
				final HabitEveryDayUsedDietPlanTable _item;
				_item = new HabitEveryDayUsedDietPlanTable();
				final long _tmpId;
				_tmpId = _cursor.getLong(_cursorIndexOfId);
				_item.setId(_tmpId);
				final String _tmpDay;
				_tmpDay = _cursor.getString(_cursorIndexOfDay);
				_item.setDay(_tmpDay);
				final String _tmpHabitName;
				_tmpHabitName = _cursor.getString(_cursorIndexOfHabitName);
				_item.setHabitName(_tmpHabitName);
				final long _tmpHabitId;
				_tmpHabitId = _cursor.getLong(_cursorIndexOfHabitId);
				_item.setHabitId(_tmpHabitId);
				final long _tmpTime;
				_tmpTime = _cursor.getLong(_cursorIndexOfTime);
				_item.setTime(_tmpTime);
				final String _tmpDayTime;
				_tmpDayTime = _cursor.getString(_cursorIndexOfDayTime);
				_item.setDayTime(_tmpDayTime);
				final int _tmpType;
				_tmpType = _cursor.getInt(_cursorIndexOfType);
				_item.setType(_tmpType);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public List<HabitEveryDayUsedDietPlanTable> getEveryDayUsedHabitId(final long habit, final String date) {
		final String _sql = "select * from table_dp_habit_every_day_used where  habitId=? and day<=? order by time desc ";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, habit);
		_argIndex = 2;
		if (date == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, date);
		}
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false);
		try {
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
			final int _cursorIndexOfHabitName = CursorUtil.getColumnIndexOrThrow(_cursor, "habitName");
			final int _cursorIndexOfHabitId = CursorUtil.getColumnIndexOrThrow(_cursor, "habitId");
			final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
			final int _cursorIndexOfDayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dayTime");
			final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
			final List<HabitEveryDayUsedDietPlanTable> _result = new ArrayList<HabitEveryDayUsedDietPlanTable>(_cursor.getCount());
			while(_cursor.moveToNext()) {
				final HabitEveryDayUsedDietPlanTable _item;
				_item = new HabitEveryDayUsedDietPlanTable();
				final long _tmpId;
				_tmpId = _cursor.getLong(_cursorIndexOfId);
				_item.setId(_tmpId);
				final String _tmpDay;
				_tmpDay = _cursor.getString(_cursorIndexOfDay);
				_item.setDay(_tmpDay);
				final String _tmpHabitName;
				_tmpHabitName = _cursor.getString(_cursorIndexOfHabitName);
				_item.setHabitName(_tmpHabitName);
				final long _tmpHabitId;
				_tmpHabitId = _cursor.getLong(_cursorIndexOfHabitId);
				_item.setHabitId(_tmpHabitId);
				final long _tmpTime;
				_tmpTime = _cursor.getLong(_cursorIndexOfTime);
				_item.setTime(_tmpTime);
				final String _tmpDayTime;
				_tmpDayTime = _cursor.getString(_cursorIndexOfDayTime);
				_item.setDayTime(_tmpDayTime);
				final int _tmpType;
				_tmpType = _cursor.getInt(_cursorIndexOfType);
				_item.setType(_tmpType);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public List<HabitEveryDayUsedDietPlanTable> getEveryDayUsedHabitIdUntilDate(final String date, final long habit) {
		final String _sql = "select * from table_dp_habit_every_day_used where  habitId=? and day<=? order by time desc ";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, habit);
		_argIndex = 2;
		if (date == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, date);
		}
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false);
		try {
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
			final int _cursorIndexOfHabitName = CursorUtil.getColumnIndexOrThrow(_cursor, "habitName");
			final int _cursorIndexOfHabitId = CursorUtil.getColumnIndexOrThrow(_cursor, "habitId");
			final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
			final int _cursorIndexOfDayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dayTime");
			final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
			final List<HabitEveryDayUsedDietPlanTable> _result = new ArrayList<HabitEveryDayUsedDietPlanTable>(_cursor.getCount());
			while(_cursor.moveToNext()) {
				final HabitEveryDayUsedDietPlanTable _item;
				_item = new HabitEveryDayUsedDietPlanTable();
				final long _tmpId;
				_tmpId = _cursor.getLong(_cursorIndexOfId);
				_item.setId(_tmpId);
				final String _tmpDay;
				_tmpDay = _cursor.getString(_cursorIndexOfDay);
				_item.setDay(_tmpDay);
				final String _tmpHabitName;
				_tmpHabitName = _cursor.getString(_cursorIndexOfHabitName);
				_item.setHabitName(_tmpHabitName);
				final long _tmpHabitId;
				_tmpHabitId = _cursor.getLong(_cursorIndexOfHabitId);
				_item.setHabitId(_tmpHabitId);
				final long _tmpTime;
				_tmpTime = _cursor.getLong(_cursorIndexOfTime);
				_item.setTime(_tmpTime);
				final String _tmpDayTime;
				_tmpDayTime = _cursor.getString(_cursorIndexOfDayTime);
				_item.setDayTime(_tmpDayTime);
				final int _tmpType;
				_tmpType = _cursor.getInt(_cursorIndexOfType);
				_item.setType(_tmpType);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public List<HabitEveryDayUsedDietPlanTable> getEveryDayUsedHabitUntilDate(final String date) {
		final String _sql = "select * from table_dp_habit_every_day_used where  day<=? order by time desc ";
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
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
			final int _cursorIndexOfHabitName = CursorUtil.getColumnIndexOrThrow(_cursor, "habitName");
			final int _cursorIndexOfHabitId = CursorUtil.getColumnIndexOrThrow(_cursor, "habitId");
			final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
			final int _cursorIndexOfDayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dayTime");
			final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
			final List<HabitEveryDayUsedDietPlanTable> _result = new ArrayList<HabitEveryDayUsedDietPlanTable>(_cursor.getCount());
			while(_cursor.moveToNext()) {
				final HabitEveryDayUsedDietPlanTable _item;
				_item = new HabitEveryDayUsedDietPlanTable();
				final long _tmpId;
				_tmpId = _cursor.getLong(_cursorIndexOfId);
				_item.setId(_tmpId);
				final String _tmpDay;
				_tmpDay = _cursor.getString(_cursorIndexOfDay);
				_item.setDay(_tmpDay);
				final String _tmpHabitName;
				_tmpHabitName = _cursor.getString(_cursorIndexOfHabitName);
				_item.setHabitName(_tmpHabitName);
				final long _tmpHabitId;
				_tmpHabitId = _cursor.getLong(_cursorIndexOfHabitId);
				_item.setHabitId(_tmpHabitId);
				final long _tmpTime;
				_tmpTime = _cursor.getLong(_cursorIndexOfTime);
				_item.setTime(_tmpTime);
				final String _tmpDayTime;
				_tmpDayTime = _cursor.getString(_cursorIndexOfDayTime);
				_item.setDayTime(_tmpDayTime);
				final int _tmpType;
				_tmpType = _cursor.getInt(_cursorIndexOfType);
				_item.setType(_tmpType);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public void deleteDayRecord(final long habitId, final String date) {
		__db.assertNotSuspendingTransaction();
		final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDayRecord.acquire();
		int _argIndex = 1;
		_stmt.bindLong(_argIndex, habitId);
		_argIndex = 2;
		if (date == null) {
			_stmt.bindNull(_argIndex);
		} else {
			_stmt.bindString(_argIndex, date);
		}
		__db.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
			__preparedStmtOfDeleteDayRecord.release(_stmt);
		}
	}

	@Override
	public void delete(final long habitId) {
		__db.assertNotSuspendingTransaction();
		final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
		int _argIndex = 1;
		_stmt.bindLong(_argIndex, habitId);
		__db.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
			__preparedStmtOfDelete.release(_stmt);
		}
	}

	@Override
	public List<HabitEveryDayUsedDietPlanTable> getEveryDayByDay(final String start, final String end, final long habitId) {
		final String _sql = "select * from table_dp_habit_every_day_used where day>= ? and day<=? and habitId=? order by time desc ";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
		int _argIndex = 1;
		if (start == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, start);
		}
		_argIndex = 2;
		if (end == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, end);
		}
		_argIndex = 3;
		_statement.bindLong(_argIndex, habitId);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false);
		try {
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
			final int _cursorIndexOfHabitName = CursorUtil.getColumnIndexOrThrow(_cursor, "habitName");
			final int _cursorIndexOfHabitId = CursorUtil.getColumnIndexOrThrow(_cursor, "habitId");
			final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
			final int _cursorIndexOfDayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dayTime");
			final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
			final List<HabitEveryDayUsedDietPlanTable> _result = new ArrayList<HabitEveryDayUsedDietPlanTable>(_cursor.getCount());
			while(_cursor.moveToNext()) {
				final HabitEveryDayUsedDietPlanTable _item;
				_item = new HabitEveryDayUsedDietPlanTable();
				final long _tmpId;
				_tmpId = _cursor.getLong(_cursorIndexOfId);
				_item.setId(_tmpId);
				final String _tmpDay;
				_tmpDay = _cursor.getString(_cursorIndexOfDay);
				_item.setDay(_tmpDay);
				final String _tmpHabitName;
				_tmpHabitName = _cursor.getString(_cursorIndexOfHabitName);
				_item.setHabitName(_tmpHabitName);
				final long _tmpHabitId;
				_tmpHabitId = _cursor.getLong(_cursorIndexOfHabitId);
				_item.setHabitId(_tmpHabitId);
				final long _tmpTime;
				_tmpTime = _cursor.getLong(_cursorIndexOfTime);
				_item.setTime(_tmpTime);
				final String _tmpDayTime;
				_tmpDayTime = _cursor.getString(_cursorIndexOfDayTime);
				_item.setDayTime(_tmpDayTime);
				final int _tmpType;
				_tmpType = _cursor.getInt(_cursorIndexOfType);
				_item.setType(_tmpType);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public List<HabitEveryDayUsedDietPlanTable> getEveryDayByDay(final String day) {
		final String _sql = "select * from table_dp_habit_every_day_used where day=? order by time desc ";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		if (day == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, day);
		}
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false);
		try {
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
			final int _cursorIndexOfHabitName = CursorUtil.getColumnIndexOrThrow(_cursor, "habitName");
			final int _cursorIndexOfHabitId = CursorUtil.getColumnIndexOrThrow(_cursor, "habitId");
			final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
			final int _cursorIndexOfDayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dayTime");
			final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
			final List<HabitEveryDayUsedDietPlanTable> _result = new ArrayList<HabitEveryDayUsedDietPlanTable>(_cursor.getCount());
			while(_cursor.moveToNext()) {
				final HabitEveryDayUsedDietPlanTable _item;
				_item = new HabitEveryDayUsedDietPlanTable();
				final long _tmpId;
				_tmpId = _cursor.getLong(_cursorIndexOfId);
				_item.setId(_tmpId);
				final String _tmpDay;
				_tmpDay = _cursor.getString(_cursorIndexOfDay);
				_item.setDay(_tmpDay);
				final String _tmpHabitName;
				_tmpHabitName = _cursor.getString(_cursorIndexOfHabitName);
				_item.setHabitName(_tmpHabitName);
				final long _tmpHabitId;
				_tmpHabitId = _cursor.getLong(_cursorIndexOfHabitId);
				_item.setHabitId(_tmpHabitId);
				final long _tmpTime;
				_tmpTime = _cursor.getLong(_cursorIndexOfTime);
				_item.setTime(_tmpTime);
				final String _tmpDayTime;
				_tmpDayTime = _cursor.getString(_cursorIndexOfDayTime);
				_item.setDayTime(_tmpDayTime);
				final int _tmpType;
				_tmpType = _cursor.getInt(_cursorIndexOfType);
				_item.setType(_tmpType);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public void deleteUsedHabitRecord(final long habitId) {
		__db.assertNotSuspendingTransaction();
		final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUsedHabitRecord.acquire();
		int _argIndex = 1;
		_stmt.bindLong(_argIndex, habitId);
		__db.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
			__preparedStmtOfDeleteUsedHabitRecord.release(_stmt);
		}
	}

	@Override
	public void deleteAll() {
		__db.assertNotSuspendingTransaction();
		final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
		__db.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
			__preparedStmtOfDeleteAll.release(_stmt);
		}
	}
}
