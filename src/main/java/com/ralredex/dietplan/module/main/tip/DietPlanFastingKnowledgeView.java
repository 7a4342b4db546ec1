/*
 * Builds a compound view that inflates a layout holding a list and an action label, then fills the
 * list with three fixed fasting tips. All the work happens in the three-argument constructor,
 * which the other two constructors reach by delegation. The label's click listener is built with
 * this view. Each tip carries a title, a summary, a bundled image id, a remote image address and a
 * page address. The finished list is handed to a tips adapter, which is set on the list.
 */
package com.ralredex.dietplan.module.main.tip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.asset.PlanAssetLoader;
import app.diet.tip.FastingKnowledgeClickListener;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.main.tip.adapter.DietPlanFastingKnowledgeTipsAdapter;
import com.ralredex.dietplan.repository.bean.DietPlanKnowledgeTipsBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fields are public so code holding this view can reach its list, label and adapter directly.
 */
public class DietPlanFastingKnowledgeView extends LinearLayout {

    public RecyclerView recyclerView;
    public TextView actionText;

    public DietPlanFastingKnowledgeTipsAdapter tipsAdapter;

    /**
     * Passes a null attribute set, which ends in the main constructor with a default style of 0.
     */
    public DietPlanFastingKnowledgeView(@NonNull Context context) {
        this(context, null);
    }

    public DietPlanFastingKnowledgeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DietPlanFastingKnowledgeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as the root attaches the layout's children to this
        // LinearLayout, so the lookups below search this view's own children.
        View view = LayoutInflater.from(context).inflate(R.layout.dietplan_fasting_knowledge_view_layout, this);
        recyclerView = view.findViewById(R.id.recycler_view);

        actionText = view.findViewById(R.id.action_text);
        // The listener receives this whole view rather than the label, so it can reach every
        // public field.
        actionText.setOnClickListener(new FastingKnowledgeClickListener(this));

        HashMap<Long, Integer> amountIconMap = PlanAssetLoader.amountIconMap;
        ArrayList<DietPlanKnowledgeTipsBean> list = new ArrayList<>();
        // The tips are added to the list in the order 1, 2, 3, and that order becomes the display
        // order.
        DietPlanKnowledgeTipsBean tipsBean1 = new DietPlanKnowledgeTipsBean();
        DietPlanKnowledgeTipsBean tipsBean2 = new DietPlanKnowledgeTipsBean();
        DietPlanKnowledgeTipsBean tipsBean3 = new DietPlanKnowledgeTipsBean();
        tipsBean1.setTitle("不只是瘦丨轻断食的好处有哪些");
        tipsBean2.setTitle("减肥方法那么多，为什么要用轻断食？");
        tipsBean3.setTitle("如何选择适合你的轻断食计划？");
        tipsBean1.setText("①减重瘦身；②降低血糖水平；③预防心血管疾病；④促进细胞自噬，抗衰老；⑤延缓大脑衰老。");
        tipsBean2.setText("轻断食，又叫“间歇性断食”，是指有时正常吃，有时少吃。");
        tipsBean3.setText("干活来啦！小编带你了解16+8,5+2等流行计划。");
        // Bundled image ids are stored but never read by the adapter's convert, which loads only
        // the remote image address.
        tipsBean1.setResId(R.mipmap.dietplan_fasting_tips_online_image1);
        tipsBean2.setResId(R.mipmap.dietplan_fasting_tips_online_image3);
        tipsBean3.setResId(R.mipmap.dietplan_fasting_tips_online_image4);
        // These remote addresses are what each row actually displays, behind a placeholder image.
        tipsBean1.setImageUrl("http://img.dietplan.example/recipe/iscc/image/food/knowledge/5.png");
        tipsBean2.setImageUrl("http://img.dietplan.example/recipe/iscc/image/food/knowledge/2.png");
        tipsBean3.setImageUrl("http://img.dietplan.example/recipe/iscc/image/food/knowledge/25.png");
        // The page addresses are not read by the adapter's convert; they stay on the beans for
        // code that gets the items.
        tipsBean1.setUrl("http://img.dietplan.example/recipe/iscc/h5/html/knowledge/5.html");
        tipsBean2.setUrl("http://img.dietplan.example/recipe/iscc/h5/html/knowledge/2.html");
        tipsBean3.setUrl("http://img.dietplan.example/recipe/iscc/h5/html/knowledge/25.html");
        list.add(tipsBean1);
        list.add(tipsBean2);
        list.add(tipsBean3);
        // The adapter keeps this three-item list as its data.
        tipsAdapter = new DietPlanFastingKnowledgeTipsAdapter(list);
        recyclerView.setAdapter(tipsAdapter);
    }
}
