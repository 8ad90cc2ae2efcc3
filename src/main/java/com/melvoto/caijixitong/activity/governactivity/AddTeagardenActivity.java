/*
 * Collects one tea-garden survey record from a form and posts it to the government garden save
 * path. initView binds the views and attaches the DecimalUtils limit to the numeric fields.
 * initListener reads the intent extras, ticks the category boxes named in inputType and fills the
 * year label and edit fields. initData wires the click handlers. The save branch of onClick checks
 * three required fields, joins the ticked categories, builds the request map with the intent's
 * itemId and userId, and posts it with a TeagardenSaveCallback.
 */
package com.melvoto.caijixitong.activity.governactivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.util.CommonUtils;

import app.govern.callback.TeagardenSaveCallback;
import app.net.DecimalUtils;
import app.text.StringHelper;
import app.ui.callbacks.BaseActivity;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.SaveBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 政府——新增调查信息
 */
public class AddTeagardenActivity extends BaseActivity implements View.OnClickListener {

    public TextView titleView;
    public EditText mainTeaEdit;  //主产茶类
    /**
     * Read from the "itemId" extra and sent back unchanged as "id" when saving.
     */
    public String itemId;
    /**
     * Read from the "userId" extra and sent as "userInfo.id" when saving.
     */
    public String userId;
    public EditText teaAreaEdit;  //茶园总面积
    public EditText teaProductEdit; //茶叶总产量
    public EditText teaMoneyEdit;  //茶产值
    public EditText pickAreaEdit;  //采摘面积
    public EditText organicAreaEdit; //有机
    public EditText ornAreaEdit;    //无性
    public EditText dryTeaEdit;    //干茶
    public EditText teanyMoneyEdit;   //茶农产值
    public EditText teaPriceEdit;    //茶叶均价
    public EditText averagePriceEdit;   //鲜叶平均单价
    public EditText totalMoneyEdit;    //投入资金合计
    public EditText contentEdit;   //备注
    public CheckBox cbBaseBuild;        //基地建设
    public CheckBox cbBrandPromo;           //品牌培育与推广
    public CheckBox cbProcessing;          // 加工条件建设
    public CheckBox cbVarietyRepair;        //良种化补贴
    public CheckBox cbTechResearch;           //技术研发
    public CheckBox cbPlantingRepair;          // 植保补贴
    public CheckBox cbLeaderEnterprise;          // 龙头企业扶持
    public CheckBox cbTeaFestival;            //茶叶节会及企业参展补贴
    public CheckBox cbOther;         //其他

    /**
     * 存储CheckBox数据
     */
    public String[] categories = {"基地建设", "品牌培育与推广","加工条件建设", "良种化补贴", "技术研发","植保补贴","龙头企业扶持","茶叶节会及企业参展补贴","其他"};
    /**
     * Label for the chosen year. It is filled from the "years" extra and handed to the year
     * picker, and save reads its trimmed text back as "year".
     */
    public TextView yearView;
    public RelativeLayout yearLayout;
    /*********************************************** UI 构件和 数据变量集中区 *******************************************************/

    public ImageView backView;
    public TextView rightView;

