/*
 * Gives DietPlanDB a Room-backed SQLite schema of fourteen tables and hands out one lazily built
 * DAO for each data area. createOpenHelper builds a RoomOpenHelper around a delegate: the delegate
 * creates or drops the tables, runs the builder's callbacks, and after migrations checks every
 * table on disk against the column layout expected here. The same fourteen table names appear in
 * createAllTables, dropAllTables, validateMigration, createInvalidationTracker and clearAllTables,
 * so adding or renaming a table means editing each of those places. The DAO getters cache their
 * instance in a volatile field, build it under the monitor of this object, and pass this database
 * to every DAO they construct.
 */
package com.ralredex.dietplan.repository.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.BodyStateRecordDietPlanDaoImpl;
import app.data.dao.DietPlanRecordDaoImpl;
import app.data.dao.DorvoNorDietPlanDaoImpl;
import app.data.dao.HabitDietPlanDaoImpl;
import app.data.dao.HabitEveryDayUsedDietPlanDaoImpl;
import app.data.dao.HabitUsedDaoImpl;
import app.data.dao.LocalDorvoNorDietPlanDaoImpl;
import app.data.dao.WaterRecordDietPlanDaoImpl;
import app.data.dao.WeightRecordDietPlanDaoImpl;

import com.ralredex.dietplan.repository.room.dao.BodyStateRecordDietPlanDao;
import com.ralredex.dietplan.repository.room.dao.DietPlanRecordDietPlanDao;
import com.ralredex.dietplan.repository.room.dao.DorvoNorDietPlanDao;
import com.ralredex.dietplan.repository.room.dao.HabitDietPlanDao;
import com.ralredex.dietplan.repository.room.dao.HabitEveryDayUsedDietPlanDao;
import com.ralredex.dietplan.repository.room.dao.HabitUsedDietPlanDao;
import com.ralredex.dietplan.repository.room.dao.LocalDorvoNorDietPlanDao;
import com.ralredex.dietplan.repository.room.dao.WaterRecordDietPlanDao;
import com.ralredex.dietplan.repository.room.dao.WeightRecordDietPlanDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database class for DietPlanDB. It overrides the hooks the base RoomDatabase calls to
 * open the file, track table changes, wipe data and obtain DAOs. The reads and writes themselves
 * live in the DAO implementation classes it constructs.
 */
public final class DietPlanDB_Impl extends DietPlanDB {
  /**
   * Cached DAO, null until getDietPlanRecordDao first runs. The field is volatile so that a thread
   * reading it outside the lock in that getter sees a fully constructed object rather than a
   * half-published reference.
   */
  public volatile DietPlanRecordDietPlanDao _dietPlanRecordDao;

  /**
   * Same lazy, volatile cache as the field above, filled by getBodyStateRecordDao; it stays null
   * if that getter is never called.
   */
  public volatile BodyStateRecordDietPlanDao _bodyStateRecordDao;

  /**
   * Filled on the first call to getDorvoNorDao and reused for the life of this database.
   */
  public volatile DorvoNorDietPlanDao _dorvoNorDao;

  /**
   * Filled on the first call to getLocalDorvoNorDao; read without a lock on later calls, which is
   * why it is volatile.
   */
  public volatile LocalDorvoNorDietPlanDao _localDorvoNorDao;

  /**
   * Cache for getHabitDao, written once under the lock on this object.
   */
  public volatile HabitDietPlanDao _habitDao;

  /**
   * Cache for getWeightRecordDao, written once under the lock on this object.
   */
  public volatile WeightRecordDietPlanDao _weightRecordDao;

  /**
   * Cache for getWaterRecordDao, written once under the lock on this object.
   */
  public volatile WaterRecordDietPlanDao _waterRecordDao;

  /**
   * Cache for getHabitUsedDao; it holds a HabitUsedDaoImpl once that getter has run.
   */
  public volatile HabitUsedDietPlanDao _habitUsedDao;

  /**
   * Cache for getHabitEveryDayUsedDao, null until its first call.
   */
  public volatile HabitEveryDayUsedDietPlanDao _habitEveryDayUsedDao;

