/*
 * Runs the drawing screen: a DoodleView canvas with eraser, color and thickness tool buttons, plus
 * a toolbar menu for save, clear, background image, undo, redo and close. The activity is
 * registered as the DoodleView helper. History changes call onHistoryChanged to refresh the undo
 * and redo items, and a finished save calls onSaveFinished. Most menu actions work directly on
 * DoodleView's public fields (historyIndex, historySize, saveTask, canvas, bitmap,
 * backgroundBitmap). Clear, undo and redo do nothing while a saveTask is pending. Saving creates
 * the output folders, shows a non-cancellable progress dialog and starts a SaveTask. When that
 * task succeeds, the activity ends with the file's uri as its result.
 */
package com.jaldezo.huaren.ui.doodle;

import adam.com.baselib.ui.BaseActivity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.jaldezo.huaren.App;
import com.jaldezo.huaren.R;
import com.jaldezo.huaren.util.FileProviderUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 画画界面
 */

public class DoodleActivity extends BaseActivity implements DoodleView.Helper, View.OnClickListener {
    /** The request code of the background picker. */
    public static final int REQUEST_PICK_BACKGROUND = 0;
    // 页面组件
    public DoodleView doodleView; // 画笔的view
    public ImageButton eraserButton; // 选择橡皮按钮
    public ImageButton colorButton; // 选择颜色按钮
    public ImageButton thicknessButton; // 选择画笔粗细按钮
    /**
     * Non-null only while a save is in progress. saveDoodle uses it as the guard against starting
     * a second save, and onSaveFinished dismisses and clears it.
     */
    public ProgressDialog savingDialog; // 弹出保存的进度条提示框

