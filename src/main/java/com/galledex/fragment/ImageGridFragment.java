/*
 * Video picker. onCreate queries MediaStore for every video into the videos list, then builds the
 * grid adapter and an ImageResizer sized to the thumbnail dimension. onCreateView wires the grid
 * to the adapter, to this fragment for taps, and to a scroll listener and a layout listener that
 * are both given this fragment. Once the grid's column width is known, the adapter's
 * setColumnWidth resizes both the items and the image loader. A tap puts the chosen video's path
 * and duration in the activity result and finishes the activity.
 */
package com.galledex.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galledex.bean.VideoEntity;
import com.galledex.hackbuteer.R;
import com.galledex.utils.ImageResizer;
import com.galledex.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The video picker of the chat: the phone's videos in a grid of thumbnails; a tap returns the
 * video's "path" and its duration "dur" in milliseconds to the caller of ImageGridActivity.
 */
public class ImageGridFragment extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * Thumbnail size read from resources; it is the ImageResizer's starting size until
     * setColumnWidth replaces it.
     */
    int imageSize;
    /**
     * Spacing between thumbnails, read from resources in onCreate before any view exists.
     */
    int horizontalSpacing;
    ImageResizer imageLoader;
    VideoGridAdapter gridAdapter;
    /**
     * Filled once in onCreate; adapter positions and tap positions index straight into it.
     */
    private final List<VideoEntity> videos = new ArrayList<VideoEntity>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageSize = getResources().getDimensionPixelSize(R.dimen.image_thumbnail_size);
        horizontalSpacing = getResources().getDimensionPixelSize(R.dimen.image_thumbnail_spacing);
        // Videos load before the adapter is built, so its first getCount already sees them; the
        // query runs on the calling thread.
        loadVideos();
        gridAdapter = new VideoGridAdapter(getActivity());
        // Created after the adapter, but getView runs only once the grid exists in onCreateView,
        // by which time the loader is set.
        imageLoader = new ImageResizer(getActivity(), imageSize);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.image_grid_fragment, container, false);
        GridView gridView = (GridView) view.findViewById(R.id.gridView);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(this);
        gridView.setOnScrollListener(new GridScrollListener(this));
        // A global layout listener fires after layout passes, when the grid's real width is
        // available.
        gridView.getViewTreeObserver().addOnGlobalLayoutListener(new GridWidthLayoutListener(this, gridView));
        return view;
    }

    private void loadVideos() {
        // A null projection fetches all columns; DEFAULT_SORT_ORDER is MediaStore's default
        // ordering for video.
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null,
                MediaStore.Video.DEFAULT_SORT_ORDER);
        if (cursor == null) {
            // With a null cursor the list stays empty and the grid shows no items.
            return;
        }
        while (cursor.moveToNext()) {
            VideoEntity video = new VideoEntity();
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent,
            // rather than returning -1.
            video.ID = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
            video.title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
            video.filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
            // The duration in milliseconds, read as an int; this is the value the result's "dur"
            // extra carries.
            video.duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
            // The long byte size is cast to int to fit VideoEntity; it is shown only through
            // Formatter.formatFileSize.
            video.size = (int) cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
            videos.add(video);
        }
        cursor.close();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position maps straight into videos, because getCount and getItem read the same list
        // in the same order.
        VideoEntity video = videos.get(position);
        // The result is delivered to the activity that started the host for a result once finish
        // runs.
        getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("path", video.filePath).putExtra("dur", video.duration));
        getActivity().finish();
    }

    /** One square thumbnail per video, with its length and size. */
    class VideoGridAdapter extends BaseAdapter {
        private final Context context;
        /**
         * Stays 0 until setColumnWidth runs; while it is 0, getView keeps the inflated layout's
         * own size.
         */
        private int columnWidth;

        VideoGridAdapter(Context context) {
            this.context = context;
        }

        /** Makes the items square at the width the grid's columns came out at. */
        void setColumnWidth(int width) {
            columnWidth = width;
            // The loader gets the same width, so the thumbnails it is asked for match the cell.
            imageLoader.setSize(width);
            // Rebinds the visible items, so existing cells pick up the new square size.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return videos.size();
        }

        @Override
        public Object getItem(int position) {
            return videos.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, since VideoGridAdapter uses no other key.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled views are reused as they are; both texts are set again below and loadImage
            // is called for every position.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.choose_griditem, parent, false);
            }
            if (columnWidth > 0) {
                // Square cell: width and height both equal the column width, so 240 px columns
                // give 240×240 items.
                convertView.setLayoutParams(new AbsListView.LayoutParams(columnWidth, columnWidth));
            }
            VideoEntity video = videos.get(position);
            ((TextView) convertView.findViewById(R.id.chatting_length_iv)).setText(TimeUtils.formatDuration(video.duration));
            ((TextView) convertView.findViewById(R.id.chatting_size_iv)).setText(Formatter.formatFileSize(context, video.size));
            // Thumbnail loading is handed to ImageResizer by file path, along with the ImageView
            // the loader fills.
            imageLoader.loadImage(video.filePath, (ImageView) convertView.findViewById(R.id.imageView));
            return convertView;
        }
    }
}
