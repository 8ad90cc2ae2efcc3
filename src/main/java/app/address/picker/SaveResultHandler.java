/*
 * Reports the outcome of a save: a successful SaveBean sets a page flag on the application object
 * reached through the host's activity and shows a success toast.
 */
package app.address.picker;

import common.util.CommonUtils;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.SaveBean;

public class SaveResultHandler extends ResultCallback {
    public final CooperateFragment host;
    public SaveResultHandler(CooperateFragment host){this.host=host;}

    @Override
    public void onSuccess(Object result)
    {
        SaveBean obj = (SaveBean)result;
        if (obj.status)
        {
            ((MyApplication) host.activity.getApplicationContext()).setPageFlag("成功");
            CommonUtils.showToast("数据保存成功!");
        }
        else
        {
            // A failed save shows the bean's own message text as the toast.
            CommonUtils.showToast(obj.message);
        }
    }
}
