package app.buy;

import com.melvoto.caijixitong.bean.FertiBuyBean;

import app.base2.ResultCallback;

public class LoadMoreCallback extends ResultCallback {
    private final FertiBuyFragment2 fragment;

    public LoadMoreCallback(FertiBuyFragment2 fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onSuccess(Object result) {
        FertiBuyBean bean = (FertiBuyBean) result;
        // Appends this page after the rows already shown, without clearing them.
        FertiBuyFragment2.getItems(fragment).addAll(bean.list);
        FertiBuyFragment2.getAdapter(fragment).notifyDataSetChanged();
    }

}
