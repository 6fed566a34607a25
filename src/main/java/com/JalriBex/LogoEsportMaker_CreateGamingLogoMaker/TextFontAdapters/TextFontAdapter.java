/*
 * Fills a RecyclerView with one font sample per list entry, showing each row's TextView in the
 * typeface loaded from the asset path that entry supplies. Rows are inflated from font_holder and
 * sized through GetDisplayMatrix when each holder is created, so the size is set once per holder
 * and not on every bind. A tap on a row reports its adapter position to the OnFontSelected
 * callback given to the constructor, and the caller maps that position back to its own list.
 */
package com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker.TextFontAdapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker.R;
import com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker.helpers.GetDisplayMatrix;
import com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker.helpers.Items;

import java.util.ArrayList;

@SuppressWarnings({"ALL", "FieldCanBeLocal"})
public class TextFontAdapter extends RecyclerView.Adapter<TextFontAdapter.TextFontHolder> {

    Context context;
    // The empty list is replaced by the constructor argument, so the adapter reads the caller's
    // list directly and getItemCount follows its size.
    ArrayList<Items> list = new ArrayList<>();
    OnFontSelected onFontSelected;

    public TextFontAdapter(Context context, ArrayList<Items> list, OnFontSelected onFontSelected) {
        this.context = context;
        this.list = list;
        this.onFontSelected = onFontSelected;
    }

    public interface OnFontSelected{
        void onFontSelected(int position);
    }

    @NonNull
    @Override
    public TextFontHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.font_holder, parent, false);
        return new TextFontHolder(view);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull TextFontHolder holder, int position) {
        // A typeface is built from assets on every bind, so each rebind of a scrolled row reloads
        // the font file; a path that is not in the assets makes createFromAsset fail.
        Typeface face = Typeface.createFromAsset(context.getAssets(),  list.get(position).getStyle());
        holder.textView.setTypeface(face);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class TextFontHolder extends RecyclerView.ViewHolder{

        TextView textView;
        LinearLayout linearLayout;

        public TextFontHolder(@NonNull View itemView) {
            super(itemView);

           textView = itemView.findViewById(R.id.fonts);
            linearLayout = itemView.findViewById(R.id.fontsHolderLinLay);
            GetDisplayMatrix getDisplayMatrix = new GetDisplayMatrix(itemView.getContext());
            // Makes the row container a square one sixth of the screen width, bottom-aligned in a
            // RelativeLayout parent; on a 1080-pixel-wide screen that is 180 by 180.
            getDisplayMatrix.setFontMatrix(linearLayout);
            itemView.setOnClickListener(v -> {

                // A null callback makes taps do nothing; getAdapterPosition can return
                // RecyclerView.NO_POSITION if the row is tapped while its position is pending.
                if(onFontSelected != null){
                    onFontSelected.onFontSelected(getAdapterPosition());
                }
            });

        }
    }
}
