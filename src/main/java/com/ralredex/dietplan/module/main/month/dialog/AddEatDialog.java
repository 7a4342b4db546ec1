/*
 * Shows a bottom popup whose title is a fixed prefix followed by the month and day of the start
 * calendar. Its button opens the eating-time popup for that start calendar once an active plan
 * exists in the app state; otherwise it shows a toast and nothing else happens.
 */
package com.ralredex.dietplan.module.main.month.dialog;

import android.content.Context;
import android.text.format.DateFormat;
import android.widget.TextView;

import app.textutil.StringHelper;
import app.state.AppState;
import app.util.CommonUtils;
import com.lxj.xpopup.core.PopupInfo;

import com.melvetro.login.R;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.Calendar;
import java.util.Date;

public class AddEatDialog extends BottomPopupView {

    /**
     * Set by the caller. Its millis feed both the title date and the time popup.
     */
    public Calendar startCalendar;
    public Calendar endCalendar;

    public AddEatDialog(Context context, Calendar calendarStart, Calendar calendarEnd) {
        super(context);
        this.startCalendar = calendarStart;
        this.endCalendar = null;
    }

    @Override
    public void onCreate() {
        TextView date = findViewById(R.id.title);
        StringBuilder builder = StringHelper.newBuilderString("添加一个饮食窗口期");
        String dateText;
        // A start on 5 March formats as "3月5日". Any failure, including a null calendar, leaves the
        // title as the prefix alone.
        try {
            Date dateValue = new Date();
            dateValue.setTime(startCalendar.getTimeInMillis());
            dateText = DateFormat.format("M月d日", dateValue.getTime()).toString();
        } catch (Throwable e) {
            e.printStackTrace();
            dateText = "";
        }
        date.setText(builder.append(dateText).toString());

        findViewById(2131296432).setOnClickListener(v -> {
            AddEatDialog.this.dismiss();
        });

        findViewById(2131296432).setOnClickListener(v -> {
            // With no active plan, this dialog stays open.
            if (AppState.usingPlan == null){
                CommonUtils.showToast("请先开始一个断食计划");
                return;
            }
            AddEatDialog.this.dismiss();

            v.getContext();
            // popup configuration handed to the time dialog
            PopupInfo info = new PopupInfo();
            // The follow-up popup closes on an outside tap and is destroyed on dismiss instead of
            // being kept for reuse.
            info.isDismissOnTouchOutside = Boolean.TRUE;
            info.isDestroyOnDismiss = true;
            BasePopupView popup = new AddEatTimeDialog(getContext(), startCalendar, endCalendar, null);
            popup.popupInfo = info;
            popup.show();
        });
    }

    @Override
    public int getImplLayoutId() {
        return 2131492990;
    }
}
