/*
 * Copies every diet-plan record into two other tables. For each record it builds one
 * BodyStateRecordDietPlanTable holding the feel and body states and one DorvoNorTable holding the
 * text and photos, then bulk-inserts each list. The lists grow in step, one entry of each per
 * source record. It reads all records on every run and does not look for earlier copies.
 * doInUIThread does nothing.
 */
package app.dietplan.task;

import app.dietplan.util.DietPlanHelper;
import app.rx.task.RxTask;

import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.BodyStateRecordDietPlanTable;
import com.ralredex.dietplan.repository.room.entity.DietPlanRecordDietPlanTable;
import com.ralredex.dietplan.repository.room.entity.DorvoNorTable;

import java.util.ArrayList;
import java.util.List;

/**
 * 同步饮食数据
 */
public final class SyncDietRecordsTask extends RxTask<Object, Object> {

    public SyncDietRecordsTask(Object key) {
        super(key);
    }

    @Override
    public Object doInIOThread(Object key) {
        ArrayList<BodyStateRecordDietPlanTable> bodyStateRecords = new ArrayList<>();
        ArrayList<DorvoNorTable> dietRecords = new ArrayList<>();
        List<DietPlanRecordDietPlanTable> all = DietPlanHelper.getRecordDao().findAll();
        for (DietPlanRecordDietPlanTable table : all) {
            // result unused; the record's own states are copied below
            if (table.getFeelState() < 0 && table.getBodyState().isEmpty()) {
                table.getOtherBodyState();
            }

            BodyStateRecordDietPlanTable bodyState1 = new BodyStateRecordDietPlanTable();
            // Creation time falls back to the start time when the end time is not positive; for
            // example end 0 and start 500 give 500, while end 800 gives 800.
            bodyState1.setCreateTime(table.getEndEatTime() > 0 ? table.getEndEatTime() : table.getStartEatTime());
            bodyState1.setFeelState(table.getFeelState());
            bodyState1.setBodyState(table.getBodyState());
            bodyState1.setOtherBodyState(table.getOtherBodyState());
            bodyStateRecords.add(bodyState1);

            // result unused; content and photos are copied as they are below
            if (table.getPhotos().isEmpty()) {
                String recordStr = table.getRecordStr();
                if (recordStr != null) {
                    recordStr.length();
                }
            }

            DorvoNorTable dorvoNorTable = new DorvoNorTable();
            // Uses the same end-or-start rule as the body-state copy, so both rows made from one
            // record share a creation time.
            dorvoNorTable.setCreateTime(table.getEndEatTime() > 0 ? table.getEndEatTime() : table.getStartEatTime());
            dorvoNorTable.setContent(table.getRecordStr());
            dorvoNorTable.setPhotos(table.getPhotos());
            dietRecords.add(dorvoNorTable);
        }

        // Empty lists are skipped, so no insert is issued when the source table has no rows.
        if(!bodyStateRecords.isEmpty()){
            DietPlanDB.INSTANCE.getDatabase().getBodyStateRecordDao().insert(bodyStateRecords);
        }
        if(!dietRecords.isEmpty()){
            DietPlanDB.INSTANCE.getDatabase().getDorvoNorDao().insert(dietRecords);
        }
        return null;
    }

    @Override
    public void doInUIThread(Object key) {

    }
}
