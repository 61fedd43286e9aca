package com.garrotix.doctor.event;

import java.util.List;

/**
 * A BaseEvent whose data is a list, with the page it was loaded for.
 */
public class BaseListEvent<T> extends BaseEvent<List<T>> {

    private int page;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
