/*
 * onTouchEvent builds a smoothed path that onDraw paints live over bitmap; when the finger lifts,
 * the path is drawn into bitmap through canvas and saveHistory runs. Callers undo and redo by
 * setting the public historyIndex, and showHistory lazily brings bitmap back to that snapshot;
 * onDraw, a new stroke and SaveTask each call it first. shownIndex records which snapshot bitmap
 * holds, and resetCanvas rebuilds bitmap and history on every size change. Touch input is ignored
 * while saveTask is set, and SaveTask clears it when done.
 */
package com.jaldezo.huaren.ui.doodle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 涂鸦画板: strokes are drawn with the finger onto {@link #bitmap} (over the background colour or the stretched
 * background picture); the eraser paints the background back. Each finished stroke (and each clear) is kept as a
 * history snapshot; historyIndex is the one shown, so undo / redo only move it.
 */
public class DoodleView extends View {
    public interface Helper {
        void onHistoryChanged();

        void onSaveFinished(File file, boolean success);
    }

    /**
     * Must stay below history.size(). showHistory ignores larger values, and a negative one would
     * make history.get throw.
     */
    public int historyIndex;
    /**
     * Index of the newest snapshot, not a count: 0 right after a reset, 1 after the first stroke.
     */
    public int historySize;
    public SaveTask saveTask;
    /**
     * canvas draws into bitmap; both are null while the view has no size.
     */
    public Canvas canvas;
    public Bitmap bitmap;
    public Bitmap backgroundBitmap;
    public int backgroundColor = Color.WHITE;
    public Rect backgroundRect = new Rect();
    public Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public Path path = new Path();
    public Helper helper;
    public boolean eraser;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Immutable copies owned by this view, each recycled when it is dropped.
     */
    private final List<Bitmap> history = new ArrayList<>();
    private int paintColor = Color.BLACK;
    /**
     * -1 when no snapshot matches; this lets showHistory skip redrawing when bitmap already shows
     * historyIndex.
     */
    private int shownIndex = -1;
    private float lastX, lastY;

