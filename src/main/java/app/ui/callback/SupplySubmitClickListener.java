/*
 * Validates and sends a new tea sub-item entered in a bottom sheet on the supply form. The tea
 * type is the activity's child type set by SupplySpinnerListener, the name comes from the sheet's
 * text field, and the picture path is the activity's child image path. The first empty value stops
 * the submission with its own toast. Otherwise all three are posted with a pending-review status,
 * and the reply goes to SupplySubmitCallback, which dismisses the sheet on success.
 */
package app.ui.callback;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.net.RequestHelper;
import app.text.StringHelper;
import common.util.CommonUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melvoto.caijixitong.activity.personactivity.AddSupplyActivity;
import com.melvoto.caijixitong.bean.SaveBean;

import java.util.Map;

public class SupplySubmitClickListener implements View.OnClickListener {

    public final AddSupplyActivity activity;
    public final EditText text;
    public final BottomSheetDialog dialog;

    public SupplySubmitClickListener(AddSupplyActivity activity, EditText text, BottomSheetDialog dialog) {
        this.activity = activity;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String inputJobType = AddSupplyActivity.getChildType(activity);
        String inputJobName = StringHelper.getTrimmedEditText(text);
        String inputJobCode = AddSupplyActivity.getChildImagePath(activity);
        //判断是否为空
        if (TextUtils.isEmpty(inputJobType)) {
            CommonUtils.showToast("请选择茶叶类型!");
            return;
        }
        if (TextUtils.isEmpty(inputJobName)) {
            CommonUtils.showToast("请输入茶叶子项类型!");
            return;
        }
        if (TextUtils.isEmpty(inputJobCode)) {
            CommonUtils.showToast("请上传图片!");
            return;
        }
        // The request body holds four keys: teaType, teaTypeDetail, teaPicturePath and
        // approvedStatus. The last one is fixed to the pending-review value, so every entry starts
        // unapproved.
        Map<String, String> params = StringHelper.newHashMapWithTwoEntries("teaType", inputJobType, "teaTypeDetail", inputJobName);
        params.put("teaPicturePath", inputJobCode);
        params.put("approvedStatus", "待审核");
        CommonUtils.showLoading(activity, "数据保存中，请稍候……");
        new RequestHelper<>().postToIp("/tea_bigdata/a/teaDetail/save", params, SaveBean.class, new SupplySubmitCallback(this));
    }
}
