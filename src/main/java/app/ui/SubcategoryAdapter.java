/*
 * Shows a horizontal strip of subcategory cards, each with four sticker previews and a name.
 * Binding loads the four images through Glide, each with a waiting placeholder, and sets a
 * listener on the whole card. That listener reports the card's SubCategoryItem to the callback
 * fixed at construction. CategoryAdapter creates one of these adapters per category row and passes
 * a forwarder to its own callback.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.Callback;
import app.model.SubCategoryItem;

import com.bumptech.glide.Glide;
import com.dalretra.scary.stickers.wastickerapps.R;

import java.util.List;

public class SubcategoryAdapter extends RecyclerView.Adapter<SubcategoryAdapter.SubcategoryViewHolder> {
   public List<SubCategoryItem> subcategories;
   /**
    * Final, unlike the callbacks of the other adapters, so it cannot be swapped after
    * construction; it may still be null, and SubcategoryClickListener then ignores taps.
    */
   public final Callback callback;

   @Override
   public SubcategoryAdapter.SubcategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_subcategory, parent, false);
      return new SubcategoryAdapter.SubcategoryViewHolder(view);
   }

   @Override
   public int getItemCount() {
      return this.subcategories.size();
   }

   @Override
   public void onBindViewHolder(SubcategoryAdapter.SubcategoryViewHolder holder, int position) {
      final SubCategoryItem subcategory = this.subcategories.get(position);
      // Each of the four views gets its own request, and Glide replaces any earlier request on a
      // recycled view, so a reused card does not receive the previous item's images.
      Glide.with(holder.stickerView1).load(subcategory.sticker1).placeholder(R.drawable.ic_waiting).into(holder.stickerView1);
      Glide.with(holder.stickerView2).load(subcategory.sticker2).placeholder(R.drawable.ic_waiting).into(holder.stickerView2);
      Glide.with(holder.stickerView3).load(subcategory.sticker3).placeholder(R.drawable.ic_waiting).into(holder.stickerView3);
      Glide.with(holder.stickerView4).load(subcategory.sticker4).placeholder(R.drawable.ic_waiting).into(holder.stickerView4);
      holder.nameView.setText(subcategory.subCateName);
      // The listener covers the whole card, and a new one per bind makes a recycled card report
      // the item it now shows.
      holder.itemView.setOnClickListener(new SubcategoryClickListener(this, subcategory));
   }

   public SubcategoryAdapter(List<SubCategoryItem> subcategories, Context context, Callback callback) {
      super();
      this.subcategories = subcategories;
      this.callback = callback;
   }

   public static class SubcategoryViewHolder extends RecyclerView.ViewHolder {
      public ImageView stickerView1;
      public ImageView stickerView2;
      public ImageView stickerView3;
      public ImageView stickerView4;
      public TextView nameView;
      public View itemView;

      public SubcategoryViewHolder(View item) {
         super(item);
         this.itemView = item;
         this.stickerView1 = item.findViewById(R.id.sticker1);
         this.stickerView2 = item.findViewById(R.id.sticker2);
         this.stickerView3 = item.findViewById(R.id.sticker3);
         this.stickerView4 = item.findViewById(R.id.sticker4);
         this.nameView = item.findViewById(R.id.tv_subcategoryName);
      }
   }
}
