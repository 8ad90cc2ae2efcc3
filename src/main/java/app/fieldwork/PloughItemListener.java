/*
 * Acts on the entry picked from a PloughFragment row menu. "修改" opens AddPloughActivity with the
 * selected record's fields, and "删除" asks for confirmation and then deletes by the fragment's
 * itemId. Any other label does nothing, and position is not used.
 */
package app.fieldwork;

import com.melvoto.caijixitong.activity.teagroweractivity.AddPloughActivity;

import app.base2.ItemActionCallback;
import app.net.DialogHelper;

// handles the menu entry chosen for a row
public class PloughItemListener extends ItemActionCallback {

  public final PloughFragment fragment;

  public PloughItemListener(PloughFragment f) {
    fragment = f;
  }

  @Override
  public void onItemAction(int position, String action) {
    if (action.equals("修改")) {
      PloughFragment.launchActivity(fragment, AddPloughActivity.class);
    } else if (action.equals("删除")) {
      new DialogHelper().showDialog(fragment.context,
          "删除", "确定要删除此项信息吗？", new PloughDeleteConfirm(this));
    }
  }
}
