/*
 * Backs a form for one tea wholesale market record. createContentView binds the views and
 * restricts what the numeric fields accept, initData fills them from the hosting activity's intent
 * extras, and initListener sends clicks on four views to onClick. onClick either opens a picker,
 * shows the name cursor, or checks and posts the form. Saving needs a non-blank market name and at
 * least one checked tea, then collects each field as trimmed text into a map keyed by server
 * parameter names. The view fields are shared by all phases, so initData and initListener rely on
 * createContentView having bound them first.
 */
package app.market;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.util.CommonUtils;

import app.base.BaseFragment;
import app.net.DecimalUtils;
import app.net.PickerLauncher;
import app.net.RequestHelper;
import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.SaveBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own click listener, so every clickable view registered in initListener is routed
 * through the single switch in onClick by view id.
 */
public class MarketFormFragment extends BaseFragment implements View.OnClickListener {
	/**
	 * Record id read from the "itemId" extra in initData and sent as "id" when saving.
	 */
	public String itemId;
	/**
	 * Read from the "userId" extra in initData and sent as "userInfo.id" when saving.
	 */
	public String userId;
	/**
	 * These String fields are written only in the save branch of onClick, just before being copied
	 * into the request map, so they hold the values of the last save attempt that got past
	 * validation.
	 */
	public String retailShop;//本地直销门店
	public String volumeMarket;//市场交易规模
	public String transactionMarket;//年市场交易总额
	public String volumeGreenTea;//绿茶类销售规模
	public String volumeRedTea;//红茶类销售规模
	public String volumeOolongTea;//乌龙茶类销售规模
	public String volumeDarkTea;//黑茶类销售规模
	public String volumePuerTea;//普洱茶类销售规模
	public String volumeScentedTea;//花茶类交易规模
	public String transactionGreenTea;//绿茶类年销售额
	public String transactionRedTea;//红茶类年销售额
	public String transactionOolongTea;//乌龙茶类年销售额
	public String transactionDarkTea;//黑茶类年销售额
	public String transactionPuerTea;//普洱茶类年销售额
	public String transactionScentedTea;//花茶类年销售额
	public String driveTeaArea;//辐射面积
	public String driveCounty;//辐射区域覆盖范围
	public String driveFarmer;//带动农民数量
	public EditText nameEdit;//市场名称
	/**
	 * Each checkbox pairs with one teaOptions index in the save branch: green 0, black 1, oolong
	 * 2, dark 3, puer 4, scented 5, white 6, yellow 7.
	 */
	public CheckBox greenTeaCheck;
	public CheckBox blackTeaCheck;
	public CheckBox oolongTeaCheck;
	public CheckBox darkTeaCheck;
	public CheckBox puerTeaCheck;
	public CheckBox scentedTeaCheck;
	public CheckBox whiteTeaCheck;
	public CheckBox yellowTeaCheck;
	public TextView attributeText;
	public RelativeLayout attributeLayout;
	public TextView rangeText;
	public RelativeLayout rangeLayout;
	public EditText limitEdit;//经营范围
	public EditText fixedStallsEdit;//固定铺位
	public EditText temporaryStallsEdit;//临时铺位
	public EditText fixedBusinessEdit;//固定经营户
	public EditText retailShopEdit;//本地直销门店
	public EditText driveFarmerEdit;//辐射带动农户
	public EditText driveCountyEdit;//辐射带动区域
	public EditText marketVolumeEdit;//辐射面积
	public EditText volumeEdit;//市场交易规模
	public EditText turnoverEdit;//年市场交易总额
	public EditText greenVolumeEdit;//绿茶类销售规模
	public EditText redVolumeEdit;//红茶类销售规模
	public EditText oolongVolumeEdit;//乌龙茶类销售规模
	public EditText blackVolumeEdit;//黑茶类销售规模
	public EditText puerVolumeEdit;//普洱茶类销售规模
	public EditText scentedVolumeEdit;//花茶类交易规模
	public EditText greenTurnoverEdit;//绿茶类年销售额
	public EditText redTurnoverEdit;//红茶类年销售额
	public EditText oolongTurnoverEdit;//乌龙茶类年销售额
	public EditText blackTurnoverEdit;//黑茶类年销售额
	public EditText puerTurnoverEdit;//普洱茶类年销售额
	public EditText scentedTurnoverEdit;//花茶类年销售额
	public Button saveButton;
	
