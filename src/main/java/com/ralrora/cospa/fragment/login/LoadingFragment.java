/*
 * Shows a single drawable chosen at creation time. newInstance stores the resource id in the
 * fragment's arguments, and loadData reads it back and puts it into the image view.
 */
package com.ralrora.cospa.fragment.login;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.AppCompatImageView;

import butterknife.BindView;

import com.ralrora.cospa.R;
import com.ralrora.cospa.base.BaseFragment;

public class LoadingFragment extends BaseFragment {
    @BindView(R.id.image_view)
    AppCompatImageView imageView;

    /**
     * Must be used to create the fragment, because loadData expects the arguments bundle this
     * sets.
     */
    public static LoadingFragment newInstance(@DrawableRes int res) {
        LoadingFragment fragment = new LoadingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("RESOURCE_ID", res);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_loading;
    }

    @Override
    protected void loadData() {
        int res = getArguments().getInt("RESOURCE_ID", 0);
        // 0 is never a valid resource id, so the default of 0 means no drawable was given and the
        // image view is left unchanged.
        if (res != 0) {
            imageView.setImageResource(res);
        }
    }
}
