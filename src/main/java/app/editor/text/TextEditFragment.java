/*
 * Runs a full-screen dialog where the user types a caption and styles it, with a preview TextView
 * that shows the changes before they are handed back. onViewCreated first settles the TextStyle,
 * using defaults when none was set beforehand. It then binds the views, fills the color,
 * background, font and shadow lists, wires their listeners, and finally calls applyStyle to copy
 * the style onto the preview. onClick switches the one screen between typing with the soft
 * keyboard, the font panel and the size/opacity/padding panel, and it also sets the alignment.
 * setFont and setShadow change the preview and the shared style together, and the save button
 * hands the style to editorListener (or asks it to reset when no text was entered) before
 * dismissing.
 */
package app.editor.text;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch3.ActionDispatcher;
import app.editor.events.EditorEventHandler;
import app.emoji.KeyboardHeightTask;
import app.gesture.CheckChangeListener;
import app.templates.MixedItemAdapter;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.Editor.EditText;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import viewutil.ViewFinder;
import textstyle.ShadowStyle;
import textstyle.TextStyle;
import utils.DimensionUtils;
import watchers.SearchTextWatcher;

import java.util.ArrayList;

/**
 * The view fields stay null until onViewCreated assigns them, so onClick and applyStyle depend on
 * that method having run first.
 */
