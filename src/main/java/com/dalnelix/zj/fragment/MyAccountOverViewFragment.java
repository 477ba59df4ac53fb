/*
 * Shows the user's earnings summary. onCreateView inflates the layout and binds the views;
 * initPara then colours the header and the draw button with the main colour and asks
 * GiftController for the overview once. A reply fills ten text views with amounts prefixed by "￥",
 * or "..." where a value is missing. A failure or a null reply only shows a toast. Taps on the
 * commission text or the draw button are passed to an optional ISetCurrent listener as position 1
 * or 2. onDestroyView unbinds the views, which makes any later reply return early.
 */
package com.dalnelix.zj.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnelix.zj.R;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.controller.GiftController;
import com.dalnelix.zj.controller.IServiece;
import com.dalnelix.zj.entity.AccountOverview;
import com.dalnelix.zj.utils.ToastTools;

public class MyAccountOverViewFragment extends Fragment {


    /**
     * This view is bound and also clickable, through the listener set in the view binder.
     */
    @Bind(R.id.tv_commision)
    TextView tvCommision;
    @Bind(R.id.tv_today)
    TextView tvToday;
    @Bind(R.id.tv_bonus_yeji)
    TextView tvBonusYeji;
    @Bind(R.id.tv_bonus_fenxiao)
    TextView tvBonusFenxiao;
    @Bind(R.id.tv_bonus_rencai)
    TextView tvBonusRencai;
    @Bind(R.id.tv_bonus_week)
    TextView tvBonusWeek;
    @Bind(R.id.tv_bonus_month)
    TextView tvBonusMonth;
    @Bind(R.id.tv_bonus_year)
    TextView tvBonusYear;
    @Bind(R.id.tv_commission_has)
    TextView tvCommissionHas;
    @Bind(R.id.tv_commission_havent)
    TextView tvCommissionHavent;
    @Bind(R.id.tv_commission_all)
    TextView tvCommissionAll;
    @Bind(R.id.tv_empty)
    TextView tv_empty;
    /**
     * rl_bg1 is tinted with the main colour in initPara.
     */
    @Bind(R.id.rl_bg1)
    RelativeLayout rl_bg1;
    /**
     * btn_draw is declared as a TextView and acts as a button; its background is tinted and it
     * receives clicks.
     */
    @Bind(R.id.btn_draw)
    TextView btn_draw;

    private static final String TAG = "MyAccountOverViewFragment";

    /**
     * A new controller is created every time the view is created, so each onCreateView triggers a
     * new request.
     */
    private GiftController controller;


    /**
     * Android creates fragments again on restore through this no-argument constructor, so any
     * setup must happen in the lifecycle methods, not here.
     */
    public MyAccountOverViewFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_my_account_overview, container, false);
        // Binding has to come before initPara, which immediately uses rl_bg1 and btn_draw.
        ButterKnife.bind(this, view);
        initPara();

        return view;
    }

    /**
     * The order matters: the views are coloured first, and the controller must exist before
     * getAccountOverview calls it.
     */
    private void initPara() {
        rl_bg1.setBackgroundColor(Constant.getMaincolor());
        btn_draw.setBackgroundColor(Constant.getMaincolor());
        controller = new GiftController();
        getAccountOverview();
    }

    private void getAccountOverview() {
        controller.getAccountOverView(new IServiece.IAccountOverview() {
            @Override
            public void success(AccountOverview openVip) {
                // A reply after onDestroyView finds the fields that unbind has set to null, so it is
                // dropped.
                if (tvToday == null) {
                    return;
                }
                // A null reply shows a toast and leaves every amount at its layout text.
                if (openVip != null) {
                    // Each amount follows the same pattern. For example, a day total of 12.5
                    // becomes "￥12.5", and a null total becomes "...".
                    tvToday.setText(openVip.getNow_day_total() != null ?
                            "￥" + openVip.getNow_day_total() : "...");
                    tvBonusYeji.setText(openVip.getNow_day_yeji_money() != null ?
                            "￥" + openVip.getNow_day_yeji_money() : "...");
                    tvBonusFenxiao.setText(openVip.getNow_day_fx_money() != null ?
                            "￥" + openVip.getNow_day_fx_money() : "...");
                    tvBonusRencai.setText(openVip.getNow_day_talent_money() != null ?
                            "￥" + openVip.getNow_day_talent_money() : "...");
                    tvBonusWeek.setText(openVip.getWeek_money() != null ?
                            "￥" + openVip.getWeek_money() : "...");
                    tvBonusMonth.setText(openVip.getMonth_money() != null ?
                            "￥" + openVip.getMonth_money() : "...");
                    tvBonusYear.setText(openVip.getYear_money() != null ?
                            "￥" + openVip.getYear_money() : "...");
                    // The last three views do not take like-named values: "has" shows
                    // expend_money, "havent" shows unbalance and "all" shows pending_entry.
                    tvCommissionHas.setText(openVip.getExpend_money() != null ?
                            "￥" + openVip.getExpend_money() : "...");
                    tvCommissionHavent.setText(openVip.getUnbalance() != null ?
                            "￥" + openVip.getUnbalance() : "...");
                    tvCommissionAll.setText(openVip.getPending_entry() != null ?
                            "￥" + openVip.getPending_entry() : "...");
                } else {
                    ToastTools.showShort("返回数据为空");
                }
            }

            // The error text is shown as received. No view is touched here, so this path needs no
            // null check.
            @Override
            public void failed(String error) {
                ToastTools.showShort(error);
            }
        });

    }

    /**
     * Unbinding after super sets every bound field to null; the success callback relies on that to
     * detect a destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * iSetCurrent stays null until setiSetCurrent is called; until then, taps on the commission
     * text or the draw button do nothing.
     */
    private ISetCurrent iSetCurrent;

    public void setiSetCurrent(ISetCurrent iSetCurrent) {
        this.iSetCurrent = iSetCurrent;
    }

    /**
     * The host implements this interface to receive the position index chosen by a tap in this
     * fragment.
     */
    public interface ISetCurrent {
        void setCurrent(int position);
    }

    /**
     * The views are told apart by their ids; any other id reaches the default case and is ignored.
     */
    @OnClick({R.id.tv_commision,R.id.btn_draw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commision:
                if (iSetCurrent != null) {
                    // A tap on the commission text asks the host for position 1.
                    iSetCurrent.setCurrent(1);
                }
                break;
            case R.id.btn_draw:
                // A tap on the draw button asks for position 2. This case then falls through to
                // the default case, which only breaks.
                if (iSetCurrent != null) {
                    iSetCurrent.setCurrent(2);
                }
            default:
                break;
        }
    }
}
