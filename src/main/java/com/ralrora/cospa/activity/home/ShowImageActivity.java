/*
 * Shows a pager of images whose URL lists and start page arrive as intent extras. The display list
 * and the big-image list are parallel: the page index picks the entry in both. loadData copies the
 * lists, then builds one ShowImageFragment per display URL, keeps an "n/total" label, and wires
 * the back and download buttons. A download click checks the save directory and then requests
 * storage permissions. After a grant, downloadImage saves the current page's big image with a
 * watermark drawable and restores the button when the download ends.
 */
package com.ralrora.cospa.activity.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.ralrora.cospa.R;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.fragment.main.ShowImageFragment;
import com.ralrora.cospa.utils.SdCardUtils;
import com.ralrora.cospa.utils.helper.DownloadHelper;
import com.ralrora.cospa.utils.helper.OnDownloadListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShowImageActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.back_img)
    AppCompatImageView backImg;
    @BindView(R.id.pager_text)
    AppCompatTextView pagerText;
    @BindView(R.id.download_text)
    AppCompatTextView downloadText;

    private List<String> imageList = new ArrayList<>();
    private List<String> imageBigList = new ArrayList<>();

    /**
     * The extra keys must match those read in loadData; a negative position leaves the pager on
     * its first page.
     */
    public static void startThis(Context context, ArrayList<String> imageList, ArrayList<String> bigImages, int position) {
        Intent intent = new Intent(context, ShowImageActivity.class);
        intent.putExtra("IMAGE_LIST", imageList);
        intent.putExtra("IMAGE_BIG_LIST", bigImages);
        intent.putExtra("IMAGE_POSITION", position);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_image;
    }

    @Override
    protected void loadData() {
        List<String> intentList = getIntent().getStringArrayListExtra("IMAGE_LIST");
        List<String> bigImages = getIntent().getStringArrayListExtra("IMAGE_BIG_LIST");
        // Both lists must be non-empty or the screen closes at once. Their sizes are not compared,
        // so a shorter big-image list is only caught in downloadImage.
        if (intentList != null && intentList.size() > 0 && bigImages != null && bigImages.size() > 0) {
            imageList.addAll(intentList);
            imageBigList.addAll(bigImages);
        } else {
            finish();
            return;
        }
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return ShowImageFragment.newInstance(imageList.get(position), position);
            }

            @Override
            public int getCount() {
                return imageList.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                if (imageList.size() > 0) {
                    if (pagerText.getVisibility() != View.VISIBLE) {
                        pagerText.setVisibility(View.VISIBLE);
                    }
                    // The label is one-based. Example: position 0 of 5 images shows 1/5.
                    pagerText.setText((position + 1) + "/" + imageList.size());
                } else {
                    if (pagerText.getVisibility() != View.GONE) {
                        pagerText.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Keeps up to three pages on each side of the current one alive instead of recreating them
        // while swiping.
        viewPager.setOffscreenPageLimit(3);
        int position = getIntent().getIntExtra("IMAGE_POSITION", -1);
        // The label is set directly here so it shows the starting page; without a position extra
        // the label is not set here.
        if (position >= 0) {
            pagerText.setText((position + 1) + "/" + imageList.size());
            viewPager.setCurrentItem(position);
        }
        backImg.setOnClickListener(view -> finish());
        // The directory is read once; an empty value blocks every download with a storage toast.
        saveDirectory = SdCardUtils.getSaveDirectory();
        downloadHelper = new DownloadHelper();
        downloadText.setOnClickListener(view -> {
            if (TextUtils.isEmpty(saveDirectory)) {
                ToastShow("当前设备存储不可用，请检查存储状态和容量后重试");
                return;
            }
            checkPermission();

        });
    }

    private RxPermissions permissions;
    private String saveDirectory;
    private DownloadHelper downloadHelper;

    private void downloadImage() {
        int position = viewPager.getCurrentItem();
        // Guards the parallel-list rule: an index beyond the big-image list, or an empty entry,
        // shows a failure toast without starting a download.
        if (position >= imageBigList.size() || TextUtils.isEmpty(imageBigList.get(position))) {
            ToastShow("图片下载失败，请重试");
            return;
        }
        // The button is disabled while downloading, so a second tap cannot start a parallel
        // download.
        downloadText.setText("下载中...");
        downloadText.setSelected(true);
        downloadText.setEnabled(false);
        String bigImage = imageBigList.get(position);
        // The millisecond prefix keeps repeat saves of one image apart. Example: /dir/123_a.jpg.
        String fileName = saveDirectory + File.separator + System.currentTimeMillis() + "_" + SdCardUtils.getFileName(bigImage);
        downloadHelper.downloadFileWithLogo(bigImage, fileName, R.drawable.ic_qaq_water_mark, new OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                // Re-posts to the main thread whatever thread the listener runs on. The null check
                // covers a text view field that was cleared before the result arrived.
                Observable.just("下载完成").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> {
                            Uri localUri = Uri.fromFile(new File(path));
                            // Asks the media scanner to index the new file so it can appear in
                            // gallery apps.
                            Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
                            QaqApplication.getInstance().sendBroadcast(localIntent);
                            ToastShow(s);
                            if (downloadText != null) {
                                downloadText.setText("下载完成");
                                downloadText.setSelected(false);
                                downloadText.setEnabled(true);
                            }
                        });
            }

            @Override
            public void onDownloading(long i, long i1) {

            }

            @Override
            public void onDownloadFail(String s) {
                // The failure path also re-enables the button, so the user can retry.
                Observable.just(s).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s1 -> {
                            ToastShow("下载失败");
                            if (downloadText != null) {
                                downloadText.setText("下载完成");
                                downloadText.setSelected(false);
                                downloadText.setEnabled(true);
                            }
                        });
            }
        });

    }

    private void checkPermission() {
        // Created lazily once and reused on later clicks.
        if (permissions == null) permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(hasPermission -> {
                    // The boolean is true only when both storage permissions are granted; a denial
                    // and an error both show the same toast.
                    if (hasPermission) {
                        downloadImage();
                    } else {
                        ToastShow("请检查读写权限是否开启");
                    }
                }, throwable -> ToastShow("请检查读写权限是否开启"));
    }
}
