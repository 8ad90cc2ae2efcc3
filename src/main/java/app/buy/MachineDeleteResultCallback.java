/*
 * Handles the server's reply to a machine purchase delete. A true DeleteBean status reloads the
 * machine list's first page; false leaves the rows as they are.
 */
package app.buy;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.bean.DeleteBean;

/**
 * 删除响应回调
 */
public class MachineDeleteResultCallback extends ResultCallback {

    public final MachineListFragment fragment;

    public MachineDeleteResultCallback(MachineListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        boolean success = ((DeleteBean) result).status;
        if (success) {
            MachineListFragment.reload(fragment);
        }
    }
}
