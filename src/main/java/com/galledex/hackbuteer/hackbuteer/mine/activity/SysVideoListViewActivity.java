/*
 * Lists the videos found by VideoScanner and lets the user play or delete them. onCreate finds the
 * views, scans once, wires the listeners and wraps the result in MovieListAdapter, then
 * setListVisibility shows either the list or an empty view. A tap starts PlayMovieActivity with
 * the chosen video, the whole list and its position. A long press opens a confirmation dialog
 * whose listener receives the video, content resolver, media URI, row selection and file. When the
 * scan returns a list, the adapter keeps that same object as its items.
 */
package com.galledex.hackbuteer.hackbuteer.mine.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galledex.hackbuteer.R;
import com.galledex.hackbuteer.hackbuteer.fell.entity.Mp4Info;
import com.galledex.hackbuteer.hackbuteer.fell.entity.VideoScanner;
import com.galledex.hackbuteer.hackbuteer.image.ImageLoader;
import com.galledex.hackbuteer.hackbuteer.mine.utils.TimeFormatter;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SysVideoListViewActivity extends Activity
        implements View.OnClickListener,AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener{
	
	private View backButton;
	
	/**
	 * Shown instead of the list when the scan finds nothing; tapping it opens the help screen.
	 */
	private View emptyView;
	
	/**
	 * Parent of the list, toggled together with emptyView by setListVisibility.
	 */
	private View listContainer;
	
	ListView videoList;

	MovieListAdapter movieAdapter;

    private View footerView;

    private Button moreButton;

    /**
     * Scan result; the item listeners read it by row position, so it must stay in step with the
     * adapter's rows.
     */
    List<Mp4Info> videos = null;
	
    /**
     * Builds one row per Mp4Info, showing a thumbnail, a display name split in two parts and a
     * formatted duration.
     */
    static class MovieListAdapter extends BaseAdapter {
		private List<Mp4Info> items;
		private Context context;
		private LayoutInflater inflater;
		/**
		 * Never reassigned here, so getItemId returns 0 for every row.
		 */
		private int itemIdBase = 0;
		/**
		 * Row views by position; getView reuses these instead of convertView, so each position
		 * keeps its own view for the adapter's lifetime.
		 */
		private Map<Integer, View> viewCache = new HashMap<Integer, View>();


        final SysVideoListViewActivity activity;
		ImageLoader imageLoader;
		public MovieListAdapter(SysVideoListViewActivity activity,Context context, @SuppressWarnings("rawtypes") List items) {
            super();
            this.activity = activity;
			this.context = context;
			this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			setItems(items);
			imageLoader = new ImageLoader();
		}
		public void setSearchText(String text){
			imageLoader.setSearchText(text);
		}
		/**
		 * A null list becomes an empty one so getCount works; otherwise the caller's list itself
		 * is kept and must hold Mp4Info objects.
		 */
		public void setItems(List items) {
			if (items == null) {
				this.items = new ArrayList<Mp4Info>();
			} else {
				this.items = (List<Mp4Info>) items;
			}
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the Mp4Info; the activity looks items up in videos
			// instead.
			return position;
		}

        @Override
        public long getItemId(int position) {
            return this.itemIdBase;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A cached row is reused with its holder; a miss inflates a new row and stores a fresh
            // holder as its tag.
            View itemView = viewCache.get(position);
            ViewHolder viewHolder;
            if (itemView == null) {
                itemView = View.inflate(context, R.layout.movie_list_item, null);
                viewHolder = new ViewHolder();
                viewHolder.img = (ImageView) itemView.findViewById(R.id.mall_item_img);
                viewHolder.name = (TextView) itemView.findViewById(R.id.name_text);
                viewHolder.name_end = (TextView) itemView.findViewById(R.id.name_text_end);
                viewHolder.msg = (TextView) itemView.findViewById(R.id.msg_text);
                viewHolder.root_layout = (RelativeLayout) itemView.findViewById(R.id.mall_root_layout);
                itemView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) itemView.getTag();
            }
            Mp4Info item = this.items.get(position);
            // A null item leaves the row unfilled and uncached, so the next call for that position
            // inflates again.
            if (item != null && items.size()>0) {
                String str = "";
                String str2 = "";
                // Names of at most 15 characters are split before their last 4 characters, e.g.
                // "clip.mp4" shows "clip" with ".mp4"; shorter names show whole in the end part.
                if (items.get(position).getDisplayName().length() <= 15) {
                    str = items.get(position).getDisplayName().substring(0, Math.max(0, items.get(position).getDisplayName().length() - 4));
                    str2 = items.get(position).getDisplayName().substring(Math.max(0, items.get(position).getDisplayName().length() - 4), items.get(position).getDisplayName().length());
                } else {
                    // Longer names show their first 11 characters plus "..." and their last 3,
                    // e.g. "my_long_video_name.mp4" (22 characters) shows "my_long_vid..." with
                    // "mp4".
                    String str_1 = items.get(position).getDisplayName().substring(0, 11);
                    str = str_1 + "...";
                    str2 = items.get(position).getDisplayName().substring(items.get(position).getDisplayName().length() - 3, items.get(position).getDisplayName().length());
                }
                viewHolder.name.setText(str);
                viewHolder.name_end.setText(str2);

                viewHolder.msg.setText(TimeFormatter.formatDuration(item.getDuration()));
                String path = items
                        .get(position).getUrl();
                viewHolder.img
                        .setTag(path);
                // Each bind first resets the background to the placeholder; a thumbnail is
                // requested only when a file still exists at the path, so a missing file keeps the
                // placeholder.
                viewHolder.img
                        .setBackground(this.activity.getResources()
                                .getDrawable(R.drawable.shang_cheng_pic_1_12));
                if (new File(path).exists()) {
                    imageLoader.loadImage(path, viewHolder.img);
                }
                viewCache.put(position, itemView);

            }
            return itemView;
        }

        /**
         * Holds the row's child views so a cached row skips the findViewById lookups.
         */
        class ViewHolder implements Serializable {
            public ImageView img;        // Image of Movie
            public TextView name;        // Name of movie
            public TextView name_end;        // End of movie name
            public TextView msg;    // Duration of movie
            public RelativeLayout root_layout;
        }
    }
		
	  /**
	   * 初始化UI组件
	   */
	  private void initControl2() {
	    // Finds the views; the footer and its moreButton come from a separately inflated layout.
	    Log.i("SysVideoActivity", "initControl()......");
	    this.backButton = findViewById(R.id.sysytem_video_back);
	    this.emptyView = findViewById(R.id.not_find_video);
	    this.listContainer = findViewById(R.id.system_video_view_visibility);
	    this.videoList = ((ListView)findViewById(R.id.listview_interaction_video));
        this.footerView = getLayoutInflater().inflate(R.layout.loadmore, null);
        this.moreButton = ((Button)this.footerView.findViewById(R.id.moreButton));

	  }
	  
	  /**
	   * 统一设置UI的可见性
	   * @param listVisibility
	   */
	  private void setListVisibility(boolean listVisibility)
	  {
	    Log.i("SysVideoActivity", "notifyViewSetVisibility(" + listVisibility + " ).......");
	    // Both views are hidden first so exactly one ends up visible; the adapter is attached only
	    // when the list is shown.
	    this.listContainer.setVisibility(View.GONE);
	    this.emptyView.setVisibility(View.GONE);
	    if (listVisibility){
	    	this.listContainer.setVisibility(View.VISIBLE);
	    	
	    	this.videoList.setAdapter(this.movieAdapter);
	    }
	    else {
	    	this.emptyView.setVisibility(View.VISIBLE);
	    }
	  }
	  
	  /**
	   * 为UI组件注册事件接口
	   */
	  private void setControlListeners() {
	    Log.i("SysVideoActivity", "toControlSetListener()......");
	    // This activity handles clicks, item taps and long presses; this must run after
	    // initControl2 or the views are still null.
	    this.backButton.setOnClickListener(this);
        this.moreButton.setOnClickListener(this);
	    this.emptyView.setOnClickListener(this);
	    this.videoList.setOnItemClickListener(this);
	    this.videoList.setOnItemLongClickListener(this);
	  }

    private void exitActivity()
    {
      finish();
    }
	  
	  /**
	   * OnClickListener 点击事件的监听实现
	   */
	  public void onClick(View v) {
	    // Back closes the screen and the empty view opens InteractionHelpActivity; any other id
	    // does nothing.
	    switch (v.getId()) {
	      case R.id.sysytem_video_back:
	        exitActivity();
	        break;
	      case R.id.not_find_video:
	        startActivity(new Intent(this, InteractionHelpActivity.class));
	        break;
	    }
	  }
	

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 无Title
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.activity_sys_video_list_view);
    
    initControl2(); //列表的初始化
    //生成播放列表
    VideoScanner vs = new VideoScanner(this);
	// Scanned once per creation; the size check below needs a non-null result.
	videos = vs.scanVideos();
    setControlListeners(); //添加控件监听
    // The adapter is built before setListVisibility, which attaches it to the list.
    movieAdapter = new MovieListAdapter(this, this, videos);
    setListVisibility(videos.size()>0? true: false);
  }



