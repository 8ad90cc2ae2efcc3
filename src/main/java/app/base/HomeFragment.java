/*
 * Home page fragment that lists a few news items and the dictionary-type entries, and opens the
 * detail, more-news, more-questionnaire and questionnaire screens. createContentView binds the
 * views, initListener attaches click handlers and builds the two adapters over newsItems and
 * dictItems, and initData posts the news and dictionary requests whose callbacks refill those
 * lists. onResume sends a questionnaire check on every return to the page. url and questionOpen
 * decide what the questionnaire and more buttons do, and the static getters and setters are how
 * the callback classes in this package read and change the fragment's state.
 */
package app.base;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import common.util.CommonUtils;

import app.adapter.IndexAdapter;
import app.adapter.NewsListAdapter;
import app.net.RequestHelper;
import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.activity.firstactivity.DetailsActivity;
import com.melvoto.caijixitong.activity.firstactivity.MoreNewsActivity;
import com.melvoto.caijixitong.activity.firstactivity.MoreWjActivity;
import com.melvoto.caijixitong.activity.otheractivity.TeaIndexActivity;
import com.melvoto.caijixitong.bean.CheckBean;
import com.melvoto.caijixitong.bean.IndexBean;
import com.melvoto.caijixitong.bean.NewsListBean;
import com.melvoto.caijixitong.bean.UserTypeBean;
import com.melvoto.caijixitong.view.MyListView;
import com.melvoto.caijixitong.view.RollTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Built in initListener over newsItems; null before that method runs.
     */
    public NewsListAdapter newsAdapter;
    public IndexAdapter dictAdapter;
    /**
     * Created in the constructor so the list exists before initListener hands it to the adapter.
     */
    public List<NewsListBean.ListBean> newsItems;
    /**
     * Refilled in place by DictLoadCallback, which calls clear, then addAll, then
     * notifyDataSetChanged on dictAdapter.
     */
    public List<IndexBean.DataBean> dictItems;
    public RollTextView questionView;
    public LinearLayout moreWjLayout;
    public MyListView newsList;
    public LinearLayout moreNewsLayout;
    public MyListView dictList;
    /**
     * Questionnaire address: sent as the nairUrl extra to both more screens and extended with the
     * user id by QuestionUrlCallback; null until setUrl runs.
     */
    public String url;
    /**
     * False makes a questionnaire tap show the not-yet-published toast instead of requesting the
     * user id.
     */
    public boolean questionOpen;

    public HomeFragment() {
        this.newsItems = new ArrayList<>();
        this.dictItems = new ArrayList<>();
        this.questionOpen = false;
    }

    /**
     * Static accessors used by the callback classes; the raw List return type means callers cast
     * the elements themselves.
     */
    public static List getNewsItems(HomeFragment homeFragment) {
        return homeFragment.newsItems;
    }

    public static NewsListAdapter getNewsAdapter(HomeFragment homeFragment) {
        return homeFragment.newsAdapter;
    }

    public static RollTextView getQuestionView(HomeFragment homeFragment) {
        return homeFragment.questionView;
    }

    public static String getUrl(HomeFragment homeFragment) {
        return homeFragment.url;
    }

    public static List getDictItems(HomeFragment homeFragment) {
        return homeFragment.dictItems;
    }

    public static IndexAdapter getDictAdapter(HomeFragment homeFragment) {
        return homeFragment.dictAdapter;
    }

    @Override
    public void onClick(View owner) {
        switch (owner.getId()) {
            case R.id.ll_morenews:
                Intent intent1 = new Intent(this.context, MoreNewsActivity.class);
                intent1.putExtra("nairUrl", this.url);
                startActivity(intent1);
                return;
            case R.id.ll_morewj:
                Intent intent2 = new Intent(this.context, MoreWjActivity.class);
                intent2.putExtra("nairUrl", this.url);
                startActivity(intent2);
                return;
            case R.id.tv_question:
                if (this.questionOpen) {
                    Map<String, String> params = new HashMap<>();
                    // The user id is fetched first; QuestionUrlCallback then appends it to url and
                    // opens the resulting address.
                    new RequestHelper<UserTypeBean>().postToIp("/tea_bigdata/a/app/getCurrentUserId", params, UserTypeBean.class, new QuestionUrlCallback(this));
                    return;
                }
                CommonUtils.showToast("暂未发布问卷!");
                return;
            default:
                return;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        boolean isNewsList;
        boolean isDictList = true;
        // The source list is found by identity against the two view fields; a click from any other
        // AdapterView falls through both branches and does nothing.
        if (adapterView == this.newsList) {
            isNewsList = true;
        } else {
            isNewsList = false;
        }
        if (adapterView != this.dictList) {
            isDictList = false;
        }
        if (isNewsList) {
            Intent intent = new Intent(getContext(), DetailsActivity.class);
            // position indexes newsItems directly, so the list must match what newsAdapter shows.
            intent.putExtra("title", this.newsItems.get(position).title);
            intent.putExtra("createDate", this.newsItems.get(position).createDate);
            intent.putExtra("content", this.newsItems.get(position).content);
            intent.putExtra("photo", this.newsItems.get(position).picturePath);
            intent.putExtra("name", this.newsItems.get(position).createBy.name);
            intent.putExtra("introduce", this.newsItems.get(position).nameDesignation);
            intent.putExtra("fileName", this.newsItems.get(position).fileName);
            intent.putExtra("fileSize", this.newsItems.get(position).fileSize);
            intent.putExtra("fileUrl", this.newsItems.get(position).url);
            startActivity(intent);
            // Called after startActivity so the slide animation applies to this transition.
            this.activity.overridePendingTransition(R.anim.next_in, R.anim.next_out);
        } else if (isDictList) {
            Intent intent2 = new Intent(this.context, TeaIndexActivity.class);
            // Only the entry's value is passed on, as the name extra.
            intent2.putExtra("name", this.dictItems.get(position).value);
            startActivity(intent2);
        }
    }

    @Override
    public void onResume() {
        // Runs each time the page resumes, so the questionnaire check is repeated rather than done
        // once.
        super.onResume();
        Map<String, String> params = new HashMap<>();
        new RequestHelper<CheckBean>().getFromIp("/v1/paperInfo/getNewParperCode", params, CheckBean.class, new CheckCallback(this));
    }

    /**
     * Returns the stored value so a callback can assign it and use it in one expression.
     */
    public static String setUrl(HomeFragment homeFragment, String url) {
        homeFragment.url = url;
        return url;
    }

    @Override
    public void initListener() {
        // Needs the view fields bound by createContentView; running this before them would
        // dereference null views.
        this.moreNewsLayout.setOnClickListener(this);
        this.moreWjLayout.setOnClickListener(this);
        this.questionView.setOnClickListener(this);
        this.newsList.setOnItemClickListener(this);
        this.dictList.setOnItemClickListener(this);
        this.newsList.setFocusable(false);
        this.dictList.setFocusable(false);
        // The adapters wrap the same list objects that the request callbacks later fill.
        this.newsAdapter = new NewsListAdapter(this.context, this.newsItems);
        this.newsList.setAdapter(this.newsAdapter);
        this.dictAdapter = new IndexAdapter(this.context, this.dictItems);
        this.dictList.setAdapter(this.dictAdapter);
    }

    @Override
    public View createContentView() {
        View view = CommonUtils.inflate(R.layout.fragment_home);
        this.newsList = view.findViewById(R.id.lv_listview);
        this.moreNewsLayout = view.findViewById(R.id.ll_morenews);
        this.questionView = view.findViewById(R.id.tv_question);
        RelativeLayout questionContainer = view.findViewById(R.id.rl_wj);
        this.moreWjLayout = view.findViewById(R.id.ll_morewj);
        this.dictList = view.findViewById(R.id.lv_list);
        return view;
    }

    public static boolean setQuestionOpen(HomeFragment homeFragment, boolean questionOpen) {
        homeFragment.questionOpen = questionOpen;
        return questionOpen;
    }

    @Override
    public void initData() {
        // Asks for the first page of the news feed, four items long.
        Map<String, String> newsParams = StringHelper.newHashMapWithTwoEntries("pageNo", "1", "pageSize", "4");
        new RequestHelper<NewsListBean>().postToIp("/tea_bigdata/f/app/newsVogData", newsParams, NewsListBean.class, new NewsListCallback(this));
        Map<String, String> dictParams = new HashMap<>();
        // putAndWrap stores type=pindex_type in dictParams and returns an object whose postToIp
        // sends the request; DictLoadCallback handles the IndexBean reply.
        StringHelper.putAndWrap(dictParams, "type", "pindex_type").postToIp("/tea_bigdata/f/app/dictType", dictParams, IndexBean.class, new DictLoadCallback(this));
    }
}
