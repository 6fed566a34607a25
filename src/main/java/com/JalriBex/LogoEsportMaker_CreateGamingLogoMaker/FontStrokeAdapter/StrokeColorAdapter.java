/*
 * Shows a row of stroke color swatches in a RecyclerView and reports which one the user taps. Each
 * row is inflated from item_layout, and binding uses the item's getImage2() resource as the
 * background of the row's image. The holder constructor registers a click listener that sends the
 * tapped adapter position to the OnStrokeColorSelected callback. The caller then maps that
 * position back into its own list.
 */
package com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker.FontStrokeAdapter;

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

import java.util.ArrayList;

public class StrokeColorAdapter extends RecyclerView.Adapter<StrokeColorAdapter.StrokeColorHolder> {
    OnStrokeColorSelected onStrokeColorSelected;
    /**
     * The constructor replaces this empty list with the caller's list by reference. The adapter
     * therefore reads the caller's list directly, and later changes show only after the caller
     * notifies the adapter.
     */
    ArrayList<Items> strokeColorList= new ArrayList<>();
    Context context;

    public interface OnStrokeColorSelected{
        void OnStrokeColorSelected( int position);
    }
    public StrokeColorAdapter(Context context, ArrayList<Items> strokeColorList, OnStrokeColorSelected onStrokeColorSelected) {
        this.context=context;
        this.strokeColorList=strokeColorList;
        this.onStrokeColorSelected=onStrokeColorSelected;
    }

    @NonNull
    @Override
    public StrokeColorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StrokeColorHolder(LayoutInflater.from(context).inflate(R.layout.item_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull StrokeColorHolder holder, int position) {

        // The getImage2() value is passed to setBackgroundResource, so it must be a drawable or
        // color resource id, not a raw color value.
        holder.imageView.setBackgroundResource(strokeColorList.get(position).getImage2());
    }

    @Override
    public int getItemCount() {
        return strokeColorList.size();
    }

    public class StrokeColorHolder extends RecyclerView.ViewHolder{

        ImageView imageView;
        LinearLayout linearLayout;
        public StrokeColorHolder(@NonNull View itemView) {
            super(itemView);
            imageView =itemView.findViewById(R.id.image);
            // FIT_CENTER scales the whole drawable inside the view and keeps its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            linearLayout=itemView.findViewById(R.id.logoCateLinLay);

            // The row layout is handed to GetDisplayMatrix.setColorsMatrix once, when the holder
            // is created, not on every bind.
            new GetDisplayMatrix(itemView.getContext()).setColorsMatrix(linearLayout);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no callback, a tap does nothing. The position is read at tap time
                    // because the holder is reused for different rows.
                    if (onStrokeColorSelected!=null)
                        onStrokeColorSelected.OnStrokeColorSelected(getAdapterPosition());
                }
            });
        }
    }
}
