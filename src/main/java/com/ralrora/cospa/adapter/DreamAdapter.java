/*
 * Feeds a RecyclerView of DreamBean items that has two row kinds, chosen by each bean's type. A
 * header row shows fixed quota text and links to a rules page. A normal row shows the poster, up
 * to three labels, a funding progress bar and a collect toggle. getItemViewType passes HEAD and
 * NORMAL through, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it.
 * Tapping collect first checks for a logged-in user. requestCollection then sends the toggle and
 * writes the server's reply into both the bean and the icon.
 */
package com.ralrora.cospa.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.home.WebViewActivity;
import com.ralrora.cospa.activity.login.LoginActivity;
import com.ralrora.cospa.api.ApiService;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.base.BaseRecyclerAdapter;
import com.ralrora.cospa.base.BaseViewHolder;
import com.ralrora.cospa.bean.DreamBean;
import com.ralrora.cospa.bean.ZanBean;
import com.ralrora.cospa.network.GetResponseListener;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RetrofitUtil;
import com.ralrora.cospa.view.ProgressBar;
import com.ralrora.cospa.view.Toast;
import com.ralrora.cospa.view.TypeTextView;

import java.util.ArrayList;
import java.util.List;

public class DreamAdapter extends BaseRecyclerAdapter<DreamBean>{

    /**
     * These values serve both as bean type codes and as RecyclerView view types, so
     * getItemViewType can return them unchanged.
     */
    public static final int  HEAD =10001;
    public static final int NORMAL =10002;

