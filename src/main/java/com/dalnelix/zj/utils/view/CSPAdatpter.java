/*
 * Adapter that shows each Classfy item's name in a row TextView and gives the text touch feedback.
 * A press scales the text up to 1.2 around its centre, and a move or release shrinks it back. When
 * a release counts as a tap, the handler passed in receives a message with what 1 and the row
 * position as obj, sent only after the shrink animation ends. The touch coordinates are fields of
 * the adapter, so every row's listener reads and writes the same start and end points.
 */
package com.dalnelix.zj.utils.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalnelix.zj.R;

import java.util.List;

public class CSPAdatpter extends BaseAdapter {
	private float x1, x2, y1, y2;
	/**
	 * Holds the most recently built animation; each setAnimScalebig or setAnimScalesmall call
	 * replaces it with a new instance.
	 */
	private android.view.animation.Animation animationScale;
	private Context context;
	private Handler handler;
	private List<Classfy> clist;

	public CSPAdatpter(Context context, Handler handler, List<Classfy> clist) {
		super();
		this.context = context;
		this.handler = handler;

		this.clist = clist;
	}

	@Override
	public int getCount() {
		return clist.size();
	}

	@Override
	public Object getItem(int position) {
		return clist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		// Only a new row inflates the layout and stores its Holder as the tag; a recycled row
		// reads that Holder back.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.classfy_select_item, parent, false);
			holder = new Holder();
			holder.tv = (TextView) convertView
					.findViewById(R.id.classfy_item_tv);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		holder.tv.setText(clist.get(position).getName());
		// A new listener is set on every bind, so it carries this bind's position rather than the
		// position the recycled view was first built for.
		holder.tv.setOnTouchListener(new TouchListener(position));
		return convertView;
	}

	class Holder {
		private TextView tv;
	}

	public class TouchListener implements View.OnTouchListener {
		private int position;

		public TouchListener(int position) {
			this.position = position;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			boolean b = true;
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				v.startAnimation(setAnimScalebig());
				x1 = event.getX();
				y1 = event.getY();
			}
			if (event.getAction() == MotionEvent.ACTION_MOVE) {
				x2 = event.getX();
				y2 = event.getY();
				// A move of more than 6 pixels on either axis from the down point shrinks the text
				// back, for example from (10,10) to (18,10).
				if (Math.abs(x1 - x2) > 6 || Math.abs(y1 - y2) > 6) {
					v.startAnimation(setAnimScalesmall());
				}
			}
			if (event.getAction() == MotionEvent.ACTION_UP) {
				x2 = event.getX();
				y2 = event.getY();
				if (Math.abs(x1 - x2) < 6 || Math.abs(y1 - y2) < 6) {
					v.startAnimation(setAnimScalesmall());
					// report the tapped position once the shrink animation ends
					v.getAnimation().setAnimationListener(
							new Animation.AnimationListener() {

								@Override
								public void onAnimationStart(Animation animation) {
								}

								@Override
								public void onAnimationRepeat(Animation animation) {
								}

								@Override
								public void onAnimationEnd(Animation animation) {
									Message msg = handler.obtainMessage(1, position);
									handler.sendMessage(msg);
								}
							});
					// This tap path returns false; every other event path returns true.
					b = false;
				} else {
					v.startAnimation(setAnimScalesmall());
				}
			}
			return b;
		}
	}

	protected Animation setAnimScalebig() {
		animationScale = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		animationScale.setInterpolator(new LinearInterpolator());
		animationScale.setDuration(200);
		// Fill after keeps the 1.2 scale once the 200 ms animation ends, so the text stays
		// enlarged while the finger is held down.
		animationScale.setFillEnabled(true);
		animationScale.setFillAfter(true);
		animationScale.setFillBefore(false);
		return animationScale;
	}

	protected Animation setAnimScalesmall() {
		animationScale = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		animationScale.setInterpolator(new LinearInterpolator());
		animationScale.setDuration(200);
		animationScale.setFillEnabled(true);
		animationScale.setFillAfter(true);
		animationScale.setFillBefore(true);
		return animationScale;
	}

}
