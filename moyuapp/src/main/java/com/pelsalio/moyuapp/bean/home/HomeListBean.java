package com.pelsalio.moyuapp.bean.home;

import java.util.List;

public class HomeListBean {
    private List<Object> list;
    public List<Object> getList() { return list; }
}
