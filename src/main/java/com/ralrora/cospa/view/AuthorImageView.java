/*
 * Shows a row of overlapping author badges, one inflated layout per label string. The badge size
 * and text size are read once from the AuthorImageView styleable. setAuthorList stores the list
 * and rebuilds every child. For each label it picks a single- or multi-text layout and a
 * background by the label text, then shifts each badge right by 85% of the icon size times its
 * index so neighbours overlap.
 */
package com.ralrora.cospa.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrora.cospa.R;

import java.util.List;

/**
 * 作者身份标识布局View
 */
public class AuthorImageView extends RelativeLayout{

    private List<String> authorList;//作者身份列表
    /**
     * Pixel height of every badge, the width of badges whose label is a single character, and the
     * unit for the horizontal step.
     */
    private float authorIconSize;//总共大小
    private float authorTextSize;//头像文字大小
    private LayoutInflater inflater;//布局渲染器

    public AuthorImageView(Context context) {
        this(context, null);
    }

    public AuthorImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuthorImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AuthorImageView, defStyleAttr, 0);
        // Index 0 of the styleable is the badge size, falling back to 20dp converted to pixels by
        // DisplayUtil.
        authorIconSize = typedArray.getDimension(0, DisplayUtil.dip2px(context, 20f));
        // The fallback is 14sp converted to pixels, and setTextSize later reads the value as pixels.
        authorTextSize = typedArray.getDimensionPixelSize(1, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
        typedArray.recycle();
        inflater = LayoutInflater.from(context);
    }

    /**
     * 设置作者身份列表，更新视图
     * @param authorList
     */
    public void setAuthorList(List<String> authorList) {
        this.authorList = authorList;
        updateView();
    }

    private void updateView(){
        // Every call is a full rebuild, so passing null or an empty list leaves the view with no
        // children.
        removeAllViews();
        if (authorList != null && authorList.size() > 0) {
            for (int i = 0; i < authorList.size(); i++) {
                String authorText = authorList.get(i);
                View authorView;
                // Only these four labels get the single-text layout; any other string, even a
                // one-character one, is inflated with the multi-text layout.
                if(authorText.equals("C") || authorText.equals("X") || authorText.equals("S") || authorText.equals("官")){
                    // The layout is inflated without a parent, so its size comes from the
                    // LayoutParams passed to addView below, not from the layout root.
                    authorView = inflater.inflate(R.layout.view_custom_author_single_text_layout, null);
                }else{
                    authorView = inflater.inflate(R.layout.view_custom_author_multi_text_layout, null);
                }
                TextView textView = authorView.findViewById(R.id.textView);
                // "C" and "官" share one oval. "X" and "S" get their own ovals, and "COSER" and
                // every unlisted label fall through to the rounded coser shape.
                switch (authorText){
                    case "C":
                    case "官":
                        textView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_oval_author_c));
                        break;
                    case "X":
                        textView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_oval_author_x));
                        break;
                    case "S":
                        textView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_oval_author_s));
                        break;
                    case "COSER":
                        textView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_round_author_coser));
                        break;
                    default:
                        textView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_round_author_coser));
                        break;
                }
                textView.setText(authorText);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, authorTextSize);
                RelativeLayout.LayoutParams layoutParams;
                // Multi-character labels keep the icon height but wrap their width around the
                // text; single characters get a square of the icon size.
                if(authorText.length() > 1){
                    layoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            (int) authorIconSize);
                }else{
                    layoutParams = new RelativeLayout.LayoutParams(
                            (int) authorIconSize,
                            (int) authorIconSize);
                }
                if(i > 0){
                    // Example: with an icon size of 60px, badge 2 gets (int)(2 × 51.0) = 102px.
                    // Each badge starts 51px after the previous one, so square badges overlap by
                    // 9px.
                    layoutParams.leftMargin = (int) (i * (authorIconSize * 0.85));
                }
                // Later children draw over earlier ones, so each badge covers the right edge of
                // the badge before it.
                addView(authorView, layoutParams);
            }
        }
        invalidate();
    }
}
