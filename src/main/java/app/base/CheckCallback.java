/*
 * Applies a questionnaire check result to HomeFragment: a true flag shows the returned message,
 * stores its URL and marks the question open; otherwise it marks it closed and shows a fixed
 * not-published notice.
 */
package app.base;

import com.melvoto.caijixitong.bean.CheckBean;

import app.base2.ResultCallback;

public class CheckCallback extends ResultCallback {
    public final HomeFragment fragment;

    public CheckCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        CheckBean tempint = (CheckBean) data;
        if (tempint.flag) {
            HomeFragment.getQuestionView(fragment).setText(tempint.msg);
            HomeFragment.setUrl(fragment, tempint.url);
            HomeFragment.setQuestionOpen(fragment, tempint.flag);
        } else {
            HomeFragment.setQuestionOpen(fragment, false);
            HomeFragment.getQuestionView(fragment).setText("暂未发布问卷!");
        }
    }
}
