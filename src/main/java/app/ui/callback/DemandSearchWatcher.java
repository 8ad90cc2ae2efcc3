/*
 * Debounces search input: each text change restarts a one second delayed message 4000 on the
 * activity handler and stores the trimmed search text as the keyword.
 */
package app.ui.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.melvoto.caijixitong.activity.personactivity.MyDemandActivity;

/**
 * 求购领域
 * 【搜索】文本监测
 * 	a延迟加载
 * 	b设置关键词
 */
public class DemandSearchWatcher implements TextWatcher {

    public final MyDemandActivity activity;

    public DemandSearchWatcher(MyDemandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Removing any pending 4000 first means a burst of typing sends only one message, one
        // second after the last change.
        if (activity.handler.hasMessages(4000)) {
            activity.handler.removeMessages(4000);
        }
        activity.handler.sendEmptyMessageDelayed(4000, 1000L);
        activity.keyword = activity.etSearch.getText().toString().trim();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}
