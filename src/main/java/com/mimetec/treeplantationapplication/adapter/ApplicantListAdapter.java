/*
 * Binds ApplicantList items to RecyclerView rows, each showing the application number and a status
 * label. Codes "1" to "4" map to Pending, Approved, Disapproved and Completed. Approved rows show
 * an upload button whose click opens UploadPicActivity with the row's number in the extra
 * "application_no".
 */
package com.mimetec.treeplantationapplication.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.mimetec.treeplantationapplication.Pojo.ApplicantList;
import com.mimetec.treeplantationapplication.R;
import com.mimetec.treeplantationapplication.UploadPicActivity;

import java.util.ArrayList;

public class ApplicantListAdapter extends RecyclerView.Adapter<ApplicantListAdapter.ViewHolder> {
    private ArrayList<ApplicantList> applicantListArrayList;
    Context context;

    public ApplicantListAdapter(Context context, ArrayList<ApplicantList> applicantListArrayList) {
        this.context = context;
        this.applicantListArrayList = applicantListArrayList;
    }

    @NonNull

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_application_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        ApplicantList applicantList = applicantListArrayList.get(position);
        holder.textView_application_no.setText(applicantList.getApplication_no());
        String status=applicantList.getStatus();
        // The button is hidden before each bind because a recycled holder may still show it from
        // an earlier Approved row.
        holder.btn_upload_pic.setVisibility(View.GONE);
        // Status must be non-null or equals throws. A code outside "1" to "4" sets no text, so the
        // label keeps whatever the layout or a previous binding left there.
        if(status.equals("1")){
            holder.text_status.setText("Pending");
        }else if(status.equals("2")){
            holder.text_status.setText("Approved");
            // Only this branch shows the upload button; every other status leaves it hidden.
            holder.btn_upload_pic.setVisibility(View.VISIBLE);
        }else if(status.equals("3")){
            holder.text_status.setText("Disapproved");
        }
        else if(status.equals("4")){
            holder.text_status.setText("Completed");
        }


        holder.btn_upload_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up with the position captured when the row was bound, not the
                // holder's current adapter position.
                String application_no= applicantListArrayList.get(position).getApplication_no();
                Intent intent = new Intent(context, UploadPicActivity.class);
                intent.putExtra("application_no",application_no);
                // SINGLE_TOP reuses UploadPicActivity when it is already on top of the stack,
                // delivering this intent to that instance instead of creating a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {

        return applicantListArrayList.size();
    }

    /**
     * Caches the number label, the status label and the upload button from layout_application_list
     * so binding skips findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView_application_no,text_status;
        Button btn_upload_pic;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView_application_no = itemView.findViewById(R.id.txt_application_no);
            btn_upload_pic = itemView.findViewById(R.id.btn_upload_pic);
            text_status = itemView.findViewById(R.id.txt_status);
        }
    }
}
