/*
 * Binds the water statistics card, list view type 1. Each convert call looks up the consumed,
 * percent, target and remaining text views and stores them in fields. It then subscribes
 * DurationStatsObserver to the record DAO's findAllObserver stream, which is queried on the IO
 * scheduler and delivered on the main thread, so the observer can write into those views.
 */
package app.month.view;

import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.repository.room.DietPlanDB;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WaterStatProvider extends BaseItemProvider {

    public long cachedTotal;
    public long cachedWeek;
    public long cachedMonth;
    public long cachedDay;
    public long cachedUpdate;

    public TextView drinkText;
    public TextView percentText;
    public TextView targetText;
    public TextView remainText;

    public WaterStatProvider() { }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.card_water_stat;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data) {
        WaterAmount card = (WaterAmount) data;
        drinkText = helper.getView(R.id.month_stat_consume);
        percentText = helper.getView(R.id.month_stat_percent);
        targetText = (TextView) helper.getView(R.id.month_stat_target);
        remainText = (TextView) helper.getView(R.id.month_stat_remain);
        // observer records
        DietPlanDB.Companion.getDefault().getDietPlanRecordDao().findAllObserver()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DurationStatsObserver(this));
    }
}
