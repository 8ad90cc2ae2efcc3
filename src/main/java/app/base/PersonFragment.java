/*
 * Profile screen that shows the user's avatar, name and unread-message count and opens related
 * screens. initData fetches user info and starts a TickThread, which posts a message to
 * HomeRefreshHandler every second until onDestroy clears running. Each onResume re-requests user
 * data through UnreadMessageLoader, sends the user back to login after a password change, and
 * registers with EventBus so onEvent receives the picked avatar image. The static helpers, such as
 * setUserId, savePhoto and launchActivityFor, let the separate callback classes act on this
 * fragment.
 */
package app.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.util.CommonUtils;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.activity.firstactivity.LoginActivity;
import com.melvoto.caijixitong.activity.personactivity.AgreeActivity;
import com.melvoto.caijixitong.activity.personactivity.MyMsgActivity;
import com.melvoto.caijixitong.activity.personactivity.PassWordActivity;
import com.melvoto.caijixitong.activity.personactivity.PersonMessageActivity;
import com.melvoto.caijixitong.activity.personactivity.PolicyActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.SaveBean;
import com.melvoto.caijixitong.bean.TipsBean;
import com.melvoto.caijixitong.bean.UserDataBean;
import com.melvoto.caijixitong.bean.UserTypeBean;
import com.melvoto.ipickerlibrary.events.IPickerEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.net.DialogHelper;
import app.net.FileUploader;
import app.net.MyRxVolley;
import app.net.RequestHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 个人
 */
public class PersonFragment extends BaseFragment implements View.OnClickListener{
    public ImageView headView, msgView;
    public TextView nameView, msgCountView;
    public LinearLayout messageLayout, passwordLayout, updateLayout, policyLayout,
            agreeLayout, supplyLayout, demandLayout, recommendLayout, exitLayout;
    /**
     * Sent as the "userId" extra by launchActivity; here it is assigned only through setUserId,
     * which the callbacks call.
     */
    public String userId;
    /**
     * Passed to CommonUtils.openImagePicker when the avatar is tapped.
     */
    public ArrayList<String> path = new ArrayList<>();

    /**
     * Receives the TickThread messages; it is built with this fragment as its argument.
     */
    public Handler handler = new HomeRefreshHandler(this);
    /**
     * Loop flag read by TickThread after each tick; once onDestroy sets it false, the thread ends
     * at its next check, after at most one more sleep and message.
     */
    public boolean running = true;
    /**
     * Kept so that initData can tell whether an earlier thread is still running.
     */
    private TickThread tickThread;

    public static Handler getHandler(PersonFragment fragment) {
        return fragment.handler;
    }

    public static boolean isRunning(PersonFragment fragment) {
        return fragment.running;
    }

    public static String getUserId(PersonFragment fragment) {
        return fragment.userId;
    }

    public static TextView getMsgCountView(PersonFragment fragment) {
        return fragment.msgCountView;
    }

    public static ImageView getHeadView(PersonFragment fragment) {
        return fragment.headView;
    }

    public static TextView getNameView(PersonFragment fragment) {
        return fragment.nameView;
    }

    public static void loadUserInfo(PersonFragment fragment) {
        fragment.getUserInfo();
    }

    //退出登录
    public static void logout(PersonFragment fragment) {
        CommonUtils.showLoading(fragment.context, "正在退出，请稍候……");
        // Logs out through the same endpoint as account switching; LogoutCallback handles the
        // reply.
        MyRxVolley.getInstance().post("/tea_bigdata/a/logout", new LogoutCallback(fragment));
    }

    public static String setUserId(PersonFragment fragment, String userId) {
        fragment.userId = userId;
        return userId;
    }

    public static void savePhoto(PersonFragment fragment, String photo) {
        fragment.saveUserPhoto(photo);
    }

    public static void launchActivityFor(PersonFragment fragment, Class cls) {
        fragment.launchActivity(cls);
    }

    @Override
    public View createContentView() {
        View v = CommonUtils.inflate(R.layout.fragment_person);
        headView = v.findViewById(R.id.iv_head);
        msgView = v.findViewById(R.id.iv_msg);
        msgCountView = v.findViewById(R.id.tv_msg_count);
        nameView = v.findViewById(R.id.tv_name);
        messageLayout = v.findViewById(R.id.ll_message);
        passwordLayout = v.findViewById(R.id.ll_password);
        updateLayout = v.findViewById(R.id.ll_update);
        policyLayout = v.findViewById(R.id.ll_policy);
        agreeLayout = v.findViewById(R.id.ll_agree);
        supplyLayout = v.findViewById(R.id.ll_supply);
        demandLayout = v.findViewById(R.id.ll_demand);
        recommendLayout = v.findViewById(R.id.ll_recommend);
        exitLayout = v.findViewById(R.id.ll_exit);
        return v;
    }

    //设置监听
    @Override
    public void initListener() {
        headView.setOnClickListener(this);
        msgView.setOnClickListener(this);
        messageLayout.setOnClickListener(this);
        passwordLayout.setOnClickListener(this);
        updateLayout.setOnClickListener(this);
        policyLayout.setOnClickListener(this);
        agreeLayout.setOnClickListener(this);
        supplyLayout.setOnClickListener(this);
        demandLayout.setOnClickListener(this);
        recommendLayout.setOnClickListener(this);
        exitLayout.setOnClickListener(this);
    }

