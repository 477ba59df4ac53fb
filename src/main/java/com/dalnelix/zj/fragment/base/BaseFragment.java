package com.dalnelix.zj.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnelix.zj.R;
import com.dalnelix.zj.utils.WaitingDialog;

/**
 * Page fragment of BaseFragmentActivity and the back-handling screens: the layout of getMianLayout
 * is inflated once, then initView, initAction and initData run; onBackPressed tells the host
 * whether the fragment used the back key.
 */
public abstract class BaseFragment extends Fragment {

	protected Activity activity;
	/**
	 * Kept across view recreation, so the layout is inflated once per fragment instance.
	 */
	protected View mainView = null;
	private WaitingDialog dialog;

	public abstract int getMianLayout();

	public abstract void initView();

	public abstract void initAction();

	public abstract void initData();

	/**
	 * 清除列表
	 */
	public abstract void clear();

	/**
	 * Returns true when the fragment handled the back key itself.
	 */
	public abstract boolean onBackPressed();

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		activity = getActivity();
		// A later onCreateView returns the old view, so initView, initAction and initData do not
		// run again. State set there must survive that.
		if (mainView == null) {
			mainView = inflater.inflate(getMianLayout(), container, false);
			initView();
			initAction();
			initData();
		}
		return mainView;
	}

	@Override
	public void onStart() {
		super.onStart();
		// The host that handles back keys learns which fragment is shown now.
		if (getActivity() instanceof BackHandledInterface) {
			((BackHandledInterface) getActivity()).setSelectedFragment(this);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The kept view is detached so it can be attached again next time.
		if (null != mainView && mainView.getParent() != null) {
			((ViewGroup) mainView.getParent()).removeView(mainView);
		}
	}

	/**
	 * Makes one dialog per fragment on first use and reuses it. Back can cancel it; a touch
	 * outside cannot.
	 */
	public void showProgressDialog() {
		if (dialog == null) {
			dialog = new WaitingDialog(getContext(), R.style.WaitingDialogStyle);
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
