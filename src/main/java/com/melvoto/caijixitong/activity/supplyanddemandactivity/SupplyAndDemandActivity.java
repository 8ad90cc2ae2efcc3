/*
 * Shows a two-tab pager screen whose TabLayout is bound to a ViewPager holding a SalesListFragment
 * and a SalesFragment, with tab labels taken from a fixed two-entry title array. The pager's
 * adapter is created in initListener and reads the views bound in initView and the fragment list
 * filled in initData, so both of those must have run before it. The back button is the only view
 * given this activity as click listener.
 */
package com.melvoto.caijixitong.activity.supplyanddemandactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.callbacks.BaseActivity;
import app.base.BaseFragment;
import app.sales.SalesFragment;
import app.sales.SalesListFragment;

import com.google.android.material.tabs.TabLayout;
import com.melvoto.caijixitong.R;

import java.util.ArrayList;
import java.util.List;

public class SupplyAndDemandActivity extends BaseActivity implements View.OnClickListener {
    public TabLayout setupViewPager;
    public ViewPager initListeners;
    public TextView titleText;
    public ImageView backButton;
    public String[] tabTitles;
    public List<BaseFragment> fragments;

    public SupplyAndDemandActivity() {
        // Titles are matched to fragments by index: tabTitles[0] labels the first fragment added
        // in initData. Only two titles exist, so adding a third fragment without a third title
        // makes getPageTitle throw ArrayIndexOutOfBoundsException.
        tabTitles = new String[]{"供应信息", "求购信息"};
        fragments = new ArrayList<>();
    }

    public static String[] getTabTitles(SupplyAndDemandActivity activity) {
        return activity.tabTitles;
    }

    public static List getFragments(SupplyAndDemandActivity activity) {
        return activity.fragments;
    }

    @Override public int getLayoutId() {
        return R.layout.activity_supply;
    }

    @Override public void initView() {
        backButton = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.tv_centertitle);
        setupViewPager = findViewById(R.id.indicator);
        initListeners = findViewById(R.id.vp_pager);
        // With two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // rebuild either one.
        initListeners.setOffscreenPageLimit(2);
        titleText.setText("供求信息");
    }

    @Override public void initData() {
        backButton.setOnClickListener(this);
        // Clearing first stops a second initData call from doubling the pages to four.
        fragments.clear();
        fragments.add(new SalesListFragment());
        fragments.add(new SalesFragment());
    }

    @Override public void initListener() {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        initListeners.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page and labels it with getPageTitle.
        setupViewPager.setupWithViewPager(initListeners);
    }

    @Override public void onClick(View v) {
        // Only the back button is registered, so any click here closes the screen with the custom
        // exit animation.
        finish();
        overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
    }

    public class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // Page title
        @Override public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        // Page fragment
        @Override public Fragment getItem(int position) {
            return (Fragment) fragments.get(position);
        }

        // Page count
        @Override public int getCount() {
            // The page count follows the fragment list, not the title array.
            return fragments.size();
        }
    }
}
