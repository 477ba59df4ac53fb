/*
 * Shows a product option picker as a dialog. It has up to three property grids whose values are
 * drawn as selectable, dimmed or chosen according to which SKU combinations exist, a quantity
 * stepper limited by known stock, and a list of custom input fields. Every grid click recomputes
 * the value states of the other two levels from the SKU property strings and the choices held in
 * clickPosition01 to clickPosition03, then refreshes all three adapters and the displayed price.
 * The main button's label decides the outcome: the add-to-cart label hands the resolved SKU id,
 * quantity and field values to OnResultListener.addShoppingCart, while the buy and reservation
 * labels post an order through addOrderMsg and open an order screen on success.
 * setOnResultListener must be called before the user interacts, since every closing path calls the
 * listener's Cancel, and ordering needs the host context to be a BABaseActivity.
 */
package com.dalnelix.zj.utils.alert;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.LoginActivity;
import com.dalnelix.zj.activity.MainActivity;
import com.dalnelix.zj.activity.OrderForGoodsActivity;
import com.dalnelix.zj.activity.OrderForGoodsYuyueActivity;
import com.dalnelix.zj.activity.base.BABaseActivity;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.AlertDialogShoppingVo;
import com.dalnelix.zj.entity.OpenGroupBuyingCustomFieldListVo;
import com.dalnelix.zj.entity.OpenGroupBuyingPropertyListVo;
import com.dalnelix.zj.entity.OpenGroupBuyingSkuListVo;
import com.dalnelix.zj.entity.PropertyModal;
import com.dalnelix.zj.utils.SizeUtil;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.Util;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.timeselector.dialog.SelectDateAndTimeDialog;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Keeps all selection state itself in three parallel sets, one per property level, each with a
 * grid, an adapter, a state list and a clickPosition field. Levels beyond the product's property
 * count stay hidden, and their state lists stay empty. The dialog is also the click listener for
 * the backdrop, the close icon, the minus and plus icons and the main button, all wired in init().
 */
public class AlertDialogShopping extends Dialog implements View.OnClickListener, View.OnTouchListener {

    private ImageView alert_dialog_shopping_cancle, alert_dialog_shopping_minus, alert_dialog_shopping_add;

    /**
     * Quantity text. It starts at "1" and is read with Integer.parseInt by the stepper and by
     * every submit branch, so it has to hold a decimal integer whenever those run.
     */
    private EditText alert_dialog_shopping_number;

    private ImageView alert_dialog_shopping_pic;

    private TextView alert_dialog_shopping_name, alert_dialog_shopping_type_01_name, alert_dialog_shopping_type_02_name, alert_dialog_shopping_type_03_name, alert_dialog_shopping_price;

    private Button alert_dialog_shopping_addCard;

    private LinearLayout alert_dialog_shopping_type_01, alert_dialog_shopping_type_02, alert_dialog_shopping_type_03;

    private GridView alert_dialog_shopping_type_01_grid, alert_dialog_shopping_type_02_grid, alert_dialog_shopping_type_03_grid;

    private TypeDetailsAdapter01 typeDetailsAdapter01;

    private TypeDetailsAdapter02 typeDetailsAdapter02;

    private TypeDetailsAdapter03 typeDetailsAdapter03;

    /**
     * Host context. It is used to inflate rows, to start activities and, in addOrderMsg, is cast
     * to BABaseActivity for the progress dialog, so it must be an instance of that class whenever
     * an order is posted.
     */
    private Context context;

    /**
     * Label for the main button. An empty string hides the button; otherwise onClick compares the
     * button's shown text against fixed labels to choose cart, purchase or reservation handling.
     */
    private String btnText;

    private String picUrl;

    private String name;

    /**
     * Base product price string, set once. changePrice falls back to it whenever the selection is
     * incomplete.
     */
    private String price;

    private View alert_dialog_shopping_view;

    private ListView alert_dialog_shopping_listView;

    /**
     * Last date and time composed by the date picker, in the form yyyy-MM-dd followed by HH:mm;
     * the same text is also written into the touched field.
     */
    private String dateTime;

    /**
     * Sent as store_id by addOrderMsg; it stays null when the ten-argument constructor is used.
     */
    private String storeId;    //店铺ID



    /**
     * Property definitions. Positions 0, 1 and 2 feed grids one, two and three, and no later
     * position is read. Each property used must have at least one value, because init() reads the
     * first value's text to pick a column count.
     */
    private List<OpenGroupBuyingPropertyListVo> openGroupBuyingPropertyListVos;

    /**
     * Purchasable combinations. Each getProperties() string is made of "pid:vid" pairs in level
     * order joined by ";", which is the form changePrice and the submit branches rebuild for exact
     * matching, e.g. "1:2;3:4" for a two-level product.
     */
    private List<OpenGroupBuyingSkuListVo> openGroupBuyingSkuListVos;

    /**
     * Custom input fields shared with TipAdapter. The text watchers and the date picker write each
     * field's entered value into this list with setEditContent, and the same list is passed on to
     * addShoppingCart or addOrderMsg.
     */
    private List<OpenGroupBuyingCustomFieldListVo> openGroupBuyingCustomFieldListVos;

    /**
     * Per-value states for levels one to three, built in init() in the same order as each
     * property's values, so a grid position indexes both the adapter's value and its state entry.
     * State 1 renders as selectable, 2 as dimmed (no matching SKU) and 3 as the current choice.
     * These lists are created only when properties exist.
     */
    private List<AlertDialogShoppingVo> alertDialogShoppingVos01, alertDialogShoppingVos02, alertDialogShoppingVos03;

    /**
     * Receives Cancel and addShoppingCart. It must be set through setOnResultListener before any
     * close, touch or submit, because those paths call it with no null check.
     */
    private OnResultListener mListener;

    /**
     * Counts order retries after a 30001 response with err_dom "1". It is shared by every
     * addOrderMsg call from this dialog and is not reset in the shown code, so the retry limit
     * applies over the dialog's whole lifetime.
     */
    int retrycount = 0;

    /**
     * 用于记录第一个集合被选中的position
     */
    private int clickPosition01 = -1;

    /**
     * 用于记录第二个集合被选中的position
     */
    private int clickPosition02 = -1;

    /**
     * 用于记录第三个集合被选中的position
     */
    private int clickPosition03 = -1;


    /**
     * 每次点击一个的skuPid:skuId,其余两个集合的状态需要刷新
     */
    private String chooseCurrString = "";

    /**
     * 选择好的skuId
     */
    private String chooseSkuId = "";

    /**
     * Sent as product_id. Like storeId, only the twelve-argument constructor sets it.
     */
    private String productId;  //产品ID

    /**
     * 选择好的sku下的库存
     */
    private String chooseSkuNumber = "0";

    /**
     * Stores the display values and lists, then builds the views in init(). The chooseSkuNumber
     * passed in is kept only when there is no SKU list. With SKUs, the stock stays "0" until a
     * submit matches a SKU, and "0" turns off both the plus-button limit and the submit stock
     * limit.
     */
    public AlertDialogShopping(Context context, int theme, String btnText, String picUrl, String name, String price, List<OpenGroupBuyingPropertyListVo> openGroupBuyingPropertyListVos, List<OpenGroupBuyingSkuListVo> openGroupBuyingSkuListVos, String chooseSkuNumber, List<OpenGroupBuyingCustomFieldListVo> openGroupBuyingCustomFieldListVos) {
        super(context, theme);
        this.context = context;
        this.btnText = btnText;
        this.picUrl = picUrl;
        this.name = name;
        this.price = price;
        this.openGroupBuyingPropertyListVos = openGroupBuyingPropertyListVos;
        // Empty branch: with a non-empty SKU list the caller's stock value is ignored, because the
        // per-SKU quantity is looked up at submit time.
        if (openGroupBuyingSkuListVos != null && openGroupBuyingSkuListVos.size() != 0) {
        } else {
            this.chooseSkuNumber = chooseSkuNumber;
        }
        this.openGroupBuyingSkuListVos = openGroupBuyingSkuListVos;
        this.openGroupBuyingCustomFieldListVos = openGroupBuyingCustomFieldListVos;
        init();
    }

    /**
     * Same setup as the ten-argument constructor, plus the store and product ids that addOrderMsg
     * sends.
     */
    public AlertDialogShopping(Context context, int theme, String btnText, String picUrl, String name, String price, List<OpenGroupBuyingPropertyListVo> openGroupBuyingPropertyListVos, List<OpenGroupBuyingSkuListVo> openGroupBuyingSkuListVos, String chooseSkuNumber, List<OpenGroupBuyingCustomFieldListVo> openGroupBuyingCustomFieldListVos,String storeId,String productId) {
        super(context, theme);
        this.context = context;
        this.btnText = btnText;
        this.picUrl = picUrl;
        this.name = name;
        this.price = price;
        this.openGroupBuyingPropertyListVos = openGroupBuyingPropertyListVos;
        if (openGroupBuyingSkuListVos != null && openGroupBuyingSkuListVos.size() != 0) {
        } else {
            this.chooseSkuNumber = chooseSkuNumber;
        }
        this.openGroupBuyingSkuListVos = openGroupBuyingSkuListVos;
        this.openGroupBuyingCustomFieldListVos = openGroupBuyingCustomFieldListVos;
        init();
        // init() reads neither storeId nor productId, so assigning them after it still makes both
        // available to the first order request, which only happens on a later button click.
        this.storeId = storeId;
        this.productId = productId;
    }

