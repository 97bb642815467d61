/*
 * Shows a vertical list of subcategories, each row with a cover image, four sticker previews, a
 * name, a count and a "+N more" label. The constructor copies the given list and may append a null
 * entry. getItemViewType turns that null into a second row type whose bind fills the row with a
 * newly built WebView banner. The banner stays transparent until FadeInWebChromeClient fades it in
 * on full load, and StoreWebViewClient sends followed links to other apps and hides the banner on
 * error. Tapping a normal row reports its SubCategory to the callback.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.Callback;
import app.model.SubCategory;

import com.bumptech.glide.Glide;
import com.dalretra.scary.stickers.wastickerapps.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SubcategoryListAdapter extends RecyclerView.Adapter<SubcategoryListAdapter.SubcategoryListViewHolder> {
   public Context context;
   public List<SubCategory> subcategoryLists;
   public Callback callback;

   @Override
   public int getItemViewType(int position) {
      // The null entry is type 1 and gets the banner layout; any SubCategory object is type 0.
      return this.subcategoryLists.get(position) != null ? 0 : 1;
   }

   @Override
   public SubcategoryListAdapter.SubcategoryListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      SubcategoryListAdapter.SubcategoryListViewHolder viewHolder;
      View view;
      if (viewType == 0) {
         view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_subcategorylist, parent, false);
         viewHolder = new SubcategoryListAdapter.SubcategoryListViewHolder(view);
      } else {
         view = LayoutInflater.from(parent.getContext()).inflate(R.layout.telegram_button, parent, false);
         viewHolder = new SubcategoryListAdapter.SubcategoryListViewHolder(view);
      }

      return viewHolder;
   }

   @Override
   public int getItemCount() {
      return this.subcategoryLists.size();
   }

   @Override
   @SuppressLint("SetTextI18n")
   public void onBindViewHolder(SubcategoryListAdapter.SubcategoryListViewHolder holder, int position) {
      SubCategory subcategoryList = this.subcategoryLists.get(position);
      if (subcategoryList == null) {
         // the null entry shows a web banner instead of a subcategory
         // A rebound holder still holds its old banner: drop and destroy it so banners don't stack.
         View oldBanner = holder.container.getChildAt(0);
         holder.container.removeAllViews();
         if (oldBanner instanceof WebView) {
            ((WebView) oldBanner).destroy();
         }
         final WebView webView = new WebView(this.context);
         webView.loadUrl("https://sticker-promo.example/stickers_info/android?lang=" + Locale.getDefault());
         webView.setBackgroundColor(Color.TRANSPARENT);
         webView.getSettings().setJavaScriptEnabled(true);
         // Height is 92 dp, so at density 2.0 it is 184 px.
         holder.container.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(92.0F * this.context.getResources().getDisplayMetrics().density)));
         // Alpha 0 hides the half-loaded page until progress reaches 100; each banner gets a new
         // chrome client whose shown flag starts false, so each banner fades in once.
         webView.setAlpha(0.0F);
         // Links followed inside the banner open in another app, and a load error hides the banner
         // while keeping its space.
         webView.setWebViewClient(new StoreWebViewClient(this, webView));
         webView.setWebChromeClient(new FadeInWebChromeClient(this));
      } else {
         // Five images load per row, the cover and four previews, and each replaces any earlier
         // Glide request on a recycled view.
         Glide.with(holder.stickerView0).load(subcategoryList.subCateImage).placeholder(R.drawable.ic_waiting).into(holder.stickerView0);
         Glide.with(holder.stickerView1).load(subcategoryList.sticker1).placeholder(R.drawable.ic_waiting).into(holder.stickerView1);
         Glide.with(holder.stickerView2).load(subcategoryList.sticker2).placeholder(R.drawable.ic_waiting).into(holder.stickerView2);
         Glide.with(holder.stickerView3).load(subcategoryList.sticker3).placeholder(R.drawable.ic_waiting).into(holder.stickerView3);
         Glide.with(holder.stickerView4).load(subcategoryList.sticker4).placeholder(R.drawable.ic_waiting).into(holder.stickerView4);
         holder.nameView.setText(subcategoryList.subCateName);
         // Four stickers are shown, so 12 stickers gives "+8 more"; a count of 3 gives "+0 more",
         // not "-1".
         holder.moreView.setText("+" + Math.max(0, subcategoryList.stickerCount - 4) + " more");
         // The count text is the number, a space, then the R.string.stickers text, so 12 gives 12
         // followed by that word.
         holder.countView.setText(subcategoryList.stickerCount + " " + this.context.getString(R.string.stickers));
         // The listener sits on the whole row container, so a tap anywhere in the row reports this
         // SubCategory.
         holder.container.setOnClickListener(new SubcategoryListClickListener(this, subcategoryList));
      }

   }

   /**
    * isMoreButton alone adds no banner; the given list must also hold at least 10 items, so 10
    * subcategories give 11 rows with the banner last, while 9 give 9 rows. Copying into a new
    * ArrayList keeps the appended null out of the caller's list.
    */
   public SubcategoryListAdapter(List<SubCategory> subcategoryLists, Context context, Callback callback, boolean isMoreButton) {
      this.subcategoryLists = new ArrayList<>();
      this.subcategoryLists.addAll(subcategoryLists);
      // a trailing null entry stands for the web banner item
      if (isMoreButton && subcategoryLists.size() >= 10) {
         this.subcategoryLists.add(null);
      }

      this.context = context;
      this.callback = callback;
   }

   public static class SubcategoryListViewHolder extends RecyclerView.ViewHolder {
      public ImageView stickerView0;
      public ImageView stickerView1;
      public ImageView stickerView2;
      public ImageView stickerView3;
      public ImageView stickerView4;
      public TextView moreView;
      public TextView nameView;
      public TextView countView;
      public ViewGroup container;

      public SubcategoryListViewHolder(View item) {
         super(item);
         this.stickerView0 = item.findViewById(R.id.sticker0);
         this.stickerView1 = item.findViewById(R.id.sticker1);
         this.stickerView2 = item.findViewById(R.id.sticker2);
         this.stickerView3 = item.findViewById(R.id.sticker3);
         this.stickerView4 = item.findViewById(R.id.sticker4);
         this.moreView = item.findViewById(R.id.more);
         this.nameView = item.findViewById(R.id.tv_NameSubcategory);
         this.countView = item.findViewById(R.id.tv_stickercount);
         // Both layouts' root views are cast to ViewGroup, so each needs a ViewGroup root or this
         // throws ClassCastException.
         this.container = (ViewGroup) item;
      }
   }
}
