/*
 * Shows three business-data tabs, for tea sales, fresh-leaf purchase and fresh-leaf processing, in
 * a ViewPager linked to a TabLayout, reusing the activity_teamessage layout. initData fills the
 * fragment list, and initListener attaches an adapter that reads the list and the title array on
 * demand. A click on the back view finishes the activity.
 */
package com.melvoto.caijixitong.activity.teagroweractivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.base.BaseFragment;
import app.tea.list2.TeaBuyFragment;
import app.tea.list2.TeaMachFragment;
import app.tea.list2.TeaSaleFragment;
import app.ui.callbacks.BaseActivity;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.melvoto.caijixitong.R;

import java.util.ArrayList;
import java.util.List;

public class ManageDataActivity extends BaseActivity implements View.OnClickListener {

    public ImageView backView;
    public TextView titleView;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    // 定义选项卡标题
    public String titles[] = new String[] { "茶叶销售","鲜叶收购","鲜叶加工"};
    public List<BaseFragment> fragments = new ArrayList<BaseFragment>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_teamessage;
    }

    @Override
    public void initView() {
        backView = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_centertitle);
        tabLayout = findViewById(R.id.indicator);
        viewPager = findViewById(R.id.vp_pager);
        // 设置ViewPager保留界面不会被丢弃的个数
        viewPager.setOffscreenPageLimit(3);
        titleView.setText("维护经营数据");
    }

    @Override
    public void initListener() {
        // 设置自定义的适配器
        SectionsAdapter adapter = new SectionsAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // 将选项卡与ViewPager进行关联
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initData() {
        backView.setOnClickListener(this);
        // Clearing first keeps a repeated initData call from growing the list past the three
        // titles, which would make getPageTitle index past the end of the array.
        fragments.clear();
        // Order must match titles: sales, then TeaBuyFragment for purchase, then TeaMachFragment
        // for processing.
        fragments.add( new TeaSaleFragment());
        fragments.add(new TeaBuyFragment());
        fragments.add(new TeaMachFragment());
    }
    @Override
    public void onClick(View v) {
        finish();
    }
    // 编写自定义适配器
    public class SectionsAdapter extends FragmentPagerAdapter {
        public SectionsAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public int getCount() {
            return fragments.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
