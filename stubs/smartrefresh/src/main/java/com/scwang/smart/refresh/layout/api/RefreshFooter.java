// Stand-in for SmartRefreshLayout 2.x api.RefreshFooter: a view shown while loading more.
package com.scwang.smart.refresh.layout.api;

public interface RefreshFooter {
}
