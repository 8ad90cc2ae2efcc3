/*
 * Handles the category-dictionary reply that follows a tap on the search box. When status is true,
 * it rebuilds dictList and dictNames from the reply, then shows the names in the condition picker,
 * or shows a toast if there are none. When status is false, nothing is changed or shown.
 */
package app.base;

import common.util.CommonUtils;

import com.melvoto.caijixitong.bean.DataTypeBean;

import java.util.List;

import app.base2.ResultCallback;

/**
 * 字典Type的回调
 */
public class DictTypeCallback extends ResultCallback {
    public final CheckFragment fragment;

    public DictTypeCallback(CheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object t) {
        DataTypeBean m = (DataTypeBean) t;
        if(m.status){
            // Both lists are cleared before they are filled, so repeated taps do not pile up
            // duplicate categories.
            CheckFragment.getDictNames(this.fragment).clear();
            CheckFragment.getDictList(this.fragment).clear();
            CheckFragment.getDictList(this.fragment).addAll(m.data.dictList);
            for(DataTypeBean.DataBean.DictListBean list1:(List<DataTypeBean.DataBean.DictListBean>) CheckFragment.getDictList(this.fragment)){
                CheckFragment.getDictNames(this.fragment).add(list1.value);
            }
            if(CheckFragment.getDictNames(this.fragment).size()== 0 || CheckFragment.getDictNames(this.fragment) == null){
                CommonUtils.showToast("暂无相关数据!");
            }else {
                // toArray with a correctly sized array gives a String[] of the names in dictList
                // order for the picker.
                CheckFragment.showPicker(this.fragment, (String[])
                        CheckFragment.getDictNames(this.fragment).toArray(new String[CheckFragment.getDictNames(this.fragment).size()]));
            }
        }
    }
}
