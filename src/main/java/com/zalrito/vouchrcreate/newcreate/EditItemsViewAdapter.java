/*
 * Shows a given list of existing views as editable tiles in a RecyclerView. Each row inflates a
 * square container, and binding moves the list's view into that container, pads it, starts an
 * endless wobble and picks a lock or remove icon. Taps are decided from the view's tags: a
 * GiftViewInfo under gift_item_info can mark it locked, and a plain GiftItem tag supplies the
 * title, the edit permission and the actions. Editing runs the item's action and closes the
 * EditItemsView. Removing runs the remove action, drops the view from the list and closes the
 * editor once the list is empty. Refused taps shake the tile instead.
 */
package com.zalrito.vouchrcreate.newcreate;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.ui.spring.SpringTouchListener;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcreate.R;

import java.util.HashMap;
import java.util.List;

public class EditItemsViewAdapter extends RecyclerView.Adapter<EditItemsViewAdapter.ViewHolder> {

    private static final String TAG = EditItemsViewAdapter.class.getSimpleName();

    /**
     * Held by reference from the caller, and closeClick removes entries from it, so adapter
     * positions follow the list as it shrinks.
     */
    private List<View> views;
    private EditItemsView editItemsView;

    public EditItemsViewAdapter(List<View> views, EditItemsView editItemsView) {
        this.editItemsView = editItemsView;
        this.views = views;
        // detach views that still have a parent and reset their placement
        for (View view : views) {
            // A view can have only one parent, so each view is taken out of its old layout here.
            // Views that had no parent keep their rotation and position as they were.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
                view.setRotation(0);
                view.setX(0);
                view.setY(0);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.edit_item_view, parent, false);
        // The layout's root is cast to ViewGroup, so edit_item_view needs a ViewGroup root. The
        // holder keeps it as containerView for the wobble.
        return new ViewHolder((ViewGroup) view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(views.get(position));
    }

    @Override
    public int getItemCount() {
        return views.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ViewGroup containerView;
        @BindView(R.id.squareContainer)
        protected ViewGroup squareContainer;
        /**
         * Holds the content view currently placed in squareContainer, which is distinct from the
         * inflated row root held in containerView. It is null until the first bind.
         */
        View itemView;
        @BindDimen(R.dimen.default_margin)
        protected int margin;
        @BindView(R.id.closeButton)
        public ImageView closeButton;

        public ViewHolder(ViewGroup itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            this.containerView = itemView;

            // Adds spring touch feedback to both the button and the tile. The click handlers
            // themselves are attached by the binding class.
            closeButton.setOnTouchListener(new SpringTouchListener());
            squareContainer.setOnTouchListener(new SpringTouchListener());
        }

        public void bind(View view) {
            ViewGroup parent = (ViewGroup) view.getParent();
            // Skips all work when this view already sits in this holder's container, for example
            // when the same position is bound again. In that case the wobble, padding and icon are
            // not reapplied.
            if (squareContainer != parent) {
                // Removes the previous content view only if it is still in this container. If
                // another holder has already taken that view, that holder's container is left
                // alone.
                if (this.itemView != null && this.itemView.getParent() == squareContainer) {
                    squareContainer.removeView(this.itemView);
                }
                this.itemView = view;
                // addView throws if the view still has a parent, so the view is first detached
                // from wherever another holder put it.
                if (parent != null) {
                    parent.removeView(this.itemView);
                }
                squareContainer.addView(view);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.CENTER;

                view.setLayoutParams(params);

                view.setPadding(margin, margin, margin, margin);

                // Starts a wobble that never ends. The end action rotates to the negated current
                // rotation and registers itself again, so the row swings between 1 and -1 degrees
                // every 100 ms.
                containerView.animate()
                             .rotation(1)
                             .setDuration(100)
                             .withEndAction(new Runnable() {
                                 @Override
                                 public void run() {
                                     containerView.animate()
                                                  .rotation(-containerView.getRotation())
                                                  .setDuration(100)
                                                  .withEndAction(this);
                                 }
                             });

                if (isLocked()) {
                    closeButton.setImageResource(R.drawable.icon_lock);
                } else {
                    closeButton.setImageResource(R.drawable.icon_remove);
                }
            }
        }

        private boolean isLocked() {
            // True only when the view carries a GiftViewInfo under the gift_item_info key and that
            // info reports locked. Any other tag, or no tag, counts as unlocked.
            return itemView.getTag(R.id.gift_item_info)instanceof
                           CreateZalritoActivity.GiftViewInfo && ((CreateZalritoActivity.GiftViewInfo) itemView.getTag(R
                                                                                                                                   .id.gift_item_info))
                           .isLocked();
        }

        private boolean canEdit() {
            // Reads the view's plain tag, not the keyed one, and a view without a GiftItem tag can
            // never be edited.
            if (itemView.getTag() instanceof GiftItem) {
                boolean canEdit = ((GiftItem) itemView.getTag()).canEditItem();
                if (canEdit) {
                    return true;
                }
            }
            return false;
        }

        @OnClick
        public void onClick() {
            // A locked view is refused even if its GiftItem allows editing. The instanceof test
            // runs before the casts below.
            if (isLocked() || !(itemView.getTag() instanceof GiftItem) || !canEdit()) {
                shake();
            } else {
                HashMap<String, String> params = new HashMap<>();
                params.put("personalizationType", ((GiftItem) itemView.getTag()).getTitle());
                // This event carries the item's display title. The action run next also logs a tap
                // event under the item's analytics name, so one edit produces two events.
                Engine.analyticsManager().track("Create_Zalrito_Edit_ItemEdited", params);
                ((GiftItem) itemView.getTag()).getAction(itemView)
                                              .run();
                editItemsView.close();
            }
        }

        @OnClick(R.id.closeButton)
        public void closeClick() {
            // Removal does not consult canEdit, so any unlocked view with a GiftItem tag can be
            // deleted.
            if (isLocked() || !(itemView.getTag() instanceof GiftItem)) {
                shake();
            } else {
                HashMap<String, String> params = new HashMap<>();
                params.put("personalizationType", ((GiftItem) itemView.getTag()).getTitle());
                Engine.analyticsManager().track("Create_Zalrito_Edit_ItemDeleted", params);
                ((GiftItem) itemView.getTag()).removeItem(itemView)
                                              .run();
                // The index is read before removal because notifyItemRemoved needs the old
                // position. For example, removing the second of three views notifies position 1
                // and leaves two.
                int position = views.indexOf(itemView);
                views.remove(itemView);
                notifyItemRemoved(position);
                // Closes the whole editor once the last tile is gone.
                if (views.size() == 0) {
                    editItemsView.close();
                }
            }
        }

        private void shake() {
            // Runs three chained steps: 80 ms to +5 dp, then 160 ms to -5 dp, then a 300 ms bounce
            // back to 0, for about 540 ms in total.
            squareContainer.animate()
                           .translationX(Util.dpToPixel(5))
                           .setDuration(80L)
                           .setInterpolator(new DecelerateInterpolator())
                           .withEndAction(new Runnable() {
                               @Override
                               public void run() {
                                   squareContainer.animate()
                                                  .translationX(Util.dpToPixel(-5))
                                                  .setDuration(160L)
                                                  .setInterpolator(new AccelerateDecelerateInterpolator())
                                                  .withEndAction(new Runnable() {
                                                      @Override
                                                      public void run() {
                                                          squareContainer.animate()
                                                                         .translationX(0)
                                                                         .setDuration(300L)
                                                                         .setInterpolator(new BounceInterpolator());
                                                      }
                                                  });
                               }
                           });


        }
    }
}
