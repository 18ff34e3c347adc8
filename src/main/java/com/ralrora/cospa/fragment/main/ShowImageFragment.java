/*
 * Shows one image in a PhotoView by loading the URL passed under the "IMAGE_LIST" argument through
 * QAQGlide. An empty or missing URL finishes the hosting activity instead.
 */
package com.ralrora.cospa.fragment.main;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.github.chrisbanes.photoview.PhotoView;
import com.ralrora.cospa.R;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.base.BaseFragment;

public class ShowImageFragment extends BaseFragment {

    @BindView(R.id.current_img)
    PhotoView currentImg;

    private String imageUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_show_image;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Packs the URL under "IMAGE_LIST" and the position under "IMAGE_POSITION". init reads only
     * the URL.
     */
    public static ShowImageFragment newInstance(String url, int position) {
        ShowImageFragment newFragment = new ShowImageFragment();

        Bundle bundle = new Bundle();
        bundle.putString("IMAGE_LIST", url);
        bundle.putInt("IMAGE_POSITION", position);

        newFragment.setArguments(bundle);

        return newFragment;
    }

    @Override
    protected void init() {

        imageUrl = getArguments().getString("IMAGE_LIST");
        // TextUtils.isEmpty covers both null and "", so a missing argument closes the activity
        // rather than loading nothing.
        if (TextUtils.isEmpty(imageUrl)) {
            getActivity().finish();
            return;
        }
        QAQGlide.load(getActivity(), currentImg, imageUrl);

    }
}
