/*
 * Screen that lists weight records. onViewInitialized binds the empty-text and list views, wires
 * the close button and the item clicks, sets the title to 体重记录 and adds item spacing.
 * performDataRequest then starts a LoadRecordsTask through CommonUtils.execute.
 */
package com.ralredex.dietplan.module.main.weight;

import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.weight.callback.CloseActivityClickListener;
import app.ui.weight.callback.LoadRecordsTask;
import app.ui.weight.callback.RecordItemClickListener;
import app.util.CommonUtils;

import com.melvetro.login.R;
import com.ralredex.dietplan.base.BaseActivity;

public final class DietPlanWeightRecordActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public TextView tvEmpty;
    public RecyclerView recyclerView;
    public DietPlanWeightRecordAdapter adapter;

    /**
     * Creates the adapter lazily on first call, so onViewInitialized and later callers all share
     * one instance.
     */
    public final DietPlanWeightRecordAdapter getAdapter() {
        if (this.adapter == null) {
            this.adapter = new DietPlanWeightRecordAdapter();
        }
        return this.adapter;
    }

    @Override
    public void onViewInitialized() {
        this.tvEmpty = (TextView) findViewById(R.id.tv_empty);
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        ((ImageView) findViewById(R.id.iv_close)).setOnClickListener(new CloseActivityClickListener(this));
        ((TextView) findViewById(R.id.tv_header_title)).setText("体重记录");
        // Attaches the adapter before its click listener is set; both calls go through getAdapter,
        // so they reach the same instance.
        this.recyclerView.setAdapter(this.getAdapter());
        this.getAdapter().setOnItemClickListener(new RecordItemClickListener(this));
        // Converts 15 dp to pixels with rounding; at density 2.0 that is 30.0 + 0.5 = 30.5,
        // truncated to 30 px.
        CommonUtils.addItemSpacing(this.recyclerView, (int) (Resources.getSystem().getDisplayMetrics().density * 15.0f + 0.5f));
    }

    @Override
    public void performDataRequest() {
        CommonUtils.execute(new LoadRecordsTask(this, ""));
    }

    @Override
    public int provideContentView() {
        return 2131492946;
    }
}
