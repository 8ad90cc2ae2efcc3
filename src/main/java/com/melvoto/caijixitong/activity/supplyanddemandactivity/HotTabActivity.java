/*
 * Lists approved postings of type "推荐" (recommended), filtered by the tea type and subtype from
 * the launching intent and by the search text. initListener shows a loading dialog and posts for
 * page 1 of size 10 to listGqt, with HotDataCallback handling the reply. loadPage posts the page
 * held in currentPage, with HotAppendCallback handling the reply. Both requests send today's date
 * as lastDate. Tapping a row opens TeaDetailActivity with that entry's fields. A message with what
 * 4000, or the static refresh, resets nextPage to 2 and reloads page 1.
 */
package com.melvoto.caijixitong.activity.supplyanddemandactivity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import common.util.CommonUtils;

import app.ui.callbacks.BaseActivity;
import app.tab.listeners.HotSearchWatcher;
import app.tab.listeners.HotRefreshListener;
import app.tab.listeners.HotLoadMoreListener;
import app.tab.listeners.HotDataCallback;
import app.tab.listeners.HotAppendCallback;
import app.adapter.SellAdapter;
import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.activity.otheractivity.TeaDetailActivity;
import com.melvoto.caijixitong.bean.SellBean;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;
import com.melvoto.caijixitong.utils.ListViewUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotTabActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener, Handler.Callback {

    public ImageView iv_delete;
    public RefreshLayout refreshLayout;
    public Button btn_add;
    public ImageView iv_back;
    public TextView tv_centertitle;
    public ListViewUtils lv_listview;
    public EditText et_search;

    /**
     * Read from the "teaType" and "teaTypeD" intent extras in initData and sent with every list
     * request. It is null when the extra is absent.
     */
    public String teaType;
    public String teaTypeD;
    /**
     * loadPage sends it as pageNo. Nothing in this class writes it, so it must hold the wanted
     * page before loadPage runs.
     */
    public int currentPage;
    public SellAdapter adapter;
    /**
     * The same list object is handed to the adapter and indexed by onItemClick.
     */
    public List<SellBean.ListGqtsBean.ListBean> list=new ArrayList<>();
    /**
     * Sent as ckName. It starts empty, so the first request sends an empty ckName.
     */
    public String search="";
    public int total;
    /**
     * Reset to 2 on every reload of page 1. Nothing in this class reads it.
     */
    public int nextPage=2;

    public HotTabActivity.HotHandler uiHandler = new HotHandler(this);

    /**
     * Holds the activity weakly so a queued message does not keep a finished activity in memory. A
     * message that arrives after the activity is collected is dropped.
     */
    public static class HotHandler extends Handler {
        public WeakReference<HotTabActivity> activity;

        public HotHandler(HotTabActivity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            HotTabActivity mainActivity = activity.get();
            // Forwards to the activity's handleMessage, where only what 4000 has an effect. The
            // boolean it returns is ignored here.
            if (mainActivity != null) mainActivity.handleMessage(msg);
        }
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_sales;
    }

    @Override
    public void initView()
    {


        et_search=findViewById(R.id.et_search);
        iv_delete=findViewById(R.id.iv_delete);
        lv_listview=findViewById(R.id.lv_listview);
        refreshLayout=findViewById(R.id.refreshLayout);
        tv_centertitle=findViewById(R.id.tv_centertitle);
        btn_add=findViewById(R.id.btn_add);
        iv_back=findViewById(R.id.iv_back);
        StringHelper.applyRefreshHeader(this,refreshLayout);
        btn_add.setText("发布");
        tv_centertitle.setText("商户列表");
        // The publish button is hidden but still has a click listener. onClick has no case for it,
        // so a click does nothing.
        btn_add.setVisibility(View.INVISIBLE);
        et_search.setCursorVisible(false);
    }

    @Override
    public void initListener()
    {

        CommonUtils.showLoading(this, "数据加载中，请稍候……");

        // The date is formatted as yyyy-MM-dd from the device clock in its default time zone.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        String date=sdf.format(new Date(System.currentTimeMillis()));
        // pageNo is fixed at "1", so this always reloads from the first page; loadPage is the
        // paged variant.
        Map<String,String> params=StringHelper.newHashMapWithTwoEntries("pageNo","1","pageSize","10");
        params.put("ckName",search);
        params.put("type","推荐");
        params.put("teaType",teaType);
        params.put("teaTypeD",teaTypeD);
       // Only entries whose approvedStatus is "审核通过" (approved) are requested, and HotDataCallback
       // receives the parsed SellBean.
       StringHelper.putTwo(params,"lastDate",date,"approvedStatus","审核通过").postToIp("/tea_bigdata/a/app/listGqt",params,SellBean.class,new HotDataCallback(this));

    }

    @Override
    public void initData()
    {
        et_search.setOnClickListener(this);
        iv_delete.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        btn_add.setOnClickListener(this);
        lv_listview.setOnItemClickListener(this);
        Intent intent=getIntent();
        // initListener and loadPage both send these filters, so they carry the intent values only
        // once this has run.
        teaType= (String) intent.getSerializableExtra("teaType");
        teaTypeD= (String) intent.getSerializableExtra("teaTypeD");

        adapter=new SellAdapter(this,list);
        lv_listview.setAdapter(adapter);

        et_search.addTextChangedListener(new HotSearchWatcher(this));
        // Pull-to-refresh and load-more each get a listener object that holds this activity.
        refreshLayout.setRefreshListener(new HotRefreshListener(this));
        lv_listview.setOnLoadMoreListener(new HotLoadMoreListener(this));
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                et_search.setText("");
                break;
            case R.id.et_search:
                et_search.setCursorVisible(true);
                break;
        }

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // position indexes list directly, so list must stay in the same order as the adapter's
        // rows.
        String address=list.get(position).address;
        String brand=list.get(position).connectPerson;
        String phone=list.get(position).phone;
        String name=list.get(position).teaName;
        String type=list.get(position).teaType;
        String level=list.get(position).teaLevel;
        String num=list.get(position).quantity;
        String path=list.get(position).teaPicturePath;
        Intent intent=new Intent(this, TeaDetailActivity.class);
        intent.putExtra("address",address);
        // Extra keys differ from bean fields: connectPerson goes out as "person", teaName as
        // "brand", quantity as "num" and teaPicturePath as "path".
        intent.putExtra("person",brand);
        intent.putExtra("phone",phone);
        intent.putExtra("brand",name);
        intent.putExtra("teaType",type);
        intent.putExtra("teaLevel",level);
        intent.putExtra("num",num);
        intent.putExtra("path",path);
        startActivity(intent);
    }


    @Override
    public boolean handleMessage(Message msg)
    {
        if(msg.what==4000){
            nextPage=2;
            initListener();
        }
        return false;
    }

    // Resets paging and reloads the first page
    public static void refresh(HotTabActivity activity)
    {
        // Does the same as the what 4000 message, but is called directly rather than through the
        // handler.
        activity.nextPage=2;
        activity.initListener();
    }

    public final void loadPage(){

        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        String date=sdf.format(new Date(System.currentTimeMillis()));
        Map<String ,String> params=new HashMap<>();
        params.put("pageNo",currentPage+"");
        params.put("pageSize","10");
        params.put("ckName",search);
        params.put("type","推荐");
        params.put("teaType",teaType);
        params.put("teaTypeD",teaTypeD);
       // Same filters as initListener, but with no loading dialog and with pageNo taken from
       // currentPage. For example, currentPage 2 gives pageNo "2" with size 10.
       StringHelper.putTwo(params,"lastDate",date,"approvedStatus","审核通过").postToIp("/tea_bigdata/a/app/listGqt",params, SellBean.class,new HotAppendCallback(this));

    }

    /**
     * Static accessors that give outside code the adapter, the shared list and the refresh layout.
     */
    public static SellAdapter getAdapter(HotTabActivity a) { return a.adapter; }
    public static List<SellBean.ListGqtsBean.ListBean> getItems(HotTabActivity a) { return a.list; }
    public static RefreshLayout getRefreshLayout(HotTabActivity a) { return a.refreshLayout; }
}
