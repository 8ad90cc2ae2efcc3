package app.ui.callback;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import common.util.CommonUtils;
import app.text.StringHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melvoto.caijixitong.activity.personactivity.AddRecommendActivity;
import com.melvoto.caijixitong.bean.SaveBean;

import app.net.RequestHelper;

import java.util.Map;

/**
 * 推荐领域
 * 茶叶子项提交监听
 * 校验后保存，待审核
 */
public class TeaSubmitListener implements View.OnClickListener {

    public final AddRecommendActivity activity;
    public final EditText input;
    public final BottomSheetDialog dialog;

    public TeaSubmitListener(AddRecommendActivity activity, EditText input, BottomSheetDialog dialog) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String teaType = AddRecommendActivity.getChildContent(activity);
        String teaTypeDetail = StringHelper.getTrimmedEditText(input);
        String picturePath = AddRecommendActivity.getChildTypeCode(activity);
        // Checks run in the order type, detail, picture. The first empty one stops the submit, so
        // only one message reaches CommonUtils.showToast per click.
        if (TextUtils.isEmpty(teaType)) {
            CommonUtils.showToast("请选择茶叶类型!");
            return;
        }
        if (TextUtils.isEmpty(teaTypeDetail)) {
            CommonUtils.showToast("请输入茶叶子项类型!");
            return;
        }
        if (TextUtils.isEmpty(picturePath)) {
            CommonUtils.showToast("请上传图片!");
            return;
        }
        Map params = StringHelper.newHashMapWithTwoEntries("teaType", teaType, "teaTypeDetail", teaTypeDetail);
        params.put("teaPicturePath", picturePath);
        // Every new entry is sent with approvedStatus "待审核".
        params.put("approvedStatus", "待审核");
        // CommonUtils.showLoading is called with the activity before the request is sent. The result arrives in
        // TeaApprovalSaveCallback, which holds this listener.
        CommonUtils.showLoading(activity, "数据保存中，请稍候……");
        new RequestHelper<>().postToIp("/tea_bigdata/a/teaDetail/save", params, SaveBean.class, new TeaApprovalSaveCallback(this));
    }

}
