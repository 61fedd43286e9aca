package com.garrotix.doctor.bean.field;

/**
 * One choice in a selection dialog: its key, the text shown, and whether it is chosen.
 */
public class FieldItemBean {

    private String fieldKey;
    private String fieldValue;
    private boolean select;

    public String getFieldKey() {
        return fieldKey;
    }

    public void setFieldKey(String fieldKey) {
        this.fieldKey = fieldKey;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
