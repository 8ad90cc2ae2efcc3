/*
 * Shows a two-tab screen: a basic-info fragment and a shop-info fragment, labelled from titles.
 * initView binds the views, initData fills the fragment list, and initListener builds
 * TabPagerAdapter and links the tabs to the pager. The adapter holds no data of its own; it reads
 * titles and fragments through the static getters.
 */
package com.melvoto.caijixitong.activity.flagshipactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.callbacks.BaseActivity;
import app.region.EditTeamMessageFragment;
import app.region2.ShopInfoFragment;
import app.base.BaseFragment;

import com.google.android.material.tabs.TabLayout;
import com.melvoto.caijixitong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 零售商
 */
public class EditShopActivity extends BaseActivity implements View.OnClickListener {
    public ImageView backImage;
    public TextView titleText;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Titles and fragments are matched by index, so both must keep the same length and order.
     */
    public String[] titles = new String[]{"基本信息", "零售商信息"};
    public List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public void initListener() {
        // The adapter reads the activity's fragments list when the pager asks for pages, so
        // initData must have filled that list first.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initData() {
        backImage.setOnClickListener(this );
        // Clearing first stops a repeated call from adding duplicate pages.
        fragments.clear();
        fragments.add(new EditTeamMessageFragment());
        fragments.add(new ShopInfoFragment());
    }

    @Override
    public void initView() {
        backImage =findViewById( R.id.iv_back);
        titleText = findViewById( R.id.tv_centertitle );
        tabLayout = findViewById( R.id.indicator);
        viewPager = findViewById( R.id.vp_pager);
        // A limit of 2 with only two pages keeps both fragments alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(2);
        titleText.setText( "零售商" );
    }

    @Override
    public void onClick(View v) {
        // Finishes on any click, since the back image is the only view registered with this
        // listener.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teamessage;
    }

    public static String[] getTitles(EditShopActivity activity) {
        return activity.titles;
    }

    public static List getFragments(EditShopActivity activity) {
        return activity.fragments;
    }

    public class TabPagerAdapter extends FragmentPagerAdapter {


        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position indexes titles directly, so titles must have at least as many entries as
            // getCount returns.
            return EditShopActivity.getTitles(EditShopActivity.this)[position];
        }

        @Override
        public Fragment getItem(int position) {
            // The getter returns a raw List, hence the cast to Fragment.
            return (Fragment) EditShopActivity.getFragments(EditShopActivity.this).get(position);
        }

        @Override
        public int getCount() {
            return EditShopActivity.getFragments(EditShopActivity.this).size();
        }
    }
}
