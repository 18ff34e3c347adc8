/*
 * Shows a head image with a small badge image v, both taken from view_head_layout inflated into
 * this layout. The constructor reads the badge flag and a resource id from the HeadView styleable
 * and finds both ImageViews. The flag is applied once XML inflation finishes, and setShowV can
 * change it later. Image loading goes through QAQGlide.
 */
package com.ralrora.cospa.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralrora.cospa.R;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.utils.ViewUtils;

public class HeadView extends RelativeLayout {
    private boolean isShowV;
    private int src;
    ImageView head;
    ImageView v;

    private Context context;

    public HeadView(Context context) {
        this(context,null);
    }

    public HeadView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.view_head_layout,this,true);

        // Attributes are read by styleable position: 0 is the badge flag (default false) and 1 is
        // a drawable id (default the launcher icon).
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeadView);
        isShowV = typedArray.getBoolean(0, false);
        src = typedArray.getResourceId(1, R.mipmap.ic_launcher);
        typedArray.recycle();
        head = findViewById(R.id.head);
        v = findViewById(R.id.v);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs only after the view is inflated from XML, so a HeadView built in code keeps v as
        // the layout set it until setShowV is called.
        if (v!=null){
            if (isShowV){
                v.setVisibility(VISIBLE);
            }else {
                v.setVisibility(GONE);
            }
        }
    }


    public void loadHead(String src) {
        QAQGlide.loadCircular(context,head,src);
    }

    public void loadHead(String url,int color){
        QAQGlide.loadRoundedImage(context,head,color,url);
    }

    public void loadHead(int src){
        QAQGlide.load(context,head,src);
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden badge takes no room; the stored flag is kept in
     * step with what is shown.
     */
    public void setShowV(boolean isShowV) {
        if (isShowV){
            v.setVisibility(VISIBLE);
        }else {
            v.setVisibility(GONE);
        }
        this.isShowV = isShowV;
    }

    public void loadV(String src){
        QAQGlide.load(context,v,src);
    }

    public void loadSex(int sex){
        ViewUtils.setSex(sex,v);
    }

    public void loadV(int src){
        QAQGlide.load(context,v,src);
    }

    public void setHeadOnClickListener(OnClickListener onClickListener){
        head.setOnClickListener(onClickListener);
    }

    public void setVOnClickListener(OnClickListener onClickListener){
        v.setOnClickListener(onClickListener);
    }
}
