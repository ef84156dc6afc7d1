/*
 * Shows one forum topic as a paged list of posts, with poll voting, praise and devalue,
 * bookmarking, sharing and page jumping. Setup builds the presenters and hands the shared posts
 * list to the adapter. requestNet asks DetailPresenter for currentPage, and the answer arrives in
 * showDetail, which attaches poster data and appends or prepends the posts. Pull-to-refresh
 * fetches the page before firstLoadedPage, load-more fetches the page after maxLoadedPage, and
 * jumpToPage or reloadFirstPage clear the list and restart at a chosen page. currentPage and
 * isPrepend must be set before each loadDetail call, because showDetail reads them to decide where
 * the answer goes.
 */
package com.jaldezo.huaren.ui.activity.v2;

import adam.com.baselib.util.LogUtil;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adam.swipetoloadlayout.OnLoadMoreListener;
import com.adam.swipetoloadlayout.OnRefreshListener;
import com.adam.swipetoloadlayout.SwipeToLoadLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.jaldezo.huaren.Constant;
import com.jaldezo.huaren.R;
import com.jaldezo.huaren.adapter.v2.TopicDetailAdapterV2;
import com.jaldezo.huaren.bean.v2.DetailBean;
import com.jaldezo.huaren.bean.v2.LoginBean;
import com.jaldezo.huaren.bean.v2.PostBean;
import com.jaldezo.huaren.bean.v2.PosterBean;
import com.jaldezo.huaren.bean.v2.PraiseBean;
import com.jaldezo.huaren.presenter.v2.CollectPresenter;
import com.jaldezo.huaren.presenter.v2.DetailPresenter;
import com.jaldezo.huaren.presenter.v2.PraisePresenter;
import com.jaldezo.huaren.presenter.v2.TokenRefreshPresenter;
import com.jaldezo.huaren.presenter.v2.VotePresenter;
import com.jaldezo.huaren.ui.activity.HuarenActivity;
import com.jaldezo.huaren.ui.activity.NewMessageActivity;
import com.jaldezo.huaren.ui.config.ActivityConfig;
import com.jaldezo.huaren.util.PreferenceUtil;
import com.jaldezo.huaren.util.ToastUtil;
import com.jaldezo.huaren.view.v2.CollectView;
import com.jaldezo.huaren.view.v2.DetailView;
import com.jaldezo.huaren.view.v2.PraiseView;
import com.jaldezo.huaren.view.v2.TokenRefreshView;
import com.jaldezo.huaren.view.v2.VoteView;
import com.jaldezo.huaren.widget.BaseToolBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements five presenter callback interfaces so each presenter reports back into this one
 * screen; all paging and topic state is kept in the fields below.
 */
public class TopicDetailAcivityV2 extends HuarenActivity implements DetailView, TokenRefreshView, PraiseView, CollectView, VoteView {

    /**
     * Created in initData; every page load goes through it and its answer comes back through
     * showDetail.
     */
    public DetailPresenter detailPresenter;

    public PraisePresenter praisePresenter;

    public CollectPresenter collectPresenter;

    public VotePresenter votePresenter;

    public SwipeToLoadLayout swipeLayout;

    public RecyclerView recyclerView;

    /**
     * Taken from the "tid" intent extra, or 0 when that extra is absent.
     */
    public int topicId;

    public int forumId;

    /**
     * 0 means posts from every poster; any other value is sent with each loadDetail call and
     * copied into adapter.filterUserId.
     */
    public int posterFilterId;

    public TopicDetailAdapterV2 adapter;

    public LinearLayoutManager layoutManager;

    /**
     * The same list instance the adapter renders, so every add or clear here must be followed by a
     * notify call on the adapter.
     */
    public ArrayList posts;

    public int posterId;

    /**
     * Index into posts saved when praise or devalue is clicked, read back when the presenter
     * answers.
     */
    public int clickedPosition;

    public String topicTitle;

    public String shareText;

    public String posterName;

    /**
     * Null until onCreateOptionsMenu runs.
     */
    public MenuItem favoriteMenuItem;

    /**
     * Page of the latest request; showDetail reads it to update the loaded range.
     */
    public int currentPage = 1;

