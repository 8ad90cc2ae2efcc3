/*
 * Handles a successful MarketMessageBean reply by copying a wholesale market record, its owner's
 * details and five region names into an Intent, then opening EditMessageActivity with the type
 * extra set to wholesalemarket. Four optional typed objects (business nature, market region,
 * market range and tea type) are not copied directly. Their labels are stored on the
 * ReportFragment through static setters, or cleared to null when the object is missing. The
 * nature, atribute, range and teas extras are later taken from fragment getters. Fields such as
 * registeredMoney, marketScale, the stall and business counts and the three areas become Strings
 * through StringHelper.appendObjectAndSuffix with an empty suffix. Nothing runs unless the reply's
 * status is true.
 */
package app.base;

import android.content.Intent;

import app.text.StringHelper;
import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.marketactivity.EditMessageActivity;
import com.melvoto.caijixitong.bean.MarketMessageBean;

/**
 * A result callback that launches the market editor from a MarketMessageBean reply. Its only state
 * is the fragment passed to the constructor.
 */
public class MarketMessageEditLoadCallback extends ResultCallback {
    /**
     * The fragment provides the context for the Intent, holds the label state written below and
     * starts the editor. It is set once, in the constructor.
     */
    public final ReportFragment activity;

    public MarketMessageEditLoadCallback(final ReportFragment activity) {
        super();

        this.activity = activity;
    }

