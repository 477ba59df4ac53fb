package com.dalnelix.zj.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnelix.zj.R;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.controller.Display;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.WaitingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the screens: sets the layout of getContentLayout, binds the ButterKnife fields, colours
 * the shared title bar and then runs initGui, initAction and initData in that order.
 */
public abstract class BABaseActivity extends FragmentActivity {

	private static final int PERMISSION_REQUEST_CODE = 100;

	protected Activity activity;
	protected Display display;
	private WaitingDialog dialog;

	protected abstract int getContentLayout();

	protected abstract void initGui();

	protected abstract void initAction();

	protected abstract void initData();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		display = new Display(this);
		// From API 19 the status bar is translucent; setTransparent then sizes the spacer view.
		if (Build.VERSION.SDK_INT >= 19) {
			// This class only ever sets the flag to true. setTransparent reads it later.
			Constant.canTransparent = true;
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		setContentView(getContentLayout());
		ButterKnife.bind(this);
		// Navigator bar type "0" uses the main colour with white title text, any other a white bar
		// with black text; the screen may recolour it in initGui.
		View titleAll = findViewById(R.id.webview_title_all);
		// Layouts without the shared title bar skip the colouring; each view is checked on its
		// own.
		if (titleAll != null) {
			titleAll.setBackgroundColor(Constant.navigatorBarType.equals("0") ? Constant.getMaincolor() : getResources().getColor(R.color.white));
		}
		View topView = findViewById(R.id.webview_title_topView);
		if (topView != null) {
			topView.setBackgroundColor(Constant.navigatorBarType.equals("0") ? Constant.getMaincolor() : getResources().getColor(R.color.white));
		}
		View titleText = findViewById(R.id.webview_title_text);
		if (titleText instanceof TextView) {
			((TextView) titleText).setTextColor(Constant.navigatorBarType.equals("0") ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
		}
		// These run after setContentView and binding, so initGui can look up views. The title
		// colours are already applied, so initGui can override them. initData runs last, after the
		// listeners from initAction are in place.
		initGui();
		initAction();
		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ButterKnife.unbind(this);
	}

	public String getResString(int id) {
		return getResources().getString(id);
	}

	/**
	 * Gives the spacer view above the title bar the height of the status bar; it must sit in a
	 * LinearLayout.
	 */
	protected void setTransparent(final View view) {
		// A missing view, or an API level below 19, leaves the spacer at its layout height.
		if (null == view || !Constant.canTransparent) {
			return;
		}
		// The update is posted so it runs after layout, when the window frame is known. At that
		// point rect.top equals the height of the status bar.
		view.post(new Runnable() {
			@Override
			public void run() {
				Rect rect = new Rect();
				view.getWindowVisibleDisplayFrame(rect);
				// This cast throws ClassCastException if the parent is not a LinearLayout.
				LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
				linearParams.height = rect.top;
				view.setLayoutParams(linearParams);
			}
		});
	}

	public void showProgressDialog() {
		// One dialog is made lazily and reused; back closes it, a touch outside does not.
		if (dialog == null) {
			dialog = new WaitingDialog(this, R.style.WaitingDialogStyle);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(true);
		}
		dialog.show();
	}

	public void hideProgressDialog() {
		// Calling this with no dialog, or with a closed one, does nothing.
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
	}

	/**
	 * Asks for the permissions not yet granted; permissionSuccess runs once all are granted.
	 */
	protected void requestPermission(String[] permissions) {
		List<String> denied = new ArrayList<String>();
		// An empty array leaves nothing denied, so permissionSuccess runs at once.
		for (String permission : permissions) {
			if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
				denied.add(permission);
			}
		}
		if (denied.isEmpty()) {
			permissionSuccess();
		} else {
			// Only the missing permissions are requested. The answer comes back in
			// onRequestPermissionsResult with this request code.
			ActivityCompat.requestPermissions(this, denied.toArray(new String[denied.size()]), PERMISSION_REQUEST_CODE);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Results for other request codes are handled only by the superclass call above.
		if (requestCode != PERMISSION_REQUEST_CODE) {
			return;
		}
		for (int result : grantResults) {
			// A single refusal is enough to stop here with a toast, and permissionSuccess is not
			// called.
			if (result != PackageManager.PERMISSION_GRANTED) {
				ToastTools.showShort("权限被拒绝，部分功能无法使用");
				return;
			}
		}
		permissionSuccess();
	}

	/**
	 * Runs when every permission asked for by requestPermission is granted.
	 */
	protected void permissionSuccess() {
	}

	/**
	 * Shares a link through the apps that take shared text.
	 */
	protected void showShare(Activity activity, String title, String text, String url, String imageUrl) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		// The url follows the text after one space; for example, text "Hi" gives "Hi " followed by
		// the url.
		intent.putExtra(Intent.EXTRA_TEXT, text + " " + url);
		// The title becomes the heading of the chooser as well as the subject.
		activity.startActivity(Intent.createChooser(intent, title));
	}
}
