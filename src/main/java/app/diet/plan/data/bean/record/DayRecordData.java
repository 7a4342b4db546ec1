/*
 * Groups one day's records under a date string fixed at construction. Weight, water and one other
 * per-day entity are attached later through public fields. toString prints the three entities
 * under labels of its own, and its last three labels always print null.
 */
package app.diet.plan.data.bean.record;

import app.textutil.StringHelper;

import com.ralredex.dietplan.repository.room.entity.LocalDorvoNorDietPlanTable;
import com.ralredex.dietplan.repository.room.entity.WaterRecordDietPlanTable;
import com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable;

public class DayRecordData {
    public LocalDorvoNorDietPlanTable dorvoNor;
    public WeightRecordDietPlanTable weightRecord;
    public String date;
    public WaterRecordDietPlanTable waterRecord;

    /**
     * Only the date is set here; the three record fields stay null until they are assigned.
     */
    public DayRecordData(String str) {
        this.date = str;
    }

    @Override
    public String toString() {
        StringBuilder sb = StringHelper.builder("NewRecordDayData(date=");
        sb.append(this.date);
        sb.append(", loadDorvoNorEntity=");
        sb.append(this.dorvoNor);
        sb.append(", weightEntity=");
        sb.append(this.weightRecord);
        sb.append(", waterEntity=");
        sb.append(this.waterRecord);
        sb.append(", dietList=");
        // Casting null to Object selects append(Object), which writes the text "null". Without the
        // cast, the call would be ambiguous between the String, CharSequence, StringBuffer and
        // char[] overloads.
        sb.append((Object) null);
        sb.append(", bodyStateList=");
        sb.append((Object) null);
        sb.append(", girthRecordEntity=");
        sb.append((Object) null);
        sb.append(')');
        return sb.toString();
    }
}