    @Override
    public void onSuccess(final Object obj) {
        // The cast assumes the reply is a MarketMessageBean. Any other type throws
        // ClassCastException here.
        final MarketMessageBean bean = (MarketMessageBean) obj;
        // A false status skips everything, including the fragment label updates. For a true
        // status, data, wholesalemarket, its userInfo and that userInfo's area, and userArea are
        // read without null checks, so all of them must be present.
        if (bean.status) {
            final String userId = bean.data.wholesalemarket.userInfo.id;//用户ID
            // itemId is the market record's own id, while userId above is the owner's userInfo id.
            // districtIds comes from the owner's area, not from userArea.
            final String itemId = bean.data.wholesalemarket.id;
            final String districtIds = bean.data.wholesalemarket.userInfo.area.id;

            // The owner's name, sex, address, idCard and mobile come from userInfo, not from the
            // market record itself.
            final String name = bean.data.wholesalemarket.userInfo.name;
            final String sex = bean.data.wholesalemarket.userInfo.sex;
            final String address = bean.data.wholesalemarket.userInfo.address;
            final String idCard = bean.data.wholesalemarket.userInfo.idCard;
            final String mobile = bean.data.wholesalemarket.userInfo.mobile;
            final String marketName = bean.data.wholesalemarket.marketName;
            // registeredMoney is passed, with a fresh StringBuilder and an empty suffix, to
            // StringHelper.appendObjectAndSuffix, and the String it returns becomes the extra. The
            // same pattern converts marketScale, the fixed and temporary stall counts, the fixed
            // business count and the three area fields below.
            final String registeredMoney = StringHelper.appendObjectAndSuffix(new StringBuilder(), bean.data.wholesalemarket.registeredMoney, "");
            final String registeredTime = bean.data.wholesalemarket.registeredTime;
            final MarketMessageBean.DataBean.WholesalemarketBean.BusinessNatureTypeBean businessNatureType = bean.data.wholesalemarket.businessNatureType;
            // Each label setter takes the object's label when it is present, and a missing one
            // clears the label for this response.
            if (businessNatureType != null) {
                ReportFragment.setBusinessNatureLabel(this.activity, businessNatureType.label);
            } else {
                ReportFragment.setBusinessNatureLabel(this.activity, null);
            }
            final MarketMessageBean.DataBean.WholesalemarketBean.MarketRegionalBean marketRegional = bean.data.wholesalemarket.marketRegional;
            if (marketRegional != null) {
                ReportFragment.setMarketRegionalLabel(this.activity, marketRegional.label);
            } else {
                ReportFragment.setMarketRegionalLabel(this.activity, null);
            }
            final MarketMessageBean.DataBean.WholesalemarketBean.MarketRangeBean marketRange = bean.data.wholesalemarket.marketRange;
            if (marketRange != null) {
                ReportFragment.setMarketRangeLabel(activity, marketRange.label);
            } else {
                ReportFragment.setMarketRangeLabel(activity, null);
            }
            final String marketScale = StringHelper.appendObjectAndSuffix(new StringBuilder(), bean.data.wholesalemarket.marketScale, "");
            // moneySources, logisticsDistribution and businessScope are copied as plain Strings.
            // They leave under the shorter keys sources, way and scope.
            final String moneySources = bean.data.wholesalemarket.moneySources;
            final String logisticsDistribution = bean.data.wholesalemarket.logisticsDistribution;
            final String businessScope = bean.data.wholesalemarket.businessScope;

            final MarketMessageBean.DataBean.WholesalemarketBean.TeaTypeBean teaType = bean.data.wholesalemarket.teaType;
            if (teaType != null) {
                // teaType's label is stored through setTeasLabel, the same static setter
                // ShopEditLoadCallback uses for its main tea label, so both callbacks write
                // through one fragment helper.
                ReportFragment.setTeasLabel(activity, teaType.label);
            } else {
                ReportFragment.setTeasLabel(activity, null);
            }
            final String fixedStallsNum = StringHelper.appendObjectAndSuffix(new StringBuilder(), bean.data.wholesalemarket.fixedStallsNum, "");
            final String temporaryStallsNum = StringHelper.appendObjectAndSuffix(new StringBuilder(), bean.data.wholesalemarket.temporaryStallsNum, "");
            final String fixedBusinessNum = StringHelper.appendObjectAndSuffix(new StringBuilder(), bean.data.wholesalemarket.fixedBusinessNum, "");
            final String marketTotalArea = StringHelper.appendObjectAndSuffix(new StringBuilder(), bean.data.wholesalemarket.marketTotalArea, "");
            final String shopArea = StringHelper.appendObjectAndSuffix(new StringBuilder(), bean.data.wholesalemarket.shopArea, "");
            final String greenhousesArea = StringHelper.appendObjectAndSuffix(new StringBuilder(), bean.data.wholesalemarket.greenhousesArea, "");
            // remarks and the retail, drive, volume and transaction fields that follow are copied
            // unchanged. A null value stays null and becomes a null extra.
            final String remarks = bean.data.wholesalemarket.remarks;

            final String retailShop = bean.data.wholesalemarket.retailShop;
            final String driveFarmer = bean.data.wholesalemarket.driveFarmer;
            final String driveCounty = bean.data.wholesalemarket.driveCounty;
            final String driveTeaArea = bean.data.wholesalemarket.driveTeaArea;
            final String volumeMarket = bean.data.wholesalemarket.volumeMarket;
            final String transactionMarket = bean.data.wholesalemarket.transactionMarket;

            // The volume and transaction values cover six tea kinds each. They are sent under keys
            // identical to their field names.
            final String volumeGreenTea = bean.data.wholesalemarket.volumeGreenTea;
            final String volumeRedTea = bean.data.wholesalemarket.volumeRedTea;
            final String volumeOolongTea = bean.data.wholesalemarket.volumeOolongTea;
            final String volumeDarkTea = bean.data.wholesalemarket.volumeDarkTea;
            final String volumePuerTea = bean.data.wholesalemarket.volumePuerTea;
            final String volumeScentedTea = bean.data.wholesalemarket.volumeScentedTea;
            final String transactionGreenTea = bean.data.wholesalemarket.transactionGreenTea;
            final String transactionRedTea = bean.data.wholesalemarket.transactionRedTea;
            final String transactionOolongTea = bean.data.wholesalemarket.transactionOolongTea;
            final String transactionDarkTea = bean.data.wholesalemarket.transactionDarkTea;
            final String transactionPuerTea = bean.data.wholesalemarket.transactionPuerTea;
            final String transactionScentedTea = bean.data.wholesalemarket.transactionScentedTea;

            // Unlike the consumer callback, this one also reads town and village from userArea and
            // sends them, giving five region names in all.
            final String province = bean.data.userArea.province;
            final String city = bean.data.userArea.city;
            final String county = bean.data.userArea.county;
            final String town = bean.data.userArea.town;
            final String village = bean.data.userArea.village;

            // Extras are looked up by key, so any renamed key below must match the name
            // EditMessageActivity reads. Several keys differ from the field names: time holds
            // registeredTime, fixednum holds fixedBusinessNum and jyArea holds greenhousesArea.
            final Intent intent = new Intent(this.activity.context, EditMessageActivity.class);
            intent.putExtra("type", "wholesalemarket");
            intent.putExtra("itemId", itemId);
            intent.putExtra("userId", userId);
            intent.putExtra("districtIds", districtIds);
            intent.putExtra("province", province);
            intent.putExtra("city", city);
            intent.putExtra("county", county);
            intent.putExtra("town", town);
            intent.putExtra("village", village);

            intent.putExtra("name", name);
            intent.putExtra("sex", sex);
            intent.putExtra("address", address);
            intent.putExtra("idCard", idCard);
            intent.putExtra("mobile", mobile);
            intent.putExtra("marketName", marketName);
            intent.putExtra("registeredMoney", registeredMoney);
            intent.putExtra("time", registeredTime);
            // These extras come from fragment getters whose names differ from the setters called
            // above, for example getNatureLabel after setBusinessNatureLabel. The getters are
            // called only after all four setters have run for this reply.
            intent.putExtra("nature", ReportFragment.getNatureLabel(this.activity));
            intent.putExtra("atribute", ReportFragment.getAtributeLabel(this.activity));//市场特征
            intent.putExtra("range", ReportFragment.getRangeLabel(this.activity));//辐射范围
            intent.putExtra("scale", marketScale);
            intent.putExtra("sources", moneySources);
            intent.putExtra("way", logisticsDistribution);
            intent.putExtra("scope", businessScope);
            intent.putExtra("teas", ReportFragment.getTeasLabel(this.activity));//主要经营产品
            // The stall counts, business count and areas are the converted Strings built earlier,
            // not the raw bean values.
            intent.putExtra("fixed", fixedStallsNum);
            intent.putExtra("temporary", temporaryStallsNum);
            intent.putExtra("fixednum", fixedBusinessNum);
            intent.putExtra("totalArea", marketTotalArea);
            intent.putExtra("shopArea", shopArea);
            intent.putExtra("jyArea", greenhousesArea);
            intent.putExtra("remarks", remarks);

            intent.putExtra("retailShop", retailShop);
            intent.putExtra("driveFarmer", driveFarmer);
            intent.putExtra("driveCounty", driveCounty);
            intent.putExtra("driveTeaArea", driveTeaArea);
            intent.putExtra("volumeMarket", volumeMarket);
            intent.putExtra("transactionMarket", transactionMarket);

            intent.putExtra("volumeGreenTea", volumeGreenTea);
            intent.putExtra("volumeRedTea", volumeRedTea);
            intent.putExtra("volumeOolongTea", volumeOolongTea);
            intent.putExtra("volumeDarkTea", volumeDarkTea);
            intent.putExtra("volumePuerTea", volumePuerTea);
            intent.putExtra("volumeScentedTea", volumeScentedTea);
            intent.putExtra("transactionGreenTea", transactionGreenTea);
            intent.putExtra("transactionRedTea", transactionRedTea);
            intent.putExtra("transactionOolongTea", transactionOolongTea);
            intent.putExtra("transactionDarkTea", transactionDarkTea);
            intent.putExtra("transactionPuerTea", transactionPuerTea);
            intent.putExtra("transactionScentedTea", transactionScentedTea);
            // The fragment starts the editor with null as the second argument, once every extra
            // has been added.
            this.activity.startActivity(intent, null);
        }
    }
}
