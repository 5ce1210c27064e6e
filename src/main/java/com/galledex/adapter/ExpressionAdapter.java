/*
 * Shows expression images for a list of string items, mapping each item's name to the drawable
 * resource of the same name in the app package.
 */
package com.galledex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.galledex.hackbuteer.R;

import java.util.List;

public class ExpressionAdapter extends ArrayAdapter<String> {

    public ExpressionAdapter(Context context, int textViewResourceId,
                             List<String> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when none is recycled, and without a holder the image view is
            // looked up on every bind.
            convertView = View.inflate(getContext(), R.layout.row_expression, null);
        }

        ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_expression);

        String filename = getItem(position);
        // The marker item "delete_expression" shows the fixed delete icon instead of a drawable
        // looked up by name.
        if ("delete_expression".equals(filename)) {
            // delete icon
            imageView.setImageResource(R.drawable.ee_delete);
        } else {
            // expression
            int id = getContext().getResources().getIdentifier(filename, "drawable", getContext().getPackageName());
            // The id is found by name at run time and is 0 when no drawable of that name exists in
            // the package.
            imageView.setImageResource(id);
        }
        return convertView;
    }
}
