/*
 * Shows eating-knowledge entries from the recipe home data in a list with a "more" link. The
 * constructor inflates the layout, finds the list and the more text, and routes taps on that text
 * to KnowledgeEntryClickListener. setData later stores the image host in a static AppUtils field
 * and feeds the knowledge entries to an adapter created on first use.
 */
package com.ralredex.dietplan.module.main.recipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.AppUtils;
import c.l.a.c.b.recipe.KnowledgeEntryClickListener;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.main.tip.adapter.DietPlanRecipeHomeEatingKnowledgeAdapter;
import com.ralredex.dietplan.repository.bean.recipe.RecipeHomeInfo;

import java.util.ArrayList;
import java.util.List;

public class RecipeEatingKnowledgeView extends LinearLayout {

    public RecyclerView recyclerView;
    public DietPlanRecipeHomeEatingKnowledgeAdapter adapter;
    public TextView moreText;

    public RecipeEatingKnowledgeView(@NonNull Context context) {
        this(context, null);
    }

    public RecipeEatingKnowledgeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecipeEatingKnowledgeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.diet_plan_recipe_eating_knowledge_view, this);
        recyclerView = view.findViewById(R.id.dp_rv);
        moreText = view.findViewById(R.id.more_tv);
        // The listener receives this view and is attached at construction, before any data
        // arrives.
        moreText.setOnClickListener(new KnowledgeEntryClickListener(this));
    }

    public void setData(RecipeHomeInfo data) {
        if (data == null) {
            return;
        }

        RecipeHomeInfo.InfoBean info = data.getInfo();
        AppUtils.appName = info == null ? "" : info.getImageHost();

        List<RecipeHomeInfo.KnowledgeBean> knowledges = data.getKnowledge();
        if (knowledges == null || knowledges.isEmpty()) {
            return;
        }
        // A null or empty knowledge list returns before this point and leaves any earlier entries
        // on screen; otherwise the one adapter is reused and only its list is replaced.
        if (adapter == null) {
            adapter = new DietPlanRecipeHomeEatingKnowledgeAdapter(new ArrayList<>());
        }
        adapter.setList(knowledges);
        recyclerView.setAdapter(adapter);
    }
}