public class TextEditFragment extends DialogFragment implements View.OnClickListener {
    public ImageView saveChangeImage;
    public RelativeLayout fontLayout;
    public LinearLayout scrollViewChangeFontLayout;
    public ConstraintLayout linearLayoutTools;
    public RecyclerView rvFont, rvShadow;
    /**
     * On save it receives applyStyle(style) when there is text, and onReset otherwise. It is
     * dereferenced without a check, so it must be assigned before the save button can be pressed.
     */
    public EditorCallback editorListener;
    public CheckBox checkBoxBackground;
    public ScrollView svSet;
    public EditText editText;
    public SeekBar seekBarRadius;
    public SeekBar seekBarHeight;
    public SeekBar seekBarWidth;
    public SeekBar seekbar_text_opacity;
    public SeekBar seekbar_text_size;
    public SeekBar seekbar_background_opacity;
    public TextView textViewPreviewEffect;
    public TextView seekbarSize;
    public TextView seekbarColor;
    public TextView seekbarBackground;
    public TextView seekbarRadius;
    public TextView seekbarWith;
    public TextView seekbarHeight;
    /**
     * Shared, mutable state: the alignment clicks, setFont, setShadow and the save step all write
     * into this object, and this same instance is handed to editorListener. It may be assigned
     * before the view exists; otherwise onViewCreated builds one with defaults.
     */
    public TextStyle style;
    public RecyclerView rvColor, rvBackground;
    public InputMethodManager inputMethodManager;
    public ImageView imageViewKeyboard, imageViewColor, imageViewAlignLeft, imageViewAlignCenter, imageViewAlignRight, imageViewSet;
    /**
     * Both adapters are kept as fields so that opening the font panel can set their selectedIndex
     * from the current style.
     */
    public FontAdapter changeFontAdapter;
    public FontAdapter changeShadowAdapter;

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id, and only one branch runs per click.
        int id = v.getId();
        if (id == R.id.imageViewAlignLeft) {
            // textAlign holds View.TEXT_ALIGNMENT_* values: 2 is text start, 3 is text end and 4
            // is center. Only a switch away from 3 or 4 changes the style and icons; any other
            // value, 2 included, leaves them as they are, and the branch just reapplies the
            // alignment.
            if (style.textAlign == 3 || style.textAlign == 4) {
                style.textAlign = 2;
                imageViewAlignLeft.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_left_select));
                imageViewAlignCenter.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_center));
                imageViewAlignRight.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_right));
            }
            textViewPreviewEffect.setTextAlignment(style.textAlign);
            // Setting the text again makes the preview lay out with the new alignment.
            textViewPreviewEffect.setText(textViewPreviewEffect.getText().toString().trim() + " ");
            textViewPreviewEffect.setText(textViewPreviewEffect.getText().toString().trim());
        } else if (id == R.id.imageViewAlignCenter) {
            // Center is taken only from 2 or 3. When the value is already 4, the style and icons
            // stay put and only the preview is refreshed.
            if (style.textAlign == 2 || style.textAlign == 3) {
                style.textAlign = 4;
                imageViewAlignCenter.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_center_select));
                imageViewAlignLeft.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_left));
                imageViewAlignRight.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_right));
            }
            textViewPreviewEffect.setTextAlignment(style.textAlign);
            textViewPreviewEffect.setText(textViewPreviewEffect.getText().toString().trim() + " ");
            textViewPreviewEffect.setText(textViewPreviewEffect.getText().toString().trim());
        } else if (id == R.id.imageViewAlignRight) {
            // Right (text end) is taken only from 4 or 2. The refresh below is the same two-step
            // text reset the other alignment branches use.
            if (style.textAlign == 4 || style.textAlign == 2) {
                style.textAlign = 3;
                imageViewAlignLeft.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_left));
                imageViewAlignCenter.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_center));
                imageViewAlignRight.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_right_select));
            }
            textViewPreviewEffect.setTextAlignment(style.textAlign);
            textViewPreviewEffect.setText(textViewPreviewEffect.getText().toString().trim() + " ");
            textViewPreviewEffect.setText(textViewPreviewEffect.getText().toString().trim());
        } else if (id == R.id.image_view_color) {
            // Opens the font panel: the keyboard is hidden, fontLayout is shown and svSet is
            // hidden. The edit text is then made unfocusable and gone until the keyboard button
            // restores it.
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            scrollViewChangeFontLayout.setVisibility(View.VISIBLE);
            fontLayout.setVisibility(View.VISIBLE);
            svSet.setVisibility(View.GONE);
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.setClickable(false);
            editText.setVisibility(View.GONE);
            // The font adapter is marked with style.fontIndex and the shadow adapter with the entry
            // equal to style.textShadow (0, no shadow, when there is none).
            changeShadowAdapter.selectedIndex = 0;
            ArrayList<ShadowStyle> shadows = TextStyle.getShadows();
            // When textShadow is null, the body never runs and index 0 stays. The loop has no
            // break, so if two list entries match on all four fields, the later index wins.
            for (int i = 0; style.textShadow != null && i < shadows.size(); i++) {
                ShadowStyle s = shadows.get(i);
                if (s.radius == style.textShadow.radius && s.dx == style.textShadow.dx && s.dy == style.textShadow.dy && s.color == style.textShadow.color) {
                    changeShadowAdapter.selectedIndex = i;
                }
            }
            // The font index is copied without a range check, so it must be a valid position in
            // the font adapter's list.
            int selectedIndex = style.fontIndex;
            changeFontAdapter.selectedIndex = selectedIndex;
            checkBoxBackground.setChecked(style.showBackground);
            checkBoxBackground.setChecked(style.showBackground);
        } else if (id == R.id.image_view_set) {
            // Opens the settings panel. It shares the same outer container as the font panel, with
            // fontLayout hidden and svSet shown instead.
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            fontLayout.setVisibility(View.GONE);
            svSet.setVisibility(View.VISIBLE);
            scrollViewChangeFontLayout.setVisibility(View.VISIBLE);
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.setClickable(false);
            editText.setVisibility(View.GONE);
            // Both opacity bars show 255 minus the alpha, so they read as transparency: an alpha
            // of 255 gives progress 0, and an alpha of 55 gives 200.
            seekbar_background_opacity.setProgress(255 - style.backgroundAlpha);
            seekbar_text_size.setProgress(style.textSize);
            seekBarRadius.setProgress(style.cornerRadius);
            seekBarWidth.setProgress(style.paddingWidth);
            seekBarHeight.setProgress(style.paddingHeight);
            seekbar_text_opacity.setProgress(255 - style.textAlpha);
            checkBoxBackground.setChecked(style.showBackground);
            checkBoxBackground.setChecked(style.showBackground);
        } else if (id == R.id.image_view_save_change) {
            // Null and empty text both go to the reset path, so an empty caption is never passed
            // on as a style.
            if (style.text != null && style.text.length() != 0) {
                // These are the sizes from the preview's last measure pass; they are 0 if it has
                // not been laid out yet.
                style.textWidth = textViewPreviewEffect.getMeasuredWidth();
                style.textHeight = textViewPreviewEffect.getMeasuredHeight();
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                editorListener.applyStyle(style);
                dismiss();
            } else {
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                editorListener.onReset();
                dismiss();
            }
        } else if (id == R.id.image_view_keyboard) {
            // Returns to typing mode, reversing what the panel branches did: the edit text is made
            // focusable and visible again, and the panel container is hidden.
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.setClickable(true);
            editText.setVisibility(View.VISIBLE);
            editText.requestFocus();
            scrollViewChangeFontLayout.setVisibility(View.GONE);
            // toggleSoftInput with SHOW_FORCED toggles the keyboard, so a keyboard that is
            // already showing is hidden instead.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        // Asks for an immersive full-screen dialog with the status bar hidden. getDialog() is used
        // without a check, so the fragment must be shown as a dialog.
        getDialog().getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LOW_PROFILE
        );
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_text, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        View rootView = getDialog().getWindow().getDecorView();
        // Pads the decor view's bottom by the bottom system-window inset, which covers the
        // keyboard when it is open. The insets are returned unconsumed so other views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (view, windowInsets) -> {
            view.setPadding(
                    0,
                    0,
                    0,
                    windowInsets.getSystemWindowInsetBottom()
            );
            return windowInsets;
        });
    }

    @Override
    public final void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();

        if (dialog != null) {
            // Stretches the dialog window over the whole screen and makes its background
            // transparent, so only the inflated layout is drawn.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Defaults apply only when no style was assigned before the view was created: text size
        // 30, opaque white text, opaque background alpha, padding width 12, corner radius 8 and
        // centered text.
        if (style == null) {
            TextStyle textStyle = new TextStyle();
            style = textStyle;
            textStyle.textSize = 30;
            style.fontName = "36.ttf";
            style.textColor = Color.WHITE;
            style.textAlpha = 255;
            style.backgroundAlpha = 255;
            style.paddingWidth = 12;
            style.fontIndex = 0;
            style.showBackground = false;
            style.cornerRadius = 8;
            style.textAlign = 4;
        }

        // On API 28 and above, lets the dialog draw into display-cutout areas on the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getDialog().getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        editText = view.findViewById(R.id.add_text_edit_text);
        imageViewKeyboard = view.findViewById(R.id.image_view_keyboard);
        imageViewColor = view.findViewById(R.id.image_view_color);
        imageViewAlignLeft = view.findViewById(R.id.imageViewAlignLeft);
        imageViewAlignCenter = view.findViewById(R.id.imageViewAlignCenter);
        imageViewAlignRight = view.findViewById(R.id.imageViewAlignRight);
        imageViewSet = view.findViewById(R.id.image_view_set);
        fontLayout = view.findViewById(R.id.rlFont);
        seekbarSize = view.findViewById(R.id.seekbarSize);
        seekbarColor = view.findViewById(R.id.seekbarColor);
        seekbarBackground = view.findViewById(R.id.seekbarBackground);
        seekbarRadius = view.findViewById(R.id.seekbarRadius);
        seekbarWith = view.findViewById(R.id.seekbarWith);
        seekbarHeight = view.findViewById(R.id.seekbarHeight);

        saveChangeImage = view.findViewById(R.id.image_view_save_change);

        scrollViewChangeFontLayout = view.findViewById(R.id.scroll_view_change_font_layout);
        linearLayoutTools = view.findViewById(R.id.linear_layout_edit_text_tools);

        rvFont = view.findViewById(R.id.rvFont);
        rvShadow = view.findViewById(R.id.rvShadow);

        seekbar_text_opacity = view.findViewById(R.id.seekbar_text_opacity);
        textViewPreviewEffect = view.findViewById(R.id.text_view_preview_effect);
        LinearLayout linearLayoutPreview = view.findViewById(R.id.linear_layout_preview);
        checkBoxBackground = view.findViewById(R.id.checkbox_background);
        seekBarWidth = view.findViewById(R.id.seekbar_width);
        seekBarHeight = view.findViewById(R.id.seekbar_height);


        seekbar_background_opacity = view.findViewById(R.id.seekbar_background_opacity);
        seekbar_text_size = view.findViewById(R.id.seekbar_text_size);
        seekBarRadius = view.findViewById(R.id.seekbar_radius);
        svSet = view.findViewById(R.id.svSet);
        rvColor = view.findViewById(R.id.rvColor);
        rvColor.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        Context colorContext = getContext();
        // The color list uses a MixedItemAdapter whose data field gets the context and whose
        // inflater field gets the click dispatcher.
        ActionDispatcher colorListener = new ActionDispatcher(this, 18);
        MixedItemAdapter colorAdapter = new MixedItemAdapter();
        colorAdapter.source = new ArrayList<>();
        try {
            colorAdapter.data = colorContext;
            colorAdapter.inflater = colorListener;
            ArrayList list = DimensionUtils.getColors();

            // The last two entries of the color list are left out; a list of two or fewer entries
            // adds nothing.
            for (int i = 0; i < list.size() - 2; i++) {
                ((ArrayList) colorAdapter.source).add(new ColorItem(Color.parseColor((String) list.get(i))));
            }
        } catch (Exception e) {
            // Color.parseColor throws on a string it cannot parse, which ends the loop early.
            // Colors added before that point stay, and the adapter is still attached below.
            e.printStackTrace();
        }
        rvColor.setAdapter(colorAdapter);


        rvBackground = view.findViewById(R.id.rvBg);
        rvBackground.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        Context backgroundContext = getContext();
        // The background list is built the same way as the color list, but it uses a different
        // listener object.
        EditorEventHandler backgroundListener = new EditorEventHandler(this, 12);
        MixedItemAdapter backgroundAdapter = new MixedItemAdapter();
        backgroundAdapter.source = new ArrayList<>();
        try {
            backgroundAdapter.data = backgroundContext;
            backgroundAdapter.inflater = backgroundListener;
            ArrayList list = DimensionUtils.getColors();

            for (int i = 0; i < list.size() - 2; i++) {
                ((ArrayList) backgroundAdapter.source).add(new ColorItem(Color.parseColor((String) list.get(i))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        rvBackground.setAdapter(backgroundAdapter);

        ArrayList arrayList = new ArrayList();
        // Gives the custom edit text a reference back to this fragment.
        editText.setTextFragment(this);

        arrayList.add(imageViewKeyboard);
        arrayList.add(imageViewColor);
        arrayList.add(saveChangeImage);
        arrayList.add(imageViewSet);

        // All seven tool and alignment buttons route through this fragment's onClick.
        imageViewKeyboard.setOnClickListener(this);
        imageViewColor.setOnClickListener(this);
        saveChangeImage.setOnClickListener(this);
        imageViewAlignLeft.setOnClickListener(this);
        imageViewAlignCenter.setOnClickListener(this);
        imageViewSet.setOnClickListener(this);
        imageViewAlignRight.setOnClickListener(this);

        // The panels start hidden, so the dialog opens in typing mode.
        scrollViewChangeFontLayout.setVisibility(View.GONE);
        seekBarWidth.setProgress(style.paddingWidth);

        getActivity().getWindowManager().getDefaultDisplay().getMetrics(new DisplayMetrics());

        // This must be assigned before any onClick branch runs, because every branch that touches
        // the keyboard uses it.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        editText.requestFocus();
        editText.setTextSize(20);
        // 4 is View.TEXT_ALIGNMENT_CENTER, which matches the default style's alignment.
        editText.setTextAlignment(4);
        // Opens the keyboard on entry; the same toggle call is made by the keyboard button.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        rvFont.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        Context fontContext = getContext();
        ArrayList fonts = new ArrayList<>();
        fonts.add("3.ttf");
        fonts.add("1.ttf");
        // The font names here must stay in the same order as the list in setFont, because the
        // adapter's selected index is passed there as a position.
        FontAdapter fontAdapter = new FontAdapter(0);
        fontAdapter.selectedIndex = 0;
        fontAdapter.inflater = LayoutInflater.from(fontContext);
        fontAdapter.context = fontContext;
        fontAdapter.items = fonts;
        changeFontAdapter = fontAdapter;
        fontAdapter.listener = this;
        rvFont.setAdapter(fontAdapter);

        rvShadow.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        Context shadowContext = getContext();
        ArrayList shadows = TextStyle.getShadows();
        // The shadow adapter holds TextStyle.getShadows(), so its positions line up with setShadow
        // and with the matching loop in onClick.
        FontAdapter shadowAdapter = new FontAdapter(1);
        shadowAdapter.selectedIndex = 0;
        shadowAdapter.inflater = LayoutInflater.from(shadowContext);
        shadowAdapter.context = shadowContext;
        shadowAdapter.items = shadows;
        changeShadowAdapter = shadowAdapter;
        shadowAdapter.listener = this;
        rvShadow.setAdapter(shadowAdapter);
        // Each seek bar, and the text watcher and checkbox, gets a helper built with this fragment
        // and its own number; the seek bars each use a different number.
        seekbar_text_opacity.setOnSeekBarChangeListener(new SeekBarChangeListener(this, 1));
        editText.addTextChangedListener(new SearchTextWatcher(this, 5));
        checkBoxBackground.setOnCheckedChangeListener(new CheckChangeListener(this, 1));
        seekBarWidth.setOnSeekBarChangeListener(new SeekBarChangeListener(this, 2));
        seekBarHeight.setOnSeekBarChangeListener(new SeekBarChangeListener(this, 3));
        seekbar_background_opacity.setOnSeekBarChangeListener(new SeekBarChangeListener(this, 4));
        seekbar_text_size.setOnSeekBarChangeListener(new SeekBarChangeListener(this, 5));
        seekBarRadius.setOnSeekBarChangeListener(new SeekBarChangeListener(this, 0));
        // A stored keyboard height is used only when it is positive; the default of -1 skips this
        // step.
        if (this.requireContext().getSharedPreferences("APP_EDITOR", Context.MODE_PRIVATE).getInt("height_of_keyboard", -1) > 0) {
            int height = getContext().getSharedPreferences("APP_EDITOR", Context.MODE_PRIVATE).getInt("height_of_keyboard", -1);
            // Posting to a Handler runs the task after onViewCreated returns, once the current
            // work on this thread is done.
            new Handler().post(new KeyboardHeightTask(height, 11, this));

        }
        // This runs last so that every view it touches is already bound.
        applyStyle();
    }


    /**
     * Copies the whole style onto the preview, and onto the padding seek bars and edit text where
     * noted. It is safe to call again because each step sets values outright and does not add to
     * them.
     */
    public final void applyStyle() {
        // With showBackground false, the preview's existing background is left as it is. With it
        // true, the steps below apply in order, and a later step overrides an earlier one.
        if (this.style.showBackground) {

            if (this.style.backgroundColor != 0)
                this.textViewPreviewEffect.setBackgroundColor(this.style.backgroundColor);
            // An alpha below 255 replaces the color with the same RGB at that alpha; for example,
            // 0xFFFF0000 with alpha 128 becomes 0x80FF0000.
            if (this.style.backgroundAlpha < 255)
                this.textViewPreviewEffect.setBackgroundColor(Color.argb(this.style.backgroundAlpha, Color.red(this.style.backgroundColor), Color.green(this.style.backgroundColor), Color.blue(this.style.backgroundColor)));
            // A positive radius replaces the plain color with a rounded drawable. Its color is
            // always built from backgroundAlpha, so a backgroundColor of 0 with alpha 255 draws
            // opaque black.
            if (this.style.cornerRadius > 0) {
                GradientDrawable d = new GradientDrawable();

                d.setCornerRadius(DimensionUtils.dpToPx(requireContext(), this.style.cornerRadius));
                d.setColor(Color.argb(this.style.backgroundAlpha, Color.red(this.style.backgroundColor), Color.green(this.style.backgroundColor), Color.blue(this.style.backgroundColor)));

                this.textViewPreviewEffect.setBackground(d);
            }

        }
        // Top and bottom padding take paddingHeight as given, in raw pixels, and the height seek
        // bar is moved to match.
        if (this.style.paddingHeight > 0) {
            this.textViewPreviewEffect.setPadding(this.textViewPreviewEffect.getPaddingLeft(), this.style.paddingHeight, this.textViewPreviewEffect.getPaddingRight(), this.style.paddingHeight);
            this.seekBarHeight.setProgress(this.style.paddingHeight);
        }
        // These left and right values do not last: the dpToPx padding call further down always
        // replaces them.
        if (this.style.paddingWidth > 0) {
            this.textViewPreviewEffect.setPadding(this.style.paddingWidth, this.textViewPreviewEffect.getPaddingTop(), this.style.paddingWidth, this.textViewPreviewEffect.getPaddingBottom());
            this.seekBarWidth.setProgress(this.style.paddingWidth);
        }

        // A null text leaves both the preview and the edit text unchanged.
        if (this.style.text != null) {
            textViewPreviewEffect.setText(style.text);
            editText.setText(style.text);
        }

        // The preview is switched to a software layer before the shader goes onto its paint. No
        // path here removes a shader that was set earlier.
        if (this.style.textShader != null) {
            textViewPreviewEffect.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            textViewPreviewEffect.getPaint().setShader(style.textShader);
        }
        // Only the icons named in each branch change; the others keep whatever the layout or an
        // earlier click set.
        if (this.style.textAlign == 4) {
            imageViewAlignCenter.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_center_select));
        } else if (this.style.textAlign == 3) {
            imageViewAlignRight.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_right_select));
            imageViewAlignCenter.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_center));
        } else if (this.style.textAlign == 2) {
            imageViewAlignLeft.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_left_select));
            imageViewAlignCenter.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_center));
        }
        // This call runs unconditionally, so the final left and right padding is always
        // paddingWidth passed through DimensionUtils.dpToPx, even when it is 0.
        this.textViewPreviewEffect.setPadding(DimensionUtils.dpToPx(getContext(), this.style.paddingWidth), this.textViewPreviewEffect.getPaddingTop(), DimensionUtils.dpToPx(getContext(), this.style.paddingWidth), this.textViewPreviewEffect.getPaddingBottom());
        this.textViewPreviewEffect.setTextColor(this.style.textColor);
        this.textViewPreviewEffect.setTextAlignment(this.style.textAlign);
        // TextView.setTextSize(float) takes scaled-pixel units.
        this.textViewPreviewEffect.setTextSize(this.style.textSize);
        ViewFinder.applyTypeface(getContext(), this.textViewPreviewEffect, this.style.fontName);
        this.textViewPreviewEffect.invalidate();
    }

    /**
     * Applies the typeface first and updates the style afterwards. An index other than 0 or 1
     * throws before fontName or fontIndex changes.
     */
    public final void setFont(int selectedIndex) {
        ViewFinder.applyTypeface(requireContext(), this.textViewPreviewEffect, new ArrayList<String>() {
            {
                this.add("3.ttf");
                this.add("1.ttf");
            }
        }.get(selectedIndex));
        // This list is built again and must match both the list above and the font adapter's list,
        // so that one index names the same font in all three.
        style.fontName = new ArrayList<String>() {
            {
                this.add("3.ttf");
                this.add("1.ttf");
            }
        }.get(selectedIndex);
        style.fontIndex = selectedIndex;
    }

    /**
     * get throws on an out-of-range index before the preview or the style is changed.
     */
    public final void setShadow(int selectedIndex) {
        ShadowStyle shadow = TextStyle.getShadows().get(selectedIndex);

        textViewPreviewEffect.setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.color);
        textViewPreviewEffect.invalidate();
        // The list's own object is stored, and opening the font panel later finds its position by
        // comparing radius, dx, dy and color.
        style.textShadow = shadow;
    }

}
