/*
 * Load-more handler that moves FieldWorkFragment on a page and calls loadPage only while
 * CommonUtils.hasNextPage allows it.
 */
package app.fieldwork;

import common.util.CommonUtils;
import com.melvoto.caijixitong.utils.ListViewUtils;

public class CropLoadMoreListener implements ListViewUtils.OnLoadMoreListener {
    public final FieldWorkFragment fragment;

    public CropLoadMoreListener(FieldWorkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // Post-increment: with pageNo 2, pageCount becomes 2 and pageNo is left at 3, so the check
        // below tests the old value.
        fragment.pageCount=fragment.pageNo++;
        if (CommonUtils.hasNextPage(fragment.pageCount,fragment.pageSizeIndex)){
            fragment.loadPage();
        }
    }
}
