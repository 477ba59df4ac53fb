/*
 * Static view helpers: dp/px conversion from display density, resizing a view through its current
 * LayoutParams, GradientDrawable backgrounds with one corner radius, a great-circle distance in
 * meters, and Picasso image loading. The resize methods change the LayoutParams the view already
 * holds, so the view must have them (for example from inflation), and each passes them back
 * through setLayoutParams so the change is laid out. Most drawable helpers also set the view's
 * background and padding, then return the drawable so callers can keep adjusting it.
 */
package com.dalnelix.zj.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.dalnelix.zj.R;
import com.dalnelix.zj.constants.Constant;

public class SizeUtil {


    private static final String TAG = "SizeUtil";

    /**
     * Multiplies by density and adds 0.5 before the int cast, which rounds positive values to the
     * nearest pixel. With density 2.0, 10 dp gives 20.5 and then 20. With density 1.5, 15 dp gives
     * 23.0 and then 23.
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Divides by density and rounds the same way. With density 3.0, 100 px gives 33.33 + 0.5,
     * which truncates to 33.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }


    /*
    设置高
     */
    public static void setHeight_height(Context pContext, int pHeight,View view) {

        ViewGroup.LayoutParams lp =  view.getLayoutParams();
        // Height is in dp and converted, while width is always forced to MATCH_PARENT.
        lp.height = SizeUtil.dip2px(pContext, pHeight);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(lp);
    }
    /*
    设置宽高
     */
    public static void setHeight_width(Context pContext, int pHeight,int pWidth,View view) {

        ViewGroup.LayoutParams lp =  view.getLayoutParams();
        lp.height = SizeUtil.dip2px(pContext, pHeight);
        // Both sizes are in dp, so each goes through dip2px.
        lp.width = SizeUtil.dip2px(pContext, pWidth);
        view.setLayoutParams(lp);
    }


    /*
        设置宽
    */
    public static void setWidth(Context pContext, int pWidth, View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Height becomes WRAP_CONTENT, and any fixed height set earlier is dropped.
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = SizeUtil.dip2px(pContext, pWidth);
        view.setLayoutParams(lp);
    }

    /*
        设置宽
    */
    public static void setWidth2(Context pContext, int pWidth, View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Unlike setWidth, pWidth is applied as raw pixels with no dp conversion.
        lp.width = pWidth;
        view.setLayoutParams(lp);
    }

    /*
      设置高
  */
    public static void setHeight2(int width, int height, View view) {
        // A width of 0 would divide by zero, so the view is left as it is.
        if (width==0){
            return;
        }
        ViewGroup.LayoutParams lp =  view.getLayoutParams();
        // Scales the height so the view keeps the width:height ratio across Constant.width. With
        // Constant.width 1080 and a 750x500 source, the height is 1080*500/750 = 720. This is
        // integer math: it multiplies first and truncates once at the division.
        lp.height = Constant.width*height/width;
        Log.e(TAG, "setHeight2:params.height--- "+lp.height);

        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(lp);

    }

    /*
    设置高
*/
    public static void setHeight3(int width, int height, View view) {
        if (width==0) return;

        ViewGroup.LayoutParams lp =  view.getLayoutParams();
        // Same integer formula as setHeight2, and it gives the same result because both multiply
        // before dividing. The only difference is that nothing is logged.
        lp.height = height*Constant.width/width;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(lp);

    }

    /*
    设置高
*/
    public static void setHeight4(int newHeight, View view) {
        ViewGroup.LayoutParams lp =  view.getLayoutParams();
        // newHeight is used as pixels, with no conversion.
        lp.height = newHeight;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(lp);
    }

    /*
设置高
*/
    public static void setHeight(int newHeight, View view) {

        // Enlarges the requested height by 1.4 and truncates: 100 gives 140, and 33 gives 46.2 and
        // then 46.
        int realHeight = (int) (newHeight * 1.4);
        ViewGroup.LayoutParams lp =  view.getLayoutParams();
        lp.height = realHeight;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(lp);

    }

