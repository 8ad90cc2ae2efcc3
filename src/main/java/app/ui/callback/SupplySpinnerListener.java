/*
 * Stores the text of the selected spinner row as the supply activity's child type, which
 * SupplySubmitClickListener later reads as the tea type.
 */
package app.ui.callback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.melvoto.caijixitong.activity.personactivity.AddSupplyActivity;

import java.util.Map;

public class SupplySpinnerListener implements AdapterView.OnItemSelectedListener {

    public final AddSupplyActivity activity;
    public final Spinner spinner;

    public SupplySpinnerListener(AddSupplyActivity activity, Spinner spinner) {
        this.activity = activity;
        this.spinner = spinner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Map<?, ?> map = (Map<?, ?>) spinner.getItemAtPosition(position);
        String content = map.get("content").toString();
        // Picking the placeholder row leaves the child type unchanged, so an earlier real choice
        // is kept rather than cleared.
        if (!content.equals("请选择")) {
            AddSupplyActivity.setChildType(activity, content);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