    /**
     * Builds the whole dialog once: it binds the views, fills the header and custom fields, sets
     * the price, derives the first value states for each property level and installs the three
     * grid click handlers. The grid handlers read the state lists and the SKU list directly, so
     * both must be non-null whenever a grid has items.
     */
    private void init() {
        setContentView(R.layout.alert_dialog_shopping);
        alert_dialog_shopping_view = findViewById(R.id.alert_dialog_shopping_view);

        alert_dialog_shopping_cancle = (ImageView) findViewById(R.id.alert_dialog_shopping_cancle);
        alert_dialog_shopping_minus = (ImageView) findViewById(R.id.alert_dialog_shopping_minus);
        alert_dialog_shopping_add = (ImageView) findViewById(R.id.alert_dialog_shopping_add);
        alert_dialog_shopping_number = (EditText) findViewById(R.id.alert_dialog_shopping_number);
        alert_dialog_shopping_pic = (ImageView) findViewById(R.id.alert_dialog_shopping_pic);
        alert_dialog_shopping_name = (TextView) findViewById(R.id.alert_dialog_shopping_name);
        alert_dialog_shopping_price = (TextView) findViewById(R.id.alert_dialog_shopping_price);
        // The price text and the button background take the app's main color from Constant when
        // the dialog is built.
        alert_dialog_shopping_price.setTextColor(Constant.getMaincolor());
        alert_dialog_shopping_addCard = (Button) findViewById(R.id.alert_dialog_shopping_addCard);
        alert_dialog_shopping_addCard.setBackgroundColor(Constant.getMaincolor());

        alert_dialog_shopping_type_01 = (LinearLayout) findViewById(R.id.alert_dialog_shopping_type_01);
        alert_dialog_shopping_type_01_name = (TextView) findViewById(R.id.alert_dialog_shopping_type_01_name);
        alert_dialog_shopping_type_01_grid = (GridView) findViewById(R.id.alert_dialog_shopping_type_01_grid);
        alert_dialog_shopping_type_02 = (LinearLayout) findViewById(R.id.alert_dialog_shopping_type_02);
        alert_dialog_shopping_type_02_name = (TextView) findViewById(R.id.alert_dialog_shopping_type_02_name);
        alert_dialog_shopping_type_02_grid = (GridView) findViewById(R.id.alert_dialog_shopping_type_02_grid);
        alert_dialog_shopping_type_03 = (LinearLayout) findViewById(R.id.alert_dialog_shopping_type_03);
        alert_dialog_shopping_type_03_name = (TextView) findViewById(R.id.alert_dialog_shopping_type_03_name);
        alert_dialog_shopping_type_03_grid = (GridView) findViewById(R.id.alert_dialog_shopping_type_03_grid);

        alert_dialog_shopping_listView = (ListView) findViewById(R.id.alert_dialog_shopping_listView);

        // The backdrop view and the close icon both lead to Cancel in onClick.
        alert_dialog_shopping_view.setOnClickListener(this);
        alert_dialog_shopping_cancle.setOnClickListener(this);
        alert_dialog_shopping_minus.setOnClickListener(this);
        alert_dialog_shopping_add.setOnClickListener(this);
        alert_dialog_shopping_addCard.setOnClickListener(this);

        // The quantity starts at 1, with the cursor placed after the text so typing continues
        // after the digit.
        alert_dialog_shopping_number.setText("1");
        alert_dialog_shopping_number.setSelection(alert_dialog_shopping_number.getText().toString().length());
        // Loads the product picture into the header image through the shared ImageLoader instance.
        ImageLoader.getInstance().displayImage(picUrl, alert_dialog_shopping_pic);
        alert_dialog_shopping_name.setText(name);
        // An empty label hides the main button, which leaves no submit path. Any other label is
        // shown, and its text later selects the flow in onClick.
        if ("".equals(btnText)) {
            alert_dialog_shopping_addCard.setVisibility(View.GONE);
        } else {
            alert_dialog_shopping_addCard.setText(btnText);
        }

        // The custom field list gets one row per field. TipAdapter calls these handlers on
        // ACTION_DOWN with the row's EditText and its position, and each handler sets up how that
        // row's input reaches openGroupBuyingCustomFieldListVos. The list must be non-null,
        // because the adapter's getCount calls size().
        alert_dialog_shopping_listView.setAdapter(new TipAdapter(context, openGroupBuyingCustomFieldListVos, new OnItemEvent() {
            @Override
            public void OnTextClick(View view, final int position) {
                // Each touch adds one more watcher to the same EditText. Every watcher copies the
                // field's full current text into the list entry for the position captured at touch
                // time, so the stored value follows the latest text.
                Log.e("--OnTextClick-", "--" + position);
                final EditText editText = (EditText) view.findViewById(R.id.adapter_tip_edit);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        openGroupBuyingCustomFieldListVos.get(position).setEditContent(editText.getText().toString());
                    }
                });
            }

            @Override
            public void OnNumberClick(View view, final int position) {
                // Number fields store raw text the same way text fields do. TipAdapter has already
                // switched the input type to numeric before this handler runs.
                Log.e("--OnNumberClick-", "--" + position);
                final EditText editText = (EditText) view.findViewById(R.id.adapter_tip_edit);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        openGroupBuyingCustomFieldListVos.get(position).setEditContent(editText.getText().toString());
                    }
                });
            }

            @Override
            public void OnEmailClick(View view, final int position) {
                // Email fields get no format check here; any text typed is stored as is.
                Log.e("--OnEmailClick-", "--" + position);
                final EditText editText = (EditText) view.findViewById(R.id.adapter_tip_edit);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        openGroupBuyingCustomFieldListVos.get(position).setEditContent(editText.getText().toString());
                    }
                });
            }

            @Override
            public void OnIdNoClick(View view, final int position) {
                // ID number fields store text only once Util.isIdCard accepts it. Until then every
                // edit shows a toast and the entry keeps whatever was stored before, which the
                // reservation check treats as missing if it is null or empty.
                Log.e("--OnIdNoClick-", "--" + position);
                final EditText editText = (EditText) view.findViewById(R.id.adapter_tip_edit);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!Util.isIdCard(editText.getText().toString())) {
                            ToastTools.showShort("请输入正确的身份证号");
                        } else {
                            openGroupBuyingCustomFieldListVos.get(position).setEditContent(editText.getText().toString());
                        }
                    }
                });
            }

            @Override
            public void OnTimeClick(final View view, final int position) {
                SelectDateAndTimeDialog myDialog = new SelectDateAndTimeDialog(context);
                myDialog.setOnClickListener(new SelectDateAndTimeDialog.OnClickListener() {
                    @Override
                    public boolean onSure(int year, int month, int day, long time, int hour, int minute, int setTimeType) {
                        // The date part comes from the picker's time value formatted as
                        // yyyy-MM-dd. The clock part is built from hour and minute with two-digit
                        // padding, e.g. hour 9 and minute 5 give "09:05", so dateTime ends as the
                        // date, a space and "09:05".
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        String result = String.format("%02d:%02d", hour, minute);

                        dateTime = dateFormat.format(time);
                        dateTime += " " + result;
                        ((TextView)view).setText(dateTime);
                        // The stored value is read back from the view's text, so it matches
                        // exactly what the field shows.
                        openGroupBuyingCustomFieldListVos.get(position).setEditContent(((TextView)view).getText().toString());
                        view.setEnabled(true);
                        return false;
                    }

                    @Override
                    public boolean onCancel() {
                        view.setEnabled(true);
                        return false;
                    }
                });
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, and this raw value is passed to the picker
                // together with the other current fields.
                int month = c.get(Calendar.MONTH);
                int date = c.get(Calendar.DAY_OF_MONTH);
                int hour = c.get(Calendar.HOUR_OF_DAY);
                int minute = c.get(Calendar.MINUTE);
                myDialog.show(year, month, date, hour, minute, 1);
                Log.e("OnTimeClick", "--" + position);
            }
        }));


        // With properties, the full base price string is shown. Without properties, only the text
        // before the first "-" is kept, so "10-20" shows "¥ 10" and a price with no dash is shown
        // whole.
        if (openGroupBuyingPropertyListVos != null && openGroupBuyingPropertyListVos.size() > 0) {
            alert_dialog_shopping_price.setText("¥ " + price);
        } else {
            String[] priceStr = price.split("-");
            alert_dialog_shopping_price.setText("¥ " + priceStr[0]);
        }


        // Shows as many property sections as there are properties, capped at three: one property
        // shows only the first section, two show the first two, and three or more show all three.
        if (openGroupBuyingPropertyListVos != null && openGroupBuyingPropertyListVos.size() > 0) {
            if (openGroupBuyingPropertyListVos.size() == 1) {
                alert_dialog_shopping_type_01.setVisibility(View.VISIBLE);
                alert_dialog_shopping_type_02.setVisibility(View.GONE);
                alert_dialog_shopping_type_03.setVisibility(View.GONE);
            } else if (openGroupBuyingPropertyListVos.size() == 2) {
                alert_dialog_shopping_type_01.setVisibility(View.VISIBLE);
                alert_dialog_shopping_type_02.setVisibility(View.VISIBLE);
                alert_dialog_shopping_type_03.setVisibility(View.GONE);
            } else {
                alert_dialog_shopping_type_01.setVisibility(View.VISIBLE);
                alert_dialog_shopping_type_02.setVisibility(View.VISIBLE);
                alert_dialog_shopping_type_03.setVisibility(View.VISIBLE);
            }

            // All three state lists are created, even for levels the product lacks, so the grid
            // handlers can loop over every level; a missing level just has an empty list.
            alertDialogShoppingVos01 = new ArrayList<>();
            alertDialogShoppingVos02 = new ArrayList<>();
            alertDialogShoppingVos03 = new ArrayList<>();
            // All SKU property strings are joined with no separator, and each value's "pid:vid" is
            // then searched as a substring. For example, SKUs "1:2;3:4" and "1:5;3:6" give
            // "1:2;3:41:5;3:6", in which "1:5" is found and "1:7" is not. The SKU list must be
            // non-null here.
            String strTypeString = "";
            for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                strTypeString += openGroupBuyingSkuListVos.get(i).getProperties();
            }

            if (openGroupBuyingPropertyListVos.size() > 0) {
                alert_dialog_shopping_type_01_name.setText(openGroupBuyingPropertyListVos.get(0).getName());
                typeDetailsAdapter01 = new TypeDetailsAdapter01(openGroupBuyingPropertyListVos.get(0).getValues());
                // A first value longer than 10 characters switches the whole grid to one column;
                // otherwise four columns are used. Only the first value is measured.
                if (openGroupBuyingPropertyListVos.get(0).getValues().get(0).getValue().length() > 10) {
                    alert_dialog_shopping_type_01_grid.setNumColumns(1);
                } else {
                    alert_dialog_shopping_type_01_grid.setNumColumns(4);
                }
                alert_dialog_shopping_type_01_grid.setAdapter(typeDetailsAdapter01);
//                判断库存
                for (int i = 0; i < openGroupBuyingPropertyListVos.get(0).getValues().size(); i++) {
                    // Starting state: 1 if some SKU mentions this value, otherwise 2. Nothing is
                    // chosen yet, so no entry starts at 3.
                    if (strTypeString.contains(openGroupBuyingPropertyListVos.get(0).getPid() + ":" + openGroupBuyingPropertyListVos.get(0).getValues().get(i).getVid())) {
                        alertDialogShoppingVos01.add(new AlertDialogShoppingVo(openGroupBuyingPropertyListVos.get(0).getPid(), openGroupBuyingPropertyListVos.get(0).getValues().get(i).getVid(), 1));
                    } else {
                        alertDialogShoppingVos01.add(new AlertDialogShoppingVo(openGroupBuyingPropertyListVos.get(0).getPid(), openGroupBuyingPropertyListVos.get(0).getValues().get(i).getVid(), 2));
                    }
                }
            }

            // The second level is set up the same way from property position 1, with its states
            // going into alertDialogShoppingVos02.
            if (openGroupBuyingPropertyListVos.size() > 1) {
                alert_dialog_shopping_type_02_name.setText(openGroupBuyingPropertyListVos.get(1).getName());
                typeDetailsAdapter02 = new TypeDetailsAdapter02(openGroupBuyingPropertyListVos.get(1).getValues());
                if (openGroupBuyingPropertyListVos.get(1).getValues().get(0).getValue().length() > 10) {
                    alert_dialog_shopping_type_02_grid.setNumColumns(1);
                } else {
                    alert_dialog_shopping_type_02_grid.setNumColumns(4);
                }
                alert_dialog_shopping_type_02_grid.setAdapter(typeDetailsAdapter02);
//                判断库存
                for (int i = 0; i < openGroupBuyingPropertyListVos.get(1).getValues().size(); i++) {
                    if (strTypeString.contains(openGroupBuyingPropertyListVos.get(1).getPid() + ":" + openGroupBuyingPropertyListVos.get(1).getValues().get(i).getVid())) {
                        alertDialogShoppingVos02.add(new AlertDialogShoppingVo(openGroupBuyingPropertyListVos.get(1).getPid(), openGroupBuyingPropertyListVos.get(1).getValues().get(i).getVid(), 1));
                    } else {
                        alertDialogShoppingVos02.add(new AlertDialogShoppingVo(openGroupBuyingPropertyListVos.get(1).getPid(), openGroupBuyingPropertyListVos.get(1).getValues().get(i).getVid(), 2));
                    }
                }
            }

            // The third level is set up the same way from property position 2, with its states
            // going into alertDialogShoppingVos03.
            if (openGroupBuyingPropertyListVos.size() > 2) {
                alert_dialog_shopping_type_03_name.setText(openGroupBuyingPropertyListVos.get(2).getName());
                typeDetailsAdapter03 = new TypeDetailsAdapter03(openGroupBuyingPropertyListVos.get(2).getValues());
                if (openGroupBuyingPropertyListVos.get(2).getValues().get(0).getValue().length() > 10) {
                    alert_dialog_shopping_type_03_grid.setNumColumns(1);
                } else {
                    alert_dialog_shopping_type_03_grid.setNumColumns(4);
                }
                alert_dialog_shopping_type_03_grid.setAdapter(typeDetailsAdapter03);
                //                判断库存
                for (int i = 0; i < openGroupBuyingPropertyListVos.get(2).getValues().size(); i++) {
                    if (strTypeString.contains(openGroupBuyingPropertyListVos.get(2).getPid() + ":" + openGroupBuyingPropertyListVos.get(2).getValues().get(i).getVid())) {
                        alertDialogShoppingVos03.add(new AlertDialogShoppingVo(openGroupBuyingPropertyListVos.get(2).getPid(), openGroupBuyingPropertyListVos.get(2).getValues().get(i).getVid(), 1));
                    } else {
                        alertDialogShoppingVos03.add(new AlertDialogShoppingVo(openGroupBuyingPropertyListVos.get(2).getPid(), openGroupBuyingPropertyListVos.get(2).getValues().get(i).getVid(), 2));
                    }
                }
            }
        }

        // Clicking a level-one value toggles it. State 1 selects the value and narrows levels two
        // and three to SKUs that start with it. State 3 deselects it and recomputes those levels
        // from all SKUs. State 2 (no SKU) matches neither branch, so the click is ignored.
        alert_dialog_shopping_type_01_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (alertDialogShoppingVos01.get(position).getState() == 1) { //一级selected

                    // Level-one pairs sit at the start of each SKU string, so startsWith picks the
                    // SKUs holding this value, e.g. "1:2" matches "1:2;3:4" but not "1:5;3:6".
                    chooseCurrString = alertDialogShoppingVos01.get(position).getPid() + ":" + alertDialogShoppingVos01.get(position).getVid();

                    List<String> strList02 = new ArrayList<>();
                    List<String> strList03 = new ArrayList<>();
                    for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                        if (openGroupBuyingSkuListVos.get(i).getProperties().startsWith(chooseCurrString)) {
                            String[] str = openGroupBuyingSkuListVos.get(i).getProperties().split(";");
                            // Two-part SKUs only feed level two. A three-part SKU feeds level
                            // three only when it also carries the chosen level-two value right
                            // after this one, or when no level-two value is chosen. It feeds level
                            // two only when it ends with the chosen level-three value, or when
                            // none is chosen. Each level therefore lists the values that fit the
                            // choices made at the other two.
                            if (str.length == 2) {
                                strList02.add(str[1]);
                            } else if (str.length == 3) {
                                if (clickPosition02 != -1) {
                                    if (openGroupBuyingSkuListVos.get(i).getProperties().startsWith(chooseCurrString + ";" + alertDialogShoppingVos02.get(clickPosition02).getPid() + ":" + alertDialogShoppingVos02.get(clickPosition02).getVid())) {
                                        strList03.add(str[2]);
                                    }
                                } else {
                                    strList03.add(str[2]);
                                }
                                if (clickPosition03 != -1) {
                                    if (openGroupBuyingSkuListVos.get(i).getProperties().startsWith(chooseCurrString) && openGroupBuyingSkuListVos.get(i).getProperties().endsWith(alertDialogShoppingVos03.get(clickPosition03).getPid() + ":" + alertDialogShoppingVos03.get(clickPosition03).getVid())) {
                                        strList02.add(str[1]);
                                    }
                                } else {
                                    strList02.add(str[1]);
                                }
                            }
                        }
                    }