    public DoodleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(LayoutUtils.dpToPx(context, 4));
    }

    public void setHelper(Helper helper) {
        this.helper = helper;
    }

    public void setEraser(boolean eraser) {
        this.eraser = eraser;
    }

    public int getPaintColor() {
        return paintColor;
    }

    public void setPaintColor(int color) {
        paintColor = color;
    }

    public float getPaintThickness() {
        return paint.getStrokeWidth();
    }

    public void setPaintThickness(float thickness) {
        paint.setStrokeWidth(thickness);
    }

    /** A new w x h drawing showing only the background; the history starts again from it. */
    public void resetCanvas(int w, int h) {
        for (Bitmap old : history) {
            old.recycle();
        }
        history.clear();
        historyIndex = historySize = 0;
        shownIndex = -1;
        if (w <= 0 || h <= 0) {
            bitmap = null;
            canvas = null;
        } else {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            // The background is painted only here. Later changes to it affect the eraser at once,
            // but the drawing only at the next reset.
            if (backgroundBitmap == null) {
                canvas.drawColor(backgroundColor);
            } else {
                backgroundRect.set(0, 0, w, h);
                canvas.drawBitmap(backgroundBitmap, null, backgroundRect, bitmapPaint);
            }
            // The first snapshot is the bare background, so undo can go back to it.
            history.add(bitmap.copy(Bitmap.Config.ARGB_8888, false));
            shownIndex = 0;
        }
        if (helper != null) {
            helper.onHistoryChanged();
        }
    }

    /** Keeps what bitmap shows now as the newest step; steps that were undone are dropped. */
    public void saveHistory() {
        // With snapshots 0 to 4 and historyIndex 2, a new stroke drops 4 and 3, adds its own
        // snapshot as 3, and sets both indexes to 3.
        while (history.size() > historyIndex + 1) {
            history.remove(history.size() - 1).recycle();
        }
        // An immutable copy, so later strokes on bitmap don't change it.
        history.add(bitmap.copy(Bitmap.Config.ARGB_8888, false));
        historyIndex = historySize = history.size() - 1;
        shownIndex = historyIndex;
        if (helper != null) {
            helper.onHistoryChanged();
        }
    }

    /** Brings bitmap back to the snapshot at historyIndex after an undo or redo. */
    private void showHistory() {
        if (canvas != null && shownIndex != historyIndex && historyIndex < history.size()) {
            // Cleared first, so the snapshot replaces the old pixels instead of blending over
            // them.
            bitmap.eraseColor(Color.TRANSPARENT);
            canvas.drawBitmap(history.get(historyIndex), 0, 0, null);
            shownIndex = historyIndex;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Every size change discards the drawing and its history.
        resetCanvas(w, h);
    }

    @Override
    protected void onDraw(Canvas c) {
        if (bitmap == null) {
            return;
        }
        // Undo and redo only moved historyIndex; the matching snapshot is applied here, on the
        // next frame.
        showHistory();
        c.drawBitmap(bitmap, 0, 0, bitmapPaint);
        if (!path.isEmpty()) {
            // The stroke in progress is painted over the bitmap each frame and enters the bitmap
            // only on ACTION_UP.
            c.drawPath(path, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on ACTION_DOWN means the rest of that gesture is not delivered here.
        if (canvas == null || saveTask != null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A stroke after an undo must draw on the undone state; saveHistory then drops the
                // redo steps.
                showHistory();
                // Colour and eraser are fixed at stroke start, while setPaintThickness changes the
                // live stroke too.
                preparePaint();
                path.reset();
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Smooths the line: going from (10,10) to (20,30), the curve ends at the midpoint
                // (15,20), with (10,10) as its control point.
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                break;
            case MotionEvent.ACTION_UP:
                // The 0.1 px offset turns a tap into a non-empty segment, so its round cap draws a
                // dot.
                path.lineTo(x + 0.1f, y);
                canvas.drawPath(path, paint);
                path.reset();
                saveHistory();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled stroke is dropped without touching bitmap or history.
                path.reset();
                break;
            default:
                return true;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    /** The pen draws in its colour; the eraser draws the background (colour or stretched picture) back. */
    private void preparePaint() {
        // Clears any shader left by an earlier eraser stroke.
        paint.setShader(null);
        if (!eraser) {
            paint.setColor(paintColor);
        } else if (backgroundBitmap == null) {
            paint.setColor(backgroundColor);
        } else {
            BitmapShader shader = new BitmapShader(backgroundBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            // Uses the same stretch resetCanvas used: a 500x500 picture on a 1000x2000 bitmap
            // scales by 2 and 4, so the erased pixels line up.
            matrix.setScale(bitmap.getWidth() / (float) backgroundBitmap.getWidth(),
                    bitmap.getHeight() / (float) backgroundBitmap.getHeight());
            shader.setLocalMatrix(matrix);
            // Opaque, because the paint's alpha still applies to the shader's pixels.
            paint.setColor(Color.BLACK);
            paint.setShader(shader);
        }
    }

    /** Writes the drawing as shown to a PNG file off the main thread, then tells the helper. */
    public class SaveTask extends AsyncTask<Void, Void, Boolean> {
        private final File out;
        private final Bitmap image;

        public SaveTask(File out) {
            this.out = out;
            // Syncs first, so the saved image matches historyIndex after an undo or redo.
            showHistory();
            // The task owns this copy and recycles it in onPostExecute.
            image = bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, false);
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            if (image == null) {
                return false;
            }
            try {
                FileOutputStream stream = new FileOutputStream(out);
                try {
                    // PNG is lossless, so the quality value is ignored; the result is compress's
                    // success flag.
                    return image.compress(Bitmap.CompressFormat.PNG, 100, stream);
                } finally {
                    stream.close();
                }
            } catch (IOException e) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean ok) {
            // Clearing it lets touch input resume.
            saveTask = null;
            if (image != null) {
                image.recycle();
            }
            if (helper != null) {
                helper.onSaveFinished(out, ok);
            }
        }
    }
}
