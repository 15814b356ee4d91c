/*
 * Runs the main screen: a bottom bar with four tabs, where tabs 0 to 2 show or hide one of three
 * child containers loaded as multiple roots into one frame, and tab 3 opens a dialog with four
 * favourite-menu slots. Tapping a slot starts PersonalMenuFragment for a result, and
 * onFragmentResult passes the chosen service to editMenu, which records it in faveMenuArr and
 * redraws that slot. The dialog's edit button sends the recorded slots to the server, and the
 * reply is mapped back to local service beans, stored in AppContext and drawn again. The dialog
 * and the eight slot views are created in showSelectDialg, so editMenu, submitFavoMenu and both
 * setFavoMenuToView methods rely on it having run first.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.bean.BoLite;
import com.welvitor.zsmart.datamall.libyana.bean.all_services.AllServicesBean;
import com.welvitor.zsmart.datamall.libyana.bean.menu.FavoMenu;
import com.welvitor.zsmart.datamall.libyana.bean.menu.GetFavoMenuResponse;
import com.welvitor.zsmart.datamall.libyana.net.RequestApi;
import com.welvitor.zsmart.datamall.libyana.net.response.StringCallback;
import com.welvitor.zsmart.datamall.libyana.ui.activity.MainActivity;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.home.HomeContainer;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.home.personal_menu.PersonalMenuFragment;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.my.MyContainer;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.my.MyFragment;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.support.SupportContainer;
import com.welvitor.zsmart.datamall.libyana.widget.bottombar.BottomBar;
import com.welvitor.zsmart.datamall.libyana.widget.bottombar.BottomBarTab;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

import okhttp3.Request;

/**
 * 主页
 */
public class MainFragment extends SupportFragment implements BottomBar.OnTabSelectedListener{

    private static final int REQ_MSG = 10;

    /**
     * Key that onFragmentResult reads from the result bundle to get the chosen service as an
     * AllServicesBean.
     */
    public static final String KEY_RESULT_MENU_INFO = "MenuInfo";

    /**
     * Key that onFragmentResult reads from the result bundle to get the slot id string, "Menu1" to
     * "Menu4".
     */
    public static final String KEY_RESULT_MENU_NUM = "MenuNum";

    /**
     * Request code passed to startForResult by every slot listener and matched in
     * onFragmentResult.
     */
    private static final int REQ_SELECT_FRAGMENT = 998;

    /**
     * The three tab containers, indexed by FIRST, SECOND and THIRD; bottom-bar positions 0 to 2
     * index this array directly, and position 3 has no entry.
     */
    private SupportFragment[] mFragments = new SupportFragment[3];

    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    /**
     * 底部导航
     */
    public BottomBar mBottomBar;

    /**
     * Container last shown by onTabSelected or onTabReselected; showHideFragment hides it when
     * another tab is picked.
     */
    public SupportFragment currentFragment;

    /**
     * Built in showSelectDialg; editMenu and the list-taking setFavoMenuToView call show() on it
     * again, so they need it to be set.
     */
    private Dialog dialog;

    /**
     * Icon and label views of the four dialog slots, bound again each time showSelectDialg builds
     * a new dialog.
     */
    private ImageView mSelectMenuImg1;
    private TextView mSelectMenuText1;
    private ImageView mSelectMenuImg2;
    private TextView mSelectMenuText2;
    private ImageView mSelectMenuImg3;
    private TextView mSelectMenuText3;
    private ImageView mSelectMenuImg4;
    private TextView mSelectMenuText4;

    /**
     * Slot choices made during the current dialog session; index i holds slot i+1, and a null
     * entry means that slot was not changed and is skipped by submitFavoMenu.
     */
    AllServicesBean[] faveMenuArr = new AllServicesBean[4];


    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static MainFragment newInstance() {

        Bundle bundle = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main,container,false);
        initView(view);
        return view;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // After recreation the fragment manager already holds the child containers, so finding
        // MyContainer decides between creating new ones and reusing the restored ones.
        SupportFragment firstFragment = findChildFragment(MyContainer.class);

