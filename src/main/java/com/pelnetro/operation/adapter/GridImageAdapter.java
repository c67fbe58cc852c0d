/*
 * RecyclerView adapter over a LocalMedia list. getItemCount decides whether one extra trailing
 * cell exists, and onBindViewHolder treats the position equal to list.size() as that add cell.
 * Picture cells load their path with Glide and forward delete and item clicks using the holder's
 * current position. The list passed to setList is held by reference, and deletions are reported to
 * the listener instead of being applied here.
 */
package com.pelnetro.operation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelnetro.operation.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture grid: the pictures, each with a delete mark, then an add cell until selectMax is reached.
 * Built with showOnly it only shows the pictures.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    public interface OnAddPictureListener {
        void onAddPicture();

        void onDeletePicture(int pos);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private final Context context;
    private final OnAddPictureListener addPictureListener;
    private final boolean showOnly;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private OnItemClickListener onItemClickListener;

    public GridImageAdapter(Context context, OnAddPictureListener addPictureListener) {
        this(context, addPictureListener, false);
    }

    public GridImageAdapter(Context context, boolean showOnly) {
        this(context, null, showOnly);
    }

    private GridImageAdapter(Context context, OnAddPictureListener addPictureListener, boolean showOnly) {
        this.context = context;
        this.addPictureListener = addPictureListener;
        this.showOnly = showOnly;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setSelectMax(int selectMax) {
        // Takes effect the next time the count is read, for example after setList; setting it does
        // not redraw the grid.
        this.selectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three pictures give four cells, the last one being the add cell; nine
        // pictures give nine cells and no add cell; showOnly never adds one.
        return !showOnly && list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // This is reachable only when getItemCount added the extra cell, so only adapters built
        // without showOnly show it.
        if (position == list.size()) {
            holder.image.setImageResource(R.drawable.icon_add_brand);
            holder.delete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> addPictureListener.onAddPicture());
            return;
        }
        // Holders are reused across positions, so each branch sets visibility and click handling
        // anew.
        Glide.with(context).load(list.get(position).getPath()).into(holder.image);
        holder.delete.setVisibility(showOnly ? View.GONE : View.VISIBLE);
        holder.delete.setOnClickListener(v -> {
            // getAdapterPosition is read at click time because a position captured at bind time
            // can be stale after items shift. The adapter leaves list unchanged, so for the cell
            // to disappear the listener has to remove it from the shared list before the redraw
            // that follows.
            addPictureListener.onDeletePicture(holder.getAdapterPosition());
            notifyDataSetChanged();
        });
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final View delete;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_grid_image);
            delete = itemView.findViewById(R.id.tv_grid_delete);
        }
    }
}
