/*
 * Turns a successful company lookup reply into a company edit screen with the record filled in.
 * onSuccess casts the reply and writes the company area id, the rating and business-nature labels,
 * and the original province, city and county ids into the owning ReportFragment through its static
 * setters. It then reads them back with the getters while it fills the Intent. The remaining
 * fields are copied straight from the reply into string extras, under keys the edit screen reads.
 * A false status opens nothing and leaves the stored values as they were.
 */
package app.base;

import android.content.Intent;

import com.melvoto.caijixitong.activity.companyactivity.EditCompanyActivity;
import com.melvoto.caijixitong.bean.CompanyMessageBean;

import app.base2.ResultCallback;

/**
 * Holds one ReportFragment. It serves as the Intent's context, as the launcher, and as the store
 * for the ids and labels that pass through the setters.
 */
public class EditCompanyCallback extends ResultCallback {
    public final ReportFragment owner;
    public EditCompanyCallback(ReportFragment owner) {
        this.owner = owner;
    }

    /**
     * t must be a CompanyMessageBean or the cast throws. When status is true, data.company, its
     * userInfo, userInfo.area and data.userArea are dereferenced directly and must be present.
     * company.area, rating, businessnature and data.companyArea are the only objects checked for
     * null.
     */
    @Override public void onSuccess(Object t) {
        CompanyMessageBean companyMessageBean = (CompanyMessageBean) t;
        if (companyMessageBean.status) {
            CompanyMessageBean.DataBean.CompanyBean company = companyMessageBean.data.company;
            CompanyMessageBean.DataBean.CompanyBean.UserInfoBean userInfo = company.userInfo;//信息收集人
            // person_id is the collector's id and goes out as "userId". uuid is the company
            // record's id and goes out as "itemId".
            String person_id = userInfo.id;
            String uuid = company.id;//UUID
            // districtid comes from the collector's area, not from company.area, so the two area
            // extras can hold different ids.
            String districtid = userInfo.area.id;
            //区域省市地址
            CompanyMessageBean.DataBean.CompanyBean.AreaBean area = company.area;
            // area is optional. When it is missing, the stored company area id is cleared, so no id
            // from an earlier record goes out as "companyAreaId".
            if (area != null) {
                ReportFragment.setCompanyAreaId(owner, area.id);
            } else {
                ReportFragment.setCompanyAreaId(owner, null);
            }

            // The five collector fields are read through the full path, although userInfo already
            // holds the same object.
            String name = companyMessageBean.data.company.userInfo.name;//信息收集人姓名
            String sex = companyMessageBean.data.company.userInfo.sex;//信息收集人性别
            String address = companyMessageBean.data.company.userInfo.address;//信息收集人地址
            String idcard = companyMessageBean.data.company.userInfo.idCard;//信息收集人身份证号
            String phone = companyMessageBean.data.company.userInfo.mobile;//信息收集人手机号码

            // enterpriseName is sent as "companyName", so the reply's field name and the extra key
            // differ here.
            String companyName = companyMessageBean.data.company.enterpriseName;//企业名称
            String companyAddress = companyMessageBean.data.company.address;//企业详细地址

            // Only the label string of rating and of businessnature is kept, so any other data on
            // those objects is dropped before the screen opens.
            CompanyMessageBean.DataBean.CompanyBean.RatingBean rating = companyMessageBean.data.company.rating;//等级
            // rating and businessnature are stored on the owner and read back for the "rate" and
            // "nature" extras. When either is absent, that label is cleared and goes out as a null
            // extra.
            ReportFragment.setRatingLabel(owner, rating != null ? rating.label : null);
            CompanyMessageBean.DataBean.CompanyBean.BusinessnatureBean businessnature = companyMessageBean.data.company.businessnature;//性质
            ReportFragment.setBusinessNature(owner, businessnature != null ? businessnature.label : null);

            String brand = companyMessageBean.data.company.brand;//主要品牌
            // zgnum, jsnum and money are built by appending "", which turns a number into its
            // text, so 120 becomes "120". The other fields are already strings and pass through as
            // they are, null included.
            String zgnum = companyMessageBean.data.company.staffNum + "";//职工数
            String jsnum = companyMessageBean.data.company.technicalNumber + "";//技术人数
            String postcode = companyMessageBean.data.company.zipCode;//企业邮编
            String legalName = companyMessageBean.data.company.legalPerson;//企业法人
            String companyhone = companyMessageBean.data.company.phone;//企业电话
            String website = companyMessageBean.data.company.website;//企业网址
            String money = companyMessageBean.data.company.registeredCapital + "";//注册资金
            String date = companyMessageBean.data.company.registeredDate;//注册日期
            String wechat = companyMessageBean.data.company.wechatNumber;//企业微信公众号
            String license = companyMessageBean.data.company.businessLicenseNo;//营业执照注册号
            String year = companyMessageBean.data.company.expiryDate;//营业执照登记年份
            String content = companyMessageBean.data.company.introduct;//信息收集内容

            // Each value in this block and in the cost block goes out under a key spelled like its
            // field, for example salesProportion3 under "salesProportion3".
            String surveyYear = companyMessageBean.data.company.surveyYear;//数据调查年份
            String marketingPer = companyMessageBean.data.company.marketingPer;//常规营销人员数量（人）
            String temporaryPer = companyMessageBean.data.company.temporaryPer;//季节性营销人员数量（人）
            String possessTeaArea = companyMessageBean.data.company.possessTeaArea;//自身拥有茶园面积（亩）
            String cooperativeTeaArea = companyMessageBean.data.company.cooperativeTeaArea;//合作茶园面积（亩）
            String salesNum = companyMessageBean.data.company.salesNum;//全年实际销售额（万元）
            String salesProportion1 = companyMessageBean.data.company.salesProportion1;//线下销售占比（%）
            String zhiYinChannel = companyMessageBean.data.company.zhiYinChannel;//直营（双击内部营销系统）渠道占比（%）
            String jiaMenChannel = companyMessageBean.data.company.jiaMenChannel;//加盟（双击内部营销系统）渠道占比（%）
            String salesProportion2 = companyMessageBean.data.company.salesProportion2;//线上销售占比（%）
            String physicalStore = companyMessageBean.data.company.physicalStore;//实体店（及相关）占比（%）
            String onlineShop = companyMessageBean.data.company.onlineShop;//网店占比（%）
            String salesProportion3 = companyMessageBean.data.company.salesProportion3;
            String wholesaleShop = companyMessageBean.data.company.wholesaleShop;//批发店（及相关）占比（%）
            String groupType = companyMessageBean.data.company.groupType;//团购及大宗销售占比（%）
            String retailType = companyMessageBean.data.company.retailType;//其中零售占团购百分比（%）
            String teaProportion = companyMessageBean.data.company.teaProportion;//茶饮发展占比（%）

            // The cost and price fields are strings in the reply and are sent without parsing or
            // totals. totalCost is not checked against the separate investment parts.
            String totalCost = companyMessageBean.data.company.totalCost;//成本构成占比-总成本
            String fixedInvestment = companyMessageBean.data.company.fixedInvestment;//固定投入
            String perInvestment = companyMessageBean.data.company.perInvestment;//人员投入
            String marketingInvestment = companyMessageBean.data.company.marketingInvestment;//市场营销
            String researchInvestment = companyMessageBean.data.company.researchInvestment;//科研投入
            String baseInvestment = companyMessageBean.data.company.baseInvestment;//基地投入
            String materialInvestment = companyMessageBean.data.company.materialInvestment;//物料投入
            String turnover = companyMessageBean.data.company.turnover;//年营业额（万元）
            String cqpurchasePrice = companyMessageBean.data.company.cqpurchasePrice;//采购价格均值（元/千克）中端
            String gmcpurchasePrice = companyMessageBean.data.company.gmcpurchasePrice;//采购价格均值（元/千克）低端
            String priceChanges = companyMessageBean.data.company.priceChanges;//近5年来价格变化
            String volumeChanges = companyMessageBean.data.company.volumeChanges;//近5年来量的变化
            String priceForecast = companyMessageBean.data.company.priceForecast;//未来5年价格预测
            String volumeForecast = companyMessageBean.data.company.volumeForecast;//未来5年量的预测
            String quotationForecast = companyMessageBean.data.company.quotationForecast;//行情预测
            String gasCost = companyMessageBean.data.company.gasCost;//燃气（元/年）
            String electricCost = companyMessageBean.data.company.electricCost;//电（元/年）
            String fuelCost = companyMessageBean.data.company.fuelCost;//燃料（元/年）
            String coalCost = companyMessageBean.data.company.coalCost;//煤（元/年）
            String plannedAmount = companyMessageBean.data.company.plannedAmount;//计划用工（人）
            String remuneration = companyMessageBean.data.company.remuneration;//平均薪酬（元）

            //模版属性四级地址
            CompanyMessageBean.DataBean.UserAreaBean userArea = companyMessageBean.data.userArea;
            // These are names from the user's template area. They are never stored on the owner
            // and are only placed in extras.
            String province = userArea.province;//省
            String city = userArea.city;//城
            String county = userArea.county;//县
            String town = userArea.town;//乡
            String village = userArea.village;//村
            //企业原属性四级地址
            CompanyMessageBean.DataBean.CompanyAreaBean companyArea = companyMessageBean.data.companyArea;
            // Only the province, city and county of the original address are stored here; town and
            // village ids are neither set nor sent, unlike the cooperative flow. Without
            // companyArea, the three ids are cleared.
            if (companyArea != null) {
                // The province id is read from the local companyArea, and city and county through
                // the full path. Both refer to the same data.companyArea object.
                ReportFragment.setProvinceId(owner, companyArea.province);
                ReportFragment.setCityId(owner, companyMessageBean.data.companyArea.city);
                ReportFragment.setCountyId(owner, companyMessageBean.data.companyArea.county);
            } else {
                ReportFragment.setProvinceId(owner, null);
                ReportFragment.setCityId(owner, null);
                ReportFragment.setCountyId(owner, null);
            }

            // The Intent is built only after all setters have run, because the "companyAreaId",
            // plural address, "rate" and "nature" extras read their values back from the owner
            // with the getters.
            Intent intent = new Intent(owner.context, EditCompanyActivity.class);
            // "type" carries the fixed tag "company". The cooperative and farmer flows send
            // "cooperate" and "farmer" under this key.
            intent.putExtra("type", "company");
            intent.putExtra("userId", person_id);//收集人ID
            intent.putExtra("itemId", uuid);//统一UUID
            intent.putExtra("districtIds", districtid);//模板属性四级地址（ID）
            intent.putExtra("companyAreaId", ReportFragment.getCompanyAreaId(owner));//收集信息原属性四级地址

            intent.putExtra("province", province);//模板属性四级地址——省
            // Singular keys carry the template name and plural keys carry the stored original id,
            // so "province" and "provinces" can describe different places.
            intent.putExtra("provinces", ReportFragment.getProvinceIds(owner));//收集信息原属性四级地址——省

            intent.putExtra("city", city);//模板属性四级地址——市
            intent.putExtra("citys", ReportFragment.getCityIds(owner));//收集信息原属性四级地址——市

            intent.putExtra("county", county);//模板属性四级地址——县
            intent.putExtra("countys", ReportFragment.getCountyIds(owner));//收集信息原属性四级地址——县

            intent.putExtra("town", town);//模板属性四级地址——乡
            intent.putExtra("village", village);//模板属性四级地址——村
            intent.putExtra("name", name);//信息收集人姓名
            intent.putExtra("sex", sex);//信息收集人性别
            intent.putExtra("address", address);//信息收集人地址
            intent.putExtra("idCard", idcard);//信息收集人身份证号
            intent.putExtra("mobile", phone);//信息收集人手机号

            intent.putExtra("companyName", companyName);//企业名称
            intent.putExtra("companyAddress", companyAddress);//企业地址
            // "rate" and "nature" are the only non-address values routed through the owner. The
            // rest of the company fields come from local variables.
            intent.putExtra("rate", ReportFragment.getRatingLabel(owner));//等级

            intent.putExtra("nature", ReportFragment.getBusinessNature(owner));//性质

            intent.putExtra("brand", brand);//主打品牌
            intent.putExtra("zgnum", zgnum);//职工数量
            intent.putExtra("jsnum", jsnum);//技术人数
            intent.putExtra("postcode", postcode);//邮编
            intent.putExtra("legalName", legalName);//法定代表人
            // "phone" is the company's own phone, taken from companyhone. The collector's phone
            // already went out as "mobile".
            intent.putExtra("phone", companyhone);//公司电话
            intent.putExtra("website", website);//网址
            // money is the text form of registeredCapital, so 500 gives "500". date is passed
            // unchanged.
            intent.putExtra("money", money);//注册资金
            intent.putExtra("date", date);//注册日期

            intent.putExtra("wechat", wechat);//微信公众号
            intent.putExtra("license", license);//营业执照注册号
            // "year" is filled from expiryDate and "content" from introduct, so the key names and
            // field names differ here.
            intent.putExtra("year", year);//营业执照登记年份

            intent.putExtra("content", content);//信息收集内容
            // From here to the end, each extra takes the variable of the same name, in the same
            // order as the reads above.
            intent.putExtra("surveyYear", surveyYear);//数据调查年份
            intent.putExtra("marketingPer", marketingPer);//常规营销人员数量（人）
            intent.putExtra("temporaryPer", temporaryPer);//季节性营销人员数量（人）
            intent.putExtra("possessTeaArea", possessTeaArea);//自身拥有茶园面积（亩）
            intent.putExtra("cooperativeTeaArea", cooperativeTeaArea);//合作茶园面积（亩）
            intent.putExtra("salesNum", salesNum);//全年实际销售额（万元）
            intent.putExtra("salesProportion1", salesProportion1);//线下销售占比（%）
            intent.putExtra("zhiYinChannel", zhiYinChannel);//直营（双击内部营销系统）渠道占比（%）
            intent.putExtra("jiaMenChannel", jiaMenChannel);//加盟（双击内部营销系统）渠道占比（%）
            intent.putExtra("salesProportion2", salesProportion2);//线上销售占比（%）
            intent.putExtra("physicalStore", physicalStore);//实体店（及相关）占比（%）
            intent.putExtra("onlineShop", onlineShop);//网店占比（%）
            intent.putExtra("salesProportion3", salesProportion3);
            intent.putExtra("wholesaleShop", wholesaleShop);//批发店（及相关）占比（%）
            intent.putExtra("groupType", groupType);//团购及大宗销售占比（%）
            intent.putExtra("retailType", retailType);//其中零售占团购百分比（%）
            intent.putExtra("teaProportion", teaProportion);//茶饮发展占比（%）
            intent.putExtra("totalCost", totalCost);//成本构成占比-总成本
            intent.putExtra("fixedInvestment", fixedInvestment);//固定投入
            intent.putExtra("perInvestment", perInvestment);//人员投入
            intent.putExtra("marketingInvestment", marketingInvestment);//市场营销
            intent.putExtra("researchInvestment", researchInvestment);//科研投入
            intent.putExtra("baseInvestment", baseInvestment);//基地投入
            intent.putExtra("materialInvestment", materialInvestment);//物料投入
            intent.putExtra("turnover", turnover);//年营业额（万元）
            intent.putExtra("cqpurchasePrice", cqpurchasePrice);//采购价格均值（元/千克）中端
            intent.putExtra("gmcpurchasePrice", gmcpurchasePrice);//采购价格均值（元/千克）低端
            intent.putExtra("priceChanges", priceChanges);//近5年来价格变化
            intent.putExtra("volumeChanges", volumeChanges);//近5年来量的变化
            intent.putExtra("priceForecast", priceForecast);//未来5年价格预测
            intent.putExtra("volumeForecast", volumeForecast);//未来5年量的预测
            intent.putExtra("quotationForecast", quotationForecast);//行情预测
            intent.putExtra("gasCost", gasCost);//燃气（元/年）
            intent.putExtra("electricCost", electricCost);//电（元/年）
            intent.putExtra("fuelCost", fuelCost);//燃料（元/年）
            intent.putExtra("coalCost", coalCost);//煤（元/年）
            intent.putExtra("plannedAmount", plannedAmount);//计划用工（人）
            intent.putExtra("remuneration", remuneration);//平均薪酬（元）

            // This line is reached only with status true. A failed reply shows no screen and does
            // not touch the owner's stored ids or labels.
            owner.startActivity(intent, null);
        }
    }
}
