/*
 * Shows the permissions and privacy settings page: a back button with its own listener, plus text
 * rows whose clicks all arrive at this activity's onClick. The agreement and policy rows open a
 * web page fragment inside CysStackHostActivity, passing URL and title in a bundle. The grant row
 * opens the system app-details settings for this package.
 */
package com.ralredex.dietplan.module.settings;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cys.bundle.BundleHolder;

import dietplan.settings.listeners.PrivacyFinishClickListener;

import com.lanlelin.container.activity.CysStackHostActivity;
import com.lanlelin.container.fragment.web.CysWebViewFragment;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.base.BaseActivity;

public final class PrivacyActivity extends BaseActivity implements View.OnClickListener {

    public static final int NO_VALUE = 0;
    
    @Override
    public int provideContentView() {
        return R.layout.activity_settings_privacy;
    }

    @Override
    public void onViewInitialized() {
        //关闭图片
        ImageView closeImage = findViewById(R.id.back);
        closeImage.setOnClickListener(new PrivacyFinishClickListener(this));
        //页面标题
        TextView pageTitle = findViewById(R.id.title);
        pageTitle.setText("权限和隐私设置");

        TextView grant = findViewById(R.id.text_grant);
        grant.setOnClickListener(this);
        TextView deviceInfo = findViewById(R.id.text_device_info);
        deviceInfo.setOnClickListener(this);
        TextView useForBody = findViewById(R.id.text_use_for_body);
        useForBody.setOnClickListener(this);
        TextView userAgreement = findViewById(R.id.text_user_agreement);
        userAgreement.setOnClickListener(this);
        TextView privacy = findViewById(R.id.text_privacy_policy);
        privacy.setOnClickListener(this);
    }

    @Override
    public void performDataRequest() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_user_agreement: {
                // Each click makes a new BundleHolder, and its bundle carries the "URL" and
                // "Title" keys that CysWebViewFragment is started with.
                BundleHolder holder = BundleHolder.create();
                holder.bundle.putString("URL", "https://policy.example/html/agree.html");
                holder.bundle.putString("Title", "用户协议");
                CysStackHostActivity.start(this, CysWebViewFragment.class, holder.bundle);
                break;
            }
            case R.id.text_privacy_policy: {
                BundleHolder holder = BundleHolder.create();
                holder.bundle.putString("URL", "https://policy.example/html/private.html");
                holder.bundle.putString("Title", "隐私政策");
                CysStackHostActivity.start(this, CysWebViewFragment.class, holder.bundle);
                break;
            }
            case R.id.text_grant: {
                Intent intent=new Intent();
                // The "package:" URI names this app, so the system opens this app's own details
                // page, where its permissions can be changed.
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
                break;
            }
        }
    }
}
