/*
 * Feeds a list view one row per FriendsCategory.FriendsCategoryList entry, each row showing the
 * entry's name and a thumbnail. The thumbnail is loaded through the application's shared image
 * loader and options. Rows are recycled: getView inflates a layout only when no old row is passed
 * in. It then stores the looked-up child views in a holder set as the row's tag, so later binds of
 * that row skip the lookups.
 */
package com.galledex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galledex.beans.FriendsCategory;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {

    private Context context;
    private List<FriendsCategory.FriendsCategoryList> categories;

    public CategoryAdapter(Context context, List<FriendsCategory.FriendsCategoryList> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int arg0) {
        // Returns the position itself as the item, not the category at that position; the category
        // is read from the list given to the constructor.
        return arg0;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {

        CategoryViewHolder holder = null;
        if (arg1 == null) {
            holder = new CategoryViewHolder();
            arg1 = View.inflate(context, R.layout.friends_category_item, null);
            holder.name = (TextView) arg1.findViewById(R.id.name);
            holder.image = (ImageView) arg1.findViewById(R.id.image);
            arg1.setTag(holder);
        } else {
            // A recycled row already carries the holder tagged on it when it was inflated, so
            // findViewById is not repeated.
            holder = (CategoryViewHolder) arg1.getTag();
        }

        FriendsCategory.FriendsCategoryList categroy = categories.get(arg0);

        holder.name.setText(categroy.getName());
        PlayMusicApplication.imageLoader.displayImage(categroy.getThumb(), holder.image, PlayMusicApplication.imageOptions, null);

        return arg1;
    }

    private class CategoryViewHolder {
        TextView name;
        ImageView image;
    }

}