  /**
   * Receives the builder's configuration and returns the helper that owns the database file. The
   * callback built here routes the helper's create, upgrade and open events into the delegate
   * methods below. The helper itself comes from the configured factory, so changing the factory
   * changes the SQLite driver without touching the schema code.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 given to the delegate is the schema version this code expects; RoomOpenHelper compares
    // it with the version stored in the file to choose between create, migrate and plain open. Of
    // the two strings passed after the delegate, the first must equal the value inserted into
    // room_master_table in createAllTables, or opening an existing file fails Room's identity
    // check.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Runs for a new file, and also after dropAllTables when the builder allows a destructive
      // fallback. Each statement uses IF NOT EXISTS, so a table that is already present is left as
      // it is instead of making the create fail.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // recordId is a TEXT primary key with no generation, so callers must supply it, and a
        // second row with the same recordId conflicts with the first. Each column declared NOT
        // NULL here must be flagged notNull=true in validateMigration, and each nullable one
        // false, or the post-migration check throws.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_dp_diet_lan_record` (`recordId` TEXT NOT NULL, `bodyState` TEXT, `diet` INTEGER NOT NULL, `eatState` INTEGER NOT NULL, `endEatTime` INTEGER NOT NULL, `feelState` INTEGER NOT NULL, `isSync` INTEGER NOT NULL, `otherBodyState` TEXT, `photos` TEXT, `recordStr` TEXT, `snack` INTEGER NOT NULL, `startEatTime` INTEGER NOT NULL, `type` INTEGER NOT NULL, `waterMl` INTEGER NOT NULL, `weekList` TEXT, `weekTimeList` TEXT, PRIMARY KEY(`recordId`))");
        // Keyed by createTime, so two body-state rows with the same createTime value cannot
        // coexist; whether a later insert fails or replaces depends on the conflict strategy of
        // the DAO that writes it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_dp_body_state_record` (`bodyState` TEXT, `createDate` TEXT, `createTime` INTEGER NOT NULL, `feelState` INTEGER NOT NULL, `otherBodyState` TEXT, `photos` TEXT, PRIMARY KEY(`createTime`))");
        // One row per groupId; status and type are required integers whose meaning is set by the
        // callers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_dp_clock_in_status` (`groupId` TEXT NOT NULL, `status` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`groupId`))");
        // Also keyed by createTime, but the key is independent of the body-state table, so equal
        // createTime values in the two tables do not clash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_dp_record_diet` (`content` TEXT, `createDate` TEXT, `createTime` INTEGER NOT NULL, `photos` TEXT, PRIMARY KEY(`createTime`))");
        // dietType is the key, so this table holds at most one row per dietType value.
        // dorvoNorList and motionList are TEXT columns, so any list kept in them must reach the
        // table as a single string.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_dp_trolley_diet` (`dorvoNorList` TEXT, `dietType` INTEGER NOT NULL, `motionList` TEXT, PRIMARY KEY(`dietType`))");
        // Every measurement column is REAL NOT NULL, so each row must carry all of them; dataTime
        // is the key, giving one row per timestamp.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_dp_girth_record` (`dataTime` INTEGER NOT NULL, `armCircumference` REAL NOT NULL, `chestCircumference` REAL NOT NULL, `crusSurrounds` REAL NOT NULL, `hipCircumference` REAL NOT NULL, `thighCircumference` REAL NOT NULL, `updateName` TEXT, `updateTypeCircumference` REAL NOT NULL, `waistCircumference` REAL NOT NULL, PRIMARY KEY(`dataTime`))");
        // Keyed by the TEXT date column, which gives one row per distinct date string; two
        // different spellings of the same day would produce two rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_dp_local_diet_record` (`date` TEXT NOT NULL, `foods` TEXT, `motions` TEXT, `recommendKa` INTEGER NOT NULL, PRIMARY KEY(`date`))");
        // id is a caller-chosen TEXT key; timeMillis and type are required, while title and
        // content may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_dp_notify_time` (`content` TEXT, `id` TEXT NOT NULL, `timeMillis` INTEGER NOT NULL, `title` TEXT, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by name, so repeating a search with the same name targets the existing row instead
        // of adding a new one; time and type are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_dp_history_record_search` (`name` TEXT NOT NULL, `time` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_dp_record_water` (`dataTime` INTEGER NOT NULL, `waterId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `waterml` INTEGER NOT NULL, `yearDay` TEXT)");
        // weightId is generated the same way as waterId. diffWeight, moveAgv and synData are
        // nullable while weight is not, so a row needs only dataTime and weight.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_dp_record_weight` (`dataTime` INTEGER NOT NULL, `day` TEXT, `day_of_time` TEXT, `data_day` TEXT, `diffWeight` REAL, `moveAgv` REAL, `synData` INTEGER, `time` TEXT, `weight` REAL NOT NULL, `weightId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_dp_habit` (`habitId` INTEGER NOT NULL, `time` INTEGER NOT NULL, `desc` TEXT, `tag` TEXT, `habitName` TEXT, `habitRes` INTEGER NOT NULL, `canDelete` INTEGER NOT NULL, `habitResType` INTEGER NOT NULL, `day` TEXT, `dayTime` TEXT, `type` INTEGER NOT NULL, `priority` INTEGER NOT NULL, PRIMARY KEY(`habitId`))");
        // Unlike table_dp_habit, each row here gets a generated usedId, so the same habitId can
        // appear in many rows. habitName, habitRes and the other habit fields are stored again in
        // each row, and no foreign key ties habitId to table_dp_habit.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_dp_habit_used` (`timeUsed` TEXT, `usedId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeUsedLong` INTEGER NOT NULL, `habitId` INTEGER NOT NULL, `continueDay` INTEGER NOT NULL, `habitName` TEXT, `habitRes` INTEGER NOT NULL, `habitResType` INTEGER NOT NULL, `type` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `desc` TEXT)");
        // Rows get a generated id, so several rows may share the same habitId and day; nothing in
        // the schema makes that pair unique.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_dp_habit_every_day_used` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `day` TEXT, `habitName` TEXT, `habitId` INTEGER NOT NULL, `time` INTEGER NOT NULL, `dayTime` TEXT, `type` INTEGER NOT NULL)");
        // Room's bookkeeping table. It holds the schema identity string that is checked whenever
        // an existing file is opened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at id 42 and overwrites any earlier value. The
        // string must equal the first one passed to RoomOpenHelper below, so change both together
        // or opening the file will fail.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1613413a7f83f1b3b19326cb033ddae6')");
      }

      // Called when Room discards the whole schema; RoomOpenHelper then calls createAllTables.
      // Only the fourteen data tables are dropped, and room_master_table is left for
      // createAllTables to overwrite.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets this run on a partly built file without throwing. The list must name
        // every table that createAllTables creates; otherwise a stale table would survive, and its
        // IF NOT EXISTS create would keep the old layout.
        _db.execSQL("DROP TABLE IF EXISTS `table_dp_diet_lan_record`");
        _db.execSQL("DROP TABLE IF EXISTS `table_dp_body_state_record`");
        _db.execSQL("DROP TABLE IF EXISTS `table_dp_clock_in_status`");
        _db.execSQL("DROP TABLE IF EXISTS `table_dp_record_diet`");
        _db.execSQL("DROP TABLE IF EXISTS `table_dp_trolley_diet`");
        _db.execSQL("DROP TABLE IF EXISTS `table_dp_girth_record`");
        _db.execSQL("DROP TABLE IF EXISTS `table_dp_local_diet_record`");
        _db.execSQL("DROP TABLE IF EXISTS `table_dp_notify_time`");
        _db.execSQL("DROP TABLE IF EXISTS `table_dp_history_record_search`");
        _db.execSQL("DROP TABLE IF EXISTS `table_dp_record_water`");
        _db.execSQL("DROP TABLE IF EXISTS `table_dp_record_weight`");
        _db.execSQL("DROP TABLE IF EXISTS `table_dp_habit`");
        _db.execSQL("DROP TABLE IF EXISTS `table_dp_habit_used`");
        _db.execSQL("DROP TABLE IF EXISTS `table_dp_habit_every_day_used`");
      }

      // Runs after createAllTables on a new file and passes the database to each callback
      // registered on the builder, in list order.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks can be null, so the loop is guarded; with an empty list the loop simply does
        // nothing.
        if (mCallbacks != null) {
          // Reads the size once and walks by index, which assumes the callback list does not
          // change while the loop runs.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration. The database handle is stored and the
      // invalidation tracker is set up before the callbacks run, so a callback that queries or
      // observes tables in its onOpen finds both ready.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the opened handle on the base class before anything else uses it.
        mDatabase = _db;
        // Prepares change tracking on this connection; it must come before the callbacks so that
        // writes they make are seen by observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migration steps are applied to an existing file.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes the triggers Room uses to keep FTS tables in sync, so that migration SQL does
        // not run against them. The tables declared in this file are plain tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: no work runs after the migration steps.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table on disk with the layout this code expects, after migrations have run.
      // For each table it builds a TableInfo from column name, type affinity, notNull flag and
      // primary-key position, reads the actual TableInfo from the file, and throws
      // IllegalStateException at the first table that differs. Later tables are not checked once
      // one fails, and a database with a mismatched shape is never handed out.
      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // The initial capacity matches the sixteen columns. The map is keyed by column name, so
        // column order in the CREATE statement does not matter; only the set of names and their
        // attributes must agree.
        final HashMap<String, TableInfo.Column> _columnsTableDpDietLanRecord = new HashMap<String, TableInfo.Column>(16);
        // Arguments are name, type affinity, notNull and primary-key position. Here recordId is
        // non-null and at position 1, the only key column, while 0 marks a column outside the key.
        _columnsTableDpDietLanRecord.put("recordId", new TableInfo.Column("recordId", "TEXT", true, 1));
        // false matches bodyState having no NOT NULL in the CREATE; if the two disagree, the
        // equals check below fails and the open throws.
        _columnsTableDpDietLanRecord.put("bodyState", new TableInfo.Column("bodyState", "TEXT", false, 0));
        _columnsTableDpDietLanRecord.put("diet", new TableInfo.Column("diet", "INTEGER", true, 0));
        _columnsTableDpDietLanRecord.put("eatState", new TableInfo.Column("eatState", "INTEGER", true, 0));
        _columnsTableDpDietLanRecord.put("endEatTime", new TableInfo.Column("endEatTime", "INTEGER", true, 0));
        _columnsTableDpDietLanRecord.put("feelState", new TableInfo.Column("feelState", "INTEGER", true, 0));
        _columnsTableDpDietLanRecord.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0));
        _columnsTableDpDietLanRecord.put("otherBodyState", new TableInfo.Column("otherBodyState", "TEXT", false, 0));
        _columnsTableDpDietLanRecord.put("photos", new TableInfo.Column("photos", "TEXT", false, 0));
        _columnsTableDpDietLanRecord.put("recordStr", new TableInfo.Column("recordStr", "TEXT", false, 0));
        _columnsTableDpDietLanRecord.put("snack", new TableInfo.Column("snack", "INTEGER", true, 0));
        _columnsTableDpDietLanRecord.put("startEatTime", new TableInfo.Column("startEatTime", "INTEGER", true, 0));
        _columnsTableDpDietLanRecord.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsTableDpDietLanRecord.put("waterMl", new TableInfo.Column("waterMl", "INTEGER", true, 0));
        _columnsTableDpDietLanRecord.put("weekList", new TableInfo.Column("weekList", "TEXT", false, 0));
        _columnsTableDpDietLanRecord.put("weekTimeList", new TableInfo.Column("weekTimeList", "TEXT", false, 0));
        // No foreign keys and no indices are expected. Adding either to the schema means adding it
        // here too, because both sets take part in the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableDpDietLanRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableDpDietLanRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableDpDietLanRecord = new TableInfo("table_dp_diet_lan_record", _columnsTableDpDietLanRecord, _foreignKeysTableDpDietLanRecord, _indicesTableDpDietLanRecord);
        final TableInfo _existingTableDpDietLanRecord = TableInfo.read(_db, "table_dp_diet_lan_record");
        // Equality covers the table name, columns, foreign keys and indices. The exception message
        // prints both sides so that the differing column can be spotted.
        if (! _infoTableDpDietLanRecord.equals(_existingTableDpDietLanRecord)) {
          // The text in parentheses names the entity class paired with this table, which helps
          // locate the declaration that must match.
          throw new IllegalStateException("Migration didn't properly handle table_dp_diet_lan_record(com.ralredex.dietplan.repository.room.entity.DietPlanRecordDietPlanTable).\n"
                  + " Expected:\n" + _infoTableDpDietLanRecord + "\n"
                  + " Found:\n" + _existingTableDpDietLanRecord);
        }
        // Six columns for table_dp_body_state_record; the same build, read and compare steps
        // repeat for every table below.
        final HashMap<String, TableInfo.Column> _columnsTableDpBodyStateRecord = new HashMap<String, TableInfo.Column>(6);
        _columnsTableDpBodyStateRecord.put("bodyState", new TableInfo.Column("bodyState", "TEXT", false, 0));
        _columnsTableDpBodyStateRecord.put("createDate", new TableInfo.Column("createDate", "TEXT", false, 0));
        // createTime is non-null and at key position 1, matching INTEGER NOT NULL and PRIMARY
        // KEY(createTime) in the CREATE.
        _columnsTableDpBodyStateRecord.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 1));
        _columnsTableDpBodyStateRecord.put("feelState", new TableInfo.Column("feelState", "INTEGER", true, 0));
        _columnsTableDpBodyStateRecord.put("otherBodyState", new TableInfo.Column("otherBodyState", "TEXT", false, 0));
        _columnsTableDpBodyStateRecord.put("photos", new TableInfo.Column("photos", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableDpBodyStateRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableDpBodyStateRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableDpBodyStateRecord = new TableInfo("table_dp_body_state_record", _columnsTableDpBodyStateRecord, _foreignKeysTableDpBodyStateRecord, _indicesTableDpBodyStateRecord);
        final TableInfo _existingTableDpBodyStateRecord = TableInfo.read(_db, "table_dp_body_state_record");
        if (! _infoTableDpBodyStateRecord.equals(_existingTableDpBodyStateRecord)) {
          throw new IllegalStateException("Migration didn't properly handle table_dp_body_state_record(com.ralredex.dietplan.repository.room.entity.BodyStateRecordDietPlanTable).\n"
                  + " Expected:\n" + _infoTableDpBodyStateRecord + "\n"
                  + " Found:\n" + _existingTableDpBodyStateRecord);
        }
        final HashMap<String, TableInfo.Column> _columnsTableDpClockInStatus = new HashMap<String, TableInfo.Column>(3);
        // groupId is the sole key column and is TEXT, so the expected affinity must stay TEXT.
        _columnsTableDpClockInStatus.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 1));
        _columnsTableDpClockInStatus.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsTableDpClockInStatus.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableDpClockInStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableDpClockInStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableDpClockInStatus = new TableInfo("table_dp_clock_in_status", _columnsTableDpClockInStatus, _foreignKeysTableDpClockInStatus, _indicesTableDpClockInStatus);
        final TableInfo _existingTableDpClockInStatus = TableInfo.read(_db, "table_dp_clock_in_status");
        if (! _infoTableDpClockInStatus.equals(_existingTableDpClockInStatus)) {
          throw new IllegalStateException("Migration didn't properly handle table_dp_clock_in_status(com.ralredex.dietplan.repository.room.entity.ClockStatusDietPlanTable).\n"
                  + " Expected:\n" + _infoTableDpClockInStatus + "\n"
                  + " Found:\n" + _existingTableDpClockInStatus);
        }
        // Four columns for table_dp_record_diet.
        final HashMap<String, TableInfo.Column> _columnsTableDpRecordDiet = new HashMap<String, TableInfo.Column>(4);
        _columnsTableDpRecordDiet.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsTableDpRecordDiet.put("createDate", new TableInfo.Column("createDate", "TEXT", false, 0));
        _columnsTableDpRecordDiet.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 1));
        _columnsTableDpRecordDiet.put("photos", new TableInfo.Column("photos", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableDpRecordDiet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableDpRecordDiet = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableDpRecordDiet = new TableInfo("table_dp_record_diet", _columnsTableDpRecordDiet, _foreignKeysTableDpRecordDiet, _indicesTableDpRecordDiet);
        final TableInfo _existingTableDpRecordDiet = TableInfo.read(_db, "table_dp_record_diet");
        if (! _infoTableDpRecordDiet.equals(_existingTableDpRecordDiet)) {
          // The entity named for this table is DorvoNorTable; search by that name when tracing
          // which class maps to table_dp_record_diet.
          throw new IllegalStateException("Migration didn't properly handle table_dp_record_diet(com.ralredex.dietplan.repository.room.entity.DorvoNorTable).\n"
                  + " Expected:\n" + _infoTableDpRecordDiet + "\n"
                  + " Found:\n" + _existingTableDpRecordDiet);
        }
        final HashMap<String, TableInfo.Column> _columnsTableDpTrolleyDiet = new HashMap<String, TableInfo.Column>(3);
        _columnsTableDpTrolleyDiet.put("dorvoNorList", new TableInfo.Column("dorvoNorList", "TEXT", false, 0));
        // dietType is the key even though it is put after dorvoNorList; position 1 is its place
        // within the primary key, not within the column list.
        _columnsTableDpTrolleyDiet.put("dietType", new TableInfo.Column("dietType", "INTEGER", true, 1));
        _columnsTableDpTrolleyDiet.put("motionList", new TableInfo.Column("motionList", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableDpTrolleyDiet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableDpTrolleyDiet = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableDpTrolleyDiet = new TableInfo("table_dp_trolley_diet", _columnsTableDpTrolleyDiet, _foreignKeysTableDpTrolleyDiet, _indicesTableDpTrolleyDiet);
        final TableInfo _existingTableDpTrolleyDiet = TableInfo.read(_db, "table_dp_trolley_diet");
        if (! _infoTableDpTrolleyDiet.equals(_existingTableDpTrolleyDiet)) {
          throw new IllegalStateException("Migration didn't properly handle table_dp_trolley_diet(com.ralredex.dietplan.repository.room.entity.DietTrolleyTable).\n"
                  + " Expected:\n" + _infoTableDpTrolleyDiet + "\n"
                  + " Found:\n" + _existingTableDpTrolleyDiet);
        }
        // Nine columns, eight of them REAL measurements flagged non-null.
        final HashMap<String, TableInfo.Column> _columnsTableDpGirthRecord = new HashMap<String, TableInfo.Column>(9);
        _columnsTableDpGirthRecord.put("dataTime", new TableInfo.Column("dataTime", "INTEGER", true, 1));
        _columnsTableDpGirthRecord.put("armCircumference", new TableInfo.Column("armCircumference", "REAL", true, 0));
        _columnsTableDpGirthRecord.put("chestCircumference", new TableInfo.Column("chestCircumference", "REAL", true, 0));
        _columnsTableDpGirthRecord.put("crusSurrounds", new TableInfo.Column("crusSurrounds", "REAL", true, 0));
        _columnsTableDpGirthRecord.put("hipCircumference", new TableInfo.Column("hipCircumference", "REAL", true, 0));
        _columnsTableDpGirthRecord.put("thighCircumference", new TableInfo.Column("thighCircumference", "REAL", true, 0));
        _columnsTableDpGirthRecord.put("updateName", new TableInfo.Column("updateName", "TEXT", false, 0));
        _columnsTableDpGirthRecord.put("updateTypeCircumference", new TableInfo.Column("updateTypeCircumference", "REAL", true, 0));
        _columnsTableDpGirthRecord.put("waistCircumference", new TableInfo.Column("waistCircumference", "REAL", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableDpGirthRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableDpGirthRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableDpGirthRecord = new TableInfo("table_dp_girth_record", _columnsTableDpGirthRecord, _foreignKeysTableDpGirthRecord, _indicesTableDpGirthRecord);
        final TableInfo _existingTableDpGirthRecord = TableInfo.read(_db, "table_dp_girth_record");
        if (! _infoTableDpGirthRecord.equals(_existingTableDpGirthRecord)) {
          throw new IllegalStateException("Migration didn't properly handle table_dp_girth_record(com.ralredex.dietplan.repository.room.entity.BodyGirthRecordDietPlanTable).\n"
                  + " Expected:\n" + _infoTableDpGirthRecord + "\n"
                  + " Found:\n" + _existingTableDpGirthRecord);
        }
        // Four columns; the variable names say LocalDorvoNor while the table is
        // table_dp_local_diet_record.
        final HashMap<String, TableInfo.Column> _columnsTableDpLocalDorvoNor = new HashMap<String, TableInfo.Column>(4);
        // The TEXT date key is non-null, as the CREATE requires.
        _columnsTableDpLocalDorvoNor.put("date", new TableInfo.Column("date", "TEXT", true, 1));
        _columnsTableDpLocalDorvoNor.put("foods", new TableInfo.Column("foods", "TEXT", false, 0));
        _columnsTableDpLocalDorvoNor.put("motions", new TableInfo.Column("motions", "TEXT", false, 0));
        _columnsTableDpLocalDorvoNor.put("recommendKa", new TableInfo.Column("recommendKa", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableDpLocalDorvoNor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableDpLocalDorvoNor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableDpLocalDorvoNor = new TableInfo("table_dp_local_diet_record", _columnsTableDpLocalDorvoNor, _foreignKeysTableDpLocalDorvoNor, _indicesTableDpLocalDorvoNor);
        final TableInfo _existingTableDpLocalDorvoNor = TableInfo.read(_db, "table_dp_local_diet_record");
        if (! _infoTableDpLocalDorvoNor.equals(_existingTableDpLocalDorvoNor)) {
          throw new IllegalStateException("Migration didn't properly handle table_dp_local_diet_record(com.ralredex.dietplan.repository.room.entity.LocalDorvoNorDietPlanTable).\n"
                  + " Expected:\n" + _infoTableDpLocalDorvoNor + "\n"
                  + " Found:\n" + _existingTableDpLocalDorvoNor);
        }
        // Five columns; only id is part of the key.
        final HashMap<String, TableInfo.Column> _columnsTableDpNotifyTime = new HashMap<String, TableInfo.Column>(5);
        _columnsTableDpNotifyTime.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsTableDpNotifyTime.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsTableDpNotifyTime.put("timeMillis", new TableInfo.Column("timeMillis", "INTEGER", true, 0));
        _columnsTableDpNotifyTime.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsTableDpNotifyTime.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableDpNotifyTime = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableDpNotifyTime = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableDpNotifyTime = new TableInfo("table_dp_notify_time", _columnsTableDpNotifyTime, _foreignKeysTableDpNotifyTime, _indicesTableDpNotifyTime);
        final TableInfo _existingTableDpNotifyTime = TableInfo.read(_db, "table_dp_notify_time");
        if (! _infoTableDpNotifyTime.equals(_existingTableDpNotifyTime)) {
          throw new IllegalStateException("Migration didn't properly handle table_dp_notify_time(com.ralredex.dietplan.repository.room.entity.NotifyTimeDietPlanTable).\n"
                  + " Expected:\n" + _infoTableDpNotifyTime + "\n"
                  + " Found:\n" + _existingTableDpNotifyTime);
        }
        // Three columns with name as the TEXT key.
        final HashMap<String, TableInfo.Column> _columnsTableDpHistoryRecordSearch = new HashMap<String, TableInfo.Column>(3);
        _columnsTableDpHistoryRecordSearch.put("name", new TableInfo.Column("name", "TEXT", true, 1));
        _columnsTableDpHistoryRecordSearch.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        _columnsTableDpHistoryRecordSearch.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableDpHistoryRecordSearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableDpHistoryRecordSearch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableDpHistoryRecordSearch = new TableInfo("table_dp_history_record_search", _columnsTableDpHistoryRecordSearch, _foreignKeysTableDpHistoryRecordSearch, _indicesTableDpHistoryRecordSearch);
        final TableInfo _existingTableDpHistoryRecordSearch = TableInfo.read(_db, "table_dp_history_record_search");
        if (! _infoTableDpHistoryRecordSearch.equals(_existingTableDpHistoryRecordSearch)) {
          throw new IllegalStateException("Migration didn't properly handle table_dp_history_record_search(com.ralredex.dietplan.repository.room.entity.HistoryRecordSearchTable).\n"
                  + " Expected:\n" + _infoTableDpHistoryRecordSearch + "\n"
                  + " Found:\n" + _existingTableDpHistoryRecordSearch);
        }
        final HashMap<String, TableInfo.Column> _columnsTableDpRecordWater = new HashMap<String, TableInfo.Column>(4);
        // dataTime is required but sits outside the key here, unlike table_dp_girth_record, so
        // several water rows may share one dataTime.
        _columnsTableDpRecordWater.put("dataTime", new TableInfo.Column("dataTime", "INTEGER", true, 0));
        // The AUTOINCREMENT key is described only as a non-null INTEGER at key position 1;
        // TableInfo.Column has no field for AUTOINCREMENT, so the comparison does not look at it.
        _columnsTableDpRecordWater.put("waterId", new TableInfo.Column("waterId", "INTEGER", true, 1));
        _columnsTableDpRecordWater.put("waterml", new TableInfo.Column("waterml", "INTEGER", true, 0));
        _columnsTableDpRecordWater.put("yearDay", new TableInfo.Column("yearDay", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableDpRecordWater = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableDpRecordWater = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableDpRecordWater = new TableInfo("table_dp_record_water", _columnsTableDpRecordWater, _foreignKeysTableDpRecordWater, _indicesTableDpRecordWater);
        final TableInfo _existingTableDpRecordWater = TableInfo.read(_db, "table_dp_record_water");
        if (! _infoTableDpRecordWater.equals(_existingTableDpRecordWater)) {
          throw new IllegalStateException("Migration didn't properly handle table_dp_record_water(com.ralredex.dietplan.repository.room.entity.WaterRecordDietPlanTable).\n"
                  + " Expected:\n" + _infoTableDpRecordWater + "\n"
                  + " Found:\n" + _existingTableDpRecordWater);
        }
        // Ten columns for table_dp_record_weight.
        final HashMap<String, TableInfo.Column> _columnsTableDpRecordWeight = new HashMap<String, TableInfo.Column>(10);
        _columnsTableDpRecordWeight.put("dataTime", new TableInfo.Column("dataTime", "INTEGER", true, 0));
        _columnsTableDpRecordWeight.put("day", new TableInfo.Column("day", "TEXT", false, 0));
        _columnsTableDpRecordWeight.put("day_of_time", new TableInfo.Column("day_of_time", "TEXT", false, 0));
        _columnsTableDpRecordWeight.put("data_day", new TableInfo.Column("data_day", "TEXT", false, 0));
        // diffWeight, moveAgv and synData are flagged nullable, matching the CREATE, which gives
        // them no NOT NULL.
        _columnsTableDpRecordWeight.put("diffWeight", new TableInfo.Column("diffWeight", "REAL", false, 0));
        _columnsTableDpRecordWeight.put("moveAgv", new TableInfo.Column("moveAgv", "REAL", false, 0));
        _columnsTableDpRecordWeight.put("synData", new TableInfo.Column("synData", "INTEGER", false, 0));
        _columnsTableDpRecordWeight.put("time", new TableInfo.Column("time", "TEXT", false, 0));
        _columnsTableDpRecordWeight.put("weight", new TableInfo.Column("weight", "REAL", true, 0));
        // weightId comes last in the CREATE yet is the key; the comparison does not depend on
        // order.
        _columnsTableDpRecordWeight.put("weightId", new TableInfo.Column("weightId", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableDpRecordWeight = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableDpRecordWeight = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableDpRecordWeight = new TableInfo("table_dp_record_weight", _columnsTableDpRecordWeight, _foreignKeysTableDpRecordWeight, _indicesTableDpRecordWeight);
        final TableInfo _existingTableDpRecordWeight = TableInfo.read(_db, "table_dp_record_weight");
        if (! _infoTableDpRecordWeight.equals(_existingTableDpRecordWeight)) {
          throw new IllegalStateException("Migration didn't properly handle table_dp_record_weight(com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable).\n"
                  + " Expected:\n" + _infoTableDpRecordWeight + "\n"
                  + " Found:\n" + _existingTableDpRecordWeight);
        }
        // Twelve columns for table_dp_habit, keyed by habitId.
        final HashMap<String, TableInfo.Column> _columnsTableDpHabit = new HashMap<String, TableInfo.Column>(12);
        _columnsTableDpHabit.put("habitId", new TableInfo.Column("habitId", "INTEGER", true, 1));
        _columnsTableDpHabit.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        _columnsTableDpHabit.put("desc", new TableInfo.Column("desc", "TEXT", false, 0));
        _columnsTableDpHabit.put("tag", new TableInfo.Column("tag", "TEXT", false, 0));
        _columnsTableDpHabit.put("habitName", new TableInfo.Column("habitName", "TEXT", false, 0));
        _columnsTableDpHabit.put("habitRes", new TableInfo.Column("habitRes", "INTEGER", true, 0));
        _columnsTableDpHabit.put("canDelete", new TableInfo.Column("canDelete", "INTEGER", true, 0));
        _columnsTableDpHabit.put("habitResType", new TableInfo.Column("habitResType", "INTEGER", true, 0));
        _columnsTableDpHabit.put("day", new TableInfo.Column("day", "TEXT", false, 0));
        _columnsTableDpHabit.put("dayTime", new TableInfo.Column("dayTime", "TEXT", false, 0));
        _columnsTableDpHabit.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsTableDpHabit.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableDpHabit = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableDpHabit = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableDpHabit = new TableInfo("table_dp_habit", _columnsTableDpHabit, _foreignKeysTableDpHabit, _indicesTableDpHabit);
        final TableInfo _existingTableDpHabit = TableInfo.read(_db, "table_dp_habit");
        if (! _infoTableDpHabit.equals(_existingTableDpHabit)) {
          throw new IllegalStateException("Migration didn't properly handle table_dp_habit(com.ralredex.dietplan.repository.room.entity.HabitDietPlanTable).\n"
                  + " Expected:\n" + _infoTableDpHabit + "\n"
                  + " Found:\n" + _existingTableDpHabit);
        }
        // Twelve columns for table_dp_habit_used; the set differs from table_dp_habit (timeUsed,
        // usedId, continueDay, sort), so the two maps are not interchangeable.
        final HashMap<String, TableInfo.Column> _columnsTableDpHabitUsed = new HashMap<String, TableInfo.Column>(12);
        _columnsTableDpHabitUsed.put("timeUsed", new TableInfo.Column("timeUsed", "TEXT", false, 0));
        // usedId is the generated key at position 1; habitId below is an ordinary required column
        // here.
        _columnsTableDpHabitUsed.put("usedId", new TableInfo.Column("usedId", "INTEGER", true, 1));
        _columnsTableDpHabitUsed.put("timeUsedLong", new TableInfo.Column("timeUsedLong", "INTEGER", true, 0));
        _columnsTableDpHabitUsed.put("habitId", new TableInfo.Column("habitId", "INTEGER", true, 0));
        _columnsTableDpHabitUsed.put("continueDay", new TableInfo.Column("continueDay", "INTEGER", true, 0));
        _columnsTableDpHabitUsed.put("habitName", new TableInfo.Column("habitName", "TEXT", false, 0));
        _columnsTableDpHabitUsed.put("habitRes", new TableInfo.Column("habitRes", "INTEGER", true, 0));
        _columnsTableDpHabitUsed.put("habitResType", new TableInfo.Column("habitResType", "INTEGER", true, 0));
        _columnsTableDpHabitUsed.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsTableDpHabitUsed.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0));
        _columnsTableDpHabitUsed.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0));
        _columnsTableDpHabitUsed.put("desc", new TableInfo.Column("desc", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableDpHabitUsed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableDpHabitUsed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableDpHabitUsed = new TableInfo("table_dp_habit_used", _columnsTableDpHabitUsed, _foreignKeysTableDpHabitUsed, _indicesTableDpHabitUsed);
        final TableInfo _existingTableDpHabitUsed = TableInfo.read(_db, "table_dp_habit_used");
        if (! _infoTableDpHabitUsed.equals(_existingTableDpHabitUsed)) {
          throw new IllegalStateException("Migration didn't properly handle table_dp_habit_used(com.ralredex.dietplan.repository.room.entity.HabitUsedDietPlanTable).\n"
                  + " Expected:\n" + _infoTableDpHabitUsed + "\n"
                  + " Found:\n" + _existingTableDpHabitUsed);
        }
        // Seven columns for the last table checked.
        final HashMap<String, TableInfo.Column> _columnsTableDpHabitEveryDayUsed = new HashMap<String, TableInfo.Column>(7);
        // id is the generated key; every other column is outside the key.
        _columnsTableDpHabitEveryDayUsed.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTableDpHabitEveryDayUsed.put("day", new TableInfo.Column("day", "TEXT", false, 0));
        _columnsTableDpHabitEveryDayUsed.put("habitName", new TableInfo.Column("habitName", "TEXT", false, 0));
        _columnsTableDpHabitEveryDayUsed.put("habitId", new TableInfo.Column("habitId", "INTEGER", true, 0));
        _columnsTableDpHabitEveryDayUsed.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        _columnsTableDpHabitEveryDayUsed.put("dayTime", new TableInfo.Column("dayTime", "TEXT", false, 0));
        _columnsTableDpHabitEveryDayUsed.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableDpHabitEveryDayUsed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableDpHabitEveryDayUsed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableDpHabitEveryDayUsed = new TableInfo("table_dp_habit_every_day_used", _columnsTableDpHabitEveryDayUsed, _foreignKeysTableDpHabitEveryDayUsed, _indicesTableDpHabitEveryDayUsed);
        final TableInfo _existingTableDpHabitEveryDayUsed = TableInfo.read(_db, "table_dp_habit_every_day_used");
        if (! _infoTableDpHabitEveryDayUsed.equals(_existingTableDpHabitEveryDayUsed)) {
          throw new IllegalStateException("Migration didn't properly handle table_dp_habit_every_day_used(com.ralredex.dietplan.repository.room.entity.HabitEveryDayUsedDietPlanTable).\n"
                  + " Expected:\n" + _infoTableDpHabitEveryDayUsed + "\n"
                  + " Found:\n" + _existingTableDpHabitEveryDayUsed);
        }
      }
    }, "1613413a7f83f1b3b19326cb033ddae6", "fe0664ff916ae42d6f9824d3d60ee22a");
    // Combines the context and database name from the builder with the callback above into the
    // configuration that the factory needs.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder. The helper it returns is handed back to RoomDatabase,
    // which opens the file through it when a database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Tells Room which tables to watch so that observers of queries are notified when those tables
   * change.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: none of these tables has an FTS shadow table, and no database views are
    // declared, so no table names need remapping.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists every table that createAllTables makes, fourteen in all. A table left out here would
    // never notify observers of its changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_dp_diet_lan_record","table_dp_body_state_record","table_dp_clock_in_status","table_dp_record_diet","table_dp_trolley_diet","table_dp_girth_record","table_dp_local_diet_record","table_dp_notify_time","table_dp_history_record_search","table_dp_record_water","table_dp_record_weight","table_dp_habit","table_dp_habit_used","table_dp_habit_every_day_used");
  }

  /**
   * Deletes all rows from the fourteen data tables in one transaction while keeping the tables
   * themselves and room_master_table, then checkpoints and compacts the file.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries,
    // because the deletes, checkpoint and VACUUM can block.
    super.assertNotMainThread();
    // Getting the writable database opens the file if needed, which runs the create or migration
    // path first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the base class's transaction so that the invalidation tracker sees the deletes and
      // notifies observers when the transaction ends.
      super.beginTransaction();
      // DELETE empties rows without dropping tables and without resetting AUTOINCREMENT counters,
      // which SQLite keeps in sqlite_sequence. For example, if the highest waterId ever used was
      // 57, the next water row after clearing gets 58, not 1.
      _db.execSQL("DELETE FROM `table_dp_diet_lan_record`");
      _db.execSQL("DELETE FROM `table_dp_body_state_record`");
      _db.execSQL("DELETE FROM `table_dp_clock_in_status`");
      _db.execSQL("DELETE FROM `table_dp_record_diet`");
      _db.execSQL("DELETE FROM `table_dp_trolley_diet`");
      _db.execSQL("DELETE FROM `table_dp_girth_record`");
      _db.execSQL("DELETE FROM `table_dp_local_diet_record`");
      _db.execSQL("DELETE FROM `table_dp_notify_time`");
      _db.execSQL("DELETE FROM `table_dp_history_record_search`");
      _db.execSQL("DELETE FROM `table_dp_record_water`");
      _db.execSQL("DELETE FROM `table_dp_record_weight`");
      _db.execSQL("DELETE FROM `table_dp_habit`");
      _db.execSQL("DELETE FROM `table_dp_habit_used`");
      _db.execSQL("DELETE FROM `table_dp_habit_every_day_used`");
      // Marks success only after all fourteen deletes have run. If any statement throws,
      // endTransaction rolls back, so no table is left half cleared.
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally so that the transaction is always closed, including when a delete throws.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller already had an outer transaction
      // open, endTransaction above closed only the nested one, so VACUUM is skipped here rather
      // than throwing.
      if (!_db.inTransaction()) {
        // Rebuilds the file so that pages freed by the deletes are released.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation. The unlocked read returns the cached DAO cheaply after the first
   * call, and the second check inside the lock stops two threads that both saw null from each
   * building a DAO. Every getter locks the same object, so first calls for different DAOs briefly
   * wait on each other.
   */
  @Override
  public DietPlanRecordDietPlanDao getDietPlanRecordDao() {
    if (_dietPlanRecordDao != null) {
      return _dietPlanRecordDao;
    } else {
      // Locks the database instance itself, the monitor shared with every other DAO getter in this
      // class.
      synchronized(this) {
        if(_dietPlanRecordDao == null) {
          // The DAO receives this database to run its work; it is built once and returned on every
          // later call.
          _dietPlanRecordDao = new DietPlanRecordDaoImpl(this);
        }
        return _dietPlanRecordDao;
      }
    }
  }

