/*
 * Screen for writing a new thread, a reply, a quote or an edit, with an emoji picker, image
 * attachments, a doodle result and, for threads, either a condition limit or a poll. Intent extras
 * read in getAParams set the toolbar title and decide which sections initData shows. The same
 * fields later steer submitPost to one of three presenters. Submitting goes through a confirm
 * dialog; when images are attached it then runs Luban compression and an upload, whose callback
 * onFileUploaded fills attachmentIds and calls submitPost. The presenters' success callbacks and
 * showToast show a toast and finish; all but thread creation set result 10003.
 */
package com.jaldezo.huaren.ui.activity;

import adam.com.baselib.util.DateTimeUtil;
import adam.com.baselib.util.DisplayUtil;
import adam.com.baselib.util.FileUtil;
import adam.com.baselib.util.LogUtil;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jaldezo.huaren.R;
import com.jaldezo.huaren.adapter.EmojiAdapter;
import com.jaldezo.huaren.adapter.GridEmotionAdapter;
import com.jaldezo.huaren.bean.PollBean;
import com.jaldezo.huaren.presenter.EditPostPresenter;
import com.jaldezo.huaren.presenter.FileUploadPresenter;
import com.jaldezo.huaren.presenter.NewThreadPresenter;
import com.jaldezo.huaren.presenter.ReplyPresenter;
import com.jaldezo.huaren.ui.config.ActivityConfig;
import com.jaldezo.huaren.ui.doodle.DoodleActivity;
import com.jaldezo.huaren.util.EmojiUtils;
import com.jaldezo.huaren.util.PreferenceUtil;
import com.jaldezo.huaren.util.ToastUtil;
import com.jaldezo.huaren.util.Uitools;
import com.jaldezo.huaren.view.EditPostView;
import com.jaldezo.huaren.view.FileUploadView;
import com.jaldezo.huaren.view.NewThreadView;
import com.jaldezo.huaren.view.ReplyView;
import com.jaldezo.huaren.widget.BaseToolBar;
import com.jaldezo.huaren.widget.wheelpicker.widgets.WheelDatePicker;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as the view for all four presenters; initData stores this activity in a public field of
 * each one.
 */
public class NewPostActivity extends HuarenActivity implements View.OnClickListener, FileUploadView, ReplyView, NewThreadView, EditPostView {
    public ImageButton doodleButton;
    public ImageButton emojiToggleButton;
    public ImageButton pictureButton;
    public RelativeLayout emojiPanel;
    public GridView emojiGrid;

    /**
     * Counts taps on the emoji toggle and is never reset, so once it passes six every later tap
     * picks a random icon.
     */
    public int emojiClickCount = 0;
    public ImageButton tabButtonOne;
    public ImageButton tabButtonTwo;
    public ImageButton tabButtonThree;
    public ImageButton tabButtonFour;
    public ImageButton tabButtonFive;
    public ImageButton tabButtonSix;
    /**
     * Drawable ids the toggle picks from at random; the first entry is the same id initView sets
     * as the toggle's starting image.
     */
    public static final int[] emojiIconIds = {2131231407, 2131231402, 2131231403, 2131231404, 2131231406, 2131231408, 2131231409, 2131231410, 2131231411, 2131231413, 2131231414, 2131231415, 2131231416, 2131231405};
    public RecyclerView emojiRecycler;
    public GridLayoutManager gridLayoutManager;
    /**
     * Index 0 to 5 of the emoji category shown in the recycler; tab buttons one through six map to
     * 0 through 5 in onClick.
     */
    public int selectedTab = 0;
    public RelativeLayout emojiListContainer;
    public View rootView;
    public EditText contentEditText;
    public LinearLayout imageContainer;
    public BaseToolBar contentToolBar;
    public LinearLayout titleLayout;
    public AppCompatEditText titleEditText;
    public RadioGroup conditionGroup;
    public AppCompatRadioButton userCpRadio;
    public AppCompatRadioButton powerRadio;

