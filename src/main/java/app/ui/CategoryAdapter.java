/*
 * Builds a vertical list whose rows are either a sticker category or a group of sliders, chosen by
 * the runtime type of each entry in one mixed list. Each category row holds its own horizontal
 * list of subcategories, and each slider row holds a horizontal list of sliders. Both inner
 * adapters receive a forwarder that passes taps on to this adapter's callback, and a category row
 * can also report its whole category when tapped. Every forwarder and listener reads the callback
 * field at tap time, so assigning a new callback later still takes effect.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.Callback;
import app.model.SliderResponse;
import app.model.StickerCategory;

import com.dalretra.scary.stickers.wastickerapps.R;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    /**
     * Receives every item tapped in any nested list, plus whole categories whose viewAll is "YES";
     * it may be null, in which case taps are ignored.
     */
    public Callback callback;
    public Context context;
    /**
     * Holds StickerCategory and SliderResponse objects and is used as given, not copied.
     */
    public List<Object> categories;

    @Override
    public CategoryAdapter.CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns 0 only for StickerCategory entries; any other type inflates the
        // slider layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_category, parent, false);
            return new CategoryAdapter.CategoryViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_category_slider, parent, false);
            return new CategoryAdapter.CategoryViewHolder(view);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // onBindViewHolder repeats this instanceof test and casts every non-category entry to
        // SliderResponse, so an entry of any third type throws ClassCastException.
        return this.categories.get(position) instanceof StickerCategory ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public void onBindViewHolder(CategoryAdapter.CategoryViewHolder holder, int position) {
        RecyclerView.Adapter adapter;
        if (this.categories.get(position) instanceof StickerCategory) {
            StickerCategory category = (StickerCategory)this.categories.get(position);
            holder.nameView.setText(category.categoryName);
            // Only the exact, case-sensitive strings "NO" and "YES" are handled; "NO" installs the
            // shared do-nothing listener, so a recycled row that once reported a category stops
            // doing so.
            if (category.viewAll.equals("NO")) {
                // The arrow takes no space.
                holder.seeAllView.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(NoOpClickListener.INSTANCE);
            } else if (category.viewAll.equals("YES")) {
                holder.seeAllView.setVisibility(View.VISIBLE);
                holder.itemView.setOnClickListener(new CategoryClickListener(this, category));
            }

            // A fresh layout manager and inner adapter are made on every bind, so a recycled row
            // never keeps the previous category's subcategories.
            holder.subcategoriesView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
            adapter = new SubcategoryAdapter(category.subCategories, this.context, new CategoryForwarder(this));
            holder.subcategoriesView.setAdapter(adapter);
        } else {
            // any other item is a group of sliders
            SliderResponse sliderGroup = (SliderResponse)this.categories.get(position);
            // The forwarder hands a tapped slider to this adapter's callback unchanged.
            adapter = new SliderAdapter(sliderGroup.sliders, this.context, new SliderGroupForwarder(this));
            holder.stickersView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
            holder.stickersView.setAdapter(adapter);
        }

    }

    public CategoryAdapter(List<Object> categories, Context context, Callback callback) {
        super();
        this.categories = categories;
        this.context = context;
        this.callback = callback;
    }

    /**
     * One holder class serves both layouts; findViewById returns null for views the inflated
     * layout lacks, and bind touches only the fields that layout has.
     */
    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView nameView;
        public ImageView seeAllView;
        public RecyclerView subcategoriesView;
        public RecyclerView stickersView;

        public CategoryViewHolder(View item) {
            super(item);
            this.itemView = item;
            this.nameView = item.findViewById(R.id.tv_categoryName);
            this.seeAllView = item.findViewById(R.id.tv_seeall);
            this.subcategoriesView = item.findViewById(R.id.recy_subcate);
            this.stickersView = item.findViewById(R.id.recyclerView);
        }
    }
}
