/*
 * Main screen that joins a left drawer of forum categories, a two-tab pager and a toolbar menu for
 * posting, night mode, settings and the about dialog. initView finds the views, and initData then
 * wires them, builds the adapters and creates the presenters. requestNet starts the category and
 * update requests. The presenters answer through showCategories and showUpdate, and an expired
 * token is refreshed before categories are reloaded. Drawer child taps and the post popup share
 * currentFid, postMenuOpen and postType, so a post can be started from either side. Collected
 * subforums are kept in the local TopCateBean table, keyed by fid.
 */
package com.jaldezo.huaren.ui.activity.v2;

import adam.com.baselib.util.AlertUtil;
import adam.com.baselib.util.LogUtil;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.tabs.TabLayout;
import com.jaldezo.huaren.App;
import com.jaldezo.huaren.R;
import com.jaldezo.huaren.adapter.v2.ExpandListViewAdapterV2;
import com.jaldezo.huaren.adapter.v2.MainFragmentAdaperV2;
import com.jaldezo.huaren.bean.EventMsg;
import com.jaldezo.huaren.bean.v2.CateBean;
import com.jaldezo.huaren.bean.v2.CateGoryWrapper;
import com.jaldezo.huaren.bean.v2.LoginBean;
import com.jaldezo.huaren.bean.v2.TopCateBean;
import com.jaldezo.huaren.bean.v2.UpdateBean;
import com.jaldezo.huaren.greendao.gen.TopCateBeanDao;
import com.jaldezo.huaren.presenter.v2.CateGoryPresenter;
import com.jaldezo.huaren.presenter.v2.TokenRefreshPresenter;
import com.jaldezo.huaren.presenter.v2.UpdatePresenter;
import com.jaldezo.huaren.ui.activity.HuarenActivity;
import com.jaldezo.huaren.ui.activity.MyActivity;
import com.jaldezo.huaren.ui.activity.NewMessageActivity;
import com.jaldezo.huaren.ui.activity.SettingActivity;
import com.jaldezo.huaren.ui.config.ActivityConfig;
import com.jaldezo.huaren.util.NightModeUtil;
import com.jaldezo.huaren.util.PreferenceUtil;
import com.jaldezo.huaren.util.ToastUtil;
import com.jaldezo.huaren.view.v2.CateGoryView;
import com.jaldezo.huaren.view.v2.TokenRefreshView;
import com.jaldezo.huaren.view.v2.UpdateView;
import com.jaldezo.huaren.widget.BaseToolBar;
import com.jaldezo.huaren.widget.BaseViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivityV2 extends HuarenActivity implements CateGoryView, TokenRefreshView, UpdateView {
    /**
     * Holds the two fixed tab titles; the pager adapter is given this same list.
     */
    public ArrayList<String> tabTitles;
    /**
     * Collected subforums read once from the local database in initData and handed to the pager
     * adapter by reference.
     */
    public ArrayList<TopCateBean> topCates;
    public TopCateBeanDao topCateDao;

    public BaseToolBar toolBar6;
    public TabLayout tabLayout;

    public DrawerLayout drawerLayout;
    public ExpandableListView expandableListView;
    public BaseViewPager viewPager;
    public ImageView headerImage;
    public ExpandListViewAdapterV2 expandAdapter;
    /**
     * Index of the one group left open in the drawer; -1 means none has been expanded yet.
     */
    public int expandedGroup=-1;
    /**
     * Top-level categories, each carrying its subcategories, with the feedback entry last. The
     * drawer adapter holds this same list, so changing it and then calling notifyDataSetChanged
     * redraws the drawer.
     */
    public ArrayList<CateBean> categoryList;
    public ActionBarDrawerToggle drawerToggle;
    public CateGoryPresenter categoryPresenter;
    public TokenRefreshPresenter tokenRefreshPresenter;
    public UpdatePresenter updatePresenter;
    /**
     * Fid of the last subforum tapped in the drawer; 0 means none has been chosen, and the post
     * menu then refuses to open the editor.
     */
    public int currentFid=0;

    /**
     * True after Publish was chosen, while the user still has to pick a subforum. A drawer child
     * tap then opens the post editor instead of the forum list.
     */
    public boolean postMenuOpen=false;
    /**
     * Post kind from the last popup choice (1 topic, 2 reply, 0 label), forwarded when the editor
     * is opened from a drawer child tap.
     */
    public int postType;

    @Override
    public final int getLayoutId() {
        return R.layout.ac_new_main;
    }

    @Override
    public final int getDefaultLayoutId() {
        return R.layout.mr_main2;
    }

    @Override
    public final void initData() {
        // Relies on expandableListView, viewPager and tabLayout having been found in initView, so
        // initView must run before this method.
        super.initData();
        topCates=new ArrayList<>();
        topCateDao= App.getInstance().daoSession.getTopCateBeanDao();
        categoryList=new ArrayList<>();
        tabTitles=new ArrayList<>();
        tabTitles.add("热度");
        tabTitles.add("时间线");
        // Cached collections are read before the pager adapter is built, so it starts with them.
        List<TopCateBean> cacheCates= topCateDao.loadAll();
        if(cacheCates!=null){
            topCates.addAll(cacheCates);
        }

        View headerView=getLayoutInflater().inflate(R.layout.drawer_header,null,false);
        View.OnClickListener headerClickListener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message, mine and avatar views all fall through to the same profile screen.
                switch (v.getId()){
                    case R.id.collectShuimu:
                        startActivity(new Intent(activity, CollectListActivity.class));
                        break;
                    case R.id.messageShuimu:
                    case R.id.showMine:
                    case R.id.myAva:
                        startActivity(new Intent(activity, MyActivity.class));
                        break;
                    case R.id.searchShuimu:
                        startActivity(new Intent(activity, SearchActivityV2.class));
                        break;
                    case R.id.settingShuimu:
                        startActivity(new Intent(activity, SettingActivity.class));
                        break;
                    default:
                        break;
                }
            }
        };
        headerImage=headerView.findViewById(R.id.myAva);
        headerImage.setOnClickListener(headerClickListener);
        headerView.findViewById(R.id.showMine).setOnClickListener(headerClickListener);
        headerView.findViewById(R.id.collectShuimu).setOnClickListener(headerClickListener);
        headerView.findViewById(R.id.messageShuimu).setOnClickListener(headerClickListener);
        headerView.findViewById(R.id.settingShuimu).setOnClickListener(headerClickListener);
        headerView.findViewById(R.id.searchShuimu).setOnClickListener(headerClickListener);
        // The header is added before setAdapter, which some platform versions require for list
        // headers. It is not selectable, so only its own child listeners react to taps.
        expandableListView.addHeaderView(headerView,null,false);
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Keeps at most one group open: with group 2 open, expanding group 5 collapses 2
                // and stores 5. Re-expanding the stored group collapses nothing.
                if((expandedGroup!=-1)&&(groupPosition!=expandedGroup)){
                    expandableListView.collapseGroup(expandedGroup);
                }
                expandedGroup=groupPosition;
            }
        });
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // The last group is the feedback entry appended in showCategories. Tapping it
                // opens a new-message screen to a fixed receiver, and returning true stops the
                // group from expanding. Every other group returns false and keeps the default
                // expand and collapse.
                if(groupPosition==expandableListView.getExpandableListAdapter().getGroupCount()-1){
                    drawerLayout.closeDrawer(Gravity.LEFT);
                    Intent intent=new Intent(activity,NewMessageActivity.class);
                    intent.putExtra("receiver","example_user");
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                LogUtil.e("group:"+groupPosition+"----id:"+id+"---child:"+childPosition+"--v:"+v);
                drawerLayout.closeDrawer(Gravity.LEFT);
                // Stored so that a later post-menu choice can reuse this subforum without
                // reopening the drawer.
                currentFid=categoryList.get(groupPosition).getSubCates().get(childPosition).getFid();
                // When the drawer was opened by the post menu, this tap completes the post by
                // opening the editor with the chosen postType. Otherwise it opens the subforum's
                // post list.
                if(postMenuOpen){
                    postMenuOpen=false;
                    Intent intent=new Intent(activity,NewPostActivityV2.class);
                    intent.putExtra("fid", currentFid);
                    intent.putExtra("isCreate",true);
                    intent.putExtra("postType",postType);
                    startActivity(intent);
                }else{
                    String currentFname=categoryList.get(groupPosition).getSubCates().get(childPosition).getCleanName();
                    Intent intent=new Intent(activity,CatelistActivity.class);
                    intent.putExtra("fid", currentFid);
                    intent.putExtra("fname",currentFname);
                    startActivity(intent);
                }
                return true;
            }
        });

        expandAdapter=new ExpandListViewAdapterV2();
        expandAdapter.cates=categoryList;
        expandableListView.setAdapter(expandAdapter);
        // Toggles a subforum's collected flag. Uncollecting deletes its row by fid. Collecting
        // inserts a row only when none exists for that fid, so repeated taps never add a duplicate
        // key. Any exception, such as a stale index, is printed and the drawer is not refreshed.
        expandAdapter.listener=new ExpandListViewAdapterV2.CollectListener() {
            @Override
            public void onChildCollectClick(int group_pos, int child_pos) {
                try{
                    if(categoryList.get(group_pos).getSubCates().get(child_pos).isCollect()){
                        categoryList.get(group_pos).getSubCates().get(child_pos).setCollect(false);
                        topCateDao.deleteByKey((long)categoryList.get(group_pos).getSubCates().get(child_pos).getFid());
                        ToastUtil.show(activity,"取消收藏成功");
                    }else{
                        categoryList.get(group_pos).getSubCates().get(child_pos).setCollect(true);
                        long topId=categoryList.get(group_pos).getSubCates().get(child_pos).getFid();
                        TopCateBean cateBean=topCateDao.load(topId);
                        if(cateBean==null){
                            cateBean=new TopCateBean();
                            cateBean.setId(topId);
                            cateBean.setName(categoryList.get(group_pos).getSubCates().get(child_pos).getCleanName());
                            topCateDao.insert(cateBean);
                        }
                        ToastUtil.show(activity,"收藏成功");
                    }
                    expandAdapter.notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };

        // The pager adapter shares tabTitles and topCates by reference rather than copying them.
        final MainFragmentAdaperV2 adapter = new MainFragmentAdaperV2(getSupportFragmentManager(), 0);
        adapter.titles = tabTitles;
        adapter.cateBeans = topCates;
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        // Presenters are created here and used later by requestNet and the token callbacks, so
        // those also need initData to have run.
        categoryPresenter=new CateGoryPresenter();
        categoryPresenter.setView(this);

        //开启网络广告
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The ad SDK's initialization result is not used.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        tokenRefreshPresenter=new TokenRefreshPresenter();
        tokenRefreshPresenter.setView(this);
        updatePresenter=new UpdatePresenter();
        updatePresenter.setView(this);
    }

    @Override
    public final void initView() {
        super.initView();
        toolBar6=findViewById(R.id.toolbar6);
        drawerLayout=findViewById(R.id.drawerLayout);
        // Links the drawer to the toolbar's navigation icon. syncState sets the icon for the
        // current state, and registering the toggle as a listener animates it while the drawer
        // moves.
        drawerToggle=new ActionBarDrawerToggle(this,drawerLayout,toolBar6,R.string.open,R.string.close);
        drawerToggle.syncState();
        drawerLayout.addDrawerListener(drawerToggle);
        tabLayout=findViewById(R.id.main_tabs);
        expandableListView=findViewById(R.id.leftListView);
        viewPager = findViewById(R.id.main_viewpager);

        // Closing the drawer clears postMenuOpen, so an abandoned post choice does not turn the
        // next child tap into opening the editor.
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener(){
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                postMenuOpen = false;
            }
        });

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Turns off the swipe-back gesture inherited from the base activity, since this is the
        // main screen.
        mSwipeBackLayout.setEnableGesture(false);

        // Registration is paired with unregister in onDestroy; events arrive in onEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main2, menu);
        MenuItem item = menu.findItem(R.id.switchNightMode1);
        // The title comes from the stored "now_ui_mode" flag, whereas the toggle in
        // onOptionsItemSelected reads the live configuration.
        boolean isNight=PreferenceUtil.getInstance().preference.getBoolean("now_ui_mode",false);
        item.setTitle(isNight?"日间模式":"夜间模式");
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Only avatar-change events are handled: the event data is cast to a
     * String path and drawn circle-cropped into the drawer header; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg msg) {
        if(msg.getType()==EventMsg.MSG_CHANGE_AVATAR){
            String path=(String)msg.getData();
            Glide.with(activity).load(path).apply(RequestOptions.circleCropTransform()).into(headerImage);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        if(id==R.id.mainPublish){
            // A logged-out user gets a toast and the login screen, and this activity finishes.
            if(!PreferenceUtil.getInstance().isLoggedIn()){
                ToastUtil.show(activity,"请先登录");
                startActivity(new Intent(activity, LoginV2Activity.class));
                finish();
                return true;
            }
            postMenuOpen=true;
            // The popup is anchored to the toolbar at its bottom-right.
            PopupMenu popupMenu=new PopupMenu(activity,toolBar6, Gravity.BOTTOM|Gravity.RIGHT);
            popupMenu.inflate(R.menu.post_menu2);
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Each choice records postType. With no subforum chosen (currentFid 0), the
                    // drawer is opened and postMenuOpen stays true, so the child tap at 198
                    // finishes the post. Otherwise the editor opens straight away for currentFid.
                    // The label choice sends no postType extra.
                    switch (item.getItemId()){
                        case R.id.post_topic:
                            postType=1;
                            if(currentFid==0){
                                ToastUtil.show(activity,"请先进入子板块再点击发帖<-.->");
                                drawerLayout.openDrawer(Gravity.LEFT);
                            }else{
                                postMenuOpen=false;
                                Intent intent=new Intent(activity,NewPostActivityV2.class);
                                intent.putExtra("fid", currentFid);
                                intent.putExtra("isCreate",true);
                                intent.putExtra("postType",1);
                                startActivity(intent);
                            }
                            break;
                        case R.id.post_reply:
                            postType=2;
                            if(currentFid==0){
                                ToastUtil.show(activity,"请先进入子板块再点击发帖<-.->");
                                drawerLayout.openDrawer(Gravity.LEFT);
                            }else{
                                postMenuOpen=false;
                                Intent intent=new Intent(activity,NewPostActivityV2.class);
                                intent.putExtra("fid", currentFid);
                                intent.putExtra("isCreate",true);
                                intent.putExtra("postType",2);
                                startActivity(intent);
                            }
                            break;
                        case R.id.post_label:
                            postType=0;
                            if(currentFid==0){
                                ToastUtil.show(activity,"请先进入子板块再点击发帖<-.->");
                                drawerLayout.openDrawer(Gravity.LEFT);
                            }else{
                                postMenuOpen=false;
                                Intent intent=new Intent(activity,NewPostActivityV2.class);
                                intent.putExtra("fid", currentFid);
                                intent.putExtra("isCreate",true);
                                startActivity(intent);
                            }
                            break;
                    }
                    return true;
                }
            });
            popupMenu.show();
            return true;
        }
        if(id==R.id.switchNightMode1){
            // Reads the night mode the configuration actually applies, not the stored flag.
            int currentNightMode = getResources().getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK;
            // Both branches restart this activity with a fade so the new theme is applied. Leaving
            // night mode sets MODE_NIGHT_NO and stores false; entering it is delegated to
            // NightModeUtil.
            if(currentNightMode==Configuration.UI_MODE_NIGHT_YES){
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                PreferenceUtil.getInstance().preference.setBoolean("now_ui_mode",false);
                startActivity(new Intent(MainActivityV2.this,MainActivityV2.class));
                finish();
                overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
            }else{
                NightModeUtil.enableNightMode();
                startActivity(new Intent(MainActivityV2.this,MainActivityV2.class));
                finish();
                overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
            }
            return true;
        }
        if(id==R.id.setting1){
            startActivity(new Intent(activity,SettingActivity.class));
            return true;
        }

        if(id== R.id.about){
            new AlertDialog.Builder(activity).setTitle("关于")
                    .setMessage("本APP(华人+)是北美华人E网（https://www.huaren.us）的一个非官方APP，是本人业余时间开发的第三方应用，如果使用过程中有什么问题，" +
                            "可以及时反馈给我，我会尽量抽时间修复，感谢使用！")
                    .setPositiveButton("知道了",null)
                    .show();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Calls AlertUtil.hide whenever the activity stops.
        AlertUtil.hide();
    }

    @Override
    public final void onTokenExpired() {
        // The refreshed token comes back through onTokenRefreshed.
        tokenRefreshPresenter.refreshToken(activity);
    }

    @Override
    public final void onTokenRefreshed(LoginBean loginBean) {
        // Saves the new token under "user_tokenv2". The drawer list is cleared before reloading,
        // because showCategories appends to categoryList and would otherwise duplicate every
        // group.
        PreferenceUtil.getInstance().preference.setString("user_tokenv2",loginBean.getToken());
        categoryList.clear();
        expandAdapter.notifyDataSetChanged();
        categoryPresenter.loadCategories(activity);
    }

    @Override
    public final void requestNet() {
        super.requestNet();
        // The first-launch notice reappears on every start until its button is pressed. The dialog
        // is cancelable, and dismissing it any other way leaves "is_first" true.
        boolean isFirstLaunch=PreferenceUtil.getInstance().preference.getBoolean("is_first",true);
        if(isFirstLaunch){
            new AlertDialog.Builder(activity).setTitle("notice")
                    .setMessage("hello,朋友，感谢使用本APP，如果APP使用过程中有什么问题，请点击侧滑栏反馈问题私信，如果使用出现加载不出数据的情况请尝试退出重新登录")
                    .setPositiveButton("I know", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PreferenceUtil.getInstance().preference.setBoolean("is_first",false);
                        }
                    }).show();
        }

        // Categories are loaded and an update check is made on every call, not only on first
        // launch.
        categoryPresenter.loadCategories(activity);
        updatePresenter.checkUpdate();
    }

    @Override
    public final void configToolbar(ActivityConfig config) {
        config.setDisplayHomeAsUpEnabled(false);
        config.setToolBarTitle("首页");
    }

    @Override
    public final void showCategories(CateGoryWrapper categoryWrapper) {
        // Builds a two-level tree from the flat forum list. A parentId of 0 marks a top-level
        // forum; any other entry is attached to an already-seen top-level forum whose fid equals
        // its parentId. A child listed before its parent is therefore dropped. For example, [A fid
        // 1 parent 0, B fid 5 parent 1, C fid 7 parent 9] gives A with child B, and C is dropped.
        // A child is marked collected when its fid has a row in the local table.
        List<CateBean> cates=categoryWrapper.getForumList();
        ArrayList<CateBean> bigCates=new ArrayList<>();
        for(int i=0;i<cates.size();i++){
            CateBean categoryBean=cates.get(i);
            if(categoryBean.getParentId()==0){//一级分类
                categoryBean.setSubCates(new ArrayList<CateBean>());
                bigCates.add(categoryBean);
            }else{//二级分类
                for(int j=0;j<bigCates.size();j++){
                    if(categoryBean.getParentId()==bigCates.get(j).getFid()){
                        if(topCateDao.load((long) categoryBean.getFid())!=null){
                            categoryBean.setCollect(true);
                        }
                        bigCates.get(j).getSubCates().add(categoryBean);
                    }
                }
            }
        }
        // The feedback group has no fid and no children. It must stay last, because the group
        // click listener treats the last group as feedback.
        CateBean shuimuBean=new CateBean();
        shuimuBean.setName("反馈问题");shuimuBean.setCleanName("反馈问题");
        shuimuBean.setSubCates(new ArrayList<>());
        bigCates.add(shuimuBean);
        LogUtil.e("pppppppppp"+bigCates.size());
        if(bigCates.size()>0){
            categoryList.addAll(bigCates);
            expandAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void showToast(String msg) {


    }

    @Override
    public final void onRequestFailed() {

    }

    @Override
    public final void onNetError() {

    }

    @Override
    public final void showUpdate(final UpdateBean updateBean) {
        // A null result, or a version that is not newer than the installed one, shows nothing.
        if(updateBean!=null){
            if(checkVersion(updateBean.getVersion())){
                new AlertDialog.Builder(activity).setMessage(""+updateBean.getInfo())
                        .setCancelable(true).setTitle(getString(R.string.zhixiaoxi))
                        .setPositiveButton(getString(R.string.gengxin), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Opens the update URL with ACTION_VIEW. A failure to start it,
                                // for example when no app can handle the URI, is logged and
                                // otherwise ignored.
                                Uri uri=Uri.parse(updateBean.getUrl());
                                Intent intent=new Intent(Intent.ACTION_VIEW,uri);
                                try{
                                    startActivity(intent);
                                }catch (Exception e){
                                    LogUtil.e("error:"+e.getMessage());
                                }
                            }
                        }).show();
            }
        }
    }

    // Compares major.minor.patch of the offered version with the installed one
    boolean checkVersion(String offeredVersion){
        // Compares the first three dot-separated numbers in order. Offered 2.3.1 against installed
        // 2.3.0 gives equal major and minor and 1 > 0, so true. Offered 2.2.9 against 2.3.0 stops
        // at minor 2 < 3, so false. Any exception returns false, including fewer than three parts,
        // a non-numeric part or missing package info.
        try{
            LogUtil.e("zzzzz:"+offeredVersion);
            String[] updateInfo=offeredVersion.split("\\.");
            Context context=App.getInstance().getApplicationContext();
            PackageInfo packageInfo;
            try{
                packageInfo=context.getPackageManager().getPackageInfo(context.getPackageName(),PackageManager.GET_CONFIGURATIONS);
            }catch (PackageManager.NameNotFoundException e){
                e.printStackTrace();
                packageInfo=null;
            }
            String[] localInfo=packageInfo.versionName.split("\\.");
            LogUtil.e("sz:"+localInfo.length);
            if(Integer.parseInt(updateInfo[0])>Integer.parseInt(localInfo[0])){
                return true;
            }else if(Integer.parseInt(updateInfo[0])==Integer.parseInt(localInfo[0])){
                if(Integer.parseInt(updateInfo[1])>Integer.parseInt(localInfo[1])){
                    return true;
                }else if(Integer.parseInt(updateInfo[1])==Integer.parseInt(localInfo[1])){
                    return Integer.parseInt(updateInfo[2]) > Integer.parseInt(localInfo[2]);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            LogUtil.e("检测出错1："+e.getLocalizedMessage());
        }
        return false;
    }

}
