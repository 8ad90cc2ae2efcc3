/*
 * Runs a governance search. It takes the trimmed text of the search box as the keyword and reloads
 * the list from the first page.
 */
package app.govern.callback;

import app.base2.ActionCallback2;
import com.melvoto.caijixitong.activity.governactivity.GovernListActivity;

public class GovernSearchAction extends ActionCallback2 {
    public final GovernListActivity activity;

    public GovernSearchAction(GovernListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // Trimming turns input made only of spaces into an empty keyword.
        activity.searchKeyword = activity.searchEdit.getText().toString().trim();
        GovernListActivity.reloadFirstPage(activity);
    }
}
