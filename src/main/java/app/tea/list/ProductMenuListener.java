/*
 * Acts on a picker choice by its exact label text. One label opens AddProductActivity with the
 * tapped row's fields, and the other shows a confirm dialog whose ProductDeleteConfirm deletes the
 * row. Any other label does nothing.
 */
package app.tea.list;

import app.base2.ItemActionCallback;
import app.net.DialogHelper;

import com.melvoto.caijixitong.activity.companyactivity.AddProductActivity;

public class ProductMenuListener extends ItemActionCallback {
    public final ProductFragment fragment;
    public ProductMenuListener(ProductFragment fragment) { this.fragment = fragment; }

    @Override
    public void onItemAction(int position, String item) {
        if (item.equals("修改")) {
            fragment.startEditor(AddProductActivity.class);
        } else if (item.equals("删除")) {
            new DialogHelper().showDialog(fragment.context, "删除", "确定要删除此项信息吗？", new ProductDeleteConfirm(this));
        }
    }
}
