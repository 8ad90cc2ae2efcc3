/*
 * Abstract base for screens. onCreate applies the immersion bar, inflates getLayoutId(), locks
 * portrait and forces the default font configuration, then calls initView, initData and
 * initListener in that order. Subclasses can therefore rely on their views existing before data
 * and listeners are set up. Font scaling is also reset to defaults in getResources and on
 * configuration changes.
 */
package app.ui.callbacks;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseActivity extends FragmentActivity {

    public abstract int getLayoutId();

    public abstract void initListener();

    public abstract void initData();

    public abstract void initView();

    // 字体缩放不为默认值时重置为默认配置
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Any system font scale other than 1.0 is overwritten with a default Configuration, so
        // text sizes ignore the user's font setting; for example, a scale of 1.3 becomes 1.0
        // before the resources are returned.
        if (resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        if (configuration.fontScale != 1.0f) {
            // Called only for its side effect of resetting the configuration; the returned
            // Resources is discarded.
            getResources();
        }
        super.onConfigurationChanged(configuration);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ImmersionBar.with(this).init();
        setContentView(getLayoutId());
        // 1 is the portrait orientation constant, so these screens do not rotate.
        setRequestedOrientation(1);

        // 解决字体缩放问题
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        initView();
        initData();
        initListener();
    }
}
