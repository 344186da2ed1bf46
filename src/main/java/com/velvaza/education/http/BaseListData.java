package com.velvaza.education.http;

import java.util.List;

/**
 * One page of a list; lastPage is true when no page follows.
 */
public class BaseListData<T> {
    private List<T> list;
    private boolean lastPage;

    public List<T> getList() { return list; }
    public void setList(List<T> list) { this.list = list; }
    public boolean isLastPage() { return lastPage; }
    public void setLastPage(boolean lastPage) { this.lastPage = lastPage; }
}
