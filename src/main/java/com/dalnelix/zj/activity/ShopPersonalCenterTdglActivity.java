/*
 * Lets the user view and edit a store's team settings: team name, two member labels, store name,
 * store description and a logo picture. initData loads the record for the store id passed in the
 * starting Intent, and initView fills the fields from it. The save button posts to the same
 * endpoint with action "edit", sending only the fields that differ from the loaded record. A new
 * logo goes through pick or camera, then crop, then an upload whose returned URL is kept in
 * uploadFinishUrl and sent with action "upload" on the next save. Every request carries
 * Constant.openid, and a 30001 reply either opens MainActivity or repeats the call with the store
 * id taken from err_msg.
 */
package com.dalnelix.zj.activity;

import android.app.Activity;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.SelectPictureConstant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.ShopPersonalCenterTdglVo;
import com.dalnelix.zj.utils.FileUtil;
import com.dalnelix.zj.utils.ImageTools;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.alert.AlertDialogAvatar;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public class ShopPersonalCenterTdglActivity extends BABaseActivity implements View.OnClickListener {

	private View webview_title_topView;
	private LinearLayout webview_title_leftLin;
	private TextView webview_title_text;
	private ImageView activity_shop_personal_center_img_avatar;
	private EditText activity_shop_personal_center_edit_tdmc;
	private EditText activity_shop_personal_center_edit_zscy;
	private EditText activity_shop_personal_center_edit_ejcy;
	private EditText activity_shop_personal_center_edit_wdmc;
	private EditText activity_shop_personal_center_edit_dpms;
	private Button activity_shop_personal_center_btn_bcxg;


	/**
	 * Store id taken from the starting Intent and sent as store_id by the requests below, except
	 * when a 30001 retry substitutes the id returned by the server.
	 */
	private String shopId;
	/**
	 * Record from the last successful load. updateSecond compares the edit fields against it and
	 * returns at once while it is still null.
	 */
	private ShopPersonalCenterTdglVo shopPersonalCenterTdglVo;
	/**
	 * Becomes 1 once a new picture is shown in the avatar, so that a save also sends the logo
	 * request. Nothing in this class sets it back to 0.
	 */
	private int uploadTag = 0;
	
	/**
	 * URL returned by a successful upload, with its quotes stripped. It stays empty until an
	 * upload succeeds, and it is the logo value that uploadFirst sends.
	 */
	private String uploadFinishUrl = "";


	@Override
	protected int getContentLayout() {
		return R.layout.activity_shop_personal_center_tdgl;
	}

	@Override
	protected void initGui() {
		webview_title_topView = findViewById(R.id.webview_title_topView);
		setTransparent(webview_title_topView);
		webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
		webview_title_text = (TextView) findViewById(R.id.webview_title_text);
		activity_shop_personal_center_img_avatar = (ImageView) findViewById(R.id.activity_shop_personal_center_img_avatar);
		activity_shop_personal_center_edit_tdmc = (EditText) findViewById(R.id.activity_shop_personal_center_edit_tdmc);
		activity_shop_personal_center_edit_zscy = (EditText) findViewById(R.id.activity_shop_personal_center_edit_zscy);
		activity_shop_personal_center_edit_ejcy = (EditText) findViewById(R.id.activity_shop_personal_center_edit_ejcy);
		activity_shop_personal_center_edit_wdmc = (EditText) findViewById(R.id.activity_shop_personal_center_edit_wdmc);
		activity_shop_personal_center_edit_dpms = (EditText) findViewById(R.id.activity_shop_personal_center_edit_dpms);
		activity_shop_personal_center_btn_bcxg = (Button) findViewById(R.id.activity_shop_personal_center_btn_bcxg);
	}

	@Override
	protected void initData() {

		webview_title_text.setText(getResString(R.string.shop_details_tdgl));
		// The load starts at once with this id. With no such extra the id is null, and it is sent
		// that way.
		shopId = getIntent().getStringExtra("STORE_ID_TGCK");
		getHyzxTdglBcxg(shopId);
	}

	@Override
	protected void initAction() {
		// Back, save and avatar clicks all go to onClick below.
		webview_title_leftLin.setOnClickListener(this);
		activity_shop_personal_center_btn_bcxg.setOnClickListener(this);
		activity_shop_personal_center_img_avatar.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The checks are independent, but a view has one id, so at most one branch runs per click.
		if (v.getId() == R.id.webview_title_leftLin) {
			onBackPressed();
		}
		if (v.getId() == R.id.activity_shop_personal_center_btn_bcxg) {
			getHyzxTdglBcxg(shopId, "edit");
		}
		if (v.getId() == R.id.activity_shop_personal_center_img_avatar) {
			showPhotoDialog();
		}
		
	}

	/**
	 * Both choices use request code 2, so a gallery pick and a camera shot reach the same
	 * onActivityResult branch, which then starts the crop.
	 */
	public void showPhotoDialog() {
		final AlertDialogAvatar mDialog = new AlertDialogAvatar(this.activity,
				R.style.MyDialogForBlack);
		mDialog.setOnResultListener(new AlertDialogAvatar.OnResultListener() {

			public void onGallery() {
				mDialog.dismiss();
				SelectPictureConstant.REQUEST_CODE = 2;
				Intent intent = new Intent(Intent.ACTION_PICK);
				intent.setType("image/*");
				activity.startActivityForResult(intent, SelectPictureConstant.REQUEST_CODE);

			}

			public void onCamera() {
				mDialog.dismiss();
				Intent openCameraIntent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				SelectPictureConstant.REQUEST_CODE = 2;
				// The camera writes to a file named in these preferences. The previous file is
				// deleted first, and the new name is committed before the camera opens so that
				// case 2 can rebuild the same path when the camera returns no Uri. The name is the
				// current time in milliseconds plus ".PNG"; a clock value of 1234 gives 1234.PNG.
				SharedPreferences share = getSharedPreferences("temp", MODE_PRIVATE);
				ImageTools.deletePhotoAtPathAndName(Environment
						.getExternalStorageDirectory().getAbsolutePath(),share.getString("tempName", ""));
				String fileName = System.currentTimeMillis()+".PNG";
				SharedPreferences.Editor editor = share.edit();
				editor.putString("tempName", fileName);
				editor.commit();
				File file = new File(Environment.getExternalStorageDirectory(),fileName);
				Uri tempUri = Uri.fromFile(file);
				openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);

				startActivityForResult(openCameraIntent, SelectPictureConstant.REQUEST_CODE);

			}

			public void Cancel() {
				mDialog.dismiss();
			}
		});
		mDialog.show();
	}

	/**
	 * Loads the current settings by posting store_id and openid; on success the first parsed
	 * entity goes to initView.
	 */
	public void getHyzxTdglBcxg(final String shopId) {
		RequestParams reParams = APPRestClient.getRequestParams();
		reParams.addBodyParameter("store_id", shopId);
		reParams.addBodyParameter("openid", Constant.openid);
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
				ServiceUrlManager.SHOP_PERSONAL_CENTER_TDGL, reParams,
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
					public void onSuccess(ResponseInfo<String> responseInfo) {
						JsonObject jsonObject = new JsonParser().parse(
								responseInfo.result).getAsJsonObject();
						// Code 30001 with err_dom "2" opens MainActivity with err_msg as SHOP_ID.
						// With err_dom "1" the load is repeated, using err_msg as the store id.
						// Any other err_dom value ends without action.
						if (jsonObject.get("err_code").getAsString().equals("30001")) {
							if(jsonObject.get("err_dom").getAsString().equals("2")){
								Intent intent = new Intent(activity, MainActivity.class);
								intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
								startActivity(intent);
							}else if(jsonObject.get("err_dom").getAsString().equals("1")){
								// 重新提交
								getHyzxTdglBcxg(jsonObject.get("err_msg").getAsString());
							}
						}else {
							// Any other err_code is parsed as a list of entities, and a null list
							// leaves the form empty.
							ResultManager<ShopPersonalCenterTdglVo> manager = new ResultManager<ShopPersonalCenterTdglVo>();
							List<ShopPersonalCenterTdglVo> shopPersonalCenterTdglVos = manager
									.resolveEntity(ShopPersonalCenterTdglVo.class,
											responseInfo.result,"团队管理");
							if (shopPersonalCenterTdglVos != null) {
								shopPersonalCenterTdglVo = shopPersonalCenterTdglVos.get(0);
								initView(shopPersonalCenterTdglVo);
							}
						}
						// Runs after every branch, including after a retry has been started; the
						// retry's own onStart shows the dialog again.
						hideProgressDialog();
					}

					@Override
					public void onFailure(HttpException error, String message) {
						hideProgressDialog();
					}
				});
	}


	/**
	 * Save entry point. When a new picture was chosen, the logo request is sent and the field
	 * update is sent right after it, without waiting for the first reply.
	 */
	public void getHyzxTdglBcxg(String shopId, String action) {
		if(uploadTag == 1){
			uploadFirst(shopId);
			updateSecond(shopId, action);
		}else{
			updateSecond(shopId, action);
		}
	}
	
	/**
	 * Builds the update so that each text field is added only when it differs from the loaded
	 * record; an unchanged form posts just store_id, action and openid. Example: editing only the
	 * store name sends store_name as the only field.
	 */
	private void updateSecond(final String shopId, final String action) {
		if (shopPersonalCenterTdglVo == null) {
			return;
		}
		RequestParams reParams = APPRestClient.getRequestParams();
		reParams.addBodyParameter("store_id", shopId);
		reParams.addBodyParameter("action", action);
		// Edit text change check
		if(!activity_shop_personal_center_edit_tdmc.getText().toString().equals(shopPersonalCenterTdglVo.getDrp_team().getName()))
			reParams.addBodyParameter("team_name", activity_shop_personal_center_edit_tdmc.getText().toString());
		// With no label array loaded, both labels are always sent. Otherwise index 0 backs the
		// first label field and index 1 the second.
		if(shopPersonalCenterTdglVo.getTeam_member_label_arr() == null || !activity_shop_personal_center_edit_zscy.getText().toString().equals(shopPersonalCenterTdglVo.getTeam_member_label_arr().get(0)))
			reParams.addBodyParameter("member_label_1", activity_shop_personal_center_edit_zscy.getText().toString());
		if(shopPersonalCenterTdglVo.getTeam_member_label_arr() == null || !activity_shop_personal_center_edit_ejcy.getText().toString().equals(shopPersonalCenterTdglVo.getTeam_member_label_arr().get(1)))
			reParams.addBodyParameter("member_label_2", activity_shop_personal_center_edit_ejcy.getText().toString());
		if(!activity_shop_personal_center_edit_dpms.getText().toString().equals(shopPersonalCenterTdglVo.getStore().getIntro()))
			reParams.addBodyParameter("intro", activity_shop_personal_center_edit_dpms.getText().toString());
		if(!activity_shop_personal_center_edit_wdmc.getText().toString().equals(shopPersonalCenterTdglVo.getStore().getName()))
			reParams.addBodyParameter("store_name", activity_shop_personal_center_edit_wdmc.getText().toString());
		reParams.addBodyParameter("openid", Constant.openid);
		new APPRestClient().getHttpClient().send(
				HttpRequest.HttpMethod.POST,
				ServiceUrlManager.SHOP_PERSONAL_CENTER_TDGL, reParams,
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
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// A reply without the text err_code skips every check and closes the
						// screen.
						if(responseInfo.result.contains("err_code")){
							JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
							if (jsonObject.has("err_code")) {
								JsonElement errorCodeJsonElement = jsonObject.get("err_code");
								// err_code "0" falls through to closing the screen.
								if (!errorCodeJsonElement.getAsString().equals("0")) {
									if (errorCodeJsonElement.getAsString().equals("30001")) {
										if(jsonObject.get("err_dom").getAsString().equals("2")){
											Intent intent = new Intent(activity, MainActivity.class);
											intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
											startActivity(intent);
										}else if(jsonObject.get("err_dom").getAsString().equals("1")){
											// 重新提交
											updateSecond(jsonObject.get("err_msg").getAsString(), action);
										}
									} else {
										// For error codes other than 30001, the message is shown
										// and the method returns before finish, so the user's
										// edits stay on screen.
										if (jsonObject.has("err_msg")) {
											ToastTools.showShort(jsonObject.get("err_msg").getAsString());
										}
										hideProgressDialog();
										return;
									}
								}

							}

							if (jsonObject.has("err_msg")) {
							}						
						}
						hideProgressDialog();
						// The screen closes after any parsed response, including a 30001 that
						// opened MainActivity or resent the update. Another error code, or
						// onFailure, keeps it open.
						finish();
					}

					@Override
					public void onFailure(HttpException error, String message) {
						hideProgressDialog();
					}
				});
	}
	
	/**
	 * Sends the uploaded logo URL with action "upload". Unlike updateSecond, it never closes the
	 * screen and shows no message for other error codes.
	 */
	private void uploadFirst(String shopId) {
		RequestParams reParams = APPRestClient.getRequestParams();
		reParams.addBodyParameter("store_id", shopId);
		reParams.addBodyParameter("action", "upload");
		reParams.addBodyParameter("logo", uploadFinishUrl);
		reParams.addBodyParameter("openid", Constant.openid);
		new APPRestClient().getHttpClient().send( HttpRequest.HttpMethod.POST,
				ServiceUrlManager.SHOP_PERSONAL_CENTER_TDGL, reParams,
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
					public void onSuccess(ResponseInfo<String> responseInfo) {
						if(responseInfo.result.contains("err_code")){
							JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
							if (jsonObject.has("err_code")) {
								JsonElement errorCodeJsonElement = jsonObject.get("err_code");
								if (!errorCodeJsonElement.getAsString().equals("0")) {
									// Same 30001 handling as the load, retrying with the returned
									// store id when err_dom is "1".
									if (errorCodeJsonElement.getAsString().equals("30001")) {
										if(jsonObject.get("err_dom").getAsString().equals("2")){
											Intent intent = new Intent(activity, MainActivity.class);
											intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
											startActivity(intent);
										}else if(jsonObject.get("err_dom").getAsString().equals("1")){
											// 重新提交
											uploadFirst(jsonObject.get("err_msg").getAsString());
										}
									}
								}

							}

							if (jsonObject.has("err_msg")) {
							}						
						}
						hideProgressDialog();
					}

					@Override
					public void onFailure(HttpException error, String message) {
						hideProgressDialog();
					}
				});
	}

	/**
	 * Fills the form from the loaded record, removing double quotes from the logo URL before the
	 * image loader shows it. The two label fields keep their text when the record has no label
	 * array.
	 */
	protected void initView(ShopPersonalCenterTdglVo vo) {
		if(vo != null) {
			// 图片加载
			ImageLoader.getInstance().displayImage(vo.getDrp_team().getLogo().replace("\"", ""), activity_shop_personal_center_img_avatar);
			activity_shop_personal_center_edit_tdmc.setText(vo.getDrp_team().getName());
			activity_shop_personal_center_edit_wdmc.setText(vo.getStore().getName());
			activity_shop_personal_center_edit_dpms.setText(vo.getStore().getIntro());
			if(vo.getTeam_member_label_arr() != null) {
				activity_shop_personal_center_edit_zscy.setText(vo.getTeam_member_label_arr().get(0));
				activity_shop_personal_center_edit_ejcy.setText(vo.getTeam_member_label_arr().get(1));
			}
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored. This class requests only codes 2 and 3: code 2
		// comes from the photo dialog and code 3 from cropImage.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 0:
				// Case 0 reads a fixed image.PNG from external storage and scales it to a fifth of
				// each side, so 1000x800 becomes 200x160. It then saves the smaller bitmap under a
				// millisecond-time name.
				Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/image.PNG");
				Bitmap newBitmap = ImageTools.zoomBitmap(bitmap, bitmap.getWidth() / 5, bitmap.getHeight() / 5);
				bitmap.recycle();

				activity_shop_personal_center_img_avatar.setImageBitmap(newBitmap);
				uploadTag = 1;
				ImageTools.savePhotoToSDCard(newBitmap, Environment.getExternalStorageDirectory().getAbsolutePath(), String.valueOf(System.currentTimeMillis()));
				break;
			case 1:
				// Case 1 loads the picked image through the content resolver and shrinks it by the
				// same factor of five. An unreadable Uri is only logged and leaves uploadTag
				// unchanged.
				ContentResolver resolver = getContentResolver();
				Uri originalUri = data.getData(); // 获得图片的uri 

				try {
					Bitmap photo = MediaStore.Images.Media.getBitmap(resolver, originalUri);

					if(photo!=null){
						Bitmap smallBitmap = ImageTools.zoomBitmap(photo, photo.getWidth() / 5, photo.getHeight() / 5);
						photo.recycle();
						activity_shop_personal_center_img_avatar.setImageBitmap(smallBitmap);
						uploadTag = 1;
					}

				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}


				break;

			case 2:
				Uri uri;
				// A gallery pick returns its Uri in data. A camera shot written to EXTRA_OUTPUT
				// may return none, so the file name stored by onCamera is used to rebuild the
				// path.
				if (data != null && data.getData() != null) {
					uri = data.getData();
				} else {
					SharedPreferences share = getSharedPreferences("temp", MODE_PRIVATE);
					String fileName = share.getString("tempName", "");
					File file = new File(Environment.getExternalStorageDirectory(),fileName);
					uri = Uri.fromFile(file);
				}

				// Crops to 330x330 and sends the result back as request code 3.
				cropImage(uri, 330, 330, 3);// 裁剪图片


				break;
			// With "return-data" set in cropImage, the cropped bitmap is read from the "data"
			// extra, which replaces any bitmap decoded from the Uri; a crop app that answers with
			// the file's Uri alone has its picture uploaded too, saved as tempPic.PNG.
			case 3:
				Bitmap photo = null;
				Uri photoUri = data.getData();
				if (photoUri != null) {
					photo = BitmapFactory.decodeFile(photoUri.getPath());
				}
				if (photo == null) {
					Bundle extra = data.getExtras();
					if (extra != null) {
						photo = (Bitmap) extra.get("data");
						ByteArrayOutputStream stream = new ByteArrayOutputStream();
						photo.compress(Bitmap.CompressFormat.PNG, 100, stream);
						uploadFile(FileUtil.saveBitmap(activity, "tempPic.PNG",photo));
					}
				} else {
					Bundle extra = data.getExtras();
					if (extra != null && extra.get("data") != null) {
						photo = (Bitmap) extra.get("data");
						ByteArrayOutputStream stream = new ByteArrayOutputStream();
						photo.compress(Bitmap.CompressFormat.PNG, 100, stream);
					}
					uploadFile(FileUtil.saveBitmap(activity, "tempPic.PNG",photo));
				}
				// The cropped bitmap is shown and uploadTag is set right away, while the upload
				// started above finishes in the background.
				activity_shop_personal_center_img_avatar.setImageBitmap(photo);
				uploadTag = 1;
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * Posts the image file with openid to the upload endpoint. On err_code "0", the err_msg value
	 * becomes uploadFinishUrl, which a later save sends through uploadFirst.
	 */
	private void uploadFile(File imageFile) {
		RequestParams reParams = APPRestClient.getRequestParams();
		reParams.addBodyParameter("file", imageFile, "image/JPEG");
		reParams.addBodyParameter("openid", Constant.openid);
		new APPRestClient().getHttpClient().send( HttpRequest.HttpMethod.POST,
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
		        public void onSuccess(ResponseInfo<String> responseInfo) {
		            if (responseInfo.result
		                    .contains("err_code")) {
		                JsonObject jsonObject = new JsonParser()
		                        .parse(responseInfo.result).getAsJsonObject();
		                if (jsonObject.has("err_code")) {
		                    JsonElement errorCodeJsonElement = jsonObject
		                            .get("err_code");
		                    if (errorCodeJsonElement.getAsString().equals("0")) {
		                        if (jsonObject.has("err_msg")) {
		                            // toString keeps the JSON quotes around the string value, so
		                            // they are removed here; this differs from getAsString, which
		                            // is used elsewhere.
		                            uploadFinishUrl = jsonObject.get("err_msg").toString().replace("\"", "");
		                            ToastTools.showShort("上传图片成功");
		                        }
		                    } else if (errorCodeJsonElement
		                            .getAsString().equals("30001")) {
		                    	// Here err_dom "1" leads to no action, unlike the other requests,
		                    	// which retry.
		                    	if(jsonObject.get("err_dom").getAsString().equals("2")){
		                    		Intent intent = new Intent(activity, MainActivity.class);
		                    		intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
		                    		startActivity(intent);
		                    	}else if(jsonObject.get("err_dom").getAsString().equals("1")){
		                    	}
		                    } else {
		                        // Any other code shows err_msg, and the stored URL keeps its
		                        // previous value.
		                        ToastTools.showShort(jsonObject.get("err_msg")
		                                .toString());
		                    }
		                }
		            }
		            hideProgressDialog();
		        }
		
		        @Override
		        public void onFailure(HttpException error, String message) {
		            hideProgressDialog();
		        }
		});
	}
	/**
	 * Asks a crop activity for a crop of outputX by outputY in JPEG format. The bitmap comes back
	 * inline through return-data, and the result is delivered under requestCode.
	 */
	public void cropImage(Uri uri, int outputX, int outputY, int requestCode) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// Models whose name contains HUAWEI get the 9998:9999 aspect pair instead of 1:1.
		if(Build.MODEL.contains("HUAWEI")){
			intent.putExtra("aspectX", 9998);
			intent.putExtra("aspectY", 9999);
		}else{
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
		}
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		intent.putExtra("outputFormat", "JPEG");
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, requestCode);
	}
}
