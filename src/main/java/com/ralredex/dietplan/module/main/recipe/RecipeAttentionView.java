/*
 * Inflates a fixed layout into this LinearLayout and does nothing else, so all its content and
 * behavior come from the diet_plan_recipe_attention_view layout.
 */
package com.ralredex.dietplan.module.main.recipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralredex.dietplan.R;

public class RecipeAttentionView extends LinearLayout {

    public RecipeAttentionView(@NonNull Context context) {
        this(context, null);
    }

    public RecipeAttentionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecipeAttentionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the parent attaches the inflated views directly as children of this
        // view.
        LayoutInflater.from(context).inflate(R.layout.diet_plan_recipe_attention_view, this);
    }
}