    /**
     * 布局
     * @return 布局文件ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_addteagarden;
    }


    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        backView =  findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_centertitle);
        rightView = findViewById(R.id.tv_right);
        yearView = findViewById(R.id.tv_year);
        yearLayout = findViewById(R.id.rl_year);
        mainTeaEdit = findViewById(R.id.et_mainTea);
        teaAreaEdit = findViewById(R.id.et_teaArea);
        teaProductEdit = findViewById(R.id.et_teaProduct);
        teaMoneyEdit = findViewById(R.id.et_teaMoney);
        teaPriceEdit = findViewById(R.id.et_teaPrice);
        pickAreaEdit = findViewById(R.id.et_pickArea);
        organicAreaEdit = findViewById(R.id.et_organicArea);
        ornAreaEdit = findViewById(R.id.et_ornArea);
        dryTeaEdit = findViewById(R.id.et_dryTea);
        teanyMoneyEdit = findViewById(R.id.et_teanyMoney);
        averagePriceEdit = findViewById(R.id.et_averagePrice);
        totalMoneyEdit = findViewById(R.id.et_totalMoney);
        // 初始化 CheckBox
        cbBaseBuild = findViewById(R.id.cb_jdjs);
        cbBrandPromo = findViewById(R.id.cb_pppy);
        cbProcessing = findViewById(R.id.cb_jgtj);
        cbVarietyRepair = findViewById(R.id.cb_lzbt);
        cbTechResearch = findViewById(R.id.cb_jsyf);
        cbPlantingRepair = findViewById(R.id.cb_zbbt);
        cbLeaderEnterprise = findViewById(R.id.cb_ltqy);
        cbTeaFestival = findViewById(R.id.cb_czbt);
        cbOther = findViewById(R.id.cb_other);
        contentEdit = findViewById(R.id.et_content);

        titleView.setText("调查信息");
        rightView.setText("保存");

        // The cursor stays hidden until the field is tapped; the et_mainTea branch of onClick
        // turns it on.
        mainTeaEdit.setCursorVisible(false);

        //对edittext的输入进行限制
        DecimalUtils.addDecimalLimit(teaAreaEdit);  //限制 面积输入
        DecimalUtils.addDecimalLimit(teaProductEdit);  //产量
        DecimalUtils.addDecimalLimit(teaMoneyEdit);  //产值
        DecimalUtils.addDecimalLimit(teaPriceEdit);  //茶叶均价
        DecimalUtils.addDecimalLimit(pickAreaEdit);  //面积
        DecimalUtils.addDecimalLimit(organicAreaEdit);   //面积
        DecimalUtils.addDecimalLimit(ornAreaEdit);  //面积
        DecimalUtils.addDecimalLimit(dryTeaEdit);   //重量
        DecimalUtils.addDecimalLimit(teanyMoneyEdit);  //产值
        DecimalUtils.addDecimalLimit(averagePriceEdit);   //平均价格
        DecimalUtils.addDecimalLimit(totalMoneyEdit);  //资金
    }


    /**
     * 接收上个页面的数据并填充控件
     */
    @Override
    public void initListener() {

        /***********************************接收上个页面的数据***********************************/

        //获取itemId，用于查看正在被操作的是哪一个茶园信息
        Intent intent = getIntent();
        // getStringExtra returns null for an absent key, so a missing extra leaves the field null,
        // and that null goes into the save map.
        itemId = intent.getStringExtra("itemId");
        userId = intent.getStringExtra("userId");

        //获取上个activity传进来的调查类型，对CheckBox初始化赋值
        String inputType = getIntent().getStringExtra("inputType");
        // A null or empty inputType leaves every box unticked.
        if(!TextUtils.isEmpty(inputType)){
            // Tokens are compared exactly, with no trimming. "基地建设,其他" ticks cbBaseBuild and
            // cbOther, while " 其他" with a leading space, or any unknown name, ticks nothing. A
            // repeated name just ticks the same box again.
            String [] inputTypes = inputType.split(",");
            for(int i=0;i<inputTypes.length;i++){
                if(inputTypes[i].equals("基地建设")){
                    cbBaseBuild.setChecked(true);
                }else if(inputTypes[i].equals("品牌培育与推广")){
                    cbBrandPromo.setChecked(true);
                }else if(inputTypes[i].equals("加工条件建设")){
                    cbProcessing.setChecked(true);
                }else if(inputTypes[i].equals("良种化补贴")){
                    cbVarietyRepair.setChecked(true);
                }else if(inputTypes[i].equals("技术研发")){
                    cbTechResearch.setChecked(true);
                }else if(inputTypes[i].equals("植保补贴")){
                    cbPlantingRepair.setChecked(true);
                }else if(inputTypes[i].equals("龙头企业扶持")){
                    cbLeaderEnterprise.setChecked(true);
                }else if(inputTypes[i].equals("茶叶节会及企业参展补贴")){
                    cbTeaFestival.setChecked(true);
                }else if(inputTypes[i].equals("其他")){
                    cbOther.setChecked(true);
                }
            }

        }

        String years = getIntent().getStringExtra("years");

        // 依次把上一个值填入控件，并读取下一个值
        String maintea= StringHelper.setLabelAndGetExtra(yearView,years,this,"mainTea");
        String teaArea=StringHelper.setTextAndGetExtra(mainTeaEdit,maintea,this,"teaArea");
        String teaProduct=StringHelper.setTextAndGetExtra(teaAreaEdit,teaArea,this,"teaProduct");
        String teaMoney=StringHelper.setTextAndGetExtra(teaProductEdit,teaProduct,this,"teaMoney");
        String teaPrice=StringHelper.setTextAndGetExtra(teaMoneyEdit,teaMoney,this,"teaPrice");
        String pickArea=StringHelper.setTextAndGetExtra(teaPriceEdit,teaPrice,this,"pickArea");
        String organicArea=StringHelper.setTextAndGetExtra(pickAreaEdit,pickArea,this,"organicArea");
        String ornArea=StringHelper.setTextAndGetExtra(organicAreaEdit,organicArea,this,"ornArea");
        String dryTea=StringHelper.setTextAndGetExtra(ornAreaEdit,ornArea,this,"dryTea");
        String teanyMoney=StringHelper.setTextAndGetExtra(dryTeaEdit,dryTea,this,"teanyMoney");
        String averagePrice=StringHelper.setTextAndGetExtra(teanyMoneyEdit,teanyMoney,this,"averagePrice");
        String totalMoney=StringHelper.setTextAndGetExtra(averagePriceEdit,averagePrice,this,"totalMoney");
        String content=StringHelper.setTextAndGetExtra(totalMoneyEdit,totalMoney,this,"content");

        // "content" is the last key in the chain, and no later call receives its value, so it is
        // set here directly.
        contentEdit.setText(content);

    }


