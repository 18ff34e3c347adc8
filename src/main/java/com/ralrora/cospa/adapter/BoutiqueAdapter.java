/*
 * Shows a mixed list of TanBean items as two kinds of cards, mascot cards and skill cards, chosen
 * per item from its type. getItemViewType decides the card kind, and onCreateViewHolder inflates
 * the matching layout and holder. onBindViewHolder asks getItemViewType again to learn which
 * holder it was given, then fills it from the bean at that position in the inherited data list.
 * Tapping a card's avatar opens that user's page, and tapping the card opens the detail screen for
 * its kind.
 */
package com.ralrora.cospa.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.demand.MascotDetailsActivity;
import com.ralrora.cospa.activity.demand.SkillDetailsActivity;
import com.ralrora.cospa.activity.user.OtherUserCenterActivity;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.base.BaseRecyclerAdapter;
import com.ralrora.cospa.base.BaseViewHolder;
import com.ralrora.cospa.bean.TanBean;
import com.ralrora.cospa.bean.TanPropertyBean;
import com.ralrora.cospa.view.TypeTextView;

import java.util.ArrayList;

/**
 * @Description: 精品 适配器
 */
public class BoutiqueAdapter extends BaseRecyclerAdapter<TanBean> {

    /**
     * View type codes returned by getItemViewType and compared in onCreateViewHolder; they only
     * need to differ from each other.
     */
    private final int SKILL_TYPE = 1;
    private final int MASCOT_TYPE = 2;

    public BoutiqueAdapter(Context context, ArrayList<TanBean> list) {
        super(context, list);
    }

