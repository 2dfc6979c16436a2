/*
 * Spinner adapter that shows each array item as text, with the text chosen by an optional label
 * function. The closed spinner and its drop-down rows are built by the same getView, so both look
 * alike.
 */
package com.welviria.public_transport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.welviria.public_transport.databinding.ListItemSpinnerBinding;

import kotlin.jvm.functions.Function1;

public final class SpinnerTextAdapter<T> extends ArrayAdapter<T> {
    private final Function1<? super T, String> labelProvider;

    public SpinnerTextAdapter(
        Context context,
        int resource,
        int textViewResourceId,
        T[] objects,
        Function1<? super T, String> labelProvider
    ) {
        super(context, resource, textViewResourceId, objects);
        this.labelProvider = labelProvider;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = this.getItem(position);
        // A fresh row is inflated on every call; convertView is not reused.
        ListItemSpinnerBinding binding = ListItemSpinnerBinding.inflate(
            LayoutInflater.from(this.getContext()),
            parent,
            false
        );
        TextView textView = binding.textView;
        Function1<? super T, String> labelProvider = this.labelProvider;
        String label;
        // When there is no label function, or it returns null, the text falls back to
        // String.valueOf(item), which gives "null" for a null item.
        if (labelProvider != null) {
            label = labelProvider.invoke(item);
            if (label != null) {
                textView.setText(label);
                return binding.getRoot();
            } else {
                label = String.valueOf(item);
                textView.setText(label);
                return binding.getRoot();
            }
        } else {
            label = String.valueOf(item);
            textView.setText(label);
            return binding.getRoot();
        }
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Drop-down rows use the same layout and label rules as the closed view.
        return this.getView(position, convertView, parent);
    }
}
