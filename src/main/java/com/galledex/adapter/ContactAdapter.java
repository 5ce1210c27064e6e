package com.galledex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.galledex.bean.User;
import com.galledex.db.UserFriend;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.views.RoundedImageView;
import com.easemob.chat.EMConversation;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Contact list adapter. It indexes sections by each user's header and filters rows by username
 * prefix.
 */
public class ContactAdapter extends ArrayAdapter implements SectionIndexer {

    private final static String TAG = "ContactAdapter";
    List<String> headers;
    List<User> users;
    /**
     * Full unfiltered list of users. An empty filter constraint restores this list.
     */
    List<User> allUsers;
    private int layoutRes = -1;
    private LayoutInflater inflater;
    private List<EMConversation> conversations = null;


    @Override
    public Object getItem(int i) {
        return getUser(i);
    }

    public ContactAdapter(Context context, int textViewResourceId, List<User> objects, List<EMConversation> conversations) {
        super(context, textViewResourceId, objects);
        this.layoutRes = textViewResourceId;
        // This is the same list handed to ArrayAdapter, so the clear and addAll in publishResults
        // change the rows that are shown.
        this.users = objects;
        this.conversations = conversations;
        allUsers = new ArrayList<User>();
        // A separate copy, so that filtering users does not shrink it.
        allUsers.addAll(objects);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactViewHolder holder;
        if (convertView == null) {
            holder = new ContactViewHolder();
            convertView = inflater.inflate(layoutRes, null);
            holder.avatarView = (RoundedImageView) convertView.findViewById(R.id.avatar);
            holder.unreadView = (TextView) convertView.findViewById(R.id.unread_msg_number);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.headerView = (TextView) convertView.findViewById(R.id.header);
            convertView.setTag(holder);
        } else {
            holder = (ContactViewHolder) convertView.getTag();
        }
        EMConversation conversation;
        if (conversations.size() + 1 > position && position != 0) {
            conversation = conversations.get(position - 1);
        }
        User user = getUser(position);
        if (user == null) {
            Log.d(TAG, position + "");
        }
        String username = user.getUsername();

        String header = user.getHeader();
        // Header text is set only on a row that starts a new header group: position 0, or a header
        // that differs from the previous row's header.
        if (position == 0 || header == null || !header.equals(getUser(position - 1).getHeader())) {
            if (TextUtils.isEmpty(header)) {
                holder.headerView.setVisibility(View.GONE);
            } else {
                holder.headerView.setVisibility(View.GONE);
                holder.headerView.setText(header);
            }
        } else {
            holder.headerView.setVisibility(View.GONE);
        }
        // Reserved usernames mark fixed entries that use built-in icons. Only the new friends
        // entry reads its unread count from the User itself.
        if (username.equals("item_new_friends")) {
            holder.nameView.setText(user.getNick());
            holder.avatarView.setImageResource(R.mipmap.new_friends_icon);
            if (user.getUnreadMsgCount() > 0) {
                holder.unreadView.setVisibility(View.VISIBLE);
                holder.unreadView.setText(user.getUnreadMsgCount() + "");
            } else {
                holder.unreadView.setVisibility(View.INVISIBLE);
            }
        } else if (username.equals("item_groups")) {
            holder.nameView.setText(user.getNick());
            holder.avatarView.setImageResource(R.mipmap.groups_icon);
        } else if (username.equals("item_chatroom")) {
            holder.nameView.setText(user.getNick());
            holder.avatarView.setImageResource(R.mipmap.groups_icon);
        } else if (username.equals("item_robots")) {
            holder.nameView.setText(user.getNick());
            holder.avatarView.setImageResource(R.mipmap.groups_icon);
        } else {
            String textUserName = user.getNick();
            // The nick is used as the fid key for the local friend lookup. The shown name falls
            // back to the nick when no UserFriend row exists.
            List<UserFriend> findFriends = DataSupport.where("fid = ?", textUserName)
                    .find(UserFriend.class);
            holder.nameView.setText(findFriends.size() != 0 ? findFriends.get(0).getF_nickname()
                    : textUserName);
            if (findFriends.size() >= 1) {
                if (findFriends.get(0).getF_headimg() == null
                        || "".equals(findFriends.get(0).getF_headimg())) {
                    // A null or empty head image shows a default avatar. f_sex 1 picks
                    // default_dvatar_g, and any other value picks default_dvatar_b.
                    holder.avatarView.setImageResource(findFriends.get(0).getF_sex() == 1 ? R.mipmap.default_dvatar_g
                            : R.mipmap.default_dvatar_b);
                } else {
                    PlayMusicApplication.imageLoader.displayImage(findFriends.get(0).getF_headimg(), holder.avatarView,
                            PlayMusicApplication.imageOptions, null);
                }
            }
            EMConversation conver = null;
            // If several conversations share the name, the last match supplies the unread count.
            for (int i = 0; i < conversations.size(); i++) {
                if (conversations.get(i).getUserName().equals(textUserName)) {
                    conver = conversations.get(i);
                }
            }
            if (conver != null) {
                String unreadMsgCount = String.valueOf(conver.getUnreadMsgCount());
                // The count is compared as a string, so only "0" hides the badge.
                if (holder.unreadView != null && !"0".equals(unreadMsgCount)) {
                    holder.unreadView.setVisibility(View.VISIBLE);
                    holder.unreadView.setText(unreadMsgCount);
                } else {
                    holder.unreadView.setVisibility(View.INVISIBLE);
                }
            } else {
                if (holder.unreadView != null) {
                    holder.unreadView.setVisibility(View.INVISIBLE);
                }
            }
        }

        return convertView;
    }

