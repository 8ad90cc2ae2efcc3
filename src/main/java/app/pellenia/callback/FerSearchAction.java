/*
 * Runs a keyword search on the fertilizer list: the search box text, trimmed of surrounding
 * spaces, becomes the keyword before the list is reloaded with it.
 */
package app.pellenia.callback;

import app.base2.ActionCallback2;
import com.melvoto.caijixitong.activity.teagroweractivity.FerListActivity;

public class FerSearchAction extends ActionCallback2 {
    public final FerListActivity activity;

    public FerSearchAction(FerListActivity ferListActivity) {
        this.activity = ferListActivity;
    }

    @Override
    public void onAction() {
        FerListActivity.setKeyword(this.activity, FerListActivity.getSearchInput(this.activity).getText().toString().trim());
        FerListActivity.reloadList(this.activity);
    }
}
