/*
 * Lets the user pick an address on a Baidu map. Map taps, the end of any pan or zoom, and the
 * starting coordinates all go through getAddress. getAddress reverse-geocodes the point through
 * PublicController, stores the result in the shared userAddressVo, recentres the map and fills the
 * RecyclerView with nearby POIs, while keyword searches fill the list instead. Picking a row
 * selects it and recentres the map, and the back button or an empty search returns the adapter's
 * selection through display.addressMapBack. recentredTo links getAddress to the status-change
 * listener, so a recentre made by getAddress does not start another lookup.
 */
package com.dalnelix.zj.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.base.BABaseActivity;
import com.dalnelix.zj.adapter.AddrListRvAdap;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.controller.IServiece;
import com.dalnelix.zj.controller.PublicController;
import com.dalnelix.zj.entity.BaiduAddress;
import com.dalnelix.zj.entity.BaiduPoi;
import com.dalnelix.zj.entity.UserAddressVo;
import com.dalnelix.zj.event.ItemClick;
import com.dalnelix.zj.utils.ToastTools;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:百度地图选择地址
 */
public class MapViewActivity extends BABaseActivity {
    private static final String TAG = "MapViewActivity---";
    private BaiduMap baiduMap;
    private UserAddressVo userAddressVo;//用户地址实体
    private PublicController controller;//全局控制器
    /**
     * Backing list for adap. getAddress clears and refills it, but searchByWord points this field
     * at the list it receives, so later clears act on that list.
     */
    private List<BaiduAddress.ResultsBean> addr_list;
    private AddrListRvAdap adap;
    /**
     * Set by getAddress just before it moves the map. The next finished move that lands exactly on
     * this point is ignored, and the field is reset to null.
     */
    private LatLng recentredTo;//查询结果居中到的位置

