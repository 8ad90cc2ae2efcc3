/*
 * Shows a company edit screen as two tabbed pages, basic information and company information, in a
 * ViewPager tied to a TabLayout. initData attaches an EditTabAdapter that reads titles and
 * fragments from this activity, and initListener then fills fragments. Only the company
 * information page gets arguments: the extras of the Intent that opened this screen.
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
import app.region.EditTeamMessageFragment;
import app.company.CompanyInfoFragment;
import app.base.BaseFragment;

import com.google.android.material.tabs.TabLayout;
import com.melvoto.caijixitong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用:修改基本信息、企业信息的界面
 */
public class EditCompanyActivity extends BaseActivity implements View.OnClickListener {
    public ImageView retreatIcon;
    public TextView viewTitle;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public String[] titles = new String[]{"基本信息", "企业信息" };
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

        // With two pages, a limit of 2 keeps both pages' views alive while switching tabs.
        viewPager.setOffscreenPageLimit(2);
        viewTitle.setText("企业");
    }

    @Override
    public void initData() {
        EditTabAdapter tabAdapter = new EditTabAdapter(getSupportFragmentManager());
        viewPager.setAdapter(tabAdapter);
        // setupWithViewPager makes one tab per adapter page, titled by getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initListener() {
        retreatIcon.setOnClickListener(this);
        // Cleared first so running this again does not add duplicate pages.
        fragments.clear();
        fragments.add(new EditTeamMessageFragment());//基本信息
        // The pager set in initData reads this list on demand, so it is told of the pages once
        // they are in; the company page reads the screen's extras as its arguments.
        CompanyInfoFragment companyInfo = new CompanyInfoFragment();
        companyInfo.setArguments(getIntent().getExtras());
        fragments.add(companyInfo);//企业信息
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
    public class EditTabAdapter extends FragmentPagerAdapter {
        public EditTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // titles is indexed by the same position as fragments, so it needs an entry for each
            // page.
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
