/*
 * Links SuggestionActivity's toolbar, two input fields and character counter to views in its
 * layout. Clicks on the submit button go to the activity's onClick through a debouncing listener.
 * unbind clears those fields and the listener, and throws if it is called again after the first
 * call.
 */
package com.ralrora.cospa.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class SuggestionActivity_ViewBinding implements Unbinder{

    private SuggestionActivity target;

    /**
     * The submit button is kept so unbind can remove its listener.
     */
    private View submitSuggestionView;

    @UiThread
    public SuggestionActivity_ViewBinding(SuggestionActivity target){
        // Searches the whole window's decor view for the layout ids.
        this(target,target.getWindow().getDecorView());
    }


    @UiThread
    public SuggestionActivity_ViewBinding(final SuggestionActivity finder, View source) {
        target = finder;


        finder.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        finder.editSuggestion = Utils.findRequiredViewAsType(source, R.id.editSuggestion, "field 'editSuggestion'", EditText.class);
        finder.editQQNumber = Utils.findRequiredViewAsType(source, R.id.editQQNumber, "field 'editQQNumber'", EditText.class);
        finder.textCount = Utils.findRequiredViewAsType(source, R.id.textCount, "field 'textCount'", TextView.class);

        View view = Utils.findRequiredView(source,R.id.submitSuggestion,"method 'onClick'");
        submitSuggestionView = view;
        // Debouncing ignores a click that comes right after one just handled, which limits
        // accidental double submissions.
        submitSuggestionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                finder.onClick(view);
            }
        });
    }


    @CallSuper
    @Override
    public void unbind() {
        SuggestionActivity finder = target;
        // target is set to null on the first call, so a second call throws here.
        if (finder == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;

        finder.toolbar = null;
        finder.editSuggestion = null;
        finder.editQQNumber = null;
        finder.textCount = null;



        // Clearing the listener releases the anonymous listener's reference to the activity.
        submitSuggestionView.setOnClickListener(null);
        submitSuggestionView = null;

    }
}
