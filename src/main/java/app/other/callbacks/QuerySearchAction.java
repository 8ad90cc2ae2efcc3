/*
 * Runs a search on QueryActivity by storing the trimmed text of the search field as the keyword,
 * then calling loadData.
 */
package app.other.callbacks;

import app.base2.ActionCallback2;

import com.melvoto.caijixitong.activity.otheractivity.QueryActivity;

public class QuerySearchAction extends ActionCallback2 {
    public final QueryActivity activity;
    
    @java.lang.Override()
    public void onAction() {
        // Set first, so the load that follows uses the new keyword.
        QueryActivity.setKeyword(activity, QueryActivity.getSearchEdit(activity).getText().toString().trim());
        QueryActivity.loadData(activity);
    }
    
    public QuerySearchAction(QueryActivity activity) {
        super();
        this.activity = activity;
    }
}
