/*
 * Feeds the horizontal thumbnail strip from the activity's filtered image-message list, one
 * thumbnail layout per message. Each holder remembers its adapter position and reports a click on
 * its thumbnail to the PhotoViewerListener, which moves the pager to that position.
 */
package com.zalrito.vouchrcommon.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.v3.obj.DataDisplayItem;
import com.zalrito.vouchrcommon.engine.v3.obj.ZalritoMessage;
import com.zalrito.vouchrcommon.ui.components.WebImage;

import java.util.List;

class PhotoViewerPreviewAdapter extends RecyclerView.Adapter<PhotoViewerPreviewAdapter.ViewHolder> {
    /**
     * The same list object the activity passes to the pager adapter, so both stay in the same
     * order.
     */
    private List<ZalritoMessage> zalritoMessages;
    private PhotoViewerAdapter.PhotoViewerListener photoViewerListener;

    public PhotoViewerPreviewAdapter(List<ZalritoMessage> zalritoMessages, PhotoViewerAdapter.PhotoViewerListener photoViewerListener) {
        this.zalritoMessages = zalritoMessages;
        this.photoViewerListener = photoViewerListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.preview_thumbnail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ZalritoMessage message = zalritoMessages.get(position);
        holder.setData(message, position);
    }

    @Override
    public int getItemCount() {
        return zalritoMessages.size();
    }

    /**
     * Inner (non-static) class, so a click can reach the adapter's listener.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.thumbnails) protected WebImage thumbnail;
        /**
         * Set on every bind, so a recycled holder reports its current position.
         */
        int position;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        protected void setData(ZalritoMessage message, int position){
            this.position = position;
            // If a message has several image items, the thumbnail shows the last one's URL.
            for(DataDisplayItem ddi : message.getDisplayData()){
                if (DataDisplayItem.DataDisplayItemType.isImageType(ddi.getType())){
                    thumbnail.setUrl(ddi.getMediaUrl());
                }
            }
        }

        @OnClick(R.id.thumbnails)
        protected void selectImage(){
            // In the activity this calls selectedImage, which changes the page and refreshes this
            // item.
            photoViewerListener.selectedImage(position);
        }
    }
}
