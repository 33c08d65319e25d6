/*
 * Shows TreeList items in a RecyclerView, one layout_tree_list row per item displaying the English
 * name. Each position reports its own view type, so a row's holder is only reused for that same
 * position. The count view is looked up in each row, but this adapter never writes to it.
 */
package com.mimetec.treeplantationapplication.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimetec.treeplantationapplication.Pojo.TreeList;
import com.mimetec.treeplantationapplication.R;

import java.util.ArrayList;

public class TreeListAdapter extends RecyclerView.Adapter<TreeListAdapter.ViewHolder> {
    String language;
    private ArrayList<TreeList> treeListArrayList;
    Context context;

    public TreeListAdapter(Context context, ArrayList<TreeList> treeListArrayList) {
        this.context = context;
        this.treeListArrayList = treeListArrayList;
    }

    @NonNull

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_tree_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        TreeList treeList = treeListArrayList.get(position);
        holder.textView_tree_name.setText(treeList.getEng_name());
    }

    @Override
    public int getItemCount() {

        return treeListArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own type, so 20 items give 20 types and 20
        // separate holders, with no sharing between positions.
        return position;

    }

    /**
     * Caches the name view and the count view found in layout_tree_list. Only the name view is
     * written in onBindViewHolder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView_tree_name;
        TextView editText_tree_count;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView_tree_name = itemView.findViewById(R.id.textView_tree_name);
            editText_tree_count = itemView.findViewById(R.id.editText_tree_count);
        }
    }
}
