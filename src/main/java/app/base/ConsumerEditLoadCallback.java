/*
 * Handles a successful ConsumerMessageBean reply by copying the consumer record and its region
 * names into an Intent and opening AddConsumerActivity with it. The reply is cast, and nothing
 * happens unless its status is true. The education label does not go straight from the bean into
 * the Intent. It is first stored on the ReportFragment through a static setter, and the education
 * extra is later taken from a static getter. That setter therefore has to run before the extras
 * are written. The callback keeps the fragment it was built with and uses the fragment's context
 * to build the Intent.
 */
package app.base;

import android.content.Intent;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.personactivity.AddConsumerActivity;
import com.melvoto.caijixitong.bean.ConsumerMessageBean;

/**
 * A result callback that acts only in onSuccess. It turns a loaded consumer record into the launch
 * of AddConsumerActivity.
 */
public class ConsumerEditLoadCallback extends ResultCallback {
    /**
     * The fragment supplies the context for the Intent, holds the education label through its
     * static helpers and starts the activity. It is assigned once, in the constructor.
     */
    public final ReportFragment activity;

    public ConsumerEditLoadCallback(final ReportFragment activity) {
        super();

        this.activity = activity;
    }

    @Override
    public void onSuccess(final Object obj) {
        // The cast assumes the caller hands this callback a ConsumerMessageBean. Any other type
        // throws ClassCastException here.
        final ConsumerMessageBean bean = (ConsumerMessageBean) obj;
        // A false status skips everything, so no fragment state changes and no activity starts.
        // For a true status, data, consumPerson, its userInfo and residenceCity, and userArea are
        // all dereferenced without checks. Each must be non-null, or a NullPointerException stops
        // the launch.
        if (bean.status) {
            // itemId holds the id of the person's userInfo, while userId holds the consumPerson's
            // own id. They leave under the keys itemId and personId.
            final String itemId = bean.data.consumPerson.userInfo.id;
            final String userId = bean.data.consumPerson.id;
            // districtIds is the id of the residence city object, not of userArea, which supplies
            // the province, city and county text further down.
            final String districtIds = bean.data.consumPerson.residenceCity.id;
            final String name = bean.data.consumPerson.name;
            final String sex = bean.data.consumPerson.sex;
            final String age = bean.data.consumPerson.age;

            final ConsumerMessageBean.DataBean.ConsumPersonBean.EducationBean educationBean = bean.data.consumPerson.education;
            // With no education object the fragment's education label is cleared.
            if (educationBean != null) {
                // The label is stored on the fragment so that the education extra can be read from
                // there. This call must come before that extra is written.
                ReportFragment.setEducationLabel(this.activity, educationBean.label);
            } else {
                ReportFragment.setEducationLabel(this.activity, null);
            }
            // The remaining consumPerson fields are Strings copied as they are. A null value is
            // kept, and putExtra stores it as a null extra.
            final String totalIncome = bean.data.consumPerson.totalIncome;
            final String disposableIncome = bean.data.consumPerson.disposableIncome;
            final String occupation = bean.data.consumPerson.occupation;
            final String longTermDirectors = bean.data.consumPerson.longTermDirectors;
            final String weekDayTea = bean.data.consumPerson.weekDayTea;
            final String isBoughtTea = bean.data.consumPerson.isBoughtTea;

            final String purchaseTeaCategory = bean.data.consumPerson.purchaseTeaCategory;
            final String purchaseMainTea = bean.data.consumPerson.purchaseMainTea;
            final String purchasedPrice = bean.data.consumPerson.purchasedPrice;
            final String buyingChannelsTea = bean.data.consumPerson.buyingChannelsTea;
            final String influencePurchaseDecision = bean.data.consumPerson.influencePurchaseDecision;
            final String drinkingCategoryTea = bean.data.consumPerson.drinkingCategoryTea;
            final String isTryNewTea = bean.data.consumPerson.isTryNewTea;

            final String isDrinkTeaHibit = bean.data.consumPerson.isDrinkTeaHibit;
            final String noDrinkTeaReason = bean.data.consumPerson.noDrinkTeaReason;
            final String teaEnterprises = bean.data.consumPerson.teaEnterprises;
            final String teaBrang = bean.data.consumPerson.teaBrang;
            final String problemTeaConsumption = bean.data.consumPerson.problemTeaConsumption;
            final String consumptionScenarios = bean.data.consumPerson.consumptionScenarios;
            final String familyIncomeYear = bean.data.consumPerson.familyIncomeYear;
            final String drinkTeaNumYear = bean.data.consumPerson.drinkTeaNumYear;
            final String isDrinkTeaChange = bean.data.consumPerson.isDrinkTeaChange;
            final String intentionDrinkingTea = bean.data.consumPerson.intentionDrinkingTea;
            final String possibilityDrinkingTea = bean.data.consumPerson.possibilityDrinkingTea;
            final String regularDrink = bean.data.consumPerson.regularDrink;
            final String productsKindTea = bean.data.consumPerson.productsKindTea;
            final String willingbuyPriceLevel = bean.data.consumPerson.willingbuyPriceLevel;
            final String economicSituation = bean.data.consumPerson.economicSituation;
            // The region names come from userArea, a sibling of consumPerson inside data.
            final String province = bean.data.userArea.province;
            final String city = bean.data.userArea.city;
            final String county = bean.data.userArea.county;

            // This is the same activity the save callback opens with no extras for a new record.
            // Here it is started with the record's values as extras.
            final Intent intent = new Intent(this.activity.context, AddConsumerActivity.class);
            // Extras are looked up by key, so every key here must match the name
            // AddConsumerActivity reads. For example, the consumPerson id travels as personId, not
            // userId.
            intent.putExtra("itemId", itemId);
            intent.putExtra("personId", userId);
            intent.putExtra("districtIds", districtIds);
            intent.putExtra("province", province);
            intent.putExtra("city", city);
            intent.putExtra("county", county);
            intent.putExtra("name", name);
            intent.putExtra("sex", sex);
            intent.putExtra("age", age);
            // This extra comes from the fragment getter rather than from educationBean, so it is
            // read only after the setter above has run for this reply, whether the label was set
            // or cleared to null.
            intent.putExtra("education", ReportFragment.getEducationLabel(this.activity));
            intent.putExtra("totalIncome", totalIncome);
            intent.putExtra("disposableIncome", disposableIncome);
            intent.putExtra("occupation", occupation);
            intent.putExtra("longTermDirectors", longTermDirectors);
            intent.putExtra("weekDayTea", weekDayTea);
            intent.putExtra("isBoughtTea", isBoughtTea);
            intent.putExtra("purchaseTeaCategory", purchaseTeaCategory);
            intent.putExtra("purchaseMainTea", purchaseMainTea);
            intent.putExtra("purchasedPrice", purchasedPrice);
            intent.putExtra("buyingChannelsTea", buyingChannelsTea);
            intent.putExtra("influencePurchaseDecision", influencePurchaseDecision);
            intent.putExtra("drinkingCategoryTea", drinkingCategoryTea);
            intent.putExtra("isTryNewTea", isTryNewTea);
            intent.putExtra("isDrinkTeaHibit", isDrinkTeaHibit);
            intent.putExtra("noDrinkTeaReason", noDrinkTeaReason);
            intent.putExtra("teaEnterprises", teaEnterprises);
            intent.putExtra("teaBrang", teaBrang);
            intent.putExtra("problemTeaConsumption", problemTeaConsumption);
            intent.putExtra("consumptionScenarios", consumptionScenarios);
            intent.putExtra("familyIncomeYear", familyIncomeYear);
            intent.putExtra("drinkTeaNumYear", drinkTeaNumYear);
            intent.putExtra("isDrinkTeaChange", isDrinkTeaChange);
            intent.putExtra("intentionDrinkingTea", intentionDrinkingTea);
            intent.putExtra("possibilityDrinkingTea", possibilityDrinkingTea);
            intent.putExtra("regularDrink", regularDrink);
            intent.putExtra("productsKindTea", productsKindTea);
            intent.putExtra("willingbuyPriceLevel", willingbuyPriceLevel);
            intent.putExtra("economicSituation", economicSituation);
            // The launch goes through the fragment with null as the second argument. It is the
            // last step and runs only for a true status.
            this.activity.startActivity(intent, null);
        }
    }
}
