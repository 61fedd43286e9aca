/*
 * Holds one purchase record for a cabinet together with its line items, as plain mutable fields
 * with a getter and setter each and no logic or validation. The outer object carries cabinet,
 * pharmacy, status, delivery contact and creation-time text. The nested static class describes
 * each item, and items reach the outer object only through the list field. Every field starts as
 * null and keeps whatever a setter last stored, so callers must check for null before use.
 */
package com.garrotix.doctor.bean;

import java.util.List;

public class CabinetPurchaseGoodsBean {

    private String id;
    private String cabinetsId;
    private String cabinetsName;
    private String pharmacyMedicinesId;
    private String pharmacyId;
    private String pharmacyName;
    private String imageUrl;
    /**
     * Status kept as free text; nothing here checks it against a fixed set of values.
     */
    private String purchaseStatus;
    private String address;
    private String contacts;
    private String contactsPhone;
    private String contactsId;
    /**
     * Creation time as text; no parsing or format check happens in this class.
     */
    private String createTime;
    /**
     * Line items of this purchase, null until set. The setter stores the given list reference
     * itself, so later changes the caller makes to that list show through the getter, and the
     * reverse.
     */
    private List<PurchaseGoodsDetailsVoListDTO> purchaseGoodsDetailsVoList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCabinetsId() {
        return cabinetsId;
    }

    public void setCabinetsId(String cabinetsId) {
        this.cabinetsId = cabinetsId;
    }

    public String getCabinetsName() {
        return cabinetsName;
    }

    public void setCabinetsName(String cabinetsName) {
        this.cabinetsName = cabinetsName;
    }

    public String getPharmacyMedicinesId() {
        return pharmacyMedicinesId;
    }

    public void setPharmacyMedicinesId(String pharmacyMedicinesId) {
        this.pharmacyMedicinesId = pharmacyMedicinesId;
    }

    public String getPharmacyId() {
        return pharmacyId;
    }

    public void setPharmacyId(String pharmacyId) {
        this.pharmacyId = pharmacyId;
    }

    public String getPharmacyName() {
        return pharmacyName;
    }

    public void setPharmacyName(String pharmacyName) {
        this.pharmacyName = pharmacyName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPurchaseStatus() {
        return purchaseStatus;
    }

    public void setPurchaseStatus(String purchaseStatus) {
        this.purchaseStatus = purchaseStatus;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    /**
     * Returns the String field with static type Object, so a caller needing String methods has to
     * cast the result.
     */
    public Object getContactsId() {
        return contactsId;
    }

    public void setContactsId(String contactsId) {
        this.contactsId = contactsId;
    }

    /**
     * Hands back the stored list itself, not a copy, and returns null if the setter was never
     * called.
     */
    public List<PurchaseGoodsDetailsVoListDTO> getPurchaseGoodsDetailsVoList() {
        return purchaseGoodsDetailsVoList;
    }

    public void setPurchaseGoodsDetailsVoList(List<PurchaseGoodsDetailsVoListDTO> purchaseGoodsDetailsVoList) {
        this.purchaseGoodsDetailsVoList = purchaseGoodsDetailsVoList;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Static nested class, so items can be created without an outer instance; each item names the
     * goods, its purchase link, a quantity and a lane.
     */
    public static class PurchaseGoodsDetailsVoListDTO {

        private String goodsId;
        private String purchaseGoodsId;
        private String goodsName;
        /**
         * Same name as the outer field but a separate value per item; nothing keeps the two in
         * step.
         */
        private String pharmacyMedicinesId;
        /**
         * Quantity kept as text; callers must parse it, and a non-numeric or null value is not
         * rejected here.
         */
        private String number;
        /**
         * Lane number, also text, with no range check.
         */
        private String lanesNo;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getPurchaseGoodsId() {
            return purchaseGoodsId;
        }

        public void setPurchaseGoodsId(String purchaseGoodsId) {
            this.purchaseGoodsId = purchaseGoodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getPharmacyMedicinesId() {
            return pharmacyMedicinesId;
        }

        public void setPharmacyMedicinesId(String pharmacyMedicinesId) {
            this.pharmacyMedicinesId = pharmacyMedicinesId;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getLanesNo() {
            return lanesNo;
        }

        public void setLanesNo(String lanesNo) {
            this.lanesNo = lanesNo;
        }
    }
}
