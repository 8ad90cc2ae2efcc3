/*
 * Hosts two fragment pages under a tab strip for editing a cooperative: basic information first,
 * then the cooperative page. initData fills the fragment list, and initListener then attaches the
 * pager adapter and links the tabs to the pager, so initData must run first. The adapter reads
 * titles and fragments by the same position.
 */
package com.melvoto.caijixitong.activity.coprativeactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.callbacks.BaseActivity;
import app.address.picker.CooperateFragment;
import app.base.BaseFragment;
import app.region.EditTeamMessageFragment;

import com.google.android.material.tabs.TabLayout;
import com.melvoto.caijixitong.R;

import java.util.ArrayList;
import java.util.List;

public class EditCoptateActivity extends BaseActivity implements View.OnClickListener {
    public ImageView backButton;
    public TextView titleView;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * These titles are indexed by the same position as fragments. getCount follows
     * fragments.size(), so both must keep the same length and order.
     */
    public String[] titles = new String[]{"基本信息", "合作社"};
    public List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_teamessage;
    }

    @Override
    public void initView() {
        backButton = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_centertitle);
        tabLayout = findViewById(R.id.indicator);
        viewPager = findViewById(R.id.vp_pager);
        // A limit of 2 covers both pages, so neither fragment is torn down when the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(2);

        titleView.setText("合作社");
    }

    @Override
    public void initData() {
        backButton.setOnClickListener(this);
        // Clearing first keeps the list at exactly two pages if initData runs again.
        fragments.clear();
        fragments.add(new EditTeamMessageFragment());
        fragments.add(new CooperateFragment());
    }

    @Override
    public void initListener() {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Only the back button registers this listener, so any click finishes the activity.
     */
    @Override
    public void onClick(View view) {
        finish();
    }

    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // page title
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        // page fragment
        @Override
        public Fragment getItem(int position) {
            // This returns the instances created in initData rather than building new ones.
            return fragments.get(position);
        }

        // page count
        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
