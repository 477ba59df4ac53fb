/*
 * Shows a title and either plain text passed in the intent or HTML content fetched by id and
 * rendered in a WebView. Callers supply the strings under the TAG_TITLE, TAG_TEXT and TAG_ID extra
 * keys. When the text is non-null it is shown and the id goes unused.
 */
package com.dalnelix.zj.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.base.BABaseActivity;
import com.dalnelix.zj.controller.GiftController;
import com.dalnelix.zj.controller.IServiece;
import com.dalnelix.zj.entity.OpenVipNotice;
import com.dalnelix.zj.utils.StringTools;

public class TextActivity extends BABaseActivity {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_text)
    TextView tvText;


    public static String TAG_TITLE = "TAG_TITLE";
    public static String TAG_TEXT = "TAG_TEXT";
    public static String TAG_ID = "TAG_ID";
    @Bind(R.id.wv_tv)
    WebView wv_tv;
    GiftController controller;
    @Bind(R.id.empty)
    TextView empty;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_text;
    }

    @Override
    protected void initGui() {
        // Fills the @Bind fields, so it must run before any of them is touched, including the
        // WebView setting below.
        ButterKnife.bind(this);
        controller = new GiftController();
        // JavaScript is enabled so that scripts inside the fetched HTML can run.
        wv_tv.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void initAction() {
        String title = getIntent().getStringExtra(TAG_TITLE);
        String text = getIntent().getStringExtra(TAG_TEXT);
        String id = getIntent().getStringExtra(TAG_ID);
        if (title != null) {
            tvTitle.setText(title);
        }
        if (text != null) {
            // Plain text hides the WebView. Without text the content is requested by id, even when
            // that id is null.
            wv_tv.setVisibility(View.GONE);
            tvText.setText(text);
        } else {
            wv_tv.setVisibility(View.VISIBLE);
            getWebContent(id);
        }


    }

    @Override
    protected void initData() {

    }


    private void getWebContent(String id) {
        controller.getVipNotice(id,new IServiece.IVipNotice() {
            @Override
            public void success(OpenVipNotice openVipNotice) {
                if (openVipNotice.getContent()!=null) {
                    empty.setVisibility(View.GONE);
                    // Every backslash is removed before StringTools.getNewContent, so an escaped
                    // quote becomes a plain quote. The result is loaded as text/html in UTF-8 with
                    // a null base URL.
                    wv_tv.loadDataWithBaseURL(null, StringTools.getNewContent(openVipNotice.getContent().replace("\\", "")), "text/html", "UTF-8", null);
                }else {
                    // Null content shows the empty view, and the failure callback below changes
                    // nothing.
                    empty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void faild(String error) {

            }
        });
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}
