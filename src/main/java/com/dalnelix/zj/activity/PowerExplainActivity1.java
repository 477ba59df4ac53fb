/*
 * Shows the membership benefits screen: it fetches share-poster data once, then shows fan-count
 * progress toward membership and two product lists, one in a two-column grid and one in a vertical
 * list. getPosterMsg needs the controller, and setPoster needs the adapters, all created in
 * initAction, so initAction has to run before initData. The response replaces the list fields, and
 * the item click handlers read those fields at tap time to open product details. Button taps go
 * through onViewClicked to other screens.
 */
package com.dalnelix.zj.activity;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.base.BABaseActivity;
import com.dalnelix.zj.adapter.PowerExpainRvAdap;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.controller.IServiece;
import com.dalnelix.zj.controller.NewGuideController;
import com.dalnelix.zj.entity.SharePosterMsg;
import com.dalnelix.zj.event.ItemClick;

import java.util.ArrayList;
import java.util.List;

public class PowerExplainActivity1 extends BABaseActivity {


    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.rl_action_bar)
    RelativeLayout rlActionBar;
    @Bind(R.id.tv_fan_description)
    TextView tvFanDescription;
    @Bind(R.id.pb_upgrade)
    ProgressBar pbUpgrade;
    @Bind(R.id.tv_have_fan)
    TextView tvHaveFan;
    @Bind(R.id.tv_lack_fan)
    TextView tvLackFan;

    @Bind(R.id.tv_title1)
    TextView tvTitle1;
    @Bind(R.id.tv_what_is_vip)
    TextView tvWhatIsVip;
    @Bind(R.id.rv_huiyuan)
    RecyclerView rvHuiyuan;
    @Bind(R.id.rv_xiren)
    RecyclerView rvXiren;

    /**
     * Created in initAction and used by getPosterMsg; it must exist before initData runs.
     */
    private NewGuideController controller;
    /**
     * Both lists start empty and are handed to the adapters, then replaced by the response lists
     * in setPoster; the click handlers read these fields, so they index the list last given to the
     * adapter.
     */
    private List<SharePosterMsg.ErrMsgBean.ProductsBean> vipList;
    private List<SharePosterMsg.ErrMsgBean.ProductsBean> newerList;
    private PowerExpainRvAdap adap_vip;
    private PowerExpainRvAdap adap_newer;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_power_explain1;
    }

    @Override
    protected void initGui() {
        // Binding must come first: every @Bind field is null until this call, and the next two
        // lines already use bound views.
        ButterKnife.bind(this);
        tvBarTitle.setText("会员权益");
        rlActionBar.setBackgroundColor(Color.BLACK);
    }

    @Override
    protected void initAction() {
        controller = new NewGuideController();

        vipList = new ArrayList<>();
        // Apart from the list, the only constructor argument that differs between the two adapters
        // is this flag, false here and true for the new-user list.
        adap_vip = new PowerExpainRvAdap(vipList, PowerExplainActivity1.this, false);
        rvHuiyuan.setNestedScrollingEnabled(false);
        rvHuiyuan.setLayoutManager(new GridLayoutManager(PowerExplainActivity1.this, 2));
        rvHuiyuan.setAdapter(adap_vip);
        adap_vip.setItemClick(new ItemClick() {
            @Override
            public void itemClick(View v, int position) {
                // Taps are ignored while no products have arrived; otherwise the product id and
                // name at the tapped position go to the detail screen.
                if(vipList==null || vipList.size()<=0){
                    return;
                }
                display.goProDetail(vipList.get(position).getProduct_id(), vipList.get(position).getName());
            }
        });


        newerList = new ArrayList<>();
        adap_newer = new PowerExpainRvAdap(newerList, PowerExplainActivity1.this, true);
        rvXiren.setNestedScrollingEnabled(false);
        rvXiren.setLayoutManager(new LinearLayoutManager(PowerExplainActivity1.this));
        rvXiren.setAdapter(adap_newer);
        adap_newer.setItemClick(new ItemClick() {
            @Override
            public void itemClick(View v, int position) {
                if(newerList==null || newerList.size()<=0){
                    return;
                }
                display.goProDetail(newerList.get(position).getProduct_id(),newerList.get(position).getName());
            }
        });
    }

    @Override
    protected void initData() {
        getPosterMsg();

    }

    //获取分享上的数据,并且显示出来
    private void getPosterMsg() {
        // The dialog is hidden on both success and failure, so a failed request does not leave the
        // screen blocked; on failure the views keep their layout defaults.
        showProgressDialog();
        controller.getPosterMsg(new IServiece.ISharePosterMsg() {
            @Override
            public void onSuccess(SharePosterMsg posterMsg) {
                //设置进度条值
                setPoster(posterMsg);
                hideProgressDialog();
            }

            @Override
            public void onFailure() {
                hideProgressDialog();
            }
        });
    }

    /**
     * Returns without touching any view when the response or its err_msg part is missing.
     */
    private void setPoster(SharePosterMsg posterMsg) {

        if (posterMsg == null) {
            return;
        }
        if (posterMsg != null && posterMsg.getErr_msg() == null) {
            return;
        }
        SharePosterMsg.ErrMsgBean poster = posterMsg.getErr_msg();

        // A null is_member means there is no upgrade path, so the progress views and description
        // are hidden in the else branch; the product lists are still filled below in either case.
        if (poster.getIs_member() != null) {//会员权益有内容
            String alia = "";
            if (poster.getMember_alias() != null) { //如果有权益名称,则设置下变量值
                alia = poster.getMember_alias();//权益名称
            }
            // Any value other than "1" counts as not yet a member, and the fan counts decide what
            // is shown.
            if (!poster.getIs_member().equals("1")) {
                int now = poster.getNow_num();//现有粉丝
                // Example: num 100 and now_num 40 give lack 60, so the texts show 40 and 100 and a
                // gap of 60, and the bar below is set to 40 out of 100.
                int lack = poster.getNum() - now;//相差粉丝=总需要-现有粉丝

                // When the current count already meets the target, the global Constant.is_member
                // flag is set to 1, and the screen shows the same upgraded state as for a
                // confirmed member.
                if (lack <= 0) {//已经成为会员
                    Constant.is_member=1;
                    tvFanDescription.setText("您已成功升级" + alia);
                    pbUpgrade.setVisibility(View.GONE);
                    tvHaveFan.setVisibility(View.GONE);
                    tvLackFan.setVisibility(View.GONE);

                } else {
                    pbUpgrade.setVisibility(View.VISIBLE);
                    tvHaveFan.setVisibility(View.VISIBLE);
                    tvLackFan.setVisibility(View.VISIBLE);
                    tvHaveFan.setText(now + "粉");
                    tvLackFan.setText(poster.getNum() + "粉");
                    tvFanDescription.setText("还差" + lack + "粉丝成为" + alia);
                }
            } else {
                tvFanDescription.setText("您已成功升级" + alia);
                pbUpgrade.setVisibility(View.GONE);
                tvHaveFan.setVisibility(View.GONE);
                tvLackFan.setVisibility(View.GONE);
            }
            //标题
            tvTitle1.setText(alia + "权益详情");
            if (posterMsg.getErr_msg().getDescription() != null) {
                tvWhatIsVip.setText(posterMsg.getErr_msg().getDescription());
            }

            // The bar is scaled even when it was hidden above, with the target count as its
            // maximum and the current count as progress.
            int max = poster.getNum();
            pbUpgrade.setMax(max);
            pbUpgrade.setProgress(poster.getNow_num());
        } else {//无升级
            tvFanDescription.setVisibility(View.GONE);
            pbUpgrade.setVisibility(View.GONE);
            tvHaveFan.setVisibility(View.GONE);
            tvLackFan.setVisibility(View.GONE);
        }

        // A list is replaced only when the response has items, so an empty or missing list leaves
        // the adapter's previous contents in place.
        if (poster.getProducts() != null && poster.getProducts().size() > 0) {
            vipList=poster.getProducts();
            adap_vip.setList(vipList);
        }
        if (poster.getNew_products() != null && poster.getNew_products().size() > 0) {
            newerList=poster.getNew_products();
            adap_newer.setList(newerList);
        }
    }
    /**
     * One handler serves all five buttons and branches on the view id; any other id does nothing.
     */
    @OnClick({R.id.btn_bar_back, R.id.btn_go_fans, R.id.btn_go_share,R.id.btn_huiyuan, R.id.btn_xinren})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_huiyuan:
                display.goProlist("");
                break;
            case R.id.btn_bar_back:
                finish();
                break;
            case R.id.btn_go_fans:
                display.goMyFans();
                break;
            case R.id.btn_go_share:
                // The page path and the trailing "1" are fixed values passed to the share poster
                // screen along with three nulls.
                display.goSharePoster(null,null,null,"pages/index/index","","1");
                break;
            case R.id.btn_xinren:
                display.goNewEnjoy();
                break;

        }
    }
}
