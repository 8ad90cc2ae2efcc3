/*
 * Shows the field-work screen: a back button, a fixed title and a tabbed ViewPager whose six pages
 * are input-purchase lists. initView binds the views, initData fills the fragment list, and
 * initListener attaches an adapter that reads that list and the titles array. The tab strip takes
 * its labels from the adapter's page titles, so a tab's label and its page are both picked by the
 * same index.
 */
package com.melvoto.caijixitong.activity.teagroweractivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.base.BaseFragment;
import app.buy.FuelBuyFragment;
import app.buy.SeedlingBuyFragment;
import app.buy.FertilizerBuyFragment;
import app.buy.MachineListFragment;
import app.buy.OtherBuyFragment;
import app.buy.PesticideBuyFragment;
import app.ui.callbacks.BaseActivity;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.melvoto.caijixitong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened by PelleniaMenuSelect for "田间作业" on a grower row, it hosts the six input-purchase
 * lists, one per inputType. The fragments read "userId" from this activity's intent. Titles and
 * fragments are paired by index.
 */
public class WorkActivity extends BaseActivity implements View.OnClickListener {

    public ImageView backView;
    public TextView titleView;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    // 定义选项卡标题：fertilizer_type, pesticide_type, tea_seedling_type, machine_fuel_type,
    // produce_machine_type, other_produce_type
    public String titles[] = new String[] { "肥料","农药","茶苗","农机燃料","农机","其他"};
    /**
     * Filled by initData. The adapter hands out these same instances rather than building new
     * ones.
     */
    public List<BaseFragment> fragments = new ArrayList<BaseFragment>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_invest;
    }

    @Override
    public void initView() {
        backView = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_centertitle);
        tabLayout = findViewById(R.id.indicator);
        // With six pages, an offscreen limit of 6 keeps every page alive. From page 0 the kept
        // range is pages 1 to 6, which already covers the five others, so switching tabs never
        // rebuilds a list.
        viewPager = findViewById(R.id.vp_pager);
        // 设置ViewPager保留界面不会被丢弃的个数
        viewPager.setOffscreenPageLimit(6);
        titleView.setText("田间作业");
    }

    @Override
    public void initListener() {
        // 设置自定义的适配器
        SectionsAdapter adapter = new SectionsAdapter(getSupportFragmentManager());
        // The adapter reads fragments and titles on each call, so the pages it reports are
        // whatever the list holds when the pager queries it. setupWithViewPager then builds one
        // tab per page from getPageTitle.
        viewPager.setAdapter(adapter);
        // 将选项卡与ViewPager进行关联
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initData() {
        backView.setOnClickListener(this);
        // clear() keeps a second initData call from appending a second set of six pages.
        fragments.clear();
        // The add order sets the tab order and must match titles: index 0 pairs 肥料 with
        // FertilizerBuyFragment, and so on through index 5, which pairs 其他 with OtherBuyFragment.
        fragments.add(new FertilizerBuyFragment());
        fragments.add(new PesticideBuyFragment());
        fragments.add(new SeedlingBuyFragment());
        fragments.add(new FuelBuyFragment());
        fragments.add(new MachineListFragment());
        fragments.add(new OtherBuyFragment());
    }
    /**
     * Only the back view uses this listener.
     */
    @Override
    public void onClick(View v) {
        // finish() closes the screen without setting a result.
        finish();
    }
    // 编写自定义适配器
    public class SectionsAdapter extends FragmentPagerAdapter {
        /**
         * Takes the activity's support FragmentManager, which holds the page fragments.
         */
        public SectionsAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public int getCount() {
            return fragments.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // position runs from 0 to getCount()-1, which is driven by fragments.size(). It stays
            // inside titles only while fragments has at most six entries; a seventh fragment would
            // throw ArrayIndexOutOfBoundsException here.
            return titles[position];
        }
        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance. FragmentPagerAdapter calls getItem only when the
            // manager does not yet hold a fragment for that position.
            return fragments.get(position);
        }
    }
}
