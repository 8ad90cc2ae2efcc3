/*
 * Debounces typing in the demand search box. Each edit stores the trimmed text in activity.search
 * at once and pushes message 4000 on uiHandler back to one second after the latest edit.
 */
package app.tab.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.melvoto.caijixitong.activity.supplyanddemandactivity.DemandTabActivity;

/**
 * 需求 Tab 搜索框的文字监听。
 * afterTextChanged —— 去抖 1 秒后发送刷新消息（4000），并更新搜索关键字；
 * beforeTextChanged / onTextChanged —— 空实现。
 */
public class DemandSearchWatcher implements TextWatcher {

    public final DemandTabActivity activity;

    public DemandSearchWatcher(DemandTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 移除未处理的刷新消息，重新延迟 1 秒发送
        if (activity.uiHandler.hasMessages(4000)) {
            activity.uiHandler.removeMessages(4000);
        }
        // Example: edits at 0, 400 and 900 ms leave a single message, delivered at 1900 ms.
        activity.uiHandler.sendEmptyMessageDelayed(4000, 1000L);
        // The text is read from et_search rather than from s, and trimming turns "  tea " into
        // "tea".
        activity.search = activity.et_search.getText().toString().trim();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
