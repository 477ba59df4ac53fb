/*
 * A dialog that shows images, either one URL or a list that the left and right arrows walk
 * through, wrapping at both ends. Every image goes through the shared ImageLoader into one
 * ImageView, and postion is the index that init and onClick both read and change. A long press
 * saves what the view shows and tells the user where it went. The close and background views call
 * the listener's Cancel and do not dismiss the dialog themselves, so setOnResultListener must be
 * called before those views can be clicked.
 */
package com.dalnelix.zj.utils.alert;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.dalnelix.zj.R;
import com.dalnelix.zj.entity.UserAddressVo;
import com.dalnelix.zj.utils.FileUtil;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.List;

public class ShowImageDialog extends Dialog implements android.view.View.OnClickListener, android.view.View.OnTouchListener {

	public OnResultListener mListener;
	private View alert_dialog_oeder_selffetch_type_view;
	private Context context;
	
	private String imgUrlString;
	private List<String> imgUrls;
	/**
	 * Index into imgUrls of the image on screen. It starts at the value given to the list
	 * constructor and is moved only by the arrow clicks.
	 */
	private int postion=0;
	
	public ShowImageDialog(Context context) {
		super(context);
		init();
	}
	public ShowImageDialog(Context context, int theme,String imgUrlString) {
		super(context, theme);
		this.context = context;
		this.imgUrlString = imgUrlString;
		init();
	}
	
	public ShowImageDialog(Context context, int theme, List<String> imgUrls,
			int postion) {
		super(context, theme);
		this.context = context;
		// Both fields must be set before init runs, because init reads them to choose the first
		// image.
		this.imgUrls = imgUrls;
		this.postion = postion;
		init();
	}
	public ShowImageDialog(Context context, boolean flag, DialogInterface.OnCancelListener listener) {
		super(context, flag, listener);
		init();
	}
	private ImageView show_image_im ,show_image_im_close,show_image_im_left,show_image_im_right;
	private void init() {
		setContentView(R.layout.show_image_dialog);
		alert_dialog_oeder_selffetch_type_view = findViewById(R.id.alert_dialog_oeder_selffetch_type_view);
		show_image_im = (ImageView) findViewById(R.id.show_image_im);
		show_image_im.setOnClickListener(this);
		show_image_im.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				// The drawing cache holds what is drawn at the view's current size, so the saved
				// file is the image as displayed, not the source file.
				show_image_im.buildDrawingCache();
				Bitmap bmap = show_image_im.getDrawingCache();
				FileUtil.saveBitmap(context,"0_tempShareToWx.png",bmap);
				ToastTools.showShort("保存图片成功,路径:/sdcard/DCIM/Camera/0_tempShareToWx.png");
				// Returning false leaves the long press unconsumed, so the click handler and its
				// toast may also run when the finger lifts.
				return false;
			}
		});
		show_image_im_close = (ImageView) findViewById(R.id.show_image_im_close);
		show_image_im_close.setOnClickListener(this);
		show_image_im_left = (ImageView) findViewById(R.id.show_image_im_left);
		show_image_im_right = (ImageView) findViewById(R.id.show_image_im_right);
		show_image_im_left.setOnClickListener(this);
		show_image_im_right.setOnClickListener(this);
		
		// With two or more URLs the arrows stay visible and the image at postion is shown first.
		// For example, three URLs and postion 2 open on the third.
		if(imgUrls!=null&&imgUrls.size()>1){
			ImageLoader.getInstance().displayImage(imgUrls.get(postion),
					show_image_im);
		}else if(imgUrls!=null&&imgUrls.size()==1){
			// A list with exactly one URL hides both arrows, since there is nothing to step to.
			show_image_im_left.setVisibility(View.GONE);
			show_image_im_right.setVisibility(View.GONE);
			ImageLoader.getInstance().displayImage(imgUrls.get(0),
					show_image_im);
		}else{
			// A null or empty list falls back to the single imgUrlString.
			show_image_im_left.setVisibility(View.GONE);
			show_image_im_right.setVisibility(View.GONE);
			ImageLoader.getInstance().displayImage(imgUrlString,
					show_image_im);
		}
		
		alert_dialog_oeder_selffetch_type_view.setOnClickListener(this);
	}

	/**
	 * Reports Cancel for any touch on a view this is attached to. It returns false so the event
	 * still reaches the view.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		mListener.Cancel();
		return false;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.alert_dialog_oeder_selffetch_type_view:
			mListener.Cancel();
			break;
		case R.id.show_image_im:
			ToastTools.showShort("长按图片保存");
			break;
		case R.id.show_image_im_left:
			if(postion>0){//最正常的情况
				postion--;
				ImageLoader.getInstance().displayImage(imgUrls.get(postion),
						show_image_im);
			}else if(postion==0){//到头了，查看最后一张
				// Wraps to the end. With three URLs, left at index 0 goes to index 2.
				postion=imgUrls.size()-1;
				ImageLoader.getInstance().displayImage(imgUrls.get(postion),
						show_image_im);
			}
			break;
		case R.id.show_image_im_right:
			if(postion<imgUrls.size()-1){//最正常的情况
				postion++;
				ImageLoader.getInstance().displayImage(imgUrls.get(postion),
						show_image_im);
			}else if(postion==imgUrls.size()-1){//到头了，查看第一张
				// Wraps to the start. With three URLs, right at index 2 goes to index 0.
				postion=0;
				ImageLoader.getInstance().displayImage(imgUrls.get(postion),
						show_image_im);
			}
			break;
		case R.id.show_image_im_close:
			mListener.Cancel();
			break;
		}
	}

	public void setOnResultListener(OnResultListener mListener) {
		this.mListener = mListener;
	}

	/**
	 * This dialog only ever calls Cancel; ChooseItem is never called from here.
	 */
	public interface OnResultListener {
		void ChooseItem(UserAddressVo address);
		void Cancel();
	}

}
