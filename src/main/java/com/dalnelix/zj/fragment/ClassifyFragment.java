/*
 * Shows a two-pane category browser: a left list of top-level categories and a right grid of the
 * selected category's subcategories, each list created once and then cleared and refilled in
 * place. initView finds the views, wires the listeners, and then initData builds the lists and
 * adapters and posts the store id to the category endpoint. The response fills the left list from
 * its first entry and shows the first category's subcategories. Left taps swap the grid contents,
 * grid taps open a category detail screen, and onResume moves the selection back to the first
 * category.
 */
package com.dalnelix.zj.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.dalnelix.zj.R;
import com.dalnelix.zj.adapter.LeftListAdapter;
import com.dalnelix.zj.adapter.RightGirdViewAdapter;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.classify.ClassifyVo01;
import com.dalnelix.zj.entity.classify.ClassifyVo02;
import com.dalnelix.zj.entity.classify.ClassifyVoAll;
import com.dalnelix.zj.fragment.base.BaseFragment2;
import com.dalnelix.zj.utils.Util;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类界面
 */
public class ClassifyFragment extends BaseFragment2{

	private GridView fragment_classify_gridview;
	private ListView fragment_classify_listview;
	private TextView webview_title_text,tv_cat_name;

	/**
	 * Created once in initData and afterwards only cleared and refilled, never reassigned, so the
	 * reference given to the adapter constructor stays the one that is edited.
	 */
	private List<ClassifyVo01> list01Data;
    /**
     * Subcategories of the selected left item, copied from that item's cat_list; null until
     * initData runs.
     */
    private List<ClassifyVo02> list02Data;

    private LeftListAdapter leftListAdapter;
    private RightGirdViewAdapter rightGirdViewAdapter;

