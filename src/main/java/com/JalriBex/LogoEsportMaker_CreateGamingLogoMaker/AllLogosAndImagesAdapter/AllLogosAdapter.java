/*
 * Shows a grid of logo images from a list of Items and turns positions 0, 7, 14 and so on into
 * native ad rows loaded through AppLovin MAX. onBindViewHolder first clears whatever ad the holder
 * held, then either starts a new ad load or shows the plain card. onViewRecycled clears the ad
 * again when the row leaves the screen. Each holder owns at most one loader and one loaded ad at a
 * time, and the load callback checks that its loader is still the holder's current one before
 * touching the views. Taps report the row's adapter position to the OnAllLogosSelected callback.
 */
package com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker.AllLogosAndImagesAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker.R;
import com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker.helpers.Items;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AllLogosAdapter extends RecyclerView.Adapter<AllLogosAdapter.Shapes_Holder> {
    ArrayList<Items> mList;
    Context context;
    /**
     * May be null, in which case taps are ignored.
     */
    OnAllLogosSelected onAllLogosSelected;

    public AllLogosAdapter(ArrayList<Items> mList, OnAllLogosSelected onAllLogosSelected, Context context) {
        this.mList = mList;
        this.onAllLogosSelected = onAllLogosSelected;
        this.context = context;
    }

    @NonNull
    @Override
    public Shapes_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_images_logos_items, parent, false);
        return new Shapes_Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Shapes_Holder holder, int position) {
        // Releases the loader and ad of this holder's earlier ad row before the holder is reused.
        holder.destroyAd();

        // Positions divisible by seven become ad rows. For example, position 14 gives 14 % 7 == 0
        // and shows the ad container, while position 15 gives 1 and shows the card. Position 0 is
        // always an ad row, so the first entry's card is always hidden.
        if (position % 7==0){
            Glide.with(context).load(mList.get(position).getImage()).into(holder.imageView);
            holder.nativeAdContainer.setVisibility(View.VISIBLE);
            holder.cardView.setVisibility(View.GONE);


            // A new loader is made on every ad-row bind, using the ad unit id from the
            // appLovinNative string resource.
            MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(context.getString(R.string.appLovinNative), context);

            // The loader is stored before loadAd so the callback below can tell whether it is
            // still current, and so destroyAd can release it.
            holder.nativeAdLoader = nativeAdLoader;
            nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(@Nullable final MaxNativeAdView nativeAdView, final MaxAd ad) {
                    // A load that the holder's rebinding replaced is released, not shown.
                    if (holder.nativeAdLoader != nativeAdLoader) {
                        nativeAdLoader.destroy(ad);
                        return;
                    }
                    // Cleanup any pre-existing native ad to prevent memory leaks.
                    if (holder.nativeAd != null) {
                        nativeAdLoader.destroy(holder.nativeAd);
                    }

                    // Save ad to prevent memory leaks.
                    holder.nativeAd = ad;

                    // Clearing first keeps the container holding only the newest ad view.
                    holder.nativeAdContainer.removeAllViews();
                    holder.nativeAdContainer. addView(nativeAdView);
                }

                @Override
                public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                    // Advertisment Load Failed
                }

                @Override
                public void onNativeAdClicked(final MaxAd ad) {
                    // Advertisment is Clicked.
                }
            });

            // Loading is asynchronous. Until onNativeAdLoaded runs, the container stays empty
            // because destroyAd cleared it at the start of the bind.
            nativeAdLoader.loadAd();

        }else{
            Glide.with(context).load(mList.get(position).getImage()).into(holder.imageView);
            holder.nativeAdContainer.setVisibility(View.GONE);
            holder.cardView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewRecycled(@NonNull Shapes_Holder holder) {
        // Releasing the ad when the row scrolls off means off-screen holders keep no loader or ad.
        holder.destroyAd();
    }

    @Override
    public int getItemCount() {


        return mList.size();
    }


    public class Shapes_Holder extends RecyclerView.ViewHolder {
        ImageView imageView;
        LinearLayout linearLayout;
        CardView cardView;
        FrameLayout nativeAdContainer;
        MaxNativeAdLoader nativeAdLoader;
        MaxAd nativeAd;

        public Shapes_Holder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            linearLayout = itemView.findViewById(R.id.logoCateLinLay);
            cardView = itemView.findViewById(R.id.cb);

            nativeAdContainer = itemView.findViewById(R.id.ad_container_lay);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAllLogosSelected != null) {
                        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the
                        // adapter has pending updates, and that value is passed on unchanged.
                        onAllLogosSelected.onAllLogosSelected(getAdapterPosition());
                    }
                }
            });
        }

        /**
         * Destroys the loaded ad through its loader before destroying the loader itself. It then
         * nulls both fields, so a late onNativeAdLoaded sees a different loader and discards its
         * ad. On a holder that never had an ad, only the container is cleared, which is why
         * onBindViewHolder can call this for every position.
         */
        void destroyAd() {
            if (nativeAdLoader != null) {
                if (nativeAd != null) {
                    nativeAdLoader.destroy(nativeAd);
                }
                nativeAdLoader.destroy();
            }
            nativeAdLoader = null;
            nativeAd = null;
            nativeAdContainer.removeAllViews();
        }
    }

    public interface OnAllLogosSelected {
        void onAllLogosSelected(int position);
    }

}
