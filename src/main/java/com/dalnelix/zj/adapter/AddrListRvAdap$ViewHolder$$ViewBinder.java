/*
 * Binds the icon, name and address views of an AddrListRvAdap holder by id and casts each one to
 * its field type, failing with the quoted field name when a view is missing. unbind nulls all
 * three fields.
 */
package com.dalnelix.zj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnelix.zj.R;

public class AddrListRvAdap$ViewHolder$$ViewBinder<T extends AddrListRvAdap.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_addr_icon, "field 'iv_addr_icon'");
    target.iv_addr_icon = finder.castView(view, R.id.iv_addr_icon, "field 'iv_addr_icon'");
    view = finder.findRequiredView(source, R.id.tv_addr_name, "field 'tvAddrName'");
    target.tvAddrName = finder.castView(view, R.id.tv_addr_name, "field 'tvAddrName'");
    view = finder.findRequiredView(source, R.id.tv_addr_address, "field 'tvAddrAddress'");
    target.tvAddrAddress = finder.castView(view, R.id.tv_addr_address, "field 'tvAddrAddress'");
  }

  /**
   * After this runs, the three fields stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.iv_addr_icon = null;
    target.tvAddrName = null;
    target.tvAddrAddress = null;
  }
}
