/*
 * Connects each view field of C_GroupGood4Adapter.ViewHolder to the view with the matching
 * resource id inside an inflated item layout, and later clears those fields. ButterKnife.bind,
 * called from the ViewHolder constructor, finds this binder through its class name and calls bind
 * with the holder as target and the item view as source; unbind is the reverse step. The fields
 * form a first card layout (names ending in 1 or 1x), a second layout (2 or 2x), the shared parent
 * and the two tv_is_self labels. bind and unbind touch the same 39 fields.
 */
package com.dalnelix.zj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnelix.zj.R;

/**
 * Because T is bounded by ViewHolder rather than fixed to it, the binder accepts the holder type
 * or any subtype of it as the target.
 */
public class C_GroupGood4Adapter$ViewHolder$$ViewBinder<T extends C_GroupGood4Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, and each find is followed at once by the
    // cast for the same id, so view always holds the result of the find just before it.
    View view;
    // findRequiredView throws when the id is absent from source instead of returning null, and the
    // quoted description names the field in that error; castView fails in the same way when the
    // found view does not fit the field's declared type.
    view = finder.findRequiredView(source, R.id.ll_gg4parent, "field 'll_gg4parent'");
    target.ll_gg4parent = finder.castView(view, R.id.ll_gg4parent, "field 'll_gg4parent'");
    view = finder.findRequiredView(source, R.id.iv_group_good4_pic1, "field 'ivGroupGood4Pic1'");
    target.ivGroupGood4Pic1 = finder.castView(view, R.id.iv_group_good4_pic1, "field 'ivGroupGood4Pic1'");
    // The six ange views of the first layout are bound as a group; the adapter shows one of them
    // depending on the goods_angle setting.
    view = finder.findRequiredView(source, R.id.iv_ange11, "field 'ivAnge11'");
    target.ivAnge11 = finder.castView(view, R.id.iv_ange11, "field 'ivAnge11'");
    view = finder.findRequiredView(source, R.id.iv_ange12, "field 'ivAnge12'");
    target.ivAnge12 = finder.castView(view, R.id.iv_ange12, "field 'ivAnge12'");
    view = finder.findRequiredView(source, R.id.iv_ange13, "field 'ivAnge13'");
    target.ivAnge13 = finder.castView(view, R.id.iv_ange13, "field 'ivAnge13'");
    view = finder.findRequiredView(source, R.id.iv_ange14, "field 'ivAnge14'");
    target.ivAnge14 = finder.castView(view, R.id.iv_ange14, "field 'ivAnge14'");
    view = finder.findRequiredView(source, R.id.iv_ange15, "field 'ivAnge15'");
    target.ivAnge15 = finder.castView(view, R.id.iv_ange15, "field 'ivAnge15'");
    view = finder.findRequiredView(source, R.id.iv_ange16, "field 'ivAnge16'");
    target.ivAnge16 = finder.castView(view, R.id.iv_ange16, "field 'ivAnge16'");
    view = finder.findRequiredView(source, R.id.tv_group_good4_name1, "field 'tvGroupGood4Name1'");
    target.tvGroupGood4Name1 = finder.castView(view, R.id.tv_group_good4_name1, "field 'tvGroupGood4Name1'");
    view = finder.findRequiredView(source, R.id.tv_group_good4_desc1, "field 'tvGroupGood4Desc1'");
    target.tvGroupGood4Desc1 = finder.castView(view, R.id.tv_group_good4_desc1, "field 'tvGroupGood4Desc1'");
    view = finder.findRequiredView(source, R.id.tv_group_good4_price1, "field 'tvGroupGood4Price1'");
    target.tvGroupGood4Price1 = finder.castView(view, R.id.tv_group_good4_price1, "field 'tvGroupGood4Price1'");
    view = finder.findRequiredView(source, R.id.tv_group_good4_original_price1, "field 'tv_group_good4_original_price1'");
    target.tv_group_good4_original_price1 = finder.castView(view, R.id.tv_group_good4_original_price1, "field 'tv_group_good4_original_price1'");
    // ivAdd11 to ivAdd13 end up as ImageView fields and ivAdd14 to ivAdd16 as TextView fields,
    // matching their declarations in ViewHolder. If the layout changed one of these ids to a
    // different widget class, the cast here would fail at bind time instead of later.
    view = finder.findRequiredView(source, R.id.iv_add11, "field 'ivAdd11'");
    target.ivAdd11 = finder.castView(view, R.id.iv_add11, "field 'ivAdd11'");
    view = finder.findRequiredView(source, R.id.iv_add12, "field 'ivAdd12'");
    target.ivAdd12 = finder.castView(view, R.id.iv_add12, "field 'ivAdd12'");
    view = finder.findRequiredView(source, R.id.iv_add13, "field 'ivAdd13'");
    target.ivAdd13 = finder.castView(view, R.id.iv_add13, "field 'ivAdd13'");
    view = finder.findRequiredView(source, R.id.iv_add14, "field 'ivAdd14'");
    target.ivAdd14 = finder.castView(view, R.id.iv_add14, "field 'ivAdd14'");
    view = finder.findRequiredView(source, R.id.iv_add15, "field 'ivAdd15'");
    target.ivAdd15 = finder.castView(view, R.id.iv_add15, "field 'ivAdd15'");
    view = finder.findRequiredView(source, R.id.iv_add16, "field 'ivAdd16'");
    target.ivAdd16 = finder.castView(view, R.id.iv_add16, "field 'ivAdd16'");
    // llStyle1 wraps the first layout. The adapter switches it against llStyle2 so that only one
    // of the two view sets shows for each row.
    view = finder.findRequiredView(source, R.id.ll_style1, "field 'llStyle1'");
    target.llStyle1 = finder.castView(view, R.id.ll_style1, "field 'llStyle1'");
    // From here the same pattern repeats for the second layout, whose ids ending in 2 or 2x mirror
    // the first set one for one.
    view = finder.findRequiredView(source, R.id.iv_group_good4_pic2, "field 'ivGroupGood4Pic2'");
    target.ivGroupGood4Pic2 = finder.castView(view, R.id.iv_group_good4_pic2, "field 'ivGroupGood4Pic2'");
    view = finder.findRequiredView(source, R.id.iv_ange21, "field 'ivAnge21'");
    target.ivAnge21 = finder.castView(view, R.id.iv_ange21, "field 'ivAnge21'");
    view = finder.findRequiredView(source, R.id.iv_ange22, "field 'ivAnge22'");
    target.ivAnge22 = finder.castView(view, R.id.iv_ange22, "field 'ivAnge22'");
    view = finder.findRequiredView(source, R.id.iv_ange23, "field 'ivAnge23'");
    target.ivAnge23 = finder.castView(view, R.id.iv_ange23, "field 'ivAnge23'");
    view = finder.findRequiredView(source, R.id.iv_ange24, "field 'ivAnge24'");
    target.ivAnge24 = finder.castView(view, R.id.iv_ange24, "field 'ivAnge24'");
    view = finder.findRequiredView(source, R.id.iv_ange25, "field 'ivAnge25'");
    target.ivAnge25 = finder.castView(view, R.id.iv_ange25, "field 'ivAnge25'");
    view = finder.findRequiredView(source, R.id.iv_ange26, "field 'ivAnge26'");
    target.ivAnge26 = finder.castView(view, R.id.iv_ange26, "field 'ivAnge26'");
    view = finder.findRequiredView(source, R.id.tv_group_good4_name2, "field 'tvGroupGood4Name2'");
    target.tvGroupGood4Name2 = finder.castView(view, R.id.tv_group_good4_name2, "field 'tvGroupGood4Name2'");
    view = finder.findRequiredView(source, R.id.tv_group_good4_desc2, "field 'tvGroupGood4Desc2'");
    target.tvGroupGood4Desc2 = finder.castView(view, R.id.tv_group_good4_desc2, "field 'tvGroupGood4Desc2'");
    view = finder.findRequiredView(source, R.id.tv_group_good4_price2, "field 'tvGroupGood4Price2'");
    target.tvGroupGood4Price2 = finder.castView(view, R.id.tv_group_good4_price2, "field 'tvGroupGood4Price2'");
    view = finder.findRequiredView(source, R.id.tv_group_good4_original_price2, "field 'tv_group_good4_original_price2'");
    target.tv_group_good4_original_price2 = finder.castView(view, R.id.tv_group_good4_original_price2, "field 'tv_group_good4_original_price2'");
    view = finder.findRequiredView(source, R.id.iv_add21, "field 'ivAdd21'");
    target.ivAdd21 = finder.castView(view, R.id.iv_add21, "field 'ivAdd21'");
    view = finder.findRequiredView(source, R.id.iv_add22, "field 'ivAdd22'");
    target.ivAdd22 = finder.castView(view, R.id.iv_add22, "field 'ivAdd22'");
    view = finder.findRequiredView(source, R.id.iv_add23, "field 'ivAdd23'");
    target.ivAdd23 = finder.castView(view, R.id.iv_add23, "field 'ivAdd23'");
    view = finder.findRequiredView(source, R.id.iv_add24, "field 'ivAdd24'");
    target.ivAdd24 = finder.castView(view, R.id.iv_add24, "field 'ivAdd24'");
    view = finder.findRequiredView(source, R.id.iv_add25, "field 'ivAdd25'");
    target.ivAdd25 = finder.castView(view, R.id.iv_add25, "field 'ivAdd25'");
    view = finder.findRequiredView(source, R.id.iv_add26, "field 'ivAdd26'");
    target.ivAdd26 = finder.castView(view, R.id.iv_add26, "field 'ivAdd26'");
    // Both tv_is_self labels are required here, even though the adapter shows at most the one that
    // belongs to the visible layout.
    view = finder.findRequiredView(source, R.id.tv_is_self, "field 'tv_is_self'");
    target.tv_is_self = finder.castView(view, R.id.tv_is_self, "field 'tv_is_self'");
    view = finder.findRequiredView(source, R.id.tv_is_self2, "field 'tv_is_self2'");
    target.tv_is_self2 = finder.castView(view, R.id.tv_is_self2, "field 'tv_is_self2'");
    view = finder.findRequiredView(source, R.id.ll_style2, "field 'llStyle2'");
    target.llStyle2 = finder.castView(view, R.id.ll_style2, "field 'llStyle2'");
  }

  /**
   * Sets every field that bind assigned back to null, in the same order, so the holder keeps no
   * references to the item's views afterwards. A field added to bind has to be added here as well,
   * or it stays attached.
   */
  @Override
  public void unbind(T target) {
    target.ll_gg4parent = null;
    target.ivGroupGood4Pic1 = null;
    target.ivAnge11 = null;
    target.ivAnge12 = null;
    target.ivAnge13 = null;
    target.ivAnge14 = null;
    target.ivAnge15 = null;
    target.ivAnge16 = null;
    target.tvGroupGood4Name1 = null;
    target.tvGroupGood4Desc1 = null;
    target.tvGroupGood4Price1 = null;
    target.tv_group_good4_original_price1 = null;
    target.ivAdd11 = null;
    target.ivAdd12 = null;
    target.ivAdd13 = null;
    target.ivAdd14 = null;
    target.ivAdd15 = null;
    target.ivAdd16 = null;
    target.llStyle1 = null;
    target.ivGroupGood4Pic2 = null;
    target.ivAnge21 = null;
    target.ivAnge22 = null;
    target.ivAnge23 = null;
    target.ivAnge24 = null;
    target.ivAnge25 = null;
    target.ivAnge26 = null;
    target.tvGroupGood4Name2 = null;
    target.tvGroupGood4Desc2 = null;
    target.tvGroupGood4Price2 = null;
    target.tv_group_good4_original_price2 = null;
    target.ivAdd21 = null;
    target.ivAdd22 = null;
    target.ivAdd23 = null;
    target.ivAdd24 = null;
    target.ivAdd25 = null;
    target.ivAdd26 = null;
    target.tv_is_self = null;
    target.tv_is_self2 = null;
    target.llStyle2 = null;
  }
}
