/*
 * Screen that lets the logged-in number suspend or reactivate its line. On first creation it
 * inflates and binds the layout once, reads the login number from AppContext and queries the user
 * profile. The profile's state code, status text and unsuspension date are stored as AppContext
 * properties, and resetView reads them back to show either the suspend form or the reactivation
 * panel. A suspend request needs an SMS code, requested with a 120-second countdown on the Get
 * button, and a period chosen from a wheel dialog filled from a system parameter. After a
 * successful suspend or reactivate request the profile is queried again with a flag that leaves
 * the screen.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.my;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.BaseApplication;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.base.BaseFragment;
import com.welvitor.zsmart.datamall.libyana.bean.my.MyProfileBean;
import com.welvitor.zsmart.datamall.libyana.bean.suspend.SuspendOptionalItem;
import com.welvitor.zsmart.datamall.libyana.bean.system.QrySystemParamRsponse;
import com.welvitor.zsmart.datamall.libyana.bean.system.SystemParam;
import com.welvitor.zsmart.datamall.libyana.net.RequestApi;
import com.welvitor.zsmart.datamall.libyana.net.response.StringCallback;
import com.welvitor.zsmart.datamall.libyana.ui.activity.MainActivity;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class VoluntarySuspendFragment extends BaseFragment {

    @InjectView(R.id.menu_left)
    ImageView menuLeft;
    @InjectView(R.id.main_toobar_title)
    TextView mainToobarTitle;
    @InjectView(R.id.menu_right)
    ImageView menuRight;
    @InjectView(R.id.home_toolbar)
    RelativeLayout homeToolbar;
    @InjectView(R.id.your_account_tv)
    TextView yourAccountTv;
    @InjectView(R.id.active_tv)
    TextView activeTv;
    @InjectView(R.id.select_days_tv)
    TextView selectDaysTv;
    @InjectView(R.id.select_days_rl)
    RelativeLayout selectDaysRl;
    @InjectView(R.id.sms_code_et)
    EditText smsCodeOfPaymentEt;
    @InjectView(R.id.sms_code_get_tv)
    TextView getSmsCodeTv;
    @InjectView(R.id.your_number_tv)
    TextView yourNumberTv;
    @InjectView(R.id.gift_btn)
    TextView giftBtn;
    @InjectView(R.id.reactivation_container)
    View reactivationContainer;
    @InjectView(R.id.suspend_end_date_tv)
    TextView suspendDateTv;
    @InjectView(R.id.suspend_container)
    View suspendContainer;

    /**
     * Kept across onCreateView calls so the layout is inflated, and initView and initData run,
     * only once per fragment instance.
     */
    private View rootView;
    private Context mContext;
    /**
     * Login number as stored, without a prefix; every request here prepends the literal "218".
     */
    private String mSdn;
    /**
     * Recreated on each Get tap and started only after the code request succeeds.
     */
    private TimeCount time;
    /**
     * In seconds: 120 * 1000 gives a 120000 ms countdown ticking every 1000 ms.
     */
    private static final int getSMSTimeOut = 120;

    /**
     * Stays null until a period is picked in the wheel dialog; validateInput blocks a suspend
     * request while it is null.
     */
    private SuspendOptionalItem selectItem = null;

    public static VoluntarySuspendFragment newInstance(){

        return new VoluntarySuspendFragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mContext = getActivity();
        //第一次创建fragment时，rootView为null
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_voluntary_suspend, container, false);
            ButterKnife.inject(this, rootView);
            initView();

            initData();

        }
        //每次创建都要把rootView从父控件中移除
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A view can have only one parent, so the cached root is detached from its old container
        // before being returned for a new one.
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Bound again on every call because onDestroyView's reset nulled the fields while rootView
        // was kept.
        ButterKnife.inject(this, rootView);
        return rootView;
    }
    /**
     * Runs once from onCreateView and again after a successful suspend or reactivate request; the
     * profile query with false ends in resetView.
     */
    private void initView() {
        mSdn = AppContext.getInstance().getProperty("user.loginnumber");

        yourNumberTv.setText(getString(R.string.your_number_)+mSdn);
        qryUserProfile(false);
        mainToobarTitle.setText(getString(R.string.voluntary_suspend));
        // When no login number is stored, the account text is left unchanged.
        if(!StringUtil.isEmpty(mSdn))yourAccountTv.setText(mSdn);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * One handler for all six bound clicks; each branch is chosen by the clicked view's id.
     */
    @OnClick({R.id.menu_left, R.id.menu_right, R.id.sms_code_get_tv,R.id.select_days_rl,R.id.gift_btn,R.id.reactivation_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_left:
                getActivity().onBackPressed();

                break;
            case R.id.menu_right:

                ((MainActivity) getActivity()).openRightDrawer();
                break;
            case R.id.sms_code_get_tv:
                String sdn_gift = "218" + mSdn;
                getCommonSmsCode(sdn_gift);
                break;
            case R.id.select_days_rl:
                // The period can only be chosen through this dialog, which sets selectItem.
                showSelectDialg();
                break;
            case R.id.reactivation_btn:
                // "A" sends action "1" with only the number; "E" below also needs an SMS code and
                // a period.
                setUserSuspension("A");
                break;
            case R.id.gift_btn:
                setUserSuspension("E");
                break;
        }
    }


    /**
     * 获取短信验证码
     * @param sdn
     */
    private void getCommonSmsCode(String sdn) {
        // 120 s in ms with 1 s ticks; the timer starts only in onResponse, so a failed request
        // never disables the button.
        time = new TimeCount(getSMSTimeOut * 1000, 1000);
        RequestApi.sendcheckcode("Home_Package_Get_Code", sdn, "suspension", new StringCallback() {
            @Override
            public void onResponse(String result) {
                // getString needs an attached fragment, so a response that arrives after detaching
                // is ignored, including its hideWaitDialog.
                if (!isAdded()) {
                    return;
                }
                hideWaitDialog();
                time.start();
                BaseApplication.showToast(getString(R.string.get_sms_code_successful));
            }

            @Override
            public void onError(Request request, Exception e) {
                hideWaitDialog();
                // Calling onFinish directly resets the button text and enables it, and cancel
                // stops any ticks still pending.
                time.onFinish();
                time.cancel();
                // The field may already be nulled by reset if the view was destroyed before the
                // error arrived.
                if (getSmsCodeTv != null) {
                    getSmsCodeTv.setEnabled(true);
                    getSmsCodeTv.setText(R.string.get);
                }
                AppContext.dealWithError(e);
            }
        });
    }

    /**
     * 用户资料
     */
    private void qryUserProfile(final boolean isClosebutton) {
        // When isClosebutton is true, the profile is stored and the screen is left; when false,
        // resetView redraws the panels from the stored values.
        HashMap<String, String> params = new HashMap<>();
        params.put("msisdn", "218" + mSdn);
        showWaitDialog();
        RequestApi.qryUserProfile("My.qryUser.Profile", params, new StringCallback() {
            @Override
            public void onResponse(String result) {
                hideWaitDialog();
                if (StringUtil.isEmpty(result)) {
                    return;
                }
                MyProfileBean bean = new Gson().fromJson(result, MyProfileBean.class);
                String tempDate = "";
                // A missing date and the literal text "null" are both stored as an empty string.
                if(bean.getUnSuspensionDate()==null||"null".equals(bean.getUnSuspensionDate())){
                    tempDate = "";
                }else{
                    tempDate = bean.getUnSuspensionDate();
                }
                AppContext.getInstance().setProperty("user.unSuspensionDate", tempDate);


                // These properties must be written before resetView runs, because resetView reads
                // them instead of the bean.
                AppContext.getInstance().setProperty("user.userState", bean.getUserState());
                AppContext.getInstance().setProperty("user.userStateCode", bean.getUserStateCode());

                // onBackPressed is reached only while attached, since getActivity is null after
                // detaching.
                if(isClosebutton){ if(isAdded())getActivity().onBackPressed(); }
                else resetView();
            }

            @Override
            public void onError(Request request, Exception e) {
                hideWaitDialog();
                AppContext.dealWithError(e);
            }
        });
    }

    /**
     * A state code other than "A" or "E" leaves both containers as they are and only updates the
     * status text.
     */
    public void resetView(){

        // Called from network callbacks, so it returns when the fragment is detached and its views
        // may be gone.
        if(!isAdded())return;
        String userStateCode = AppContext.getInstance().getProperty("user.userStateCode");

        if("A".equals(userStateCode)){
            reactivationContainer.setVisibility(View.GONE);
            suspendContainer.setVisibility(View.VISIBLE);
        }else if("E".equals(userStateCode)){

            String suspendDate =  AppContext.getInstance().getProperty("user.unSuspensionDate");
            suspendDateTv.setText(StringUtil.isEmpty(suspendDate)?"":suspendDate);
            reactivationContainer.setVisibility(View.VISIBLE);
            suspendContainer.setVisibility(View.GONE);
        }

        String userState = AppContext.getInstance().getProperty("user.userState");
        if(!StringUtil.isEmpty(userState))activeTv.setText(userState);
    }

    /**
     *
     * 停机/复机申请
     */
    private void setUserSuspension(final String actionType) {
        // The number and effType are sent for both actions; the suspend branch adds the code,
        // operation type and period.
        Map<String, String> params = new HashMap<>();
        params.put("msisdn", "218"+mSdn);
        // 暂停=》复活
        if(actionType.equals("A")){
            params.put("action", "1");
        }else if(actionType.equals("E")){
            // The input is checked before the wait dialog is shown, so a rejected input returns
            // without opening it.
            String smsCode = smsCodeOfPaymentEt.getText().toString().trim();
            if(!validateInput(smsCode))return;
            params.put("operationType", "suspension");
            params.put("smsCheckCode", smsCode);
            params.put("action", "0");
            // selectItem is non-null here because validateInput has already rejected a null
            // selection.
            params.put("suspendPeriod", selectItem.getCode());
        }
        params.put("effType", "2");
        showWaitDialog();

        RequestApi.setUserSuspension("My.Suspend", params, new StringCallback() {
            @Override
            public void onResponse(String result) {
                hideWaitDialog();
                try {
                    JSONObject json = new JSONObject(result);

                    // optString returns an empty string for a missing key, so success means
                    // errorCode is absent or empty; for example {"errorCode":"","charge":"5"}
                    // takes the success branch.
                    if (!StringUtil.isEmpty(json.optString("errorCode"))){

                        String errorMsg = json.optString("errorDetail");
                        if (StringUtil.isEmpty(errorMsg))
                            BaseApplication.showToast(R.string.suspend_fail);
                        else
                            BaseApplication.showToast(errorMsg);
                    }else {
                        String charge =  json.optString("charge");
                        if(!StringUtil.isEmpty(charge)){
                            if("null".equals(charge))charge="0";

                        }
                        // A suspend shows the modal success dialog, and a reactivation shows a
                        // toast.
                        if(isAdded()&&actionType.equals("E")){
                            showSuccesDialog();
                        }else if(isAdded()){
                            AppContext.showToast(VoluntarySuspendFragment.this.getString(R.string.success));
                        }
                        // The refreshed profile then leaves the screen; initView starts a second
                        // query with false that redraws the panels if the fragment is still
                        // attached.
                        qryUserProfile(true);
                        if(isAdded())initView();
                    }



                } catch (JSONException e) {
                    // A response that is not valid JSON only prints a stack trace and shows the
                    // user nothing.
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(Request request, Exception e) {
                hideWaitDialog();
                AppContext.dealWithError(e);
            }
        });

    }

    /**
     * ColorDrawable(0) makes the window background fully transparent, and the content gets 10 dp
     * of horizontal padding; because the dialog is not cancelable, only the OK button closes it.
     */
    private void showSuccesDialog(){
        final AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
        View view = View.inflate(getContext(),R.layout.dialog_voluntary_success,null);
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        alertDialog.setView(view,AppContext.dpToPx(getContext(),10),0,AppContext.dpToPx(getContext(),10),0);
        view.findViewById(R.id.ok_btn).setOnClickListener(okView->{

            alertDialog.dismiss();
        });
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * The code is checked first, so with an empty code and no period only the SMS-code message is
     * shown.
     */
    private boolean validateInput(String smsCode) {
        if(StringUtil.isEmpty(smsCode)){

            BaseApplication.showToast(getString(R.string.please_enter_sms_code));
            return false;
        }
        if(selectItem==null){

            BaseApplication.showToast(getString(R.string.select_suspend_time));
            return false;
        }
        return true;
    }

    /**
     * The dialog is built right away but shown only from the successful parameter response; on an
     * error or an empty result list it never appears.
     */
    private void showSelectDialg(){

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_suspend_select_days, null);
        final Dialog bottomSheetDialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);
        bottomSheetDialog.setContentView(view, new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
        Window window = bottomSheetDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();

        wl.x = 0;
        // These attributes take effect only when onWindowAttributesChanged(wl) runs just before
        // show in the response callback.
        wl.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ActionBar.LayoutParams.WRAP_CONTENT;
        // Lookups through the window work because setContentView has already installed the
        // inflated view.
        final View btnCancel = window.findViewById(R.id.btn_cancel);
        final View btnOk = window.findViewById(R.id.btn_ok);

        final WheelView wheelView = (WheelView) window.findViewById(R.id.wheel_view);

        wheelView.setCyclic(false);

        wheelView.setLineSpacingMultiplier(1.5f);
        wheelView.setTextColorCenter(getContext().getResources().getColor(R.color.app_color_primary));

        // Shared by the OK listener, the wheel adapter and the selection listener; it is filled
        // only in the response callback.
        final List<SuspendOptionalItem> mOptionsItems = new ArrayList<>();
        /**
         * 确定
         */
        btnOk.setOnClickListener(okView -> {

            // The size check keeps OK from selecting anything when the list is empty or the wheel
            // index is past its end.
            int i = wheelView.getCurrentItem();

            // The OK button repeats what the selection listener does, so the text and selectItem
            // end up on the item under the wheel's centre.
            if (mOptionsItems.size() > i&& mOptionsItems.get(i)!=null) {
                selectDaysTv.setText(mOptionsItems.get(i).getDesc());
                selectItem = mOptionsItems.get(i);
            }
            bottomSheetDialog.dismiss();
        });
        btnCancel.setOnClickListener(cancelView -> {
            bottomSheetDialog.dismiss();
        });


        Map<String, String> params = new HashMap<>();
        params.put("codeList", "LIBYA_REQUIRE_BLOCK_DURATION");

        showWaitDialog();
        RequestApi.getSystemParam("System.Param", params, new StringCallback() {
            @Override
            public void onResponse(String response) {

                hideWaitDialog();
                if (response == null) return;

                QrySystemParamRsponse qrySystemParamRsponse = new Gson().fromJson(response, QrySystemParamRsponse.class);
                if (qrySystemParamRsponse == null || qrySystemParamRsponse.getResultList() == null || qrySystemParamRsponse.getResultList().isEmpty())
                    return;
                List<SystemParam> parmas = qrySystemParamRsponse.getResultList();
                String result;
                // Only the first entry of the result list is used, as the plain value when the
                // language is "en" (the default) and as the local value otherwise.
                String language = AppContext.get("language", "en");
                if (language.equals("en")) {
                    result = parmas.get(0).getValue();
                } else {
                    result = parmas.get(0).getValueLocal();
                }
                mOptionsItems.clear();
                try {


                    if(!StringUtil.isEmpty(result)){
                        // The parameter holds segments separated by ';', each split on ':' into
                        // the two constructor arguments; for example "a:x;b:y" gives the items
                        // ("a","x") and ("b","y"). A segment without ':' throws inside this try,
                        // so the dialog is not shown.
                        String[] values =  result.split(";");
                        for(String str:values){
                            String[] subStrings =  str.split(":");
                            mOptionsItems.add(new SuspendOptionalItem(subStrings[0], subStrings[1]));
                        }
                    }
                    wheelView.setAdapter(new WheelAdapter() {
                        @Override
                        public int getItemsCount() {
                            return mOptionsItems.size();
                        }

                        @Override
                        public Object getItem(int index) {
                            return mOptionsItems.get(index).getDesc();
                        }

                        @Override
                        public int indexOf(Object o) {
                            // Returning -1 means the wheel cannot map a value back to its
                            // position.
                            return -1;
                        }
                    });

                    // Scrolling sets selectItem and the text at once, so closing with Cancel keeps
                    // the scrolled-to item selected.
                    wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(int index) {
                            selectDaysTv.setText(mOptionsItems.get(index).getDesc());
                            selectItem = mOptionsItems.get(index);
                        }
                    });
                    bottomSheetDialog.onWindowAttributesChanged(wl);
                    bottomSheetDialog.setCanceledOnTouchOutside(true);
                    bottomSheetDialog.show();


                }catch (Exception e){
                    // Any failure while parsing or building the wheel is reported through
                    // AppContext and leaves the dialog hidden.
                    AppContext.dealWithError(e);
                    e.printStackTrace();
                }




            }

            @Override
            public void onError(Request request, Exception e) {
                hideWaitDialog();
                AppContext.dealWithError(e);
            }
        });

    }
    //    定义一个倒计时的内部类
    class TimeCount extends CountDownTimer {
        /**
         * Both values are in milliseconds; getCommonSmsCode passes 120000 and 1000.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction; for example 119500 ms left shows "119S".
            String text = (millisUntilFinished / 1000) + "S";

            if (getSmsCodeTv != null) {
                getSmsCodeTv.setText(text);
                // The button stays disabled while counting, so no new code can be requested until
                // onFinish.
                getSmsCodeTv.setEnabled(false);
            }

        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Also reached from onError in getCommonSmsCode, where it is called directly to
            // restore the button.
            if (getSmsCodeTv != null) {
                getSmsCodeTv.setText(R.string.get);
                getSmsCodeTv.setEnabled(true);
            }

        }
    }

    /**
     * Called once, right after initView, on first creation.
     */
    private void initData(){

    }
}