//二级

                    for (int i = 0; i < alertDialogShoppingVos02.size(); i++) {
                        // Values found in strList02 become 1 and all others become 2. For example,
                        // with SKUs "1:2;3:4" and "1:5;3:6" and level one set to "1:2", only "3:4"
                        // stays selectable and "3:6" is dimmed.
                        if (strList02.contains(alertDialogShoppingVos02.get(i).getPid() + ":" + alertDialogShoppingVos02.get(i).getVid())) {
                            alertDialogShoppingVos02.get(i).setState(1);
                        } else {
                            alertDialogShoppingVos02.get(i).setState(2);
                        }
                    }
                    if (clickPosition02 != -1) {
                        // A chosen level-two value is forced back to 3 after the recount, so it
                        // stays highlighted even when it is no longer in strList02.
                        alertDialogShoppingVos02.get(clickPosition02).setState(3);
                    }
//三级
                    for (int i = 0; i < alertDialogShoppingVos03.size(); i++) {
                        if (strList03.contains(alertDialogShoppingVos03.get(i).getPid() + ":" + alertDialogShoppingVos03.get(i).getVid())) {
                            alertDialogShoppingVos03.get(i).setState(1);
                        } else {
                            alertDialogShoppingVos03.get(i).setState(2);
                        }
                    }
                    if (clickPosition03 != -1) {
                        // Same restore for a chosen level-three value, done after the level-three
                        // recount for the same reason.
                        alertDialogShoppingVos03.get(clickPosition03).setState(3);
                    }

                    // Records the new level-one choice, resets any previous highlight in this
                    // level to 1, then marks the clicked entry 3. The reset has to come first, or
                    // the loop would also undo the new mark.
                    clickPosition01 = position;
                    //设置为可点击状态
                    for (int i = 0; i < alertDialogShoppingVos01.size(); i++) {
                        if (alertDialogShoppingVos01.get(i).getState() == 3) {
                            alertDialogShoppingVos01.get(i).setState(1);
                        }
                    }

                    alertDialogShoppingVos01.get(position).setState(3);

                    // All three grids are refreshed because one click can change states at every
                    // level, and the price is then recomputed from the new choices.
                    if (typeDetailsAdapter01 != null) {
                        typeDetailsAdapter01.notifyDataSetChanged();
                    }
                    if (typeDetailsAdapter02 != null) {
                        typeDetailsAdapter02.notifyDataSetChanged();
                    }
                    if (typeDetailsAdapter03 != null) {
                        typeDetailsAdapter03.notifyDataSetChanged();
                    }
                    changePrice();
                } else if (alertDialogShoppingVos01.get(position).getState() == 3) {
                    List<String> strList02 = new ArrayList<>();
                    List<String> strList03 = new ArrayList<>();
                    //判断库存 多条
                    for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                        // Without the startsWith filter, every SKU takes part; a chosen level-two
                        // pair is matched with contains, since its position is no longer pinned
                        // behind a level-one pair.
                        String[] str = openGroupBuyingSkuListVos.get(i).getProperties().split(";");
                        if (str.length == 2) {
                            strList02.add(str[1]);
                        } else if (str.length == 3) {
                            if (clickPosition02 != -1) {
                                if (openGroupBuyingSkuListVos.get(i).getProperties().contains(alertDialogShoppingVos02.get(clickPosition02).getPid() + ":" + alertDialogShoppingVos02.get(clickPosition02).getVid())) {
                                    strList03.add(str[2]);
                                }
                            } else {
                                strList03.add(str[2]);
                            }
                            if (clickPosition03 != -1) {
                                if (openGroupBuyingSkuListVos.get(i).getProperties().endsWith(alertDialogShoppingVos03.get(clickPosition03).getPid() + ":" + alertDialogShoppingVos03.get(clickPosition03).getVid())) {
                                    strList02.add(str[1]);
                                }
                            } else {
                                strList02.add(str[1]);
                            }
                        }
                    }

