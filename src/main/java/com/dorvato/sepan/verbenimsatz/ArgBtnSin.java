/*
 * Button that, on each layout pass, sets a fixed background drawable, a typeface loaded from the
 * "font.ttf" asset and a text size of 50. On touch it shifts its text down by adding top padding
 * while pressed. The display density read at construction converts dp to pixels for that padding.
 */
package com.dorvato.sepan.verbenimsatz;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ArgBtnSin extends AppCompatButton {
    float scale; // dp degerlerini px'e cevirmek icin ekran yogunlugu
    /**
     * Rounds to the nearest pixel: with density 2.75, 10 dp gives 27.5 + 0.5 = 28 px after
     * truncation.
     */
    private int sizeInPx(int val) {
        return (int) (val * scale + 0.5f);
    }

    public ArgBtnSin(Context context) {
        super(context);
        ewil(context);
    }
    public ArgBtnSin(Context context, AttributeSet attrs) {
        super(context, attrs);
        ewil(context);
    }
    public ArgBtnSin(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ewil(context);
    }

    /**
     * All three constructors call this, so scale is set before any touch event can reach sizeInPx.
     */
    private void ewil(Context context) {
        scale = context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        setBackgroundResource(R.drawable.background_custom_btn_sin);
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "font.ttf");
        setTypeface(typeface);

        // The single-argument setTextSize takes scaled pixels (sp), so 50 follows the user's font
        // size setting.
        setTextSize(50);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // basili iken metni asagi kaydir
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Top padding of 10 dp moves the text down while pressed. ACTION_UP and
                // ACTION_CANCEL restore zero padding.
                setPadding(0, sizeInPx(10), 0, 0); break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                setPadding(0, 0, 0, 0); break;
            case MotionEvent.ACTION_MOVE:
                break;
        }
        // Passing the event on keeps normal press and click handling; the padding change only
        // alters appearance.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
