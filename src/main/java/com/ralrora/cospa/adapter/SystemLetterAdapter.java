/*
 * Adapter that shows system messages in a RecyclerView, one SystemLetterBean per row, taken from
 * the data list held by BaseRecyclerAdapter. onCreateViewHolder inflates the row layout into a
 * SystemLetterViewHolder, whose constructor fills its text fields through Butter Knife.
 * onBindViewHolder then writes the bean's time, title, date and content into those fields and
 * wires the row click to the base class's item listener.
 */
package com.ralrora.cospa.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrora.cospa.R;
import com.ralrora.cospa.base.BaseRecyclerAdapter;
import com.ralrora.cospa.base.BaseViewHolder;
import com.ralrora.cospa.bean.SystemLetterBean;
import com.ralrora.cospa.utils.DateUtil;

import java.util.ArrayList;

/**
 * 系统消息列表
 */

public class SystemLetterAdapter extends BaseRecyclerAdapter<SystemLetterBean> {
    public SystemLetterAdapter(Context context, ArrayList<SystemLetterBean> datas) {
        super(context, datas);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.view_system_letter_item_layout, parent, false);
        return new SystemLetterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        final SystemLetterBean bean = data.get(position);
        SystemLetterViewHolder letterViewHolder = (SystemLetterViewHolder) holder;

        // The same itime value feeds both the relative time from DateUtil.getSystemLetterTime and,
        // on the date line, DateUtil.formatDate with a month, day, hour and minute pattern.
        letterViewHolder.letterTime.setText(DateUtil.getSystemLetterTime(Long.valueOf(bean.getItime())));
        letterViewHolder.letterTitle.setText(bean.getTitle());
        letterViewHolder.letterDate.setText(DateUtil.formatDate("MM月dd日 HH:mm", bean.getItime()));
        letterViewHolder.letterContent.setText(bean.getContent());

        letterViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after this row was bound is still
                // called; it receives the position captured when the row was bound.
                if (onItemClickListener != null){
                    onItemClickListener.itemClick(position);
                }
            }
        });
    }
    public  class SystemLetterViewHolder extends BaseViewHolder{
        @BindView(R.id.letter_time)
        TextView letterTime;
        @BindView(R.id.letter_title)
        TextView letterTitle;
        @BindView(R.id.letter_date)
        TextView letterDate;
        @BindView(R.id.letter_content)
        TextView letterContent;

        public SystemLetterViewHolder(View itemView) {
            super(itemView);
            // Fills the four TextView fields; it must run before onBindViewHolder writes to them,
            // or they are still null.
            ButterKnife.bind(this,itemView);
        }

    }
}
