// Stand-in for SmartRefreshLayout 2.x api.RefreshHeader: a view shown while pulling down.
package com.scwang.smart.refresh.layout.api;

public interface RefreshHeader {
}
