/*
 * Pairs a name with an ArrayList of child strings.
 */
package com.pelsalio.moyuapp.bean.home;

import java.util.ArrayList;
import java.util.List;

public class JobBean {
    private ArrayList<String> child;
    private String name;
    public ArrayList<String> getChild() { return child; }
    public String getName() { return name; }
}
