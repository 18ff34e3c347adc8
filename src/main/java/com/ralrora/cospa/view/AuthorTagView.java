/*
 * Draws author labels directly on the canvas as a row of filled circles with centred white text.
 * Each circle overlaps the previous one by a fifth of its diameter. Sizes come from the
 * AuthorTagView styleable. onMeasure derives the width from the list length, and onDraw paints one
 * circle per entry coloured by its label, so a new list needs both a layout pass and a redraw.
 */
package com.ralrora.cospa.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.ralrora.cospa.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 作者标签自定义带背景Tag
 */

public class AuthorTagView extends View{

    /**
     * Starts empty, so measuring before setAuthorList gives zero width and drawing paints nothing.
     */
    private List<String> authorList = new ArrayList<>();

    private int authorIconSize;
    private int authorTextSize;

    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AuthorTagView(Context context) {
        this(context, null);
    }

    public AuthorTagView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuthorTagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AuthorTagView, defStyleAttr, 0);
        // The fallbacks of 50 and 25 are raw pixels, not dp.
        authorIconSize = (int) typedArray.getDimension(0, 50);
        authorTextSize = (int) typedArray.getDimension(1, 25);
        typedArray.recycle();

        // The text size is clamped to the circle diameter, so a label's font size can never exceed
        // the circle it sits in.
        if(authorTextSize > authorIconSize){
            authorTextSize = authorIconSize;
        }
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(authorTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Each extra label adds 80% of a diameter. Example: a size of 50 with 3 labels gives 3×50
        // − 50×0.2×2 = 130px, while an empty list gives 0. resolveSize then applies the parent's
        // constraints.
        int wantedWidth = authorList.size() > 0 ? (int)(authorList.size() * authorIconSize - (authorIconSize *0.2 * (authorList.size() - 1) )) : 0;
        int wantedHeight = authorIconSize;
        int realWidth = resolveSize(wantedWidth, widthMeasureSpec);
        int realHeight = resolveSize(wantedHeight, heightMeasureSpec);
        setMeasuredDimension(realWidth, realHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int radius = authorIconSize/2;
        // Places the baseline so the text's ascent-to-descent box is centred on the circle.
        // Example: radius 25, ascent −20 and descent 5 give 25 + 25/2 − 5 = 25 + 12 − 5 = 32 in
        // integer arithmetic.
        float baseLineY = radius + (textPaint.getFontMetricsInt().descent - textPaint.getFontMetricsInt().ascent)/2 - textPaint.getFontMetricsInt().descent;
        int circleLocation = radius;
        int textLocation = radius;
        for (int i = 0; i < authorList.size(); i++){
            String authorText = authorList.get(i);
            int authorIconColor;

            // "C" is red, "X" purple and "S" blue; any other label, including one that is not a
            // single letter, falls back to red.
            switch (authorText){
                case "C":
                    authorIconColor = ContextCompat.getColor(getContext(), R.color.author_red);
                    break;
                case "X":
                    authorIconColor = ContextCompat.getColor(getContext(), R.color.author_purple);
                    break;
                case "S":
                    authorIconColor = ContextCompat.getColor(getContext(), R.color.author_blue);
                    break;
                default:
                    authorIconColor = ContextCompat.getColor(getContext(), R.color.author_red);
                    break;
            }

            if(i > 0){
                // Example: a size of 50 at i = 2 gives 100 + 25 − 20 = 105, so centres sit 40px
                // apart. Circle and text share this x, and centre alignment keeps the label on the
                // circle.
                circleLocation = authorIconSize * i + radius - (int)(authorIconSize*0.2 * i);
                textLocation = authorIconSize * i + radius - (int)(authorIconSize*0.2 * i);
            }
            paint.setColor(authorIconColor);
            // Every circle is centred at y = radius, so the row hugs the top when the measured
            // height exceeds the icon size.
            canvas.drawCircle(circleLocation, radius, radius, paint);
            canvas.drawText(authorText, textLocation, baseLineY, textPaint);
        }
    }

    public void setAuthorList(List<String> authorList) {
        this.authorList = authorList;
        // requestLayout updates the width for the new count; invalidate redraws the new labels
        // even when the count, and so the bounds, stay the same.
        requestLayout();
        invalidate();
    }
}
