/*
 * Builds one full-size image view per asset name when constructed and hands those same views to
 * the pager as its pages, so this adapter creates no views later. Each asset is decoded into a
 * bitmap that becomes the view's background. clearHeap later removes those backgrounds and
 * recycles their bitmaps, after which the views show nothing.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Pager adapter showing images loaded from the app's assets.
 */
public class GalleryAdapter extends PagerAdapter {

    private ArrayList<ImageView> images = null;
    private Context context = null;
    private String[] picNames;

    public GalleryAdapter(Context ctx, String[] picNames) {
        context = ctx;
        this.picNames = picNames;
        images = new ArrayList<>();
        for (int i = 0; i < picNames.length; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(new Gallery.LayoutParams(
                    Gallery.LayoutParams.FILL_PARENT,
                    Gallery.LayoutParams.FILL_PARENT));
            // If opening the asset throws, the trace is printed and the view is still added
            // without a background, so list indexes keep matching picNames.
            try {
                Bitmap imgBitMap = BitmapFactory.decodeStream(context.getAssets().open(picNames[i]));
                BitmapDrawable bd = new BitmapDrawable(context.getResources(), imgBitMap);
                imageView.setBackgroundDrawable(bd);
            } catch (Exception e) {
                e.printStackTrace();
            }
            images.add(imageView);
        }
    }

    @Override
    public int getCount() {
        return picNames.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup view, int position, Object object) {
        // Removing only detaches the view from the pager; it stays in images and is added again
        // when its position comes back.
        view.removeView(images.get(position % picNames.length));

    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        // The returned object is the added view itself, which is what lets isViewFromObject match
        // pages by identity.
        view.addView(images.get(position % picNames.length));
        return images.get(position % picNames.length);
    }

    public void clearHeap() {
        if (picNames != null && picNames.length > 0) {
            try {
                // Each background is taken off its view before its bitmap is recycled; an
                // exception from any view ends the loop and is only printed.
                for (int i = 0; i < images.size(); i++) {
                    BitmapDrawable bd = (BitmapDrawable) images.get(i).getBackground();
                    images.get(i).setBackgroundResource(0);
                    bd.setCallback(null);
                    bd.getBitmap().recycle();
                }
                System.gc();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
