/*
 * Lists help menu entries in a RecyclerView from a list of strings. onCreateViewHolder inflates a
 * row and binds its two views through ButterKnife. onBindViewHolder uses the string at a position
 * both as the Glide load source for the icon and as the row's text.
 */
package com.welvitor.zsmart.datamall.libyana.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.welvitor.zsmart.datamall.libyana.R;

import java.util.List;

public class HelpUsAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<String> mData;

    public HelpUsAdapter(Context context, List<String> data) {
        this.mContext = context;
        this.mData = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_help_us, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        // Glide ties the request to mContext's lifecycle. Loading into an ImageView replaces any
        // earlier request on that view, so a recycled row does not end up with the previous
        // entry's image.
        Glide.with(mContext).load(mData.get(position)).into(viewHolder.menuIconIv);
        viewHolder.menuNameIv.setText(mData.get(position));

    }

    @Override
    public int getItemCount() {
        // A null list gives an empty RecyclerView rather than a failure.
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.menu_icon_iv)
        ImageView menuIconIv;
        @InjectView(R.id.menu_name_iv)
        TextView menuNameIv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
