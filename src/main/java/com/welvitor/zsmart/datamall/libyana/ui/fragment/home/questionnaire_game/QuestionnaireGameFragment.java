/*
 * Shows a two-tab questionnaire game screen: a toolbar title, a SmoothIndicator tab strip and a
 * ViewPager whose pages are QuestionnaireGameChildFragment instances, each told its tab through a
 * "Tab" argument. The root view is inflated once and kept while the fragment lives. ButterKnife
 * rebinds the view fields on every onCreateView and clears them in onDestroyView. The toolbar's
 * left button goes back and its right button opens the host's right drawer.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.questionnaire_game;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.base.BaseFragment;
import com.welvitor.zsmart.datamall.libyana.ui.activity.MainActivity;
import com.welvitor.zsmart.datamall.libyana.widget.SmoothIndicator;

import java.util.ArrayList;

public class QuestionnaireGameFragment extends BaseFragment {


    @InjectView(R.id.id_indicator)
    SmoothIndicator mIndicator;
    @InjectView(R.id.data_gifting_vp)
    ViewPager mViewPager;
    @InjectView(R.id.main_toobar_title)
    TextView mainToobarTitle;

    private View rootView;

    /**
     * Localized titles shown by the indicator; the size of this list also sets the pager's page
     * count.
     */
    private ArrayList<String> mTabTextList;
    /**
     * Fixed English keys, by position, sent to each child page; it must stay as long as
     * mTabTextList or getItem can run past its end.
     */
    private ArrayList<String> mTabEnTextList;

    public QuestionnaireGameFragment() {
    }

    public static QuestionnaireGameFragment newInstance() {
        QuestionnaireGameFragment fragment = new QuestionnaireGameFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The view tree is built and initView runs only on the first call; later calls reuse
        // rootView with its pager and adapter already set.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_questionnaire_game, container, false);
            ButterKnife.inject(this, rootView);
            initView();
        }

        // A reused rootView may still be attached to its previous container, and Android throws
        // when a view that already has a parent is added again, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Runs on every call because onDestroyView nulls the bound fields while rootView survives.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    private void initView() {
        mainToobarTitle.setText(getString(R.string.questionnaire_game));

        mTabEnTextList = new ArrayList<>();
        mTabEnTextList.add("On Going");
        mTabEnTextList.add("History");
        mTabTextList = new ArrayList<>();
        mTabTextList.add(getString(R.string.on_going));
        mTabTextList.add(getString(R.string.history));
        mIndicator.setTabItemTitles(mTabTextList);
        FragmentManager fm = getChildFragmentManager();
        // The child fragment manager keeps the pages inside this fragment; position 1, for
        // example, yields a page whose bundle holds "History".
        mViewPager.setAdapter(new FragmentPagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("Tab", mTabEnTextList.get(position));
                return QuestionnaireGameChildFragment.newInstance(bundle);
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
        ButterKnife.reset(this);
    }

    @OnClick({R.id.menu_left, R.id.menu_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_left:
                getActivity().onBackPressed();
                break;
            case R.id.menu_right:
                ((MainActivity) getActivity()).openRightDrawer();
                break;
            default:
                break;
        }
    }

}
