/*
 * Gson model of complaint contact details: one default contact and email pair plus three more
 * pairs under JSON keys prefixed xm_, hw_ and honor_. Each field is private and reached only
 * through its own getter and setter. Nothing here chooses between the pairs, so any selection
 * happens in callers. Fields left out of the JSON stay null.
 */
package com.tools.pay.entity;

import com.google.gson.annotations.SerializedName;

public final class ComplainContact {
    /**
     * Unprefixed pair; the JSON keys use snake case, so contact_email maps to contactEmail.
     */
    @SerializedName("contact")
    private String contact;

    /**
     * Keys are matched by the annotation value, so renaming a Java field does not change which
     * JSON key it reads.
     */
    @SerializedName("contact_email")
    private String contactEmail;

    @SerializedName("xm_contact")
    private String xiaomiContact;

    @SerializedName("xm_contact_email")
    private String xiaomiContactEmail;

    @SerializedName("hw_contact")
    private String huaweiContact;

    @SerializedName("hw_contact_email")
    private String huaweiContactEmail;

    @SerializedName("honor_contact")
    private String honorContact;

    @SerializedName("honor_contact_email")
    private String honorContactEmail;

    /**
     * The getters and setters below pass values through unchanged, with no defaulting or trimming.
     */
    public final String getContact() {
        return this.contact;
    }

    public final void setContact(String contact) {
        this.contact = contact;
    }

    public final String getContactEmail() {
        return this.contactEmail;
    }

    public final void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public final String getXiaomiContact() {
        return this.xiaomiContact;
    }

    public final void setXiaomiContact(String xiaomiContact) {
        this.xiaomiContact = xiaomiContact;
    }

    public final String getXiaomiContactEmail() {
        return this.xiaomiContactEmail;
    }

    public final void setXiaomiContactEmail(String xiaomiContactEmail) {
        this.xiaomiContactEmail = xiaomiContactEmail;
    }

    public final String getHuaweiContact() {
        return this.huaweiContact;
    }

    public final void setHuaweiContact(String huaweiContact) {
        this.huaweiContact = huaweiContact;
    }

    public final String getHuaweiContactEmail() {
        return this.huaweiContactEmail;
    }

    public final void setHuaweiContactEmail(String huaweiContactEmail) {
        this.huaweiContactEmail = huaweiContactEmail;
    }

    public final String getHonorContact() {
        return this.honorContact;
    }

    public final void setHonorContact(String honorContact) {
        this.honorContact = honorContact;
    }

    public final String getHonorContactEmail() {
        return this.honorContactEmail;
    }

    public final void setHonorContactEmail(String honorContactEmail) {
        this.honorContactEmail = honorContactEmail;
    }
}
