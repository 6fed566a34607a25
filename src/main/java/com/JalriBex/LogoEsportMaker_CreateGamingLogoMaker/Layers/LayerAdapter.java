/*
 * Lists a StickerView's stickers as layers, topmost first, and lets the user select, lock or hide
 * each one. The adapter keeps a reversed copy of the static StickerView.stickers list, so the last
 * sticker in that list appears at row 0. A row click passes the sticker from this copy to the
 * listener. The lock and visibility buttons turn the row position back into an index in the static
 * list and toggle the flag there. They then rebuild the copy with updateList, refresh every row
 * and redraw the StickerView. Code that changes StickerView.stickers elsewhere must call
 * updateList and then notify the adapter.
 */
package com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker.Layers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker.R;
import com.JalriBex.xiapostickerview.xiapostickerview.DrawableSticker;
import com.JalriBex.xiapostickerview.xiapostickerview.Sticker;
import com.JalriBex.xiapostickerview.xiapostickerview.StickerView;
import com.JalriBex.xiapostickerview.xiapostickerview.TextSticker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LayerAdapter extends RecyclerView.Adapter<LayerAdapter.ViewHolder> {
    private static final String TAG = "LayerAdapter";

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, Sticker sticker, int pos);
    }

    private OnRecyclerViewItemClickListener listener;

    /**
     * A shallow copy in reverse order: it shares the Sticker objects with StickerView.stickers but
     * not that list's order or size.
     */
    List<Sticker> stickers;
    StickerView stickerView;
    public LayerAdapter(StickerView stickerView) {
        this.stickers = new ArrayList<>(StickerView.stickers);
        Collections.reverse(stickers);
        this.stickerView = stickerView;
    }

    /**
     * Only rebuilds the reversed copy and does not notify the adapter, so a notify call must
     * follow.
     */
    public void updateList(){
        this.stickers = new ArrayList<>(StickerView.stickers);
        Collections.reverse(stickers);
    }

    public void setOnItemClick(OnRecyclerViewItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public LayerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.layer_item_layout, parent, false);
        ViewHolder vh = new ViewHolder(v);
        vh.nameText = v.findViewById(R.id.name_text);
        vh.image_view = v.findViewById(R.id.image_view);
        vh.lock = v.findViewById(R.id.lock);
        vh.visible = v.findViewById(R.id.visible);
        // The position is read when the row is clicked rather than captured here, because the
        // holder is reused for other rows.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, stickers.get(vh.getAdapterPosition()), vh.getAdapterPosition());
                }
            }
        });
        vh.lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Maps the row back to the static list's order. With 3 stickers, row 0 gives 3 -
                // (0 + 1) = 2, the last sticker in StickerView.stickers.
                int pos = StickerView.stickers.size() - (vh.getAdapterPosition() + 1);
                if (StickerView.stickers.get(pos).isLock()){
                    StickerView.stickers.get(pos).setLock(false);
                }else {
                    StickerView.stickers.get(pos).setLock(true);
                }
                // The flag is changed on the shared sticker object. Rebuilding and notifying
                // refreshes the icons, and invalidate makes the StickerView redraw in the new
                // state.
                updateList();
                notifyDataSetChanged();
                stickerView.invalidate();
            }
        });

        vh.visible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same index mapping as the lock button. Hiding only flips the visible
                // flag; the sticker stays in both lists.
                int pos = StickerView.stickers.size() - (vh.getAdapterPosition() + 1);
                if (StickerView.stickers.get(pos).isVisible()){
                    StickerView.stickers.get(pos).setVisible(false);
                }else {
                    StickerView.stickers.get(pos).setVisible(true);
                }
                updateList();
                notifyDataSetChanged();
                stickerView.invalidate();
            }
        });
        return vh;    }

    @Override
    public void onBindViewHolder(LayerAdapter.ViewHolder holder, int position) {
        Sticker sticker = stickers.get(position);
        // Both views are hidden first because holders are recycled. Only the one that matches the
        // sticker's type is shown again, so a sticker that is neither a TextSticker nor a
        // DrawableSticker shows neither name nor image.
        holder.nameText.setVisibility(View.GONE);
        holder.image_view.setVisibility(View.GONE);
        if (sticker.isLock()){
            holder.lock.setImageResource(R.drawable.ic_baseline_lock_24);
        }else {
            holder.lock.setImageResource(R.drawable.ic_baseline_lock_open_24);
        }
        if (sticker.isVisible()){
            holder.visible.setImageResource(R.drawable.ic_baseline_visibility_24);
        }else {
            holder.visible.setImageResource(R.drawable.ic_baseline_visibility_off_24);
        }
        if (sticker instanceof TextSticker) {
            holder.nameText.setVisibility(View.VISIBLE);
            holder.nameText.setText(((TextSticker) sticker).getText());
        }
        if (sticker instanceof DrawableSticker) {
            holder.image_view.setVisibility(View.VISIBLE);
            holder.image_view.setImageDrawable(((DrawableSticker) sticker).getDrawable());
        }
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView image_view, lock, visible;

        public ViewHolder(View itemView) {
            super(itemView);
        }



    }
}
