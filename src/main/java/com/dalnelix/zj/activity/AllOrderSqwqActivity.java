/*
 * Shows an order's return or after-sale application form and submits it. initData reads the order
 * number and pigcms_id extras and posts them to ALL_ORDER_SQWQ. initView then fills the product
 * details and two spinners: a quantity from 1 to the product count, and a reason taken from
 * type_arr. Up to five evidence images follow the same path. A tap records the slot in which_pos
 * and opens the picker, the result is sent to the system crop activity, and the cropped bitmap is
 * uploaded, with the returned URL stored at that slot in imageStrings. Submitting checks the phone
 * number, joins the stored URLs and posts the form to ALL_ORDER_SQWQ_TJ, which opens the resulting
 * rights detail page on success.
 */
package com.dalnelix.zj.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.base.BABaseActivity;
import com.dalnelix.zj.constants.BRDConstant;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.SelectPictureConstant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.AllOrderSqwqVo;
import com.dalnelix.zj.utils.FileUtil;
import com.dalnelix.zj.utils.ImageTools;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.Util;
import com.dalnelix.zj.utils.alert.AlertDialogAvatar;
import com.dalnelix.zj.utils.alert.MyDialog;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AllOrderSqwqActivity extends BABaseActivity implements OnClickListener {

	/** 头部TOPVIEW **/
	private View webview_title_topView;
	private LinearLayout webview_title_leftLin;
	private TextView webview_title_text;
	// 加载页面
	private TextView activity_all_order_sqwq_spmc;
	private TextView activity_all_order_sqwq_spdj;
	private TextView activity_all_order_sqwq_ddbh;
	private TextView activity_all_order_sqwq_jysj;
	private Spinner activity_all_order_sqwq_thsl;
	private Spinner activity_all_order_sqwq_thyy;
	private EditText activity_all_order_sqwq_sjhm;
	private EditText activity_all_order_sqwq_thsm;
	private ImageView activity_all_order_sqwq_img_1;
	private ImageView activity_all_order_sqwq_img_2;
	private ImageView activity_all_order_sqwq_img_3;
	private ImageView activity_all_order_sqwq_img_4;
	private ImageView activity_all_order_sqwq_img_5;
	private Button activity_all_order_sqwq_btn_tj;
	
	private int uploadTag = 0;// 判断拍照 是否完成
	/**
	 * Slot of the image view being filled, from 1 to 5. onClick sets it before opening the picker,
	 * and onActivityResult and uploadFile read it when the result comes back.
	 */
	private int which_pos = 1;// 判断拍照 哪个ImageView完成
	/**
	 * Holds the URL from the most recent successful upload. Each URL is also copied into
	 * imageStrings, which is what submission reads.
	 */
	private String uploadFinishUrl = "";// 选择上传图片后 上传至服务器之后 返回的图片链接
	/**
	 * Quantity choices "1".."n", where n is the order's product count. The spinner position
	 * indexes into this list.
	 */
	private List<String> data_list_1;
	private ArrayAdapter<String> arr_adapter_1;
	/**
	 * Reason names in type_arr order. The selected name, not an id, is what gets submitted as
	 * "type".
	 */
	private List<String> data_list_2;
	private ArrayAdapter<String> arr_adapter_2;
	
	/**
	 * Read from the launching intent. The order number submitted later comes from the loaded
	 * entity instead.
	 */
	private String order_no;
	private String pigcms_id;
	
	/**
	 * Set only after the detail request succeeds. getAllOrderWqbcMsg returns without doing
	 * anything while it is null.
	 */
	private AllOrderSqwqVo allOrderSqwqVo;
	
	/**
	 * Both values remain null until their spinner reports a selection and are sent as they stand.
	 */
	private String wqyyString;
	private String wqslNumber;
	
	/**
	 * Uploaded image URLs indexed by slot (slot 1 is index 0). A null entry marks an empty slot.
	 * The list grows only as far as the highest slot uploaded, so every reader checks size()
	 * before get().
	 */
	private ArrayList<String> imageStrings = new ArrayList<String>(); 

	@Override
	protected int getContentLayout() {
		return R.layout.activity_all_order_sqwq;
	}

	@Override
	protected void initGui() {
		webview_title_topView = findViewById(R.id.webview_title_topView);
		setTransparent(webview_title_topView);
		webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
		webview_title_text = (TextView) findViewById(R.id.webview_title_text);
		activity_all_order_sqwq_spmc = (TextView) findViewById(R.id.activity_all_order_sqwq_spmc);
		activity_all_order_sqwq_spdj = (TextView) findViewById(R.id.activity_all_order_sqwq_spdj);
		activity_all_order_sqwq_ddbh = (TextView) findViewById(R.id.activity_all_order_sqwq_ddbh);
		activity_all_order_sqwq_jysj = (TextView) findViewById(R.id.activity_all_order_sqwq_jysj);
		activity_all_order_sqwq_thsl = (Spinner) findViewById(R.id.activity_all_order_sqwq_thsl);
		activity_all_order_sqwq_thyy = (Spinner) findViewById(R.id.activity_all_order_sqwq_thyy);
		activity_all_order_sqwq_sjhm = (EditText) findViewById(R.id.activity_all_order_sqwq_sjhm);
		activity_all_order_sqwq_thsm = (EditText) findViewById(R.id.activity_all_order_sqwq_thsm);
		activity_all_order_sqwq_img_1 = (ImageView) findViewById(R.id.activity_all_order_sqwq_img_1);
		activity_all_order_sqwq_img_2 = (ImageView) findViewById(R.id.activity_all_order_sqwq_img_2);
		activity_all_order_sqwq_img_3 = (ImageView) findViewById(R.id.activity_all_order_sqwq_img_3);
		activity_all_order_sqwq_img_4 = (ImageView) findViewById(R.id.activity_all_order_sqwq_img_4);
		activity_all_order_sqwq_img_5 = (ImageView) findViewById(R.id.activity_all_order_sqwq_img_5);
		// Taps on any of the five images go to onClick, which selects the slot and opens the
		// picker.
		activity_all_order_sqwq_img_1.setOnClickListener(this);
		activity_all_order_sqwq_img_2.setOnClickListener(this);
		activity_all_order_sqwq_img_3.setOnClickListener(this);
		activity_all_order_sqwq_img_4.setOnClickListener(this);
		activity_all_order_sqwq_img_5.setOnClickListener(this);
		// A long press on slot 1 asks for confirmation and then clears its preview and URL. A
		// press on a slot with no stored upload does nothing.
		activity_all_order_sqwq_img_1.setOnLongClickListener(new OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				if (imageStrings != null && imageStrings.size() > 0) {
					if (imageStrings.get(0) != null) {
						final MyDialog mDialog = new MyDialog(activity, R.style.MyDialog);
						mDialog.setTextTitle(getResString(R.string.dialog_wenxintishi));
						mDialog.setTextContent("确定删除当前上传的图片吗?");
						mDialog.setCanceledOnTouchOutside(false);
						mDialog.setOnResultListener(new MyDialog.OnResultListener() {
							@Override
							public void Ok() {
								activity_all_order_sqwq_img_1.setImageBitmap(null);
								// The entry is set to null rather than removed, so the URLs of
								// later slots stay at their own indices.
								imageStrings.set(0, null);
								mDialog.dismiss();
							}
							@Override
							public void Cancel() {
								mDialog.dismiss();
							}
						});
						mDialog.show();
					}
				}
				// The long press is consumed only when an upload is held, so the click does not also fire.
				return imageStrings.size() > 0 && imageStrings.get(0) != null;
			}
		});
		// Same as slot 1, using index 1. A size of at least 2 is required before reading it.
		activity_all_order_sqwq_img_2.setOnLongClickListener(new OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				if (imageStrings != null && imageStrings.size() > 1) {
					if (imageStrings.get(1) != null) {
						final MyDialog mDialog = new MyDialog(activity, R.style.MyDialog);
						mDialog.setTextTitle(getResString(R.string.dialog_wenxintishi));
						mDialog.setTextContent("确定删除当前上传的图片吗?");
						mDialog.setCanceledOnTouchOutside(false);
						mDialog.setOnResultListener(new MyDialog.OnResultListener() {
							@Override
							public void Ok() {
								activity_all_order_sqwq_img_2.setImageBitmap(null);
								imageStrings.set(1, null);
								mDialog.dismiss();
							}
							@Override
							public void Cancel() {
								mDialog.dismiss();
							}
						});
						mDialog.show();
					}
				}
				return imageStrings.size() > 1 && imageStrings.get(1) != null;
			}
		});
		// Slot 3, index 2.
		activity_all_order_sqwq_img_3.setOnLongClickListener(new OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				if (imageStrings != null && imageStrings.size() > 2) {
					if (imageStrings.get(2) != null) {
						final MyDialog mDialog = new MyDialog(activity, R.style.MyDialog);
						mDialog.setTextTitle(getResString(R.string.dialog_wenxintishi));
						mDialog.setTextContent("确定删除当前上传的图片吗?");
						mDialog.setCanceledOnTouchOutside(false);
						mDialog.setOnResultListener(new MyDialog.OnResultListener() {
							@Override
							public void Ok() {
								activity_all_order_sqwq_img_3.setImageBitmap(null);
								imageStrings.set(2, null);
								mDialog.dismiss();
							}
							@Override
							public void Cancel() {
								mDialog.dismiss();
							}
						});
						mDialog.show();
					}
				}
				return imageStrings.size() > 2 && imageStrings.get(2) != null;
			}
		});
		// Slot 4, index 3.
		activity_all_order_sqwq_img_4.setOnLongClickListener(new OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				if (imageStrings != null && imageStrings.size() > 3) {
					if (imageStrings.get(3) != null) {
						final MyDialog mDialog = new MyDialog(activity, R.style.MyDialog);
						mDialog.setTextTitle(getResString(R.string.dialog_wenxintishi));
						mDialog.setTextContent("确定删除当前上传的图片吗?");
						mDialog.setCanceledOnTouchOutside(false);
						mDialog.setOnResultListener(new MyDialog.OnResultListener() {
							@Override
							public void Ok() {
								activity_all_order_sqwq_img_4.setImageBitmap(null);
								imageStrings.set(3, null);
								mDialog.dismiss();
							}
							@Override
							public void Cancel() {
								mDialog.dismiss();
							}
						});
						mDialog.show();
					}
				}
				return imageStrings.size() > 3 && imageStrings.get(3) != null;
			}
		});
		// Slot 5, index 4.
		activity_all_order_sqwq_img_5.setOnLongClickListener(new OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				if (imageStrings != null && imageStrings.size() > 4) {
					if (imageStrings.get(4) != null) {
						final MyDialog mDialog = new MyDialog(activity, R.style.MyDialog);
						mDialog.setTextTitle(getResString(R.string.dialog_wenxintishi));
						mDialog.setTextContent("确定删除当前上传的图片吗?");
						mDialog.setCanceledOnTouchOutside(false);
						mDialog.setOnResultListener(new MyDialog.OnResultListener() {
							@Override
							public void Ok() {
								activity_all_order_sqwq_img_5.setImageBitmap(null);
								imageStrings.set(4, null);
								mDialog.dismiss();
							}
							@Override
							public void Cancel() {
								mDialog.dismiss();
							}
						});
						mDialog.show();
					}
				}
				return imageStrings.size() > 4 && imageStrings.get(4) != null;
			}
		});
		activity_all_order_sqwq_btn_tj = (Button) findViewById(R.id.activity_all_order_sqwq_btn_tj);
	}

	@Override
	protected void initData() {
		webview_title_text.setText(getResString(R.string.shop_details_sqwq));
		// Either extra may be missing and become null. It is then sent as such in the detail
		// request.
		order_no = getIntent().getStringExtra("ORDER_NO");
		pigcms_id = getIntent().getStringExtra("PIGCMS_ID");
		getAllOrderSqwqMsg(order_no, pigcms_id);
	}

	@Override
	protected void initAction() {
		webview_title_leftLin.setOnClickListener(this);
		activity_all_order_sqwq_btn_tj.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The checks are independent ifs, but a view has one id, so only one branch runs per
		// click.
		final int viewId = v.getId();
		if (viewId == R.id.webview_title_leftLin) {
			onBackPressed();
		}
		if (viewId == R.id.activity_all_order_sqwq_btn_tj) {
			getAllOrderWqbcMsg();
		}
		if (viewId == R.id.activity_all_order_sqwq_img_1) {
			which_pos = 1;
			showPhotoDialog();
		}
		if (viewId == R.id.activity_all_order_sqwq_img_2) {
			which_pos = 2;
			showPhotoDialog();
		}
		if (viewId == R.id.activity_all_order_sqwq_img_3) {
			which_pos = 3;
			showPhotoDialog();
		}
		if (viewId == R.id.activity_all_order_sqwq_img_4) {
			which_pos = 4;
			showPhotoDialog();
		}
		if (viewId == R.id.activity_all_order_sqwq_img_5) {
			which_pos = 5;
			showPhotoDialog();
		}
	}
	/**
	 * 全部订单--查询申请退货信息
	 */
	public void getAllOrderSqwqMsg(String order_no, String pigcms_id) {
		// Posts the order number, pigcms_id and the shared openid. The progress dialog opens in
		// onStart and closes at the end of onSuccess or in onFailure.
		RequestParams reParams = APPRestClient.getRequestParams();
		reParams.addBodyParameter("order_no", order_no);
		reParams.addBodyParameter("pigcms_id", pigcms_id);// 添加其它参数
		reParams.addBodyParameter("openid", Constant.openid);
		APPRestClient http = new APPRestClient();
		HttpUtils client = http.getHttpClient();
		client.send(HttpMethod.POST,
				ServiceUrlManager.ALL_ORDER_SQWQ, reParams,
				new RequestCallBack<String>() {
					@Override
					public void onStart() {
						showProgressDialog();
					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {

					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {

						JsonObject jsonObject = new JsonParser().parse(
								arg0.result).getAsJsonObject();
						// err_code "30001" with err_dom "2" sends the user to MainActivity,
						// passing err_msg as SHOP_ID. With err_dom "1", or any other value,
						// nothing happens.
						if (jsonObject.get("err_code").getAsString()
								.equals("30001")) {
							if (jsonObject.get("err_dom").getAsString()
									.equals("2")) {
								Intent intent = new Intent(activity,
										MainActivity.class);
								intent.putExtra("SHOP_ID", jsonObject
										.get("err_msg").getAsString());
								startActivity(intent);
							} else if (jsonObject.get("err_dom").getAsString()
									.equals("1")) {
							}
						} else {
							// Any other code is treated as success. The body is parsed into a list
							// of entities, and only the first one drives the form.
							ResultManager<AllOrderSqwqVo> manager = new ResultManager<AllOrderSqwqVo>();
							List<AllOrderSqwqVo> allOrderSqwqVos = manager.resolveEntity(
									AllOrderSqwqVo.class, arg0.result, "申请退货");
							if (allOrderSqwqVos != null
									&& allOrderSqwqVos.get(0) != null) {
								allOrderSqwqVo = allOrderSqwqVos.get(0);
								initView(allOrderSqwqVo);
							}
						}

						hideProgressDialog();
					}

					public void onFailure(HttpException error, String msg) {
						hideProgressDialog();
					}
				});
	}

	/**
	 * 全部订单--申请退货-保存提交
	 */
	public void getAllOrderWqbcMsg() {
		RequestParams reParams = APPRestClient.getRequestParams();
		// The order must be loaded first, because the submitted order number comes from it.
		if (allOrderSqwqVo == null || allOrderSqwqVo.getOrder() == null) {
			return;
		}
		// Uses the order number text returned by the server, not the ORDER_NO intent extra.
		reParams.addBodyParameter("order_no", allOrderSqwqVo.getOrder().getOrder_no_txt());
		reParams.addBodyParameter("pigcms_id", pigcms_id);
		reParams.addBodyParameter("type", wqyyString);
		// The whole request is built and sent only when the phone field passes
		// Util.isMobileNumber. Otherwise the else branch shows a toast that tells an empty field
		// apart from an invalid one.
		if (Util.isMobileNumber(activity_all_order_sqwq_sjhm.getText().toString())) {
			reParams.addBodyParameter("phone",
					activity_all_order_sqwq_sjhm.getText().toString());
			reParams.addBodyParameter("content",activity_all_order_sqwq_thsm.getText().toString());
			// Each usable URL is appended after a "|". Empty entries, nulls and the literal text
			// "null" are skipped. For example, URLs a and c in slots 1 and 3 give "|a|c", which
			// has a leading separator.
			String images = "";
			if (imageStrings.size() > 0) {
				for (int i = 0; i < imageStrings.size(); i++) {
					if (imageStrings.get(i) != null) {
						if (imageStrings.get(i).length() > 0 && !imageStrings.get(i).equals("null")) {
							images = images + "|" + imageStrings.get(i);
						}
					}
				}
			}
			// Any appended URL makes the string at least two characters long, so the else branch
			// only ever sends an empty string, when no slot holds a URL.
			if (images.length() > 1) {
				reParams.addBodyParameter("images",Util.remove(images, "|", 1));
			}else {
				reParams.addBodyParameter("images",images);
			}
			reParams.addBodyParameter("number",wqslNumber);
			reParams.addBodyParameter("openid",Constant.openid);
			APPRestClient http = new APPRestClient();
			HttpUtils client = http.getHttpClient();
			client.send(HttpMethod.POST,
					ServiceUrlManager.ALL_ORDER_SQWQ_TJ, reParams,
					new RequestCallBack<String>() {
						@Override
						public void onStart() {
							showProgressDialog();
						}
						@Override
						public void onLoading(long total, long current,
								boolean isUploading) {
						}
						@Override
						public void onSuccess(ResponseInfo<String> arg0) {
							// The body is parsed only when it mentions err_code. Otherwise nothing
							// happens apart from closing the progress dialog.
							if (arg0.result.contains("err_code")) {
								JsonObject jsonObject = new JsonParser().parse(
										arg0.result).getAsJsonObject();
								if (jsonObject.has("err_code")) {
									JsonElement errCodeJsonElement = jsonObject
											.get("err_code");
									if (errCodeJsonElement.getAsString().equals(
											"0")) {
										// On code "0", err_msg is itself a JSON object. It is
										// serialised again and parsed, so that rights_id and
										// message can be read from it.
										JsonObject jsonObject1 = new JsonParser()
												.parse(
														jsonObject.get("err_msg")
																.toString())
												.getAsJsonObject();
										// Without rights_id the success is ignored: no navigation,
										// no toast, and the activity stays open.
										if (jsonObject1.has("rights_id")) {
											/** 跳到维权详情页面 */
											Intent intent3 = new Intent(activity,
													PersonalCenterWdwqXxActivity.class);
											intent3.putExtra("RIGHTS_ID", jsonObject1.get("rights_id").getAsString());
											activity.startActivity(intent3);
											ToastTools.showShort(jsonObject1.get(
													"message").toString());
											/** 发送广播 */
											BRDConstant.allOrderActivityBRD(activity);
											// Closes the form after the detail page is started and
											// the broadcast is sent, so back navigation does not
											// return to it.
											finish();
										}
									} else if (errCodeJsonElement.getAsString()
											.equals("30001")) {
										// Same redirect rule as the detail request: err_dom "2"
										// opens MainActivity with err_msg as SHOP_ID.
										if (jsonObject.get("err_dom")
												.getAsString().equals("2")) {
											Intent intent = new Intent(
													activity, MainActivity.class);
											intent.putExtra("SHOP_ID",
													jsonObject.get("err_msg")
															.getAsString());
											startActivity(intent);
										} else if (jsonObject.get("err_dom")
												.getAsString().equals("1")) {
										}
									} else {
										// Any other code shows err_msg as a toast.
										ToastTools
												.showShort(jsonObject.get(
														"err_msg").toString());
									}

								}
							}
							hideProgressDialog();
						}
						public void onFailure(HttpException error, String msg) {
							hideProgressDialog();
						}
					});
		}else {
			//手机号码校验
			if (activity_all_order_sqwq_sjhm.getText().toString().length() == 0 ) {
				ToastTools.showShort("请填写手机号");
			}else {
				ToastTools.showShort("请填写正确的手机号");
			}
		}
	}
	protected void initView(AllOrderSqwqVo allOrderSqwqVo) {
		if (allOrderSqwqVo != null) {
			//适配数据 要提交的数据数量
			data_list_1 = new ArrayList<String>();
			// pro_num must parse as an integer. For "3" the list is "1","2","3". For "0" it is
			// empty and no quantity can be chosen.
			for (int i = 0; i < Integer.parseInt(allOrderSqwqVo.getOrder().getPro_num()); i++) {
				data_list_1.add(String.valueOf(i+1));
			}
			//要提交类型
			data_list_2 = new ArrayList<String>();
			for (int i = 0; i < allOrderSqwqVo.getType_arr().size(); i++) {
				data_list_2.add(allOrderSqwqVo.getType_arr().get(i).getName());
			}
			// Both spinners use the platform's simple item layouts. Adapters are rebuilt on each
			// load rather than updated.
			arr_adapter_1= new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, data_list_1);
			//设置样式
			arr_adapter_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			//加载适配器
			activity_all_order_sqwq_thsl.setAdapter(arr_adapter_1);
			activity_all_order_sqwq_thsl.setOnItemSelectedListener(new OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
					// Records the chosen quantity text for submission.
					wqslNumber = (String) (data_list_1.get(arg2));
					arg0.setVisibility(View.VISIBLE);
				}
				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});
			arr_adapter_2= new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, data_list_2);
			//设置样式
			arr_adapter_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			//加载适配器
			activity_all_order_sqwq_thyy.setAdapter(arr_adapter_2);
			activity_all_order_sqwq_thyy.setOnItemSelectedListener(new OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					// Records the chosen reason name for submission.
					wqyyString = (String) (data_list_2.get(arg2));  
					arg0.setVisibility(View.VISIBLE);  
				}
				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
					
				}
			});
			/** 加载页面的数据 */
			activity_all_order_sqwq_spmc.setText(allOrderSqwqVo.getOrder().getName());
			activity_all_order_sqwq_spdj.setText(allOrderSqwqVo.getOrder().getPro_price());
			activity_all_order_sqwq_ddbh.setText(allOrderSqwqVo.getOrder().getOrder_no_txt());
			// add_time must parse as a long. It is then formatted by Util.convert for display.
			activity_all_order_sqwq_jysj.setText(Util.convert(Long.parseLong(allOrderSqwqVo.getOrder().getAdd_time())));
		}
	}
	/**
	 * 选择图片后的回传
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled pickers return a result code other than RESULT_OK and are ignored.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 0:// 拍照
				Bitmap bitmap = BitmapFactory.decodeFile(Environment
						.getExternalStorageDirectory()
						+ "/image.PNG");
				// 压缩图片
				Bitmap newBitmap = ImageTools.zoomBitmap(bitmap,
						bitmap.getWidth() / 5, bitmap.getHeight() / 5);
				// 释放原始图片占用的内存，防止out of memory异常发生
				bitmap.recycle();
				if (which_pos == 1) {
					activity_all_order_sqwq_img_1.setImageBitmap(newBitmap);
					activity_all_order_sqwq_img_2.setVisibility(View.VISIBLE);
				}
				if (which_pos == 2) {
					activity_all_order_sqwq_img_2.setImageBitmap(newBitmap);
					activity_all_order_sqwq_img_3.setVisibility(View.VISIBLE);
				}
				if (which_pos == 3) {
					activity_all_order_sqwq_img_3.setImageBitmap(newBitmap);
					activity_all_order_sqwq_img_4.setVisibility(View.VISIBLE);
				}
				if (which_pos == 4) {
					activity_all_order_sqwq_img_4.setImageBitmap(newBitmap);
					activity_all_order_sqwq_img_5.setVisibility(View.VISIBLE);
				}
				if (which_pos == 5) {
					activity_all_order_sqwq_img_5.setImageBitmap(newBitmap);
				}
				uploadTag = 1;
				ImageTools
						.savePhotoToSDCard(
								newBitmap,
								Environment.getExternalStorageDirectory()
										.getAbsolutePath(),
								String.valueOf(System.currentTimeMillis()));
				break;
			case 1:// 相册选择
				ContentResolver resolver = getContentResolver();
				Uri originalUri = data.getData();
				try {
					Bitmap photo = MediaStore.Images.Media.getBitmap(resolver,
							originalUri);
					// 压缩图片
					if (photo != null) {
						Bitmap bitmap2 = ImageTools.zoomBitmap(photo,
								photo.getWidth() / 5, photo.getHeight() / 5);
						photo.recycle();
						if (which_pos == 1) {
							activity_all_order_sqwq_img_1.setImageBitmap(bitmap2);
							activity_all_order_sqwq_img_2.setVisibility(View.VISIBLE);
						}
						if (which_pos == 2) {
							activity_all_order_sqwq_img_2.setImageBitmap(bitmap2);
							activity_all_order_sqwq_img_3.setVisibility(View.VISIBLE);
						}
						if (which_pos == 3) {
							activity_all_order_sqwq_img_3.setImageBitmap(bitmap2);
							activity_all_order_sqwq_img_4.setVisibility(View.VISIBLE);
						}
						if (which_pos == 4) {
							activity_all_order_sqwq_img_4.setImageBitmap(bitmap2);
							activity_all_order_sqwq_img_5.setVisibility(View.VISIBLE);
						}
						if (which_pos == 5) {
							activity_all_order_sqwq_img_5.setImageBitmap(bitmap2);
						}
						uploadTag = 1;
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				break;
			case 2:// 裁剪
				// A gallery pick returns its Uri in data. The camera, given EXTRA_OUTPUT, may
				// return null data or no Uri; in that case the Uri is rebuilt from the file name
				// saved in showPhotoDialog.
				Uri uri = null;
				if (data != null && data.getData() != null) {
					uri = data.getData();
				} else {
					String fileName = getSharedPreferences("temp",
							Context.MODE_PRIVATE).getString("tempName", "");
					File temp = new File(Environment
							.getExternalStorageDirectory(), fileName);
					uri = Uri.fromFile(temp);
				}
				// Both picker paths reach this point with request code 2, and the crop result
				// comes back as case 3. The requested output is 330 by 330 pixels.
				cropImage(uri, 330, 330, 3);
				break;
			// Whichever branch runs, the bitmap that is shown and uploaded is taken from the
			// "data" extra when it holds one; a decoded file without it is uploaded as it is.
			case 3:// 裁剪后回传的是所保存图片的数据
				Bitmap bm = null;
				// Some crop activities return a file Uri, which is decoded first. The "data" extra
				// that return-data asks for is used when no Uri is returned or the file fails to
				// decode.
				Uri cropImageUri = data.getData();
				if (cropImageUri != null) {
					bm = BitmapFactory.decodeFile(cropImageUri.getPath());
				}
				if (bm == null) {
					Bundle extras = data.getExtras();
					if (extras != null && extras.get("data") != null) {
						bm = (Bitmap) extras.get("data");
						ByteArrayOutputStream stream = new ByteArrayOutputStream();
						bm.compress(Bitmap.CompressFormat.PNG, 100, stream);
						File file = FileUtil.saveBitmap(activity,
								"tempPic.PNG", bm);
						// The upload runs asynchronously. Its URL is stored in imageStrings only
						// when the server reports success.
						uploadFile(file);
					}
				} else {
					Bundle extras = data.getExtras();
					if (extras != null && extras.get("data") != null) {
						bm = (Bitmap) extras.get("data");
						ByteArrayOutputStream stream = new ByteArrayOutputStream();
						bm.compress(Bitmap.CompressFormat.PNG, 100, stream);
						File file = FileUtil.saveBitmap(activity,
								"tempPic.PNG", bm);
						uploadFile(file);
					} else {
						// A bitmap decoded from the returned Uri is saved under the same temporary
						// name and then uploaded.
						uploadFile(FileUtil.saveBitmap(activity, "tempPic.PNG", bm));
					}
				}
				// The preview goes into the view for which_pos, and the next view is made visible,
				// so the slots appear one at a time. Slot 5 reveals nothing further.
				if (which_pos == 1) {
					activity_all_order_sqwq_img_1.setImageBitmap(bm);
					activity_all_order_sqwq_img_2.setVisibility(View.VISIBLE);
				}
				if (which_pos == 2) {
					activity_all_order_sqwq_img_2.setImageBitmap(bm);
					activity_all_order_sqwq_img_3.setVisibility(View.VISIBLE);
				}
				if (which_pos == 3) {
					activity_all_order_sqwq_img_3.setImageBitmap(bm);
					activity_all_order_sqwq_img_4.setVisibility(View.VISIBLE);
				}
				if (which_pos == 4) {
					activity_all_order_sqwq_img_4.setImageBitmap(bm);
					activity_all_order_sqwq_img_5.setVisibility(View.VISIBLE);
				}
				if (which_pos == 5) {
					activity_all_order_sqwq_img_5.setImageBitmap(bm);
				}
				uploadTag = 1;
				break;
			default:
				break;
			}
		}
	}
	/**
	 * 显示相机、相册选择器对话框
	 */
	public void showPhotoDialog() {
		// Gallery and camera both use request code 2, held in the static
		// SelectPictureConstant.REQUEST_CODE, so either choice leads onActivityResult into the
		// crop step.
		final AlertDialogAvatar mDialog = new AlertDialogAvatar(activity,
				R.style.MyDialogForBlack);
		mDialog.setOnResultListener(new AlertDialogAvatar.OnResultListener() {
			@Override
			public void onGallery() {// 相册选择
				mDialog.dismiss();
				SelectPictureConstant.REQUEST_CODE = 2;
				// ACTION_PICK with an image MIME type returns the chosen image's Uri in the result
				// data.
				Intent picture = new Intent(Intent.ACTION_PICK);
				picture.setType("image/*");
				activity.startActivityForResult(picture,
						SelectPictureConstant.REQUEST_CODE);
			}
			@Override
			public void onCamera() {// 启动相机
				mDialog.dismiss();
				Intent openCameraIntent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				SelectPictureConstant.REQUEST_CODE = 2;
				SharedPreferences sharedPreferences = getSharedPreferences(
						"temp", Context.MODE_PRIVATE);
				// Deletes the previous camera file recorded under tempName in the "temp"
				// preferences before a new name is generated.
				ImageTools.deletePhotoAtPathAndName(Environment
						.getExternalStorageDirectory().getAbsolutePath(),
						sharedPreferences.getString("tempName", ""));
				// 指定调用相机拍照后照片的储存路径
				String temp = String.valueOf(System.currentTimeMillis()) + ".PNG";// 生成不重复的文件名
				// The name is stored with commit, which writes synchronously, before the camera
				// starts. Case 2 in onActivityResult reads it back to rebuild the Uri when the
				// camera returns no data.
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putString("tempName", temp);
				editor.commit();
				File f = new File(Environment.getExternalStorageDirectory(),
						temp);
				Uri u = Uri.fromFile(f);
				// EXTRA_OUTPUT tells the camera to write the photo to this external storage file.
				openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, u);
				startActivityForResult(openCameraIntent,
						SelectPictureConstant.REQUEST_CODE);
			}

			@Override
			public void Cancel() {
				mDialog.dismiss();
			}
		});
		mDialog.show();
	}
	/**
	 * 裁剪图片
	 * 
	 * @param contentUri
	 * @param width
	 * @param height
	 */
	public void cropImage(Uri contentUri, int width, int height, int requestCode) {
		// 启动裁剪
		Intent intent = new Intent("com.android.camera.action.CROP");
		// Passes the image Uri and an image MIME type to the crop activity, which returns its
		// result under requestCode.
		intent.setDataAndType(contentUri, "image/*");
		intent.putExtra("crop", "true");// 是否允许操作
		// 判断是否为华为手机
		if (Build.MODEL.contains("HUAWEI")) {// 特殊机型处理，给一个很大
			// When the device model contains "HUAWEI", the ratio 9998:9999 is requested instead of
			// 1:1.
			intent.putExtra("aspectX", 9998);
			intent.putExtra("aspectY", 9999);
		} else {
			// A 1:1 ratio keeps the crop frame square.
			intent.putExtra("aspectX", 1);// 这两项为裁剪框的比例，即裁剪的为一个正方形
			intent.putExtra("aspectY", 1);// 这两项为裁剪框的比例，即裁剪的为一个正方形
		}
		// The output size set here is what case 2 passes, 330 by 330.
		intent.putExtra("outputX", width); // 最终裁剪的大小
		intent.putExtra("outputY", height);
		intent.putExtra("outputFormat", "JPEG");
		intent.putExtra("noFaceDetection", true); // no face detection
		// return-data asks for the cropped bitmap in the "data" extra, which case 3 reads.
		intent.putExtra("return-data", true);
		startActivityForResult(intent, requestCode);
	}

	/**
	 * 上传图片
	 * 
	 * @param file
	 */
	private void uploadFile(File file) {
		// The slot is captured now, so the URL lands in the right place even if which_pos changes
		// before the response arrives. which_pos 3 gives index 2.
		final int slot = which_pos - 1;
		RequestParams reParams = APPRestClient.getRequestParams();
		// The file goes out as a multipart body part named "file", together with the openid.
		reParams.addBodyParameter("file", file, "image/JPEG");// 添加要上传的文件
		reParams.addBodyParameter("openid", Constant.openid);
		APPRestClient http = new APPRestClient();
		HttpUtils client = http.getHttpClient();
		client.send(HttpMethod.POST,
				ServiceUrlManager.SHOP_PERSONAL_CENTER_SCTP, reParams,
				new RequestCallBack<String>() {

					@Override
					public void onStart() {
						showProgressDialog();
					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						// Only bodies containing err_code are inspected. Anything else just closes
						// the progress dialog.
						if (arg0.result.contains("err_code")) {
							JsonObject jsonObject = new JsonParser().parse(
									arg0.result).getAsJsonObject();
							if (jsonObject.has("err_code")) {
								JsonElement errCodeJsonElement = jsonObject
										.get("err_code");
								if (errCodeJsonElement.getAsString().equals(
										"0")) {
									if (jsonObject.has("err_msg")) {
										// toString on a JSON string element keeps its quotes, so
										// ""abc"" becomes abc once they are stripped.
										uploadFinishUrl = jsonObject.get(
												"err_msg").toString().replace(
												"\"", "");
										// Each URL is stored at its image view's index, replacing
										// any earlier upload for that slot.
										while (imageStrings.size() <= slot) {
											imageStrings.add(null);
										}
										imageStrings.set(slot, uploadFinishUrl);
										ToastTools.showShort("上传图片成功");
									}
								} else if (errCodeJsonElement.getAsString()
										.equals("30001")) {
									// Same redirect rule as the other requests: err_dom "2" opens
									// MainActivity with err_msg as SHOP_ID.
									if (jsonObject.get("err_dom")
											.getAsString().equals("2")) {
										Intent intent = new Intent(
												activity, MainActivity.class);
										intent.putExtra("SHOP_ID",
												jsonObject.get("err_msg")
														.getAsString());
										startActivity(intent);
									} else if (jsonObject.get("err_dom")
											.getAsString().equals("1")) {
									}
								} else {
									// On any other error code, err_msg is shown as a toast and the
									// slot's stored URL is left as it was.
									ToastTools
											.showShort(jsonObject.get(
													"err_msg").toString());
								}
							}
						}
						// The dialog shown in onStart is closed on both success and failure.
						hideProgressDialog();
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						hideProgressDialog();
					}
				});
	}
}
