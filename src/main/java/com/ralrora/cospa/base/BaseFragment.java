package com.ralrora.cospa.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralrora.cospa.activity.login.LoginActivity;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.base.BasePresenter;

/**
 * Inflates and binds the layout and joins the presenter and model named by the type arguments.
 * loadData runs once per view, after onActivityCreated has finished and while the fragment is
 * visible to the user, so a page of a pager loads when it is first shown.
 */
public abstract class BaseFragment<P extends BasePresenter, M extends BaseModel> extends Fragment {

    public P mPresenter;
    public M mModel;
    private Unbinder unbinder;
    private boolean isPrepared;
    private boolean isLoaded;

    protected abstract int getLayoutId();

    protected abstract void loadData();

    /**
     * Runs after the views are bound; nothing by default.
     */
    protected void init() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // onCreateView runs again whenever the fragment gets a new view, for example in a pager.
        // onDestroyView does not unbind, so the old bindings are released here.
        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder = ButterKnife.bind(this, view);
        // The presenter and model are created once per fragment instance and kept across new
        // views.
        if (mPresenter == null) {
            mPresenter = MvpUtil.create(getClass(), BaseFragment.class, 0);
            mModel = MvpUtil.create(getClass(), BaseFragment.class, 1);
            if (mPresenter != null) {
                mPresenter.setVM(this, mModel);
            }
        }
        init();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart comes after onActivityCreated, so loadData never sees a half-made screen.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint may arrive before the view exists. lazyLoad then waits for onStart.
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        // Needs a ready view, no load yet for this view, and the page visible.
        if (isPrepared && !isLoaded && getUserVisibleHint()) {
            isLoaded = true;
            loadData();
        }
    }

    protected void ToastShow(String msg) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    protected void goToActivity(Intent intent) {
        startActivity(intent);
    }

    protected void goToActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    protected void toLoginActivity() {
        LoginActivity.startThis(getActivity(), true);
    }

    @Override
    public void onDestroyView() {
        // Resetting both makes the next view load its data again.
        isPrepared = false;
        isLoaded = false;
        super.onDestroyView();
    }

    /**
     * Subclasses clean up before calling this, so the views stay bound until then.
     */
    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            // Nulling it keeps a later call from unbinding twice.
            unbinder = null;
        }
        super.onDestroy();
    }
}
