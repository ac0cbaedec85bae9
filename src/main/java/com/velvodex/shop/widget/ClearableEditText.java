/*
 * Keeps an end drawable in step with focus and text. init picks and sizes the drawable. A
 * TextWatcher and onFocusChanged both call updateClearButton, which sets the drawable as the right
 * compound drawable or removes it. onTouchEvent treats an ACTION_UP inside the drawable's strip as
 * a tap, and empties the text, which hides the drawable again through the watcher.
 */
package com.velvodex.shop.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An EditText with a clear button at its end, shown while it has focus and text.
 */
public class ClearableEditText extends AppCompatEditText {

    private Drawable mClearDrawable;

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A drawableRight from the layout is used as the button; otherwise the platform one.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        }
        // Only a drawable without bounds gets sized, because setCompoundDrawables draws drawables
        // with the bounds they already have. The side is 1.2 times the text size, so 40px text
        // gives a 48px square.
        if (mClearDrawable != null && mClearDrawable.getBounds().isEmpty()) {
            int size = (int) (getTextSize() * 1.2f);
            mClearDrawable.setBounds(0, 0, size, size);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Runs once at the end of init so the first state matches the starting text and focus;
        // later updates come only from the watcher and focus changes.
        updateClearButton();
    }

    private void updateClearButton() {
        boolean visible = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearButton();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The right drawable is non-null only while the button is shown, so taps there are ignored
        // while it is hidden.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // getTotalPaddingRight includes the drawable, so the hit strip runs from there to the
            // inner edge of the plain right padding. For example, width 600, total right padding
            // 80 and padding 20 give x from 520 to 580.
            int buttonStart = getWidth() - getTotalPaddingRight();
            if (event.getX() >= buttonStart && event.getX() <= getWidth() - getPaddingRight()) {
                setText("");
                // Returning true consumes the tap, so the EditText's own touch handling does not
                // also run for it.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
