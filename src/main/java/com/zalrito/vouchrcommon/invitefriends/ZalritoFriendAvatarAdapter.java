/*
 * Shows selected friends as a row of avatars, one item per Contact in the list given to the
 * constructor. The caller's list is kept as is, so additions show only after the caller notifies
 * the adapter. Each holder plays a scale-up pop-in the first time it is bound.
 */
package com.zalrito.vouchrcommon.invitefriends;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.obj.generics.Contact;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;

import java.util.List;

class ZalritoFriendAvatarAdapter extends RecyclerView.Adapter<ZalritoFriendAvatarAdapter.ViewHolder> {

    private List<Contact> selectedFriends;

    public ZalritoFriendAvatarAdapter(List<Contact> selectedFriends) {
        this.selectedFriends = selectedFriends;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_zalrito_friend_avatar, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(selectedFriends.get(position));
    }

    @Override
    public int getItemCount() {
        return this.selectedFriends.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.profileImageView) protected ProfileWebImage profileImageView;

        /**
         * Tracked per holder, not per contact, so a recycled holder showing a different contact
         * does not animate again.
         */
        boolean expanded = false;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(Contact contact) {
            profileImageView.setContact(contact);

            //pop-in animation, played only the first time this holder is bound
            if (!expanded) {
                expanded = true;
                // Starting from scale 0 and animating to 1 with OvershootInterpolator briefly
                // grows past full size before settling.
                profileImageView.setScaleX(0f);
                profileImageView.setScaleY(0f);
                profileImageView.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setInterpolator(new OvershootInterpolator())
                        .start();
            }

        }
    }
}
