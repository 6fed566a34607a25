/*
 * Shows sticker color swatches and reports which one the user taps. Each LogoColorItems entry
 * supplies an int that becomes the background resource of its row's image. Each holder hands its
 * row layout to GetDisplayMatrix.setColorsMatrix once. It sends taps to the OnStickerColorSelected
 * callback through getAdapterPosition(), and the caller resolves that position against its own
 * list.
 */
package com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker.StickerColorAdapter;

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

import java.util.ArrayList;

public class StickersColorsAdapter extends RecyclerView.Adapter<StickersColorsAdapter.StickersColorHolder> {

    OnStickerColorSelected onStickerColorSelected;
    ArrayList<LogoColorItems> stickersColorList= new ArrayList<>();
    Context context;
    public interface OnStickerColorSelected{
        void onStickerColorSelected(int position);
    }
    /**
     * The arguments come in the order list, context, callback, unlike StrokeColorAdapter, which
     * takes the context first. The list is kept by reference, not copied.
     */
    public StickersColorsAdapter(ArrayList<LogoColorItems> stickersColorList, Context context, OnStickerColorSelected onStickerColorSelected) {
        this.stickersColorList=stickersColorList;
        this.context=context;
        this.onStickerColorSelected=onStickerColorSelected;
    }

    @NonNull
    @Override
    public StickersColorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout,parent,false);
        return new StickersColorHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull StickersColorHolder holder, int position) {
        // getImageColor() goes to setBackgroundResource, so it must hold a resource id such as a
        // color or drawable id. A raw ARGB value will not resolve as a resource.
        holder.imageView.setBackgroundResource(stickersColorList.get(position).getImageColor());
    }

    @Override
    public int getItemCount() {
        return stickersColorList.size();
    }

    public class StickersColorHolder extends RecyclerView.ViewHolder{

        ImageView imageView;
        LinearLayout linearLayout;
        public StickersColorHolder(@NonNull View itemView) {
            super(itemView);
            // No scale type is set here, unlike the stroke color holder, so the ImageView keeps
            // whatever item_layout declares.
            imageView =itemView.findViewById(R.id.image);
            linearLayout=itemView.findViewById(R.id.logoCateLinLay);
            new GetDisplayMatrix(itemView.getContext()).setColorsMatrix(linearLayout);

            // With no callback, a tap does nothing. The position is read at tap time because the
            // holder is rebound to other rows.
            itemView.setOnClickListener(view -> {
                if (onStickerColorSelected !=null)
                    onStickerColorSelected.onStickerColorSelected(getAdapterPosition());
            });

        }
    }
}
