/*
 * Shows product rows with a name and a thumbnail. Local products use a bundled resource as the
 * view background, while remote ones have their thumbnail path loaded by Picasso into the image
 * content. The product list can be swapped through setProducts, which refreshes the list view. As
 * a click listener, the adapter starts an intent for HBMassageFragment from its context.
 */
package com.galledex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galledex.beans.ProductBean;
import com.galledex.fragment.HBMassageFragment;
import com.galledex.hackbuteer.R;
import com.galledex.utils.AppLogger;
import com.galledex.utils.DeviceUtils;
import com.galledex.views.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductAdapter extends BaseAdapter implements View.OnClickListener {

    private Context context;
    private LayoutInflater inflater;
    private List<ProductBean> products;

    public ProductAdapter(Context context, List<ProductBean> products) {
        this.context = context;
        this.products = products;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so the list view calls getCount
     * and getView again against the new list.
     */
    public void setProducts(List<ProductBean> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int arg0) {
        // getItem returns the position, and getItemId returns 0 for every row.
        return arg0;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(final int arg0, View arg1, ViewGroup arg2) {
        ProductViewHolder holder = null;
        if (arg1 == null) {
            holder = new ProductViewHolder();
            arg1 = inflater.inflate(R.layout.device_item, null);
            holder.avatar = (RoundedImageView) arg1.findViewById(R.id.device_item_img);
            holder.name = (TextView) arg1.findViewById(R.id.device_name_text);
            holder.layout = (RelativeLayout) arg1.findViewById(R.id.mall_root_layout);
            arg1.setTag(holder);
        } else {
            holder = (ProductViewHolder) arg1.getTag();
        }

        ProductBean product = products.get(arg0);


        if (product.isLocal()) {
            holder.name.setText(product.getDeviceName());
            // Local thumbnails are set as the background, while remote ones go into the image
            // content, so each branch clears what the other one set.
            Picasso.with(context).cancelRequest(holder.avatar);
            holder.avatar.setImageDrawable(null);
            holder.avatar.setBackgroundResource(product.getLocalThumbRes());

        } else {

            // Remote product names follow the device language: "zh" shows getDeviceName, and any
            // other language shows the English name.
            if ("zh".equals(DeviceUtils.getLanguage())) {
                holder.name.setText(product.getDeviceName());

            } else {
                holder.name.setText(product.getDeviceEnName());
            }
            AppLogger.info("", "kaven.....product path=" + product.getDeviceThumbPath());

            // Clearing the background removes a local thumbnail left on a recycled row, just as
            // the local branch clears image content left by a remote load.
            holder.avatar.setBackgroundResource(0);
            Picasso.with(context).load(product.getDeviceThumbPath())
                    .placeholder(R.mipmap.loading_pic)
                    .error(R.mipmap.loading_pic)
                    .fit().into(holder.avatar);
        }

        return arg1;
    }

    private class ProductViewHolder {
        public RoundedImageView avatar;
        public TextView name;
        public RelativeLayout layout;
    }

    /**
     * Starts an intent for HBMassageFragment from the stored context, whichever view was clicked.
     */
    @Override
    public void onClick(View view) {

        Intent intent = new Intent(context,
                HBMassageFragment.class);
        context.startActivity(intent);
    }
}
