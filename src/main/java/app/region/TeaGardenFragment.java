/*
 * Form for one household's tea garden figures. createContentView inflates the layout, binds every
 * field, attaches input filters and reads the user id; initData then fills the fields from extras
 * and, when a garden id came with them, requests that garden's plant data. All taps go through
 * onClick, which either reveals the family-size cursor, opens a yes/no picker for one of three
 * labels, or gathers every field into one parameter map and posts it to the save endpoint.
 * gardenId and userId are the shared state linking the loaded record to the saved one.
 */
package app.region;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.util.CommonUtils;

import app.base.BaseFragment;
import app.net.DecimalUtils;
import app.net.PickerLauncher;
import app.net.RequestHelper;
import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.GardensBean;
import com.melvoto.caijixitong.bean.SaveBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Registers itself as the click listener for every tappable view, so all taps arrive in one
 * onClick switch keyed on view id.
 */
public class TeaGardenFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Id of the garden being edited; when null or empty the plant-data request is skipped, and it
     * is sent unchanged under "id" on save.
     */
    public String gardenId;

    // -----------------------------
    // Initial data
    // -----------------------------
    public String[] yesNoOptions;
    /**
     * Read from the "userId" extra in createContentView and sent as "userInfo.id" when saving.
     */
    public String userId;
    /**
     * Current year as a number, parsed from the date formatted with the pattern "yyyy".
     */
    public int currentYear;

    // -----------------------------
    // UI
    // -----------------------------
    // family basic part
    public EditText familyTotal;
    public EditText teaWork;
    public EditText theirTeaGarden;
    public EditText pickTeaGarden;
    public Button saveButton;

    /**
     * Tapping this row opens the yes/no picker; the text then in cooperativeText is what save
     * sends as idCooperative.
     */
    public RelativeLayout cooperativeLayout;
    public TextView cooperativeText;
    public EditText totalFamilyIncome;
    public EditText teaBusinessIncome;
    public EditText netIncomeTeaBusiness;

    // sale
    public RelativeLayout saleLayout;
    /**
     * Its text is what save sends as isFreshLeavesSold.
     */
    public TextView saleText;
    public EditText springFreshTeaAvg;
    public EditText springFreshTeaSoles;
    public EditText summerFallFreshTeaAvg;
    public EditText summerFallFreshTeaSoles;

    // tea dry fabrication
    public RelativeLayout teaLayout;
    /**
     * Its text is what save sends as isDryProcessedAndSold.
     */
    public TextView teaText;
    public EditText springDryTeaAvg;
    public EditText springDryTeaSoles;
    public EditText summerFallDryTeaAvg;
    public EditText summerFallDryTeaSoles;

    /**
     * Input fields from here down are all decimal-filtered except pickEmployNum, which takes
     * integers only.
     */
    public EditText biomassFuelEnergy;
    public EditText organicFertilizerInputk;
    public EditText organicFertilizerInputy;
    public EditText organicFertilizerInputl;
    public EditText organicFertilizerInpute;
    public EditText pesticidesInput;
    public EditText pickEmployNum;
    public EditText pickEmployPrice;

    public TeaGardenFragment() {
        new ArrayList<>();
        new ArrayList<>();
        // yesNoOptions is the two-choice list offered by all three yes/no pickers in onClick,
        // built here so it exists before any click arrives.
        yesNoOptions = new String[]{"是", "否"};
    }

    // -----------------------------
    // basic life cycle
    // -----------------------------
    @Override
    public void initData() {
        // An extra holding the literal text "null" is shown as an empty field rather than as that
        // word.
        String str1 = StringHelper.getActivityExtra(this, "familyTotal");
        if ("null".equals(str1)) {
            familyTotal.setText("");
        } else {
            familyTotal.setText(str1);
        }
        String str2 = StringHelper.getActivityExtra(this, "teaWork");
        if ("null".equals(str2)) {
            teaWork.setText("");
        } else {
            teaWork.setText(str2);
        }
        // Values are chained from here: each StringHelper call gets a view, the value returned by
        // the call before it, and a new key, so every view is paired with the value read under the
        // key on the preceding line; theirTeaGarden gets "zjTeaGarden", pickTeaGarden gets
        // "czTeaGarden".
        String str3 = StringHelper.getActivityExtra(this, "zjTeaGarden");
        String str4 = StringHelper.setTextAndGetFragmentExtra(theirTeaGarden, str3, this, "czTeaGarden");
        // This chain ends here: the value read under "gardenId" is kept as the garden id rather
        // than passed on to a view.
        gardenId = StringHelper.setTextAndGetFragmentExtra(pickTeaGarden, str4, this, "gardenId");
        // A new chain starts with "idCooperative"; the label views cooperativeText, saleText and
        // teaText go through setLabelAndGetFragmentExtra, input fields through
        // setTextAndGetFragmentExtra.
        String str5 = StringHelper.getActivityExtra(this, "idCooperative");
        String str6 = StringHelper.setLabelAndGetFragmentExtra(cooperativeText, str5, this, "totalFamilyIncome");
        String str7 = StringHelper.setTextAndGetFragmentExtra(totalFamilyIncome, str6, this, "teaBusinessIncome");
        String str8 = StringHelper.setTextAndGetFragmentExtra(teaBusinessIncome, str7, this, "netIncomeTeaBusiness");
        String str9 = StringHelper.setTextAndGetFragmentExtra(netIncomeTeaBusiness, str8, this, "isFreshLeavesSold");
        String str10 = StringHelper.setLabelAndGetFragmentExtra(saleText, str9, this, "springFreshTeaAvg");
        String str11 = StringHelper.setTextAndGetFragmentExtra(springFreshTeaAvg, str10, this, "springFreshTeaSoles");
        String str12 = StringHelper.setTextAndGetFragmentExtra(springFreshTeaSoles, str11, this, "summerFallFreshTeaAvg");
        String str13 = StringHelper.setTextAndGetFragmentExtra(summerFallFreshTeaAvg, str12, this, "summerFallFreshTeaSoles");
        String str14 = StringHelper.setTextAndGetFragmentExtra(summerFallFreshTeaSoles, str13, this, "isDryProcessedAndSold");
        String str15 = StringHelper.setLabelAndGetFragmentExtra(teaText, str14, this, "springDryTeaAvg");
        String str16 = StringHelper.setTextAndGetFragmentExtra(springDryTeaAvg, str15, this, "springDryTeaSoles");
        String str17 = StringHelper.setTextAndGetFragmentExtra(springDryTeaSoles, str16, this, "summerFallDryTeaAvg");
        String str18 = StringHelper.setTextAndGetFragmentExtra(summerFallDryTeaAvg, str17, this, "summerFallDryTeaSoles");
        String str19 = StringHelper.setTextAndGetFragmentExtra(summerFallDryTeaSoles, str18, this, "biomassFuelEnergy");
        String str20 = StringHelper.setTextAndGetFragmentExtra(biomassFuelEnergy, str19, this, "organicFertilizerInputk");
        String str21 = StringHelper.setTextAndGetFragmentExtra(organicFertilizerInputk, str20, this, "organicFertilizerInputy");
        String str22 = StringHelper.setTextAndGetFragmentExtra(organicFertilizerInputy, str21, this, "organicFertilizerInputl");
        String str23 = StringHelper.setTextAndGetFragmentExtra(organicFertilizerInputl, str22, this, "organicFertilizerInpute");
        String str24 = StringHelper.setTextAndGetFragmentExtra(organicFertilizerInpute, str23, this, "pesticidesInput");
        String str25 = StringHelper.setTextAndGetFragmentExtra(pesticidesInput, str24, this, "pickEmployNum");
        String str26 = StringHelper.setTextAndGetFragmentExtra(pickEmployNum, str25, this, "pickEmployPrice");
        // The last value read, under "pickEmployPrice", has no next call to carry it, so it is set
        // on its field directly.
        pickEmployPrice.setText(str26);
        // load the plant data of an existing garden
        if (!TextUtils.isEmpty(gardenId)) {
            // Runs only when a garden id arrived, as isEmpty covers both null and empty; the
            // request sends it as "refid" and hands the GardensBean result to GardensCountCallback
            // with this fragment.
            HashMap<String, String> params = new HashMap<>();
            StringHelper.putAndWrap(params, "refid", gardenId).postToIp("/tea_bigdata/a/app/listPlantData", params, GardensBean.class, new GardensCountCallback(this));
        }
    }

    @Override
    public void initListener() {
        // familyTotal gets a click listener only to reveal its hidden cursor; the three rows open
        // yes/no pickers.
        familyTotal.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        cooperativeLayout.setOnClickListener(this);
        saleLayout.setOnClickListener(this);
        teaLayout.setOnClickListener(this);
    }

    @Override
    public View createContentView() {
        // Every view is bound here before initData or initListener use them; those methods
        // dereference the fields without null checks.
        View rootView = CommonUtils.inflate(R.layout.fragment_teagarden);
        familyTotal = rootView.findViewById(R.id.et_people);
        teaWork = rootView.findViewById(R.id.et_tealabor);
        theirTeaGarden = rootView.findViewById(R.id.et_zjarea);
        pickTeaGarden = rootView.findViewById(R.id.et_czarea);
        saveButton = rootView.findViewById(R.id.bt_save);
        cooperativeLayout = rootView.findViewById(R.id.rl_cooperative);
        cooperativeText = rootView.findViewById(R.id.tv_cooperative);
        totalFamilyIncome = rootView.findViewById(R.id.et_income);
        teaBusinessIncome = rootView.findViewById(R.id.et_mincome);
        netIncomeTeaBusiness = rootView.findViewById(R.id.et_jincome);
        saleLayout = rootView.findViewById(R.id.rl_sale);
        saleText = rootView.findViewById(R.id.tv_sale);
        springFreshTeaAvg = rootView.findViewById(R.id.et_aveprice);
        springFreshTeaSoles = rootView.findViewById(R.id.et_volume);
        summerFallFreshTeaAvg = rootView.findViewById(R.id.et_price2);
        summerFallFreshTeaSoles = rootView.findViewById(R.id.et_volume1);
        teaLayout = rootView.findViewById(R.id.rl_tea);
        teaText = rootView.findViewById(R.id.tv_tea);
        springDryTeaAvg = rootView.findViewById(R.id.et_price5);
        springDryTeaSoles = rootView.findViewById(R.id.et_volume2);
        summerFallDryTeaAvg = rootView.findViewById(R.id.et_price8);
        summerFallDryTeaSoles = rootView.findViewById(R.id.et_volume3);
        biomassFuelEnergy = rootView.findViewById(R.id.et_price11);
        organicFertilizerInputk = rootView.findViewById(R.id.et_volume4);
        organicFertilizerInputy = rootView.findViewById(R.id.et_price13);
        organicFertilizerInputl = rootView.findViewById(R.id.et_volume5);
        organicFertilizerInpute = rootView.findViewById(R.id.et_price14);
        pesticidesInput = rootView.findViewById(R.id.et_price15);
        pickEmployNum = rootView.findViewById(R.id.et_peoples);
        pickEmployPrice = rootView.findViewById(R.id.et_price16);

        // The family-size cursor stays hidden until the field is tapped, when onClick turns it on.
        familyTotal.setCursorVisible(false);
        // Head counts (family, tea labor, hired pickers) accept integers only; all other numeric
        // fields get the DecimalUtils limit. onClick reads them without further checks, so these
        // filters are the only constraint on what is saved.
        CommonUtils.limitToInteger(familyTotal);
        CommonUtils.limitToInteger(teaWork);
        CommonUtils.limitToInteger(pickEmployNum);
        DecimalUtils.addDecimalLimit(theirTeaGarden);
        DecimalUtils.addDecimalLimit(pickTeaGarden);
        DecimalUtils.addDecimalLimit(totalFamilyIncome);
        DecimalUtils.addDecimalLimit(teaBusinessIncome);
        DecimalUtils.addDecimalLimit(netIncomeTeaBusiness);
        DecimalUtils.addDecimalLimit(springFreshTeaAvg);
        DecimalUtils.addDecimalLimit(springFreshTeaSoles);
        DecimalUtils.addDecimalLimit(summerFallFreshTeaAvg);
        DecimalUtils.addDecimalLimit(summerFallFreshTeaSoles);
        DecimalUtils.addDecimalLimit(springDryTeaAvg);
        DecimalUtils.addDecimalLimit(springDryTeaSoles);
        DecimalUtils.addDecimalLimit(summerFallDryTeaAvg);
        DecimalUtils.addDecimalLimit(summerFallDryTeaSoles);
        DecimalUtils.addDecimalLimit(biomassFuelEnergy);
        DecimalUtils.addDecimalLimit(organicFertilizerInputk);
        DecimalUtils.addDecimalLimit(organicFertilizerInputy);
        DecimalUtils.addDecimalLimit(organicFertilizerInputl);
        DecimalUtils.addDecimalLimit(organicFertilizerInpute);
        DecimalUtils.addDecimalLimit(pesticidesInput);
        DecimalUtils.addDecimalLimit(pickEmployPrice);
        // get current year
        currentYear = Integer.parseInt(CommonUtils.getCurrentDate("yyyy"));
        // userId is read once at view creation; save sends whatever it held then.
        userId = StringHelper.getActivityExtra(this, "userId");
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; each case matches a view registered in initListener, and default
        // ignores any other.
        switch (v.getId()) {
            case R.id.et_people:
                familyTotal.setCursorVisible(true);
                break;
            case R.id.bt_save:
                // Each field is read through a trimming helper at the moment Save is tapped, so
                // the request reflects the form as it stands then.
                String familyPopulation = StringHelper.getTrimmedEditText(familyTotal);
                String laborForce = StringHelper.getTrimmedEditText(teaWork);
                String tea = StringHelper.getTrimmedEditText(theirTeaGarden);
                String plant = StringHelper.getTrimmedEditText(pickTeaGarden);
                String.valueOf(currentYear - 1);
                // The three yes/no answers are read from the label views' text, not from a picker
                // index.
                String idCooperative = StringHelper.getTrimmedViewText(cooperativeText);
                String totalFamilyIncome = StringHelper.getTrimmedEditText(this.totalFamilyIncome);
                String teaBusinessIncome = StringHelper.getTrimmedEditText(this.teaBusinessIncome);
                String netIncomeTeaBusiness = StringHelper.getTrimmedEditText(this.netIncomeTeaBusiness);
                String isFreshLeavesSold = StringHelper.getTrimmedViewText(saleText);
                String springFreshTeaAvg = StringHelper.getTrimmedEditText(this.springFreshTeaAvg);
                String springFreshTeaSoles = StringHelper.getTrimmedEditText(this.springFreshTeaSoles);
                String summerFallFreshTeaAvg = StringHelper.getTrimmedEditText(this.summerFallFreshTeaAvg);
                String summerFallFreshTeaSoles = StringHelper.getTrimmedEditText(this.summerFallFreshTeaSoles);
                String isDryProcessedAndSold = StringHelper.getTrimmedViewText(teaText);
                String springDryTeaAvg = StringHelper.getTrimmedEditText(this.springDryTeaAvg);
                String springDryTeaSoles = StringHelper.getTrimmedEditText(this.springDryTeaSoles);
                String summerFallDryTeaAvg = StringHelper.getTrimmedEditText(this.summerFallDryTeaAvg);
                String summerFallDryTeaSoles = StringHelper.getTrimmedEditText(this.summerFallDryTeaSoles);
                String biomassFuelEnergy = StringHelper.getTrimmedEditText(this.biomassFuelEnergy);
                String organicFertilizerInputk = StringHelper.getTrimmedEditText(this.organicFertilizerInputk);
                String organicFertilizerInputy = StringHelper.getTrimmedEditText(this.organicFertilizerInputy);
                String organicFertilizerInputl = StringHelper.getTrimmedEditText(this.organicFertilizerInputl);
                String organicFertilizerInpute = StringHelper.getTrimmedEditText(this.organicFertilizerInpute);
                String pesticidesInput = StringHelper.getTrimmedEditText(this.pesticidesInput);
                String pickEmployNum = StringHelper.getTrimmedEditText(this.pickEmployNum);
                String pickEmployPrice = StringHelper.getTrimmedEditText(this.pickEmployPrice);

                // Most keys match the extra keys read in initData, but the two area fields are
                // saved as "theirTeaGarden" and "pickTeaGarden" after being loaded as
                // "zjTeaGarden" and "czTeaGarden", and the garden id goes under "id".
                Map<String, String> params = new HashMap<>();
                // For a new garden gardenId may be null or empty; HashMap accepts a null value, so
                // it is put unchanged.
                params.put("id", gardenId);
                params.put("userInfo.id", userId);
                params.put("familyTotal", familyPopulation);
                params.put("teaWork", laborForce);
                params.put("theirTeaGarden", tea);
                params.put("pickTeaGarden", plant);
                params.put("idCooperative", idCooperative);
                params.put("totalFamilyIncome", totalFamilyIncome);
                params.put("teaBusinessIncome", teaBusinessIncome);
                params.put("netIncomeTeaBusiness", netIncomeTeaBusiness);
                params.put("isFreshLeavesSold", isFreshLeavesSold);
                params.put("springFreshTeaAvg", springFreshTeaAvg);
                params.put("springFreshTeaSoles", springFreshTeaSoles);
                params.put("summerFallFreshTeaAvg", summerFallFreshTeaAvg);
                params.put("summerFallFreshTeaSoles", summerFallFreshTeaSoles);
                params.put("isDryProcessedAndSold", isDryProcessedAndSold);
                params.put("springDryTeaAvg", springDryTeaAvg);
                params.put("springDryTeaSoles", springDryTeaSoles);
                params.put("summerFallDryTeaAvg", summerFallDryTeaAvg);
                params.put("summerFallDryTeaSoles", summerFallDryTeaSoles);
                params.put("biomassFuelEnergy", biomassFuelEnergy);
                params.put("organicFertilizerInputk", organicFertilizerInputk);
                params.put("organicFertilizerInputy", organicFertilizerInputy);
                params.put("organicFertilizerInputl", organicFertilizerInputl);
                params.put("organicFertilizerInpute", organicFertilizerInpute);
                params.put("pesticidesInput", pesticidesInput);
                params.put("pickEmployNum", pickEmployNum);
                params.put("pickEmployPrice", pickEmployPrice);
                // The loading indicator is shown before the request is sent; the SaveBean response
                // goes to SaveResultCallback2 with this fragment.
                CommonUtils.showLoading(context, "数据保存中，请稍候……");
                new RequestHelper<SaveBean>().postToIp("/tea_bigdata/a/farmerGarden/save", params, SaveBean.class, new SaveResultCallback2(this));
                break;
            case R.id.rl_cooperative:
                // Each row opens the same two-option list with its own callback:
                // CooperativeJoinedPick, FreshLeafSoldPick and DryTeaSoldPick respectively.
                new PickerLauncher().show(context, "", yesNoOptions, new CooperativeJoinedPick(this));
                break;
            case R.id.rl_sale:
                new PickerLauncher().show(context, "", yesNoOptions, new FreshLeafSoldPick(this));
                break;
            case R.id.rl_tea:
                new PickerLauncher().show(context, "", yesNoOptions, new DryTeaSoldPick(this));
                break;
            default:
                break;
        }
    }

    /**
     * Static accessors expose the three yes/no label views to code that holds only a fragment
     * reference.
     */
    public static TextView getTeaText(TeaGardenFragment f) { return f.teaText; }
    public static TextView getSaleText(TeaGardenFragment f) { return f.saleText; }
    public static TextView getCooperativeText(TeaGardenFragment f) { return f.cooperativeText; }
}
