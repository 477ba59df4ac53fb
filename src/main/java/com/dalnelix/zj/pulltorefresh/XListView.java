/*
 * Adds to a ListView a pull-down header and a footer that loads on a tap or an upward pull, both
 * built in init. onTouchEvent grows the header with the finger. On release it calls onRefresh if
 * the header was pulled past 60 dp and folds it shut otherwise. Upward drags at the end of the
 * list add up in mFooterPull, and a release past 50 starts onLoadMore. mPullRefreshing and
 * mPullLoading block repeat calls until the caller runs stopRefresh or stopLoadMore.
 */
package com.dalnelix.zj.pulltorefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、上拉(或点底部)加载更多的 ListView。
 * 头部占第 0 行，所以条目点击的 position 要减 1。
 */
public class XListView extends ListView {
	/**
	 * Finger travel is divided by this, so a 90 px drag moves the header 50 px.
	 */
	private static final float PULL_RATIO = 1.8f;
	/**
	 * Raw pixels, not scaled by density; for example, 100 px of upward travel sums to about 55.6
	 * and passes.
	 */
	private static final int LOAD_MORE_DISTANCE = 50;

	private IXListViewListener mListViewListener;
	private LinearLayout mHeaderView;
	private TextView mHeaderHint;
	private TextView mHeaderTime;
	private int mHeaderContentHeight;
	private LinearLayout mFooterLayout;
	private TextView mFooterView;
	private boolean mEnablePullRefresh = true;
	private boolean mPullRefreshing = false;
	private boolean mEnablePullLoad = false;
	private boolean mPullLoading = false;
	private boolean mFooterAdded = false;
	/**
	 * -1 marks "no last position", so the first event after a release reseeds it and a missed
	 * ACTION_DOWN causes no jump.
	 */
	private float mLastY = -1;
	private float mFooterPull;

	/** 刷新和加载更多的回调 */
	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		float density = context.getResources().getDisplayMetrics().density;
		// On a density-2 screen this is 120 px, which the header must exceed at release to
		// refresh.
		mHeaderContentHeight = (int) (60 * density);
		mHeaderView = new LinearLayout(context);
		mHeaderView.setOrientation(LinearLayout.VERTICAL);
		mHeaderView.setGravity(Gravity.CENTER);
		mHeaderHint = new TextView(context);
		mHeaderHint.setTextColor(Color.GRAY);
		mHeaderHint.setText("下拉刷新");
		mHeaderTime = new TextView(context);
		mHeaderTime.setTextColor(Color.GRAY);
		mHeaderTime.setTextSize(12);
		mHeaderView.addView(mHeaderHint);
		mHeaderView.addView(mHeaderTime);
		mHeaderView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
		setHeaderHeight(0);
		addHeaderView(mHeaderView);

		mFooterView = new TextView(context);
		mFooterView.setGravity(Gravity.CENTER);
		mFooterView.setTextColor(Color.GRAY);
		mFooterView.setPadding(0, (int) (12 * density), 0, (int) (12 * density));
		mFooterView.setText("查看更多");
		mFooterView.setVisibility(View.GONE);
		mFooterLayout = new LinearLayout(context);
		mFooterLayout.addView(mFooterView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		mFooterView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// 底部放在最后加，保证它在所有条目之后
		if (!mFooterAdded) {
			// Added once and before super.setAdapter, since older ListView versions reject footers
			// added after an adapter. getCount then includes the header and footer rows.
			mFooterAdded = true;
			addFooterView(mFooterLayout);
		}
		super.setAdapter(adapter);
	}

	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
		if (!enable) {
			setHeaderHeight(0);
		}
	}

	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		if (enable) {
			// Also clears mPullLoading, so an unfinished load no longer blocks startLoadMore.
			mPullLoading = false;
			mFooterView.setVisibility(View.VISIBLE);
			mFooterView.setText("查看更多");
		} else {
			mFooterView.setVisibility(View.GONE);
		}
	}

	public void stopRefresh() {
		if (mPullRefreshing) {
			mPullRefreshing = false;
			mHeaderHint.setText("下拉刷新");
			setHeaderHeight(0);
		}
	}

	public void stopLoadMore() {
		if (mPullLoading) {
			mPullLoading = false;
			mFooterView.setText("查看更多");
		}
	}

	public void setRefreshTime(String time) {
		mHeaderTime.setText(time);
	}

	public void setXListViewListener(IXListViewListener l) {
		mListViewListener = l;
	}

	private void setHeaderHeight(int height) {
		AbsListView.LayoutParams lp = (AbsListView.LayoutParams) mHeaderView.getLayoutParams();
		lp.height = Math.max(0, height);
		mHeaderView.setLayoutParams(lp);
		// a list measures a 0 high row as wrap_content: with its texts gone the closed header takes no room
		mHeaderHint.setVisibility(lp.height > 0 ? View.VISIBLE : View.GONE);
		mHeaderTime.setVisibility(lp.height > 0 ? View.VISIBLE : View.GONE);
	}

	private void startRefresh() {
		mPullRefreshing = true;
		mHeaderHint.setText("正在刷新...");
		setHeaderHeight(mHeaderContentHeight);
		if (mListViewListener != null) {
			mListViewListener.onRefresh();
		}
	}

	private void startLoadMore() {
		// The footer tap and the release gesture both pass through here, so no load starts during
		// a refresh, during another load or while pull loading is off.
		if (!mEnablePullLoad || mPullLoading || mPullRefreshing) {
			return;
		}
		mPullLoading = true;
		mFooterView.setText("正在加载...");
		if (mListViewListener != null) {
			mListViewListener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mLastY == -1) {
			mLastY = ev.getRawY();
		}
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mLastY = ev.getRawY();
				mFooterPull = 0;
				break;
			case MotionEvent.ACTION_MOVE:
				float deltaY = ev.getRawY() - mLastY;
				mLastY = ev.getRawY();
				int headerHeight = mHeaderView.getLayoutParams().height;
				// Runs when the list top is showing and the header is either open or the finger
				// moves down; upward moves then shrink an open header, and setHeaderHeight clamps
				// it at 0.
				if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
						&& (headerHeight > 0 || deltaY > 0)) {
					setHeaderHeight(headerHeight + (int) (deltaY / PULL_RATIO));
					// The test uses the height from before this move, so the hint lags one event
					// behind.
					mHeaderHint.setText(headerHeight > mHeaderContentHeight ? "松开刷新数据" : "下拉刷新");
					setSelection(0);
					// Skipping super keeps the list from scrolling while the header is dragged.
					return true;
				}
				// With header and footer counted in getCount, this means the footer row is
				// reached; upward deltaY is negative, so subtracting it grows the pull.
				if (getLastVisiblePosition() == getCount() - 1 && deltaY < 0) {
					mFooterPull -= deltaY / PULL_RATIO;
				}
				break;
			// Reached by ACTION_UP, ACTION_CANCEL and every other action, and each of these ends
			// the gesture.
			default:
				mLastY = -1;
				if (mEnablePullRefresh && !mPullRefreshing && mHeaderView.getLayoutParams().height > 0) {
					// For example, with a 120 px content height a release at 130 px refreshes,
					// while one at 80 px folds the header to 0.
					if (mHeaderView.getLayoutParams().height > mHeaderContentHeight) {
						startRefresh();
					} else {
						setHeaderHeight(0);
					}
				} else if (mFooterPull > LOAD_MORE_DISTANCE && getLastVisiblePosition() == getCount() - 1) {
					startLoadMore();
				}
				mFooterPull = 0;
				break;
		}
		return super.onTouchEvent(ev);
	}
}