    public EmojiAdapter emojiAdapter;
    /**
     * Key lists copied once in initData from the EmojiUtils maps; defaultEmojis backs tab 0 and
     * emojiCategory1 to 5 back tabs 1 to 5.
     */
    public ArrayList defaultEmojis;
    public ArrayList emojiCategory1;
    public ArrayList emojiCategory2;
    public ArrayList emojiCategory3;
    public ArrayList emojiCategory4;
    public ArrayList emojiCategory5;
    /**
     * The list given to EmojiAdapter; updateEmojiList clears and refills this same instance rather
     * than replacing it, so the adapter keeps seeing the current contents.
     */
    public ArrayList currentEmojis;
    public TextView expirationDateText;
    public AppCompatEditText conditionValueEdit;
    public RelativeLayout pollDateLayout;
    public SwitchCompat multiSelectSwitch;
    public RelativeLayout pollLayout;
    public LinearLayout optionsContainer;
    public LinearLayout expirationLayout;
    public AppCompatButton addOptionButton;
    /**
     * Uris from the most recent Matisse result, replaced on each pick.
     */
    public List selectedImages;
    /**
     * Request code for the Matisse picker; the doodle screen uses 12 and the permission request
     * uses 2.
     */
    public final int imageRequestCode = 1;
    /**
     * File paths of attached images from both the picker and the doodle screen; these are the
     * paths compressed on submit and removed when a thumbnail is deleted.
     */
    public ArrayList imagePaths;
    public FileUploadPresenter fileUploadPresenter;
    /**
     * Server ids of uploaded images, filled by onFileUploaded and turned into [img] tags in
     * submitPost.
     */
    public ArrayList attachmentIds;
    public ReplyPresenter replyPresenter;
    public NewThreadPresenter newThreadPresenter;
    public EditPostPresenter editPostPresenter;
    public AlertDialog datePickerDialog;
    public DateHolder datePickerHolder;
    public boolean isCompressing = false;
    /**
     * Files produced by Luban for the current batch; each submit starts a new list so the
     * completion count starts at zero.
     */
    public ArrayList compressedFiles;
    public String postId;
    public String topicTitle;
    public String replyid;
    public String posterName;
    public boolean isReply;
    /**
     * Id of the post being edited, parsed from the p_id extra; it stays 0 when that extra is
     * absent or not a number, and any nonzero value makes submitPost edit instead of reply.
     */
    public int replyPid;
    public int forumId;
    public PollBean pollBean;
    /**
     * Stays -1 when not passed; 0 marks editing the thread itself, which shows the title field
     * filled with the old title.
     */
    public int editPosition = -1;
    /**
     * 0 is a plain thread, 1 a conditional thread showing the condition radios, 2 a poll showing
     * the option and expiration sections.
     */
    public int postType = 0;
    public boolean isMultiSelect = false;
    /**
     * -1 until a radio is tapped, then 0 for a UserCP limit or 1 for a Power limit;
     * conditionMessage refuses to send while it is -1.
     */
    public int conditionType = -1;
    /**
     * Static, so shared by every instance; checked before opening the picker and requested with
     * request code 2.
     */
    public static String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    public String topicContent;
    /**
     * Poll option texts in the order added, kept free of duplicates by the add dialog and handed
     * to PollBean as they are.
     */
    public ArrayList optionString;

    /**
     * Holds the input of one add-option dialog so its confirm listener can read what was typed.
     */
    public class VoteItemHolder {
        public AppCompatEditText optionInput;
    }

    /**
     * Views of the expiration date dialog, built once and reused on later opens.
     */
    public class DateHolder {
        public AppCompatButton confirmButton;
        public WheelDatePicker datePicker;
    }

    @Override
    public final int getDefaultLayoutId() {
        return 2131492913;
    }

    @Override
    public final int getLayoutId() {
        return 2131493064;
    }