	/**
	 * The order here matters, since the save branch picks names by index; initData matches the
	 * same literal names when ticking boxes, so a name changed here must also change there for
	 * saved lists to load back.
	 */
	public String[] teaOptions = new String[] {"绿茶", "红茶", "乌龙茶","黑茶", "普洱茶", "花茶", "白茶","黄茶" };
	/**
	 * Choices for the attribute picker; the chosen label ends up in attributeText and is sent as
	 * "marketRegional.label".
	 */
	public String[] attributeOptions = new String[] {"产地市场", "销地市场", "集散中心市场" };
	/**
	 * Choices for the range picker; the chosen label ends up in rangeText and is sent as
	 * "marketRange.label".
	 */
	public String[] rangeOptions = new String[] { "茶叶专业市场", "综合性批发市场" };

	public MarketFormFragment() {
		//企业性质（未使用）
		String[] natureOptions = {"个人独资企业", "合伙企业", "个体工商户", "外商投资企业", "私营企业",
				"集体所有制企业", "股份合作制企业", "国有企业"};
	}

	@Override
	public View createContentView() {
		 
		// Every view field below is looked up from this inflated root, so the ids must exist in
		// that layout or later calls on the field will fail.
		View root = CommonUtils.inflate(R.layout.fragment_market);
		nameEdit = root.findViewById(R.id.et_name);
		greenTeaCheck = root.findViewById(R.id.cb_greentea);
		blackTeaCheck = root.findViewById(R.id.cb_blacktea);
		oolongTeaCheck = root.findViewById(R.id.cb_oolongtea);
		darkTeaCheck = root.findViewById(R.id.cb_darktea);
		puerTeaCheck = root.findViewById(R.id.cb_puertea);
		scentedTeaCheck = root.findViewById(R.id.cb_scentedtea);
		whiteTeaCheck = root.findViewById(R.id.cb_whitetea);
		yellowTeaCheck = root.findViewById(R.id.cb_yellowtea);
		attributeText = root.findViewById(R.id.tv_attribute);
		attributeLayout = root.findViewById(R.id.rl_attribute);
		rangeText = root.findViewById(R.id.tv_range);
		rangeLayout = root.findViewById(R.id.rl_range);
		limitEdit = root.findViewById(R.id.et_limit);
		fixedStallsEdit = root.findViewById(R.id.et_gdbooth);
		temporaryStallsEdit = root.findViewById(R.id.et_lsbooth);
		fixedBusinessEdit = root.findViewById(R.id.et_num);
		retailShopEdit = root.findViewById(R.id.et_open);
		driveFarmerEdit = root.findViewById(R.id.et_house);
		driveCountyEdit = root.findViewById(R.id.et_county);
		marketVolumeEdit = root.findViewById(R.id.et_garden);
		volumeEdit = root.findViewById(R.id.et_volume);
		turnoverEdit = root.findViewById(R.id.et_turnover);
		greenVolumeEdit = root.findViewById(R.id.et_greenVolume);
		redVolumeEdit = root.findViewById(R.id.et_redVolume);
		oolongVolumeEdit = root.findViewById(R.id.et_oolongVolume);
		blackVolumeEdit = root.findViewById(R.id.et_blackVolume);
		puerVolumeEdit = root.findViewById(R.id.et_puerVolume);
		scentedVolumeEdit = root.findViewById(R.id.et_scentedVolume);
		greenTurnoverEdit = root.findViewById(R.id.et_greenTurnover);
		redTurnoverEdit = root.findViewById(R.id.et_redTurnover);
		oolongTurnoverEdit = root.findViewById(R.id.et_oolongTurnover);
		blackTurnoverEdit = root.findViewById(R.id.et_blackTurnover);
		puerTurnoverEdit = root.findViewById(R.id.et_puerTurnover);
		scentedTurnoverEdit = root.findViewById(R.id.et_scentedTurnover);
		saveButton = root.findViewById(R.id.bt_save);
	    // Fifteen amount fields get the decimal limit: the radiation area, the total volume and
	    // turnover, and the six per-tea volume and turnover fields.
	    DecimalUtils.addDecimalLimit(marketVolumeEdit);
	    DecimalUtils.addDecimalLimit(volumeEdit);
	    DecimalUtils.addDecimalLimit(turnoverEdit);
	    DecimalUtils.addDecimalLimit(greenVolumeEdit);
	    DecimalUtils.addDecimalLimit(redVolumeEdit);
	    DecimalUtils.addDecimalLimit(oolongVolumeEdit);
	    DecimalUtils.addDecimalLimit(blackVolumeEdit);
	    DecimalUtils.addDecimalLimit(puerVolumeEdit);
	    DecimalUtils.addDecimalLimit(scentedVolumeEdit);
	    DecimalUtils.addDecimalLimit(greenTurnoverEdit);
	    DecimalUtils.addDecimalLimit(redTurnoverEdit);
	    DecimalUtils.addDecimalLimit(oolongTurnoverEdit);
	    DecimalUtils.addDecimalLimit(blackTurnoverEdit);
	    DecimalUtils.addDecimalLimit(puerTurnoverEdit);
	    DecimalUtils.addDecimalLimit(scentedTurnoverEdit);

		// Count fields are held to whole numbers; the business scope, retail shop and name fields
		// keep free text.
		CommonUtils.limitToInteger(fixedStallsEdit);
		CommonUtils.limitToInteger(temporaryStallsEdit);
		CommonUtils.limitToInteger(fixedBusinessEdit);
		CommonUtils.limitToInteger(driveFarmerEdit);
		CommonUtils.limitToInteger(driveCountyEdit);
	    
	    // The cursor stays hidden until the name field is tapped, which the et_name case in
	    // onClick turns back on.
	    nameEdit.setCursorVisible(false);
		return root;
	}

