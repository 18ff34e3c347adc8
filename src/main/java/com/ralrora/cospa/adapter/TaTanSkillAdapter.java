/*
 * Adapter for another user's skills on their profile page, one UserCenterTanBean per row.
 * onCreateViewHolder inflates the row, and TaTanSkillViewHolder binds its views through Butter
 * Knife. onBindViewHolder loads the first image as the cover, sets the title, description and a
 * price built from two parts, and shows as many star views as the bean's star level. Rows have no
 * click handling here.
 */
package com.ralrora.cospa.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrora.cospa.R;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.base.BaseRecyclerAdapter;
import com.ralrora.cospa.base.BaseViewHolder;
import com.ralrora.cospa.bean.UserCenterTanBean;
import com.ralrora.cospa.utils.StringUtil;

import java.util.ArrayList;

/**
 * 个人中心他人技能
 */

public class TaTanSkillAdapter extends BaseRecyclerAdapter<UserCenterTanBean> {
    public TaTanSkillAdapter(Context context, ArrayList<UserCenterTanBean> datas) {
        super(context, datas);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.view_other_skill_item_layout, parent, false);
        return new TaTanSkillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        TaTanSkillViewHolder skillViewHolder = (TaTanSkillViewHolder) holder;
        UserCenterTanBean bean = data.get(position);
        // The image list must not be empty, since index 0 is read directly.
        QAQGlide.loadRoundedImage(context, skillViewHolder.tanItemIvCover, bean.getImage().get(0));
        skillViewHolder.tanItemTvTitle.setText(bean.getTitle());
        skillViewHolder.tanItemTvDec.setText(bean.getContent());
        // StringUtil.split must return at least two elements, as both split[0] and split[1] fill
        // the big_small string resource before the HTML parse.
        String[] split = StringUtil.split(bean.getPrice());
        skillViewHolder.tanItemTvPrice.setText(Html.fromHtml(context.getString(R.string.big_small,split[0],split[1])));
        // 按星级显示前几个星标
        for (int i = 0; i < 5; ++i) {
            // The loop reads children 0 to 4, so the star container must hold at least five
            // children, or getChildAt returns null and the call below fails.
            View child = skillViewHolder.tanItemRankLayout.getChildAt(i);
            // With star level 3, children 0 to 2 are shown and 3 and 4 hidden; a level of 0 or
            // below hides all five, and 5 or more shows all.
            if (i < bean.getStartLevel()) {
                child.setVisibility(View.VISIBLE);
            } else {
                child.setVisibility(View.GONE);
            }
        }
    }

    public class TaTanSkillViewHolder extends BaseViewHolder {
        @BindView(R.id.tan_item_iv_cover)
        ImageView tanItemIvCover;
        @BindView(R.id.tan_item_rankLayout)
        LinearLayout tanItemRankLayout;
        @BindView(R.id.tan_item_tv_title)
        TextView tanItemTvTitle;
        @BindView(R.id.tan_item_tv_unit)
        TextView tanItemTvUnit;
        @BindView(R.id.tan_item_tv_price)
        TextView tanItemTvPrice;
        @BindView(R.id.tan_item_tv_dec)
        TextView tanItemTvDec;

        public TaTanSkillViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
