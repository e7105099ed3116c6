// Stand-in for OkGo 3.x cache.CacheMode: whether a request first hands back the last stored result (kept in memory by OkGo).
package com.lzy.okgo.cache;

public enum CacheMode { DEFAULT, NO_CACHE, FIRST_CACHE_THEN_REQUEST }