@Override
	public void onItemClick(AdapterView<?> arg0, View arg1,
			int arg2, long arg3) {
		// arg2 is the tapped row index, used both to pick the video and as the starting position.
		if (videos != null) {
	         Intent intent = new Intent(SysVideoListViewActivity.this,
         	PlayMovieActivity.class);
         intent.putExtra("listmp4", videos.get(arg2));
        // The cast needs the scanner's list to be Serializable at runtime, otherwise it throws
        // ClassCastException.
        intent.putExtra("list4", (Serializable)videos);
        intent.putExtra("listposition", arg2);
         // setFlags replaces any earlier flags; the player starts in a new task and stays out of
         // recents.
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
	                 Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
         startActivity(intent);

       }
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
			int arg2, long arg3) {
		 // Looks up the pressed video by row index in the same list the adapter shows.
		 final Mp4Info mp4Info = videos.get(arg2);
	        final ContentResolver cr = getContentResolver();
	        final Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
	        // Selection that matches the media row by id, e.g. id 42 gives _ID = '42 ' with a
	        // space before the closing quote.
	        final String selection = "_ID = '"
	                + mp4Info.getId() + " '";
	        final File file = new File(mp4Info.getUrl());//本地地址
	         // Dialog texts come from resources; the confirm listener gets the video, resolver,
	         // URI, selection and file so it can act on both the media row and the file, while
	         // cancel gets only the activity.
	         String tile = getResources().getString(R.string.interaction_alter_tile);
	         String content = getResources().getString(R.string.interaction_alter_message);
	         String true1 = getResources().getString(R.string.interaction_alter_ok);
	         String false1 = getResources().getString(R.string.interaction_alter_cancel);
	        // 删除确认对话框
	        AlertDialog dialog = new AlertDialog.Builder(SysVideoListViewActivity.this)
	                .setTitle( tile)
	                .setMessage(content)
	                .setPositiveButton( true1,
	                        new DeleteConfirmListener(this, mp4Info, cr, uri, selection, file))
	                .setNegativeButton( false1,
	                        new DeleteCancelListener(this)).create();
	        dialog.show();
		// Returning true consumes the long press, so no item click follows it.
		return true;
	}
}
