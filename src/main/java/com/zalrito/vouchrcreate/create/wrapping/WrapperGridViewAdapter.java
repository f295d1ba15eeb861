/*
 * Grid adapter that shows a title and an image in each cell and a checkmark on one selected
 * position. Titles and image resources are parallel lists indexed by position; setSelectedPosition
 * moves the checkmark and redraws the grid.
 */
package com.zalrito.vouchrcreate.create.wrapping;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.zalrito.vouchrcommon.ui.components.BurbankTextView;
import com.zalrito.vouchrcreate.R;

import java.util.ArrayList;

public class WrapperGridViewAdapter extends BaseAdapter {
    private ArrayList<String> _titles;
    private ArrayList<Integer> _imageResources;
    private Context _context;
    /**
     * A value that matches no position, such as -1, shows no checkmark on any cell.
     */
    private int _selectedPosition;

    public WrapperGridViewAdapter(ArrayList<String> titles, ArrayList<Integer> imageResources, Context context, int selectedPosition) {
        _titles = titles;
        _imageResources = imageResources;
        _context = context;
        _selectedPosition = selectedPosition;
    }

    /**
     * The count comes from the titles, so the image list must be at least as long.
     */
    @Override
    public int getCount() {
        return _titles.size();
    }

    @Override
    public Object getItem(int i) {
        return _titles.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Recycled cells reuse the ViewHolder kept in the view's tag; new cells are sized from the
     * grid column width.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if(view == null) {
            viewHolder = new ViewHolder();
            // The parent must be a GridView for the column width to be read.
            GridView grid = (GridView) viewGroup;
            int width = grid.getColumnWidth();
            double ratio = 1.5;
            // Cells are 1.5 times wider than tall; for example, a 300 px column gives a 200 px
            // height.
            int height = (int)(width / ratio);
            view = LayoutInflater.from(_context).inflate(R.layout.wrapping_grid_cell, null);
            view.setLayoutParams(new AbsListView.LayoutParams(width, height));

            viewHolder.textview =  view.findViewById(R.id.wrapping_cell_textview);
            viewHolder.imageView = view.findViewById(R.id.wrapping_cell_imageview);
            viewHolder.checkmarkImageview = view.findViewById(R.id.wrapping_cell_checkmark);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)view.getTag();
        }

        viewHolder.textview.setText(_titles.get(i));
        viewHolder.imageView.setImageResource(_imageResources.get(i));

        // Visibility is set in both branches because a recycled cell may still show the checkmark
        // of its previous position.
        if(_selectedPosition == i) {
            viewHolder.checkmarkImageview.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkmarkImageview.setVisibility(View.GONE);
        }

        return view;
    }

    public void setSelectedPosition(int position) {
        _selectedPosition = position;
        notifyDataSetChanged();
    }

    private class ViewHolder {
        BurbankTextView textview;
        ImageView imageView;
        ImageView checkmarkImageview;
    }
}
