/*
 * Shows a shareable poster and lets the user save it to the gallery or pass the saved image to
 * PlatformUtil.sharePicWechat. initData picks one of two layouts: a product poster filled from
 * intent extras when name, picture and price are all present, or a general poster otherwise. It
 * then starts two requests through NewGuideController, one for the user's avatar, nickname and
 * first new product, the other for a QR code image URL that is loaded into both layouts. Save and
 * share render whichever layout is visible. The progress dialog opened before the poster request
 * is closed by either QR callback or by the poster request's failure.
 */
package com.dalnelix.zj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.base.BABaseActivity;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.controller.IServiece;
import com.dalnelix.zj.controller.NewGuideController;
import com.dalnelix.zj.entity.GetAppUrl;
import com.dalnelix.zj.entity.SharePosterMsg;
import com.dalnelix.zj.utils.CircularImage;
import com.dalnelix.zj.utils.PlatformUtil;
import com.dalnelix.zj.utils.SaveViewFile;
import com.dalnelix.zj.utils.ToastTools;

import java.io.File;

public class SharePosterActivity extends BABaseActivity {

    /**
     * Keys of the intent extras read in initData; a caller starting this screen must use these
     * same names.
     */
    public static String propic_TAG = "propic_TAG";
    public static String proname_TAG = "proname_TAG";
    public static String proprice_TAG = "proprice_TAG";
    public static String path_TAG = "path_TAG";
    public static String id_TAG = "id_TAG";

