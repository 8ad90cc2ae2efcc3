/*
 * Form screen for a fertilizing work record, posted with type "fertilizer". The fertilizer kind is
 * picked from five options, and the record also carries a quantity and labour and hired-cost
 * fields, with no oil fields. Fields start from intent extras, and family members load into a
 * three-column grid through a network call. Tapping a member toggles its tick and edits userids, a
 * comma-terminated id string. Ids carried in by the intent are split into listid, and the static
 * showData ticks the matching loaded members.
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
import app.pellenia.callback.WorkDateValidator;
import app.pellenia.callback.WorkLaborCallback;
import app.pellenia.callback.WorkMessageSaveCallback;
import app.pellenia.callback.WorkPickListener;
import app.net.DecimalUtils;
import app.net.PickerLauncher;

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
 * 添加施肥页面
 */
public class AddWorkMessageActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	public ImageView iv_back;
	public TextView tv_centertitle;
	public TextView tv_right;
	public TextView tv_time;
	public RelativeLayout rl_time;
	public TextView tv_name;
	public RelativeLayout rl_name;
	public EditText et_sfnum;//施肥数量
	public EditText et_people;//家庭劳力
	public EditText et_labor;//雇工人数
	public EditText et_ggmoney;//雇工费用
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
	 * Holds the ids from the "userids" extra. It is null when that extra is null or empty, and
	 * showData then does nothing.
	 */
	public	List<String>	listid;
	/**
	 * Selected member ids, each followed by a comma, e.g. "3,7,". It becomes null when initView
	 * finds no "userids" extra.
	 */
	public String userids = "";
    // 创建种类source数组
    public String[] source = { "氮肥", "磷肥", "钾肥", "复合肥", "有机肥"};

	/**
	 * Despite its name, this accessor returns tv_time, the date label on this screen.
	 */
	public static TextView getYearText(AddWorkMessageActivity activity) {
		return activity.tv_time;
	}

	public static List getDataList(AddWorkMessageActivity activity) {
		return activity.listdata;
	}

	public static FamilyLaborAdapter getAdapter(AddWorkMessageActivity activity) {
		return activity.adapter;
	}

	/**
	 * Returns tv_name, the fertilizer-kind label.
	 */
	public static TextView getTypeText(AddWorkMessageActivity activity) {
		return activity.tv_name;
	}
	
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_workmessage;
	}
	@Override
	public void initView() {
		iv_back = findViewById(R.id.iv_back);
		tv_centertitle = findViewById(R.id.tv_centertitle);
		tv_right = findViewById(R.id.tv_right);
		tv_time = findViewById(R.id.tv_time);
		rl_time = findViewById(R.id.rl_time);
		tv_name = findViewById(R.id.tv_name);
		rl_name = findViewById(R.id.rl_name);
		et_sfnum = findViewById(R.id.et_sfnum);
		et_people = findViewById(R.id.et_people);
		et_labor = findViewById(R.id.et_labor);
		et_ggmoney = findViewById(R.id.et_ggmoney);


		gv_gridview = findViewById(R.id.gv_gridview);


		DecimalUtils.addDecimalLimit(et_sfnum);
		DecimalUtils.addDecimalLimit(et_ggmoney);
		DecimalUtils.addDecimalLimit(et_people);
		CommonUtils.limitToInteger(et_labor);

		// The cursor stays hidden until et_sfnum is clicked; see its case in onClick.
		et_sfnum.setCursorVisible(false);


		tv_centertitle.setText("作业信息");
		// The returned string becomes userInfoId, sent as "userInfo.id" both when loading members
		// and when saving.
		userInfoId = StringHelper.setLabelAndGetExtra(tv_right, "保存", this, "userId");
		int_id = getIntent().getStringExtra("itemId");
        userids = getIntent().getStringExtra("userids");
        if (!TextUtils.isEmpty(userids)){
            // Splits the raw extra before the trailing comma is appended below; e.g. "3,7" gives
            // [3, 7]. Arrays.asList makes the list fixed-size.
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
		rl_time.setOnClickListener(this);
		rl_name.setOnClickListener(this);
		et_sfnum.setOnClickListener(this);
		gv_gridview.setOnItemClickListener(this);
		
		adapter = new FamilyLaborAdapter(this, listdata);
		gv_gridview.setAdapter(adapter);
		// A watcher built with this activity receives each change to tv_time's text.
		tv_time.addTextChangedListener(new WorkDateValidator(this));
	}
	@Override
	public void initData() {
		/*
		 * 先展示页面中的内容
		 */
		String year = getIntent().getStringExtra("time");
		// Each call's returned string is the text argument of the next call, running tv_time,
		// tv_name, et_sfnum, et_people and et_labor. Reordering these lines shifts values between
		// fields.
		String year1 = StringHelper.setLabelAndGetExtra(tv_time,year,this,"name");
		String name = StringHelper.setLabelAndGetExtra(tv_name,year1,this,"num");
		String sfnum = StringHelper.setTextAndGetExtra(et_sfnum,name,this,"family");
		String people = StringHelper.setTextAndGetExtra(et_people,sfnum,this,"employ");
		String labor = StringHelper.setTextAndGetExtra(et_labor,people,this,"money");

		// The last returned string goes straight into et_ggmoney, ending the chain.
		et_ggmoney.setText(labor);
		//设置GRIDVIEW 显示的列数
		gv_gridview.setNumColumns(3);
		
		/*
		 * 根据用户id获取家庭成员列表
		 */
		Map<String,String>	parMap = new HashMap();
		// Requests the family-member list for userInfoId; the reply goes to a WorkLaborCallback
		// holding this activity.
		StringHelper.putAndWrap(parMap, "userInfo.id", userInfoId).postToIp("/tea_bigdata/a/fieldWork/getPolist", parMap, FamilyLaborBean.class, new WorkLaborCallback(this));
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
			// Values are read trimmed at click time: the two labels through the view-text reader
			// and the inputs through the edit-text reader.
			String year = StringHelper.getTrimmedViewText(tv_time);
			String name = StringHelper.getTrimmedViewText(tv_name);
			String sfnum = StringHelper.getTrimmedEditText(et_sfnum);
			String people = StringHelper.getTrimmedEditText(et_people);
			String labor = StringHelper.getTrimmedEditText(et_labor);
			String ggmoney = StringHelper.getTrimmedEditText(et_ggmoney);

			// 去掉末尾的逗号，保留原串以便再次保存或继续选择
			String populationIds = userids;
			if (!TextUtils.isEmpty(populationIds)){
                populationIds = StringHelper.substringRange(populationIds,-1,0);
            }
			// "type" is fixed to "fertilizer". The picked kind goes as "fertilizer.value" and
			// et_sfnum's text as "fertilizerQuantity".
			Map<String,String>	parMap = new HashMap();
			parMap.put("id", int_id);
			parMap.put("userInfo.id", userInfoId);
			parMap.put("type", "fertilizer");
			parMap.put("populationIds", populationIds);
			parMap.put("workTime", year);
			parMap.put("fertilizer.value", name);
			parMap.put("fertilizerQuantity", sfnum);
			parMap.put("familyLabor", people);
			parMap.put("employNum", labor);
			// The last field, employMoney, goes in through putAndNotify together with the waiting
			// message. The save reply goes to a WorkMessageSaveCallback.
			StringHelper.putAndNotify(parMap, "employMoney", ggmoney, this, "数据保存中，请稍候……").postToIp("/tea_bigdata/a/fieldWork/save", parMap, SaveBean.class, new WorkMessageSaveCallback(this));
			break;
		case R.id.rl_time:
			CommonUtils.showDatePicker(this,tv_time);
			break;
		case R.id.et_sfnum:
			et_sfnum.setCursorVisible(true);
			break;
		case R.id.rl_name:
			// Shows the five source options under the "肥料类型" title; the choice is handled by a
			// WorkPickListener that holds this activity.
			new PickerLauncher().show(this, "肥料类型", source, new WorkPickListener(this));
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
			// Adding 5 gives "3,7,5,".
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
	public static void showData(AddWorkMessageActivity activity){
        // Needs listid from initView and the adapter from initListener, and only makes a
        // difference once listdata holds members. It only sets ticks and leaves userids unchanged.
        List<String> listid = activity.listid;
        if (listid == null || listid.size() == 0){
            return;
        }
        //遍历用户列表  如果用户列表 ID中包含 历史数据中的 ID，则标记为选中
        for (int i=0; i< activity.listdata.size(); i++ ){
            for (int j=0; j< activity.listid.size(); j ++){
                try {
                    // Compares with String.equals. An item with a null id throws here; the
                    // exception is printed and the loops continue.
                    if (activity.listdata.get(i).id.equals(activity.listid.get(j))) {
                        activity.listdata.get(i).isChecked = true;
                        // Notifies once per match, so three matches give three redraw requests.
                        activity.adapter.notifyDataSetChanged();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        }
    }

}