    @Override
    public int getItemViewType(int position) {
        // Items whose type is 3 or lower get the mascot card and larger types get the skill card;
        // for example, type 3 maps to MASCOT_TYPE (2) and type 4 to SKILL_TYPE (1).
        if(data.get(position).getType()<= 3){
            return MASCOT_TYPE;
        }
        return SKILL_TYPE;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;

        // Any viewType other than SKILL_TYPE falls to the mascot layout, so the two branches cover
        // every value.
        if(viewType == SKILL_TYPE){
            View view = mLayoutInflater.inflate(R.layout.view_tantan_item_list_layout, parent, false);
            holder =new SkillViewHolder(view);
        }else{
            View view = mLayoutInflater.inflate(R.layout.view_mascot_item_list_layout, parent, false);
            holder =new MascotViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Recomputing the type from the same position repeats the choice made when this holder was
        // created, as long as the item there has not changed type. That agreement is what keeps
        // the casts below valid.
        int viewType = getItemViewType(position);
        switch (viewType){
            case SKILL_TYPE:
                SkillViewHolder skillHolder=(SkillViewHolder)holder;
                TanBean listBean = data.get(position);
                // Only the first image is shown; with no images the recycled view's image is
                // cleared.
                if(listBean.getImage()!=null && listBean.getImage().size()>0) {
                    QAQGlide.loadRoundedImage(context, skillHolder.listImage, listBean.getImage().get(0));
                }else{
                    skillHolder.listImage.setImageDrawable(null);
                }
                skillHolder.listTvTitle.setText(listBean.getTitle());
                skillHolder.listTvContent.setText(listBean.getContent());
                QAQGlide.loadRoundedImage(context,skillHolder.listIvHead,40,listBean.getAvatar());
                skillHolder.listTvName.setText(listBean.getName());

                skillHolder.listTvSkill.setText(listBean.getTag());
                // Only the first property entry supplies the price and unit. With no entries both
                // views are hidden, so a recycled row does not keep a previous item's price.
                if(listBean.getProperty()!=null && listBean.getProperty().size()>0){
                    TanPropertyBean priceBean = listBean.getProperty().get(0);
                    skillHolder.listPrice.setVisibility(View.VISIBLE);
                    skillHolder.listPrice.setText(priceBean.getPrice());
                    skillHolder.listUnit.setVisibility(View.VISIBLE);
                    skillHolder.listUnit.setText(priceBean.getUnit());
                }else{
                    skillHolder.listPrice.setVisibility(View.GONE);
                    skillHolder.listUnit.setVisibility(View.GONE);
                }
                // City names are joined with two spaces and no trailing separator, e.g. ["X", "Y"]
                // gives "X  Y". A null or empty list hides the whole location row.
                if(listBean.getCity()!=null && listBean.getCity().size()>0){
                    StringBuilder builder=new StringBuilder();
                    for(int i=0;i<listBean.getCity().size();i++){
                        builder.append(listBean.getCity().get(i));
                        if(i<listBean.getCity().size()-1){
                            builder.append("  ");
                        }
                    }
                    skillHolder.locationLayout.setVisibility(View.VISIBLE);
                    skillHolder.locationText.setText(builder.toString());
                }else{
                    skillHolder.locationLayout.setVisibility(View.GONE);
                }
                // Listeners are set again on every bind, replacing the old ones, so a recycled row
                // always opens the user and details of the bean bound last.
                skillHolder.listIvHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OtherUserCenterActivity.startThis(context,listBean.getUserId());
                    }
                });
                skillHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SkillDetailsActivity.startThis(context,listBean.getId(),listBean.getType());
                    }
                });
                break;
            case MASCOT_TYPE:
                MascotViewHolder mascotHolder = (MascotViewHolder)holder;
                TanBean bean = data.get(position);
                // The first image is loaded together with the bean's face width and height. With
                // no image the cover is cleared, so a recycled card does not show the previous
                // picture.
                if(bean.getImage()!=null && bean.getImage().size()>0){
                    QAQGlide.loadRoundedImageOverride(context, mascotHolder.imageCover, bean.getImage().get(0), bean.getFaceW(),bean.getFaceH());
                }else{
                    mascotHolder.imageCover.setImageDrawable(null);
                }
                QAQGlide.loadCircular(context, mascotHolder.imageHead, bean.getAvatar());
                mascotHolder.textNick.setText(bean.getName());
                mascotHolder.textTitle.setText(bean.getTitle());
                mascotHolder.textContent.setText(bean.getContent());
                mascotHolder.textPrice.setText(bean.getPrice());
                // An isCollection of exactly 1 shows the collected icon; any other value shows the
                // normal one.
                mascotHolder.imageCollect.setImageResource(bean.getIsCollection() == 1 ? R.mipmap.ic_collect_pre : R.mipmap.ic_collect_nor);
                mascotHolder.imageHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OtherUserCenterActivity.startThis(context,bean.getUserId());
                    }
                });
                mascotHolder.itemView.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        // Mascot cards pass the same id and type pair to MascotDetailsActivity
                        // that skill cards pass to their own screen.
                        MascotDetailsActivity.startThis(context,bean.getId(),bean.getType());
                    }
                });
                break;
        }
    }

    /**
     * Holder for mascot cards; ButterKnife.bind in the constructor fills the annotated fields
     * through BoutiqueAdapter$MascotViewHolder_ViewBinding. Binding therefore fails unless every
     * listed id is in the inflated row.
     */
    public class MascotViewHolder extends BaseViewHolder {

        @BindView(R.id.mascot_item_iv_cover)
        ImageView imageCover;
        @BindView(R.id.mascot_item_iv_head)
        ImageView imageHead;
        @BindView(R.id.mascot_item_tv_nick)
        TextView textNick;
        @BindView(R.id.mascot_item_tv_title)
        TextView textTitle;
        @BindView(R.id.mascot_item_tv_content)
        TextView textContent;
        @BindView(R.id.mascot_item_tv_price)
        TypeTextView textPrice;
        @BindView(R.id.mascot_item_iv_collect)
        ImageView imageCollect;
        @BindView(R.id.mascotItemLayout)
        View mascotItemLayout;

        public MascotViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for skill cards, filled the same way through
     * BoutiqueAdapter$SkillViewHolder_ViewBinding from the row inflated from
     * view_tantan_item_list_layout.
     */
    public class SkillViewHolder extends BaseViewHolder {

        @BindView(R.id.list_image)
        ImageView listImage;
        @BindView(R.id.list_tv_title)
        TextView listTvTitle;
        @BindView(R.id.list_tv_content)
        TextView listTvContent;
        @BindView(R.id.list_iv_head)
        ImageView listIvHead;
        @BindView(R.id.list_tv_name)
        TextView listTvName;
        @BindView(R.id.list_iv_skill)
        TextView listTvSkill;
        @BindView(R.id.list_location_layout)
        LinearLayout locationLayout;
        @BindView(R.id.list_tv_location)
        TextView locationText;
        @BindView(R.id.list_tv_price)
        TextView listPrice;
        @BindView(R.id.list_tv_unit)
        TextView listUnit;


        public SkillViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
