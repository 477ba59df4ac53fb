/*
 * Shows every product of one order for reviewing. Products already reviewed get a read-only row
 * with date, text and up to five attachment pictures, which open in a viewer when tapped. Products
 * still open get a form with a rating, up to four tags, text and five picture slots. initData
 * sends the order id through getAllOrderPLMsg, and jxMyJson turns the reply into rows. Tapping a
 * slot stores the row and slot in whitchImage and which_pos, then runs permission, picker or
 * camera, crop (onActivityResult) and uploadFile, which keeps the returned id in map. Submitting
 * sends that row's ids with the shared score, and success recreates the activity.
 */
package com.dalnelix.zj.activity;

import android.Manifest;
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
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
import com.dalnelix.zj.entity.AllOrderPlCommentVo;
import com.dalnelix.zj.entity.AllOrderPlOPLVo;
import com.dalnelix.zj.entity.UserAddressVo;
import com.dalnelix.zj.utils.FileUtil;
import com.dalnelix.zj.utils.ImageTools;
import com.dalnelix.zj.utils.Logs;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.Util;
import com.dalnelix.zj.utils.alert.AlertDialogAvatar;
import com.dalnelix.zj.utils.alert.MyDialog;
import com.dalnelix.zj.utils.alert.ShowImageDialog;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//所有订单——评论界面
public class AllOrderPlActivity extends BABaseActivity implements View.OnClickListener,View.OnLongClickListener{
	private View webview_title_topView;
	private LinearLayout webview_title_leftLin;
	private TextView webview_title_text;
	private View  view;
	private LinearLayout activity_all_order_ly_all;
	private String order_id;
	private ImageView adapter_all_order_pl_img_1;//未评论时提交评价所用的图片初始化
	private ImageView adapter_all_order_pl_img_2;//未评论时提交评价所用的图片初始化
	private ImageView adapter_all_order_pl_img_3;//未评论时提交评价所用的图片初始化
	private ImageView adapter_all_order_pl_img_4;//未评论时提交评价所用的图片初始化
	private ImageView adapter_all_order_pl_img_5;//未评论时提交评价所用的图片初始化
	private ImageView adapter_all_order_ypl_img_1;//已评论时图片初始化
	private ImageView adapter_all_order_ypl_img_2;//已评论时图片初始化
	private ImageView adapter_all_order_ypl_img_3;//已评论时图片初始化
	private ImageView adapter_all_order_ypl_img_4;//已评论时图片初始化
	private ImageView adapter_all_order_ypl_img_5;//已评论时图片初始化
	private TextView adapter_all_order_ypl_tv_img;
	private String commentText;
	private String tagId1;
	private String tagId2;
	private String tagId3;
	private String tagId4;
	private String score;
	private List<AllOrderPlCommentVo> allOrderPlCommentVos;
	//已上传图片的地址
	List<String> list = new ArrayList<String>();
	/**
	 * The key is the row's position in imageViews. The value holds upload ids at slot positions 0
	 * to 4, with null for slots never filled or removed. uploadFile writes entries and the
	 * long-press dialog clears them.
	 */
	private HashMap<Integer, List<String>> map;//map来存储各个商品已上传的图片
	private int uploadTag;//用来保存上传状态  0代表未上传  1代表上传状态
	/**
	 * Holds the id from the most recent successful upload. Only the copy stored in map is sent
	 * with a review.
	 */
	private String uploadFinishUrl;
	/**
	 * Holds one list of five attachment views per reviewed row, in the order the rows were built.
	 */
	private List<List<ImageView>> imageViewsYpl;
	/**
	 * Holds the index into imageViews, and so the map key, of the row the current picture or
	 * submission belongs to. It is set on slot tap, long press and submit. It counts only open
	 * rows. For a reviewed, open, open order the two open rows are 0 and 1, though their array
	 * positions are 1 and 2.
	 */
	private int whitchImage = 0;
	/**
	 * Holds the slot from 0 to 4 within the row. uploadFile copies it before its request starts.
	 */
	private int which_pos=0;//用来判断是第几个图片
	/**
	 * Holds one list of five slot views per open row, appended by initViewWpl in build order.
	 */
	private List<List<ImageView>> imageViews = new ArrayList<>();
	public AllOrderPlActivity() {
		tagId1="";
		tagId2="";
		tagId3="";
		tagId4="";
		// The default of "5" matches the value the first rating button sets, so a review sent
		// without changing the rating carries 5.
		score="5";
		allOrderPlCommentVos=new ArrayList<AllOrderPlCommentVo>();
		imageViewsYpl=new ArrayList<>();
		uploadTag=0;
		uploadFinishUrl="";
		map=new HashMap<Integer, List<String>>();
	}
	
	@Override
	protected int getContentLayout() {
		return R.layout.activity_all_order_pl;
	}

	@Override
	protected void initGui() {
		this.webview_title_topView=this.findViewById(R.id.webview_title_topView);
		setTransparent(webview_title_topView);
		this.webview_title_leftLin = (LinearLayout) this.findViewById(R.id.webview_title_leftLin);
		this.webview_title_text = (TextView) this.findViewById(R.id.webview_title_text);
		this.activity_all_order_ly_all = (LinearLayout) this.findViewById(R.id.activity_all_order_ly_all);
	}

	@Override
	protected void initData() {
		//初始化标题栏
		this.webview_title_text.setText(this.getResString(R.string.order_details_PL));
		//获取传入进来的订单id
		order_id=getIntent().getStringExtra("ORDER_ID");
		//并获取此订单各个购物的评论信息
		getAllOrderPLMsg(order_id);
	}

