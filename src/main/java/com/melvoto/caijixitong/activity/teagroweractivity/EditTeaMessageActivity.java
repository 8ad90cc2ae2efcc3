/*
 * Shows a two-tab screen titled "茶农信息" in which a TabLayout pages between an
 * EditTeamMessageFragment and a TeaGardenFragment held in a ViewPager. initData fills the fragment
 * list, and initListener attaches an adapter that reads that list and the title array on demand.
 * The TabLayout then builds one tab per adapter page. A click on the back view finishes the
 * activity.
 */
package com.melvoto.caijixitong.activity.teagroweractivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.base.BaseFragment;
import app.region.EditTeamMessageFragment;
import app.region.TeaGardenFragment;
import app.ui.callbacks.BaseActivity;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.melvoto.caijixitong.R;

import java.util.ArrayList;
import java.util.List;

public class EditTeaMessageActivity extends BaseActivity implements View.OnClickListener {

    public ImageView backView;
    public TextView titleView;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    // 定义选项卡标题
    public String titles[] = new String[] { "基本信息","茶园信息"};
    /**
     * Entry i here is shown under titles[i]. clear() runs first so that calling initData again
     * rebuilds the two entries instead of appending duplicate tabs.
     */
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
        viewPager.setOffscreenPageLimit(4);
        titleView.setText("茶农信息");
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
        // The back view is the only view registered with this listener, so onClick does not need
        // to check which view was clicked.
        backView.setOnClickListener(this);
        fragments.clear();
        fragments.add( new EditTeamMessageFragment());
        fragments.add( new TeaGardenFragment());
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
