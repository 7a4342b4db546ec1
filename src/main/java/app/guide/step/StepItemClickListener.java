/*
 * Item click handler for the guide's list steps: it marks the tapped row as selected, logs an
 * analytics event chosen by the fragment's mode and the position, then stores the answer. In mode
 * 0, a label is also saved under loss_weight_goal. Mode 1 saves the one-based position under
 * zuan_shu_ji_hua, and every other mode puts the item title in AppState.guideGoalTitle.
 */
package app.guide.step;

import android.view.View;

import app.dietplan.util.DietPlanHelper;
import app.state.AppState;
import app.store.cache.CacheManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralredex.dietplan.module.guide.step.StepFragment;
import com.ralredex.dietplan.module.guide.step.adapter.CommonAdapter;

public class StepItemClickListener implements OnItemClickListener {
    public final StepFragment fragment;

    public StepItemClickListener(StepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        StepFragment fragment = this.fragment;

        // Set before notifyDataSetChanged so that rebinding every row picks up the new selection.
        fragment.adapter.selectedPosition = position;
        fragment.adapter.notifyDataSetChanged();

        // Modes 0 and 2 log an event for positions 0 to 3, and mode 1 for positions 0 to 2; any
        // other mode or position logs nothing.
        int n = fragment.mode;
        if (n == 0) {
            if (position != 0) {
                if (position != 1) {
                    if (position != 2) {
                        if (position == 3) {
                            DietPlanHelper.trackEvent("yd_mubiao_paidu");
                        }
                    } else {
                        DietPlanHelper.trackEvent("yd_mubiao_jiankang");
                    }
                } else {
                    DietPlanHelper.trackEvent("yd_mubiao_huanfu");
                }
            } else {
                DietPlanHelper.trackEvent("yd_mubiao_jianfei");
            }
        } else if (n == 1) {
            if (position != 0) {
                if (position != 1) {
                    if (position == 2) {
                        DietPlanHelper.trackEvent("yd_jingyan_jingchang");
                    }
                } else {
                    DietPlanHelper.trackEvent("yd_jingyan_youguojici");
                }
            } else {
                DietPlanHelper.trackEvent("yd_jingyan_xinshou");
            }
        } else if (n == 2) {
            if (position != 0) {
                if (position != 1) {
                    if (position != 2) {
                        if (position == 3) {
                            DietPlanHelper.trackEvent("yd_hungrytime_yongbu");
                        }
                    } else {
                        DietPlanHelper.trackEvent("yd_hungrytime_shenye");
                    }
                } else {
                    DietPlanHelper.trackEvent("yd_hungrytime_baitian");
                }
            } else {
                DietPlanHelper.trackEvent("yd_hungrytime_qichuang");
            }
        }

        // This runs only in mode 0 and writes the goal key only for positions 0 to 3. Any exception
        // is only printed.
        if (n == 0) {
            try {
                if (position == 0) {
                    CacheManager.getInstance().saveString("loss_weight_goal", "减脂");
                } else if (position == 1) {
                    CacheManager.getInstance().saveString("loss_weight_goal", "焕肤");
                } else if (position == 2) {
                    CacheManager.getInstance().saveString("loss_weight_goal", "健康");
                } else if (position == 3) {
                    CacheManager.getInstance().saveString("loss_weight_goal", "排毒");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The cast assumes the adapter holds CommonAdapter.GuideData items; it runs after the mode
        // 0 block, so the goal label is already saved if this cast throws.
        CommonAdapter.GuideData item = (CommonAdapter.GuideData) fragment.adapter.getItem(position);

        if (fragment.mode == 1) {
            String title = item.title;
            // Stored one-based: position 0 is saved as 1, position 2 as 3.
            CacheManager.getInstance().saveInt("zuan_shu_ji_hua", position +1);
        } else {
            // In every mode other than 1, the item title goes into AppState.guideGoalTitle.
            AppState.guideGoalTitle = item.title;
        }
    }
}
