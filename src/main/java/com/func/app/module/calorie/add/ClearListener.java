package com.func.app.module.calorie.add;

import android.view.View;

import com.jalnevia.func.module.calorie.add.CalorieNumberBoard;

/**
 * Clear key of the number board: empties the typed number and tells the board's callback.
 */
public class ClearListener implements View.OnClickListener {

    public final CalorieNumberBoard board;

    public ClearListener(CalorieNumberBoard board) {
        this.board = board;
    }

    @Override
    public void onClick(View v) {
        board.number = "";
        if (board.callback != null) {
            board.callback.onResult(board.number);
        }
    }
}
