/*
 * On a successful response, puts each HabitStatisticConfig's member count into
 * TranslationCache.cache under the config's id. Errors go straight to the base class.
 */
package app.main.click.record.daily;

import app.asset.TranslationCache;
import app.network.BaseSubscriber;

import com.ralredex.dietplan.module.main.record.v2.DailyRecordFragment;
import com.ralredex.dietplan.repository.api.CysResponse;
import com.ralredex.dietplan.repository.bean.habit.HabitStatisticConfig;

import java.util.List;

public class HabitStatisticCallback
        extends BaseSubscriber {

    @Override
    public void showError(int paramInt, String paramString) {
        super.showError(paramInt, paramString);
    }

    @Override
    public void onSuccess(Object data, CysResponse response) {
        List<HabitStatisticConfig> configs = (List) data;
        // A null or empty list leaves the cache unchanged.
        if (configs != null && !configs.isEmpty()) {
            for (HabitStatisticConfig config : configs) {
                TranslationCache.cache.put(config.getId(), config.getMemberNum());
            }
        }
    }

    public HabitStatisticCallback(DailyRecordFragment fragment) {
    }
}
