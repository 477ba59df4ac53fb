/*
 * Shows the group code for one label and lets the user save or share a picture of it. initAction
 * reads the label from the intent extra and sets the title from its name. initData asks the
 * controller for the code by that label's id, and setView loads the logo, store name and code
 * image into the views. The save and share buttons first record the chosen action in clickType and
 * then request a storage permission. When permissionSuccess runs, it reads clickType to either
 * save the ivPic layout to the gallery or save it and pass the file on for sharing.
 */
package com.dalnelix.zj.activity;

import android.Manifest;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.base.BABaseActivity;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.controller.GroupLiveController;
import com.dalnelix.zj.entity.GroupCodeLabel;
import com.dalnelix.zj.entity.GroupQrCode;
import com.dalnelix.zj.utils.CircularImage;
import com.dalnelix.zj.utils.PlatformUtil;
import com.dalnelix.zj.utils.SaveViewFile;

import java.io.File;

public class GroupCodeSaveActivity extends BABaseActivity {

    private static final String TAG = "GroupCodeSaveActivity";
    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.iv_group_logo)
    CircularImage ivGroupLogo;
    @Bind(R.id.tv_group_name)
    TextView tvGroupName;
    @Bind(R.id.iv_group_qrcode)
    ImageView ivGroupQrcode;
    @Bind(R.id.iv_pic)
    LinearLayout ivPic;
    private GroupLiveController controller;
    private GroupCodeLabel.ErrMsgBean.LableListBean listBean;
    /**
     * clickType starts at 2, the value of clickSave, so a permissionSuccess call that comes before
     * any button tap takes the save branch.
     */
    private int clickType = 2;
    private int clickShare = 1;
    private int clickSave = 2;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_group_code_save;
    }

    @Override
    protected void initGui() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initAction() {
        // initData reads listBean's id, so this method must run before initData.
        listBean = (GroupCodeLabel.ErrMsgBean.LableListBean) getIntent().getSerializableExtra(Constant.label);
        // With no label, the title is left unchanged. With a label that has no name, the fixed
        // fallback text is shown.
        if (listBean != null) {
            if (listBean.getName() != null) {
                tvBarTitle.setText(listBean.getName());
            } else {
                tvBarTitle.setText("群活码");
            }
        }
        controller = new GroupLiveController();
    }

    @Override
    protected void initData() {
        // Fetches the code for the label's id; the dialog shown in onStart is hidden in onFailure
        // or in setView, also when the reply holds no code.
        controller.getGroupCode(new GroupLiveController.OnQRCode() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(GroupQrCode groupQrCode) {
                setView(groupQrCode);
            }

            @Override
            public void onFailure() {
                hideProgressDialog();
            }
        }, listBean.getId());
    }

    /**
     * Each field of the reply is applied on its own, so a missing logo URL still lets the name and
     * code image show.
     */
    private void setView(GroupQrCode groupQrCode) {
        if (groupQrCode != null && groupQrCode.getErr_msg() != null) {
            GroupQrCode.ErrMsgBean err_msg = groupQrCode.getErr_msg();
            if (err_msg.getStore_logo() != null) {
                Glide.with(activity).load(err_msg.getStore_logo()).into(ivGroupLogo);
            }
            if (err_msg.getStore_name() != null) {
                tvGroupName.setText(err_msg.getStore_name());
            }
            if (err_msg.getCode_url() != null) {
                Glide.with(activity).load(err_msg.getCode_url()).into(ivGroupQrcode);
            }
        }
        // Runs on every path, including a null reply or a null err_msg, so the dialog from onStart
        // is always closed after a success.
        hideProgressDialog();
    }


    @OnClick({R.id.btn_bar_back, R.id.btn_save_pic, R.id.btn_share_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_bar_back:
                finish();
                break;
            case R.id.btn_save_pic:
                // The choice is stored before the request because the result arrives later, in
                // permissionSuccess, which has no other way to know which button was pressed.
                clickType = clickSave;
                requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                break;
            case R.id.btn_share_pic:
                clickType = clickShare;
                requestPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
                break;
        }
    }

    @Override
    protected void permissionSuccess() {
        super.permissionSuccess();
        // Any value other than clickSave goes to sharing. With clickShare = 1 and clickSave = 2, a
        // share tap sets 1 and reaches sharePic.
        if (clickType == clickSave) {
            // The path returned here is ignored. sharePic passes false instead and uses the path
            // it gets back.
            SaveViewFile.saveImageToGallery(this, ivPic, true);
        } else {
            sharePic();
        }

    }

    private void sharePic() {
        // The returned path is turned straight into a File, so this call depends on
        // saveImageToGallery returning where it wrote the picture.
        String imgPath = SaveViewFile.saveImageToGallery(this, ivPic, false);
        PlatformUtil.sharePicWechat(this, new File(imgPath));
    }
}