    /**
     * 外矩形 内矩形宽度
     */
    public static GradientDrawable getRoundRectDrawable(int dp, int color, boolean fillContent, int strokeWidth) {
        // GradientDrawable takes eight values, an x/y radius pair for each of the four corners, so
        // every corner gets the same radius in pixels.
        float[] radius = {dp, dp, dp, dp, dp, dp, dp, dp};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radius);
        // When fillContent is true the shape is solid color with no stroke. When it is false, the
        // fill is transparent and only a strokeWidth-wide outline in color is drawn.
        drawable.setColor(fillContent ? color : Color.TRANSPARENT);
        drawable.setStroke(fillContent ? 0 : strokeWidth, color);
        return drawable;
    }

    /**
     * 画边框
     */
    public static GradientDrawable getStrokDrawable(int dp, View view, int... padding) {
        float[] radius = {dp, dp, dp, dp, dp, dp, dp, dp};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radius);
        // The outline is 2 px wide in Constant.getMaincolor().
        drawable.setStroke(2, Constant.getMaincolor());
        view.setBackground(drawable);
        // padding must hold at least four values (left, top, right, bottom), or this throws
        // ArrayIndexOutOfBoundsException.
        view.setPadding(padding[0], padding[1], padding[2], padding[3]);
        return drawable;
    }

    public static GradientDrawable getStrokDrawable(View view, int dp) {
        float[] radius = {dp, dp, dp, dp, dp, dp, dp, dp};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radius);
        drawable.setStroke(2, Constant.getMaincolor());
        view.setBackground(drawable);

        // The padding is fixed: 30 px left and right, 20 px top and bottom.
        view.setPadding(30,20,30,20);
        return drawable;
    }

    /**
     * 画中间
     */
    public static GradientDrawable getFillDrawable(View view, int dp) {
        float[] radius = {dp, dp, dp, dp, dp, dp, dp, dp};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radius);
        drawable.setColor(Constant.getMaincolor());
        view.setBackground(drawable);
        view.setPadding(30,20,30,20);
        return drawable;
    }


    public static GradientDrawable getStrokDrawable(View view, int dp,int coler) {
        float[] radius = {dp, dp, dp, dp, dp, dp, dp, dp};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radius);
        // Same as the two-argument overload, except the stroke color is the caller's coler.
        drawable.setStroke(2, coler);
        view.setBackground(drawable);
        view.setPadding(30,20,30,20);
        return drawable;
    }

    public static GradientDrawable getStrokDrawable(View view) {
        // No corner radii are set, so the outline has square corners.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(2, Constant.getMaincolor());
        view.setPadding(30,20,30,20);
        view.setBackground(drawable);
        return drawable;
    }

    public static GradientDrawable getStrokDrawable(View view,int... padding) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(2, Constant.getMaincolor());
        // As in the rounded overload, at least four padding values are required.
        view.setPadding(padding[0], padding[1], padding[2], padding[3]);
        view.setBackground(drawable);
        return drawable;
    }

    /**
     * 画中间
     */
    public static GradientDrawable getRoundDrawable(int color, int dp, View view,int... padding) {
        float[] radius = {dp, dp, dp, dp, dp, dp, dp, dp};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radius);
        drawable.setColor(color);
        // The fill color comes from the caller, and the padding takes the first four varargs.
        view.setPadding(padding[0], padding[1], padding[2], padding[3]);
        view.setBackground(drawable);
        return drawable;
    }

    /*
    画中间
     */
    public static GradientDrawable getRoundDrawable(View view, int dp, int... padding) {
        float[] radius = {dp, dp, dp, dp, dp, dp, dp, dp};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radius);
        drawable.setColor(Constant.getMaincolor());
        view.setPadding(padding[0], padding[1], padding[2], padding[3]);
        view.setBackground(drawable);
        return drawable;
    }

    /*
画中间
*/
    public static GradientDrawable getRoundDrawable(View view, int dp) {
        float[] radius = {dp, dp, dp, dp, dp, dp, dp, dp};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radius);
        drawable.setColor(Constant.getMaincolor());
        // Adds 10 px of horizontal padding only, leaving the vertical padding at 0.
        view.setPadding(10,0,10,0);
        view.setBackground(drawable);
        return drawable;
    }

    /**
     * Only builds the shape and leaves every view untouched, so the caller assigns it.
     */
    public static GradientDrawable getRoundDrawable(int dp) {
        float[] radius = {dp, dp, dp, dp, dp, dp, dp, dp};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radius);
        drawable.setColor(Constant.getMaincolor());
        return drawable;
    }


    /*
 画中间
 */
    public static GradientDrawable getRoundDrawable(int dp,int color) {
        float[] radius = {dp, dp, dp, dp, dp, dp, dp, dp};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radius);
        drawable.setColor(color);
        return drawable;
    }

    /*
画中间
*/
    public static GradientDrawable getRoundDrawable(View view) {
        GradientDrawable drawable = new GradientDrawable();
        // A flat fill with square corners, since no radius is set.
        drawable.setColor(Constant.getMaincolor());
        view.setPadding(10,0,10,0);
        view.setBackground(drawable);
        return drawable;
    }


    /**
     * Haversine formula, with longitude before latitude in each pair. Two points 1 degree of
     * latitude apart on the same meridian give 2*asin(sin(0.5°)) = 0.017453 rad, and multiplying
     * by 6378137 m gives about 111319.49 m.
     */
    public static double getDistance(double longitude1, double latitude1, double longitude2, double latitude2) {
        double EARTH_RADIUS = 6378137.0;
        double Lat1 = rad(latitude1); // 纬度
        double Lat2 = rad(latitude2);
        double a = Lat1 - Lat2;//两点纬度之差
        double b = rad(longitude1) - rad(longitude2); //经度之差
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(Lat1) * Math.cos(Lat2) * Math.pow(Math.sin(b / 2), 2)));//计算出来的相差弧度

        s = s * EARTH_RADIUS;//计算出来的结果，单位m
        // Rounds to four decimal places: 123.456789 becomes 1234567.89, which Math.round turns
        // into 1234568, giving 123.4568.
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }

    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    public static void picassoLoadImg(ImageView img, final String IMGURL) {
        // A null or empty URL returns early and leaves the image the view already shows.
        if (IMGURL == null || IMGURL.isEmpty())
            return;
        // empty_default shows while loading and also stays if loading fails.
        Picasso.get().load(IMGURL).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(img);
    }
}
