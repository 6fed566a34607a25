/*
 * Feeds a RecyclerView with saved logo image files, showing each one as a thumbnail card with
 * share and delete buttons. The adapter keeps the list passed to its constructor, so each item
 * matches a position in that list. Image taps and button presses are reported as adapter positions
 * to a SavedImageSelectedListener that is set later and is expected to act on the same list.
 */
package com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker.helpers.GetDisplayMatrix;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class SavedLogosAdapter extends RecyclerView.Adapter<SavedLogosAdapter.SavedLogosViewHolder> {
    private static final String TAG = "SavedLogosAdapter";
    private SavedImageSelectedListener savedImageSelectedListener;
    private Context context;
    private ArrayList<File> files;

    /**
     * Can be called after construction. Every click handler reads this field at click time, so the
     * listener set last is the one used.
     */
    public void setSavedImageSelecterListener(SavedImageSelectedListener sis){
        savedImageSelectedListener = sis;
    }
    public SavedLogosAdapter(Context context, ArrayList<File> files) {
        this.context = context;
        this.files = files;
    }

    @NonNull
    @Override
    public SavedLogosViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SavedLogosViewHolder(LayoutInflater.from(context).inflate(R.layout.saveditem, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SavedLogosViewHolder holder, int position) {

        File file = files.get(position);
        // Files are exposed through the app's FileProvider under the authority packageName +
        // ".provider", which gives Glide a content URI instead of a raw path.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        // thumbnail(0.5f) first shows a half-size version of the image while the full one loads.
        Glide.with(context).load(uri).thumbnail(0.5f).into(holder.image_grid);
    }


    @Override
    public int getItemCount() {
        // The list is held by reference, so the caller must notify the adapter after adding or
        // removing files to keep the count and positions in step.
        return files.size();
    }

    /**
     * Callbacks receive getAdapterPosition(), which is RecyclerView.NO_POSITION (-1) while the
     * item is being removed or a layout is pending. Implementations should check for it before
     * indexing the list.
     */
    public interface SavedImageSelectedListener {
        void onImageSelected(int pos);

        void onImageShareClick(int pos);
        void onImageDeleteClick(int pos);
    }
    class SavedLogosViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        Button share,delete ;
        ImageView image_grid;
        CardView cardView;
        public SavedLogosViewHolder(@NonNull View itemView) {
            super(itemView);
            image_grid =itemView.findViewById(R.id.image);
            cardView = itemView.findViewById(R.id.cardViewPerview);
            // The card size is set once per created holder rather than on each bind, since holders
            // are reused for other positions.
            new GetDisplayMatrix(context).setSavedCardDM(cardView);
            share = itemView.findViewById(R.id.share);
            delete = itemView.findViewById(R.id.delete);

            image_grid.setOnClickListener(this);

            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener a click only shows a toast and nothing else happens.
                    if (savedImageSelectedListener !=null){
                        savedImageSelectedListener.onImageDeleteClick(getAdapterPosition());
                    }else{
                        Toast.makeText(context, "listener null", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (savedImageSelectedListener !=null){
                        savedImageSelectedListener.onImageShareClick(getAdapterPosition());
                    }else{
                        Toast.makeText(context, "listener null", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {
            if (savedImageSelectedListener !=null){
                savedImageSelectedListener.onImageSelected(getAdapterPosition());
            }else{
                Toast.makeText(context, "listener null", Toast.LENGTH_SHORT).show();
            }

        }


    }

}