	@Override
	protected void initAction() {
		this.webview_title_leftLin.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		//退出当前界面
		if(v.getId()==R.id.webview_title_leftLin){
			onBackPressed();
		}
		
		// Tags are compared with ==, so the match is on the tag object itself. Each slot's tag is
		// a string built at runtime, so only the tapped view matches. The row and slot are saved
		// before the permission request because the picture comes back later through
		// onActivityResult.
		for (int i = 0; i < imageViews.size(); i++) {
			for (int j = 0; j < imageViews.get(i).size(); j++) {
				if (v.getTag()==imageViews.get(i).get(j).getTag()) {
					this.whitchImage=i;
					this.which_pos=j;
					requestPermission(new String[] { Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE });	
				}
			}
		}
		///查看原图
		for (int i = 0; i < imageViewsYpl.size(); i++) {
			for (int j = 0; j < imageViewsYpl.get(i).size(); j++) {
				// The outer index of imageViewsYpl matches allOrderPlCommentVos because
				// initViewYpl and jxMyJson append to both once per rated product, in the same
				// order. The dialog receives the full attachment list and the slot index j.
				if (v.getTag()==imageViewsYpl.get(i).get(j).getTag()) {
					// The viewer starts at the tapped slot j. Both of its listener callbacks only
					// dismiss it.
					final ShowImageDialog mDialog = new ShowImageDialog(AllOrderPlActivity.this,R.style.MyDialogForBlack,allOrderPlCommentVos.get(i).getAttachment_list(),j);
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
					mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);// 设置窗口弹出动画
					mDialog.show();								
				}
			}
		}
		
	}
	@Override
	public boolean onLongClick(View v) {
		// Finds the pressed slot the same way onClick does. Removal is offered only when map
		// already holds a non-empty id at that row and slot, so a picture whose upload has not
		// succeeded gets no dialog.
		if (imageViews!=null&&imageViews.size()>0) {
			for (int i = 0; i < imageViews.size(); i++) {
				if (imageViews.get(i)!=null&&imageViews.get(i).size()>0) {
					for (int j = 0; j < imageViews.get(i).size(); j++) {
						if (v.getTag()==imageViews.get(i).get(j).getTag()) {
							this.whitchImage=i;
							this.which_pos=j;
							if (map.get(whitchImage)!=null&&map.get(whitchImage).size()>0&&map.get(whitchImage).size()>which_pos&&map.get(whitchImage).get(which_pos)!=null&&map.get(whitchImage).get(which_pos).length()>0) {
								final MyDialog mDialog = new MyDialog(activity,R.style.MyDialog);
								mDialog.setTextTitle(getResString(R.string.dialog_wenxintishi));
								mDialog.setTextContent("确定删除当前上传的图片吗?");
								mDialog.setCanceledOnTouchOutside(false);
								mDialog.setOnResultListener(new MyDialog.OnResultListener() {							
									@Override
									public void Ok() {
										// The map entry is set to null rather than removed, which
										// keeps later slots at their positions. getAllOrderPlMsg
										// skips null entries, so the picture is left out of the
										// submission. The slot after it stays visible.
										imageViews.get(whitchImage).get(which_pos).setImageBitmap(null);
										map.get(whitchImage).set(which_pos, null);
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
					}
				}
			}
		}
		
		// Returning true consumes the long press, so the same press does not also reach
		// onClick, which starts the permission and picture flow for the slot.
		return true;
	}
	
	@Override
	protected void permissionSuccess() {
		// This is the base class hook that follows requestPermission in onClick. whitchImage and
		// which_pos already name the target slot when it runs.
		super.permissionSuccess();
		showPhotoDialog();// 弹出选择图片对话框， 拍照或者相册获取
		
	}
	//弹出选择图片对话框， 拍照或者相册获取
	public void showPhotoDialog() {
		// Both choices set SelectPictureConstant.REQUEST_CODE to 2, so either result arrives in
		// case 2 of onActivityResult and goes on to cropping.
		final AlertDialogAvatar mDialog = new AlertDialogAvatar(activity,R.style.MyDialogForBlack);
		mDialog.setOnResultListener(new AlertDialogAvatar.OnResultListener() {

			@Override
			public void onGallery() {
				mDialog.dismiss();
				SelectPictureConstant.REQUEST_CODE = 2;
				Intent intent = new Intent(Intent.ACTION_PICK);// 方法二--从相册
				intent.setType("image/*");
				activity.startActivityForResult(intent,SelectPictureConstant.REQUEST_CODE);
			}

			@Override
			public void onCamera() {
				mDialog.dismiss();
				Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 方法一--从拍照获取图片
				SelectPictureConstant.REQUEST_CODE = 2;
				// 把文件地址转换成Uri格式
				SharedPreferences sp = getSharedPreferences("temp",MODE_PRIVATE);
				// The previous capture file named under tempName is deleted before a new name is
				// made, so this flow leaves at most one such file behind.
				String tempPath = Environment.getExternalStorageDirectory().getAbsolutePath();
				ImageTools.deletePhotoAtPathAndName(tempPath,sp.getString("tempName", ""));
				String fileName = System.currentTimeMillis() + ".PNG";
				SharedPreferences.Editor editor = sp.edit();
				editor.putString("tempName", fileName);
				// commit writes the name synchronously, so it is stored before the camera starts
				// and case 2 can read it back.
				editor.commit();
				File file = new File(Environment.getExternalStorageDirectory(), fileName);
				Uri uri = Uri.fromFile(file);
				// 设置系统相机拍摄照片完成后图片文件的存放地址
				openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				startActivityForResult(openCameraIntent,SelectPictureConstant.REQUEST_CODE);
			}

			@Override
			public void Cancel() {
				mDialog.dismiss();
			}
		});
		mDialog.show();
	}
	

	//获取此订单各个购物的评论信息
	public void getAllOrderPLMsg(String orderId){
		// The progress dialog shown in onStart is hidden on both success and failure. A failed
		// request leaves the list empty and shows no message.
		RequestParams reParams = APPRestClient.getRequestParams();
		reParams.addBodyParameter("order_id", orderId);
		APPRestClient appClient = new APPRestClient();
		appClient.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ALL_ORDER_PL, reParams, new RequestCallBack<String>() {
			@Override
			public void onStart() {
				showProgressDialog();
			}
			@Override
			public void onLoading(long total, long current, boolean isUploading) {
			}
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				jxMyJson(responseInfo);
				hideProgressDialog();
			}
			@Override
			public void onFailure(HttpException exception, String message) {
				hideProgressDialog();
			}
		});
	}
	protected void jxMyJson(ResponseInfo<String> responseInfo) {
		Gson gson=new Gson();
		// Only bodies that contain err_code are parsed. The first check uses toString, which
		// matches the bare JSON number 0. The 30001 branch uses getAsString, which accepts a
		// number or a string.
		if (responseInfo.result.contains("err_code")) {
			JsonObject jsonObject= new JsonParser().parse(responseInfo.result).getAsJsonObject();
			if (jsonObject.has("err_code")&&jsonObject.get("err_code").toString().equals("0")) {
				if (jsonObject.has("err_msg")) {
					try {
						// err_msg is parsed again from its JSON text and must be an object holding
						// order_product_list. A JsonSyntaxException raised anywhere in this block
						// is only logged.
						JsonObject jsonObjectList= new JsonParser().parse(jsonObject.get("err_msg").toString()).getAsJsonObject();
						if (jsonObjectList.has("order_product_list")) {
							JsonElement resultJsonElement = jsonObjectList.get("order_product_list");
							if (resultJsonElement.isJsonArray()) {
								JsonArray jsonArray = (JsonArray) new JsonParser().parse(resultJsonElement.toString()).getAsJsonArray();
								//将解析到的每条数据解析为Object，加入各个list中
								for (int i = 0; i < jsonArray.size(); i++) {
									JsonObject jsonObjectThis=new JsonParser().parse(jsonArray.get(i).toString()).getAsJsonObject();
									//解析出是否显示“去评价”
									if (jsonObjectThis.has("is_comment")) {
										String is_comment=jsonObjectThis.get("is_comment").toString().replace("\"", "");
										if (is_comment.equals("1")) {
											//返回的是评论信息
											if (jsonObjectThis.has("comment")) {
												JsonElement jsonElementThis=jsonObjectThis.get("comment");
												AllOrderPlCommentVo allOrderPlCommentVo=gson.fromJson(jsonElementThis, AllOrderPlCommentVo.class);
												// The row gets the array index i as its position in
												// activity_all_order_ly_all, capped at the current
												// child count when earlier elements produced no row.
												initViewYpl(view, jsonObjectThis.get("image").toString().replace("\"", ""), i,allOrderPlCommentVo);
												allOrderPlCommentVos.add(allOrderPlCommentVo);
											}
										}else if (is_comment.equals("0")) {
											// The form row is built from the whole array element,
											// not from a comment member. A status other than "1"
											// shows a message and calls finish. The loop still
											// goes on over later elements.
											AllOrderPlOPLVo allOrderPlOPLVo=gson.fromJson(jsonArray.get(i), AllOrderPlOPLVo.class);	
											if (allOrderPlOPLVo.getStatus()!=null&&allOrderPlOPLVo.getStatus().equals("1")) {
												initViewWpl(view, allOrderPlOPLVo,i);
											}else {
												ToastTools.showShort("当前不可评论，订单已被删除或不存在！");
												finish();
											}
										}									
									}
								}
							}
						}
						
					} catch (JsonSyntaxException e) {
						Logs.i("TAB", "返回失败");
					}
					
				}
			}else if(jsonObject.get("err_code").getAsString().equals("30001")){
				// For code 30001, err_dom "2" opens MainActivity with err_msg passed as SHOP_ID,
				// and "1" does nothing here. The submit and upload replies repeat this rule.
				if (jsonObject.get("err_dom").getAsString().equals("2")) {
					Intent intent=new Intent(activity,MainActivity.class);
					intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());//1.是店铺ID，2是OPENID
					startActivity(intent);
				}else if (jsonObject.get("err_dom").getAsString().equals("1")) {
					
				}
			}
			else{
				Logs.i("TAB", "返回失败");
			}
		}
	}
	//如果此订单的商品已评论，则显示已评论时的信息
	private void initViewYpl(View view,String imgUrl,int i,AllOrderPlCommentVo allOrderPlCommentVo) {
		View view1=LayoutInflater.from(this).inflate(R.layout.activity_all_order_pl_ypl, null);
		ImageView adapter_all_order_pl_img_sptp;//此订单购买的商品图片
		TextView adapter_all_order_pl_tv_pjsj;//初始化已评价——评价时间
		TextView adapter_all_order_pl_tv_pjnr;//初始化已评价——评价内容
		adapter_all_order_pl_img_sptp=(ImageView) view1.findViewById(R.id.adapter_all_order_pl_img_sptp);
		adapter_all_order_pl_tv_pjsj=(TextView) view1.findViewById(R.id.adapter_all_order_pl_tv_pjsj);
		adapter_all_order_pl_tv_pjnr=(TextView) view1.findViewById(R.id.adapter_all_order_pl_tv_pjnr);
		
		// These fields are overwritten on every call, so after the loop they point at the last
		// reviewed row. onClick relies on imageViewsYpl instead.
		adapter_all_order_ypl_tv_img=(TextView) view1.findViewById(R.id.adapter_all_order_ypl_tv_img);
		adapter_all_order_ypl_img_1=(ImageView) view1.findViewById(R.id.adapter_all_order_ypl_img_1);
		adapter_all_order_ypl_img_2=(ImageView) view1.findViewById(R.id.adapter_all_order_ypl_img_2);
		adapter_all_order_ypl_img_3=(ImageView) view1.findViewById(R.id.adapter_all_order_ypl_img_3);
		adapter_all_order_ypl_img_4=(ImageView) view1.findViewById(R.id.adapter_all_order_ypl_img_4);
		adapter_all_order_ypl_img_5=(ImageView) view1.findViewById(R.id.adapter_all_order_ypl_img_5);
		adapter_all_order_ypl_img_1.setOnClickListener(this);
		adapter_all_order_ypl_img_2.setOnClickListener(this);
		adapter_all_order_ypl_img_3.setOnClickListener(this);
		adapter_all_order_ypl_img_4.setOnClickListener(this);
		adapter_all_order_ypl_img_5.setOnClickListener(this);
		List<ImageView> list=new ArrayList<ImageView>();
		list.add(adapter_all_order_ypl_img_1);
		list.add(adapter_all_order_ypl_img_2);
		list.add(adapter_all_order_ypl_img_3);
		list.add(adapter_all_order_ypl_img_4);
		list.add(adapter_all_order_ypl_img_5);
		for (int j = 0; j < list.size(); j++) {
			// For example, i=2 gives tags adapter_all_order_ypl_img_20 through
			// adapter_all_order_ypl_img_24.
			list.get(j).setTag("adapter_all_order_ypl_img_"+i+j);
		}
		// Added for every reviewed row, whatever its attachment count, so the list stays aligned
		// with allOrderPlCommentVos.
		imageViewsYpl.add(list);
		// dateline is parsed as a long before Util.convert formats it. A non-numeric value throws
		// NumberFormatException.
		adapter_all_order_pl_tv_pjsj.setText(Util.convert(Long.parseLong(allOrderPlCommentVo.getDateline())));
		adapter_all_order_pl_tv_pjnr.setText(allOrderPlCommentVo.getContent());
		ImageLoader.getInstance().displayImage(imgUrl, adapter_all_order_pl_img_sptp);			
		// The chain makes exactly as many slots visible as there are attachments, starting with
		// the first. With no attachments, or more than five, no slot is filled and the attachment
		// label is hidden.
		if (allOrderPlCommentVo.getAttachment_list().size()==1) {
			adapter_all_order_ypl_img_1.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(allOrderPlCommentVo.getAttachment_list().get(0), adapter_all_order_ypl_img_1);
		}else if (allOrderPlCommentVo.getAttachment_list().size()==2) {
			adapter_all_order_ypl_img_1.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(allOrderPlCommentVo.getAttachment_list().get(0), adapter_all_order_ypl_img_1);
			adapter_all_order_ypl_img_2.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(allOrderPlCommentVo.getAttachment_list().get(1), adapter_all_order_ypl_img_2);
		}else if (allOrderPlCommentVo.getAttachment_list().size()==3) {
			adapter_all_order_ypl_img_1.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(allOrderPlCommentVo.getAttachment_list().get(0), adapter_all_order_ypl_img_1);
			adapter_all_order_ypl_img_2.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(allOrderPlCommentVo.getAttachment_list().get(1), adapter_all_order_ypl_img_2);
			adapter_all_order_ypl_img_3.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(allOrderPlCommentVo.getAttachment_list().get(2), adapter_all_order_ypl_img_3);
		}else if (allOrderPlCommentVo.getAttachment_list().size()==4) {
			adapter_all_order_ypl_img_1.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(allOrderPlCommentVo.getAttachment_list().get(0), adapter_all_order_ypl_img_1);
			adapter_all_order_ypl_img_2.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(allOrderPlCommentVo.getAttachment_list().get(1), adapter_all_order_ypl_img_2);
			adapter_all_order_ypl_img_3.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(allOrderPlCommentVo.getAttachment_list().get(2), adapter_all_order_ypl_img_3);
			adapter_all_order_ypl_img_4.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(allOrderPlCommentVo.getAttachment_list().get(3), adapter_all_order_ypl_img_4);
		}else if (allOrderPlCommentVo.getAttachment_list().size()==5) {
			adapter_all_order_ypl_img_1.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(allOrderPlCommentVo.getAttachment_list().get(0), adapter_all_order_ypl_img_1);
			adapter_all_order_ypl_img_2.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(allOrderPlCommentVo.getAttachment_list().get(1), adapter_all_order_ypl_img_2);
			adapter_all_order_ypl_img_3.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(allOrderPlCommentVo.getAttachment_list().get(2), adapter_all_order_ypl_img_3);
			adapter_all_order_ypl_img_4.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(allOrderPlCommentVo.getAttachment_list().get(3), adapter_all_order_ypl_img_4);
			adapter_all_order_ypl_img_5.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(allOrderPlCommentVo.getAttachment_list().get(4), adapter_all_order_ypl_img_5);			
		}else{
			adapter_all_order_ypl_tv_img.setVisibility(View.GONE);
		}
		// ViewGroup.addView throws when the index is above the child count, which is why the index
		// is capped with Math.min.
		activity_all_order_ly_all.addView(view1,Math.min(i,activity_all_order_ly_all.getChildCount()));
	}
	//如果此订单各个购物的评论信息未返回值，则显示未评论时的信息
	private void initViewWpl(View view,final AllOrderPlOPLVo allOrderPlOPLVo,final int i) {
		// Builds one open row. Its five slot views go into a new list appended to imageViews, and
		// that position becomes the row's key in map.
		View view1=LayoutInflater.from(this).inflate(R.layout.activity_all_order_pl_wpl, null);
		ImageView adapter_all_order_pl_img_tp;//待评价的商品图片
		adapter_all_order_pl_img_tp=(ImageView) view1.findViewById(R.id.adapter_all_order_pl_img_tp);
		ImageLoader.getInstance().displayImage(allOrderPlOPLVo.getImage(), adapter_all_order_pl_img_tp);
		//以下用来上传评论的图片（最多5张）
		adapter_all_order_pl_img_1=(ImageView) view1.findViewById(R.id.adapter_all_order_pl_img_1);
		adapter_all_order_pl_img_2=(ImageView) view1.findViewById(R.id.adapter_all_order_pl_img_2);
		adapter_all_order_pl_img_3=(ImageView) view1.findViewById(R.id.adapter_all_order_pl_img_3);
		adapter_all_order_pl_img_4=(ImageView) view1.findViewById(R.id.adapter_all_order_pl_img_4);
		adapter_all_order_pl_img_5=(ImageView) view1.findViewById(R.id.adapter_all_order_pl_img_5);
		// For example, i=2 gives adapter_all_order_pl_img_12 through adapter_all_order_pl_img_52.
		// onClick and onLongClick compare these by object, not by text.
		adapter_all_order_pl_img_1.setTag("adapter_all_order_pl_img_1"+String.valueOf(i));
		adapter_all_order_pl_img_2.setTag("adapter_all_order_pl_img_2"+String.valueOf(i));
		adapter_all_order_pl_img_3.setTag("adapter_all_order_pl_img_3"+String.valueOf(i));
		adapter_all_order_pl_img_4.setTag("adapter_all_order_pl_img_4"+String.valueOf(i));
		adapter_all_order_pl_img_5.setTag("adapter_all_order_pl_img_5"+String.valueOf(i));
		final List<ImageView> list=new ArrayList<ImageView>();
		list.add(adapter_all_order_pl_img_1);
		list.add(adapter_all_order_pl_img_2);
		list.add(adapter_all_order_pl_img_3);
		list.add(adapter_all_order_pl_img_4);
		list.add(adapter_all_order_pl_img_5);
		imageViews.add(list);
		adapter_all_order_pl_img_1.setOnClickListener(this);
		adapter_all_order_pl_img_2.setOnClickListener(this);
		adapter_all_order_pl_img_3.setOnClickListener(this);
		adapter_all_order_pl_img_4.setOnClickListener(this);
		adapter_all_order_pl_img_5.setOnClickListener(this);
		///删除图片
		adapter_all_order_pl_img_1.setOnLongClickListener(this);
		adapter_all_order_pl_img_2.setOnLongClickListener(this);
		adapter_all_order_pl_img_3.setOnLongClickListener(this);
		adapter_all_order_pl_img_4.setOnLongClickListener(this);
		adapter_all_order_pl_img_5.setOnLongClickListener(this);
		
		TextView adapter_all_order_pl_tv_pjzt;//初始化未评价——商品评价状态
		RadioGroup adapter_all_order_pl_rdg_all;//评论等级
		adapter_all_order_pl_tv_pjzt=(TextView)view1.findViewById(R.id.adapter_all_order_pl_tv_pjzt);
		adapter_all_order_pl_rdg_all=(RadioGroup) view1.findViewById(R.id.adapter_all_order_pl_rdg_all);//评论等级
		final RadioButton adapter_all_order_pl_rdg_1=(RadioButton)view1.findViewById(R.id.adapter_all_order_pl_rdg_1);
		final RadioButton adapter_all_order_pl_rdg_2=(RadioButton)view1.findViewById(R.id.adapter_all_order_pl_rdg_2);
		final RadioButton adapter_all_order_pl_rdg_3=(RadioButton)view1.findViewById(R.id.adapter_all_order_pl_rdg_3);
		// This writes the shared score field. The value any row sends is the rating changed last
		// in any row, or 5 if none was changed.
		adapter_all_order_pl_rdg_all.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {	
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == adapter_all_order_pl_rdg_1.getId()) {
					score="5";
				} else if (checkedId == adapter_all_order_pl_rdg_2.getId()) {
					score="3";
				} else if (checkedId == adapter_all_order_pl_rdg_3.getId()) {
					score="1";
				}
			}
		});
		final CheckBox adapter_all_order_pl_cb_1=(CheckBox) view1.findViewById(R.id.adapter_all_order_pl_cb_1);
		adapter_all_order_pl_cb_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (adapter_all_order_pl_cb_1.isChecked()) {
					// Each checked box stores the tag id at its own list position in tagId1 to
					// tagId4. These are shared across rows, and the boxes only exist for as many
					// tags as the list holds, up to four.
					tagId1=allOrderPlOPLVo.getTag_list().get(0).getTag_id();
				}
			}
		});
		final CheckBox adapter_all_order_pl_cb_2=(CheckBox) view1.findViewById(R.id.adapter_all_order_pl_cb_2);
		adapter_all_order_pl_cb_2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (adapter_all_order_pl_cb_2.isChecked()) {
					tagId2=allOrderPlOPLVo.getTag_list().get(1).getTag_id();
				}
			}
		});
		final CheckBox adapter_all_order_pl_cb_3=(CheckBox) view1.findViewById(R.id.adapter_all_order_pl_cb_3);
		adapter_all_order_pl_cb_3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (adapter_all_order_pl_cb_3.isChecked()) {
					tagId3=allOrderPlOPLVo.getTag_list().get(2).getTag_id();
				}
			}
		});
		final CheckBox adapter_all_order_pl_cb_4=(CheckBox) view1.findViewById(R.id.adapter_all_order_pl_cb_4);
		adapter_all_order_pl_cb_4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {	
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (adapter_all_order_pl_cb_4.isChecked()) {
					tagId4=allOrderPlOPLVo.getTag_list().get(3).getTag_id();
				}
			}
		});
		final EditText adapter_all_order_pl_et_pl=(EditText) view1.findViewById(R.id.adapter_all_order_pl_et_pl);//评论订单给出的评价
		final Button activity_all_order_sqth_btn_fbpl=(Button) view1.findViewById(R.id.activity_all_order_sqth_btn_fbpl);//发布评论按钮
		adapter_all_order_pl_tv_pjzt.setText("尚未评价");
		///在这里根据是否返回值来控制此状态下的消失和显示
		if (allOrderPlOPLVo.getTag_list()!=null&&allOrderPlOPLVo.getTag_list().size()==4) {
			adapter_all_order_pl_cb_1.setText(allOrderPlOPLVo.getTag_list().get(0).getValue());
			adapter_all_order_pl_cb_2.setText(allOrderPlOPLVo.getTag_list().get(1).getValue());
			adapter_all_order_pl_cb_3.setText(allOrderPlOPLVo.getTag_list().get(2).getValue());
			adapter_all_order_pl_cb_4.setText(allOrderPlOPLVo.getTag_list().get(3).getValue());
		}else if (allOrderPlOPLVo.getTag_list()!=null&&allOrderPlOPLVo.getTag_list().size()==3) {
			adapter_all_order_pl_cb_1.setText(allOrderPlOPLVo.getTag_list().get(0).getValue());
			adapter_all_order_pl_cb_2.setText(allOrderPlOPLVo.getTag_list().get(1).getValue());
			adapter_all_order_pl_cb_3.setText(allOrderPlOPLVo.getTag_list().get(2).getValue());
			adapter_all_order_pl_cb_4.setVisibility(View.GONE);
		}else if (allOrderPlOPLVo.getTag_list()!=null&&allOrderPlOPLVo.getTag_list().size()==2) {
			adapter_all_order_pl_cb_1.setText(allOrderPlOPLVo.getTag_list().get(0).getValue());
			adapter_all_order_pl_cb_2.setText(allOrderPlOPLVo.getTag_list().get(1).getValue());
			adapter_all_order_pl_cb_3.setVisibility(View.GONE);
			adapter_all_order_pl_cb_4.setVisibility(View.GONE);
		}else if (allOrderPlOPLVo.getTag_list()!=null&&allOrderPlOPLVo.getTag_list().size()==1) {
			adapter_all_order_pl_cb_1.setText(allOrderPlOPLVo.getTag_list().get(0).getValue());
			adapter_all_order_pl_cb_2.setVisibility(View.GONE);
			adapter_all_order_pl_cb_3.setVisibility(View.GONE);
			adapter_all_order_pl_cb_4.setVisibility(View.GONE);
		}else{
			adapter_all_order_pl_cb_1.setVisibility(View.GONE);
			adapter_all_order_pl_cb_2.setVisibility(View.GONE);
			adapter_all_order_pl_cb_3.setVisibility(View.GONE);
			adapter_all_order_pl_cb_4.setVisibility(View.GONE);
		}
		// commentText is seeded from the box here because the constructor leaves it null. After
		// that, every edit updates it.
		commentText=adapter_all_order_pl_et_pl.getText().toString();
		adapter_all_order_pl_et_pl.addTextChangedListener(new TextWatcher() {			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				commentText=adapter_all_order_pl_et_pl.getText().toString();
			}
		});
		//点击发布评论按钮
		activity_all_order_sqth_btn_fbpl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// The text is taken from this row's box, as the last edit in any row set
				// commentText.
				commentText=adapter_all_order_pl_et_pl.getText().toString();
				// When the text is non-empty, whitchImage is set to this row's position in
				// imageViews so only this row's uploaded ids are sent. Each checked box passes the
				// tag id at its list position, and each unchecked box passes an empty string.
				if (commentText.length()>0&&commentText!=null) {
					whitchImage=imageViews.indexOf(list);
					getAllOrderPlMsg(allOrderPlOPLVo,commentText,adapter_all_order_pl_cb_1.isChecked()?allOrderPlOPLVo.getTag_list().get(0).getTag_id():"",adapter_all_order_pl_cb_2.isChecked()?allOrderPlOPLVo.getTag_list().get(1).getTag_id():"",adapter_all_order_pl_cb_3.isChecked()?allOrderPlOPLVo.getTag_list().get(2).getTag_id():"",adapter_all_order_pl_cb_4.isChecked()?allOrderPlOPLVo.getTag_list().get(3).getTag_id():"");
				}else{
					ToastTools.showShort("请输入评价内容！");
				}
			}
		});	
		// Uses the same capped insertion index as initViewYpl.
		activity_all_order_ly_all.addView(view1,Math.min(i,activity_all_order_ly_all.getChildCount()));
	}
	//发布评论
	public void getAllOrderPlMsg(AllOrderPlOPLVo allOrderPlOPLVo,String content,String id1,String id2,String id3,String id4){
		// Builds the review request from the product ids, the shared score, the upload ids in the
		// row at whitchImage, the text and the four tag ids. It posts the request without a
		// progress dialog.
		RequestParams reParams = APPRestClient.getRequestParams();
		reParams.addBodyParameter("id", allOrderPlOPLVo.getProduct_id());//	是	评论ID (操作ID)
		reParams.addBodyParameter("pid", allOrderPlOPLVo.getPid());//	是	订单商品ID
		reParams.addBodyParameter("type", "PRODUCT");//	是	PRODUCT: 所购买的商品,SHOP：所在的店铺
		reParams.addBodyParameter("score", score);//	是	评分：5、3、1
		String images="";
		if (map.size()>0) {
			// This reads every key that uploadFile wrote, but only the list of the submitted row,
			// whitchImage, adds ids. Each row's list holds its ids at their slots.
			for (int i : map.keySet()) {
				for (int j = 0; j < map.get(i).size(); j++) {
					if (i!=whitchImage||map.get(i).get(j)==null||map.get(i).get(j).length()==0||map.get(i).get(j).equals("null")) {
						
					}else{
						// For example, row slots ["7", null, "9"] give ",7,9". Entries that are
						// empty or the text "null" are skipped as well.
						images=images+","+map.get(i).get(j);
					}
				}
			}
		}
		// Any non-empty images string starts with a comma and goes through Util.remove with ","
		// and 1. With no ids, the empty string is sent.
		if (images.length()>1) {			
			reParams.addBodyParameter("images_id_str", (Util.remove(images, ",", 1)));//	否	图片列表（7,9,10)
		}else{
			reParams.addBodyParameter("images_id_str", (images));//	否	图片列表（7,9,10)
		}
		reParams.addBodyParameter("content", content);//	是	评论内容
		List<String> tag_id_str=new ArrayList<>();
		tag_id_str.add(id1);
		tag_id_str.add(id2);
		tag_id_str.add(id3);
		tag_id_str.add(id4);
		String string="";
		// For example, only boxes 1 and 3 checked, with ids 34 and 112, gives ",34,112". That then
		// gets the same leading-comma handling as images.
		if (tag_id_str.size()>0) {
			for (int i = 0; i < tag_id_str.size(); i++) {
				// Empty ids come from boxes that are not checked.
				if (tag_id_str.get(i).length()>0) {
					string=string+","+tag_id_str.get(i);
				}
			}
		}
		if (string.length()>1) {			
			reParams.addBodyParameter("tag_id_str", (Util.remove(string, ",", 1)));//	否	"标签ID列表，以逗号,隔开，如：34,112"
		}else{
			reParams.addBodyParameter("tag_id_str", (string));//	否	"标签ID列表，以逗号,隔开，如：34,112"
		}
		reParams.addBodyParameter("openid", Constant.openid);
		APPRestClient appClient = new APPRestClient();
		appClient.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ALL_ORDER_PL_TJ, reParams, new RequestCallBack<String>() {
			@Override
			public void onStart() {
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// err_code "0" calls recreate, which restarts the activity with the same intent,
				// and calls BRDConstant.allOrderActivityBRD. Whenever err_msg is present it is
				// toasted in its JSON text form, even after success. A network failure shows
				// nothing.
				if (responseInfo.result.contains("err_code")) {
					JsonObject jsonObject= new JsonParser().parse(responseInfo.result).getAsJsonObject();
					if(jsonObject.has("err_code")){
						JsonElement errorCodeJsonElement=jsonObject.get("err_code");
						if (errorCodeJsonElement.getAsString().equals("0")) {
							recreate();
							BRDConstant.allOrderActivityBRD(activity);
						}else if (errorCodeJsonElement.getAsString().equals("30001")) {
							if (jsonObject.get("err_dom").getAsString().equals("2")) {
								Intent intent=new Intent(activity,MainActivity.class);
								intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());//1.是店铺ID，2是OPENID
								startActivity(intent);
							}else if (jsonObject.get("err_dom").getAsString().equals("1")) {
								
							}					
						}	
					}
					if (jsonObject.has("err_msg")) {
						ToastTools.showShort(jsonObject.get("err_msg").toString());
					}
				}
			}

			@Override
			public void onFailure(HttpException exception, String message) {
			}
		});
	}
	@Override
	public void recreate() {
		super.recreate();
		// After asking the framework to recreate, the container slides in from 400 pixels to the
		// right over 300 ms.
		TranslateAnimation translateAnimation=new TranslateAnimation(400, 0, 0, 0);
		translateAnimation.setDuration(300);
		activity_all_order_ly_all.startAnimation(translateAnimation);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled, so a cancelled picker, camera or crop leaves the slot as it
		// was.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {				
			case 0:
				// 方法一从照相获取
				String sdCardWritePath =  Environment.getExternalStorageDirectory()+ "/image.PNG";
				// 压缩图片
				Bitmap bitmap = BitmapFactory.decodeFile(sdCardWritePath);
				// Scales each side to a fifth, so 2000x1500 becomes 400x300, then recycles the
				// full-size bitmap.
				Bitmap newBitmap = ImageTools.zoomBitmap(bitmap,bitmap.getWidth()/5,bitmap.getHeight()/5);
				bitmap.recycle();
				// 赋值ImageView 图片
				if (which_pos<4) {
					// Slots below the last one also reveal the next slot. which_pos 2 fills slot 2
					// and shows slot 3, and slot 4 has no next slot.
					imageViews.get(whitchImage).get(which_pos).setImageBitmap(newBitmap);
					imageViews.get(whitchImage).get(which_pos+1).setVisibility(View.VISIBLE);
				}else{
					imageViews.get(whitchImage).get(which_pos).setImageBitmap(newBitmap);
				}
				uploadTag=1;
				// 保存图片到本地
				ImageTools.savePhotoToSDCard(newBitmap, Environment.getExternalStorageDirectory().getAbsolutePath(),String.valueOf(System.currentTimeMillis()));
				break;
			case 1:
				// 方法二从相册获取
				ContentResolver resolver = getContentResolver();
				// 照片的原始资源地址
				Uri originalUri = data.getData();
				// 使用ContentProvider通过URI获取原始图片
				try {
					// The gallery bitmap is loaded through the content resolver and shrunk as in
					// case 0. IOException and FileNotFoundException are printed and leave the slot
					// unchanged. No upload happens here.
					Bitmap photo = MediaStore.Images.Media.getBitmap(resolver,originalUri);
					if (photo != null) {
						// 为防止原始图片过大导致内存溢出，这里先缩小原图显示，然后释放原始Bitmap占用的内存
						Bitmap smallBitmap = ImageTools.zoomBitmap(photo,photo.getWidth() / 5,photo.getHeight() / 5);
						// 释放原始图片占用的内存，防止out of memory异常发生
						photo.recycle();
						// 赋值ImageView 图片
						if (which_pos<4) {
							imageViews.get(whitchImage).get(which_pos).setImageBitmap(smallBitmap);
							imageViews.get(whitchImage).get(which_pos+1).setVisibility(View.VISIBLE);
						}else{
							imageViews.get(whitchImage).get(which_pos).setImageBitmap(smallBitmap);
						}
						uploadTag=1;
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				break;
			case 2:
				// 启动图片截取
				Uri uri;
				// A gallery pick returns the image Uri in data. A capture written to EXTRA_OUTPUT
				// may return no data or no Uri, so the file named in preferences is used instead.
				if (data != null && data.getData() != null) {
					uri = data.getData();
				} else {
					SharedPreferences sp = getSharedPreferences("temp",MODE_PRIVATE);
					String fileName = sp.getString("tempName", "");
					File file = new File(Environment.getExternalStorageDirectory(), fileName);
					uri = Uri.fromFile(file);
				}
				// Crops to 330x330 and returns under request code 3.
				cropImage(uri,330, 330, 3);
				break;
			case 3:
				// 获取截取后的图片
				Bitmap photo = null;
				// With "return-data" set, the cropped bitmap arrives in the "data" extra. When it
				// holds a bitmap, both branches replace the bitmap with that extra and upload it.
				// A decoded file without extras is uploaded as it is.
				Uri photoUri = data.getData();
				if (photoUri != null) {
					photo = BitmapFactory.decodeFile(photoUri.getPath());
				}
				if (photo == null) {
					Bundle extra = data.getExtras();
					if (extra != null && extra.get("data") != null) {
						photo = (Bitmap) extra.get("data");
						ByteArrayOutputStream stream = new ByteArrayOutputStream();
						photo.compress(Bitmap.CompressFormat.PNG, 100, stream);
						uploadFile(FileUtil.saveBitmap(activity, "tempPic.PNG", photo), whitchImage);
					}
				} else {
					Bundle extra = data.getExtras();
					if (extra != null && extra.get("data") != null) {
						photo = (Bitmap) extra.get("data");
						ByteArrayOutputStream stream = new ByteArrayOutputStream();
						photo.compress(Bitmap.CompressFormat.PNG, 100, stream);
						uploadFile(FileUtil.saveBitmap(activity, "tempPic.PNG", photo), whitchImage);
					} else {
						uploadFile(FileUtil.saveBitmap(activity, "tempPic.PNG", photo), whitchImage);
					}
				}
				// 赋值ImageView 图片
				if (which_pos<4) {
					// The slot shows the bitmap before the upload answers. If no bitmap was
					// obtained, nothing is uploaded, the slot gets no image and the next slot is
					// still revealed.
					imageViews.get(whitchImage).get(which_pos).setImageBitmap(photo);
					imageViews.get(whitchImage).get(which_pos+1).setVisibility(View.VISIBLE);
				}else{
					imageViews.get(whitchImage).get(which_pos).setImageBitmap(photo);
				}
				
				uploadTag=1;
				break;
			
			default:
				break;
			}
		}
	}
	// 图片截取
	public void cropImage(Uri uri, int outputX, int outputY, int requestCode) {
		// Uses the CROP intent action. With return-data set to true, the cropped bitmap comes back
		// in the result's data extra, which case 3 reads first.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		
		if(Build.MODEL.contains("HUAWEI")){//判断为华为手机
			intent.putExtra("aspectX", 9998);
			intent.putExtra("aspectY", 9999);
		}else {
			// Models other than those matched above get a 1:1 aspect ratio.
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
		}
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		intent.putExtra("outputFormat", "JPEG");
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("return-data", true);
		startActivityForResult(intent,requestCode);
	}
	
	//上传图片
	private void uploadFile(File imageFile,final int whitchImage) {
		// which_pos is copied now because the upload finishes later and the user may tap another
		// slot meanwhile. whitchImage is fixed as a parameter for the same reason.
		final int slot=which_pos;
		RequestParams reParams = APPRestClient.getRequestParams();
		reParams.addBodyParameter("file", imageFile, "image/JPEG");
		reParams.addBodyParameter("openid", Constant.openid);
		APPRestClient appClient = new APPRestClient();
		appClient.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_SCTP, reParams, new RequestCallBack<String>() {
			@Override
			public void onStart() {
				showProgressDialog();
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				if (responseInfo.result.contains("err_code")) {
					JsonObject jsonObject= new JsonParser().parse(responseInfo.result).getAsJsonObject();
					if(jsonObject.has("err_code")){
						JsonElement errorCodeJsonElement=jsonObject.get("err_code");
						if (errorCodeJsonElement.getAsString().equals("0")) {	
							if (jsonObject.has("err_dom")) {
								// On success, err_dom holds the uploaded image's id or address,
								// with its quotes stripped. It is stored at its slot in the list
								// kept for that row.
								uploadFinishUrl=jsonObject.get("err_dom").toString().replace("\"", "");
								if (map.get(whitchImage)==null) {
									map.put(whitchImage, new ArrayList<String>());
								}
								// Pads the list with nulls up to the slot, so set stays in range.
								// Slot 3 in an empty list gives [null, null, null, id].
								while (map.get(whitchImage).size()<=slot) {
									map.get(whitchImage).add(null);
								}
								map.get(whitchImage).set(slot, uploadFinishUrl);
								ToastTools.showShort("上传图片成功");
							}
						}else if (errorCodeJsonElement.getAsString().equals("30001")) {
							if (jsonObject.get("err_dom").getAsString().equals("2")) {
								Intent intent=new Intent(activity,MainActivity.class);
								intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());//1.是店铺ID，2是OPENID
								startActivity(intent);
							}else if (jsonObject.get("err_dom").getAsString().equals("1")) {
								
							}					
						}else{
							// Other error codes toast err_msg, and the slot keeps its picture with
							// no id stored.
							ToastTools.showShort(jsonObject.get("err_msg").toString());
						}
						
					}
				}				
				// The progress dialog is hidden after any reply that reaches onSuccess, and also
				// in onFailure.
				hideProgressDialog();

			}

			@Override
			public void onFailure(HttpException exception, String message) {
				hideProgressDialog();
			}
		});
	}


}