	@Override
	public void onClick(View v) {
		// Only the four views registered in initListener reach this switch, so the default branch
		// covers any other id.
		switch (v.getId()) { 
		case R.id.et_name:
			nameEdit.setCursorVisible(true);
			break;
		case R.id.rl_attribute:
	
	        // The chosen attribute option is handed to AttributeFieldSetter, which is built with this
	        // fragment.
	        new PickerLauncher().show(context,"", attributeOptions, new AttributeFieldSetter(this));
			break;
		case R.id.rl_range:

	        // The chosen range option is handed to RangeFieldSetter, which is built with this
	        // fragment.
	        new PickerLauncher().show(context,"", rangeOptions, new RangeFieldSetter(this));
			break;

		case R.id.bt_save:
			
			// A name that is only spaces trims to empty and is rejected below.
			String marketName =StringHelper.getTrimmedEditText(nameEdit);//市场名称
			
			if (TextUtils.isEmpty(marketName)) {
				CommonUtils.showToast("请输入市场名称!");
				return;
			}
			// Checked teas are added in teaOptions index order, no matter in what order the boxes
			// were ticked.
			StringBuilder allTeas = new StringBuilder();
			if (greenTeaCheck.isChecked()) {
				StringHelper.appendToBuilder(new StringBuilder(), teaOptions[0],
						",", allTeas);
			}
			if (blackTeaCheck.isChecked()) {
				StringHelper.appendToBuilder(new StringBuilder(), teaOptions[1],
						",", allTeas);
			}
			if (oolongTeaCheck.isChecked()) {
				StringHelper.appendToBuilder(new StringBuilder(), teaOptions[2],
						",", allTeas);
			}
			if (darkTeaCheck.isChecked()) {
				StringHelper.appendToBuilder(new StringBuilder(), teaOptions[3],
						",", allTeas);
			}
			if (puerTeaCheck.isChecked()) {
				StringHelper.appendToBuilder(new StringBuilder(), teaOptions[4],
						",", allTeas);
			}
			if (scentedTeaCheck.isChecked()) {
				StringHelper.appendToBuilder(new StringBuilder(), teaOptions[5],
						",", allTeas);
			}
			if (whiteTeaCheck.isChecked()) {
				StringHelper.appendToBuilder(new StringBuilder(), teaOptions[6],
						",", allTeas);
			}
	        if (yellowTeaCheck.isChecked()) {
				StringHelper.appendToBuilder(new StringBuilder(), teaOptions[7],
						",", allTeas);
			}
			// Surrounding whitespace is trimmed; if no box is checked the text is empty and the
			// save stops with a toast.
			String teas = allTeas.toString().trim();
			if (TextUtils.isEmpty(teas)) {
				CommonUtils.showToast("请至少选择一种茶!");
				return;
			}
			// Here teas is never empty because of the return above, so exactly one final character
			// is removed; for example "绿茶,红茶," would become "绿茶,红茶".
			String myTeas = (!TextUtils.isEmpty(teas)) ? teas.substring(0,
					teas.length() - 1) : teas;
			// The attribute and range labels come from the pickers or from initData and are not
			// checked, so they may be sent empty.
			String marketRegional = StringHelper.getTrimmedViewText(attributeText);//市场属性
			String marketRange =StringHelper.getTrimmedViewText(rangeText);//市场范围

			// Apart from the name and teas, no field is validated; empty inputs are sent as they
			// come from the trim helper.
			String businessScope =StringHelper.getTrimmedEditText(limitEdit);//经营范围

			String fixedStallsNum =StringHelper.getTrimmedEditText(fixedStallsEdit);//固定铺位

			String temporaryStallsNum =StringHelper.getTrimmedEditText(temporaryStallsEdit);//临时铺位

			String fixedBusinessNum =StringHelper.getTrimmedEditText(fixedBusinessEdit);//固定经营户

			retailShop =StringHelper.getTrimmedEditText(retailShopEdit);//本地直销门店

			driveFarmer =StringHelper.getTrimmedEditText(driveFarmerEdit);//辐射带动农户

			driveCounty =StringHelper.getTrimmedEditText(driveCountyEdit);//辐射带动区域

			driveTeaArea =StringHelper.getTrimmedEditText(marketVolumeEdit);//辐射面积

			volumeMarket =StringHelper.getTrimmedEditText(volumeEdit);//市场交易规模

			transactionMarket =StringHelper.getTrimmedEditText(turnoverEdit);//市场交易总额

			volumeGreenTea =StringHelper.getTrimmedEditText(greenVolumeEdit);//绿茶类销售规模

			volumeRedTea =StringHelper.getTrimmedEditText(redVolumeEdit);//红茶类销售规模

			volumeOolongTea =StringHelper.getTrimmedEditText(oolongVolumeEdit);//乌龙茶类销售规模

			volumeDarkTea =StringHelper.getTrimmedEditText(blackVolumeEdit);//黑茶类销售规模

			volumePuerTea =StringHelper.getTrimmedEditText(puerVolumeEdit);//普洱茶类销售规模

            volumeScentedTea =StringHelper.getTrimmedEditText(scentedVolumeEdit);//花茶类销售规模

			transactionGreenTea =StringHelper.getTrimmedEditText(greenTurnoverEdit);//绿茶类市场交易总额

			transactionRedTea =StringHelper.getTrimmedEditText(redTurnoverEdit);//红茶类市场交易总额

			transactionOolongTea =StringHelper.getTrimmedEditText(oolongTurnoverEdit);//乌龙茶类市场交易总额

			transactionDarkTea =StringHelper.getTrimmedEditText(blackTurnoverEdit);//黑茶类市场交易总额

			transactionPuerTea =StringHelper.getTrimmedEditText(puerTurnoverEdit);

			transactionScentedTea =StringHelper.getTrimmedEditText(scentedTurnoverEdit);//花茶类市场交易总额

			// Keys are the server's form parameter names; the map keeps no order.
			Map<String, String> params = new HashMap<>();
			// itemId is whatever initData read for "itemId", so a missing extra is passed on as
			// is.
			params.put("id", itemId);//市场id
			params.put("userInfo.id", userId);//用户id
			params.put("marketName", marketName);//市场名称
			params.put("teaType.label", myTeas);//品类
			params.put("marketRegional.label", marketRegional);//市场属性
			params.put("marketRange.label", marketRange);//市场范围
			params.put("businessScope", businessScope);//经营范围
			params.put("fixedStallsNum", fixedStallsNum);//固定铺位
			params.put("temporaryStallsNum", temporaryStallsNum);//临时铺位
			params.put("fixedBusinessNum", fixedBusinessNum);//固定经营户
			params.put("retailShop", retailShop);//本地直销门店
			params.put("driveFarmer", driveFarmer);//辐射带动农户
			params.put("driveCounty", driveCounty);//辐射带动区域
			params.put("driveTeaArea", driveTeaArea);//辐射面积
			params.put("volumeMarket", volumeMarket);//市场交易规模
			params.put("transactionMarket", transactionMarket);//年市场交易总额
			params.put("volumeGreenTea", volumeGreenTea);//绿茶类销售规模
			params.put("volumeRedTea", volumeRedTea);//红茶类销售规模
			params.put("volumeOolongTea", volumeOolongTea);//乌龙茶类销售规模
			params.put("volumeDarkTea", volumeDarkTea);//黑茶类销售规模
			params.put("volumePuerTea", volumePuerTea);//普洱茶类销售规模
               params.put("volumeScentedTea",volumeScentedTea);//花茶类销售规模
			params.put("transactionGreenTea", transactionGreenTea);//绿茶类年销售额
			params.put("transactionRedTea", transactionRedTea);//红茶类年销售额
			params.put("transactionOolongTea", transactionOolongTea);//乌龙茶类年销售额
			params.put("transactionDarkTea", transactionDarkTea);//黑茶类年销售额
			params.put("transactionPuerTea", transactionPuerTea);//普洱茶类年销售额
	params.put("transactionScentedTea",transactionScentedTea);//花茶类年销售额
	        // The loading indicator is shown before the request starts; the callback is built with
	        // this fragment so it can reach the form when the result comes in.
	        CommonUtils.showLoading(context, "数据保存中，请稍候……");
			new RequestHelper<SaveBean>().postToIp("/tea_bigdata/a/app/adWholesaleMarket/save",
					params, SaveBean.class, new SaveResultCallback(this));
			break;

		default:
			break;
		}
	}
	
