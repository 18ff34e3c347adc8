package com.ralrora.cospa.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralrora.cospa.activity.login.LoginActivity;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.base.BasePresenter;

/**
 * Sets the layout, binds the views, creates the presenter and model named by the type arguments
 * and joins them to this view before loadData runs.
 */
public abstract class BaseActivity<P extends BasePresenter, M extends BaseModel> extends AppCompatActivity {

    public P mPresenter;
    public M mModel;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void loadData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // Type argument 0 names the presenter and 1 the model.
        mPresenter = MvpUtil.create(getClass(), BaseActivity.class, 0);
        mModel = MvpUtil.create(getClass(), BaseActivity.class, 1);
        // A raw subclass names no presenter, so nothing is joined.
        if (mPresenter != null) {
            // The presenter is joined before loadData, so loadData may use it.
            mPresenter.setVM(this, mModel);
        }
        loadData();
    }

    protected void ToastShow(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void goToActivity(Intent intent) {
        startActivity(intent);
    }

    protected void goToActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    protected void goToActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    /**
     * A null title leaves the bar without text; the navigation arrow goes back.
     */
    protected void initToolbar(Toolbar toolbar, String title) {
        // A null title becomes empty text, and title display is switched off below.
        toolbar.setTitle(title == null ? "" : title);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(title != null);
        }
        // Set after setSupportActionBar, which installs its own navigation listener and would
        // otherwise replace this one.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Opens login from inside the app, so a successful login only closes it again.
     */
    protected void toLoginActivity() {
        LoginActivity.startThis(this, true);
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the views are unbound and before super.onDestroy.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Null if onCreate stopped before binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
