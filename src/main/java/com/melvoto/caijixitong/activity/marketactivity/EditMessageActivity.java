/*
 * Shows two fragment pages in a ViewPager, with a tab bar linked to it. An inner
 * FragmentPagerAdapter reads the activity's titles and fragments fields by position. initData
 * installs the adapter and links the tabs, and initListener then fills the fragment list and
 * notifies the adapter. initData must therefore have run first, or getAdapter() returns null.
 */
package com.melvoto.caijixitong.activity.marketactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.ui.callbacks.BaseActivity;
import app.base.BaseFragment;
import app.market.MarketFormFragment;
import app.region.EditTeamMessageFragment;

import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.melvoto.caijixitong.R;

import java.util.ArrayList;
import java.util.List;

public class EditMessageActivity extends BaseActivity implements View.OnClickListener {

    public ImageView backIv;

    public TextView titleTv;

    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * getPageTitle indexes this array by position, so it needs at least as many entries as
     * fragments holds.
     */
    public String[] titles = new String[]{"基本信息", "批发市场"};
    public List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_teamessage;
    }


    @Override
    public void initData() {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initListener() {
        backIv.setOnClickListener(this);

        // The adapter set in initData reads this list, so it is told of the two pages once they
        // are in; clear() stops the fragments from being added twice.
        fragments.clear();
        fragments.add(new EditTeamMessageFragment());
        fragments.add(new MarketFormFragment());
        viewPager.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void initView() {
        backIv = findViewById(R.id.iv_back);
        titleTv = findViewById(R.id.tv_centertitle);
        tabLayout = findViewById(R.id.indicator);
        viewPager = findViewById(R.id.vp_pager);
        // With two pages, a limit of 2 keeps both attached whichever tab is showing.
        viewPager.setOffscreenPageLimit(2);

        titleTv.setText("信息");
    }

    @Override
    public void onClick(View v) {
        // Only backIv registers this listener, so any click closes the activity.
        finish();
    }

    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
