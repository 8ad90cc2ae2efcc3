/*
 * Opens the farmer edit screen filled in from a successful farmer lookup reply. onSuccess casts
 * the reply, reads the collector from garden.userInfo and the household and garden figures from
 * garden, and takes the template address names straight from data. It puts every value into a
 * string extra. Unlike the company and cooperative flows, nothing is written to the owning
 * ReportFragment; the fragment only supplies the context and starts the screen. A false status
 * opens nothing.
 */
package app.base;

import android.content.Intent;

import com.melvoto.caijixitong.activity.teagroweractivity.EditTeaMessageActivity;
import com.melvoto.caijixitong.bean.FarmerMessageBean;

import app.base2.ResultCallback;

/**
 * Bound to one ReportFragment. It keeps no state of its own between replies.
 */
public class EditTeaMessageCallback extends ResultCallback {
    public final ReportFragment owner;
    public EditTeaMessageCallback(ReportFragment owner) {
        this.owner = owner;
    }

    /**
     * t must be a FarmerMessageBean or the cast throws. With status true, data, data.garden, its
     * userInfo and userInfo.area are read without null checks, so each must be present. A null
     * string field simply goes out as a null extra.
     */
    @Override public void onSuccess(Object t) {
        FarmerMessageBean companyMessageBean = (FarmerMessageBean) t;
        if (companyMessageBean.status) {
            FarmerMessageBean.DataBean.GardenBean garden = companyMessageBean.data.garden;
            FarmerMessageBean.DataBean.GardenBean.UserInfoBean userInfo = garden.userInfo;//信息收集人

            String person_id = userInfo.id;
            // districtid is the collector's area id and is the only address id sent. The five
            // address names below carry no matching ids.
            String districtid = userInfo.area.id;

            String name = userInfo.name;//信息收集人姓名
            String sex = userInfo.sex;//信息收集人性别
            String address = userInfo.address;//信息收集人地址
            String idcard = userInfo.idCard;//信息收集人身份证号
            String phone = userInfo.mobile;//信息收集人手机号码
            //家庭人口
            String familyTotal = garden.familyTotal + "";
            String familyWork = garden.familyWork + "";
            String teaWork = garden.teaWork + "";
            String outWork = garden.outWork + "";
            // The local names differ from the reply: theirTeaGarden goes out as "zjTeaGarden",
            // leaseTeaGarden as "zyTeaGarden" and pickTeaGarden as "czTeaGarden".
            String zjTeaGarden = garden.theirTeaGarden + "";
            String zyTeaGarden = garden.leaseTeaGarden + "";
            String czTeaGarden = garden.pickTeaGarden + "";
            String money = garden.money + "";

            // gardenId is the record's own id and goes out as "gardenId". This flow adds no
            // "itemId" extra, which the other edit flows use for their record id.
            String gardenId = garden.id;
            // From here on every field is already a string and is copied without change, so empty
            // or null values reach the edit screen as they are.
            String mainVarietyTeaGarden = garden.mainVarietyTeaGarden;
            String mainVarietyArea = garden.mainVarietyArea;
            String productionMachinery = garden.productionMachinery;
            String productionMachineryYear = garden.productionMachineryYear;
            String idCooperative = garden.idCooperative;
            String totalFamilyIncome = garden.totalFamilyIncome;
            String teaBusinessIncome = garden.teaBusinessIncome;
            String netIncomeTeaBusiness = garden.netIncomeTeaBusiness;
            // isFreshLeavesSold and isDryProcessedAndSold are strings, not booleans, so the edit
            // screen receives whatever text the server sent.
            String isFreshLeavesSold = garden.isFreshLeavesSold;
            String springFreshTeaHigh = garden.springFreshTeaHigh;
            String springFreshTeaLower = garden.springFreshTeaLower;
            String springFreshTeaAvg = garden.springFreshTeaAvg;
            String springFreshTeaSoles = garden.springFreshTeaSoles;
            String summerFallFreshTeaHigh = garden.summerFallFreshTeaHigh;
            String summerFallFreshTeaLower = garden.summerFallFreshTeaLower;
            String summerFallFreshTeaAvg = garden.summerFallFreshTeaAvg;
            String summerFallFreshTeaSoles = garden.summerFallFreshTeaSoles;

            String isDryProcessedAndSold = garden.isDryProcessedAndSold;
            String springDryTeaHigh = garden.springDryTeaHigh;
            String springDryTeaLower = garden.springDryTeaLower;
            String springDryTeaAvg = garden.springDryTeaAvg;
            String springDryTeaSoles = garden.springDryTeaSoles;
            String summerFallDryTeaHigh = garden.summerFallDryTeaHigh;
            String summerFallDryTeaLower = garden.summerFallDryTeaLower;
            String summerFallDryTeaAvg = garden.summerFallDryTeaAvg;
            String summerFallDryTeaSoles = garden.summerFallDryTeaSoles;

            String naturalGasEnergy = garden.naturalGasEnergy;
            String electrucityEnergy = garden.electrucityEnergy;
            String biomassFuelEnergy = garden.biomassFuelEnergy;
            String otherEnergy = garden.otherEnergy;

            String organicFertilizerInputk = garden.organicFertilizerInputk;
            String organicFertilizerInputy = garden.organicFertilizerInputy;
            String organicFertilizerInputl = garden.organicFertilizerInputl;
            String organicFertilizerInpute = garden.organicFertilizerInpute;
            String pesticidesInput = garden.pesticidesInput;

            String pickDays = garden.pickDays;
            String familyPickDay = garden.familyPickDay;
            String pickEmployNum = garden.pickEmployNum;//采摘雇人数
            String pickEmployPrice = garden.pickEmployPrice;
            String pickEmployTotalPrice = garden.pickEmployTotalPrice;


            // The template address names come from data itself rather than from a userArea object
            // as in the other flows, and they are not stored on the owner.
            String province = companyMessageBean.data.province;//模版属性四级地址
            String city = companyMessageBean.data.city;//模版属性四级地址
            String county = companyMessageBean.data.county;//模版属性四级地址
            String town = companyMessageBean.data.town;//模版属性四级地址
            String village = companyMessageBean.data.village;//模版属性四级地址


            // The Intent is tagged with "type" set to "farmer". Its extras follow the read order
            // above: collector first, then household, garden and cost figures.
            Intent intent = new Intent(owner.context, EditTeaMessageActivity.class);
            intent.putExtra("type", "farmer");
            intent.putExtra("userId", person_id);//收集人ID
            intent.putExtra("districtIds", districtid);//模板属性四级地址（ID）
            intent.putExtra("province", province);//模板属性四级地址——省
            intent.putExtra("city", city);//模板属性四级地址——市
            intent.putExtra("county", county);//模板属性四级地址——县
            intent.putExtra("town", town);//模板属性四级地址——乡
            intent.putExtra("village", village);//模板属性四级地址——村
            intent.putExtra("name", name);//信息收集人姓名
            intent.putExtra("sex", sex);//信息收集人性别
            intent.putExtra("address", address);//信息收集人地址
            intent.putExtra("idCard", idcard);//信息收集人身份证号
            intent.putExtra("mobile", phone);//信息收集人手机号

            intent.putExtra("familyTotal", familyTotal);//家庭总人口
            intent.putExtra("familyWork", familyWork);//家庭劳动力
            intent.putExtra("teaWork", teaWork);//务茶人数
            intent.putExtra("outWork", outWork);//外出打工人数
            intent.putExtra("zjTeaGarden", zjTeaGarden);//自己茶园数
            intent.putExtra("zyTeaGarden", zyTeaGarden);//租用茶园数
            intent.putExtra("czTeaGarden", czTeaGarden);//承包茶园数

            // money is the converted text of garden.money. It is sent under the same key the
            // cooperative and company flows use for their capital figures.
            intent.putExtra("money", money);

            intent.putExtra("gardenId", gardenId);//收集ID

            intent.putExtra("mainVarietyTeaGarden", mainVarietyTeaGarden);
            intent.putExtra("mainVarietyArea", mainVarietyArea);
            intent.putExtra("productionMachinery", productionMachinery);
            intent.putExtra("productionMachineryYear", productionMachineryYear);
            intent.putExtra("idCooperative", idCooperative);
            intent.putExtra("totalFamilyIncome", totalFamilyIncome);
            intent.putExtra("teaBusinessIncome", teaBusinessIncome);
            intent.putExtra("netIncomeTeaBusiness", netIncomeTeaBusiness);
            intent.putExtra("isFreshLeavesSold", isFreshLeavesSold);
            intent.putExtra("springFreshTeaHigh", springFreshTeaHigh);
            intent.putExtra("springFreshTeaLower", springFreshTeaLower);
            intent.putExtra("springFreshTeaAvg", springFreshTeaAvg);
            intent.putExtra("springFreshTeaSoles", springFreshTeaSoles);
            intent.putExtra("summerFallFreshTeaHigh", summerFallFreshTeaHigh);
            intent.putExtra("summerFallFreshTeaLower", summerFallFreshTeaLower);
            intent.putExtra("summerFallFreshTeaAvg", summerFallFreshTeaAvg);
            intent.putExtra("summerFallFreshTeaSoles", summerFallFreshTeaSoles);

            intent.putExtra("isDryProcessedAndSold", isDryProcessedAndSold);
            intent.putExtra("springDryTeaHigh", springDryTeaHigh);
            intent.putExtra("springDryTeaLower", springDryTeaLower);
            intent.putExtra("springDryTeaAvg", springDryTeaAvg);
            intent.putExtra("springDryTeaSoles", springDryTeaSoles);
            intent.putExtra("summerFallDryTeaHigh", summerFallDryTeaHigh);
            intent.putExtra("summerFallDryTeaLower", summerFallDryTeaLower);
            intent.putExtra("summerFallDryTeaAvg", summerFallDryTeaAvg);
            intent.putExtra("summerFallDryTeaSoles", summerFallDryTeaSoles);

            intent.putExtra("naturalGasEnergy", naturalGasEnergy);
            intent.putExtra("electrucityEnergy", electrucityEnergy);
            intent.putExtra("biomassFuelEnergy", biomassFuelEnergy);
            intent.putExtra("otherEnergy", otherEnergy);

            intent.putExtra("organicFertilizerInputk", organicFertilizerInputk);
            intent.putExtra("organicFertilizerInputy", organicFertilizerInputy);
            intent.putExtra("organicFertilizerInputl", organicFertilizerInputl);
            intent.putExtra("organicFertilizerInpute", organicFertilizerInpute);
            intent.putExtra("pesticidesInput", pesticidesInput);

            intent.putExtra("pickDays", pickDays);
            intent.putExtra("familyPickDay", familyPickDay);
            intent.putExtra("pickEmployNum", pickEmployNum);//采摘雇人数
            intent.putExtra("pickEmployPrice", pickEmployPrice);
            intent.putExtra("pickEmployTotalPrice", pickEmployTotalPrice);



            // Unlike the other two edit flows, this launch passes only the Intent. It is reached
            // only when status is true.
            owner.startActivity(intent);
        }
    }
}
