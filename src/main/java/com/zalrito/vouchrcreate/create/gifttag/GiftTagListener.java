/*
 * Callbacks GiftTagActivity receives from GiftTagView: done with recipient, realm, viewer ids and
 * claimable date, or cancel.
 */
package com.zalrito.vouchrcreate.create.gifttag;

import com.zalrito.vouchrcommon.engine.obj.Realm;
import com.zalrito.vouchrcommon.engine.obj.generics.Contact;

import java.util.List;

public interface GiftTagListener {
    void done(Contact recipient, Realm realm, List<Long> viewers, long claimable);

    void cancel();
}
