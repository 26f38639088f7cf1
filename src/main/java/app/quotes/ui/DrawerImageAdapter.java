package app.quotes.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import son.tung.mtp.imissyouquotes.GridViewImageActivity;
import son.tung.mtp.imissyouquotes.R;

/**
 * Shows every entry of GridViewImageActivity.imageIds, plus one trailing cell that acts as the
 * add-photo button.
 */
public class DrawerImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;

    public class DrawerImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public DrawerImageHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.img_item_drawer);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DrawerImageHolder holder = (DrawerImageHolder) viewHolder;

        ImageView imageView = holder.imageView;
        int[] imageIds = GridViewImageActivity.imageIds;

        // The extra cell after the last image is the "add photo" button
        if (position == imageIds.length) {
            // A recycled holder may still wait for an image; cancel it so it can't cover the icon.
            Glide.with(context).clear(imageView);
            imageView.setImageResource(R.drawable.ic_add_a_photo_black_24dp);
            // Without this padding the small icon would fill the whole cell.
            imageView.setPadding(10,10,10,10);
        } else {
            // Glide fetches the resource id asynchronously, so a recycled holder gets its image
            // replaced. The icon's padding is taken off so the image fills the cell.
            imageView.setPadding(0,0,0,0);
            Glide.with(context).load(imageIds[position]).into(imageView);
        }
    }

    @Override
    public int getItemCount() {
        // One more than the image count to make room for the add-photo cell; an empty array still
        // shows that cell.
        return GridViewImageActivity.imageIds.length + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.drawer_item, viewGroup, false);
        return new DrawerImageHolder(view);
    }

    public DrawerImageAdapter(Context context) {
        this.context = context;
    }
}