    public User getUser(int position) {
        return (User) super.getItem(position);
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public int getPositionForSection(int section) {
        // getSections must run first because it builds both maps. SparseIntArray.get returns 0 for
        // a key that is absent.
        return sectionStartPositions.get(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        return sectionIndexes.get(position);
    }

    private SparseIntArray sectionStartPositions;
    private SparseIntArray sectionIndexes;

    @Override
    public Object[] getSections() {
        // Rebuilt on every call. Section 0 is the search header at row 0, and the loop starts at
        // row 1. For example, rows 1 to 4 with headers A, A, B, B give the sections [search, A,
        // B], with start rows {0:0, 1:1, 2:3}.
        sectionStartPositions = new SparseIntArray();
        sectionIndexes = new SparseIntArray();
        int count = getCount();
        headers = new ArrayList<String>();
        headers.add(getContext().getString(R.string.search_header));
        sectionStartPositions.put(0, 0);
        sectionIndexes.put(0, 0);
        for (int i = 1; i < count; i++) {
            String letter = getUser(i).getHeader();
            int section = headers.size() - 1;
            // A new section opens whenever a row's header differs from the header of the latest
            // section.
            if (headers.get(section) != null && !headers.get(section).equals(letter)) {
                headers.add(letter);
                section++;
                sectionStartPositions.put(section, i);
            }
            sectionIndexes.put(i, section);
        }
        return headers.toArray(new String[headers.size()]);
    }

    private ContactFilter filter;

    @Override
    public Filter getFilter() {
        if (filter == null) {
            // Created once over users. Later calls return the same filter.
            filter = new ContactFilter(users);
        }

        return filter;
    }

    private boolean filtering;

    /**
     * The full-list snapshot is refreshed from users only when the call does not come from
     * publishResults, so a filtered view never replaces allUsers.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (!filtering) {
            allUsers.clear();
            allUsers.addAll(users);
        }
    }

    private static class ContactViewHolder {
        RoundedImageView avatarView;
        TextView unreadView;
        TextView nameView;
        TextView headerView;
    }

    /*
    * 联系人过滤器
    * **/
    private class ContactFilter extends Filter {

        List<User> sourceUsers = null;

        public ContactFilter(List<User> users) {
            sourceUsers = users;
        }

        @Override
        protected synchronized FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (sourceUsers == null) {
                sourceUsers = new ArrayList<User>();
            }
            // An empty or null constraint returns the allUsers snapshot rather than sourceUsers.
            if (constraint == null || constraint.length() == 0) {
                results.values = allUsers;
                results.count = allUsers.size();
            } else {
                String prefixString = constraint.toString();
                int count = sourceUsers.size();
                final ArrayList<User> newValues = new ArrayList<User>();
                for (int i = 0; i < count; i++) {
                    final User u = sourceUsers.get(i);
                    final String username = u.getUsername();

                    // A user matches when the whole username, or any space-separated word in it,
                    // starts with the constraint. The match is case-sensitive: "Li Lei" matches
                    // "Lei" but not "lei".
                    if (username.startsWith(prefixString)) {
                        newValues.add(u);
                    } else {
                        final String[] words = username.split(" ");
                        for (String word : words) {
                            if (word.startsWith(prefixString)) {
                                newValues.add(u);
                                break;
                            }
                        }
                    }
                }

                results.values = newValues;
                results.count = newValues.size();
            }
            return results;
        }

        @Override
        protected synchronized void publishResults(CharSequence constraint, FilterResults results) {
            // results.values is either allUsers or a new list, never users itself, so clearing
            // users first does not empty the results.
            users.clear();
            users.addAll((List<User>) results.values);
            // The filtering flag keeps the filtered rows out of allUsers. A result with no rows
            // invalidates the list instead.
            if (results.count > 0) {
                filtering = true;
                ContactAdapter.this.notifyDataSetChanged();
                filtering = false;
            } else {
                ContactAdapter.this.notifyDataSetInvalidated();
            }
        }
    }
}
