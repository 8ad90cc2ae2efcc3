/*
 * A list-picker callback for the demand form's township row: the tapped position picks a township
 * bean on the activity, and that bean's id and the tapped text are written back to the form.
 */
package app.ui.callback;

import com.melvoto.caijixitong.activity.personactivity.AddDemandActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import app.base2.ItemActionCallback;

/**
 * Stores the picked township id and shows its name.
 */
public class AddDemandTownSelectListener extends ItemActionCallback {
   public final AddDemandActivity activity;

   public AddDemandTownSelectListener(AddDemandActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemAction(int position, String text) {
      // The position must index the same township list the picker's names were built from, in the
      // same order; otherwise the wrong id is stored or get throws.
      AddDemandActivity.setTownId(this.activity, ((ProvinceBean.DataBean)AddDemandActivity.getTownBeans(this.activity).get(position)).id);
      AddDemandActivity.getTownView(this.activity).setText(text);
   }
}