    @Override
    public final void configToolbar(ActivityConfig mConfig) {
        mConfig.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void getAParams() {
        super.getAParams();
        this.postType = getIntent().getIntExtra("postType", 0);
        this.forumId = getIntent().getIntExtra("fid", 0);
        this.replyid = getIntent().getStringExtra("replyid");
        this.postId = getIntent().getStringExtra("post_id");
        this.topicTitle = getIntent().getStringExtra("topic_title");
        this.editPosition = getIntent().getIntExtra("edit_position", -1);
        this.topicContent = getIntent().getStringExtra("topic_content");
        this.posterName = getIntent().getStringExtra("poster_name");
        this.isReply = getIntent().getBooleanExtra("ishuifu", false);
        // p_id arrives as text; a parse failure is only printed and leaves replyPid at 0, so the
        // screen then behaves as a reply rather than an edit.
        String pidExtra = getIntent().getStringExtra("p_id");
        if (!TextUtils.isEmpty(pidExtra)) {
            try {
                this.replyPid = Integer.parseInt(pidExtra);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void initView() {
        super.initView();
        this.doodleButton = (ImageButton) findViewById(R.id.add_post_doodle_button);
        this.emojiToggleButton = (ImageButton) findViewById(R.id.add_post_emoji_button);
        this.pictureButton = (ImageButton) findViewById(R.id.add_post_pic_button);
        this.emojiPanel = (RelativeLayout) findViewById(R.id.add_post_emoji_layout);
        this.emojiGrid = (GridView) findViewById(R.id.add_post_emoji_container);
        // The root view is looked up with an id from the Matisse library's R class.
        this.rootView = findViewById(com.zhihu.matisse.R.id.root);
        this.emojiToggleButton.setImageResource(2131231407);
        this.tabButtonOne = (ImageButton) findViewById(R.id.tab_button_one);
        this.tabButtonTwo = (ImageButton) findViewById(R.id.tab_button_two);
        this.tabButtonThree = (ImageButton) findViewById(R.id.tab_button_three);
        this.tabButtonFour = (ImageButton) findViewById(R.id.tab_button_four);
        this.tabButtonFive = (ImageButton) findViewById(R.id.tab_button_five);
        this.tabButtonSix = (ImageButton) findViewById(R.id.tab_button_six);
        this.emojiRecycler = (RecyclerView) findViewById(R.id.emoji_container_rv);
        // Lays out four emoji per row in the category recycler.
        this.gridLayoutManager = new GridLayoutManager(this.activity, 4);
        this.emojiListContainer = (RelativeLayout) findViewById(R.id.add_post_emoji_layout2);
        this.emojiRecycler.setLayoutManager(this.gridLayoutManager);
        this.contentEditText = (EditText) findViewById(R.id.add_post_content);
        this.imageContainer = (LinearLayout) findViewById(R.id.add_post_images_container);
        this.contentToolBar = (BaseToolBar) findViewById(R.id.add_post_toolbar);
        this.titleLayout = (LinearLayout) findViewById(R.id.thread_edit_title_layout);
        this.titleEditText = (AppCompatEditText) findViewById(R.id.thread_title_post);
        this.expirationDateText = (TextView) findViewById(R.id.thread_expiration);
        if (TextUtils.isEmpty(this.postId)) {
            this.contentToolBar.setTitle("发帖");
            this.titleLayout.setVisibility(View.VISIBLE);
            this.titleEditText.setEnabled(true);
        } else if (this.editPosition == 0) {
            this.contentToolBar.setTitle("编辑帖子");
            this.titleLayout.setVisibility(View.VISIBLE);
            this.titleEditText.setText(this.topicTitle);
            this.contentEditText.setText(this.topicContent);
        } else if (this.replyPid > 0) {
            this.contentToolBar.setTitle("编辑");
            this.titleLayout.setVisibility(View.GONE);
            this.contentEditText.setText(this.topicContent);
        } else if (TextUtils.isEmpty(this.replyid)) {
            this.contentToolBar.setTitle("回复：" + this.posterName);
            this.titleLayout.setVisibility(View.GONE);
        } else if (this.isReply) {
            this.contentToolBar.setTitle("回复：" + this.posterName);
            this.titleLayout.setVisibility(View.GONE);
        } else {
            this.contentToolBar.setTitle("引用：" + this.posterName);
            this.titleLayout.setVisibility(View.GONE);
        }
        this.conditionGroup = (RadioGroup) findViewById(R.id.post_type_layout);
        this.userCpRadio = (AppCompatRadioButton) findViewById(R.id.usercp_radio);
        this.powerRadio = (AppCompatRadioButton) findViewById(R.id.power_radio);
        this.conditionValueEdit = (AppCompatEditText) findViewById(R.id.condition_value);
        this.pollDateLayout = (RelativeLayout) findViewById(R.id.post_poll_date);
        this.multiSelectSwitch = (SwitchCompat) findViewById(R.id.multy_switch);
        this.pollLayout = (RelativeLayout) findViewById(R.id.post_poll);
        this.optionsContainer = (LinearLayout) findViewById(R.id.vote_options_container);
        this.expirationLayout = (LinearLayout) findViewById(R.id.expiration_layout);
        this.addOptionButton = (AppCompatButton) findViewById(R.id.btn_add_options);
    }

    @Override
    public void initData() {
        super.initData();
        LogUtil.e("fid:" + this.forumId + "--replyid" + this.replyid + "--tid:" + this.postId + "--pid" + this.replyPid);
        this.emojiGrid.setAdapter(new GridEmotionAdapter(this.activity));
        this.currentEmojis = new ArrayList();
        // The iteration order of each map's keySet decides the order the emoji appear in.
        this.defaultEmojis = new ArrayList(EmojiUtils.aliEmojis.keySet());
        this.emojiCategory1 = new ArrayList(EmojiUtils.bbEmojis.keySet());
        this.emojiCategory2 = new ArrayList(EmojiUtils.emojiRange218.keySet());
        this.emojiCategory3 = new ArrayList(EmojiUtils.mashEmojis.keySet());
        this.emojiCategory4 = new ArrayList(EmojiUtils.tuzkiEmojis.keySet());
        this.emojiCategory5 = new ArrayList(EmojiUtils.emojiRange50.keySet());
        this.emojiAdapter = new EmojiAdapter(this.currentEmojis);
        this.emojiRecycler.setAdapter(this.emojiAdapter);
        this.selectedImages = new ArrayList();
        this.imagePaths = new ArrayList();
        this.compressedFiles = new ArrayList();
        if (Build.VERSION.SDK_INT > 28 && getApplicationContext().getApplicationInfo().targetSdkVersion > 28) {
            permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        }
        // Each presenter receives this activity as its view before any request is made, because
        // their results come back through the callback methods below.
        this.fileUploadPresenter = new FileUploadPresenter();
        this.fileUploadPresenter.fileUploadView = this;
        this.attachmentIds = new ArrayList();
        this.replyPresenter = new ReplyPresenter();
        this.replyPresenter.view = this;
        this.newThreadPresenter = new NewThreadPresenter();
        this.newThreadPresenter.view = this;
        this.editPostPresenter = new EditPostPresenter();
        this.editPostPresenter.editPostView = this;
        // A postType other than 0, 1 or 2 leaves every section as the layout declares it.
        if (this.postType == 0) {
            this.optionsContainer.setVisibility(View.GONE);
            this.conditionGroup.setVisibility(View.GONE);
            this.expirationLayout.setVisibility(View.GONE);
            this.pollDateLayout.setVisibility(View.GONE);
            this.pollLayout.setVisibility(View.GONE);
        } else if (this.postType == 1) {
            this.optionsContainer.setVisibility(View.GONE);
            this.conditionGroup.setVisibility(View.VISIBLE);
            this.expirationLayout.setVisibility(View.GONE);
            this.pollDateLayout.setVisibility(View.GONE);
            this.pollLayout.setVisibility(View.GONE);
        } else if (this.postType == 2) {
            this.optionsContainer.setVisibility(View.VISIBLE);
            this.conditionGroup.setVisibility(View.GONE);
            this.expirationLayout.setVisibility(View.VISIBLE);
            this.pollDateLayout.setVisibility(View.VISIBLE);
            this.pollLayout.setVisibility(View.VISIBLE);
        }
        this.optionString = new ArrayList();
    }

    @Override
    public final void initListener() {
        super.initListener();
        this.doodleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 12 brings the doodle's Uri back through onActivityResult.
                NewPostActivity.this.activity.startActivityForResult(new Intent(NewPostActivity.this.activity, DoodleActivity.class), 12);
            }
        });
        this.emojiToggleButton.setOnClickListener(this);
        this.expirationDateText.setOnClickListener(this);
        this.emojiGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView adapterView, View view, int position, long id) {
                // Inserts into whichever EditText has focus, so the title can receive it too; with
                // no EditText focused the tap does nothing. The text is the string array entry at
                // the tapped position.
                View currentFocus = NewPostActivity.this.getCurrentFocus();
                if (currentFocus instanceof EditText) {
                    EditText editText = (EditText) currentFocus;
                    editText.getText().insert(editText.getSelectionStart(), NewPostActivity.this.getResources().getStringArray(2130903043)[position]);
                }
            }
        });
        // A long press copies that same entry instead of inserting it; returning true keeps a
        // normal click from firing as well.
        this.emojiGrid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView adapterView, View view, int position, long id) {
                ((ClipboardManager) NewPostActivity.this.getSystemService(Context.CLIPBOARD_SERVICE)).setText(NewPostActivity.this.getResources().getStringArray(2130903043)[position]);
                ToastUtil.show(NewPostActivity.this.activity, "已复制到剪贴板");
                return true;
            }
        });
        this.tabButtonOne.setOnClickListener(this);
        this.tabButtonTwo.setOnClickListener(this);
        this.tabButtonThree.setOnClickListener(this);
        this.tabButtonFour.setOnClickListener(this);
        this.tabButtonFive.setOnClickListener(this);
        this.tabButtonSix.setOnClickListener(this);
        // Shows the emoji as an image while its code text stays in the editable, so
        // getText().toString() in submitPost sends the code.
        this.emojiAdapter.clickListener = new EmojiAdapter.EmojiClickListener() {
            @Override
            public void onEmojiSelected(int resId, String code) {
                Bitmap emojiBitmap = BitmapFactory.decodeResource(NewPostActivity.this.getResources(), resId);
                SpannableString spannableString = new SpannableString(code);
                // A 1.0 scale leaves the emoji at its decoded size.
                Matrix matrix = new Matrix();
                matrix.postScale(1.0f, 1.0f);
                spannableString.setSpan(new ImageSpan(NewPostActivity.this.activity, Bitmap.createBitmap(emojiBitmap, 0, 0, emojiBitmap.getWidth(), emojiBitmap.getHeight(), matrix, true)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                int selectionStart = NewPostActivity.this.contentEditText.getSelectionStart();
                Editable editableText = NewPostActivity.this.contentEditText.getEditableText();
                // A cursor of -1 or one at the end appends; any other position inserts at the
                // cursor. Only the content field receives these, unlike the grid insert above.
                if (selectionStart < 0 || selectionStart >= editableText.length()) {
                    editableText.append(spannableString);
                } else {
                    editableText.insert(selectionStart, spannableString);
                }
            }
        };
        this.pictureButton.setOnClickListener(this);
        this.userCpRadio.setOnClickListener(this);
        this.powerRadio.setOnClickListener(this);
        this.multiSelectSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Read by submitPost to set the poll's maxchoices and multile.
                NewPostActivity.this.isMultiSelect = checked;
                ToastUtil.show(NewPostActivity.this.activity, checked ? "已开启多选" : "已关闭多选");
            }
        });
        this.addOptionButton.setOnClickListener(this);
    }

    /**
     * Swaps the emoji grid panel for the category recycler and refills currentEmojis for
     * selectedTab. The adapter is notified once after the clear and again after the refill; an
     * index outside 0 to 5 leaves the list empty.
     */
    public final void updateEmojiList() {
        this.emojiPanel.setVisibility(View.GONE);
        this.emojiListContainer.setVisibility(View.VISIBLE);
        this.currentEmojis.clear();
        this.emojiAdapter.notifyDataSetChanged();
        this.emojiAdapter.selectedTab = this.selectedTab;
        switch (this.selectedTab) {
            case 0:
                this.currentEmojis.addAll(this.defaultEmojis);
                break;
            case 1:
                this.currentEmojis.addAll(this.emojiCategory1);
                break;
            case 2:
                this.currentEmojis.addAll(this.emojiCategory2);
                break;
            case 3:
                this.currentEmojis.addAll(this.emojiCategory3);
                break;
            case 4:
                this.currentEmojis.addAll(this.emojiCategory4);
                break;
            case 5:
                this.currentEmojis.addAll(this.emojiCategory5);
                break;
        }
        this.emojiAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onBackPressed() {
        int height = getWindow().getDecorView().getHeight();
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // Pixels below the visible frame; this includes the navigation bar when one is drawn, so
        // it is subtracted below.
        int keyboardHeight = height - rect.bottom;
        int navigationBarHeight = 0;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;
        // Real metrics include the system bars, so the difference is the navigation bar height;
        // for example, real 2340 and usable 2208 give 132.
        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        if (displayMetrics.heightPixels > screenHeight) {
            navigationBarHeight = displayMetrics.heightPixels - screenHeight;
        }
        // The soft keyboard is considered open when it covers more than 100px
        if (keyboardHeight - navigationBarHeight > 100) {
            // With a decor height of 2340 and a visible bottom of 1440 the gap is 900; taking away
            // a 132 bar leaves 768, so only the keyboard is hidden.
            Uitools.hideSoftInput(this);
        } else if (this.emojiPanel.getVisibility() == View.VISIBLE || this.emojiListContainer.getVisibility() == View.VISIBLE) {
            this.emojiPanel.setVisibility(View.GONE);
            this.emojiListContainer.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_post_emoji_button:
                // The category list always closes; if the grid panel is already visible it stays
                // open and only the keyboard is hidden.
                this.emojiListContainer.setVisibility(View.GONE);
                if (this.emojiPanel.getVisibility() == View.VISIBLE) {
                    Uitools.hideSoftInput(this);
                } else {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                    this.emojiPanel.setVisibility(View.VISIBLE);
                }
                // After more than six taps, the toggle shows a random icon.
                this.emojiClickCount++;
                if (this.emojiClickCount > 6) {
                    int icon = emojiIconIds[new Random().nextInt(emojiIconIds.length)];
                    this.emojiToggleButton.setImageResource(icon);
                    return;
                }
                return;
            case R.id.add_post_pic_button:
                if (EasyPermissions.hasPermissions(this.activity, permissions)) {
                    LogUtil.e("权限允许");
                    // Allows up to five images per pick, with camera capture stored through the
                    // app's FileProvider authority, and returns on imageRequestCode. The per-pick
                    // limit ignores images already attached; onActivityResult checks the total.
                    Matisse.from(this).choose(MimeType.ofImage(), false).capture(true).maxSelectable(5).captureStrategy(new CaptureStrategy(true, "com.jaldezo.huaren.fileprovider")).restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT).thumbnailScale(0.85f).imageEngine(new GlideEngine()).forResult(this.imageRequestCode);
                    return;
                }
                // Request code 2 matches the @AfterPermissionGranted method below, which runs once
                // all permissions are granted.
                EasyPermissions.requestPermissions(this, this.activity.getResources().getString(2131886336), 2, permissions);
                return;
            case R.id.btn_add_options:
                // A new dialog is built on every tap, so nothing carries over from an earlier one.
                final AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, 2131952811);
                View dialogView = LayoutInflater.from(this.activity).inflate(2131492947, null);
                builder.setView(dialogView);
                final AlertDialog optionDialog = builder.create();
                final VoteItemHolder voteItemHolder = new VoteItemHolder();
                voteItemHolder.optionInput = (AppCompatEditText) dialogView.findViewById(R.id.vote_input);
                ((AppCompatButton) dialogView.findViewById(R.id.dialog_btn)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.dialog_btn) {
                            final String option = voteItemHolder.optionInput.getText().toString();
                            if (TextUtils.isEmpty(option)) {
                                ToastUtil.show(NewPostActivity.this.activity, "先输入选项名称吧");
                                return;
                            }
                            // Exact, case-sensitive match, so "A" and "a" count as two options.
                            for (int i = 0; i < NewPostActivity.this.optionString.size(); i++) {
                                if (option.equals(NewPostActivity.this.optionString.get(i))) {
                                    ToastUtil.show(NewPostActivity.this.activity, "不要有重复的选项哟");
                                    return;
                                }
                            }
                            final View optionView = LayoutInflater.from(NewPostActivity.this.activity).inflate(2131492975, null);
                            TextView textView = (TextView) optionView.findViewById(R.id.option_title);
                            // The delete icon asks for confirmation before removing the row.
                            View deleteButton = (ImageView) optionView.findViewById(R.id.option_delete);
                            textView.setText(option);
                            NewPostActivity.this.optionsContainer.addView(optionView);
                            NewPostActivity.this.optionString.add(option);
                            deleteButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    new AlertDialog.Builder(NewPostActivity.this.activity, 2131952811).setMessage("确定要移除该选项嘛").setPositiveButton("移除", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int which) {
                                            NewPostActivity.this.optionsContainer.removeView(optionView);
                                            // Removes by value; the duplicate check above means
                                            // this is the one option matching the removed row.
                                            NewPostActivity.this.optionString.remove(option);
                                        }
                                    }).setNegativeButton("点错了，再看看", null).show();
                                }
                            });
                            // Reached only after a valid add; on empty or duplicate input the
                            // dialog stays open so the text can be corrected.
                            optionDialog.dismiss();
                        }
                    }
                });
                optionDialog.show();
                return;
            case R.id.thread_expiration:
                // Built only on first use, so later opens show the last chosen date.
                if (this.datePickerDialog == null || this.datePickerHolder == null) {
                    AlertDialog.Builder dateBuilder = new AlertDialog.Builder(this.activity, 2131952811);
                    View dateView = LayoutInflater.from(this.activity).inflate(2131492944, null);
                    dateBuilder.setView(dateView);
                    this.datePickerDialog = dateBuilder.create();
                    this.datePickerHolder = new DateHolder();
                    this.datePickerHolder.datePicker = (WheelDatePicker) dateView.findViewById(R.id.wheel_picker);
                    this.datePickerHolder.confirmButton = (AppCompatButton) dateView.findViewById(R.id.dialog_btn);
                    this.datePickerHolder.datePicker.setSelectedYear(DateTimeUtil.getCurrentYear());
                    this.datePickerHolder.datePicker.setSelectedMonth(DateTimeUtil.getCurrentMonth());
                    this.datePickerHolder.datePicker.setSelectedDay(DateTimeUtil.getCurrentDay());
                }
                // The listener is set again on every open and replaces the previous one.
                this.datePickerHolder.confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.dialog_btn) {
                            // Written as year-month-day with no zero padding; submitPost accepts
                            // any text other than the placeholder as the poll's expiration.
                            NewPostActivity.this.expirationDateText.setText(NewPostActivity.this.datePickerHolder.datePicker.getCurrentYear() + "-" + NewPostActivity.this.datePickerHolder.datePicker.getCurrentMonth() + "-" + NewPostActivity.this.datePickerHolder.datePicker.getCurrentDay());
                            NewPostActivity.this.datePickerDialog.dismiss();
                        }
                    }
                });
                this.datePickerDialog.show();
                return;
            case R.id.usercp_radio:
                // The two radios are kept exclusive by hand here; conditionType records the choice
                // for conditionMessage.
                this.conditionType = 0;
                this.userCpRadio.setChecked(true);
                this.powerRadio.setChecked(false);
                return;
            case R.id.power_radio:
                this.conditionType = 1;
                this.userCpRadio.setChecked(false);
                this.powerRadio.setChecked(true);
                return;
            // Tab buttons map to category indexes: one to 0, two to 1, three to 2, four to 3, five
            // to 4, six to 5.
            case R.id.tab_button_five:
                this.selectedTab = 4;
                updateEmojiList();
                return;
            case R.id.tab_button_four:
                this.selectedTab = 3;
                updateEmojiList();
                return;
            case R.id.tab_button_one:
                this.selectedTab = 0;
                updateEmojiList();
                return;
            case R.id.tab_button_six:
                this.selectedTab = 5;
                updateEmojiList();
                return;
            case R.id.tab_button_three:
                this.selectedTab = 2;
                updateEmojiList();
                return;
            case R.id.tab_button_two:
                this.selectedTab = 1;
                updateEmojiList();
                return;
            default:
                return;
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131623943, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // The up arrow leaves without prompting, and typed text is not saved.
            case android.R.id.home:
                finish();
                break;
            case R.id.post_button:
                // Not cancelable by back or an outside touch, so only OK or Cancel closes it.
                AlertDialog.Builder builder = new AlertDialog.Builder(this, 2131952811);
                builder.setMessage("确认提交吗")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                if (NewPostActivity.this.imagePaths.size() > 0) {
                                    // The batch list is fixed here; compressedFiles is counted
                                    // against its size to know when every image is done.
                                    final ArrayList list = NewPostActivity.this.imagePaths;
                                    NewPostActivity.this.compressedFiles = new ArrayList();
                                    String path = null;
                                    // Output goes to a photo folder on external storage when
                                    // storage is mounted and the folder exists or can be made;
                                    // otherwise the target directory stays null.
                                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                                        String photoDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/huaren/photo";
                                        File dir = new File(photoDir);
                                        if (dir.exists() || dir.mkdirs()) {
                                            path = photoDir;
                                        }
                                    }
                                    // ignoreBy(100) leaves files under 100 KB as they are; the
                                    // filter keeps empty paths and GIFs out of compression.
                                    Luban.with(NewPostActivity.this).load(list).ignoreBy(100).setTargetDir(path).filter(new CompressionPredicate() {
                                        @Override
                                        public boolean apply(String str) {
                                            return !TextUtils.isEmpty(str) && !str.toLowerCase().endsWith(".gif");
                                        }
                                    }).setCompressListener(new OnCompressListener() {
                                        @Override
                                        public void onError(Throwable th) {
                                            // Clearing the flag lets the next attempt show the
                                            // progress toast again; nothing is uploaded on this
                                            // path.
                                            th.printStackTrace();
                                            NewPostActivity.this.isCompressing = false;
                                            ToastUtil.show(NewPostActivity.this.activity, "图片压缩失败");
                                        }

                                        @Override
                                        public void onStart() {
                                            // isCompressing keeps the progress toast to one per
                                            // batch even though onStart may fire more than once.
                                            // It is cleared once the whole batch has been handed
                                            // to the upload, or when compressing fails.
                                            if (!NewPostActivity.this.isCompressing) {
                                                ToastUtil.show(NewPostActivity.this.activity, "正在压缩图片");
                                                NewPostActivity.this.isCompressing = true;
                                            }
                                        }

                                        @Override
                                        public void onSuccess(File file) {
                                            // With three paths, the upload starts on the third
                                            // onSuccess and receives all three files.
                                            NewPostActivity.this.compressedFiles.add(file);
                                            if (NewPostActivity.this.compressedFiles.size() == list.size()) {
                                                NewPostActivity.this.isCompressing = false;
                                                NewPostActivity.this.fileUploadPresenter.uploadFiles(NewPostActivity.this.activity, NewPostActivity.this.compressedFiles, NewPostActivity.this.forumId);
                                                LogUtil.e("压缩完成");
                                            }
                                        }
                                    }).launch();
                                    return;
                                }
                                // With no images attached, the post is sent at once using whatever
                                // attachmentIds already holds.
                                NewPostActivity.this.submitPost();
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .setCancelable(false)
                        .show();
                break;
        }
        return true;
    }

    /**
     * Builds the final message and sends it: a quoted prefix when isReply, a condition wrap or a
     * poll for thread types, image tags, then the tail. A nonempty postId sends an edit when
     * replyPid is nonzero and a reply otherwise; an empty postId creates a thread. Any failed
     * check shows a toast and returns without sending.
     */
    public void submitPost() {
        // When isReply, the original content comes first, followed by a space and a newline.
        String content = this.isReply ? this.topicContent + " \n" : "";
        String message = content + this.contentEditText.getText().toString();
        if (this.postType == 1) {
            message = conditionMessage(message);
            if (message == null) {
                return;
            }
        } else if (this.postType == 2) {
            // Built only for polls, so pollBean stays null for the other post types.
            this.pollBean = new PollBean();
            if (this.optionString.size() == 0) {
                ToastUtil.show(this.activity, "请添加投票选项！");
                return;
            }
            // Single choice caps at 1 and multi choice at every option; for example, four options
            // with the switch on give maxchoices 4 and multile 1.
            this.pollBean.setMaxchoices(this.isMultiSelect ? this.optionString.size() : 1);
            this.pollBean.setPolloptions(this.optionString);
            this.pollBean.setMultile(this.isMultiSelect ? 1 : 0);

            String expiration = this.expirationDateText.getText().toString();
            // An untouched field still holds the placeholder text, which counts as no date chosen.
            if (!TextUtils.isEmpty(expiration) && !expiration.equals("点击选择")) {
                this.pollBean.setExpiration(expiration);
            } else {
                ToastUtil.show(this.activity, "请选择投票截止日期");
                return;
            }
        }
        if (this.attachmentIds.size() > 0) {
            StringBuilder imgTags = new StringBuilder();
            for (int i = 0; i < this.attachmentIds.size(); i++) {
                // For example, ids 7 and 9 add two tags, each preceded by a line break tag.
                imgTags.append("</br>[img]/attachment.aspx?attachmentid=").append(this.attachmentIds.get(i)).append("[/img]");
            }
            message = message + imgTags;
        }
        // The tail goes after the image tags.
        message = tailMessage(message);
        if (!TextUtils.isEmpty(this.postId)) {
            if (this.replyPid != 0) {
                this.editPostPresenter.submitPost(this.activity, this.postId, "" + this.replyPid, this.titleEditText.getText().toString(), this.attachmentIds, message);
            } else {
                // The flag is 1 when replyid is set; replyid itself is sent only for a quote, and
                // an empty string is sent when isReply.
                this.replyPresenter.reply(this.activity, this.postId, this.replyPid, !TextUtils.isEmpty(this.replyid) ? 1 : 0, message, this.attachmentIds, !this.isReply ? this.replyid : "");
            }
        } else {
            // postId is empty in this branch, so the thread id passed is always 0.
            this.newThreadPresenter.createThread(this.activity, TextUtils.isEmpty(this.postId) ? 0 : Integer.parseInt(this.postId), this.forumId, this.titleEditText.getText().toString(), this.attachmentIds, message, this.pollBean);
        }
    }

    /**
     * A conditional post's limit: null, after a toast, while no condition or no value is given.
     */
    public final String conditionMessage(String message) {
        if (this.conditionType == -1) {
            ToastUtil.show(this.activity, "请选择条件");
            return null;
        } else if (this.conditionType == 0) {
            String limit = this.conditionValueEdit.getText().toString();
            if (TextUtils.isEmpty(limit)) {
                ToastUtil.show(this.activity, "请填写魅力值限制");
                return null;
            }
            // For example, a limit of 50 wraps "hi" as [UserCP=50]hi[/UserCP]; the value goes in
            // as typed, with no number check.
            message = "[UserCP=" + limit + "]" + message + "[/UserCP]";
        } else if (this.conditionType == 1) {
            String limit = this.conditionValueEdit.getText().toString();
            if (TextUtils.isEmpty(limit)) {
                ToastUtil.show(this.activity, "请填写威望值限制");
                return null;
            }
            message = "[Power=" + limit + "]" + message + "[/Power]";
        }
        return message;
    }

    /**
     * With the post_tail preference on, which is the default, new posts and replies (replyPid 0)
     * get two newlines plus the formatted signature from manage_tail, while edits are left as they
     * are. With it off, every message gets only two newlines.
     */
    public final String tailMessage(String message) {
        if (PreferenceUtil.getInstance().preference.getBoolean("post_tail", true)) {
            if (this.replyPid == 0) {
                message = message + "\n\n" + String.format(getResources().getString(2131886341), PreferenceUtil.getInstance().preference.getString("manage_tail", "-- 发自华人+客户端"));
            }
        } else {
            message = message + "\n\n";
        }
        return message;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == this.imageRequestCode && resultCode == Activity.RESULT_OK) {
            this.selectedImages = Matisse.obtainResult(intent);
            int size = this.selectedImages.size();
            // The whole pick is rejected, not trimmed: with 3 images attached, picking 3 more
            // gives 6, so none are added.
            if (size + this.imagePaths.size() > 5) {
                ToastUtil.show(this.activity, "最多选择5张图片！");
                return;
            }
            // Five thumbnails fit across the window; for example, a width of 1080 px gives 216 px
            // squares.
            final int itemSize = DisplayUtil.getWindowWidth(this) / 5;
            FileUtil fileUtil = new FileUtil();
            for (int i = 0; i < this.selectedImages.size(); i++) {
                // The file path is stored rather than the Uri, because the Luban batch in the
                // submit handler loads these paths.
                final String filePath = fileUtil.getFilePathFromURI(this.activity, (Uri) this.selectedImages.get(i));
                this.imagePaths.add(filePath);
                final View itemView = LayoutInflater.from(this.activity).inflate(2131492981, null);
                ImageView imageView = (ImageView) itemView.findViewById(R.id.item_pic);
                Glide.with(this.activity).load((Uri) this.selectedImages.get(i)).into(imageView);
                View deleteView = itemView.findViewById(R.id.item_delete_pic);
                itemView.setLayoutParams(new LinearLayout.LayoutParams(itemSize, itemSize));
                deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NewPostActivity.this.imageContainer.removeView(itemView);
                        // Removes by path value, taking the first matching entry.
                        NewPostActivity.this.imagePaths.remove(filePath);
                    }
                });
                this.imageContainer.addView(itemView);
            }
        } else if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            Uri data = intent.getData();
            int itemSize = DisplayUtil.getWindowWidth(this) / 5;
            if (this.imagePaths.contains(data)) {
                ToastUtil.show(this.activity, "请不要选择重复的图片呀！");
                return;
            }
            final String filePath = new FileUtil().getFilePathFromURI(this.activity, data);
            this.imagePaths.add(filePath);
            final View itemView = LayoutInflater.from(this.activity).inflate(2131492981, null);
            ImageView imageView = (ImageView) itemView.findViewById(R.id.item_pic);
            Glide.with(this.activity).load(data).into(imageView);
            View deleteView = itemView.findViewById(R.id.item_delete_pic);
            itemView.setLayoutParams(new LinearLayout.LayoutParams(itemSize, itemSize));
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NewPostActivity.this.imageContainer.removeView(itemView);
                    NewPostActivity.this.imagePaths.remove(filePath);
                }
            });
            this.imageContainer.addView(itemView);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, perms, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, perms, grantResults, this);
    }

    // Invoked by EasyPermissions once the requested permissions have been granted
    @AfterPermissionGranted(2)
    private void methodRequiresTwoPermission() {
        // Even after a grant the original action does not resume; the user is asked to tap again.
        if (EasyPermissions.hasPermissions(this.activity, permissions)) {
            ToastUtil.show(this.activity, "请再次点击操作");
        } else {
            EasyPermissions.requestPermissions(this, this.activity.getResources().getString(2131886336), 2, permissions);
        }
    }

    @Override
    public final void onNetError() {
    }

    @Override
    public final void onTokenExpired() {
    }

    @Override
    public final void onRequestFailed() {
    }

    @Override
    public final void onThreadCreated() {
        ToastUtil.show(this.activity, "添加成功");
        finish();
    }

    @Override
    public final void onPostEdited() {
        ToastUtil.show(this.activity, "编辑成功");
        setResult(10003);
        finish();
    }

    @Override
    public final void onReplySent() {
        ToastUtil.show(this.activity, "回复成功");
        setResult(10003);
        finish();
    }

    /**
     * Uploaded attachment ids replace those of an earlier upload before submitPost, which turns
     * them into [img] tags and also passes them to the presenter.
     */
    @Override
    public final void onFileUploaded(Map map) {
        this.attachmentIds.clear();
        this.attachmentIds.addAll(map.values());
        submitPost();
    }

    @Override
    public final void showToast(final String msg) {
        ToastUtil.show(activity, "出错啦：" + msg);
        setResult(10003);
        finish();
    }
}
