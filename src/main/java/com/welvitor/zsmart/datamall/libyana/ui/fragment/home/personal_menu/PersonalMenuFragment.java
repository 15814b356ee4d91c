/*
 * Lets the user pick one service from the app-wide services list to add to a personal quick-link
 * menu. onCreateView inflates and binds the layout once and reads the menu slot id and the already
 * chosen services from the arguments. initView then flags those services and shows the list. On
 * save, the checked service is sent back with the slot id as a fragment result only when it is not
 * already on the menu, and the screen closes in either case.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.personal_menu;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.adapter.AddQuickLinkLvAdapter;
import com.welvitor.zsmart.datamall.libyana.base.BaseFragment;
import com.welvitor.zsmart.datamall.libyana.bean.all_services.AllServicesBean;

import java.util.ArrayList;

public class PersonalMenuFragment extends BaseFragment {


    @InjectView(R.id.close_btn)
    ImageView closeBtn;
    @InjectView(R.id.add_quick_link_lv)
    ListView addQuickLinkLv;
    private View rootView;
    private ArrayList<AllServicesBean> mAllServicesList;
    private ArrayList<AllServicesBean> selected;
    private String menuId;

    public static PersonalMenuFragment newInstance(Bundle extras) {

        PersonalMenuFragment fragment = new PersonalMenuFragment();

        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);


        // The inflated view is kept across view recreations, so the arguments and initView are
        // handled only on the first call, and later calls just detach and rebind it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_personal_menu, container, false);
            ButterKnife.inject(this, rootView);

            menuId = "";
            if (getArguments() != null) {
                // Bundle.getString returns null when the key is absent, so menuId keeps its empty
                // default only when there are no arguments at all.
                menuId = getArguments().getString("MenuId");
                selected = getArguments().getParcelableArrayList("Selected");
            }

            initView();
        }
        // A view can have only one parent, so the cached view is removed from any previous
        // container before it is returned for reattachment.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }


        // Binding again is needed because onDestroyView clears the bound fields while the cached
        // view survives.
        ButterKnife.inject(this, rootView);
        return rootView;
    }


    private void initView() {
        mAllServicesList = AppContext.getInstance().getmAllServicesList();
        // Every flag is cleared first, so only services in the passed selection end up marked. A
        // service is marked when its link equals the link of any selected entry, e.g. selected
        // links {a, c} mark just those two list items.
        for (AllServicesBean tmpServicesBean : mAllServicesList) {
            tmpServicesBean.setSelected(false);
        }
        // mark services that are already on the personal menu
        if (selected!=null){
            for (AllServicesBean allServicesBean : selected) {
                for (AllServicesBean tmpServicesBean : mAllServicesList) {
                    if (tmpServicesBean.getServicesLink().equals(allServicesBean.getServicesLink())){
                        tmpServicesBean.setSelected(true);
                    }
                }
            }
        }

        AddQuickLinkLvAdapter addQuickLinkLvAdapter = new AddQuickLinkLvAdapter(getContext(), mAllServicesList);
        addQuickLinkLv.setAdapter(addQuickLinkLvAdapter);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }


    @OnClick({R.id.close_btn, R.id.save_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                getActivity().onBackPressed();
                break;
            case R.id.save_btn:
                // getCheckedItemPosition returns -1 when nothing is checked, in which case no
                // result is set and the screen simply closes.
                int checkedItemPosition = addQuickLinkLv.getCheckedItemPosition();

                if (checkedItemPosition >= 0) {
                    Bundle bundle = new Bundle();
                    AllServicesBean allServicesBean = mAllServicesList.get(checkedItemPosition);

                    // A service already on the menu produces no result, e.g. checking row 2 whose
                    // bean is flagged selected just goes back without changes.
                    if (!allServicesBean.isSelected()) {
                        bundle.putParcelable("MenuInfo", allServicesBean);
                        bundle.putString("MenuNum", menuId);
                        setFragmentResult(Activity.RESULT_OK, bundle);
                    }
                }

                getActivity().onBackPressed();
                break;
        }
    }
}
