/*
 * Lists mall items from one of two lists given at construction: the goods list when it is
 * non-null, otherwise the recommendation list. Each row shows the item's title, description and
 * thumbnail and stores the item's jump URL as the tag of the row's root layout. The adapter itself
 * is the click listener on every root layout, and a click opens MallWebView with that URL under
 * the extra "URL".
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

import com.galledex.activity.MallWebView;
import com.galledex.bean.MallBean;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.views.RoundedImageView;

import java.util.List;

/**
 * MallAdapter
 */
public class MallAdapter extends BaseAdapter implements View.OnClickListener {
    private List<MallBean.GoodList> goodList;
    private List<MallBean.RecList> recList;
    private Context context;
    private int layoutRes;

    public MallAdapter(Context context, int layoutRes, List<MallBean.GoodList> Goodlist, List<MallBean.RecList> Reclist) {
        this.context = context;
        this.layoutRes = layoutRes;
        goodList = Goodlist;
        recList = Reclist;
    }

    @Override
    public int getCount() {
        // A null goods list selects the recommendation list; if both are null, this throws
        // NullPointerException.
        if (null == goodList) {
            return recList.size();
        } else {
            return goodList.size();
        }

    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MallViewHolder holder;
        if (null == convertView) {
            holder = new MallViewHolder();
            convertView = LayoutInflater.from(context).inflate(layoutRes, null);
            holder.imageView = (RoundedImageView) convertView.findViewById(R.id.mall_item_img);
            holder.nameView = (TextView) convertView.findViewById(R.id.name_text);
            holder.msgView = (TextView) convertView.findViewById(R.id.msg_text);
            holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.mall_root_layout);
            // The listener is attached only when a row is created, which is enough because getView
            // rewrites the tag on every bind.
            holder.rootLayout.setOnClickListener(this);
            convertView.setTag(holder);
        }
        // The holder is read back from the tag on both paths, including right after setTag for a
        // new row.
        holder = (MallViewHolder) convertView.getTag();
        holder.nameView.setText(null == goodList ? recList.get(position).getTitle() : goodList.get(position).getTitle());
        holder.msgView.setText(null == goodList ? recList.get(position).getDes() : goodList.get(position).getDes());
        String url = null == goodList ? recList.get(position).getThumb() : goodList.get(position).getThumb();
        // Loading goes through the application-wide image loader with the shared display options
        // and no loading listener.
        PlayMusicApplication.imageLoader.displayImage(url, holder.imageView, PlayMusicApplication.imageOptions, null);
        // Rewriting the tag on every bind makes a recycled row open the URL of the item it now
        // shows. The jump URL must be non-null, because onClick calls toString on the tag.
        holder.rootLayout.setTag(null == goodList ? recList.get(position).getJump_url() : goodList.get(position).getJump_url());
        return convertView;
    }

    private class MallViewHolder {
        public RelativeLayout rootLayout;
        public RoundedImageView imageView;
        public TextView nameView;
        public TextView msgView;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, MallWebView.class);
        // The URL is read from the clicked view's own tag, so one listener serves all rows.
        intent.putExtra("URL", v.getTag().toString());
        context.startActivity(intent);
    }
}
