/*
 * Routes a menu action on a company list item by its label text. The edit label looks up the
 * district name for the activity's districtId, and the business data label opens
 * ManaCompanyActivity. The delete label first asks for confirmation. Labels must match exactly,
 * any other label is ignored, and the position is never read.
 */
package app.company.callback;

import app.base2.ItemActionCallback;
import app.net.DialogHelper;

import com.melvoto.caijixitong.activity.companyactivity.CompanyListActivity;
import com.melvoto.caijixitong.activity.companyactivity.ManaCompanyActivity;

public class CompanyItemClickListener extends ItemActionCallback {
    public final CompanyListActivity activity;

    public CompanyItemClickListener(CompanyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, String action) {
        if (action.equals("修改信息")) {
            activity.loadDistrictName(activity.districtId);
        } else if (action.equals("经营数据")) {
            CompanyListActivity.invokeOpenActivity(activity, ManaCompanyActivity.class);
        } else if (action.equals("删除")) {
            DialogHelper helper = new DialogHelper();
            // Deletion happens only through DeleteConfirmCallback, which this listener owns.
            helper.showDialog(activity, "删除", "确定要删除此项信息吗？", new DeleteConfirmCallback(this));
        }
    }
}
