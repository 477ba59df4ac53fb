/*
 * Sets up a horizontal, page-snapping RecyclerView banner that auto-advances one page every 4
 * seconds, plus an optional row of indicator dots. setRvBanner attaches the layout, snap helper,
 * scroll listener and timer. The timer stops when the view detaches and restarts when it attaches
 * again. When scrolling settles, the first visible position modulo bannerSize becomes the banner
 * index passed to the dots and to the ICurrent callback. setIndicator must be called for the dots
 * to update.
 */
package com.dalnelix.zj.scrollview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalnelix.zj.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 这个类用于显示图片是插入RecyclerView中的sroll
 * 自动轮播
 * 单个左右滑动。
 * 使用的时候、直接调用下面的setRvBanner()方法就可以了
 */
public class RvBanner {

    private Context context;//当前用的上下文
    /**
     * Used as a modulus on each scroll stop, so it must be positive.
     */
    private int bannerSize = 0;//当前滚动的总数量
    private IndicatorAdapter indicatorAdapter;//菊花
    private ICurrent icurrentItem;//用于获取当前位置
    private ScheduledExecutorService scheduledExecutorService;//自动滚动
    /**
     * Task of the latest setRvBanner call; listeners of earlier calls compare against it.
     */
    private Runnable autoScrollTask;//当前的自动滚动任务

    /**
     * 用于获取当前位置
     */
    public interface ICurrent {
        public void getCurren(int position);
    }

    public void setCurrentItem(ICurrent icurrentItem) {
        this.icurrentItem = icurrentItem;
    }

    public RvBanner(Context context, int bannerSize) {
        this.context = context;
        this.bannerSize = bannerSize;
    }

    /**
     * 直接调用这个展示基本信息。
     * 当然自己画菊花省略这一步
     *
     * @param rvBanner 轮播用的RecyclerView
     */
    public void setRvBanner(final RecyclerView rvBanner, RecyclerView.Adapter adapter) {

        final SmoothLinearLayoutManager layoutManager = new SmoothLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

        rvBanner.setLayoutManager(layoutManager);
        rvBanner.setHasFixedSize(true);
        rvBanner.setAdapter(adapter);
        // Position bannerSize*10 maps to index 0 under the modulo, leaving earlier positions to
        // scroll back into; with 5 banners it starts at 50. The adapter must report more items
        // than this.
        rvBanner.scrollToPosition(bannerSize * 10);
        final PagerSnapHelper snapHelper = new PagerSnapHelper();
        // The snap helper settles each fling on a single page.
        snapHelper.attachToRecyclerView(rvBanner);
        //用于获取当前菊花的位置
        rvBanner.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: with 5 banners, position 53 gives index 3.
                    int index = layoutManager.findFirstVisibleItemPosition() % bannerSize;
                    refreshIndicator(index);
                    if (icurrentItem != null) {
                        icurrentItem.getCurren(index);
                    }

                }
            }
        });
        //自动滚动
        final Runnable autoScroll = new Runnable() {
            @Override
            public void run() {
                // Advances one page every 4 seconds after a first delay of 4 seconds; the scroll
                // is posted to the UI thread.
                rvBanner.post(new Runnable() {
                    @Override
                    public void run() {
                        // The next page is one past the first visible position; the snap helper
                        // keeps it aligned.
                        rvBanner.smoothScrollToPosition(layoutManager.findFirstVisibleItemPosition() + 1);
                    }
                });
            }
        };
        autoScrollTask = autoScroll;
        startAutoScroll();
        rvBanner.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // A listener from an earlier setRvBanner call holds a different task, so it
                // neither starts nor stops the current timer.
                if (autoScroll == autoScrollTask) startAutoScroll();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (autoScroll == autoScrollTask) stopAutoScroll();
            }
        });
    }

    private void startAutoScroll() {
        // Stopping first ensures only one timer runs after repeated starts.
        stopAutoScroll();
        // A new executor is needed because one that was shut down cannot be reused.
        scheduledExecutorService = Executors.newScheduledThreadPool(1);
        scheduledExecutorService.scheduleAtFixedRate(autoScrollTask, 4000, 4000, TimeUnit.MILLISECONDS);
    }

    private void stopAutoScroll() {
        if (scheduledExecutorService != null) {
            // shutdownNow also cancels the pending periodic run.
            scheduledExecutorService.shutdownNow();
            scheduledExecutorService = null;
        }
    }


    /**
     * 初始化菊花
     *
     * @param rv_indicator recyView
     * @param bannerSize   数量
     * @param isShow       控制是否显示
     */
    public void setIndicator(RecyclerView rv_indicator, int bannerSize, boolean isShow) {
        // The dot count comes from this parameter, not from the bannerSize field.
        LinearLayoutManager indicatorLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

        rv_indicator.setLayoutManager(indicatorLayoutManager);
        indicatorAdapter = new IndicatorAdapter(bannerSize);

        rv_indicator.setAdapter(indicatorAdapter);
        rv_indicator.setVisibility(isShow ? View.VISIBLE : View.GONE);//控制显示隐藏

    }

    /**
     * 更新当前位置
     *
     * @param currentPosition 当前位置
     */
    private synchronized void refreshIndicator(int currentPosition) {
        // Does nothing until setIndicator has created the adapter; with one banner or fewer the
        // dots never change.
        if (indicatorAdapter != null) {//控制显示隐藏
            if (bannerSize > 1)
                indicatorAdapter.setPosition(currentPosition % bannerSize);
        }

    }

    /**
     * 菊花Adapter初始化
     */
    protected class IndicatorAdapter extends RecyclerView.Adapter {
        int currentPosition = 0;
        int bannerSize = 0;

        public IndicatorAdapter(int bannerSize) {
            this.bannerSize = bannerSize;

        }

        /**
         * Rebinds every dot so only the new position shows the selected drawable.
         */
        public void setPosition(int position) {
            this.currentPosition = position;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView;
            imageView = new ImageView(context);
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            // Margins are in raw pixels, not density-scaled.
            layoutParams.setMargins(6, 10, 6, 10);
            imageView.setLayoutParams(layoutParams);


            return new RecyclerView.ViewHolder(imageView) {
            }; //ViewHolder 为抽象类，需用匿名子类
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView imageView = (ImageView) holder.itemView;
            // Only the dot at currentPosition gets point_down; every other dot gets point_up.
            imageView.setImageDrawable(currentPosition == position ?
                    context.getDrawable(R.drawable.point_down) : context.getDrawable(R.drawable.point_up));
        }

        @Override
        public int getItemCount() {
            return bannerSize;
        }
    }


}
