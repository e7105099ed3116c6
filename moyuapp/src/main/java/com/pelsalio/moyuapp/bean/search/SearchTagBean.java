package com.pelsalio.moyuapp.bean.search;

public class SearchTagBean {
    private int selected;
    private String value;
    public int getSelected() { return selected; }
    public void setSelected(int selected) { this.selected = selected; }
    public String getValue() { return value; }
    /** The option as shown (value is what the search sends). */
    private String name;
    public String getName() { return name; }
}
