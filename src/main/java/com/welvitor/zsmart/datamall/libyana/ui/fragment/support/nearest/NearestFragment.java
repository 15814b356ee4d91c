/*
 * Shows a map of nearby business halls. The layout is inflated once and the MapView is started.
 * When the map is ready, the fragment turns on the my-location layer and connects a Google API
 * client for location. On connection it reads the last known location, moves the camera there and
 * sends the coordinates to the server. Each hall in the reply becomes a marker tagged with its
 * bean, and tapping a marker opens a detail dialog at the bottom of the screen. Every lifecycle
 * callback is forwarded to the MapView. mGoogleMap is set before onConnected can run, because the
 * client is only built and connected inside onMapReady.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.support.nearest;

import android.app.Dialog;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.base.BaseFragment;
import com.welvitor.zsmart.datamall.libyana.bean.support.BusinessHallListBean;
import com.welvitor.zsmart.datamall.libyana.net.RequestApi;
import com.welvitor.zsmart.datamall.libyana.net.response.StringCallback;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;

import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

/**
 * Function   : 最近的营业厅
 */
public class NearestFragment extends BaseFragment implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, GoogleMap.OnMarkerClickListener {

    /**
     * Bound by ButterKnife in onCreateView and reset in onDestroyView, so these fields are null
     * between those two points.
     */
    @InjectView(R.id.menu_left)
    ImageView menuLeft;
    @InjectView(R.id.main_toobar_title)
    TextView mainToobarTitle;
    @InjectView(R.id.mMapView)
    MapView mMapView;

    /**
     * The inflated layout is kept across onCreateView calls, so the map and its markers are reused
     * when the fragment's view is shown again.
     */
    private View rootView;
    // 地图
    private GoogleMap mGoogleMap;
    /**
     * Built only in onMapReady, so it stays null if the map never becomes ready; onDestroy checks
     * for that before disconnecting.
     */
    private GoogleApiClient mGoogleApiClient;
    private Location mLastLocation;

    /**
     * At most one detail dialog exists at a time: it is dismissed before a new one replaces it,
     * and again in onDestroyView.
     */
    private Dialog mDeatilDialog;



    public static NearestFragment newInstance() {
        NearestFragment fragment = new NearestFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflation, initView and MapView.onCreate run only on the first call for this fragment
        // instance; later calls reuse rootView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_nearest, container, false);
            ButterKnife.inject(this, rootView);
            initView(savedInstanceState);
        }
        // A reused root may still be attached to the previous container. A view can have only one
        // parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Injected again on every call because onDestroyView resets the fields to null; on the
        // first call this just repeats the binding.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    private void initView(Bundle savedInstanceState) {
        mainToobarTitle.setText(getResources().getString(R.string.business_hall));