	/**
	 * Index of the selected left category. The name click handler checks it against the size of
	 * list01Data before use.
	 */
	private int currListPosition = 0;
	@Override
	public int getMianLayout() {
		return R.layout.fragment_classify;
	}
	@Override
	public void initView() {
		webview_title_text = (TextView) mainView.findViewById(R.id.webview_title_text);
		fragment_classify_listview = (ListView) mainView.findViewById(R.id.fragment_classify_listview);
		fragment_classify_gridview = (GridView) mainView.findViewById(R.id.fragment_classify_gridview);
		tv_cat_name = (TextView) mainView.findViewById(R.id.tv_cat_name);

		webview_title_text.setText("商品分类");

		// The listeners wired here read list01Data and list02Data, which initData creates right
		// after in this same call.
		initAction();
		initData();
	}
	public void initAction(){
		fragment_classify_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// The tapped index is kept for the name click handler and passed to the adapter to
				// move the highlight.
				currListPosition = position;
                leftListAdapter.setCurrListPosition(position);
                if (list02Data != null) {
                    list02Data.clear();
                }

                // The grid list is replaced with the tapped category's cat_list; for example,
                // tapping position 2 shows the subcategories of list01Data.get(2).
                list02Data.addAll(list01Data.get(position).getCat_list());
                rightGirdViewAdapter.notifyDataSetChanged();

				// The header text changes only when the tapped category and its name are present;
				// otherwise the previous name stays.
				if(list01Data != null && list01Data.size() > 0  &&  list01Data.get(position) != null && list01Data.get(position).getCat_name() != null){
					String cat_name = list01Data.get(position).getCat_name();
					tv_cat_name.setText(cat_name);
				}
			}
		});

		fragment_classify_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parentView, View v,
									int position, long id) {
				// The grid position indexes list02Data, so the id and name passed on belong to the
				// subcategory shown in that cell.
				display.goClassifyDetails(list02Data.get(position).getCat_id(),list02Data.get(position).getCat_name());
			}
		});

		tv_cat_name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A tap on the name opens the category's ad URL only when it is non-empty. Nothing
				// happens while list01Data is still empty.
				if(currListPosition < list01Data.size() && list01Data.get(currListPosition).getAd_url() != null && ! "".equals(list01Data.get(currListPosition).getAd_url())){
					display.goUrl(list01Data.get(currListPosition).getAd_url(),list01Data.get(currListPosition).getCat_name());
				}
			}
		});
	}
	@Override
	public void initData() {
		// Each list is created before its adapter, so the adapter gets the reference that later
		// code clears and refills.
		list01Data =new ArrayList<>();
		leftListAdapter = new LeftListAdapter(list01Data,getContext());
		fragment_classify_listview.setAdapter(leftListAdapter);

        list02Data =new ArrayList<>();
        rightGirdViewAdapter = new RightGirdViewAdapter(list02Data,getContext());
        fragment_classify_gridview.setAdapter(rightGirdViewAdapter);
		// The request goes out only after both adapters exist, because its success callback
		// notifies them.
		getClassifyInterface();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The selection is reset on each resume, and the highlight, title and grid follow it.
		currListPosition = 0;	//分类归0
		if (leftListAdapter != null && list01Data != null && list01Data.size() > 0) {
			leftListAdapter.setCurrListPosition(0);
			leftListAdapter.notifyDataSetChanged();
			list02Data.clear();
			// Same refill as a tap on position 0, done directly on the lists and adapters.
			list02Data.addAll(list01Data.get(0).getCat_list());
			rightGirdViewAdapter.notifyDataSetChanged();
			tv_cat_name.setText(list01Data.get(0).getCat_name());
		}
	}

	//服务器接口
	public void getClassifyInterface() {
		RequestParams reParams = APPRestClient.getRequestParams();
		// The body carries only the store id taken from Constant.
		reParams.addBodyParameter("store_id", Constant.StoreId);
		APPRestClient rest = new APPRestClient();
		// POSTs to the category endpoint; onStart shows the progress dialog, and both onSuccess
		// and onFailure hide it.
		rest.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.CLASSIFY_Store,reParams,new RequestCallBack<String>() {

			@Override
			public void onStart() {
			    showProgressDialog();
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
			}
			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				Util.LogShitou("分类",arg0.result);
				JsonObject object = new JsonParser().parse(arg0.result).getAsJsonObject();
				String err_code = object.get("err_code").getAsString();
				// A response whose err_code is 30001 is not parsed and leaves both lists as they
				// were; any other code is treated as category data.
				if (!err_code.equals("30001")) {
					ResultManager<ClassifyVoAll> manager = new ResultManager<ClassifyVoAll>();
					List<ClassifyVoAll> listVo = manager.resolveEntity(ClassifyVoAll.class, arg0.result, "种类请求接口");
					if (listVo != null && listVo.size() > 0 && listVo.get(0) != null && listVo.get(0).getCat_list() != null) {
						list01Data.clear();
                        // Only the first result entry is used. An empty listVo or a null cat_list
                        // is skipped by the check above.
                        list01Data.addAll(listVo.get(0).getCat_list());
                        leftListAdapter.notifyDataSetChanged();

						// The header shows the first category's name, and the grid below is filled
						// from that same first category.
						if(listVo != null && listVo.size() > 0  && listVo.get(0) != null && listVo.get(0).getCat_list() != null && listVo.get(0).getCat_list().size() > 0 && listVo.get(0).getCat_list().get(0) != null && listVo.get(0).getCat_list().get(0).getCat_name() != null){
							String cat_name = listVo.get(0).getCat_list().get(0).getCat_name();
							tv_cat_name.setText(cat_name);
						}
                        // The grid list is emptied first; it is refilled and its adapter notified
                        // only when at least one category arrived.
                        list02Data.clear();
                        if (list01Data != null && list01Data.size() > 0) {
                            list02Data.addAll(list01Data.get(0).getCat_list());
                            rightGirdViewAdapter.notifyDataSetChanged();
                        }
					}
				}
				// Runs after both branches of the err_code check, so the dialog opened in onStart
				// is closed either way.
				hideProgressDialog();
			}
			@Override
			public void onFailure(HttpException arg0, String arg1) {
				hideProgressDialog();
			}
		});
	}

	//点击分类Item的缩放动画
	private void startAnimate(View view) {
		// Scales from 0.5 to 1.0 on both axes with the pivot at the view's own centre, over 600
		// ms, and attaches the animation to the view through setAnimation.
		ScaleAnimation animation= new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		animation.setDuration(600);
		view.setAnimation(animation);
	}
}
