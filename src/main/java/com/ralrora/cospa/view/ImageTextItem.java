/*
 * Builds a row with an image and one caption, shown in either a left or a right TextView, plus an
 * optional bottom TextView, all from view_image_text_layout. The constructor inflates the layout,
 * finds the child views, then reads styled attributes into fields. onFinishInflate later pushes
 * those fields onto the views, so attribute values take effect only for items inflated from XML.
 * After that, setters change single views directly, and most of them touch only the right
 * TextView.
 */
package com.ralrora.cospa.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrora.cospa.R;

import java.lang.ref.SoftReference;

public class ImageTextItem extends LinearLayout {

	private ImageView imageView;
	private TextView rightTextView;

	private int imageSrc;
	private boolean isShowLeft;
	private CharSequence textSrc;
	private LinearLayout view;
	private int textColor;
	private int maxLength = Integer.MAX_VALUE;
	private boolean isShowBottom;
	private CharSequence bottomSrc;
	private TextView bottomTextView;
	private TextView leftTextView;
	private float textSize;
	private SoftReference<Context> context;

	public ImageTextItem(Context context) {
		this(context, null);
	}

	public ImageTextItem(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}

	public ImageTextItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = new SoftReference<>(context);

		LayoutInflater.from(context).inflate(R.layout.view_image_text_layout,
				this, true);

		initView();

		init(attrs);
	}



	private void init(AttributeSet attrs) {

		TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
				R.styleable.ImageTextItem);
		// Defaults are set first, so gray9 and font_size_12 (in pixels) stay in force when the XML
		// gives no color or size.
		textColor = getResources().getColor(R.color.gray9);
		textSize = getResources().getDimensionPixelSize(R.dimen.font_size_12);
		if (context != null) {

			// Only attributes present in the XML come back from getIndex, so absent ones keep the
			// field defaults, such as maxLength at Integer.MAX_VALUE. The index values are
			// positions in the ImageTextItem styleable.
			for (int i = 0; i < typedArray.getIndexCount(); i++) {
				int attr = typedArray.getIndex(i);
				switch (attr) {

				case 0:

					bottomSrc = typedArray.getText(attr);

					break;

				case 1:

					imageSrc = typedArray.getResourceId(attr, R.mipmap.ic_launcher);
					break;

				case 2:

					isShowBottom = typedArray.getBoolean(attr, false);

					break;

				case 3:

					isShowLeft = typedArray.getBoolean(attr, false);

					break;

				case 4:

					maxLength = typedArray.getInt(attr, Integer.MAX_VALUE);

					break;

				case 5:

					textColor = typedArray.getColor(attr,getResources().getColor(R.color.gray9));

					break;

				case 6:

					textSize = typedArray.getDimension(attr,getResources().getDimensionPixelSize(R.dimen.font_size_12));

					break;

				case 7:

					textSrc = typedArray.getText(attr);

					break;
				}

			}
		}
		typedArray.recycle();

	}

	private void initView() {

		imageView = findViewById(R.id.view_image);
		rightTextView = findViewById(R.id.view_right_textView);
		leftTextView = findViewById(R.id.view_left_textView);
		bottomTextView = findViewById(R.id.view_bottom_textView);

		view = findViewById(R.id.root_view);
	}



	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		imageView.setImageResource(imageSrc);

		if (isShowLeft) {

			rightTextView.setVisibility(GONE);
			leftTextView.setVisibility(VISIBLE);
			leftTextView.setText(textSrc);
			leftTextView.setTextColor(textColor);
		} else {
			leftTextView.setVisibility(GONE);
			rightTextView.setText(textSrc);
			rightTextView.setVisibility(VISIBLE);
			rightTextView.setTextColor(textColor);
		}

		// Bottom mode overrides the left/right choice: both caption views are hidden whatever
		// isShowLeft says.
		if (isShowBottom) {
			bottomTextView.setVisibility(VISIBLE);
			bottomTextView.setText(bottomSrc);
			bottomTextView.setTextColor(textColor);
			bottomTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

			leftTextView.setVisibility(GONE);
			rightTextView.setVisibility(GONE);
		}

		rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

		// The filters are installed after the attribute text is set, so they cap only text set
		// later. With maxLength 4, a later setTextSrc("abcdef") shows "abcd".
		rightTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
		bottomTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
		leftTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

	}

	public void setSize(int width,int height){

		ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
		layoutParams.width = width;
		layoutParams.height = height;
		imageView.setLayoutParams(layoutParams);

	}

	public void setViewOnClickListener(OnClickListener onClickListener) {
		setOnClickListener(onClickListener);
	}

	public void setImageOnClickListener(OnClickListener onClickListener) {
		imageView.setOnClickListener(onClickListener);
	}

	public void setTextViewOnClickListener(OnClickListener onClickListener) {
		rightTextView.setOnClickListener(onClickListener);
	}

	/**
	 * In right mode the text also goes to the bottom view, so the bottom caption mirrors it. In
	 * left mode the bottom view is left unchanged.
	 */
	public void setTextSrc(String text){

		if (isShowLeft){
			leftTextView.setText(text);
		}else {
			rightTextView.setText(text);
			if (bottomTextView!=null){
				bottomTextView.setText(text);
			}
		}

	}

	public void setBottomSrc(String text){
		bottomTextView.setText(text);
	}

	/**
	 * Unlike the String overload, this ignores isShowLeft and the bottom view and writes only to
	 * the right TextView.
	 */
	public void setTextSrc(Spanned text){
		rightTextView.setText(text);

	}

	/**
	 * Reads back from the view that setTextSrc(String) writes in the current mode, so a
	 * bottom-mode item returns the hidden right text.
	 */
	public String getTextSrc(){
		if (isShowLeft){
			return leftTextView.getText().toString();
		}else {
			return rightTextView.getText().toString();
		}
	}

	public String getBottomText(){

		return bottomTextView.getText().toString();
	}


	public void setTextColor(int color){
		rightTextView.setTextColor(color);
	}

	public void setImageSrc(int src){
		imageView.setImageResource(src);
	}

	public void setHideImage(){
		imageView.setVisibility(INVISIBLE);
	}

	public void setBackground(int res){
		view.setBackgroundResource(res);
	}

	/**
	 * The attribute size is applied in pixels, but this single-argument TextView call takes scaled
	 * sp units, and it changes only the right caption.
	 */
	public void setTextSize(int size){
		rightTextView.setTextSize(size);
	}

	/**
	 * Multiplies by the display's scaledDensity; at 2.0, 14sp gives 28px.
	 */
	public float sp2px(float sp) {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		float px = metrics.scaledDensity * sp;
		return px;
	}

	public ImageView getImageView() {
		return imageView;
	}

	/**
	 * Disables the chosen views, and setViewAble below re-enables the same ones. Neither touches
	 * the left or bottom captions.
	 */
	public void setViewEnable(Enable enable){
		switch (enable){
			case TEXT_VIEW:
				rightTextView.setEnabled(false);
				break;
			case IMAGE_VIEW:
				imageView.setEnabled(false);
				break;
			case ALL:
				rightTextView.setEnabled(false);
				imageView.setEnabled(false);
				break;
			default:
				break;
		}
	}

	public void setViewAble(Enable enable){
		switch (enable){
			case TEXT_VIEW:
				rightTextView.setEnabled(true);
				break;
			case IMAGE_VIEW:
				imageView.setEnabled(true);
				break;
			case ALL:
				rightTextView.setEnabled(true);
				imageView.setEnabled(true);
				break;
			default:
				break;
		}
	}

	enum Enable{
		TEXT_VIEW,
		IMAGE_VIEW,
		ALL
	}
}