    /**
     * From here to rlPic, the views of the product poster; from ivHeadIcon1 on, the views of the
     * general poster in rlPic2. The view binder fills them during ButterKnife.bind in initGui, and
     * they are null before that.
     */
    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.rl_action_bar)
    RelativeLayout rlActionBar;
    @Bind(R.id.iv_product_icon)
    ImageView ivProductIcon;
    @Bind(R.id.iv_head_icon)
    CircularImage ivHeadIcon;
    @Bind(R.id.tv_produce_name)
    TextView tvProduceName;
    @Bind(R.id.tv_special_price)
    TextView tvSpecialPrice;
    @Bind(R.id.iv_qr_code)
    ImageView ivQrCode;
    @Bind(R.id.rl_pic)
    LinearLayout rlPic;
    @Bind(R.id.btn_save_pic)
    TextView btnSavePic;
    @Bind(R.id.btn_share_pic)
    TextView btnSharePic;
    @Bind(R.id.iv_head_icon1)
    CircularImage ivHeadIcon1;
    @Bind(R.id.tv_user_name1)
    TextView tvUserName1;
    @Bind(R.id.iv_product_icon1)
    ImageView ivProductIcon1;
    @Bind(R.id.tv_produce_name1)
    TextView tvProduceName1;
    @Bind(R.id.tv_special_price1)
    TextView tvSpecialPrice1;
    @Bind(R.id.iv_qr_code1)
    CircularImage ivQrCode1;
    @Bind(R.id.rl_pic2)
    LinearLayout rlPic2;

    /**
     * Created in initAction and used by both requests in initData, so this code relies on
     * initAction running before initData.
     */
    private NewGuideController controller;
    /**
     * Product extras from the intent; the product poster is shown only when all three are
     * non-null.
     */
    private String proname;
    private String propic;
    private String proprice;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_share_poster;
    }

    @Override
    protected void initGui() {
        // Binding must come first, because the following lines use the bound views.
        ButterKnife.bind(this);
        tvBarTitle.setText("分享海报");
        btnSavePic.setBackgroundColor(Constant.getMaincolor());
        btnSharePic.setBackgroundColor(Constant.getMaincolor());
        rlActionBar.setBackgroundColor(Constant.getMaincolor());
    }

    @Override
    protected void initAction() {
        controller = new NewGuideController();
    }

    @Override
    protected void initData() {
        proname = getIntent().getStringExtra(proname_TAG);
        propic = getIntent().getStringExtra(propic_TAG);
        proprice = getIntent().getStringExtra(proprice_TAG);
        if (proname != null
                && propic != null
                && proprice != null
                ) {
            //填充商品海报，展示
            rlPic.setVisibility(View.VISIBLE);
            rlPic2.setVisibility(View.GONE);
            Glide.with(activity)
                    .load(propic)
                    .placeholder(R.drawable.empty_default)
                    .error(R.drawable.empty_default)
                    .into(ivProductIcon);

            tvProduceName.setText(proname);
            // A yen sign is added only when the price has neither the full-width ￥ nor the plain
            // ¥. For example, "12.50" becomes "¥12.50", while "¥12.50" and "￥12.50" are kept as
            // they are.
            tvSpecialPrice.setText(proprice.contains("￥") || proprice.contains("¥") ? proprice : "¥" + proprice);
        } else {
            //展示通用海报
            rlPic2.setVisibility(View.VISIBLE);
            rlPic.setVisibility(View.GONE);
        }
        // The poster request runs for either layout: the avatar appears on both, and the general
        // poster also takes its product from the response.
        getShareMsg();

        // A missing path falls back to the default page path. id and shareType may stay null and
        // are passed on unchanged.
        String path = getIntent().getStringExtra(path_TAG) != null
                ? getIntent().getStringExtra(path_TAG)
                : "pages/index/index";

        String id = getIntent().getStringExtra(id_TAG);

        String shareType = getIntent().getStringExtra("shareType");

        // Started right after the poster request without waiting for it, so the two callbacks can
        // arrive in either order.
        getAppQrCode(path, id, shareType);
    }

    @OnClick({R.id.btn_bar_back, R.id.btn_save_pic, R.id.btn_share_pic})
    public void onViewClicked(View view) {
        // Save and share act on whichever poster layout is visible, which initData fixed once.
        switch (view.getId()) {
            case R.id.btn_bar_back:
                finish();
                break;
            case R.id.btn_save_pic:
                if (rlPic.getVisibility() == View.VISIBLE) {
                    // The third argument is true here, while sharePic passes false and uses the
                    // returned path.
                    SaveViewFile.saveImageToGallery(this, rlPic, true);
                } else {
                    SaveViewFile.saveImageToGallery(this, rlPic2, true);
                }
                break;
            case R.id.btn_share_pic:
                sharePic();
                break;
        }
    }

    private void sharePic() {
        if (rlPic.getVisibility() == View.VISIBLE) {
            // The path returned for the saved image is wrapped in a File and handed to
            // PlatformUtil.sharePicWechat.
            String imgPath = SaveViewFile.saveImageToGallery(this, rlPic, false);
            PlatformUtil.sharePicWechat(this, new File(imgPath));
        } else {
            String imgPath = SaveViewFile.saveImageToGallery(this, rlPic2, false);
            PlatformUtil.sharePicWechat(this, new File(imgPath));
        }
    }

    private void getShareMsg() {
        // Opened here but not closed on success. It is closed by the QR request's callbacks or by
        // this request's failure.
        showProgressDialog();
        controller.getPosterMsg(new IServiece.ISharePosterMsg() {
            @Override
            public void onSuccess(SharePosterMsg posterMsg) {
                setPoster(posterMsg);
            }

            @Override
            public void onFailure() {
                hideProgressDialog();
            }
        });
    }

    private void setPoster(SharePosterMsg posterMsg) {
        // A null response or a null err_msg leaves both posters unchanged.
        if (posterMsg != null && posterMsg.getErr_msg() != null) {
            SharePosterMsg.ErrMsgBean poster = posterMsg.getErr_msg();
            Glide.with(activity)
                    .load(poster.getAvatar())
                    .placeholder(R.drawable.empty_default)
                    .error(R.drawable.empty_default)
                    .into(ivHeadIcon);

            // The same avatar goes into both layouts, so whichever one is visible shows it.
            Glide.with(activity)
                    .load(poster.getAvatar())
                    .placeholder(R.drawable.empty_default)
                    .error(R.drawable.empty_default)
                    .into(ivHeadIcon1);

            // A null nickname shows an empty name, while a missing product name or price below
            // shows "...".
            tvUserName1.setText(poster.getNickname() != null
                    ? poster.getNickname()
                    : "");

            // Only the first entry of new_products is used. A null or empty list leaves the
            // general poster's product views untouched.
            if (poster.getNew_products() != null && poster.getNew_products().size() > 0) {
                SharePosterMsg.ErrMsgBean.ProductsBean product = poster.getNew_products().get(0);

                if (product != null) {
                    Glide.with(activity)
                            .load(product.getImage())
                            .placeholder(R.drawable.empty_default)
                            .error(R.drawable.empty_default)
                            .into(ivProductIcon1);
                    tvProduceName1.setText(product.getName() != null
                            ? product.getName()
                            : "...");
                    // A yen sign is always prepended to the server price, without the check
                    // applied to the intent price, so "8" shows as "¥8".
                    tvSpecialPrice1.setText(product.getPrice() != null
                            ? "¥" + product.getPrice()
                            : "...");
                }
            }
        }
    }

    private void getAppQrCode(String path, String id, String shareType) {
        controller.getAppUrl(path, id, shareType, new IServiece.IAPPUrl() {
            @Override
            public void onSuccess(GetAppUrl getAppUrl) {
                // Closes the dialog opened in getShareMsg, whether or not the response carries a
                // URL.
                hideProgressDialog();
                if (getAppUrl != null && getAppUrl.getErr_msg() != null) {
                    // The QR image URL arrives in err_msg and is loaded into both layouts.
                    String codeUrl = getAppUrl.getErr_msg();
                    Glide.with(activity)
                            .load(codeUrl)
                            .placeholder(R.drawable.empty_default)
                            .error(R.drawable.empty_default)
                            .into(ivQrCode);

                    Glide.with(activity)
                            .load(codeUrl)
                            .placeholder(R.drawable.empty_default)
                            .error(R.drawable.empty_default)
                            .into(ivQrCode1);
                }
            }

            @Override
            public void onFailure(String msg) {
                hideProgressDialog();
                // Shows the controller's failure message as a short toast.
                ToastTools.showShort(msg);
            }
        });
    }
}
