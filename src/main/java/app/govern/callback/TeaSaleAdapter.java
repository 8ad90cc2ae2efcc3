/*
 * Adapts business ListBean items for a list. Each row is inflated from item_teasale, and bindView
 * writes the item's year and three labelled counts into four text views.
 */
package app.govern.callback;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.adapter.BaseListAdapter;
import app.adapter.ViewHolder;
import app.text.StringHelper;
import common.util.CommonUtils;
import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.BusinessBean;

import java.util.List;

public class TeaSaleAdapter extends BaseListAdapter<BusinessBean.ListBean> {
   public TeaSaleAdapter(Context context, List<BusinessBean.ListBean> items) {
      super(context, items);
   }

   @Override
   public View createItemView() {
      return CommonUtils.inflate(R.layout.item_teasale);
   }

   /**
    * Labels are built with StringHelper and then countryCount, provinceCount or cityCount
    * appended, while the year gets "年" by plain concatenation; a year of 2020 shows as 2020年.
    */
   @Override
   public void bindView(ViewHolder viewHolder, List<BusinessBean.ListBean> items, int index) {
      ((TextView)viewHolder.findView(R.id.tv_name)).setText(StringHelper.newBuilder("国家级龙头企业总数：").append(items.get(index).countryCount).toString());
      ((TextView)viewHolder.findView(R.id.tv_time)).setText(items.get(index).year + "年");
      ((TextView)viewHolder.findView(R.id.tv_salenum)).setText(StringHelper.newBuilder("省部级龙头企业总数：").append(items.get(index).provinceCount).toString());
      ((TextView)viewHolder.findView(R.id.tv_price)).setText(StringHelper.newBuilder("地市级龙头企业总数：").append(items.get(index).cityCount).toString());
   }
}
