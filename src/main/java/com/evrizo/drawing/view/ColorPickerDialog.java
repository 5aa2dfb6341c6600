/*
 * Shows a dialog in which the user picks a color with a wheel, a saturation/value bar and an
 * optional opacity bar, then confirms with a button. onCreateView inflates the layout, looks up
 * the views, links the bars to the wheel and attaches listeners, in that order. Each wheel change
 * is stored in selectedColor, and the Sure button hands that value to the listener and closes the
 * dialog.
 */
package com.evrizo.drawing.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.teshd.ncxfs.cxsds.R;

@SuppressWarnings("unused")
public class ColorPickerDialog extends DialogFragment {
    /**
     * Color as an ARGB int, for example 0xFF0000FF for the default blue.
     */
    private int selectedColor = Color.BLUE;
    private final String title;

    private ColorPicker colorPicker;
    private SVBar svBar;
    private TextView titleView;
    private OpacityBar opacityBar;
    private QMUIAlphaImageButton sureButton;
    private OnColorSelectedListener listener;

    private final boolean showOpacity;


    /**
     * Used when the framework re-creates the dialog; that path gives the default title with the
     * opacity bar shown.
     */
    public ColorPickerDialog() {
        this("颜色选择");
    }

    public ColorPickerDialog(String title) {
        this(title, true);
    }

    public ColorPickerDialog(String title, boolean showOpacity) {
        this.title = title;
        this.showOpacity = showOpacity;
    }

    private void setupPicker() {
        titleView.setText(title);
        // The bars are attached before setColor so they start at the initial color rather than
        // their own defaults.
        colorPicker.addSVBar(svBar);
        // Attached even when showOpacity is false; the bar is then only hidden, not detached.
        colorPicker.addOpacityBar(opacityBar);
        colorPicker.setColor(selectedColor);
    }

    private void addListeners() {
        colorPicker.setOnColorChangedListener(this::onColorChanged);
        sureButton.setOnClickListener(this::onSureClicked);
    }

    private void findViews(View view) {
        titleView = view.findViewById(R.id.dialog_color_picker_title);
        sureButton = view.findViewById(R.id.dialog_color_picker_sure);

        colorPicker = view.findViewById(R.id.dialog_color_picker_colorPicker);
        svBar = view.findViewById(R.id.dialog_color_picker_svbar);
        opacityBar = view.findViewById(R.id.dialog_color_picker_opacity);
        // When opacity is off, both its label and its bar are removed from the layout with GONE.
        if (!showOpacity) {
            view.findViewById(R.id.dialog_color_picker_tv_opacity).setVisibility(View.GONE);
            opacityBar.setVisibility(View.GONE);
        }
    }

    private void onColorChanged(int color) {
        // Holds the latest wheel value, so Sure sends the last color shown, not the initial one.
        selectedColor = color;
    }

    /**
     * A listener must be set with setOnColorSelectedListener before Sure is tapped, again on a
     * dialog that the framework re-created.
     */
    private void onSureClicked(View view) {
        listener.onColorSelected(selectedColor);
        dismiss();
    }

    /**
     * 设置初始选中颜色
     * @param selectedColor 初始选中颜色
     * @return 当前dialog
     */
    public ColorPickerDialog setSelectedColor(int selectedColor) {
        // Only sets the wheel's starting color if called before onCreateView; a later call changes
        // just the value Sure would send.
        this.selectedColor = selectedColor;
        return this;
    }

    /**
     * 设置颜色选择监听
     * @param listener 颜色选择监听
     * @return 当前dialog
     */
    public ColorPickerDialog setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_color_picker, container, false);
        // findViews must run first because setupPicker and addListeners use the fields it fills.
        findViews(rootView);

        setupPicker();
        addListeners();

        return rootView;
    }


    public interface OnColorSelectedListener {

        void onColorSelected(int color);
    }
}
