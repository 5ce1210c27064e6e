/*
 * Backs an expandable help list with two parallel lists: groups holds each group's title, and
 * children holds that group's lines at the same index. Group and child rows inflate the same
 * layout and differ only in the text size and padding set on every bind. IDs are plain positions.
 */
package com.galledex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.galledex.hackbuteer.R;

import java.util.List;

public class HelpExpandableAdapter extends BaseExpandableListAdapter {

    private LayoutInflater inflater;
    private List<String> groups = null;
    private List<List<String>> children = null;
    private Context context;

    public HelpExpandableAdapter(Context context, List<String> groups, List<List<String>> children) {
        super();
        this.context = context;
        this.groups = groups;
        this.children = children;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int i) {

        // children needs an entry for every group index; if it is shorter than groups, expanding a
        // later group throws IndexOutOfBoundsException.
        int childCount = children.get(i).size();
        return childCount;
    }

    @Override
    public Object getGroup(int i) {
        return groups.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return children.get(i).get(i1);
    }

    @Override
    public long getGroupId(int i) {
        // Positions serve as IDs, and hasStableIds returning false tells the list that they may
        // change when the lists change.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        TextHolder holder;
        if (view == null) {
            holder = new TextHolder();
            view = inflater.inflate(R.layout.interaction_help_item, null);
            holder.textView = (TextView) view.findViewById(R.id.interaction_help_text);
            view.setTag(holder);
        }
        else {
            holder = (TextHolder) view.getTag();
        }

        // Size and padding are reapplied on every bind because both row kinds share
        // interaction_help_item. setTextSize uses scaled-pixel units, while setPadding takes raw
        // pixels, so group text is 15sp with a 100 px left indent.
        holder.textView.setText(groups.get(i));
        holder.textView.setTextSize(15);
        holder.textView.setPadding(100, 20, 0, 20);
        return view;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        TextHolder holder;
        if (view == null) {
            holder = new TextHolder();
            view = inflater.inflate(R.layout.interaction_help_item, null);
            holder.textView = (TextView) view.findViewById(R.id.interaction_help_text);
            view.setTag(holder);
        }
        else {
            holder = (TextHolder) view.getTag();
        }

        String chaild = children.get(i).get(i1);
        holder.textView.setText(children.get(i).get(i1));
        // Child text is 10sp with a 72 px left indent and 10 px top and bottom padding.
        holder.textView.setTextSize(10);
        holder.textView.setPadding(72, 10, 0, 10);
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Returning false keeps child rows from firing child click events.
        return false;
    }

    class TextHolder {
        TextView textView;
    }
}
