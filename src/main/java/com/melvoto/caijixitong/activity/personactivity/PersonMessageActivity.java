/*
 * Shows and edits the user's profile: account name, phone, sex and address. initListener posts a
 * request with no parameters to the userInfo endpoint and hands the reply to PersonInfoCallback.
 * The save button checks the four fields in a fixed order, then posts them with userId to
 * updateUser, and PersonSaveCallback receives the reply. Sex is not typed in; it is picked from a
 * two-item list through PickerLauncher, and PersonSexSelectCallback receives the choice.
 */
package com.melvoto.caijixitong.activity.personactivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import common.util.CommonUtils;

import app.ui.callbacks.BaseActivity;
import app.ui.callback.PersonInfoCallback;
import app.ui.callback.PersonSexSelectCallback;
import app.ui.callback.PersonSaveCallback;
import app.net.PickerLauncher;
import app.net.RequestHelper;
import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.SaveBean;
import com.melvoto.caijixitong.bean.UserDataBean;

import java.util.HashMap;
import java.util.Map;

public class PersonMessageActivity extends BaseActivity implements View.OnClickListener   {

    public TextView tv_centertitle;
    public TextView tv_right;
    public ImageView iv_back;

    /**
     * Sent as "id" on save. Nothing in this class assigns it, so it is null unless outside code
     * sets it before save is pressed.
     */
    public String userId;

    public EditText account_et;
    public EditText phone_et;
    public EditText sex_et;
    public EditText address_et;

    /**
     * Choices handed to the sex picker, male then female.
     */
    public String[] sexStr={"男","女"};

    @Override
    public int getLayoutId()
    {
            return R.layout.activity_personmessage;
    }

    @Override
    public void initView()
    {
        iv_back=findViewById(R.id.iv_back);
        tv_centertitle=findViewById(R.id.tv_centertitle);
        tv_right=findViewById(R.id.tv_right);
        account_et=findViewById(R.id.et_account);
        phone_et=findViewById(R.id.et_phonenumber);
        sex_et=findViewById(R.id.et_sex);
        address_et=findViewById(R.id.et_address);
        tv_centertitle.setText("个人信息");
        tv_right.setText("保存");
        // The cursor stays hidden until the field is tapped (see the et_account case in onClick).
        account_et.setCursorVisible(false);
        CommonUtils.setPhoneInput(phone_et);
    }

    @Override
    public void initListener()
    {
        HashMap<String ,String> params=new HashMap<>();
        RequestHelper<UserDataBean> requestHelper=new RequestHelper<>();
        // The request carries an empty parameter map, and the callback receives the parsed
        // UserDataBean.
        requestHelper.postToIp("/tea_bigdata/a/app/userInfo",params, UserDataBean.class,new PersonInfoCallback(this));

    }

    @Override
    public void initData()
    {
        // Click listeners are wired here rather than in initListener, which issues the profile
        // request instead.
        iv_back.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        account_et.setOnClickListener(this);
        sex_et.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.iv_back:
                finish();
                // Called right after finish so these animations replace the default closing
                // transition.
                overridePendingTransition(R.anim.pre_in,R.anim.pre_out);
                break;
            case R.id.tv_right:
                //保存
                String name= StringHelper.getTrimmedEditText(account_et);
                // Each check below breaks out of the switch after its toast. So only the first
                // failing field is reported, and no request is sent.
                if (TextUtils.isEmpty(name))
                {
                    CommonUtils.showToast("请输入用户名！");
                    break;
                }
                String sex=StringHelper.getTrimmedEditText(sex_et);
                if (TextUtils.isEmpty(sex))
                {
                    CommonUtils.showToast("请选择性别！");
                    break;
                }
                String number= StringHelper.getTrimmedEditText(phone_et);
                if (TextUtils.isEmpty(number))
                {
                    CommonUtils.showToast("请输入手机号！");
                    break;
                }
                // Only a non-empty number reaches the format check, so an empty field gets the
                // "enter phone" toast rather than the format one.
                if (!CommonUtils.isMobileNumber(number))
                {
                    CommonUtils.showToast("手机号码格式不正确！");
                    break;
                }
                String address=StringHelper.getTrimmedEditText(address_et);
                if (TextUtils.isEmpty(address))
                {
                    CommonUtils.showToast("请输入地址！");
                    break;
                }
                // The "saving data, please wait" message goes with the activity to
                // newHashMapAfterInit, which returns the map that the save fields are put into.
                Map<String ,String> params= StringHelper.newHashMapAfterInit(this,"数据保存中，请稍候……");

                params.put("id",userId);
                params.put("name",name);
                params.put("mobile",number);
               // putTwo adds sex and address to the same map, and its result posts all five fields
               // to updateUser.
               StringHelper.putTwo(params,"sex",sex,"address",address).postToIp("/tea_bigdata/a/app/updateUser",params, SaveBean.class,new PersonSaveCallback(this));
                break;
            case R.id.et_account:
                account_et.setCursorVisible(true);
                break;
            case R.id.et_sex:
                PickerLauncher commonPopupWindow=new PickerLauncher();
                // The picker is titled "sex" and offers sexStr, and PersonSexSelectCallback
                // receives the selection.
                commonPopupWindow.show(this,"性别", sexStr,new PersonSexSelectCallback(this));
                break;
        }
    }

    /**
     * Static accessor that lets code outside the class reach the sex field.
     */
    public static EditText getSexEdit(PersonMessageActivity a) { return a.sex_et; }
}
