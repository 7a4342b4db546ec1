/*
 * Test screen that shows the device ID returned by UMConfigure.getUMIDString in a text view,
 * prefixed with "um_id: ", and also writes it to the debug log.
 */
package com.ralredex.dietplan.module.test;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.textutil.StringHelper;
import app.util.Logger2;

import com.ralredex.dietplan.R;
import com.umeng.commonsdk.UMConfigure;

public class DeviceActivity extends AppCompatActivity {

    public TextView umIdText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_device);

        umIdText = findViewById(R.id.id_tv_um_id);

        // The ID is fetched separately for the label and for the log.
        umIdText.setText(StringHelper.newBuilderString("um_id: ").append(UMConfigure.getUMIDString(this)).toString());

        Logger2.logDebug("DeviceActivity_Log", UMConfigure.getUMIDString(this));

    }

}