  /**
   * Same double-checked pattern as getDietPlanRecordDao, for the body-state DAO.
   */
  @Override
  public BodyStateRecordDietPlanDao getBodyStateRecordDao() {
    if (_bodyStateRecordDao != null) {
      return _bodyStateRecordDao;
    } else {
      synchronized(this) {
        if(_bodyStateRecordDao == null) {
          _bodyStateRecordDao = new BodyStateRecordDietPlanDaoImpl(this);
        }
        return _bodyStateRecordDao;
      }
    }
  }

  /**
   * Same lazy pattern; the first caller builds DorvoNorDietPlanDaoImpl, and later callers share
   * it.
   */
  @Override
  public DorvoNorDietPlanDao getDorvoNorDao() {
    if (_dorvoNorDao != null) {
      return _dorvoNorDao;
    } else {
      synchronized(this) {
        if(_dorvoNorDao == null) {
          _dorvoNorDao = new DorvoNorDietPlanDaoImpl(this);
        }
        return _dorvoNorDao;
      }
    }
  }

  /**
   * Same lazy pattern for the LocalDorvoNor DAO.
   */
  @Override
  public LocalDorvoNorDietPlanDao getLocalDorvoNorDao() {
    if (_localDorvoNorDao != null) {
      return _localDorvoNorDao;
    } else {
      synchronized(this) {
        if(_localDorvoNorDao == null) {
          _localDorvoNorDao = new LocalDorvoNorDietPlanDaoImpl(this);
        }
        return _localDorvoNorDao;
      }
    }
  }

