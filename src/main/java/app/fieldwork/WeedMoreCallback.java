package app.fieldwork;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.bean.WeedBean;

public class WeedMoreCallback extends ResultCallback {
    public final WeedFragment fragment;

    public WeedMoreCallback(WeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        WeedBean bean = (WeedBean) result;
        // Appends without clearing. ALLPAGE keeps the value the first page set.
        WeedFragment.getList(fragment).addAll(bean.list);
        WeedFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
