/*
 * Shows a row of shadow-color swatches and reports which one is tapped. Each swatch's color comes
 * from the int drawable or color resource in Items.getImage2(), applied as the item's image
 * background. Taps go to OnShadowColorSelected with the adapter position.
 */
package com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker.FontShadowAdapter;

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

public class FontShadowAdapter extends RecyclerView.Adapter<FontShadowAdapter.FontShadowColorHolder> {
    Context context;
    /**
     * The empty initial list is always replaced by the constructor argument. If null is passed,
     * getItemCount throws a NullPointerException.
     */
    ArrayList<Items> shadowColorList = new ArrayList<>();
    FontShadowAdapter.OnShadowColorSelected onShadowColorSelected;
    public FontShadowAdapter(Context context, ArrayList<Items> shadowColorList, OnShadowColorSelected onShadowColorSelected) {
        this.context = context;
        this.shadowColorList = shadowColorList;
        this.onShadowColorSelected = onShadowColorSelected;
    }



    @NonNull
    @Override
    public FontShadowAdapter.FontShadowColorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context rather than the parent's.
        View v = LayoutInflater.from(context).inflate(R.layout.item_layout,parent,false);
        return new FontShadowAdapter.FontShadowColorHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull FontShadowColorHolder holder, int position) {

        // The resource is set as the background, not the image source, so it fills the view's
        // bounds and the FIT_CENTER scale type does not apply to it. A resource id of 0 removes
        // the background.
        holder.imageView.setBackgroundResource(shadowColorList.get(position).getImage2());

    }

    @Override
    public int getItemCount() {
        return shadowColorList.size();
    }

    public class FontShadowColorHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        LinearLayout linearLayout;
        public FontShadowColorHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            linearLayout = itemView.findViewById(R.id.logoCateLinLay);
            // Uses setColorsMatrix for swatches, unlike the image adapters, which use
            // setLogos_ShapesMatrix. It runs once per created holder.
            new GetDisplayMatrix(itemView.getContext()).setColorsMatrix(linearLayout);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onShadowColorSelected != null) {
                        // The reported position may be RecyclerView.NO_POSITION (-1) while adapter
                        // changes are pending.
                        onShadowColorSelected.OnShadowColorSelected(getAdapterPosition());
                    }
                }
            });
        }
    }

    public interface OnShadowColorSelected{
        void OnShadowColorSelected(int position);
    }

}