    //设置数据
    @Override
    public void initData() {
        // initData runs on every onCreateView, so a TickThread is started only when none is still
        // alive.
        getUserInfo();
        if (tickThread == null || !tickThread.isAlive()) {
            tickThread = new TickThread();
            tickThread.start();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //我的头像
            case R.id.iv_head:
                ((MyApplication) context.getApplicationContext()).setPageFlag("头像");
                // The page flag is set before the picker opens so that onEvent handles the picked
                // image only as an avatar.
                CommonUtils.openImagePicker(context, 1, true, path);
                break;
            //我的消息
            case R.id.iv_msg:
                launchActivity(MyMsgActivity.class);
                break;
            //消息管理
            case R.id.ll_message:
                launchActivity(PersonMessageActivity.class);
                break;
            //密码管理
            case R.id.ll_password:
                launchActivity(PassWordActivity.class);
                break;
            //政策法规
            case R.id.ll_policy:
                launchActivity(PolicyActivity.class);
                break;
            //协议管理
            case R.id.ll_agree:
                launchActivity(AgreeActivity.class);
                break;
            //账号切换
            case R.id.ll_update:
                CommonUtils.showLoading(context, "正在更换账号，请稍候……");
                // Account switching posts the logout request, like exit does, but
                // LoginRedirectCallback handles the reply.
                MyRxVolley.getInstance().post("/tea_bigdata/a/logout", new LoginRedirectCallback(this));
                break;
            //我要供应
            case R.id.ll_supply:
                checkAuthByType("供应");
                break;
            //我要需求
            case R.id.ll_demand:
                checkAuthByType("需求");
                break;
            //我要推荐
            case R.id.ll_recommend:
                checkAuthByType("推荐");
                break;
            //退出登录
            case R.id.ll_exit:
                DialogHelper dialogHelper = new DialogHelper();
                // Exit first asks for confirmation; RefreshCallback, given this fragment, handles
                // the dialog's answer.
                dialogHelper.showDialog(context,"茶数","确定要退出当前系统吗？", new RefreshCallback(this));
                break;
        }
    }

    /**
     * Posts the given type to checkAuthByType; PermissionCheckCallback also receives the type, so
     * it knows which action was checked.
     */
    public final void checkAuthByType(String type) {
        CommonUtils.showLoading(context, "数据加载中，请稍候……");
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        new RequestHelper<>().postToIp("/tea_bigdata/a/app/checkAuthByType", params, TipsBean.class, new PermissionCheckCallback(this, type));
    }

    //获取用户信息
    public final void getUserInfo(){
        //封装数据
        HashMap<String,String> params = new HashMap<>();
        // The request takes no parameters; UserInfoCallback handles the UserDataBean reply.
        new RequestHelper<>().postToIp("/tea_bigdata/a/app/userInfo",params, UserDataBean.class, new UserInfoCallback(this));
    }


    //返回刷新
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the data from UnreadMessageLoader is requested again each time
        // the user returns to this screen.
        getUserType(userId);
        //修改密码后，使用最新修改的密码登录
        if("密码".equals(((MyApplication) context.getApplicationContext()).getPageFlag())){
            ((MyApplication) context.getApplicationContext()).setPageFlag(null);
            // The login screen is opened and the host activity is finished, so after a password
            // change the user must sign in again.
            launchActivity(LoginActivity.class);
            getActivity().finish();
        }
        // The isRegistered guard means register is called at most once while registered. onDestroy
        // undoes it with unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    //返回刷新
    public void getUserType(String userId) {
        // One-element array so that UnreadMessageLoader can read and change the counter; a new one
        // is made for each request.
        final int[] isResume = {0};
        //封装数据
        HashMap<String, String> params = new HashMap<>();
        //获取数据
        new RequestHelper<>().postToIp("/tea_bigdata/a/app/userInfo", params, UserTypeBean.class, new UnreadMessageLoader(this, isResume));
    }
    //摧毁
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the TickThread loop; the thread itself is not interrupted.
        running = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //图片选择回调，上传头像
    @Subscribe
    public void onEvent(IPickerEvent event) {
        // Acts only when the avatar flag is set and the first selected path, with "file:" removed,
        // is not empty.
        if ("头像".equals(((MyApplication) context.getApplicationContext()).getPageFlag()) && !TextUtils.isEmpty(event.selected.get(0).replace("file:",""))) {
            // Removing the "file:" prefix leaves the plain file path that the uploader reads.
            String filename = event.selected.get(0).replace("file:", "");
            FileUploader uploader = new FileUploader();
            // Uploads the file under the form field "photo"; AvatarUploadCallback handles the
            // reply.
            uploader.uploadAfterUserInfo(context,"/tea_bigdata/a/uploadImg/upload", filename, "photo", new AvatarUploadCallback(this));
        }
    }

    //保存头像用户信息
    public final void saveUserPhoto(String photo){
        HashMap<String,String> params = new HashMap<>();
        params.put("photo",photo);
        // Sends the new photo value to updateUserPhoto; SaveDoneCallback handles the SaveBean
        // reply.
        new RequestHelper<>().postToIp("/tea_bigdata/a/app/updateUserPhoto",params, SaveBean.class,new SaveDoneCallback(this));
    }

    //跳转页面
    public final void launchActivity(Class<? extends Activity> cls) {
        // Every screen opened this way receives the current userId, which may still be null if
        // user info has not arrived yet.
        Intent intent = new Intent(context, cls);
        intent.putExtra("userId",userId);
        startActivity(intent);
        // Called right after startActivity so the custom enter and exit animations replace the
        // default transition.
        activity.overridePendingTransition(R.anim.next_in, R.anim.next_out);
    }

    /**
     * Inner class that reads the enclosing fragment's handler and running. Because the loop is
     * do-while, at least one tick is sent even if running is already false. Exceptions, including
     * an interrupt during sleep, are printed and the loop goes on.
     */
    public class TickThread extends Thread{
        @Override
        public void run() {
            super.run();
            do {
                try {
                    Thread.sleep(1000);
                    // A new Message is made for each tick, and what is always 1.
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (running);
        }
    }
}
