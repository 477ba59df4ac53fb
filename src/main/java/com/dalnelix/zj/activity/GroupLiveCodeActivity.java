/*
 * Lists the group-code labels in a grid and opens the save screen for the label that is tapped.
 * initAction builds an empty list, hands it to the adapter and installs the click handler.
 * initData fetches the labels and, when the reply holds at least one, replaces lableListBeans and
 * gives the same list to the adapter. The click handler indexes lableListBeans, so it always reads
 * the list the adapter was last given.
 */
package com.dalnelix.zj.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.base.BABaseActivity;
import com.dalnelix.zj.adapter.GroupCodeLabelRvAdap;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.controller.GroupLiveController;
import com.dalnelix.zj.entity.GroupCodeLabel;
import com.dalnelix.zj.event.ItemClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupLiveCodeActivity extends BABaseActivity {

    private static final String TAG = "GroupLiveCodeActivity";
    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.rv_group_lable)
    RecyclerView rvGroupLable;
    private GroupLiveController controller;
    private List<GroupCodeLabel.ErrMsgBean.LableListBean> lableListBeans;
    private GroupCodeLabelRvAdap rvAdap;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_group_live_code;
    }

    @Override
    protected void initGui() {
        ButterKnife.bind(this);

        tvBarTitle.setText("群活码");
    }

    @Override
    protected void initAction() {

        controller = new GroupLiveController();
        lableListBeans = new ArrayList<>();
        rvAdap = new GroupCodeLabelRvAdap(lableListBeans);

        rvGroupLable.setAdapter(rvAdap);
        // Three columns: a list of seven labels fills two full rows, and the seventh label sits
        // alone in a third row.
        rvGroupLable.setLayoutManager(new GridLayoutManager(this, 3));

        rvAdap.setItemClickLitener(new ItemClick() {
            @Override
            public void itemClick(View v, int position) {
                // A null entry at the tapped position is skipped, so no screen is opened for it.
                if (lableListBeans.get(position) != null) {
                    Intent intent = new Intent(GroupLiveCodeActivity.this, GroupCodeSaveActivity.class);
                    // GroupCodeSaveActivity reads this extra back under the same Constant.label
                    // key and casts it to the label type.
                    intent.putExtra(Constant.label, (Serializable) lableListBeans.get(position));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initData() {
        controller.getLebal(new GroupLiveController.OnGetLebal() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(GroupCodeLabel groupCodeLabel) {
                // A null reply, a null err_msg, or a missing or empty list leaves the current list
                // in place; on the first load that list is empty.
                if (groupCodeLabel != null && groupCodeLabel.getErr_msg() != null && groupCodeLabel.getErr_msg().getLable_list() != null && groupCodeLabel.getErr_msg().getLable_list().size() > 0) {
                    lableListBeans = groupCodeLabel.getErr_msg().getLable_list();
                    rvAdap.setList(lableListBeans);
                }

                // Closes the dialog from onStart whether or not the list was replaced.
                hideProgressDialog();
            }

            @Override
            public void onFailure() {
                hideProgressDialog();
            }
        });
    }


    @OnClick(R.id.btn_bar_back)
    public void onViewClicked() {
        finish();
    }
}
