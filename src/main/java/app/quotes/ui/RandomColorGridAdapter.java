/*
 * Feeds an AdapterView such as a GridView with one cell per drawable id in imageIds. Each image is
 * loaded with Glide over a freshly chosen opaque random background colour. Cells reuse inflated
 * views through a holder kept in the view's tag, so findViewById runs once per inflated cell.
 */
package app.quotes.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.Random;

import son.tung.mtp.imissyouquotes.R;

public class RandomColorGridAdapter extends BaseAdapter {

    public Context context;
    public int[] imageIds;

    public static class GridCellHolder {
        public ImageView coverImage;
    }

    public RandomColorGridAdapter(Context context, int[] imageIds) {
        this.context = context;
        this.imageIds = imageIds;
    }

    @Override
    public int getCount() {
        return imageIds.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View gridCellView;
        GridCellHolder gridCellHolder;

        // convertView is null when there is no recycled view to reuse; the new view stores its
        // holder in its tag so later reuse skips the lookup.
        if (convertView == null) {
            gridCellView = LayoutInflater.from(context).inflate(R.layout.item_gridview_img, parent, false);

            gridCellHolder = new GridCellHolder();
            gridCellHolder.coverImage = gridCellView.findViewById(R.id.imageview_cover_art);

            gridCellView.setTag(gridCellHolder);
        } else {
            gridCellView = convertView;
            gridCellHolder = (GridCellHolder) gridCellView.getTag();
        }

        // A new colour is drawn on every getView call, so a cell rebound while scrolling gets a
        // different one; alpha 255 keeps it opaque and each channel spans 0 to 255.
        Random rnd = new Random();
        int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
        gridCellHolder.coverImage.setBackgroundColor(color);

        // Glide loads the resource id asynchronously and, given a recycled ImageView, replaces any
        // load still pending for it.
        Glide.with(context).load(imageIds[position]).into(gridCellHolder.coverImage);
        return gridCellView;
    }
}
