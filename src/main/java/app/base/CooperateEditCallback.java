/*
 * Handles the server's reply to a cooperative lookup by opening the cooperative edit screen with
 * that record filled in. onSuccess casts the reply and stores the cooperative area id and the five
 * original address ids on the owning ReportFragment through its static setters. It then reads them
 * back with the matching getters while it fills the Intent. Every other value goes straight from
 * the reply into a string extra. A reply whose status is false opens nothing.
 */
package app.base;

import android.content.Intent;

import com.melvoto.caijixitong.activity.coprativeactivity.EditCoptateActivity;
import com.melvoto.caijixitong.bean.CoperateMessageBean;

import app.base2.ResultCallback;

/**
 * Each instance is bound to one ReportFragment. That fragment supplies the context and starts the
 * screen, and its stored ids are written again on each successful reply.
 */
public class CooperateEditCallback extends ResultCallback {
    public final ReportFragment owner;
    public CooperateEditCallback(ReportFragment owner) {
        this.owner = owner;
    }

    /**
     * t must be a CoperateMessageBean or the cast throws. With status true, data, data.cooperate,
     * its userInfo, userInfo.area and data.userArea are read without null checks, so each must be
     * present. Only cooperate.area and data.cooperateArea may be absent.
     */
    @Override public void onSuccess(Object t) {
        CoperateMessageBean cooperatelistbean = (CoperateMessageBean) t;
        if (cooperatelistbean.status) {
            CoperateMessageBean.DataBean.CooperateBean cooperate = cooperatelistbean.data.cooperate;
            CoperateMessageBean.DataBean.CooperateBean.UserInfoBean userInfo = cooperate.userInfo;//信息收集人；
            // user_id is the collector's id and goes out as "userId". uuid is the cooperative
            // record's own id and goes out as "itemId".
            String user_id = userInfo.id;
            String uuid = cooperate.id;
            String districtid = userInfo.area.id;
            CoperateMessageBean.DataBean.CooperateBean.AreaBean area = cooperate.area;
            // area is optional. When it is missing, the stored cooperative area id is cleared, so
            // no id from an earlier record goes out under "weltanorAreaId".
            if (area != null) {
                ReportFragment.setCooperateAreaId(owner, area.id);
            } else {
                ReportFragment.setCooperateAreaId(owner, null);
            }
            String name = cooperatelistbean.data.cooperate.userInfo.name;//信息收集人姓名
            String sex = cooperatelistbean.data.cooperate.userInfo.sex;//信息收集人性别
            String address = cooperatelistbean.data.cooperate.userInfo.address;//信息收集人地址
            String idcard = cooperatelistbean.data.cooperate.userInfo.idCard;//信息收集人身份证号
            String phone = cooperatelistbean.data.cooperate.userInfo.mobile;//信息收集人手机号码
            String weltanorName = cooperatelistbean.data.cooperate.name;//合作社名称
            String weltanorAddress = cooperatelistbean.data.cooperate.address;//合作社地址
            String year = cooperatelistbean.data.cooperate.buildDate;//成立年份
            String way = cooperatelistbean.data.cooperate.buildWays;//创办方式

            // Appending "" turns the value into text, so 25 becomes "25". Unlike the plain string
            // fields, a null reference here would arrive as the text null rather than as a null
            // extra.
            String money = cooperatelistbean.data.cooperate.registerMoney + "";//登记的注册资金总额
            String serve = cooperatelistbean.data.cooperate.serviceContent;//服务内容

            String rate = cooperatelistbean.data.cooperate.level;//所获荣誉等级
            String safe = cooperatelistbean.data.cooperate.hasQualityReview;//推行质量安全管理/检验体系认证
            String brand = cooperatelistbean.data.cooperate.hasTrademark;//核定使用的商标注册号
            String snmoney = cooperatelistbean.data.cooperate.lastRevenue + "";//去年营业总收入
            String bnmoney = cooperatelistbean.data.cooperate.nowRevenue + "";//今年营业总收入
            String num = cooperatelistbean.data.cooperate.congressCount + "";//成员大会召开次数
            String lshnum = cooperatelistbean.data.cooperate.meetingCount + "";//理事会召开次数
            String content = cooperatelistbean.data.cooperate.remarks;//信息收集内容
            CoperateMessageBean.DataBean.UserAreaBean userArea = cooperatelistbean.data.userArea;
            // These five are template address names from userArea and are sent as they are under
            // "province" to "village". The plural keys below carry the ids stored from
            // cooperateArea instead.
            String province = userArea.province;//模版属性四级地址
            String city = userArea.city;//模版属性四级地址
            String county = userArea.county;//模版属性四级地址
            String town = userArea.town;//模版属性四级地址
            String village = userArea.village;//模版属性四级地址

            CoperateMessageBean.DataBean.CooperateAreaBean cooperateArea = cooperatelistbean.data.cooperateArea;//合作社原属性四级地址
            // The same rule applies to the five original address ids. Without cooperateArea, they
            // are cleared.
            if (cooperateArea != null) {
                ReportFragment.setProvinceId(owner, cooperateArea.province);//省
                ReportFragment.setCityId(owner, cooperatelistbean.data.cooperateArea.city);//城

                ReportFragment.setCountyId(owner, cooperatelistbean.data.cooperateArea.county);//县
                ReportFragment.setTownId(owner, cooperatelistbean.data.cooperateArea.town);//乡
                ReportFragment.setVillageId(owner, cooperatelistbean.data.cooperateArea.village);//村
            } else {
                ReportFragment.setProvinceId(owner, null);
                ReportFragment.setCityId(owner, null);
                ReportFragment.setCountyId(owner, null);
                ReportFragment.setTownId(owner, null);
                ReportFragment.setVillageId(owner, null);
            }

            // The area and address extras are read back from the owner with the getters, so the
            // setter calls above have to stay ahead of this point.
            Intent intent = new Intent(owner.context, EditCoptateActivity.class);
            // "type" is the fixed tag "cooperate". The company and farmer flows send "company" and
            // "farmer" under the same key.
            intent.putExtra("type", "cooperate");
            intent.putExtra("userId", user_id);
            intent.putExtra("itemId", uuid);

            // "districtIds" is the collector's own area, while "weltanorAreaId" is the
            // cooperative's area, and the two can differ.
            intent.putExtra("districtIds", districtid);
            intent.putExtra("weltanorAreaId", ReportFragment.getCooperateAreaId(owner));//合作社四级地址

            intent.putExtra("province", province);
            // Each level is sent twice: the template name under the singular key and the stored
            // original id under the plural key, for example "city" and "citys".
            intent.putExtra("provinces", ReportFragment.getProvinceIds(owner));//省

            intent.putExtra("city", city);
            intent.putExtra("citys", ReportFragment.getCityIds(owner));//城

            intent.putExtra("county", county);
            intent.putExtra("countys", ReportFragment.getCountyIds(owner));//县

            intent.putExtra("town", town);
            intent.putExtra("towns", ReportFragment.getTownIds(owner));//乡

            intent.putExtra("village", village);
            intent.putExtra("villages", ReportFragment.getVillageIds(owner));//村

            intent.putExtra("name", name);
            intent.putExtra("sex", sex);
            intent.putExtra("address", address);
            intent.putExtra("idCard", idcard);
            intent.putExtra("mobile", phone);

            intent.putExtra("weltanorName", weltanorName);
            intent.putExtra("weltanorAddress", weltanorAddress);
            intent.putExtra("year", year);
            intent.putExtra("way", way);

            intent.putExtra("money", money);
            intent.putExtra("serve", serve);

            intent.putExtra("rate", rate);
            intent.putExtra("safe", safe);
            intent.putExtra("brand", brand);
            intent.putExtra("snmoney", snmoney);
            intent.putExtra("bnmoney", bnmoney);
            intent.putExtra("num", num);
            intent.putExtra("lshnum", lshnum);
            intent.putExtra("content", content);

            // This line is reached only with status true, so a failed reply leaves the current
            // screen in place.
            owner.startActivity(intent, null);
        }
    }
}
