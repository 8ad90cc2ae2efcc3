/*
 * Fills the tea field of the add-brand screen from a picker, but only for the one category this
 * listener was built with.
 */
package app.govern.callback;

import app.base2.ItemActionCallback;
import com.melvoto.caijixitong.activity.governactivity.AddBrandActivity;

public class BrandCategorySelectListener extends ItemActionCallback {
    public final AddBrandActivity brandActivity;
    public final String category;

    public BrandCategorySelectListener(AddBrandActivity activity, String category) {
        this.brandActivity = activity;
        this.category = category;
    }

    @Override
    public void onItemAction(int position, String label) {
        // Any other category string makes the pick do nothing, and the match is exact, so the
        // constructor must receive this literal verbatim.
        if (category.equals("所属茶类")) {
            AddBrandActivity.getTeaText(brandActivity).setText(label);
        }
    }
}
