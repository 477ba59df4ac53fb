/*
 * Base fragment that inflates its layout once through getMianLayout, styles an optional title bar
 * according to Constant.navigatorBarType, binds views with ButterKnife and then calls initView;
 * initData runs later from onActivityCreated. The inflated view is cached in mainView and returned
 * again on later onCreateView calls, so initView runs only on the first inflation, while initData
 * runs every time the activity is created. A WaitingDialog, built on first use, backs
 * showProgressDialog and hideProgressDialog.
 */
package com.dalnelix.zj.fragment.base;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnelix.zj.R;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.controller.Display;
import com.dalnelix.zj.utils.WaitingDialog;

public abstract  class BaseFragment2 extends Fragment{
    protected Display display;
    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    /**
     * Cached root view, kept across view destruction so the same hierarchy and its bound fields
     * are reused instead of being inflated again.
     */
    protected View mainView = null;
    private View webview_title_topView;
    private WaitingDialog dialog;
    private RelativeLayout webview_title_all;

    /**
     * Layout resource id that onCreateView inflates once for this fragment.
     */
    public abstract  int getMianLayout();
    public abstract void initView();
    public abstract void initData();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        display = new Display(getActivity());
        // Only the first call inflates and styles the view; later calls go straight to returning
        // the cached view.
        if(mainView == null){
            mainView = inflater.inflate(getMianLayout(),container,false);
            // On API 19 and up the status bar is made translucent, and the flag set in Constant
            // lets setTransparent pad the top view.
            if (Build.VERSION.SDK_INT >= 19) {
                Constant.canTransparent = true;
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            webview_title_all = (RelativeLayout)mainView.findViewById(R.id.webview_title_all);
            if(webview_title_all!=null) {
                // Type "0" gives a main-color bar with white title text; any other value gives a
                // white bar with black text.
                webview_title_all.setBackgroundColor(Constant.navigatorBarType.equals("0")?Constant.getMaincolor():getResources().getColor(R.color.white));
            }
            webview_title_topView = mainView.findViewById(R.id.webview_title_topView);
            if(webview_title_topView!=null) {
                webview_title_topView.setBackgroundColor(Constant.navigatorBarType.equals("0")?Constant.getMaincolor():getResources().getColor(R.color.white));
                setTransparent(webview_title_topView);
            }
            webview_title_text = (TextView)mainView.findViewById(R.id.webview_title_text);
            if(webview_title_text!=null) {
                webview_title_text.setTextColor(Constant.navigatorBarType.equals("0")?getResources().getColor(R.color.white):getResources().getColor(R.color.black));
            }
            webview_title_leftLin = (LinearLayout)mainView.findViewById(R.id.webview_title_leftLin);
            if(webview_title_leftLin!=null) {
                // The left area of the title bar is hidden for every subclass.
                webview_title_leftLin.setVisibility(View.GONE);
            }
            ButterKnife.bind(this,mainView);
            initView();
        }
        return mainView;
    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
       initData();
    }

    /**
     * Sets the view's height to the window's top inset so content starts below the translucent
     * status bar. The work is posted so it runs after layout, when getWindowVisibleDisplayFrame
     * reports the top edge: if rect.top is 48, the view becomes 48 px tall. The view's layout
     * params are cast to LinearLayout params, so its parent must be a LinearLayout.
     */
    protected void setTransparent(View view) {

        if (null == view || !Constant.canTransparent) {
            return;
        }

        view.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                view.getWindowVisibleDisplayFrame(rect);
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                linearParams.height = rect.top;
                view.setLayoutParams(linearParams);
            }
        });
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        saveStateToArguments();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next onCreateView reuses mainView, so it is detached from its old container here; a
        // view that still has a parent cannot be added to a new one.
        if (null != mainView) {
            ((ViewGroup) mainView.getParent()).removeView(mainView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    private void saveStateToArguments() {
    }
    public void showProgressDialog() {
        // Created once and reused; it can be cancelled with the back key but not by touching
        // outside it.
        if (dialog == null) {
            dialog = new WaitingDialog(getContext(),R.style.WaitingDialogStyle);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
        }
        dialog.show();
    }

    public void hideProgressDialog() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }
}
