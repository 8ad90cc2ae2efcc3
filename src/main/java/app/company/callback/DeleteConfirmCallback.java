/*
 * Runs the company delete once the confirm dialog completes. It reaches the list activity through
 * the CompanyItemClickListener that created it.
 */
package app.company.callback;

import app.base2.VoidCallback;

import com.melvoto.caijixitong.activity.companyactivity.CompanyListActivity;

public class DeleteConfirmCallback extends VoidCallback {
    public final CompanyItemClickListener owner;

    public DeleteConfirmCallback(CompanyItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDone() {
        owner.activity.deleteCompany();
    }
}
