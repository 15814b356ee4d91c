/*
 * Lets the user gift data: it fetches a list of point offers through a system-parameter request
 * and shows each one as a tab, with a DataGiftingDetailFragment page, in a ViewPager under a
 * SmoothIndicator. onCreateView inflates the layout once, keeps it in rootView and binds the views
 * again each time. The network reply and the view creation can finish in either order, so each
 * path checks whether the other is done before calling initView. The recipient number is typed in
 * or picked from the contacts app, after a READ_CONTACTS check on API 23 and up. onActivityResult
 * reads the chosen contact's numbers, removes duplicates and fills the field or offers a choice.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.data_gift;

import android.Manifest;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.base.BaseFragment;
import com.welvitor.zsmart.datamall.libyana.bean.data_gifting.DataGiftIpointBean;
import com.welvitor.zsmart.datamall.libyana.bean.main.SystemParamsBean;
import com.welvitor.zsmart.datamall.libyana.net.RequestApi;
import com.welvitor.zsmart.datamall.libyana.net.response.StringCallback;
import com.welvitor.zsmart.datamall.libyana.ui.activity.MainActivity;
import com.welvitor.zsmart.datamall.libyana.ui.activity.PermissionsActivity;
import com.welvitor.zsmart.datamall.libyana.util.PermissionsChecker;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;
import com.welvitor.zsmart.datamall.libyana.widget.SmoothIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

/**
 * 功能描述： 数据赠送
 */

public class DataGiftingFragment extends BaseFragment {
    /**
     * These fields are null from onDestroyView until the next onCreateView binds them again.
     */
    @InjectView(R.id.main_toobar_title)
    TextView mainToobarTitle;
    @InjectView(R.id.mobile_number_et)
    EditText mobileNumberEt;
    @InjectView(R.id.mobile_number_iv)
    ImageView mobileNumberIv;
    @InjectView(R.id.id_indicator)
    SmoothIndicator mIndicator;
    @InjectView(R.id.data_gifting_vp)
    ViewPager mViewPager;
    @InjectView(R.id.gift_btn)
    TextView giftBtn;

    /**
     * Both lists are index-aligned: the pager takes its page count from mTabTextList and each
     * page's ipoint from mTabBeanList at the same position.
     */
    private ArrayList<String> mTabTextList;
    private ArrayList<DataGiftIpointBean> mTabBeanList;

    //获取联系人电话
    private static final int REQUEST_CODE_CONTACT =998;
    //权限检测器
    private PermissionsChecker mPermissionsChecker;
    //运行时权限检测
    private static final int REQUEST_CODE_PERMISSION =999;//权限请求code
    /**
     * Only READ_CONTACTS is checked before the contacts picker is opened.
     */
    static final String[] PERMISSIONS = new String[]{Manifest.permission.READ_CONTACTS};

    /**
     * Returns the raw text with no checks; call it only while the view is bound, since
     * mobileNumberEt is null after onDestroyView.
     */
    public String getGiftNum() {
        return mobileNumberEt.getText().toString();
    }


