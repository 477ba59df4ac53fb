/*
 * Fragment that lists a store's group-buying deals one page at a time from a POST request and
 * opens a deal's detail screen when a row is clicked. initData creates an empty list and adapter
 * and fetches page 1. Each successful response appends that page's tuan_list to the same list
 * object the adapter reads, then notifies it. Load-more raises currPositon before fetching, and a
 * failed fetch lowers it again. A response with err_code 30001 redirects instead: either to
 * MainActivity or to a repeat request that uses err_msg as the store id.
 */
package com.dalnelix.zj.utils.view;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.MainActivity;
import com.dalnelix.zj.activity.TuanDetailActivity;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.GroupBuyingTuanListVo;
import com.dalnelix.zj.entity.GroupBuyingVo;
import com.dalnelix.zj.fragment.base.BaseFragment;
import com.dalnelix.zj.pulltorefresh.XListView;
import com.dalnelix.zj.utils.ListviewHelper;
import com.dalnelix.zj.utils.Logs;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FragmentForGroupBuying extends BaseFragment implements XListView.IXListViewListener,AdapterView.OnItemClickListener{
    private XListView fragment_for_group_buying_listView;
    private TextView  fragment_for_group_buying_noData;
    private List<GroupBuyingTuanListVo> groupBuyingTuanListVos;
    private GroupBuyingAdapter     groupBuyingAdapter;
    private Handler                 mHandler = new Handler();
    /**
     * Page number sent as "page". It starts at 1; only onLoadMore raises it and only onFailure
     * lowers it.
     */
    private int currPositon=1;
    private String storeId;
    private String groupId;
    /**
     * Both ids are kept for every request; groupId is sent unchanged with each page.
     */
    public  FragmentForGroupBuying(String storeId,String groupId){
        Logs.e("TAG","groupId"+groupId);
        this.storeId=storeId;
        this.groupId=groupId;
    }

    @Override
    public int getMianLayout() {
        return R.layout.fragment_for_group_buying;
    }

    /**
     * @return void    返回类型.
     * @Title: initView
     * @Description: 初始化界面控件.
     */
    @Override
    public void initView() {
        fragment_for_group_buying_listView= (XListView)mainView.findViewById(R.id.fragment_for_group_buying_listView);
        fragment_for_group_buying_noData=(TextView)mainView.findViewById(R.id.fragment_for_group_buying_noData);
    }

    /**
     * @return void    返回类型.
     * @Title: initAction
     * @Description: .初始化事件.
     */
    @Override
    public void initAction() {
        fragment_for_group_buying_listView.setOnItemClickListener(this);
    }

    /**
     * @return void    返回类型.
     * @Title: initData
     * @Description: .初始化数据.
     */
    @Override
    public void initData() {
        groupBuyingTuanListVos= new ArrayList<GroupBuyingTuanListVo>();
        groupBuyingAdapter=new GroupBuyingAdapter(groupBuyingTuanListVos);
        fragment_for_group_buying_listView.setAdapter(groupBuyingAdapter);
        // The first fetch uses page 1 and the storeId given to the constructor.
        getGroupBuyingInterface(storeId);

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, TuanDetailActivity.class);
        // The clicked position is shifted down by one before indexing the data, so list row 1
        // opens item 0 and row 0 is not read as a deal.
        intent.putExtra(TuanDetailActivity.tuanId_TAG, groupBuyingTuanListVos.get(position - 1).getTuan_id());
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * @return void    返回类型.
     * @Title: clear
     * @Description: .清除列表.
     */
    @Override
    public void clear() {

    }
    //团购列表
    public void getGroupBuyingInterface(String storeId){
        // Each request sends the store, the current page, the group and Constant.openid as form
        // body parameters.
        RequestParams reParams=APPRestClient.getRequestParams();
        reParams.addBodyParameter("store_id",storeId);
        reParams.addBodyParameter("page",String.valueOf(currPositon));
        reParams.addBodyParameter("group_id", groupId);
        reParams.addBodyParameter("openid", Constant.openid);
        Logs.e("TAG","groupId"+groupId);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.GROUP_BUYING_MAIN, reParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                JsonObject jsonObject=new JsonParser().parse(responseInfo.result).getAsJsonObject();
                // err_code 30001 carries no deal list. err_dom 2 opens MainActivity with err_msg
                // as SHOP_ID, and err_dom 1 repeats the request with err_msg as the store id. Any
                // other err_dom does nothing further.
                if(jsonObject.get("err_code").getAsString().equals("30001")){
                    if(jsonObject.get("err_dom").getAsString().equals("2")){
                        Intent intent=new Intent(activity,MainActivity.class);
                        intent.putExtra("SHOP_ID",jsonObject.get("err_msg").getAsString());
                        startActivity(intent);
                    }else if(jsonObject.get("err_dom").getAsString().equals("1")){
                        // The new store id is only passed as an argument and the storeId field is
                        // left unchanged, so a later load-more still asks with the constructor's
                        // store.
                        getGroupBuyingInterface(jsonObject.get("err_msg").getAsString());
                    }
                }else {
                    ResultManager<GroupBuyingVo> resultManager = new ResultManager<GroupBuyingVo>();
                    // Only the first parsed entity is read. A null result leaves the list and the
                    // views as they were.
                    List<GroupBuyingVo> groupBuyingVoVos = resultManager.resolveEntity(GroupBuyingVo.class, responseInfo.result, "团购首页");

                    if (groupBuyingVoVos != null) {
                        if (groupBuyingVoVos.get(0).getTuan_list() != null && groupBuyingVoVos.get(0).getTuan_list().size() > 0) {
                            groupBuyingTuanListVos.addAll(groupBuyingVoVos.get(0).getTuan_list());
                            groupBuyingAdapter.notifyDataSetChanged();
                            ListviewHelper.setListViewHeightBasedOnChildren(fragment_for_group_buying_listView);
                        }else{
                            // An empty page 1 hides the list and shows the no-data text. An empty
                            // later page changes nothing, so the items already shown remain.
                            if(currPositon==1){
                                fragment_for_group_buying_listView.setVisibility(View.GONE);
                                fragment_for_group_buying_noData.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                // The dialog is hidden here on success and in onFailure on error.
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                hideProgressDialog();
                // A failed load-more gives back its page so the next load-more asks for it again.
                if (currPositon > 1) {
                    currPositon--;
                }
            }
        });
    }
    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh requests nothing; after one second it only stops both indicators and
        // sets the refresh-time text.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onLoad();
            }
        },1000);
    }

    @Override
    public void onLoadMore() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The page goes up before the request, for example from 1 to 2, and a failure
                // brings it back to 1. onLoad runs right after the request is sent, not when its
                // response arrives.
                currPositon++;
                getGroupBuyingInterface(storeId);
                onLoad();

            }
        },1000);
    }
    private void onLoad() {
        fragment_for_group_buying_listView.stopRefresh();
        fragment_for_group_buying_listView.stopLoadMore();
        fragment_for_group_buying_listView.setRefreshTime(activity.getResources().getString(R.string.pull_up_down_ganggang));
    }

    /**
     * Adapter over the fragment's own list object, so rows appended in onSuccess appear after
     * notifyDataSetChanged without a new list being passed in.
     */
    public class GroupBuyingAdapter extends BaseAdapter{
        private List<GroupBuyingTuanListVo> list;
        public  GroupBuyingAdapter( List<GroupBuyingTuanListVo> list){
            this.list=list;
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A recycled row reuses the ViewHolder stored as its tag; only a new row inflates the
            // layout and looks up its views.
            if(convertView==null){
                viewHolder=new ViewHolder();
                convertView= LayoutInflater.from(activity).inflate(R.layout.group_buying_adapter,null);
                viewHolder.group_buying_adapter_pic=(ImageView)convertView.findViewById(R.id.group_buying_adapter_pic);
                viewHolder.group_buying_adapter_name=(TextView)convertView.findViewById(R.id.group_buying_adapter_name);
                viewHolder.group_buying_adapter_details=(TextView)convertView.findViewById(R.id.group_buying_adapter_details);
                viewHolder.group_buying_adapter_price=(TextView)convertView.findViewById(R.id.group_buying_adapter_price);
                viewHolder.group_buying_adapter_goGroup=(TextView)convertView.findViewById(R.id.group_buying_adapter_goGroup);
                viewHolder.group_buying_adapter_discount=(TextView)convertView.findViewById(R.id.group_buying_adapter_discount);
                viewHolder.group_buying_adapter_number=(TextView)convertView.findViewById(R.id.group_buying_adapter_number);
                convertView.setTag(viewHolder);
            }else {
                viewHolder=(ViewHolder)convertView.getTag();
            }
            ImageLoader.getInstance().displayImage(list.get(position).getImage(),viewHolder.group_buying_adapter_pic);
            viewHolder.group_buying_adapter_name.setText(list.get(position).getName());
            // config_1 supplies the group size and group price, so number 3 and discount 29.9 show
            // "3人团：¥29.9". config_2 fills the discount and size badges, so 8 shows "8折" and 5
            // shows "5人团".
            viewHolder.group_buying_adapter_details.setText(list.get(position).getConfig_1().getNumber() + "人团：¥" + list.get(position).getConfig_1().getDiscount());
            viewHolder.group_buying_adapter_price.setText("市场价：¥" + list.get(position).getPrice());
            viewHolder.group_buying_adapter_discount.setText(list.get(position).getConfig_2().getDiscount() + "折");
            viewHolder.group_buying_adapter_number.setText(list.get(position).getConfig_2().getNumber() + "人团");
            // The join button only shows a short toast, and a new click listener is set on every
            // bind.
            viewHolder.group_buying_adapter_goGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastTools.showShort("去团购");
                }
            });
            return convertView;
        }
        public  class  ViewHolder{
            private  ImageView group_buying_adapter_pic;
            private  TextView  group_buying_adapter_name;
            private  TextView  group_buying_adapter_details;
            private  TextView  group_buying_adapter_price;
            private  TextView  group_buying_adapter_goGroup;
            private  TextView  group_buying_adapter_discount;
            private  TextView  group_buying_adapter_number;
        }
    }
}
