/*
 * Builds a five-column image grid on a RecyclerView that holds a cover tile, the picked images and
 * a trailing add tile, and lets images be reordered by dragging. Tapping the add or cover tile
 * requests storage and camera permission and then opens Matisse from the host activity, which must
 * be given through setActivity first. Chosen paths are fed back through addPickerBean,
 * addCoverPicker or setSelectedPickerList, and getPickerList reads them out in grid order. The
 * outer fields currentCount, maxCount, mediaPickerType and isCoverSelected are shared with the
 * inner adapter and view holders, which update them on adds, deletes and tile clicks.
 */
package com.ralrora.cospa.view.photopicker;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrora.cospa.R;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.utils.GifSizeFilter;
import com.ralrora.cospa.view.DisplayUtil;
import com.ralrora.cospa.view.Toast;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * After construction the adapter list is [empty cover, add tile]; images are inserted in front of
 * the last item, which is the add tile until the limit removes it.
 */
public class MediaPicker extends RecyclerView {
    private RxPermissions permissions;

    private PickerAdapter adapter;
    /**
     * Size of the adapter list, cover and add tiles included, copied from pickerList.size() after
     * adds and deletes; startMatisse and checkPickerCount compare it with maxCount.
     */
    private int currentCount;
    /**
     * Set to 9; when images are added one at a time the list is trimmed once its size reaches 10,
     * so the grid ends as the cover plus 8 images with no add tile.
     */
    private int maxCount;
    private int columnCount;
    /**
     * Pixel height given to every tile in onBindViewHolder, computed once in initRecyclerView.
     */
    private int itemSize;

    /**
     * startMatisse throws while this is null, and checkPermission builds RxPermissions from it.
     */
    private Activity mActivity;

    /**
     * 最后一次添加数据的类型
     */
    private int mediaPickerType;

    /**
     * Item kinds, also returned as RecyclerView view types: add tile, picked image, cover tile.
     */
    public static final int MEDIA_ADD = 1;
    public static final int MEDIA_PICTURE = 2;
    public static final int MEDIA_COVER = 3;

    /**
     * Request code handed to Matisse.forResult, so the picked items come back through the
     * activity's result under this code.
     */
    public static final int REQUEST_CODE_CHOOSE = 666;
    /**
     * Set true by addCoverPicker and setSelectedPickerList, and false again when the cover's
     * delete button is pressed.
     */
    private boolean isCoverSelected;

    public MediaPicker(Context context) {
        this(context, null);
    }

