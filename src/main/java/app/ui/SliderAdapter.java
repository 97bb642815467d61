/*
 * Shows a horizontal row of sliders, each an image loaded by Glide with a loading placeholder and
 * a name beneath it. Tapping a slider's image, not its name, hands that Slider object to the
 * callback given at construction. CategoryAdapter supplies that callback as a forwarder to its
 * own.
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
import app.model.Slider;

import com.bumptech.glide.Glide;
import com.dalretra.scary.stickers.wastickerapps.R;

import java.util.List;

public class SliderAdapter extends RecyclerView.Adapter<SliderAdapter.SliderViewHolder> {
   public Callback callback;
   public List<Slider> sliders;

   @Override
   public SliderAdapter.SliderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_slider, parent, false);
      return new SliderAdapter.SliderViewHolder(view);
   }

   @Override
   public int getItemCount() {
      return this.sliders.size();
   }

   @Override
   public void onBindViewHolder(SliderAdapter.SliderViewHolder holder, int position) {
      final Slider slider = this.sliders.get(position);
      // Glide ties the load to the image view, so on a recycled holder it replaces the earlier
      // request instead of letting it finish into the wrong row.
      Glide.with(holder.imageView).load(slider.sliderImage).placeholder(R.drawable.loading_cat).into(holder.imageView);
      holder.nameView.setText(slider.sliderName);
      // A new listener per bind carries the current slider, so a recycled view reports the item it
      // now shows.
      holder.imageView.setOnClickListener(new SliderClickListener(this, slider));
   }

   public SliderAdapter(List<Slider> sliders, Context context, Callback callback) {
      super();
      this.sliders = sliders;
      this.callback = callback;
   }

   public static class SliderViewHolder extends RecyclerView.ViewHolder {
      public ImageView imageView;
      public TextView nameView;

      public SliderViewHolder(View item) {
         super(item);
         this.imageView = item.findViewById(R.id.img_subcategoryImage);
         this.nameView = item.findViewById(R.id.tv_subcategoryName);
      }
   }
}
