package com.jalnevia.func.module.calorie.search.bean;

import android.view.View;

/**
 * Click on a row of the search screen's word lists; position is the row's adapter position.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
