/*
 * Builds the preview pager's pages from WallpaperModel rows: getItemViewType picks ad, static or
 * live, onCreateViewHolder makes a text, image or plain view for that type, and onBindViewHolder
 * fills it by view class. One native ad is shared by all ad pages.
 */
package com.bp.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bp.model.WallpaperModel;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.List;

/**
 * Pager pages: native ad, static image, or a see-through page over the engine view.
 */
public class ResPreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final List<WallpaperModel> list;
    UnifiedNativeAd nativeAd;

    public ResPreAdapter(List<WallpaperModel> list) {
        this.list = list;
    }

    public void setNativeAd(UnifiedNativeAd ad) {
        nativeAd = ad;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        WallpaperModel m = list.get(position);
        // isAd takes priority over the type: isAd 1 gives 2 whatever the wallpaperType is, while
        // isAd 0 with type 1 gives 1.
        return m.isAd == 1 ? 2 : m.wallpaperType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context c = parent.getContext();
        View v;
        if (viewType == 2) {
            TextView t = new TextView(c);
            t.setGravity(Gravity.CENTER);
            t.setBackgroundColor(Color.DKGRAY);
            t.setTextColor(Color.WHITE);
            v = t;
        } else if (viewType == 0) {
            ImageView i = new ImageView(c);
            i.setScaleType(ImageView.ScaleType.CENTER_CROP);
            v = i;
        } else {
            // Types other than 2 and 0 get a plain View with no content of its own.
            v = new View(c);
        }
        // -1 is MATCH_PARENT for both sides, so each page fills the pager.
        v.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View v = holder.itemView;
        // Until an ad is set, ad pages read "AD"; setNativeAd rebinds them with its headline, and
        // plain views are left unbound.
        if (v instanceof TextView) {
            ((TextView) v).setText(nativeAd != null ? nativeAd.getHeadline() : "AD");
        } else if (v instanceof ImageView) {
            Glide.with(v).load(list.get(position).resPath).into((ImageView) v);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
