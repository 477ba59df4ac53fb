/*
 * Shows the user's withdrawable balance and lets them request a cash withdrawal. On view creation
 * the fields are bound, the amount field gets a watcher that recolors the confirm button, and the
 * balance is fetched through AccountController. The reply fills the balance, limit and description
 * texts and stores the balance for the withdraw-all button. Tapping confirm checks the typed
 * amount and submits it, with a waiting dialog shown until the reply arrives. Callbacks check for
 * nulled views because onDestroyView may unbind them before a reply comes back.
 */
package com.dalnelix.zj.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnelix.zj.R;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.controller.AccountController;
import com.dalnelix.zj.controller.IServiece;
import com.dalnelix.zj.entity.CashMoney;
import com.dalnelix.zj.entity.CashWithdrawal;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.WaitingDialog;

public class MyAccountCashFragment extends Fragment {



    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.tv_can_cash)
    TextView tvCanCash;
    @Bind(R.id.et_cash_num)
    EditText etCashNum;
    @Bind(R.id.btn_all_cash)
    TextView btnAllCash;
    @Bind(R.id.tv_limit)
    TextView tvLimit;
    @Bind(R.id.tv_cash_introduce)
    TextView tvCashIntroduce;
    @Bind(R.id.btn_cash_sure)
    Button btnCashSure;

    private AccountController controller;
    /**
     * Last balance string from the server; it starts empty, so tapping withdraw-all before the
     * fetch returns leaves the amount field blank.
     */
    private String balance="";
    private WaitingDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_account_cash, container, false);
        // Binding must come before initPara, which styles the bound views and attaches listeners
        // to them.
        ButterKnife.bind(this, view);
        initPara();



        return view;
    }

    private void initPara() {
        btnAllCash.setTextColor(Constant.getMaincolor());
        tvLimit.setTextColor(Constant.getMaincolor());

        controller=new AccountController();

        etCashNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the literal spellings "0", "0.0" and "0.00" count as zero, so "0.5" or "00"
                // turn the button the main color while an empty field or "0.00" turns it gray;
                // this changes only the color, and doCash repeats the same test before submitting.
                String num = etCashNum.getText().toString().trim();
                if (num.length() > 0&&!num.equals("0")&&!num.equals("0.0")&&!num.equals("0.00")) {
                    btnCashSure.setBackgroundColor(Constant.getMaincolor());
                }else {
                    btnCashSure.setBackgroundColor(getResources().getColor(R.color.alpha_black));
                }

            }
        });

        getCashNum();
    }

    /**
     * 获取可提现金额
     */
    private void getCashNum(){
        controller.getCashNum(new IServiece.ICashNum() {
            @Override
            public void onSuccess(CashWithdrawal bean) {
                // A null field means the view was unbound before the reply arrived, so nothing is
                // drawn.
                if (tvCanCash == null) {
                    return;
                }
                setView(bean);
            }

            @Override
            public void onFailure(String paramJson) {
                ToastTools.showShort(paramJson);
            }
        });

    }

    /**
     * 显示数据
     * @param bean
     */
    private void setView(CashWithdrawal bean) {
        // A missing bean or store leaves every text and the stored balance unchanged.
        if (bean==null||bean.getStore()==null){
            return;
        }
        CashWithdrawal.StoreBean store = bean.getStore();
        balance=store.getBalance();
        tvCanCash.setText("可提现金额￥"+balance);
        tvCashIntroduce.setText(store.getWithdrawal_presentation() == null ? "暂无说明" : store.getWithdrawal_presentation());
        // The limit text is rewritten only when a maximum is present; otherwise tvLimit keeps the
        // text it had.
        if (store.getDrp_profit_checkout_max()!=null ){

            tvLimit.setText("单笔最高提现额为"+store.getDrp_profit_checkout_max()+"元，单笔最低提现额为"+store.getDrp_profit_checkout_min()+"元");
        }



    }

    /**
     * 账号提现
     */
    private void cashMoney(String cashNum){
        showProgressDialog();
        controller.cashMoney(cashNum, new IServiece.ICashMoney() {
            @Override
            public void onSuccess(CashMoney bean) {
                hideProgressDialog();
                // With no message there is nothing to report, so the reply is dropped; otherwise
                // error code 0 clears the amount field, and the message is shown whatever the
                // code.
                if (bean == null || bean.getErr_msg()==null)
                    return;
                if (bean.getErr_code()==0 && etCashNum != null){
                    etCashNum.setText("");
                }
                ToastTools.showShort(bean.getErr_msg());
            }

            @Override
            public void onFailure(String paramJson) {
                ToastTools.showShort(paramJson);
                hideProgressDialog();
            }
        });
    }


    private void doCash(){
        String num = etCashNum.getText().toString().trim();
        // Uses the same zero test as the text watcher, so the prompt appears exactly for the
        // inputs that leave the button gray.
        if (num.length() > 0&&!num.equals("0")&&!num.equals("0.0")&&!num.equals("0.00")) {
            cashMoney(num);
        }else {
            ToastTools.showShort("请输入提现金额");
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; pending controller callbacks rely on this to detect that the
        // view is gone.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.btn_all_cash, R.id.btn_cash_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_all_cash:
                // Setting the balance fires the text watcher, so the confirm button is recolored
                // just as if the amount had been typed.
                etCashNum.setText(balance);
                break;
            case R.id.btn_cash_sure:
                doCash();
                break;
        }
    }


    public void showProgressDialog() {
        // One dialog is created on first use and then reused; the back key can cancel it but a
        // touch outside cannot.
        if (dialog == null) {
            dialog = new WaitingDialog(getContext(), R.style.WaitingDialogStyle);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
        }
        dialog.show();
    }

    public void hideProgressDialog() {
        if (dialog != null && dialog.isShowing()) {

            dialog.dismiss();
        }
    }
}
