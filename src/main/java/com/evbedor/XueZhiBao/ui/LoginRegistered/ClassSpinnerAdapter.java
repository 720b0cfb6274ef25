/*
 * Array adapter for the class spinner. Its drop-down rows are inflated from spinner_item_layout
 * and labelled from the separate items list, while the closed view comes from the superclass with
 * the layout given at construction.
 */
package com.evbedor.XueZhiBao.ui.LoginRegistered;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evbedor.XueZhiBao.R;

import java.util.List;

class ClassSpinnerAdapter extends ArrayAdapter<String> {

    final ClassListCallback owner;
    final List items;

    ClassSpinnerAdapter(ClassListCallback owner, Context context, int textViewResourceId, List<String> objects, List items) {
        super(context, textViewResourceId, objects);
        this.owner = owner;
        this.items = items;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused: a fresh row is inflated on each call. items needs more than
        // position entries, and each entry must be a CharSequence for the cast to succeed.
        convertView = View.inflate(getContext(), R.layout.spinner_item_layout, null);
        TextView textView = convertView.findViewById(R.id.spinner_item_label);
        textView.setText((CharSequence) items.get(position));
        return convertView;
    }

}
