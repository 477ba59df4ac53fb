/*
 * Shows the products of one order as rows in a RecyclerView and lets the user start or view a
 * return or a rights claim for each product. The constructor copies the product list and keeps the
 * order object, whose is_return and is_rights flags and order number apply to every row.
 * onCreateViewHolder inflates the row layout and binds its views through ButterKnife.
 * onBindViewHolder then fills in the name, spec lines, price and count, decides which action
 * buttons show, and sets which activity each one opens, passing the order number and the product's
 * pigcms_id. Image taps go to the ItemClick listener set through setItemClickLitener.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.AllOrderApplyReturnActivity;
import com.dalnelix.zj.activity.AllOrderSqwqActivity;
import com.dalnelix.zj.activity.LookReturnActivity;
import com.dalnelix.zj.activity.PersonalCenterWdwqXxActivity;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.entity.AllOrderListOrderListVo;
import com.dalnelix.zj.entity.ProductListBean;
import com.dalnelix.zj.event.ItemClick;
import com.dalnelix.zj.utils.SizeUtil;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

//全部订单人员在item的Rv的adapter
public class AllOrderItemAdapter extends RecyclerView.Adapter<AllOrderItemAdapter.ViewHolder> {
    /**
     * Each image click reads the field at the moment of the tap, so a listener set after rows are
     * bound still receives taps.
     */
    public void setItemClickLitener(ItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }
    /**
     * Null until setItemClickLitener is called; while it is null, image taps are ignored.
     */
    private ItemClick itemClickLitener;
    private Context context;
    /**
     * Private copy of the products, in the same order as the row positions used by
     * onBindViewHolder.
     */
    private List<ProductListBean> list;
    /**
     * Order that all listed products belong to, read for its return and rights flags and its order
     * number on every bind and click.
     */
    private AllOrderListOrderListVo allOrderListOrderListVo;
    public AllOrderItemAdapter(Context context, List<ProductListBean> list, AllOrderListOrderListVo allOrderListOrderListVo) {
        this.context = context;
        // Copies element by element into a new list, so later changes to the caller's list do not
        // reach the adapter; the caller's list must not be null or size() throws.
        this.list = new ArrayList<ProductListBean>();
        for (int i = 0; i < list.size(); i++) {
            this.list.add(list.get(i));
        }
        this.allOrderListOrderListVo=allOrderListOrderListVo;

    }
    //自定义viewholder
    class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.adapter_all_oeder_item_img)
        ImageView adapter_all_oeder_item_img;
        @Bind(R.id.adapter_all_oeder_item_name)
        TextView adapter_all_oeder_item_name;
        @Bind(R.id.adapter_all_oeder_item_type)
        TextView adapter_all_oeder_item_type;
        @Bind(R.id.adapter_all_oeder_item_price)
        TextView adapter_all_oeder_item_price;
        @Bind(R.id.adapter_all_oeder_item_num)
        TextView adapter_all_oeder_item_num;
        @Bind(R.id.adapter_all_order_item_tuihuo)
        TextView adapter_all_order_item_tuihuo;
        @Bind(R.id.adapter_all_order_item_chakantuihuo)
        TextView adapter_all_order_item_chakantuihuo;
        @Bind(R.id.adapter_all_order_item_weiquan)
        TextView adapter_all_order_item_weiquan;
        @Bind(R.id.adapter_all_order_item_chakanweiquan)
        TextView adapter_all_order_item_chakanweiquan;
        ViewHolder(View rootView) {
            super(rootView);//构造方法，rootView传递给ViewHolder自身，用于初始化布局
            // Fills the @Bind fields through the generated binder; this has to happen here, before
            // onBindViewHolder reads any of them.
            ButterKnife.bind(this,rootView);//初始化butterKnife，使用bind方法

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
           // Passes the parent so the row gets its layout params, but attachToRoot is false
           // because RecyclerView attaches the row itself.
           View view= LayoutInflater.from(parent.getContext()).inflate     //加载adapter_all_oeder_item布局
                    (R.layout.adapter_all_oeder_item,parent,false);
            ViewHolder holder=new ViewHolder(view);
        return holder;
    }

    /**
     * Each listener created here captures this position and looks the product up again in the
     * copied list when clicked.
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.adapter_all_oeder_item_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickLitener != null)
                    itemClickLitener.itemClick(view, position);
            }
        });
        viewHolder.adapter_all_oeder_item_price.setTextColor(Constant.getMaincolor());
        //设置按钮的surface
        viewHolder.adapter_all_order_item_chakanweiquan.setBackground(SizeUtil.getRoundDrawable(viewHolder.adapter_all_order_item_chakanweiquan, 10));
        // Each of the four action buttons gets its background rebuilt on every bind from
        // SizeUtil.getRoundDrawable, given the view and 10.
        viewHolder.adapter_all_order_item_weiquan.setBackground(SizeUtil.getRoundDrawable(viewHolder.adapter_all_order_item_weiquan, 10));
        viewHolder.adapter_all_order_item_chakantuihuo.setBackground(SizeUtil.getRoundDrawable(viewHolder.adapter_all_order_item_chakantuihuo, 10));
        viewHolder.adapter_all_order_item_tuihuo.setBackground(SizeUtil.getRoundDrawable(viewHolder.adapter_all_order_item_tuihuo, 10));
        //产品图片
        ImageLoader.getInstance().displayImage(list.get(position).getImage(),viewHolder.adapter_all_oeder_item_img);

        viewHolder.adapter_all_oeder_item_name.setText(list.get(position).getName());//名字
        // Joins every sku entry as name:value with a line break between entries and none after the
        // last, so Color/Red and Size/M give Color:Red, a break, then Size:M; a null or empty sku
        // list leaves the text empty.
        String adapter_all_oeder_item_type="";
        if(list.get(position).getSku_data_arr()!=null) {
            for (int i = 0; i < list.get(position).getSku_data_arr().size(); i++) {
                if(i==list.get(position).getSku_data_arr().size()-1){   //最后一个属性后面不加换行
                    adapter_all_oeder_item_type += list.get(position).getSku_data_arr().get(i).getName() + ":" + list.get(position).getSku_data_arr().get(i).getValue();
                }else {
                    adapter_all_oeder_item_type += list.get(position).getSku_data_arr().get(i).getName() + ":" + list.get(position).getSku_data_arr().get(i).getValue() + "\n";
                }
            }
        }
        viewHolder.adapter_all_oeder_item_type.setText(adapter_all_oeder_item_type);//类型
        // An is_present of "0" or null shows the plain price, while any other value, such as "1",
        // adds a fixed suffix after the price.
        if (list.get(position).getIs_present() != null && list.get(position).getIs_present().equals("0")) {
            viewHolder.adapter_all_oeder_item_price.setText("\uffe5" + list.get(position).getPro_price());//价格
        } else if (list.get(position).getIs_present() == null) {
            viewHolder.adapter_all_oeder_item_price.setText("\uffe5" + list.get(position).getPro_price());//价格
        } else {
            viewHolder.adapter_all_oeder_item_price.setText("\uffe5" + list.get(position).getPro_price() + "\u8d60\u54c1");//价格
        }
        // The count gets an x prefix, so a pro_num of 3 reads x3.
        viewHolder.adapter_all_oeder_item_num.setText("x" + list.get(position).getPro_num());//数量
        //对退货，和维权的判断
        if (list.get(position).getReturn_status() != null && list.get(position).getRights_status() != null) {
            // Buttons are set only when return_status and rights_status are both non-null and
            // is_present equals "0"; for any other product this method leaves their visibility and
            // listeners unchanged.
            if (list.get(position).getIs_present() != null) {
                if (list.get(position).getIs_present().equals("0")) {
                    // A return is offered when the order's is_return, with spaces removed, equals
                    // "true" exactly (so " true" matches but "True" does not) and this product's
                    // return_status is not "2". Otherwise the button is made INVISIBLE and keeps
                    // its space.
                    if (allOrderListOrderListVo.getIs_return().replace(" ", "").equals("true")&&!list.get(position).getReturn_status().equals("2")) {
                        viewHolder.adapter_all_order_item_tuihuo.setVisibility(View.VISIBLE);
                        viewHolder.adapter_all_order_item_tuihuo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //跳转到申请退货的页面，并把订单号和商品id传过去
                                Intent intent_yhq = new Intent(context, AllOrderApplyReturnActivity.class);
                                // The extras ORDER_NO and PIGCMS_ID identify the order and the
                                // product for the return request.
                                intent_yhq.putExtra("ORDER_NO", allOrderListOrderListVo.getOrder_no_txt());
                                intent_yhq.putExtra("PIGCMS_ID", list.get(position).getPigcms_id());
                                context.startActivity(intent_yhq);
                            }
                        });
                    } else {
                        viewHolder.adapter_all_order_item_tuihuo.setVisibility(View.INVISIBLE);
                    }
                    // The rights click handler follows the same rule as returns, using is_rights
                    // and rights_status, and opens AllOrderSqwqActivity with the order number and
                    // this product's pigcms_id.
                    if (allOrderListOrderListVo.getIs_rights().replace(" ", "").equals("true") && !list.get(position).getRights_status().equals("2") && list.get(position).getIs_present() != null && list.get(position).getIs_present().equals("0")) {   //如果没有维权就进行维权申请
                        viewHolder.adapter_all_order_item_weiquan.setVisibility(View.INVISIBLE);
                        viewHolder.adapter_all_order_item_weiquan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //跳转到申请维权的页面，并把订单号和商品id传过去
                                Intent intent_yhq = new Intent(context, AllOrderSqwqActivity.class);
                                intent_yhq.putExtra("ORDER_NO", allOrderListOrderListVo.getOrder_no_txt());
                                intent_yhq.putExtra("PIGCMS_ID", list.get(position).getPigcms_id());
                                context.startActivity(intent_yhq);
                            }
                        });
                    } else {
                        viewHolder.adapter_all_order_item_weiquan.setVisibility(View.INVISIBLE);
                    }
                    // Any return_status other than "0", for example "1" or "2", shows the
                    // view-return button, so with "1" both the return and the view-return buttons
                    // can be visible.
                    if (list.get(position).getReturn_status() != null && !list.get(position).getReturn_status().equals("0")) {//如果已经进行退货申请就把按钮改成查看退货
                        viewHolder.adapter_all_order_item_chakantuihuo.setVisibility(View.VISIBLE);
                        viewHolder.adapter_all_order_item_chakantuihuo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //如果之前申请的是退货就跳转到退货详情的页面
                                Intent intent3 = new Intent(context, LookReturnActivity.class);
                                intent3.putExtra("PIGCMS_ID", list.get(position).getPigcms_id());
                                intent3.putExtra("ORDER_NO", allOrderListOrderListVo.getOrder_no_txt());
                                context.startActivity(intent3);
                            }
                        });
                    } else {
                        viewHolder.adapter_all_order_item_chakantuihuo.setVisibility(View.INVISIBLE);
                    }
                    // Any rights_status other than "0" attaches a handler that opens
                    // PersonalCenterWdwqXxActivity with the same two extras.
                    if (list.get(position).getReturn_status() != null && !list.get(position).getRights_status().equals("0")) {//如果已经进行维权申请就设置查看维权按钮
                        viewHolder.adapter_all_order_item_chakanweiquan.setVisibility(View.INVISIBLE);
                        viewHolder.adapter_all_order_item_chakanweiquan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            //如果之前申请的是维权就跳转到维权详情的页面
                                Intent intent3 = new Intent(context, PersonalCenterWdwqXxActivity.class);
                                intent3.putExtra("PIGCMS_ID", list.get(position).getPigcms_id());
                                intent3.putExtra("ORDER_NO", allOrderListOrderListVo.getOrder_no_txt());
                                context.startActivity(intent3);
                            }
                        });
                    } else {
                        viewHolder.adapter_all_order_item_chakanweiquan.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the copied list.
        return list == null ? 0 : list.size();
    }
}
