/*
 * Applies a year picked for the machine list. It shows the year in the label, stores it as the
 * year filter, and reloads page one.
 */
package app.buy;

import app.base2.ItemActionCallback;

/**
 * 年份选择处理器
 */
public class YearSelectListener extends ItemActionCallback {

    public final MachineListFragment fragment;

    public YearSelectListener(MachineListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemAction(int position, String option) {
        MachineListFragment.getYearText(fragment).setText(option);
        // The year must be stored before reload, because reloadFirstPage reads the year field when
        // it builds the request.
        MachineListFragment.setYear(fragment, option);
        MachineListFragment.reload(fragment);
    }
}
