package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.all_services;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.adapter.AllServicesAdapter;
import com.welvitor.zsmart.datamall.libyana.base.BaseFragment;
import com.welvitor.zsmart.datamall.libyana.bean.all_services.AllServicesBean;
import com.welvitor.zsmart.datamall.libyana.ui.activity.MainActivity;
import com.welvitor.zsmart.datamall.libyana.util.DeviceInfo;
import com.welvitor.zsmart.datamall.libyana.util.MenuHelper;

import java.util.ArrayList;

public class AllServicesFragment extends BaseFragment {

    @InjectView(R.id.menu_left)
    ImageView menuLeft;
    @InjectView(R.id.main_toobar_title)
    TextView mainToobarTitle;
    @InjectView(R.id.menu_right)
    ImageView menuRight;
    @InjectView(R.id.home_toolbar)
    RelativeLayout homeToolbar;
    @InjectView(R.id.all_services_lv)
    ListView allServicesLv;
    /**
     * Kept across onDestroyView, so the view hierarchy and its filled list survive when the
     * fragment is shown again.
     */
    private View rootView;
    private ArrayList<AllServicesBean> mAllServicesList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_all_services, container, false);
            ButterKnife.inject(this, rootView);
            mainToobarTitle.setText(getResources().getString(R.string.all_services));
            initView();
        }
        // A cached view may still hang from the container of an earlier view lifetime. Android
        // rejects adding a view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding again is needed on reuse: onDestroyView's reset nulled the fields while rootView
        // kept the views.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    private void addMenuData() {
        // A null shared list leaves mAllServicesList empty. Otherwise its items are copied into
        // the fragment's own list, so items added to the shared list later do not appear here.
        ArrayList<AllServicesBean> applicationContextList = AppContext.getInstance().getmAllServicesList();

        if (applicationContextList != null) {
            mAllServicesList.addAll(applicationContextList);
        }
    }

    public static AllServicesFragment newInstance() {
        return new AllServicesFragment();
    }

    private void initView() {
        mAllServicesList = new ArrayList<>();
        addMenuData();

        AllServicesAdapter adapter = new AllServicesAdapter(getContext(), mAllServicesList);
        allServicesLv.setAdapter(adapter);
        allServicesLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String servicesLink = mAllServicesList.get(i).getServicesLink();
                // A row with a missing or empty link ignores taps.
                if (servicesLink == null || servicesLink.equals("")) {
                    return;
                }
                if (servicesLink.startsWith("http://") || servicesLink.startsWith("https://")) {
                    DeviceInfo.openWithDefaultBrowser(getContext(), servicesLink);
                } else {
                    try {
                        MenuHelper.processSchemeUrl(Uri.parse("libya://" + servicesLink));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @OnClick({R.id.menu_left, R.id.menu_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_left:
                getActivity().onBackPressed();
                break;
            // The host activity must be a MainActivity; any other host fails the cast.
            case R.id.menu_right:
                ((MainActivity) getActivity()).openRightDrawer();
                break;
        }
    }
}
