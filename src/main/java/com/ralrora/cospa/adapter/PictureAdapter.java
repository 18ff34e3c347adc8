/*
 * Backs a grid of picked pictures that can end with an "add picture" cell, and can upload each
 * picture when it is bound. Item type 2 is a picture and type 1 is the add cell; tapping the add
 * cell posts a "picture" event on RxBus. With auto-upload on, binding a picture whose isUpload()
 * is true sends a multipart upload with the form fields in paramsMap and shows its percent in the
 * cell. On success the local path is mapped to the first returned origin URL in isUpload, which
 * getImages reads. Deleting a picture removes its path from that map and makes sure an add cell
 * ends the list.
 */
package com.ralrora.cospa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrora.cospa.R;
import com.ralrora.cospa.api.ApiService;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.base.BaseRecyclerAdapter;
import com.ralrora.cospa.base.BaseViewHolder;
import com.ralrora.cospa.bean.PictureBean;
import com.ralrora.cospa.entity.BasePictureEntity;
import com.ralrora.cospa.listener.OnItemDeleteListener;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.ProgressRequestBody;
import com.ralrora.cospa.network.ProgressRequestListener;
import com.ralrora.cospa.network.RetrofitUtil;
import com.ralrora.cospa.network.RxSubscriber;
import com.ralrora.cospa.rxbus.RxBus;
import com.ralrora.cospa.utils.Snail;
import com.ralrora.cospa.view.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PictureAdapter extends BaseRecyclerAdapter<BasePictureEntity> {
    /**
     * Text parts sent with every upload. The constructor fills type, needCrop and category, and
     * setUpParams replaces only "type".
     */
    private HashMap<String, RequestBody> paramsMap = new HashMap<>();

    private boolean isShowDeleteIcon = true;
    private OnItemDeleteListener onItemDeleteListener;
    /**
     * Maps a local path to its uploaded URL, and a key being present means no upload will start
     * for that path. setIsUpload stores a URL as both key and value.
     */
    private ArrayMap<String, String> isUpload;
    /**
     * Picture limit, used by setData to trim a list of 10 entries.
     */
    private int imageMax = 9;
    private ApiService apiService = RetrofitUtil.getInstance(ApiService.class);

    private boolean isAutoUpload;
    /**
     * Used as the form-data part name of the uploaded file.
     */
    private String imageType;
    /**
     * Uploads run only while this is false, and setData resets it to false.
     */
    private boolean isDelete;

    public PictureAdapter(Context context, ArrayList<BasePictureEntity> data) {
        super(context, data);

        /**
         * 设置上传的oss 路径，默认为3
         */
        RequestBody uploadType = RequestBody.create(MediaType.parse("multipart/form-data"), "3");
        RequestBody needCrop = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
        RequestBody category = RequestBody.create(MediaType.parse("multipart/form-data"), "skill");
        paramsMap.put("type", uploadType);
        paramsMap.put("needCrop", needCrop);
        paramsMap.put("category", category);

        isUpload = new ArrayMap<>(0);

        // Default part name, which setUpParams can replace.
        imageType = "demand";
    }

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }

    /**
     * 设置上传的 oss 路径类型
     */
    public void setUpParams(String type, String imageType) {
        // Only "type" is replaced, so needCrop and category keep their constructor values.
        RequestBody uploadType = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        paramsMap.put("type", uploadType);
        this.imageType = imageType;
    }

    /**
     * 如果该 adapter 是用来上传图片（既添加图片后自动上传） 则设置成true
     */
    public void setAutoUpLoad(boolean autoUpLoad) {
        this.isAutoUpload = autoUpLoad;
    }


    @Override
    public void setData(ArrayList<BasePictureEntity> data) {
        isDelete = false;
        // Drops the last of 10 entries from the caller's own list, leaving at most imageMax. For
        // example, 10 entries become 9.
        if (data.size() == imageMax + 1) {
            data.remove(data.size()-1);
        }
        super.setData(data);
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getItemType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            // picture item
            case 2:
                View pictureLayout = mLayoutInflater.inflate(R.layout.view_item_release_picture_layout, parent, false);
                holder = new PictureViewHolder(pictureLayout);
                break;

            // "add picture" item
            case 1:
                View deleteLayout = mLayoutInflater.inflate(R.layout.view_item_release_picture_delete_layout, parent, false);
                holder = new DeleteViewHolder(deleteLayout);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, final int position) {
        switch (getItemViewType(position)) {
            case 2:

                final PictureViewHolder pictureViewHolder = (PictureViewHolder) viewHolder;

                // Final so that the delete listener below can read its URL.
                final BasePictureEntity pictureEntity = data.get(position);
                QAQGlide.loadRoundedImage10(context, pictureViewHolder.releaseItemPicture, pictureEntity.getUrl());

                if (isShowDeleteIcon) {
                    pictureViewHolder.releaseItemPictureDelete.setVisibility(View.VISIBLE);
                    pictureViewHolder.releaseItemPictureDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removed first so that getImages no longer returns a deleted picture.
                            if (isUpload.get(pictureEntity.getUrl()) != null) {
                                isUpload.remove(pictureEntity.getUrl());
                            }
                            if (onItemDeleteListener != null) {
                                // Reported before the removal, so the index still names the
                                // deleted entry. getAdapterPosition reads the row's current
                                // position at tap time.
                                onItemDeleteListener.onItemDeleteListener(viewHolder.getAdapterPosition());
                            }
                            data.remove(viewHolder.getAdapterPosition());

                            // keep an "add picture" item at the end of the list
                            if (data.size() == 0 || data.get(data.size() - 1).getItemType() != 1) {
                                // For example, 9 pictures and no add cell become 8 pictures after
                                // one is deleted, and then an add cell is appended.
                                BasePictureEntity addEntity = new BasePictureEntity();
                                addEntity.setItemType(1);
                                data.add(addEntity);
                            }

                            // A full refresh rebinds every row and re-enters the upload check, and
                            // upImage skips any path already in isUpload.
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    pictureViewHolder.releaseItemPictureDelete.setVisibility(View.GONE);
                }


                // All three conditions must hold, and entries whose isUpload() is false are never
                // sent.
                if (!isDelete && isAutoUpload && pictureEntity.isUpload()) {
                    upImage(pictureViewHolder.percent, pictureEntity.getUrl());
                }

                break;

            case 1:
                DeleteViewHolder deleteViewHolder = (DeleteViewHolder) viewHolder;

                QAQGlide.load(context, deleteViewHolder.addIcon, R.mipmap.ic_add);

                break;
        }
    }

    class PictureViewHolder extends BaseViewHolder {

        @BindView(R.id.release_item_picture)
        ImageView releaseItemPicture;
        @BindView(R.id.release_item_picture_delete)
        ImageView releaseItemPictureDelete;
        @BindView(R.id.release_item_percent)
        TextView percent;
        @BindView(R.id.release_item_layout)
        View view;

        PictureViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public class DeleteViewHolder extends BaseViewHolder {
        @BindView(R.id.add_new_picture)
        ImageView addIcon;

        public DeleteViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.add_new_picture)
        protected void OnClick() {
            // Posts on the "picture" tag, where subscribers handle picking a new image.
            RxBus.get().post("picture", "选择图片");
        }

    }

    /**
     * Takes effect when rows are next bound.
     */
    public void setShowDeleteIcon(boolean showDeleteIcon) {
        isShowDeleteIcon = showDeleteIcon;
    }


    private void upImage(final TextView percent, final String path) {
        // A path already in isUpload is not sent again.
        if (isUpload.get(path) != null) {
            return;
        }
        Snail.i(" 上传的图片路径 ==  " + path);

        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file part is named by imageType and carries the file's own name. ProgressRequestBody
        // reports the bytes written to the listener.
        MultipartBody.Part part = MultipartBody.Part.createFormData(imageType, file.getName(),
                new ProgressRequestBody(requestFile, new ProgressRequestListener() {
                    @Override
                    public void onRequestProgress(long bytesWritten, long contentLength, boolean done) {
                        // Computed in long arithmetic before the cast. For example, 512 of 2048
                        // bytes gives 25. Values below 100 use up_progress, and 100 shows the
                        // success text.
                        final int percent1 = (int) (100 * bytesWritten / contentLength);
                        if (percent1 < 100) {
                            percent.setText(context.getString(R.string.up_progress, percent1));
                        } else {
                            percent.setText("上传成功");
                        }
                    }
                }));

        apiService.postSinglePicture(part, paramsMap)
                .compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<PictureBean>() {
                    @Override
                    public void onSuccess(PictureBean bean) {
                        if (bean != null) {
                            // Recorded only if the server returned at least one origin URL and the
                            // path is still in the list, so a picture deleted mid-upload is not
                            // kept.
                            if (bean.getOrigin() != null && bean.getOrigin().size() > 0 && containsPath(path)) {
                                isUpload.put(path, bean.getOrigin().get(0));
                            }

                        }

                    }

                    @Override
                    public void onError(String errorMsg) {
                        // Shows the failure text in the cell and a toast with the server's
                        // message.
                        percent.setText("上传失败");
                        Toast.shortShowToast(context, errorMsg);

                        Snail.i("  上传失败 == " + errorMsg);
                    }
                });

    }

    /**
     * Only picture entries (type 2) are compared, and the add cell has no URL to match.
     */
    private boolean containsPath(String path) {
        for (BasePictureEntity entity : data) {
            if (entity.getItemType() == 2 && path.equals(entity.getUrl())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The URLs come out in ArrayMap index order, which follows the keys' hash codes rather than
     * the order of the pictures.
     */
    public ArrayList<String> getImages() {
        ArrayList<String> urls = new ArrayList<>();
        for (int i = 0; i < isUpload.size(); i++) {
            urls.add(isUpload.valueAt(i));
        }
        return urls;
    }

    /**
     * Marks a URL as already uploaded, so upImage skips it and getImages includes it. Null or
     * empty input is ignored.
     */
    public void setIsUpload(String url) {
        if (!TextUtils.isEmpty(url)){
            isUpload.put(url, url);
        }
    }
}
