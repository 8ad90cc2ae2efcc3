/*
 * Exercises the tea shop screens reached from the fill menu's ll_qjd area. FlagshipActivity lists
 * shops in storeList, AddStoreActivity and then AddShopActivity add the owner and the shop,
 * EditShopActivity edits through a ShopInfoFragment, and a row menu deletes. seedShop saves an
 * owner and a shop straight through the API, so the list, edit and delete tests start from known
 * data. Trade figures are checked in the reply text of /a/app/teaShop/leadingForm.
 */
package com.melvoto.caijixitong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.widget.CheckBox;

import com.melvoto.caijixitong.activity.flagshipactivity.AddShopActivity;
import com.melvoto.caijixitong.activity.flagshipactivity.AddStoreActivity;
import com.melvoto.caijixitong.activity.flagshipactivity.EditShopActivity;
import com.melvoto.caijixitong.activity.flagshipactivity.FlagshipActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.region2.ShopInfoFragment;

/** Tea shops (jobs 62-65): list with area filter, add in two steps with a photo, edit, delete. */
public class ShopTest extends AppTest {

    @Test
    public void addAShopInTwoStepsWithAPhoto() throws Exception {
        // A small file in DCIM gives the image picker a photo to offer; the directory is created
        // first because Files.write does not create missing parents.
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/shop.png");
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        FlagshipActivity list = open(R.id.ll_qjd, FlagshipActivity.class);
        click(list, R.id.btn_add);
        AddStoreActivity step1 = next(AddStoreActivity.class);
        area(step1, 5);
        type(step1, R.id.et_name, "钱店主");
        click(step1, R.id.rl_sex);
        pick(1);
        type(step1, R.id.et_address, "思茅区");
        type(step1, R.id.et_phonenumber, "13912345678");
        // On the first step tv_right moves on to the shop form instead of saving.
        click(step1, R.id.tv_right);
        AddShopActivity step2 = next(AddShopActivity.class);
        area(step2, 3);
        type(step2, R.id.et_shopname, "普洱茶庄");
        type(step2, R.id.et_address, "茶城一号");
        type(step2, R.id.et_phone, "13912345679");
        type(step2, R.id.et_name, "钱店主");
        click(step2, R.id.rl_type);
        pick(0);
        ((CheckBox) step2.findViewById(R.id.cb_puertea)).setChecked(true);
        type(step2, R.id.et_jyetruemoney, "5000");
        type(step2, R.id.et_jyeforecastmoney, "800");
        click(step2, R.id.iv_upImage);
        pickImage();
        // Saving waits for the upload to set photoUrl; saving earlier would leave the shop without
        // a photo.
        waitFor(() -> step2.photoUrl != null);
        save(step2);
        back(list);
        waitFor(() -> list.storeList.size() == 1);
        assertEquals("普洱茶庄", list.storeList.get(0).shopName);
        assertEquals("普洱茶", list.storeList.get(0).mainTea.label);
        // The stored photo path is expected under /upload/.
        assertTrue(list.storeList.get(0).shopPhoto.startsWith("/upload/"));
        String periods = post("admin", "/a/app/teaShop/leadingForm", "id", list.storeList.get(0).id);
        // The figures typed as 5000 and 800 must come back as the values of the 交易额 and 交易量
        // entries.
        assertTrue(periods, periods.contains("交易额\"},\"value\":\"5000\""));
        assertTrue(periods, periods.contains("交易量\"},\"value\":\"800\""));
    }

    @Test
    public void theListFiltersByAreaAndName() throws Exception {
        // The two shops lie in different counties, so the province filter can separate them.
        seedShop("普洱茶庄", "530802");
        seedShop("武夷岩茶店", "350782");
        FlagshipActivity list = open(R.id.ll_qjd, FlagshipActivity.class);
        waitFor(() -> list.storeList.size() == 2);
        click(list, R.id.ll_province);
        pick(1);
        waitFor(() -> list.storeList.size() == 1);
        assertEquals("武夷岩茶店", list.storeList.get(0).shopName);
        click(list, R.id.ll_city);
        pick(0);
        click(list, R.id.ll_country);
        pick(0);
        // The county label follows the city and county picks.
        assertEquals("武夷山市", list.countyText.getText().toString());
        // iv_delete clears the area filter, and both shops return.
        click(list, R.id.iv_delete);
        waitFor(() -> list.storeList.size() == 2);
        type(list, R.id.et_search, "普洱");
        waitFor(() -> list.storeList.size() == 1);
        assertEquals("普洱茶庄", list.storeList.get(0).shopName);
    }

