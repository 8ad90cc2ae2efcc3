/*
 * On each search action, stores the trimmed search text as the machine list's product name filter
 * and reloads page one, which also restarts paging.
 */
package app.buy;

import app.base2.ActionCallback2;

/**
 * 输入内容监听处理器
 */
public class MachineSearchWatcher extends ActionCallback2 {

    public final MachineListFragment fragment;

    public MachineSearchWatcher(MachineListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        MachineListFragment.setProductName(fragment, MachineListFragment.getSearchInput(fragment).getText().toString().trim());//getText()获取到的内容永远都不为空。。。
        MachineListFragment.reload(fragment);
    }
}