//二级
                    for (int i = 0; i < alertDialogShoppingVos02.size(); i++) {
                        if (strList02.contains(alertDialogShoppingVos02.get(i).getPid() + ":" + alertDialogShoppingVos02.get(i).getVid())) {
                            alertDialogShoppingVos02.get(i).setState(1);
                        } else {
                            alertDialogShoppingVos02.get(i).setState(2);
                        }
                    }
                    if (clickPosition02 != -1) {
                        alertDialogShoppingVos02.get(clickPosition02).setState(3);
                    }
//三级
                    for (int i = 0; i < alertDialogShoppingVos03.size(); i++) {
                        if (strList03.contains(alertDialogShoppingVos03.get(i).getPid() + ":" + alertDialogShoppingVos03.get(i).getVid())) {
                            alertDialogShoppingVos03.get(i).setState(1);
                        } else {
                            alertDialogShoppingVos03.get(i).setState(2);
                        }
                    }
                    if (clickPosition03 != -1) {
                        alertDialogShoppingVos03.get(clickPosition03).setState(3);
                    }

                    // Clearing clickPosition01 before changePrice makes the price fall back to the
                    // base string.
                    clickPosition01 = -1;
                    alertDialogShoppingVos01.get(position).setState(1);
                    if (typeDetailsAdapter01 != null) {
                        typeDetailsAdapter01.notifyDataSetChanged();
                    }
                    if (typeDetailsAdapter02 != null) {
                        typeDetailsAdapter02.notifyDataSetChanged();
                    }
                    if (typeDetailsAdapter03 != null) {
                        typeDetailsAdapter03.notifyDataSetChanged();
                    }
                    changePrice();
                }
            }
        });
        // Level-two handler with the same toggle scheme as level one. The level-two pair sits in
        // the middle of a SKU string, so SKUs are filtered with contains instead of startsWith.
        alert_dialog_shopping_type_02_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (alertDialogShoppingVos02.get(position).getState() == 1) { //二级selected

                    chooseCurrString = alertDialogShoppingVos02.get(position).getPid() + ":" + alertDialogShoppingVos02.get(position).getVid();

                    List<String> strList01 = new ArrayList<>();
                    List<String> strList03 = new ArrayList<>();
                    for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                        if (openGroupBuyingSkuListVos.get(i).getProperties().contains(chooseCurrString)) {
                            String[] str = openGroupBuyingSkuListVos.get(i).getProperties().split(";");
                            // Two-part SKUs feed level one from their first part. For a three-part
                            // SKU, the third part counts only when the chosen level-one value
                            // comes directly before this pair, or when no level-one value is
                            // chosen. The first part counts only when the chosen level-three value
                            // comes directly after it, or when no level-three value is chosen.
                            if (str.length == 2) {
                                strList01.add(str[0]);
                            } else if (str.length == 3) {
                                if (clickPosition01 != -1) {
                                    // For example, with level one "1:2" chosen and this pair
                                    // "3:4", the SKU must start with "1:2;3:4" for its third part
                                    // to become selectable.
                                    if (openGroupBuyingSkuListVos.get(i).getProperties().startsWith(alertDialogShoppingVos01.get(clickPosition01).getPid() + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid() + ";" + chooseCurrString)) {
                                        strList03.add(str[2]);
                                    }

                                } else {
                                    strList03.add(str[2]);
                                }
                                if (clickPosition03 != -1) {
                                    if (openGroupBuyingSkuListVos.get(i).getProperties().endsWith(chooseCurrString + ";" + alertDialogShoppingVos03.get(clickPosition03).getPid() + ":" + alertDialogShoppingVos03.get(clickPosition03).getVid())) {
                                        strList01.add(str[0]);
                                    }
                                } else {
                                    strList01.add(str[0]);
                                }
                            }
                        }
                    }
//        一级
                    for (int i = 0; i < alertDialogShoppingVos01.size(); i++) {
                        if (strList01.contains(alertDialogShoppingVos01.get(i).getPid() + ":" + alertDialogShoppingVos01.get(i).getVid())) {
                            alertDialogShoppingVos01.get(i).setState(1);
                        } else {
                            alertDialogShoppingVos01.get(i).setState(2);
                        }
                    }
                    if (clickPosition01 != -1) {
                        alertDialogShoppingVos01.get(clickPosition01).setState(3);
                    }
//三级
                    for (int i = 0; i < alertDialogShoppingVos03.size(); i++) {
                        if (strList03.contains(alertDialogShoppingVos03.get(i).getPid() + ":" + alertDialogShoppingVos03.get(i).getVid())) {
                            alertDialogShoppingVos03.get(i).setState(1);
                        } else {
                            alertDialogShoppingVos03.get(i).setState(2);
                        }
                    }
                    if (clickPosition03 != -1) {
                        alertDialogShoppingVos03.get(clickPosition03).setState(3);
                    }

                    // Same ordering as level one: the old highlight is reset to 1 before the
                    // clicked entry becomes 3.
                    clickPosition02 = position;
                    //设置为可点击状态
                    for (int i = 0; i < alertDialogShoppingVos02.size(); i++) {
                        if (alertDialogShoppingVos02.get(i).getState() == 3) {
                            alertDialogShoppingVos02.get(i).setState(1);
                        }
                    }

                    alertDialogShoppingVos02.get(position).setState(3);

                    if (typeDetailsAdapter01 != null) {
                        typeDetailsAdapter01.notifyDataSetChanged();
                    }
                    if (typeDetailsAdapter02 != null) {
                        typeDetailsAdapter02.notifyDataSetChanged();
                    }
                    if (typeDetailsAdapter03 != null) {
                        typeDetailsAdapter03.notifyDataSetChanged();
                    }
                    changePrice();
                } else if (alertDialogShoppingVos02.get(position).getState() == 3) {
                    List<String> strList01 = new ArrayList<>();
                    List<String> strList03 = new ArrayList<>();
                    //判断库存 多条
                    for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                        String[] str = openGroupBuyingSkuListVos.get(i).getProperties().split(";");
                        if (str.length == 2) {
                            strList01.add(str[0]);
                        } else if (str.length == 3) {
                            if (clickPosition01 != -1) {
                                // With this level cleared, a chosen level-one value filters level
                                // three by prefix only, not by a combined two-pair prefix.
                                if (openGroupBuyingSkuListVos.get(i).getProperties().startsWith(alertDialogShoppingVos01.get(clickPosition01).getPid() + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid())) {
                                    strList03.add(str[2]);
                                }

                            } else {
                                strList03.add(str[2]);
                            }
                            if (clickPosition03 != -1) {
                                if (openGroupBuyingSkuListVos.get(i).getProperties().endsWith(alertDialogShoppingVos03.get(clickPosition03).getPid() + ":" + alertDialogShoppingVos03.get(clickPosition03).getVid())) {
                                    strList01.add(str[0]);
                                }
                            } else {
                                strList01.add(str[0]);
                            }
                        }
                    }
//        一级
                    for (int i = 0; i < alertDialogShoppingVos01.size(); i++) {
                        if (strList01.contains(alertDialogShoppingVos01.get(i).getPid() + ":" + alertDialogShoppingVos01.get(i).getVid())) {
                            alertDialogShoppingVos01.get(i).setState(1);
                        } else {
                            alertDialogShoppingVos01.get(i).setState(2);
                        }
                    }
                    if (clickPosition01 != -1) {
                        alertDialogShoppingVos01.get(clickPosition01).setState(3);
                    }
//三级
                    for (int i = 0; i < alertDialogShoppingVos03.size(); i++) {
                        if (strList03.contains(alertDialogShoppingVos03.get(i).getPid() + ":" + alertDialogShoppingVos03.get(i).getVid())) {
                            alertDialogShoppingVos03.get(i).setState(1);
                        } else {
                            alertDialogShoppingVos03.get(i).setState(2);
                        }
                    }
                    if (clickPosition03 != -1) {
                        alertDialogShoppingVos03.get(clickPosition03).setState(3);
                    }

                    // With clickPosition02 cleared, changePrice sees an incomplete selection for
                    // two or more levels and shows the base price.
                    clickPosition02 = -1;
                    alertDialogShoppingVos02.get(position).setState(1);
                    if (typeDetailsAdapter01 != null) {
                        typeDetailsAdapter01.notifyDataSetChanged();
                    }
                    if (typeDetailsAdapter02 != null) {
                        typeDetailsAdapter02.notifyDataSetChanged();
                    }
                    if (typeDetailsAdapter03 != null) {
                        typeDetailsAdapter03.notifyDataSetChanged();
                    }
                    changePrice();
                }
            }
        });
        // Level-three handler with the same toggle scheme. This pair sits at the end of a SKU
        // string, so contains filters the SKUs and endsWith is used for the combined checks.
        alert_dialog_shopping_type_03_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (alertDialogShoppingVos03.get(position).getState() == 1) { //三级selected

                    chooseCurrString = alertDialogShoppingVos03.get(position).getPid() + ":" + alertDialogShoppingVos03.get(position).getVid();

                    List<String> strList01 = new ArrayList<>();
                    List<String> strList02 = new ArrayList<>();
                    for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                        if (openGroupBuyingSkuListVos.get(i).getProperties().contains(chooseCurrString)) {
                            // No length check is made: str[0] and str[1] are read directly, so
                            // each matching SKU string must have at least two ";"-separated parts.
                            String[] str = openGroupBuyingSkuListVos.get(i).getProperties().split(";");
                            if (clickPosition01 != -1) {
                                // Level two counts the SKU only if it starts with the chosen
                                // level-one value and ends with this level-three value. Level one
                                // counts it only if it ends with the chosen level-two pair
                                // followed by this one, e.g. "3:4;5:6" for level two "3:4" and
                                // this value "5:6".
                                if (openGroupBuyingSkuListVos.get(i).getProperties().startsWith(alertDialogShoppingVos01.get(clickPosition01).getPid() + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid()) && openGroupBuyingSkuListVos.get(i).getProperties().endsWith(chooseCurrString)) {
                                    strList02.add(str[1]);
                                }
                            } else {
                                strList02.add(str[1]);
                            }
                            if (clickPosition02 != -1) {
                                if (openGroupBuyingSkuListVos.get(i).getProperties().endsWith(alertDialogShoppingVos02.get(clickPosition02).getPid() + ":" + alertDialogShoppingVos02.get(clickPosition02).getVid() + ";" + chooseCurrString)) {
                                    strList01.add(str[0]);
                                }
                            } else {
                                strList01.add(str[0]);
                            }
                        }
                    }
