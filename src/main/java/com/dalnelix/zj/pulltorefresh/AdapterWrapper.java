/*
 * Wraps another RecyclerView adapter and appends a "load more" footer as the last item. In grid
 * mode it adds blank cells so the footer starts after a full row. getItemCount and getItemViewType
 * decide where the footer sits, and onBindViewHolder either binds it or hands the position to the
 * wrapped adapter. setLoadItemState changes the footer text and progress bar through the holder
 * kept when the footer is created.
 */
package com.dalnelix.zj.pulltorefresh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalnelix.zj.R;

/**
 * 本示例 RecyclerView.Adapter 的布局宽度为match_parent.  如果非MP,请在子类修改
 */
public class AdapterWrapper extends RecyclerView.Adapter {
	/**
	 * The wrapped adapter must not return this value as a view type, or its rows would get the
	 * footer holder.
	 */
	private static final int ITEM_TYPE_LOAD = Integer.MAX_VALUE >> 1;// item       加载view
	public static final int ADAPTER_TYPE_LINEAR = 0x01;// 线性布局显示
	public static final int ADAPTER_TYPE_GRID = 0x02;// 网格布局显示
	private static final String TAG = "WrapperHolder";

	private RecyclerView.Adapter mAdapter;
	private boolean mShowLoadItem = true;
	private int mAdapterType = ADAPTER_TYPE_LINEAR;
	private int mSpanCount = 1;
	/**
	 * Latest footer holder; null until the footer row is first created.
	 */
	private WrapperHolder mWrapperHolder;
	private Context context;

	public AdapterWrapper(RecyclerView.Adapter adapter, Context context) {
		mAdapter = adapter;
		this.context = context;
	}

	public void setAdapterType(int type) {
		if (mAdapterType != type) {
			mAdapterType = type;
		}
	}

	public void setSpanCount(int spanCount) {
		if (spanCount != mSpanCount) {
			mSpanCount = spanCount;
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder;
		if (viewType == ITEM_TYPE_LOAD) {
			mWrapperHolder = new WrapperHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_load_more_footer, parent, false));
			holder = mWrapperHolder;
		} else {
			holder = mAdapter.onCreateViewHolder(parent, viewType);
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// In linear mode the footer stays invisible while the total is under 10, that is, fewer
		// than 9 real items. In grid mode it shows once (total-1)/2 reaches 3: a total of 7 gives
		// 3 and shows it, while 6 gives 2 and hides it.
		if (mShowLoadItem && (position == getItemCount() - 1)) {
			if (mAdapterType == ADAPTER_TYPE_LINEAR) {
				if (getItemCount() < 10) {
					holder.itemView.setVisibility(View.INVISIBLE);
				} else {
					holder.itemView.setVisibility(View.VISIBLE);
				}
			} else {
				if (3 > (getItemCount() - 1) / 2) {
					holder.itemView.setVisibility(View.INVISIBLE);
				} else {
					holder.itemView.setVisibility(View.VISIBLE);
				}
			}
		} else if (position < mAdapter.getItemCount()) {
			// Resets visibility, since a recycled holder may have been hidden as a blank grid
			// cell.
			if (mShowLoadItem) {
				holder.itemView.setVisibility(View.VISIBLE);
			}
			mAdapter.onBindViewHolder(holder, position);
		} else {// 网格情况需要补充的空间
			holder.itemView.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public int getItemCount() {
		int count;
		if (mAdapterType == ADAPTER_TYPE_LINEAR) {
			count = mShowLoadItem ? (mAdapter.getItemCount() + 1) : mAdapter.getItemCount();
		} else {
			if (!mShowLoadItem) {
				count = mAdapter.getItemCount();
			} else {
				// Example: 7 items with span 3 gives mod 1, so count is 7+1+2=10: positions 7 and
				// 8 are blank and 9 is the footer. mSpanCount must be non-zero here.
				int mod = mAdapter.getItemCount() % mSpanCount;
				if (0 == mod) {
					count = mAdapter.getItemCount() + 1;
				} else {
					count = mAdapter.getItemCount() + 1 + (mSpanCount - mod);
				}
			}
		}
		return count;
	}

	@Override
	public int getItemViewType(int position) {
		// Any other position, blank grid cells included, takes the wrapped adapter's type.
		return (mShowLoadItem && position == (getItemCount() - 1)) ? ITEM_TYPE_LOAD : mAdapter.getItemViewType(position);
	}

	/**
	 * 是否显示加载更多视图
	 */
	public void setLoadItemVisibility(boolean show) {
		if (mShowLoadItem != show) {
			mShowLoadItem = show;
			// The item count changes with the footer, so the whole list is rebound.
			notifyDataSetChanged();
		}
	}

	/**
	 * 设置当前加载更多的状态
	 *
	 * @param loading 是否正在加载.  正在加载会显示进度条
	 */
	public void setLoadItemState(boolean loading) {
		// Before the footer is first created there is no holder to update, so the call only logs.
		if (mWrapperHolder != null) {
			if (loading) {
				mWrapperHolder.setLoadText("正在加载...");
				mWrapperHolder.setLoadPbVisibility(true);
			} else {
				mWrapperHolder.setLoadText("上拉加载更多");
				mWrapperHolder.setLoadPbVisibility(false);
			}
		} else {
			Log.e(TAG, "setLoadItemState:  mWrapperHolder 空!!!");
		}
	}

	class WrapperHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.pb_load_more)
		ProgressBar mLoadPb;
		@Bind(R.id.txt_loading)
		TextView mLoadTv;
		@Bind(R.id.layout_loading)
		LinearLayout layout_loading;

		WrapperHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		void setLoadText(CharSequence text) {
			mLoadTv.setText(text);
		}

		/**
		 * Showing or hiding the progress bar also toggles the whole loading layout.
		 */
		void setLoadPbVisibility(boolean visibility) {
			mLoadPb.setVisibility(visibility ? View.VISIBLE : View.GONE);
			layout_loading.setVisibility(visibility ? View.VISIBLE : View.GONE);
		}
	}
}