    @Test
    public void editAShopKeepsItsTradeFigures() throws Exception {
        seedShop("普洱茶庄", "530802");
        int year = Integer.parseInt(YEAR);
        // suggest packs last year's actual and this year's forecast as label#id=value pairs joined
        // by a comma; the test then expects 73.5 as the trade amount and 1900 as the volume.
        api("/a/app/teaShop/save", "id", first("/a/teaShop/listData").get("id").getAsString(),
                "suggest", (year - 1) + "年实际#109899347807000001=73.5," + year + "年预计#109899347807000002=1900");
        FlagshipActivity list = open(R.id.ll_qjd, FlagshipActivity.class);
        waitFor(() -> list.storeList.size() == 1);
        list.listView.performItemClick(null, 0, 0);
        pick(0);
        EditShopActivity edit = next(EditShopActivity.class);
        // The shop form is the edit screen's second fragment.
        ShopInfoFragment form = (ShopInfoFragment) edit.fragments.get(1);
        assertEquals("普洱茶庄", form.shopNameInput.getText().toString());
        assertEquals("思茅区", form.countyView.getText().toString());
        assertTrue(form.puerTeaBox.isChecked());
        // Saving only after the figures and salesItemName have loaded makes sure the save carries
        // them unchanged.
        waitFor(() -> "73.5".equals(form.jyeTrueMoneyInput.getText().toString()) && form.salesItemName != null);
        form.shopNameInput.setText("普洱老茶庄");
        ShadowToast.reset();   // the form may have warned on opening
        form.saveButton.performClick();
        assertEquals("数据保存成功!", toast());
        back(list);
        waitFor(() -> "普洱老茶庄".equals(list.storeList.get(0).shopName));
        assertEquals(1, list.storeList.size());
        String periods = post("admin", "/a/app/teaShop/leadingForm", "id", list.storeList.get(0).id);
        // The renamed shop keeps both figures from the seeded suggest string.
        assertTrue(periods, periods.contains("交易额\"},\"value\":\"73.5\""));
        assertTrue(periods, periods.contains("交易量\"},\"value\":\"1900\""));
    }

    @Test
    public void deleteAShop() throws Exception {
        seedShop("普洱茶庄", "530802");
        seedShop("武夷岩茶店", "350782");
        FlagshipActivity list = open(R.id.ll_qjd, FlagshipActivity.class);
        waitFor(() -> list.storeList.size() == 2);
        // Row 0 is the shop seeded last, so deleting it leaves 普洱茶庄.
        list.listView.performItemClick(null, 0, 0);
        pick(1);
        confirm();
        waitFor(() -> list.storeList.size() == 1);
        assertEquals("普洱茶庄", list.storeList.get(0).shopName);
    }

    @Test
    public void theShopFormRefusesMissingFieldsAndABadPhone() {
        // Started directly with an arbitrary userId, since only validation is checked.
        AddShopActivity form = start(AddShopActivity.class, new Intent().putExtra("userId", "x"));
        click(form, R.id.tv_right);
        // The checks run in order: province first, then phone format, then merchant type.
        assertEquals("请先选择省份!", toast());
        area(form, 3);
        type(form, R.id.et_shopname, "普洱茶庄");
        type(form, R.id.et_address, "茶城一号");
        type(form, R.id.et_phone, "2345");
        click(form, R.id.tv_right);
        assertEquals("手机号码格式不正确！", toast());
        type(form, R.id.et_phone, "13912345679");
        type(form, R.id.et_name, "钱店主");
        click(form, R.id.tv_right);
        assertEquals("商户类型不能为空!", toast());
    }

    /** A shop with its subject, saved earlier in a county. */
    static void seedShop(String name, String county) {
        // The owner save replies with the owner's id in message, which becomes the shop's
        // userInfo.id; the owner and the shop share the county.
        String userId = api("/a/userInfo/save", "type", "teaShop", "area.id", county, "name", "钱店主", "sex", "女",
                "address", "茶城", "mobile", "13900000006").get("message").getAsString();
        api("/a/app/teaShop/save", "userInfo.id", userId, "address.id", county, "shopName", name, "mainTea.label", "普洱茶", "detailAddress", "茶城一号",
                "linkNum", "13900000006", "linkName", "钱店主", "retailerType", "零售");
    }
}