//        一级
                    for (int i = 0; i < alertDialogShoppingVos01.size(); i++) {
                        if (strList01.contains(alertDialogShoppingVos01.get(i).getPid() + ":" + alertDialogShoppingVos01.get(i).getVid())) {
                            alertDialogShoppingVos01.get(i).setState(1);
                        } else {
                            alertDialogShoppingVos01.get(i).setState(2);
                        }
                    }
                    if (clickPosition01 != -1) {
                        alertDialogShoppingVos01.get(clickPosition01).setState(3);
                    }
//二级
                    for (int i = 0; i < alertDialogShoppingVos02.size(); i++) {
                        if (strList02.contains(alertDialogShoppingVos02.get(i).getPid() + ":" + alertDialogShoppingVos02.get(i).getVid())) {
                            alertDialogShoppingVos02.get(i).setState(1);
                        } else {
                            alertDialogShoppingVos02.get(i).setState(2);
                        }
                    }
                    if (clickPosition02 != -1) {
                        alertDialogShoppingVos02.get(clickPosition02).setState(3);
                    }

                    // The old level-three highlight is reset before the clicked entry becomes 3,
                    // as at the other levels.
                    clickPosition03 = position;
                    //设置为可点击状态
                    for (int i = 0; i < alertDialogShoppingVos03.size(); i++) {
                        if (alertDialogShoppingVos03.get(i).getState() == 3) {
                            alertDialogShoppingVos03.get(i).setState(1);
                        }
                    }

                    alertDialogShoppingVos03.get(position).setState(3);

                    if (typeDetailsAdapter01 != null) {
                        typeDetailsAdapter01.notifyDataSetChanged();
                    }
                    if (typeDetailsAdapter02 != null) {
                        typeDetailsAdapter02.notifyDataSetChanged();
                    }
                    if (typeDetailsAdapter03 != null) {
                        typeDetailsAdapter03.notifyDataSetChanged();
                    }
                    changePrice();

                } else if (alertDialogShoppingVos03.get(position).getState() == 3) {
                    List<String> strList01 = new ArrayList<>();
                    List<String> strList02 = new ArrayList<>();
                    //判断库存 多条
                    for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                        // Deselecting level three scans every SKU with no filter on this level,
                        // again reading str[0] and str[1] directly.
                        String[] str = openGroupBuyingSkuListVos.get(i).getProperties().split(";");
                        if (clickPosition01 != -1) {
                            if (openGroupBuyingSkuListVos.get(i).getProperties().startsWith(alertDialogShoppingVos01.get(clickPosition01).getPid() + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid())) {
                                strList02.add(str[1]);
                            }

                        } else {
                            strList02.add(str[1]);
                        }
                        if (clickPosition02 != -1) {
                            // Level one is filtered by the chosen level-two pair with contains,
                            // since that pair sits in the middle of the string.
                            if (openGroupBuyingSkuListVos.get(i).getProperties().contains(alertDialogShoppingVos02.get(clickPosition02).getPid() + ":" + alertDialogShoppingVos02.get(clickPosition02).getVid())) {
                                strList01.add(str[0]);
                            }

                        } else {
                            strList01.add(str[0]);
                        }
                    }
//        一级
                    for (int i = 0; i < alertDialogShoppingVos01.size(); i++) {
                        if (strList01.contains(alertDialogShoppingVos01.get(i).getPid() + ":" + alertDialogShoppingVos01.get(i).getVid())) {
                            alertDialogShoppingVos01.get(i).setState(1);
                        } else {
                            alertDialogShoppingVos01.get(i).setState(2);
                        }
                    }
                    if (clickPosition01 != -1) {
                        alertDialogShoppingVos01.get(clickPosition01).setState(3);
                    }

