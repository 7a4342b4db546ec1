/*
 * Defines the app's Room database at schema version 2 and gives out one shared instance of it.
 * Every static accessor, each Companion method and Instance.getInstance end in
 * instanceHolder.getDatabase. That call builds the database the first time and stores it in the
 * static field instance, and later calls return the same object. Room fills in the abstract DAO
 * getters, and the short-name methods forward to them.
 */
package com.ralredex.dietplan.repository.room;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.ralredex.dietplan.DietPlanApp;
import com.ralredex.dietplan.repository.room.dao.BodyStateRecordDietPlanDao;
import com.ralredex.dietplan.repository.room.dao.DietPlanRecordDietPlanDao;
import com.ralredex.dietplan.repository.room.dao.DorvoNorDietPlanDao;
import com.ralredex.dietplan.repository.room.dao.HabitDietPlanDao;
import com.ralredex.dietplan.repository.room.dao.HabitEveryDayUsedDietPlanDao;
import com.ralredex.dietplan.repository.room.dao.HabitUsedDietPlanDao;
import com.ralredex.dietplan.repository.room.dao.LocalDorvoNorDietPlanDao;
import com.ralredex.dietplan.repository.room.dao.WaterRecordDietPlanDao;
import com.ralredex.dietplan.repository.room.dao.WeightRecordDietPlanDao;
import com.ralredex.dietplan.repository.room.entity.BodyGirthRecordDietPlanTable;
import com.ralredex.dietplan.repository.room.entity.BodyStateRecordDietPlanTable;
import com.ralredex.dietplan.repository.room.entity.ClockStatusDietPlanTable;
import com.ralredex.dietplan.repository.room.entity.DietPlanRecordDietPlanTable;
import com.ralredex.dietplan.repository.room.entity.DorvoNorTable;
import com.ralredex.dietplan.repository.room.entity.DietTrolleyTable;
import com.ralredex.dietplan.repository.room.entity.HabitDietPlanTable;
import com.ralredex.dietplan.repository.room.entity.HabitEveryDayUsedDietPlanTable;
import com.ralredex.dietplan.repository.room.entity.HabitUsedDietPlanTable;
import com.ralredex.dietplan.repository.room.entity.HistoryRecordSearchTable;
import com.ralredex.dietplan.repository.room.entity.LocalDorvoNorDietPlanTable;
import com.ralredex.dietplan.repository.room.entity.NotifyTimeDietPlanTable;
import com.ralredex.dietplan.repository.room.entity.WaterRecordDietPlanTable;
import com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable;

/**
 * Changing an entity's columns without raising this version and adding a matching Migration makes
 * Room reject an existing database file when it opens it.
 */
@Database(
        entities = {
                DietPlanRecordDietPlanTable.class,
                BodyStateRecordDietPlanTable.class,
                ClockStatusDietPlanTable.class,
                DorvoNorTable.class,
                DietTrolleyTable.class,
                BodyGirthRecordDietPlanTable.class,
                LocalDorvoNorDietPlanTable.class,
                NotifyTimeDietPlanTable.class,
                HistoryRecordSearchTable.class,
                WaterRecordDietPlanTable.class,
                WeightRecordDietPlanTable.class,
                HabitDietPlanTable.class,
                HabitUsedDietPlanTable.class,
                HabitEveryDayUsedDietPlanTable.class,
        },
        version = 2)
public abstract class DietPlanDB extends RoomDatabase {
    // Holder whose monitor guards creation. Every shown path reaches the database through the
    // single instanceHolder object, so all of them lock on the same monitor.
    public final static class Instance {
        // Lazily builds the single database instance with double-checked locking.
        public final DietPlanDB getDatabase() {
            // Reads the volatile field once into a local, so once the database is built the common
            // path costs one volatile read and no lock.
            DietPlanDB instance = DietPlanDB.instance;
            if (instance == null) {
                synchronized (this) {
                    // Re-reads under the lock, so a thread that waited while another thread built
                    // the database finds it here and does not build a second one.
                    instance = DietPlanDB.instance;
                    if (instance == null) {
                        // Needs DietPlanApp.instance to hold a Context already. Room applies
                        // migration12 to move a version 1 file to version 2 and keeps its rows.
                        // For any other gap with no migration, such as a downgrade, the fallback
                        // drops and recreates every table and the data is lost.
                        // allowMainThreadQueries lets blocking DAO methods run on the main thread
                        // instead of throwing.
                        DietPlanDB.instance = instance = Room
                                .databaseBuilder(DietPlanApp.instance, DietPlanDB.class, "DietPlanTimer.db")
                                .fallbackToDestructiveMigration()
                                .allowMainThreadQueries()
                                .addMigrations(migration12)
                                .build();
                    }
                }
            }
            return instance;
        }

