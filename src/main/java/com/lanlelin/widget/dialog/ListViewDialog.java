/*
 * Shows a list-choice dialog. onCreate inflates the layout, sets it as the content, and fetches
 * the title, list, confirm and cancel views into public fields. It then sets the title's
 * visibility and the button texts, and posts a DismissDialogTask to the list view. Finally it
 * binds the cancel button to a ListDialogDismissListener and the confirm button to a
 * ListDialogClickListener, each built with this dialog. ClickListener and ViewHolder declare the
 * callbacks for the two buttons and for binding the list.
 */
package com.lanlelin.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.common.util.AppUtils;
import app.ui.dialog.listener.DismissDialogTask;
import app.ui.dialog.listener.ListDialogClickListener;
import app.ui.dialog.listener.ListDialogDismissListener;

import com.lanlelin.widget.R;

/**
 * 列表选择框
 */
public class ListViewDialog extends BaseDialog {

    public static final int defaultValue = 0;
    public TextView titleView;   // 标题
    public ListView listView;    // 列表
    public TextView confirmView; // 确认按钮
    public TextView cancelView;  // 取消按钮

    /**
     * Protected, so only subclasses or code in this package can construct it; 0 is passed to
     * BaseDialog.
     */
    protected ListViewDialog(Context context) {
        super(context, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 弹窗
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.cys_dialog_listview, null);
        setContentView(view, getDialogLayoutParams());

        // 获取控件
        titleView = (TextView) findViewById(R.id.tv_title);
        listView = (ListView) findViewById(R.id.lv_list);
        confirmView = (TextView) findViewById(R.id.tv_confirm);
        cancelView = (TextView) findViewById(R.id.tv_cancel);

        AppUtils.setVisibility(TextUtils.isEmpty(null) ? View.GONE : View.VISIBLE, titleView);
        if (titleView != null) {
            titleView.setText(null);
        }

        if (!TextUtils.isEmpty(null)) {
            confirmView.setText(null);
        }
        if (!TextUtils.isEmpty(null)) {
            cancelView.setText(null);
        }

        // Lookups return null when the layout lacks an id, hence the check. post queues the task
        // on the list view's thread, so it runs after onCreate returns, not inside it.
        if (listView != null) {
            listView.post(new DismissDialogTask(this));
        }

        // Unlike titleView and listView, these two views are not null-checked, so the layout must
        // contain tv_cancel and tv_confirm or this line throws.
        cancelView.setOnClickListener(new ListDialogDismissListener(this));
        confirmView.setOnClickListener(new ListDialogClickListener(this));
    }


    /**
     * Both callbacks get the dialog, so a handler can read listView before acting.
     */
    public interface ClickListener {
        void onCancel(ListViewDialog dialog);
        void onConfirm(ListViewDialog dialog);
    }

    /**
     * Hands over the ListView so a caller can bind its contents.
     */
    public interface ViewHolder {
        void bindListView(ListView listView);
    }

}
