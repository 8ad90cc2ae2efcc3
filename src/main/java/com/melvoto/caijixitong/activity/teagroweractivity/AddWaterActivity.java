/*
 * Form screen for entering a watering work record and posting it to the save endpoint. It fills
 * the date and quantity fields from the starting intent and loads the user's family members into a
 * three-column grid through a network call. Members the user ticks are tracked in userids, a
 * comma-terminated id string that onItemClick edits and the save click trims. When the intent
 * brings earlier ids, initView splits them into listid, and the static showData later ticks the
 * matching loaded members. The network replies go to callback objects that are built with this
 * activity.
 */
package com.melvoto.caijixitong.activity.teagroweractivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.util.CommonUtils;

import app.text.StringHelper;
import app.adapter.FamilyLaborAdapter;
import app.ui.callbacks.BaseActivity;
import app.pellenia.callback.WaterDateValidator;
import app.pellenia.callback.WaterLaborCallback;
import app.pellenia.callback.WaterSaveCallback;
import app.net.DecimalUtils;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.FamilyLaborBean;
import com.melvoto.caijixitong.bean.SaveBean;
import com.melvoto.caijixitong.view.MyGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 添加灌溉页面
 */
public class AddWaterActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	public ImageView iv_back;
	public TextView tv_centertitle;
	public TextView tv_right;
	public TextView tv_year;
	public RelativeLayout rl_year;
	public EditText et_zynum;//工作量
	public EditText et_people;//家庭劳力
	public EditText et_labor;//雇工人数
	public EditText et_ggmoney;//雇工费用
	public EditText et_ylnum;//用油量
	public EditText et_ymoney;//用油费用
	public MyGridView gv_gridview;
	public String userInfoId;
	public String int_id;
	/**
	 * Backing list handed to the adapter in initListener. onItemClick and showData change its
	 * items in place, so it must stay the same list object.
	 */
	public	List<FamilyLaborBean.DataBean> listdata = new ArrayList<FamilyLaborBean.DataBean>();
	public	FamilyLaborAdapter		adapter;
	/**
	 * Holds the ids from the "userids" extra. It is null when that extra is null or empty, which
	 * showData treats as nothing to tick.
	 */
	public	List<String>	listid;
	/**
	 * Selected member ids, each followed by a comma, e.g. "3,7,". It becomes null when initView
	 * finds no "userids" extra.
	 */
	public String userids = "";

	/**
	 * Static accessors that return the given activity's own fields.
	 */
	public static TextView getYearText(AddWaterActivity activity) {
		return activity.tv_year;
	}

	public static List getDataList(AddWaterActivity activity) {
		return activity.listdata;
	}

	public static FamilyLaborAdapter getAdapter(AddWaterActivity activity) {
		return activity.adapter;
	}
	
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_addwater;
	}
	@Override
	public void initView() {
		iv_back = findViewById(R.id.iv_back);
		tv_centertitle = findViewById(R.id.tv_centertitle);
		tv_right = findViewById(R.id.tv_right);
		tv_year = findViewById(R.id.tv_year);
		rl_year = findViewById(R.id.rl_year);
		et_zynum = findViewById(R.id.et_zynum);
		et_people = findViewById(R.id.et_people);
		et_labor = findViewById(R.id.et_labor);
		et_ggmoney = findViewById(R.id.et_ggmoney);
		et_ylnum = findViewById(R.id.et_ylnum);
		et_ymoney = findViewById(R.id.et_ymoney);


		gv_gridview = findViewById(R.id.gv_gridview);
		
		DecimalUtils.addDecimalLimit(et_zynum);
		DecimalUtils.addDecimalLimit(et_ggmoney);
		DecimalUtils.addDecimalLimit(et_ylnum);
		DecimalUtils.addDecimalLimit(et_ymoney);
		DecimalUtils.addDecimalLimit(et_people);

		CommonUtils.limitToInteger(et_labor);

		// The cursor stays hidden until the field is clicked; see the et_zynum case in onClick.
		et_zynum.setCursorVisible(false);

		tv_centertitle.setText("作业信息");
		// The returned string becomes userInfoId, sent as "userInfo.id" both when loading family
		// members and when saving.
		userInfoId = StringHelper.setLabelAndGetExtra(tv_right, "保存", this, "userId");
		int_id = getIntent().getStringExtra("itemId");
        userids = getIntent().getStringExtra("userids");
        // Splits the raw extra before the trailing comma is appended below; e.g. "3,7" gives [3,
        // 7]. Arrays.asList makes the list fixed-size.
        if (!TextUtils.isEmpty(userids)){
            listid = Arrays.asList(userids.split(","));
        }
        // onItemClick matches ",id," and appends "id,", so a preloaded selection must end in a
        // comma like the ones it builds.
        if (!TextUtils.isEmpty(userids)){
            userids = StringHelper.appendTwoStrings(new StringBuilder(), userids, ",");
        }

	}
	/**
	 * Uses the views found in initView, so that method must run first. The adapter created here is
	 * the one onItemClick and showData notify.
	 */
	@Override
	public void initListener() {
		iv_back.setOnClickListener(this);
		tv_right.setOnClickListener(this);
		rl_year.setOnClickListener(this);
		et_zynum.setOnClickListener(this);
		gv_gridview.setOnItemClickListener(this);
		
		adapter = new FamilyLaborAdapter(this, listdata);
		gv_gridview.setAdapter(adapter);
		// A watcher built with this activity receives each change to the date label's text.
		tv_year.addTextChangedListener(new WaterDateValidator(this));
	}
	@Override
	public void initData() {
		/**
		 * 先展示页面中的内容
		 */
		String year = getIntent().getStringExtra("time");
		// Each call's returned string is the text argument of the next call, so reordering these
		// lines shifts values between fields.
		String year1 = StringHelper.setLabelAndGetExtra(tv_year,year,this,"num");
		String zynum = StringHelper.setTextAndGetExtra(et_zynum,year1,this,"people");
		String people = StringHelper.setTextAndGetExtra(et_people,zynum,this,"employ");
		String labor = StringHelper.setTextAndGetExtra(et_labor,people,this,"money");
		String ggmoney = StringHelper.setTextAndGetExtra(et_ggmoney,labor,this,"oilnum");
		String ylnum = StringHelper.setTextAndGetExtra(et_ylnum,ggmoney,this,"oilmoney");
		// The last returned string goes straight into et_ymoney, ending the chain.
		et_ymoney.setText(ylnum);
		//设置GRIDVIEW 显示的列数
		gv_gridview.setNumColumns(3);
		
		/*
		 * 根据用户id获取家庭成员列表
		 */
		Map<String,String>	parMap = new HashMap();
		// Requests the family-member list for userInfoId; the reply goes to a WaterLaborCallback
		// holding this activity.
		StringHelper.putAndWrap(parMap, "userInfo.id", userInfoId).postToIp("/tea_bigdata/a/fieldWork/getPolist", parMap, FamilyLaborBean.class, new WaterLaborCallback(this));
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			// overridePendingTransition is called right after finish() so that the given
			// animations replace the default exit transition.
			this.finish();
			this.overridePendingTransition(R.anim.pre_in,R.anim.pre_out);
			break;
		case R.id.tv_right:
			// Values are read trimmed from the views at click time, so later edits are picked up
			// on every save.
			String year = StringHelper.getTrimmedViewText(tv_year);
			String zynum = StringHelper.getTrimmedEditText(et_zynum);
			String people = StringHelper.getTrimmedEditText(et_people);
			String labor = StringHelper.getTrimmedEditText(et_labor);
			String ggmoney = StringHelper.getTrimmedEditText(et_ggmoney);
			String ylnum = StringHelper.getTrimmedEditText(et_ylnum);
			String ymoney = StringHelper.getTrimmedEditText(et_ymoney);
			
			// 去掉末尾的逗号，保留原串以便再次保存或继续选择
			String populationIds = userids;
			if (!TextUtils.isEmpty(populationIds)){
                populationIds = StringHelper.substringRange(populationIds,-1,0);
            }

			
			// "id" carries the itemId extra, which is null when the intent lacks it; "type" is
			// fixed to "water" on this screen.
			Map<String,String>	parMap = new HashMap();
			parMap.put("id", int_id);
			parMap.put("userInfo.id", userInfoId);
			parMap.put("type", "water");
			parMap.put("populationIds", populationIds);
			parMap.put("workTime", year);
			parMap.put("workQuantity", zynum);
			parMap.put("familyLabor", people);
			parMap.put("employNum", labor);
			parMap.put("employMoney", ggmoney);
			parMap.put("oilQuantity", ylnum);
			// The last field goes in through putAndNotify together with the waiting message. The
			// save reply goes to a WaterSaveCallback.
			StringHelper.putAndNotify(parMap, "oilMoney", ymoney, this, "数据保存中，请稍候……").postToIp("/tea_bigdata/a/fieldWork/save", parMap, SaveBean.class, new WaterSaveCallback(this));
			break;
		case R.id.rl_year:
			CommonUtils.showDatePicker(this,tv_year);
			break;
		case R.id.et_zynum:
			// Reveals the cursor that initView hid.
			et_zynum.setCursorVisible(true);
			break;
		default:
			break;
		}
	}
	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
		// Flips the tapped member's tick and redraws the grid, then updates userids to match.
		FamilyLaborBean.DataBean info = (	FamilyLaborBean.DataBean) gv_gridview.getItemAtPosition(position);
		info.isChecked = !info.isChecked;
		 adapter.notifyDataSetChanged();
		 
		 String id = listdata.get(position).id;
		 /**
		 * 先判断 ID  里面是否有数据，没有数据，直接添加，有数据 判断是否有这个ID，有的话，把ID去掉
		 */
		if (!TextUtils.isEmpty(userids)){
			// The leading comma gives every entry the form ",id,", so id 3 matches in "3,7," but
			// not in "13,7,". Removing 3 turns ",3,7," into ",7,", and substring(1) leaves "7,".
			// Adding 5 to "3,7," gives "3,7,5,".
			if (("," + userids).contains("," + id + ",")){
				userids = ("," + userids).replace("," + id + ",", ",").substring(1);
			}else {
				userids = userids + id + ",";
			}
		}else {
			// An empty or null userids starts a new list holding only this id.
			userids = StringHelper.concatStrings(id, ",");
		}
	}

	/**
	 * 展示该页面后，需要判断 是否为历史数据
	 *如果为历史数据，则将历史数据对应的用户标记为选中
	 *匹配规则是ID相同。
     * <p>
     *     需要遍历 2个list
     */
	public static void showData(AddWaterActivity activity){
        // Needs listid from initView and the adapter from initListener, and only makes a
        // difference once listdata holds members. It only sets ticks and never clears them, and it
        // leaves userids unchanged because that string already holds the same ids.
        List<String> listid = activity.listid;
        if (listid == null || listid.size() == 0){
            return;
        }
        //遍历用户列表  如果用户列表 ID中包含 历史数据中的 ID，则标记为选中
        for (int i=0; i< activity.listdata.size(); i++ ){
            for (int j=0; j< activity.listid.size(); j ++){
                try {
                    // Compares with String.equals. An item with a null id throws here; the
                    // exception is printed and the loops go on with the next pair.
                    if (activity.listdata.get(i).id.equals(activity.listid.get(j))) {
                        activity.listdata.get(i).isChecked = true;
                        // Notifies once per match, so three matching members give three redraw
                        // requests.
                        activity.adapter.notifyDataSetChanged();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        }
    }

}
