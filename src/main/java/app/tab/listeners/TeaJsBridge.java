package app.tab.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.supplyanddemandactivity.DemandTabActivity;
import com.melvoto.caijixitong.activity.supplyanddemandactivity.HotTabActivity;
import com.melvoto.caijixitong.activity.supplyanddemandactivity.SupplyTabActivity;

/**
 * 通过 {@code @JavascriptInterface} 暴露给 WebView 的 JS 桥接对象。
 */
public class TeaJsBridge {

    public Context context;

    public TeaJsBridge(Context context) {
        this.context = context;
    }

    /**
     * 供 WebView JS 调用获取茶叶详情的方法。
     * 第一个参数 {@code category} 为分类标识（"供应" / "需求" / "推荐"），
     * 根据其值启动对应的 Tab Activity（SupplyTabActivity / DemandTabActivity / HotTabActivity），
     * 并将 {@code teaType} 与 {@code teaTypeD} 作为额外数据传递，最后 {@code startActivity}。
     */
    @JavascriptInterface
    public void getTeaDetail(String category, String teaType, String teaTypeD) {
        // Any category other than the three checked strings leaves n at -1, so no target class is
        // set and nothing is started.
        Intent intent = new Intent();
        int n = -1;
        // A null category throws here. The hash case only narrows the match and equals confirms it,
        // so a different string with the same hash still leaves n at -1.
        switch (category.hashCode()) {
            case 824488: {
                if (!category.equals("\u63a8\u8350")) break;
                n = 2;
                break;
            }
            case 1226050: {
                if (!category.equals("\u9700\u6c42")) break;
                n = 1;
                break;
            }
            case 655961: {
                if (!category.equals("\u4f9b\u5e94")) break;
                n = 0;
                break;
            }
        }
        switch (n) {
            case 0: {
                intent.setClass(context, SupplyTabActivity.class);
                break;
            }
            case 1: {
                intent.setClass(context, DemandTabActivity.class);
                break;
            }
            case 2: {
                intent.setClass(context, HotTabActivity.class);
                break;
            }
            default: {
                return;
            }
        }
        // Both extras are added whichever activity is chosen.
        Bundle bundle = new Bundle();
        bundle.putSerializable("teaType", teaType);
        bundle.putSerializable("teaTypeD", teaTypeD);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * JS 测试入口，将传入的字符串交给 {@code CommonUtils.showToast} 处理。
     */
    @JavascriptInterface
    public void getTest(String s) {
        // Page script can call this as well; s is handed to CommonUtils.showToast unchanged.
        CommonUtils.showToast(s);
    }
}