    public static DataGiftingFragment newInstance() {
        return new DataGiftingFragment();
    }

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView survives view destruction, so inflation, the permission checker and the
        // parameter request happen once per fragment instance, not once per view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_data_gifting, container, false);
            ButterKnife.inject(this, rootView);
            //  权限配置
            mPermissionsChecker = new PermissionsChecker(getContext());
            // 查询套餐数据
            initParamData();
        }
        // A kept rootView can still be attached to its old container, and returning a view that
        // already has a parent makes the framework throw, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Needed on every call because onDestroyView cleared the bound fields; on the first call
        // this binds the views a second time.
        ButterKnife.inject(this, rootView);
        // Tabs that arrived while the view was destroyed are set up now that the views are bound.
        if (mTabTextList == null && !mTabBeanList.isEmpty()) {
            initView();
        }
        return rootView;
    }

    private void initParamData() {
        // The list is created before the request goes out, so the isEmpty check in onCreateView
        // finds an empty list until the reply arrives.
        mTabBeanList = new ArrayList<>();
        HashMap<String, String> params = new HashMap<>();
        params.put("codeList", "LIBYA_OFFER_IPOINT");
        showWaitDialog();

        // The wait dialog shown above is hidden in onError and at the end of a handled reply.
        RequestApi.getSystemParam("My_Get_System_Param", params, new StringCallback() {
            @Override
            public void onResponse(String s) {
                // A reply that arrives after the fragment is detached is dropped, because building
                // tabs needs resources and a child fragment manager.
                if (!isAdded()) {
                    return;
                }
                // Clearing first keeps a repeated reply from doubling the tabs.
                mTabBeanList.clear();
                SystemParamsBean bean = new Gson().fromJson(s, SystemParamsBean.class);
                List<SystemParamsBean.ResultListBean> systemResultList = bean.getResultList();
                for (SystemParamsBean.ResultListBean basBean : systemResultList) {
                    if ("LIBYA_OFFER_IPOINT".equals(basBean.getCode())) {
                        // Entries are split on ';' and each entry on ':' into ipoint, name and
                        // local name; for example "A:One:Uno;B:Two:Dos" gives two beans, and every
                        // entry needs at least three parts.
                        String[] split = basBean.getValue().split(";");
                        for (String aSplit : split) {
                            DataGiftIpointBean ipointBean = new DataGiftIpointBean();
                            String[] strings = aSplit.split(":");
                            ipointBean.setIpoint(strings[0]);
                            ipointBean.setPointName(strings[1]);
                            ipointBean.setPointLocalName(strings[2]);
                            mTabBeanList.add(ipointBean);
                        }
                    }
                }
                // A non-null title means the views are bound now; otherwise onCreateView builds
                // the tabs once it binds them.
                if (mainToobarTitle != null) {
                    initView();
                }
                hideWaitDialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                hideWaitDialog();
                AppContext.dealWithError(e);
            }
        });
    }

    private void initView() {
        mainToobarTitle.setText(getString(R.string.data_gifting));
        mTabTextList = new ArrayList<>();
        for (DataGiftIpointBean bean : mTabBeanList) {
            // Any language other than "en" shows the local name, and an unset language counts as
            // "en".
            String lang = AppContext.get("language", "en");
            if(lang.equals("en")){
                mTabTextList.add(bean.getPointName());
            }else{
                mTabTextList.add(bean.getPointLocalName());
            }
        }
        //tab 设置
        mIndicator.setTabItemTitles(mTabTextList);
        // fragment 设置

        FragmentManager fm = getChildFragmentManager();
        // The child fragment manager nests the pages in this fragment. getItem builds a new detail
        // fragment with the tab's ipoint under "Tab" each time the adapter needs that page.
        mViewPager.setAdapter(new FragmentPagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                Bundle args = new Bundle();
                args.putString("Tab", mTabBeanList.get(position).getIpoint());
                return DataGiftingDetailFragment.newInstance(args);
            }

            @Override
            public int getCount() {
                return mTabTextList.size();
            }
        });
        // Links the indicator to the pager and starts on the first tab.
        mIndicator.setViewPager(mViewPager, 0);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the bound fields are cleared; rootView and the tab lists are kept for the next
        // onCreateView.
        ButterKnife.reset(this);
    }


    //进入选择通讯录联系人界面  //选择联系人

    private void toGetContactsNumber() {
        // The picked contact comes back in onActivityResult under REQUEST_CODE_CONTACT as a
        // contact URI.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, REQUEST_CODE_CONTACT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The three checks are separate ifs, so each request code is handled on its own.
        if (requestCode == 997 && resultCode == 888) {
            String result = data.getStringExtra("Result");
            mobileNumberEt.setText(result);    // 获取选中结果
        }
        // A result code of 1 from the permission screen shows a notice that can only be closed
        // with its button.
        if (requestCode == REQUEST_CODE_PERMISSION && resultCode == 1) {//权限
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(getResources().getString(R.string.lack_permission_to_read_phone_state));
            builder.setNegativeButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface di, int i) {
                    di.dismiss();
                }
            });
            builder.setCancelable(false);
            builder.create().show();
        }

        if (requestCode == REQUEST_CODE_CONTACT) {
            // RESULT_OK is -1; a cancelled pick returns another code and leaves the field
            // unchanged.
            int resultCodeOk = -1;//参考android.content.Activity.java里面定义RESULT_OK
            if (resultCode == resultCodeOk) {
                String number = " ";
                List<String> numberArray = new ArrayList<>();

                ContentResolver reContentResolverol = getActivity().getContentResolver();
                Uri contactData = data.getData();
                if (contactData != null) {
                    // The picked contact's row gives its _ID, which then selects all phone rows
                    // for that contact.
                    Cursor cursor = reContentResolverol.query(contactData, null, null, null, null);
                    if (cursor != null) {
                        cursor.moveToFirst();
                        String contact_id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                        Cursor phone = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contact_id, null, null);
                        //获取的电话
                        if (phone != null) {
                            while (phone.moveToNext()) {
                                // Each number is passed through StringUtil.getNumberString before
                                // it is collected, so one number stored in two formats can turn
                                // into a duplicate.
                                number = StringUtil.getNumberString(phone.getString(phone.
                                        getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                                numberArray.add(number);
                            }
                            phone.close();
                        }
                        // With one distinct number the field is filled at once, with several a
                        // list dialog asks which one, and with none the field stays as it was.
                        final List<String> phones = StringUtil.removeRepeat(numberArray); //去掉重复的手机号码
                        if (phones.size() > 1) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                            builder.setTitle(R.string.select_num).setItems(phones.toArray(new String[phones.size()]), new DialogInterface.OnClickListener()//创建列表对话框
                            {
                                // position indexes phones in the order shown in the dialog.
                                public void onClick(DialogInterface dialog, int position)//列表对话框响应
                                {
                                    mobileNumberEt.setText(phones.get(position));
                                }
                            });
                            builder.create().show();
                        } else if (phones.size() == 1) {
                            mobileNumberEt.setText(phones.get(0));
                        }
                        cursor.close();

                    }
                }
            }
        }

    }

    @OnClick({R.id.number_clear_iv, R.id.menu_left, R.id.menu_right, R.id.mobile_number_iv, R.id.gift_btn})
    public void onViewClicked(View view) {
        // Handles every view bound for clicks in the injector.
        switch (view.getId()) {
            case R.id.number_clear_iv:
                mobileNumberEt.setText("");
                break;
            case R.id.menu_left:
                getActivity().onBackPressed();
                break;
            case R.id.menu_right:
                ((MainActivity) getActivity()).openRightDrawer();
                break;
            case R.id.mobile_number_iv:
                // Below API 23 permissions are granted at install, so the picker opens directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {//lacksPermissions返回true, 权限被拒绝
                        PermissionsActivity.startActivityForResult(getActivity(), REQUEST_CODE_PERMISSION, PERMISSIONS);
                    } else {
                        toGetContactsNumber();
                    }
                } else {
                    toGetContactsNumber();
                }
                break;
            case R.id.gift_btn:

                break;
        }
    }
}
