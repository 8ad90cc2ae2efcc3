/*
 * Shows three tabbed data-upkeep pages, operating, production and sales data, in a ViewPager tied
 * to a TabLayout. initData attaches a ManaTabAdapter that reads titles and fragments from this
 * activity, and initListener then fills fragments with three pages created without arguments.
 */
package com.melvoto.caijixitong.activity.companyactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.callbacks.BaseActivity;
import app.base.BaseFragment;
import app.tea.list.ManageFragment;
import app.tea.list.ProductFragment;
import app.tea.list.SaleFragment;

import com.google.android.material.tabs.TabLayout;
import com.melvoto.caijixitong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用:维护数据的界面
 */
public class ManaCompanyActivity extends BaseActivity implements View.OnClickListener {
    public ImageView retreatIcon;
    public TextView viewTitle;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public String[] titles = new String[]{"经营数据", "生产数据", "销售数据"};
    public List<BaseFragment> fragments = new ArrayList<BaseFragment>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_teamessage;
    }

    @Override
    public void initView() {
        retreatIcon = findViewById(R.id.iv_back);
        viewTitle = findViewById(R.id.tv_centertitle);
        tabLayout = findViewById(R.id.indicator);
        viewPager = findViewById(R.id.vp_pager);

        // A limit of 3 covers all three pages, so none has its views torn down while the user
        // moves between tabs.
        viewPager.setOffscreenPageLimit(3);
        viewTitle.setText("维护数据");
    }

    @Override
    public void initData() {
        ManaTabAdapter tabAdapter = new ManaTabAdapter(getSupportFragmentManager());
        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initListener() {
        retreatIcon.setOnClickListener(this);
        // Cleared first so running this again does not add duplicate pages.
        fragments.clear();
        fragments.add(new ManageFragment());//经营数据
        fragments.add(new ProductFragment());//生产数据
        // The pager set in initData reads this list on demand, so it is told of the pages once
        // they are in.
        fragments.add(new SaleFragment());//销售数据
        viewPager.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is registered, so any click here closes the screen.
        finish();
    }

    /**
     * TabLayout的适配器
     */
    public class ManaTabAdapter extends FragmentPagerAdapter {
        public ManaTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // titles is indexed by the same position as fragments, so it needs an entry for each
            // of the three pages.
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance already in the list; FragmentPagerAdapter asks for it only when
            // its FragmentManager holds no fragment for that position.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
