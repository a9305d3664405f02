/*
 * Settings screen that opens the about and update-notes pages, logs out, and runs a self-update.
 * The self-update asks the server for the latest version and compares it with the built-in one. It
 * then shows a full-width dialog, downloads the package with live progress, checks that the
 * package's signing certificates match the installed app, and hands it to the system installer.
 * The fields apkFile, dialog and the progress views are shared between these steps, so
 * showUpdateDialog must run before download, and download must finish before the permission and
 * settings callbacks retry installApk. On Android 8.0 and above a missing install permission is
 * requested first, with the unknown-sources settings page as the fallback.
 */
package com.lorlerio.huishou.minepage;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.convert.FileConvert;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.bean.UpVersionBean;
import com.lorlerio.huishou.dialog.MyDialog;
import com.lorlerio.huishou.loginpage.LoginActivity;
import com.lorlerio.huishou.utils.ActivityManager;
import com.lorlerio.huishou.utils.MySharedPreferences;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

/**
 * Description：设置
 */
public class MineSetIngActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Rows wired to onClick by initListener; the two ButterKnife rows further down go to
     * onGengClick instead.
     */
    private RelativeLayout logout, change_code, set_back, guanyu_layout;
    private MySharedPreferences preferences;
    private TextView version_code;

    /**
     * Progress views inside the update dialog; they stay null until showUpdateDialog inflates it,
     * and downloadProgress writes to them.
     */
    private TextView tvDownloadSize;
    private TextView tvNetSpeed;
    private ProgressBar pbProgress;

    private LinearLayout progress_layout, tishi_layout;

    /**
     * Current update dialog, replaced on each showUpdateDialog call and dismissed by download's
     * onSuccess when the file arrives.
     */
    private MyDialog dialog;
    /**
     * Downloaded package, set in download's onSuccess and read again by onRequestPermissionsResult
     * and onActivityResult when installation resumes.
     */
    private File apkFile;
    /**
     * Download target: external storage root plus OkGo's default download folder plus an app
     * subfolder; the same file name is reused on every update.
     */
    private String destFileDir = Environment.getExternalStorageDirectory() + FileConvert.DM_TARGET_FOLDER + "myAppKeHu" + File.separator;
    private String destFileName = "carData.apk";
    /**
     * Request codes that route the install permission result (3) and the return from the
     * unknown-sources settings page (7).
     */
    public static final int INSTALL_APK_REQUESTCODE = 3;
    public static final int GET_UNKNOWN_APP_SOURCES = 7;
    /**
     * Last parsed version response, plus its first row's version and download URL.
     */
    private UpVersionBean bean;
    private String versionId;
    private String appurl;

    @Override
    public int intiLayout() {
        return R.layout.activity_mine_set_ing;
    }


    @Override
    public void initView() {
        preferences = new MySharedPreferences(this);
        logout = findViewById(R.id.logout);
        change_code = findViewById(R.id.change_code);
        set_back = findViewById(R.id.set_back);
        guanyu_layout = findViewById(R.id.guanyu_layout);

        version_code = findViewById(R.id.version_code);
        // The shown version is a literal and is kept equal to the one compared in postHttp.
        version_code.setText("版本号：3.0.2");
        initListener();
    }


    @BindView(R.id.banben_rl)
    RelativeLayout banbenRl;

    @BindView(R.id.neirong_rl)
    RelativeLayout neirongRl;

    /**
     * Bound by the generated MineSetIngActivity_ViewBinding; banben_rl checks for an update and
     * neirong_rl opens the update notes screen.
     */
    @OnClick({R.id.banben_rl, R.id.neirong_rl})
    public void onGengClick(View view) {
        switch (view.getId()) {
            case R.id.banben_rl://app版本号

                postHttp();

                break;
            case R.id.neirong_rl://更新内容
                startActivity(new Intent(this, GXNRActivity.class));
                break;
        }
    }

    /**
     * Posts kind=android to the version endpoint and parses the JSON body with Gson. Only a code
     * of "1000" is acted on, and only the first row is read; any other code shows nothing to the
     * user.
     */
    private void postHttp() {
        OkGo.<String>post("http://appserver.example/api/app_ver")
                .params("kind", "android")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String body = response.body();
                        Log.i("TAG", "版本号==" + body);
                        Gson gson = new Gson();
                        bean = gson.fromJson(body, UpVersionBean.class);
                        if (bean.getCode().equals("1000")) {
                            versionId = bean.getRows().get(0).getVer();
                            appurl = bean.getRows().get(0).getAndroid_client_url();
                            // The server version is compared part by part with the one hard-coded
                            // here and in initView; only a newer one offers the update. Both
                            // literals must be changed together on each release.
                            if (!isNewer(versionId, "3.0.2")) {
                                toastShort(MineSetIngActivity.this, "当前是最新版本！");
                            } else {
                                showUpdateDialog(versionId, appurl);
                            }
                        }

                    }
                });
    }

    /** Whether the dotted version a is above b, compared number by number ("3.0.10" > "3.0.9"). */
    private static boolean isNewer(String a, String b) {
        // Each side is split on dots, non-digits are dropped, and a missing or empty part counts
        // as 0. So "3.1" against "3.0.2" compares 3 with 3, then 1 with 0, and returns true; "3.0"
        // against "3.0.0" runs out equal.
        String[] aParts = a.split("\\."), bParts = b.split("\\.");
        for (int i = 0; i < Math.max(aParts.length, bParts.length); i++) {
            String aPart = i < aParts.length ? aParts[i].replaceAll("\\D", "") : "", bPart = i < bParts.length ? bParts[i].replaceAll("\\D", "") : "";
            long aNumber = aPart.isEmpty() ? 0 : Long.parseLong(aPart), bNumber = bPart.isEmpty() ? 0 : Long.parseLong(bPart);
            if (aNumber != bNumber) {
                return aNumber > bNumber;
            }
        }
        // Equal versions are not newer, so the same version leads to the up-to-date toast.
        return false;
    }

    /**
     * Builds the dialog and assigns the progress fields before initdialog wires its buttons. The
     * progress bar uses a 0–10000 scale so it can show hundredths of a percent.
     */
    private void showUpdateDialog(String versionId, String appurl) {
        dialog = new MyDialog(MineSetIngActivity.this, R.style.MyDialog);
        View view = LayoutInflater.from(MineSetIngActivity.this).inflate(R.layout.up_apk_dialog_ui, null);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth(); // 宽度设置为屏幕宽度
        dialogWindow.setAttributes(p);

        // Outside taps do not close the dialog, so it goes away through the cancel button or,
        // after a download, through onSuccess.
        dialog.setCanceledOnTouchOutside(false);

        progress_layout = (LinearLayout) view.findViewById(R.id.progress_layout);
        tishi_layout = (LinearLayout) view.findViewById(R.id.tishi_layout);
        tvDownloadSize = (TextView) view.findViewById(R.id.downloadSize);
        tvNetSpeed = (TextView) view.findViewById(R.id.netSpeed);
        pbProgress = (ProgressBar) view.findViewById(R.id.pbProgress);

        pbProgress.setMax(10000);
        pbProgress.setProgress(0);
        dialog.show();
        initdialog(dialog, versionId, appurl);
    }


    //点击操作逻辑
    private void initdialog(MyDialog dialog, String versionId, String appurl) {
        dialog.findViewById(R.id.up_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.up_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tishi_layout.setVisibility(View.GONE);
                progress_layout.setVisibility(View.VISIBLE);
                download(appurl);
            }
        });
    }


    /**
     * Streams the package into destFileDir plus destFileName through OkGo's FileCallback, with the
     * request tagged by this activity. Progress callbacks update the dialog, and on success the
     * file is stored in apkFile and then either installed directly or routed through the install
     * permission request.
     */
    private void download(String appurl) {
        OkGo.<File>get(appurl)
                .tag(this)
                .execute(new FileCallback(destFileDir + "", destFileName + "") {

                    @Override
                    public void onSuccess(Response<File> response) {
                        dialog.dismiss();
                        // 文件下载完成，开始安装
                        apkFile = response.body().getAbsoluteFile();

                        // From API 26, installing needs the REQUEST_INSTALL_PACKAGES grant, which
                        // canRequestPackageInstalls reports. A missing grant continues in
                        // onRequestPermissionsResult with request code 3.
                        if (Build.VERSION.SDK_INT >= 26) { // 8.0及以上版本
                            Log.e("appInstall---", "android版本8.0以上");
                            if (getPackageManager().canRequestPackageInstalls()) {
                                Log.e("appInstall---", "有权限安装apk");
                                installApk(apkFile);
                            } else {
                                Log.e("appInstall---", "无权限 申请权限");
                                ActivityCompat.requestPermissions(MineSetIngActivity.this,
                                        new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES},
                                        INSTALL_APK_REQUESTCODE);
                            }
                        } else {
                            Log.e("appInstall---", "android版本低于8.0");
                            installApk(apkFile);
                        }

                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        // Current size, total size and speed are turned into human-readable units
                        // for the two labels.
                        String downloadLength = Formatter.formatFileSize(getApplicationContext(), progress.currentSize); //已下载字节
                        String totalLength = Formatter.formatFileSize(getApplicationContext(), progress.totalSize); //总字节大小
                        tvDownloadSize.setText(downloadLength + "/" + totalLength);
                        String speed = Formatter.formatFileSize(getApplicationContext(), progress.speed);
                        tvNetSpeed.setText(String.format("%s/s", speed));

                        pbProgress.setMax(10000);
                        // fraction runs from 0 to 1, so 0.4567 becomes 4567 of 10000, shown as
                        // 45.67%.
                        pbProgress.setProgress((int) (progress.fraction * 10000));
                    }
                });
    }


    /**
     * Refuses the package with a toast unless its signing certificates match the installed app's,
     * then opens the system installer in a new task.
     */
    public void installApk(File file) {
        if (!hasInstalledAppSignature(file)) {
            Log.e("appInstall---", "安装包签名与当前应用不一致");
            toastShort(MineSetIngActivity.this, "安装包校验失败！");
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.e("appInstall---", "android版本7.");
            Uri apkUri = FileProvider.getUriForFile(MineSetIngActivity.this,
                    "com.cardata.fileprovider", file);
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
            startActivity(install);
        } else {
            Log.e("appInstall---", "android版本低于7.0");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Below API 24 the plain file URI is accepted by the installer.
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Reads the archive's certificates and this app's own and compares them as sets, so order and
     * duplicates do not matter. A missing file, an unparsable archive, an empty certificate list
     * on either side or a missing own package each return false.
     */
    private boolean hasInstalledAppSignature(File file) {
        if (file == null || !file.isFile()) {
            return false;
        }
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Android 6.0以后需要动态获取权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the install request is handled here. On a grant the stored apkFile is installed;
        // otherwise the user is sent to the unknown-sources settings page with code 7.
        if (requestCode == INSTALL_APK_REQUESTCODE) {
            // An empty result array, which the platform gives when the request is interrupted, is
            // treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e("appInstall---", "有注册权限且用户允许安装");
                installApk(apkFile);
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                startActivityForResult(intent, GET_UNKNOWN_APP_SOURCES);
                Log.e("appInstall---", "将用户引导至安装未知应用界面");
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("appInstall---", "将用户引导至安装未知应用界面，允许安装未知应用后，回到当前activity继续安装应用");
        // Any returning activity result, whatever its code, retries the install. If apkFile is
        // still null, the signature check fails and only the failure toast appears.
        installApk(apkFile);
    }


    private void initListener() {
        logout.setOnClickListener(this);
        change_code.setOnClickListener(this);
        set_back.setOnClickListener(this);
        guanyu_layout.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // One Intent is prepared up front for the cases that open another screen.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.set_back:
                finish();
                break;
            case R.id.guanyu_layout:
                intent.setClass(this, GuanYuMineActivity.class);
                startActivity(intent);
                break;
            case R.id.logout:
                // The login flag and the stored user are cleared before the activity stack is
                // closed and login is opened, so a restart does not resume as logged in.
                preferences.saveFlag(false);
                preferences.savePhone("");
                preferences.saveName("");
                ActivityManager.getInstance().exit();
                startActivity(new Intent(this, LoginActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding attaches banbenRl, neirongRl and onGengClick through the generated binder, whose
        // required-view lookups throw if the layout is not yet in the window.
        ButterKnife.bind(this);
    }
}
