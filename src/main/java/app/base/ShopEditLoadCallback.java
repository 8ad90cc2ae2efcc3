/*
 * Handles a successful ShopMessageBean reply by copying a tea shop record, its owner's details and
 * the owner's region names into an Intent, then opening EditShopActivity with the type extra set
 * to teaShop. Three optional parts of the reply are not sent directly: the address object, the
 * main tea object and shopArea. Their values are stored on the ReportFragment through static
 * setters, or cleared to null when the part is missing. The shopAreaId, provinces, citys, countys
 * and teas extras are then taken from fragment getters, so the setters have to run before the
 * Intent is filled. Nothing happens for a false status.
 */
package app.base;

import android.content.Intent;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.flagshipactivity.EditShopActivity;
import com.melvoto.caijixitong.bean.ShopMessageBean;

/**
 * A result callback whose only state is the fragment it starts the shop editor from.
 */
public class ShopEditLoadCallback extends ResultCallback {
    public final ReportFragment activity;

    /**
     * The parameter is named result, but it is the fragment, and it is stored as activity.
     */
    public ShopEditLoadCallback(final ReportFragment result) {
        super();

        this.activity = result;
    }

    @Override
    public void onSuccess(final Object obj) {
        // The cast assumes a ShopMessageBean. Any other type throws ClassCastException here.
        final ShopMessageBean bean = (ShopMessageBean) obj;
        // A false status leaves the fragment untouched and starts nothing. For a true status,
        // data, teaShop, its userInfo and that userInfo's area, and userArea are read without
        // checks, so each must be present.
        if (bean.status) {
            final String userId = bean.data.teaShop.userInfo.id;//用户ID
            // itemId is the shop record's own id and userId the owner's userInfo id. districtIds
            // comes from the owner's area.
            final String itemId = bean.data.teaShop.id;
            final String districtIds = bean.data.teaShop.userInfo.area.id;

            final ShopMessageBean.DataBean.TeaShopBean.AddressBean address = bean.data.teaShop.address;
            // Without an address object the fragment's address id is cleared.
            if (address != null) {
                // Only the id of the address object is kept. The shopAreaId extra is later read
                // from the fragment through getShopAreaId, not from this object.
                ReportFragment.setAddressId(this.activity, address.id);
            } else {
                ReportFragment.setAddressId(this.activity, null);
            }
            final String name = bean.data.teaShop.userInfo.name;
            final String sex = bean.data.teaShop.userInfo.sex;
            // address1 is the owner's address from userInfo and leaves under the address key. The
            // shop's street address comes from detailAddress and leaves as shopAddress.
            final String address1 = bean.data.teaShop.userInfo.address;
            final String idCard = bean.data.teaShop.userInfo.idCard;
            final String mobile = bean.data.teaShop.userInfo.mobile;

            final ShopMessageBean.DataBean.TeaShopBean.MainTeaBean mainTea = bean.data.teaShop.mainTea;
            if (mainTea != null) {
                // The main tea label goes through setTeasLabel, the same static setter
                // MarketMessageEditLoadCallback uses for teaType.
                ReportFragment.setTeasLabel(activity, mainTea.label);
            } else {
                ReportFragment.setTeasLabel(activity, null);
            }

            // These shop fields are copied as plain Strings, nulls included. Several get different
            // keys: shopPhoto becomes photo, linkNum becomes phone and wechatNumber becomes
            // wechat.
            final String shopPhoto = bean.data.teaShop.shopPhoto;
            final String shopName = bean.data.teaShop.shopName;
            final String shortName = bean.data.teaShop.shortName;
            final String shopAddress = bean.data.teaShop.detailAddress;
            final String acreage = bean.data.teaShop.acreage;
            final String phone = bean.data.teaShop.linkNum;
            final String linkName = bean.data.teaShop.linkName;
            final String wechat = bean.data.teaShop.wechatNumber;
            final String retailerType = bean.data.teaShop.retailerType;
            final String highPrice = bean.data.teaShop.highPrice;
            final String lowPrice = bean.data.teaShop.lowPrice;
            final String avgPrice = bean.data.teaShop.avgPrice;
            final String tradingVolume = bean.data.teaShop.tradingVolume;
            final String originTea = bean.data.teaShop.originTea;
            final String marketTea = bean.data.teaShop.marketTea;
            final String priceLastCycle = bean.data.teaShop.priceLastCycle;
            final String salesLastCycle = bean.data.teaShop.salesLastCycle;
            final String priceLaterPeriod = bean.data.teaShop.priceLaterPeriod;
            final String salesLaterPeriod = bean.data.teaShop.salesLaterPeriod;
            final String inventoryRatio = bean.data.teaShop.inventoryRatio;

            // userArea gives the owner's region names, sent as province down to village. They are
            // separate from the shop's own location, which is handled next.
            final String province = bean.data.userArea.province;
            final String city = bean.data.userArea.city;
            final String county = bean.data.userArea.county;
            final String town = bean.data.userArea.town;
            final String village = bean.data.userArea.village;

            final ShopMessageBean.DataBean.ShopAreaBean shopArea = bean.data.shopArea;
            // The shop location comes from shopArea. Without it the provinces, citys and countys
            // extras, read from the fragment, are cleared.
            if (shopArea != null) {
                // The local shopArea supplies the province, while city and county re-read
                // bean.data.shopArea, which is the same non-null object at this point.
                ReportFragment.setShopProvince(activity, shopArea.province);
                ReportFragment.setShopCity(activity, bean.data.shopArea.city);
                ReportFragment.setShopCounty(activity, bean.data.shopArea.county);
            } else {
                ReportFragment.setShopProvince(activity, null);
                ReportFragment.setShopCity(activity, null);
                ReportFragment.setShopCounty(activity, null);
            }

            // Extras are looked up by key, so keys here must match the names EditShopActivity
            // reads. The singular province, city and county carry userArea values, while the
            // plural keys carry values read from the fragment.
            final Intent intent = new Intent(this.activity.context, EditShopActivity.class);
            intent.putExtra("type", "teaShop");
            intent.putExtra("userId", userId);
            intent.putExtra("itemId", itemId);
            intent.putExtra("districtIds", districtIds);
            // shopAreaId is read from the fragment after setAddressId has run. This method never
            // takes it from shopArea.
            intent.putExtra("shopAreaId", ReportFragment.getShopAreaId(activity));
            intent.putExtra("province", province);
            intent.putExtra("city", city);
            intent.putExtra("county", county);
            intent.putExtra("town", town);
            intent.putExtra("village", village);
            intent.putExtra("name", name);
            intent.putExtra("sex", sex);
            intent.putExtra("address", address1);
            intent.putExtra("idCard", idCard);
            intent.putExtra("mobile", mobile);
            intent.putExtra("provinces", ReportFragment.getProvinces(activity));
            intent.putExtra("citys", ReportFragment.getCities(activity));
            intent.putExtra("countys", ReportFragment.getCounties(activity));
            // teas is read from the fragment only after setTeasLabel has run above for this reply.
            intent.putExtra("teas", ReportFragment.getTeasLabel(activity));
            intent.putExtra("photo", shopPhoto);
            intent.putExtra("shopName", shopName);
            intent.putExtra("shortName", shortName);
            intent.putExtra("shopAddress", shopAddress);
            intent.putExtra("acreage", acreage);
            intent.putExtra("phone", phone);
            intent.putExtra("linkName", linkName);
            intent.putExtra("wechat", wechat);
            intent.putExtra("retailerType", retailerType);
            intent.putExtra("highPrice", highPrice);
            intent.putExtra("lowPrice", lowPrice);
            intent.putExtra("avgPrice", avgPrice);
            intent.putExtra("tradingVolume", tradingVolume);
            intent.putExtra("originTea", originTea);
            intent.putExtra("marketTea", marketTea);
            intent.putExtra("priceLastCycle", priceLastCycle);
            intent.putExtra("salesLastCycle", salesLastCycle);
            intent.putExtra("priceLaterPeriod", priceLaterPeriod);
            intent.putExtra("salesLaterPeriod", salesLaterPeriod);
            intent.putExtra("inventoryRatio", inventoryRatio);
            // The fragment starts the editor with null as the second argument, once every extra is
            // set.
            this.activity.startActivity(intent, null);
        }
    }
}
