/*
 * On each search action, stores the trimmed search text as the seedling list's product name filter
 * and calls loadFirstPage so results match the new text.
 */
package app.buy;

import app.base2.ActionCallback2;

/**
 * 输入内容监听处理器
 */
public class ProductSearchWatcher extends ActionCallback2 {

    public final SeedlingBuyFragment fragment;

    public ProductSearchWatcher(SeedlingBuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        SeedlingBuyFragment.setProductName(fragment, SeedlingBuyFragment.getSearchEdit(fragment).getText().toString().trim());//getText()获取到的内容永远都不为空。。。
        SeedlingBuyFragment.loadFirstPage(fragment);
    }
}