    // 界面中的工具栏
    public Toolbar toolbar;
    /**
     * Null until onCreateOptionsMenu runs, which may happen after initView. updateMenuState
     * therefore tolerates missing items.
     */
    public MenuItem undoItem; // 撤销按钮
    public MenuItem redoItem; // 重做按钮

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        setContentView(R.layout.activity_doodle);
    }

    @Override
    public final void initView() {
        eraserButton = (ImageButton) findViewById(R.id.activity_doodle_eraser_button);
        colorButton = (ImageButton) findViewById(R.id.activity_doodle_color_button);
        thicknessButton = (ImageButton) findViewById(R.id.activity_doodle_thickness_button);
        //DoodleActivity 这个类也是OnClickListener类型的，所以需要外层再嵌套一个onclick，主要就是为了区分点的是哪个
        eraserButton.setOnClickListener(this);
        colorButton.setOnClickListener(this);
        thicknessButton.setOnClickListener(this);

        doodleView = (DoodleView) findViewById(R.id.activity_doodle_draw_view);
        toolbar = (Toolbar) findViewById(R.id.activity_doodle_toolbar);
        setSupportActionBar(toolbar);
        // Without mounted external storage, a non-cancellable dialog offers only OK, which
        // finishes the activity. The rest of the setup below still runs in the meantime.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            new AlertDialog.Builder(this, R.style.AppTheme_AlertDialog)
                    .setMessage("外部存储不可用，无法使用涂鸦功能")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setCancelable(false)
                    .show();
        }
        // After this call, history changes and save results are reported back to this activity.
        // The first updateMenuState call does nothing if the menu does not exist yet.
        doodleView.setHelper(this);
        updateMenuState();
    }

    /**
     * 当撤销或重做后doodle的状态发生改变后，会进行下面判断，是否能进行撤销或重做操作。
     */
    public final void updateMenuState() {
        // Only redoItem is checked, because both items are assigned together in
        // onCreateOptionsMenu. Undo is enabled when historyIndex is above 0, and redo when
        // historyIndex is below historySize. For example, index 2 with size 3 enables both, and
        // index 3 with size 3 disables redo.
        if (redoItem != null) {
            undoItem.setEnabled(doodleView.historyIndex > 0);
            redoItem.setEnabled(doodleView.historyIndex < doodleView.historySize);
        }
    }

    @Override
    public final void onHistoryChanged() {
        updateMenuState();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles the picked background image. It is decoded scaled to the view's current size,
        // the old background is recycled, and DoodleView resets its canvas at that size and
        // redraws. A null decode result leaves the old background in place, and any exception is
        // swallowed.
        if (requestCode == REQUEST_PICK_BACKGROUND) {
            if (resultCode == RESULT_OK) {
                Uri originalUri = data.getData();
                if (originalUri != null) {
                    try {
                        UriInputStreamPipe pipe = new UriInputStreamPipe();
                        pipe.context = this;
                        pipe.uri = originalUri;
                        // If the view has not been laid out, a width or height of 0 turns off the
                        // limit for that side, because loadSampledBitmap only scales for positive
                        // requests.
                        Bitmap bitmap = BitmapUtils.loadSampledBitmap(pipe,
                                doodleView.getWidth(), doodleView.getHeight());
                        if (bitmap != null) {
                            // 替换背景图片并回收旧的
                            Bitmap oldBackground = doodleView.backgroundBitmap;
                            if (oldBackground != null) {
                                oldBackground.recycle();
                            }
                            doodleView.backgroundBitmap = bitmap;
                            doodleView.resetCanvas(doodleView.getWidth(), doodleView.getHeight());
                            doodleView.invalidate();
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    /**
     * Back asks whether to save. Save calls saveDoodle, which finishes the activity only after a
     * successful save. The neutral button finishes at once, and cancel just closes the prompt.
     */
    @Override
    public final void onBackPressed() {
        // 先把弹框显示出来，获取button，想要修改颜色必须先show出来，否则就是空set，无效
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.AppTheme_AlertDialog).setMessage("保存涂鸦？")
                .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        saveDoodle();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .setNeutralButton("不保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();

        // 默认弹出默认彩色，想要自定义就先show，再getButton，然后set一下就可以了
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#FF4CAF50"));
        // The button colors are set after show(), because getButton has no buttons to return
        // before the dialog is shown.
        alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(Color.parseColor("#FF757575"));
    }

    /**
     * This onClick method is for the three activity doodle button,
     * which is eraser button, color button and thickness button
     *
     * @param view different button
     */
    @Override
    public void onClick(View view) {
        // Tells the three tool buttons apart by view id, since the activity is the single click
        // listener for all of them.
        final int id = view.getId();
        // Color button
        if (id == R.id.activity_doodle_color_button) {
            // Each click creates a fresh picker preset to the current paint color. Only the OK
            // button copies the chosen color back into doodleView.
            PickColorDialogHelper colorDialogHelper = new PickColorDialogHelper();
            new AlertDialog.Builder(DoodleActivity.this, R.style.AppTheme_AlertDialog)
                    .setView(colorDialogHelper.colorPickerView)
                    .setPositiveButton(android.R.string.ok, colorDialogHelper)
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
            // Eraser button
        } else if (id == R.id.activity_doodle_eraser_button) {
            // activated means the button is selected and is eraser;
            // else it is not and default is drawer(paint color of doodleView)
            boolean eraser = !eraserButton.isActivated();
            // Toggles the activated state that marks eraser mode. The color button's enabled state
            // is read back from doodleView.eraser, so it follows the view's actual mode and colors
            // can't be changed while erasing.
            eraserButton.setActivated(eraser);
            doodleView.setEraser(eraser);
            colorButton.setEnabled(!doodleView.eraser);
            // Thickness button
        } else if (id == R.id.activity_doodle_thickness_button) {
            // The thickness dialog has no cancel button. Dismissing it any other way leaves the
            // thickness unchanged, because only OK applies the slider value.
            ThicknessDialogHelper thicknessDialogHelper = new ThicknessDialogHelper();
            new AlertDialog.Builder(DoodleActivity.this, R.style.AppTheme_AlertDialog)
                    .setView(thicknessDialogHelper.dialogView)
                    .setPositiveButton(android.R.string.ok, thicknessDialogHelper)
                    .show();
        }
    }


    /**
     * 创建OptionsMenu
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_doodle, menu);
        // 获取menu中按钮想要控制enable状态的按钮
        undoItem = menu.findItem(R.id.activity_doodle_undo);
        // Both items are looked up right after inflating. The refresh runs only if initView has
        // already set doodleView, which avoids a null access when the menu is created first.
        redoItem = menu.findItem(R.id.activity_doodle_redo);
        if (doodleView != null) {
            updateMenuState();
        }
        return true;
    }

    /**
     * OptionsMenu的按钮监听器
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // 保存
            case R.id.activity_doodle_save:
                new AlertDialog.Builder(this, R.style.AppTheme_AlertDialog)
                        .setMessage("确定保存并退出？")
                        .setPositiveButton(android.R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        saveDoodle();
                                    }
                                })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                break;
            // 清空
            case R.id.activity_doodle_clear:
                new AlertDialog.Builder(this, R.style.AppTheme_AlertDialog)
                        .setMessage("确定清空画布？")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Clearing does nothing while a save is pending, or before
                                // DoodleView has both its canvas and its bitmap. Otherwise it
                                // fills the bitmap with backgroundColor, or redraws the background
                                // image stretched over the whole bitmap, then resets the current
                                // path, calls saveHistory and redraws.
                                DoodleView view = doodleView;
                                if (view.saveTask == null) {
                                    Canvas canvas = view.canvas;
                                    if (canvas != null) {
                                        Bitmap bitmap = view.bitmap;
                                        if (bitmap != null) {
                                            // 没有背景图片时填充背景色，否则重新绘制背景图片
                                            if (view.backgroundBitmap == null) {
                                                canvas.drawColor(view.backgroundColor);
                                            } else {
                                                int width = bitmap.getWidth();
                                                int height = view.bitmap.getHeight();
                                                Rect rect = view.backgroundRect;
                                                rect.set(0, 0, width, height);
                                                view.canvas.drawBitmap(view.backgroundBitmap, null, rect, view.bitmapPaint);
                                            }
                                            view.path.reset();
                                            view.saveHistory();
                                            view.invalidate();
                                        }
                                    }
                                }
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                break;
            // 图片背景
            case R.id.activity_doodle_pick_background:
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent = Intent.createChooser(intent, "选择图片");
                startActivityForResult(intent, REQUEST_PICK_BACKGROUND);
                break;
            // 撤销
            case R.id.activity_doodle_undo:
                // Undo is ignored during a save. It steps historyIndex back one entry and stops at
                // 0, then redraws and notifies the helper, which is this activity, so that the
                // menu state refreshes.
                if (doodleView.saveTask != null) {
                    break;
                }
                if (doodleView.historyIndex > 0) {
                    doodleView.historyIndex = doodleView.historyIndex - 1;
                    doodleView.invalidate();
                    DoodleView.Helper undoHelper = doodleView.helper;
                    if (undoHelper != null) {
                        undoHelper.onHistoryChanged();
                    }
                }
                break;
            // 重做
            case R.id.activity_doodle_redo:
                // Redo mirrors undo. It is bounded by historySize, so it can only move forward up
                // to the last recorded entry.
                if (doodleView.saveTask != null) {
                    break;
                }
                if (doodleView.historyIndex < doodleView.historySize) {
                    doodleView.historyIndex = doodleView.historyIndex + 1;
                    doodleView.invalidate();
                    DoodleView.Helper redoHelper = doodleView.helper;
                    if (redoHelper != null) {
                        redoHelper.onHistoryChanged();
                    }
                }
                break;
            case R.id.activity_doodle_close:
                // Close uses the same save prompt as the back key.
                onBackPressed();
                break;
        }
        return true;
    }

    @Override
    public final void onSaveFinished(File file, boolean success) {
        // Clearing the field lets a later saveDoodle show a new dialog and start another save.
        if (savingDialog != null) {
            savingDialog.dismiss();
            savingDialog = null;
        }

        // On success, the file's uri is broadcast to the media scanner, returned to the caller as
        // RESULT_OK data, and the activity finishes. On failure, an error dialog is shown and the
        // drawing stays open.
        if (success) {
            {
                Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                scanIntent.setData(FileProviderUtil.toUri(this, file));
                sendBroadcast(scanIntent);
            }

            {
                Intent resultData = new Intent();
                resultData.setData(FileProviderUtil.toUri(this, file));
                setResult(RESULT_OK, resultData);
            }

            finish();
        } else {
            new AlertDialog.Builder(this, R.style.AppTheme_AlertDialog)
                    .setMessage("保存涂鸦失败，请检查外部存储后重试")
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }

    /**
     * 将涂鸦保存到应用内部存储目录，并显示保存进度框。
     */
    public final void saveDoodle() {
        final long timestamp = System.currentTimeMillis();
        // The yyyyMMddHHmmss stamp gives fourteen digits with one-second resolution, so two saves
        // within the same second produce the same file name.
        String name = "doodle-" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(timestamp)) + ".png";

        // Drawings go under the app's files directory, in huaren/huaren_doodle. Each folder gets
        // an about.txt from a string resource only when the folder is first created, and any error
        // while writing that file is ignored.
        File dir = getApplicationContext().getFilesDir();
        File dirHuaren = new File(dir, "huaren");

        if (!dirHuaren.exists()) {
            dirHuaren.mkdirs();
            try {
                File huaren_about = new File(dirHuaren, "about.txt");
                String content = App.getInstance().getResources().getString(R.string.file_about);
                FileOutputStream fos = new FileOutputStream(huaren_about.getAbsolutePath());
                fos.write(content.getBytes());
                fos.flush();
                fos.close();
            } catch (Exception ignore) {
            }
        }

        File dirHuaren_doodle = new File(dirHuaren, "huaren_doodle");
        if (!dirHuaren_doodle.exists()) {
            dirHuaren_doodle.mkdirs();
            try {
                File huaren_doodle_about = new File(dirHuaren_doodle, "about.txt");
                String content = App.getInstance().getResources().getString(R.string.huaren_doodle_about);
                FileOutputStream fos = new FileOutputStream(huaren_doodle_about.getAbsolutePath());
                fos.write(content.getBytes());
                fos.flush();
                fos.close();
            } catch (Exception ignore) {
            }
        }

        File out = new File(dirHuaren_doodle, name);
        // An existing savingDialog means a save is already running, so the call does nothing. A
        // SaveTask is started only if none is pending. SaveTask is an inner class of DoodleView,
        // which is why it is created through doodleView.new.
        if (savingDialog == null) {
            savingDialog = new ProgressDialog(this);
            savingDialog.setMessage("保存中...");
            savingDialog.setCancelable(false);
            savingDialog.show();
            if (doodleView.saveTask == null) {
                doodleView.saveTask = doodleView.new SaveTask(out);
                doodleView.saveTask.execute();
            }
        }
    }

    /**
     * 普通画笔配置的监听器
     * 用于确定涂鸦颜色
     * 通过colorPickerView来选择颜色
     * 如果用户点击ok返回，则把colorPickerView的颜色设置到doodleView中
     */
    public class PickColorDialogHelper implements DialogInterface.OnClickListener {
        /**
         * Wraps a ColorPickerView for the color dialog. On OK, the picked color is copied into
         * doodleView.
         */
        public final ColorPickerView colorPickerView;

        public PickColorDialogHelper() {
            // The one-argument constructor skips init, so init is called here with null
            // attributes, which starts at black. setColor then replaces that with the current
            // paint color.
            ColorPickerView view = new ColorPickerView(DoodleActivity.this);
            view.init(DoodleActivity.this, null);
            colorPickerView = view;
            colorPickerView.setColor(doodleView.getPaintColor());
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            if (DialogInterface.BUTTON_POSITIVE == which) {
                doodleView.setPaintColor(colorPickerView.getColor());
            }
        }
    }

    /**
     * 设置画笔宽度
     * 事先通过ThicknessPreviewView和Slider确定各个粗细的模样，构建dialogView
     * 如果用户点击ok返回，则把Slider的值和doodleView进行同步
     */
    public class ThicknessDialogHelper implements DialogInterface.OnClickListener, Slider.OnSetProgressListener {
        /**
         * The thickness slider works in dp, while DoodleView thickness is in pixels. The preview
         * and the final value are converted with dpToPx.
         */
        public final View dialogView;
        public final Slider thicknessSlider;
        public final ThicknessPreviewView previewView;

        public ThicknessDialogHelper() {
            dialogView = getLayoutInflater().inflate(R.layout.layout_score_dialog, null);
            thicknessSlider = (Slider) dialogView.findViewById(R.id.thickness);
            previewView = (ThicknessPreviewView) dialogView.findViewById(R.id.preview_view);
            previewView.setThickness(doodleView.getPaintThickness());
            previewView.setColor(doodleView.getPaintColor());
            // Converts the current pixel thickness to dp for the slider, truncating. For example,
            // 12 px at density 3 gives progress 4, while 13 px also gives 4.
            thicknessSlider.setProgress((int) (doodleView.getPaintThickness() / getResources().getDisplayMetrics().density));
            thicknessSlider.setOnSetProgressListener(this);
        }

        @Override
        public final void onProgressChanged(Slider slider, int progress, boolean actionByUser) {
            // Only the preview follows the slider as it moves. The doodleView keeps its thickness
            // until OK is pressed.
            int px = LayoutUtils.dpToPx(DoodleActivity.this, progress);
            previewView.setThickness(px);
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            if (DialogInterface.BUTTON_POSITIVE == which) {
                doodleView.setPaintThickness(LayoutUtils.dpToPx(DoodleActivity.this, thicknessSlider.getProgress()));
            }
        }
    }
}
