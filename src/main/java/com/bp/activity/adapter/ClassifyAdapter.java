/*
 * Binds a list of apps to w_item_classify rows: each row shows the name and a Glide-loaded icon. A
 * click calls both optional listeners in turn, the position one first and then the package one.
 * The list is held as given, so callers change it in place and then notify.
 */
package com.bp.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bp.hd.horrible.cool.blue.fire.skull.grim.reaper.live.wallpapers.R;

import com.bp.model.ClassifyModel;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * App rows (icon, name). A click goes to whichever listener is set.
 */
public class ClassifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final Context context;
    final List<ClassifyModel> list;
    /**
     * Optional; while null, a click does nothing for it.
     */
    OnItemClickListener clickListener;
    ValueListener valueListener;
    /**
     * Stays 0 until setItemWidth gives a positive width.
     */
    int itemWidth;

    public ClassifyAdapter(Context context, List<ClassifyModel> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public void setValueListener(ValueListener listener) {
        valueListener = listener;
    }

    /**
     * Row width in px; 0 leaves it as it is.
     */
    public void setItemWidth(int px) {
        itemWidth = px;
        // Every row is rebound so the new width reaches views already on screen.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass is made; inflating with attach
        // set to false gives the row layout params of the parent's type.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.w_item_classify, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ClassifyModel m = list.get(position);
        View v = holder.itemView;
        if (itemWidth > 0) {
            // Views are recycled, so a width set here stays on the view even if itemWidth later
            // drops to 0.
            v.getLayoutParams().width = itemWidth;
        }
        ((TextView) v.findViewById(R.id.item_name)).setText(m.name);
        Glide.with(context).load(m.icon).into((ImageView) v.findViewById(R.id.item_icon));
        // The handler keeps this bind's position and model; a rebind after a list change replaces
        // it.
        v.setOnClickListener(b -> {
            if (clickListener != null) {
                clickListener.onItemClick(position);
            }
            if (valueListener != null) {
                valueListener.setValue(m.pkgName);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface ValueListener {
        void setValue(String pkgName);
    }
}
