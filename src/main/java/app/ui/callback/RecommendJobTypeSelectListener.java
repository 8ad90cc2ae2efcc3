/*
 * Records a spinner choice on the recommend form by reading the content entry of the selected row
 * map and storing it as the child content.
 */
package app.ui.callback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.melvoto.caijixitong.activity.personactivity.AddRecommendActivity;

import java.util.Map;

/**
 * 推荐领域
 * 类型下拉框选择监听
 */
public class RecommendJobTypeSelectListener implements AdapterView.OnItemSelectedListener {

	public final AddRecommendActivity activity;
	public final Spinner spinner;

	public RecommendJobTypeSelectListener(AddRecommendActivity activity, Spinner spinner) {
		this.activity = activity;
		this.spinner = spinner;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		Map m = (Map) spinner.getItemAtPosition(position);
		String dictValue = m.get("content").toString();
		// Picking the placeholder row leaves the stored child content as it was, rather than
		// clearing it.
		if (!dictValue.equals("请选择")) {
			AddRecommendActivity.setChildContent(activity, dictValue);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