        public final DietPlanDB getInstance() {
            return getDatabase();
        }
    }

    /**
     * Kotlin-style companion over the same lazily built instance: DietPlanDB.Companion,
     * DietPlanDB.companion and DietPlanDB.INSTANCE all name it.
     */
    public final static class Companion {
        public final DietPlanDB getInstance() {
            return instanceHolder.getDatabase();
        }

        public final DietPlanDB getDatabase() {
            return instanceHolder.getDatabase();
        }

        public final DietPlanDB getDefault() {
            return instanceHolder.getDatabase();
        }

        public final DietPlanDB instance() {
            return instanceHolder.getDatabase();
        }

        public final DietPlanDB getDbOrMemory() {
            return instanceHolder.getDatabase();
        }
    }

    // These are three names for one object, so Companion == companion == INSTANCE, and each
    // returns the same database.
    public final static Companion Companion = new Companion();
    public final static Companion companion = Companion;
    public final static Companion INSTANCE = Companion;

    public static DietPlanDB getInstance() {
        return instanceHolder.getDatabase();
    }

    // Null until the first getDatabase call builds the database. It is volatile so that a thread
    // reading it without the lock sees a fully built object.
    public static volatile DietPlanDB instance;
    public final static Instance instanceHolder = new Instance();

    // Creates the three habit tables with IF NOT EXISTS, so a file that already has them keeps
    // them as they are. Room checks the migrated schema against the habit entity classes, so
    // column names, types, nullability and keys here must match those classes or opening fails.
    public static final Migration migration12 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `table_dp_habit` (`habitId` INTEGER NOT NULL, `time` INTEGER NOT NULL, `desc` TEXT, `tag` TEXT, `habitName` TEXT, `habitRes` INTEGER NOT NULL, `canDelete` INTEGER NOT NULL, `habitResType` INTEGER NOT NULL, `day` TEXT, `dayTime` TEXT, `type` INTEGER NOT NULL, `priority` INTEGER NOT NULL, PRIMARY KEY(`habitId`))");
            database.execSQL("CREATE TABLE IF NOT EXISTS `table_dp_habit_used` (`timeUsed` TEXT, `usedId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeUsedLong` INTEGER NOT NULL,`sort` INTEGER NOT NULL, `habitId` INTEGER NOT NULL, `continueDay` INTEGER NOT NULL, `habitName` TEXT,`desc` TEXT, `habitRes` INTEGER NOT NULL, `habitResType` INTEGER NOT NULL, `type` INTEGER NOT NULL, `priority` INTEGER NOT NULL)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `table_dp_habit_every_day_used` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `day` TEXT, `habitName` TEXT, `habitId` INTEGER NOT NULL, `time` INTEGER NOT NULL, `dayTime` TEXT, `type` INTEGER NOT NULL)");
        }
    };

    // Implemented by Room's generated subclass. Because every caller goes through the one shared
    // database, DAOs obtained by different callers read and write the same file.
    public abstract BodyStateRecordDietPlanDao getBodyStateRecordDao();

    public abstract DietPlanRecordDietPlanDao getDietPlanRecordDao();

    public abstract DorvoNorDietPlanDao getDorvoNorDao();

    public abstract LocalDorvoNorDietPlanDao getLocalDorvoNorDao();

    public abstract WaterRecordDietPlanDao getWaterRecordDao();

    public abstract WeightRecordDietPlanDao getWeightRecordDao();

    public abstract HabitDietPlanDao getHabitDao();

    public abstract HabitUsedDietPlanDao getHabitUsedDao();

    public abstract HabitEveryDayUsedDietPlanDao getHabitEveryDayUsedDao();

    // Short names some callers use for the same DAOs.

    public DietPlanRecordDietPlanDao recordDao() {
        return getDietPlanRecordDao();
    }

    public DietPlanRecordDietPlanDao dietPlanRecordDao() {
        return getDietPlanRecordDao();
    }

    public WaterRecordDietPlanDao waterRecordDao() {
        return getWaterRecordDao();
    }

    public WeightRecordDietPlanDao weightRecordDao() {
        return getWeightRecordDao();
    }

    public HabitDietPlanDao habitDao() {
        return getHabitDao();
    }

    public HabitUsedDietPlanDao habitUsedDao() {
        return getHabitUsedDao();
    }

    public HabitEveryDayUsedDietPlanDao habitEveryDayUsedDao() {
        return getHabitEveryDayUsedDao();
    }
}
