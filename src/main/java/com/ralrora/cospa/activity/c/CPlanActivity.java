/*
 * Screen that only supplies its layout resource to BaseActivity; its loadData step does nothing
 * yet.
 */
package com.ralrora.cospa.activity.c;

import com.ralrora.cospa.R;
import com.ralrora.cospa.base.BaseActivity;

public class CPlanActivity extends BaseActivity{

    @Override
    protected int getLayoutId(){
        return R.layout.activity_c_plan;
    }

    @Override
    protected void loadData(){

    }

}
