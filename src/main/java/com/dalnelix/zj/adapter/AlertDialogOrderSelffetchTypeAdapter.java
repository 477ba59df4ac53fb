/*
 * Supplies the rows of a BaseAdapter list of self-pickup stores shown in the
 * AlertDialogOrderSelffetchType dialog. getView inflates or reuses a row, caches its views in a
 * ViewHolder tag, and fills in the prefixed store name, logo, address and description. The choose
 * button hands the store to the dialog's listener. The phone icon opens a confirmation dialog
 * that, when accepted, starts a call to the store's number.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnelix.zj.R;
import com.dalnelix.zj.entity.OrderPaySelffetchListVo;
import com.dalnelix.zj.utils.alert.AlertDialogOrderSelffetchType;
import com.dalnelix.zj.utils.alert.MyDialog;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.List;

public class AlertDialogOrderSelffetchTypeAdapter extends BaseAdapter {

    private Context context;
    /**
     * Must not be null, because getCount and getItem read it without a check.
     */
    private List<OrderPaySelffetchListVo> list;
    /**
     * Its mListener receives the store chosen from a row and must be set before any choose button
     * is clicked.
     */
    private AlertDialogOrderSelffetchType alertDialogOrderSelffetchType;

    public AlertDialogOrderSelffetchTypeAdapter(Context context,
                                                List<OrderPaySelffetchListVo> list,
                                                AlertDialogOrderSelffetchType alertDialogOrderSelffetchType) {

        this.context = context;
        this.list = list;
        this.alertDialogOrderSelffetchType = alertDialogOrderSelffetchType;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they are not stable across list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = new ViewHolder();
        // A new row is inflated and its views are looked up once, then stored as the tag. A
        // recycled row takes its holder back from the tag, which avoids findViewById on each
        // scroll.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            // With a null parent, the root's layout parameters from the row layout are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.alert_dialog_order_selffetch_type_adapter, null);
            viewHolder.alert_dialog_order_selffetch_type_adapter_name = (TextView) convertView
                    .findViewById(R.id.alert_dialog_order_selffetch_type_adapter_name);
            viewHolder.alert_dialog_order_selffetch_type_adapter_choose = (TextView) convertView
                    .findViewById(R.id.alert_dialog_order_selffetch_type_adapter_choose);
            viewHolder.alert_dialog_order_selffetch_type_adapter_pic = (ImageView) convertView
                    .findViewById(R.id.alert_dialog_order_selffetch_type_adapter_pic);
            viewHolder.alert_dialog_order_selffetch_type_adapter_address = (TextView) convertView
                    .findViewById(R.id.alert_dialog_order_selffetch_type_adapter_address);
            viewHolder.alert_dialog_order_selffetch_type_adapter_details = (TextView) convertView
                    .findViewById(R.id.alert_dialog_order_selffetch_type_adapter_details);
            viewHolder.alert_dialog_order_selffetch_type_adapter_phone = (ImageView) convertView
                    .findViewById(R.id.alert_dialog_order_selffetch_type_adapter_phone);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The name text is a string-resource prefix followed by the store name.
        viewHolder.alert_dialog_order_selffetch_type_adapter_name.setText(
                context.getResources().getString(R.string.order_dianpu) + list.get(position).getName());

        // The shared ImageLoader loads the logo URL into the image view.
        ImageLoader.getInstance().displayImage(list.get(position).getLogo(), viewHolder.alert_dialog_order_selffetch_type_adapter_pic);

        viewHolder.alert_dialog_order_selffetch_type_adapter_address.setText(list.get(position).getAddress());
        viewHolder.alert_dialog_order_selffetch_type_adapter_details.setText(list.get(position).getDesc());

        // Listeners are set on every bind and replace those of a recycled row, so each click uses
        // the position bound last.
        viewHolder.alert_dialog_order_selffetch_type_adapter_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the store object itself, not its index, to the dialog's listener.
                alertDialogOrderSelffetchType.mListener.ChooseItem(
                        list.get(position));
            }
        });
        viewHolder.alert_dialog_order_selffetch_type_adapter_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new confirmation dialog is built on each tap, with the store's phone number
                // inside the question text.
                final MyDialog mDialog = new MyDialog(context, R.style.MyDialog);
                mDialog.setTextTitle(context.getResources().getString(R.string.dialog_wenxintishi));
                mDialog.setTextContent(context.getResources().getString(R.string.dialog_shifoubodahaoma)
                        + list.get(position).getTel() + " ？");
                mDialog.setButtonContent(context.getResources().getString(R.string.dialog_quxiao));
                mDialog.setButtonOk(context.getResources().getString(R.string.dialog_boda));
                // Ok closes the dialog first and then starts the call; Cancel only dismisses it.
                mDialog.setOnResultListener(new MyDialog.OnResultListener() {
                    @Override
                    public void Ok() {
                        mDialog.cancel();

                        // ACTION_CALL dials at once without showing the dialer and needs the
                        // CALL_PHONE permission; the number is read from the list again at the
                        // moment of the tap.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                                + list.get(position).getTel()));
                        context.startActivity(intent);
                    }

                    @Override
                    public void Cancel() {
                        mDialog.dismiss();
                    }
                });
                // Not cancelable, so back or a touch outside does not close it; only the two
                // buttons do.
                mDialog.setCancelable(false);
                mDialog.show();

            }
        });

        return convertView;
    }

    /**
     * Plain cache of one row's views, stored as that row's tag.
     */
    public class ViewHolder {

        private TextView alert_dialog_order_selffetch_type_adapter_name;
        private TextView alert_dialog_order_selffetch_type_adapter_choose;
        private ImageView alert_dialog_order_selffetch_type_adapter_pic;
        private TextView alert_dialog_order_selffetch_type_adapter_address;
        private TextView alert_dialog_order_selffetch_type_adapter_details;
        private ImageView alert_dialog_order_selffetch_type_adapter_phone;
    }
}
