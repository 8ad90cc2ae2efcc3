/*
 * Search action that stores the trimmed search-box text as FieldWorkFragment's yearFilter and then
 * reloads the first page. Blank input stores an empty filter.
 */
package app.fieldwork;

import app.base2.ActionCallback2;

public class CropSearchListener extends ActionCallback2 {
    public final FieldWorkFragment fragment;

    public CropSearchListener(FieldWorkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        fragment.yearFilter = fragment.etSearch.getText().toString().trim();
        fragment.reloadFirstPage();
    }
}
