/*
 * Single-method interface: renameConversation takes no arguments and returns nothing.
 */
package com.zalrito.vouchrclaim.claim.details.chat.commentbar;

public interface RenameConversationListener {
    void renameConversation();
}