//二级
                    for (int i = 0; i < alertDialogShoppingVos02.size(); i++) {
                        if (strList02.contains(alertDialogShoppingVos02.get(i).getPid() + ":" + alertDialogShoppingVos02.get(i).getVid())) {
                            alertDialogShoppingVos02.get(i).setState(1);
                        } else {
                            alertDialogShoppingVos02.get(i).setState(2);
                        }
                    }
                    if (clickPosition02 != -1) {
                        alertDialogShoppingVos02.get(clickPosition02).setState(3);
                    }
                    // Clearing the choice before the refresh lets changePrice fall back to the
                    // base price when three levels are shown.
                    clickPosition03 = -1;
                    alertDialogShoppingVos03.get(position).setState(1);
                    if (typeDetailsAdapter01 != null) {
                        typeDetailsAdapter01.notifyDataSetChanged();
                    }
                    if (typeDetailsAdapter02 != null) {
                        typeDetailsAdapter02.notifyDataSetChanged();
                    }
                    if (typeDetailsAdapter03 != null) {
                        typeDetailsAdapter03.notifyDataSetChanged();
                    }
                    changePrice();
                }
            }
        });
    }

    /**
     * Once every shown level has a choice, shows the price of the SKU whose property string equals
     * the chosen pairs joined by ";" in level order; e.g. choices "1:2" and "3:4" look for a SKU
     * exactly equal to "1:2;3:4". With any level unchosen, it restores the base price. If every
     * level is chosen but no SKU matches, the loop ends without touching the text, so the previous
     * price stays. Property counts outside one to three leave the price unchanged.
     */
    private void changePrice() {
        if (openGroupBuyingPropertyListVos.size() == 1) {
            if (clickPosition01 != -1) {
                String chooseStr = alertDialogShoppingVos01.get(clickPosition01).getPid() + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid();
                for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                    if (openGroupBuyingSkuListVos.get(i).getProperties().equals(chooseStr)) {
                        alert_dialog_shopping_price.setText("¥ " + openGroupBuyingSkuListVos.get(i).getPrice());
                        return;
                    }
                }
            } else {
                alert_dialog_shopping_price.setText("¥ " + price);
            }
        } else if (openGroupBuyingPropertyListVos.size() == 2) {
            if (clickPosition01 != -1 && clickPosition02 != -1) {
                String chooseStr = alertDialogShoppingVos01.get(clickPosition01).getPid() + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid() + ";" + alertDialogShoppingVos02.get(clickPosition02).getPid() + ":" + alertDialogShoppingVos02.get(clickPosition02).getVid();
                for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                    if (openGroupBuyingSkuListVos.get(i).getProperties().equals(chooseStr)) {
                        alert_dialog_shopping_price.setText("¥ " + openGroupBuyingSkuListVos.get(i).getPrice());
                        return;
                    }
                }
            } else {
                alert_dialog_shopping_price.setText("¥ " + price);
            }
        } else if (openGroupBuyingPropertyListVos.size() == 3) {
            if (clickPosition01 != -1 && clickPosition02 != -1 && clickPosition03 != -1) {
                String chooseStr = alertDialogShoppingVos01.get(clickPosition01).getPid() + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid() + ";" + alertDialogShoppingVos02.get(clickPosition02).getPid() + ":" + alertDialogShoppingVos02.get(clickPosition02).getVid() + ";" + alertDialogShoppingVos03.get(clickPosition03).getPid() + ":" + alertDialogShoppingVos03.get(clickPosition03).getVid();
                for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                    if (openGroupBuyingSkuListVos.get(i).getProperties().equals(chooseStr)) {
                        alert_dialog_shopping_price.setText("¥ " + openGroupBuyingSkuListVos.get(i).getPrice());
                        return;
                    }
                }
            } else {
                alert_dialog_shopping_price.setText("¥ " + price);
            }
        }

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        mListener.Cancel();
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.alert_dialog_shopping_view:
            case R.id.alert_dialog_shopping_cancle:
                mListener.Cancel();
                break;
            case R.id.alert_dialog_shopping_minus:
                // Decrements only when the text is non-empty and above 1; empty text or 1 becomes
                // "1". For example, "3" gives "2" and "1" stays "1", so this button cannot push
                // the quantity below 1.
                if (alert_dialog_shopping_number.getText().toString().length() > 0 && Integer.parseInt(alert_dialog_shopping_number.getText().toString()) > 1) {
                    alert_dialog_shopping_number.setText(String.valueOf(Integer.parseInt(alert_dialog_shopping_number.getText().toString()) - 1));
                } else {
                    alert_dialog_shopping_number.setText("1");
                }
                // The cursor moves to the end after every change so further typing goes after the
                // digits.
                alert_dialog_shopping_number.setSelection(alert_dialog_shopping_number.getText().toString().length());
                break;
            case R.id.alert_dialog_shopping_add:
                // Plus honours stock only when chooseSkuNumber is not "0". With stock "5", "4"
                // becomes "5", while "5" or "6" stays as it is and shows the low-stock toast. With
                // "0" (no stock known yet) it increments with no limit, and empty text becomes
                // "1".
                if (alert_dialog_shopping_number.getText().toString().length() > 0) {
                    if (!chooseSkuNumber.equals("0") && Integer.parseInt(alert_dialog_shopping_number.getText().toString()) > Integer.parseInt(chooseSkuNumber)) {
                        ToastTools.showShort("库存不足");
                    } else if (!chooseSkuNumber.equals("0") && Integer.parseInt(alert_dialog_shopping_number.getText().toString()) == Integer.parseInt(chooseSkuNumber)) {
                        // At exactly the stock limit, the text is rewritten with the same parsed
                        // number (e.g. "05" becomes "5"), so the count stays at the limit.
                        alert_dialog_shopping_number.setText(String.valueOf(Integer.parseInt(alert_dialog_shopping_number.getText().toString())));
                        ToastTools.showShort("库存不足");
                    } else {
                        alert_dialog_shopping_number.setText(String.valueOf(Integer.parseInt(alert_dialog_shopping_number.getText().toString()) + 1));
                    }
                } else {
                    alert_dialog_shopping_number.setText("1");
                }
                alert_dialog_shopping_number.setSelection(alert_dialog_shopping_number.getText().toString().length());

                break;
            // The main button's label decides the flow. "加入购物车" (add to cart) hands the selection
            // to addShoppingCart. "下一步" and "立即购买" (next, buy now) and "预约" (reservation) post an
            // order through addOrderMsg, and the reservation label also requires every custom
            // field to be filled. Any other label does nothing.
            case R.id.alert_dialog_shopping_addCard:
                if (alert_dialog_shopping_addCard.getText().toString().equals("加入购物车")) {
                    // Every shown level needs a choice, checked in level order, so the toast names
                    // the first property still missing. The matching SKU then supplies chooseSkuId
                    // and its stock; without a match, both keep their earlier values.
                    if (openGroupBuyingPropertyListVos != null && openGroupBuyingPropertyListVos.size() > 0) {
                        if (openGroupBuyingPropertyListVos.size() == 1) {
                            if (clickPosition01 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(0).getName());
                                return;
                            }

                            for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                                if (openGroupBuyingSkuListVos.get(i).getProperties().equals(alertDialogShoppingVos01.get(clickPosition01).getPid() + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid())) {
                                    chooseSkuId = openGroupBuyingSkuListVos.get(i).getSku_id();
                                    chooseSkuNumber = openGroupBuyingSkuListVos.get(i).getQuantity();
                                    break;
                                }
                            }

                        } else if (openGroupBuyingPropertyListVos.size() == 2) {
                            if (clickPosition01 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(0).getName());
                                return;
                            }
                            if (clickPosition02 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(1).getName());
                                return;
                            }

                            for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                                if (openGroupBuyingSkuListVos.get(i).getProperties().equals(alertDialogShoppingVos01.get(clickPosition01).getPid() + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid() + ";" + alertDialogShoppingVos02.get(clickPosition02).getPid() + ":" + alertDialogShoppingVos02.get(clickPosition02).getVid())) {
                                    chooseSkuId = openGroupBuyingSkuListVos.get(i).getSku_id();
                                    chooseSkuNumber = openGroupBuyingSkuListVos.get(i).getQuantity();
                                    break;
                                }
                            }

                        } else {
                            // This branch covers three or more properties, but only levels one to
                            // three are checked and matched.
                            if (clickPosition01 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(0).getName());
                                return;
                            }
                            if (clickPosition02 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(1).getName());
                                return;
                            }
                            if (clickPosition03 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(2).getName());
                                return;
                            }

                            for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                                if (openGroupBuyingSkuListVos.get(i).getProperties().equals(alertDialogShoppingVos01.get(clickPosition01).getPid() + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid() + ";" + alertDialogShoppingVos02.get(clickPosition02).getPid() + ":" + alertDialogShoppingVos02.get(clickPosition02).getVid() + ";" + alertDialogShoppingVos03.get(clickPosition03).getPid() + ":" + alertDialogShoppingVos03.get(clickPosition03).getVid())) {
                                    chooseSkuId = openGroupBuyingSkuListVos.get(i).getSku_id();
                                    chooseSkuNumber = openGroupBuyingSkuListVos.get(i).getQuantity();
                                    break;
                                }
                            }
                        }
                    }
                    // Stock is checked again because the quantity may have been typed in by hand.
                    // An empty field is reset to 1 first.
                    if (alert_dialog_shopping_number.getText().toString().length() == 0) {
                        alert_dialog_shopping_number.setText("1");
                    }
                    // A typed quantity above the known stock keeps the dialog open with a toast,
                    // and stock "0" skips the check. parseInt needs the field to hold a decimal
                    // integer here.
                    if (!chooseSkuNumber.equals("0") && Integer.parseInt(alert_dialog_shopping_number.getText().toString()) > Integer.parseInt(chooseSkuNumber)) {
                        ToastTools.showShort("库存不足");
                        return;
                    }

                    // Cancel is called before addShoppingCart, so the listener's close handling
                    // runs first. It then receives the SKU id ("" when the product has no
                    // properties), the quantity text and the custom field list.
                    mListener.Cancel();
                    mListener.addShoppingCart(chooseSkuId, alert_dialog_shopping_number.getText().toString(), openGroupBuyingCustomFieldListVos);

                } else if (alert_dialog_shopping_addCard.getText().toString().equals("下一步") || alert_dialog_shopping_addCard.getText().toString().equals("立即购买")) {
                    // The purchase labels use the same choice and stock checks as the cart branch,
                    // but only for exactly one, two or three properties. With no properties,
                    // chooseSkuId keeps its value ("" at first) and chooseSkuNumber keeps the
                    // constructor's stock.
                    if (openGroupBuyingPropertyListVos != null && openGroupBuyingPropertyListVos.size() > 0) {
                        if (openGroupBuyingPropertyListVos.size() == 1) {
                            if (clickPosition01 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(0).getName());
                                return;
                            }

                            for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                                if (openGroupBuyingSkuListVos.get(i).getProperties().equals(alertDialogShoppingVos01.get(clickPosition01).getPid() + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid())) {
                                    chooseSkuId = openGroupBuyingSkuListVos.get(i).getSku_id();
                                    chooseSkuNumber = openGroupBuyingSkuListVos.get(i).getQuantity();
                                    break;
                                }
                            }

                        } else if (openGroupBuyingPropertyListVos.size() == 2) {
                            if (clickPosition01 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(0).getName());
                                return;
                            }
                            if (clickPosition02 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(1).getName());
                                return;
                            }

                            for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                                if (openGroupBuyingSkuListVos.get(i).getProperties().equals(alertDialogShoppingVos01.get(clickPosition01).getPid() + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid() + ";" + alertDialogShoppingVos02.get(clickPosition02).getPid() + ":" + alertDialogShoppingVos02.get(clickPosition02).getVid())) {
                                    chooseSkuId = openGroupBuyingSkuListVos.get(i).getSku_id();
                                    chooseSkuNumber = openGroupBuyingSkuListVos.get(i).getQuantity();
                                    break;
                                }
                            }

                        } else if (openGroupBuyingPropertyListVos.size() == 3) {
                            if (clickPosition01 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(0).getName());
                                return;
                            }
                            if (clickPosition02 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(1).getName());
                                return;
                            }
                            if (clickPosition03 == -1) {
                                ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(2).getName());
                                return;
                            }

                            for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                                if (openGroupBuyingSkuListVos.get(i).getProperties().equals(alertDialogShoppingVos01.get(clickPosition01).getPid() + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid() + ";" + alertDialogShoppingVos02.get(clickPosition02).getPid() + ":" + alertDialogShoppingVos02.get(clickPosition02).getVid() + ";" + alertDialogShoppingVos03.get(clickPosition03).getPid() + ":" + alertDialogShoppingVos03.get(clickPosition03).getVid())) {
                                    chooseSkuId = openGroupBuyingSkuListVos.get(i).getSku_id();
                                    chooseSkuNumber = openGroupBuyingSkuListVos.get(i).getQuantity();
                                    break;
                                }
                            }
                        }
                    }
                    if (alert_dialog_shopping_number.getText().toString().length() == 0) {
                        alert_dialog_shopping_number.setText("1");
                    }
                    // With stock "0", including a matched SKU whose quantity is "0", no upper
                    // limit is applied.
                    if (!chooseSkuNumber.equals("0") && Integer.parseInt(alert_dialog_shopping_number.getText().toString()) > Integer.parseInt(chooseSkuNumber)) {
                        ToastTools.showShort("库存不足");
                        return;
                    }

                    // Cancel runs before the request is sent. addOrderMsg still reads this
                    // dialog's button text and quantity field in its callback, and those stay
                    // reachable through the inner class's reference to the dialog.
                    mListener.Cancel();

                    addOrderMsg(storeId,chooseSkuId, alert_dialog_shopping_number.getText().toString(), openGroupBuyingCustomFieldListVos);
                } else if (alert_dialog_shopping_addCard.getText().toString().equals("预约")) {
                    {
                        // The reservation label runs the same level and stock checks inside an
                        // extra block, then also requires filled custom fields before ordering.
                        if (openGroupBuyingPropertyListVos != null && openGroupBuyingPropertyListVos.size() > 0) {
                            if (openGroupBuyingPropertyListVos.size() == 1) {
                                if (clickPosition01 == -1) {
                                    ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(0).getName());
                                    return;
                                }

                                for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                                    if (openGroupBuyingSkuListVos.get(i).getProperties().equals(alertDialogShoppingVos01.get(clickPosition01).getPid() + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid())) {
                                        chooseSkuId = openGroupBuyingSkuListVos.get(i).getSku_id();
                                        chooseSkuNumber = openGroupBuyingSkuListVos.get(i).getQuantity();
                                        break;
                                    }
                                }

                            } else if (openGroupBuyingPropertyListVos.size() == 2) {
                                if (clickPosition01 == -1) {
                                    ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(0).getName());
                                    return;
                                }
                                if (clickPosition02 == -1) {
                                    ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(1).getName());
                                    return;
                                }

                                for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                                    if (openGroupBuyingSkuListVos.get(i).getProperties().equals(alertDialogShoppingVos01.get(clickPosition01).getPid() + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid() + ";" + alertDialogShoppingVos02.get(clickPosition02).getPid() + ":" + alertDialogShoppingVos02.get(clickPosition02).getVid())) {
                                        chooseSkuId = openGroupBuyingSkuListVos.get(i).getSku_id();
                                        chooseSkuNumber = openGroupBuyingSkuListVos.get(i).getQuantity();
                                        break;
                                    }
                                }

                            } else if (openGroupBuyingPropertyListVos.size() == 3) {
                                if (clickPosition01 == -1) {
                                    ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(0).getName());
                                    return;
                                }
                                if (clickPosition02 == -1) {
                                    ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(1).getName());
                                    return;
                                }
                                if (clickPosition03 == -1) {
                                    ToastTools.showShort("请选择 " + openGroupBuyingPropertyListVos.get(2).getName());
                                    return;
                                }

                                for (int i = 0; i < openGroupBuyingSkuListVos.size(); i++) {
                                    if (openGroupBuyingSkuListVos.get(i).getProperties().equals(alertDialogShoppingVos01.get(clickPosition01).getPid() + ":" + alertDialogShoppingVos01.get(clickPosition01).getVid() + ";" + alertDialogShoppingVos02.get(clickPosition02).getPid() + ":" + alertDialogShoppingVos02.get(clickPosition02).getVid() + ";" + alertDialogShoppingVos03.get(clickPosition03).getPid() + ":" + alertDialogShoppingVos03.get(clickPosition03).getVid())) {
                                        chooseSkuId = openGroupBuyingSkuListVos.get(i).getSku_id();
                                        chooseSkuNumber = openGroupBuyingSkuListVos.get(i).getQuantity();
                                        break;
                                    }
                                }
                            }
                        }
                        if (alert_dialog_shopping_number.getText().toString().length() == 0) {
                            alert_dialog_shopping_number.setText("1");
                        }
                        if (!chooseSkuNumber.equals("0") && Integer.parseInt(alert_dialog_shopping_number.getText().toString()) > Integer.parseInt(chooseSkuNumber)) {
                            ToastTools.showShort("库存不足");
                            return;
                        }

                        Log.e("AlertDialogShopping", "预约下一步");
                        if (openGroupBuyingCustomFieldListVos != null && openGroupBuyingCustomFieldListVos.size() > 0) {
                            for (int i = 0; i < openGroupBuyingCustomFieldListVos.size(); i++) {
                                // Each custom field must have content that is neither null nor
                                // empty, and the first blank field stops the submit with a toast.
                                // An ID field holding only invalid input counts as blank unless a
                                // valid value was stored earlier, since its watcher stores text
                                // only after validation.
                                if (openGroupBuyingCustomFieldListVos.get(i).getEditContent() == null || "".equals(openGroupBuyingCustomFieldListVos.get(i).getEditContent())) {
                                    ToastTools.showShort("请填写信息");
                                    return;
                                }
                            }
                        }

                        mListener.Cancel();

                        // addOrderMsg checks the button label again, so this request also carries
                        // the extra type parameter.
                        addOrderMsg(storeId,chooseSkuId, alert_dialog_shopping_number.getText().toString(), openGroupBuyingCustomFieldListVos);

                    }
                }

                break;
        }
    }

    /**
     * Must be called before the user can touch the dialog. A later call replaces the listener
     * rather than adding a second one.
     */
    public void setOnResultListener(OnResultListener Listener) {
        this.mListener = Listener;
    }

    /**
     * Receives the dialog's results. The dialog never dismisses itself in the shown code: every
     * closing path calls Cancel, and the cart flow then calls addShoppingCart with the resolved
     * SKU id, the quantity text and the custom fields.
     */
    public interface OnResultListener {
        void addShoppingCart(String skuId, String number, List<OpenGroupBuyingCustomFieldListVo> contenVo);

        void Cancel();
    }

    /**
     * Renders level-one values. The label comes from the property's values and the look from
     * alertDialogShoppingVos01 at the same position, so both lists must stay the same length. A
     * fresh row is inflated on each call, so no recycled view carries an old style.
     */
    public class TypeDetailsAdapter01 extends BaseAdapter {
        private List<PropertyModal> listStr;

        public TypeDetailsAdapter01(List<PropertyModal> listStr) {
            this.listStr = listStr;
        }

        @Override
        public int getCount() {
            return listStr.size();
        }

        @Override
        public Object getItem(int i) {
            return listStr.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            final ViewHolder viewHolder = new ViewHolder();
            View view = LayoutInflater.from(context).inflate(R.layout.alert_type_details_adapter, null);
            viewHolder.alert_type_details_adapter_name = (TextView) view.findViewById(R.id.alert_type_details_adapter_name);
            view.setTag(viewHolder);

            viewHolder.alert_type_details_adapter_name.setText(listStr.get(position).getValue());

            // States 1 and 2 share the gray background and differ only in text color (black_666
            // versus black_999). State 3 gets a rounded drawable from SizeUtil with white text.
            // Any other state leaves the layout's default look.
            if (alertDialogShoppingVos01.get(position).getState() == 1) {
                viewHolder.alert_type_details_adapter_name.setBackgroundResource(R.drawable.circle_gray_bg);
                viewHolder.alert_type_details_adapter_name.setTextColor(context.getResources().getColor(R.color.black_666));
            } else if (alertDialogShoppingVos01.get(position).getState() == 2) {
                viewHolder.alert_type_details_adapter_name.setBackgroundResource(R.drawable.circle_gray_bg);
                viewHolder.alert_type_details_adapter_name.setTextColor(context.getResources().getColor(R.color.black_999));
            } else if (alertDialogShoppingVos01.get(position).getState() == 3) {
                viewHolder.alert_type_details_adapter_name.setBackground(SizeUtil.getRoundDrawable(viewHolder.alert_type_details_adapter_name, 10, new int[]{5, 10, 5, 10}));
                viewHolder.alert_type_details_adapter_name.setTextColor(context.getResources().getColor(R.color.white));
            }
            return view;
        }

        public class ViewHolder {
            private TextView alert_type_details_adapter_name;
        }
    }

    /**
     * Same rendering as the level-one adapter, taking its styles from alertDialogShoppingVos02.
     */
    public class TypeDetailsAdapter02 extends BaseAdapter {
        private List<PropertyModal> listStr;

        public TypeDetailsAdapter02(List<PropertyModal> listStr) {
            this.listStr = listStr;
        }

        @Override
        public int getCount() {
            return listStr.size();
        }

        @Override
        public Object getItem(int i) {
            return listStr.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            final ViewHolder viewHolder = new ViewHolder();
            View view = LayoutInflater.from(context).inflate(R.layout.alert_type_details_adapter, null);
            viewHolder.alert_type_details_adapter_name = (TextView) view.findViewById(R.id.alert_type_details_adapter_name);
            view.setTag(viewHolder);

            viewHolder.alert_type_details_adapter_name.setText(listStr.get(position).getValue());

            if (alertDialogShoppingVos02.get(position).getState() == 1) {
                viewHolder.alert_type_details_adapter_name.setBackgroundResource(R.drawable.circle_gray_bg);
                viewHolder.alert_type_details_adapter_name.setTextColor(context.getResources().getColor(R.color.black_666));
            } else if (alertDialogShoppingVos02.get(position).getState() == 2) {
                viewHolder.alert_type_details_adapter_name.setBackgroundResource(R.drawable.circle_gray_bg);
                viewHolder.alert_type_details_adapter_name.setTextColor(context.getResources().getColor(R.color.black_999));
            } else if (alertDialogShoppingVos02.get(position).getState() == 3) {
                viewHolder.alert_type_details_adapter_name.setBackground(SizeUtil.getRoundDrawable(viewHolder.alert_type_details_adapter_name, 10, new int[]{5, 10, 5, 10}));
                viewHolder.alert_type_details_adapter_name.setTextColor(context.getResources().getColor(R.color.white));
            }
            return view;
        }

        public class ViewHolder {
            private TextView alert_type_details_adapter_name;
        }
    }

    /**
     * Same rendering as the level-one adapter, taking its styles from alertDialogShoppingVos03.
     */
    public class TypeDetailsAdapter03 extends BaseAdapter {
        private List<PropertyModal> listStr;

        public TypeDetailsAdapter03(List<PropertyModal> listStr) {
            this.listStr = listStr;
        }

        @Override
        public int getCount() {
            return listStr.size();
        }

        @Override
        public Object getItem(int i) {
            return listStr.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            final ViewHolder viewHolder = new ViewHolder();
            View view = LayoutInflater.from(context).inflate(R.layout.alert_type_details_adapter, null);
            viewHolder.alert_type_details_adapter_name = (TextView) view.findViewById(R.id.alert_type_details_adapter_name);
            view.setTag(viewHolder);

            viewHolder.alert_type_details_adapter_name.setText(listStr.get(position).getValue());
            if (alertDialogShoppingVos03.get(position).getState() == 1) {
                viewHolder.alert_type_details_adapter_name.setBackgroundResource(R.drawable.circle_gray_bg);
                viewHolder.alert_type_details_adapter_name.setTextColor(context.getResources().getColor(R.color.black_666));
            } else if (alertDialogShoppingVos03.get(position).getState() == 2) {
                viewHolder.alert_type_details_adapter_name.setBackgroundResource(R.drawable.circle_gray_bg);
                viewHolder.alert_type_details_adapter_name.setTextColor(context.getResources().getColor(R.color.black_999));
            } else if (alertDialogShoppingVos03.get(position).getState() == 3) {
                viewHolder.alert_type_details_adapter_name.setBackground(SizeUtil.getRoundDrawable(viewHolder.alert_type_details_adapter_name, 10, new int[]{5, 10, 5, 10}));
                viewHolder.alert_type_details_adapter_name.setTextColor(context.getResources().getColor(R.color.white));
            }
            return view;
        }

        public class ViewHolder {
            private TextView alert_type_details_adapter_name;
        }
    }


    /**
     * Lists the custom input fields; each row is a label with the field name and an EditText. The
     * row's EditText carries its position as a tag and this adapter as its touch listener, and the
     * touch handler dispatches to OnItemEvent by field_type.
     */
    public class TipAdapter extends BaseAdapter implements View.OnClickListener, View.OnTouchListener {
        private Context context;
        private List<OpenGroupBuyingCustomFieldListVo> list;//custom input fields
        private OnItemEvent itemEvent;//input event


        /**
         * @param context
         * @param list    custom input fields
         */
        public TipAdapter(Context context, List<OpenGroupBuyingCustomFieldListVo> list) {
            // Without an item event, onTouch and onClick do nothing but return, so rows accept
            // input that is never stored.
            this.context = context;
            this.list = list;
        }

        /**
         * @param context
         * @param list        custom input fields
         * @param itemEvent   input event
         */
        public TipAdapter(Context context, List<OpenGroupBuyingCustomFieldListVo> list, OnItemEvent itemEvent) {
            this.context = context;
            this.list = list;
            this.itemEvent = itemEvent;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // Rows are recycled through convertView, with the ViewHolder kept in the tag to avoid
            // repeated lookups. The position tag is rewritten on every bind, so a recycled
            // EditText reports its current row.
            if (convertView == null) {
                viewHolder = new ViewHolder();

                convertView = LayoutInflater.from(context).inflate(R.layout.adapter_tip, null);
                // 信息内容控件
                viewHolder.adapter_tip_text = (TextView) convertView.findViewById(R.id.adapter_tip_text);
                // 编辑内容控件
                viewHolder.adapter_tip_edit = (EditText) convertView.findViewById(R.id.adapter_tip_edit);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.adapter_tip_edit.setOnTouchListener(this);
            viewHolder.adapter_tip_text.setText(list.get(position).getField_name());
            viewHolder.adapter_tip_edit.setTag(position);
            return convertView;
        }

        @Override
        public void onClick(View v) {
            if (itemEvent != null) {
                // The tag set in getView is an Integer, which this unboxing cast requires.
                int position = (int) v.getTag();
                String type = list.get(position).getField_type();
                // Only text, number and date fields get a callback here; email and id_no fields
                // are not dispatched by this click path.
                if ("text".equals(type)) {          //text
                    itemEvent.OnTextClick(v, position);
                } else if ("number".equals(type)) {    //number
                    itemEvent.OnNumberClick(v, position);
                } else if ("date".equals(type)) {  //date

                    v.setFocusable(false);
                    v.setFocusableInTouchMode(false);
                    v.setEnabled(false);
                    itemEvent.OnTimeClick(v, position);
                }
            }
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Acts only on ACTION_DOWN, so each touch gesture triggers one callback. Returning
            // false lets the EditText still handle the event for focus and cursor.
            if (itemEvent != null) {
                int position = (int) view.getTag();
                String type = list.get(position).getField_type();
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    if ("text".equals(type)) {          //text
                        itemEvent.OnTextClick(view, position);
                    } else if ("number".equals(type)) {    //number
                        // For number fields, the keyboard is switched to numeric before the
                        // watcher is added. The touched view is itself the tagged EditText, so
                        // findViewById returns that same view.
                        EditText edit=(EditText) view.findViewById(R.id.adapter_tip_edit);
                        edit.setInputType(InputType.TYPE_CLASS_NUMBER);
                        itemEvent.OnNumberClick(view, position);
                    } else if("email".equals(type)){
                        itemEvent.OnEmailClick(view, position);
                    }  else if("id_no".equals(type)){
                        itemEvent.OnIdNoClick(view, position);
                    }  else if ("date".equals(type)) {  //date

                        // A date field is made unfocusable and disabled so no keyboard opens and
                        // further touches are ignored while the picker is up. The picker's onSure
                        // and onCancel enable it again, but focusability stays off.
                        view.setFocusable(false);
                        view.setFocusableInTouchMode(false);
                        view.setEnabled(false);
                        itemEvent.OnTimeClick(view, position);
                    }
                }
            }
            return false;
        }

        public class ViewHolder {
            private TextView adapter_tip_text;
            private EditText adapter_tip_edit;
        }
    }

    /**
     * Callbacks for the custom input fields, one per field type.
     */
    public abstract class OnItemEvent {
        /**
         * Each method receives the touched EditText and its row position in the custom field list.
         */
        public abstract void OnTextClick(View view, int position);
        public abstract void OnNumberClick(View view, int position);
        public abstract void OnEmailClick(View view, int position);
        public abstract void OnIdNoClick(View view, int position);
        public abstract void OnTimeClick(View view, int position);
    }

    @Override
    public void show() {    //显示alert
        // After super.show(), both outcomes of the isShowing() check return with nothing more
        // done, so this behaves like Dialog.show().
        super.show();
        if (!isShowing()) {
            return;
        } else {

        }
    }

    /**
     * Posts an order request to ServiceUrlManager.ADD_ORDER and acts on err_code: 0 opens an order
     * screen, 30001 either redirects to the main screen or retries with a store id from the
     * server, 10000 opens login, and any other code shows err_msg. customFieldListVos must be
     * non-null, since its size is read.
     */
    public void addOrderMsg(String store_id,final String skuId, final String skuNum, final List<OpenGroupBuyingCustomFieldListVo> customFieldListVos) {
        final RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("store_id", store_id);
        reParams.addBodyParameter("product_id", productId);
        reParams.addBodyParameter("quantity", skuNum);
        reParams.addBodyParameter("sku_id", skuId);
        // send_other and is_add_cart are both sent as "0" for every order from this dialog.
        reParams.addBodyParameter("send_other", "0");
        reParams.addBodyParameter("is_add_cart", "0");
        // Custom fields are sent as indexed form keys, e.g. the second field becomes
        // custom[1][name], custom[1][type] and custom[1][value].
        for (int i = 0; i < customFieldListVos.size(); i++) {
            reParams.addBodyParameter("custom[" + i + "][name]", customFieldListVos.get(i).getField_name());
            reParams.addBodyParameter("custom[" + i + "][type]", customFieldListVos.get(i).getField_type());
            reParams.addBodyParameter("custom[" + i + "][value]", customFieldListVos.get(i).getEditContent());
        }

        // The user's openid is taken from the static value in Constant at the moment the request
        // is built.
        reParams.addBodyParameter("openid", Constant.openid);

        // The label is checked again here, so a reservation order carries the extra type
        // parameter; other labels send none.
        if (alert_dialog_shopping_addCard.getText().toString().equals("预约")) {
            Log.e("AlertDialogShopping", "是预约");
            reParams.addBodyParameter("type", "10");

        }


        // onStart shows the host's progress dialog, and both outcomes hide it; all three calls
        // cast context to BABaseActivity.
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ADD_ORDER, reParams,
                new RequestCallBack<String>() {

                    //开始
                    @Override
                    public void onStart() {
                        ((BABaseActivity)context).showProgressDialog();
                    }
                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // Only a result whose text contains "err_code" is parsed as JSON. Any
                        // other success body is ignored apart from hiding the progress dialog.
                        if (responseInfo.result != null) {
                            if (responseInfo.result.contains("err_code")) {
                                JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                                Log.e("添加订单", "onSuccess:/获取订单号跳转支付页面 " + jsonObject.toString());
                                if (jsonObject.has("err_code")) {
                                    JsonElement errorCodeJsonElement = jsonObject.get("err_code");
                                    if (errorCodeJsonElement.getAsString().equals("0")) {
                                        // JsonElement.toString() keeps the JSON quotes, so an
                                        // err_msg of abc comes out as "abc" with its quotes, and
                                        // those are stripped before the text becomes ORDER_NO.
                                        String orderNumber = jsonObject.get("err_msg").toString();
                                        Intent intent = null;
                                        // Reservation orders open OrderForGoodsYuyueActivity and
                                        // others open OrderForGoodsActivity; both receive the
                                        // order number and STATUS "0".
                                        if (alert_dialog_shopping_addCard.getText().toString().equals("预约")) {
                                            Log.e("AlertDialogShopping", "跳转到预约订单");
                                            intent = new Intent(context, OrderForGoodsYuyueActivity.class);
                                        } else {
                                            intent = new Intent(context, OrderForGoodsActivity.class);
                                        }
                                        intent.putExtra("ORDER_NO", orderNumber.replace("\"", ""));

                                        intent.putExtra("STATUS", "0");
                                        context.startActivity(intent);
                                    } else if (errorCodeJsonElement.getAsString().equals("30001")) {
                                        // For 30001, err_dom "2" opens MainActivity with err_msg
                                        // as SHOP_ID, and "1" resends the order with err_msg as
                                        // store_id, using the current SKU, quantity text and
                                        // fields. Any other err_dom does nothing.
                                        if (jsonObject.get("err_dom").getAsString().equals("2")) {
                                            Intent intent = new Intent(context, MainActivity.class);
                                            intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString()); // SHOP_ID
                                            context.startActivity(intent);
                                        } else if (jsonObject.get("err_dom").getAsString().equals("1")) {
                                            // The count rises before the limit test: the first
                                            // three such responses take retrycount to 1, 2 and 3,
                                            // each triggering a retry, and the fourth reaches 4
                                            // and shows showError30001 instead.
                                            retrycount++;
                                            if (retrycount > 3) {
                                                ToastTools.showError30001();
                                            } else {
                                                addOrderMsg(jsonObject.get("err_msg").getAsString(), chooseSkuId, alert_dialog_shopping_number.getText().toString(), openGroupBuyingCustomFieldListVos);// retry with the store id returned by the server
                                            }
                                        }
                                    } else if (errorCodeJsonElement.getAsString().equals("10000")) {
                                        // 10000 opens the login screen and shows err_msg in its
                                        // JSON form, quotes included.
                                        Intent intent = new Intent(context, LoginActivity.class);
                                        context.startActivity(intent);
                                        ToastTools.showShort(jsonObject.get("err_msg").toString());
                                    } else {
                                        // Any other code shows err_msg the same way, quotes
                                        // included.
                                        if (jsonObject.get("err_msg").toString() != null) {
                                            ToastTools.showShort(jsonObject.get("err_msg").toString());
                                        }
                                    }
                                }

                            }
                        }
                        ((BABaseActivity)context).hideProgressDialog();
                    }

                    // A transport failure only hides the progress dialog; no message is shown and
                    // the request is not retried.
                    @Override
                    public void onFailure(HttpException error, String msg) {
                        ((BABaseActivity)context).hideProgressDialog();
                    }
                });
    }
}
