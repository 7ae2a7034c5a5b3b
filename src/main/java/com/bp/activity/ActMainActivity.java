/*
 * Runs the main wallpaper screen on top of a Cocos2d-x layer activity: a horizontally paged list
 * of wallpapers, a GL surface that previews live wallpapers, lock and unlock controls driven by a
 * rewarded video, a category panel, recommendation popups, sharing and applying. onStartCreateView
 * registers listeners with WallpaperManager and RewardVideoManager, builds the views and may
 * request resources. fillWallpapers turns a model list into the wallpapers list, inserting ad
 * placeholders between items. currentIndex selects the wallpaper that getCurrentWallpaper,
 * updateLockState, applyWallpaper and share work on. onPause saves the index and a timestamp,
 * which the next onStartCreateView restores if it came less than ten minutes later; onNewIntent
 * defers a reload to onResume through needsResume.
 */
package com.bp.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bp.hd.horrible.cool.blue.fire.skull.grim.reaper.live.wallpapers.R;

import com.bp.BpApplication;
import com.bp.activity.adapter.ClassifyAdapter;
import com.bp.activity.adapter.ResPreAdapter;
import com.bp.ads.AdHelper;
import com.bp.coc.extra.CustomCocos2dxLayerActivity;
import com.bp.coc.extra.NativeCallbackCenter;
import com.bp.coc.extra.OnReplaceSenceListener;
import com.bp.listener.ShareCallback;
import com.bp.listener.UnlockListener;
import com.bp.manager.WallpaperManager;
import com.bp.model.ClassifyModel;
import com.bp.model.RecommdModel;
import com.bp.model.WallpaperModel;
import com.bp.net.http.base.RequestCall;
import com.bp.request.BaseRequest;
import com.bp.request.RecommendRequest;
import com.bp.request.ResourceRequest;
import com.bp.util.CommonUtils;
import com.bp.util.DensityUtil;
import com.bp.util.LogUtil;
import com.bp.util.PrefUtil;
import com.bp.util.StatUtil;
import com.bp.wallpaper.util.WallpaperUtil;
import com.bp.widget.BannerDecoration;
import com.bp.widget.ExitRecomDialog;
import com.bp.widget.PageSnapHelper;
import com.bp.widget.PopMark;
import com.bp.widget.PopRecommLauncher;
import com.bp.widget.SnapHelper;
import com.bp.widget.SufaceContainer;
import com.bp.widget.VerticListItemDecoration;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.ads.mediationtestsuite.MediationTestSuite;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActMainActivity extends CustomCocos2dxLayerActivity implements OnReplaceSenceListener, View.OnClickListener {

    static {
        // Loads the native engine library when the class is first loaded, before any instance or
        // native call can run.
        System.loadLibrary("cocos2dcpp");
    }

    /**
     * Shared rewarded-video controller; callback slot 0 is registered in onStartCreateView and
     * shown from onClick with the same slot.
     */
    RewardVideoManager adController;

    RelativeLayout progressLayout;

    ProgressBar progressBar;

    TextView progressText;

    ImageView bannerIcon;

    private RelativeLayout playButton;

    private FrameLayout rewardAdContainer;

    RelativeLayout contentLayout;

    private UnlockCallback unlockCallback;

    private RelativeLayout unlockButton;

    /**
     * Displayed list: real wallpapers plus ad placeholders (isAd 1), so its indices differ from
     * those of the source list.
     */
    List<WallpaperModel> wallpapers=new ArrayList<>();

    ResPreAdapter previewAdapter;

    private RelativeLayout moreLayout;

    RecyclerView classifyRecycler;

    RecyclerView bannerRecycler;

    ClassifyAdapter classifyAdapter;

    List<RecommdModel> recommList;

    List<ClassifyModel> classifyList=new ArrayList<>();

    private CircleImageView typeImage;

    /**
     * Downloaders of live wallpapers whose status was not 2 when fillWallpapers built them.
     */
    ArrayList<WallpaperDownloader> downloadTasks =new ArrayList<>();

    private TextView moreButton=null;

    WallpaperManager wallpaperManager;

    private ViewGroup adContainer;

    private View lockView;

    private LinearLayoutManager layoutManager;

    int screenWidth;

    int screenHeight;

    private ProgressDialog loadingDialog;

    /**
     * Category code that selects which list loadWallpaperList asks for; it is parsed as an int
     * there.
     */
    private String typeCode = "";

    int retryCount = 3;

    @Override
    public void onReplaceStart() {

    }

    private SufaceContainer surfaceContainer;

    @Override
    public void onReplaceEnd() {

    }

    @Override
    public void onEngineInitialized() {

    }

    /**
     * Shows an indeterminate dialog that the back key can cancel but a touch outside cannot; the
     * key handling is delegated to DialogKeyListener.
     */
    private void showLoading(Context context) {
        loadingDialog = ProgressDialog.show(context, "",
                context.getResources().getString(R.string.loading_video),
                true, true);
        loadingDialog.setOnKeyListener(new DialogKeyListener(this));
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Clears the reference only when the dialog was showing, so a dialog that was already closed
     * stays referenced until the next showLoading replaces it.
     */
    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Shows the toast at once on the main thread; from any other thread it posts a ToastTask
     * through runOnUiThread, because a toast needs a looper thread.
     */
    public void showToast(CharSequence text) {
        try {
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                Toast.makeText(this, text, Toast.LENGTH_LONG).show();
            } else {
                runOnUiThread(new ToastTask(this, text));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers this activity for native engine callbacks such as onReplaceEnd, and resets the
     * category to the default code.
     */
    @Override
    protected void onFinishedCreateView(Bundle instance) {
        super.onFinishedCreateView(instance);
        NativeCallbackCenter.setListener(this);
        typeCode = getString(R.string.default_type_code);
    }

    AlphaAnimation fadeAnimation;

    /**
     * Returns the "type_code" extra, or the default code when the extra is missing or empty, so a
     * bare intent maps to the default category.
     */
    private String parseTypeCode(Intent intent) {
        String typeCode = "";
        Bundle bundle = intent.getExtras();
        if (bundle != null && bundle.containsKey("type_code")) {
            typeCode = bundle.getString("type_code");
        }
        return TextUtils.isEmpty(typeCode) ? getString(R.string.default_type_code) : typeCode;
    }

    /**
     * Only a code that differs from the current one triggers a reload; the work is deferred to
     * onResume through needsResume, and reloadFlag makes resetList clear the saved position.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String newTypeCode = parseTypeCode(intent);
        if (!TextUtils.isEmpty(newTypeCode) && !newTypeCode.equals(typeCode)) {
            reloadFlag = true;
            typeCode = newTypeCode;
            needsResume = true;
        }
    }

    /**
     * Sends the default type code string and the package name, not the current typeCode; the
     * RequestCallback handles the result.
     */
    private RequestCall requestResources() {
        BaseRequest request = new ResourceRequest();
        HashMap<String, String> params = new HashMap<>();
        params.put("type", getString(R.string.default_type_code));
        params.put("pkgName", getPackageName());
        request.setParams(params);
        return request.execute(new RequestCallback(this));
    }

    /**
     * Time of the last recommendation request, used by loadRecommend for throttling.
     */
    private long lastAdRequestTime;

    /**
     * Set by onNewIntent; onResume then runs resetList and loadWallpaperList once and clears it.
     */
    private boolean needsResume;

    @Override
    protected void onStartCreateView(Bundle instance) {

        super.onStartCreateView(instance);
        LogUtil.debug("onStartCreateView !!!");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("fromLauncher")) {
            fromLauncher = bundle.getBoolean("fromLauncher");
        }

        // Restores the last list position only if the previous pause was under 600000 ms ago; for
        // example, a pause 5 minutes earlier restores the position and one 11 minutes earlier
        // leaves it at 0.
        long lastDestroyTime = PrefUtil.getLong(this, "wallpaper_list_destroy_time", 0L);
        if (System.currentTimeMillis() - lastDestroyTime < 10 * 60 * 1000) {
            restoredPosition = PrefUtil.getInt(this, "wallpaper_list_last_position", 0);
        }

        wallpaperManager = WallpaperManager.getInstance();
        wallpaperManager.setListener(new WallpaperListener(this));

        adController = RewardVideoManager.getInstance();
        adController.setContext(this);
        unlockCallback = new UnlockCallback();
        // The rewarded-video callback is registered before initViews runs, so unlock events go to
        // UnlockCallback as soon as the UI exists.
        adController.registerCallback(0, new RewardUnlockBridge(unlockCallback));
        adController.ensureLoaded();

        initViews();

        // Posting defers ContentLayoutTask until after the current UI work, when the layout has
        // had a chance to measure.
        contentLayout.post(new ContentLayoutTask(this));


        // On the very first launch the flag is cleared and nothing is scheduled; every later
        // launch posts DelayedStartTask to run 3 seconds after creation.
        if (PrefUtil.getBoolean(this, "START_FIST", true)) {
            PrefUtil.putBoolean(this, "START_FIST", false);
        } else {
            mHandler.postDelayed(new DelayedStartTask(this), 3000);
        }
        // The mediation test suite is a developer tool: debug builds only.
        if (!fromLauncher && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            launchMediation();
        }
    }

    /**
     * Empties the list and download queue and hides the pager before a reload; position fields are
     * zeroed only when reloadFlag is set, so a plain reset keeps the restored position.
     */
    private void resetList() {
        wallpapers.clear();
        downloadTasks.clear();
        previewAdapter.notifyDataSetChanged();
        bannerRecycler.setVisibility(View.GONE);
        LogUtil.info("on init : currentindex = "+currentIndex);
        if (reloadFlag) {
            currentPath = "";
            currentIndex = 0;
            restoredPosition = 0;
            lastIndex = 0;
        }
        surfaceShowing=false;
        dynamicMode = true;
        setSurfaceVisible(false);
        getCocos2dxGlSurfaceView().setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
        refreshUi();
    }

    private void launchMediation() {
        MediationTestSuite.launch(this, getString(R.string.app_id));
    }

    /**
     * Builds the vertical category list; ClassifyClickListener gets item clicks, and the back and
     * set buttons go to onClick.
     */
    private void initClassifyView() {
        moreLayout = findViewById(R.id.rl_more);
        classifyRecycler = findViewById(R.id.classify_recycle);
        findViewById(R.id.classify_back).setOnClickListener(this);
        findViewById(R.id.classify_set).setOnClickListener(this);
        classifyAdapter = new ClassifyAdapter(this, classifyList);
        classifyRecycler.setLayoutManager(new LinearLayoutManager(this));
        classifyRecycler.addItemDecoration(new VerticListItemDecoration(this, 12));
        classifyRecycler.setAdapter(classifyAdapter);
        classifyAdapter.setOnItemClickListener(new ClassifyClickListener(this));
    }

    /**
     * Receives rewarded-video events. Ad events are logged only when ad event upload is enabled
     * and a wallpaper is selected, and the loading callbacks show or dismiss the progress dialog.
     */
    private class UnlockCallback implements UnlockListener {

        @Override
        public void onUnlockSuccess() {
            // After a reward, hides the lock overlay, shows the play button and asks
            // WallpaperManager to unlock the selected wallpaper.
            LogUtil.debug("unlockserver unlock success");
            rewardAdContainer.setVisibility(View.GONE);
            playButton.setVisibility(View.VISIBLE);
            unlockButton.setVisibility(View.GONE);
            WallpaperModel model = getCurrentWallpaper();
            if (model != null) {
                wallpaperManager.unlock(model);
                StatUtil.logEvent("LWP_MainPage", "Unlock_Click", model.pkgName, 1);
            }

            if (CommonUtils.isAdEventUploadEnabled(ActMainActivity.this) && model != null) {
                StatUtil.logEvent("LWP_ADS", "AdReward", getCurrentWallpaper().pkgName, 1);
            }
        }

        @Override
        public void onAdLoaded() {
            if (CommonUtils.isAdEventUploadEnabled(ActMainActivity.this) && getCurrentWallpaper() != null) {
                StatUtil.logEvent("LWP_ADS", "AdLoaded", getCurrentWallpaper().pkgName, 1);
            }
        }

        @Override
        public void onAdStart() {
            if (CommonUtils.isAdEventUploadEnabled(ActMainActivity.this) && getCurrentWallpaper() != null) {
                Log.e("CommonUtils", "onAdStart: ");
                StatUtil.logEvent("LWP_ADS", "AdStart", getCurrentWallpaper().pkgName, 1);
            }
        }

        @Override
        public void onAdOpened() {
            if (CommonUtils.isAdEventUploadEnabled(ActMainActivity.this) && getCurrentWallpaper() != null) {
                StatUtil.logEvent("LWP_ADS", "AdOpened", getCurrentWallpaper().pkgName, 1);
            }
        }

        @Override
        public void onAdClicked() {
            if (CommonUtils.isAdEventUploadEnabled(ActMainActivity.this) && getCurrentWallpaper() != null) {
                StatUtil.logEvent("LWP_ADS", "AdClick", getCurrentWallpaper().pkgName, 1);
            }
        }

        @Override
        public void onLoadingShow() {
            showLoading(ActMainActivity.this);
        }

        @Override
        public void onLoadingDismiss() {
            dismissLoading();
        }

        @Override
        public void onUnlockClick(int lockType) {
            StatUtil.logEvent("LWP_MainPage", "Unlock_Click", getCurrentWallpaper().pkgName, lockType);
        }

        @Override
        public void onStateChanged(boolean entered) {
        }
    }

    /**
     * Order matters: the pager and category list come first, and the views found here are used by
     * updateLockState and refreshUi later. lockText is not set here but in layoutBanner.
     */
    private void initViews() {
        initBanner();
        initClassifyView();
        rewardAdContainer = findViewById(R.id.fl_reward_ad);
        contentLayout = findViewById(R.id.rl_content);
        ImageView luckyBoxy = findViewById(R.id.lucky_boxy);
        playButton = findViewById(R.id.aplay);
        unlockButton = findViewById(R.id.btn_unlock);
        unlockButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        findViewById(R.id.share).setOnClickListener(this);
        progressLayout = findViewById(R.id.progress_display);
        progressBar = findViewById(R.id.proress);
        progressText = findViewById(R.id.proresstext);
        bannerIcon = findViewById(R.id.bannericon);
        luckyBoxy.setOnClickListener(this);
        surfaceContainer = findViewById(R.id.frame_surfaceview);
        typeImage = findViewById(R.id.type_image);
        redDot = findViewById(R.id.iv_red_dot);
        moreButton = findViewById(R.id.btn_more);
        loadingLayout=findViewById(R.id.wallpaper_loging);
        // A stored preference can hide the "more" button; in that case the getmore view gets no
        // click listener.
        if (PrefUtil.getBoolean(BpApplication.getInstance(), "sp_key_hide_more_button", false)) {
            moreButton.setVisibility(View.GONE);
        } else {
            moreButton.setVisibility(View.VISIBLE);
            findViewById(R.id.getmore).setOnClickListener(this);
        }

        adContainer = findViewById(R.id.rl_linear);

        loadBannerAd();
        loadNativeAd();
        fadeAnimation = new AlphaAnimation(0.0f, 1.0f);
        Glide.with(this).load(R.drawable.icon_type).apply(RequestOptions.noAnimation()).into(typeImage);
        refreshUi();
        // A launch from the launcher skips the resource request.
        if (!fromLauncher) {
            requestResources();
        }
    }

    private void loadBannerAd() {
        if (CommonUtils.isAdEventUploadEnabled(this)) {
            StatUtil.logEvent("LWP_ADS", "AdStart", getPackageName(), 4);
        }
        AdHelper.showBanner(BpApplication.getInstance(), getString(R.string.banner_ad_id), adContainer, new HomeAdCallback(this));
    }

    /**
     * A non-numeric typeCode throws in Integer.valueOf; the exception is logged and no list is
     * requested.
     */
    final void loadWallpaperList() {
        try {
            int typeInt = Integer.valueOf(typeCode);
            wallpaperManager.loadWallpapers(typeInt, false, getPackageName());
        } catch (Exception e) {
            LogUtil.error(e);
        }
    }

    private boolean fromLauncher = false;

    /**
     * Throttles recommendation requests to one per 300000 ms. The timestamp is set before the
     * request is sent, so a failed request still blocks the next one for the whole interval.
     */
    private void loadRecommend() {
        if (!CommonUtils.isIntervalPassed(lastAdRequestTime, 5 * 60 * 1000)) {
            return;
        }
        lastAdRequestTime = System.currentTimeMillis();
        BaseRequest request = new RecommendRequest();
        HashMap<String, String> params = new HashMap<>();
        params.put("type", getString(R.string.default_type_code));
        params.put("pkgName", getPackageName());
        request.setParams(params);
        request.execute(new RecommendCallback(this));
    }

    boolean recommShowing;

    /**
     * Back presses are handled in order: an open category panel closes first, then an exit
     * recommendation appears if recommendations exist and the launch was not from the launcher,
     * and only otherwise does the activity finish.
     */
    @Override
    public void onBackPressed() {
        LogUtil.debug("onbackpress!!1");
        if (classifyShown) {
            hideClassify();
        } else if (!fromLauncher && recommList != null && recommList.size() != 0) {
            // While the exit dialog is showing, further back presses are ignored so dialogs do not
            // stack.
            if (recommShowing) {
                return;
            }
            showExitRecomm(recommList.get(0));
        } else {
            LogUtil.debug("recommd == null ");
            finish();
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // Read once up front; it is null when the list is empty or currentIndex is out of range.
        WallpaperModel model = getCurrentWallpaper();
        switch (v.getId()) {
            case R.id.aplay:
                applyWallpaper(model);
                break;
            case R.id.btn_unlock:
            // The unlock button and the lock image in the overlay both start rewarded video slot
            // 0.
            case R.id.iv_lock:
                adController.showVideo(0);
                break;
            case R.id.classify_back:
                hideClassify();
                break;
            case R.id.getmore:
                openClassify();
                break;
            case R.id.share:
                if (model != null) {
                    StatUtil.logEvent("LWP_MainPage", "Share_Click", model.pkgName, 0);
                    Intent share = new Intent(Intent.ACTION_SEND);
                    // 设置分享内容的类型
                    share.setType("text/plain");
                    // Opens the share target as a separate document task; the shared text is the
                    // store page of this package.
                    share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_content));
                    share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="+getPackageName());
                    startActivity(Intent.createChooser(share, getString(org.cocos2dx.lib.R.string.app_name)));
                }
                break;
            default:
                break;
        }
    }

    private PopRecommLauncher recommLauncher;

    private int restoredPosition;

    /**
     * Bounds-checked access; an empty list or a stale index returns null instead of throwing.
     */
    private WallpaperModel getCurrentWallpaper() {
        if (currentIndex < 0 || currentIndex >= wallpapers.size()) {
            return null;
        }
        return wallpapers.get(currentIndex);
    }

    /**
     * Switches the preview to a static image: the GL surface container, progress, lock overlay and
     * banner icon are all hidden.
     */
    final void showStaticView() {
        dynamicMode = false;
        surfaceShowing = false;
        setSurfaceVisible(surfaceShowing);
        progressLayout.setVisibility(View.GONE);
        rewardAdContainer.setVisibility(View.GONE);
        bannerIcon.setVisibility(View.GONE);
        refreshUi();
    }

    /**
     * Expects currentIndex to be in range because it indexes without a check. For live wallpapers,
     * when the index has not changed and the engine already reported this path in onReplaceEnd,
     * the surface is shown again directly; otherwise the download task processes its state to load
     * the scene.
     */
    final void showSelectedWallpaper() {
        WallpaperModel wallpaper = wallpapers.get(currentIndex);
        LogUtil.debug("WallpaperManager : "+wallpaper.id+ "::"+wallpaper.unLock);
        updateLockState(wallpaper);
        LogUtil.debug("WallpaperSelect : index = " + currentIndex + " wallpapertype = " + wallpaper.wallpaperType);
        LogUtil.info("wallpaper pkgname = " + wallpaper.pkgName);
        if (wallpaper.wallpaperType == 1) {
            LogUtil.debug("WallpaperSelect : show dynamic ");
            dynamicMode = true;
            currentPath = wallpaper.task.localDir + File.separator + "lwp" + File.separator;
            if ((lastIndex - currentIndex == 0) && currentPath.equals(currentShowPath)) {
                LogUtil.debug("WallpaperSelect : show dynamic 1");
                surfaceShowing = true;
                setSurfaceVisible(surfaceShowing);
            } else {
                LogUtil.debug("WallpaperSelect : show dynamic 2");
                getCocos2dxGlSurfaceView().setVisibility(View.VISIBLE);
                wallpaper.task.processState();
            }
        }
    }

    private Handler mHandler = new Handler();

    /**
     * Does nothing once markShown is true; PopDismissListener is notified when the popup closes.
     */
    final void showMarkPopup() {
        if (markShown) {
            return;
        }
        PopMark popMark = new PopMark(this);
        popMark.setListener(new PopDismissListener(this));
        popMark.showPopWindow(getRootView(), BpApplication.getInstance().getPackageName());
    }

    /**
     * Horizontal pager with page snapping; SnapListener receives the snap events that change the
     * selection.
     */
    public void initBanner() {
        bannerRecycler = findViewById(R.id.rv_banner);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        previewAdapter = new ResPreAdapter(wallpapers);
        BannerDecoration decoration = new BannerDecoration(9);
        bannerRecycler.setLayoutManager(layoutManager);
        bannerRecycler.setAdapter(previewAdapter);
        bannerRecycler.addItemDecoration(decoration);
        SnapHelper snapHelper = new PageSnapHelper();
        snapHelper.setListener(new SnapListener(this));
        snapHelper.attachToRecyclerView(bannerRecycler);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes read the wallpaper at currentIndex, null while the list is empty.
        WallpaperModel wallpaper = getCurrentWallpaper();
        // For request 10, OPPO and vivo devices ignore resultCode and check whether this package's
        // live wallpaper is actually set; other devices trust RESULT_OK.
        if (requestCode == 10) {
            if (Build.MANUFACTURER.equalsIgnoreCase("OPPO") || Build.MANUFACTURER.equalsIgnoreCase("vivo")) {
                if (WallpaperUtil.isLiveWallpaperSet(this, getPackageName())) {
                    CommonUtils.showToast(this, R.string.hint_set_wallpaper_success);
                    showRecommPopup(wallpaper, true);
                } else {
                    showRecommPopup(wallpaper, false);
                }
                return;
            }
            if (resultCode == Activity.RESULT_OK) {
                CommonUtils.showToast(this, R.string.hint_set_wallpaper_success);
                showRecommPopup(wallpaper, true);
            } else {
                showRecommPopup(wallpaper, false);
            }
        } else if (requestCode == 100) {
            if (loadingLayout!=null) {
                loadingLayout.setVisibility(View.GONE);
            }
            showRecommPopup(wallpaper, true);
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the container keeps its layout space while hidden.
     */
    final void setSurfaceVisible(boolean visiable) {
        if (visiable) {
            surfaceContainer.setVisibility(View.VISIBLE);
        } else {
            surfaceContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Fits the preview to a portrait 16:9 frame: width is screenHeight divided by 1.778 and the
     * leftover width becomes side padding. For example, 1080 by 1600 gives about 899.9 wide and
     * (int) 90.05 = 90 padding; the pager padding is 9 dp less on each side.
     */
    final void layoutBanner() {
        //调整预览界面的宽高
        float realWidth = (float) screenHeight / 1.778f;
        LogUtil.debug("bannerview content\u00a0width = " + screenWidth + " height = " + screenHeight + " itemWidth = " + realWidth);
        int padding = (int) ((screenWidth - realWidth) / 2);
        surfaceContainer.setPadding(padding, 0, padding, 0);
        rewardAdContainer.setPadding(padding, 0, padding, 0);
        bannerIcon.setPadding(padding + 28, 28, 0, 0);
        bannerRecycler.setPadding(padding - DensityUtil.dp2px(9f), 0, padding - DensityUtil.dp2px(9f), 0);

        setSurfaceVisible(true);
        getCocos2dxGlSurfaceView().setVisibility(View.VISIBLE);

        // Inflates the lock overlay into the reward container and keeps references to its text and
        // lock image; fillWallpapers writes to lockText, so this must run first.
        View view = LayoutInflater.from(this).inflate(R.layout.w_lock_layout, rewardAdContainer, false);
        lockText = view.findViewById(R.id.tv_lock_2);
        lockView = view.findViewById(R.id.iv_lock);
        lockView.setOnClickListener(this);
        rewardAdContainer.addView(view);
    }

    /**
     * Rebuilds the list, creates a downloader for each live wallpaper and inserts ad placeholders.
     * It then renumbers task ids to list positions, selects the restored position and updates the
     * banner icon, lock text and lock state.
     */
    void fillWallpapers(List<WallpaperModel> list) {
        wallpapers.clear();
        downloadTasks.clear();
        for (int i = 0; i < list.size(); i++) {
            try {
                WallpaperModel wallpaper = list.get(i);
                if (wallpaper.wallpaperType == 1) {
                    wallpaper.task = new WallpaperDownloader(i, wallpaper.resPath);
                    wallpaper.task.listener = new ActivityDownloadListener(this, wallpaper);
                    if (wallpaper.task.status != 2) {
                        downloadTasks.add(wallpaper.task);
                    }
                }
                // every fourth position gets an ad placeholder
                if (i != 0 && i % 4 == 0) {
                    WallpaperModel dummyModel = new WallpaperModel();
                    dummyModel.level = 0;
                    dummyModel.isAd = 1;
                    wallpapers.add(dummyModel);
                }
                wallpapers.add(wallpaper);
            } catch (Exception e) {
                LogUtil.error(e);
            }
        }
        // Task ids are set to their positions in the combined list, so source item 4 above gets id
        // 5.
        for (int i = 0; i < wallpapers.size(); i++) {
            WallpaperDownloader task = wallpapers.get(i).task;
            if (task != null) {
                task.id = i;
            }
        }

        // The surface is hidden only for a normal load; after a reload it keeps its state. The
        // flag is consumed here either way.
        if (!reloadFlag) {
            setSurfaceVisible(false);
        }
        reloadFlag = false;

        try {
            // If restoredPosition is outside the new list, get throws IndexOutOfBoundsException;
            // the catch logs it and skips the remaining selection setup.
            currentIndex = restoredPosition;
            bannerRecycler.scrollToPosition(currentIndex);
            previewAdapter.notifyDataSetChanged();
            bannerRecycler.setVisibility(View.VISIBLE);

            if (wallpapers.get(currentIndex).wallpaperType == 1) {
                currentPath = wallpapers.get(currentIndex).task.localDir + File.separator + "lwp" + File.separator;
                wallpapers.get(currentIndex).task.processState();
            }

            if (wallpapers.get(currentIndex).wallpaperType == 0) {
                progressLayout.setVisibility(View.GONE);
            }

            if (wallpapers.get(currentIndex).isAd == 0) {
                if (wallpapers.get(currentIndex).wallpaperType == 0) {
                    bannerIcon.setImageDrawable(getResources().getDrawable(R.drawable.bpic_app_picicon));
                    lockText.setText("the wallpaper for 3 days");
                } else {
                    bannerIcon.setImageDrawable(getResources().getDrawable(R.drawable.bpic_app_move_picicon));
                    lockText.setText("the live wallpaper for 3 days");
                }
                bannerIcon.setVisibility(View.VISIBLE);
            }

            updateLockState(wallpapers.get(currentIndex));

            // Starts the hold-time interval that reportResourceTime measures.
            lastTime = System.currentTimeMillis();
        } catch (Exception e) {
            LogUtil.error(e);
        }
    }

    /**
     * 259200000 ms is 3 × 24 × 3600 × 1000, three days, which matches the "for 3 days" lock text.
     */
    final long getAdInterval() {
        return 259200000L;
    }

    String currentShowPath;

    RelativeLayout loadingLayout;

    /**
     * Records the path the engine just finished loading. The UI is updated through runOnUiThread
     * only when dynamic mode is on and the path still matches the current selection, so a scene
     * that finishes after the user has moved on is ignored.
     */
    @Override
    public void onReplaceEnd(String currentPath) {
        currentShowPath = currentPath;
        LogUtil.info("onReplaceEnd: currentshowpath = " + currentShowPath);
        LogUtil.info("onReplaceEnd: currentPath = " + this.currentPath);
        if (dynamicMode && currentPath.equals(this.currentPath)) {
            runOnUiThread(new DelayedQueueTask(this));
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtil.info("on Restart");
    }

    /**
     * Performs the reload queued by onNewIntent, then resumes the rewarded video.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (needsResume) {
            resetList();
            loadWallpaperList();
            needsResume = false;
        }

        adController.resumeVideo();
    }

    /**
     * Saves the time and index that the next onStartCreateView uses for its ten-minute restore.
     */
    @Override
    public void onPause() {
        super.onPause();
        adController.pauseVideo();
        PrefUtil.putLong(this, "wallpaper_list_destroy_time", System.currentTimeMillis());
        PrefUtil.putInt(this, "wallpaper_list_last_position", currentIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adController.destroyVideo();
    }

    @Override
    protected int getCocos2dxEditTextId() {
        return 0;
    }

    @Override
    protected int getCocos2dxGLSurfaceViewId() {
        return R.id.surface;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.w_activity_main;
    }

    /**
     * Posts ProgressResetTask to the UI thread so that callers on any thread can request a
     * refresh.
     */
    final void refreshUi() {
        try {
            runOnUiThread(new ProgressResetTask(this));
        } catch (Exception e) {
            LogUtil.error(e);
        }
    }

    /**
     * True while the selection is a live wallpaper previewed on the GL surface; onReplaceEnd acts
     * only when it is set.
     */
    private boolean dynamicMode = true;

    /**
     * Set by onNewIntent. resetList then zeroes the positions, and fillWallpapers keeps the
     * surface state and clears the flag.
     */
    private boolean reloadFlag = false;

    private boolean classifyShown;

    /**
     * Opens the category panel, hides the red dot and posts ViewWidthTask so it runs after the
     * list has been laid out. It also refreshes recommendations, subject to the five-minute
     * throttle.
     */
    final void openClassify() {
        classifyShown = true;
        redDot.setVisibility(View.GONE);
        moreLayout.setVisibility(View.VISIBLE);
        classifyRecycler.post(new ViewWidthTask(this));

        loadRecommend();
    }

    private void hideClassify() {
        classifyShown = false;
        moreLayout.setVisibility(View.GONE);

    }

    /**
     * Starts a new thread on each call; WallpaperLoadTask does the work off the UI thread.
     */
    final void loadWallpaperAsync(String packetName) {
        new Thread(new WallpaperLoadTask(this, packetName)).start();
    }

    /**
     * Whether the GL surface container is currently meant to be visible for the selected live
     * wallpaper.
     */
    boolean surfaceShowing = false;

    Handler handler = new Handler();

    boolean markShown = false;

    private long currentTime;

    private long elapsedTime;

    private long lastTime;
    /**
     * Position in the combined list, placeholders included; lastIndex is the previous position,
     * compared in showSelectedWallpaper and reported by reportResourceTime.
     */
    int currentIndex = 0;
    int lastIndex = 0;
    private ImageView redDot;

    /**
     * Logs, in whole seconds, how long the item at lastIndex was viewed. For example, lastTime
     * 10000 and now 55500 give 45500 / 1000 = 45. lastTime moves before the lookup, so a failing
     * lookup still restarts the interval.
     */
    final void reportResourceTime(){
        try {
            currentTime = System.currentTimeMillis();
            elapsedTime = currentTime - lastTime;
            lastTime = currentTime;
            StatUtil.logEvent("LWP_MainPage", "Resource_Hold_Time", wallpapers.get(lastIndex).pkgName, elapsedTime / 1000);
            Log.i("time", "Reportingtime: "+elapsedTime / 1000);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    private String currentPath;

    public final View getRootView(){
        return findViewById(R.id.view_wallpaler);
    }

    /**
     * Shares the cached local file through the FileProvider authority, or decodes it to a bitmap
     * if that throws. With no local file, Glide fetches resPath as a bitmap and ShareImageTarget
     * gets the target path and callback.
     */
    public void shareWallpaper(String resPath, ShareCallback callback) {
        //本地资源的路径
        String localPath = CommonUtils.getLocalPath(resPath);
        if (new File(localPath).exists()) {
            try {
                CommonUtils.shareImageFile(this, localPath, "bp.hd.horrible.cool.blue.fire.skull.grim.reaper.live.wallpapers.fileprovider");
            } catch (Exception e) {
                Bitmap bitmap = BitmapFactory.decodeFile(localPath);
                CommonUtils.shareBitmap(this, bitmap, callback);
            }
        } else {
            //没有本地文件
            RequestBuilder<Bitmap> builder = Glide.with(this).asBitmap();
            builder.load(resPath);
            builder.into(new ShareImageTarget(this, localPath, callback));
        }
    }

    /**
     * Skipped for launcher launches. The popup is created once and reused, and its listener is
     * replaced on each call so that it carries the current isSetSuccess.
     */
    public void showRecommPopup(WallpaperModel model, boolean isSetSuccess) {
        if (fromLauncher) {
            return;
        }
        if (recommLauncher == null) {
            recommLauncher = new PopRecommLauncher(this);
        }
        recommLauncher.setListener(new RecommListener(this, isSetSuccess));
        recommLauncher.showPopWindow(getRootView(), BpApplication.getInstance().getPackageName());
    }

    /**
     * Live wallpapers are set from currentPath, the lwp folder of the selected download. Static
     * ones first show the loading overlay and run ApplyTask 100 ms later on this thread's handler,
     * so the overlay is displayed before the work starts.
     */
    public void applyWallpaper(WallpaperModel wallpaper) {
        if (wallpaper != null) {
            StatUtil.logEvent("LWP_MainPage", "Apply_Click", wallpaper.pkgName, 0);

            if (wallpaper.wallpaperType == 1) {
                CommonUtils.setLiveWallpaper(this, currentPath);
            } else {
                loadingLayout.setVisibility(View.VISIBLE);

                new Handler().postDelayed(new ApplyTask(this, wallpaper),100);
            }
        }

    }

    /**
     * Marks the dialog as showing before opening it, which is what makes onBackPressed ignore
     * repeated presses.
     */
    private void showExitRecomm(RecommdModel recommdModel) {
        recommShowing = true;
        LogUtil.debug("recomm showing");
        new ExitRecomDialog(new ExitRecommListener(this, recommdModel)).showPopWindow(this, getRootView(), recommdModel);
    }

    private void loadNativeAd() {
        LogUtil.debug("native ad id = "+getNativeAdId());
        AdHelper.loadNativeAd(this, getNativeAdId(), new NativeAdListener(this));
    }

    private String getNativeAdId() {
        return getString(R.string.native_ad_id);
    }

    /**
     * Maps the lock level to the controls. Level 0 hides the lock overlay and unlock button and
     * shows the play button and native ad only for real wallpapers; levels 1 and 2 show the
     * overlay and unlock button and hide play and the ad. Any other level leaves the views
     * unchanged.
     */
    private void updateLockState(WallpaperModel wallpaperModel) {
        int targetLevel = CommonUtils.getLockLevel(wallpaperModel);
        LogUtil.debug("view level = "+targetLevel);
        switch (targetLevel) {
            case 0:
                rewardAdContainer.setVisibility(View.GONE);
                // For an unlocked ad placeholder the native ad container is hidden and the play
                // button keeps its previous visibility.
                if (wallpaperModel.isAd == 0) {
                    playButton.setVisibility(View.VISIBLE);
                    adContainer.setVisibility(View.VISIBLE);
                } else {
                    adContainer.setVisibility(View.GONE);
                }
                unlockButton.setVisibility(View.GONE);
                break;
            case 1:
                rewardAdContainer.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.GONE);
                unlockButton.setVisibility(View.VISIBLE);
                adContainer.setVisibility(View.GONE);
                break;
            case 2:
                rewardAdContainer.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.GONE);
                unlockButton.setVisibility(View.VISIBLE);
                adContainer.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Text view inside the inflated lock overlay; null until layoutBanner runs.
     */
    TextView lockText;
}
