/*
 * Shows the details of one return request. On start it reads a return id, an order number and
 * PIGCMS_ID from the launching Intent, posts them with the stored openid to the return-detail
 * service, and fills the screen from the first parsed entity. The parsed entity is kept in
 * personalCenterWdthVo and its image count in image_size. The click handler reads both to decide
 * whether tapping a thumbnail opens a full-screen image dialog at that index. Rows of the
 * other-returns list re-run the same request with another return id, so this same screen is
 * refilled in place. initAction needs the views that initGui looks up.
 */
package com.dalnelix.zj.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.base.BABaseActivity;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.PersonalCenterWdthXqRLVo;
import com.dalnelix.zj.entity.PersonalCenterWdthXqVo;
import com.dalnelix.zj.entity.UserAddressVo;
import com.dalnelix.zj.utils.ListviewHelper;
import com.dalnelix.zj.utils.Util;
import com.dalnelix.zj.utils.alert.ShowImageDialog;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.List;

@SuppressLint({ "InflateParams", "InflateParams", "InflateParams", "InflateParams" })
public class LookReturnActivity extends BABaseActivity implements
		View.OnClickListener {
	// Detail of the return currently shown; null until the first successful response and replaced
	// on every later load. The thumbnail handlers read its image list only after image_size shows
	// that the list has enough entries.
	private PersonalCenterWdthXqVo personalCenterWdthVo;
	private LinearLayout webview_title_leftLin;
	// Text views for the detail fields; each is bound in initGui and filled in initView.
	private TextView webview_title_text,

	activity_personal_center_thwq_xx_tv_sqsj, // 申请时间
			activity_personal_center_thwq_xx_tv_thlx, // 退货类型
			activity_personal_center_thwq_xx_tv_sjh, // 手机号
			activity_personal_center_thwq_xx_tv_thly,
			activity_personal_center_thwq_xx_tv_tp,
			activity_personal_center_thwq_xx_tv_sl_xx, // 数量
			activity_personal_center_thwq_tv_sqxx_1,
			activity_personal_center_thwq_tv_sqxx_2,
			activity_personal_center_thwq_xx_tv_zt, // 退货状态
			activity_personal_center_thwq_xx_tv_yh, // 折扣
			activity_personal_center_thwq_xx_tv_spjg, // 商品价格
			activity_personal_center_thwq_xx_tv_spmc, // 商品名称
			activity_personal_center_thwq_xx_tv_cc; // 尺寸
	// The five tp views show return photos in list order, and sptp shows the product image.
	private ImageView activity_personal_center_thwq_xx_img_tp_1,
			activity_personal_center_thwq_xx_img_tp_2,
			activity_personal_center_thwq_xx_img_tp_3,
			activity_personal_center_thwq_xx_img_tp_4,
			activity_personal_center_thwq_xx_img_tp_5,
			activity_personal_center_thwq_xx_img_sptp;
	private View webview_title_topView;

	// Holds the rows built by MyListAdapter; its height is set from its children after each load.
	private ListView activity_personal_center_thwq_xx_lv_qtth_xx;// 其他退货

	// Read once from the Intent and sent unchanged with every request, including loads started
	// from the other-returns list; only the return id differs between those requests.
	private String order_no, PIGCMS_ID;
	// Container of the other-returns list, hidden when the loaded detail has no other returns.
	private RelativeLayout activity_personal_center_thwq_ly_qtth;

	// Return id passed in by the launching screen and used for the first request only.
	private String id;

	// Number of image URLs in the current detail, or 0 when the list is null; set in initView.
	// Thumbnail n (counting from 1) responds to taps only when image_size > n - 1. For example,
	// with 3 images, taps on thumbnails 4 and 5 do nothing.
	int image_size=0;
	@Override
	protected int getContentLayout() {
		return R.layout.activity_look_return;
	}

	@Override
	protected void initGui() {
		// The top spacer view is passed to the base class's setTransparent before the other views
		// are looked up.
		webview_title_topView = findViewById(R.id.webview_title_topView);
		setTransparent(webview_title_topView);
		webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
		webview_title_text = (TextView) findViewById(R.id.webview_title_text);
		activity_personal_center_thwq_xx_tv_sqsj = (TextView) findViewById(R.id.activity_personal_center_thwq_xx_tv_sqsj); // 申请时间
		activity_personal_center_thwq_xx_tv_thlx = (TextView) findViewById(R.id.activity_personal_center_thwq_xx_tv_thlx); // 退货类型
		activity_personal_center_thwq_xx_tv_sjh = (TextView) findViewById(R.id.activity_personal_center_thwq_xx_tv_sjh); // 手机号
		activity_personal_center_thwq_xx_tv_thly = (TextView) findViewById(R.id.activity_personal_center_thwq_xx_tv_thly);
		activity_personal_center_thwq_xx_tv_tp = (TextView) findViewById(R.id.activity_personal_center_thwq_xx_tv_tp);
		activity_personal_center_thwq_xx_img_tp_1 = (ImageView) findViewById(R.id.activity_personal_center_thwq_xx_img_tp_1);
		activity_personal_center_thwq_xx_img_tp_2 = (ImageView) findViewById(R.id.activity_personal_center_thwq_xx_img_tp_2);
		activity_personal_center_thwq_xx_img_tp_3 = (ImageView) findViewById(R.id.activity_personal_center_thwq_xx_img_tp_3);
		activity_personal_center_thwq_xx_img_tp_4 = (ImageView) findViewById(R.id.activity_personal_center_thwq_xx_img_tp_4);
		activity_personal_center_thwq_xx_img_tp_5 = (ImageView) findViewById(R.id.activity_personal_center_thwq_xx_img_tp_5);
		activity_personal_center_thwq_xx_tv_zt = (TextView) findViewById(R.id.activity_personal_center_thwq_xx_tv_zt); // 退货状态
		activity_personal_center_thwq_xx_tv_yh = (TextView) findViewById(R.id.activity_personal_center_thwq_xx_tv_yh); // 折扣
		activity_personal_center_thwq_xx_tv_spjg = (TextView) findViewById(R.id.activity_personal_center_thwq_xx_tv_spjg); // 商品价格
		activity_personal_center_thwq_xx_tv_spmc = (TextView) findViewById(R.id.activity_personal_center_thwq_xx_tv_spmc); // 商品名称
		activity_personal_center_thwq_xx_tv_sl_xx = (TextView) findViewById(R.id.activity_personal_center_thwq_xx_tv_sl_xx); // 数量
		activity_personal_center_thwq_xx_tv_cc = (TextView) findViewById(R.id.activity_personal_center_thwq_xx_tv_cc); // 尺寸
		activity_personal_center_thwq_xx_lv_qtth_xx = (ListView) findViewById(R.id.activity_personal_center_thwq_xx_lv_qtth_xx); // 其他退货

		activity_personal_center_thwq_tv_sqxx_1 = (TextView) findViewById(R.id.activity_personal_center_thwq_tv_sqxx_1);
		activity_personal_center_thwq_tv_sqxx_2 = (TextView) findViewById(R.id.activity_personal_center_thwq_tv_sqxx_2);
		activity_personal_center_thwq_xx_img_sptp = (ImageView) findViewById(R.id.activity_personal_center_thwq_xx_img_sptp); // 商品图片
		activity_personal_center_thwq_ly_qtth = (RelativeLayout) findViewById(R.id.activity_personal_center_thwq_ly_qtth);


	}

	@Override
	protected void initAction() {
		// Only the back area and the five photo thumbnails use this activity as their listener;
		// list rows get their own listeners in MyListAdapter.
		webview_title_leftLin.setOnClickListener(this);
		activity_personal_center_thwq_xx_img_tp_1.setOnClickListener(this);
		activity_personal_center_thwq_xx_img_tp_2.setOnClickListener(this);
		activity_personal_center_thwq_xx_img_tp_3.setOnClickListener(this);
		activity_personal_center_thwq_xx_img_tp_4.setOnClickListener(this);
		activity_personal_center_thwq_xx_img_tp_5.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		webview_title_text.setText(getResString(R.string.shop_details_thxq));
		// The extras must be stored before the request below, because getShopPersonalCenterThwqXx
		// reads order_no and PIGCMS_ID from the fields rather than from parameters.
		id = getIntent().getStringExtra("RETURN_ID");
		order_no = getIntent().getStringExtra("ORDER_NO");
		PIGCMS_ID = getIntent().getStringExtra("PIGCMS_ID");
		getShopPersonalCenterThwqXx(id);


	}

	@Override
	public void onClick(View v) {
		// The checks are separate ifs, not else-ifs; a given view id can still match at most one
		// of them.
		if (v.getId() == R.id.webview_title_leftLin) {
			onBackPressed();
		}
		if (v.getId() == R.id.activity_personal_center_thwq_xx_tv_qtth_xx) {
			getShopPersonalCenterThwqXx(personalCenterWdthVo.getReturn_list()
					.get(0).getReturn_id()); // 另一条退货id
		}

		// Thumbnail 1 maps to index 0 of the image list. The log line records the count that
		// decides whether the dialog opens.
		if (v.getId() == R.id.activity_personal_center_thwq_xx_img_tp_1) {
			Log.e("退货详情","image_size: "+image_size);
			if (image_size>0){
				// The dialog gets the whole image list plus a start index, so it can show every
				// photo, not only the one tapped.
				final ShowImageDialog mDialog = new ShowImageDialog(this,
						R.style.MyDialogForBlack, personalCenterWdthVo.getReturn_detail().getImages(),0);
				// Both callbacks only dismiss the dialog; the address argument of ChooseItem is
				// ignored.
				mDialog.setOnResultListener(new ShowImageDialog.OnResultListener() {
					@Override
					public void Cancel() {
						mDialog.dismiss();
					}

					@Override
					public void ChooseItem(UserAddressVo userAddressVo) {
						mDialog.dismiss();
					}
				});
				// The window animation is set before show() so that it already applies to the
				// entering animation.
				Window dialogWindow = mDialog.getWindow();
				dialogWindow.setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
				mDialog.show();
			}
		}
		// Thumbnail 2 opens at index 1, and only when at least two images exist.
		if (v.getId() == R.id.activity_personal_center_thwq_xx_img_tp_2) {
			if (image_size>1) {
				final ShowImageDialog mDialog = new ShowImageDialog(this,
						R.style.MyDialogForBlack, personalCenterWdthVo.getReturn_detail().getImages(), 1);
				mDialog.setOnResultListener(new ShowImageDialog.OnResultListener() {
					@Override
					public void Cancel() {
						mDialog.dismiss();
					}

					@Override
					public void ChooseItem(UserAddressVo userAddressVo) {
						mDialog.dismiss();
					}
				});
				Window dialogWindow = mDialog.getWindow();
				dialogWindow.setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
				mDialog.show();
			}
		}
		// Thumbnail 3 opens at index 2 when image_size is at least 3.
		if (v.getId() == R.id.activity_personal_center_thwq_xx_img_tp_3) {
			if (image_size>2) {
				final ShowImageDialog mDialog = new ShowImageDialog(this,
						R.style.MyDialogForBlack, personalCenterWdthVo.getReturn_detail().getImages(), 2);
				mDialog.setOnResultListener(new ShowImageDialog.OnResultListener() {
					@Override
					public void Cancel() {
						mDialog.dismiss();
					}

					@Override
					public void ChooseItem(UserAddressVo userAddressVo) {
						mDialog.dismiss();
					}
				});
				Window dialogWindow = mDialog.getWindow();
				dialogWindow.setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
				mDialog.show();
			}
		}
		// Thumbnail 4 opens at index 3 when image_size is at least 4.
		if (v.getId() == R.id.activity_personal_center_thwq_xx_img_tp_4) {
			if (image_size>3) {
				final ShowImageDialog mDialog = new ShowImageDialog(this,
						R.style.MyDialogForBlack, personalCenterWdthVo.getReturn_detail().getImages(), 3);
				mDialog.setOnResultListener(new ShowImageDialog.OnResultListener() {
					@Override
					public void Cancel() {
						mDialog.dismiss();
					}

					@Override
					public void ChooseItem(UserAddressVo userAddressVo) {
						mDialog.dismiss();
					}
				});
				Window dialogWindow = mDialog.getWindow();
				dialogWindow.setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
				mDialog.show();
			}
		}
		// Thumbnail 5 opens at index 4 when image_size is at least 5. Images beyond the fifth have
		// no thumbnail, but they still reach the dialog through the full list.
		if (v.getId() == R.id.activity_personal_center_thwq_xx_img_tp_5) {
			if (image_size>4) {
				final ShowImageDialog mDialog = new ShowImageDialog(this,
						R.style.MyDialogForBlack, personalCenterWdthVo.getReturn_detail().getImages(), 4);
				mDialog.setOnResultListener(new ShowImageDialog.OnResultListener() {
					@Override
					public void Cancel() {
						mDialog.dismiss();
					}

					@Override
					public void ChooseItem(UserAddressVo userAddressVo) {
						mDialog.dismiss();
					}
				});
				Window dialogWindow = mDialog.getWindow();
				dialogWindow.setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
				mDialog.show();
			}
		}
	}

	// Sends the detail request for the given return id and refreshes the whole screen from the
	// response. It is called from initData and from the other-returns rows, and each call
	// overwrites personalCenterWdthVo and image_size.
	public void getShopPersonalCenterThwqXx(String returnId) {
		// Starts from the client's shared parameter set and then adds the four body fields this
		// endpoint reads.
		RequestParams reParams = APPRestClient.getRequestParams();
		reParams.addBodyParameter("id", returnId);
		reParams.addBodyParameter("order_no", order_no);
		reParams.addBodyParameter("pigcms_id", PIGCMS_ID);
		reParams.addBodyParameter("openid", Constant.openid);

		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
				ServiceUrlManager.PERSONAL_CENTER_WDTH_THXQ, reParams,
				new RequestCallBack<String>() {
					@Override
					public void onStart() {
						// The progress dialog shown here is closed at the end of onSuccess and in
						// onFailure.
						showProgressDialog();
					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// The whole body is parsed as one JSON object. An err_code of "30001" is
						// handled here and never reaches ResultManager.
						JsonObject jsonObject = new JsonParser().parse(
								responseInfo.result).getAsJsonObject();
						if (jsonObject.get("err_code").getAsString()
								.equals("30001")) {
							// With err_dom "2", MainActivity is opened and given err_msg as
							// SHOP_ID; this screen stays in the back stack. With "1", nothing is
							// done.
							if (jsonObject.get("err_dom").getAsString()
									.equals("2")) {
								Intent intent = new Intent(activity, MainActivity.class);
								intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
								startActivity(intent);
							} else if (jsonObject.get("err_dom").getAsString().equals("1")) {
							}
						} else {
							// Any other err_code is handed to ResultManager, which turns the body
							// into a list of entities under the given label.
							ResultManager<PersonalCenterWdthXqVo> manager = new ResultManager<PersonalCenterWdthXqVo>();
							List<PersonalCenterWdthXqVo> personalCenterWdthVos = manager
									.resolveEntity(
											PersonalCenterWdthXqVo.class,
											responseInfo.result, "退货详细");
							// A null list leaves the screen and the stored entity as they were.
							// Only the first entity is shown.
							if (personalCenterWdthVos != null) {
								personalCenterWdthVo = personalCenterWdthVos
										.get(0);
								initView(personalCenterWdthVo);
							}
						}
						// Runs after both branches, so the progress dialog closes whether or not
						// data was shown.
						hideProgressDialog();
					}

					@Override
					public void onFailure(HttpException exception,
							String message) {
						// On network failure only the progress dialog is closed; the screen keeps
						// its previous content and no message is shown.
						hideProgressDialog();
					}
				});
	}

	// Writes every field of the return detail into the views. Because the same views are reused
	// when another return is loaded, each thumbnail's visibility is set explicitly in every
	// branch, so photos from an earlier return do not remain visible. A null entity leaves the
	// screen untouched.
	protected void initView(PersonalCenterWdthXqVo entity) {
		if (entity != null) {
			activity_personal_center_thwq_tv_sqxx_1.setText("退货商品信息");
			activity_personal_center_thwq_tv_sqxx_2.setText("申请退货信息");
			// Status, price and discount are shown as labelled text built from the detail's string
			// fields.
			activity_personal_center_thwq_xx_tv_zt.setText("退货状态: "
					+ entity.getReturn_detail().getStatus_txt());
			activity_personal_center_thwq_xx_tv_spjg.setText("￥"
					+ entity.getReturn_detail().getPro_price());
			activity_personal_center_thwq_xx_tv_yh.setText(entity
					.getReturn_detail().getDiscount()
					+ "折");
			// dateline is parsed as epoch text with Long.parseLong, so a non-numeric value throws
			// NumberFormatException. Util.convert formats the result.
			activity_personal_center_thwq_xx_tv_sqsj
					.setText("申请时间:  "
							+ Util.convert(Long.parseLong(entity
									.getReturn_detail().getDateline())));
			activity_personal_center_thwq_xx_tv_thlx.setText("退货类型:  "
					+ entity.getReturn_detail().getType_txt());
			activity_personal_center_thwq_xx_tv_sjh.setText("手机号码:  "
					+ entity.getReturn_detail().getPhone());
			activity_personal_center_thwq_xx_tv_thly.setText("退货理由:  "
					+ entity.getReturn_detail().getContent());
			// Set before the branches below so that the click handlers see the count of the return
			// now shown.
			image_size = entity.getReturn_detail().getImages() != null
					? entity.getReturn_detail().getImages().size() : 0;
			// The branches go by image count: exactly 1 to 4 show that many thumbnails, and 5 or
			// more show the first five. For example, 7 images fill thumbnails 1–5 from indexes
			// 0–4. A null list or an empty list falls through to the final else, which hides the
			// photo label and all thumbnails.
			if (entity.getReturn_detail().getImages() != null
					&& entity.getReturn_detail().getImages().size() == 1) {
				activity_personal_center_thwq_xx_tv_tp.setVisibility(View.VISIBLE);
				activity_personal_center_thwq_xx_img_tp_1
						.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(
						entity.getReturn_detail().getImages().get(0),
						activity_personal_center_thwq_xx_img_tp_1);
				activity_personal_center_thwq_xx_img_tp_2
						.setVisibility(View.GONE);
				activity_personal_center_thwq_xx_img_tp_3
						.setVisibility(View.GONE);
				activity_personal_center_thwq_xx_img_tp_4
						.setVisibility(View.GONE);
				activity_personal_center_thwq_xx_img_tp_5
						.setVisibility(View.GONE);
			} else if (entity.getReturn_detail().getImages() != null
					&& entity.getReturn_detail().getImages().size() == 2) {
				activity_personal_center_thwq_xx_tv_tp.setVisibility(View.VISIBLE);
				activity_personal_center_thwq_xx_img_tp_1
						.setVisibility(View.VISIBLE);
				activity_personal_center_thwq_xx_img_tp_2
						.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(
						entity.getReturn_detail().getImages().get(0),
						activity_personal_center_thwq_xx_img_tp_1);
				ImageLoader.getInstance().displayImage(
						entity.getReturn_detail().getImages().get(1),
						activity_personal_center_thwq_xx_img_tp_2);
				activity_personal_center_thwq_xx_img_tp_3
						.setVisibility(View.GONE);
				activity_personal_center_thwq_xx_img_tp_4
						.setVisibility(View.GONE);
				activity_personal_center_thwq_xx_img_tp_5
						.setVisibility(View.GONE);
			} else if (entity.getReturn_detail().getImages() != null
					&& entity.getReturn_detail().getImages().size() == 3) {
				activity_personal_center_thwq_xx_tv_tp.setVisibility(View.VISIBLE);
				activity_personal_center_thwq_xx_img_tp_1
						.setVisibility(View.VISIBLE);
				activity_personal_center_thwq_xx_img_tp_2
						.setVisibility(View.VISIBLE);
				activity_personal_center_thwq_xx_img_tp_3
						.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(
						entity.getReturn_detail().getImages().get(0),
						activity_personal_center_thwq_xx_img_tp_1);
				ImageLoader.getInstance().displayImage(
						entity.getReturn_detail().getImages().get(1),
						activity_personal_center_thwq_xx_img_tp_2);
				ImageLoader.getInstance().displayImage(
						entity.getReturn_detail().getImages().get(2),
						activity_personal_center_thwq_xx_img_tp_3);
				activity_personal_center_thwq_xx_img_tp_4
						.setVisibility(View.GONE);
				activity_personal_center_thwq_xx_img_tp_5
						.setVisibility(View.GONE);
			} else if (entity.getReturn_detail().getImages() != null
					&& entity.getReturn_detail().getImages().size() == 4) {
				activity_personal_center_thwq_xx_tv_tp.setVisibility(View.VISIBLE);
				activity_personal_center_thwq_xx_img_tp_1
						.setVisibility(View.VISIBLE);
				activity_personal_center_thwq_xx_img_tp_2
						.setVisibility(View.VISIBLE);
				activity_personal_center_thwq_xx_img_tp_3
						.setVisibility(View.VISIBLE);
				activity_personal_center_thwq_xx_img_tp_4
						.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(
						entity.getReturn_detail().getImages().get(0),
						activity_personal_center_thwq_xx_img_tp_1);
				ImageLoader.getInstance().displayImage(
						entity.getReturn_detail().getImages().get(1),
						activity_personal_center_thwq_xx_img_tp_2);
				ImageLoader.getInstance().displayImage(
						entity.getReturn_detail().getImages().get(2),
						activity_personal_center_thwq_xx_img_tp_3);
				ImageLoader.getInstance().displayImage(
						entity.getReturn_detail().getImages().get(3),
						activity_personal_center_thwq_xx_img_tp_4);
				activity_personal_center_thwq_xx_img_tp_5
						.setVisibility(View.GONE);
			} else if (entity.getReturn_detail().getImages() != null
					&& entity.getReturn_detail().getImages().size() >= 5) {
				activity_personal_center_thwq_xx_tv_tp.setVisibility(View.VISIBLE);
				activity_personal_center_thwq_xx_img_tp_1
						.setVisibility(View.VISIBLE);
				activity_personal_center_thwq_xx_img_tp_2
						.setVisibility(View.VISIBLE);
				activity_personal_center_thwq_xx_img_tp_3
						.setVisibility(View.VISIBLE);
				activity_personal_center_thwq_xx_img_tp_4
						.setVisibility(View.VISIBLE);
				activity_personal_center_thwq_xx_img_tp_5
						.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(
						entity.getReturn_detail().getImages().get(0),
						activity_personal_center_thwq_xx_img_tp_1);
				ImageLoader.getInstance().displayImage(
						entity.getReturn_detail().getImages().get(1),
						activity_personal_center_thwq_xx_img_tp_2);
				ImageLoader.getInstance().displayImage(
						entity.getReturn_detail().getImages().get(2),
						activity_personal_center_thwq_xx_img_tp_3);
				ImageLoader.getInstance().displayImage(
						entity.getReturn_detail().getImages().get(3),
						activity_personal_center_thwq_xx_img_tp_4);
				ImageLoader.getInstance().displayImage(
						entity.getReturn_detail().getImages().get(4),
						activity_personal_center_thwq_xx_img_tp_5);
			} else {
				// Reached for a null or empty image list; image_size is 0 here, so no thumbnail
				// tap opens a dialog.
				activity_personal_center_thwq_xx_tv_tp.setVisibility(View.GONE);
				activity_personal_center_thwq_xx_img_tp_1
						.setVisibility(View.GONE);
				activity_personal_center_thwq_xx_img_tp_2
						.setVisibility(View.GONE);
				activity_personal_center_thwq_xx_img_tp_3
						.setVisibility(View.GONE);
				activity_personal_center_thwq_xx_img_tp_4
						.setVisibility(View.GONE);
				activity_personal_center_thwq_xx_img_tp_5
						.setVisibility(View.GONE);
			}

			// The product image and name come from the same detail object as the return fields.
			ImageLoader.getInstance().displayImage(
					entity.getReturn_detail().getImage(),
					activity_personal_center_thwq_xx_img_sptp);
			activity_personal_center_thwq_xx_tv_spmc.setText(entity
					.getReturn_detail().getName());
			// Only the first sku entry's value is shown. With no sku data, the size view keeps
			// whatever text it already had.
			if (entity.getReturn_detail().getSku_data() != null
					&& entity.getReturn_detail().getSku_data().size() > 0) {
				activity_personal_center_thwq_xx_tv_cc.setText("尺寸:"
						+ entity.getReturn_detail().getSku_data().get(0)
								.getValue());
			}
			activity_personal_center_thwq_xx_tv_sl_xx
					.setText("x"
							+ entity.getReturn_detail().getPro_num());
			// A new adapter is built for each loaded detail. The list height is then set from its
			// rows through ListviewHelper.
			if (entity.getReturn_list() != null
					&& entity.getReturn_list().size() > 0) {
				com.dalnelix.zj.activity.LookReturnActivity.MyListAdapter myListAdapter = new MyListAdapter(activity, entity.getReturn_list());
				activity_personal_center_thwq_xx_lv_qtth_xx
						.setAdapter(myListAdapter);
				ListviewHelper
						.setListViewHeightBasedOnChildren(activity_personal_center_thwq_xx_lv_qtth_xx);
			} else {
				// The whole other-returns section is hidden when the list is null or empty.
				activity_personal_center_thwq_ly_qtth.setVisibility(View.GONE);
			}
		}
	}

	// Binds one row per other return of the same order. Tapping a row reloads this activity's
	// detail with that row's return id, by calling the outer getShopPersonalCenterThwqXx.
	public class MyListAdapter extends BaseAdapter {
		private Context context;
		private List<PersonalCenterWdthXqRLVo> return_list;

		public MyListAdapter(Context context, List<PersonalCenterWdthXqRLVo> return_list) {
			this.context = context;
			this.return_list = return_list;
		}

		@Override
		public int getCount() {
			// The count comes straight from the list given to the constructor, which must not be
			// null; initView only builds the adapter for a non-empty list.
			return return_list.size();
		}

		@Override
		public Object getItem(int position) {
			return return_list.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position is used as the row id, so ids are not stable if the list changes.
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder viewHolder;
			// Uses the view-holder pattern: a new row is inflated and tagged with its holder only
			// when no recycled view is supplied; otherwise the holder is read back from the tag.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.adapter_personal_center_wdthwq_xx, null);
				viewHolder.activity_personal_center_thwq_xx_tv_qtth_xx = (TextView) convertView
						.findViewById(R.id.activity_personal_center_thwq_xx_tv_qtth_xx); // 其他退货
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// Row text is the formatted dateline followed by the status text. Long.valueOf throws
			// if the dateline is not numeric.
			viewHolder.activity_personal_center_thwq_xx_tv_qtth_xx
					.setText(Util.convert(Long.valueOf(return_list.get(
							position).getDateline()))
							+ "的退货,退货状态:"
							+ return_list.get(position).getStatus_txt());
			// A new listener is set on every bind and captures the current position, so a recycled
			// row always loads the return it currently shows.
			viewHolder.activity_personal_center_thwq_xx_tv_qtth_xx
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							getShopPersonalCenterThwqXx(return_list
									.get(position).getReturn_id()); // 另一条退货id
						}
					});
			return convertView;
		}

		/**
		 * Caches the row's only text view so that recycled rows skip findViewById.
		 */
		public class ViewHolder {
			private TextView activity_personal_center_thwq_xx_tv_qtth_xx;
		}
	}
}