        // onSaveInstanceState stores the map's state under "MapViewBundleKey"; when there is no
        // saved state, null starts the map fresh.
        Bundle mapViewBundle = null;
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle("MapViewBundleKey");
        }
        mMapView.onCreate(mapViewBundle);
        // The map is handed back later, asynchronously, through onMapReady.
        mMapView.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        // Hides the map's own toolbar and my-location button while keeping marker clicks routed to
        // onMarkerClick.
        mGoogleMap.getUiSettings().setMapToolbarEnabled(false);
        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false); // 隐藏自带的我的位置按钮
        mGoogleMap.setOnMarkerClickListener(this);

        // setMyLocationEnabled throws SecurityException without location permission. It is caught
        // so the map still works without the location dot and the client is still connected.
        try {
            mGoogleMap.setMyLocationEnabled(true);
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        // The client is created only after the map exists, so onConnected can always use
        // mGoogleMap.
        buildGoogleApiClient();
        mGoogleApiClient.connect();
    }


    @Override
    public void onConnected(@Nullable Bundle bundle) {
        try {
            // getLastLocation can return null when no fix is cached, and a SecurityException
            // leaves the field unchanged. In either case no query is sent and the camera stays
            // where it was.
            mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        if (mLastLocation != null) {
            // Centres on the device position at zoom 15, roughly street level.
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new
                    com.google.android.gms.maps.model.LatLng(mLastLocation.getLatitude(),
                    mLastLocation.getLongitude()), 15f));

            // Concatenation with "" gives Double.toString form, for example 13.1913 becomes
            // "13.1913". Longitude goes first to match the (lng, lat) parameter order.
            qryNearbyFuelStations(mLastLocation.getLongitude() + "", mLastLocation.getLatitude() + "");
        }
    }

    /**
     * 查询离"我"最近的营业厅
     */
    private void qryNearbyFuelStations(String lng, String lat) {
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("longitude", lng);
        requestParams.put("latitude", lat);

        RequestApi.getNearbyBusinessHall("Support_Get_Nearby_Business_Hall", requestParams, new StringCallback() {
            @Override
            public void onResponse(String response) {
                // Does nothing on an empty reply or once the fragment is detached, because
                // resources and the map view are no longer usable then.
                if (StringUtil.isEmpty(response) || !isAdded()) {
                    return;
                }
                Gson gson = new Gson();
                BusinessHallListBean businessHallListBean = gson.fromJson(response, BusinessHallListBean.class);

                // Markers are replaced only when the list is non-empty; a missing or empty list
                // leaves the earlier markers on the map.
                if (businessHallListBean != null && businessHallListBean.getBusinessHallDtoList() != null
                        && businessHallListBean.getBusinessHallDtoList().size() > 0) {
                    // Clears the previous markers first, so a repeated query does not stack
                    // duplicate markers.
                    mGoogleMap.clear();

                    List<BusinessHallListBean.BusinessHallDtoListBean> businessHallDtoList = businessHallListBean.getBusinessHallDtoList();

                    for (BusinessHallListBean.BusinessHallDtoListBean bean : businessHallDtoList) {
                        markFuelStationForMap(bean);

                    }
                }

            }

            @Override
            public void onError(Request request, Exception e) {
                AppContext.dealWithError(e);

            }
        });
    }

    /**
     * 在地图上标记营业厅
     */
    private void markFuelStationForMap(BusinessHallListBean.BusinessHallDtoListBean bean) {
        double lat = bean.getLatitude();
        double lng = bean.getLongitude();
        LatLng latLng = new LatLng(lat, lng);

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        // isOpen is compared with the string "1". Any other value, including null, gets the closed
        // icon; the same rule drives the status label in the dialog.
        if ("1".equals(bean.getIsOpen())){
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_location));
        }else {
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_libyanahall_closed));
        }
        // The bean is stored as the marker's tag, so onMarkerClick can get the hall details back
        // without a lookup.
        mGoogleMap.addMarker(markerOptions).setTag(bean);
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Registers this fragment for both connection callbacks and adds only the location API;
     * connect is called separately by onMapReady.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(getContext())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Reuses a bundle already under the key or creates and attaches one, so the MapView writes
        // into the same bundle that initView later reads.
        Bundle mapViewBundle = outState.getBundle("MapViewBundleKey");
        if (mapViewBundle == null) {
            mapViewBundle = new Bundle();
            outState.putBundle("MapViewBundleKey", mapViewBundle);
        }
        // Null once onDestroyView has reset the bindings, so the map's state is saved only while
        // the view is bound.
        if (mMapView != null) {
            mMapView.onSaveInstanceState(mapViewBundle);
        }
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed while its window can still be closed cleanly, before the view
        // goes away.
        if (mDeatilDialog != null) {
            mDeatilDialog.dismiss();
        }
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mMapView != null) {
            mMapView.onStart();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (mMapView != null) {
            mMapView.onStop();
        }
    }

    @Override
    public void onPause() {
        // The map is paused before super, the reverse of onResume, which resumes it after super.
        if (mMapView != null) {
            mMapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // ButterKnife.reset has already nulled mMapView after onDestroyView, but rootView is kept.
        // The map view is looked up again from rootView so it is still destroyed.
        MapView mapView = mMapView != null ? mMapView
                : (rootView != null ? (MapView) rootView.findViewById(R.id.mMapView) : null);
        if (mapView != null) {
            mapView.onDestroy();
        }
        // Releases the location connection opened in onMapReady; the client is null if the map
        // never became ready.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }


    @Override
    public void onLowMemory() {
        if (mMapView != null) {
            mMapView.onLowMemory();
        }
        super.onLowMemory();
    }


    @OnClick({R.id.menu_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_left:
                getActivity().onBackPressed();
                break;

        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Object markerTag = marker.getTag();
        // Markers without a bean tag are ignored; only markers added by markFuelStationForMap
        // carry one.
        if (markerTag instanceof BusinessHallListBean.BusinessHallDtoListBean){
            BusinessHallListBean.BusinessHallDtoListBean bean = (BusinessHallListBean.BusinessHallDtoListBean) markerTag;
            showDetailDialog(bean);
        }
        // Returning false keeps the map's default marker behaviour, which moves the camera to
        // centre on the marker, as well as opening the dialog.
        return false;
    }

    /**
     * 营业厅详情
     */
    private void showDetailDialog(BusinessHallListBean.BusinessHallDtoListBean info) {
        if (mDeatilDialog != null) {
            mDeatilDialog.dismiss();
        }

        // Inflated without a parent because the dialog becomes its parent in setContentView.
        View view = getActivity().getLayoutInflater().inflate(R.layout.pop_fuel_station_info, null);
        mDeatilDialog = new Dialog(getContext(), R.style.transparentFrameWindowStyle);
        mDeatilDialog.setContentView(view, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = mDeatilDialog.getWindow();
        // 设置窗口弹出动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        // 获取窗口布局参数
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Offsetting y by the full display height pushes the window to the bottom edge of the
        // screen, where it slides in with the animation style.
        wl.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        // 设置显示View尺寸
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        TextView businessHallNameTv = (TextView) view.findViewById(R.id.business_hall_name_tv);
        TextView businessHallAddressTv = (TextView) view.findViewById(R.id.business_hall_address_tv);
        TextView tvHallStatue = (TextView) view.findViewById(R.id.tv_hall_statue);
        TextView businessHallOpeningHours = (TextView) view.findViewById(R.id.business_hall_opening_hours_tv);
        TextView tvHallComments = (TextView) view.findViewById(R.id.tv_hall_comments);
        // 是否营业
        if ("1".equals(info.getIsOpen())){
            tvHallStatue.setTextColor(getResources().getColor(R.color.white));
            tvHallStatue.setText(getResources().getString(R.string.opening));
            tvHallStatue.setBackground(getResources().getDrawable(R.drawable.bg_hall_opening));
        }else {
            tvHallStatue.setTextColor(getResources().getColor(R.color.hall_statue_color));
            tvHallStatue.setText(getResources().getString(R.string.close));
            tvHallStatue.setBackground(getResources().getDrawable(R.drawable.bg_hall_close));
        }
        businessHallNameTv.setText(info.getBusinessHallName());
        businessHallAddressTv.setText(info.getAddress());
        // Joins the two periods with " , ", for example "08:00-14:00 , 16:00-20:00".
        businessHallOpeningHours.setText(info.getMorningPeriod() + " , " +info.getEveningPeriod());
        tvHallComments.setText(info.getComments());

        // Changes to wl take effect only once they are passed back to the window here.
        mDeatilDialog.onWindowAttributesChanged(wl);
        // 设置根本可点击，不然无法消失
        mDeatilDialog.setCanceledOnTouchOutside(true);
        mDeatilDialog.show();
    }

}
