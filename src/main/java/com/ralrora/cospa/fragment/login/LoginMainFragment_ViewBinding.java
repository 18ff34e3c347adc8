/*
 * Connects a LoginMainFragment to its inflated layout. The constructor looks up each required view
 * under source, casts it to the field's type and assigns it into the fragment. For the six
 * clickable views it also installs a listener that forwards clicks to onViewClicked. unbind
 * reverses all of this, nulling the fragment's view fields and removing those listeners. It may
 * run only once per instance; a second call throws.
 */
package com.ralrora.cospa.fragment.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class LoginMainFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a repeated unbind call is detected.
     */
    private LoginMainFragment target;

    /**
     * The six clickable views, held only so that unbind can detach their listeners after the
     * fragment's own fields are cleared.
     */
    private View view2131297030;
    private View view2131297032;
    private View view2131297031;
    private View view2131297029;
    private View view2131297036;
    private View view2131297039;

    @UiThread
    public LoginMainFragment_ViewBinding(final LoginMainFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the quoted field, if the id is absent from source
        // or the view is of the wrong type. A layout change that drops one of these views fails
        // here at bind time.
        target.textName = Utils.findRequiredViewAsType(source, R.id.login_tv_name, "field 'textName'", ImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.login_tv_title, "field 'textTitle'", TextView.class);
        target.textDec = Utils.findRequiredViewAsType(source, R.id.login_tv_dec, "field 'textDec'", TextView.class);
        target.imageLogo = Utils.findRequiredViewAsType(source, R.id.login_iv_logo, "field 'imageLogo'", ImageView.class);
        target.loginLayout = Utils.findRequiredView(source, R.id.login_loginLayout, "field 'loginLayout'");
        // The description names both the field and the click method, so an error message for a
        // missing view shows everything that depends on it.
        view = Utils.findRequiredView(source, R.id.login_iv_qq, "field 'imageQQ' and method 'onViewClicked'");
        target.imageQQ = Utils.castView(view, R.id.login_iv_qq, "field 'imageQQ'", ImageView.class);
        view2131297030 = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the
        // main thread, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_iv_weiChat, "field 'imageWeiChat' and method 'onViewClicked'");
        target.imageWeiChat = Utils.castView(view, R.id.login_iv_weiChat, "field 'imageWeiChat'", ImageView.class);
        view2131297032 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_iv_weiBo, "field 'imageWeiBo' and method 'onViewClicked'");
        target.imageWeiBo = Utils.castView(view, R.id.login_iv_weiBo, "field 'imageWeiBo'", ImageView.class);
        view2131297031 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_iv_phone, "field 'imagePhone' and method 'onViewClicked'");
        target.imagePhone = Utils.castView(view, R.id.login_iv_phone, "field 'imagePhone'", ImageView.class);
        view2131297029 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_tv_login, "field 'loginTvLogin' and method 'onViewClicked'");
        target.loginTvLogin = Utils.castView(view, R.id.login_tv_login, "field 'loginTvLogin'", TextView.class);
        view2131297036 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_tv_wait, "field 'loginTvWait' and method 'onViewClicked'");
        target.loginTvWait = Utils.castView(view, R.id.login_tv_wait, "field 'loginTvWait'", TextView.class);
        view2131297039 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.loginDivideView = Utils.findRequiredView(source, R.id.login_divide_view, "field 'loginDivideView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and nulling the field before any other work makes the null
        // check reject every later call.
        LoginMainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textName = null;
        target.textTitle = null;
        target.textDec = null;
        target.imageLogo = null;
        target.loginLayout = null;
        target.imageQQ = null;
        target.imageWeiChat = null;
        target.imageWeiBo = null;
        target.imagePhone = null;
        target.loginTvLogin = null;
        target.loginTvWait = null;
        target.loginDivideView = null;

        // Each stored view has its listener removed and its reference dropped, so those views no
        // longer reach the fragment through the anonymous listeners.
        view2131297030.setOnClickListener(null);
        view2131297030 = null;
        view2131297032.setOnClickListener(null);
        view2131297032 = null;
        view2131297031.setOnClickListener(null);
        view2131297031 = null;
        view2131297029.setOnClickListener(null);
        view2131297029 = null;
        view2131297036.setOnClickListener(null);
        view2131297036 = null;
        view2131297039.setOnClickListener(null);
        view2131297039 = null;
    }
}
