/*
 * Lets the user build an opaque color with red, green and blue sliders, or pick it from fifteen
 * palette swatches or a default button, and shows the result in a ColorView. init inflates the
 * layout, looks up the child views and registers this view as listener on the sliders and buttons.
 * The one-argument constructor does not call init, so the fields stay null until a caller runs it.
 * Slider changes rebuild the color from the three slider values. setColor goes the other way and
 * pushes a color into the preview and the sliders. Reading the result is done through getColor.
 */
package com.jaldezo.huaren.ui.doodle;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.jaldezo.huaren.R;

/**
 * 选择画笔颜色
 */
public class ColorPickerView extends LinearLayout
    implements Slider.OnSetProgressListener, View.OnClickListener {

  /**
   * Public fields filled by init. They are null before init runs.
   */
  public Slider redSlider;
  public Slider greenSlider;
  public Slider blueSlider;
  public ColorView colorView;
  /**
   * Last color chosen, as an ARGB int. Slider edits always store it with full alpha.
   */
  public int color;
  public View defaultColorButton;

  public View paletteSwatch1;
  public View paletteSwatch2;
  public View paletteSwatch3;
  public View paletteSwatch4;
  public View paletteSwatch5;
  public View paletteSwatch6;
  public View paletteSwatch7;
  public View paletteSwatch8;
  public View paletteSwatch9;
  public View paletteSwatch10;
  public View paletteSwatch11;
  public View paletteSwatch12;
  public View paletteSwatch13;
  public View paletteSwatch14;
  public View paletteSwatch15;

  /**
   * Both attribute-taking constructors run init, so views inflated from XML are ready to use.
   */
  public ColorPickerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context, attrs);
  }

  public ColorPickerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  /**
   * Does not call init. A caller using this constructor must call init itself before touching any
   * other member.
   */
  public ColorPickerView(Context context) {
    super(context);
  }

  @Override
  public final void onProgressChanged(Slider slider, int progress, boolean actionByUser) {
    // Changes reported with actionByUser false return at once, so only user moves of a slider
    // rebuild the color.
    if (!actionByUser) {
      return;
    }
    // Each branch packs full alpha with the three channels, taking the moved slider's value from
    // progress and the other two from their sliders. For example, red 255, green 128 and blue 0
    // give 0xFFFF8000. The values are expected to be 0..255, since a larger one would spill into
    // the next channel's bits. A slider that matches none of the three leaves color at 0.
    int color = 0;
    if (redSlider == slider) {
      color = 0xff000000;
      color |= progress << 16;
      color |= greenSlider.getProgress() << 8;
      color |= blueSlider.getProgress();
    }
    if (greenSlider == slider) {
      color = 0xff000000;
      color |= redSlider.getProgress() << 16;
      color |= progress << 8;
      color |= blueSlider.getProgress();
    }
    if (blueSlider == slider) {
      color = 0xff000000;
      color |= redSlider.getProgress() << 16;
      color |= greenSlider.getProgress() << 8;
      color |= progress;
    }
    this.color = color;
    this.colorView.setColor(color);
  }

  /**
   * Public and callable from outside, as the doodle screen does after the one-argument
   * constructor.
   */
  public final void init(Context context, AttributeSet attrs) {
    setOrientation(LinearLayout.VERTICAL);
    // Inflates into this view itself, so the layout's children become children of this
    // LinearLayout and the findViewById calls below can find them.
    LayoutInflater.from(context).inflate(R.layout.layout_color_picker, this);
    colorView = findViewById(R.id.color);
    redSlider = findViewById(R.id.red);
    greenSlider = findViewById(R.id.green);
    blueSlider = findViewById(R.id.blue);
    defaultColorButton = findViewById(R.id.default_color_button);
    paletteSwatch1 = findViewById(R.id.palette_swatch_1);
    paletteSwatch2 = findViewById(R.id.palette_swatch_2);
    paletteSwatch3 = findViewById(R.id.palette_swatch_3);
    paletteSwatch4 = findViewById(R.id.palette_swatch_4);
    paletteSwatch5 = findViewById(R.id.palette_swatch_5);
    paletteSwatch6 = findViewById(R.id.palette_swatch_6);
    paletteSwatch7 = findViewById(R.id.palette_swatch_7);
    paletteSwatch8 = findViewById(R.id.palette_swatch_8);
    paletteSwatch9 = findViewById(R.id.palette_swatch_9);
    paletteSwatch10 = findViewById(R.id.palette_swatch_10);
    paletteSwatch11 = findViewById(R.id.palette_swatch_11);
    paletteSwatch12 = findViewById(R.id.palette_swatch_12);
    paletteSwatch13 = findViewById(R.id.palette_swatch_13);
    paletteSwatch14 = findViewById(R.id.palette_swatch_14);
    paletteSwatch15 = findViewById(R.id.palette_swatch_15);

    // All slider and button events come back to this view's onProgressChanged and onClick.
    redSlider.setOnSetProgressListener(this);
    greenSlider.setOnSetProgressListener(this);
    blueSlider.setOnSetProgressListener(this);
    defaultColorButton.setOnClickListener(this);
    paletteSwatch1.setOnClickListener(this);
    paletteSwatch2.setOnClickListener(this);
    paletteSwatch3.setOnClickListener(this);
    paletteSwatch4.setOnClickListener(this);
    paletteSwatch5.setOnClickListener(this);
    paletteSwatch6.setOnClickListener(this);
    paletteSwatch7.setOnClickListener(this);
    paletteSwatch8.setOnClickListener(this);
    paletteSwatch9.setOnClickListener(this);
    paletteSwatch10.setOnClickListener(this);
    paletteSwatch11.setOnClickListener(this);
    paletteSwatch12.setOnClickListener(this);
    paletteSwatch13.setOnClickListener(this);
    paletteSwatch14.setOnClickListener(this);
    paletteSwatch15.setOnClickListener(this);

    // With XML attributes, the starting color is the first entry of singleAttr, defaulting to
    // black. Without attributes it is plain black. setColor needs the views found above, so this
    // step must come last.
    if (attrs != null) {
      TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.singleAttr);
      setColor(ta.getColor(0, Color.BLACK));
      ta.recycle();
    } else {
      setColor(Color.BLACK);
    }
  }

    public int getColor() {
        return color;
    }

    @Override
    public final void onClick(View view) {
        // Maps the clicked view to a color resource id. An unrecognised view falls back to the
        // same resource as the default button. The id becomes an ARGB int only at the end, through
        // the resources lookup, and that value then goes through setColor.
        final int color;
        if (defaultColorButton == view) {
            color = R.color.md_amber_A200;
        } else if (paletteSwatch1 == view) {
            color = R.color.md_brown_500;
        } else if (paletteSwatch2 == view) {
            color = R.color.md_amber_500;
        } else if (paletteSwatch3 == view) {
            color = R.color.md_red_600;
        } else if (paletteSwatch4 == view) {
            color = R.color.md_orange_500;
        } else if (paletteSwatch5 == view) {
            color = R.color.md_green_500;
        } else if (paletteSwatch6 == view) {
            color = R.color.md_pink_500;
        } else if (paletteSwatch7 == view) {
            color = R.color.md_blue_500;
        } else if (paletteSwatch8 == view) {
            color = R.color.md_indigo_500;
        } else if (paletteSwatch9 == view) {
            color = R.color.md_cyan_800;
        } else if (paletteSwatch10 == view) {
            color = R.color.md_purple_500;
        } else if (paletteSwatch11 == view) {
            color = R.color.md_teal_500;
        } else if (paletteSwatch12 == view) {
            color = R.color.md_white_1000;
        } else if (paletteSwatch13 == view) {
            color = R.color.md_light_green_500;
        } else if (paletteSwatch14 == view) {
            color = R.color.md_amber_900;
        } else if (paletteSwatch15 == view) {
            color = R.color.md_black_1000;
        } else {
            color = R.color.md_amber_A200;
        }
        setColor(getContext().getResources().getColor(color));
    }

  /**
   * Stores the color, updates the preview, splits the color into 0..255 channels and moves the
   * sliders to match. Alpha is kept in the field but has no slider, so a later slider edit
   * rebuilds the color as fully opaque.
   */
  public void setColor(int color) {
    this.color = color;
    this.colorView.setColor(color);
    final int red = Color.red(color);
    final int green = Color.green(color);
    final int blue = Color.blue(color);
    this.redSlider.setProgress(red);
    this.greenSlider.setProgress(green);
    this.blueSlider.setProgress(blue);
  }
}
