package com.zalrito.vouchrcreate.newcreate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrito.vouchrclaim.claim.reveal.NoteView;
import com.zalrito.vouchrcommon.GlideApp;
import com.zalrito.vouchrcreate.R;

import java.util.List;

/**
 * Grid tiles of the gift preview, one per PreviewItem. Each tile shows the item the way the
 * create screen shows it: the title on the banner, photos with the photo frame, notes as a note,
 * and the other kinds as their image, with their text where they have one.
 */
class PreviewPrepopulatedAdapter extends RecyclerView.Adapter<PreviewPrepopulatedAdapter.ViewHolder> {

    private List<PreviewItem> previewItems;

    public PreviewPrepopulatedAdapter(List<PreviewItem> previewItems) {
        this.previewItems = previewItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.preview_prepopulated_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(previewItems.get(position));
    }

    @Override
    public int getItemCount() {
        return previewItems.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout container;
        private ImageView imageView;
        private TextView textView;
        /**
         * A note adds its text views each time it is filled, so a recycled tile gets a new one.
         */
        private NoteView noteView;

        ViewHolder(View itemView) {
            super(itemView);
            container = (FrameLayout) itemView.findViewById(R.id.previewItemContainer);
            imageView = (ImageView) itemView.findViewById(R.id.previewItemImageView);
            textView = (TextView) itemView.findViewById(R.id.previewItemTextView);
        }

        /**
         * Every view is reset first, since the tile may have shown another kind of item.
         */
        void bind(PreviewItem item) {
            Context context = itemView.getContext();
            if (noteView != null) {
                container.removeView(noteView);
                noteView = null;
            }
            GlideApp.with(context).clear(imageView);
            imageView.setImageDrawable(null);
            imageView.setBackground(null);
            imageView.setVisibility(View.VISIBLE);
            textView.setText(item.getText());
            textView.setVisibility(item.getText() != null ? View.VISIBLE : View.GONE);

            switch (item.getItemType()) {
                case TITLE:
                    imageView.setImageResource(R.drawable.reveal_title_banner);
                    break;
                case BORDERED_IMAGE:
                    imageView.setBackgroundResource(R.drawable.reveal_image_background);
                    GlideApp.with(context).load(item.getImageUrl()).fitCenter().into(imageView);
                    break;
                case SOUND:
                    imageView.setImageResource(item.getResource());
                    break;
                case NOTE:
                    imageView.setVisibility(View.GONE);
                    noteView = new NoteView(context);
                    noteView.setNoteDetail(item.getNoteDetails(), item.getUserId());
                    container.addView(noteView);
                    break;
                case IMAGE:
                case IMAGE_AND_TEXT:
                case WRAPPING_PAPER:
                case VIDEO:
                default:
                    // A video's image URL is its thumbnail.
                    GlideApp.with(context).load(item.getImageUrl()).fitCenter().into(imageView);
                    break;
            }
        }
    }
}
