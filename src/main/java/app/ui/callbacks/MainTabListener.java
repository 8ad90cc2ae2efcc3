/*
 * Swaps the main screen's content area when a bottom tab is selected. Each of five radio button
 * ids maps to a newly created fragment, which replaces whatever fragment occupies the content
 * container.
 */
package app.ui.callbacks;

import android.widget.RadioGroup;

import androidx.fragment.app.FragmentTransaction;

import app.base.BaseFragment;
import app.base.CheckFragment;
import app.base.HomeFragment;
import app.base.PersonFragment;
import app.base.ReportFragment;
import app.base.WebFragment;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.activity.firstactivity.MainActivity;

/**
 * 功能：底部 Tab 切换监听。
 * 根据选中的 RadioButton 替换 Fragment。
 */
public class MainTabListener implements RadioGroup.OnCheckedChangeListener {
    public final MainActivity activity;

    public MainTabListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        BaseFragment fragment;
        switch (checkedId) {
            // A new fragment instance is built on every selection, so this listener keeps no state
            // from a tab shown earlier.
            case R.id.rb_check:
                fragment = new CheckFragment();
                break;
            case R.id.rb_data:
                fragment = new ReportFragment();
                break;
            case R.id.rb_home:
                fragment = new HomeFragment();
                break;
            case R.id.rb_person:
                fragment = new PersonFragment();
                break;
            case R.id.rb_sale:
                fragment = new WebFragment();
                break;
            default:
                fragment = null;
                break;
        }
        // 以替换操作放入内容区并提交事务
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // replace removes any fragments already in layout_content before adding the new one, and
        // commit schedules the transaction instead of running it immediately.
        transaction.replace(R.id.layout_content, fragment);
        transaction.commit();
    }
}
