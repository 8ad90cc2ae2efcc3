/*
 * Shows a form for adding or editing one household member: name, sex, education and birth year.
 * Fields are filled from intent extras. Sex and education are chosen from fixed option lists
 * through PickerLauncher, and the year through a year picker. Save posts the form to the
 * population save endpoint, but only after name, sex and year are each non-empty; education may be
 * empty. Both picker listeners are given this activity, and the static getters expose the sex and
 * education views.
 */
package com.melvoto.caijixitong.activity.teagroweractivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.util.CommonUtils;

import app.net.PickerLauncher;
import app.pellenia.callback.HomeEducationPickListener;
import app.pellenia.callback.HomePickListener;
import app.pellenia.callback.HomeSaveCallback;
import app.text.StringHelper;
import app.ui.callbacks.BaseActivity;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.SaveBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 项目名称：CaiJiXiTong
 * 类描述：     编辑/添加  家庭信息条目
 */

public class AddHomeActivity extends BaseActivity implements View.OnClickListener {
    public ImageView backView;
    public TextView titleView;
    public TextView saveView;
    public EditText nameInput;
    public TextView sexView;
    public RelativeLayout sexLayout;
    public TextView eduView;
    public RelativeLayout eduLayout;
    public TextView yearView;
    public RelativeLayout yearLayout;

    public String userId;//用户Id
    public String itemId;//家庭人口id
    /**
     * Option strings shown by the education and sex pickers opened in onClick.
     */
    public String[] eduOptions = {"小学", "初中", "高中", "中专", "大专", "本科", "其他"};
    public String[] sexOptions = {"男", "女"};

    /**
     * Static accessors that take the activity as an argument, for helper classes that hold it.
     */
    public static TextView getSexView(AddHomeActivity activity) {
        return activity.sexView;
    }

    public static TextView getEduView(AddHomeActivity activity) {
        return activity.eduView;
    }

    @Override
    public void initListener() {
        // Each call's result is the next call's text argument, and the last result is written into
        // eduView, so the order of calls decides which extra fills which field.
        String name = StringHelper.setTextAndGetExtra(nameInput, getIntent().getStringExtra("name"), this, "sex");
        String sex = StringHelper.setLabelAndGetExtra(sexView, name, this, "year");
        String year = StringHelper.setLabelAndGetExtra(yearView, sex, this, "degree");
        eduView.setText(year);
    }

    @Override
    public void initData() {
        backView.setOnClickListener(this);
        nameInput.setOnClickListener(this);
        saveView.setOnClickListener(this);
        sexLayout.setOnClickListener(this);
        eduLayout.setOnClickListener(this);
        yearLayout.setOnClickListener(this);
    }

    @Override
    public void initView() {
        backView = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_centertitle);
        saveView = findViewById(R.id.tv_right);
        nameInput = findViewById(R.id.et_name);
        sexView = findViewById(R.id.tv_sex);
        sexLayout = findViewById(R.id.rl_sex);
        eduView = findViewById(R.id.tv_edu);
        eduLayout = findViewById(R.id.rl_edu);
        yearView = findViewById(R.id.tv_year);
        yearLayout = findViewById(R.id.rl_year);
        // The cursor stays hidden until the name field is tapped, which is handled by the et_name
        // case in onClick.
        nameInput.setCursorVisible(false);
        titleView.setText("家庭信息");

        // userId comes from this call's result while the save label is set.
        userId = StringHelper.setLabelAndGetExtra(saveView, "保存", this, "userId");
        itemId = getIntent().getStringExtra("itemId");
    }

    /**
     * 获取布局id
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_addhome;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
                break;
            case R.id.rl_edu:
                new PickerLauncher().show(this, "学历", eduOptions, new HomeEducationPickListener(this));
                break;
            case R.id.rl_sex:
                new PickerLauncher().show(this, "性别", sexOptions, new HomePickListener(this));
                break;
            case R.id.rl_year:
                CommonUtils.showYearPicker(this, yearView);
                break;
            case R.id.tv_right:
                String name = StringHelper.getTrimmedEditText(nameInput);
                // Checks run in the order name, sex, year. The first empty one shows a toast and
                // breaks out of the switch, so no request is sent and only that field is reported.
                if (TextUtils.isEmpty(name)) {
                    CommonUtils.showToast("姓名不能为空!");
                    break;
                }
                String sex = StringHelper.getTrimmedViewText(sexView);
                if (TextUtils.isEmpty(sex)) {
                    CommonUtils.showToast("性别不能为空!");
                    break;
                }
                // Education is not checked and may be sent empty.
                String edu = StringHelper.getTrimmedViewText(eduView);
                String year = StringHelper.getTrimmedViewText(yearView);
                if (TextUtils.isEmpty(year)) {
                    CommonUtils.showToast("出生年份不能为空!");
                    break;
                }
                Map<String, String> hashMap = new HashMap<>();
                // itemId is passed through from the intent as id, whether or not it is present.
                hashMap.put("id", itemId);
                hashMap.put("userInfo.id", userId);
                hashMap.put("name", name);
                hashMap.put("sex", sex);
                hashMap.put("year", year);
                // The education text is sent under degree.value, and HomeSaveCallback handles the
                // response.
                StringHelper.putAndNotify(hashMap, "degree.value", edu, this, "数据保存中，请稍候……")
                        .postToIp("/tea_bigdata/a/population/save", hashMap, SaveBean.class, new HomeSaveCallback(this));
                break;
            case R.id.et_name:
                nameInput.setCursorVisible(true);
                break;
        }
    }

}
