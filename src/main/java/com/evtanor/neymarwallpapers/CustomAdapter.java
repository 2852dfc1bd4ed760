/*
 * Cells are bound to items by position. Each bind loads the item's URL into the cell's ImageView
 * through Glide and puts a fresh click listener on it. A click raises the shared Constant.Counter
 * before starting an ACTION_VIEW intent on that same URL, so the count has already grown by the
 * time the calling screen pauses and resumes.
 */
package com.evtanor.neymarwallpapers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The grid's adapter: one cell per item, its image loaded from its URL with Glide. A tap opens the
 * wallpaper full size and counts toward the interstitial.
 */
public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.ViewHolder> {

    /**
     * Held by reference: the item count and each bind read this list directly.
     */
    private final List<Custom_Items> list;
    /**
     * Used to inflate cells, to scope Glide loads and to start the viewer; the tests pass the
     * activity itself.
     */
    private final Context context;

    public CustomAdapter(List<Custom_Items> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the cell itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_items, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the listener can capture it. Every bind replaces the listener, so a
        // recycled cell opens the URL of its current position.
        final String image = list.get(position).getImage();
        Glide.with(context).load(image).into(holder.image);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Raised before the viewer starts, so the count is in place when this screen next
                // resumes.
                Constant.Counter++;
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(image)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        final ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            // The custom_items layout must contain a view with this id.
            image = itemView.findViewById(R.id.image);
        }
    }
}