	@Override
	public void initData() {
		// The name extra is put straight into the name field so a record being edited keeps its
		// name.
		itemId = StringHelper.getActivityExtra(this, "itemId");//市场id
		userId=StringHelper.getActivityExtra(this, "userId");//用户id
		String marketName =StringHelper.getActivityExtra(this, "marketName");//市场名称
		nameEdit.setText(marketName);
		getActivity().getIntent().getStringExtra("registeredMoney");
        getActivity().getIntent().getStringExtra("time");
		getActivity().getIntent().getStringExtra("nature");
		String atribute=getActivity().getIntent().getStringExtra("atribute");	
		// From here on the values are chained: each call is given a view and the value read by the
		// step before it, and returns the extra for a new key, which the next step pairs with the
		// next view. For example "atribute" fills attributeText, and the "range" value this call
		// returns fills rangeText on the next line.
		String range=StringHelper.setLabelAndGetFragmentExtra(attributeText, atribute, this, "range");
		String scope=StringHelper.setLabelAndGetFragmentExtra(rangeText, range, this, "scope");
		String fixed=StringHelper.setTextAndGetFragmentExtra(limitEdit, scope, this, "fixed");
		// The literal text "null" coming from an extra is shown as an empty field.
		if ("null".equals(fixed))
			fixedStallsEdit.setText("");
		else
			fixedStallsEdit.setText(fixed);
		String temporary=StringHelper.getActivityExtra(this, "temporary");
		if ("null".equals(temporary))
			temporaryStallsEdit.setText("");
		else
			temporaryStallsEdit.setText(temporary);
		String fixednum=StringHelper.getActivityExtra(this, "fixednum");
		if ("null".equals(fixednum))
			fixedBusinessEdit.setText("");
		else
			fixedBusinessEdit.setText(fixednum);
        getActivity().getIntent().getStringExtra("remarks");
        String sales=getActivity().getIntent().getStringExtra("retailShop");	    		
		// The chain starts again from the "retailShop" extra: sales fills retailShopEdit, and the
		// returned "driveFarmer" value fills driveFarmerEdit on the next line.
		String house=StringHelper.setTextAndGetFragmentExtra(retailShopEdit, sales, this, "driveFarmer");
		String county=StringHelper.setTextAndGetFragmentExtra(driveFarmerEdit, house, this, "driveCounty");
		String dirveArea=StringHelper.setTextAndGetFragmentExtra(driveCountyEdit, county, this, "driveTeaArea");
		// Because of the one-step offset, the "driveTeaArea" value lands in marketVolumeEdit here,
		// while "volumeMarket" is returned for volumeEdit on the next line; adding a field means
		// putting it into this chain at the right place.
		String maVolume=StringHelper.setTextAndGetFragmentExtra(marketVolumeEdit, dirveArea, this, "volumeMarket");
		String marketTransaction=StringHelper.setTextAndGetFragmentExtra(volumeEdit, maVolume, this, "transactionMarket");
		String greenVolume=StringHelper.setTextAndGetFragmentExtra(turnoverEdit, marketTransaction, this, "volumeGreenTea");
		String redVolume=StringHelper.setTextAndGetFragmentExtra(greenVolumeEdit, greenVolume, this, "volumeRedTea");
		String oolongVolume=StringHelper.setTextAndGetFragmentExtra(redVolumeEdit, redVolume, this, "volumeOolongTea");
		String blackVolume=StringHelper.setTextAndGetFragmentExtra(oolongVolumeEdit, oolongVolume, this, "volumeDarkTea");
		String puerVolume=StringHelper.setTextAndGetFragmentExtra(blackVolumeEdit, blackVolume, this, "volumePuerTea");
		String scentedVolume=StringHelper.setTextAndGetFragmentExtra(puerVolumeEdit, puerVolume, this, "volumeScentedTea");	
		String greenTurnover=StringHelper.setTextAndGetFragmentExtra(scentedVolumeEdit, scentedVolume, this, "transactionGreenTea");
		String redTurnover=StringHelper.setTextAndGetFragmentExtra(greenTurnoverEdit, greenTurnover, this, "transactionRedTea");
		String oolongTurnover=StringHelper.setTextAndGetFragmentExtra(redTurnoverEdit, redTurnover, this, "transactionOolongTea");
		String blackTurnover=StringHelper.setTextAndGetFragmentExtra(oolongTurnoverEdit, oolongTurnover, this, "transactionDarkTea");
		String puerTurnover=StringHelper.setTextAndGetFragmentExtra(blackTurnoverEdit, blackTurnover, this, "transactionPuerTea");		
		String scentedTurnover=StringHelper.setTextAndGetFragmentExtra(puerTurnoverEdit, puerTurnover, this, "transactionScentedTea");	
		// The last link fills scentedTurnoverEdit and reads the "teas" extra, a comma-separated
		// list in the format the save branch sends.
		String myTeas=StringHelper.setTextAndGetFragmentExtra(scentedTurnoverEdit, scentedTurnover, this, "teas");
		if (!TextUtils.isEmpty(myTeas)) {
			// Entries are matched by exact string, so names that are unknown or carry spaces are
			// ignored; for example "绿茶,白茶" ticks greenTeaCheck and whiteTeaCheck only.
			String[] itemTeas = myTeas.split(",");
			for (int i = 0; i < itemTeas.length; i++) {
		
				if (itemTeas[i].equals("绿茶")) {
					greenTeaCheck.setChecked(true);
				} else if (itemTeas[i].equals("红茶")) {
					// 红茶 maps to blackTeaCheck, the same box that index 1 pairs with on save.
					blackTeaCheck.setChecked(true);
				} else if (itemTeas[i].equals("乌龙茶")) {
					oolongTeaCheck.setChecked(true);
				} else if (itemTeas[i].equals("黑茶")) {
					darkTeaCheck.setChecked(true);
				} else if (itemTeas[i].equals("普洱茶")) {
					puerTeaCheck.setChecked(true);
				} else if (itemTeas[i].equals("花茶")) {
					scentedTeaCheck.setChecked(true);
				} else if (itemTeas[i].equals("白茶")) {
					 whiteTeaCheck.setChecked(true);
				} else if (itemTeas[i].equals("黄茶")) {
					yellowTeaCheck.setChecked(true);
				}
			}
		}
	}

	@Override
	public void initListener() {
		nameEdit.setOnClickListener(this);
		attributeLayout.setOnClickListener(this);
		rangeLayout.setOnClickListener(this);
		saveButton.setOnClickListener(this);
	}

}
