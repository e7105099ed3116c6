// Stand-in for BaseRecyclerViewAdapterHelper 2.x: a list item that is either a section header or wraps one item t.
package com.chad.library.adapter.base.entity;

public class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) { this.isHeader = isHeader; this.header = header; }

    public SectionEntity(T t) { this.t = t; }
}
