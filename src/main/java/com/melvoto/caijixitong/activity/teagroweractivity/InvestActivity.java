/*
 * Shows eight field-work tabs, from fertilizing through frost protection to other work, each
 * backed by its own fragment in a ViewPager linked to a TabLayout. initData builds the fragment
 * list, and initListener attaches an adapter that reads that list and the title array on demand.
 * The offscreen limit keeps every tab's fragment alive once it has been created. A click on the
 * back view finishes the activity.
 */
package com.melvoto.caijixitong.activity.teagroweractivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.base.BaseFragment;
import app.fieldwork.FieldWorkFragment;
import app.fieldwork.FertiListFragment;
import app.fieldwork.FrostFragment;
import app.fieldwork.PloughFragment;
import app.fieldwork.PickFragment;
import app.fieldwork.PrunListFragment;
import app.fieldwork.WaterFragment;
import app.fieldwork.WeedFragment;
import app.ui.callbacks.BaseActivity;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.melvoto.caijixitong.R;

import java.util.ArrayList;
import java.util.List;

public class InvestActivity extends BaseActivity implements View.OnClickListener {

    public ImageView backView;
    public TextView titleView;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    // 定义选项卡标题
    public String titles[] = new String[] { "施肥","施药/除草/插色板","抗旱/浇水","修剪茶树","翻耕","鲜叶采摘","抗冻防护","其他作业"};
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
        viewPager = findViewById(R.id.vp_pager);
        // 设置ViewPager保留界面不会被丢弃的个数
        viewPager.setOffscreenPageLimit(8);
        titleView.setText("茶园投入");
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
        // clear() makes a repeated initData call rebuild the eight entries rather than append to
        // them. Adding a tab here needs a matching entry in titles at the same position.
        fragments.clear();
        fragments.add( new FertiListFragment());
        fragments.add(new WeedFragment());
        fragments.add(new WaterFragment());
        fragments.add(new PrunListFragment());
        fragments.add(new PloughFragment());
        fragments.add(new PickFragment());
        fragments.add(new FrostFragment());
        fragments.add(new FieldWorkFragment());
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
