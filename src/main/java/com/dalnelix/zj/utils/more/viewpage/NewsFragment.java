/*
 * A fragment that asks the server for page 1 of group-buying entries for a store and group, then
 * shows their tuan_list items in a ListView sized to its children. The request is sent from
 * onCreate. The reply is bound in onSuccess, and bound again through the handler each time the
 * page becomes visible. An error code of 30001 either opens MainActivity with a shop id or repeats
 * the request using err_msg as the store id. On channel 1, each binding also flashes a notice
 * view.
 */
package com.dalnelix.zj.utils.more.viewpage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.dalnelix.zj.adapter.GroupBuyingAdapter;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.GroupBuyingTuanListVo;
import com.dalnelix.zj.entity.GroupBuyingVo;
import com.dalnelix.zj.utils.ListviewHelper;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends Fragment {
	public static final int SET_NEWSLIST = 0;
	Activity activity;

	int channel_id;

	GroupBuyingAdapter mAdapter;

	ListView mListView;

	/**
	 * The adapter holds this same list, so addAll followed by setAdapter shows the new rows.
	 */
	ArrayList<GroupBuyingTuanListVo> newsList = new ArrayList<GroupBuyingTuanListVo>();
	private String storeId ="";
	private String groupId ="";
	private RelativeLayout notify_view;
	private TextView notify_view_text;
	/**
	 * Used by the system to recreate the fragment; store and group ids are restored from the
	 * saved state. Arguments are read only for "id".
	 */
	public NewsFragment() {
	}

	public NewsFragment(String storeId,String groupId) {
		this.storeId = storeId;
		this.groupId = groupId;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			// Saved values replace those from the constructor. A missing key keeps the current
			// value.
			storeId = savedInstanceState.getString("storeId", storeId);
			groupId = savedInstanceState.getString("groupId", groupId);
		}
		Bundle args = getArguments();
		// Without arguments, or without an "id" key, channel_id is 0, so the notice never shows.
		channel_id = args != null ? args.getInt("id", 0) : 0;
		// 加载
		initData();
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("storeId", storeId);
		outState.putString("groupId", groupId);
	}

	@Override
	public void onAttach(Activity activity) {
		this.activity = activity;
		super.onAttach(activity);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// Both branches end with SET_NEWSLIST on the handler. When the list is still empty, the
		// message is sent from a short-lived thread after a 2 ms sleep instead of directly.
		if (isVisibleToUser) {
			if (newsList == null || newsList.size() == 0) {
				new Thread(new Runnable() {
					public void run() {
						try {
							Thread.sleep(2);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						handler.obtainMessage(SET_NEWSLIST).sendToTarget();
					}
				}).start();
			} else {
				handler.obtainMessage(SET_NEWSLIST).sendToTarget();
			}
		}
		super.setUserVisibleHint(isVisibleToUser);
	}

	/**
	 * Created with the fragment, so its messages run on the thread that constructed the fragment.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case SET_NEWSLIST:
					// The adapter is reused while the view lives. onDestroyView clears it, so a
					// recreated view gets a new adapter.
					if (mAdapter == null) {
						mAdapter = new GroupBuyingAdapter(activity, newsList);
					}
					mListView.setAdapter(mAdapter);
					ListviewHelper.setListViewHeightBasedOnChildren(mListView);
					mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						}
					});
					if(channel_id == 1) {
						initNotify();
					}
					break;
			}
			super.handleMessage(msg);
		}
	};
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with no parent, so the layout's root parameters are not applied against the
		// container.
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_for_group_buying, null);
		mListView = (ListView) view.findViewById(R.id.fragment_for_group_buying_listView);
		return view;
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		this.getGroupBuyingInterface(storeId);
	}

	/**
	 * Sends a POST with the page fixed at "1", the given store id, and the group id and openid
	 * taken from fields. The reply is handled on the callback below.
	 */
	public void getGroupBuyingInterface(String storeId){
		RequestParams reParams =APPRestClient.getRequestParams();
		reParams.addBodyParameter("store_id",storeId);
		reParams.addBodyParameter("page","1");
		reParams.addBodyParameter("group_id",groupId);
		reParams.addBodyParameter("openid", Constant.openid);
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,ServiceUrlManager.GROUP_BUYING_MAIN,reParams,new RequestCallBack<String>() {

			@Override
			public void onStart() {
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {

			}
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				JsonObject jsonObject =	new JsonParser().parse(responseInfo.result).getAsJsonObject();
				// A code of 30001 never touches the list. err_dom "2" opens MainActivity with
				// err_msg as SHOP_ID, err_dom "1" re-requests with err_msg as the store id, and
				// any other value does nothing.
				if(jsonObject.get("err_code").getAsString().equals("30001")){
					if(jsonObject.get("err_dom").getAsString().equals("2")){
						Intent intent = new Intent(activity,MainActivity.class);
						intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
						startActivity(intent);
					}else if(jsonObject.get("err_dom").getAsString().equals("1")){
						getGroupBuyingInterface(jsonObject.get("err_msg").getAsString());
					}
					return;
				}
				ResultManager<GroupBuyingVo> manager = new ResultManager<>();
				// Only the first entity's tuan_list is used. Items are appended, so every
				// successful reply adds to what is already shown.
				List<GroupBuyingVo> groupBuyingVoVos = manager.resolveEntity(GroupBuyingVo.class,responseInfo.result,"团购首页");
				if(groupBuyingVoVos != null){
					newsList.addAll(groupBuyingVoVos.get(0).getTuan_list());
					if (mAdapter == null) {
						mAdapter = new GroupBuyingAdapter(activity, newsList);
					}
					mListView.setAdapter(mAdapter);
					ListviewHelper.setListViewHeightBasedOnChildren(mListView);
				}

			}

			@Override
			public void onFailure(HttpException e, String s) {
			}
		});
	}

	private void initNotify() {
		// Shows the notice one second after binding and hides it one second after that.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				notify_view_text.setText(String.format("发现什么玩意",10));
				notify_view.setVisibility(View.VISIBLE);
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						notify_view.setVisibility(View.GONE);
					}
				}, 1000);
			}
		}, 1000);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		Log.d("onDestroyView", "channel_id = " + channel_id);
		// Dropping the adapter here forces the next binding to build one for the new ListView.
		mAdapter = null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
