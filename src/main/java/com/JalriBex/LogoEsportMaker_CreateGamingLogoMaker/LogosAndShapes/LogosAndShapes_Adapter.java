/*
 * Shows the offline logos and shapes as images and reports which position the user taps. Each row
 * is inflated from item_layout, and binding sets the image source from the item's getImage()
 * resource id. The holder constructor hands the row layout to
 * GetDisplayMatrix.setLogos_ShapesMatrix. It also registers a click listener that sends
 * getAdapterPosition() to the OnOfflineLogoSelected callback. The caller resolves that position
 * against the same list it passed in.
 */
package com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker.LogosAndShapes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker.R;
import com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker.helpers.GetDisplayMatrix;
import com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker.helpers.Items;

import java.util.ArrayList;

public class LogosAndShapes_Adapter extends RecyclerView.Adapter<LogosAndShapes_Adapter.Shapes_Holder> {


    /**
     * The constructor overwrites this with the caller's list by reference. A null argument makes
     * getItemCount throw a NullPointerException.
     */
    ArrayList<Items> mList= new ArrayList<>();
    OnOfflineLogoSelected onOfflineLogoSelected;
    Context context;
    public interface OnOfflineLogoSelected{
        void onOfflineLogoSelected(int position);
    }

    public LogosAndShapes_Adapter(ArrayList<Items> mList, OnOfflineLogoSelected onOfflineLogoSelected,Context context) {

        this.mList=mList;
        this.onOfflineLogoSelected = onOfflineLogoSelected;
        this.context=context;

    }

    public class Shapes_Holder extends RecyclerView.ViewHolder{

        ImageView imageView ;
        LinearLayout linearLayout;
        CardView cardView;
        public Shapes_Holder(@NonNull View itemView) {
            super(itemView);
            imageView =itemView.findViewById(R.id.image);
            // FIT_CENTER keeps the drawable's aspect ratio and fits all of it inside the view, so
            // tall and wide shapes both show whole.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            linearLayout=itemView.findViewById(R.id.logoCateLinLay);
            cardView=itemView.findViewById(R.id.cb);
            new GetDisplayMatrix(itemView.getContext()).setLogos_ShapesMatrix(linearLayout);



            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no callback, taps are ignored. getAdapterPosition() can return
                    // RecyclerView.NO_POSITION (-1) while the row is being removed or laid out,
                    // and that value is passed on unchanged.
                    if (onOfflineLogoSelected!=null)
                        onOfflineLogoSelected.onOfflineLogoSelected(getAdapterPosition());
                }
            });

        }
    }

    @NonNull
    @Override
    public Shapes_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout,parent,false);
        return new Shapes_Holder(v);

    }

    @Override
    public void onBindViewHolder(@NonNull Shapes_Holder holder, int position) {

        // Unlike the color adapters, this sets the image source rather than the background, so the
        // item's getImage() id is drawn as the logo itself.
        holder.imageView.setImageResource(mList.get(position).getImage());
    }

    @Override
    public int getItemCount() {

      return mList.size();

    }


}
