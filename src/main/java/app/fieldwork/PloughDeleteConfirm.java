package app.fieldwork;

import app.base2.VoidCallback;

/**
 * Deletes the selected row once the user confirms
 */
public class PloughDeleteConfirm extends VoidCallback {

  public final PloughItemListener itemListener;

  public PloughDeleteConfirm(PloughItemListener fragment) {
    itemListener = fragment;
  }

  @Override
  public void onDone() {
    // Deletes whatever itemId the fragment holds when this runs.
    PloughFragment.callDeleteItem(itemListener.fragment);
  }
}
