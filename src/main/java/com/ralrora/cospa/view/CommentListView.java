/*
 * Renders a vertical list of comment rows. Each row is a TypeTextView showing "name ➦ replied-to
 * name：content", with both names as clickable spans. setDates appends beans to mDatas, and
 * notifyDataSetChanged rebuilds every row from scratch. A CircleMovementMethod per row handles
 * span touches, and the row's click and long-click handlers fire only when its isPassToTv()
 * returns true. Text colours come from the PraiseListView styleable.
 */
package com.ralrora.cospa.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ralrora.cospa.R;
import com.ralrora.cospa.bean.DynamicCommentBean;
import com.ralrora.cospa.utils.UrlUtils;
import com.ralrora.cospa.view.expand.CircleMovementMethod;
import com.ralrora.cospa.view.expand.SpannableClickable;

import java.util.ArrayList;

public class CommentListView extends LinearLayout {

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnNameClickListener onNameClickListener;

    /**
     * Colour of the commenter's name span; the replied-to name uses text_color1 instead.
     */
    private int itemColor;
    /**
     * Passed as both arguments of each row's CircleMovementMethod.
     */
    private int itemSelectorColor;

    private LayoutInflater layoutInflater;
    /**
     * Starts empty and is the same list returned by getDatas.
     */
    private ArrayList<DynamicCommentBean> mDatas = new ArrayList<>(0);

    //重写CommentListView的构造函数确保三个构造函数都有调用initAttrs()方法
    public CommentListView(Context context) {
        super(context);
        initAttrs(null);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public CommentListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setOnNameClickListener(OnNameClickListener onNameClickListener) {
        this.onNameClickListener = onNameClickListener;
    }

    public void setDates(ArrayList<DynamicCommentBean> datas) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        // Appends rather than replaces: calling setDates twice with the same list shows each
        // comment twice. A null list adds nothing but still rebuilds the rows.
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public ArrayList<DynamicCommentBean> getDatas() {
        // Returns the live list, so a caller that edits it must call notifyDataSetChanged for the
        // rows to follow.
        return mDatas;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    public interface OnNameClickListener {
        void onNameClickListener(String name, String id, int position);
    }

    protected void initAttrs(AttributeSet attrs) {
        // Reads from the theme with the PraiseListView styleable: index 0 is the name colour
        // (default text_color3) and index 1 the selector colour (default gray0).
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.PraiseListView, 0, 0);
        try {
            itemColor = typedArray.getColor(0, getResources().getColor(R.color.text_color3));
            itemSelectorColor = typedArray.getColor(1, getResources().getColor(R.color.gray0));
        } finally {
            typedArray.recycle();
        }
        setOrientation(LinearLayout.VERTICAL);
    }

    public void notifyDataSetChanged() {
        // Every change removes and re-inflates all rows, with no reuse, so the cost grows with the
        // comment count.
        removeAllViews();
        if (mDatas == null || mDatas.size() == 0) return;
        // One LayoutParams instance is shared by every row; it is never modified afterwards.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < mDatas.size(); i++) {
            View v = getView(i);
            if (v == null) {
                throw new NullPointerException("listview item layout is null, please check getView()...");
            }
            v.setLayoutParams(params);
            addView(v);
        }
    }

    private View getView(final int position) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(getContext());
        }
        // The row is inflated without a parent; its layout params are set by notifyDataSetChanged
        // before it is added.
        View view = layoutInflater.inflate(R.layout.view_comment_layout, null, false);
        TypeTextView commentTv = (TypeTextView) view.findViewById(R.id.commentTv);
        // A new movement method per row, since the click handlers below query this instance's
        // isPassToTv().
        final CircleMovementMethod circleMovementMethod = new CircleMovementMethod(itemSelectorColor, itemSelectorColor);

        DynamicCommentBean bean = mDatas.get(position);
        String name = bean.getName();
        String parentName = bean.getParentName();

        SpannableStringBuilder fullStr = new SpannableStringBuilder();
        // An empty or null name becomes four spaces so the span still has length and can be
        // tapped; the listener then receives those spaces as the name.
        fullStr.append(setClickableSpan(TextUtils.isEmpty(name) ? "    " : name, bean.getUserId(), position));
        fullStr.append(" ➦ ");
        fullStr.append(setClickableSpan(TextUtils.isEmpty(parentName) ? "    " : parentName, bean.getReplyUserId(), getResources().getColor(R.color.text_color1), position));
        fullStr.append("：");
        // The content follows the full-width colon without a span, so taps on it are left to the
        // row's click handlers.
        fullStr.append(UrlUtils.formatUrlString(bean.getContent()));
        commentTv.setText(fullStr);
        commentTv.setMovementMethod(circleMovementMethod);
        commentTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item callback fires only when isPassToTv() is true, so a tap that it reports
                // as not passed does not also trigger onItemClick.
                if (circleMovementMethod.isPassToTv()) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            }
        });
        commentTv.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (circleMovementMethod.isPassToTv()) {
                    if (onItemLongClickListener != null) {
                        onItemLongClickListener.onItemLongClick(position);
                    }
                    // The long press is consumed only when passed to the row; otherwise false lets
                    // it continue to other handlers.
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    /**
     * 生成可点击的SpannableString
     */
    @NonNull
    private SpannableString setClickableSpan(final String textStr, final String id, final int position) {
        SpannableString spanableInfo = new SpannableString(textStr);
        int start = 0;
        // The span covers the whole string, so every character of the name, including placeholder
        // spaces, is clickable.
        int end = spanableInfo.length();
        spanableInfo.setSpan(new SpannableClickable(itemColor) {
            @Override
            public void onClick(View widget) {
                // The callback reports the displayed text, the given id and the row position, so
                // ids come from the bean, not from the text.
                if (onNameClickListener != null) {
                    onNameClickListener.onNameClickListener(textStr, id, position);
                }
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    /**
     * 生成指定颜色的可点击SpannableString
     */
    @NonNull
    private SpannableString setClickableSpan(final String textStr, final String id, final int backLineColor, final int position) {
        // Same as the overload above, except the span colour is the given colour instead of
        // itemColor.
        SpannableString spanableInfo = new SpannableString(textStr);
        int start = 0;
        int end = spanableInfo.length();
        spanableInfo.setSpan(new SpannableClickable(backLineColor) {
            @Override
            public void onClick(View widget) {
                if (onNameClickListener != null) {
                    onNameClickListener.onNameClickListener(textStr, id, position);
                }
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }
}
