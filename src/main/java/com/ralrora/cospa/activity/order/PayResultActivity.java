/*
 * Shows the confirmation screen after a payment and gives a button that opens the order's details
 * by id and closes this screen.
 */
package com.ralrora.cospa.activity.order;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.ralrora.cospa.R;
import com.ralrora.cospa.base.BaseActivity;

public class PayResultActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.look_order)
    Button lookOrder;
    private String orderId;
    private int orderType;
    private int type;

    /**
     * The extra keys here must match those read in loadData; the last argument is stored under
     * "user_type", and PayOrderActivity passes 1.
     */
    public static void startThis(Context context, String orderId, int orderType, int type) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("order_type", orderType);
        intent.putExtra("user_type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_result;
    }


    @Override
    protected void loadData() {
        initToolbar(toolbar, "支付成功");
        orderId = getIntent().getStringExtra("order_id");
        // Both int extras default to 0 when absent; this class stores them but reads only orderId.
        orderType = getIntent().getIntExtra("order_type", 0);
        type = getIntent().getIntExtra("user_type", 0);
        lookOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing here means back from the details screen skips this confirmation.
                OrderDetailsActivity.startThis(PayResultActivity.this, orderId);
                finish();
            }
        });
    }
}
