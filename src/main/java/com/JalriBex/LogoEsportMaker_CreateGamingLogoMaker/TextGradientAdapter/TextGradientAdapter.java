/*
 * Shows gradient previews in a RecyclerView, loading each entry's image into its row's ImageView
 * through Glide. Rows come from item_layout, and each holder sizes its container once, on
 * creation, to a square one sixth of the screen width via GetDisplayMatrix. Taps are passed on by
 * adapter position to the OnTextGradientSelected callback, and the adapter's owner uses that
 * position to look the entry up in its own list.
 */
package com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker.TextGradientAdapter;

import android.annotation.SuppressLint;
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

@SuppressWarnings({"FieldCanBeLocal", "ALL"})
public class TextGradientAdapter extends RecyclerView.Adapter<TextGradientAdapter.TextGradientHolder> {

    // The constructor argument replaces this empty list, so the item count and binding follow the
    // caller's list directly.
    ArrayList<Items> mList = new ArrayList<>();
    OnTextGradientSelected onTextGradientSelected;
    Context context;

    public TextGradientAdapter(ArrayList<Items> mList, OnTextGradientSelected onTextGradientSelected, Context context) {
        this.mList = mList;
        this.onTextGradientSelected = onTextGradientSelected;
        this.context = context;
    }

    @NonNull
    @Override
    public TextGradientHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout, parent, false);
        return new TextGradientHolder(view);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull TextGradientHolder holder, int position) {
        // Glide is bound to the stored context and not to the holder's view, so the request's
        // lifetime follows that context; loading into the ImageView replaces the image a recycled
        // row showed before.
        Glide
                .with(context)
                .load(mList.get(position).getImage())
                .into(holder.imageView);

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class TextGradientHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        LinearLayout linearLayout;

        public TextGradientHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            // FIT_CENTER keeps the whole image visible, with its aspect ratio, inside the square
            // container sized below.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            linearLayout = itemView.findViewById(R.id.logoCateLinLay);
            GetDisplayMatrix getDisplayMatrix = new GetDisplayMatrix(itemView.getContext());
            // Same sizing as the font rows: width / 6, for example 1080 / 6 = 180 pixels square,
            // bottom-aligned in a RelativeLayout parent.
            getDisplayMatrix.setLogos_ShapesMatrix(linearLayout);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null callback makes taps do nothing; getAdapterPosition may return
                    // NO_POSITION while the row's position is pending.
                    if(onTextGradientSelected != null){
                        onTextGradientSelected.OnTextGradientSelected(getAdapterPosition());
                    }
                }
            });
        }
    }


    // Implemented by the adapter's owner, which receives the adapter position of the tapped row.
    public interface OnTextGradientSelected{
        void OnTextGradientSelected(int position);
    }
}
