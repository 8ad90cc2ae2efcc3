/*
 * Runs a search on ManaDataActivity by reading the year field, trimming it, storing it in
 * activity.year, and calling loadData.
 */
package app.market.callbacks;

import app.base2.ActionCallback2;

import com.melvoto.caijixitong.activity.marketactivity.ManaDataActivity;

public class SearchClickAction extends ActionCallback2 {
    public final ManaDataActivity activity;
    
    @java.lang.Override()
    public void onAction() {
        // Set before loadData, so any read of year during that call sees the new text.
        activity.year = activity.yearTv.getText().toString().trim();
        ManaDataActivity.loadData(activity);
    }
    
    public SearchClickAction(ManaDataActivity activity) {
        super();
        this.activity = activity;
    }
}
