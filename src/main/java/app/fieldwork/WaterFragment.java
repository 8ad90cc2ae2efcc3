/*
 * Lists field-work records of type "water" for the userId taken from the host activity's intent,
 * ten per page, and lets a row be edited in AddWaterActivity or deleted. List requests post to
 * fieldWork/listData. First pages go to WaterListRefreshCallback, and further pages, sent with the
 * pageNo field, go to WaterListLoadMoreCallback. A row click copies that row, oil quantity and
 * money included, into the item fields before a menu opens. The menu, the editor and the delete
 * request all read those fields, which keep the last clicked row until the add button blanks them.
 * Static accessors expose paging, items, adapter, refresh layout and the year filter to code
 * outside the instance.
 */
package app.fieldwork;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.activity.teagroweractivity.AddWaterActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.DeleteBean;
import com.melvoto.caijixitong.bean.WaterBean;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;
import com.melvoto.caijixitong.utils.ListViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.WaterAdapter;
import app.base.BaseFragment;
import app.net.PickerLauncher;
import app.net.RequestHelper;
import app.pullheader.QqHeaderView;
import app.text.StringHelper;
import common.util.CommonUtils;

public class WaterFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener{
    public EditText searchEdit;
    public ImageView deleteIcon;
    public Button addButton;
    public ListViewUtils listView;
    public RefreshLayout refreshLayout;
    public WaterAdapter adapter;
    /**
     * userIds through oilMoney, together with itemId, hold the last clicked row as text for
     * openActivity. deleteItem sends only itemId.
     */
    public String userIds;
    public String workTime;
    public String workQuantity;
    public String familyLabor;
    public String employNum;
    public String employMoney;
    public String oilQuantity;
    public String oilMoney;
    /**
     * Handed to WaterAdapter as is, so changes made here show after notifyDataSetChanged. getItems
     * returns this same list.
     */
    public List<WaterBean.ListBean>items= new ArrayList<>();
    public String userId;
    /**
     * Sent as the "year" filter on every list request. It stays empty until setYear changes it.
     */
    public String year="";
    /**
     * These are the labels of the row menu opened by onItemClick, and WaterListChoiceCallback
     * receives the choice.
     */
    public String[] menuItems = {"修改","删除"};
    public String itemId;
    /**
     * pageNo is what loadNextPage sends and starts at 0. totalCount holds a page count.
     * pageCounter is the next page index to hand out.
     */
    public int pageNo,totalCount,pageCounter=2;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.et_search:
                CommonUtils.showKeyboard(context,searchEdit);
                break;
            case R.id.iv_delete:
                searchEdit.setText("");
                break;
            case R.id.btn_add:
                // Blanks every row field, the oil fields included, so the editor receives empty
                // strings instead of the last clicked row.
                itemId="";
                userIds="";
                workTime="";
                workQuantity="";
                familyLabor="";
                employNum="";
                employMoney="";
                oilQuantity = "";
                oilMoney = "";
                openActivity(AddWaterActivity.class);
                break;
        }
    }
    /**
     * Sends the same extras as FrostFragment's editor plus "oilnum" and "oilmoney", then plays the
     * next_in/next_out transition.
     */
    public final void openActivity(Class<? extends Activity> cls){
        Intent intent = new Intent(context,cls);
        intent.putExtra("userId",userId);
        intent.putExtra("itemId",itemId);
        intent.putExtra("userids",userIds);
        intent.putExtra("time",workTime);
        intent.putExtra("num",workQuantity);
        intent.putExtra("people",familyLabor);
        intent.putExtra("employ",employNum);
        intent.putExtra("money",employMoney);
        intent.putExtra("oilnum",oilQuantity);
        intent.putExtra("oilmoney",oilMoney);
        startActivity(intent);
        activity.overridePendingTransition(R.anim.next_in, R.anim.next_out);
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Fills the row fields before the menu opens because its actions read them. familyLabor
        // goes through the double formatter here, while employNum uses the int one.
        itemId=items.get(position).id;
        userIds=items.get(position).populationIds;
        workTime=items.get(position).workTime;
        workQuantity=StringHelper.appendDoubleAndSuffix(new StringBuilder(),items.get(position).workQuantity,"");
        familyLabor=StringHelper.appendDoubleAndSuffix(new StringBuilder(),items.get(position).familyLabor,"");
        employNum=StringHelper.appendIntAndSuffix(new StringBuilder(),items.get(position).employNum,"");
        employMoney=StringHelper.appendDoubleAndSuffix(new StringBuilder(),items.get(position).employMoney,"");
        oilQuantity=StringHelper.appendDoubleAndSuffix(new StringBuilder(),items.get(position).oilQuantity,"");
        oilMoney=StringHelper.appendDoubleAndSuffix(new StringBuilder(),items.get(position).oilMoney,"");
        PickerLauncher menuDialog=new PickerLauncher();
        menuDialog.show(context,"",menuItems,new WaterListChoiceCallback(this));
    }
    public final void loadNextPage(){
        // Uses the pageNo field, which setPageNo sets, not pageCounter, together with a fixed page
        // size of 10.
        Map<String,String> map=new HashMap<>();
        StringHelper.appendIntToMap(new StringBuilder(),pageNo,"",map,"pageNo");
        map.put("pageSize","10");
        map.put("userInfo.id",userId);
        StringHelper.putTwo(map,"year",year,"type","water").postToIp("/tea_bigdata/a/fieldWork/listData",map,
                WaterBean.class,new WaterListLoadMoreCallback(this));
    }
    public final void loadFirstPage(){
        // Page 1 is requested below, so the next nextPageIndex call returns 2 and leaves the
        // counter at 3.
        pageCounter=2;//初始值
        Map<String, String> morningData = StringHelper.newHashMapWithTwoEntries("pageNo", "1", "pageSize", "10");
        morningData.put("userInfo.id",userId);
        StringHelper.putTwo(morningData,"year",year,"type","water").postToIp("/tea_bigdata/a/fieldWork/listData",morningData,
                WaterBean.class,new WaterListRefreshCallback(this));
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads on return only while the app page flag equals "成功". The load callback nulls
        // the flag after a non-empty result, so this fires once per flag.
        String ifO=((MyApplication) context.getApplicationContext()).getPageFlag();
        if("成功".equals(ifO)){
            loadFirstPage();
        }
    }
    public final void deleteItem(){
        // Deletes by the itemId of the last clicked row and shows a loading message while the
        // request runs.
        Map<String,String>map=new HashMap<>();
        map.put("id",itemId);
        CommonUtils.showLoading(context,"数据加载中，请稍候……");
        new RequestHelper<DeleteBean>().postToIp("/tea_bigdata/a/fieldWork/delete",map, DeleteBean.class,new WaterListDeleteResultCallback(this));
    }
    @Override
    public View createContentView() {
        View view = CommonUtils.inflate(R.layout.fragment_teabuy);
        searchEdit = view.findViewById(R.id.et_search);
        deleteIcon = view.findViewById(R.id.iv_delete);
        addButton = view.findViewById(R.id.btn_add);
        listView = view.findViewById(R.id.lv_listview);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new QqHeaderView(context));
        // userId comes from the host activity's intent. Every list request and the editor extras
        // carry it.
        userId=getActivity().getIntent().getStringExtra("userId");
        addButton.setText("添加");
        return view;
    }

    @Override
    public void initListener() {
        searchEdit.setOnClickListener(this);
        deleteIcon.setOnClickListener(this);
        addButton.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        // The adapter wraps items itself, so callbacks mutate the list and only notify the
        // adapter.
        adapter = new WaterAdapter(context, items);
        listView.setAdapter(adapter);
        refreshLayout.setRefreshListener(new WaterListRefreshListener(this));
        listView.setOnLoadMoreListener(new WaterListLoadMoreListener(this));
        searchEdit.addTextChangedListener(new WaterListSearchCallback(this));

    }

    @Override
    public void initData() {
        // Makes the same first-page request as loadFirstPage but leaves pageCounter unchanged.
        Map<String,String>fistCus= StringHelper.newHashMapWithTwoEntries("pageNo","1","pageSize","10");
        fistCus.put("userInfo.id",userId);
        StringHelper.putTwo(fistCus,"year",year,"type","water").postToIp("/tea_bigdata/a/fieldWork/listData",fistCus,
                WaterBean.class,new WaterListRefreshCallback(this));
    }

    public static void setPageNo(WaterFragment f, int value) { f.pageNo = value; }
    public static int getPageNo(WaterFragment f) { return f.pageNo; }
    /**
     * Post-increment: returns the current counter and advances it, for example 2 and then 3 after
     * loadFirstPage.
     */
    public static int nextPageIndex(WaterFragment f) { return f.pageCounter++; }
    /**
     * Lets outside code store the page count that getTotalCount later returns.
     */
    public static void setTotalCount(WaterFragment f, int value) { f.totalCount = value; }
    public static int getTotalCount(WaterFragment f) { return f.totalCount; }
    public static List<WaterBean.ListBean> getItems(WaterFragment f) { return f.items; }
    public static WaterAdapter getAdapter(WaterFragment f) { return f.adapter; }
    public static RefreshLayout getRefreshLayout(WaterFragment f) { return f.refreshLayout; }
    public static void setYear(WaterFragment f, String value) { f.year = value; }
    public static EditText getSearchEdit(WaterFragment f) { return f.searchEdit; }
    public static void loadFirstPageStatic(WaterFragment f) { f.loadFirstPage(); }
}
