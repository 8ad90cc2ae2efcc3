/*
 * Acts on the entry picked from a PrunListFragment row menu. "修改" calls launchEditor with
 * AddPrunActivity, and "删除" shows a confirmation dialog whose confirm calls deleteSelected. Any
 * other label does nothing, and position is not used.
 */
package app.fieldwork;

import com.melvoto.caijixitong.activity.teagroweractivity.AddPrunActivity;

import app.base2.ItemActionCallback;
import app.net.DialogHelper;

// handles the menu entry chosen for a row
public class PruneItemListener extends ItemActionCallback {

  public final PrunListFragment fragment;

  public PruneItemListener(PrunListFragment f) {
    fragment = f;
  }

  @Override
  public void onItemAction(int position, String action) {
    if (action.equals("修改")) {
      PrunListFragment.launchEditor(fragment, AddPrunActivity.class);
    } else if (action.equals("删除")) {
      new DialogHelper().showDialog(fragment.context,
          "删除", "确定要删除此项信息吗？", new PruneDeleteConfirm(this));
    }
  }
}
