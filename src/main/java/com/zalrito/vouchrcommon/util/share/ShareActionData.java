/*
 * Holds the pieces of one share action (message, title, subject, link and recipient email
 * addresses) and is filled through its Builder. The builder creates a single instance up front and
 * writes each field straight into it. Fields that are never set stay null.
 */
package com.zalrito.vouchrcommon.util.share;

import java.util.List;

public class ShareActionData {
    private String _message;
    private String _title;
    private String _subject;
    private String _link;
    private List<String> _recieverEmailAddresses;


    private ShareActionData() {

    }

    public static Builder builder() {
        return new Builder();
    }

    public String getMessage() {
        return _message;
    }

    public String getTitle() {
        return _title;
    }

    public String getSubject() {
        return _subject;
    }

    public String getLink() {
        return _link;
    }

    public List<String> getRecieverEmailAddresses() {
        return _recieverEmailAddresses;
    }

    /**
     * Each setter returns the builder, so calls can be chained, and a later call to the same
     * setter overwrites the earlier value.
     */
    public static class Builder {
        private ShareActionData _data;

        private Builder() {
            _data = new ShareActionData();
        }

        public Builder setMessage(String message) {
            _data._message = message;
            return this;
        }

        public Builder setTitle(String title) {
            _data._title = title;
            return this;
        }

        public Builder setSubject(String subject) {
            _data._subject = subject;
            return this;
        }

        public Builder setLink(String link) {
            _data._link = link;
            return this;
        }

        public Builder setRecieverEmailAddresses(List<String> emailAddresses) {
            _data._recieverEmailAddresses = emailAddresses;
            return this;
        }


        /**
         * Returns the builder's own instance rather than a copy. Setters called after build still
         * change the returned object, and calling build twice gives the same object.
         */
        public ShareActionData build() {
            return _data;
        }


    }


}
