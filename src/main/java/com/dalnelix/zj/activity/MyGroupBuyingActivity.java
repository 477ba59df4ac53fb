/*
 * Shows a screen whose only wired behaviour is its title bar: the bar's text is set to a string
 * resource and tapping its left area goes back. initGui looks up the bar's views, and initAction
 * and initData then use those fields, so initGui has to run before either of them.
 */
package com.dalnelix.zj.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.base.BABaseActivity;

/**
 * 我的团购
 */
public class MyGroupBuyingActivity extends BABaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private LinearLayout webview_title_leftLin;

    private TextView webview_title_text;
    private View webview_title_topView;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_my_group_buying;
    }

    @Override
    protected void initGui() {
        webview_title_topView = findViewById(R.id.webview_title_topView);
        setTransparent(webview_title_topView);
        webview_title_leftLin = ((LinearLayout) findViewById(R.id.webview_title_leftLin));
        webview_title_text = ((TextView) findViewById(R.id.webview_title_text));
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        webview_title_text.setText(getResString(R.string.title_wodetuan));
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's left area is registered with this listener, so any other id falls
        // through the switch and does nothing.
        switch (v.getId()){
            case R.id.webview_title_leftLin:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