    /**
     * Total page count from the last answer; reset to 1 before each fresh load, so it is only
     * meaningful after showDetail.
     */
    public int pageCount = 1;

    /**
     * Together with firstLoadedPage, bounds the run of pages held in posts: after jumping to page
     * 5 and pulling down twice, the run is 3 to 5.
     */
    public int maxLoadedPage = 1;

    public int firstLoadedPage = 1;

    public BaseToolBar toolBar7;

    /**
     * Set by the first answer and never cleared in this class; gates the page-jump dialog.
     */
    public boolean pageLoaded = false;

    /**
     * Tells showDetail to insert the answer at the top of posts instead of the end.
     */
    public boolean isPrepend = false;

    public AdView adView;


    @Override
    public void onTokenExpired() {
        // Not cancelable, so the only way out of the dialog is the re-login button.
        new AlertDialog.Builder(activity)
                .setTitle("token过期提醒")
                .setMessage("登录token过期，为了账号安全，请退出重新登录")
                .setCancelable(false)
                .setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // User data is cleared before login opens; NEW_TASK with CLEAR_TASK
                        // empties the back stack so Back cannot return to screens that used the
                        // old token.
                        PreferenceUtil.getInstance().clearUserData();
                        Intent intent = new Intent(activity, LoginV2Activity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                })
                .create().show();
    }

    public class InfoHolder {
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_detail_v2;
    }


    @Override
    public int getDefaultLayoutId() {
        return R.layout.toolbar_7_layout;
    }


    @Override
    public void showToast(String msg) {
        ToastUtil.show(activity, msg);
    }


    @Override
    public void configToolbar(ActivityConfig activityConfig) {
    }

    @Override
    public void getAParams() {
        super.getAParams();
        // Only the topic id is read from the intent; the poster filter starts at its default of 0.
        topicId = getIntent().getIntExtra("tid", 0);
    }


    @Override
    public void initData() {
        super.initData();
        // Needs recyclerView, so initView must already have run; the adapter gets the poll flag
        // false here, and showDetail may turn it on from a page 1 answer.
        detailPresenter = new DetailPresenter();
        detailPresenter.setView(this);
        posts = new ArrayList<>();
        layoutManager = new LinearLayoutManager(activity);
        adapter = new TopicDetailAdapterV2();
        adapter.hasPoll = false;
        // Shares the list by reference, so the adapter always sees what showDetail, jumpToPage and
        // reloadFirstPage put into posts.
        adapter.posts = posts;
        adapter.filterUserId = posterFilterId;
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(adapter);
        TokenRefreshPresenter tokenRefreshPresenter = new TokenRefreshPresenter();
        tokenRefreshPresenter.setView(this);
        praisePresenter = new PraisePresenter();
        praisePresenter.setView(this);
        collectPresenter = new CollectPresenter();
        collectPresenter.setView(this);
        votePresenter = new VotePresenter();
        votePresenter.view = this;
    }


    @Override
    public void initListener() {
        super.initListener();
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // At page 1 there is nothing earlier to fetch, so the whole topic reloads;
                // otherwise the page before firstLoadedPage is requested for prepending, e.g.
                // firstLoadedPage 4 requests page 3.
                if (firstLoadedPage <= 1) {
                    reloadFirstPage();
                } else {
                    isPrepend = true;
                    currentPage = firstLoadedPage - 1;
                    detailPresenter.loadDetail(activity, topicId, posterFilterId, currentPage);
                }
            }
        });
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isPrepend = false;
                // Past the last page, currentPage is set back to maxLoadedPage and both indicators
                // are stopped here, because no request is sent and showDetail will not stop them;
                // e.g. maxLoadedPage 5 with pageCount 5 tries 6 and stops.
                currentPage = maxLoadedPage + 1;
                if (pageCount < currentPage) {
                    currentPage = maxLoadedPage;
                    swipeLayout.setRefreshing(false);
                    swipeLayout.setLoadingMore(false);
                    ToastUtil.show(activity, "没有更多了");
                } else {
                    detailPresenter.loadDetail(activity, topicId, posterFilterId, currentPage);

                }

            }
        });
        // The praise, devalue, quote, edit, reply and report handlers send a logged-out user to
        // login and finish this screen before doing anything else.
        adapter.itemClickListener = new TopicDetailAdapterV2.OnItemClickListener() {
            @Override
            public void onPraiseClick(PostBean post, int position) {
                if (!PreferenceUtil.getInstance().isLoggedIn()) {
                    ToastUtil.show(activity, "请先登录");
                    startActivity(new Intent(activity, LoginV2Activity.class));
                    finish();
                    return;
                }
                // Saved before the request because onPraised and onPraiseCancelled change the post
                // at this index.
                clickedPosition = position;
                praisePresenter.praise(activity, post.getPid());
            }


            @Override
            public void onDevalueClick(PostBean post, int position) {
                if (!PreferenceUtil.getInstance().isLoggedIn()) {
                    ToastUtil.show(activity, "请先登录");
                    startActivity(new Intent(activity, LoginV2Activity.class));
                    finish();
                    return;
                }
                clickedPosition = position;
                praisePresenter.devalue(activity, post.getPid());
            }


            @Override
            public void onQuoteClick(PostBean bean) {
                if (!PreferenceUtil.getInstance().isLoggedIn()) {
                    ToastUtil.show(activity, "请先登录");
                    startActivity(new Intent(activity, LoginV2Activity.class));
                    finish();
                    return;
                }
                // Opens the post editor with the post, title and forum; this handler passes
                // isQuoto false, while onReplyClick passes true.
                startActivity(new Intent(activity, NewPostActivityV2.class)
                        .putExtra("post", bean)
                        .putExtra("title", topicTitle)
                        .putExtra("fid", bean.getFid())
                        .putExtra("isQuoto", false)
                        .putExtra("posterId", posterId)
                );
            }


            @Override
            public void onDeleteClick(PostBean bean) {
                if (!PreferenceUtil.getInstance().isLoggedIn()) {
                    ToastUtil.show(activity, "请先登录");
                    startActivity(new Intent(activity, LoginV2Activity.class));
                    finish();
                    return;
                }

                // Same editor launch as the quote handler, plus isEdit true, so the selected post
                // opens for editing.
                startActivity(new Intent(activity, NewPostActivityV2.class)
                        .putExtra("post", bean)
                        .putExtra("title", topicTitle)
                        .putExtra("fid", bean.getFid())
                        .putExtra("isQuoto", false)
                        .putExtra("isEdit", true)
                        .putExtra("posterId", posterId)
                );

            }


            @Override
            public void onReplyClick(PostBean bean) {
                if (!PreferenceUtil.getInstance().isLoggedIn()) {
                    ToastUtil.show(activity, "请先登录");
                    startActivity(new Intent(activity, LoginV2Activity.class));
                    finish();
                    return;
                }
                startActivity(new Intent(activity, NewPostActivityV2.class)
                        .putExtra("post", bean)
                        .putExtra("title", topicTitle)
                        .putExtra("fid", bean.getFid())
                        .putExtra("posterId", posterId)
                        .putExtra("isQuoto", true));
            }


            @Override
            public void onShareClick() {

                LogUtil.e("举报");
                if (!PreferenceUtil.getInstance().isLoggedIn()) {
                    ToastUtil.show(activity, "请先登录");
                    startActivity(new Intent(activity, LoginV2Activity.class));
                    finish();
                    return;
                }
                // Opens a new private message to the "reportdesk" receiver rather than a share
                // sheet.
                Intent chat = new Intent(activity, NewMessageActivity.class);
                chat.putExtra("receiver", "reportdesk");
                chat.putExtra("title" , "举报");
                startActivity(chat);
            }

            @Override
            public void onViewFilterClick(PostBean bean , int position){
                // Row 0 clears the filter, any other row filters to that post's poster; the reload
                // starts from page 1 because the loaded pages belong to the old filter.
                if (position == 0){
                    posterFilterId = 0;
                }else {
                    posterFilterId = bean.getPosterId();
                }
                adapter.filterUserId = posterFilterId;
                reloadFirstPage();
            }
        };
        adapter.voteListener = new TopicDetailAdapterV2.VoteListener() {
            @Override
            public void onOptionClick(String content) {
                // Tapping an option only shows its text; votes are sent through onVoteSubmit.
                ToastUtil.showOrFallback(content, "", activity);
            }
            @Override
            public void onVoteSubmit(ArrayList voteIds) {

                // Asks for confirmation first; on success onVoteSubmitted reloads page 1, where
                // the poll is read.
                new AlertDialog.Builder(activity)
                        .setMessage("确定投票嘛")
                        .setPositiveButton("投票", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                votePresenter.submitVote(activity, topicId, voteIds);
                            }
                        })
                        .setNegativeButton("取消",null)
                        .show();
            }
        };
    }


    @Override
    public void initView() {
        super.initView();
        // The swipe layout id comes from the base library's resources, not this app's.
        swipeLayout = (SwipeToLoadLayout) findViewById(adam.com.baselib.R.id.swipe);
        recyclerView = findViewById(R.id.recycler_view);
        toolBar7 = findViewById(R.id.toolBar_7);
        adView = findViewById(R.id.adView);
    }


    @Override
    public void requestNet() {
        super.requestNet();
        // The ad is requested before visibility is decided; the "open_ad" preference defaults to
        // true, so the ad shows unless that preference is false.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        adView.setVisibility(PreferenceUtil.getInstance().preference.getBoolean("open_ad", true) ? View.VISIBLE : View.GONE);
        // The first load uses the field defaults: page 1, no filter and append mode.
        detailPresenter.loadDetail(activity, topicId, posterFilterId, currentPage);
    }


    @Override
    public void onRequestFailed() {

    }


    @Override
    public void onNetError() {

    }


    @Override
    public void onPraised(String msg, PraiseBean bean) {
        // Adds bean.getCount() to the praise count of the saved post; the catch absorbs an index
        // error if posts were cleared or reloaded before the answer came.
        ToastUtil.showOrFallback(msg, "", activity);
        try {
            ((PostBean) posts.get(clickedPosition)).setPraiseCount(((PostBean) posts.get(clickedPosition)).getPraiseCount() + bean.getCount());
            adapter.notifyItemChanged(clickedPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPraiseCancelled(String msg) {
        ToastUtil.showOrFallback(msg, "", activity);
        try {
            ((PostBean) posts.get(clickedPosition)).setDevalueCount(((PostBean) posts.get(clickedPosition)).getDevalueCount() + 1);
            adapter.notifyItemChanged(clickedPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onTokenRefreshed(LoginBean login) {
        // Stores the new token under "user_tokenv2", then reloads from page 1 so the next requests
        // use it.
        PreferenceUtil.getInstance().preference.setString("user_tokenv2", login.getToken());
        reloadFirstPage();
    }


    @Override
    public void onCollectAdded(String msg) {
        ToastUtil.showOrFallback(msg, "", activity);
        // Relies on the options menu having been created, since favoriteMenuItem is set there.
        favoriteMenuItem.setTitle("已收藏");
    }


    @Override
    public void showDetail(DetailBean bean) {
        // The poll is taken only from page 1 answers, and only when its options and its settings
        // are both present.
        if (currentPage == 1){
            if (bean.getPollInfo() != null && bean.getPollInfo().getPollOptions() != null && bean.getPollInfo().getPollSetting() != null) {
                adapter.hasPoll = true;
                adapter.poll = bean.getPollInfo();
            } 
        }
        // Topic data is overwritten from every answer, so the latest page decides the title,
        // forum, poster and share text.
        forumId = bean.getCurrentTopic().getFid();
        topicTitle = bean.getCurrentTopic().getTitle();
        posterId = bean.getCurrentTopic().getPosterId();
        posterName = bean.getCurrentTopic().getPoster() ;
        shareText = bean.getCurrentTopic().getTitle() + " " + bean.getCurrentTopic().getTitleAd();
        // Both indicators stop before the empty check, so an empty page still clears the spinners.
        swipeLayout.setLoadingMore(false);
        swipeLayout.setRefreshing(false);
        pageCount = bean.getPageCount();
        pageLoaded = true;
        List postList = bean.getPostList();
        Map posterList = bean.getPosterList();
        // An empty or null post list leaves posts and the loaded range unchanged, though pageCount
        // and the title are still updated.
        if (postList != null && postList.size() > 0) {
            try {
                // posterList is keyed by the decimal string of the poster id, e.g. id 42 looks up
                // "42"; an exception stops attaching for the remaining posts, but all posts are
                // still added.
                for (int i = 0 ; i < postList.size(); i ++){
                    ((PostBean) postList.get(i)).setPosterBean((PosterBean) posterList.get(""+((PostBean) postList.get(i)).getPosterId()));
                }
            } catch (Exception e){
                e.printStackTrace();
            }
            // maxLoadedPage only grows; a prepended page is lower than it, so it stays the same.
            if (currentPage >= maxLoadedPage) {
                maxLoadedPage = currentPage;
            }
            if (isPrepend) {
                // Only prepends move firstLoadedPage, which is the page pull-to-refresh steps back
                // from.
                firstLoadedPage = currentPage;
                posts.addAll(0, postList);
            } else {
                posts.addAll(postList);
            }
            adapter.notifyDataSetChanged();
        }
        toolBar7.setTitle(bean.getCurrentTopic().getTitle() + "");
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.actions_topic_detail_v2, menu);
        // Kept so onCollectAdded can relabel the item after a bookmark succeeds.
        favoriteMenuItem = menu.findItem(R.id.menu_favorite);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_new_post:
                // The break after finish skips the new-post launch for a logged-out user.
                if (!PreferenceUtil.getInstance().isLoggedIn()) {
                    ToastUtil.show(activity, "请先登录");
                    startActivity(new Intent(activity, LoginV2Activity.class));
                    finish();
                    break;
                }
                // Starts a new reply to the topic, passing its id, forum, title and starter.
                startActivity(new Intent(activity, NewPostActivityV2.class)
                        .putExtra("tid", topicId)
                        .putExtra("fid", forumId)
                        .putExtra("title", topicTitle)
                        .putExtra("posterName", posterName)
                        .putExtra("posterId", posterId)
                );
                break;
            case R.id.menu_share:
                // With no title loaded yet, the share text falls back to a topic link built from
                // topicId.
                if (TextUtils.isEmpty(shareText)) {
                    shareText = "https://forums.example/showtopic.html?topicid=" + topicId;
                }
                if (!TextUtils.isEmpty(shareText)) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "");
                    shareText = shareText.trim();
                    // Html.fromHtml removes markup; text longer than 100 characters is cut to its
                    // first 98 plus an ellipsis, e.g. 150 characters become 99.
                    String shareContent = Html.fromHtml(shareText).toString();
                    if (shareContent.length() > 100){
                        shareContent = shareContent.substring(0 , 98) + "…";
                    }
                    // The shared message is the text, the topic link, a share prompt, the app name
                    // and the store URL.
                    intent.putExtra(Intent.EXTRA_TEXT,
                            shareContent
                                    + " https://forums.example/showtopic.html?topicid=" + topicId
                                    + "  \n\n("
                                    + getString(R.string.share_CN)
                                    + getString(com.adam.banner.R.string.app_name) + ": "
                                    + Constant.PLAY_STORE_URL + " )");
                    startActivity(Intent.createChooser(intent, "分享到"));
                } else {
                    ToastUtil.show(activity, "分享失败");
                }
                break;
            case R.id.menu_favorite:
                if (!PreferenceUtil.getInstance().isLoggedIn()) {
                    ToastUtil.show(activity, "请先登录");
                    startActivity(new Intent(activity, LoginV2Activity.class));
                    finish();
                    break;
                }
                collectPresenter.bookmark(activity, topicId);
                break;
            case R.id.menu_jump_page:
                // Returns early before any answer has arrived; every other branch falls through to
                // the super call.
                if(!pageLoaded){
                    ToastUtil.show(activity, "请等待当前页加载完成");
                    return true;
                }
                // With a page count of 0 nothing happens; a single page only shows a toast.
                if (pageCount != 0) {
                    if (pageCount == 1) {
                        ToastUtil.show(activity, "才一页内容就别跳了吧(￣∇￣)");
                    } else {
                        View selectPageLay = LayoutInflater.from(this).inflate(R.layout.select_topic_page_lay, null);
                        final EditText pageToReach = (EditText) selectPageLay.findViewById(R.id.page_to_reach_edit);
                        final ImageButton firstPage = (ImageButton) selectPageLay.findViewById(R.id.first_page_btn);
                        final ImageButton lastPage = (ImageButton) selectPageLay.findViewById(R.id.last_page_btn);
                        final TextView currentPageTextView = (TextView) selectPageLay.findViewById(R.id.textView_page_count);
                        // The visible positions are only logged; they do not affect the dialog.
                        int firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition();
                        int lastVisibleItemPos = layoutManager.findLastVisibleItemPosition();
                        LogUtil.e("firstVisibleItemPost" + firstVisibleItemPos);
                        LogUtil.e("lastVisibleItempos:" + lastVisibleItemPos);
                        // Shows the last requested page, which after load-more or refresh can
                        // differ from the page on screen.
                        currentPageTextView.setText("当前" + currentPage + "/" + pageCount + "页");
                        final AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
                                .setTitle("跳转至")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        int toPage;
                                        try {
                                            // Input that is not a number becomes 0, which
                                            // jumpToPage ignores.
                                            toPage = Integer.parseInt(pageToReach.getText().toString());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            toPage = 0;
                                        }
                                        jumpToPage(toPage);
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .setView(selectPageLay)
                                .create();
                        // Asks for the keyboard to open with the dialog so the page number can be
                        // typed at once.
                        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                        alertDialog.show();
                        // These buttons are part of the custom view, not dialog buttons, so they
                        // dismiss the dialog themselves.
                        firstPage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                jumpToPage(1);
                            }
                        });
                        lastPage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                jumpToPage(pageCount);
                            }
                        });
                        pageToReach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                            @Override
                            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                // Only the Go action jumps; other actions return false so the
                                // system handles them.
                                switch (actionId) {
                                    case EditorInfo.IME_ACTION_GO: {
                                        alertDialog.dismiss();
                                        int toPage = 0;
                                        try {
                                            toPage = Integer.parseInt(pageToReach.getText().toString());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        jumpToPage(toPage);
                                        return true;
                                    }
                                    default:
                                        return false;
                                }
                            }
                        });
                    }

                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onVoteSubmitted(String msg) {
        ToastUtil.show(activity, "" + msg);
        // Reloads from page 1 because the poll is only read from page 1 answers.
        reloadFirstPage();
    }

    public void jumpToPage(int toPage) {
        // Values below 1, including 0 from bad input, are ignored.
        if (toPage < 1) {
            return;
        }
        // Clamps to the last page, e.g. 12 with pageCount 7 loads page 7.
        currentPage = toPage > pageCount ? pageCount : toPage;
        if (currentPage == 1) {
            reloadFirstPage();
        } else {
            isPrepend = false;
            // pageCount drops to 1 until the answer arrives; maxLoadedPage is reset so showDetail
            // raises it to the jumped page; firstLoadedPage lets pull-to-refresh step back from
            // there.
            pageCount = 1;
            maxLoadedPage = 1;
            firstLoadedPage = currentPage;
            posts.clear();
            adapter.notifyDataSetChanged();
            detailPresenter.loadDetail(activity, topicId, posterFilterId, currentPage);

        }

    }

    /**
     * Resets the whole page range to page 1 and empties posts before requesting; isPrepend is left
     * as it was, and with an empty list prepending and appending give the same result.
     */
    public void reloadFirstPage() {
        currentPage = 1;
        pageCount = 1;
        maxLoadedPage = 1;
        firstLoadedPage = 1;
        posts.clear();
        adapter.notifyDataSetChanged();
        detailPresenter.loadDetail(activity, topicId, posterFilterId, currentPage);

    }

    // Every click handled here ends in a NullPointerException.
    static class ViewClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case 2131296464:
                    throw null;
                case 2131296521:
                    throw null;
                case 2131296616:
                    throw null;
                case 2131296846:
                    throw null;
                case 2131296896:
                    throw null;
                default:
                    throw null;
            }
        }
    }

}