        if(firstFragment == null){
            mFragments[FIRST] = MyContainer.newInstance();
            mFragments[SECOND] = SupportContainer.newInstance();
            mFragments[THIRD] = HomeContainer.newInstance();
            // Loads all three containers into the frame at once and shows index THIRD, the
            // HomeContainer, matching the tab selected in initView.
            loadMultipleRootFragment(R.id.framelayout,THIRD,mFragments[FIRST],
                    mFragments[SECOND], mFragments[THIRD]);
        }else {
            // The restored instances are reused so that later show/hide calls act on the fragments
            // actually attached to the frame.
            mFragments[FIRST] = firstFragment;
            mFragments[SECOND] = findChildFragment(SupportContainer.class);
            mFragments[THIRD] = findChildFragment(HomeContainer.class);

        }

    }

    private void initView(View v){
        View rightMenu = v.findViewById(R.id.right_menu);
        // Tabs are added in the same order as the positions handled in onTabSelected: 0 My, 1
        // Support, 2 Home (same drawable for both states), 3 the favourite-menu tab.
        mBottomBar = (BottomBar) v.findViewById(R.id.bottom_navigation_bar);
        /*
            给底部导航栏设置四个item
         */
        mBottomBar.addItem(new BottomBarTab(_mActivity, R.drawable.ic_top_my_unchoose, R.drawable.ic_top_my_choose, ""))
                .addItem(new BottomBarTab(_mActivity,R.drawable.ic_top_phonemail_unchoose, R.drawable.ic_top_phonemail_choose,""))
                .addItem(new BottomBarTab(_mActivity,R.drawable.ic_top_home_logo_line,R.drawable.ic_top_home_logo_line,""))
                .addItem(new BottomBarTab(_mActivity,R.drawable.ic_top_service_unchoose, R.drawable.ic_top_service_choose,""));
        mBottomBar.setOnTabSelectedListener(this);
        rightMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开抽屉
                ((MainActivity)getActivity()).openRightDrawer();
            }
        });
        // Starts on the Home tab, index THIRD.
        mBottomBar.selectTab(THIRD);
    }

    @Override
    public void onTabSelected(int position, int prePosition) {
        // Positions below 3 swap the visible container; position 3 equals mFragments.length, so it
        // opens the dialog and currentFragment keeps pointing at the container still shown.
        if (position < mFragments.length) {
            showHideFragment(mFragments[position], currentFragment);
            currentFragment = mFragments[position];
        } else if (position == 3) {
            showSelectDialg();
        }
    }

    @Override
    public void onTabUnselected(int position) {
    }

    @Override
    public void onTabReselected(int position) {
        // Reselecting a container tab returns it to its root screen, while reselecting tab 3 opens
        // the dialog again.
        if (position < mFragments.length) {
            currentFragment = mFragments[position];
            // Pops only when the container's own back stack holds more than one entry; popToChild
            // with false keeps the named fragment itself on screen.
            if (currentFragment.getChildFragmentManager().getBackStackEntryCount() > 1) {
                if (currentFragment instanceof HomeContainer) {
                    currentFragment.popToChild(HomeContainer.class, false);
                } else if (currentFragment instanceof SupportContainer) {
                    currentFragment.popToChild(com.welvitor.zsmart.datamall.libyana.ui.fragment.support.SupportFragment.class, false);
                } else if (currentFragment instanceof MyContainer) {
                    currentFragment.popToChild(MyFragment.class, false);
                }
            }
        } else if (position == 3) {
            showSelectDialg();
        }
    }

    public void showSelectDialg() {

        // Guest users get the login dialog from MainActivity, reached through its static
        // mMainFragment, and no menu dialog is built.
        if (AppContext.getInstance().isGuestLogin()) {
            ((MainActivity)MainActivity.mMainFragment.getActivity()).showLogInDialog();
            return;
        }

        // A fresh view and dialog are made on every call, replacing the previous dialog reference.
        View view = getLayoutInflater().inflate(R.layout.home_personal_menu, null);

        dialog = new Dialog(getContext(), R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));

        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        // The window is offset horizontally by zero and vertically by the full screen height read
        // from the default display, with full width and content height.
        wl.x = 0;
        //获取屏幕的高度
        int y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        wl.y = y;
        wl.width = ActionBar.LayoutParams.MATCH_PARENT;
        wl.height = ActionBar.LayoutParams.WRAP_CONTENT;

        // Views are found through the dialog's window because the inflated layout is its content
        // view, not this fragment's.
        View mCloseTv = window.findViewById(R.id.close_btn);
        View mEditTv = window.findViewById(R.id.edit_tv);

        View mMenu1 = window.findViewById(R.id.menu1);
        mSelectMenuImg1 = (ImageView) window.findViewById(R.id.menu_icon1);
        mSelectMenuText1 = (TextView) window.findViewById(R.id.menu_name1);
        View mMenu2 = window.findViewById(R.id.menu2);
        mSelectMenuImg2 = (ImageView) window.findViewById(R.id.menu_icon2);
        mSelectMenuText2 = (TextView) window.findViewById(R.id.menu_name2);
        View mMenu3 = window.findViewById(R.id.menu3);
        mSelectMenuImg3 = (ImageView) window.findViewById(R.id.menu_icon3);
        mSelectMenuText3 = (TextView) window.findViewById(R.id.menu_name3);
        View mMenu4 = window.findViewById(R.id.menu4);
        mSelectMenuImg4 = (ImageView) window.findViewById(R.id.menu_icon4);
        mSelectMenuText4 = (TextView) window.findViewById(R.id.menu_name4);

        mCloseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        mEditTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitFavoMenu();
            }
        });
        // Clears choices from an earlier opening so they are not submitted again from this dialog.
        faveMenuArr = new AllServicesBean[4];

        // Each slot passes the stored favourite list under "Selected" and its own slot id under
        // "MenuId"; the dialog is dismissed while the picker runs, and editMenu shows it again
        // after a result.
        mMenu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                ArrayList<AllServicesBean> selected = AppContext.getInstance().getFavoMenu();
                bundle.putParcelableArrayList("Selected",selected);
                bundle.putString("MenuId","Menu1");
                startForResult(PersonalMenuFragment.newInstance(bundle), REQ_SELECT_FRAGMENT);
                dialog.dismiss();
            }
        });
        mMenu2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                ArrayList<AllServicesBean> selected = AppContext.getInstance().getFavoMenu();
                bundle.putParcelableArrayList("Selected",selected);
                bundle.putString("MenuId","Menu2");
                startForResult(PersonalMenuFragment.newInstance(bundle), REQ_SELECT_FRAGMENT);
                dialog.dismiss();
            }
        });
        mMenu3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                ArrayList<AllServicesBean> selected = AppContext.getInstance().getFavoMenu();
                bundle.putParcelableArrayList("Selected",selected);
                bundle.putString("MenuId","Menu3");
                startForResult(PersonalMenuFragment.newInstance(bundle), REQ_SELECT_FRAGMENT);
                dialog.dismiss();
            }
        });
        mMenu4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                ArrayList<AllServicesBean> selected = AppContext.getInstance().getFavoMenu();
                bundle.putParcelableArrayList("Selected",selected);
                bundle.putString("MenuId","Menu4");
                startForResult(PersonalMenuFragment.newInstance(bundle), REQ_SELECT_FRAGMENT);
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();

        // One animation object fades all four slots from transparent to opaque over 1000 ms.
        AlphaAnimation mAlphaAnimation = new AlphaAnimation(0, 1);
        mAlphaAnimation.setDuration(1000);
        mMenu1.startAnimation(mAlphaAnimation);
        mMenu2.startAnimation(mAlphaAnimation);
        mMenu3.startAnimation(mAlphaAnimation);
        mMenu4.startAnimation(mAlphaAnimation);

        // Runs after the slot views are bound, since it writes into them.
        setFavoMenuToView();

    }

    /**
     * Reads entries 0 to 3 of the stored favourite list into slots 1 to 4, so the list must hold
     * at least four entries or get() throws IndexOutOfBoundsException.
     */
    private void setFavoMenuToView() {
        List<AllServicesBean> mFavoMenuList = AppContext.getInstance().getFavoMenu();
        mSelectMenuImg1.setImageResource(mFavoMenuList.get(0).getServiceIcon());
        mSelectMenuText1.setText(mFavoMenuList.get(0).getServiceNameResId());
        mSelectMenuImg2.setImageResource(mFavoMenuList.get(1).getServiceIcon());
        mSelectMenuText2.setText(mFavoMenuList.get(1).getServiceNameResId());
        mSelectMenuImg3.setImageResource(mFavoMenuList.get(2).getServiceIcon());
        mSelectMenuText3.setText(mFavoMenuList.get(2).getServiceNameResId());
        mSelectMenuImg4.setImageResource(mFavoMenuList.get(3).getServiceIcon());
        mSelectMenuText4.setText(mFavoMenuList.get(3).getServiceNameResId());


    }

    //启动兄弟fragment
    public void startBrotherFragment(SupportFragment targetFragment) {
        // Pushes the target onto this fragment's own stack, above the tab containers rather than
        // inside one of them.
        start(targetFragment);
    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_SELECT_FRAGMENT:
                // Only OK results carrying data are used; a parcelable that is not an
                // AllServicesBean or a missing slot string ends handling without any change.
                if (resultCode == RESULT_OK && null != data) {
                    Parcelable parcelable = data.getParcelable(KEY_RESULT_MENU_INFO);
                    if (parcelable instanceof AllServicesBean) {
                        AllServicesBean info = (AllServicesBean) parcelable;
                        String value = data.getString(KEY_RESULT_MENU_NUM);
                        if(value == null){
                            return;
                        }
                        // Maps the slot id to a zero-based index, for example "Menu2" gives 1,
                        // which calls editMenu(2); an unknown id leaves -1, matches no case and is
                        // ignored.
                        int MenuNum = -1;
                        switch (value){
                            case "Menu1":
                                MenuNum = 0;
                                break;
                            case "Menu2":
                                MenuNum = 1;
                                break;
                            case "Menu3":
                                MenuNum = 2;
                                break;
                            case "Menu4":
                                MenuNum = 3;
                                break;
                            default:
                                break;
                        }
                        switch (MenuNum){
                            case 0:
                                editMenu(1,info);
                                break;
                            case 1:
                                editMenu(2,info);
                                break;
                            case 2:
                                editMenu(3,info);
                                break;
                            case 3:
                                editMenu(4,info);
                                break;
                        }
                    }
                }
                break;
        }
    }

    /**
     * menuNum is one-based, so slot 3 is stored at faveMenuArr[2]; any value other than 1 to 3
     * falls to the last branch and updates slot 4's views.
     */
    private void editMenu(Integer menuNum, AllServicesBean servicesBean) {
        faveMenuArr[menuNum - 1] = servicesBean;
        if(menuNum == 1){
            mSelectMenuImg1.setImageResource(servicesBean.getServiceIcon());
            mSelectMenuText1.setText(servicesBean.getServiceNameResId());
        }else if(menuNum == 2){
            mSelectMenuImg2.setImageResource(servicesBean.getServiceIcon());
            mSelectMenuText2.setText(servicesBean.getServiceNameResId());
        }else if(menuNum == 3){
            mSelectMenuImg3.setImageResource(servicesBean.getServiceIcon());
            mSelectMenuText3.setText(servicesBean.getServiceNameResId());
        }else{
            mSelectMenuImg4.setImageResource(servicesBean.getServiceIcon());
            mSelectMenuText4.setText(servicesBean.getServiceNameResId());
        }
        // Re-shows the dialog dismissed when the picker was started, now with the new slot drawn.
        dialog.show();
    }


    private void submitFavoMenu() {
        // Builds one map per changed slot, with seq as the one-based slot number; if only slots 2
        // and 4 were changed the list holds two maps with seq "2" and "4".
        List<Map<String,String>> menuList = new ArrayList<>();
        for(int i=0;i<faveMenuArr.length;i++){
            if(faveMenuArr[i] != null){
                int seq = i + 1;
                Map<String,String> menuInfo = new HashMap<String,String>();
                menuInfo.put("menuCode",faveMenuArr[i].getServiceCode());
                menuInfo.put("menuName",faveMenuArr[i].getServiceName());
                menuInfo.put("seq",String.valueOf(seq));
                menuList.add(menuInfo);
            }
        }
        // With no changed slots no request is sent and the dialog is only hidden.
        if(menuList.isEmpty()){
            dialog.hide();
            return;
        }
        // The subscriber id is read from the app's stored properties and sent with the menu list.
        String subsId = AppContext.getInstance().getProperty("user.subsId");
        BoLite boLite = new BoLite();
        boLite.set("favoMenuList",menuList);
        RequestApi.mdifyFavoMenu("Home.Edit.Favo.Menu",subsId,boLite,new StringCallback(){

            @Override
            public void onError(Request request, Exception e) {
                // On failure the error is passed to AppContext.dealWithError, and the dialog and
                // stored favourites stay unchanged.
                AppContext.dealWithError(e);
            }

            @Override
            public void onResponse(String response) {
                // A null body is ignored; otherwise the JSON is parsed and the returned list
                // replaces the stored favourites before the success toast.
                if(response != null){
                    Gson gson = new Gson();
                    GetFavoMenuResponse rsp = gson.fromJson(response, GetFavoMenuResponse.class);
                    setFavoMenuToView(rsp.getFavoMenuList());
                    AppContext.showToast(R.string.success);
                }
            }

        });

    }

    /**
     * Rebuilds the favourites from the server list: a null or empty list gives the first four
     * services; otherwise each code is looked up, and an unknown code is replaced by the service
     * at the same index in the full list. Short lists are then padded from the full list at
     * matching indexes, so two returned codes fill slots 3 and 4 with services 2 and 3.
     */
    private void setFavoMenuToView(List<FavoMenu> favoMenuList) {
        AppContext appContext = AppContext.getInstance();
        List<AllServicesBean> mAllServicesBeanList = appContext.getmAllServicesList();
        List<AllServicesBean> mFavoMenuList = new ArrayList<>();
        if(favoMenuList==null || favoMenuList.isEmpty()){
            mFavoMenuList.addAll(mAllServicesBeanList.subList(0,4));
        }else{
            for(FavoMenu menu:favoMenuList){
                AllServicesBean menuTmp = appContext.getMenuByCode(menu.getMenuCode());
                if(menuTmp!=null){
                   mFavoMenuList.add(menuTmp);
                }else{
                    mFavoMenuList.add(mAllServicesBeanList.get(favoMenuList.indexOf(menu)));
                }
            }
            for (int i = mFavoMenuList.size(); i < 4; i++) {
                mFavoMenuList.add(mAllServicesBeanList.get(i));
            }
        }
        // Stores the rebuilt list, redraws the four slots from it and shows the dialog again.
        appContext.setFavoMenu(mFavoMenuList);
        setFavoMenuToView();
        dialog.show();
    }

}
