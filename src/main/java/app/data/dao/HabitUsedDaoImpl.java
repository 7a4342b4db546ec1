/*
 * Maps rows of table_dp_habit_used to HabitUsedDietPlanTable objects and back, implementing
 * HabitUsedDietPlanDao on top of one RoomDatabase. The constructor builds three entity adapters
 * and three reusable statements. The adapters insert-or-replace a row, delete a row by usedId, or
 * update a row by usedId. The statements delete every row, delete by habitId, or set desc by
 * habitId. Each write method runs one of these inside a database transaction, while reads copy
 * each cursor row field by field into a new entity; getUsedHabitObs wraps that same read in
 * LiveData that reruns when the table changes, and deleteUsedHabit does its work only once its
 * Completable is subscribed.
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

import com.ralredex.dietplan.repository.room.dao.HabitUsedDietPlanDao;
import com.ralredex.dietplan.repository.room.entity.HabitUsedDietPlanTable;

import io.reactivex.Completable;
import io.reactivex.internal.operators.completable.CompletableFromCallable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class HabitUsedDaoImpl implements HabitUsedDietPlanDao {
	/**
	 * Database that supplies every statement, cursor and transaction used here; all adapters and
	 * shared statements below are bound to it.
	 */
	public final RoomDatabase __db;

	/**
	 * Writes a whole entity with INSERT OR REPLACE, so a row whose key collides with an existing
	 * one overwrites it instead of failing.
	 */
	public final EntityInsertionAdapter<HabitUsedDietPlanTable> __insertionAdapterOfHabitUsedDietPlanTable;

	/**
	 * Deletes by usedId only; every other field of the passed entity is ignored.
	 */
	public final EntityDeletionOrUpdateAdapter<HabitUsedDietPlanTable> __deletionAdapterOfHabitUsedDietPlanTable;

	/**
	 * Rewrites all twelve columns of the row whose usedId matches the entity's usedId.
	 */
	public final EntityDeletionOrUpdateAdapter<HabitUsedDietPlanTable> __updateAdapterOfHabitUsedDietPlanTable;

	/**
	 * Shared statements are acquired before use and released afterwards so the same compiled
	 * statement can be handed out again on the next call.
	 */
	public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

	public final SharedSQLiteStatement __preparedStmtOfDelete;

	public final SharedSQLiteStatement __preparedStmtOfUpdateHabitDesc;

	public HabitUsedDaoImpl(RoomDatabase __db) {
		this.__db = __db;
		// Builds the adapters and statements once; each supplies its SQL through createQuery when
		// a statement is needed.
		this.__insertionAdapterOfHabitUsedDietPlanTable = new EntityInsertionAdapter<HabitUsedDietPlanTable>(__db) {
			@Override
			public String createQuery() {
				// Placeholder order must match the bind indexes below. usedId passes through
				// nullif, so a usedId of 0 is stored as NULL rather than 0, while any other value
				// is written as given and replaces a row with the same key.
				return "INSERT OR REPLACE INTO `table_dp_habit_used`(`timeUsed`,`usedId`,`timeUsedLong`,`habitId`,`continueDay`,`habitName`,`habitRes`,`habitResType`,`type`,`priority`,`sort`,`desc`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, HabitUsedDietPlanTable value) {
				// Bind indexes are 1-based and follow the column list, from 1 for timeUsed to 12
				// for desc; String fields may be null and are bound as SQL NULL, numeric fields
				// are bound as longs directly.
				if (value.getTimeUsed() == null) {
					stmt.bindNull(1);
				} else {
					stmt.bindString(1, value.getTimeUsed());
				}
				// Example: usedId 0 binds 0 here, which nullif in the query turns into NULL;
				// usedId 7 stays 7.
				stmt.bindLong(2, value.getUsedId());
				stmt.bindLong(3, value.getTimeUsedLong());
				stmt.bindLong(4, value.getHabitId());
				stmt.bindLong(5, value.getContinueDay());
				if (value.getHabitName() == null) {
					stmt.bindNull(6);
				} else {
					stmt.bindString(6, value.getHabitName());
				}
				stmt.bindLong(7, value.getHabitRes());
				stmt.bindLong(8, value.getHabitResType());
				stmt.bindLong(9, value.getType());
				stmt.bindLong(10, value.getPriority());
				stmt.bindLong(11, value.getSort());
				if (value.getDesc() == null) {
					stmt.bindNull(12);
				} else {
					stmt.bindString(12, value.getDesc());
				}
			}
		};
		this.__deletionAdapterOfHabitUsedDietPlanTable = new EntityDeletionOrUpdateAdapter<HabitUsedDietPlanTable>(__db) {
			@Override
			public String createQuery() {
				// Only the key column is compared, so an entity needs just a correct usedId to
				// delete its row; a usedId with no matching row deletes nothing.
				return "DELETE FROM `table_dp_habit_used` WHERE `usedId` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, HabitUsedDietPlanTable value) {
				stmt.bindLong(1, value.getUsedId());
			}
		};
		this.__updateAdapterOfHabitUsedDietPlanTable = new EntityDeletionOrUpdateAdapter<HabitUsedDietPlanTable>(__db) {
			@Override
			public String createQuery() {
				// Thirteen placeholders: the first twelve set columns and the thirteenth selects
				// the row; OR ABORT makes a constraint violation abort the statement rather than
				// replace rows.
				return "UPDATE OR ABORT `table_dp_habit_used` SET `timeUsed` = ?,`usedId` = ?,`timeUsedLong` = ?,`habitId` = ?,`continueDay` = ?,`habitName` = ?,`habitRes` = ?,`habitResType` = ?,`type` = ?,`priority` = ?,`sort` = ?,`desc` = ? WHERE `usedId` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, HabitUsedDietPlanTable value) {
				if (value.getTimeUsed() == null) {
					stmt.bindNull(1);
				} else {
					stmt.bindString(1, value.getTimeUsed());
				}
				// The key is rewritten with the same value it is matched on below, so it never
				// actually changes.
				stmt.bindLong(2, value.getUsedId());
				stmt.bindLong(3, value.getTimeUsedLong());
				stmt.bindLong(4, value.getHabitId());
				stmt.bindLong(5, value.getContinueDay());
				if (value.getHabitName() == null) {
					stmt.bindNull(6);
				} else {
					stmt.bindString(6, value.getHabitName());
				}
				stmt.bindLong(7, value.getHabitRes());
				stmt.bindLong(8, value.getHabitResType());
				stmt.bindLong(9, value.getType());
				stmt.bindLong(10, value.getPriority());
				stmt.bindLong(11, value.getSort());
				if (value.getDesc() == null) {
					stmt.bindNull(12);
				} else {
					stmt.bindString(12, value.getDesc());
				}
				// The WHERE argument is the same usedId bound at index 2, so an update can never
				// move a row to a different key.
				stmt.bindLong(13, value.getUsedId());
			}
		};
		this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				// No WHERE clause: every row in the table is removed.
				final String _query = "DELETE FROM table_dp_habit_used ";
				return _query;
			}
		};
		this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				// Matches on habitId, not usedId, so every row for that habit is removed if there
				// are several.
				final String _query = "DELETE FROM table_dp_habit_used where habitId = ?";
				return _query;
			}
		};
		this.__preparedStmtOfUpdateHabitDesc = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				// Changes only desc, for every row with the given habitId, leaving the other
				// columns of each row as they are.
				final String _query = "UPDATE table_dp_habit_used SET `desc` = ? WHERE habitId = ?";
				return _query;
			}
		};
	}

	@Override
	public void addUsedHabit(final HabitUsedDietPlanTable item) {
		// Runs the insert in its own transaction; if insert throws, setTransactionSuccessful is
		// skipped and endTransaction rolls the write back.
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__insertionAdapterOfHabitUsedDietPlanTable.insert(item);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public Completable deleteUsedHabit(final HabitUsedDietPlanTable item) {
		// Nothing touches the database here; the callable runs on each subscription, on whatever
		// scheduler the caller subscribes on, and an exception from it reaches the subscriber as
		// onError.
		return new CompletableFromCallable(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				__db.beginTransaction();
				try {
					// handle returns the number of deleted rows, which is dropped; deleting an
					// entity whose row is already gone completes normally.
					__deletionAdapterOfHabitUsedDietPlanTable.handle(item);
					__db.setTransactionSuccessful();
				} finally {
					__db.endTransaction();
				}
				return null;
			}
		});
	}

	@Override
	public void deleteAll() {
		__db.assertNotSuspendingTransaction();
		// Acquired before the transaction and released in finally after endTransaction, so the
		// statement goes back even when execution throws.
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

	@Override
	public void delete(final long habitId) {
		__db.assertNotSuspendingTransaction();
		final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
		int _argIndex = 1;
		// Bound before the transaction begins; the bound value stays on the shared statement until
		// it is released.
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
	public void updateSortList(final List<HabitUsedDietPlanTable> list) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			// All updates share one transaction, so if any item fails none of the list's updates
			// are kept. An empty list commits with no change, and items whose usedId is not in the
			// table are skipped without error.
			__updateAdapterOfHabitUsedDietPlanTable.handleMultiple(list);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void updateUsedHabit(final HabitUsedDietPlanTable item) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			// An item whose usedId matches no row changes nothing and raises no error.
			__updateAdapterOfHabitUsedDietPlanTable.handle(item);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public List<HabitUsedDietPlanTable> getUsedHabit() {
		// Ascending priority; rows with equal priority come back in an order the query does not
		// fix.
		final String _sql = "select * from table_dp_habit_used order by priority asc ";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		__db.assertNotSuspendingTransaction();
		// The cursor is opened before the try block, so the close in finally only runs once the
		// query itself has succeeded.
		final Cursor _cursor = DBUtil.query(__db, _statement, false);
		try {
			// Column positions are looked up by name once, before the loop, and throw if the
			// result lacks any of these columns.
			final int _cursorIndexOfTimeUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUsed");
			final int _cursorIndexOfUsedId = CursorUtil.getColumnIndexOrThrow(_cursor, "usedId");
			final int _cursorIndexOfTimeUsedLong = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUsedLong");
			final int _cursorIndexOfHabitId = CursorUtil.getColumnIndexOrThrow(_cursor, "habitId");
			final int _cursorIndexOfContinueDay = CursorUtil.getColumnIndexOrThrow(_cursor, "continueDay");
			final int _cursorIndexOfHabitName = CursorUtil.getColumnIndexOrThrow(_cursor, "habitName");
			final int _cursorIndexOfHabitRes = CursorUtil.getColumnIndexOrThrow(_cursor, "habitRes");
			final int _cursorIndexOfHabitResType = CursorUtil.getColumnIndexOrThrow(_cursor, "habitResType");
			final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
			final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
			final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
			final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
			// Sized to the row count up front; an empty table yields an empty list, never null.
			final List<HabitUsedDietPlanTable> _result = new ArrayList<HabitUsedDietPlanTable>(_cursor.getCount());
			while(_cursor.moveToNext()) {
				final HabitUsedDietPlanTable _item;
				_item = new HabitUsedDietPlanTable();
				final String _tmpTimeUsed;
				// getString yields null for a NULL column, matching the null handling on the write
				// side.
				_tmpTimeUsed = _cursor.getString(_cursorIndexOfTimeUsed);
				_item.setTimeUsed(_tmpTimeUsed);
				final long _tmpUsedId;
				_tmpUsedId = _cursor.getLong(_cursorIndexOfUsedId);
				_item.setUsedId(_tmpUsedId);
				final long _tmpTimeUsedLong;
				_tmpTimeUsedLong = _cursor.getLong(_cursorIndexOfTimeUsedLong);
				_item.setTimeUsedLong(_tmpTimeUsedLong);
				final long _tmpHabitId;
				_tmpHabitId = _cursor.getLong(_cursorIndexOfHabitId);
				_item.setHabitId(_tmpHabitId);
				final int _tmpContinueDay;
				_tmpContinueDay = _cursor.getInt(_cursorIndexOfContinueDay);
				_item.setContinueDay(_tmpContinueDay);
				final String _tmpHabitName;
				_tmpHabitName = _cursor.getString(_cursorIndexOfHabitName);
				_item.setHabitName(_tmpHabitName);
				final int _tmpHabitRes;
				_tmpHabitRes = _cursor.getInt(_cursorIndexOfHabitRes);
				_item.setHabitRes(_tmpHabitRes);
				final int _tmpHabitResType;
				_tmpHabitResType = _cursor.getInt(_cursorIndexOfHabitResType);
				_item.setHabitResType(_tmpHabitResType);
				final int _tmpType;
				_tmpType = _cursor.getInt(_cursorIndexOfType);
				_item.setType(_tmpType);
				final long _tmpPriority;
				_tmpPriority = _cursor.getLong(_cursorIndexOfPriority);
				_item.setPriority(_tmpPriority);
				final int _tmpSort;
				_tmpSort = _cursor.getInt(_cursorIndexOfSort);
				_item.setSort(_tmpSort);
				final String _tmpDesc;
				_tmpDesc = _cursor.getString(_cursorIndexOfDesc);
				_item.setDesc(_tmpDesc);
				_result.add(_item);
			}
			// The finally block closes the cursor and returns the query object to its pool before
			// the caller receives the list.
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public List<HabitUsedDietPlanTable> getEditUsedHabitExceptId(final long habitId) {
		// Every row except those for the given habitId, in the same priority order as
		// getUsedHabit.
		final String _sql = "select * from table_dp_habit_used where habitId!=? order by priority asc ";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, habitId);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false);
		try {
			final int _cursorIndexOfTimeUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUsed");
			final int _cursorIndexOfUsedId = CursorUtil.getColumnIndexOrThrow(_cursor, "usedId");
			final int _cursorIndexOfTimeUsedLong = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUsedLong");
			final int _cursorIndexOfHabitId = CursorUtil.getColumnIndexOrThrow(_cursor, "habitId");
			final int _cursorIndexOfContinueDay = CursorUtil.getColumnIndexOrThrow(_cursor, "continueDay");
			final int _cursorIndexOfHabitName = CursorUtil.getColumnIndexOrThrow(_cursor, "habitName");
			final int _cursorIndexOfHabitRes = CursorUtil.getColumnIndexOrThrow(_cursor, "habitRes");
			final int _cursorIndexOfHabitResType = CursorUtil.getColumnIndexOrThrow(_cursor, "habitResType");
			final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
			final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
			final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
			final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
			final List<HabitUsedDietPlanTable> _result = new ArrayList<HabitUsedDietPlanTable>(_cursor.getCount());
			while(_cursor.moveToNext()) {
				final HabitUsedDietPlanTable _item;
				_item = new HabitUsedDietPlanTable();
				final String _tmpTimeUsed;
				_tmpTimeUsed = _cursor.getString(_cursorIndexOfTimeUsed);
				_item.setTimeUsed(_tmpTimeUsed);
				final long _tmpUsedId;
				_tmpUsedId = _cursor.getLong(_cursorIndexOfUsedId);
				_item.setUsedId(_tmpUsedId);
				final long _tmpTimeUsedLong;
				_tmpTimeUsedLong = _cursor.getLong(_cursorIndexOfTimeUsedLong);
				_item.setTimeUsedLong(_tmpTimeUsedLong);
				final long _tmpHabitId;
				_tmpHabitId = _cursor.getLong(_cursorIndexOfHabitId);
				_item.setHabitId(_tmpHabitId);
				final int _tmpContinueDay;
				_tmpContinueDay = _cursor.getInt(_cursorIndexOfContinueDay);
				_item.setContinueDay(_tmpContinueDay);
				final String _tmpHabitName;
				_tmpHabitName = _cursor.getString(_cursorIndexOfHabitName);
				_item.setHabitName(_tmpHabitName);
				final int _tmpHabitRes;
				_tmpHabitRes = _cursor.getInt(_cursorIndexOfHabitRes);
				_item.setHabitRes(_tmpHabitRes);
				final int _tmpHabitResType;
				_tmpHabitResType = _cursor.getInt(_cursorIndexOfHabitResType);
				_item.setHabitResType(_tmpHabitResType);
				final int _tmpType;
				_tmpType = _cursor.getInt(_cursorIndexOfType);
				_item.setType(_tmpType);
				final long _tmpPriority;
				_tmpPriority = _cursor.getLong(_cursorIndexOfPriority);
				_item.setPriority(_tmpPriority);
				final int _tmpSort;
				_tmpSort = _cursor.getInt(_cursorIndexOfSort);
				_item.setSort(_tmpSort);
				final String _tmpDesc;
				_tmpDesc = _cursor.getString(_cursorIndexOfDesc);
				_item.setDesc(_tmpDesc);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public LiveData<List<HabitUsedDietPlanTable>> getUsedHabitObs() {
		final String _sql = "select * from table_dp_habit_used order by priority asc ";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		// The LiveData reruns the callable whenever table_dp_habit_used is invalidated by a write
		// through this database, so observers receive a fresh list after each insert, update or
		// delete. The second argument false means the read is not wrapped in a transaction.
		return __db.getInvalidationTracker().createLiveData(new String[]{"table_dp_habit_used"}, false, new Callable<List<HabitUsedDietPlanTable>>() {
			@Override
			public List<HabitUsedDietPlanTable> call() throws Exception {
				// The same query object serves every rerun, so only the cursor is closed at the
				// end of each pass.
				final Cursor _cursor = DBUtil.query(__db, _statement, false);
				try {
					final int _cursorIndexOfTimeUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUsed");
					final int _cursorIndexOfUsedId = CursorUtil.getColumnIndexOrThrow(_cursor, "usedId");
					final int _cursorIndexOfTimeUsedLong = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUsedLong");
					final int _cursorIndexOfHabitId = CursorUtil.getColumnIndexOrThrow(_cursor, "habitId");
					final int _cursorIndexOfContinueDay = CursorUtil.getColumnIndexOrThrow(_cursor, "continueDay");
					final int _cursorIndexOfHabitName = CursorUtil.getColumnIndexOrThrow(_cursor, "habitName");
					final int _cursorIndexOfHabitRes = CursorUtil.getColumnIndexOrThrow(_cursor, "habitRes");
					final int _cursorIndexOfHabitResType = CursorUtil.getColumnIndexOrThrow(_cursor, "habitResType");
					final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
					final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
					final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
					final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
					final List<HabitUsedDietPlanTable> _result = new ArrayList<HabitUsedDietPlanTable>(_cursor.getCount());
					while(_cursor.moveToNext()) {
						final HabitUsedDietPlanTable _item;
						_item = new HabitUsedDietPlanTable();
						final String _tmpTimeUsed;
						_tmpTimeUsed = _cursor.getString(_cursorIndexOfTimeUsed);
						_item.setTimeUsed(_tmpTimeUsed);
						final long _tmpUsedId;
						_tmpUsedId = _cursor.getLong(_cursorIndexOfUsedId);
						_item.setUsedId(_tmpUsedId);
						final long _tmpTimeUsedLong;
						_tmpTimeUsedLong = _cursor.getLong(_cursorIndexOfTimeUsedLong);
						_item.setTimeUsedLong(_tmpTimeUsedLong);
						final long _tmpHabitId;
						_tmpHabitId = _cursor.getLong(_cursorIndexOfHabitId);
						_item.setHabitId(_tmpHabitId);
						final int _tmpContinueDay;
						_tmpContinueDay = _cursor.getInt(_cursorIndexOfContinueDay);
						_item.setContinueDay(_tmpContinueDay);
						final String _tmpHabitName;
						_tmpHabitName = _cursor.getString(_cursorIndexOfHabitName);
						_item.setHabitName(_tmpHabitName);
						final int _tmpHabitRes;
						_tmpHabitRes = _cursor.getInt(_cursorIndexOfHabitRes);
						_item.setHabitRes(_tmpHabitRes);
						final int _tmpHabitResType;
						_tmpHabitResType = _cursor.getInt(_cursorIndexOfHabitResType);
						_item.setHabitResType(_tmpHabitResType);
						final int _tmpType;
						_tmpType = _cursor.getInt(_cursorIndexOfType);
						_item.setType(_tmpType);
						final long _tmpPriority;
						_tmpPriority = _cursor.getLong(_cursorIndexOfPriority);
						_item.setPriority(_tmpPriority);
						final int _tmpSort;
						_tmpSort = _cursor.getInt(_cursorIndexOfSort);
						_item.setSort(_tmpSort);
						final String _tmpDesc;
						_tmpDesc = _cursor.getString(_cursorIndexOfDesc);
						_item.setDesc(_tmpDesc);
						_result.add(_item);
					}
					return _result;
				} finally {
					_cursor.close();
				}
			}

			@Override
			public void finalize() {
				// The query is released only when this callable is finalized, because each refresh
				// of the LiveData needs it still available.
				_statement.release();
			}
		});
	}

	@Override
	public HabitUsedDietPlanTable getUsedHabitById(final long habitId) {
		// Several rows may share a habitId; only the first returned row is read, and without ORDER
		// BY which row comes first is not fixed.
		final String _sql = "select * from table_dp_habit_used where habitId=? ";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, habitId);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false);
		try {
			final int _cursorIndexOfTimeUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUsed");
			final int _cursorIndexOfUsedId = CursorUtil.getColumnIndexOrThrow(_cursor, "usedId");
			final int _cursorIndexOfTimeUsedLong = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUsedLong");
			final int _cursorIndexOfHabitId = CursorUtil.getColumnIndexOrThrow(_cursor, "habitId");
			final int _cursorIndexOfContinueDay = CursorUtil.getColumnIndexOrThrow(_cursor, "continueDay");
			final int _cursorIndexOfHabitName = CursorUtil.getColumnIndexOrThrow(_cursor, "habitName");
			final int _cursorIndexOfHabitRes = CursorUtil.getColumnIndexOrThrow(_cursor, "habitRes");
			final int _cursorIndexOfHabitResType = CursorUtil.getColumnIndexOrThrow(_cursor, "habitResType");
			final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
			final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
			final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
			final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
			final HabitUsedDietPlanTable _result;
			// moveToFirst returns false on an empty result, so an unknown habitId gives null
			// rather than an exception.
			if(_cursor.moveToFirst()) {
				_result = new HabitUsedDietPlanTable();
				final String _tmpTimeUsed;
				_tmpTimeUsed = _cursor.getString(_cursorIndexOfTimeUsed);
				_result.setTimeUsed(_tmpTimeUsed);
				final long _tmpUsedId;
				_tmpUsedId = _cursor.getLong(_cursorIndexOfUsedId);
				_result.setUsedId(_tmpUsedId);
				final long _tmpTimeUsedLong;
				_tmpTimeUsedLong = _cursor.getLong(_cursorIndexOfTimeUsedLong);
				_result.setTimeUsedLong(_tmpTimeUsedLong);
				final long _tmpHabitId;
				_tmpHabitId = _cursor.getLong(_cursorIndexOfHabitId);
				_result.setHabitId(_tmpHabitId);
				final int _tmpContinueDay;
				_tmpContinueDay = _cursor.getInt(_cursorIndexOfContinueDay);
				_result.setContinueDay(_tmpContinueDay);
				final String _tmpHabitName;
				_tmpHabitName = _cursor.getString(_cursorIndexOfHabitName);
				_result.setHabitName(_tmpHabitName);
				final int _tmpHabitRes;
				_tmpHabitRes = _cursor.getInt(_cursorIndexOfHabitRes);
				_result.setHabitRes(_tmpHabitRes);
				final int _tmpHabitResType;
				_tmpHabitResType = _cursor.getInt(_cursorIndexOfHabitResType);
				_result.setHabitResType(_tmpHabitResType);
				final int _tmpType;
				_tmpType = _cursor.getInt(_cursorIndexOfType);
				_result.setType(_tmpType);
				final long _tmpPriority;
				_tmpPriority = _cursor.getLong(_cursorIndexOfPriority);
				_result.setPriority(_tmpPriority);
				final int _tmpSort;
				_tmpSort = _cursor.getInt(_cursorIndexOfSort);
				_result.setSort(_tmpSort);
				final String _tmpDesc;
				_tmpDesc = _cursor.getString(_cursorIndexOfDesc);
				_result.setDesc(_tmpDesc);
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
	public void updateHabitDesc(final long habitId, final String desc) {
		__db.assertNotSuspendingTransaction();
		final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHabitDesc.acquire();
		int _argIndex = 1;
		// A null desc clears the column to SQL NULL; binding follows the query order, desc at 1
		// and habitId at 2.
		if (desc == null) {
			_stmt.bindNull(_argIndex);
		} else {
			_stmt.bindString(_argIndex, desc);
		}
		_argIndex = 2;
		_stmt.bindLong(_argIndex, habitId);
		__db.beginTransaction();
		try {
			// Returns the number of changed rows, which is ignored; an unknown habitId updates
			// nothing and raises no error.
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
			__preparedStmtOfUpdateHabitDesc.release(_stmt);
		}
	}
}
