/*
 * Shows the role menu (角色) from which data entry starts. Most entries open a list screen through
 * startTarget. The government entry opens a picker of three topics handled by
 * FillItemClickListener, and the scientific entry only shows a toast. initListener hides entries
 * according to the "userType" intent extra. initView must run before initListener and initData,
 * because both of them use the layout fields it assigns.
 */
package com.melvoto.caijixitong.activity.otheractivity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.util.CommonUtils;

import app.net.PickerLauncher;
import app.other.callbacks.FillItemClickListener;
import app.ui.callbacks.BaseActivity;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.activity.companyactivity.CompanyListActivity;
import com.melvoto.caijixitong.activity.coprativeactivity.CoprativeListActivity;
import com.melvoto.caijixitong.activity.flagshipactivity.FlagshipActivity;
import com.melvoto.caijixitong.activity.marketactivity.MarketListActivity;
import com.melvoto.caijixitong.activity.personactivity.ConsumersActivity;
import com.melvoto.caijixitong.activity.teagroweractivity.PelleniaListActivity;

/**
 * @Name 录入事项界面
 */
public class FillActivity extends BaseActivity implements View.OnClickListener {

    public TextView titleView;
    public ImageView backView;
    public LinearLayout pelleNiaLayout;
    public LinearLayout teaEnterpriseLayout;
    public LinearLayout marketLayout;
    public LinearLayout cooperativeLayout;
    public LinearLayout governmentLayout;
    public LinearLayout flagshipLayout;
    public LinearLayout consumerLayout;
    public LinearLayout scientificLayout;
    /**
     * allLayout is only ever hidden or left visible; initData gives it no click listener, so
     * tapping it does nothing.
     */
    public LinearLayout allLayout;

    /**
     * These labels are the choices shown by the picker when the government entry is tapped. The
     * same FillActivity is passed to FillItemClickListener to handle the choice.
     */
    public String[] items = {"春茶产销", "中国茶产业发展", "公共品牌与地理标志"};

    /**
     * Static helper that forwards to startTarget on the given activity, so code holding a
     * FillActivity reference can open a target screen without building the Intent itself.
     */
    public static void openActivity(FillActivity activity, Class targetClass) {
        activity.startTarget(targetClass);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fill;
    }

    @Override
    public void initView() {

        backView = ((ImageView) findViewById(R.id.iv_back));
        pelleNiaLayout = ((LinearLayout) findViewById(R.id.ll_pellenia));
        teaEnterpriseLayout = ((LinearLayout) findViewById(R.id.ll_teaenterprise));
        marketLayout = ((LinearLayout) findViewById(R.id.ll_market));
        cooperativeLayout = ((LinearLayout) findViewById(R.id.ll_cooperative));
        governmentLayout = ((LinearLayout) findViewById(R.id.ll_government));
        flagshipLayout = ((LinearLayout) findViewById(R.id.ll_qjd));
        consumerLayout = ((LinearLayout) findViewById(R.id.ll_consumer));
        scientificLayout = ((LinearLayout) findViewById(R.id.ll_scientific));
        allLayout = ((LinearLayout) findViewById(R.id.ll_all));

        titleView = ((TextView) findViewById(R.id.tv_centertitle));
        titleView.setText("角色");

    }

    @Override
    public void initListener() {
        // Hide entries depending on the user type
        String userType = this.getIntent().getStringExtra("userType");
        // TextUtils.isEmpty treats both null and "" as empty, so a missing extra leaves every
        // entry visible. "政府" is tested first: "政府用户" hides allLayout, "采集员" hides
        // governmentLayout, and a value containing both words hides only allLayout.
        if (!TextUtils.isEmpty(userType)) {
            if (userType.contains("政府")) {
                allLayout.setVisibility(View.GONE);
            } else if (userType.contains("采集")) {
                governmentLayout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void initData() {

        // All eight entry rows plus the back icon share this activity as listener, and onClick
        // tells them apart by view id.
        backView.setOnClickListener(this);
        pelleNiaLayout.setOnClickListener(this);
        teaEnterpriseLayout.setOnClickListener(this);
        marketLayout.setOnClickListener(this);
        cooperativeLayout.setOnClickListener(this);
        governmentLayout.setOnClickListener(this);
        flagshipLayout.setOnClickListener(this);
        consumerLayout.setOnClickListener(this);
        scientificLayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // A view whose id matches no case falls through the switch and nothing happens.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Tea growers entry; it opens the grower list screen through startTarget, like the
            // other list entries below.
            case R.id.ll_pellenia:
                startTarget(PelleniaListActivity.class);
                break;
            case R.id.ll_teaenterprise:
                //茶企
                startTarget(CompanyListActivity.class);
                break;
            case R.id.ll_market:
                //市场
                startTarget(MarketListActivity.class);
                break;
            case R.id.ll_cooperative:
                //合作社
                startTarget(CoprativeListActivity.class);
                break;
            case R.id.ll_government:
                //政府采集
                PickerLauncher pickerLauncher = new PickerLauncher();
                pickerLauncher.show(this, "", items, new FillItemClickListener(FillActivity.this));
                break;
            case R.id.ll_qjd:
                //旗舰店
                startTarget(FlagshipActivity.class);
                break;
            case R.id.ll_consumer:
                //消费者
                startTarget(ConsumersActivity.class);
                break;
            case R.id.ll_scientific:
                //科技事项
                CommonUtils.showToast("暂未开放!");
                break;
        }

    }

    /**
     * Builds an explicit Intent with no extras and does not call finish(), so FillActivity stays
     * on the back stack and Back returns to the role menu. Declared final so subclasses cannot
     * change how targets are opened.
     */
    public final void startTarget(Class<? extends Activity> targetClass) {
        Intent intent = new Intent(FillActivity.this, targetClass);
        startActivity(intent);
    }
}
