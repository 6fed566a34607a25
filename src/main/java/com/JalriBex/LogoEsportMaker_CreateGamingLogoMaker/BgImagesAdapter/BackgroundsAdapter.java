/*
 * Lists background images from Items in a RecyclerView, loading each with Glide, sizing each row's
 * layout through GetDisplayMatrix, and reporting taps through OnOfflineImageSelected with the
 * adapter position.
 */
package com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker.BgImagesAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker.R;
import com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker.helpers.GetDisplayMatrix;
import com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker.helpers.Items;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class BackgroundsAdapter extends RecyclerView.Adapter<BackgroundsAdapter.BackgroundsHolder> {
    ArrayList<Items> mList;
    Context context;
    /**
     * May be null, which turns taps into no-ops.
     */
    OnOfflineImageSelected onOfflineImageSelected;

    public BackgroundsAdapter(ArrayList<Items> mList, OnOfflineImageSelected onOfflineImageSelected, Context context) {
        this.mList = mList;
        this.onOfflineImageSelected = onOfflineImageSelected;
        this.context = context;
    }

    @NonNull
    @Override
    public BackgroundsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row inflates the shared item_layout, which holds the image and logoCateLinLay
        // views.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout, parent, false);
        return new BackgroundsHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull BackgroundsHolder holder, int position) {

            // Glide cancels any earlier request on the same ImageView, so a reused holder does not
            // end up showing a stale image from its previous position.
            Glide.with(context).load(mList.get(position).getImage()).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class BackgroundsHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        LinearLayout linearLayout;


        public BackgroundsHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            linearLayout = itemView.findViewById(R.id.logoCateLinLay);
            // Sizing runs once per created holder, in the constructor, rather than on each bind,
            // because it depends only on the context and not on the position.
            new GetDisplayMatrix(itemView.getContext()).setLogos_ShapesMatrix(linearLayout);



            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onOfflineImageSelected != null) {
                        // getAdapterPosition may be RecyclerView.NO_POSITION (-1) during pending
                        // adapter updates, and that value is passed through as is.
                        onOfflineImageSelected.onOfflineImageSelected(getAdapterPosition());
                    }
                }
            });
        }
    }

    public interface OnOfflineImageSelected {
        void onOfflineImageSelected(int pos);

    }
}
