/*
 * Binds each entry of the application-wide audit list to a row showing bound ID, nickname,
 * signature, a head image and a strip of background images, each with a mark icon whose visibility
 * follows the entry's state flags. The adapter keeps no list of its own: getCount, getItem,
 * getView and addItem all go through PlayMusicApplication.getInstance().auditList, so any other
 * code that changes that list changes what this adapter shows. Rows are recycled through a
 * ViewHolder kept in the view tag. Each bind resets the row's text, mark icons, images and click
 * listeners, so a reused row shows only its current entry.
 */
package com.galledex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galledex.beans.AuditList;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.squareup.picasso.Picasso;

/**
 * 审核适配器
 */
public class AuditListAdapter extends BaseAdapter{

    private LayoutInflater inflater;
    Context context;
    private PlayMusicApplication app;

    public AuditListAdapter(Context context) {
        super();
        this.context = context;
        // One inflater serves both the row layout and the per-image child views that getView
        // inflates for the background strip.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The singleton is fetched once, but its auditList field is read on every call, so changes
        // to app.auditList take effect on the next redraw.
        app = PlayMusicApplication.getInstance();
    }


    @Override
    public int getCount() {
        return app.auditList.size();
    }

    @Override
    public Object getItem(int position) {
        return app.auditList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so IDs shift whenever entries are inserted or removed
        // before a row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // The row is inflated with a null parent, so the layout parameters on the root element
            // of audit_list_item are not applied.
            convertView = inflater.inflate(R.layout.audit_list_item, null);
            holder.uidView = (TextView) convertView.findViewById(R.id.uid); //绑定ID
            holder.nameView = (TextView) convertView.findViewById(R.id.name); //昵称
            holder.signatureView = (TextView) convertView.findViewById(R.id.signature); //个性签名
            holder.imageLayout = (LinearLayout) convertView.findViewById(R.id.image_liner); //背景图布局
            holder.sexImage = (ImageView) convertView.findViewById(R.id.sex_img); //性别头像

            holder.uidDeleteImage = (ImageView) convertView.findViewById(R.id.uid_delet); //绑定图标
            holder.nameDeleteImage = (ImageView) convertView.findViewById(R.id.name_delet); //昵称图标
            holder.signatureDeleteImage = (ImageView) convertView.findViewById(R.id.signature_delet); //签名图标
            holder.sexDeleteImage = (ImageView) convertView.findViewById(R.id.sex_img_delet); //性别图标

            // Storing the holder in the tag lets the else branch skip every findViewById call when
            // a row is recycled.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The state, head image and sex getters are all compared with equals, so each must return
        // a non-null string; a null value throws NullPointerException here.
        AuditList.AuditInfo auditInfo = app.auditList.get(position);
        holder.uidView.setText(auditInfo.getUid()); //绑定ID
        holder.nameView.setText(auditInfo.getNickname()); //昵称
        //昵称图标操作
        if (auditInfo.getNickname_state().equals("1")) {
            // Only the exact string "1" shows the nickname mark; "0", an empty string or any other
            // value hides it.
            holder.nameDeleteImage.setVisibility(View.VISIBLE);
        }
        else {
            holder.nameDeleteImage.setVisibility(View.GONE);
        }
        holder.signatureView.setText(auditInfo.getSignature()); //签名
        //签名图标操作
        if (auditInfo.getSignature_state().equals("1")) {
            holder.signatureDeleteImage.setVisibility(View.VISIBLE);
        }
        else {
            holder.signatureDeleteImage.setVisibility(View.GONE);
        }

        //如果为空使用默认图片
        if (auditInfo.getHead_img().equals("")) {
            // With no head image URL, cancelling first stops a Picasso load that was started for
            // this view's previous entry from finishing later and overwriting the local picture.
            // For example, a recycled row that was loading a URL for entry 3 now binds entry 7,
            // which has an empty head_img. Clearing the drawable then lets the background resource
            // show through.
            Picasso.with(context).cancelRequest(holder.sexImage);
            holder.sexImage.setImageDrawable(null);
            //根据性别加载本地图片
            if (auditInfo.getSex().equals("1")) {
                // A sex value of "1" selects the audit_girl background; any other value, including
                // "0" or an empty string, selects audit_man.
                holder.sexImage.setBackgroundResource(R.mipmap.audit_girl);
            }
            else {
                holder.sexImage.setBackgroundResource(R.mipmap.audit_man);
            }
        }
        else {
            // For a URL, audit_girl serves as both the loading placeholder and the error fallback,
            // whatever the sex value is; fit() scales the image to the view's measured size.
            Picasso.with(context).load(auditInfo.getHead_img())
                    .placeholder(R.mipmap.audit_girl)
                    .error(R.mipmap.audit_girl)
                    .fit().into(holder.sexImage);
        }
        //性别图标操作
        if (auditInfo.getHead_img_state().equals("1")) {
            // Like the nickname and signature marks, the head image mark is shown only for the
            // exact state "1".
            holder.sexDeleteImage.setVisibility(View.VISIBLE);
        }
        else {
            holder.sexDeleteImage.setVisibility(View.GONE);
        }

        //背景头像布局
        // Cleared first because a recycled row still holds the images added for its previous
        // item.
        holder.imageLayout.removeAllViews();
        // An empty background list leaves the strip with no children, because it was cleared just
        // above.
        if (auditInfo.getBg_img().size() > 0){
            //循环背景头像
            for (int i = 0; i < auditInfo.getBg_img().size(); i++) {
                View view = null;
                ImageView imageView;
                ImageView imageDelet = null;
                view = inflater.inflate(R.layout.audit_item_image, null);
                imageView = (ImageView) view.findViewById(R.id.bg_img); //背景图
                imageDelet = (ImageView) view.findViewById(R.id.bg_img_delet); //删除图标

                //背景图图标删除操作
                if (i == 0) {
                    // Background marks use the opposite test from the nickname and signature
                    // marks: only "0" hides a mark, and any other value, including an empty
                    // string, shows it. Only indices 0 to 4 have a state getter, so a sixth image
                    // or later keeps whatever visibility the audit_item_image layout gives its
                    // mark. For example, three URLs produce three child views whose marks follow
                    // bg_img0_state, bg_img1_state and bg_img2_state.
                    if (auditInfo.getBg_img0_state().equals("0")) {
                        imageDelet.setVisibility(View.GONE);
                    }
                    else {
                        imageDelet.setVisibility(View.VISIBLE);
                    }
                }
                else if (i == 1) {
                    if (auditInfo.getBg_img1_state().equals("0")) {
                        imageDelet.setVisibility(View.GONE);
                    }
                    else {
                        imageDelet.setVisibility(View.VISIBLE);
                    }
                }
                else if (i == 2) {
                    if (auditInfo.getBg_img2_state().equals("0")) {
                        imageDelet.setVisibility(View.GONE);
                    }
                    else {
                        imageDelet.setVisibility(View.VISIBLE);
                    }
                }
                else if (i == 3) {
                    if (auditInfo.getBg_img3_state().equals("0")) {
                        imageDelet.setVisibility(View.GONE);
                    }
                    else {
                        imageDelet.setVisibility(View.VISIBLE);
                    }
                }
                else if (i == 4) {
                    if (auditInfo.getBg_img4_state().equals("0")) {
                        imageDelet.setVisibility(View.GONE);
                    }
                    else {
                        imageDelet.setVisibility(View.VISIBLE);
                    }
                }

                //背景图是否需要删除标记
                imageView.setOnClickListener(new BgImageToggleListener(this, i, auditInfo));
                // Each image view is freshly inflated, so no earlier Picasso request is tied to
                // it; audit_defalt covers both loading and failure.
                Picasso.with(context).load(auditInfo.getBg_img().get(i))
                        .placeholder(R.mipmap.audit_defalt)
                        .error(R.mipmap.audit_defalt)
                        .fit().into(imageView);
                // Children are appended in list order, so a child's index in the strip matches the
                // i passed to its state getter and to BgImageToggleListener.
                holder.imageLayout.addView(view);
            }
        }

        // New listener objects are created on every bind, each holding this adapter and the
        // current entry. A recycled row's taps therefore act on the entry it now shows, not on the
        // one it showed before.
        holder.uidView.setOnClickListener(new AuditItemClickListener(this, auditInfo)); //绑定ID文字事件
        holder.nameView.setOnClickListener(new AuditNicknameClickListener(this, auditInfo)); //昵称文字事件
        holder.signatureView.setOnClickListener(new AuditSignatureClickListener(this, auditInfo)); //签名文字事件
        holder.sexImage.setOnClickListener(new AuditHeadImgClickListener(this, auditInfo)); //性别头像事件。

        return convertView;
    }

    //添加数据
    public void addItem(AuditList.AuditInfo item) {
        // The item is appended to the shared list without calling notifyDataSetChanged, so the
        // caller must trigger that before the new row appears.
        app.auditList.add(item);
    }


    /**
     * Caches one row's child views so that findViewById runs only when a row is first inflated.
     */
    private class ViewHolder {
        TextView uidView;
        TextView nameView;
        TextView signatureView;

        LinearLayout imageLayout;
        ImageView sexImage;

        ImageView uidDeleteImage;
        ImageView nameDeleteImage;
        ImageView signatureDeleteImage;
        ImageView sexDeleteImage;


    }
}
