/*
 * Feeds the home list. Each BaseMainEntity reports an item type from 1 to 7, getItemViewType
 * passes that code through, and onCreateViewHolder inflates the matching layout and holder.
 * onBindViewHolder then casts the same entity to its concrete bean (banner list, recommend photos,
 * left or right goods panel, dream progress) and fills that holder's views. A tap either opens a
 * detail screen directly, through the banner listener or OnMainItemImageOnClickListener, or is
 * forwarded with its bean to the OnViewClickListener. That listener is read at click time, so it
 * may be set after binding. The photo carousel's subscription is kept in the public observable
 * field.
 */
package com.ralrora.cospa.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.demand.MascotDetailsActivity;
import com.ralrora.cospa.activity.demand.SkillDetailsActivity;
import com.ralrora.cospa.activity.dynamic.DreamDetailsActivity;
import com.ralrora.cospa.activity.dynamic.DynamicDetailsActivity;
import com.ralrora.cospa.activity.home.BibleActivity;
import com.ralrora.cospa.activity.home.ShoppingActivity;
import com.ralrora.cospa.activity.home.WebViewActivity;
import com.ralrora.cospa.activity.user.OtherUserCenterActivity;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.base.BaseRecyclerAdapter;
import com.ralrora.cospa.base.BaseViewHolder;
import com.ralrora.cospa.bean.BannerBean;
import com.ralrora.cospa.bean.BannerListBean;
import com.ralrora.cospa.bean.DreamBean;
import com.ralrora.cospa.bean.MainDreamBean;
import com.ralrora.cospa.bean.MainRecommendBean;
import com.ralrora.cospa.bean.MainRecommendItemBean;
import com.ralrora.cospa.bean.MainTanBean;
import com.ralrora.cospa.bean.MainTanItemBean;
import com.ralrora.cospa.entity.BaseMainEntity;
import com.ralrora.cospa.listener.OnViewClickListener;
import com.ralrora.cospa.rxbus.RxBus;
import com.ralrora.cospa.view.ProgressBar;
import com.ralrora.cospa.view.TextImageView;
import com.ralrora.cospa.view.Toast;
import com.ralrora.cospa.view.banner.Banner;
import com.ralrora.cospa.view.banner.loader.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainAdapter extends BaseRecyclerAdapter<BaseMainEntity> {
    /**
     * Receives the look-more taps of the type 5 and type 6 panels; while it is null those taps do
     * nothing.
     */
    private OnViewClickListener<MainTanItemBean> onViewClickListener;
    /**
     * Holds the disposable of the most recently started photo carousel. Each PhotoViewHolder's
     * first stateCycle call overwrites it, so it refers to one subscription at a time.
     */
    public Disposable observable;

    public MainAdapter(Context context, ArrayList<BaseMainEntity> data) {
        super(context, data);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is read from the entity itself, and onBindViewHolder calls this again, so
        // binding switches on the same code that chose the holder.
        return data.get(position).getItemType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        BaseViewHolder baseViewHolder = null;
        // Each code picks one layout and one holder class, and the casts in onBindViewHolder rely
        // on this pairing; for example, a type 5 entity must be bound to a LeftViewHolder.
        switch (viewType) {
            case 1:
                view = mLayoutInflater.inflate(R.layout.view_main_item_banner_layout, parent, false);
                baseViewHolder = new BannerViewHolder(view);
                break;
            case 2:
                view = mLayoutInflater.inflate(R.layout.view_main_itme_function_layout, parent, false);
                baseViewHolder = new FunctionViewHolder(view);
                break;
            case 3:
                view = mLayoutInflater.inflate(R.layout.view_main_itme_photo_layout, parent, false);
                baseViewHolder = new PhotoViewHolder(view);
                break;
            case 4:
                view = mLayoutInflater.inflate(R.layout.view_main_itme_title_image_layout, parent, false);
                baseViewHolder = new ImageTitleViewHolder(view);
                break;
            case 5:
                view = mLayoutInflater.inflate(R.layout.view_main_itme_left_layout, parent, false);
                baseViewHolder = new LeftViewHolder(view);
                break;
            case 6:
                view = mLayoutInflater.inflate(R.layout.view_main_itme_right_layout, parent, false);
                baseViewHolder = new RightViewHolder(view);
                break;
            case 7:
                view = mLayoutInflater.inflate(R.layout.view_main_itme_dream_layout, parent, false);
                baseViewHolder = new MainDreamViewHolder(view);
                break;
            default:
                break;
        }
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case 1:
                BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
                // The entity of a type 1 row must be a BannerListBean. The listener below keeps
                // this reference and looks the bean up in its list again on each tap.
                final BannerListBean bannerListBean = (BannerListBean) data.get(position);
                bannerViewHolder.setData(bannerListBean.getBeanList());
                // position1 is the index of the tapped banner page within getBeanList(), so page 2
                // opens the third bean's target. The listener is set anew on every bind.
                bannerViewHolder.banner.setOnBannerListener(position1 -> {
                    BannerBean bannerBean = bannerListBean.getBeanList().get(position1);
                    // The banner type chooses the destination: 2 opens a web page with the bean's
                    // URL, 3 to 6 open a detail or user screen for getCategoryId(), 7 and 8 open
                    // screens without arguments, and 9 posts an RxBus event. Any other type
                    // ignores the tap.
                    switch (bannerBean.getType()) {
                        case 2:
                            WebViewActivity.startThis(context, "QAQ热点", bannerBean.getUrl());
                            break;
                        case 3:
                            DynamicDetailsActivity.startThis(context, bannerBean.getCategoryId());
                            break;
                        case 4:
                            DreamDetailsActivity.startThis(context, bannerBean.getCategoryId());
                            break;
                        case 5:
                            // goods types up to 3 are mascots, the rest are skills
                            if (bannerBean.getGoodsType() <= 3) {
                                MascotDetailsActivity.startThis(context, bannerBean.getCategoryId(), bannerBean.getGoodsType());
                            } else {
                                SkillDetailsActivity.startThis(context, bannerBean.getCategoryId(), bannerBean.getGoodsType());
                            }
                            break;
                        case 6:
                            OtherUserCenterActivity.startThis(context, bannerBean.getCategoryId());
                            break;
                        case 7:
                            ShoppingActivity.startThis(context);
                            break;
                        case 8:
                            BibleActivity.startThis(context);
                            break;
                        case 9:
                            // No screen is started here; what happens next is left to whatever
                            // subscribes to this tag on RxBus.
                            RxBus.get().post("to_dream_list_event", new Object());
                            break;
                        default:
                            break;
                    }
                });
                break;
            case 2:
                FunctionViewHolder functionViewHolder = (FunctionViewHolder) holder;
                break;
            case 3:
                final PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
                final MainRecommendItemBean bean = (MainRecommendItemBean) data.get(position);
                // Each recommend bean carries its own 1-based slot number, so beans may arrive in
                // any order; a bean with index 3 fills views.get(2).
                for (MainRecommendBean recommendBean : bean.getData()) {
                    int index = recommendBean.getIndex() - 1;
                    TextImageView textImageView = photoViewHolder.views.get(index);
                    // An empty or null name is replaced on the bean itself, so later binds of the
                    // same entity already see "QAQ".
                    if (TextUtils.isEmpty(recommendBean.getName())) {
                        recommendBean.setName("QAQ");
                    }
                    textImageView.setData(
                            recommendBean.getImage(),
                            recommendBean.getName(),
                            index);
                    // Type code 1 makes the tap open DynamicDetailsActivity with this bean's id.
                    // The two zero arguments are only read for codes 3 and 4.
                    textImageView.setOnClickListener(new OnMainItemImageOnClickListener(recommendBean.getId(), 1, 0, 0));
                }
                // Called on every bind, but it returns at once after the first call for this
                // holder, so rebinding does not stack timers.
                photoViewHolder.stateCycle();
                break;
            case 4:
                ImageTitleViewHolder imageTitleViewHolder = (ImageTitleViewHolder) holder;
                // Type 4 rows carry a resource id from getMipmapUrl() rather than a URL, so the
                // image is set directly without Glide.
                imageTitleViewHolder.image.setImageResource(data.get(position).getMipmapUrl());
                break;
            case 5:
                final LeftViewHolder leftViewHolder = (LeftViewHolder) holder;
                final MainTanItemBean mainTanItemBean1 = (MainTanItemBean) data.get(position);
                leftViewHolder.leftTitleName.setText(mainTanItemBean1.getName());
                ArrayList<MainTanBean> dataBeanList1 = mainTanItemBean1.getData();
                // Iterates over all five slots, not over the data, so slots beyond the list are
                // hidden instead of keeping the content of a recycled holder.
                int size1 = leftViewHolder.leftLayouts.size();
                for (int k = 0; k < size1; k++) {
                    if (dataBeanList1.size() > k) {
                        leftViewHolder.leftLayouts.get(k).setVisibility(View.VISIBLE);
                        MainTanBean mainTanBean = dataBeanList1.get(k);
                        // Slot 1 is the small card, whose title is not written; every other filled
                        // slot gets the bean's title.
                        if (k != 1) {
                            leftViewHolder.leftTitle.get(k).setText(mainTanBean.getTitle());
                        }
                        // Prices are shown with the suffix 元, so a price of 25 becomes "25元".
                        leftViewHolder.leftPrice.get(k).setText(mainTanBean.getPrice() + "元");
                        // Slots 0 and 1 (big and small) get rounded corners of radius 17, and
                        // slots 2 to 4 get a circular crop.
                        if (k > 1) {
                            //设置头像
                            QAQGlide.loadCircular(context, leftViewHolder.leftImages.get(k), mainTanBean.getImage());
                        } else {
                            //设置大图
                            QAQGlide.loadRoundedImage(context, leftViewHolder.leftImages.get(k), 17, mainTanBean.getImage());
                        }
                        // Code 4 routes the tap to the mascot screen. It passes the bean's type
                        // and status, so an item whose status is not 1 shows a toast instead.
                        leftViewHolder.leftImages.get(k).setOnClickListener(new OnMainItemImageOnClickListener(mainTanBean.getId(), 4, mainTanBean.getType(), mainTanBean.getStatus()));
                    } else {
                        // Empty top cards stay INVISIBLE to keep their space. The bottom row of
                        // three collapses to GONE when at most two beans exist and otherwise stays
                        // INVISIBLE. With 0 or 1 beans, slots 2 to 4 are GONE; with 3 beans, slots
                        // 3 and 4 are INVISIBLE, so the filled slot 2 keeps its place in the row.
                        if (k < 2) {
                            leftViewHolder.leftLayouts.get(k).setVisibility(View.INVISIBLE);
                        } else if (dataBeanList1.size() <= 2) {
                            leftViewHolder.leftLayouts.get(k).setVisibility(View.GONE);
                        } else {
                            leftViewHolder.leftLayouts.get(k).setVisibility(View.INVISIBLE);
                        }
                    }
                }

                // The lambda captures the position and bean of this bind. A new listener is set on
                // each bind, so the callback receives the current values.
                leftViewHolder.mascotLookMore.setOnClickListener(v -> {
                    if (onViewClickListener != null) {
                        onViewClickListener.onViewClick(leftViewHolder.mascotLookMore, position, mainTanItemBean1);
                    }
                });
                break;
            case 6:
                final RightViewHolder rightViewHolder = (RightViewHolder) holder;
                final MainTanItemBean mainTanItemBean2 = (MainTanItemBean) data.get(position);
                rightViewHolder.rightTitleName.setText(mainTanItemBean2.getName());
                ArrayList<MainTanBean> dataBeanList2 = mainTanItemBean2.getData();
                int size2 = rightViewHolder.rightLayouts.size();
                for (int k = 0; k < size2; k++) {
                    // Filled slots are set VISIBLE here, so a recycled holder whose slot was
                    // hidden by a shorter list shows it again after rebinding with a longer one.
                    if (dataBeanList2.size() > k) {
                        rightViewHolder.rightLayouts.get(k).setVisibility(View.VISIBLE);
                        MainTanBean mainTanBean = dataBeanList2.get(k);
                        // Here slot 0 is the small card, because the right list starts with small,
                        // so it is the slot left without a title.
                        if (k != 0) {
                            rightViewHolder.rightTitle.get(k).setText(mainTanBean.getTitle());
                        }
                        rightViewHolder.rightPrice.get(k).setText(mainTanBean.getPrice() + "元");
                        // An empty or null unit hides the unit view with GONE. A non-empty unit
                        // shows the view and sets its text, which also undoes a GONE from an
                        // earlier bind.
                        if (TextUtils.isEmpty(mainTanBean.getUnit())) {
                            rightViewHolder.rightUnit.get(k).setVisibility(View.GONE);
                        } else {
                            rightViewHolder.rightUnit.get(k).setVisibility(View.VISIBLE);
                            rightViewHolder.rightUnit.get(k).setText(mainTanBean.getUnit());
                        }
                        // By slot index, slots 0 and 1 (small and big here) are rounded with
                        // radius 17 and slots 2 to 4 are circular, the same split as the left
                        // panel.
                        if (k > 1) {
                            //设置头像
                            QAQGlide.loadCircular(context, rightViewHolder.rightImages.get(k), mainTanBean.getImage());
                        } else {
                            //设置大图
                            QAQGlide.loadRoundedImage(context, rightViewHolder.rightImages.get(k), 17, mainTanBean.getImage());
                        }

                        // Code 3 routes the tap to the skill screen, or to a toast when the status
                        // is not 1.
                        rightViewHolder.rightImages.get(k).setOnClickListener(new OnMainItemImageOnClickListener(mainTanBean.getId(), 3, mainTanBean.getType(), mainTanBean.getStatus()));
                    } else {
                        // Same hiding rule as the left panel: empty top cards are INVISIBLE, and
                        // the bottom row is GONE only when two or fewer beans exist.
                        if (k < 2) {
                            rightViewHolder.rightLayouts.get(k).setVisibility(View.INVISIBLE);
                        } else if (dataBeanList2.size() <= 2) {
                            rightViewHolder.rightLayouts.get(k).setVisibility(View.GONE);
                        } else {
                            rightViewHolder.rightLayouts.get(k).setVisibility(View.INVISIBLE);
                        }
                    }
                }

                rightViewHolder.skillLookMore.setOnClickListener(v -> {
                    if (onViewClickListener != null) {
                        onViewClickListener.onViewClick(rightViewHolder.skillLookMore, position, mainTanItemBean2);
                    }
                });
                break;
            case 7:
                MainDreamViewHolder mainDreamViewHolder = (MainDreamViewHolder) holder;
                MainDreamBean mainDreamBean = (MainDreamBean) data.get(position);
                // The loop is driven by the bean count, and each index k addresses the k-th bar,
                // image, text and cover of the four-slot holder.
                int size = mainDreamBean.getData().size();
                for (int k = 0; k < size; k++) {
                    DreamBean dreamBean = mainDreamBean.getData().get(k);
                    ImageView imageView = mainDreamViewHolder.imageViews.get(k);
                    // Uses the dream's first picture when it has one and the avatar otherwise,
                    // both with corner radius 40.
                    if (dreamBean.getImage() != null && dreamBean.getImage().size() > 0) {
                        QAQGlide.loadRoundedImage(context, imageView, 40, dreamBean.getImage().get(0));
                    } else {
                        QAQGlide.loadRoundedImage(context, imageView, 40, dreamBean.getAvatar());
                    }
                    mainDreamViewHolder.textViews.get(k).setText(dreamBean.getContent());
                    ProgressBar progressBar = mainDreamViewHolder.progressBars.get(k);
                    progressBar.setVisibility(View.VISIBLE);
                    // Both amounts arrive as strings, and Double.parseDouble throws
                    // NumberFormatException on text that is not a number.
                    double targetPrice = Double.parseDouble(dreamBean.getTargetPrice());
                    double hadPrice = Double.parseDouble(dreamBean.getHadPrice());
                    // The bar works in whole units because the casts truncate: a target of "99.9"
                    // gives a maximum of 99, and a raised "50.7" gives a progress of 50.
                    progressBar.setMax((int) targetPrice);
                    // A fully funded dream is capped at the target, which keeps the bar within its
                    // maximum, and its cover view is shown. For example, 120 raised of a target of
                    // 100 shows progress 100 with the cover.
                    if (hadPrice >= targetPrice) {
                        progressBar.setAliveProgress((int) targetPrice);
                        mainDreamViewHolder.coverViews.get(k).setVisibility(View.VISIBLE);
                    } else {
                        progressBar.setAliveProgress((int) hadPrice);
                    }
                    // Code 2 opens DreamDetailsActivity for this dream's id.
                    mainDreamViewHolder.imageViews.get(k).setOnClickListener(new OnMainItemImageOnClickListener(dreamBean.getId(), 2, 0, 0));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Can be called before or after binding, since the look-more lambdas read the field only when
     * tapped.
     */
    public void setOnViewClickListener(OnViewClickListener<MainTanItemBean> onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * Carries everything a tap needs, captured at bind time. type selects the screen (1 dynamic, 2
     * dream, 3 skill, 4 mascot), and tanType and tanStatus are used only by codes 3 and 4.
     */
    private class OnMainItemImageOnClickListener implements View.OnClickListener {
        private String id;
        private int type;
        private int tanType;
        private int tanStatus;

        public OnMainItemImageOnClickListener(String id, int type, int tanType, int tanStatus) {
            this.id = id;
            this.type = type;
            this.tanType = tanType;
            this.tanStatus = tanStatus;
        }

        @Override
        public void onClick(View v) {
            switch (type) {
                case 1:
                    DynamicDetailsActivity.startThis(context, id);
                    break;
                case 2:
                    DreamDetailsActivity.startThis(context, id);
                    break;
                case 3:
                    // Any status other than 1 keeps the user on the list and shows a toast through
                    // the application instance.
                    if (tanStatus == 1) {
                        //状态 1 为有效
                        SkillDetailsActivity.startThis(context, id, tanType);
                    } else {
                        //技能已下架
                        Toast.showToast(QaqApplication.getInstance(), "技能已下架");
                    }
                    break;
                case 4:
                    // The same status check applies to mascots, with the goods toast text.
                    if (tanStatus == 1) {
                        //状态 1 为有效
                        MascotDetailsActivity.startThis(context, id, tanType);
                    } else {
                        //好物已下架
                        Toast.showToast(QaqApplication.getInstance(), "好物已下架");
                    }

                    break;
                default:
                    break;
            }
        }
    }

    public class BannerViewHolder extends BaseViewHolder {
        @BindView(R.id.main_banner)
        Banner banner;

        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Passes BannerBean objects as the banner's images. The loader casts each path back to
         * BannerBean and loads its getImage() URL, so the list must hold only BannerBeans. The
         * chain runs start() again on every bind.
         */
        public void setData(List<BannerBean> data) {
            banner.setImages(data)
                    .setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            BannerBean bannerBean = (BannerBean) path;
                            QAQGlide.load(context, imageView, bannerBean.getImage());
                        }
                    })
                    .setIndicatorGravity(9)
                    .start();
        }
    }

    public class FunctionViewHolder extends BaseViewHolder {
        public FunctionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ImageTitleViewHolder extends BaseViewHolder {

        @BindView(R.id.main_image)
        ImageView image;

        public ImageTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Its five lists share one slot order: big, small, left, center, right. Index k in one list
     * belongs to the same card in the others, which the bind loop relies on.
     */
    public class LeftViewHolder extends BaseViewHolder {
        @BindView(R.id.left_title_name)
        TextView leftTitleName;
        @BindView(R.id.mascot_look_more)
        AppCompatTextView mascotLookMore;
        @BindViews({R.id.left_big_layout, R.id.left_small_layout, R.id.left_left_layout, R.id.left_center_layout, R.id.left_right_layout})
        List<View> leftLayouts;
        @BindViews({R.id.left_big_image, R.id.left_small_image, R.id.left_left_image, R.id.left_center_image, R.id.left_right_image})
        List<ImageView> leftImages;
        @BindViews({R.id.left_big_title, R.id.left_small_title, R.id.left_left_title, R.id.left_center_title, R.id.left_right_title})
        List<TextView> leftTitle;
        @BindViews({R.id.left_big_price, R.id.left_small_price, R.id.left_left_price, R.id.left_center_price, R.id.left_right_price})
        List<TextView> leftPrice;

        public LeftViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Same five-list layout as LeftViewHolder but in the order small, big, left, center, right,
     * plus a unit text for each slot.
     */
    public class RightViewHolder extends BaseViewHolder {
        @BindView(R.id.right_title_image)
        TextView rightTitleName;
        @BindView(R.id.skill_look_more)
        AppCompatTextView skillLookMore;
        @BindViews({R.id.right_small_layout, R.id.right_big_layout, R.id.right_left_layout, R.id.right_center_layout, R.id.right_right_layout})
        List<View> rightLayouts;
        @BindViews({R.id.right_small_image, R.id.right_big_image, R.id.right_left_image, R.id.right_center_image, R.id.right_right_image})
        List<ImageView> rightImages;
        @BindViews({R.id.right_small_title, R.id.right_big_title, R.id.right_left_title, R.id.right_center_title, R.id.right_right_title})
        List<TextView> rightTitle;
        @BindViews({R.id.right_small_price, R.id.right_big_price, R.id.right_left_price, R.id.right_center_price, R.id.right_right_price})
        List<TextView> rightPrice;
        @BindViews({R.id.right_small_unit, R.id.right_big_unit, R.id.right_left_unit, R.id.right_center_unit, R.id.right_right_unit})
        List<TextView> rightUnit;

        public RightViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds four dream slots; the bar, image, text and cover lists are parallel by index.
     */
    public class MainDreamViewHolder extends BaseViewHolder {
        @BindViews({R.id.main_item_bar1, R.id.main_item_bar2, R.id.main_item_bar3, R.id.main_item_bar4})
        List<ProgressBar> progressBars;
        @BindViews({R.id.main_item_image1, R.id.main_item_image2, R.id.main_item_image3, R.id.main_item_image4})
        List<ImageView> imageViews;
        @BindViews({R.id.main_item_text1, R.id.main_item_text2, R.id.main_item_text3, R.id.main_item_text4})
        List<TextView> textViews;
        @BindViews({R.id.progress_red_cover1, R.id.progress_red_cover2, R.id.progress_red_cover3, R.id.progress_red_cover4})
        List<View> coverViews;

        public MainDreamViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class PhotoViewHolder extends BaseViewHolder {
        @BindViews({R.id.first, R.id.second, R.id.third, R.id.fourth, R.id.fifth})
        List<TextImageView> views;
        /**
         * Per-holder flag, set by stateCycle, so the carousel starts once for the holder's
         * lifetime.
         */
        private boolean isStart;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        // highlights one view after another every 3 seconds; started only once per holder
        private void stateCycle() {
            if (isStart) {
                return;
            }
            // Highlights the first view straight away. The interval's first tick at delay 0 then
            // clears all views and highlights view 0 again.
            views.get(0).setTextState(true);
            // Ticks are emitted on the Android main thread, so the view updates below run on the
            // UI thread. The returned Disposable is stored in the adapter's observable field.
            observable = Observable.interval(0, 3, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .flatMap(new Function<Long, ObservableSource<TextImageView>>() {
                        @Override
                        public ObservableSource<TextImageView> apply(@NonNull Long aLong) throws Exception {
                            // Ticks cycle through the views by remainder, so with five views tick
                            // 7 highlights views.get(2). All views are cleared first, leaving the
                            // one passed on as the only highlighted view.
                            int index = aLong.intValue() % views.size();
                            for (TextImageView textImageView : views) {
                                textImageView.setTextState(false);
                            }
                            return Observable.just(views.get(index));
                        }
                    })
                    .subscribe(new Consumer<TextImageView>() {
                        @Override
                        public void accept(TextImageView textImageView) throws Exception {
                            textImageView.setTextState(true);
                        }
                    });
            // Set after subscribing, so later calls return early at the top.
            isStart = true;
        }

    }
}
