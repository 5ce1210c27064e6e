/*
 * Shows local videos as rows with the display name, a formatted duration and a thumbnail that
 * ThumbnailLoader loads only when the file at the video's URL exists. evictThumbnail passes a path
 * to the loader's removeBitmap so callers can drop that path's bitmap.
 */
package com.galledex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galledex.beans.Mp4Info;
import com.galledex.hackbuteer.R;
import com.galledex.utils.ThumbnailLoader;
import com.galledex.utils.TimeUtils;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * 本地视频Listview适配器
 */
public class MovieListAdapter extends BaseAdapter {

	private static final String TAG = "MovieListAdapter";
	private Context context;
	private LayoutInflater inflater;
	private List<Mp4Info> movies;
	private int fixedItemId = 0;
	ThumbnailLoader thumbnailLoader;
	public MovieListAdapter(Context context, List<Mp4Info> movies) {

		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.movies = movies;
		thumbnailLoader = new ThumbnailLoader();
	}

	public void evictThumbnail(String filePath){
		thumbnailLoader.removeBitmap(filePath);
	}

	@Override
	public int getCount() {

		return movies.size();
	}

	@Override
	public Object getItem(int position) {

		// Returns the position itself, not the Mp4Info at it.
		return position;
	}

	@Override
	public long getItemId(int position) {

		// Every row reports the same id, since fixedItemId stays 0.
		return fixedItemId;
	}

	private class ViewHolder implements Serializable {
		public ImageView img;
		public TextView name;
		public TextView msg;
		public RelativeLayout root_layout;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A row view is inflated only when none is recycled; its child views are cached in a
		// holder stored as the view's tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.movie_list_item, null);
			holder = new ViewHolder();
			holder.img = (ImageView) convertView.findViewById(R.id.mall_item_img);
			holder.name = (TextView) convertView.findViewById(R.id.name_text);
			holder.msg = (TextView) convertView.findViewById(R.id.msg_text);
			holder.root_layout = (RelativeLayout) convertView.findViewById(R.id.mall_root_layout);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Mp4Info movie = movies.get(position);
		// The substring results name2 and duration are never used. They are only computed for a
		// display name of at least 5 characters.
		if (movie != null && movies.size() > 0) {
			String name2 = "";
			if (movie.getDisplayName() != null && movie.getDisplayName().length() >= 5) {
				if (movie.getDisplayName().length() <= 15) {
					name2 = movie.getDisplayName().substring(0, movie.getDisplayName().length() - 5);
					String duration = movie.getDisplayName().substring(movie.getDisplayName().length() - 4, movie.getDisplayName().length());
				} else {
					name2 = movie.getDisplayName().substring(0, 11);
					String duration = movie.getDisplayName().substring(movie.getDisplayName().length() - 3, movie.getDisplayName().length());
				}
			}
			holder.name.setText(movie.getDisplayName());
			holder.msg.setText(TimeUtils.formatDuration(movie.getDuration()));
			String filePath = movies.get(position).getUrl();
			// The file path is kept in the image tag as well as passed to the loader.
			holder.img.setTag(filePath);
			// The default background is set on every bind, so a recycled row whose file is missing
			// shows it rather than a leftover thumbnail.
			holder.img.setBackground(context.getResources().getDrawable(R.mipmap.video_list_default));
			//判断视频文件是否存在
			if(new File(filePath).exists()){
				thumbnailLoader.loadThumbnail(filePath, holder.img);
			}
		}
		return convertView;
	}
}