    public MediaPicker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain here; super has already applied padding from attrs, so
     * initRecyclerView's width math includes it.
     */
    public MediaPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRecyclerView(context);
    }

    private void initRecyclerView(final Context context) {

        mediaPickerType = MEDIA_ADD;
        maxCount = 9;
        currentCount = 0;
        columnCount = 5;
        // Screen width minus horizontal padding and the 1dp gaps between columns, split over the
        // columns; e.g. width 1080, no padding and dip2px giving 3 yields (1080 - 3*4) / 5 = 213
        // after integer division.
        itemSize = ((DisplayUtil.getScreenWidth(getContext())-getPaddingLeft()-getPaddingRight()) - DisplayUtil.dip2px(context,1f)*(columnCount-1))/ columnCount;

        setLayoutManager(new GridLayoutManager(context,columnCount));
        // Gives every tile a 1dp margin on all four sides.
        addItemDecoration(new MarginDecoration(context, DisplayUtil.dip2px(context,1f)));
        adapter = new PickerAdapter();
        setAdapter(adapter);

        //拖动排序
        new ItemTouchHelper(new ItemTouchHelper.Callback() {
            // Drag is allowed in all four directions and swipe flags are 0, so onSwiped is never
            // invoked.
            @Override
            public int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder) {
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                        ItemTouchHelper.START | ItemTouchHelper.END,0);
            }

            // Moves one image per drag step by editing the adapter's live list and notifying the
            // move.
            @Override
            public boolean onMove(RecyclerView recyclerView, ViewHolder fromViewHolder,
                                  ViewHolder toViewHolder) {
                int fromPosition = fromViewHolder.getAdapterPosition();//得到拖动ViewHolder的position
                // Only image tiles reorder: dragging the cover or add tile, or hovering over one,
                // returns true without changing the list.
                if (adapter.getItemDataList().get(fromPosition).getMediaType() != MEDIA_PICTURE) {
                    return true;
                } else if (adapter.getItemDataList().get(toViewHolder.getAdapterPosition()).getMediaType() != MEDIA_PICTURE) {
                    return true;
                } else {
                    int toPosition;
                    // A drop on the last index is clamped one slot earlier; e.g. in a full grid
                    // [cover, p1..p8] of size 9, dropping on index 8 moves the image to index 7.
                    if (toViewHolder.getAdapterPosition() == adapter.getItemCount() - 1) {
                        toPosition = adapter.getItemCount()-2;
                    } else {
                        toPosition = toViewHolder.getAdapterPosition();//得到目标ViewHolder的position
                    }

                    // Remove then insert at toPosition shifts the items in between by one;
                    // notifyItemMoved lets the drag animate instead of rebinding everything.
                    PickerBean bean = adapter.getItemDataList().get(fromPosition);
                    adapter.getItemDataList().remove(fromPosition);
                    adapter.getItemDataList().add(toPosition,bean);
                    adapter.notifyItemMoved(fromPosition, toPosition);
                    return true;
                }
            }

            @Override
            public void onSwiped(ViewHolder viewHolder, int direction) {

            }

            @Override
            public void onSelectedChanged(ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
            }
        }).attachToRecyclerView(this);

        // Built back to front: the add tile goes in at 0, then the cover at 0 pushes it to index
        // 1, leaving [cover, add] and currentCount 2. checkPickerCount(false) does nothing here
        // because mediaPickerType is still MEDIA_ADD.
        PickerBean bean = new PickerBean();
        bean.setMediaType(MEDIA_ADD);
        adapter.addPicker(bean,0);

        PickerBean bean2 = new PickerBean();
        // The cover has no image yet, so its delete button stays hidden until addCoverPicker sets
        // one.
        bean2.setShowDelete(false);
        bean2.setMediaType(MEDIA_COVER);
        adapter.addPicker(bean2,0);
    }

    /**
     * Set to MEDIA_ADD or MEDIA_COVER by the tile clicks and to MEDIA_PICTURE by the add methods,
     * so it tells which tile last opened the picker until the next add.
     */
    public int getMediaPickerType(){
        return mediaPickerType;
    }

    public boolean isCoverSelected(){
        return isCoverSelected;
    }

    public void setActivity(Activity activity){
        mActivity = activity;
    }

    /**
     * 添加多媒体数据
     * @param mediaCover 多媒体数据路径
     */
    public void addPickerBean(String mediaCover) {
        // MEDIA_PICTURE arms the trim in checkPickerCount(false); addPicker then places the bean
        // just before the last item.
        mediaPickerType = MEDIA_PICTURE;
        PickerBean bean = new PickerBean();
        bean.setMediaType(MEDIA_PICTURE);
        bean.setMediaCover(mediaCover);
        adapter.addPicker(bean);
    }

    /**
     * Same as above, but the given type becomes the bean's view type.
     */
    public void addPickerBean(String mediaCover,int mediaResourceType) {
        mediaPickerType = MEDIA_PICTURE;
        PickerBean bean = new PickerBean();
        bean.setMediaType(mediaResourceType);
        bean.setMediaCover(mediaCover);
        adapter.addPicker(bean);
    }

    /**
     * Inserts exactly at pos, which must lie between 0 and the list size; the trailing add tile is
     * not skipped over.
     */
    public void addPickerBean(String mediaCover,int mediaResourceType,int pos) {
        mediaPickerType = MEDIA_PICTURE;
        PickerBean bean = new PickerBean();
        bean.setMediaType(mediaResourceType);
        bean.setMediaCover(mediaCover);
        adapter.addPicker(bean,pos);
    }

    public void addPickerBean(List<String> mediaCoverList) {
        // Null or empty input leaves the grid and mediaPickerType untouched.
        if (mediaCoverList == null || mediaCoverList.isEmpty()) {
            return;
        }
        mediaPickerType = MEDIA_PICTURE;
        List<PickerBean> picks = new ArrayList<>();
        for (String picture : mediaCoverList) {
            PickerBean bean = new PickerBean();
            bean.setMediaType(MEDIA_PICTURE);
            bean.setMediaCover(picture);
            picks.add(bean);
        }
        // All beans go in as one batch, so checkPickerCount(false) runs only once for the whole
        // list.
        adapter.addPickerList(picks);
    }

    /**
     * 添加封面数据
     * @param coverUrl 封面连接
     */
    public void addCoverPicker(String coverUrl){
        // An empty URL is ignored and the cover stays as it was.
        if (TextUtils.isEmpty(coverUrl)) {
            return;
        }
        mediaPickerType = MEDIA_PICTURE;
        // No item is added: only the cover bean at index 0 is updated, so currentCount does not
        // change.
        isCoverSelected = true;
        PickerBean bean = new PickerBean();
        bean.setMediaType(MEDIA_COVER);
        bean.setMediaCover(coverUrl);
        adapter.addCoverPicker(bean);
    }

    /**
     * 设置之前已经选择好的数据，回填列表
     * @param mediaPickerList 多媒体列表
     */
    public void setSelectedPickerList(List<String> mediaPickerList) {
        // Null or empty input is ignored and isCoverSelected keeps its value.
        if (mediaPickerList == null || mediaPickerList.isEmpty()) {
            return;
        }
        mediaPickerType = MEDIA_PICTURE;
        isCoverSelected = true;
        List<PickerBean> picks = new ArrayList<>();
        // The first path becomes the cover and the rest images; e.g. [a, b, c] turns [cover, add]
        // into [a as cover, b, c, add].
        for (int i = 0; i < mediaPickerList.size(); i++) {
            PickerBean bean = new PickerBean();
            if (i == 0) {
                bean.setMediaType(MEDIA_COVER);
            } else {
                bean.setMediaType(MEDIA_PICTURE);
            }
            bean.setMediaCover(mediaPickerList.get(i));
            picks.add(bean);
        }
        adapter.setSelectedPickerList(picks);
    }

    /**
     * 获取图片列表，第一个是封面图
     * @return 图片路径列表
     */
    public List<String> getPickerList() {
        // Paths of every item except add tiles, in grid order, the index-0 cover first.
        return adapter.getPickerList();
    }

    /**
     * 打开媒体选择器
     * @param coverChoice true 为选择封面，只能选一张
     */
    public void startMatisse(boolean coverChoice){
        // setActivity must run first.
        if (mActivity == null) {
            throw new IllegalStateException("mActivity can not be null ! please setActivity() first");
        }

        //只选图片
        EnumSet<MimeType> mimeTypeSet = EnumSet.of(MimeType.JPEG, MimeType.PNG,MimeType.GIF);
        // Allows JPEG, PNG and GIF only, with camera capture through the app's FileProvider. The
        // cover tile allows one pick; otherwise maxCount - currentCount + 1, the +1 offsetting the
        // add tile counted in currentCount, e.g. [cover, p1, p2, add] gives 9 - 4 + 1 = 6, enough
        // to reach 8 images.
        Matisse.from(mActivity)
                .choose(mimeTypeSet)
                .theme(R.style.Matisse_QAQ)
                .countable(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.ralrora.cospa.fileprovider"))
                .maxSelectable(coverChoice? 1:(maxCount-currentCount+1))
                .addFilter(new GifSizeFilter(320, 320, 15 * 1024 * 1024))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.75f)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * 将秒数转为时长字符串
     *
     * @param differenceTime 时长（秒）
     * @return 时长字符串
     */
    private String getVideoDuration(long differenceTime) {
        // Splits seconds into MM:SS, switching to HH:MM:SS only above 60 minutes; e.g. 3725 gives
        // "01:02:05", while 3600 gives "60:00". Zero or negative input gives "0".
        String videoTime;
        if (differenceTime > 0) {
            long remainingSecond = differenceTime % 60;
            long remainingMinute = (differenceTime / 60);
            if (remainingMinute > 60) {
                long remainingHour = remainingMinute / 60;
                remainingMinute = remainingMinute % 60;
                videoTime = String.format("%02d", remainingHour)
                        + ":" + String.format("%02d", remainingMinute)
                        + ":" + String.format("%02d", remainingSecond);
            } else {
                videoTime = String.format("%02d", remainingMinute)
                        + ":" + String.format("%02d", remainingSecond);
            }
        } else {
            videoTime = "0";
        }
        return videoTime;
    }

    /**
     * 检查访问相册和相机的权限
     *
     * @param coverChoice true 为选择封面
     */
    private void checkPermission(final boolean coverChoice) {
        // Created lazily from mActivity on first use and reused for later requests.
        if (null == permissions) {
            permissions = new RxPermissions(mActivity);
        }
        // RxPermissions emits a single boolean, true only when both permissions are granted; the
        // picker opens only then, otherwise a toast is shown.
        permissions.request(READ_EXTERNAL_STORAGE, CAMERA)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        startMatisse(coverChoice);
                    } else {
                        Toast.showToast(getContext().getApplicationContext(), "请检查您是否开启了相机和相册权限");
                    }
                });
    }

    /**
     * One grid item; being a non-static inner class, each instance needs an enclosing MediaPicker.
     */
    public class PickerBean{
        /**
         * One of MEDIA_ADD, MEDIA_PICTURE or MEDIA_COVER; the adapter returns it as the view type.
         */
        private int mediaType; //类型
        private String mediaPath;
        /**
         * Image path or URL loaded into the tile; for the cover it stays null until one is chosen
         * or after its delete.
         */
        private String mediaCover;//图片路径
        private int mediaResource;
        /**
         * Seconds, formatted by getVideoDuration when a MediaPickerViewHolder binds a non-picture
         * bean.
         */
        private long mediaLength;//视频时长
        //是否显示删除按钮，默认显示
        private boolean isShowDelete = true;

        public int getMediaType() {
            return mediaType;
        }

        public void setMediaType(int mediaType) {
            this.mediaType = mediaType;
        }

        public String getMediaCover() {
            return mediaCover;
        }

        public void setMediaCover(String mediaCover) {
            this.mediaCover = mediaCover;
        }

        public long getMediaLength() {
            return mediaLength;
        }

        public void setMediaLength(long mediaLength) {
            this.mediaLength = mediaLength;
        }

        public boolean isShowDelete() {
            return isShowDelete;
        }

        public void setShowDelete(boolean showDelete) {
            isShowDelete = showDelete;
        }

        public String getMediaPath() {
            return mediaPath;
        }

        public void setMediaPath(String mediaPath) {
            this.mediaPath = mediaPath;
        }

        public int getMediaResource() {
            return mediaResource;
        }

        public void setMediaResource(int mediaResource) {
            this.mediaResource = mediaResource;
        }
    }

    /**
     * Owns the item list; adds and deletes recompute currentCount, call checkPickerCount, then
     * refresh the grid.
     */
    public class PickerAdapter extends RecyclerView.Adapter<PickerAdapter.PickerViewHolder> {
        /**
         * Live backing list, also handed out by getItemDataList and edited in place by the drag
         * callback.
         */
        private List<PickerBean> pickerList = new ArrayList<>(0);

        @Override
        public int getItemViewType(int position) {
            return pickerList.get(position).getMediaType();
        }

        @Override
        public PickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each media type inflates its own layout; only the three type constants are mapped to
            // a holder.
            switch (viewType){
                case MEDIA_ADD:
                    return new MediaAddPickerViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.item_media_add_picker_layout,parent,false));
                case MEDIA_PICTURE:
                    return new MediaPickerViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.item_media_picker_layout,parent,false));
                case MEDIA_COVER:
                    return new MediaCoverPickerViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.item_media_cover_picker_layout,parent,false));
                default:
                    return null;
            }
        }

        @Override
        public void onBindViewHolder(PickerViewHolder holder, int position) {
            // Width fills the grid cell and height is fixed at itemSize, so tile height does not
            // depend on the image.
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = itemSize;
            holder.bindViewHolder(pickerList.get(position));
        }

        @Override
        public int getItemCount() {
            return pickerList.size();
        }

        /**
         * 检查size大小
         * @param isAdd true代表确保末尾有一个添加类型的item
         */
        private void checkPickerCount(boolean isAdd){
            // With isAdd, ensures a trailing add tile while currentCount is below maxCount;
            // without it, trims the list after adds.
            if (isAdd) {
                if(currentCount < maxCount){
                    //如果列表为空则进行判断
                    if (pickerList.size() == 0) {
                        PickerBean bean = new PickerBean();
                        bean.setMediaType(MEDIA_ADD);
                        pickerList.add(bean);
                        mediaPickerType = MEDIA_ADD;
                    } else {
                        //最后一个不是添加类型，则增加一个
                        if (pickerList.get(pickerList.size() - 1).getMediaType() != MEDIA_ADD) {
                            PickerBean bean = new PickerBean();
                            bean.setMediaType(MEDIA_ADD);
                            pickerList.add(bean);
                        }
                        //如果列表数量为1则是新建的列表
                        if (pickerList.size() == 1) {
                            mediaPickerType = MEDIA_ADD;
                        }
                    }
                }
            } else{
                //如果列表数量超过最大值，就移除最后一个数据
                if (mediaPickerType == MEDIA_PICTURE && maxCount <= currentCount -1) {
                    pickerList.remove(pickerList.size() - 1);
                }
            }
        }

        public void addPicker(PickerBean bean){
            // Inserts before the last item so the add tile stays at the end; on an empty list it
            // goes to index 0.
            pickerList.add(pickerList.size()>0?pickerList.size()-1:0, bean);
            currentCount = pickerList.size();
            checkPickerCount(false);
            notifyDataSetChanged();
        }

        public void addPicker(PickerBean bean, int position) {
            pickerList.add(position,bean);
            currentCount = pickerList.size();
            checkPickerCount(false);
            notifyDataSetChanged();
        }

        /**
         * Each bean goes in before the current last item, so order is kept; the list must not be
         * empty, since index size - 1 would be -1.
         */
        public void addPickerList(List<PickerBean> beanList) {
            for (PickerBean bean : beanList) {
                pickerList.add(pickerList.size() - 1, bean);
            }
            currentCount = pickerList.size();
            checkPickerCount(false);
            notifyDataSetChanged();
        }

        /**
         * Only copies the path when index 0 is a cover and the bean is a cover, then shows its
         * delete button; item 0 is refreshed either way.
         */
        public void addCoverPicker(PickerBean bean){
            PickerBean coverBean = pickerList.get(0);
            if (coverBean.getMediaType() == MEDIA_COVER && bean.getMediaType() == MEDIA_COVER) {
                coverBean.setShowDelete(true);
                coverBean.setMediaCover(bean.getMediaCover());
            }
            notifyItemChanged(0);
        }

        /**
         * 设置多媒体列表，替换原有的封面项
         * @param beanList 多媒体列表，第一个是封面
         */
        public void setSelectedPickerList(List<PickerBean> beanList) {
            // The placeholder cover is dropped so the first bean of beanList becomes the new
            // cover.
            if (pickerList.get(0).getMediaType() == MEDIA_COVER) {
                pickerList.remove(0);
            }
            addPickerList(beanList);
        }

        public List<String> getPickerList(){
            ArrayList<String> datas = new ArrayList<>();
            // The cover is included even when its path is null, so the first entry is always the
            // cover slot.
            for (PickerBean data : pickerList) {
                if (data.getMediaType() != MEDIA_ADD) {
                    datas.add(data.getMediaCover());
                }
            }

            return datas;
        }

        /**
         * Returns the backing list itself, so changes to it show in the grid only after a notify
         * call.
         */
        public List<PickerBean> getItemDataList(){
            return pickerList;
        }

        /**
         * Base holder; onBindViewHolder passes the bean at the bound position to bindViewHolder.
         */
        public abstract class PickerViewHolder extends RecyclerView.ViewHolder{
            public PickerViewHolder(View itemView) {
                super(itemView);
            }
            abstract void bindViewHolder(PickerBean dataList);
        }

        //图片本地添加
        public class MediaAddPickerViewHolder extends PickerViewHolder {
            public MediaAddPickerViewHolder(View itemView) {
                super(itemView);
            }
            @Override
            void bindViewHolder(PickerBean bean) {
                // The add tile opens the picker in multi-select mode after the permission check.
                itemView.setOnClickListener(v->{
                    mediaPickerType = MEDIA_ADD;
                    checkPermission(false);
                });
            }
        }

        //多媒体展示
        public class MediaPickerViewHolder extends PickerViewHolder {
            ImageView mediaCover;
            ImageView mediaDelete;
            TextView mediaLength;

            public MediaPickerViewHolder(View itemView) {
                super(itemView);
                mediaCover = itemView.findViewById(R.id.media_cover);
                mediaDelete = itemView.findViewById(R.id.media_delete);
                mediaLength = itemView.findViewById(R.id.media_length);
            }

            @Override
            void bindViewHolder(PickerBean bean) {
                // A null path skips loading, so the ImageView keeps whatever it showed before.
                if(bean.getMediaCover()!=null){
                    QAQGlide.loadRoundedImage10(getContext(),mediaCover,bean.getMediaCover());
                }

                // Images hide the duration; any other type shows mediaLength formatted by
                // getVideoDuration.
                if (bean.getMediaType() == MEDIA_PICTURE) {
                    mediaLength.setVisibility(GONE);
                } else {
                    mediaLength.setVisibility(VISIBLE);
                    mediaLength.setText(getVideoDuration(bean.getMediaLength()));
                }

                if (bean.isShowDelete()) {
                    mediaDelete.setVisibility(VISIBLE);
                    mediaDelete.setOnClickListener(v -> {
                        if (pickerList != null) {
                            // Position is read when clicked, so a stale or NO_POSITION holder does
                            // nothing.
                            if (getAdapterPosition() != RecyclerView.NO_POSITION && getAdapterPosition() < pickerList.size()) {
                                pickerList.remove(getAdapterPosition());
                                currentCount = pickerList.size();
                                // isAdd = true restores a missing add tile; e.g. deleting p3 from
                                // [cover, p1..p8] leaves size 8, below 9, so an add tile is
                                // appended.
                                checkPickerCount(true);
                                notifyDataSetChanged();
                            }
                        }
                    });
                } else {
                    mediaDelete.setVisibility(GONE);
                }
            }
        }

        //封面展示
        public class MediaCoverPickerViewHolder extends PickerViewHolder {
            ImageView mediaCover;
            ImageView mediaDelete;
            TextView mediaLength;
            TextView mediaCoverText;
            public MediaCoverPickerViewHolder(View itemView) {
                super(itemView);
                mediaCover = itemView.findViewById(R.id.media_cover);
                mediaDelete = itemView.findViewById(R.id.media_delete);
                mediaLength = itemView.findViewById(R.id.media_length);
                mediaCoverText = itemView.findViewById(R.id.media_cover_text);
            }

            @Override
            void bindViewHolder(PickerBean bean) {
                // Shows the chosen cover, or the ic_add drawable while none is set.
                if(bean.getMediaCover() != null){
                    QAQGlide.loadRoundedImage10(getContext(),mediaCover,bean.getMediaCover());
                }else{
                    QAQGlide.loadRoundedImage10(getContext(),mediaCover,R.mipmap.ic_add);
                }

                mediaLength.setVisibility(GONE);

                if (bean.isShowDelete()) {
                    mediaDelete.setVisibility(VISIBLE);
                    mediaDelete.setOnClickListener(v -> {
                        if (pickerList != null) {
                            if (getAdapterPosition() != RecyclerView.NO_POSITION && getAdapterPosition() < pickerList.size()) {
                                // The cover tile is kept but emptied; with mediaPickerType set to
                                // MEDIA_ADD, checkPickerCount(false) makes no trim.
                                pickerList.get(getAdapterPosition()).setMediaCover(null);
                                pickerList.get(getAdapterPosition()).setShowDelete(false);
                                mediaPickerType = MEDIA_ADD;
                                isCoverSelected = false;
                                currentCount = pickerList.size();
                                checkPickerCount(false);
                                notifyDataSetChanged();
                            }
                        }
                    });
                } else {
                    mediaDelete.setVisibility(GONE);
                }
                // Clicking anywhere on the cover tile opens the picker limited to one image.
                itemView.setOnClickListener(v->{
                    mediaPickerType = MEDIA_COVER;
                    checkPermission(true);
                });
            }
        }
    }
}