  /**
   * Same lazy pattern for the habit DAO.
   */
  @Override
  public HabitDietPlanDao getHabitDao() {
    if (_habitDao != null) {
      return _habitDao;
    } else {
      synchronized(this) {
        if(_habitDao == null) {
          _habitDao = new HabitDietPlanDaoImpl(this);
        }
        return _habitDao;
      }
    }
  }

  /**
   * Same lazy pattern for the weight DAO.
   */
  @Override
  public WeightRecordDietPlanDao getWeightRecordDao() {
    if (_weightRecordDao != null) {
      return _weightRecordDao;
    } else {
      synchronized(this) {
        if(_weightRecordDao == null) {
          _weightRecordDao = new WeightRecordDietPlanDaoImpl(this);
        }
        return _weightRecordDao;
      }
    }
  }

  /**
   * Same lazy pattern for the water DAO.
   */
  @Override
  public WaterRecordDietPlanDao getWaterRecordDao() {
    if (_waterRecordDao != null) {
      return _waterRecordDao;
    } else {
      synchronized(this) {
        if(_waterRecordDao == null) {
          _waterRecordDao = new WaterRecordDietPlanDaoImpl(this);
        }
        return _waterRecordDao;
      }
    }
  }

  /**
   * Same lazy pattern; the instance built is HabitUsedDaoImpl, exposed through the
   * HabitUsedDietPlanDao type.
   */
  @Override
  public HabitUsedDietPlanDao getHabitUsedDao() {
    if (_habitUsedDao != null) {
      return _habitUsedDao;
    } else {
      synchronized(this) {
        if(_habitUsedDao == null) {
          _habitUsedDao = new HabitUsedDaoImpl(this);
        }
        return _habitUsedDao;
      }
    }
  }

  /**
   * Same lazy pattern for the every-day habit DAO, the last getter.
   */
  @Override
  public HabitEveryDayUsedDietPlanDao getHabitEveryDayUsedDao() {
    if (_habitEveryDayUsedDao != null) {
      return _habitEveryDayUsedDao;
    } else {
      synchronized(this) {
        if(_habitEveryDayUsedDao == null) {
          _habitEveryDayUsedDao = new HabitEveryDayUsedDietPlanDaoImpl(this);
        }
        // Returns from inside the synchronized block, so the value read is the one just written
        // under the lock.
        return _habitEveryDayUsedDao;
      }
    }
  }
}
