package com.ralrora.cospa.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrora.cospa.listener.OnItemClickListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over an ArrayList; subclasses create and bind their own holders. Requests the
 * adapter starts itself are kept until detachAdapter.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context context;
    protected ArrayList<T> data;
    protected LayoutInflater mLayoutInflater;
    protected OnItemClickListener onItemClickListener;
    private CompositeDisposable compositeDisposable;

    public BaseRecyclerAdapter(Context context, ArrayList<T> data) {
        this.context = context;
        // A null list becomes empty, so getItemCount never throws.
        this.data = data == null ? new ArrayList<T>() : data;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the given list itself, so later changes to it show after a notify.
     */
    public void setData(ArrayList<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /**
     * A plain holder over an empty view, for view types a subclass does not handle.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The empty View has no layout params of its own.
        return new BaseViewHolder(new View(context));
    }

    /**
     * Row taps reach the item click listener also where a subclass's bind does not call super.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // Payloads are ignored, and every partial update rebinds the whole row.
        bindItemClick(holder);
        onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // A subclass that sets its own click listener after this replaces the item click.
        bindItemClick(holder);
    }

    private void bindItemClick(BaseViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at tap time, so removed rows report
                    // RecyclerView.NO_POSITION (-1).
                    onItemClickListener.itemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    protected void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * Called by the screen when it goes away, so no request calls back into its views.
     */
    public void detachAdapter() {
        if (compositeDisposable != null) {
            // clear disposes the requests but keeps the container usable, so addDisposable still
            // works afterwards.
            compositeDisposable.clear();
        }
    }
}
