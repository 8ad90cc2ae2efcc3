/*
 * Checks the date typed into the host's year view and, if it parses to a value later than the
 * current date in yyyy-MM-dd form, clears the field and shows a toast.
 */
package app.address.picker;

import android.text.TextUtils;

import common.util.CommonUtils;

import app.base2.ActionCallback2;
import app.text.StringHelper;

public class EstablishDateValidator extends ActionCallback2 {
    public final CooperateFragment host;
    public EstablishDateValidator(CooperateFragment host){this.host=host;}

    @Override
    public void onAction()
    {
        String date = CooperateFragment.getYearView(host).getText().toString().trim();
        // An empty or all-space entry skips parsing entirely and is left as is.
        if(!TextUtils.isEmpty(date))
        {
            if(CommonUtils.parseDate(CooperateFragment.getYearView(host).getText().toString().trim())>StringHelper.currentDateMillis("yyyy-MM-dd"))
            {
                CooperateFragment.getYearView(host).setText("");
                CommonUtils.showToast("成立日期不能大于当前日期!");
            }
        }
    }
}