    public DreamAdapter(Context context, ArrayList<DreamBean> data) {
        super(context, data);
    }
    @Override
    public int getItemViewType(int position) {
        // Any other bean type becomes 0, and onCreateViewHolder gives that type the normal layout.
        switch (data.get(position).getType()) {
            case HEAD:return HEAD;
            case NORMAL:return NORMAL;
            default:return 0;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        View view;
        if (viewType == HEAD) {
            view = mLayoutInflater.inflate(R.layout.view_dream_item_head_layout, parent, false);
            holder = new HeadViewHolder(view);
        }else{
            view = mLayoutInflater.inflate(R.layout.view_dream_item_normal_layout, parent, false);
            holder = new ViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        final DreamBean bean = data.get(position);
        switch (data.get(position).getType()) {
            case HEAD:
                final HeadViewHolder headViewHolder = (HeadViewHolder) holder;
                // The header's place counts are fixed strings here; nothing is read from the bean.
                headViewHolder.textPlaces.setText("申请征集    8");
                headViewHolder.textTotalPlaces.setText("8");
                // The text image and the rule image open the same rules page. A tap does nothing
                // while the app bean or its dream URL is null.
                headViewHolder.imageText.setOnClickListener(v -> {
                    if (QaqApplication.getAppBean() != null && QaqApplication.getAppBean().getH5DreamUrl() != null) {
                        WebViewActivity.startThis(headViewHolder.itemView.getContext(), "圆梦规则", QaqApplication.getAppBean().getH5DreamUrl());
                    }
                });
                headViewHolder.dreamRuleImg.setOnClickListener(v -> {
                    if (QaqApplication.getAppBean() != null && QaqApplication.getAppBean().getH5DreamUrl() != null) {
                        WebViewActivity.startThis(headViewHolder.itemView.getContext(), "圆梦规则", QaqApplication.getAppBean().getH5DreamUrl());
                    }
                });
                // This tap only shows a toast; it starts no request or screen.
                headViewHolder.contentLayout.setOnClickListener(v -> Toast.showToast(QaqApplication.getInstance(),"申请名额已满"));
                break;
            case NORMAL:
                final ViewHolder viewHolder = (ViewHolder) holder;
                // The cover image is only loaded when the list is non-empty; otherwise the
                // recycled view's image is cleared.
                if (bean.getImage() != null && bean.getImage().size() > 0) {
                    QAQGlide.loadRoundedImage(context, viewHolder.dreamItemImageCover, bean.getImage().get(0));
                } else {
                    viewHolder.dreamItemImageCover.setImageDrawable(null);
                }
                // A sex value of 1 picks the woman icon; every other value picks the man icon.
                viewHolder.dreamItemImageSex.setImageResource(bean.getSex() == 1 ?
                         R.mipmap.ic_sex_woman : R.mipmap.ic_sex_man);
                QAQGlide.loadRoundedImage(context, viewHolder.dreamItemImageHead,
                        60, bean.getAvatar());
                viewHolder.dreamItemTextName.setText(bean.getName());

                // sAuth must not be null. Only the three label views are bound, and labels past
                // sAuth.size() are hidden.
                List<String> sAuth = bean.getSAuth();
                TextView textView;
                for (int i = 0; i < viewHolder.textViews.size(); i++) {
                    textView = viewHolder.textViews.get(i);
                    if (i >= sAuth.size()) {
                        textView.setVisibility(View.GONE);
                        continue;
                    }
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(sAuth.get(i));
                }

                // parseDouble throws on a null or non-numeric string, so both price fields must
                // hold plain numbers.
                final double target = Double.parseDouble(bean.getTargetPrice());
                double had = Double.parseDouble(bean.getHadPrice());
                // the progress bar is drawn on every bind, since the view may be recycled
                // The bar works in whole units, so prices are truncated: a target of 99.9
                // gives a max of 99.
                viewHolder.dreamItemProgressBar.setMax((int) target);
                // With a target of 100, had = 150 caps progress at 100 and shows the red cover.
                // had = 40 sets progress to 40 and hides the cover.
                if (had >= target) {
                    viewHolder.dreamItemProgressBar.setProgress((int) target);
                    viewHolder.progressRedCover.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.dreamItemProgressBar.setProgress((int) had);
                    viewHolder.progressRedCover.setVisibility(View.GONE);
                }
                viewHolder.dreamItemImageCollect.setImageResource(bean.getIsCollection() == 1 ?
                         R.mipmap.ic_collect_pre : R.mipmap.ic_collect_nor);
                // The percentage is not capped the way the bar is: had 150 of target 100 gives
                // 150.
                viewHolder.dreamItemTextProgress.setText(Html.fromHtml(context.getString(R.string.dream_progress, (had / target) * 100)));
                viewHolder.dreamItemTextTarget.setText(Html.fromHtml(context.getString(R.string.dream_target, bean.getTargetPrice())));
                viewHolder.dreamItemSupport.setText(Html.fromHtml(context.getString(R.string.dream_support, bean.getHadPrice())));
                viewHolder.dreamItemTextContent.setText(bean.getContent());
                // The lambda reports the position captured at this bind. The listener is replaced
                // each time the row is bound.
                viewHolder.itemView.setOnClickListener(v -> {
                    if (onItemClickListener != null) onItemClickListener.itemClick(position);
                });
                break;
        }
    }

    /**
     * Normal-row holder whose fields are filled by DreamAdapter$ViewHolder_ViewBinding when
     * ButterKnife.bind runs in the constructor.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.dream_item_imageCover)
        ImageView dreamItemImageCover;
        @BindView(R.id.dream_item_imageHead)
        ImageView dreamItemImageHead;
        @BindView(R.id.dream_item_imageSex)
        ImageView dreamItemImageSex;
        @BindView(R.id.dream_item_textName)
        TextView dreamItemTextName;
        @BindViews({R.id.dream_item_text1, R.id.dream_item_text2, R.id.dream_item_text3})
        List<TextView> textViews;
        @BindView(R.id.dream_item_imageCollect)
        ImageView dreamItemImageCollect;
        @BindView(R.id.dream_item_progressBar)
        ProgressBar dreamItemProgressBar;
        @BindView(R.id.dream_item_textProgress)
        TextView dreamItemTextProgress;
        @BindView(R.id.dream_item_textTarget)
        TextView dreamItemTextTarget;
        @BindView(R.id.dream_item_textSupport)
        TextView dreamItemSupport;
        @BindView(R.id.dream_item_textContent)
        TypeTextView dreamItemTextContent;
        @BindView(R.id.progress_red_cover)
        View progressRedCover;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public View getItemView() {
            return itemView;
        }

        /**
         * Reached via the binding's debounced listener on the collect icon. A user who is missing
         * or has an empty token is sent to login, and no request is made.
         */
        @OnClick({R.id.dream_item_imageCollect})
        public void onClick(View view) {
            if (QaqApplication.currentUser() != null &&
                    !TextUtils.isEmpty(QaqApplication.currentUser().getToken())) {
                if (view.getId() == R.id.dream_item_imageCollect) { //收藏
                    requestCollection(this);
                }
            } else {
                LoginActivity.startThis(context, true);
            }
        }
    }

    private void requestCollection(final ViewHolder viewHolder) {
        // The holder's current adapter position is read at tap time, so the bean is the one shown
        // now rather than the one at bind time.
        int position = viewHolder.getAdapterPosition();
        final DreamBean bean = data.get(position);
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        params.put("id", bean.getId());
        params.put("type", "3");

        addDisposable(HttpUtils.getRequest(RetrofitUtil.getInstance(ApiService.class)
                .collectionOperate(params), new GetResponseListener<ZanBean>() {
            @Override
            public void getDataSuccess(ZanBean body) {
                // The icon follows the server's returned state, and the bean's collection flag is
                // updated so a rebind shows the same state.
                bean.setIsCollection(body.getIsCollection());
                viewHolder.dreamItemImageCollect.setImageResource(body.getIsCollection()
                        == 1 ? R.mipmap.ic_collect_pre : R.mipmap.ic_collect_nor);
            }

            @Override
            public void getDataFail(String msg) {
                // On failure only the message is shown; the bean and the icon keep their previous
                // collection state.
                Toast.showToast(QaqApplication.getInstance(), msg);
            }
        }));
    }

    /**
     * Header-row holder whose six fields are filled by DreamAdapter$HeadViewHolder_ViewBinding
     * during ButterKnife.bind.
     */
    public class HeadViewHolder extends BaseViewHolder {
        @BindView(R.id.dream_item_imageHandler)
        ImageView imageHandler;
        @BindView(R.id.dream_item_textPlaces)
        TextView textPlaces;
        @BindView(R.id.dream_item_textTotalPlaces)
        TextView textTotalPlaces;
        @BindView(R.id.dream_rule_img)
        ImageView dreamRuleImg;
        @BindView(R.id.imageText)
        ImageView imageText;
        @BindView(R.id.contentLayout)
        LinearLayout contentLayout;

        public HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
