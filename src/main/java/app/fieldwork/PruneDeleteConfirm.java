/*
 * When the dialog is confirmed, calls PrunListFragment.deleteSelected on the fragment held by the
 * item listener.
 */
package app.fieldwork;

import app.base2.VoidCallback;

public class PruneDeleteConfirm extends VoidCallback {

  public final PruneItemListener itemListener;

  public PruneDeleteConfirm(PruneItemListener fragment) {
    itemListener = fragment;
  }

  @Override
  public void onDone() {
    PrunListFragment.deleteSelected(itemListener.fragment);
  }
}