    @Bind(R.id.tv_empty)
    LinearLayout tv_empty;
    @Bind(R.id.mapView)
    MapView mapView;
    @Bind(R.id.tv_target)
    ImageView tvTarget;
    @Bind(R.id.rv_mapAddr)
    RecyclerView rvMapAddr;
    @Bind(R.id.et_map_search)
    EditText etMapSearch;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_map;
    }

    @Override
    protected void initGui() {
        ButterKnife.bind(this);
        // The extra may be absent or have blank coordinates. Either way both coordinates end up as
        // numeric strings, which initData later parses with Double.valueOf.
        userAddressVo = (UserAddressVo) getIntent().getSerializableExtra("UserAddressVo");
        if (userAddressVo != null) {
            String lon = userAddressVo.getLng();
            String lat = userAddressVo.getLat();
            // A null or empty value falls back to the Constant default, turned into a string by
            // concatenation; for example, lng "" becomes "" + Constant.lontitude.
            userAddressVo.setLng(lon == null || lon.equals("") ? "" + Constant.lontitude : lon);
            userAddressVo.setLat(lat == null || lat.equals("") ? "" + Constant.latitude : lat);
        } else {
            userAddressVo = new UserAddressVo();
            userAddressVo.setLng("" + Constant.lontitude);
            userAddressVo.setLat("" + Constant.latitude);
        }
        // mapClickListener is a field initialised when the instance is created, so it is already
        // non-null when registered here; mapChange then adds the status-change listener on the
        // same map.
        baiduMap = mapView.getMap();
        baiduMap.setOnMapClickListener(mapClickListener);
        mapChange();
    }

    /**
     * A tap on a plain map point starts a reverse lookup at that spot; POI taps return false and
     * do nothing here.
     */
    BaiduMap.OnMapClickListener mapClickListener = new BaiduMap.OnMapClickListener() {
        /**
         * 地图单击事件回调函数
         *
         * @param latLng 点击的地理坐标
         */
        public void onMapClick(LatLng latLng) {
            getAddress(latLng.longitude, latLng.latitude);
        }

        /**
         * 地图内 Poi 单击事件回调函数
         *
         * @param mapPoi 点击的 poi 信息
         */
        public boolean onMapPoiClick(MapPoi mapPoi) {
            return false;
        }
    };

    @Override
    protected void initAction() {
        // Creates the controller and adapter used by getAddress and searchByWord; the lookup in
        // initData needs the controller, so this must run first.
        controller = new PublicController();
        addr_list = new ArrayList<>();
        adap = new AddrListRvAdap(activity, addr_list);
        rvMapAddr.setLayoutManager(new LinearLayoutManager(activity));
        rvMapAddr.setAdapter(adap);
        adap.setItemClickLitener(new ItemClick() {
            @Override
            public void itemClick(View v, int position) {
                // Selecting the row sets what the back button returns. The recentre that follows
                // is not recorded in recentredTo, so when the move finishes the status listener
                // runs a new reverse lookup for that point.
                adap.select(position);
                BaiduAddress.ResultsBean bean = adap.getList().get(position);
                goLoacation(bean.getLocation().getLng(), bean.getLocation().getLat());
            }
        });
        etMapSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                boolean result = false;
                // Only the keyboard's search action is handled and consumed; other actions return
                // false. The trimmed keyword is searched within the city currently held in
                // userAddressVo.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (etMapSearch.getText().toString().trim().length() > 0) {
                        searchByWord(etMapSearch.getText().toString().trim(), userAddressVo.getCity_txt());
                    } else {
                        ToastTools.showShort("请输入搜索关键词");
                    }
                    result = true;
                }
                return result;
            }
        });
    }

    @Override
    protected void initData() {

        // Starts with a reverse lookup of the starting coordinates, which initGui has already made
        // non-empty.
        getAddress(Double.valueOf(userAddressVo.getLng()), Double.valueOf(userAddressVo.getLat()));
    }

    /**
     * Callers pass longitude first and latitude second. The LatLng is built from the second
     * argument and then the first, matching its latitude-first constructor; for example,
     * goLoacation(lng, lat) centres on LatLng(lat, lng) at zoom 18.
     */
    private void goLoacation(double mLatitude, double mLangitude) {
        Log.e(TAG, "goLoacation: " + mLatitude + "," + mLangitude);
        LatLng latLng = new LatLng(mLangitude, mLatitude);
        //创建一个地图位置对象
        //地图的可视范围放大参数
        MapStatus mMapStatus = new MapStatus.Builder().target(latLng).zoom(18f).build();
        //地图可视范围更新
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);

        //修改地图
        baiduMap.setMapStatus(mMapStatusUpdate);
    }

    private void mapChange() {
        if (mapView != null) {

            baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
                @Override
                public void onMapStatusChangeStart(MapStatus mapStatus) {
                }

                @Override
                public void onMapStatusChange(MapStatus mapStatus) {
                }

                @Override
                public void onMapStatusChangeFinish(MapStatus mapStatus) {
                    // Runs after any pan or zoom, including moves made by goLoacation. A move that
                    // ends exactly (double equality) on recentredTo came from getAddress itself,
                    // and skipping it breaks the lookup, recentre, lookup cycle.
                    LatLng target = mapStatus.target;
                    if (recentredTo != null && target.latitude == recentredTo.latitude
                            && target.longitude == recentredTo.longitude) {
                        recentredTo = null;
                        return;
                    }
                    // Otherwise the new centre becomes the user's coordinates at once, before the
                    // lookup returns.
                    userAddressVo.setLng(target.longitude + "");
                    userAddressVo.setLat(target.latitude + "");
                    getAddress(target.longitude, target.latitude);
                }
            });
        }
    }

    @Override
    public void onPause() {
        // Each lifecycle callback is forwarded to the MapView before the base activity handles it.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }

    private void getAddress(double longitude, double latitude) {
        Log.e(TAG, "getAddress方法参数: " + longitude + "," + latitude);
        // Coordinates go to the controller as decimal strings, longitude first. On success,
        // province, city, district, description and the returned coordinates overwrite
        // userAddressVo. This must happen before the POI loop, because getBaiduAddr copies
        // province, city and area from userAddressVo.
        controller.getBaiduAddress(longitude + "", latitude + "", new IServiece.IGetPoiAddrs() {
            @Override
            public void onSuccess(BaiduPoi.ResultBean poiAddr) {
                userAddressVo.setProvince_txt(poiAddr.getAddressComponent().getProvince());
                userAddressVo.setCity_txt(poiAddr.getAddressComponent().getCity());
                userAddressVo.setArea_txt(poiAddr.getAddressComponent().getDistrict());
                userAddressVo.setAddress(poiAddr.getSematic_description());
                userAddressVo.setLng(poiAddr.getLocation().getLng() + "");
                userAddressVo.setLat(poiAddr.getLocation().getLat() + "");
                // Recentring here moves the map; onMapStatusChangeFinish skips the lookup for a
                // move that ends on this point.
                recentredTo = new LatLng(poiAddr.getLocation().getLat(), poiAddr.getLocation().getLng());
                goLoacation(poiAddr.getLocation().getLng(), poiAddr.getLocation().getLat());
                Log.e(TAG, "getAddress方法返回值: " + userAddressVo.getLng() + "," + userAddressVo.getLat());
                // The list is cleared before the null check, so a result with no POIs leaves the
                // list empty. In that case the adapter is told and the empty view is shown.
                addr_list.clear();
                if (poiAddr.getPois() != null && poiAddr.getPois().size() > 0) {
                    for (BaiduPoi.ResultBean.PoisBean poi : poiAddr.getPois()) {
                        addr_list.add(getBaiduAddr(poi));
                    }
                    tv_empty.setVisibility(View.GONE);
                    rvMapAddr.setVisibility(View.VISIBLE);
                    adap.setList(addr_list);
                } else {
                    tv_empty.setVisibility(View.VISIBLE);
                    rvMapAddr.setVisibility(View.GONE);
                    adap.setList(addr_list);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // A failed lookup only shows the message; the list, selection and map position
                // stay as they were.
                ToastTools.showShort(errorMsg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    private void searchByWord(String address, String city) {
        // The progress dialog is hidden in both callbacks.
        showProgressDialog();
        controller.getAddressByWord2(address, city, new IServiece.IGetAddrsByWord() {
            @Override
            public void onSuccess(List<BaiduAddress.ResultsBean> addrList) {
                hideProgressDialog();
                tv_empty.setVisibility(View.GONE);
                rvMapAddr.setVisibility(View.VISIBLE);
                // The field and the adapter now share the returned list. The map centres on the
                // first result without setting recentredTo, so the finished move starts a reverse
                // lookup whose success clears this list and fills it with POIs near that point.
                addr_list = addrList;
                adap.setList(addrList);
                goLoacation(addrList.get(0).getLocation().getLng(), addrList.get(0).getLocation().getLat());
            }

            @Override
            public void onFailure(String errorMsg) {
                hideProgressDialog();
                tv_empty.setVisibility(View.VISIBLE);
                rvMapAddr.setVisibility(View.GONE);
                ToastTools.showShort(errorMsg);
            }
        });
    }

    /**
     * Converts a POI into the list's entry type; a null POI yields null. The point's x is stored
     * as longitude and its y as latitude, and province, city and area come from userAddressVo
     * rather than from the POI.
     */
    private BaiduAddress.ResultsBean getBaiduAddr(BaiduPoi.ResultBean.PoisBean poiInfo) {
        BaiduAddress.ResultsBean bean = null;
        if (poiInfo != null) {
            bean = new BaiduAddress.ResultsBean();
            bean.setProvince(userAddressVo.getProvince_txt());
            bean.setCity(userAddressVo.getCity_txt());
            bean.setArea(userAddressVo.getArea_txt());
            bean.setName(poiInfo.getName());
            BaiduAddress.ResultsBean.LocationBean locationBean = new BaiduAddress.ResultsBean.LocationBean();
            locationBean.setLng(poiInfo.getPoint().getX());
            locationBean.setLat(poiInfo.getPoint().getY());
            bean.setLocation(locationBean);
            bean.setAddress(poiInfo.getAddr());
        }
        return bean;
    }

    @OnClick({R.id.btn_map_back, R.id.btn_search_clear, R.id.btn_map_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back button hands the adapter's current selection to display.addressMapBack.
            case R.id.btn_map_back:
                Log.e(TAG, "转化前的地址: " + adap.getSelect().toString());
                display.addressMapBack(adap.getSelect());
                break;
            case R.id.btn_search_clear:
                etMapSearch.setText("");
                break;
            case R.id.btn_map_search:
                // With text in the field, the search button runs a trimmed search and clears the
                // field. With an empty field it acts like the back button, returning the
                // selection, and then clears the field.
                if (etMapSearch.getText().toString().length() > 0) {
                    searchByWord(etMapSearch.getText().toString().trim(), userAddressVo.getCity_txt());
                    etMapSearch.setText("");
                }else{
                    Log.e(TAG, "转化前的地址: " + adap.getSelect().toString());
                    display.addressMapBack(adap.getSelect());
                    etMapSearch.setText("");
                }
                break;
        }
    }
}
