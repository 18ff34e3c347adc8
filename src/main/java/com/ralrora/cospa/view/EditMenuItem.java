/*
 * Builds a settings-row widget from the view_menu_edit layout: a left label, an editable right
 * field, a checkbox and two optional icons. The constructor inflates the layout and only copies
 * XML attributes into fields. onFinishInflate then finds the child views and applies those fields,
 * so the row's look is fixed once inflation ends. Every public method after that reads or changes
 * the right field, checkbox or right icon, using the child references that onFinishInflate set.
 */
package com.ralrora.cospa.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrora.cospa.R;

import java.lang.ref.SoftReference;

public class EditMenuItem extends RelativeLayout {
    private static final String tag = EditMenuItem.class.getSimpleName();
    private SoftReference<Context> mContext=null;
    private TextView tvLeft;
    private ClearEditText tvRight;
    private CheckBox cbRight;
    private ImageView leftImage;
    private ImageView rightImage;
    private boolean showcbRight;
    private boolean showtvRight;
    private boolean showLeftImage;
    private boolean showRightImage;
    private int leftIvSrc;
    private int rightIvSrc;
    private CharSequence tvRightText;
    private CharSequence tvRightHint;
    private CharSequence tvLeftText;
    private boolean inputNumber;//输入框是数字还是字母

    public EditMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=new SoftReference<>(context);
        LayoutInflater.from(context).inflate(R.layout.view_menu_edit, this, true);
        // attrs is null when the view is built without XML; then every flag keeps its Java default
        // of false and every text stays null.
        if (attrs != null&&mContext!=null) {
            TypedArray typedArray = mContext.get().obtainStyledAttributes(attrs, R.styleable.EditMenuItem);
            int count = typedArray.getIndexCount();
            // getIndexCount counts only the attributes actually set in XML, so a case runs only
            // for an attribute the layout supplies.
            for (int i = 0; i < count; i++) {
                int attr = typedArray.getIndex(i);
                // indices into R.styleable.EditMenuItem
                switch (attr) {
                    // These literal cases must follow the order of the EditMenuItem styleable
                    // array; adding or reordering attributes there shifts every index.
                    case 5:
                        showRightImage = typedArray.getBoolean(attr, false);
                        break;
                    case 4:
                        showLeftImage = typedArray.getBoolean(attr, false);
                        break;
                    case 3:
                        showcbRight = typedArray.getBoolean(attr, false);
                        break;
                    case 6:
                        // This case runs only when the attribute is present; when it is absent,
                        // showtvRight keeps its field default of false and onFinishInflate hides
                        // the right field.
                        showtvRight = typedArray.getBoolean(attr, true);
                        break;
                    case 2:
                        rightIvSrc = typedArray.getResourceId(attr, R.mipmap.ic_launcher);
                        break;
                    case 1:
                        leftIvSrc = typedArray.getResourceId(attr, R.mipmap.ic_launcher);
                        break;
                    case 7:
                        tvLeftText = typedArray.getText(attr);
                        break;
                    case 10:
                        tvRightText = typedArray.getText(attr);
                        break;
                    case 9:
                        tvRightHint = typedArray.getText(attr);
                        break;
                    case 0:
                        inputNumber = typedArray.getBoolean(attr, false);
                        break;
                }
            }
            // The TypedArray must not be read after recycling.
            typedArray.recycle();
        }
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child views can be looked up only after inflation, so initView and every setter
        // below must run after this call.
        initView();
        tvLeft.setText(tvLeftText);
        tvRight.setText(tvRightText);
        tvRight.setHint(tvRightHint);

        //可见性的设置
        if (showcbRight) cbRight.setVisibility(VISIBLE);
        else cbRight.setVisibility(INVISIBLE);

        // The checkbox above is only made INVISIBLE and keeps its space, but the right field is
        // set GONE when hidden, which frees its space for the other children.
        if (showtvRight) tvRight.setVisibility(VISIBLE);
        else tvRight.setVisibility(GONE);

        // The icon resource is set only when the icon is shown, so a hidden icon keeps whatever
        // image the layout gave it.
        if (showLeftImage) {
            leftImage.setVisibility(VISIBLE);
            leftImage.setImageResource(leftIvSrc);
        }
        else leftImage.setVisibility(GONE);

        if (showRightImage) {
            rightImage.setVisibility(VISIBLE);
            rightImage.setImageResource(rightIvSrc);
        }
        else rightImage.setVisibility(GONE);

        // Allows digits with a decimal point, e.g. "12.5"; when inputNumber is false the input
        // type from the layout is left unchanged.
        if (inputNumber)tvRight.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    private void initView() {
        tvLeft = (TextView) findViewById(R.id.menuitem_tv_left);
        tvRight = (ClearEditText) findViewById(R.id.menuitem_tv_right);
        cbRight = (CheckBox) findViewById(R.id.menuitem_cb_right);
        leftImage = (ImageView) findViewById(R.id.menuitem_iv_left);
        rightImage = (ImageView) findViewById(R.id.menuitem_iv_right);
    }

    public void setRightColor(int colorInt) {
        tvRight.setTextColor(colorInt);
    }
    public ClearEditText getEditText() {
        return tvRight;
    }
    /**
     * An empty field yields an empty string.
     */
    public String getRightText() {
        return tvRight.getText().toString();
    }
    public void setRightText(Spanned rightText) {
        tvRight.setText(rightText);
    }
    /**
     * Unlike the Spanned overload, this String overload also makes the field visible, even if XML
     * hid it; setRightHint(String) below does the same.
     */
    public void setRightText(String rightText) {
        tvRight.setText(rightText);
        tvRight.setVisibility(VISIBLE);
    }
    public void setRightHint(Spanned hint) {
        tvRight.setHint(hint);
    }
    public void setRightHint(String hint) {
        tvRight.setHint(hint);
        tvRight.setVisibility(VISIBLE);
    }
    public boolean getRightChecked() {
        return cbRight.isChecked();
    }

    public void setRightImageOnClickListener(View.OnClickListener listener) {
        rightImage.setOnClickListener(listener);
    }


    public void setRightChecked(boolean flag) {
        cbRight.setChecked(flag);
    }
    /**
     * Replaces any earlier listener; it also fires when setRightChecked changes the state.
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        cbRight.setOnCheckedChangeListener(listener);
    }

    public void setRightEnabled(boolean flag) {
        tvRight.setEnabled(flag);
    }

    public void setRightShakeAnimation() {
        tvRight.setShakeAnimation();
    }


}
