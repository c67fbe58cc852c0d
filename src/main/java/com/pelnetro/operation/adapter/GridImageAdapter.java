package com.pelnetro.operation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelnetro.operation.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of picked photos. Unless it only shows them, each photo has a delete mark and an add cell
 * follows the photos while fewer than selectMax are picked.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    public interface OnAddPictureListener {
        void onAddPicture();

        /** The listener removes the photo at pos from the list it handed to setList. */
        void onDeletePicture(int pos);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private final Context context;
    private final OnAddPictureListener onAddPictureListener;
    private final boolean showOnly;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private OnItemClickListener onItemClickListener;

    public GridImageAdapter(Context context, OnAddPictureListener onAddPictureListener) {
        this.context = context;
        this.onAddPictureListener = onAddPictureListener;
        this.showOnly = false;
    }

    public GridImageAdapter(Context context, boolean showOnly) {
        this.context = context;
        this.onAddPictureListener = null;
        this.showOnly = showOnly;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private boolean hasAddCell() {
        return !showOnly && list.size() < selectMax;
    }

    @Override
    public int getItemCount() {
        return list.size() + (hasAddCell() ? 1 : 0);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (position == list.size()) {
            holder.image.setImageResource(R.drawable.icon_pic);
            holder.delete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> onAddPictureListener.onAddPicture());
            return;
        }
        Glide.with(context).load(list.get(position).getPath()).centerCrop().into(holder.image);
        holder.delete.setVisibility(showOnly ? View.GONE : View.VISIBLE);
        holder.delete.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && index < list.size()) {
                onAddPictureListener.onDeletePicture(index);
                notifyDataSetChanged();
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_grid_image);
            delete = view.findViewById(R.id.iv_grid_delete);
        }
    }
}
