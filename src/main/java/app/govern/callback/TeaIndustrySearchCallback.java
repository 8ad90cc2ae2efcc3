/*
 * Runs a search on TeaIndustryActivity when its action fires.
 */
package app.govern.callback;

import com.melvoto.caijixitong.activity.governactivity.TeaIndustryActivity;

import app.base2.ActionCallback2;

public class TeaIndustrySearchCallback extends ActionCallback2 {
    public final TeaIndustryActivity activity;

    public TeaIndustrySearchCallback(TeaIndustryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // The text is trimmed before it becomes the year filter, so surrounding spaces are dropped
        // and a blank box gives an empty filter.
        activity.yearFilter = activity.etSearch.getText().toString().trim();
        TeaIndustryActivity.loadData(this.activity);
    }
}
