/*
 * Lets the user file a return request for one order item: it loads the item's return info from the
 * server, fills the quantity and reason spinners and the item details, collects a phone number, a
 * note and up to five pictures, and posts the request. initData reads ORDER_NO and PIGCMS_ID from
 * the launching Intent and fetches the info into allOrderSqthVo, which initView renders and the
 * submit path requires. Tapping a picture slot records which_pos, the picked or captured image
 * returns through onActivityResult under request code 2, goes to cropImage, and the crop result
 * under code 3 is shown in that slot and uploaded. Upload replies store server URLs in
 * imageStrings at the slot's index, and submission joins the non-empty ones with "|". In all three
 * requests, a reply with err_code 30001 and err_dom 2 opens MainActivity with err_msg as SHOP_ID.
 */
package com.dalnelix.zj.activity;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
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
import android.widget.AdapterView;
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
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.base.BABaseActivity;
import com.dalnelix.zj.constants.BRDConstant;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.SelectPictureConstant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.AllOrderSqthTAVo;
import com.dalnelix.zj.entity.AllOrderSqthVo;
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

/**
 * 申请退货
 */
public class AllOrderApplyReturnActivity extends BABaseActivity implements
		View.OnClickListener {

	/**
	 * Return info from the first successful fetch; it stays null until then, and while it is null
	 * the submit tap refetches instead of submitting.
	 */
	private AllOrderSqthVo allOrderSqthVo;

	private View webview_title_topView;
	private LinearLayout webview_title_leftLin;
	private TextView webview_title_text;
	private TextView activity_all_order_sqth_spmc, activity_all_order_sqth_spdj,activity_all_order_sqth_ddbh,activity_all_order_sqth_jysj;
	// 退货数量
	private Spinner activity_all_order_sqth_thsl;
	private ArrayAdapter<String> arr_adapter_1;
	/**
	 * Quantity choices "1" to "N", built by initView; thslNumber holds the selected label, is sent
	 * as "number", and stays null until the spinner reports a selection.
	 */
	private List<String> data_list_1 = null;
	private String thslNumber = null;
	// 退货原因
	private Spinner activity_all_order_sqth_thyy;
	private ArrayAdapter<String> arr_adapter_2;
	/**
	 * Reason names taken from the fetched type_arr; thyyString holds the selected name, is sent as
	 * "type", and stays null until a selection is reported.
	 */
	private List<String> data_list_2 = null;
	private String thyyString = null;
	// 手机号码
	private EditText activity_all_order_sqth_sjhm;
	// 退货说明
	private EditText activity_all_order_sqth_thsm;
	// 图片
	private ImageView activity_all_order_sqth_img_1;
	private ImageView activity_all_order_sqth_img_2;
	private ImageView activity_all_order_sqth_img_3;
	private ImageView activity_all_order_sqth_img_4;
	private ImageView activity_all_order_sqth_img_5;
	// 提交
	private Button activity_all_order_sqth_btn_tj;

	/**
	 * Both come from the launching Intent in initData; pigcms_id is sent as is on submit, while
	 * the order number sent there is taken from the fetched record.
	 */
	private String order_no, pigcms_id;

	private int uploadTag = 0;
	/**
	 * One-based index, 1 to 5, of the picture slot tapped last; onActivityResult uses it to pick
	 * the ImageView to fill, and uploadFile turns it into the zero-based imageStrings index.
	 */
	private int which_pos = 1;
	/**
	 * URL from the most recent successful upload, taken from err_msg with its double quotes
	 * removed.
	 */
	private String uploadFinishUrl = "";
	/**
	 * Uploaded picture URLs indexed by slot minus one; entries are null for slots never uploaded
	 * or cleared by a long press, and the list only grows as far as the highest slot that has been
	 * uploaded.
	 */
	private ArrayList<String> imageStrings = new ArrayList<String>();

	@Override
	protected int getContentLayout() {
		return R.layout.activity_all_order_sqth;
	}

	/**
	 * Reads the two Intent extras and starts the info fetch; it writes to the title view bound in
	 * initGui, so initGui must have run already.
	 */
	@Override
	protected void initData() {
		webview_title_text.setText(getResString(R.string.shop_details_sqth));
		order_no = getIntent().getStringExtra("ORDER_NO");
		pigcms_id = getIntent().getStringExtra("PIGCMS_ID");
		getAllOrderSqthMsg(order_no, pigcms_id);
	}

	/**
	 * The submit button field is only assigned at the end of initGui, so this wiring must run
	 * after initGui.
	 */
	@Override
	protected void initAction() {
		webview_title_leftLin.setOnClickListener(this);
		activity_all_order_sqth_btn_tj.setOnClickListener(this);
	}

	/**
	 * Binds every view, attaches the tap handler to all five picture slots and a long-press delete
	 * handler to each, and looks up the submit button last.
	 */
	@Override
	protected void initGui() {
		webview_title_topView = findViewById(R.id.webview_title_topView);
		setTransparent(webview_title_topView);
		webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
		webview_title_text = (TextView) findViewById(R.id.webview_title_text);
		activity_all_order_sqth_spmc=(TextView) findViewById(R.id.activity_all_order_sqth_spmc);
		activity_all_order_sqth_spdj=(TextView) findViewById(R.id.activity_all_order_sqth_spdj);
		activity_all_order_sqth_ddbh=(TextView) findViewById(R.id.activity_all_order_sqth_ddbh);
		activity_all_order_sqth_jysj=(TextView) findViewById(R.id.activity_all_order_sqth_jysj);
		activity_all_order_sqth_thsl = (Spinner) findViewById(R.id.activity_all_order_sqth_thsl);
		activity_all_order_sqth_thyy = (Spinner) findViewById(R.id.activity_all_order_sqth_thyy);
		activity_all_order_sqth_sjhm = (EditText) findViewById(R.id.activity_all_order_sqth_sjhm);
		activity_all_order_sqth_thsm = (EditText) findViewById(R.id.activity_all_order_sqth_thsm);
		activity_all_order_sqth_img_1 = (ImageView) findViewById(R.id.activity_all_order_sqth_img_1);
		activity_all_order_sqth_img_2 = (ImageView) findViewById(R.id.activity_all_order_sqth_img_2);
		activity_all_order_sqth_img_3 = (ImageView) findViewById(R.id.activity_all_order_sqth_img_3);
		activity_all_order_sqth_img_4 = (ImageView) findViewById(R.id.activity_all_order_sqth_img_4);
		activity_all_order_sqth_img_5 = (ImageView) findViewById(R.id.activity_all_order_sqth_img_5);
		activity_all_order_sqth_img_1.setOnClickListener(this);
		activity_all_order_sqth_img_2.setOnClickListener(this);
		activity_all_order_sqth_img_3.setOnClickListener(this);
		activity_all_order_sqth_img_4.setOnClickListener(this);
		activity_all_order_sqth_img_5.setOnClickListener(this);
		// 长按移除图片
		activity_all_order_sqth_img_1
				.setOnLongClickListener(new View.OnLongClickListener() {
					@SuppressWarnings("static-access")
					public boolean onLongClick(View v) {
						// Deletion is offered only when this slot's index exists in imageStrings
						// and holds a URL, so a slot showing a picture whose upload did not
						// succeed cannot be cleared this way.
						if (imageStrings != null && imageStrings.size() > 0
								&& imageStrings.get(0) != null) {
							final MyDialog mDialog = new MyDialog(activity,
									R.style.MyDialog);
							mDialog.setTextTitle(getResString(R.string.dialog_wenxintishi));
							mDialog.setTextContent("确定删除当前上传的图片吗?");
							mDialog.setCanceledOnTouchOutside(false);
							mDialog.setOnResultListener(new MyDialog.OnResultListener() {
								public void Ok() {
									activity_all_order_sqth_img_1
											.setImageBitmap(null);
									// Setting null instead of removing keeps every later slot at
									// its own index; the submit join skips null entries.
									imageStrings.set(0, null);
									mDialog.dismiss();
								}

								public void Cancel() {
									mDialog.dismiss();
								}
							});
							mDialog.show();
							// Returning true consumes the long press so the same touch does not
							// also open the picture source dialog.
							return true;
						}
						return false;
					}
				});
		activity_all_order_sqth_img_2
				.setOnLongClickListener(new View.OnLongClickListener() {
					@SuppressWarnings("static-access")
					public boolean onLongClick(View v) {
						// Slot 2 maps to index 1, so the list must hold at least two entries
						// before deletion is offered.
						if (imageStrings != null && imageStrings.size() > 1
								&& imageStrings.get(1) != null) {
							final MyDialog mDialog = new MyDialog(activity,
									R.style.MyDialog);
							mDialog.setTextTitle(getResString(R.string.dialog_wenxintishi));
							mDialog.setTextContent("确定删除当前上传的图片吗?");
							mDialog.setCanceledOnTouchOutside(false);
							mDialog.setOnResultListener(new MyDialog.OnResultListener() {
								public void Ok() {
									activity_all_order_sqth_img_2
											.setImageBitmap(null);
									imageStrings.set(1, null);
									mDialog.dismiss();
								}

								public void Cancel() {
									mDialog.dismiss();
								}
							});
							mDialog.show();
							return true;
						}
						return false;
					}
				});
		activity_all_order_sqth_img_3
				.setOnLongClickListener(new View.OnLongClickListener() {
					@SuppressWarnings("static-access")
					public boolean onLongClick(View v) {
						if (imageStrings != null && imageStrings.size() > 2
								&& imageStrings.get(2) != null) {
							final MyDialog mDialog = new MyDialog(activity,
									R.style.MyDialog);
							mDialog.setTextTitle(getResString(R.string.dialog_wenxintishi));
							mDialog.setTextContent("确定删除当前上传的图片吗?");
							mDialog.setCanceledOnTouchOutside(false);
							mDialog.setOnResultListener(new MyDialog.OnResultListener() {
								public void Ok() {
									activity_all_order_sqth_img_3
											.setImageBitmap(null);
									imageStrings.set(2, null);
									mDialog.dismiss();
								}

								public void Cancel() {
									mDialog.dismiss();
								}
							});
							mDialog.show();
							return true;
						}
						return false;
					}
				});
		activity_all_order_sqth_img_4
				.setOnLongClickListener(new View.OnLongClickListener() {
					@SuppressWarnings("static-access")
					public boolean onLongClick(View v) {
						if (imageStrings != null && imageStrings.size() > 3
								&& imageStrings.get(3) != null) {
							final MyDialog mDialog = new MyDialog(activity,
									R.style.MyDialog);
							mDialog.setTextTitle(getResString(R.string.dialog_wenxintishi));
							mDialog.setTextContent("确定删除当前上传的图片吗?");
							mDialog.setCanceledOnTouchOutside(false);
							mDialog.setOnResultListener(new MyDialog.OnResultListener() {
								public void Ok() {
									activity_all_order_sqth_img_4
											.setImageBitmap(null);
									imageStrings.set(3, null);
									mDialog.dismiss();
								}

								public void Cancel() {
									mDialog.dismiss();
								}
							});
							mDialog.show();
							return true;
						}
						return false;
					}
				});
		activity_all_order_sqth_img_5
				.setOnLongClickListener(new View.OnLongClickListener() {
					@SuppressWarnings("static-access")
					public boolean onLongClick(View v) {
						// Slot 5 maps to index 4, the last index any upload can fill.
						if (imageStrings != null && imageStrings.size() > 4
								&& imageStrings.get(4) != null) {
							final MyDialog mDialog = new MyDialog(activity,
									R.style.MyDialog);
							mDialog.setTextTitle(getResString(R.string.dialog_wenxintishi));
							mDialog.setTextContent("确定删除当前上传的图片吗?");
							mDialog.setCanceledOnTouchOutside(false);
							mDialog.setOnResultListener(new MyDialog.OnResultListener() {
								public void Ok() {
									activity_all_order_sqth_img_5
											.setImageBitmap(null);
									imageStrings.set(4, null);
									mDialog.dismiss();
								}

								public void Cancel() {
									mDialog.dismiss();
								}
							});
							mDialog.show();
							return true;
						}
						return false;
					}
				});
		activity_all_order_sqth_btn_tj = (Button) findViewById(R.id.activity_all_order_sqth_btn_tj);
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		// The view ids are distinct, so at most one of these independent checks matches per tap.
		if (v.getId() == R.id.webview_title_leftLin) {
			onBackPressed();
		}
		if (v.getId() == R.id.activity_all_order_sqth_btn_tj) {
			getAllOrderThbcMsg();
		}
		// 选择图片
		if (v.getId() == R.id.activity_all_order_sqth_img_1) {
			// The slot number stays set while the picker and crop screens are open, because
			// onActivityResult and uploadFile read it only when the picture comes back.
			which_pos = 1;
			showPhotoDialog();
		}
		if (v.getId() == R.id.activity_all_order_sqth_img_2) {
			which_pos = 2;
			showPhotoDialog();
		}
		if (v.getId() == R.id.activity_all_order_sqth_img_3) {
			which_pos = 3;
			showPhotoDialog();
		}
		if (v.getId() == R.id.activity_all_order_sqth_img_4) {
			which_pos = 4;
			showPhotoDialog();
		}
		if (v.getId() == R.id.activity_all_order_sqth_img_5) {
			which_pos = 5;
			showPhotoDialog();
		}
	}

	// 选择图片来源：相册或拍照
	@SuppressWarnings("static-access")
	public void showPhotoDialog() {
		// Both sources return under request code 2, stored in the shared
		// SelectPictureConstant.REQUEST_CODE, so onActivityResult sends either kind of picture to
		// the crop step.
		final AlertDialogAvatar mDialog = new AlertDialogAvatar(activity,
				R.style.MyDialogForBlack);
		mDialog.setOnResultListener(new AlertDialogAvatar.OnResultListener() {
			public void onGallery() {
				mDialog.dismiss();
				SelectPictureConstant.REQUEST_CODE = 2;
				Intent intent = new Intent(Intent.ACTION_PICK, null);
				intent.setType("image/*");
				activity.startActivityForResult(intent,
						SelectPictureConstant.REQUEST_CODE);
			}

			public void onCamera() {
				mDialog.dismiss();
				Intent openCameraIntent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				SelectPictureConstant.REQUEST_CODE = 2;
				@SuppressWarnings("static-access")
				SharedPreferences sP = getSharedPreferences("temp", 0);
				// The file left by the previous camera use, named under tempName in the "temp"
				// preferences, is deleted before a new name is stored; on first use the stored
				// name is empty.
				ImageTools.deletePhotoAtPathAndName(Environment
						.getExternalStorageDirectory().getAbsolutePath(),
						sP.getString("tempName", ""));
				// Each capture gets a fresh name made of the current millisecond count plus
				// ".PNG".
				String fileName = String.valueOf(System.currentTimeMillis())
						+ ".PNG";
				SharedPreferences.Editor editor = sP.edit();
				editor.putString("tempName", fileName);
				// commit writes synchronously, so the name is stored before the camera starts and
				// case 2 can read it back when the camera returns.
				editor.commit();
				File file = new File(Environment.getExternalStorageDirectory(),
						fileName);
				Uri imageUri = Uri.fromFile(file);
				// With EXTRA_OUTPUT the camera writes the picture into this file rather than
				// returning it in the result.
				openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
				startActivityForResult(openCameraIntent,
						SelectPictureConstant.REQUEST_CODE);
			}

			public void Cancel() {
				mDialog.dismiss();
			}
		});
		mDialog.show();
	}
	
	/**
	 * 获取申请退货信息
	 */
	public void getAllOrderSqthMsg(String order_no, String pigcms_id) {
		// Posts order_no, pigcms_id and the global openid; the progress dialog shown in onStart is
		// hidden in both the success and the failure callback.
		RequestParams reParams = APPRestClient.getRequestParams();
		reParams.addBodyParameter("order_no", order_no);
		reParams.addBodyParameter("pigcms_id", pigcms_id);
		reParams.addBodyParameter("openid", Constant.openid);
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
				ServiceUrlManager.ALL_ORDER_SQTH, reParams,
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
					public void onSuccess(ResponseInfo<String> response) {
						JsonParser jp01 = new JsonParser();
						JsonObject jo01 = jp01.parse(response.result)
								.getAsJsonObject();
						// Code 30001 is checked before entity parsing: err_dom 2 opens
						// MainActivity with err_msg as SHOP_ID, and any other err_dom does nothing
						// further.
						if (jo01.get("err_code").getAsString().equals("30001")) {
							if (jo01.get("err_dom").getAsString().equals("2")) {
								Intent intent = new Intent(activity,
										MainActivity.class);
								intent.putExtra("SHOP_ID", jo01
										.get("err_msg").getAsString());
								startActivity(intent);
							} else if (jo01.get("err_dom").getAsString()
									.equals("1")) {
							}
						} else {
							// Any other code is handed to ResultManager with the label 申请退货; only
							// the first resolved record is kept and rendered.
							ResultManager<AllOrderSqthVo> manager = new ResultManager<AllOrderSqthVo>();
							List<AllOrderSqthVo> rmList = manager
									.resolveEntity(
											AllOrderSqthVo.class,
											response.result,
											"申请退货");
							// A null list leaves the form empty and allOrderSqthVo null, so a
							// later submit tap fetches again.
							if (rmList != null && rmList.get(0) != null) {
								allOrderSqthVo = rmList.get(0);
								initView(allOrderSqthVo);
							}
						}
						hideProgressDialog();
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						hideProgressDialog();
					}
				});
	}
	
	/**
	 * 提交退货申请
	 */
	public void getAllOrderThbcMsg() {
		// Without the fetched record there is no order_no_txt to send, so the tap only restarts
		// the fetch and the user must tap submit again.
		if (allOrderSqthVo == null) {
			getAllOrderSqthMsg(order_no, pigcms_id);
			return;
		}
		RequestParams reParams = APPRestClient.getRequestParams();
		reParams.addBodyParameter("order_no", allOrderSqthVo.getOrder().getOrder_no_txt());
		reParams.addBodyParameter("pigcms_id", pigcms_id);
		// The reason is sent as its displayed name, not as any id from type_arr.
		reParams.addBodyParameter("type",thyyString);
		// The remaining parameters and the request itself are built only when the phone text
		// passes Util.isMobileNumber; otherwise the final else only shows a toast.
		if(Util.isMobileNumber(activity_all_order_sqth_sjhm.getText().toString())){
		reParams.addBodyParameter("phone", activity_all_order_sqth_sjhm.getText().toString());
		reParams.addBodyParameter("content", activity_all_order_sqth_thsm.getText().toString());
		String images = "";
		if (imageStrings.size() > 0) {
			// Example: imageStrings [u1, null, u3] becomes "|u1|u3"; null, empty and literal
			// "null" entries are skipped, so cleared slots leave no gap.
			for (int i = 0; i < imageStrings.size(); i++) {
				if (imageStrings.get(i) != null
						&& imageStrings.get(i).length() > 0
						&& !imageStrings.get(i).equals("null"))
					images += "|" + imageStrings.get(i);
			}
		}
		// Kept entries are never empty, so the joined string is either empty or at least two
		// characters long; the non-empty case goes through Util.remove with the separator and 1,
		// and the empty string is sent unchanged.
		if (images.length() > 1)
			reParams.addBodyParameter("images",
					images = Util.remove(images, "|", 1));
		else
			reParams.addBodyParameter("images", images);
		
		// Quantity and reason are sent as held, which is still null if their spinner never
		// reported a selection.
		reParams.addBodyParameter("number",thslNumber);
		reParams.addBodyParameter("openid", Constant.openid);
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
				ServiceUrlManager.ALL_ORDER_SQTH_TJ, reParams,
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
					public void onSuccess(ResponseInfo<String> response) {
						// A reply without the text err_code is ignored apart from hiding the
						// progress dialog.
						if (response.result.contains("err_code")) {
							JsonParser jp01 = new JsonParser();
							JsonObject jo01 = jp01.parse(response.result)
									.getAsJsonObject();
							if (jo01.has("err_code")) {
								JsonElement jeCode = jo01.get("err_code");
								// On success err_msg is itself an object; its JSON text is parsed
								// again to read return_id and message.
								if (jeCode.getAsString().equals("0")) {
									JsonParser jp02 = new JsonParser();
									JsonObject jo02 = jp02.parse(
											jo01.get("err_msg").toString())
											.getAsJsonObject();
									// Only a reply with return_id opens the return view, calls
									// BRDConstant.allOrderActivityBRD and closes this screen;
									// without it the screen stays open and nothing is shown.
									if (jo02.has("return_id")) {
										Intent orderIntent = new Intent(activity,
												LookReturnActivity.class);
										// RETURN_ID is passed bare; the toast text keeps its
										// quotes (toString() on a JSON string).
										orderIntent.putExtra("RETURN_ID", jo02.get("return_id").getAsString());
										activity.startActivity(orderIntent);
										ToastTools.showShort(jo02.get("message").toString());
										BRDConstant.allOrderActivityBRD(activity);
										finish();
									}
								} else if (jeCode.getAsString().equals("30001")) {
									if (jo01.get("err_dom").getAsString()
											.equals("2")) {
										Intent intent = new Intent(activity,
												MainActivity.class);
										intent.putExtra("SHOP_ID", jo01
												.get("err_msg").getAsString());
										startActivity(intent);
									} else if (jo01.get("err_dom").getAsString()
											.equals("1")) {
									}
								} else {
									// Any other code shows the server's err_msg as a toast and
									// keeps the form as filled.
									ToastTools.showShort(jo01.get("err_msg")
											.toString());
								}
							}
						}
						hideProgressDialog();
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						hideProgressDialog();
					}
				});
		}else{
			// An empty field gets the fill-in prompt; any other text that fails the check gets the
			// correct-number prompt.
			if (activity_all_order_sqth_sjhm.getText().toString().length() == 0) {
				ToastTools.showShort("请填写手机号");
			}else{
				ToastTools.showShort("请填写正确的手机号");
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	protected void initView(AllOrderSqthVo allOrderSqthVo) {
		// Builds both spinner lists from the record, wires their selection listeners and fills the
		// four detail texts; a null record leaves the form untouched.
		if (allOrderSqthVo != null) {
			// 退货数量
			data_list_1 = new ArrayList<String>();
			// Example: pro_num "3" gives the choices "1", "2", "3", while "0" gives an empty list.
			for (int i = 0; i < Integer.parseInt(allOrderSqthVo.getOrder()
					.getPro_num()); i++) {
				data_list_1.add(String.valueOf(i + 1));
			}
			data_list_2 = new ArrayList<String>();
			for (int i = 0; i < allOrderSqthVo.getType_arr().size(); i++) {
				// Each type_arr element is cast to AllOrderSqthTAVo and only its name is kept, in
				// list order, as the spinner order.
				data_list_2.add(((AllOrderSqthTAVo) allOrderSqthVo.getType_arr().get(i)).getName());
			}
			// 数量类型展示
			arr_adapter_1 = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, data_list_1);
			arr_adapter_1
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			activity_all_order_sqth_thsl.setAdapter(arr_adapter_1);
			activity_all_order_sqth_thsl
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> parent,
								View view, int position, long id) {
							// The selection is stored as its label, so the submitted number is the
							// position plus one: position 2 sends "3".
							thslNumber = data_list_1.get(position);
							parent.setVisibility(View.VISIBLE);
						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {
						}
					});
			arr_adapter_2 = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, data_list_2);
			arr_adapter_2
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			activity_all_order_sqth_thyy.setAdapter(arr_adapter_2);
			activity_all_order_sqth_thyy
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> parent,
								View view, int position, long id) {
							thyyString = data_list_2.get(position);
							parent.setVisibility(View.VISIBLE);
						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {
						}
					});
			activity_all_order_sqth_spmc.setText(allOrderSqthVo.getOrder().getName());
			activity_all_order_sqth_spdj.setText(allOrderSqthVo.getOrder().getPro_price());
			activity_all_order_sqth_ddbh.setText(allOrderSqthVo.getOrder().getOrder_no_txt());
			// add_time is parsed as a long and formatted by Util.convert for the trade-time text.
			activity_all_order_sqth_jysj.setText(Util.convert(Long.parseLong(allOrderSqthVo.getOrder().getAdd_time())));
		}
	}

	// 处理拍照、相册选取和裁剪的结果
	@SuppressWarnings("static-access")
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results that are not RESULT_OK are ignored, leaving the slot and imageStrings unchanged.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// 拍照
			case 0:
				// This branch reads a fixed image.PNG from external storage, shrinks it to a fifth
				// per side (2000x1500 becomes 400x300), shows it and saves a copy under a
				// time-based name; it neither uploads nor touches imageStrings.
				Bitmap bitmap = BitmapFactory.decodeFile(Environment
						.getExternalStorageDirectory() + "/image.PNG");
				Bitmap newBitmap = ImageTools.zoomBitmap(bitmap,
						bitmap.getWidth() / 5, bitmap.getHeight() / 5);
				bitmap.recycle();
				// Filling slot N also makes slot N+1 visible; slot 5 has no next slot to reveal.
				if (which_pos == 1) {
					activity_all_order_sqth_img_1.setImageBitmap(newBitmap);
					activity_all_order_sqth_img_2
							.setVisibility(View.VISIBLE);
				}
				if (which_pos == 2) {
					activity_all_order_sqth_img_2.setImageBitmap(newBitmap);
					activity_all_order_sqth_img_3
							.setVisibility(View.VISIBLE);
				}
				if (which_pos == 3) {
					activity_all_order_sqth_img_3.setImageBitmap(newBitmap);
					activity_all_order_sqth_img_4
							.setVisibility(View.VISIBLE);
				}
				if (which_pos == 4) {
					activity_all_order_sqth_img_4.setImageBitmap(newBitmap);
					activity_all_order_sqth_img_5
							.setVisibility(View.VISIBLE);
				}
				if (which_pos == 5) {
					activity_all_order_sqth_img_5.setImageBitmap(newBitmap);
				}
				uploadTag = 1;
				ImageTools.savePhotoToSDCard(newBitmap, Environment
						.getExternalStorageDirectory().getAbsolutePath(),
						String.valueOf(System.currentTimeMillis()));
				break;
			// 从相册选择
			case 1:
				@SuppressWarnings("static-access")
				ContentResolver resolver = getContentResolver();
				// Loads the bitmap behind the gallery Uri and applies the same one-fifth scaling
				// as the branch above; like that branch it only displays the picture.
				Uri originalUri = data.getData(); // 获得图片的uri
				Bitmap photo;
				try {
					photo = MediaStore.Images.Media.getBitmap(resolver,
							originalUri);
					if (photo != null) {
						Bitmap smallBitmap = ImageTools.zoomBitmap(photo,
								photo.getWidth() / 5, photo.getHeight() / 5);
						photo.recycle();
						if (which_pos == 1) {
							activity_all_order_sqth_img_1
									.setImageBitmap(smallBitmap);
							activity_all_order_sqth_img_2
									.setVisibility(View.VISIBLE);
						}
						if (which_pos == 2) {
							activity_all_order_sqth_img_2
									.setImageBitmap(smallBitmap);
							activity_all_order_sqth_img_3
									.setVisibility(View.VISIBLE);
						}
						if (which_pos == 3) {
							activity_all_order_sqth_img_3
									.setImageBitmap(smallBitmap);
							activity_all_order_sqth_img_4
									.setVisibility(View.VISIBLE);
						}
						if (which_pos == 4) {
							activity_all_order_sqth_img_4
									.setImageBitmap(smallBitmap);
							activity_all_order_sqth_img_5
									.setVisibility(View.VISIBLE);
						}
						if (which_pos == 5) {
							activity_all_order_sqth_img_5
									.setImageBitmap(smallBitmap);
						}
						uploadTag = 1;
					}
				} catch (FileNotFoundException e) {
					// Load errors are only printed, leaving the slot as it was.
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				break;
			case 2:
				// A null data Intent or one without a Uri is treated as a camera return and falls
				// back to the file named in preferences; gallery picks carry their Uri in data.
				Uri uri;
				if (data != null && data.getData() != null) {
					uri = data.getData();
				} else {
					@SuppressWarnings("static-access")
					SharedPreferences sP = getSharedPreferences("temp", 0);
					String fileName = sP.getString("tempName", "");
					File file = new File(Environment
							.getExternalStorageDirectory(), fileName);
					uri = Uri.fromFile(file);
				}
				// Both crop dimensions are 330, and the crop result comes back under request code
				// 3.
				int size = 330;
				this.cropImage(uri, size, size, 3);
				break;
			case 3:
				// BitmapFactory.decodeFile returns null when the path does not name a decodable
				// file, which leaves the extras as the only source.
				Uri photoUri = data.getData();
				if (photoUri != null) {
					photo = null;
					photo = BitmapFactory.decodeFile(photoUri.getPath());
				} else {
					photo = null;
				}
				if (photo == null) {
					// Because the crop is started with return-data true, the bitmap is taken from
					// the "data" extra on both branches when it holds one, and that bitmap is what
					// gets saved and uploaded; a decoded file without it is uploaded as it is.
					Bundle extra = data.getExtras();
					if (extra != null && extra.get("data") != null) {
						photo = (Bitmap) extra.get("data");
						ByteArrayOutputStream stream = new ByteArrayOutputStream();
						photo.compress(Bitmap.CompressFormat.PNG, 100, stream);
						// FileUtil.saveBitmap writes the bitmap as tempPic.PNG and the returned
						// File is uploaded for the current which_pos.
						uploadFile(FileUtil.saveBitmap(activity,
								"tempPic.PNG", photo));
					}
				} else {
					Bundle extra = data.getExtras();
					if (extra != null && extra.get("data") != null) {
						photo = (Bitmap) extra.get("data");
						ByteArrayOutputStream stream = new ByteArrayOutputStream();
						photo.compress(Bitmap.CompressFormat.PNG, 100, stream);
						uploadFile(FileUtil.saveBitmap(activity,
								"tempPic.PNG", photo));
					} else {
						uploadFile(FileUtil.saveBitmap(activity,
								"tempPic.PNG", photo));
					}
				}
				// The slot is filled after the upload request is sent, and is set to a null bitmap
				// when neither the file nor the extra produced one.
				if (which_pos == 1) {
					activity_all_order_sqth_img_1.setImageBitmap(photo);
					activity_all_order_sqth_img_2
							.setVisibility(View.VISIBLE);
				}
				if (which_pos == 2) {
					activity_all_order_sqth_img_2.setImageBitmap(photo);
					activity_all_order_sqth_img_3
							.setVisibility(View.VISIBLE);
				}
				if (which_pos == 3) {
					activity_all_order_sqth_img_3.setImageBitmap(photo);
					activity_all_order_sqth_img_4
							.setVisibility(View.VISIBLE);
				}
				if (which_pos == 4) {
					activity_all_order_sqth_img_4.setImageBitmap(photo);
					activity_all_order_sqth_img_5
							.setVisibility(View.VISIBLE);
				}
				if (which_pos == 5) {
					activity_all_order_sqth_img_5.setImageBitmap(photo);
				}
				uploadTag = 1;
				break;
			default:
				break;
			}
		}
	}

	// 裁剪
	@SuppressLint({ "NewApi", "ShowToast" })
	public void cropImage(Uri uri, int outputX, int outputY, int requestCode) {
		// Starts the platform crop action with the given Uri; the crop screen answers in
		// onActivityResult under the given request code.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// Devices whose model string contains HUAWEI get a different aspect pair; all others are
		// asked for a 1:1 crop.
		if (android.os.Build.MODEL.contains("HUAWEI")) {
			intent.putExtra("aspectX", 9998);
			intent.putExtra("aspectY", 9999);
		} else {
			// aspectX , aspectY :宽高的比例
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
		}
		// outputX , outputY : 裁剪图片宽高
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		intent.putExtra("outputFormat", "JPEG");
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, requestCode);
	}

	// 上传图片
	private void uploadFile(File imageFile) {
		// The slot is fixed now because which_pos can change before the reply arrives, and the URL
		// must land at the slot that chose this file: which_pos 3 gives index 2.
		final int slot = which_pos - 1;
		RequestParams reParams = APPRestClient.getRequestParams();
		// The file is sent as the multipart field "file" with content type image/JPEG, together
		// with the global openid.
		reParams.addBodyParameter("file", imageFile, "image/JPEG");
		reParams.addBodyParameter("openid", Constant.openid);
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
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
					public void onSuccess(ResponseInfo<String> response) {
						if (response.result.contains("err_code")) {
							JsonParser jp01 = new JsonParser();
							JsonObject jo01 = jp01.parse(response.result)
									.getAsJsonObject();
							if (jo01.has("err_code")) {
								JsonElement jeCode = jo01.get("err_code");
								if (jeCode.getAsString().equals("0")) {
									if (jo01.has("err_msg")) {
										// err_msg is read through toString and every double quote
										// is stripped, so the JSON string "abc" is stored as abc.
										uploadFinishUrl = jo01.get("err_msg")
												.toString()
												.replace("\"", "");
										// Successful uploads are stored at the index of the slot
										// they were chosen for, padding earlier indexes with null.
										while (imageStrings.size() <= slot)
											imageStrings.add(null);
										imageStrings.set(slot, uploadFinishUrl);
										ToastTools.showShort("上传图片成功");
									}
								} else if (jeCode.getAsString().equals("30001")) {
									if (jo01.get("err_dom").getAsString()
											.equals("2")) {
										Intent intent = new Intent(activity,
												MainActivity.class);
										intent.putExtra("SHOP_ID", jo01
												.get("err_msg").getAsString());
										startActivity(intent);
									} else if (jo01.get("err_dom").getAsString()
											.equals("1")) {
									}
								} else {
									// Any other code only shows err_msg; the slot keeps showing
									// its picture but its index stays empty, so that picture is
									// not submitted and its long press offers no deletion.
									ToastTools.showShort(jo01.get("err_msg")
											.toString());
								}
							}
						}
						hideProgressDialog();
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						hideProgressDialog();
					}
				});
	}
}
