/*
 * Displays the details of one rights-protection (维权) request. It reads three identifiers from the
 * launching Intent, posts them with the shared openid to a service endpoint, and fills the screen
 * from the parsed reply. initGui binds the views, initAction wires the clicks, and initData reads
 * the extras and starts the request, so the views must be bound before initData runs. The
 * asynchronous callback either redirects to MainActivity on one error code or stores the first
 * parsed record in personalCenterWdwqXqVo and renders it through initView. Later thumbnail taps
 * read that same record to open an image viewer at the tapped position.
 */
package com.dalnelix.zj.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dalnelix.zj.entity.PersonalCenterWdwqXqVo;
import com.dalnelix.zj.entity.ShopPersonalCenterFxddxxSkuVo;
import com.dalnelix.zj.entity.UserAddressVo;
import com.dalnelix.zj.utils.Util;
import com.dalnelix.zj.utils.alert.ShowImageDialog;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.List;

@SuppressLint("InflateParams")
public class PersonalCenterWdwqXxActivity extends BABaseActivity implements
		View.OnClickListener {

	/**
	 * Title-bar views: the left area acts as the back button, and the text shows the screen title
	 * set in initData.
	 */
	private LinearLayout webview_title_leftLin;
	private TextView webview_title_text;
	private View webview_title_topView;

	private TextView activity_personal_center_thwq_xx_tv_zt;// 维权状态
	/**
	 * Never filled here; initView always hides it.
	 */
	private TextView activity_personal_center_thwq_xx_tv_yh;
	private TextView activity_personal_center_thwq_xx_tv_spjg;
	private TextView activity_personal_center_thwq_xx_tv_sqsj;// 申请时间
	private TextView activity_personal_center_thwq_xx_tv_thlx;// 维权类型
	private TextView activity_personal_center_thwq_xx_tv_sjh;// 手机号码
	private TextView activity_personal_center_thwq_xx_tv_thly;// 维权理由
	private TextView activity_personal_center_thwq_xx_tv_tp;// 上传图片
	private TextView activity_personal_center_thwq_xx_tv_spmc;
	private TextView activity_personal_center_thwq_xx_tv_sl_xx;
	private TextView activity_personal_center_thwq_xx_tv_cc;
	private TextView activity_personal_center_thwq_xx_tv_qtth_xx;
	/**
	 * Section headings whose text is set in initView rather than taken from the layout.
	 */
	private TextView activity_personal_center_thwq_tv_sqxx_1;
	private TextView activity_personal_center_thwq_tv_sqxx_2;
	/**
	 * Hidden by every successful render in initView.
	 */
	private RelativeLayout activity_personal_center_thwq_ly_qtth;

	/**
	 * The five thumbnail slots hold images 0 to 4 of the record's image list, and a tap on slot n
	 * opens the viewer at index n - 1.
	 */
	private ImageView activity_personal_center_thwq_xx_img_tp_1;
	private ImageView activity_personal_center_thwq_xx_img_tp_2;
	private ImageView activity_personal_center_thwq_xx_img_tp_3;
	private ImageView activity_personal_center_thwq_xx_img_tp_4;
	private ImageView activity_personal_center_thwq_xx_img_tp_5;
	/**
	 * Shows the single product image, which is separate from the five uploaded images above.
	 */
	private ImageView activity_personal_center_thwq_xx_img_sptp;

	/**
	 * Null until a reply parses into a non-null list; onClick reads its image list, so thumbnails
	 * must not be tapped before it is set.
	 */
	private PersonalCenterWdwqXqVo personalCenterWdwqXqVo;

	/**
	 * Read from the extras "RIGHTS_ID", "ORDER_NO" and "PIGCMS_ID", and sent as the body fields
	 * id, order_no and pigcms_id; getStringExtra yields null for any missing extra.
	 */
	private String id;
	private String order_no;
	private String PIGCMS_ID;

	@Override
	protected int getContentLayout() {
		return R.layout.activity_look_return;
	}

	@Override
	protected void initGui() {
		webview_title_topView = findViewById(R.id.webview_title_topView);
		setTransparent(webview_title_topView);

		webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
		webview_title_text = (TextView) findViewById(R.id.webview_title_text);

		activity_personal_center_thwq_xx_tv_sqsj = (TextView) findViewById(R.id.activity_personal_center_thwq_xx_tv_sqsj);
		activity_personal_center_thwq_xx_tv_thlx = (TextView) findViewById(R.id.activity_personal_center_thwq_xx_tv_thlx);
		activity_personal_center_thwq_xx_tv_sjh = (TextView) findViewById(R.id.activity_personal_center_thwq_xx_tv_sjh);
		activity_personal_center_thwq_xx_tv_thly = (TextView) findViewById(R.id.activity_personal_center_thwq_xx_tv_thly);

		activity_personal_center_thwq_xx_tv_tp = (TextView) findViewById(R.id.activity_personal_center_thwq_xx_tv_tp);

		activity_personal_center_thwq_xx_img_tp_1 = (ImageView) findViewById(R.id.activity_personal_center_thwq_xx_img_tp_1);
		activity_personal_center_thwq_xx_img_tp_2 = (ImageView) findViewById(R.id.activity_personal_center_thwq_xx_img_tp_2);
		activity_personal_center_thwq_xx_img_tp_3 = (ImageView) findViewById(R.id.activity_personal_center_thwq_xx_img_tp_3);
		activity_personal_center_thwq_xx_img_tp_4 = (ImageView) findViewById(R.id.activity_personal_center_thwq_xx_img_tp_4);
		activity_personal_center_thwq_xx_img_tp_5 = (ImageView) findViewById(R.id.activity_personal_center_thwq_xx_img_tp_5);

		activity_personal_center_thwq_xx_tv_zt = (TextView) findViewById(R.id.activity_personal_center_thwq_xx_tv_zt);
		activity_personal_center_thwq_xx_tv_yh = (TextView) findViewById(R.id.activity_personal_center_thwq_xx_tv_yh);
		activity_personal_center_thwq_xx_tv_spjg = (TextView) findViewById(R.id.activity_personal_center_thwq_xx_tv_spjg);
		activity_personal_center_thwq_xx_tv_spmc = (TextView) findViewById(R.id.activity_personal_center_thwq_xx_tv_spmc);
		activity_personal_center_thwq_xx_tv_sl_xx = (TextView) findViewById(R.id.activity_personal_center_thwq_xx_tv_sl_xx);
		activity_personal_center_thwq_xx_tv_cc = (TextView) findViewById(R.id.activity_personal_center_thwq_xx_tv_cc);
		activity_personal_center_thwq_xx_tv_qtth_xx = (TextView) findViewById(R.id.activity_personal_center_thwq_xx_tv_qtth_xx);
		activity_personal_center_thwq_tv_sqxx_1 = (TextView) findViewById(R.id.activity_personal_center_thwq_tv_sqxx_1);
		activity_personal_center_thwq_tv_sqxx_2 = (TextView) findViewById(R.id.activity_personal_center_thwq_tv_sqxx_2);
		activity_personal_center_thwq_xx_img_sptp = (ImageView) findViewById(R.id.activity_personal_center_thwq_xx_img_sptp);
		activity_personal_center_thwq_ly_qtth = (RelativeLayout) findViewById(R.id.activity_personal_center_thwq_ly_qtth);
	}

	/**
	 * Only the back area and the five thumbnails get this listener; the product image and the text
	 * views are not clickable.
	 */
	@Override
	protected void initAction() {
		webview_title_leftLin.setOnClickListener(this);
		activity_personal_center_thwq_xx_img_tp_1.setOnClickListener(this);
		activity_personal_center_thwq_xx_img_tp_2.setOnClickListener(this);
		activity_personal_center_thwq_xx_img_tp_3.setOnClickListener(this);
		activity_personal_center_thwq_xx_img_tp_4.setOnClickListener(this);
		activity_personal_center_thwq_xx_img_tp_5.setOnClickListener(this);
	}

	/**
	 * The extras must be read before getShopPersonalCenterThwqXx is called, because the request
	 * builds its body from these fields.
	 */
	@Override
	protected void initData() {
		webview_title_text.setText(getResString(R.string.shop_details_wqxq));
		id = getIntent().getStringExtra("RIGHTS_ID");
		order_no = getIntent().getStringExtra("ORDER_NO");
		PIGCMS_ID = getIntent().getStringExtra("PIGCMS_ID");
		getShopPersonalCenterThwqXx();
	}

	/**
	 * The checks are separate ifs, not else-ifs, but a view has one id, so each tap matches at
	 * most one branch.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.webview_title_leftLin) {
			onBackPressed();
		}

		if (v.getId() == R.id.activity_personal_center_thwq_xx_img_tp_1) {
			// The viewer always receives the whole image list, not just the tapped URL, with the
			// start index matching the slot, so the user can move through every image.
			final ShowImageDialog mDialog = new ShowImageDialog(
					PersonalCenterWdwqXxActivity.this,
					R.style.MyDialogForBlack, personalCenterWdwqXqVo
							.getRights().getImages(), 0);
			// Both callbacks only close the dialog; the address object passed to ChooseItem is
			// ignored on this screen.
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
			// The animation is set on the dialog's window before show so that it also applies to
			// the opening transition.
			Window dialogWindow = mDialog.getWindow();
			dialogWindow.setWindowAnimations(R.style.MyDialogEnterOrExitStyle); // 添加动画
			mDialog.show();
		}
		if (v.getId() == R.id.activity_personal_center_thwq_xx_img_tp_2) {
			final ShowImageDialog mDialog = new ShowImageDialog(
					PersonalCenterWdwqXxActivity.this,
					R.style.MyDialogForBlack, personalCenterWdwqXqVo
							.getRights().getImages(), 1);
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
			dialogWindow.setWindowAnimations(R.style.MyDialogEnterOrExitStyle); // 添加动画
			mDialog.show();
		}
		if (v.getId() == R.id.activity_personal_center_thwq_xx_img_tp_3) {
			final ShowImageDialog mDialog = new ShowImageDialog(
					PersonalCenterWdwqXxActivity.this,
					R.style.MyDialogForBlack, personalCenterWdwqXqVo
							.getRights().getImages(), 2);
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
			dialogWindow.setWindowAnimations(R.style.MyDialogEnterOrExitStyle); // 添加动画
			mDialog.show();
		}
		if (v.getId() == R.id.activity_personal_center_thwq_xx_img_tp_4) {
			final ShowImageDialog mDialog = new ShowImageDialog(
					PersonalCenterWdwqXxActivity.this,
					R.style.MyDialogForBlack, personalCenterWdwqXqVo
							.getRights().getImages(), 3);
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
			dialogWindow.setWindowAnimations(R.style.MyDialogEnterOrExitStyle); // 添加动画
			mDialog.show();
		}
		if (v.getId() == R.id.activity_personal_center_thwq_xx_img_tp_5) {
			final ShowImageDialog mDialog = new ShowImageDialog(
					PersonalCenterWdwqXxActivity.this,
					R.style.MyDialogForBlack, personalCenterWdwqXqVo
							.getRights().getImages(), 4);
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
			dialogWindow.setWindowAnimations(R.style.MyDialogEnterOrExitStyle); // 添加动画
			mDialog.show();
		}
	}

	/**
	 * The send call is asynchronous, so this method returns at once and the screen is filled later
	 * on the callback.
	 */
	public void getShopPersonalCenterThwqXx() {
		RequestParams reParams = APPRestClient.getRequestParams();
		reParams.addBodyParameter("id", id);
		reParams.addBodyParameter("order_no", order_no);
		reParams.addBodyParameter("pigcms_id", PIGCMS_ID);
		reParams.addBodyParameter("openid", Constant.openid);
		APPRestClient httpClient = new APPRestClient();
		httpClient.getHttpClient().send(HttpRequest.HttpMethod.POST,
				ServiceUrlManager.PERSONAL_CENTER_WDWQ_WQXQ, reParams,
				new RequestCallBack<String>() {
					// The progress dialog opened here is closed in onSuccess after either branch,
					// and in onFailure.
					@Override
					public void onStart() {
						showProgressDialog();
					}

					// Download progress is not reported; the reply is a single small JSON string.
					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {
					}

					// The reply must be a JSON object with an "err_code" member; the code reads
					// "err_code" and, for "30001", "err_dom" with getAsString.
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						JsonObject jsonObject = new JsonParser()
								.parse(responseInfo.result).getAsJsonObject();
						// For code "30001" with err_dom "2", err_msg carries a shop id that is
						// handed to MainActivity as "SHOP_ID"; err_dom "1" and any other value do
						// nothing, and this screen stays open either way.
						if (jsonObject.get("err_code").getAsString()
								.equals("30001")) {
							if (jsonObject.get("err_dom").getAsString()
									.equals("2")) {
								Intent intent = new Intent(activity,
										MainActivity.class);
								intent.putExtra("SHOP_ID", jsonObject.get(
										"err_msg").getAsString());
								startActivity(intent);
							} else if (jsonObject.get("err_dom").getAsString()
									.equals("1")) {
							}
						} else {
							// Any other code is treated as data, and ResultManager turns the raw
							// reply into a list of records; the third argument is a label string
							// passed to it.
							ResultManager<PersonalCenterWdwqXqVo> manager = new ResultManager<PersonalCenterWdwqXqVo>();
							List<PersonalCenterWdwqXqVo> personalCenterWdwqVos = manager
									.resolveEntity(
											PersonalCenterWdwqXqVo.class,
											responseInfo.result, "维权详细");
							// Only the first record is used; a null list leaves the fields and
							// views unchanged.
							if (personalCenterWdwqVos != null) {
								personalCenterWdwqXqVo = personalCenterWdwqVos
										.get(0);
								initView(personalCenterWdwqXqVo);
							}
						}
						hideProgressDialog();
					}

					// A network or HTTP failure closes the progress dialog without any message,
					// leaving the views in their layout state.
					@Override
					public void onFailure(HttpException error, String message) {
						hideProgressDialog();
					}
				});
	}

	/**
	 * Does nothing for a null argument; otherwise every field comes from getRights() on the
	 * record.
	 */
	protected void initView(PersonalCenterWdwqXqVo personalCenterWdwqVo) {
		if (personalCenterWdwqVo != null) {
			activity_personal_center_thwq_tv_sqxx_1.setText("维权商品信息");
			activity_personal_center_thwq_tv_sqxx_2.setText("申请维权信息");
			// Each text line is a fixed Chinese label followed by the server value; for example, a
			// status text "处理中" shows "维权状态: 处理中".
			activity_personal_center_thwq_xx_tv_zt.setText("维权状态: "
					+ personalCenterWdwqVo.getRights().getStatus_txt());
			// The price is shown as sent, after a yuan sign, with no number formatting.
			activity_personal_center_thwq_xx_tv_spjg.setText("￥"
					+ personalCenterWdwqVo.getRights().getPro_price());
			activity_personal_center_thwq_xx_tv_yh.setVisibility(View.GONE);
			// The dateline must be a decimal integer string, because Long.parseLong throws
			// NumberFormatException otherwise; Util.convert turns that number into the displayed
			// time text.
			activity_personal_center_thwq_xx_tv_sqsj.setText("申请时间:  "
					+ Util.convert(Long.parseLong(personalCenterWdwqVo
							.getRights().getDateline())));
			activity_personal_center_thwq_xx_tv_thlx.setText("维权类型:  "
					+ personalCenterWdwqVo.getRights().getType_txt());
			activity_personal_center_thwq_xx_tv_sjh.setText("手机号码:  "
					+ personalCenterWdwqVo.getRights().getPhone());
			activity_personal_center_thwq_xx_tv_thly.setText("维权理由:  "
					+ personalCenterWdwqVo.getRights().getContent());
			// The branches are chosen by the image count and show exactly that many thumbnails,
			// hiding the rest. Counts of 5 or more show only the first five, though the viewer
			// still receives the full list. A null or empty list hides the thumbnails together
			// with their label. Each entry is an image URL.
			if (personalCenterWdwqVo.getRights().getImages() != null
					&& personalCenterWdwqVo.getRights().getImages().size() == 1) {
				// The label above the thumbnails is shown only when at least one image exists.
				activity_personal_center_thwq_xx_tv_tp.setVisibility(View.VISIBLE);
				activity_personal_center_thwq_xx_img_tp_1
						.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(
						personalCenterWdwqVo.getRights().getImages().get(0),
						activity_personal_center_thwq_xx_img_tp_1);
				activity_personal_center_thwq_xx_img_tp_2
						.setVisibility(View.GONE);
				activity_personal_center_thwq_xx_img_tp_3
						.setVisibility(View.GONE);
				activity_personal_center_thwq_xx_img_tp_4
						.setVisibility(View.GONE);
				activity_personal_center_thwq_xx_img_tp_5
						.setVisibility(View.GONE);
			} else if (personalCenterWdwqVo.getRights().getImages() != null
					&& personalCenterWdwqVo.getRights().getImages().size() == 2) {
				activity_personal_center_thwq_xx_tv_tp.setVisibility(View.VISIBLE);
				activity_personal_center_thwq_xx_img_tp_1
						.setVisibility(View.VISIBLE);
				activity_personal_center_thwq_xx_img_tp_2
						.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(
						personalCenterWdwqVo.getRights().getImages().get(0),
						activity_personal_center_thwq_xx_img_tp_1);
				ImageLoader.getInstance().displayImage(
						personalCenterWdwqVo.getRights().getImages().get(1),
						activity_personal_center_thwq_xx_img_tp_2);
				activity_personal_center_thwq_xx_img_tp_3
						.setVisibility(View.GONE);
				activity_personal_center_thwq_xx_img_tp_4
						.setVisibility(View.GONE);
				activity_personal_center_thwq_xx_img_tp_5
						.setVisibility(View.GONE);
			} else if (personalCenterWdwqVo.getRights().getImages() != null
					&& personalCenterWdwqVo.getRights().getImages().size() == 3) {
				// For example, with three URLs, slots 1 to 3 show images 0, 1 and 2, slots 4 and 5
				// are hidden, and tapping slot 3 opens the viewer at index 2.
				activity_personal_center_thwq_xx_tv_tp.setVisibility(View.VISIBLE);
				activity_personal_center_thwq_xx_img_tp_1
						.setVisibility(View.VISIBLE);
				activity_personal_center_thwq_xx_img_tp_2
						.setVisibility(View.VISIBLE);
				activity_personal_center_thwq_xx_img_tp_3
						.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(
						personalCenterWdwqVo.getRights().getImages().get(0),
						activity_personal_center_thwq_xx_img_tp_1);
				ImageLoader.getInstance().displayImage(
						personalCenterWdwqVo.getRights().getImages().get(1),
						activity_personal_center_thwq_xx_img_tp_2);
				ImageLoader.getInstance().displayImage(
						personalCenterWdwqVo.getRights().getImages().get(2),
						activity_personal_center_thwq_xx_img_tp_3);
				activity_personal_center_thwq_xx_img_tp_4
						.setVisibility(View.GONE);
				activity_personal_center_thwq_xx_img_tp_5
						.setVisibility(View.GONE);
			} else if (personalCenterWdwqVo.getRights().getImages() != null
					&& personalCenterWdwqVo.getRights().getImages().size() == 4) {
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
						personalCenterWdwqVo.getRights().getImages().get(0),
						activity_personal_center_thwq_xx_img_tp_1);
				ImageLoader.getInstance().displayImage(
						personalCenterWdwqVo.getRights().getImages().get(1),
						activity_personal_center_thwq_xx_img_tp_2);
				ImageLoader.getInstance().displayImage(
						personalCenterWdwqVo.getRights().getImages().get(2),
						activity_personal_center_thwq_xx_img_tp_3);
				ImageLoader.getInstance().displayImage(
						personalCenterWdwqVo.getRights().getImages().get(3),
						activity_personal_center_thwq_xx_img_tp_4);
				activity_personal_center_thwq_xx_img_tp_5
						.setVisibility(View.GONE);
			} else if (personalCenterWdwqVo.getRights().getImages() != null
					&& personalCenterWdwqVo.getRights().getImages().size() >= 5) {
				// Here every slot is visible, and any images after the fifth are reachable only by
				// swiping in the viewer.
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
						personalCenterWdwqVo.getRights().getImages().get(0),
						activity_personal_center_thwq_xx_img_tp_1);
				ImageLoader.getInstance().displayImage(
						personalCenterWdwqVo.getRights().getImages().get(1),
						activity_personal_center_thwq_xx_img_tp_2);
				ImageLoader.getInstance().displayImage(
						personalCenterWdwqVo.getRights().getImages().get(2),
						activity_personal_center_thwq_xx_img_tp_3);
				ImageLoader.getInstance().displayImage(
						personalCenterWdwqVo.getRights().getImages().get(3),
						activity_personal_center_thwq_xx_img_tp_4);
				ImageLoader.getInstance().displayImage(
						personalCenterWdwqVo.getRights().getImages().get(4),
						activity_personal_center_thwq_xx_img_tp_5);
			} else {
				// Covers a null list and a size of zero.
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
			// The product image is loaded on every render, whatever the number of uploaded images.
			ImageLoader.getInstance().displayImage(
					personalCenterWdwqVo.getRights().getImage(),
					activity_personal_center_thwq_xx_img_sptp);
			activity_personal_center_thwq_xx_tv_spmc
					.setText(personalCenterWdwqVo.getRights().getName());
			// Only the first SKU entry's value is shown as the size; with no SKU data the size
			// view keeps its layout text.
			if (personalCenterWdwqVo.getRights().getSku_data() != null
					&& personalCenterWdwqVo.getRights().getSku_data().size() > 0) {
				activity_personal_center_thwq_xx_tv_cc
						.setText("尺寸:"
								+ ((ShopPersonalCenterFxddxxSkuVo) personalCenterWdwqVo
										.getRights().getSku_data().get(0))
										.getValue());
			}
			// The quantity is shown with an "x" prefix; for example, a pro_num of 2 shows "x2".
			activity_personal_center_thwq_xx_tv_sl_xx
					.setText("x" + personalCenterWdwqVo.getRights().getPro_num());
			activity_personal_center_thwq_ly_qtth.setVisibility(View.GONE);
		}
	}
}
