/*
 * Shows a single tab, "茶园信息", backed by a TeaGardenFragment inside a ViewPager linked to a
 * TabLayout, under the title "信息". initData puts the one fragment in the list, and initListener
 * attaches an adapter that reads that list and the title array on demand. A click on the back view
 * finishes the activity.
 */
package com.melvoto.caijixitong.activity.teagroweractivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.base.BaseFragment;
import app.region.TeaGardenFragment;
import app.ui.callbacks.BaseActivity;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.melvoto.caijixitong.R;

import java.util.ArrayList;
import java.util.List;

public class TeaMessagesActivity extends BaseActivity implements View.OnClickListener {

    public ImageView backView;
    public TextView titleView;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    // 定义选项卡标题
    public String titles[] = new String[] { "茶园信息"};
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
        titleView.setText("信息");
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
        // clear() keeps repeated initData calls at exactly one entry, matching the single title.
        fragments.clear();
        fragments.add(new TeaGardenFragment());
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
