/*
 * Binds a list of CategoryModel entries to a RecyclerView: each row inflates item_category and
 * shows the entry's image, which ImageHelper reads from the app's assets and decodes on the
 * calling thread. The adapter keeps the caller's list itself rather than a copy, so its count and
 * bindings follow whatever that list holds when the RecyclerView asks.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanteno.samurai_wallpaper_hd.R;

import java.util.List;

import common.ImageHelper;
import models.CategoryModel;

/**
 * Shows each entry's image in a grid item whose root is lyt_parent.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    private final List<CategoryModel> categories;
    private final ImageHelper imageHelper;

    public CategoryAdapter(Context context, List<CategoryModel> categories) {
        this.categories = categories;
        imageHelper = new ImageHelper(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The whole bitmap is decoded again on every bind; when the asset can't be opened
        // ImageHelper only logs, and the view keeps what it showed before.
        imageHelper.load(categories.get(position).getImage(), holder.image);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
        }
    }
}