    /**
     * 给控件设置事件监听器
     */
    @Override
    public void initData() {
        backView.setOnClickListener(this);

        // Tapping the main-tea field reveals its cursor, as handled in onClick.
        mainTeaEdit.setOnClickListener(this);
        //新增
        rightView.setOnClickListener(this);

        //选择年
        yearLayout.setOnClickListener(this);

    }


    /**
     *给控件设置事件监听器
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.et_mainTea:

                mainTeaEdit.setCursorVisible(true);

                break;

            case R.id.iv_back:
                finish();
                // Called after finish() so the pre_in/pre_out pair replaces the default closing
                // animation.
                overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
                break;

            //选择年
            case R.id.rl_year:
                // yearView is passed to the picker, and save later reads its text as the year.
                CommonUtils.showYearPicker(this, yearView);

                break;

            //新增调查信息
            case R.id.tv_right:

                // category holds the year label text, not a category, and goes into the map under
                // "year".
                String category = StringHelper.getTrimmedViewText(yearView);
                String mainTea = StringHelper.getTrimmedEditText(mainTeaEdit);

                    // Only main tea type, total area and total yield are required, checked in that
                    // order. The first empty one shows a toast and returns before any request is
                    // built.
                    if (TextUtils.isEmpty(mainTea)){
                        CommonUtils.showToast("主产茶类不能为空!");
                    return;
                }

                String teaArea = StringHelper.getTrimmedEditText(teaAreaEdit);

                if (TextUtils.isEmpty(teaArea)){
                    CommonUtils.showToast("茶园总面积不能为空!");
                    return;
                }

                String teaProduct = StringHelper.getTrimmedEditText(teaProductEdit);
                if (TextUtils.isEmpty(teaProduct)){
                    CommonUtils.showToast("茶叶总产量不能为空!");
                    return;
                }

                // The remaining fields are sent without any check, so they may be empty.
                String teaMoney = StringHelper.getTrimmedEditText(teaMoneyEdit);
                String teaPrice = StringHelper.getTrimmedEditText(teaPriceEdit);
                String pickArea = StringHelper.getTrimmedEditText(pickAreaEdit);
                String organicArea = StringHelper.getTrimmedEditText(organicAreaEdit);
                String ornArea = StringHelper.getTrimmedEditText(ornAreaEdit);

                String dryTea = StringHelper.getTrimmedEditText(dryTeaEdit);
                String teanyMoney = StringHelper.getTrimmedEditText(teanyMoneyEdit);
                String averagePrice = StringHelper.getTrimmedEditText(averagePriceEdit);
                String totalMoney = StringHelper.getTrimmedEditText(totalMoneyEdit);
                String content = StringHelper.getTrimmedEditText(contentEdit);

                /**
                 * 获取CheckBox的选值
                 */
                StringBuilder pickSb = new StringBuilder();
                // Boxes are tested in categories index order, so the joined text follows that
                // order no matter which box was ticked first. Each box is tied to a fixed index
                // here, and the initListener parser matches the same names. The array, this chain
                // and that parser must stay in step, or a box saves under the wrong name.
                if(cbBaseBuild.isChecked()){
                    StringHelper.appendToBuilder(new StringBuilder(),categories[0],",",pickSb);
                }if(cbBrandPromo.isChecked()){
                    StringHelper.appendToBuilder(new StringBuilder(),categories[1],",",pickSb);
                }if(cbProcessing.isChecked()){
                    StringHelper.appendToBuilder(new StringBuilder(),categories[2],",",pickSb);
                }if(cbVarietyRepair.isChecked()){
                    StringHelper.appendToBuilder(new StringBuilder(),categories[3],",",pickSb);
                }if(cbTechResearch.isChecked()){
                    StringHelper.appendToBuilder(new StringBuilder(),categories[4],",",pickSb);
                }if(cbPlantingRepair.isChecked()){
                    StringHelper.appendToBuilder(new StringBuilder(),categories[5],",",pickSb);
                }if(cbLeaderEnterprise.isChecked()){
                    StringHelper.appendToBuilder(new StringBuilder(),categories[6],",",pickSb);
                }if(cbTeaFestival.isChecked()){
                    StringHelper.appendToBuilder(new StringBuilder(),categories[7],",",pickSb);
                }if(cbOther.isChecked()){
                    StringHelper.appendToBuilder(new StringBuilder(),categories[8],",",pickSb);
                }
                // After trimming, a non-empty result loses its last character, which is the
                // separator after the final name when each append ends with ",". For example,
                // ticking cbBaseBuild and cbOther yields "基地建设,其他". With nothing ticked, inputType
                // stays empty and nothing is cut.
                String inputType = pickSb.toString().trim();
                if(!TextUtils.isEmpty(inputType)){
                    inputType = inputType.substring(0,inputType.length()-1);
                }


                /**
                 * 网络请求的参数
                 */
                Map<String, String> map = new HashMap<>();
                // itemId and userId come straight from the intent and may be null.
                map.put("id",itemId);
                map.put("userInfo.id",userId);
                map.put("year",category);
                map.put("teaType",mainTea);
                map.put("totalArea",teaArea);//茶园总面积
                map.put("totalYield",teaProduct);
                map.put("totalOutput",teaMoney);//茶产值
                map.put("unitPrice",teaPrice);
                map.put("miningArea",pickArea);
                map.put("organicArea",organicArea);
                map.put("clonesArea",ornArea);
                map.put("dryYield",dryTea);
                map.put("farmOutput",teanyMoney);//茶农产值
                map.put("greenPrice",averagePrice);
                map.put("inputMoney",totalMoney);
                map.put("remarks",content);


                // inputType is added through putAndNotify along with this activity and the saving
                // message. The object it returns posts the map to the save path, and
                // TeagardenSaveCallback receives the SaveBean result.
                StringHelper.putAndNotify(map, "inputType", inputType, this, "数据保存中，请稍候……").postToIp("/tea_bigdata/a/government/garden/save", map, SaveBean.class, new TeagardenSaveCallback(this));

                break;


            default:
                break;
        }


    }

}
