package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.Callback;
import app.model.Sticker;

import com.bumptech.glide.Glide;
import com.dalretra.scary.stickers.wastickerapps.R;

import java.util.List;

/**
 * Grid or list of sticker thumbnails; the full sticker object is passed on tap.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {

    public List<Sticker> stickers;
    public Callback callback;

    public StickerAdapter(List<Sticker> stickers, Context context, Callback callback) {
        this.stickers = stickers;
        this.callback = callback;
    }

    @Override
    public StickerAdapter.StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_sticker, parent, false);
        return new StickerViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(StickerViewHolder holder, int position) {
        // Get element from your dataset at this position
        // - replace the contents of the view with that element
        final Sticker sticker = stickers.get(position);
        // Every ".webp" in the URL is replaced, so "a/x.webp" becomes "a/x_thumb.webp"; a URL
        // without ".webp" loads unchanged, and a null stickerImage throws.
        String lowQualityImageUrl = sticker.stickerImage.replace(".webp", "_thumb.webp"); // thumbnail variant of the sticker image
        Glide.with(holder.imageView).load(lowQualityImageUrl).placeholder(R.drawable.ic_waiting).into(holder.imageView);

        // A new listener each bind ties the tap to this position's sticker.
        holder.imageView.setOnClickListener(new StickerClickListener(this, sticker));
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return stickers.size();
    }

    public static class StickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public StickerViewHolder(View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.img_sticker);
        }
    }
}
